/*
 * Binds layout aidlog_molthly_recharge: a ConstraintLayout root holding eleven views. These
 * include two CheckBoxes, the containers rlWx, rlAlipay and rlPayItem, several text views and a
 * RoundTextView txPrepaidPay. bind looks each view up in alphabetical order of id name and returns
 * a binding only when all eleven exist. Otherwise it throws a NullPointerException naming the
 * first missing id. The binding holds references only; checkbox state and click handling are left
 * to callers.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.rounds.RoundLinearLayout;
import com.lannetro.soundscape.rounds.RoundTextView;

public final class AidlogMolthlyRechargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cbAgreeWx and cbAgreeZfb are independent CheckBoxes here; nothing in this class links their
   * checked states.
   */
  @NonNull
  public final CheckBox cbAgreeWx;

  @NonNull
  public final CheckBox cbAgreeZfb;

  @NonNull
  public final ImageView imWx;

  /**
   * rlAlipay is a ConstraintLayout while rlWx is a RelativeLayout. Each lookup must match its
   * declared class, or the assignment throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rlAlipay;

  /**
   * RoundLinearLayout and RoundTextView come from the app's rounds package, so the views with ids
   * rl_pay_item and tx_prepaid_pay must be those classes or subclasses of them.
   */
  @NonNull
  public final RoundLinearLayout rlPayItem;

  @NonNull
  public final RelativeLayout rlWx;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvWx;

  @NonNull
  public final TextView tvZfb;

  @NonNull
  public final RoundTextView txPrepaidPay;

  @NonNull
  public final ImageView zfb;

  private AidlogMolthlyRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbAgreeWx, @NonNull CheckBox cbAgreeZfb, @NonNull ImageView imWx,
      @NonNull ConstraintLayout rlAlipay, @NonNull RoundLinearLayout rlPayItem,
      @NonNull RelativeLayout rlWx, @NonNull TextView textView2, @NonNull TextView tvWx,
      @NonNull TextView tvZfb, @NonNull RoundTextView txPrepaidPay, @NonNull ImageView zfb) {
    this.rootView = rootView;
    this.cbAgreeWx = cbAgreeWx;
    this.cbAgreeZfb = cbAgreeZfb;
    this.imWx = imWx;
    this.rlAlipay = rlAlipay;
    this.rlPayItem = rlPayItem;
    this.rlWx = rlWx;
    this.textView2 = textView2;
    this.tvWx = tvWx;
    this.tvZfb = tvZfb;
    this.txPrepaidPay = txPrepaidPay;
    this.zfb = zfb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AidlogMolthlyRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AidlogMolthlyRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false; attachToParent is applied by addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.aidlog_molthly_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AidlogMolthlyRechargeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order matters only for the error. With several views absent, e.g. im_wx and zfb, the search
    // stops at im_wx and names it.
    missingId: {
      id = R.id.cb_agree_wx;
      CheckBox cbAgreeWx = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreeWx == null) {
        break missingId;
      }

      id = R.id.cb_agree_zfb;
      CheckBox cbAgreeZfb = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreeZfb == null) {
        break missingId;
      }

      id = R.id.im_wx;
      ImageView imWx = ViewBindings.findChildViewById(rootView, id);
      if (imWx == null) {
        break missingId;
      }

      id = R.id.rl_alipay;
      ConstraintLayout rlAlipay = ViewBindings.findChildViewById(rootView, id);
      if (rlAlipay == null) {
        break missingId;
      }

      id = R.id.rl_pay_item;
      RoundLinearLayout rlPayItem = ViewBindings.findChildViewById(rootView, id);
      if (rlPayItem == null) {
        break missingId;
      }

      id = R.id.rl_wx;
      RelativeLayout rlWx = ViewBindings.findChildViewById(rootView, id);
      if (rlWx == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      id = R.id.tv_zfb;
      TextView tvZfb = ViewBindings.findChildViewById(rootView, id);
      if (tvZfb == null) {
        break missingId;
      }

      id = R.id.tx_prepaid_pay;
      RoundTextView txPrepaidPay = ViewBindings.findChildViewById(rootView, id);
      if (txPrepaidPay == null) {
        break missingId;
      }

      id = R.id.zfb;
      ImageView zfb = ViewBindings.findChildViewById(rootView, id);
      if (zfb == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; the eleven child views go to the constructor in
      // the same order as the fields.
      return new AidlogMolthlyRechargeBinding((ConstraintLayout) rootView, cbAgreeWx, cbAgreeZfb,
          imWx, rlAlipay, rlPayItem, rlWx, textView2, tvWx, tvZfb, txPrepaidPay, zfb);
    }
    // getResourceName expands the numeric id into its package:type/entry name, so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
