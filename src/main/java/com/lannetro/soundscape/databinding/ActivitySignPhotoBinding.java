/*
 * Holds typed references to the views of the activity_sign_photo layout, so callers reach them
 * through fields instead of repeated id lookups. Either inflate overload builds the view tree from
 * that layout and hands its root to bind. bind resolves eight required children by id in a fixed
 * order and passes them to the private constructor. The object is immutable: getRoot() supplies
 * the view to display, and the public fields reach its children. A layout lacking any required id
 * fails inside bind with a NullPointerException naming that id, rather than later at first use.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.view.BoldTextView;
import com.lannetro.soundscape.app.view.IjkVideoView;

public final class ActivitySignPhotoBinding implements ViewBinding {
  /**
   * Private, unlike the child fields, and reached only through getRoot(); its ConstraintLayout
   * type comes from the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btLeft;

  @NonNull
  public final Button btRight;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout rlVideoManage;

  @NonNull
  public final View vClick;

  @NonNull
  public final BoldTextView videoState;

  @NonNull
  public final IjkVideoView videoView;

  /**
   * Private, so every instance comes from bind after each view has been checked non-null. btLeft
   * and btRight share a type, so swapping them in a call would compile yet misassign them.
   */
  private ActivitySignPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull Button btLeft,
      @NonNull Button btRight, @NonNull ImageButton ibBack, @NonNull ImageView imageView,
      @NonNull RelativeLayout rlVideoManage, @NonNull View vClick,
      @NonNull BoldTextView videoState, @NonNull IjkVideoView videoView) {
    this.rootView = rootView;
    this.btLeft = btLeft;
    this.btRight = btRight;
    this.ibBack = ibBack;
    this.imageView = imageView;
    this.rlVideoManage = rlVideoManage;
    this.vClick = vClick;
    this.videoState = videoState;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; a non-null parent only supplies layout parameters, and
    // attaching is done by addView below. Passing attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_sign_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignPhotoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it on the view that was missing; if bt_left
    // and bt_right resolve but ib_back does not, the error names ib_back.
    missingId: {
      id = R.id.bt_left;
      Button btLeft = ViewBindings.findChildViewById(rootView, id);
      if (btLeft == null) {
        break missingId;
      }

      id = R.id.bt_right;
      Button btRight = ViewBindings.findChildViewById(rootView, id);
      if (btRight == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.rl_video_manage;
      RelativeLayout rlVideoManage = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoManage == null) {
        break missingId;
      }

      id = R.id.v_click;
      View vClick = ViewBindings.findChildViewById(rootView, id);
      if (vClick == null) {
        break missingId;
      }

      id = R.id.video_state;
      BoldTextView videoState = ViewBindings.findChildViewById(rootView, id);
      if (videoState == null) {
        break missingId;
      }

      id = R.id.videoView;
      IjkVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivitySignPhotoBinding((ConstraintLayout) rootView, btLeft, btRight, ibBack,
          imageView, rlVideoManage, vClick, videoState, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
