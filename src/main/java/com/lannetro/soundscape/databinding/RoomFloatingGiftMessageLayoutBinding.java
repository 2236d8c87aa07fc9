/*
 * Binds the room_floating_gift_message_layout layout to typed fields. These are its
 * ConstraintLayout root, also exposed as clGiftFloatingRoot, an inner bar ConstraintLayout, a
 * circular head image, an icon ImageView and three TextViews. Callers either inflate it through
 * the overloads, which route into bind, or pass an existing root to bind directly. bind checks the
 * six child ids in field order and throws a NullPointerException naming the first missing one, so
 * every field of a returned binding refers to a live view.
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

import com.lannetro.soundscape.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RoomFloatingGiftMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGiftFloatingRoot;

  @NonNull
  public final ConstraintLayout clGiftPpBar;

  @NonNull
  public final CircleImageView ivGiftPpHead;

  @NonNull
  public final ImageView ivGiftPpIcon;

  @NonNull
  public final TextView tvGiftPpGiftName;

  @NonNull
  public final TextView tvGiftPpName;

  @NonNull
  public final TextView tvGiftPpNum;

  private RoomFloatingGiftMessageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGiftFloatingRoot, @NonNull ConstraintLayout clGiftPpBar,
      @NonNull CircleImageView ivGiftPpHead, @NonNull ImageView ivGiftPpIcon,
      @NonNull TextView tvGiftPpGiftName, @NonNull TextView tvGiftPpName,
      @NonNull TextView tvGiftPpNum) {
    this.rootView = rootView;
    this.clGiftFloatingRoot = clGiftFloatingRoot;
    this.clGiftPpBar = clGiftPpBar;
    this.ivGiftPpHead = ivGiftPpHead;
    this.ivGiftPpIcon = ivGiftPpIcon;
    this.tvGiftPpGiftName = tvGiftPpGiftName;
    this.tvGiftPpName = tvGiftPpName;
    this.tvGiftPpNum = tvGiftPpNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomFloatingGiftMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomFloatingGiftMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes the root's layout params, and attaching happens through addView
    // below. That call requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.room_floating_gift_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomFloatingGiftMessageLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the error after the block can name the view that
    // was absent.
    int id;
    missingId: {
      // The root is itself clGiftFloatingRoot, so it is cast rather than searched for. This cast
      // runs before any lookup; for a root that is not a ConstraintLayout it fails with
      // ClassCastException, not with the missing-view error.
      ConstraintLayout clGiftFloatingRoot = (ConstraintLayout) rootView;

      id = R.id.cl_gift_pp_bar;
      ConstraintLayout clGiftPpBar = ViewBindings.findChildViewById(rootView, id);
      if (clGiftPpBar == null) {
        break missingId;
      }

      id = R.id.iv_gift_pp_head;
      CircleImageView ivGiftPpHead = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftPpHead == null) {
        break missingId;
      }

      id = R.id.iv_gift_pp_icon;
      ImageView ivGiftPpIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftPpIcon == null) {
        break missingId;
      }

      id = R.id.tv_gift_pp_gift_name;
      TextView tvGiftPpGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftPpGiftName == null) {
        break missingId;
      }

      id = R.id.tv_gift_pp_name;
      TextView tvGiftPpName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftPpName == null) {
        break missingId;
      }

      id = R.id.tv_gift_pp_num;
      TextView tvGiftPpNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftPpNum == null) {
        break missingId;
      }

      return new RoomFloatingGiftMessageLayoutBinding((ConstraintLayout) rootView,
          clGiftFloatingRoot, clGiftPpBar, ivGiftPpHead, ivGiftPpIcon, tvGiftPpGiftName,
          tvGiftPpName, tvGiftPpNum);
    }
    // For example, a root that lacks tv_gift_pp_name but holds the earlier views yields a message
    // ending in id/tv_gift_pp_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
