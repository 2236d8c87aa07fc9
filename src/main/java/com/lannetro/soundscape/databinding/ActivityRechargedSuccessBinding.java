/*
 * Binds the recharge-success layout, whose root is a ScrollView, to typed references for its
 * images, text views and two RelativeLayout sections. inflate creates the tree from
 * R.layout.activity_recharged_success and defers to bind. bind finds each child by id in a fixed
 * order and either builds the binding or throws with the first missing id. Callers then read the
 * views from the final public fields.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

/**
 * Can only be created by bind, because the constructor is private, so each field refers to a view
 * that was found under the same root.
 */
public final class ActivityRechargedSuccessBinding implements ViewBinding {
  /**
   * Unlike the child fields, this one is private and reached only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final ImageView ivRechargeBannerSuccess;

  @NonNull
  public final ImageView ivRechargeClose;

  /**
   * Declared as TextView, and bind looks it up with that type.
   */
  @NonNull
  public final TextView ivRechargeSuccess;

  @NonNull
  public final RelativeLayout rlLottery;

  @NonNull
  public final RelativeLayout rlRechargeGiveGold;

  @NonNull
  public final TextView tvLotteryNumber;

  @NonNull
  public final TextView txRechargeCombined;

  @NonNull
  public final TextView txRechargeGiveGold;

  @NonNull
  public final TextView txRechargeGold;

  @NonNull
  public final TextView txRechargeTotalAmount;

  private ActivityRechargedSuccessBinding(@NonNull ScrollView rootView,
      @NonNull ImageView imgGift, @NonNull ImageView ivRechargeBannerSuccess,
      @NonNull ImageView ivRechargeClose, @NonNull TextView ivRechargeSuccess,
      @NonNull RelativeLayout rlLottery, @NonNull RelativeLayout rlRechargeGiveGold,
      @NonNull TextView tvLotteryNumber, @NonNull TextView txRechargeCombined,
      @NonNull TextView txRechargeGiveGold, @NonNull TextView txRechargeGold,
      @NonNull TextView txRechargeTotalAmount) {
    this.rootView = rootView;
    this.imgGift = imgGift;
    this.ivRechargeBannerSuccess = ivRechargeBannerSuccess;
    this.ivRechargeClose = ivRechargeClose;
    this.ivRechargeSuccess = ivRechargeSuccess;
    this.rlLottery = rlLottery;
    this.rlRechargeGiveGold = rlRechargeGiveGold;
    this.tvLotteryNumber = tvLotteryNumber;
    this.txRechargeCombined = txRechargeCombined;
    this.txRechargeGiveGold = txRechargeGiveGold;
    this.txRechargeGold = txRechargeGold;
    this.txRechargeTotalAmount = txRechargeTotalAmount;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargedSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into LayoutParams, and the view
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargedSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's root, not the parent.
    // Attaching is done separately below and requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_recharged_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // addView has already run when bind executes, so a missing child throws after the view is
    // already in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRechargedSuccessBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Any failed lookup breaks out of this block to the error path, with id set to the view that
    // was not found. The block is exited normally only by the return.
    missingId: {
      id = R.id.img_gift;
      // Returns null when no descendant has the id. A view of a different class would fail the
      // cast on assignment.
      ImageView imgGift = ViewBindings.findChildViewById(rootView, id);
      if (imgGift == null) {
        break missingId;
      }

      id = R.id.iv_recharge_banner_success;
      ImageView ivRechargeBannerSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivRechargeBannerSuccess == null) {
        break missingId;
      }

      id = R.id.iv_recharge_close;
      ImageView ivRechargeClose = ViewBindings.findChildViewById(rootView, id);
      if (ivRechargeClose == null) {
        break missingId;
      }

      id = R.id.iv_recharge_success;
      TextView ivRechargeSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivRechargeSuccess == null) {
        break missingId;
      }

      id = R.id.rl_lottery;
      RelativeLayout rlLottery = ViewBindings.findChildViewById(rootView, id);
      if (rlLottery == null) {
        break missingId;
      }

      id = R.id.rl_recharge_give_gold;
      RelativeLayout rlRechargeGiveGold = ViewBindings.findChildViewById(rootView, id);
      if (rlRechargeGiveGold == null) {
        break missingId;
      }

      id = R.id.tv_lottery_number;
      TextView tvLotteryNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLotteryNumber == null) {
        break missingId;
      }

      id = R.id.tx_recharge_combined;
      TextView txRechargeCombined = ViewBindings.findChildViewById(rootView, id);
      if (txRechargeCombined == null) {
        break missingId;
      }

      id = R.id.tx_recharge_give_gold;
      TextView txRechargeGiveGold = ViewBindings.findChildViewById(rootView, id);
      if (txRechargeGiveGold == null) {
        break missingId;
      }

      id = R.id.tx_recharge_gold;
      TextView txRechargeGold = ViewBindings.findChildViewById(rootView, id);
      if (txRechargeGold == null) {
        break missingId;
      }

      id = R.id.tx_recharge_total_amount;
      TextView txRechargeTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (txRechargeTotalAmount == null) {
        break missingId;
      }

      // The root is cast without a check, so an inflated root that is not a ScrollView raises
      // ClassCastException here instead of the missing-view error.
      return new ActivityRechargedSuccessBinding((ScrollView) rootView, imgGift,
          ivRechargeBannerSuccess, ivRechargeClose, ivRechargeSuccess, rlLottery,
          rlRechargeGiveGold, tvLotteryNumber, txRechargeCombined, txRechargeGiveGold,
          txRechargeGold, txRechargeTotalAmount);
    }
    // Only the first missing id in lookup order is reported; getResourceName converts it to its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
