/*
 * Binds the chat_input_layout layout to a LinearLayout root and twenty-two required child views
 * held in public final fields. Both inflate overloads route through bind, which resolves each id
 * in turn and stops at the first one missing by throwing NullPointerException with that id's
 * resource name. Only bind calls the private constructor, so any instance a caller holds has every
 * field set. Field order, lookup order and constructor parameter order all match, so adding a view
 * to the layout means changing all three together.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.rounds.RoundLinearLayout;
import com.lannetro.soundscape.rounds.RoundTextView;
import com.lannetro.soundscape.ui.fragment.message.inputview.TIMMentionEditText;

public final class ChatInputLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TIMMentionEditText, so the layout must give chat_message_input that class or a
   * subclass for the lookup to succeed.
   */
  @NonNull
  public final TIMMentionEditText chatMessageInput;

  @NonNull
  public final RoundTextView chatVoiceInput;

  @NonNull
  public final ImageView cyy;

  @NonNull
  public final ImageView faceBtn;

  @NonNull
  public final ImageView faceBtn1;

  @NonNull
  public final ImageView gift;

  @NonNull
  public final RelativeLayout inputFrag;

  @NonNull
  public final ImageView ivBurn;

  @NonNull
  public final ImageView ivCommonWords;

  @NonNull
  public final ImageView ivFree;

  @NonNull
  public final ImageView ivGuardian;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llBurn;

  @NonNull
  public final LinearLayout llGuardian;

  @NonNull
  public final RelativeLayout moreActions;

  @NonNull
  public final RelativeLayout moreGroups;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final ImageView picture1;

  @NonNull
  public final RoundLinearLayout rllInput;

  @NonNull
  public final TextView rtvSend;

  @NonNull
  public final ImageView videoCall;

  @NonNull
  public final ImageView voiceInputSwitch;

  /**
   * Private, so instances only come from bind, after every lookup has returned non-null.
   */
  private ChatInputLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TIMMentionEditText chatMessageInput, @NonNull RoundTextView chatVoiceInput,
      @NonNull ImageView cyy, @NonNull ImageView faceBtn, @NonNull ImageView faceBtn1,
      @NonNull ImageView gift, @NonNull RelativeLayout inputFrag, @NonNull ImageView ivBurn,
      @NonNull ImageView ivCommonWords, @NonNull ImageView ivFree, @NonNull ImageView ivGuardian,
      @NonNull ImageView ivMore, @NonNull LinearLayout llBurn, @NonNull LinearLayout llGuardian,
      @NonNull RelativeLayout moreActions, @NonNull RelativeLayout moreGroups,
      @NonNull ImageView picture, @NonNull ImageView picture1,
      @NonNull RoundLinearLayout rllInput, @NonNull TextView rtvSend, @NonNull ImageView videoCall,
      @NonNull ImageView voiceInputSwitch) {
    this.rootView = rootView;
    this.chatMessageInput = chatMessageInput;
    this.chatVoiceInput = chatVoiceInput;
    this.cyy = cyy;
    this.faceBtn = faceBtn;
    this.faceBtn1 = faceBtn1;
    this.gift = gift;
    this.inputFrag = inputFrag;
    this.ivBurn = ivBurn;
    this.ivCommonWords = ivCommonWords;
    this.ivFree = ivFree;
    this.ivGuardian = ivGuardian;
    this.ivMore = ivMore;
    this.llBurn = llBurn;
    this.llGuardian = llGuardian;
    this.moreActions = moreActions;
    this.moreGroups = moreGroups;
    this.picture = picture;
    this.picture1 = picture1;
    this.rllInput = rllInput;
    this.rtvSend = rtvSend;
    this.videoCall = videoCall;
    this.voiceInputSwitch = voiceInputSwitch;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, so callers can use layout methods
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false. The root comes back detached and without
    // parent-derived layout params, and the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params here; adding the root is done by hand below, and
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.chat_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatInputLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by name.
    int id;
    // Twenty-two lookups share one exit: any break skips the constructor and reaches the throw,
    // with id naming the lookup that failed. Because they run top to bottom, a layout missing
    // several ids reports only the earliest in this order.
    missingId: {
      id = R.id.chat_message_input;
      // The generic return type is cast to the declared type on assignment. A view with this id
      // but an unrelated class throws ClassCastException here instead of reaching the null check.
      TIMMentionEditText chatMessageInput = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageInput == null) {
        break missingId;
      }

      id = R.id.chat_voice_input;
      RoundTextView chatVoiceInput = ViewBindings.findChildViewById(rootView, id);
      if (chatVoiceInput == null) {
        break missingId;
      }

      id = R.id.cyy;
      ImageView cyy = ViewBindings.findChildViewById(rootView, id);
      if (cyy == null) {
        break missingId;
      }

      id = R.id.face_btn;
      ImageView faceBtn = ViewBindings.findChildViewById(rootView, id);
      if (faceBtn == null) {
        break missingId;
      }

      id = R.id.face_btn1;
      ImageView faceBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (faceBtn1 == null) {
        break missingId;
      }

      id = R.id.gift;
      ImageView gift = ViewBindings.findChildViewById(rootView, id);
      if (gift == null) {
        break missingId;
      }

      id = R.id.input_frag;
      RelativeLayout inputFrag = ViewBindings.findChildViewById(rootView, id);
      if (inputFrag == null) {
        break missingId;
      }

      id = R.id.iv_burn;
      ImageView ivBurn = ViewBindings.findChildViewById(rootView, id);
      if (ivBurn == null) {
        break missingId;
      }

      id = R.id.iv_common_words;
      ImageView ivCommonWords = ViewBindings.findChildViewById(rootView, id);
      if (ivCommonWords == null) {
        break missingId;
      }

      id = R.id.iv_free;
      ImageView ivFree = ViewBindings.findChildViewById(rootView, id);
      if (ivFree == null) {
        break missingId;
      }

      id = R.id.iv_guardian;
      ImageView ivGuardian = ViewBindings.findChildViewById(rootView, id);
      if (ivGuardian == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_burn;
      LinearLayout llBurn = ViewBindings.findChildViewById(rootView, id);
      if (llBurn == null) {
        break missingId;
      }

      id = R.id.ll_guardian;
      LinearLayout llGuardian = ViewBindings.findChildViewById(rootView, id);
      if (llGuardian == null) {
        break missingId;
      }

      id = R.id.more_actions;
      RelativeLayout moreActions = ViewBindings.findChildViewById(rootView, id);
      if (moreActions == null) {
        break missingId;
      }

      id = R.id.more_groups;
      RelativeLayout moreGroups = ViewBindings.findChildViewById(rootView, id);
      if (moreGroups == null) {
        break missingId;
      }

      id = R.id.picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.picture1;
      ImageView picture1 = ViewBindings.findChildViewById(rootView, id);
      if (picture1 == null) {
        break missingId;
      }

      id = R.id.rll_input;
      RoundLinearLayout rllInput = ViewBindings.findChildViewById(rootView, id);
      if (rllInput == null) {
        break missingId;
      }

      id = R.id.rtv_send;
      TextView rtvSend = ViewBindings.findChildViewById(rootView, id);
      if (rtvSend == null) {
        break missingId;
      }

      id = R.id.video_call;
      ImageView videoCall = ViewBindings.findChildViewById(rootView, id);
      if (videoCall == null) {
        break missingId;
      }

      // Last required lookup. Passing this check means all twenty-two views exist.
      id = R.id.voice_input_switch;
      ImageView voiceInputSwitch = ViewBindings.findChildViewById(rootView, id);
      if (voiceInputSwitch == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many are ImageView or
      // RelativeLayout, so swapping two of the same type would still compile but bind each field
      // to the other's view.
      return new ChatInputLayoutBinding((LinearLayout) rootView, chatMessageInput, chatVoiceInput,
          cyy, faceBtn, faceBtn1, gift, inputFrag, ivBurn, ivCommonWords, ivFree, ivGuardian,
          ivMore, llBurn, llGuardian, moreActions, moreGroups, picture, picture1, rllInput, rtvSend,
          videoCall, voiceInputSwitch);
    }
    // getResourceName converts the failed numeric id into a readable package:type/name string for
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
