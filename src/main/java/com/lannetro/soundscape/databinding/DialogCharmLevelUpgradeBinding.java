/*
 * Binds the views of the dialog_charm_level_upgrade layout, whose root is a FrameLayout, to five
 * typed fields. Both inflate overloads end in bind, which looks up btn_close, iv_avatar,
 * iv_background, tv_nickname and tv_text in that order. It builds the binding only when all five
 * are present.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

/**
 * 魅力等级升级弹框布局绑定。
 */
public final class DialogCharmLevelUpgradeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvText;

  private DialogCharmLevelUpgradeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnClose, @NonNull ImageView ivAvatar, @NonNull ImageView ivBackground,
      @NonNull TextView tvNickname, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivAvatar = ivAvatar;
    this.ivBackground = ivBackground;
    this.tvNickname = tvNickname;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCharmLevelUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCharmLevelUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root, which bind casts to FrameLayout. Attachment,
    // if requested, is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_charm_level_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCharmLevelUpgradeBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a miss exits the block carrying the missing view's id. For
    // example, a layout lacking tv_nickname throws with that name after the first three lookups
    // have succeeded.
    missingId: {
      id = R.id.btn_close;
      // Declared as ImageButton, so an element of another view class under btn_close fails the
      // assignment with ClassCastException.
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new DialogCharmLevelUpgradeBinding((FrameLayout) rootView, btnClose, ivAvatar,
          ivBackground, tvNickname, tvText);
    }
    // The error path turns the id into its resource name and throws, so a partly built binding is
    // never returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
