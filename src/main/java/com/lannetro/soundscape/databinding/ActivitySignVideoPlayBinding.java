/*
 * Maps the activity_sign_video_play layout, whose root is a LinearLayout, onto five typed view
 * fields. The inflate overloads build the tree and pass its root to bind. bind checks each
 * required child in turn and constructs the holder only when all are present; otherwise it throws
 * a NullPointerException naming the first absent id. Fields are final and set once, so one binding
 * stays tied to one inflated tree.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.view.IjkVideoView;

public final class ActivitySignVideoPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llHeart;

  @NonNull
  public final View vClick;

  @NonNull
  public final IjkVideoView videoView;

  /**
   * Private; bind is the sole creator and guarantees every argument is non-null.
   */
  private ActivitySignVideoPlayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibBack, @NonNull ImageView ivPlay, @NonNull LinearLayout llHeart,
      @NonNull View vClick, @NonNull IjkVideoView videoView) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.ivPlay = ivPlay;
    this.llHeart = llHeart;
    this.vClick = vClick;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, using parent only for layout parameters; the addView below does the
    // attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_sign_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignVideoPlayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup order is ib_back, iv_play, ll_heart, v_click, videoView, so when several are missing
    // only the earliest in that order is reported.
    missingId: {
      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ll_heart;
      LinearLayout llHeart = ViewBindings.findChildViewById(rootView, id);
      if (llHeart == null) {
        break missingId;
      }

      id = R.id.v_click;
      View vClick = ViewBindings.findChildViewById(rootView, id);
      if (vClick == null) {
        break missingId;
      }

      id = R.id.videoView;
      IjkVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new ActivitySignVideoPlayBinding((LinearLayout) rootView, ibBack, ivPlay, llHeart,
          vClick, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
