/*
 * Binds the bottom custom view layout to typed references for three images and a tips text; its
 * ConstraintLayout root doubles as the clBtn field. bind casts the root first, then looks up each
 * child in order. It returns a full instance or throws a NullPointerException with the first
 * absent id's resource name, and both inflate overloads end in bind.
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

public final class UserOnekeyBottomCustomViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, because bind assigns the root itself here instead of
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout clBtn;

  @NonNull
  public final ImageView ivPasswordOrCode;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final TextView tvUserActivityPhoneLoginTips;

  private UserOnekeyBottomCustomViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBtn, @NonNull ImageView ivPasswordOrCode, @NonNull ImageView ivQq,
      @NonNull ImageView ivWechat, @NonNull TextView tvUserActivityPhoneLoginTips) {
    this.rootView = rootView;
    this.clBtn = clBtn;
    this.ivPasswordOrCode = ivPasswordOrCode;
    this.ivQq = ivQq;
    this.ivWechat = ivWechat;
    this.tvUserActivityPhoneLoginTips = tvUserActivityPhoneLoginTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserOnekeyBottomCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserOnekeyBottomCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's root, which bind needs; parent, if given,
    // only supplies layout params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.user_onekey_bottom_custom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserOnekeyBottomCustomViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing child can be reported; clBtn itself can never be the
      // missing view.
      ConstraintLayout clBtn = (ConstraintLayout) rootView;

      id = R.id.iv_password_or_code;
      ImageView ivPasswordOrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordOrCode == null) {
        break missingId;
      }

      id = R.id.iv_qq;
      ImageView ivQq = ViewBindings.findChildViewById(rootView, id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.tv_user_activity_phone_login_tips;
      TextView tvUserActivityPhoneLoginTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUserActivityPhoneLoginTips == null) {
        break missingId;
      }

      // This second cast of rootView repeats one that already succeeded, so it cannot fail; the
      // first two arguments are the same object.
      return new UserOnekeyBottomCustomViewBinding((ConstraintLayout) rootView, clBtn,
          ivPasswordOrCode, ivQq, ivWechat, tvUserActivityPhoneLoginTips);
    }
    // For example, a missing QQ icon reports "com.lannetro.soundscape:id/iv_qq".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
