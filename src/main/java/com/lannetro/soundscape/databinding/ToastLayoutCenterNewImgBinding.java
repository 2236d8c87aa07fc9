/*
 * Binds toast_layout_center_new_img: a ConstraintLayout root holding an ImageView, a nested
 * ConstraintLayout and two TextViews. inflate passes the root to bind, which looks up iv_toast,
 * ll_btu, tv_message and tv_message2 in that order. It then builds the binding through the private
 * constructor, with the root also exposed as toastCollectRoot. If any lookup returns null, bind
 * throws naming that id rather than returning a binding with an empty field.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class ToastLayoutCenterNewImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivToast;

  /**
   * A child ConstraintLayout found by id, distinct from the root.
   */
  @NonNull
  public final ConstraintLayout llBtu;

  /**
   * The root view itself, the same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout toastCollectRoot;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMessage2;

  private ToastLayoutCenterNewImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivToast, @NonNull ConstraintLayout llBtu,
      @NonNull ConstraintLayout toastCollectRoot, @NonNull TextView tvMessage,
      @NonNull TextView tvMessage2) {
    this.rootView = rootView;
    this.ivToast = ivToast;
    this.llBtu = llBtu;
    this.toastCollectRoot = toastCollectRoot;
    this.tvMessage = tvMessage;
    this.tvMessage2 = tvMessage2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastLayoutCenterNewImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastLayoutCenterNewImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below only when asked; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.toast_layout_center_new_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastLayoutCenterNewImgBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Lookups run in a fixed order, and id is set before each, so the first absent view is the one
    // reported; for example, if ll_btu and tv_message2 are both missing, the message names ll_btu.
    missingId: {
      id = R.id.iv_toast;
      ImageView ivToast = ViewBindings.findChildViewById(rootView, id);
      if (ivToast == null) {
        break missingId;
      }

      id = R.id.ll_btu;
      ConstraintLayout llBtu = ViewBindings.findChildViewById(rootView, id);
      if (llBtu == null) {
        break missingId;
      }

      // Taken from the root without a lookup; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      ConstraintLayout toastCollectRoot = (ConstraintLayout) rootView;

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_message2;
      TextView tvMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage2 == null) {
        break missingId;
      }

      return new ToastLayoutCenterNewImgBinding((ConstraintLayout) rootView, ivToast, llBtu,
          toastCollectRoot, tvMessage, tvMessage2);
    }
    // Turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
