/*
 * Gives typed access to the views of the fragment_collection_list layout. The inflate overloads
 * build the view tree and pass its root to bind. bind finds the NestedScrollView, RecyclerView and
 * SmartRefreshLayout children by id and stores them, with the root, in final fields. Callers reach
 * these views only through an instance that bind returns.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannetro.soundscape.R;

public final class FragmentCollectionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView ns;

  @NonNull
  public final RecyclerView recy;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Private, so bind is the only way to build an instance, and each field is set once after its
   * view was checked as non-null.
   */
  private FragmentCollectionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView ns, @NonNull RecyclerView recy, @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.ns = ns;
    this.recy = recy;
    this.srl = srl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for that parent
    // without adding the view. Attaching here would make the inflater return the parent rather
    // than the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_collection_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.ns;
      NestedScrollView ns = ViewBindings.findChildViewById(rootView, id);
      if (ns == null) {
        break missingId;
      }

      id = R.id.recy;
      RecyclerView recy = ViewBindings.findChildViewById(rootView, id);
      if (recy == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentCollectionListBinding((ConstraintLayout) rootView, ns, recy, srl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
