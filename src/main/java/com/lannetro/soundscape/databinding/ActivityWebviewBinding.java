/*
 * Binds layout activity_webview, whose RelativeLayout root holds one FrameLayout with id rootView.
 * bind performs that single lookup and throws a NullPointerException naming the id if it is
 * absent.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class ActivityWebviewBinding implements ViewBinding {
  /**
   * Named rootView_ because the public field rootView already holds the child FrameLayout;
   * getRoot() returns this RelativeLayout, not that field.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final FrameLayout rootView;

  private ActivityWebviewBinding(@NonNull RelativeLayout rootView_,
      @NonNull FrameLayout rootView) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    int id = R.id.rootView;
    // rootView1 avoids clashing with the parameter name. The search covers the views below the
    // root, so a root that itself carried this id would not be matched.
    FrameLayout rootView1 = ViewBindings.findChildViewById(rootView, id);
    if (rootView1 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout root to be a RelativeLayout.
    return new ActivityWebviewBinding((RelativeLayout) rootView, rootView1);
  }
}
