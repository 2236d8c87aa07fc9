/*
 * Gives typed access to the follow_dynamic_fragment layout's views: two RecyclerViews, a
 * SmartRefreshLayout, two ImageViews and two LinearLayouts under a ConstraintLayout root. Both
 * inflate methods end in bind, which checks seven child ids in order and builds the object through
 * the private constructor. The root is exposed twice, through getRoot and the public root field,
 * which refer to the same view. A missing child stops bind with a NullPointerException naming the
 * first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lannetro.soundscape.R;

public final class FollowDynamicFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icNull;

  @NonNull
  public final ImageView ivLoads;

  @NonNull
  public final LinearLayout llNull;

  @NonNull
  public final LinearLayout llTvTitle;

  @NonNull
  public final RecyclerView reInteraction;

  /**
   * Not a child view: bind casts the root into this field, so root and getRoot() are the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvDynamic;

  @NonNull
  public final SmartRefreshLayout srlDynamic;

  private FollowDynamicFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icNull,
      @NonNull ImageView ivLoads, @NonNull LinearLayout llNull, @NonNull LinearLayout llTvTitle,
      @NonNull RecyclerView reInteraction, @NonNull ConstraintLayout root,
      @NonNull RecyclerView rvDynamic, @NonNull SmartRefreshLayout srlDynamic) {
    this.rootView = rootView;
    this.icNull = icNull;
    this.ivLoads = ivLoads;
    this.llNull = llNull;
    this.llTvTitle = llTvTitle;
    this.reInteraction = reInteraction;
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
  public static FollowDynamicFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowDynamicFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the layout root rather than parent; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.follow_dynamic_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowDynamicFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup and breaks on null, so the exception below names the
    // first of the seven ids found missing.
    missingId: {
      id = R.id.ic_null;
      ImageView icNull = ViewBindings.findChildViewById(rootView, id);
      if (icNull == null) {
        break missingId;
      }

      id = R.id.iv_loads;
      ImageView ivLoads = ViewBindings.findChildViewById(rootView, id);
      if (ivLoads == null) {
        break missingId;
      }

      id = R.id.ll_null;
      LinearLayout llNull = ViewBindings.findChildViewById(rootView, id);
      if (llNull == null) {
        break missingId;
      }

      id = R.id.ll_tv_title;
      LinearLayout llTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTvTitle == null) {
        break missingId;
      }

      id = R.id.re_interaction;
      RecyclerView reInteraction = ViewBindings.findChildViewById(rootView, id);
      if (reInteraction == null) {
        break missingId;
      }

      // The root cast sits between lookups but never breaks the block, so it cannot leave a stale
      // id behind; a root of another type throws ClassCastException here, before rv_dynamic and
      // srl_dynamic are checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.rv_dynamic;
      RecyclerView rvDynamic = ViewBindings.findChildViewById(rootView, id);
      if (rvDynamic == null) {
        break missingId;
      }

      id = R.id.srl_dynamic;
      SmartRefreshLayout srlDynamic = ViewBindings.findChildViewById(rootView, id);
      if (srlDynamic == null) {
        break missingId;
      }

      return new FollowDynamicFragmentBinding((ConstraintLayout) rootView, icNull, ivLoads, llNull,
          llTvTitle, reInteraction, root, rvDynamic, srlDynamic);
    }
    // For example, if rv_dynamic is absent, id was last set to it and the message ends in
    // id/rv_dynamic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
