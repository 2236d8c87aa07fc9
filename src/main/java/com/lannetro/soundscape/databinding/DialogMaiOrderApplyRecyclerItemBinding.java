/*
 * Binds one item of the mic-application list, layout dialog_mai_order_apply_recycler_item, to its
 * five required children under a ConstraintLayout root. Items come from inflate, which calls bind,
 * or from bind on a view inflated elsewhere. bind checks iv_head, iv_up_mic, iv_up_mic_cancel,
 * tv_mic_position and tv_nick_name in that order. A binding is returned only when all five exist;
 * otherwise a NullPointerException names the first absent one.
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
 * Mai Order 申请麦位 的 Dialog item
 */
public final class DialogMaiOrderApplyRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CircleImageView from the hdodenhof library, so the iv_head view in the layout must be
   * of that class.
   */
  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivUpMic;

  @NonNull
  public final ImageView ivUpMicCancel;

  @NonNull
  public final TextView tvMicPosition;

  @NonNull
  public final TextView tvNickName;

  private DialogMaiOrderApplyRecyclerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivHead, @NonNull ImageView ivUpMic,
      @NonNull ImageView ivUpMicCancel, @NonNull TextView tvMicPosition,
      @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivUpMic = ivUpMic;
    this.ivUpMicCancel = ivUpMicCancel;
    this.tvMicPosition = tvMicPosition;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMaiOrderApplyRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMaiOrderApplyRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the inflater build layout params suited to that
    // parent; the caller decides attachment through attachToParent.
    View root = inflater.inflate(R.layout.dialog_mai_order_apply_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMaiOrderApplyRecyclerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Trace: an item lacking only iv_up_mic_cancel passes the first two checks, stores
      // iv_up_mic_cancel in id and breaks, and the exception names it; tv_mic_position and
      // tv_nick_name are never looked up.
      id = R.id.iv_head;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_up_mic;
      ImageView ivUpMic = ViewBindings.findChildViewById(rootView, id);
      if (ivUpMic == null) {
        break missingId;
      }

      id = R.id.iv_up_mic_cancel;
      ImageView ivUpMicCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivUpMicCancel == null) {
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

      return new DialogMaiOrderApplyRecyclerItemBinding((ConstraintLayout) rootView, ivHead, ivUpMic,
          ivUpMicCancel, tvMicPosition, tvNickName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
