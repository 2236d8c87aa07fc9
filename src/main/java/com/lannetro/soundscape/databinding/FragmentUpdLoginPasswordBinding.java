/*
 * Wraps the inflated password-change screen layout in a holder of typed view references, so
 * callers get every needed view without repeated lookups. Callers get an instance from either
 * inflate overload, which inflates the layout and hands the root to bind, or from bind directly
 * with an already-inflated root. bind looks up each child by its resource id in a fixed order and
 * calls the private constructor only when all of them are found. The first missing id aborts the
 * whole bind with an exception, so a returned instance never holds a null view.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class FragmentUpdLoginPasswordBinding implements ViewBinding {
  /**
   * The outermost view of the layout, held privately and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSetPassword;

  /**
   * Refers to the same object as rootView, because bind casts the root itself instead of looking
   * up a child for this field.
   */
  @NonNull
  public final ConstraintLayout clSetPasswordContainer;

  /**
   * The three EditText fields each pair with an ImageView, a CheckBox and a LinearLayout of
   * matching suffix; all twelve are looked up separately in bind.
   */
  @NonNull
  public final EditText edNewOkPwd;

  @NonNull
  public final ImageView edNewOkPwdCancel;

  @NonNull
  public final EditText edNewPwd;

  @NonNull
  public final ImageView edNewPwdCancel;

  @NonNull
  public final EditText edOldPwd;

  @NonNull
  public final ImageView edOldPwdCancel;

  @NonNull
  public final CheckBox imgNewOkPwd;

  @NonNull
  public final CheckBox imgNewPwd;

  @NonNull
  public final CheckBox imgOldPwd;

  @NonNull
  public final ImageButton ivFqbarLeftBtn;

  @NonNull
  public final ImageView ivFragmentForgetPasswordSmsIcon;

  @NonNull
  public final LinearLayout llNewOkPwd;

  @NonNull
  public final LinearLayout llNewPwd;

  @NonNull
  public final LinearLayout llOldPwd;

  @NonNull
  public final MediumBoldTextView tvFragmentForgetPasswordSmsHint1;

  @NonNull
  public final TextView tvFragmentForgetPasswordSmsHint2;

  @NonNull
  public final TextView tvFragmentForgetPasswordSmsTitle;

  @NonNull
  public final SemiboldTextView tvFragmentForgetPasswordTitle;

  @NonNull
  public final View viewLine;

  private FragmentUpdLoginPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSetPassword, @NonNull ConstraintLayout clSetPasswordContainer,
      @NonNull EditText edNewOkPwd, @NonNull ImageView edNewOkPwdCancel,
      @NonNull EditText edNewPwd, @NonNull ImageView edNewPwdCancel, @NonNull EditText edOldPwd,
      @NonNull ImageView edOldPwdCancel, @NonNull CheckBox imgNewOkPwd,
      @NonNull CheckBox imgNewPwd, @NonNull CheckBox imgOldPwd,
      @NonNull ImageButton ivFqbarLeftBtn, @NonNull ImageView ivFragmentForgetPasswordSmsIcon,
      @NonNull LinearLayout llNewOkPwd, @NonNull LinearLayout llNewPwd,
      @NonNull LinearLayout llOldPwd, @NonNull MediumBoldTextView tvFragmentForgetPasswordSmsHint1,
      @NonNull TextView tvFragmentForgetPasswordSmsHint2,
      @NonNull TextView tvFragmentForgetPasswordSmsTitle,
      @NonNull SemiboldTextView tvFragmentForgetPasswordTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnSetPassword = btnSetPassword;
    this.clSetPasswordContainer = clSetPasswordContainer;
    this.edNewOkPwd = edNewOkPwd;
    this.edNewOkPwdCancel = edNewOkPwdCancel;
    this.edNewPwd = edNewPwd;
    this.edNewPwdCancel = edNewPwdCancel;
    this.edOldPwd = edOldPwd;
    this.edOldPwdCancel = edOldPwdCancel;
    this.imgNewOkPwd = imgNewOkPwd;
    this.imgNewPwd = imgNewPwd;
    this.imgOldPwd = imgOldPwd;
    this.ivFqbarLeftBtn = ivFqbarLeftBtn;
    this.ivFragmentForgetPasswordSmsIcon = ivFragmentForgetPasswordSmsIcon;
    this.llNewOkPwd = llNewOkPwd;
    this.llNewPwd = llNewPwd;
    this.llOldPwd = llOldPwd;
    this.tvFragmentForgetPasswordSmsHint1 = tvFragmentForgetPasswordSmsHint1;
    this.tvFragmentForgetPasswordSmsHint2 = tvFragmentForgetPasswordSmsHint2;
    this.tvFragmentForgetPasswordSmsTitle = tvFragmentForgetPasswordSmsTitle;
    this.tvFragmentForgetPasswordTitle = tvFragmentForgetPasswordTitle;
    this.viewLine = viewLine;
  }

  /**
   * Returns the view that bind received, so callers can add it to a container or return it from a
   * fragment's view creation.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root element's layout_ attributes have no parent to be resolved
   * against and the caller must attach and size the root itself.
   */
  @NonNull
  public static FragmentUpdLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can build layout params suited to the
    // parent while attaching is left to the explicit step below.
    View root = inflater.inflate(R.layout.fragment_upd_login_password, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view fails here even though the root may
    // already sit in the parent.
    return bind(root);
  }

  /**
   * Resolves each required child of rootView by id, one at a time, and returns a fully populated
   * holder or throws if any child is absent. rootView must be a ConstraintLayout, since the root
   * is cast to that type both for the container field and for the constructor.
   */
  @NonNull
  public static FragmentUpdLoginPasswordBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that, after a break, it still holds the id of the lookup
    // that failed.
    int id;
    // Each break jumps past the return to the throw below; falling out of the block is possible
    // only through a failed lookup, since the block otherwise ends in a return.
    missingId: {
      id = R.id.btn_set_password;
      Button btnSetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnSetPassword == null) {
        break missingId;
      }

      // No lookup and no null check here: the root is reused as this field, and a root of another
      // type fails with a ClassCastException rather than the missing-view exception.
      ConstraintLayout clSetPasswordContainer = (ConstraintLayout) rootView;

      id = R.id.ed_new_ok_pwd;
      EditText edNewOkPwd = ViewBindings.findChildViewById(rootView, id);
      if (edNewOkPwd == null) {
        break missingId;
      }

      id = R.id.ed_new_ok_pwd_cancel;
      ImageView edNewOkPwdCancel = ViewBindings.findChildViewById(rootView, id);
      if (edNewOkPwdCancel == null) {
        break missingId;
      }

      id = R.id.ed_new_pwd;
      EditText edNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (edNewPwd == null) {
        break missingId;
      }

      id = R.id.ed_new_pwd_cancel;
      ImageView edNewPwdCancel = ViewBindings.findChildViewById(rootView, id);
      if (edNewPwdCancel == null) {
        break missingId;
      }

      id = R.id.ed_old_pwd;
      EditText edOldPwd = ViewBindings.findChildViewById(rootView, id);
      if (edOldPwd == null) {
        break missingId;
      }

      id = R.id.ed_old_pwd_cancel;
      ImageView edOldPwdCancel = ViewBindings.findChildViewById(rootView, id);
      if (edOldPwdCancel == null) {
        break missingId;
      }

      id = R.id.img_new_ok_pwd;
      CheckBox imgNewOkPwd = ViewBindings.findChildViewById(rootView, id);
      if (imgNewOkPwd == null) {
        break missingId;
      }

      id = R.id.img_new_pwd;
      CheckBox imgNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (imgNewPwd == null) {
        break missingId;
      }

      id = R.id.img_old_pwd;
      CheckBox imgOldPwd = ViewBindings.findChildViewById(rootView, id);
      if (imgOldPwd == null) {
        break missingId;
      }

      id = R.id.iv_fqbar_left_btn;
      ImageButton ivFqbarLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivFqbarLeftBtn == null) {
        break missingId;
      }

      id = R.id.iv_fragment_forget_password_sms_icon;
      ImageView ivFragmentForgetPasswordSmsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFragmentForgetPasswordSmsIcon == null) {
        break missingId;
      }

      id = R.id.ll_new_ok_pwd;
      LinearLayout llNewOkPwd = ViewBindings.findChildViewById(rootView, id);
      if (llNewOkPwd == null) {
        break missingId;
      }

      id = R.id.ll_new_pwd;
      LinearLayout llNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (llNewPwd == null) {
        break missingId;
      }

      id = R.id.ll_old_pwd;
      LinearLayout llOldPwd = ViewBindings.findChildViewById(rootView, id);
      if (llOldPwd == null) {
        break missingId;
      }

      id = R.id.tv_fragment_forget_password_sms_hint1;
      MediumBoldTextView tvFragmentForgetPasswordSmsHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentForgetPasswordSmsHint1 == null) {
        break missingId;
      }

      id = R.id.tv_fragment_forget_password_sms_hint2;
      TextView tvFragmentForgetPasswordSmsHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentForgetPasswordSmsHint2 == null) {
        break missingId;
      }

      id = R.id.tv_fragment_forget_password_sms_title;
      TextView tvFragmentForgetPasswordSmsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentForgetPasswordSmsTitle == null) {
        break missingId;
      }

      id = R.id.tv_fragment_forget_password_title;
      SemiboldTextView tvFragmentForgetPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentForgetPasswordTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root is cast again for the rootView field, so
      // rootView and clSetPasswordContainer are the same instance.
      return new FragmentUpdLoginPasswordBinding((ConstraintLayout) rootView, btnSetPassword,
          clSetPasswordContainer, edNewOkPwd, edNewOkPwdCancel, edNewPwd, edNewPwdCancel, edOldPwd,
          edOldPwdCancel, imgNewOkPwd, imgNewPwd, imgOldPwd, ivFqbarLeftBtn,
          ivFragmentForgetPasswordSmsIcon, llNewOkPwd, llNewPwd, llOldPwd,
          tvFragmentForgetPasswordSmsHint1, tvFragmentForgetPasswordSmsHint2,
          tvFragmentForgetPasswordSmsTitle, tvFragmentForgetPasswordTitle, viewLine);
    }
    // Turns the numeric id into its resource name in the package:type/entry form, so a failing
    // lookup for ed_old_pwd yields a message ending in com.lannetro.soundscape:id/ed_old_pwd.
    String missingId = rootView.getResources().getResourceName(id);
    // Because lookups run in a fixed order, the message names only the first missing view even if
    // several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
