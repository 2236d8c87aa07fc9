/*
 * Gives typed access to the views of the activity_music layout: its toolbar container, reload
 * control, back image, tab strip and pager. Either inflate method builds the view tree and passes
 * it to bind, or a caller passes an existing tree to bind directly. bind looks up each child by id
 * and builds an instance only when all five are found, so no field is ever null.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.rounds.RoundTextView;
import com.lannetro.soundscape.ui.fragment.minefragment.tablayout.SlidingTabLayout;

public final class ActivityMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final RoundTextView ivReloadLocalMusic;

  @NonNull
  public final ImageView ivToolbarBack;

  @NonNull
  public final SlidingTabLayout tabMusic;

  @NonNull
  public final ViewPager vpMusic;

  private ActivityMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clToolbar, @NonNull RoundTextView ivReloadLocalMusic,
      @NonNull ImageView ivToolbarBack, @NonNull SlidingTabLayout tabMusic,
      @NonNull ViewPager vpMusic) {
    this.rootView = rootView;
    this.clToolbar = clToolbar;
    this.ivReloadLocalMusic = ivReloadLocalMusic;
    this.ivToolbarBack = ivToolbarBack;
    this.tabMusic = tabMusic;
    this.vpMusic = vpMusic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so there is no parent to turn the root's layout attributes into
   * layout params.
   */
  @NonNull
  public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the explicit addView below does that, and it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each search so that, after a failed lookup breaks out, it still holds
      // that view's id. Example: if tab_music is absent, the first three lookups pass and the
      // message ends with a name like package:id/tab_music.
      id = R.id.cl_toolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.iv_reload_local_music;
      RoundTextView ivReloadLocalMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivReloadLocalMusic == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_back;
      ImageView ivToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = R.id.tab_music;
      SlidingTabLayout tabMusic = ViewBindings.findChildViewById(rootView, id);
      if (tabMusic == null) {
        break missingId;
      }

      id = R.id.vp_music;
      ViewPager vpMusic = ViewBindings.findChildViewById(rootView, id);
      if (vpMusic == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so any other root type throws ClassCastException here.
      return new ActivityMusicBinding((ConstraintLayout) rootView, clToolbar, ivReloadLocalMusic,
          ivToolbarBack, tabMusic, vpMusic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
