/*
 * Binds the popup_guard_renewal layout, whose root is a ConstraintLayout, to ten typed view
 * fields. Both inflate overloads end in bind, which looks up the ten child ids in turn and builds
 * the object only when all are found. The first absent id stops the search and is reported in a
 * NullPointerException. Callers use getRoot to place the layout and the public fields to fill it.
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

/**
 * 续守护popup
 */
public final class PopupGuardRenewalBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout, so bind requires the inflated root to be one; any other root class
   * throws ClassCastException in the final cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ccMonthly;

  @NonNull
  public final ConstraintLayout ccYear;

  @NonNull
  public final TextView tv30;

  /**
   * The field name follows the layout id tv_gaurd_cz as spelled there; bind looks up exactly that
   * id.
   */
  @NonNull
  public final TextView tvGaurdCz;

  @NonNull
  public final TextView tvGuardTop;

  @NonNull
  public final TextView tvGuardYearNum;

  @NonNull
  public final TextView tvGuardYkNum;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final TextView tvYk;

  /**
   * Private and check-free: every argument comes from a lookup in bind that has already been
   * tested for null.
   */
  private PopupGuardRenewalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ccMonthly, @NonNull ConstraintLayout ccYear,
      @NonNull TextView tv30, @NonNull TextView tvGaurdCz, @NonNull TextView tvGuardTop,
      @NonNull TextView tvGuardYearNum, @NonNull TextView tvGuardYkNum, @NonNull TextView tvNum,
      @NonNull TextView tvYear, @NonNull TextView tvYk) {
    this.rootView = rootView;
    this.ccMonthly = ccMonthly;
    this.ccYear = ccYear;
    this.tv30 = tv30;
    this.tvGaurdCz = tvGaurdCz;
    this.tvGuardTop = tvGuardTop;
    this.tvGuardYearNum = tvGuardYearNum;
    this.tvGuardYkNum = tvGuardYkNum;
    this.tvNum = tvNum;
    this.tvYear = tvYear;
    this.tvYk = tvYk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupGuardRenewalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, is passed only so the inflater can build layout parameters for the root.
   * Attaching is done by addView below and needs a non-null parent whenever attachToParent is
   * true.
   */
  @NonNull
  public static PopupGuardRenewalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_guard_renewal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only below rootView, so none of the ten ids is matched against the root view itself.
   */
  @NonNull
  public static PopupGuardRenewalBinding bind(@NonNull View rootView) {
    int id;
    // Every failed check breaks out of this block to reach the exception; a full pass returns from
    // inside it.
    missingId: {
      id = R.id.cc_monthly;
      ConstraintLayout ccMonthly = ViewBindings.findChildViewById(rootView, id);
      if (ccMonthly == null) {
        break missingId;
      }

      id = R.id.cc_year;
      ConstraintLayout ccYear = ViewBindings.findChildViewById(rootView, id);
      if (ccYear == null) {
        break missingId;
      }

      id = R.id.tv_30;
      TextView tv30 = ViewBindings.findChildViewById(rootView, id);
      if (tv30 == null) {
        break missingId;
      }

      // Example: if cc_monthly, cc_year and tv_30 are found but tv_gaurd_cz is not, id still holds
      // tv_gaurd_cz when the break fires, and the last six lookups never run.
      id = R.id.tv_gaurd_cz;
      TextView tvGaurdCz = ViewBindings.findChildViewById(rootView, id);
      if (tvGaurdCz == null) {
        break missingId;
      }

      id = R.id.tv_guard_top;
      TextView tvGuardTop = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardTop == null) {
        break missingId;
      }

      id = R.id.tv_guard_year_num;
      TextView tvGuardYearNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardYearNum == null) {
        break missingId;
      }

      id = R.id.tv_guard_yk_num;
      TextView tvGuardYkNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardYkNum == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.tv_yk;
      TextView tvYk = ViewBindings.findChildViewById(rootView, id);
      if (tvYk == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new PopupGuardRenewalBinding((ConstraintLayout) rootView, ccMonthly, ccYear, tv30,
          tvGaurdCz, tvGuardTop, tvGuardYearNum, tvGuardYkNum, tvNum, tvYear, tvYk);
    }
    // Reports the resource name, e.g. "com.lannetro.soundscape:id/cc_monthly", rather than the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
