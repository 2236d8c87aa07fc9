/*
 * Wraps the dialog_common_message layout, whose root is a CardView, in typed fields for its seven
 * child views. Both inflate overloads inflate the layout, add it to the parent when asked, and
 * pass it to bind. bind looks up each child and then calls the constructor. The field types follow
 * the view classes used in bind rather than the ID prefixes: tvMessageTitle is a
 * SwipeMenuRecyclerView, tvMessageCancel is a SemiboldTextView, and vMessageLine accepts any View.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.widget.SemiboldTextView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * 通用消息弹窗布局，包含输入框、列表、正文、分割线以及确认和取消按钮。
 */
public final class DialogCommonMessageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final SemiboldTextView tvMessageCancel;

  @NonNull
  public final AppCompatTextView tvMessageConfirm;

  @NonNull
  public final AppCompatTextView tvMessageMessage;

  /**
   * Typed as SwipeMenuRecyclerView despite its tv prefix, so only list-view calls apply to it, not
   * TextView ones.
   */
  @NonNull
  public final SwipeMenuRecyclerView tvMessageTitle;

  /**
   * Declared as plain View, so any view class under v_message_line satisfies the lookup.
   */
  @NonNull
  public final View vMessageLine;

  private DialogCommonMessageBinding(@NonNull CardView rootView, @NonNull EditText etContent,
      @NonNull RelativeLayout rlRoot, @NonNull SemiboldTextView tvMessageCancel,
      @NonNull AppCompatTextView tvMessageConfirm, @NonNull AppCompatTextView tvMessageMessage,
      @NonNull SwipeMenuRecyclerView tvMessageTitle, @NonNull View vMessageLine) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.rlRoot = rlRoot;
    this.tvMessageCancel = tvMessageCancel;
    this.tvMessageConfirm = tvMessageConfirm;
    this.tvMessageMessage = tvMessageMessage;
    this.tvMessageTitle = tvMessageTitle;
    this.vMessageLine = vMessageLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached, and with no parent no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; a null parent combined with attachToParent true
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_common_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonMessageBinding bind(@NonNull View rootView) {
    // 任一控件缺失时跳出代码块，按缺失的 ID 抛出异常。
    int id;
    missingId: {
      // Lookups run in alphabetical ID order and stop at the first null, so if both rl_root and
      // tv_message_title are absent, the exception names rl_root only.
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.rl_root;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.tv_message_cancel;
      SemiboldTextView tvMessageCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageCancel == null) {
        break missingId;
      }

      id = R.id.tv_message_confirm;
      AppCompatTextView tvMessageConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageConfirm == null) {
        break missingId;
      }

      id = R.id.tv_message_message;
      AppCompatTextView tvMessageMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageMessage == null) {
        break missingId;
      }

      id = R.id.tv_message_title;
      // The generic lookup casts at this assignment; a plain TextView under tv_message_title would
      // throw ClassCastException here.
      SwipeMenuRecyclerView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      id = R.id.v_message_line;
      View vMessageLine = ViewBindings.findChildViewById(rootView, id);
      if (vMessageLine == null) {
        break missingId;
      }

      // The root must be a CardView or this cast throws ClassCastException, after all seven
      // children were found.
      return new DialogCommonMessageBinding((CardView) rootView, etContent, rlRoot, tvMessageCancel,
          tvMessageConfirm, tvMessageMessage, tvMessageTitle, vMessageLine);
    }
    // id holds the constant that failed, which is rendered as package:type/entry; an ID unknown to
    // these resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
