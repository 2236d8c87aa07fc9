/*
 * Gives typed access to the views of the fragment_forget_password_confirm layout. Both inflate
 * overloads turn the layout into a view tree and pass its root to bind. bind looks up seventeen
 * required children by id and either builds a holder or throws an exception naming the first
 * missing id. The include_layout child is wrapped in its own CommonOtherLoginBinding instead of
 * being exposed as a raw view. FragmentForgetLoginPasswordBinding.bind calls this class's bind on
 * its content child, so this layout is also used as a nested part of that screen.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

/**
 * A view binding for the {@link R.layout#fragment_forget_password_confirm}
 * layout file, providing direct access to the layout's {@linkplain View views}.
 * <p>To get an instance of this class, call
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)} or {@link #inflate(LayoutInflater)}
 * with a {@link LayoutInflater} or call {@link #bind(View)} with the {@linkplain View root}
 * {@linkplain View view} of your layout file.
 */
@SuppressWarnings("unused")
public final class FragmentForgetPasswordConfirmBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to ConstraintLayout there; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSetPassword;

  @NonNull
  public final TextView cbShowCaptcha1;

  @NonNull
  public final CheckBox cbShowPassword;

  @NonNull
  public final CheckBox cbShowPassword1;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout container2;

  @NonNull
  public final EditText etCaptcha1;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPassword1;

  /**
   * A nested binding built from the include_layout view rather than a View, so the included
   * layout's children are reached through this object and not through fields of this class.
   */
  @NonNull
  public final CommonOtherLoginBinding includeLayout;

  @NonNull
  public final ImageView ivFragmentForgetPasswordSmsIcon;

  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final LinearLayout llCaptcha;

  @NonNull
  public final ConstraintLayout llTob;

  @NonNull
  public final TextView tvFragmentForgetPasswordSmsHint1;

  @NonNull
  public final TextView tvFragmentForgetPasswordSmsHint5;

  @NonNull
  public final TextView tvFragmentForgetPasswordSmsTitle;

  /**
   * Private, so instances come only from bind, which has checked every argument for null before
   * calling; every field is final, so the holder never changes after construction.
   */
  private FragmentForgetPasswordConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSetPassword, @NonNull TextView cbShowCaptcha1,
      @NonNull CheckBox cbShowPassword, @NonNull CheckBox cbShowPassword1,
      @NonNull LinearLayout container, @NonNull LinearLayout container2, @NonNull EditText etCaptcha1,
      @NonNull EditText etPassword, @NonNull EditText etPassword1,
      @NonNull CommonOtherLoginBinding includeLayout,
      @NonNull ImageView ivFragmentForgetPasswordSmsIcon, @NonNull ConstraintLayout llBottom,
      @NonNull LinearLayout llCaptcha, @NonNull ConstraintLayout llTob,
      @NonNull TextView tvFragmentForgetPasswordSmsHint1,
      @NonNull TextView tvFragmentForgetPasswordSmsHint5,
      @NonNull TextView tvFragmentForgetPasswordSmsTitle) {
    this.rootView = rootView;
    this.btnSetPassword = btnSetPassword;
    this.cbShowCaptcha1 = cbShowCaptcha1;
    this.cbShowPassword = cbShowPassword;
    this.cbShowPassword1 = cbShowPassword1;
    this.container = container;
    this.container2 = container2;
    this.etCaptcha1 = etCaptcha1;
    this.etPassword = etPassword;
    this.etPassword1 = etPassword1;
    this.includeLayout = includeLayout;
    this.ivFragmentForgetPasswordSmsIcon = ivFragmentForgetPasswordSmsIcon;
    this.llBottom = llBottom;
    this.llCaptcha = llCaptcha;
    this.llTob = llTob;
    this.tvFragmentForgetPasswordSmsHint1 = tvFragmentForgetPasswordSmsHint1;
    this.tvFragmentForgetPasswordSmsHint5 = tvFragmentForgetPasswordSmsHint5;
    this.tvFragmentForgetPasswordSmsTitle = tvFragmentForgetPasswordSmsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached inflate: the result has no parent, and the caller must add getRoot to
   * a container itself.
   */
  @NonNull
  public static FragmentForgetPasswordConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgetPasswordConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the inflater returns the layout's own root; with true it
    // would return parent, which bind could not cast. parent, if given, still supplies the layout
    // parameters, and attaching is done explicitly below, before bind runs.
    View root = inflater.inflate(R.layout.fragment_forget_password_confirm, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgetPasswordConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id in id first, so a break out of this block leaves id holding the
    // first view not found. Lookups run in field order and stop at the first failure. Example: if
    // btn_set_password is found but cb_show_captcha_1 is not, id is R.id.cb_show_captcha_1 when
    // the block exits, and the remaining fifteen views are never searched.
    missingId: {
      id = R.id.btn_set_password;
      // findChildViewById is generic, so its result is cast to the assigned type here; a view of
      // an incompatible class under this id fails with ClassCastException instead of the
      // missing-view exception.
      TextView btnSetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnSetPassword == null) {
        break missingId;
      }

      id = R.id.cb_show_captcha_1;
      TextView cbShowCaptcha1 = ViewBindings.findChildViewById(rootView, id);
      if (cbShowCaptcha1 == null) {
        break missingId;
      }

      id = R.id.cb_show_password;
      CheckBox cbShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (cbShowPassword == null) {
        break missingId;
      }

      id = R.id.cb_show_password_1;
      CheckBox cbShowPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (cbShowPassword1 == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.container2;
      LinearLayout container2 = ViewBindings.findChildViewById(rootView, id);
      if (container2 == null) {
        break missingId;
      }

      id = R.id.et_captcha_1;
      EditText etCaptcha1 = ViewBindings.findChildViewById(rootView, id);
      if (etCaptcha1 == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_password_1;
      EditText etPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (etPassword1 == null) {
        break missingId;
      }

      id = R.id.include_layout;
      // Looked up as a plain View because it is only handed to the nested binding below.
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      // Lookups inside the included layout are delegated to CommonOtherLoginBinding.bind, so any
      // failure there comes from that call and not from this method's missing-id message.
      CommonOtherLoginBinding includeLayoutBinding = CommonOtherLoginBinding.bind(includeLayout);

      id = R.id.iv_fragment_forget_password_sms_icon;
      ImageView ivFragmentForgetPasswordSmsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFragmentForgetPasswordSmsIcon == null) {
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

      id = R.id.tv_fragment_forget_password_sms_hint1;
      TextView tvFragmentForgetPasswordSmsHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentForgetPasswordSmsHint1 == null) {
        break missingId;
      }

      id = R.id.tv_fragment_forget_password_sms_hint5;
      TextView tvFragmentForgetPasswordSmsHint5 = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentForgetPasswordSmsHint5 == null) {
        break missingId;
      }

      id = R.id.tv_fragment_forget_password_sms_title;
      TextView tvFragmentForgetPasswordSmsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentForgetPasswordSmsTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast assumes the layout root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentForgetPasswordConfirmBinding((ConstraintLayout) rootView, btnSetPassword,
          cbShowCaptcha1, cbShowPassword, cbShowPassword1, container, container2, etCaptcha1,
          etPassword, etPassword1, includeLayoutBinding, ivFragmentForgetPasswordSmsIcon, llBottom,
          llCaptcha, llTob, tvFragmentForgetPasswordSmsHint1, tvFragmentForgetPasswordSmsHint5,
          tvFragmentForgetPasswordSmsTitle);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, so
    // in the example above the message ends in id/cb_show_captcha_1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
