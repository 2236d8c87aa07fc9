/*
 * Connects the fragment_user_recharge layout to typed view references. inflate builds the view
 * tree and passes its root to bind, which finds each required child by ID, binds the nested input
 * section through its own binding class, and only then calls the private constructor. Because of
 * that order, every public field points into the same tree that getRoot returns. A tree missing
 * any of the thirteen looked-up IDs fails with a NullPointerException naming that ID, and no
 * partly filled binding is ever produced.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.widget.SemiboldTextView;
import com.lannetro.soundscape.rounds.RoundTextView;

public final class FragmentUserRechargeBinding implements ViewBinding {
  /**
   * bind casts the tree's root to LinearLayout. A layout whose root is another class fails with
   * ClassCastException instead of being stored here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a nested binding, not a view. Its own bind checked the included section's children, so
   * a view missing there is reported by that class, not by this one.
   */
  @NonNull
  public final UserRechargeInputCommonLayoutBinding inputLayout;

  @NonNull
  public final ImageButton ivFqbarLeftBtn;

  @NonNull
  public final ImageView ivHotPaySelect;

  @NonNull
  public final ImageView ivUserRechargeWayAlipaySelect;

  @NonNull
  public final ImageView ivUserRechargeWayWxSelect;

  @NonNull
  public final RecyclerView rcUserRecharge;

  @NonNull
  public final RelativeLayout rlAlipay;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlWx;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SemiboldTextView tvUserRechargeNumber;

  @NonNull
  public final SemiboldTextView tvUserRechargeTitle;

  @NonNull
  public final RoundTextView txPrepaidPay;

  /**
   * The constructor is private, so instances come only from bind after every argument has been
   * checked non-null. It stores references and does no lookups.
   */
  private FragmentUserRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull UserRechargeInputCommonLayoutBinding inputLayout,
      @NonNull ImageButton ivFqbarLeftBtn, @NonNull ImageView ivHotPaySelect,
      @NonNull ImageView ivUserRechargeWayAlipaySelect,
      @NonNull ImageView ivUserRechargeWayWxSelect, @NonNull RecyclerView rcUserRecharge,
      @NonNull RelativeLayout rlAlipay, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout rlWx, @NonNull NestedScrollView scrollView,
      @NonNull SemiboldTextView tvUserRechargeNumber,
      @NonNull SemiboldTextView tvUserRechargeTitle, @NonNull RoundTextView txPrepaidPay) {
    this.rootView = rootView;
    this.inputLayout = inputLayout;
    this.ivFqbarLeftBtn = ivFqbarLeftBtn;
    this.ivHotPaySelect = ivHotPaySelect;
    this.ivUserRechargeWayAlipaySelect = ivUserRechargeWayAlipaySelect;
    this.ivUserRechargeWayWxSelect = ivUserRechargeWayWxSelect;
    this.rcUserRecharge = rcUserRecharge;
    this.rlAlipay = rlAlipay;
    this.rlTitle = rlTitle;
    this.rlWx = rlWx;
    this.scrollView = scrollView;
    this.tvUserRechargeNumber = tvUserRechargeNumber;
    this.tvUserRechargeTitle = tvUserRechargeTitle;
    this.txPrepaidPay = txPrepaidPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container. Use the
    // three-argument form when the destination ViewGroup is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only supplies layout params, and
    // attaching is done below, so the root returned is the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.fragment_user_recharge, parent, false);
    // parent must be non-null whenever attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserRechargeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // The labeled block gives every failure one exit. A break skips the return and falls through
    // to the message code below, with id still holding the ID that was not found.
    missingId: {
      id = R.id.inputLayout;
      View inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }
      UserRechargeInputCommonLayoutBinding binding_inputLayout = UserRechargeInputCommonLayoutBinding.bind(inputLayout);

      id = R.id.iv_fqbar_left_btn;
      ImageButton ivFqbarLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivFqbarLeftBtn == null) {
        break missingId;
      }

      id = R.id.iv_hot_pay_select;
      ImageView ivHotPaySelect = ViewBindings.findChildViewById(rootView, id);
      if (ivHotPaySelect == null) {
        break missingId;
      }

      id = R.id.iv_user_recharge_way_alipay_select;
      ImageView ivUserRechargeWayAlipaySelect = ViewBindings.findChildViewById(rootView, id);
      if (ivUserRechargeWayAlipaySelect == null) {
        break missingId;
      }

      id = R.id.iv_user_recharge_way_wx_select;
      ImageView ivUserRechargeWayWxSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivUserRechargeWayWxSelect == null) {
        break missingId;
      }

      id = R.id.rc_user_recharge;
      RecyclerView rcUserRecharge = ViewBindings.findChildViewById(rootView, id);
      if (rcUserRecharge == null) {
        break missingId;
      }

      // For example, if rl_alipay is absent, the break here leaves id at R.id.rl_alipay. The
      // message then ends with a name such as <package>:id/rl_alipay, and rl_title and the later
      // IDs are never searched.
      id = R.id.rl_alipay;
      RelativeLayout rlAlipay = ViewBindings.findChildViewById(rootView, id);
      if (rlAlipay == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_wx;
      RelativeLayout rlWx = ViewBindings.findChildViewById(rootView, id);
      if (rlWx == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_user_recharge_number;
      SemiboldTextView tvUserRechargeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRechargeNumber == null) {
        break missingId;
      }

      id = R.id.tv_user_recharge_title;
      SemiboldTextView tvUserRechargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRechargeTitle == null) {
        break missingId;
      }

      id = R.id.tx_prepaid_pay;
      RoundTextView txPrepaidPay = ViewBindings.findChildViewById(rootView, id);
      if (txPrepaidPay == null) {
        break missingId;
      }

      // The root cast runs only after all thirteen lookups succeed. A wrong root type is therefore
      // reported after, not before, any missing child.
      return new FragmentUserRechargeBinding((LinearLayout) rootView, binding_inputLayout,
          ivFqbarLeftBtn, ivHotPaySelect, ivUserRechargeWayAlipaySelect,
          ivUserRechargeWayWxSelect, rcUserRecharge, rlAlipay, rlTitle, rlWx, scrollView,
          tvUserRechargeNumber, tvUserRechargeTitle, txPrepaidPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
