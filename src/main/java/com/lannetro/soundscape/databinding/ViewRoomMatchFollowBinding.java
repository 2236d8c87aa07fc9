/*
 * Binds a ConstraintLayout-rooted layout made of image views, text views and a nested
 * ConstraintLayout. inflate inflates the layout and hands the root to bind, which looks up seven
 * child IDs in a fixed order and constructs the binding only when all are present. The first
 * missing ID aborts the lookup and becomes the reported error.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

/**
 * 房间匹配关注信息布局
 */
public final class ViewRoomMatchFollowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as the root, because bind assigns it from rootView instead of
   * searching for an ID.
   */
  @NonNull
  public final ConstraintLayout clFollow;

  @NonNull
  public final ConstraintLayout clSex;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final TextView tvNikeName;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSignIn;

  private ViewRoomMatchFollowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFollow, @NonNull ConstraintLayout clSex,
      @NonNull ImageView ivFollow, @NonNull ImageView ivHead, @NonNull ImageView ivSex,
      @NonNull TextView tvNikeName, @NonNull TextView tvSex, @NonNull TextView tvSignIn) {
    this.rootView = rootView;
    this.clFollow = clFollow;
    this.clSex = clSex;
    this.ivFollow = ivFollow;
    this.ivHead = ivHead;
    this.ivSex = ivSex;
    this.tvNikeName = tvNikeName;
    this.tvSex = tvSex;
    this.tvSignIn = tvSignIn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomMatchFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomMatchFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // parent is passed only so layout params can be derived; attaching is done by hand below when
    // attachToRoot is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_room_match_follow, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomMatchFollowBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so after a break it names exactly the view that was
    // not found; for example, if iv_head is missing, cl_sex and iv_follow were found and id holds
    // R.id.iv_head.
    missingId: {
      // No lookup happens here: the root itself serves as clFollow, and the cast throws
      // ClassCastException if the root is another type.
      ConstraintLayout clFollow = (ConstraintLayout) rootView;

      id = R.id.cl_sex;
      ConstraintLayout clSex = ViewBindings.findChildViewById(rootView, id);
      if (clSex == null) {
        break missingId;
      }

      id = R.id.iv_follow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.tv_nike_name;
      TextView tvNikeName = ViewBindings.findChildViewById(rootView, id);
      if (tvNikeName == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_sign_in;
      TextView tvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignIn == null) {
        break missingId;
      }

      // clFollow and the root argument are the same view, so getRoot() and clFollow return one
      // object.
      return new ViewRoomMatchFollowBinding((ConstraintLayout) rootView, clFollow, clSex, ivFollow,
          ivHead, ivSex, tvNikeName, tvSex, tvSignIn);
    }
    // getResourceName gives "package:type/entry", e.g. "com.lannetro.soundscape:id/cl_sex", reported
    // as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
