/*
 * Wraps a dress-up category screen that holds two buttons, a list and a text view. inflate creates
 * the layout and hands its root to bind, which finds four required children by id and returns them
 * together with the root in one holder. The first child found absent, in lookup order, makes bind
 * throw.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class FragmentMyDressupCateoryNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button but1;

  @NonNull
  public final Button but2;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The same object as rootView, exposed under this name; bind sets it without a lookup.
   */
  @NonNull
  public final ConstraintLayout smartRefreshLayout;

  @NonNull
  public final TextView tvNoDa;

  private FragmentMyDressupCateoryNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button but1, @NonNull Button but2, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout smartRefreshLayout, @NonNull TextView tvNoDa) {
    this.rootView = rootView;
    this.but1 = but1;
    this.but2 = but2;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvNoDa = tvNoDa;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyDressupCateoryNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyDressupCateoryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params; the next step
    // attaches the root when asked.
    View root = inflater.inflate(R.layout.fragment_my_dressup_cateory_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyDressupCateoryNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order but1, but2, recyclerView, tv_no_da. If both but2 and tv_no_da are
      // absent, id equals R.id.but2 at the break, so the message names only but2.
      id = R.id.but1;
      Button but1 = ViewBindings.findChildViewById(rootView, id);
      if (but1 == null) {
        break missingId;
      }

      id = R.id.but2;
      Button but2 = ViewBindings.findChildViewById(rootView, id);
      if (but2 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root itself, cast rather than searched for, so it adds no id check; a root of another
      // type throws ClassCastException here.
      ConstraintLayout smartRefreshLayout = (ConstraintLayout) rootView;

      id = R.id.tv_no_da;
      TextView tvNoDa = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDa == null) {
        break missingId;
      }

      return new FragmentMyDressupCateoryNewBinding((ConstraintLayout) rootView, but1, but2,
          recyclerView, smartRefreshLayout, tvNoDa);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
