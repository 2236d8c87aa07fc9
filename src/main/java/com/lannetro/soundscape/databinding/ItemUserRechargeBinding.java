/*
 * Binds the item_user_recharge layout: a LinearLayout root and nine required descendants, two of
 * them LinearLayouts named rlPayItem and rlPayItem1. Unlike ItemUserRecharge1Binding in this
 * package, it has no ivPaySelect, and tvGoldNum is a plain TextView. bind searches for the ids one
 * after another, breaks out at the first one absent, and throws a NullPointerException naming it.
 * Otherwise it casts the root and returns a holder with every field final.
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

public final class ItemUserRechargeBinding implements ViewBinding {
  /**
   * Root view behind getRoot; no public field exposes it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flQuota;

  @NonNull
  public final ImageView ivHotPay;

  @NonNull
  public final LinearLayout llGiveGoldNum;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final LinearLayout rlPayItem;

  @NonNull
  public final LinearLayout rlPayItem1;

  @NonNull
  public final TextView tvGiveGoldNum;

  @NonNull
  public final TextView tvGoldNum;

  @NonNull
  public final TextView tvMoney;

  /**
   * Private: bind is the only way to create an instance, and it passes only views it has found.
   */
  private ItemUserRechargeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flQuota,
      @NonNull ImageView ivHotPay, @NonNull LinearLayout llGiveGoldNum,
      @NonNull LinearLayout llOther, @NonNull LinearLayout rlPayItem,
      @NonNull LinearLayout rlPayItem1, @NonNull TextView tvGiveGoldNum,
      @NonNull TextView tvGoldNum, @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.flQuota = flQuota;
    this.ivHotPay = ivHotPay;
    this.llGiveGoldNum = llGiveGoldNum;
    this.llOther = llOther;
    this.rlPayItem = rlPayItem;
    this.rlPayItem1 = rlPayItem1;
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
  public static ItemUserRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached and without container LayoutParams; callers add it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the return value is always the layout's own root, which
    // bind then searches.
    View root = inflater.inflate(R.layout.item_user_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserRechargeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception naming its id.
    int id;
    // id always holds the id being searched, so a break leaves the missing view's id for the
    // message below; e.g. if only tv_money is absent, eight lookups succeed and tv_money is
    // reported.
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

      id = R.id.rl_pay_item1;
      // rl_pay_item1 is searched separately from rl_pay_item; both must be present even though
      // both are LinearLayouts.
      LinearLayout rlPayItem1 = ViewBindings.findChildViewById(rootView, id);
      if (rlPayItem1 == null) {
        break missingId;
      }

      id = R.id.tv_give_gold_num;
      TextView tvGiveGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveGoldNum == null) {
        break missingId;
      }

      id = R.id.tv_gold_num;
      TextView tvGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldNum == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found, so a wrongly typed root
      // throws ClassCastException here, not the missing-view exception.
      return new ItemUserRechargeBinding((LinearLayout) rootView, flQuota, ivHotPay, llGiveGoldNum,
          llOther, rlPayItem, rlPayItem1, tvGiveGoldNum, tvGoldNum, tvMoney);
    }
    // Reached only by a break, with id set to the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
