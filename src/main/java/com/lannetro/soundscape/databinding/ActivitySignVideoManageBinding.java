/*
 * Binds the activity_sign_video_manage layout to typed fields, so code reaches its buttons, image
 * views, container, video view and text view without calling findViewById itself. Both inflate
 * overloads create the view tree and route its root through bind. bind looks up eight required
 * children in a fixed order and only then constructs the immutable holder. getRoot() returns the
 * top view for display. Any required id absent from the layout makes bind throw a
 * NullPointerException carrying that id's resource name.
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

public final class ActivitySignVideoManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btLeft;

  @NonNull
  public final Button btRight;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RelativeLayout rlVideoManage;

  @NonNull
  public final View vClick;

  @NonNull
  public final BoldTextView videoState;

  @NonNull
  public final IjkVideoView videoView;

  /**
   * Reachable only from bind, which has already rejected null lookups; argument order must match
   * bind's call, since btLeft and btRight are both Button and would swap silently.
   */
  private ActivitySignVideoManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btLeft, @NonNull Button btRight, @NonNull ImageButton ibBack,
      @NonNull ImageView ivPlay, @NonNull RelativeLayout rlVideoManage, @NonNull View vClick,
      @NonNull BoldTextView videoState, @NonNull IjkVideoView videoView) {
    this.rootView = rootView;
    this.btLeft = btLeft;
    this.btRight = btRight;
    this.ibBack = ibBack;
    this.ivPlay = ivPlay;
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
  public static ActivitySignVideoManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignVideoManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; parent, when given, only shapes the root's
    // layout parameters. The view is added manually below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sign_video_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignVideoManageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup overwrites id first, so the code after the block sees the id of whichever view
    // was null first; with all views present, the return inside the block skips it.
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

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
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

      return new ActivitySignVideoManageBinding((ConstraintLayout) rootView, btLeft, btRight, ibBack,
          ivPlay, rlVideoManage, vClick, videoState, videoView);
    }
    // getResourceName converts the int id into a readable package:type/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
