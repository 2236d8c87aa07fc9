/*
 * Holds typed references to the views of the phone login layout, plus a nested
 * CommonOtherLoginBinding for its included block. Both inflate methods build the view tree and end
 * in bind, which can also be called directly on an existing tree. bind resolves every child by id
 * before the private constructor runs, so an instance exists only when all of them were found.
 * Otherwise it throws a NullPointerException carrying the absent id's resource name. All fields
 * are final and set once, so a binding stays tied to the one tree it was made from.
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

public final class UserActivityPhoneLoginBinding implements ViewBinding {
  /**
   * The root view that bind received; getRoot returns it, and every child field was found
   * somewhere beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SemiboldTextView btnSendCode;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final TextView cbShowCaptcha1;

  @NonNull
  public final EditText etCaptcha1;

  @NonNull
  public final EditText etPhone;

  /**
   * A second binding rather than a view, built from the child with id include_layout, so the
   * included block's views are reached through its fields.
   */
  @NonNull
  public final CommonOtherLoginBinding includeLayout;

  @NonNull
  public final ImageView ivActivityPhoneLoginDeleteNumber;

  @NonNull
  public final ImageButton ivLeftBack;

  @NonNull
  public final ImageView ivLoad;

  @NonNull
  public final ImageView ivUserActivityPhoneLogin;

  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final LinearLayout llCaptcha;

  @NonNull
  public final ConstraintLayout llTob;

  @NonNull
  public final LinearLayout llUserActivityPhoneLoginInputPhone;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvPhoneDec;

  @NonNull
  public final MediumBoldTextView tvPhoneLoginTitle;

  @NonNull
  public final TextView tvUserActivityPhoneLoginTitle;

  /**
   * Only bind calls this, and only after all lookups succeeded, so no field is null in a built
   * instance; the arguments are stored without further checks.
   */
  private UserActivityPhoneLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull SemiboldTextView btnSendCode, @NonNull CheckBox cbAgree,
      @NonNull TextView cbShowCaptcha1, @NonNull EditText etCaptcha1, @NonNull EditText etPhone,
      @NonNull CommonOtherLoginBinding includeLayout,
      @NonNull ImageView ivActivityPhoneLoginDeleteNumber, @NonNull ImageButton ivLeftBack,
      @NonNull ImageView ivLoad, @NonNull ImageView ivUserActivityPhoneLogin,
      @NonNull ConstraintLayout llBottom, @NonNull LinearLayout llCaptcha,
      @NonNull ConstraintLayout llTob, @NonNull LinearLayout llUserActivityPhoneLoginInputPhone,
      @NonNull TextView tvAgree, @NonNull TextView tvHint, @NonNull TextView tvPhoneDec,
      @NonNull MediumBoldTextView tvPhoneLoginTitle,
      @NonNull TextView tvUserActivityPhoneLoginTitle) {
    this.rootView = rootView;
    this.btnSendCode = btnSendCode;
    this.cbAgree = cbAgree;
    this.cbShowCaptcha1 = cbShowCaptcha1;
    this.etCaptcha1 = etCaptcha1;
    this.etPhone = etPhone;
    this.includeLayout = includeLayout;
    this.ivActivityPhoneLoginDeleteNumber = ivActivityPhoneLoginDeleteNumber;
    this.ivLeftBack = ivLeftBack;
    this.ivLoad = ivLoad;
    this.ivUserActivityPhoneLogin = ivUserActivityPhoneLogin;
    this.llBottom = llBottom;
    this.llCaptcha = llCaptcha;
    this.llTob = llTob;
    this.llUserActivityPhoneLoginInputPhone = llUserActivityPhoneLoginInputPhone;
    this.tvAgree = tvAgree;
    this.tvHint = tvHint;
    this.tvPhoneDec = tvPhoneDec;
    this.tvPhoneLoginTitle = tvPhoneLoginTitle;
    this.tvUserActivityPhoneLoginTitle = tvUserActivityPhoneLoginTitle;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, so callers get the concrete
   * root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the inflater generates no layout params for the root, and nothing
   * is attached.
   */
  @NonNull
  public static UserActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lets the inflater derive layout params for the root, and attaching is done by
   * hand below. So parent must be non-null whenever attachToParent is true, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static UserActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than the parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.user_activity_phone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attaching, the view is added to the parent before bind checks it, so a failing bind
    // leaves the incomplete view in the parent.
    return bind(root);
  }

  @NonNull
  public static UserActivityPhoneLoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    missingId: {
      // The order of lookups decides the message: with both btn_send_code and cb_agree absent,
      // only btn_send_code is reported, because the block is left at the first null.
      id = R.id.btn_send_code;
      // The lookup's result is cast to the declared type, so a view with this id but an unrelated
      // class throws ClassCastException here instead of yielding null.
      SemiboldTextView btnSendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.cb_show_captcha_1;
      TextView cbShowCaptcha1 = ViewBindings.findChildViewById(rootView, id);
      if (cbShowCaptcha1 == null) {
        break missingId;
      }

      id = R.id.et_captcha_1;
      EditText etCaptcha1 = ViewBindings.findChildViewById(rootView, id);
      if (etCaptcha1 == null) {
        break missingId;
      }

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
      // CommonOtherLoginBinding.bind runs at this point, before any id below is looked up, so
      // whatever it checks inside the included block is checked ahead of the remaining views.
      CommonOtherLoginBinding binding_includeLayout = CommonOtherLoginBinding.bind(includeLayout);

      id = R.id.iv_activity_phone_login_delete_number;
      ImageView ivActivityPhoneLoginDeleteNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityPhoneLoginDeleteNumber == null) {
        break missingId;
      }

      // iv_left_back is the same id constant that UserOnekeyBindTopBinding looks up as an
      // ImageView; each search is limited to the root it is given, so the two layouts do not
      // clash.
      id = R.id.iv_left_back;
      ImageButton ivLeftBack = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftBack == null) {
        break missingId;
      }

      id = R.id.iv_load;
      ImageView ivLoad = ViewBindings.findChildViewById(rootView, id);
      if (ivLoad == null) {
        break missingId;
      }

      id = R.id.iv_user_activity_phone_login;
      ImageView ivUserActivityPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivUserActivityPhoneLogin == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      ConstraintLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_captcha;
      LinearLayout llCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (llCaptcha == null) {
        break missingId;
      }

      id = R.id.ll_tob;
      ConstraintLayout llTob = ViewBindings.findChildViewById(rootView, id);
      if (llTob == null) {
        break missingId;
      }

      id = R.id.ll_user_activity_phone_login_input_phone;
      LinearLayout llUserActivityPhoneLoginInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (llUserActivityPhoneLoginInputPhone == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_phone_dec;
      TextView tvPhoneDec = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneDec == null) {
        break missingId;
      }

      id = R.id.tv_phone_login_title;
      MediumBoldTextView tvPhoneLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLoginTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_activity_phone_login_title;
      TextView tvUserActivityPhoneLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserActivityPhoneLoginTitle == null) {
        break missingId;
      }

      // The root's type is tested only by this cast, after every lookup passed, so a root that is
      // not a ConstraintLayout fails with ClassCastException rather than the missing-view message.
      return new UserActivityPhoneLoginBinding((ConstraintLayout) rootView, btnSendCode, cbAgree,
          cbShowCaptcha1, etCaptcha1, etPhone, binding_includeLayout, ivActivityPhoneLoginDeleteNumber,
          ivLeftBack, ivLoad, ivUserActivityPhoneLogin, llBottom, llCaptcha, llTob,
          llUserActivityPhoneLoginInputPhone, tvAgree, tvHint, tvPhoneDec, tvPhoneLoginTitle,
          tvUserActivityPhoneLoginTitle);
    }
    // id still holds the lookup that failed, so the message names it, for example
    // "com.lannetro.soundscape:id/et_phone" when the phone field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a complete binding or this exception; no partially filled instance is
    // ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
