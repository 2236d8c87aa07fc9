/*
 * Holds typed references to the views of the live_room_host_view_layout resource. Its
 * ConstraintLayout root contains one CircleImageView, three SVGAImageViews, an EmojSVGAView, three
 * image views and two text views. Either inflate overload builds the hierarchy and hands it to
 * bind. bind looks each child up by id and builds the binding only when every one is present. All
 * fields are final, so a binding always points at the one hierarchy it was built from, and
 * inflating again yields a separate binding.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.ui.room.roomview.svga.EmojSVGAView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LiveRoomHostViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civHead;

  /**
   * The same object as the root returned by getRoot, not a separate child, because bind fills it
   * by casting rootView.
   */
  @NonNull
  public final ConstraintLayout clLiveRoomHost;

  @NonNull
  public final ImageView imageViewTip;

  @NonNull
  public final SVGAImageView ivAvatarFrame;

  @NonNull
  public final ImageView ivGameing;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final SVGAImageView speechWaterRipple;

  @NonNull
  public final SVGAImageView svagMatch;

  @NonNull
  public final EmojSVGAView svga;

  @NonNull
  public final TextView tvAnchorName;

  @NonNull
  public final TextView tvMoneyNum;

  /**
   * Private so instances come only from bind, which has already checked each argument for null.
   */
  private LiveRoomHostViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civHead, @NonNull ConstraintLayout clLiveRoomHost,
      @NonNull ImageView imageViewTip, @NonNull SVGAImageView ivAvatarFrame,
      @NonNull ImageView ivGameing, @NonNull ImageView ivMute,
      @NonNull SVGAImageView speechWaterRipple, @NonNull SVGAImageView svagMatch,
      @NonNull EmojSVGAView svga, @NonNull TextView tvAnchorName,
      @NonNull TextView tvMoneyNum) {
    this.rootView = rootView;
    this.civHead = civHead;
    this.clLiveRoomHost = clLiveRoomHost;
    this.imageViewTip = imageViewTip;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivGameing = ivGameing;
    this.ivMute = ivMute;
    this.speechWaterRipple = speechWaterRipple;
    this.svagMatch = svagMatch;
    this.svga = svga;
    this.tvAnchorName = tvAnchorName;
    this.tvMoneyNum = tvMoneyNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomHostViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no LayoutParams from a container; the
    // caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomHostViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout_* attributes become LayoutParams suited to that
    // container. Attaching is always left to the explicit addView below, so this call returns the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.live_room_host_view_layout, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomHostViewLayoutBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // A break leaves this block on the first missing view and skips all later lookups; only a full
    // run reaches the return. For example, if iv_mute is absent, the lookups from civ_head through
    // iv_gameing succeed, id is left at R.id.iv_mute, and the exception names it.
    missingId: {
      id = R.id.civ_head;
      CircleImageView civHead = ViewBindings.findChildViewById(rootView, id);
      if (civHead == null) {
        break missingId;
      }

      // The root stands in for clLiveRoomHost, so it needs no lookup; if the inflated root is not
      // a ConstraintLayout, this cast throws ClassCastException before the remaining lookups.
      ConstraintLayout clLiveRoomHost = (ConstraintLayout) rootView;

      id = R.id.imageView_tip;
      ImageView imageViewTip = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTip == null) {
        break missingId;
      }

      id = R.id.iv_avatar_frame;
      SVGAImageView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.id.iv_gameing;
      ImageView ivGameing = ViewBindings.findChildViewById(rootView, id);
      if (ivGameing == null) {
        break missingId;
      }

      id = R.id.iv_mute;
      ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.speech_water_ripple;
      SVGAImageView speechWaterRipple = ViewBindings.findChildViewById(rootView, id);
      if (speechWaterRipple == null) {
        break missingId;
      }

      id = R.id.svag_match;
      SVGAImageView svagMatch = ViewBindings.findChildViewById(rootView, id);
      if (svagMatch == null) {
        break missingId;
      }

      id = R.id.svga;
      EmojSVGAView svga = ViewBindings.findChildViewById(rootView, id);
      if (svga == null) {
        break missingId;
      }

      id = R.id.tv_anchor_name;
      TextView tvAnchorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorName == null) {
        break missingId;
      }

      id = R.id.tv_money_num;
      TextView tvMoneyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyNum == null) {
        break missingId;
      }

      return new LiveRoomHostViewLayoutBinding((ConstraintLayout) rootView, civHead,
          clLiveRoomHost, imageViewTip, ivAvatarFrame, ivGameing, ivMute, speechWaterRipple,
          svagMatch, svga, tvAnchorName, tvMoneyNum);
    }
    // getResourceName turns the numeric id into its "package:id/entry" name, so the message ends
    // with, for example, "id/iv_mute".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
