/*
 * Binds the room_live_enter_effects_layout layout to typed view fields. inflate builds the view
 * tree and hands it to bind, which looks up fourteen child views by id and stores them, with the
 * root, in one immutable object. bind checks each required view in a fixed order and stops at the
 * first one absent, throwing a NullPointerException that carries that view's resource name. The
 * root must be a RelativeLayout, and it is held both as the private root and as the public
 * rlEnterAnim field, so both refer to the same object.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.lannetro.soundscape.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RoomLiveEnterEffectsLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable only through getRoot; its RelativeLayout type rests on
   * the cast done in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout flItemBg;

  @NonNull
  public final FrameLayout fragmentHead;

  @NonNull
  public final ImageView imGuardBg;

  @NonNull
  public final CircleImageView imageHead;

  @NonNull
  public final ImageView imageHeadBg;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by an id lookup, so any
   * change made through this field changes the root.
   */
  @NonNull
  public final RelativeLayout rlEnterAnim;

  @NonNull
  public final HorizontalScrollView scrollContent;

  @NonNull
  public final SVGAImageView svgaImageView;

  @NonNull
  public final TextView topthreefans;

  @NonNull
  public final TextView tvCaifuLv;

  @NonNull
  public final TextView tvEnterLevelContent;

  @NonNull
  public final TextView tvEnterLevelContentNew;

  @NonNull
  public final TextView tvGuard;

  @NonNull
  public final TextView tvWealthLv;

  /**
   * Private, so instances come only from bind, which has already confirmed every argument was
   * found; all fields are final and set once here.
   */
  private RoomLiveEnterEffectsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout flItemBg, @NonNull FrameLayout fragmentHead,
      @NonNull ImageView imGuardBg, @NonNull CircleImageView imageHead,
      @NonNull ImageView imageHeadBg, @NonNull LinearLayout llContent,
      @NonNull RelativeLayout rlEnterAnim, @NonNull HorizontalScrollView scrollContent,
      @NonNull SVGAImageView svgaImageView, @NonNull TextView topthreefans,
      @NonNull TextView tvCaifuLv, @NonNull TextView tvEnterLevelContent,
      @NonNull TextView tvEnterLevelContentNew, @NonNull TextView tvGuard,
      @NonNull TextView tvWealthLv) {
    this.rootView = rootView;
    this.flItemBg = flItemBg;
    this.fragmentHead = fragmentHead;
    this.imGuardBg = imGuardBg;
    this.imageHead = imageHead;
    this.imageHeadBg = imageHeadBg;
    this.llContent = llContent;
    this.rlEnterAnim = rlEnterAnim;
    this.scrollContent = scrollContent;
    this.svgaImageView = svgaImageView;
    this.topthreefans = topthreefans;
    this.tvCaifuLv = tvCaifuLv;
    this.tvEnterLevelContent = tvEnterLevelContent;
    this.tvEnterLevelContentNew = tvEnterLevelContentNew;
    this.tvGuard = tvGuard;
    this.tvWealthLv = tvWealthLv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is left detached.
   */
  @NonNull
  public static RoomLiveEnterEffectsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomLiveEnterEffectsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so a given parent supplies layout params without
    // the inflater attaching; attaching by hand below keeps the returned view the layout's own
    // root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.room_live_enter_effects_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomLiveEnterEffectsLayoutBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up so that, after a break, the error path below can name
    // the missing view.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path; reaching the return
    // inside means every view was found. For example, if image_head is absent, fl_item_bg,
    // fragment_head and im_guard_bg are found, id is left at R.id.image_head, and the exception
    // names that id.
    missingId: {
      id = R.id.fl_item_bg;
      ConstraintLayout flItemBg = ViewBindings.findChildViewById(rootView, id);
      if (flItemBg == null) {
        break missingId;
      }

      id = R.id.fragment_head;
      FrameLayout fragmentHead = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHead == null) {
        break missingId;
      }

      id = R.id.im_guard_bg;
      ImageView imGuardBg = ViewBindings.findChildViewById(rootView, id);
      if (imGuardBg == null) {
        break missingId;
      }

      id = R.id.image_head;
      CircleImageView imageHead = ViewBindings.findChildViewById(rootView, id);
      if (imageHead == null) {
        break missingId;
      }

      id = R.id.image_head_bg;
      ImageView imageHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (imageHeadBg == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // No lookup for this field: the root itself is cast, so a root that is not a RelativeLayout
      // throws ClassCastException here before scroll_content is checked.
      RelativeLayout rlEnterAnim = (RelativeLayout) rootView;

      id = R.id.scroll_content;
      HorizontalScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.svgaImageView;
      SVGAImageView svgaImageView = ViewBindings.findChildViewById(rootView, id);
      if (svgaImageView == null) {
        break missingId;
      }

      id = R.id.topthreefans;
      TextView topthreefans = ViewBindings.findChildViewById(rootView, id);
      if (topthreefans == null) {
        break missingId;
      }

      id = R.id.tv_caifu_lv;
      TextView tvCaifuLv = ViewBindings.findChildViewById(rootView, id);
      if (tvCaifuLv == null) {
        break missingId;
      }

      id = R.id.tv_enter_level_content;
      TextView tvEnterLevelContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterLevelContent == null) {
        break missingId;
      }

      id = R.id.tv_enter_level_content_new;
      TextView tvEnterLevelContentNew = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterLevelContentNew == null) {
        break missingId;
      }

      id = R.id.tv_guard;
      TextView tvGuard = ViewBindings.findChildViewById(rootView, id);
      if (tvGuard == null) {
        break missingId;
      }

      id = R.id.tv_wealth_lv;
      TextView tvWealthLv = ViewBindings.findChildViewById(rootView, id);
      if (tvWealthLv == null) {
        break missingId;
      }

      return new RoomLiveEnterEffectsLayoutBinding((RelativeLayout) rootView, flItemBg, fragmentHead,
          imGuardBg, imageHead, imageHeadBg, llContent, rlEnterAnim, scrollContent, svgaImageView,
          topthreefans, tvCaifuLv, tvEnterLevelContent, tvEnterLevelContentNew, tvGuard,
          tvWealthLv);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
