/*
 * Holds typed references to five child views of the activity_setting_yong_boy_yzm layout, whose
 * root is a ConstraintLayout. Two of these views share the ComoCustomerYoungBoyOneCodeView type.
 * The inflate methods build the tree and pass its root to bind, which finds each view by id and
 * constructs the binding only when all five are present. Otherwise bind throws a
 * NullPointerException naming the first missing id.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.widget.SemiboldTextView;
import com.lannetro.soundscape.utils.ComoCustomerYoungBoyOneCodeView;

public final class ActivitySettingYongBoyYzmBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnBack;

  /**
   * etCode and etCodeYz have the same type and differ only in the id used to find them, so if the
   * two lookups in bind were exchanged, the code would still compile but each field would hold the
   * other view.
   */
  @NonNull
  public final ComoCustomerYoungBoyOneCodeView etCode;

  @NonNull
  public final ComoCustomerYoungBoyOneCodeView etCodeYz;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final SemiboldTextView tvTilTop;

  /**
   * Private, with bind as its only caller, so every field is non-null once set.
   */
  private ActivitySettingYongBoyYzmBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnBack, @NonNull ComoCustomerYoungBoyOneCodeView etCode,
      @NonNull ComoCustomerYoungBoyOneCodeView etCodeYz, @NonNull TextView tv1,
      @NonNull SemiboldTextView tvTilTop) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.etCode = etCode;
    this.etCodeYz = etCodeYz;
    this.tv1 = tv1;
    this.tvTilTop = tvTilTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingYongBoyYzmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingYongBoyYzmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is kept false so the inflated root, not parent, comes back for bind.
    View root = inflater.inflate(R.layout.activity_setting_yong_boy_yzm, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true. The root is added before bind,
      // so a bind failure still leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingYongBoyYzmBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Lookups run in the listed order and the first miss breaks out to the throw; later ids are
    // not checked, so only one missing view is named.
    missingId: {
      id = R.id.btn_back;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.et_code;
      ComoCustomerYoungBoyOneCodeView etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_code_yz;
      ComoCustomerYoungBoyOneCodeView etCodeYz = ViewBindings.findChildViewById(rootView, id);
      if (etCodeYz == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_til_top;
      SemiboldTextView tvTilTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTilTop == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all lookups succeed; any other root type
      // throws ClassCastException here.
      return new ActivitySettingYongBoyYzmBinding((ConstraintLayout) rootView, btnBack, etCode,
          etCodeYz, tv1, tvTilTop);
    }
    // Converts the failed id, for example R.id.et_code_yz, into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
