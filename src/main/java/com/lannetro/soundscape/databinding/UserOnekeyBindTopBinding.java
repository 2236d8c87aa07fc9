/*
 * Gives typed access to a small top-bar layout: a back image, a top image and a LinearLayout under
 * a ConstraintLayout root. inflate creates the tree and delegates to bind, which returns an
 * instance only when all three ids are found and otherwise throws a NullPointerException naming
 * the first absent one.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class UserOnekeyBindTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLeftBack;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout top;

  private UserOnekeyBindTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLeftBack, @NonNull ImageView ivTop, @NonNull LinearLayout top) {
    this.rootView = rootView;
    this.ivLeftBack = ivLeftBack;
    this.ivTop = ivTop;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserOnekeyBindTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes layout params here; it must be non-null when attachToParent is true,
   * because addView is called on it directly.
   */
  @NonNull
  public static UserOnekeyBindTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_onekey_bind_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserOnekeyBindTopBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    missingId: {
      // iv_left_back is declared here as an ImageView, while UserActivityPhoneLoginBinding reads
      // the same id as an ImageButton; each binding searches only under its own root.
      id = R.id.iv_left_back;
      ImageView ivLeftBack = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftBack == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      return new UserOnekeyBindTopBinding((ConstraintLayout) rootView, ivLeftBack, ivTop, top);
    }
    // With iv_left_back and iv_top present but top absent, id was last set to R.id.top, so top is
    // the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
