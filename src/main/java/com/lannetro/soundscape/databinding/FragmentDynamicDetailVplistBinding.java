/*
 * Gives typed access to the fragment_dynamic_detail_vplist layout: a FrameLayout under
 * R.id.fl_state, a RecyclerView under R.id.rv and a SmartRefreshLayout under R.id.srl, inside a
 * RelativeLayout root. inflate creates the tree, and bind resolves the three children in that
 * order. It returns a holder only when all three are found.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lannetro.soundscape.R;

public final class FragmentDynamicDetailVplistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flState;

  @NonNull
  public final RecyclerView rv;

  /**
   * This SmartRefreshLayout comes from com.scwang.smart.refresh.layout, a different package from
   * the com.scwang.smartrefresh.layout class the other refresh bindings import. The layout must
   * declare this class at R.id.srl.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  private FragmentDynamicDetailVplistBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flState, @NonNull RecyclerView rv, @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.flState = flState;
    this.rv = rv;
    this.srl = srl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicDetailVplistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicDetailVplistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is attached below, if at all, so bind
    // always receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_dynamic_detail_vplist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicDetailVplistBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    // Lookup order decides which id is reported. Example: with fl_state found but rv and srl both
    // missing, the block exits at rv and the message names rv.
    missingId: {
      id = R.id.fl_state;
      FrameLayout flState = ViewBindings.findChildViewById(rootView, id);
      if (flState == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; getRoot returns this same reference.
      return new FragmentDynamicDetailVplistBinding((RelativeLayout) rootView, flState, rv, srl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
