/*
 * Binds the item_user_recharge1 layout, whose root is a LinearLayout holding nine required views.
 * Compared with ItemUserRechargeBinding in this package, it has an extra ivPaySelect ImageView, no
 * rlPayItem1, and tvGoldNum as a SemiboldTextView. bind looks up each id in turn and leaves the
 * labeled block at the first one not found. It then turns that id into its resource name and
 * throws a NullPointerException. When every view is present, it casts the root and builds a holder
 * whose fields never change.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.widget.SemiboldTextView;

public final class ItemUserRecharge1Binding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; it is kept private because the layout exposes no public
   * field for the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flQuota;

  @NonNull
  public final ImageView ivHotPay;

  @NonNull
  public final ImageView ivPaySelect;

  @NonNull
  public final LinearLayout llGiveGoldNum;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final LinearLayout rlPayItem;

  @NonNull
  public final TextView tvGiveGoldNum;

  @NonNull
  public final SemiboldTextView tvGoldNum;

  @NonNull
  public final TextView tvMoney;

  /**
   * Private, so instances come only from bind, which passes only views it has found.
   */
  private ItemUserRecharge1Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout flQuota,
      @NonNull ImageView ivHotPay, @NonNull ImageView ivPaySelect,
      @NonNull LinearLayout llGiveGoldNum, @NonNull LinearLayout llOther,
      @NonNull LinearLayout rlPayItem, @NonNull TextView tvGiveGoldNum,
      @NonNull SemiboldTextView tvGoldNum, @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.flQuota = flQuota;
    this.ivHotPay = ivHotPay;
    this.ivPaySelect = ivPaySelect;
    this.llGiveGoldNum = llGiveGoldNum;
    this.llOther = llOther;
    this.rlPayItem = rlPayItem;
    this.tvGiveGoldNum = tvGiveGoldNum;
    this.tvGoldNum = tvGoldNum;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserRecharge1Binding inflate(@NonNull LayoutInflater inflater) {
    // A parentless inflate gives the root no container LayoutParams; it is for callers that attach
    // the view themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserRecharge1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false so that the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.item_user_recharge1, parent, false);
    if (attachToParent) {
      // addView runs after inflation, so the view keeps the LayoutParams built from parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserRecharge1Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception naming its id.
    int id;
    // Before each search, id is set to the next view's id, so a break leaves it naming the view
    // that was not found; e.g. if ll_other is absent, the three earlier lookups succeed and the
    // message names ll_other.
    missingId: {
      id = R.id.fl_quota;
      FrameLayout flQuota = ViewBindings.findChildViewById(rootView, id);
      if (flQuota == null) {
        break missingId;
      }

      id = R.id.iv_hot_pay;
      ImageView ivHotPay = ViewBindings.findChildViewById(rootView, id);
      if (ivHotPay == null) {
        break missingId;
      }

      id = R.id.iv_pay_select;
      ImageView ivPaySelect = ViewBindings.findChildViewById(rootView, id);
      if (ivPaySelect == null) {
        break missingId;
      }

      id = R.id.ll_give_gold_num;
      LinearLayout llGiveGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (llGiveGoldNum == null) {
        break missingId;
      }

      id = R.id.ll_other;
      LinearLayout llOther = ViewBindings.findChildViewById(rootView, id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.rl_pay_item;
      LinearLayout rlPayItem = ViewBindings.findChildViewById(rootView, id);
      if (rlPayItem == null) {
        break missingId;
      }

      id = R.id.tv_give_gold_num;
      TextView tvGiveGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveGoldNum == null) {
        break missingId;
      }

      id = R.id.tv_gold_num;
      // The generic lookup casts to the declared type, so a view under this id of another class
      // throws ClassCastException rather than the missing-view error.
      SemiboldTextView tvGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldNum == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      // The root cast happens only after all nine lookups succeed; a root that is not a
      // LinearLayout throws ClassCastException here.
      return new ItemUserRecharge1Binding((LinearLayout) rootView, flQuota, ivHotPay, ivPaySelect,
          llGiveGoldNum, llOther, rlPayItem, tvGiveGoldNum, tvGoldNum, tvMoney);
    }
    // Turns the numeric id into its full resource name so the message identifies the missing view
    // by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
