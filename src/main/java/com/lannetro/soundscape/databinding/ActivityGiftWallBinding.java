/*
 * Binds the views of the activity_gift_wall layout to typed, non-null fields, so callers reach
 * them without repeated lookups. Both inflate methods end in bind, and callers with an existing
 * view tree can call bind directly. bind looks up the thirteen required IDs under the root in a
 * fixed order. It constructs the binding only when every one is found; otherwise it throws, naming
 * the first absent ID. The root view must be a ConstraintLayout, because bind casts it to one.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.widget.SemiboldTextView;
import com.lannetro.soundscape.utils.MediumBoldTextView;

public final class ActivityGiftWallBinding implements ViewBinding {
  /**
   * The root of the bound tree, kept private and reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgDl;

  @NonNull
  public final ImageView ivGiftWallBack;

  @NonNull
  public final ImageView ivGiftWallHelp;

  @NonNull
  public final ImageView ivGiftWallMedal;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvGitWall;

  @NonNull
  public final TabLayout tabGiftWall;

  @NonNull
  public final SemiboldTextView tvFragmentMineLightenTips;

  @NonNull
  public final MediumBoldTextView tvGiftWallMedalTips;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vGiftWallBg2;

  @NonNull
  public final View vGiftWallTop;

  @NonNull
  public final View viewLevel;

  /**
   * Private so that instances come only from bind, which checks every argument before calling; the
   * references are stored without further checks.
   */
  private ActivityGiftWallBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgDl,
      @NonNull ImageView ivGiftWallBack, @NonNull ImageView ivGiftWallHelp,
      @NonNull ImageView ivGiftWallMedal, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvGitWall, @NonNull TabLayout tabGiftWall,
      @NonNull SemiboldTextView tvFragmentMineLightenTips,
      @NonNull MediumBoldTextView tvGiftWallMedalTips, @NonNull TextView tvName,
      @NonNull View vGiftWallBg2, @NonNull View vGiftWallTop, @NonNull View viewLevel) {
    this.rootView = rootView;
    this.imgDl = imgDl;
    this.ivGiftWallBack = ivGiftWallBack;
    this.ivGiftWallHelp = ivGiftWallHelp;
    this.ivGiftWallMedal = ivGiftWallMedal;
    this.progressBar = progressBar;
    this.rvGitWall = rvGitWall;
    this.tabGiftWall = tabGiftWall;
    this.tvFragmentMineLightenTips = tvFragmentMineLightenTips;
    this.tvGiftWallMedalTips = tvGiftWallMedalTips;
    this.tvName = tvName;
    this.vGiftWallBg2 = vGiftWallBg2;
    this.vGiftWallTop = vGiftWallTop;
    this.viewLevel = viewLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, already cast to ConstraintLayout, as the ViewBinding
    // interface requires.
    return rootView;
  }

  @NonNull
  public static ActivityGiftWallBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is attached
    // nowhere; the caller has to place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout params. With
    // attachToRoot true, LayoutInflater would return the parent rather than the inflated layout,
    // and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_gift_wall, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftWallBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is declared outside the labelled block so it still holds the failing ID after a break.
    // For example, if img_dl and iv_gift_wall_back are found but iv_gift_wall_help is not, id
    // equals R.id.iv_gift_wall_help at the throw.
    missingId: {
      id = R.id.img_dl;
      // findChildViewById is generic, so if the view with this ID is not an ImageView, the
      // assignment throws ClassCastException rather than yielding null; the same holds for every
      // typed lookup below.
      ImageView imgDl = ViewBindings.findChildViewById(rootView, id);
      if (imgDl == null) {
        break missingId;
      }

      id = R.id.iv_gift_wall_back;
      ImageView ivGiftWallBack = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftWallBack == null) {
        break missingId;
      }

      id = R.id.iv_gift_wall_help;
      ImageView ivGiftWallHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftWallHelp == null) {
        break missingId;
      }

      id = R.id.iv_gift_wall_medal;
      ImageView ivGiftWallMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftWallMedal == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_git_wall;
      RecyclerView rvGitWall = ViewBindings.findChildViewById(rootView, id);
      if (rvGitWall == null) {
        break missingId;
      }

      id = R.id.tab_gift_wall;
      TabLayout tabGiftWall = ViewBindings.findChildViewById(rootView, id);
      if (tabGiftWall == null) {
        break missingId;
      }

      id = R.id.tv_fragment_mine_lighten_tips;
      SemiboldTextView tvFragmentMineLightenTips = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMineLightenTips == null) {
        break missingId;
      }

      id = R.id.tv_gift_wall_medal_tips;
      MediumBoldTextView tvGiftWallMedalTips = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftWallMedalTips == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_gift_wall_bg_2;
      View vGiftWallBg2 = ViewBindings.findChildViewById(rootView, id);
      if (vGiftWallBg2 == null) {
        break missingId;
      }

      id = R.id.v_gift_wall_top;
      View vGiftWallTop = ViewBindings.findChildViewById(rootView, id);
      if (vGiftWallTop == null) {
        break missingId;
      }

      id = R.id.view_level;
      View viewLevel = ViewBindings.findChildViewById(rootView, id);
      if (viewLevel == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityGiftWallBinding((ConstraintLayout) rootView, imgDl, ivGiftWallBack,
          ivGiftWallHelp, ivGiftWallMedal, progressBar, rvGitWall, tabGiftWall,
          tvFragmentMineLightenTips, tvGiftWallMedalTips, tvName, vGiftWallBg2, vGiftWallTop,
          viewLevel);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
