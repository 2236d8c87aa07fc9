/*
 * Binds the pciker_layout_custom_crop layout, a RelativeLayout root with two ImageViews, mCloseImg
 * and mOkImg, to final fields. inflate builds the view tree and passes its root to bind, which
 * returns the binding only when both IDs are found and throws naming the missing one otherwise.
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

public final class PcikerLayoutCustomCropBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mCloseImg;

  @NonNull
  public final ImageView mOkImg;

  private PcikerLayoutCustomCropBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView mCloseImg, @NonNull ImageView mOkImg) {
    this.rootView = rootView;
    this.mCloseImg = mCloseImg;
    this.mOkImg = mOkImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PcikerLayoutCustomCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PcikerLayoutCustomCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only; the root is added to it just when attachToParent is
    // true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.pciker_layout_custom_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PcikerLayoutCustomCropBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be named in the exception.
    int id;
    // mCloseImg is checked before mOkImg, so when both are absent the message names mCloseImg.
    missingId: {
      id = R.id.mCloseImg;
      ImageView mCloseImg = ViewBindings.findChildViewById(rootView, id);
      if (mCloseImg == null) {
        break missingId;
      }

      id = R.id.mOkImg;
      ImageView mOkImg = ViewBindings.findChildViewById(rootView, id);
      if (mOkImg == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new PcikerLayoutCustomCropBinding((RelativeLayout) rootView, mCloseImg, mOkImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
