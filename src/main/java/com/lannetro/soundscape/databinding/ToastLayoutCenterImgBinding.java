/*
 * Binds toast_layout_center_img, whose RelativeLayout root holds an ImageView and a message
 * TextView. Either inflate overload inflates that layout and passes the root to bind. bind finds
 * iv_toast and tv_message in that order. The root itself is also returned as toastCollectRoot. A
 * missing child ends in a NullPointerException naming it, so a returned binding has every field
 * set.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class ToastLayoutCenterImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivToast;

  /**
   * Refers to the root view itself, the same object getRoot() returns.
   */
  @NonNull
  public final RelativeLayout toastCollectRoot;

  @NonNull
  public final TextView tvMessage;

  private ToastLayoutCenterImgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivToast,
      @NonNull RelativeLayout toastCollectRoot, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.ivToast = ivToast;
    this.toastCollectRoot = toastCollectRoot;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastLayoutCenterImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastLayoutCenterImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the manual addView below needs parent non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.toast_layout_center_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastLayoutCenterImgBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each lookup assigns id first, so breaking out on null leaves id naming exactly the view that
    // was not found.
    missingId: {
      id = R.id.iv_toast;
      ImageView ivToast = ViewBindings.findChildViewById(rootView, id);
      if (ivToast == null) {
        break missingId;
      }

      // Assigned from the root rather than searched for, so id is not touched; a
      // non-RelativeLayout root fails this cast.
      RelativeLayout toastCollectRoot = (RelativeLayout) rootView;

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new ToastLayoutCenterImgBinding((RelativeLayout) rootView, ivToast, toastCollectRoot,
          tvMessage);
    }
    // The thrown message carries the package:type/entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
