/*
 * Binds user_activity_null, whose LinearLayout root has no child views bound by id. inflate and
 * bind only wrap that root, so getRoot is the binding's sole view access.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lannetro.soundscape.R;

import java.util.Objects;

public final class UserActivityNullBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private UserActivityNullBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityNullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityNullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.user_activity_null, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityNullBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only check: a null rootView throws NullPointerException
    // with message rootView, and a non-LinearLayout root fails the cast below.
    Objects.requireNonNull(rootView, "rootView");

    return new UserActivityNullBinding((LinearLayout) rootView);
  }
}
