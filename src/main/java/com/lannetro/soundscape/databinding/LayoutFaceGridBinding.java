/*
 * Wraps a layout whose root is itself a GridView and exposes it both as the root and as
 * chartFaceGv. inflate creates the view, and bind wraps an existing one.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lannetro.soundscape.R;

/**
 * 表情
 */
public final class LayoutFaceGridBinding implements ViewBinding {
  @NonNull
  private final GridView rootView;

  @NonNull
  public final GridView chartFaceGv;

  private LayoutFaceGridBinding(@NonNull GridView rootView, @NonNull GridView chartFaceGv) {
    this.rootView = rootView;
    this.chartFaceGv = chartFaceGv;
  }

  @Override
  @NonNull
  public GridView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFaceGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFaceGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_face_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFaceGridBinding bind(@NonNull View rootView) {
    // Unlike the other bindings here, bind has no child lookup, so a null root is the only check
    // and is reported by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id is searched: chartFaceGv and the root are the same GridView object, so a root of any
    // other type throws ClassCastException here.
    GridView chartFaceGv = (GridView) rootView;

    return new LayoutFaceGridBinding((GridView) rootView, chartFaceGv);
  }
}
