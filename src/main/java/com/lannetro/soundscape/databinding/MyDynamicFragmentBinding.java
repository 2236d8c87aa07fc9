/*
 * Builds a typed holder for the dynamic feed fragment layout, with an image, a list, a refresh
 * container and the root. inflate reads the XML and passes the root to bind, which looks up three
 * descendants in order. The root field is not found by id: it is the root view itself, cast, so it
 * refers to the same object that getRoot returns. A missing id breaks out of the labelled block to
 * a throw that names that id.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lannetro.soundscape.R;

public final class MyDynamicFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLoads;

  /**
   * Always the same object as rootView, because bind fills it by casting the root rather than by
   * lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvDynamic;

  @NonNull
  public final SmartRefreshLayout srlDynamic;

  private MyDynamicFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLoads,
      @NonNull ConstraintLayout root, @NonNull RecyclerView rvDynamic,
      @NonNull SmartRefreshLayout srlDynamic) {
    this.rootView = rootView;
    this.ivLoads = ivLoads;
    this.root = root;
    this.rvDynamic = rvDynamic;
    this.srlDynamic = srlDynamic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyDynamicFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), leaving the caller to attach getRoot() to a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyDynamicFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root; with attachToParent true a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.my_dynamic_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyDynamicFragmentBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_loads;
      ImageView ivLoads = ViewBindings.findChildViewById(rootView, id);
      if (ivLoads == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException before rv_dynamic is checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.rv_dynamic;
      RecyclerView rvDynamic = ViewBindings.findChildViewById(rootView, id);
      if (rvDynamic == null) {
        break missingId;
      }

      id = R.id.srl_dynamic;
      // This SmartRefreshLayout comes from com.scwang.smart.refresh.layout, so the layout must
      // declare that class under srl_dynamic.
      SmartRefreshLayout srlDynamic = ViewBindings.findChildViewById(rootView, id);
      if (srlDynamic == null) {
        break missingId;
      }

      return new MyDynamicFragmentBinding((ConstraintLayout) rootView, ivLoads, root, rvDynamic,
          srlDynamic);
    }
    // The name reads like com.lannetro.soundscape:id/rv_dynamic when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
