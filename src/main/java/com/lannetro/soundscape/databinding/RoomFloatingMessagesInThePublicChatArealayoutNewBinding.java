/*
 * Binds the room_floating_messages_in_the_public_chat_arealayout_new layout to typed views: a
 * ConstraintLayout group ccWynew, an ImageView, two circular head images and two TextViews. Its
 * RelativeLayout root is exposed both through getRoot and as rlEnterAnim. Callers inflate through
 * the overloads, optionally attaching to a parent, or bind an existing root. Either way bind
 * checks six child ids and throws a NullPointerException naming the first missing one, so a
 * returned binding holds no null views.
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

public final class RoomFloatingMessagesInThePublicChatArealayoutNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout ccWynew;

  @NonNull
  public final ImageView flItemBg;

  @NonNull
  public final CircleImageView imageLeftHead;

  @NonNull
  public final CircleImageView imageRightHead;

  @NonNull
  public final RelativeLayout rlEnterAnim;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTextNew;

  private RoomFloatingMessagesInThePublicChatArealayoutNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout ccWynew, @NonNull ImageView flItemBg,
      @NonNull CircleImageView imageLeftHead, @NonNull CircleImageView imageRightHead,
      @NonNull RelativeLayout rlEnterAnim, @NonNull TextView tvText, @NonNull TextView tvTextNew) {
    this.rootView = rootView;
    this.ccWynew = ccWynew;
    this.flItemBg = flItemBg;
    this.imageLeftHead = imageLeftHead;
    this.imageRightHead = imageRightHead;
    this.rlEnterAnim = rlEnterAnim;
    this.tvText = tvText;
    this.tvTextNew = tvTextNew;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomFloatingMessagesInThePublicChatArealayoutNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The result is unattached, and its root carries no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomFloatingMessagesInThePublicChatArealayoutNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the root's layout params only, and attaching is done by addView. That call
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.room_floating_messages_in_the_public_chat_arealayout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomFloatingMessagesInThePublicChatArealayoutNewBinding bind(
      @NonNull View rootView) {
    // Set before each lookup, so after a break it identifies the absent view, for example
    // tv_text_new when tv_text and the earlier views were all found.
    int id;
    missingId: {
      id = R.id.cc_wynew;
      ConstraintLayout ccWynew = ViewBindings.findChildViewById(rootView, id);
      if (ccWynew == null) {
        break missingId;
      }

      id = R.id.fl_item_bg;
      ImageView flItemBg = ViewBindings.findChildViewById(rootView, id);
      if (flItemBg == null) {
        break missingId;
      }

      id = R.id.image_left_head;
      CircleImageView imageLeftHead = ViewBindings.findChildViewById(rootView, id);
      if (imageLeftHead == null) {
        break missingId;
      }

      id = R.id.image_right_head;
      CircleImageView imageRightHead = ViewBindings.findChildViewById(rootView, id);
      if (imageRightHead == null) {
        break missingId;
      }

      // The root is the rlEnterAnim view, so it is cast rather than searched for. A root that is
      // not a RelativeLayout throws ClassCastException here, after four lookups have passed.
      RelativeLayout rlEnterAnim = (RelativeLayout) rootView;

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_text_new;
      TextView tvTextNew = ViewBindings.findChildViewById(rootView, id);
      if (tvTextNew == null) {
        break missingId;
      }

      return new RoomFloatingMessagesInThePublicChatArealayoutNewBinding((RelativeLayout) rootView,
          ccWynew, flItemBg, imageLeftHead, imageRightHead, rlEnterAnim, tvText, tvTextNew);
    }
    // Resolves the numeric id to its package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
