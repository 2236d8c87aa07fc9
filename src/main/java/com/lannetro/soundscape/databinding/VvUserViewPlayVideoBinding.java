/*
 * Binds the vv_user_view_play_video layout, whose RelativeLayout root holds two image views and
 * the app's IjkVideoView. inflate hands the inflated root to bind, which finds each child and
 * returns an instance only when all three exist. Otherwise it throws NullPointerException naming
 * the first missing ID.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.view.IjkVideoView;

/**
 * The root here is a RelativeLayout, so getRoot and the cast in bind use that type rather than
 * ConstraintLayout.
 */
public final class VvUserViewPlayVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAnim;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final IjkVideoView videoView;

  /**
   * Reached only from bind, after iv_anim, iv_cover and videoView have all been found.
   */
  private VvUserViewPlayVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAnim,
      @NonNull ImageView ivCover, @NonNull IjkVideoView videoView) {
    this.rootView = rootView;
    this.ivAnim = ivAnim;
    this.ivCover = ivCover;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VvUserViewPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VvUserViewPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached; attaching happens next only when attachToParent is true, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.vv_user_view_play_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VvUserViewPlayVideoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.iv_anim;
      ImageView ivAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivAnim == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.videoView;
      // The view under videoView must be the app's IjkVideoView class itself or a subclass, or the
      // assignment cast throws ClassCastException.
      IjkVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast fails if the view handed to bind is not a RelativeLayout.
      return new VvUserViewPlayVideoBinding((RelativeLayout) rootView, ivAnim, ivCover, videoView);
    }
    // If iv_cover is absent, id holds R.id.iv_cover when the block is left, so that is the name in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
