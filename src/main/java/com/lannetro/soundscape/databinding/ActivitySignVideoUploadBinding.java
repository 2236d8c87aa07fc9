/*
 * Gives typed access to the six required views of the activity_sign_video_upload layout beneath a
 * ConstraintLayout root. Callers obtain an instance only through inflate or bind. inflate creates
 * the tree and forwards its root to bind, which finds each child by id and stops at the first
 * absence with a NullPointerException that names it. On success, the immutable fields and
 * getRoot() expose the tree for the life of the binding.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.view.BoldTextView;

public final class ActivitySignVideoUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btUpload;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final RelativeLayout llRl;

  @NonNull
  public final LinearLayout llUpload;

  @NonNull
  public final LinearLayout llall;

  @NonNull
  public final BoldTextView tvTitle;

  /**
   * Argument order must follow bind's call: llUpload and llall are both LinearLayout, so
   * transposing them compiles but binds the wrong views.
   */
  private ActivitySignVideoUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btUpload, @NonNull ImageButton ibBack, @NonNull RelativeLayout llRl,
      @NonNull LinearLayout llUpload, @NonNull LinearLayout llall, @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.btUpload = btUpload;
    this.ibBack = ibBack;
    this.llRl = llRl;
    this.llUpload = llUpload;
    this.llall = llall;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignVideoUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): a detached root with no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignVideoUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; parent, if present, supplies layout parameters.
    // Attaching happens through addView, which fails with NullPointerException if attachToParent
    // is true and parent is null.
    View root = inflater.inflate(R.layout.activity_sign_video_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignVideoUploadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // For example, with bt_upload and ib_back found but ll_rl absent, the third break leaves id at
    // ll_rl, so the message names ll_rl.
    missingId: {
      id = R.id.bt_upload;
      Button btUpload = ViewBindings.findChildViewById(rootView, id);
      if (btUpload == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ll_rl;
      RelativeLayout llRl = ViewBindings.findChildViewById(rootView, id);
      if (llRl == null) {
        break missingId;
      }

      id = R.id.ll_upload;
      LinearLayout llUpload = ViewBindings.findChildViewById(rootView, id);
      if (llUpload == null) {
        break missingId;
      }

      id = R.id.llall;
      LinearLayout llall = ViewBindings.findChildViewById(rootView, id);
      if (llall == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivitySignVideoUploadBinding((ConstraintLayout) rootView, btUpload, ibBack, llRl,
          llUpload, llall, tvTitle);
    }
    // Reached only by break; the resource name makes the failing view identifiable in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
