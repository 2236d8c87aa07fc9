/*
 * Wraps the diaog_result_pk layout, whose ConstraintLayout root must contain an ImageView with ID
 * iv_pk_result. Inflate and bind both return a binding holding the root and that view, or bind
 * throws when the view is missing.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class DiaogResultPkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPkResult;

  private DiaogResultPkBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPkResult) {
    this.rootView = rootView;
    this.ivPkResult = ivPkResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaogResultPkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaogResultPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root is returned. Attaching to parent happens
    // separately and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.diaog_result_pk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaogResultPkBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // With only one required view, the block is left only when iv_pk_result is absent, so the
    // message always names that ID.
    missingId: {
      id = R.id.iv_pk_result;
      ImageView ivPkResult = ViewBindings.findChildViewById(rootView, id);
      if (ivPkResult == null) {
        break missingId;
      }

      return new DiaogResultPkBinding((ConstraintLayout) rootView, ivPkResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
