/*
 * Gives typed access to the views of the dialog_chat_room_input layout, whose root is a
 * LinearLayout. Both inflate overloads inflate that layout and then call bind, and bind can also
 * be called on a view tree the caller already holds. bind looks up eight child views by ID in
 * alphabetical order of their names and passes them, with the root, to the private constructor.
 * Every public field is therefore non-null once an instance exists. Nothing is cached, so each
 * call returns a new binding over the given views.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

/**
 * 聊天室发言与礼物面板布局，承载输入框、喇叭按钮和礼物 Fragment。
 */
public final class DialogChatRoomInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clEt;

  @NonNull
  public final EditText etCommonInput;

  @NonNull
  public final ImageView faceBtn;

  @NonNull
  public final FrameLayout flGiftFragment;

  @NonNull
  public final ImageView ivHorn;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llSendCommon;

  @NonNull
  public final TextView tvSendCommon;

  private DialogChatRoomInputBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clEt,
      @NonNull EditText etCommonInput, @NonNull ImageView faceBtn,
      @NonNull FrameLayout flGiftFragment, @NonNull ImageView ivHorn,
      @NonNull LinearLayout llLeft, @NonNull LinearLayout llSendCommon,
      @NonNull TextView tvSendCommon) {
    this.rootView = rootView;
    this.clEt = clEt;
    this.etCommonInput = etCommonInput;
    this.faceBtn = faceBtn;
    this.flGiftFragment = flGiftFragment;
    this.ivHorn = ivHorn;
    this.llLeft = llLeft;
    this.llSendCommon = llSendCommon;
    this.tvSendCommon = tvSendCommon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatRoomInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the
    // returned root is detached and carries no params from its XML layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatRoomInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; attaching
    // happens in the next step, so attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_chat_room_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatRoomInputBinding bind(@NonNull View rootView) {
    // 任一控件缺失时跳出代码块，按缺失的 ID 抛出异常。
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the ID that was not
      // found; checks stop at the first miss, so if both face_btn and iv_horn are absent only
      // face_btn is reported.
      id = R.id.cl_et;
      // findChildViewById returns a generic type, so the cast happens at this assignment; a view
      // of another class under this ID throws ClassCastException rather than reaching the null
      // check.
      LinearLayout clEt = ViewBindings.findChildViewById(rootView, id);
      if (clEt == null) {
        break missingId;
      }

      id = R.id.et_common_input;
      EditText etCommonInput = ViewBindings.findChildViewById(rootView, id);
      if (etCommonInput == null) {
        break missingId;
      }

      id = R.id.face_btn;
      ImageView faceBtn = ViewBindings.findChildViewById(rootView, id);
      if (faceBtn == null) {
        break missingId;
      }

      id = R.id.fl_gift_fragment;
      FrameLayout flGiftFragment = ViewBindings.findChildViewById(rootView, id);
      if (flGiftFragment == null) {
        break missingId;
      }

      id = R.id.iv_horn;
      ImageView ivHorn = ViewBindings.findChildViewById(rootView, id);
      if (ivHorn == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_send_common;
      LinearLayout llSendCommon = ViewBindings.findChildViewById(rootView, id);
      if (llSendCommon == null) {
        break missingId;
      }

      id = R.id.tv_send_common;
      TextView tvSendCommon = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCommon == null) {
        break missingId;
      }

      // The root is cast rather than looked up; if it is not a LinearLayout, a ClassCastException
      // is thrown here, and only after all eight children were found.
      return new DialogChatRoomInputBinding((LinearLayout) rootView, clEt, etCommonInput, faceBtn,
          flGiftFragment, ivHorn, llLeft, llSendCommon, tvSendCommon);
    }
    // getResourceName turns the int ID into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
