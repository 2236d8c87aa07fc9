/*
 * Wraps the views of the dialog_guard_activate layout in one object with a typed, non-null field
 * per view. A caller either inflates the layout through one of the inflate overloads or passes an
 * existing root to bind, and both paths end in bind. bind looks up each child id in a fixed order
 * and builds the object through the private constructor only once all nine lookups succeed. If any
 * id is missing, bind stops at that id and throws a NullPointerException naming it, so callers
 * never receive a half-filled binding.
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

public final class DialogGuardActivateBinding implements ViewBinding {
  /**
   * The layout root, cast to ConstraintLayout in bind and handed back unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ccGuardDialog;

  @NonNull
  public final ConstraintLayout guardCc;

  @NonNull
  public final ImageView icGuardXz;

  @NonNull
  public final ImageView imDialogExit;

  @NonNull
  public final ImageView imGuardLeft;

  @NonNull
  public final ImageView imGuardRight;

  @NonNull
  public final TextView llGuard;

  @NonNull
  public final TextView tvLeftName;

  @NonNull
  public final TextView tvRightName;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. Each field is final and is assigned once here.
   */
  private DialogGuardActivateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ccGuardDialog, @NonNull ConstraintLayout guardCc,
      @NonNull ImageView icGuardXz, @NonNull ImageView imDialogExit,
      @NonNull ImageView imGuardLeft, @NonNull ImageView imGuardRight, @NonNull TextView llGuard,
      @NonNull TextView tvLeftName, @NonNull TextView tvRightName) {
    this.rootView = rootView;
    this.ccGuardDialog = ccGuardDialog;
    this.guardCc = guardCc;
    this.icGuardXz = icGuardXz;
    this.imDialogExit = imDialogExit;
    this.imGuardLeft = imGuardLeft;
    this.imGuardRight = imGuardRight;
    this.llGuard = llGuard;
    this.tvLeftName = tvLeftName;
    this.tvRightName = tvRightName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuardActivateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached, and root attributes that need a parent's
    // LayoutParams have nothing to build them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuardActivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself rather than
    // the parent, while a non-null parent still supplies the root's layout params. Attaching is
    // done by hand just below, so parent must be non-null whenever attachToParent is true, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_guard_activate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuardActivateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first missing
    // view. For example, if cc_guard_dialog is found but guard_cc is not, the exception names
    // guard_cc and the later ids are never checked.
    missingId: {
      id = R.id.cc_guard_dialog;
      // The declared variable type fixes the expected widget, so a view with this id but of
      // another class throws ClassCastException rather than yielding null.
      ImageView ccGuardDialog = ViewBindings.findChildViewById(rootView, id);
      if (ccGuardDialog == null) {
        break missingId;
      }

      id = R.id.guard_cc;
      ConstraintLayout guardCc = ViewBindings.findChildViewById(rootView, id);
      if (guardCc == null) {
        break missingId;
      }

      id = R.id.ic_guard_xz;
      ImageView icGuardXz = ViewBindings.findChildViewById(rootView, id);
      if (icGuardXz == null) {
        break missingId;
      }

      id = R.id.im_dialog_exit;
      ImageView imDialogExit = ViewBindings.findChildViewById(rootView, id);
      if (imDialogExit == null) {
        break missingId;
      }

      id = R.id.im_guard_left;
      ImageView imGuardLeft = ViewBindings.findChildViewById(rootView, id);
      if (imGuardLeft == null) {
        break missingId;
      }

      id = R.id.im_guard_right;
      ImageView imGuardRight = ViewBindings.findChildViewById(rootView, id);
      if (imGuardRight == null) {
        break missingId;
      }

      id = R.id.ll_guard;
      TextView llGuard = ViewBindings.findChildViewById(rootView, id);
      if (llGuard == null) {
        break missingId;
      }

      id = R.id.tv_left_name;
      TextView tvLeftName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftName == null) {
        break missingId;
      }

      id = R.id.tv_right_name;
      TextView tvRightName = ViewBindings.findChildViewById(rootView, id);
      if (tvRightName == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a ConstraintLayout, after
      // all child lookups have already passed.
      return new DialogGuardActivateBinding((ConstraintLayout) rootView, ccGuardDialog, guardCc,
          icGuardXz, imDialogExit, imGuardLeft, imGuardRight, llGuard, tvLeftName, tvRightName);
    }
    // getResourceName turns the numeric id into its package-qualified resource name so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
