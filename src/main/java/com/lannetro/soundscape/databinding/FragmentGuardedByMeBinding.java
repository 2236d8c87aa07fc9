/*
 * Binds the fragment_guarded_by_me layout, a LinearLayout root with five typed child views whose
 * ids and field names match the last five of FragmentGuardMeBinding. inflate builds the tree and
 * bind looks up each child by id, throwing NullPointerException named after the first one it
 * cannot find. Otherwise bind returns a binding whose final fields never change.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class FragmentGuardedByMeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given tree to LinearLayout, so another top element type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llSubTab;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tabNormal;

  @NonNull
  public final TextView tabTrueLove;

  /**
   * Three LinearLayouts and two TextViews are passed by position, so bind must keep this order or
   * the fields end up pointing at the wrong views.
   */
  private FragmentGuardedByMeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llSubTab, @NonNull RecyclerView recyclerView,
      @NonNull TextView tabNormal, @NonNull TextView tabTrueLove) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.llSubTab = llSubTab;
    this.recyclerView = recyclerView;
    this.tabNormal = tabNormal;
    this.tabTrueLove = tabTrueLove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuardedByMeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuardedByMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets the new root and not the parent. A null parent
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_guarded_by_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuardedByMeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // The lookups search the children of the root, never the root itself. With several views
    // missing, ll_empty is checked first and wins.
    missingId: {
      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_sub_tab;
      LinearLayout llSubTab = ViewBindings.findChildViewById(rootView, id);
      if (llSubTab == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tab_normal;
      TextView tabNormal = ViewBindings.findChildViewById(rootView, id);
      if (tabNormal == null) {
        break missingId;
      }

      id = R.id.tab_true_love;
      TextView tabTrueLove = ViewBindings.findChildViewById(rootView, id);
      if (tabTrueLove == null) {
        break missingId;
      }

      return new FragmentGuardedByMeBinding((LinearLayout) rootView, llEmpty, llSubTab, recyclerView,
          tabNormal, tabTrueLove);
    }
    // The name comes from id as it stood at the failed lookup, for example the tab_normal entry if
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
