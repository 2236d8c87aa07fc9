/*
 * Binds the dialog_close_yongboy_setting layout to three typed fields plus its LinearLayout root.
 * Both inflate overloads inflate that layout and hand the result to bind, which finds each child
 * by ID in the order et_code, tv_ok, tv_title. bind fails on the first one that is absent. The
 * code field is a ComoCustomerCodeYongBoyCloseDiaView, so the view under et_code must be that
 * class or a subclass of it.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.dialog.ComoCustomerCodeYongBoyCloseDiaView;

/**
 * 对应 {@code dialog_close_yongboy_setting.xml} 的弹窗布局，包含标题、验证码输入框和确认按钮。
 */
public final class DialogCloseYongboySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComoCustomerCodeYongBoyCloseDiaView etCode;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  private DialogCloseYongboySettingBinding(@NonNull LinearLayout rootView,
      @NonNull ComoCustomerCodeYongBoyCloseDiaView etCode, @NonNull TextView tvOk,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCloseYongboySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCloseYongboySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately by addView, so this method returns the layout root, not the
    // parent; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_close_yongboy_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCloseYongboySettingBinding bind(@NonNull View rootView) {
    // 任一控件缺失时跳出代码块，按缺失的 ID 抛出异常。
    int id;
    missingId: {
      id = R.id.et_code;
      // The generic lookup casts at this assignment, so a view of another class under et_code
      // throws ClassCastException instead of the missing-view exception.
      ComoCustomerCodeYongBoyCloseDiaView etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; a root that is not a LinearLayout
      // fails the cast here.
      return new DialogCloseYongboySettingBinding((LinearLayout) rootView, etCode, tvOk, tvTitle);
    }
    // id still holds the constant whose lookup returned null, so the message names tv_ok, for
    // example, when both tv_ok and tv_title are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
