/*
 * Builds a typed holder for the props fragment layout, which needs a list and a refresh container
 * under a ConstraintLayout root. inflate reads the XML and passes its root to bind. bind checks
 * the two ids in order and builds the holder only if both are found; otherwise it throws, naming
 * the first missing one.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannetro.soundscape.R;

public final class MyFragmentPropsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recy;

  @NonNull
  public final SmartRefreshLayout srl;

  private MyFragmentPropsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recy,
      @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.recy = recy;
    this.srl = srl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFragmentPropsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFragmentPropsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root; with attachToParent true and a null
    // parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.my_fragment_props, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFragmentPropsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.recy;
      RecyclerView recy = ViewBindings.findChildViewById(rootView, id);
      if (recy == null) {
        break missingId;
      }

      id = R.id.srl;
      // This SmartRefreshLayout comes from com.scwang.smartrefresh.layout, so the layout must use
      // that class under srl or this assignment throws ClassCastException.
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root is cast, so the layout's top-level
      // element must be a ConstraintLayout.
      return new MyFragmentPropsBinding((ConstraintLayout) rootView, recy, srl);
    }
    // The name reads like com.lannetro.soundscape:id/srl for a missing srl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
