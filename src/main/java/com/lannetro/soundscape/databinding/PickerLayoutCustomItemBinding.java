/*
 * Binds the picker_layout_custom_item layout, whose RelativeLayout root holds an image, a rect
 * view, duration and index text, and mask and select views. inflate builds the tree and passes the
 * root to bind. bind resolves six ids in order and builds the binding only if each one is found;
 * otherwise it throws a NullPointerException naming the first absent id.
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

public final class PickerLayoutCustomItemBinding implements ViewBinding {
  /**
   * Backs getRoot, and is the same view as the public rootView field, since bind passes the one
   * root for both.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final View mRectView;

  @NonNull
  public final TextView mTvDuration;

  @NonNull
  public final TextView mTvIndex;

  /**
   * Despite its name this is not a child found by lookup: it is the layout root itself, identical
   * to what getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View vMask;

  @NonNull
  public final View vSelect;

  private PickerLayoutCustomItemBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView ivImage, @NonNull View mRectView, @NonNull TextView mTvDuration,
      @NonNull TextView mTvIndex, @NonNull RelativeLayout rootView, @NonNull View vMask,
      @NonNull View vSelect) {
    this.rootLayout = rootLayout;
    this.ivImage = ivImage;
    this.mRectView = mRectView;
    this.mTvDuration = mTvDuration;
    this.mTvIndex = mTvIndex;
    this.rootView = rootView;
    this.vMask = vMask;
    this.vSelect = vSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PickerLayoutCustomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerLayoutCustomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is left to addView below, so the inflated
    // root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.picker_layout_custom_item, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerLayoutCustomItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.mRectView;
      View mRectView = ViewBindings.findChildViewById(rootView, id);
      if (mRectView == null) {
        break missingId;
      }

      id = R.id.mTvDuration;
      TextView mTvDuration = ViewBindings.findChildViewById(rootView, id);
      if (mTvDuration == null) {
        break missingId;
      }

      id = R.id.mTvIndex;
      TextView mTvIndex = ViewBindings.findChildViewById(rootView, id);
      if (mTvIndex == null) {
        break missingId;
      }

      // The root is cast with no id lookup, so a root that is not a RelativeLayout throws
      // ClassCastException here, between the mTvIndex and v_mask checks.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.v_mask;
      View vMask = ViewBindings.findChildViewById(rootView, id);
      if (vMask == null) {
        break missingId;
      }

      id = R.id.v_select;
      View vSelect = ViewBindings.findChildViewById(rootView, id);
      if (vSelect == null) {
        break missingId;
      }

      // Argument order matters: the first RelativeLayout becomes the private rootLayout, and the
      // sixth, the same object, becomes the public rootView.
      return new PickerLayoutCustomItemBinding((RelativeLayout) rootView, ivImage, mRectView,
          mTvDuration, mTvIndex, rootLayout, vMask, vSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
