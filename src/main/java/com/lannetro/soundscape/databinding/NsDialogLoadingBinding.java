/*
 * Binds the ns_dialog_loading layout, a LinearLayout root with an ImageView and a TextView, to
 * final fields. bind looks up iv_loding and then tv_dialog, and throws naming whichever is absent
 * first. nsDialogLoading is the root itself, so it and getRoot return the same object.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class NsDialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLoding;

  @NonNull
  public final LinearLayout nsDialogLoading;

  @NonNull
  public final TextView tvDialog;

  private NsDialogLoadingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLoding,
      @NonNull LinearLayout nsDialogLoading, @NonNull TextView tvDialog) {
    this.rootView = rootView;
    this.ivLoding = ivLoding;
    this.nsDialogLoading = nsDialogLoading;
    this.tvDialog = tvDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NsDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params during inflation; the root joins parent through addView
    // only when attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.ns_dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsDialogLoadingBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_loding;
      ImageView ivLoding = ViewBindings.findChildViewById(rootView, id);
      if (ivLoding == null) {
        break missingId;
      }

      // Cast from the root rather than looked up, so this step never breaks out; a root that is
      // not a LinearLayout fails here with ClassCastException.
      LinearLayout nsDialogLoading = (LinearLayout) rootView;

      id = R.id.tv_dialog;
      TextView tvDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvDialog == null) {
        break missingId;
      }

      return new NsDialogLoadingBinding((LinearLayout) rootView, ivLoding, nsDialogLoading,
          tvDialog);
    }
    // Reached only through a break; id holds the ID of iv_loding or tv_dialog, whichever lookup
    // failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
