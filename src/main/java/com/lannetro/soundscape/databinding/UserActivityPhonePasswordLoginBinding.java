/*
 * Binds the phone-and-password login layout to typed fields, including the included block wrapped
 * as a CommonOtherLoginBinding. The inflate overloads create the tree and pass it to bind. bind
 * looks up each required child, stops at the first one that is absent and reports its resource
 * name in a NullPointerException; otherwise it hands every result to the private constructor. A
 * returned instance therefore has every field set, each view field pointing into the tree given to
 * bind.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.widget.SemiboldTextView;
import com.lannetro.soundscape.utils.MediumBoldTextView;

public final class UserActivityPhonePasswordLoginBinding implements ViewBinding {
  /**
   * The view passed to bind, typed as ConstraintLayout by the cast in bind and returned unchanged
   * by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbShowPassword;

  @NonNull
  public final LinearLayout clPhoneContainer;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  /**
   * Built by CommonOtherLoginBinding.bind from the child with id include_layout, so the included
   * block's views are reached through this object, not through this class's own fields.
   */
  @NonNull
  public final CommonOtherLoginBinding includeLayout;

  @NonNull
  public final ImageButton ivActivityPhonePasswordLoginLeftBack;

  @NonNull
  public final ImageView ivDeleteNumber;

  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final ConstraintLayout llTob;

  @NonNull
  public final MediumBoldTextView textTitleDec;

  @NonNull
  public final TextView tvActivityPhoneLoginYzmHint2;

  @NonNull
  public final SemiboldTextView tvActivityPhonePasswordLoginLogin;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvWrongPassword;

  /**
   * Private, so instances come only from bind, which calls it once every lookup has returned a
   * non-null view.
   */
  private UserActivityPhonePasswordLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbShowPassword, @NonNull LinearLayout clPhoneContainer,
      @NonNull LinearLayout container, @NonNull EditText etPassword, @NonNull EditText etPhone,
      @NonNull CommonOtherLoginBinding includeLayout,
      @NonNull ImageButton ivActivityPhonePasswordLoginLeftBack, @NonNull ImageView ivDeleteNumber,
      @NonNull ConstraintLayout llBottom, @NonNull ConstraintLayout llTob,
      @NonNull MediumBoldTextView textTitleDec,
      @NonNull TextView tvActivityPhoneLoginYzmHint2,
      @NonNull SemiboldTextView tvActivityPhonePasswordLoginLogin,
      @NonNull TextView tvForgetPassword, @NonNull TextView tvWrongPassword) {
    this.rootView = rootView;
    this.cbShowPassword = cbShowPassword;
    this.clPhoneContainer = clPhoneContainer;
    this.container = container;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.includeLayout = includeLayout;
    this.ivActivityPhonePasswordLoginLeftBack = ivActivityPhonePasswordLoginLeftBack;
    this.ivDeleteNumber = ivDeleteNumber;
    this.llBottom = llBottom;
    this.llTob = llTob;
    this.textTitleDec = textTitleDec;
    this.tvActivityPhoneLoginYzmHint2 = tvActivityPhoneLoginYzmHint2;
    this.tvActivityPhonePasswordLoginLogin = tvActivityPhonePasswordLoginLogin;
    this.tvForgetPassword = tvForgetPassword;
    this.tvWrongPassword = tvWrongPassword;
  }

  /**
   * Returns the same root on every call; the covariant return type means callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attachment, leaving the root without
   * parent-derived layout params.
   */
  @NonNull
  public static UserActivityPhonePasswordLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since parent.addView is called without a
   * check; with false, the parent may be null and only shapes the root's layout params.
   */
  @NonNull
  public static UserActivityPhonePasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout's own root; attaching to the parent
    // happens next, by hand.
    View root = inflater.inflate(R.layout.user_activity_phone_password_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if it throws, the view has already been added to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static UserActivityPhonePasswordLoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    missingId: {
      // cb_show_password is checked first, so when several views are missing the message names the
      // earliest in this sequence, for example cb_show_password ahead of et_password.
      id = R.id.cb_show_password;
      // The generic lookup is cast to CheckBox on assignment; a view with this id of another type
      // throws ClassCastException here.
      CheckBox cbShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (cbShowPassword == null) {
        break missingId;
      }

      id = R.id.cl_phone_container;
      LinearLayout clPhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (clPhoneContainer == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      // et_phone, include_layout, ll_bottom and ll_tob use the same id constants as
      // UserActivityPhoneLoginBinding; each binding searches only under the root it is given, so
      // what is found depends on the tree passed in.
      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.include_layout;
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      // The nested bind runs before any lookup below it, so its own processing happens even if a
      // later id turns out to be missing and this method throws.
      CommonOtherLoginBinding binding_includeLayout = CommonOtherLoginBinding.bind(includeLayout);

      id = R.id.iv_activity_phone_password_login_left_back;
      ImageButton ivActivityPhonePasswordLoginLeftBack = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityPhonePasswordLoginLeftBack == null) {
        break missingId;
      }

      id = R.id.iv_delete_number;
      ImageView ivDeleteNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteNumber == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      ConstraintLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_tob;
      ConstraintLayout llTob = ViewBindings.findChildViewById(rootView, id);
      if (llTob == null) {
        break missingId;
      }

      id = R.id.text_title_dec;
      MediumBoldTextView textTitleDec = ViewBindings.findChildViewById(rootView, id);
      if (textTitleDec == null) {
        break missingId;
      }

      id = R.id.tv_activity_phone_login_yzm_hint2;
      TextView tvActivityPhoneLoginYzmHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPhoneLoginYzmHint2 == null) {
        break missingId;
      }

      id = R.id.tv_activity_phone_password_login_login;
      SemiboldTextView tvActivityPhonePasswordLoginLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPhonePasswordLoginLogin == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_wrong_password;
      TextView tvWrongPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongPassword == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups, so a root of the wrong class passes the
      // lookups and then throws ClassCastException.
      return new UserActivityPhonePasswordLoginBinding((ConstraintLayout) rootView, cbShowPassword,
          clPhoneContainer, container, etPassword, etPhone, binding_includeLayout,
          ivActivityPhonePasswordLoginLeftBack, ivDeleteNumber, llBottom, llTob, textTitleDec,
          tvActivityPhoneLoginYzmHint2, tvActivityPhonePasswordLoginLogin, tvForgetPassword,
          tvWrongPassword);
    }
    // For example, a layout without the password field reports
    // "com.lannetro.soundscape:id/et_password".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
