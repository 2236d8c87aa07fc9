/*
 * Binds a screen shell whose FrameLayout root contains a back ImageView, a FrameLayout with ID
 * main and a RelativeLayout. Both inflate overloads end in bind. bind finds these three
 * descendants and constructs the binding only when all are present.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class CommonSubMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * A child FrameLayout found by R.id.main, distinct from the root FrameLayout returned by
   * getRoot.
   */
  @NonNull
  public final FrameLayout main;

  /**
   * A RelativeLayout found beneath the root under R.id.rl_rootView. getRoot returns the outer
   * FrameLayout, not this one.
   */
  @NonNull
  public final RelativeLayout rlRootView;

  private CommonSubMainBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull FrameLayout main, @NonNull RelativeLayout rlRootView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.main = main;
    this.rlRootView = rlRootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSubMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSubMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the FrameLayout root comes back. An attachToParent of true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.common_sub_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSubMainBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // findChildViewById searches below the root, so an ID main placed on the root view itself
      // would not be found here.
      id = R.id.main;
      FrameLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.rl_rootView;
      RelativeLayout rlRootView = ViewBindings.findChildViewById(rootView, id);
      if (rlRootView == null) {
        break missingId;
      }

      return new CommonSubMainBinding((FrameLayout) rootView, ivBack, main, rlRootView);
    }
    // A missing rl_rootView, for instance, yields a message ending in id/rl_rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
