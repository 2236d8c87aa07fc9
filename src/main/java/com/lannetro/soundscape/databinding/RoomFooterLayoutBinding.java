/*
 * Gives typed references to the children of the room_footer_layout view tree, so callers reach
 * them without repeated view searches. inflate builds the tree from R.layout.room_footer_layout
 * and passes its root to bind. bind looks up every required child beneath that root and builds the
 * holder only when all are found. Lookups run in a fixed order and stop at the first id with no
 * view, which is then reported by resource name in a NullPointerException. The root must be a
 * ConstraintLayout, since bind casts it once the lookups succeed.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.rounds.RoundTextView;

public final class RoomFooterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCliGift;

  @NonNull
  public final ImageView ivGame;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivGiftBoxFirstPay;

  @NonNull
  public final ImageView ivMicStatus;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ImageView ivPrivateSpeak;

  @NonNull
  public final ImageView ivUtil;

  @NonNull
  public final RoundTextView tvApplyAmount;

  /**
   * Typed only as View, so text methods need a cast even though the name starts with tv.
   */
  @NonNull
  public final View tvPoint;

  @NonNull
  public final TextView tvSpeak;

  @NonNull
  public final View vRoomFooterLayoutInput;

  /**
   * Private: instances come only from bind, which checks every argument for null first.
   */
  private RoomFooterLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgCliGift,
      @NonNull ImageView ivGame, @NonNull ImageView ivGift, @NonNull ImageView ivGiftBoxFirstPay,
      @NonNull ImageView ivMicStatus, @NonNull ImageView ivMute, @NonNull ImageView ivPrivateSpeak,
      @NonNull ImageView ivUtil, @NonNull RoundTextView tvApplyAmount, @NonNull View tvPoint,
      @NonNull TextView tvSpeak, @NonNull View vRoomFooterLayoutInput) {
    this.rootView = rootView;
    this.imgCliGift = imgCliGift;
    this.ivGame = ivGame;
    this.ivGift = ivGift;
    this.ivGiftBoxFirstPay = ivGiftBoxFirstPay;
    this.ivMicStatus = ivMicStatus;
    this.ivMute = ivMute;
    this.ivPrivateSpeak = ivPrivateSpeak;
    this.ivUtil = ivUtil;
    this.tvApplyAmount = tvApplyAmount;
    this.tvPoint = tvPoint;
    this.tvSpeak = tvSpeak;
    this.vRoomFooterLayoutInput = vRoomFooterLayoutInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no container the inflated root gets no LayoutParams from a parent, and it is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become LayoutParams; attachment is
    // done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.room_footer_layout, parent, false);
    if (attachToParent) {
      // The root is added after any children the parent already holds.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomFooterLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // A break from this block skips the return and falls through to the error path, with id still
    // holding the lookup that failed.
    missingId: {
      id = R.id.img_cli_gift;
      // findChildViewById searches beneath rootView, never rootView itself, and this assignment
      // casts the result, so a view with this id but another class throws ClassCastException.
      ImageView imgCliGift = ViewBindings.findChildViewById(rootView, id);
      if (imgCliGift == null) {
        break missingId;
      }

      id = R.id.iv_game;
      ImageView ivGame = ViewBindings.findChildViewById(rootView, id);
      if (ivGame == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_gift_box_first_pay;
      ImageView ivGiftBoxFirstPay = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftBoxFirstPay == null) {
        break missingId;
      }

      id = R.id.ivMicStatus;
      ImageView ivMicStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivMicStatus == null) {
        break missingId;
      }

      id = R.id.iv_mute;
      ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.iv_private_speak;
      ImageView ivPrivateSpeak = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivateSpeak == null) {
        break missingId;
      }

      id = R.id.iv_util;
      ImageView ivUtil = ViewBindings.findChildViewById(rootView, id);
      if (ivUtil == null) {
        break missingId;
      }

      id = R.id.tvApplyAmount;
      RoundTextView tvApplyAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyAmount == null) {
        break missingId;
      }

      id = R.id.tv_point;
      View tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_speak;
      TextView tvSpeak = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeak == null) {
        break missingId;
      }

      id = R.id.v_room_footer_layout_input;
      View vRoomFooterLayoutInput = ViewBindings.findChildViewById(rootView, id);
      if (vRoomFooterLayoutInput == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; a root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new RoomFooterLayoutBinding((ConstraintLayout) rootView, imgCliGift, ivGame, ivGift,
          ivGiftBoxFirstPay, ivMicStatus, ivMute, ivPrivateSpeak, ivUtil, tvApplyAmount, tvPoint,
          tvSpeak, vRoomFooterLayoutInput);
    }
    // A missing iv_game, for example, gives a message ending in :id/iv_game; an id the resources
    // do not know makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
