/*
 * Binds toast_layout_center, whose RelativeLayout root holds an ImageView and a message TextView.
 * inflate hands the root to bind, which looks up iv_toast, then tv_message, and builds the
 * binding. The root itself is also exposed as toastCollectRoot. A missing child makes bind throw,
 * naming the first view not found.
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

public final class ToastLayoutCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivToast;

  /**
   * Same object as rootView; bind assigns the root instead of searching for it.
   */
  @NonNull
  public final RelativeLayout toastCollectRoot;

  @NonNull
  public final TextView tvMessage;

  private ToastLayoutCenterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivToast,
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
  public static ToastLayoutCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastLayoutCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls parent.addView, so it requires a non-null parent.
    View root = inflater.inflate(R.layout.toast_layout_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastLayoutCenterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // If iv_toast is missing, id is still R.id.iv_toast when the block is left, and the message
    // names it.
    missingId: {
      id = R.id.iv_toast;
      ImageView ivToast = ViewBindings.findChildViewById(rootView, id);
      if (ivToast == null) {
        break missingId;
      }

      // This step cannot fail by lookup, so it sets no id; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      RelativeLayout toastCollectRoot = (RelativeLayout) rootView;

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new ToastLayoutCenterBinding((RelativeLayout) rootView, ivToast, toastCollectRoot,
          tvMessage);
    }
    // Builds a message from the full resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
