package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannetro.soundscape.R;

/**
 * A view binding for the {@link R.layout#fragment_friends_fans}
 * layout file, providing direct access to the layout's {@linkplain View views}.
 * <p>To get an instance of this class, call
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)} or {@link #inflate(LayoutInflater)}
 * with a {@link LayoutInflater} or call {@link #bind(View)} with the {@linkplain View root}
 * {@linkplain View view} of your layout file.
 */
@SuppressWarnings("unused")
public final class FragmentFriendsFansBinding implements ViewBinding {
  /**
   * A RelativeLayout root, returned with that type by getRoot().
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgNodata;

  @NonNull
  public final ImageView ivLoads;

  @NonNull
  public final RecyclerView recy;

  /**
   * This refresh layout comes from the com.scwang.smartrefresh.layout package. The field of the
   * same name in the focus binding has a different class, so the two cannot be used
   * interchangeably.
   */
  @NonNull
  public final SmartRefreshLayout srlSocial;

  @NonNull
  public final TextView tvNodata;

  private FragmentFriendsFansBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgNodata, @NonNull ImageView ivLoads, @NonNull RecyclerView recy,
      @NonNull SmartRefreshLayout srlSocial, @NonNull TextView tvNodata) {
    this.rootView = rootView;
    this.imgNodata = imgNodata;
    this.ivLoads = ivLoads;
    this.recy = recy;
    this.srlSocial = srlSocial;
    this.tvNodata = tvNodata;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendsFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendsFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout parameters. Attaching is done once, in the next
    // step.
    View root = inflater.inflate(R.layout.fragment_friends_fans, parent, false);
    // attachToParent true requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendsFansBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Ids are checked in field order. If more than one view is missing, only the first is named.
    missingId: {
      id = R.id.img_nodata;
      // Searches descendants of rootView only. A view of another type with this id throws
      // ClassCastException here.
      ImageView imgNodata = ViewBindings.findChildViewById(rootView, id);
      if (imgNodata == null) {
        break missingId;
      }

      id = R.id.iv_loads;
      ImageView ivLoads = ViewBindings.findChildViewById(rootView, id);
      if (ivLoads == null) {
        break missingId;
      }

      id = R.id.recy;
      RecyclerView recy = ViewBindings.findChildViewById(rootView, id);
      if (recy == null) {
        break missingId;
      }

      id = R.id.srl_social;
      SmartRefreshLayout srlSocial = ViewBindings.findChildViewById(rootView, id);
      if (srlSocial == null) {
        break missingId;
      }

      id = R.id.tv_nodata;
      TextView tvNodata = ViewBindings.findChildViewById(rootView, id);
      if (tvNodata == null) {
        break missingId;
      }

      // The root is cast last. A root that is not a RelativeLayout throws ClassCastException here.
      return new FragmentFriendsFansBinding((RelativeLayout) rootView, imgNodata, ivLoads, recy,
          srlSocial, tvNodata);
    }
    // Yields a name like package:id/srl_social for the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
