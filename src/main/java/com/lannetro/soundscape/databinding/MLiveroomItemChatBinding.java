/*
 * Holds typed references to the views of the m_liveroom_item_chat layout, so callers can reach the
 * avatar, badge images, text labels, FlexboxLayout and SVGA frame without repeated id lookups.
 * Both inflate overloads build the view tree and hand it to bind. bind is the only caller of the
 * private constructor. It resolves each required id in a fixed order and either returns a binding
 * in which every looked-up view is non-null or throws. The root ConstraintLayout is held twice, as
 * the private root returned by getRoot and as the public clItemRoomChatRoot.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.view.BoldTextView;
import com.lannetro.soundscape.utils.MediumBoldTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind, reached directly or through inflate. All fields are final, so a
 * binding stays tied to the one view tree it was built from.
 */
public final class MLiveroomItemChatBinding implements ViewBinding {
  /**
   * This is the same object as clItemRoomChatRoot. It is kept private and exposed through getRoot
   * to meet the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civChatItemHead;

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
  public final ImageView ivItemRoomChatMedal;

  @NonNull
  public final ImageView ivItemRoomChatNewer;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final SVGAImageView svgaChatItemFrame;

  @NonNull
  public final TextView topthreefans;

  @NonNull
  public final MediumBoldTextView tvContent;

  @NonNull
  public final BoldTextView tvItemRoomChatCredit;

  @NonNull
  public final MediumBoldTextView tvItemRoomChatEntryName;

  @NonNull
  public final TextView tvItemRoomChatVip;

  @NonNull
  public final BoldTextView tvItemRoomChatWealth;

  @NonNull
  public final BoldTextView tvItemRoomFancyInfo;

  @NonNull
  public final BoldTextView tvItemRoomGuard;

  /**
   * Copies the references without checking them, so the non-null guarantee rests on bind being the
   * caller.
   */
  private MLiveroomItemChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civChatItemHead, @NonNull ConstraintLayout clItemRoomChatRoot,
      @NonNull FlexboxLayout flItemRoomChat, @NonNull ImageView ivItemRoomChatBadges,
      @NonNull ImageView ivItemRoomChatBadges2, @NonNull ImageView ivItemRoomChatBadges3,
      @NonNull ImageView ivItemRoomChatFans, @NonNull ImageView ivItemRoomChatMedal,
      @NonNull ImageView ivItemRoomChatNewer, @NonNull LinearLayout llContent,
      @NonNull SVGAImageView svgaChatItemFrame, @NonNull TextView topthreefans,
      @NonNull MediumBoldTextView tvContent, @NonNull BoldTextView tvItemRoomChatCredit,
      @NonNull MediumBoldTextView tvItemRoomChatEntryName, @NonNull TextView tvItemRoomChatVip,
      @NonNull BoldTextView tvItemRoomChatWealth, @NonNull BoldTextView tvItemRoomFancyInfo,
      @NonNull BoldTextView tvItemRoomGuard) {
    this.rootView = rootView;
    this.civChatItemHead = civChatItemHead;
    this.clItemRoomChatRoot = clItemRoomChatRoot;
    this.flItemRoomChat = flItemRoomChat;
    this.ivItemRoomChatBadges = ivItemRoomChatBadges;
    this.ivItemRoomChatBadges2 = ivItemRoomChatBadges2;
    this.ivItemRoomChatBadges3 = ivItemRoomChatBadges3;
    this.ivItemRoomChatFans = ivItemRoomChatFans;
    this.ivItemRoomChatMedal = ivItemRoomChatMedal;
    this.ivItemRoomChatNewer = ivItemRoomChatNewer;
    this.llContent = llContent;
    this.svgaChatItemFrame = svgaChatItemFrame;
    this.topthreefans = topthreefans;
    this.tvContent = tvContent;
    this.tvItemRoomChatCredit = tvItemRoomChatCredit;
    this.tvItemRoomChatEntryName = tvItemRoomChatEntryName;
    this.tvItemRoomChatVip = tvItemRoomChatVip;
    this.tvItemRoomChatWealth = tvItemRoomChatWealth;
    this.tvItemRoomFancyInfo = tvItemRoomFancyInfo;
    this.tvItemRoomGuard = tvItemRoomGuard;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use constraint APIs
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MLiveroomItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params from the root's layout_* attributes.
    // The view takes its params from whatever container adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MLiveroomItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing false lets the inflater build layout params that match parent's
    // type without attaching the view. Attaching happens on the next line, and only when asked.
    View root = inflater.inflate(R.layout.m_liveroom_item_chat, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, so a parent
    // is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing id still throws even though root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all the ids below. rootView itself must be a
   * ConstraintLayout, otherwise the cast after the first lookup throws ClassCastException.
   */
  @NonNull
  public static MLiveroomItemChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // Lookup order decides which id gets reported. If civ_chat_item_head and tv_content were
      // both absent, the break happens here and only civ_chat_item_head is named.
      id = R.id.civ_chat_item_head;
      // findChildViewById returns null rather than throwing for an absent id, and each check below
      // relies on that.
      CircleImageView civChatItemHead = ViewBindings.findChildViewById(rootView, id);
      if (civChatItemHead == null) {
        break missingId;
      }

      // The root needs no lookup because it is the view passed in. The cast comes after
      // civ_chat_item_head's check, so a root of another type that lacks that child fails with the
      // missing-id error rather than ClassCastException.
      ConstraintLayout clItemRoomChatRoot = (ConstraintLayout) rootView;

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

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // The SVGA view is only checked for presence here. Nothing in bind loads or starts an
      // animation on it.
      id = R.id.svga_chat_item_frame;
      SVGAImageView svgaChatItemFrame = ViewBindings.findChildViewById(rootView, id);
      if (svgaChatItemFrame == null) {
        break missingId;
      }

      id = R.id.topthreefans;
      TextView topthreefans = ViewBindings.findChildViewById(rootView, id);
      if (topthreefans == null) {
        break missingId;
      }

      id = R.id.tv_content;
      MediumBoldTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_item_room_chat_credit;
      BoldTextView tvItemRoomChatCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRoomChatCredit == null) {
        break missingId;
      }

      id = R.id.tv_item_room_chat_entry_name;
      MediumBoldTextView tvItemRoomChatEntryName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRoomChatEntryName == null) {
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

      // Reached only when all 18 lookups found a view. rootView is cast again for the private
      // root, which is the same object as clItemRoomChatRoot.
      return new MLiveroomItemChatBinding((ConstraintLayout) rootView, civChatItemHead,
          clItemRoomChatRoot, flItemRoomChat, ivItemRoomChatBadges, ivItemRoomChatBadges2,
          ivItemRoomChatBadges3, ivItemRoomChatFans, ivItemRoomChatMedal, ivItemRoomChatNewer,
          llContent, svgaChatItemFrame, topthreefans, tvContent, tvItemRoomChatCredit,
          tvItemRoomChatEntryName, tvItemRoomChatVip, tvItemRoomChatWealth, tvItemRoomFancyInfo,
          tvItemRoomGuard);
    }
    // Reached only through a break, with id holding the first view that was not found. The message
    // reads like "Missing required view with ID: com.lannetro.soundscape:id/tv_content".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partly filled binding keeps bind's @NonNull return honest.
    // No binding object exists when this fires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
