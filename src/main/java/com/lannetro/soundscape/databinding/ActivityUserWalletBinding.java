/*
 * Wraps the view tree of the activity_user_wallet layout, whose root is a LinearLayout, and gives
 * typed, non-null access to 16 of its child views. The inflate overloads inflate the layout and
 * pass the root to bind. bind looks each child up by ID in a fixed order and either builds the
 * binding through the private constructor or throws a NullPointerException naming the first ID not
 * found.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.view.RoundRelativeLayout;

public final class ActivityUserWalletBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ivFqbarLeftBtn;

  @NonNull
  public final TextView ivFqbarRightText;

  /**
   * A RoundRelativeLayout, so the layout must declare this ID with that class or bind throws
   * ClassCastException.
   */
  @NonNull
  public final RoundRelativeLayout llTop;

  @NonNull
  public final RelativeLayout rlGold;

  @NonNull
  public final RelativeLayout rlIntegral;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView rtvExchange;

  @NonNull
  public final TextView rtvRechange;

  /**
   * Only the reference is stored; this binding sets no adapter or layout manager, so the caller
   * has to configure the list.
   */
  @NonNull
  public final RecyclerView rvMealSet;

  @NonNull
  public final TextView tvBar;

  @NonNull
  public final TextView tvFqbarTitle;

  @NonNull
  public final TextView tvGoldNum;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvJb;

  @NonNull
  public final TextView tvJf;

  @NonNull
  public final TextView tvWithdraw;

  /**
   * Reachable only from bind. Arguments are positional and many share a type, so the order here
   * must match the call in bind.
   */
  private ActivityUserWalletBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ivFqbarLeftBtn, @NonNull TextView ivFqbarRightText,
      @NonNull RoundRelativeLayout llTop, @NonNull RelativeLayout rlGold,
      @NonNull RelativeLayout rlIntegral, @NonNull RelativeLayout rlTitle,
      @NonNull TextView rtvExchange, @NonNull TextView rtvRechange, @NonNull RecyclerView rvMealSet,
      @NonNull TextView tvBar, @NonNull TextView tvFqbarTitle, @NonNull TextView tvGoldNum,
      @NonNull TextView tvIntegral, @NonNull TextView tvJb, @NonNull TextView tvJf,
      @NonNull TextView tvWithdraw) {
    this.rootView = rootView;
    this.ivFqbarLeftBtn = ivFqbarLeftBtn;
    this.ivFqbarRightText = ivFqbarRightText;
    this.llTop = llTop;
    this.rlGold = rlGold;
    this.rlIntegral = rlIntegral;
    this.rlTitle = rlTitle;
    this.rtvExchange = rtvExchange;
    this.rtvRechange = rtvRechange;
    this.rvMealSet = rvMealSet;
    this.tvBar = tvBar;
    this.tvFqbarTitle = tvFqbarTitle;
    this.tvGoldNum = tvGoldNum;
    this.tvIntegral = tvIntegral;
    this.tvJb = tvJb;
    this.tvJf = tvJf;
    this.tvWithdraw = tvWithdraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; it is never attached here, so bind gets
    // the layout's own root.
    View root = inflater.inflate(R.layout.activity_user_wallet, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserWalletBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the code after the block can report the one that failed.
    int id;
    // A failed lookup breaks out of this block, skipping the return, and falls through to the
    // exception.
    missingId: {
      id = R.id.iv_fqbar_left_btn;
      // Returns null if the ID is absent below rootView or rootView is not a ViewGroup; a view of
      // another class under this ID throws ClassCastException instead.
      ImageButton ivFqbarLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivFqbarLeftBtn == null) {
        break missingId;
      }

      id = R.id.iv_fqbar_right_text;
      TextView ivFqbarRightText = ViewBindings.findChildViewById(rootView, id);
      if (ivFqbarRightText == null) {
        break missingId;
      }

      id = R.id.ll_top;
      RoundRelativeLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rl_gold;
      RelativeLayout rlGold = ViewBindings.findChildViewById(rootView, id);
      if (rlGold == null) {
        break missingId;
      }

      id = R.id.rl_integral;
      RelativeLayout rlIntegral = ViewBindings.findChildViewById(rootView, id);
      if (rlIntegral == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rtv_exchange;
      TextView rtvExchange = ViewBindings.findChildViewById(rootView, id);
      if (rtvExchange == null) {
        break missingId;
      }

      id = R.id.rtv_rechange;
      TextView rtvRechange = ViewBindings.findChildViewById(rootView, id);
      if (rtvRechange == null) {
        break missingId;
      }

      id = R.id.rv_meal_set;
      RecyclerView rvMealSet = ViewBindings.findChildViewById(rootView, id);
      if (rvMealSet == null) {
        break missingId;
      }

      id = R.id.tv_bar;
      TextView tvBar = ViewBindings.findChildViewById(rootView, id);
      if (tvBar == null) {
        break missingId;
      }

      id = R.id.tv_fqbar_title;
      TextView tvFqbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFqbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_gold_num;
      TextView tvGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldNum == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_jb;
      TextView tvJb = ViewBindings.findChildViewById(rootView, id);
      if (tvJb == null) {
        break missingId;
      }

      id = R.id.tv_jf;
      TextView tvJf = ViewBindings.findChildViewById(rootView, id);
      if (tvJf == null) {
        break missingId;
      }

      id = R.id.tv_withdraw;
      TextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      // Runs only when all 16 lookups succeeded; throws ClassCastException if the layout root is
      // not a LinearLayout.
      return new ActivityUserWalletBinding((LinearLayout) rootView, ivFqbarLeftBtn, ivFqbarRightText,
          llTop, rlGold, rlIntegral, rlTitle, rtvExchange, rtvRechange, rvMealSet, tvBar,
          tvFqbarTitle, tvGoldNum, tvIntegral, tvJb, tvJf, tvWithdraw);
    }
    // Produces a name such as "com.lannetro.soundscape:id/rv_meal_set" for the message. An ID without
    // a resource name makes this line throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    // bind either returns a complete binding or throws; it never returns a binding with a missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
