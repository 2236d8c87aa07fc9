/*
 * Binds one item of the mic management list, layout dialog_mai_order_management_recycler_item, to
 * six required children under a ConstraintLayout root. Both inflate overloads finish in bind, and
 * bind can also wrap a view inflated by other code. bind walks the IDs in field order, stops at
 * the first one not found and throws, naming it. So a returned binding always has all six fields
 * set.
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 麦管理 的Item
 */
public final class DialogMaiOrderManagementRecyclerItemBinding implements ViewBinding {
  /**
   * The item's root; getRoot exposes it as ConstraintLayout, so callers can use it without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivMicClose;

  @NonNull
  public final ImageView ivMicStatus;

  @NonNull
  public final TextView tvMicNum;

  @NonNull
  public final TextView tvMicPosition;

  @NonNull
  public final TextView tvNickName;

  /**
   * tvMicNum, tvMicPosition and tvNickName are all TextViews, so a swapped argument here or in
   * bind's constructor call still compiles but binds the wrong view to a field; keep the field
   * order, the parameter order and the lookup order in step.
   */
  private DialogMaiOrderManagementRecyclerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivHead, @NonNull ImageView ivMicClose,
      @NonNull ImageView ivMicStatus, @NonNull TextView tvMicNum,
      @NonNull TextView tvMicPosition, @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivMicClose = ivMicClose;
    this.ivMicStatus = ivMicStatus;
    this.tvMicNum = tvMicNum;
    this.tvMicPosition = tvMicPosition;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMaiOrderManagementRecyclerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMaiOrderManagementRecyclerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches; only the explicit addView below can, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_mai_order_management_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMaiOrderManagementRecyclerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_head is looked up first, so when several views are absent and the head image is among
      // them, it is the one reported.
      id = R.id.iv_head;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_mic_close;
      ImageView ivMicClose = ViewBindings.findChildViewById(rootView, id);
      if (ivMicClose == null) {
        break missingId;
      }

      id = R.id.iv_mic_status;
      ImageView ivMicStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivMicStatus == null) {
        break missingId;
      }

      id = R.id.tv_mic_num;
      TextView tvMicNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMicNum == null) {
        break missingId;
      }

      id = R.id.tv_mic_position;
      TextView tvMicPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvMicPosition == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      return new DialogMaiOrderManagementRecyclerItemBinding((ConstraintLayout) rootView, ivHead,
          ivMicClose, ivMicStatus, tvMicNum, tvMicPosition, tvNickName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
