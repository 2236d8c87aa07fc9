/*
 * Gives typed access to the views of the activity_user_recharge layout, so callers do not have to
 * look each one up. A caller either inflates the layout with one of the inflate overloads, which
 * pass the new root to bind, or hands an already inflated root straight to bind. bind looks up
 * every required child by id in a fixed order and wraps the inputLayout subtree in its own nested
 * binding. It builds the instance only when every lookup succeeds, and the first missing view
 * aborts with an exception that names its id. All references are final, so a binding always
 * describes the hierarchy it was built from.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.rounds.RoundLinearLayout;
import com.lannetro.soundscape.rounds.RoundTextView;

/**
 * The constructor is private, so bind is the only way to make an instance; each public field holds
 * the view found under the matching id when bind ran.
 */
public final class ActivityUserRechargeBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so the layout's top element must be that
   * class or bind fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAgreeWx;

  @NonNull
  public final CheckBox cbAgreeZfb;

  @NonNull
  public final ImageView imWx;

  /**
   * A nested binding built over the inputLayout child rather than a view; its children are reached
   * through that object's own fields.
   */
  @NonNull
  public final UserRechargeInputCommonLayoutBinding inputLayout;

  @NonNull
  public final ImageButton ivFqbarLeftBtn;

  @NonNull
  public final TextView ivFqbarRightText;

  @NonNull
  public final ImageView ivHotPaySelect;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView rcUserRecharge;

  @NonNull
  public final ConstraintLayout rlAlipay;

  @NonNull
  public final ConstraintLayout rlCenter;

  @NonNull
  public final RoundLinearLayout rlPayItem;

  @NonNull
  public final RelativeLayout rlWx;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvBar;

  @NonNull
  public final TextView tvUserRechargeNumber;

  @NonNull
  public final TextView tvUserRechargeTitle;

  @NonNull
  public final TextView tvWx;

  @NonNull
  public final TextView tvZfb;

  @NonNull
  public final RoundTextView txPrepaidPay;

  @NonNull
  public final ImageView vvUserImageview2;

  @NonNull
  public final TextView vvUserTextview6;

  @NonNull
  public final ImageView zfb;

  /**
   * Only stores views that bind has already resolved and null-checked; it does no lookup or
   * validation of its own.
   */
  private ActivityUserRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbAgreeWx, @NonNull CheckBox cbAgreeZfb, @NonNull ImageView imWx,
      @NonNull UserRechargeInputCommonLayoutBinding inputLayout,
      @NonNull ImageButton ivFqbarLeftBtn, @NonNull TextView ivFqbarRightText,
      @NonNull ImageView ivHotPaySelect, @NonNull LinearLayout llTitle, @NonNull LinearLayout llTop,
      @NonNull RecyclerView rcUserRecharge, @NonNull ConstraintLayout rlAlipay,
      @NonNull ConstraintLayout rlCenter, @NonNull RoundLinearLayout rlPayItem,
      @NonNull RelativeLayout rlWx, @NonNull NestedScrollView scrollView,
      @NonNull TextView textView2, @NonNull TextView tvBar, @NonNull TextView tvUserRechargeNumber,
      @NonNull TextView tvUserRechargeTitle, @NonNull TextView tvWx, @NonNull TextView tvZfb,
      @NonNull RoundTextView txPrepaidPay, @NonNull ImageView vvUserImageview2,
      @NonNull TextView vvUserTextview6, @NonNull ImageView zfb) {
    this.rootView = rootView;
    this.cbAgreeWx = cbAgreeWx;
    this.cbAgreeZfb = cbAgreeZfb;
    this.imWx = imWx;
    this.inputLayout = inputLayout;
    this.ivFqbarLeftBtn = ivFqbarLeftBtn;
    this.ivFqbarRightText = ivFqbarRightText;
    this.ivHotPaySelect = ivHotPaySelect;
    this.llTitle = llTitle;
    this.llTop = llTop;
    this.rcUserRecharge = rcUserRecharge;
    this.rlAlipay = rlAlipay;
    this.rlCenter = rlCenter;
    this.rlPayItem = rlPayItem;
    this.rlWx = rlWx;
    this.scrollView = scrollView;
    this.textView2 = textView2;
    this.tvBar = tvBar;
    this.tvUserRechargeNumber = tvUserRechargeNumber;
    this.tvUserRechargeTitle = tvUserRechargeTitle;
    this.tvWx = tvWx;
    this.tvZfb = tvZfb;
    this.txPrepaidPay = txPrepaidPay;
    this.vvUserImageview2 = vvUserImageview2;
    this.vvUserTextview6 = vvUserTextview6;
    this.zfb = zfb;
  }

  /**
   * Returns the same view that was passed to bind, which is what a caller hands to setContentView
   * or adds to another hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller places the returned root itself.
   */
  @NonNull
  public static ActivityUserRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the call returns the new root itself rather than the parent;
    // attaching is done by hand below, and root stays the value given to bind.
    View root = inflater.inflate(R.layout.activity_user_recharge, parent, false);
    // When attachToParent is true, parent has to be non-null for the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attaching, so the lookups search the same root in both cases.
    return bind(root);
  }

  @NonNull
  public static ActivityUserRechargeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed and can be used in the error message.
    int id;
    // Each step sets id, looks the view up, and leaves this block on null. Falling through to the
    // return means every view was found, so the code after the block runs only on failure.
    missingId: {
      id = R.id.cb_agree_wx;
      // findChildViewById searches inside rootView and yields null when no view has the id. A view
      // of another class under this id fails the implied cast with ClassCastException instead of
      // breaking out.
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

      id = R.id.inputLayout;
      // Fetched as a plain View because it is the root of an included layout; the nested bind
      // below does the typed lookups for its children.
      View inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, ahead of the remaining lookups
      // in this block.
      UserRechargeInputCommonLayoutBinding binding_inputLayout = UserRechargeInputCommonLayoutBinding.bind(inputLayout);

      id = R.id.iv_fqbar_left_btn;
      ImageButton ivFqbarLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivFqbarLeftBtn == null) {
        break missingId;
      }

      id = R.id.iv_fqbar_right_text;
      TextView ivFqbarRightText = ViewBindings.findChildViewById(rootView, id);
      if (ivFqbarRightText == null) {
        break missingId;
      }

      id = R.id.iv_hot_pay_select;
      ImageView ivHotPaySelect = ViewBindings.findChildViewById(rootView, id);
      if (ivHotPaySelect == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rc_user_recharge;
      RecyclerView rcUserRecharge = ViewBindings.findChildViewById(rootView, id);
      if (rcUserRecharge == null) {
        break missingId;
      }

      id = R.id.rl_alipay;
      ConstraintLayout rlAlipay = ViewBindings.findChildViewById(rootView, id);
      if (rlAlipay == null) {
        break missingId;
      }

      id = R.id.rl_center;
      ConstraintLayout rlCenter = ViewBindings.findChildViewById(rootView, id);
      if (rlCenter == null) {
        break missingId;
      }

      id = R.id.rl_pay_item;
      // The view declared under rl_pay_item must be a RoundLinearLayout, not a plain LinearLayout,
      // or the implied cast fails.
      RoundLinearLayout rlPayItem = ViewBindings.findChildViewById(rootView, id);
      if (rlPayItem == null) {
        break missingId;
      }

      id = R.id.rl_wx;
      RelativeLayout rlWx = ViewBindings.findChildViewById(rootView, id);
      if (rlWx == null) {
        break missingId;
      }

      // The order of these checks decides which id is reported when several are absent. If tv_bar
      // and zfb are both missing, tv_bar is named because its lookup comes first.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_bar;
      TextView tvBar = ViewBindings.findChildViewById(rootView, id);
      if (tvBar == null) {
        break missingId;
      }

      id = R.id.tv_user_recharge_number;
      TextView tvUserRechargeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRechargeNumber == null) {
        break missingId;
      }

      id = R.id.tv_user_recharge_title;
      TextView tvUserRechargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRechargeTitle == null) {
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
      // As with rl_pay_item, the layout must declare RoundTextView under this id.
      RoundTextView txPrepaidPay = ViewBindings.findChildViewById(rootView, id);
      if (txPrepaidPay == null) {
        break missingId;
      }

      id = R.id.vv_userImageview2;
      ImageView vvUserImageview2 = ViewBindings.findChildViewById(rootView, id);
      if (vvUserImageview2 == null) {
        break missingId;
      }

      id = R.id.vv_userTextview6;
      TextView vvUserTextview6 = ViewBindings.findChildViewById(rootView, id);
      if (vvUserTextview6 == null) {
        break missingId;
      }

      id = R.id.zfb;
      ImageView zfb = ViewBindings.findChildViewById(rootView, id);
      if (zfb == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The cast assumes rootView is a ConstraintLayout,
      // and every argument here is non-null.
      return new ActivityUserRechargeBinding((ConstraintLayout) rootView, cbAgreeWx, cbAgreeZfb,
          imWx, binding_inputLayout, ivFqbarLeftBtn, ivFqbarRightText, ivHotPaySelect, llTitle,
          llTop, rcUserRecharge, rlAlipay, rlCenter, rlPayItem, rlWx, scrollView, textView2, tvBar,
          tvUserRechargeNumber, tvUserRechargeTitle, tvWx, tvZfb, txPrepaidPay, vvUserImageview2,
          vvUserTextview6, zfb);
    }
    // getResourceName gives the full "package:type/entry" form. For example, a missing tv_wx would
    // read "com.lannetro.soundscape:id/tv_wx".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, because the block stops at the first null; once that
    // view is restored, the next missing one, if any, will surface.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
