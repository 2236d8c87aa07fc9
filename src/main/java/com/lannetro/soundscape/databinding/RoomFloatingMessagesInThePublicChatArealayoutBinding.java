/*
 * Binds the room_floating_messages_in_the_public_chat_arealayout layout to fifteen typed views:
 * two ConstraintLayout groups, two ImageViews, four circular head images, six TextViews and its
 * RelativeLayout root, which is also exposed as rlEnterAnim. Both inflate overloads end in bind.
 * bind resolves the fourteen child ids in field order and builds the instance only once every
 * lookup succeeds, so all fields of a returned binding are non-null.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RoomFloatingMessagesInThePublicChatArealayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout ccLive;

  @NonNull
  public final ConstraintLayout ccWy;

  @NonNull
  public final ImageView flItemBg;

  @NonNull
  public final ImageView flLiveBg;

  @NonNull
  public final CircleImageView imageLeftHead;

  @NonNull
  public final CircleImageView imageLiveLeftHead;

  @NonNull
  public final CircleImageView imageLiveRightHead;

  @NonNull
  public final CircleImageView imageRightHead;

  @NonNull
  public final RelativeLayout rlEnterAnim;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvLiveLeft;

  @NonNull
  public final TextView tvLiveRight;

  @NonNull
  public final TextView tvLiveText;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvText;

  private RoomFloatingMessagesInThePublicChatArealayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout ccLive, @NonNull ConstraintLayout ccWy, @NonNull ImageView flItemBg,
      @NonNull ImageView flLiveBg, @NonNull CircleImageView imageLeftHead,
      @NonNull CircleImageView imageLiveLeftHead, @NonNull CircleImageView imageLiveRightHead,
      @NonNull CircleImageView imageRightHead, @NonNull RelativeLayout rlEnterAnim,
      @NonNull TextView tvLeft, @NonNull TextView tvLiveLeft, @NonNull TextView tvLiveRight,
      @NonNull TextView tvLiveText, @NonNull TextView tvRight, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ccLive = ccLive;
    this.ccWy = ccWy;
    this.flItemBg = flItemBg;
    this.flLiveBg = flLiveBg;
    this.imageLeftHead = imageLeftHead;
    this.imageLiveLeftHead = imageLiveLeftHead;
    this.imageLiveRightHead = imageLiveRightHead;
    this.imageRightHead = imageRightHead;
    this.rlEnterAnim = rlEnterAnim;
    this.tvLeft = tvLeft;
    this.tvLiveLeft = tvLiveLeft;
    this.tvLiveRight = tvLiveRight;
    this.tvLiveText = tvLiveText;
    this.tvRight = tvRight;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomFloatingMessagesInThePublicChatArealayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Creates the root detached and with no layout params from a parent, so the caller places
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomFloatingMessagesInThePublicChatArealayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing over parent lets the inflater derive layout params for the root while leaving it
    // unattached. addView then attaches it, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.room_floating_messages_in_the_public_chat_arealayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomFloatingMessagesInThePublicChatArealayoutBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so a break leaves the id of the missing view for the
    // error. Only the first absent id in field order is reported, because later views are not
    // checked.
    int id;
    missingId: {
      // The search covers the descendants of rootView, so a view with this id elsewhere in the
      // window is not found.
      id = R.id.cc_live;
      ConstraintLayout ccLive = ViewBindings.findChildViewById(rootView, id);
      if (ccLive == null) {
        break missingId;
      }

      id = R.id.cc_wy;
      ConstraintLayout ccWy = ViewBindings.findChildViewById(rootView, id);
      if (ccWy == null) {
        break missingId;
      }

      id = R.id.fl_item_bg;
      ImageView flItemBg = ViewBindings.findChildViewById(rootView, id);
      if (flItemBg == null) {
        break missingId;
      }

      id = R.id.fl_live_bg;
      ImageView flLiveBg = ViewBindings.findChildViewById(rootView, id);
      if (flLiveBg == null) {
        break missingId;
      }

      id = R.id.image_left_head;
      CircleImageView imageLeftHead = ViewBindings.findChildViewById(rootView, id);
      if (imageLeftHead == null) {
        break missingId;
      }

      id = R.id.image_live_left_head;
      CircleImageView imageLiveLeftHead = ViewBindings.findChildViewById(rootView, id);
      if (imageLiveLeftHead == null) {
        break missingId;
      }

      id = R.id.image_live_right_head;
      CircleImageView imageLiveRightHead = ViewBindings.findChildViewById(rootView, id);
      if (imageLiveRightHead == null) {
        break missingId;
      }

      id = R.id.image_right_head;
      CircleImageView imageRightHead = ViewBindings.findChildViewById(rootView, id);
      if (imageRightHead == null) {
        break missingId;
      }

      // rlEnterAnim is the root itself, so it is cast instead of looked up and is the same object
      // getRoot() returns. A root of another class fails here with ClassCastException, after the
      // eight earlier lookups have succeeded.
      RelativeLayout rlEnterAnim = (RelativeLayout) rootView;

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_live_left;
      TextView tvLiveLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveLeft == null) {
        break missingId;
      }

      id = R.id.tv_live_right;
      TextView tvLiveRight = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveRight == null) {
        break missingId;
      }

      id = R.id.tv_live_text;
      TextView tvLiveText = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveText == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The views go to the constructor in parameter order. Several arguments share a type, such
      // as tvLeft and tvRight, so swapping two of them would still compile but would bind the
      // wrong views.
      return new RoomFloatingMessagesInThePublicChatArealayoutBinding((RelativeLayout) rootView,
          ccLive, ccWy, flItemBg, flLiveBg, imageLeftHead, imageLiveLeftHead, imageLiveRightHead,
          imageRightHead, rlEnterAnim, tvLeft, tvLiveLeft, tvLiveRight, tvLiveText, tvRight, tvText);
    }
    // For example, when every lookup before tv_live_text succeeds and tv_live_text is absent, the
    // message ends in id/tv_live_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
