/*
 * Binds the dialog_wrong_password layout: inflate or bind returns an object holding its
 * ConstraintLayout root and four required TextViews, and bind throws if any of the four is absent.
 * Both inflate overloads end in bind, and the single-argument overload passes no parent and no
 * attachment.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class DialogWrongPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLoginVerificationCode;

  @NonNull
  public final TextView tvResetPassword;

  @NonNull
  public final TextView txtWrongPhoneOrPassword;

  private DialogWrongPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvLoginVerificationCode, @NonNull TextView tvResetPassword,
      @NonNull TextView txtWrongPhoneOrPassword) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvLoginVerificationCode = tvLoginVerificationCode;
    this.tvResetPassword = tvResetPassword;
    this.txtWrongPhoneOrPassword = txtWrongPhoneOrPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWrongPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWrongPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout root. When attachToParent
    // is true, parent must be non-null because the root is attached to it by hand below.
    View root = inflater.inflate(R.layout.dialog_wrong_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWrongPasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order tv_cancel, tv_login_verification_code, tv_reset_password,
      // txt_wrong_phone_or_password. If the last two were both missing, only tv_reset_password
      // would be named, because the block is left at the first null.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_login_verification_code;
      TextView tvLoginVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginVerificationCode == null) {
        break missingId;
      }

      id = R.id.tv_reset_password;
      TextView tvResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvResetPassword == null) {
        break missingId;
      }

      id = R.id.txt_wrong_phone_or_password;
      TextView txtWrongPhoneOrPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtWrongPhoneOrPassword == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four views are found, so a root of
      // another type fails here with a ClassCastException.
      return new DialogWrongPasswordBinding((ConstraintLayout) rootView, tvCancel,
          tvLoginVerificationCode, tvResetPassword, txtWrongPhoneOrPassword);
    }
    // Reached only through a break, with id holding the first missing view; its resource name goes
    // into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
