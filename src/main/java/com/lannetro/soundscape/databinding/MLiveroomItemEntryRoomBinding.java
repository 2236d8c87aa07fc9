/*
 * Binds the m_liveroom_item_entry_room layout: a ConstraintLayout root with a FlexboxLayout,
 * badge, fans, hello, medal and newer images, and a set of text labels. Callers either use
 * inflate, which builds the tree and calls bind, or call bind on an existing tree. bind resolves
 * 16 child ids one after another and stops at the first absent one, turning it into a
 * NullPointerException that names it. Otherwise it hands every view to the private constructor.
 * The root is stored both privately for getRoot and publicly as clItemRoomChatRoot.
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

import com.google.android.flexbox.FlexboxLayout;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.view.BoldTextView;

/**
 * Shares most field names with MLiveroomItemChatBinding but has no avatar, SVGA frame, llContent
 * or tvContent. It adds ivItemRoomChatHello and tvItemRoomChatHint, and tvItemRoomChatEntryName is
 * a plain TextView here.
 */
public final class MLiveroomItemEntryRoomBinding implements ViewBinding {
  /**
   * This is the same object as clItemRoomChatRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItemRoomChatRoot;

  @NonNull
  public final FlexboxLayout flItemRoomChat;

  @NonNull
  public final ImageView ivItemRoomChatBadges;

  @NonNull
  public final ImageView ivItemRoomChatBadges2;

  @NonNull
  public final ImageView ivItemRoomChatBadges3;

  @NonNull
  public final ImageView ivItemRoomChatFans;

  @NonNull
  public final ImageView ivItemRoomChatHello;

  @NonNull
  public final ImageView ivItemRoomChatMedal;

  @NonNull
  public final ImageView ivItemRoomChatNewer;

  @NonNull
  public final TextView topthreefans;

  @NonNull
  public final BoldTextView tvItemRoomChatCredit;

  @NonNull
  public final TextView tvItemRoomChatEntryName;

  @NonNull
  public final TextView tvItemRoomChatHint;

  @NonNull
  public final TextView tvItemRoomChatVip;

  @NonNull
  public final BoldTextView tvItemRoomChatWealth;

  @NonNull
  public final BoldTextView tvItemRoomFancyInfo;

  @NonNull
  public final BoldTextView tvItemRoomGuard;

  /**
   * Only bind calls this. It copies references without checks.
   */
  private MLiveroomItemEntryRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemRoomChatRoot, @NonNull FlexboxLayout flItemRoomChat,
      @NonNull ImageView ivItemRoomChatBadges, @NonNull ImageView ivItemRoomChatBadges2,
      @NonNull ImageView ivItemRoomChatBadges3, @NonNull ImageView ivItemRoomChatFans,
      @NonNull ImageView ivItemRoomChatHello, @NonNull ImageView ivItemRoomChatMedal,
      @NonNull ImageView ivItemRoomChatNewer, @NonNull TextView topthreefans,
      @NonNull BoldTextView tvItemRoomChatCredit, @NonNull TextView tvItemRoomChatEntryName,
      @NonNull TextView tvItemRoomChatHint, @NonNull TextView tvItemRoomChatVip,
      @NonNull BoldTextView tvItemRoomChatWealth, @NonNull BoldTextView tvItemRoomFancyInfo,
      @NonNull BoldTextView tvItemRoomGuard) {
    this.rootView = rootView;
    this.clItemRoomChatRoot = clItemRoomChatRoot;
    this.flItemRoomChat = flItemRoomChat;
    this.ivItemRoomChatBadges = ivItemRoomChatBadges;
    this.ivItemRoomChatBadges2 = ivItemRoomChatBadges2;
    this.ivItemRoomChatBadges3 = ivItemRoomChatBadges3;
    this.ivItemRoomChatFans = ivItemRoomChatFans;
    this.ivItemRoomChatHello = ivItemRoomChatHello;
    this.ivItemRoomChatMedal = ivItemRoomChatMedal;
    this.ivItemRoomChatNewer = ivItemRoomChatNewer;
    this.topthreefans = topthreefans;
    this.tvItemRoomChatCredit = tvItemRoomChatCredit;
    this.tvItemRoomChatEntryName = tvItemRoomChatEntryName;
    this.tvItemRoomChatHint = tvItemRoomChatHint;
    this.tvItemRoomChatVip = tvItemRoomChatVip;
    this.tvItemRoomChatWealth = tvItemRoomChatWealth;
    this.tvItemRoomFancyInfo = tvItemRoomFancyInfo;
    this.tvItemRoomGuard = tvItemRoomGuard;
  }

  /**
   * Returns the ConstraintLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MLiveroomItemEntryRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params from the inflater. The container that
    // later adds it supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MLiveroomItemEntryRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params of parent's type.
    // Attaching is decided separately below.
    View root = inflater.inflate(R.layout.m_liveroom_item_entry_room, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, root may already be attached to parent.
    return bind(root);
  }

  /**
   * Every id below must exist under rootView. Removing a view from the layout makes every bind on
   * that layout throw.
   */
  @NonNull
  public static MLiveroomItemEntryRoomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing-id check can fire.
      ConstraintLayout clItemRoomChatRoot = (ConstraintLayout) rootView;

      // First lookup. If fl_item_room_chat and tv_item_room_guard were both absent, only
      // fl_item_room_chat would be reported.
      id = R.id.fl_item_room_chat;
      FlexboxLayout flItemRoomChat = ViewBindings.findChildViewById(rootView, id);
      if (flItemRoomChat == null) {
        break missingId;
      }

      id = R.id.iv_item_room_chat_badges;
      ImageView ivItemRoomChatBadges = ViewBindings.findChildViewById(rootView, id);
      if (ivItemRoomChatBadges == null) {
        break missingId;
      }

      id = R.id.iv_item_room_chat_badges2;
      ImageView ivItemRoomChatBadges2 = ViewBindings.findChildViewById(rootView, id);
      if (ivItemRoomChatBadges2 == null) {
        break missingId;
      }

      id = R.id.iv_item_room_chat_badges3;
      ImageView ivItemRoomChatBadges3 = ViewBindings.findChildViewById(rootView, id);
      if (ivItemRoomChatBadges3 == null) {
        break missingId;
      }

      id = R.id.iv_item_room_chat_fans;
      ImageView ivItemRoomChatFans = ViewBindings.findChildViewById(rootView, id);
      if (ivItemRoomChatFans == null) {
        break missingId;
      }

      // iv_item_room_chat_hello is required here just like the shared views. A layout variant
      // without it fails bind.
      id = R.id.iv_item_room_chat_hello;
      ImageView ivItemRoomChatHello = ViewBindings.findChildViewById(rootView, id);
      if (ivItemRoomChatHello == null) {
        break missingId;
      }

      id = R.id.iv_item_room_chat_medal;
      ImageView ivItemRoomChatMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivItemRoomChatMedal == null) {
        break missingId;
      }

      id = R.id.iv_item_room_chat_newer;
      ImageView ivItemRoomChatNewer = ViewBindings.findChildViewById(rootView, id);
      if (ivItemRoomChatNewer == null) {
        break missingId;
      }

      id = R.id.topthreefans;
      TextView topthreefans = ViewBindings.findChildViewById(rootView, id);
      if (topthreefans == null) {
        break missingId;
      }

      id = R.id.tv_item_room_chat_credit;
      BoldTextView tvItemRoomChatCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRoomChatCredit == null) {
        break missingId;
      }

      id = R.id.tv_item_room_chat_entry_name;
      TextView tvItemRoomChatEntryName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRoomChatEntryName == null) {
        break missingId;
      }

      // tv_item_room_chat_hint is likewise required, and a layout without it throws at this check.
      id = R.id.tv_item_room_chat_hint;
      TextView tvItemRoomChatHint = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRoomChatHint == null) {
        break missingId;
      }

      id = R.id.tv_item_room_chat_vip;
      TextView tvItemRoomChatVip = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRoomChatVip == null) {
        break missingId;
      }

      id = R.id.tv_item_room_chat_wealth;
      BoldTextView tvItemRoomChatWealth = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRoomChatWealth == null) {
        break missingId;
      }

      id = R.id.tv_item_room_fancy_info;
      BoldTextView tvItemRoomFancyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRoomFancyInfo == null) {
        break missingId;
      }

      id = R.id.tv_item_room_guard;
      BoldTextView tvItemRoomGuard = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRoomGuard == null) {
        break missingId;
      }

      // Reached only when all 16 lookups found a view. rootView is cast again for the private
      // root, which is the same object as clItemRoomChatRoot.
      return new MLiveroomItemEntryRoomBinding((ConstraintLayout) rootView, clItemRoomChatRoot,
          flItemRoomChat, ivItemRoomChatBadges, ivItemRoomChatBadges2, ivItemRoomChatBadges3,
          ivItemRoomChatFans, ivItemRoomChatHello, ivItemRoomChatMedal, ivItemRoomChatNewer,
          topthreefans, tvItemRoomChatCredit, tvItemRoomChatEntryName, tvItemRoomChatHint,
          tvItemRoomChatVip, tvItemRoomChatWealth, tvItemRoomFancyInfo, tvItemRoomGuard);
    }
    // Only the first missing id appears in the message, in the form
    // "com.lannetro.soundscape:id/<name>".
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object exists when this fires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
