/*
 * Binds the views of the live-room heartbeat-scene dialog layout to typed fields. bind looks up
 * ten required children in order and throws, naming the first absent id. The root itself is
 * exposed twice: privately as rootView_ for getRoot and publicly as the field rootView, both set
 * from the same cast view. The inflate overloads only build the layout and defer to bind.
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

public final class DialogLiveRoomHeartbeatSceneBinding implements ViewBinding {
  /**
   * The trailing underscore keeps this private root apart from the public rootView field; after
   * bind, both hold the same object.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final ImageView ivResult;

  /**
   * Not a child lookup: bind fills this with the root view cast to ConstraintLayout, so it is the
   * same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDistinguishedGuest;

  @NonNull
  public final TextView tvHandEnd;

  @NonNull
  public final TextView tvIntroductionToPlay;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSelectBeckoning;

  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewTwo;

  private DialogLiveRoomHeartbeatSceneBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ImageView ivChat, @NonNull ImageView ivHeart, @NonNull ImageView ivResult,
      @NonNull ConstraintLayout rootView, @NonNull TextView tvDistinguishedGuest,
      @NonNull TextView tvHandEnd, @NonNull TextView tvIntroductionToPlay,
      @NonNull TextView tvNext, @NonNull TextView tvSelectBeckoning, @NonNull View viewOne,
      @NonNull View viewTwo) {
    this.rootView_ = rootView_;
    this.ivChat = ivChat;
    this.ivHeart = ivHeart;
    this.ivResult = ivResult;
    this.rootView = rootView;
    this.tvDistinguishedGuest = tvDistinguishedGuest;
    this.tvHandEnd = tvHandEnd;
    this.tvIntroductionToPlay = tvIntroductionToPlay;
    this.tvNext = tvNext;
    this.tvSelectBeckoning = tvSelectBeckoning;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogLiveRoomHeartbeatSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveRoomHeartbeatSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attach stays false, so the returned view is the root
    // rather than parent.
    View root = inflater.inflate(R.layout.dialog_live_room_heartbeat_scene, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveRoomHeartbeatSceneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_chat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_heart;
      ImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      // The root is taken by cast with no id lookup, so it can never cause a break. A root of
      // another class instead throws ClassCastException here, before the text views are searched.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tv_distinguished_guest;
      TextView tvDistinguishedGuest = ViewBindings.findChildViewById(rootView, id);
      if (tvDistinguishedGuest == null) {
        break missingId;
      }

      id = R.id.tv_hand_end;
      TextView tvHandEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvHandEnd == null) {
        break missingId;
      }

      id = R.id.tv_introduction_to_play;
      TextView tvIntroductionToPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroductionToPlay == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_select_beckoning;
      TextView tvSelectBeckoning = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectBeckoning == null) {
        break missingId;
      }

      // viewOne and viewTwo are held as plain View, so a view of any class with these ids
      // satisfies the lookup.
      id = R.id.view_one;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.view_two;
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      // The root appears twice in the argument list: first as rootView_ for getRoot, then through
      // the local cast as the public rootView.
      return new DialogLiveRoomHeartbeatSceneBinding((ConstraintLayout) rootView, ivChat, ivHeart,
          ivResult, rootView_, tvDistinguishedGuest, tvHandEnd, tvIntroductionToPlay, tvNext,
          tvSelectBeckoning, viewOne, viewTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
