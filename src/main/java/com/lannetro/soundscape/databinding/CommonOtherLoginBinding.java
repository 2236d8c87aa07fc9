/*
 * Binds a login-options layout with a ConstraintLayout root and seven children: four ImageViews
 * and three TextViews. Both inflate overloads route to bind, which resolves the seven IDs in a
 * fixed order and passes them, with the root, to the private constructor. A binding therefore
 * exists only when every child was found.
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

public final class CommonOtherLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClickOrCodeLogin;

  /**
   * Typed TextView, unlike the ImageView fields beside it. bind assigns the view found under
   * R.id.iv_click_or_code_tv.
   */
  @NonNull
  public final TextView ivClickOrCodeTv;

  @NonNull
  public final ImageView ivPasswordOrCode;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final TextView tvPasswordOrCode;

  @NonNull
  public final TextView tvUserActivityPhoneLoginTips;

  /**
   * Private, so instances come only from bind, which ensures every argument is non-null.
   */
  private CommonOtherLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClickOrCodeLogin, @NonNull TextView ivClickOrCodeTv,
      @NonNull ImageView ivPasswordOrCode, @NonNull ImageView ivQq, @NonNull ImageView ivWechat,
      @NonNull TextView tvPasswordOrCode, @NonNull TextView tvUserActivityPhoneLoginTips) {
    this.rootView = rootView;
    this.ivClickOrCodeLogin = ivClickOrCodeLogin;
    this.ivClickOrCodeTv = ivClickOrCodeTv;
    this.ivPasswordOrCode = ivPasswordOrCode;
    this.ivQq = ivQq;
    this.ivWechat = ivWechat;
    this.tvPasswordOrCode = tvPasswordOrCode;
    this.tvUserActivityPhoneLoginTips = tvUserActivityPhoneLoginTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonOtherLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonOtherLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the ConstraintLayout root itself rather than the
    // parent. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.common_other_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonOtherLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Checks run in this order: iv_click_or_code_login, iv_click_or_code_tv,
      // iv_password_or_code, iv_qq, iv_wechat, tv_password_or_code,
      // tv_user_activity_phone_login_tips. If iv_qq and iv_wechat are both missing, id still holds
      // iv_qq when the break fires, so only iv_qq is reported.
      id = R.id.iv_click_or_code_login;
      ImageView ivClickOrCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivClickOrCodeLogin == null) {
        break missingId;
      }

      id = R.id.iv_click_or_code_tv;
      // The generic findChildViewById infers TextView from the variable. A view of another class
      // under this ID throws ClassCastException rather than breaking out.
      TextView ivClickOrCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (ivClickOrCodeTv == null) {
        break missingId;
      }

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

      id = R.id.tv_password_or_code;
      TextView tvPasswordOrCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordOrCode == null) {
        break missingId;
      }

      id = R.id.tv_user_activity_phone_login_tips;
      TextView tvUserActivityPhoneLoginTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUserActivityPhoneLoginTips == null) {
        break missingId;
      }

      return new CommonOtherLoginBinding((ConstraintLayout) rootView, ivClickOrCodeLogin,
          ivClickOrCodeTv, ivPasswordOrCode, ivQq, ivWechat, tvPasswordOrCode,
          tvUserActivityPhoneLoginTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
