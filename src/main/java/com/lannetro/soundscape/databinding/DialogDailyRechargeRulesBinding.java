/*
 * Gives typed access to the dialog_daily_recharge_rules layout: a ConstraintLayout root holding
 * four views. Both inflate overloads inflate the layout, optionally add it to the parent, and pass
 * it to bind. bind finds ll_rules, tv_close, tv_title and view_divider in that order and builds
 * the binding only when all four exist.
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

/**
 * 日常充值规则弹窗布局，包含标题、规则容器、分割线与关闭按钮。
 */
public final class DialogDailyRechargeRulesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llRules;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDivider;

  private DialogDailyRechargeRulesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llRules, @NonNull TextView tvClose, @NonNull TextView tvTitle,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.llRules = llRules;
    this.tvClose = tvClose;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDailyRechargeRulesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, and no container supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDailyRechargeRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true with a null parent throws a
    // NullPointerException at addView, and the root is attached before bind can fail.
    View root = inflater.inflate(R.layout.dialog_daily_recharge_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDailyRechargeRulesBinding bind(@NonNull View rootView) {
    // 任一控件缺失时跳出代码块，按缺失的 ID 抛出异常。
    int id;
    missingId: {
      // Each lookup overwrites id first, so a break leaves the failing ID in it; if both tv_close
      // and view_divider are absent, tv_close is reported.
      id = R.id.ll_rules;
      LinearLayout llRules = ViewBindings.findChildViewById(rootView, id);
      if (llRules == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // Declared as View, so any view class under view_divider passes; the other three lookups
      // cast to their types at assignment.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new DialogDailyRechargeRulesBinding((ConstraintLayout) rootView, llRules, tvClose,
          tvTitle, viewDivider);
    }
    // The ID is turned into its package:type/entry name; an ID unknown to these resources makes
    // getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
