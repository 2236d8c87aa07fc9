/*
 * Binds the eight required views of the activity_guard_windows_dialog_new layout to typed fields.
 * Unlike bindings with a ConstraintLayout root, this one casts its root to a LinearLayout. Both
 * inflate methods end in bind. bind looks up each ID in turn and builds the binding only when
 * every view exists; otherwise it throws with the name of the first absent ID.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class ActivityGuardWindowsDialogNewBinding implements ViewBinding {
  /**
   * A LinearLayout, so getRoot returns that type and callers can use LinearLayout methods on it
   * without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as an ImageView; the type comes from the lookup in bind, not from the field name.
   */
  @NonNull
  public final ImageView ccGuardDialog;

  @NonNull
  public final ImageView icGuardXz;

  @NonNull
  public final ImageView imDialogExit;

  @NonNull
  public final ImageView imGuardLeft;

  @NonNull
  public final ImageView imGuardRight;

  /**
   * Despite its prefix, llGuard holds a TextView, because bind looks it up as one; a view of
   * another type under R.id.ll_guard makes bind throw ClassCastException.
   */
  @NonNull
  public final TextView llGuard;

  @NonNull
  public final TextView tvLeftName;

  @NonNull
  public final TextView tvRightName;

  /**
   * Only bind calls this, after all eight views have been found non-null; nothing is checked again
   * here.
   */
  private ActivityGuardWindowsDialogNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ccGuardDialog, @NonNull ImageView icGuardXz,
      @NonNull ImageView imDialogExit, @NonNull ImageView imGuardLeft,
      @NonNull ImageView imGuardRight, @NonNull TextView llGuard, @NonNull TextView tvLeftName,
      @NonNull TextView tvRightName) {
    this.rootView = rootView;
    this.ccGuardDialog = ccGuardDialog;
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
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityGuardWindowsDialogNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuardWindowsDialogNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the inflated layout rather than the parent, and
    // bind searches and casts the right view.
    View root = inflater.inflate(R.layout.activity_guard_windows_dialog_new, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, and then needs a non-null parent, or it throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuardWindowsDialogNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id outlives the labelled block so the throw below knows which lookup failed. For example, if
    // cc_guard_dialog through im_guard_right are found but ll_guard is not, id is R.id.ll_guard.
    missingId: {
      id = R.id.cc_guard_dialog;
      // The generic lookup casts to the declared type, so a view of the wrong class fails here
      // with ClassCastException instead of reaching the missing-view path.
      ImageView ccGuardDialog = ViewBindings.findChildViewById(rootView, id);
      if (ccGuardDialog == null) {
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

      // The cast throws ClassCastException unless the layout's top-level view is a LinearLayout.
      return new ActivityGuardWindowsDialogNewBinding((LinearLayout) rootView, ccGuardDialog,
          icGuardXz, imDialogExit, imGuardLeft, imGuardRight, llGuard, tvLeftName, tvRightName);
    }
    // Resolves the failed ID to its resource name so the exception states which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
