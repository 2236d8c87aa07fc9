/*
 * Binds the item_picture layout, a FrameLayout root holding a ProgressBar and a PhotoView. bind
 * looks up loading and then mIv, and builds the binding once both are found. The public root field
 * and getRoot both refer to the same FrameLayout that was passed in. A missing child makes bind
 * throw a NullPointerException carrying that id's resource name.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.photoviewerlibrary.photoview.PhotoView;

/**
 * A view containing a FrameLayout root and 2 named child views, with a
 * compile-time binding to every view that has an ID. Create an instance with
 * [#inflate],
 * [#inflate] (for inflating
 * from a LayoutInflater), or [#bind].
 */
public final class ItemPictureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final PhotoView mIv;

  /**
   * Public alias of the root view; bind fills it with the same FrameLayout object it stores in
   * rootView.
   */
  @NonNull
  public final FrameLayout root;

  private ItemPictureBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar loading,
      @NonNull PhotoView mIv, @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.loading = loading;
    this.mIv = mIv;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root; addView below attaches
    // it only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // loading is checked first, so if both children are absent the error names loading.
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.mIv;
      PhotoView mIv = ViewBindings.findChildViewById(rootView, id);
      if (mIv == null) {
        break missingId;
      }

      // The root needs no lookup: it is the view passed in, cast to FrameLayout, and a different
      // root type throws ClassCastException here.
      FrameLayout root = (FrameLayout) rootView;

      return new ItemPictureBinding((FrameLayout) rootView, loading, mIv, root);
    }
    // Runs only after a break, turning the failing id into a readable resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
