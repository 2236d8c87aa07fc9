/*
 * Binds the activity_daily_recharge_main layout, rooted at a ConstraintLayout, to fourteen typed
 * view fields. These are linear and constraint layouts, image views, three tab text views, a price
 * text view and a ViewPager2. Callers get an instance from either inflate overload, or from bind
 * on a view that is already inflated. Every path ends in bind, which resolves each id in a fixed
 * order and fails on the first one that is absent. Once built, the object only hands out the
 * references it was given and keeps no other state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lannetro.soundscape.R;

public final class ActivityDailyRechargeMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnRecharge;

  @NonNull
  public final ConstraintLayout ccLl;

  @NonNull
  public final ImageView ivAlipayCheck;

  @NonNull
  public final ImageView ivWechatCheck;

  @NonNull
  public final ConstraintLayout llAlipay;

  @NonNull
  public final LinearLayout llRegher;

  @NonNull
  public final ConstraintLayout llWechat;

  @NonNull
  public final ConstraintLayout llZf;

  @NonNull
  public final TextView tab30;

  @NonNull
  public final TextView tab9;

  @NonNull
  public final TextView tab98;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final ImageView tvSm;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityDailyRechargeMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnRecharge, @NonNull ConstraintLayout ccLl,
      @NonNull ImageView ivAlipayCheck, @NonNull ImageView ivWechatCheck,
      @NonNull ConstraintLayout llAlipay, @NonNull LinearLayout llRegher,
      @NonNull ConstraintLayout llWechat, @NonNull ConstraintLayout llZf, @NonNull TextView tab30,
      @NonNull TextView tab9, @NonNull TextView tab98, @NonNull TextView tvPrice,
      @NonNull ImageView tvSm, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnRecharge = btnRecharge;
    this.ccLl = ccLl;
    this.ivAlipayCheck = ivAlipayCheck;
    this.ivWechatCheck = ivWechatCheck;
    this.llAlipay = llAlipay;
    this.llRegher = llRegher;
    this.llWechat = llWechat;
    this.llZf = llZf;
    this.tab30 = tab30;
    this.tab9 = tab9;
    this.tab98 = tab98;
    this.tvPrice = tvPrice;
    this.tvSm = tvSm;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailyRechargeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyRechargeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params during inflation, but the view is attached separately.
    // A non-null parent is required when attachToParent is true, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.activity_daily_recharge_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailyRechargeMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup stores its id before searching, so when a break leaves the block, id names
    // exactly the view that failed. Checks run in field order. If both tab_9 and tv_price were
    // absent, tab_9 is reported because it is checked first.
    missingId: {
      id = R.id.btn_recharge;
      LinearLayout btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.cc_ll;
      ConstraintLayout ccLl = ViewBindings.findChildViewById(rootView, id);
      if (ccLl == null) {
        break missingId;
      }

      id = R.id.iv_alipay_check;
      ImageView ivAlipayCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivAlipayCheck == null) {
        break missingId;
      }

      id = R.id.iv_wechat_check;
      ImageView ivWechatCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatCheck == null) {
        break missingId;
      }

      id = R.id.ll_alipay;
      ConstraintLayout llAlipay = ViewBindings.findChildViewById(rootView, id);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.ll_regher;
      LinearLayout llRegher = ViewBindings.findChildViewById(rootView, id);
      if (llRegher == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      ConstraintLayout llWechat = ViewBindings.findChildViewById(rootView, id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.ll_zf;
      ConstraintLayout llZf = ViewBindings.findChildViewById(rootView, id);
      if (llZf == null) {
        break missingId;
      }

      id = R.id.tab_30;
      TextView tab30 = ViewBindings.findChildViewById(rootView, id);
      if (tab30 == null) {
        break missingId;
      }

      id = R.id.tab_9;
      TextView tab9 = ViewBindings.findChildViewById(rootView, id);
      if (tab9 == null) {
        break missingId;
      }

      id = R.id.tab_98;
      TextView tab98 = ViewBindings.findChildViewById(rootView, id);
      if (tab98 == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sm;
      ImageView tvSm = ViewBindings.findChildViewById(rootView, id);
      if (tvSm == null) {
        break missingId;
      }

      // This lookup is typed as ViewPager2, while the dress store and friends list layouts use the
      // androidx ViewPager. If the layout declares another widget class under this id, the
      // assignment throws ClassCastException rather than the missing-view error.
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reaching here means all fourteen lookups succeeded. The cast assumes bind was given this
      // layout's ConstraintLayout root; any other root type raises ClassCastException.
      return new ActivityDailyRechargeMainBinding((ConstraintLayout) rootView, btnRecharge, ccLl,
          ivAlipayCheck, ivWechatCheck, llAlipay, llRegher, llWechat, llZf, tab30, tab9, tab98,
          tvPrice, tvSm, viewPager);
    }
    // Only reached through a break. getResourceName turns the numeric id into its
    // package:type/name form, so a missing view_pager is reported by that readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
