/*
 * Binds a layout whose root is a lone FrameLayout, exposed both through getRoot and as
 * permissonContentFragment. No children are looked up, so bind only checks for null and casts.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lannetro.soundscape.R;

public final class CommonPerActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final FrameLayout permissonContentFragment;

  private CommonPerActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout permissonContentFragment) {
    this.rootView = rootView;
    this.permissonContentFragment = permissonContentFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonPerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonPerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the FrameLayout itself.
    View root = inflater.inflate(R.layout.common_per_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonPerActivityBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null view would pass the casts and yield a
    // binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout permissonContentFragment = (FrameLayout) rootView;

    return new CommonPerActivityBinding((FrameLayout) rootView, permissonContentFragment);
  }
}
