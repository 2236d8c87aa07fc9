/*
 * Binds item_camera, whose layout is a single SquareLayout root with no children to look up, so
 * bind only checks for null and casts.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.photopiker.SquareLayout;

public final class ItemCameraBinding implements ViewBinding {
  @NonNull
  private final SquareLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns both from the one cast view.
   */
  @NonNull
  public final SquareLayout rlCamera;

  private ItemCameraBinding(@NonNull SquareLayout rootView, @NonNull SquareLayout rlCamera) {
    this.rootView = rootView;
    this.rlCamera = rlCamera;
  }

  @Override
  @NonNull
  public SquareLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCameraBinding bind(@NonNull View rootView) {
    // With no children to look up, this check is the only validation. A null view raises
    // NullPointerException with the message rootView, despite the NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view of any type other than SquareLayout throws ClassCastException here.
    SquareLayout rlCamera = (SquareLayout) rootView;

    return new ItemCameraBinding((SquareLayout) rootView, rlCamera);
  }
}
