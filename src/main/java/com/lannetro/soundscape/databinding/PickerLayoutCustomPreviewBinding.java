/*
 * Binds the picker_layout_custom_preview layout: a RelativeLayout root with a back image, a
 * RecyclerView, a title bar RelativeLayout, and index and next text views. Either inflate overload
 * creates the tree and calls bind. bind looks up all five ids in a fixed order and returns a
 * binding only when every one is present, so each public field is non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class PickerLayoutCustomPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mBackImg;

  /**
   * Only the view reference is held; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView mPreviewRecyclerView;

  /**
   * Unlike topBar in the title bar bindings, this RelativeLayout is a child found by id, not the
   * root.
   */
  @NonNull
  public final RelativeLayout mTitleBar;

  @NonNull
  public final TextView mTvIndex;

  @NonNull
  public final TextView mTvNext;

  private PickerLayoutCustomPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView mBackImg, @NonNull RecyclerView mPreviewRecyclerView,
      @NonNull RelativeLayout mTitleBar, @NonNull TextView mTvIndex, @NonNull TextView mTvNext) {
    this.rootView = rootView;
    this.mBackImg = mBackImg;
    this.mPreviewRecyclerView = mPreviewRecyclerView;
    this.mTitleBar = mTitleBar;
    this.mTvIndex = mTvIndex;
    this.mTvNext = mTvNext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerLayoutCustomPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerLayoutCustomPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params; attachment is done by addView so that bind gets the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.picker_layout_custom_preview, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerLayoutCustomPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mBackImg;
      ImageView mBackImg = ViewBindings.findChildViewById(rootView, id);
      if (mBackImg == null) {
        break missingId;
      }

      id = R.id.mPreviewRecyclerView;
      RecyclerView mPreviewRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mPreviewRecyclerView == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      RelativeLayout mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.mTvIndex;
      TextView mTvIndex = ViewBindings.findChildViewById(rootView, id);
      if (mTvIndex == null) {
        break missingId;
      }

      id = R.id.mTvNext;
      TextView mTvNext = ViewBindings.findChildViewById(rootView, id);
      if (mTvNext == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all lookups succeed. A root of another
      // class therefore passes every check and then throws ClassCastException.
      return new PickerLayoutCustomPreviewBinding((RelativeLayout) rootView, mBackImg,
          mPreviewRecyclerView, mTitleBar, mTvIndex, mTvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
