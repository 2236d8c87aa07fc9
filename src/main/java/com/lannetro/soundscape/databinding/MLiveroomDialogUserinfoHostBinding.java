/*
 * Binds the views of the m_liveroom_dialog_userinfo_host layout to typed final fields, so callers
 * can reach each child without repeated lookups. A binding comes from either inflate overload,
 * which inflates the layout and hands the new root to bind, or from calling bind directly on a
 * root that is already inflated. bind resolves every required id under the root in a fixed order
 * and passes the results to the private constructor, which only stores them. If any id is absent,
 * no binding is created and a NullPointerException names the first missing id. The root itself
 * must be a ConstraintLayout.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.view.BoldTextView;
import com.lannetro.soundscape.app.widget.SemiboldTextView;
import com.lannetro.soundscape.utils.MediumBoldTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MLiveroomDialogUserinfoHostBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind passes the same object again as lc, so
   * the two references never differ.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind resolves each public field below once, and it is never reassigned. It is never null,
   * because bind throws before construction when any lookup returns null.
   */
  @NonNull
  public final ConstraintLayout ccCf;

  @NonNull
  public final ConstraintLayout ccFs;

  @NonNull
  public final ConstraintLayout ccLl;

  /**
   * Declared as the hdodenhof CircleImageView, so that widget's extra API is available here beyond
   * plain ImageView methods.
   */
  @NonNull
  public final CircleImageView civHead;

  @NonNull
  public final CircleImageView civUserDetailsHeadSh;

  /**
   * This field shares a prefix with the two CircleImageView fields but is declared as a plain
   * ImageView, so only ImageView methods apply.
   */
  @NonNull
  public final ImageView civUserDetailsHeadShIc;

  @NonNull
  public final ImageView cv1;

  @NonNull
  public final ImageView cv2;

  @NonNull
  public final ImageView cv3;

  /**
   * Typed as the SVGA player's SVGAImageView, so SVGA playback calls can be made on it directly
   * without a cast.
   */
  @NonNull
  public final SVGAImageView decorateImg;

  @NonNull
  public final ImageView icLiginAward;

  @NonNull
  public final ImageView imFs1;

  @NonNull
  public final ImageView imFs2;

  @NonNull
  public final ImageView imFs3;

  @NonNull
  public final ImageView imFsAdd;

  @NonNull
  public final ImageView imUserDataCard;

  @NonNull
  public final ImageView imgFans;

  @NonNull
  public final ImageView ivDialogUserInfoMedal;

  @NonNull
  public final ImageView ivIdentity;

  @NonNull
  public final ImageView ivRightArrow;

  /**
   * This is not a child lookup. bind assigns the root view itself here, so lc and getRoot() are
   * the same ConstraintLayout instance.
   */
  @NonNull
  public final ConstraintLayout lc;

  @NonNull
  public final LinearLayout llId;

  @NonNull
  public final LinearLayout llLevel;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llTwoAction;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed only as View, so any layout-specific or widget-specific method needs a cast by the
   * caller.
   */
  @NonNull
  public final View rlGiftWall;

  @NonNull
  public final ImageView svgFrameSh;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvAt;

  @NonNull
  public final TextView tvBaoMai;

  @NonNull
  public final TextView tvCc;

  /**
   * Typed as the app's BoldTextView, so the element behind tv_charm must be of that class for bind
   * to succeed.
   */
  @NonNull
  public final BoldTextView tvCharm;

  @NonNull
  public final TextView tvClickClear;

  @NonNull
  public final TextView tvClickOut;

  @NonNull
  public final TextView tvDownMac;

  /**
   * Declared as ImageView despite its prefix, so callers must use ImageView methods on it, not
   * TextView ones.
   */
  @NonNull
  public final ImageView tvFancyNumber;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFragmentMineGift1;

  @NonNull
  public final TextView tvFragmentMineGift2;

  @NonNull
  public final TextView tvFragmentMineGift3;

  @NonNull
  public final TextView tvId;

  /**
   * Typed as MediumBoldTextView, like tvName. bind checks this type at assignment, not just the
   * id.
   */
  @NonNull
  public final MediumBoldTextView tvLightNum;

  /**
   * Also an ImageView despite the tv prefix.
   */
  @NonNull
  public final ImageView tvLine;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final TextView tvMute;

  @NonNull
  public final MediumBoldTextView tvName;

  @NonNull
  public final TextView tvPrivateChat;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvSendGift;

  @NonNull
  public final TextView tvSh;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvTxt;

  /**
   * The only field typed as SemiboldTextView.
   */
  @NonNull
  public final SemiboldTextView tvUserDetailsGuard;

  @NonNull
  public final TextView tvVipDj;

  @NonNull
  public final TextView tvVipLvDec;

  @NonNull
  public final BoldTextView tvWealth;

  /**
   * Typed only as View, like rlGiftWall, so anything beyond View methods needs a cast.
   */
  @NonNull
  public final View vUserInfoHostBg;

  @NonNull
  public final LinearLayout vipLevel;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor does no lookups or checks and only assigns fields. Many parameters share a
   * type, so swapping two of them in the call inside bind would not be caught by type checking.
   * The argument order there must track this parameter list one for one.
   */
  private MLiveroomDialogUserinfoHostBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ccCf, @NonNull ConstraintLayout ccFs,
      @NonNull ConstraintLayout ccLl, @NonNull CircleImageView civHead,
      @NonNull CircleImageView civUserDetailsHeadSh, @NonNull ImageView civUserDetailsHeadShIc,
      @NonNull ImageView cv1, @NonNull ImageView cv2, @NonNull ImageView cv3,
      @NonNull SVGAImageView decorateImg, @NonNull ImageView icLiginAward,
      @NonNull ImageView imFs1, @NonNull ImageView imFs2, @NonNull ImageView imFs3,
      @NonNull ImageView imFsAdd, @NonNull ImageView imUserDataCard, @NonNull ImageView imgFans,
      @NonNull ImageView ivDialogUserInfoMedal, @NonNull ImageView ivIdentity,
      @NonNull ImageView ivRightArrow, @NonNull ConstraintLayout lc, @NonNull LinearLayout llId,
      @NonNull LinearLayout llLevel, @NonNull LinearLayout llList, @NonNull LinearLayout llName,
      @NonNull LinearLayout llTwoAction, @NonNull ProgressBar progressBar, @NonNull View rlGiftWall,
      @NonNull ImageView svgFrameSh, @NonNull TextView tvAge, @NonNull TextView tvAt,
      @NonNull TextView tvBaoMai, @NonNull TextView tvCc, @NonNull BoldTextView tvCharm,
      @NonNull TextView tvClickClear, @NonNull TextView tvClickOut, @NonNull TextView tvDownMac,
      @NonNull ImageView tvFancyNumber, @NonNull TextView tvFollow,
      @NonNull TextView tvFragmentMineGift1, @NonNull TextView tvFragmentMineGift2,
      @NonNull TextView tvFragmentMineGift3, @NonNull TextView tvId,
      @NonNull MediumBoldTextView tvLightNum, @NonNull ImageView tvLine, @NonNull TextView tvMac,
      @NonNull TextView tvMute, @NonNull MediumBoldTextView tvName,
      @NonNull TextView tvPrivateChat, @NonNull TextView tvRoomName,
      @NonNull TextView tvSendGift, @NonNull TextView tvSh, @NonNull TextView tvSign,
      @NonNull TextView tvTxt, @NonNull SemiboldTextView tvUserDetailsGuard,
      @NonNull TextView tvVipDj, @NonNull TextView tvVipLvDec, @NonNull BoldTextView tvWealth,
      @NonNull View vUserInfoHostBg, @NonNull LinearLayout vipLevel) {
    this.rootView = rootView;
    this.ccCf = ccCf;
    this.ccFs = ccFs;
    this.ccLl = ccLl;
    this.civHead = civHead;
    this.civUserDetailsHeadSh = civUserDetailsHeadSh;
    this.civUserDetailsHeadShIc = civUserDetailsHeadShIc;
    this.cv1 = cv1;
    this.cv2 = cv2;
    this.cv3 = cv3;
    this.decorateImg = decorateImg;
    this.icLiginAward = icLiginAward;
    this.imFs1 = imFs1;
    this.imFs2 = imFs2;
    this.imFs3 = imFs3;
    this.imFsAdd = imFsAdd;
    this.imUserDataCard = imUserDataCard;
    this.imgFans = imgFans;
    this.ivDialogUserInfoMedal = ivDialogUserInfoMedal;
    this.ivIdentity = ivIdentity;
    this.ivRightArrow = ivRightArrow;
    this.lc = lc;
    this.llId = llId;
    this.llLevel = llLevel;
    this.llList = llList;
    this.llName = llName;
    this.llTwoAction = llTwoAction;
    this.progressBar = progressBar;
    this.rlGiftWall = rlGiftWall;
    this.svgFrameSh = svgFrameSh;
    this.tvAge = tvAge;
    this.tvAt = tvAt;
    this.tvBaoMai = tvBaoMai;
    this.tvCc = tvCc;
    this.tvCharm = tvCharm;
    this.tvClickClear = tvClickClear;
    this.tvClickOut = tvClickOut;
    this.tvDownMac = tvDownMac;
    this.tvFancyNumber = tvFancyNumber;
    this.tvFollow = tvFollow;
    this.tvFragmentMineGift1 = tvFragmentMineGift1;
    this.tvFragmentMineGift2 = tvFragmentMineGift2;
    this.tvFragmentMineGift3 = tvFragmentMineGift3;
    this.tvId = tvId;
    this.tvLightNum = tvLightNum;
    this.tvLine = tvLine;
    this.tvMac = tvMac;
    this.tvMute = tvMute;
    this.tvName = tvName;
    this.tvPrivateChat = tvPrivateChat;
    this.tvRoomName = tvRoomName;
    this.tvSendGift = tvSendGift;
    this.tvSh = tvSh;
    this.tvSign = tvSign;
    this.tvTxt = tvTxt;
    this.tvUserDetailsGuard = tvUserDetailsGuard;
    this.tvVipDj = tvVipDj;
    this.tvVipLvDec = tvVipLvDec;
    this.tvWealth = tvWealth;
    this.vUserInfoHostBg = vUserInfoHostBg;
    this.vipLevel = vipLevel;
  }

  /**
   * Implements ViewBinding by returning the root stored at construction. No lookup is done, so
   * repeated calls are cheap and always return the same instance.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent, LayoutInflater cannot turn the
   * root's layout_ attributes into LayoutParams. The container the caller later adds the view to
   * decides them instead.
   */
  @NonNull
  public static MLiveroomDialogUserinfoHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds a fresh view tree for this layout and binds it, so each call yields new views and a new
   * binding object.
   */
  @NonNull
  public static MLiveroomDialogUserinfoHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, even when attachToParent is true, so the inflater
    // returns the layout's own root rather than the parent. When parent is non-null it still
    // supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.m_liveroom_dialog_userinfo_host, parent, false);
    // Attachment happens here, after inflation. If attachToParent is true and parent is null,
    // addView throws a NullPointerException, so callers must pass a parent whenever they ask for
    // attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment. If an id is missing, the exception is thrown after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated root of this layout. The root is cast to ConstraintLayout twice
   * below, so a root of another class throws ClassCastException rather than the missing-id
   * NullPointerException.
   */
  @NonNull
  public static MLiveroomDialogUserinfoHostBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. When a lookup fails, the break leaves this set to that
    // id, and the code after the block uses it to build the error message.
    int id;
    // A labeled block used as a forward jump: each failed lookup breaks out past the return. The
    // only ways out are a complete binding or the exception below. Lookups run in this fixed order
    // and stop at the first null. If cc_fs and tv_age were both absent, the message would name
    // only cc_fs.
    missingId: {
      id = R.id.cc_cf;
      // ViewBindings.findChildViewById searches the views under rootView and returns null when
      // none has the id. The result is cast to the declared type at this assignment, so a view of
      // the wrong class throws ClassCastException here instead.
      ConstraintLayout ccCf = ViewBindings.findChildViewById(rootView, id);
      if (ccCf == null) {
        break missingId;
      }

      id = R.id.cc_fs;
      ConstraintLayout ccFs = ViewBindings.findChildViewById(rootView, id);
      if (ccFs == null) {
        break missingId;
      }

      id = R.id.cc_ll;
      ConstraintLayout ccLl = ViewBindings.findChildViewById(rootView, id);
      if (ccLl == null) {
        break missingId;
      }

      id = R.id.civ_head;
      CircleImageView civHead = ViewBindings.findChildViewById(rootView, id);
      if (civHead == null) {
        break missingId;
      }

      id = R.id.civ_user_details_head_sh;
      CircleImageView civUserDetailsHeadSh = ViewBindings.findChildViewById(rootView, id);
      if (civUserDetailsHeadSh == null) {
        break missingId;
      }

      id = R.id.civ_user_details_head_sh_ic;
      ImageView civUserDetailsHeadShIc = ViewBindings.findChildViewById(rootView, id);
      if (civUserDetailsHeadShIc == null) {
        break missingId;
      }

      id = R.id.cv_1;
      ImageView cv1 = ViewBindings.findChildViewById(rootView, id);
      if (cv1 == null) {
        break missingId;
      }

      id = R.id.cv_2;
      ImageView cv2 = ViewBindings.findChildViewById(rootView, id);
      if (cv2 == null) {
        break missingId;
      }

      id = R.id.cv_3;
      ImageView cv3 = ViewBindings.findChildViewById(rootView, id);
      if (cv3 == null) {
        break missingId;
      }

      id = R.id.decorateImg;
      SVGAImageView decorateImg = ViewBindings.findChildViewById(rootView, id);
      if (decorateImg == null) {
        break missingId;
      }

      id = R.id.ic_ligin_award;
      ImageView icLiginAward = ViewBindings.findChildViewById(rootView, id);
      if (icLiginAward == null) {
        break missingId;
      }

      id = R.id.im_fs1;
      ImageView imFs1 = ViewBindings.findChildViewById(rootView, id);
      if (imFs1 == null) {
        break missingId;
      }

      id = R.id.im_fs2;
      ImageView imFs2 = ViewBindings.findChildViewById(rootView, id);
      if (imFs2 == null) {
        break missingId;
      }

      id = R.id.im_fs3;
      ImageView imFs3 = ViewBindings.findChildViewById(rootView, id);
      if (imFs3 == null) {
        break missingId;
      }

      id = R.id.im_fs_add;
      ImageView imFsAdd = ViewBindings.findChildViewById(rootView, id);
      if (imFsAdd == null) {
        break missingId;
      }

      id = R.id.im_user_data_card;
      ImageView imUserDataCard = ViewBindings.findChildViewById(rootView, id);
      if (imUserDataCard == null) {
        break missingId;
      }

      id = R.id.img_fans;
      ImageView imgFans = ViewBindings.findChildViewById(rootView, id);
      if (imgFans == null) {
        break missingId;
      }

      id = R.id.iv_dialog_user_info_medal;
      ImageView ivDialogUserInfoMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogUserInfoMedal == null) {
        break missingId;
      }

      id = R.id.iv_identity;
      ImageView ivIdentity = ViewBindings.findChildViewById(rootView, id);
      if (ivIdentity == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      // No lookup and no null check are needed for lc, because the root is its own target. A root
      // that is not a ConstraintLayout first fails at this cast, unless an earlier lookup has
      // already broken out.
      ConstraintLayout lc = (ConstraintLayout) rootView;

      id = R.id.llId;
      LinearLayout llId = ViewBindings.findChildViewById(rootView, id);
      if (llId == null) {
        break missingId;
      }

      id = R.id.llLevel;
      LinearLayout llLevel = ViewBindings.findChildViewById(rootView, id);
      if (llLevel == null) {
        break missingId;
      }

      id = R.id.ll_list;
      LinearLayout llList = ViewBindings.findChildViewById(rootView, id);
      if (llList == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_two_action;
      LinearLayout llTwoAction = ViewBindings.findChildViewById(rootView, id);
      if (llTwoAction == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Bound like every other child. A layout without a progressBar element fails the whole
      // binding, not just this field.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_gift_wall;
      View rlGiftWall = ViewBindings.findChildViewById(rootView, id);
      if (rlGiftWall == null) {
        break missingId;
      }

      id = R.id.svg_frame_sh;
      ImageView svgFrameSh = ViewBindings.findChildViewById(rootView, id);
      if (svgFrameSh == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_at;
      TextView tvAt = ViewBindings.findChildViewById(rootView, id);
      if (tvAt == null) {
        break missingId;
      }

      id = R.id.tv_bao_mai;
      TextView tvBaoMai = ViewBindings.findChildViewById(rootView, id);
      if (tvBaoMai == null) {
        break missingId;
      }

      id = R.id.tv_cc;
      TextView tvCc = ViewBindings.findChildViewById(rootView, id);
      if (tvCc == null) {
        break missingId;
      }

      id = R.id.tv_charm;
      // If the view with id tv_charm is not a BoldTextView, this assignment throws
      // ClassCastException before the null check is reached.
      BoldTextView tvCharm = ViewBindings.findChildViewById(rootView, id);
      if (tvCharm == null) {
        break missingId;
      }

      id = R.id.tv_click_clear;
      TextView tvClickClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClickClear == null) {
        break missingId;
      }

      id = R.id.tv_click_out;
      TextView tvClickOut = ViewBindings.findChildViewById(rootView, id);
      if (tvClickOut == null) {
        break missingId;
      }

      id = R.id.tv_down_mac;
      TextView tvDownMac = ViewBindings.findChildViewById(rootView, id);
      if (tvDownMac == null) {
        break missingId;
      }

      id = R.id.tv_fancy_number;
      // The lookup is typed to ImageView to match the field. A TextView with this id would throw
      // ClassCastException here rather than bind.
      ImageView tvFancyNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFancyNumber == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_fragment_mine_gift1;
      TextView tvFragmentMineGift1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMineGift1 == null) {
        break missingId;
      }

      id = R.id.tv_fragment_mine_gift2;
      TextView tvFragmentMineGift2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMineGift2 == null) {
        break missingId;
      }

      id = R.id.tv_fragment_mine_gift3;
      TextView tvFragmentMineGift3 = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMineGift3 == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_light_num;
      MediumBoldTextView tvLightNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLightNum == null) {
        break missingId;
      }

      id = R.id.tvLine;
      ImageView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_mac;
      TextView tvMac = ViewBindings.findChildViewById(rootView, id);
      if (tvMac == null) {
        break missingId;
      }

      id = R.id.tv_mute;
      TextView tvMute = ViewBindings.findChildViewById(rootView, id);
      if (tvMute == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MediumBoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_private_chat;
      TextView tvPrivateChat = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateChat == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.tv_send_gift;
      TextView tvSendGift = ViewBindings.findChildViewById(rootView, id);
      if (tvSendGift == null) {
        break missingId;
      }

      id = R.id.tv_sh;
      TextView tvSh = ViewBindings.findChildViewById(rootView, id);
      if (tvSh == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_txt;
      TextView tvTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvTxt == null) {
        break missingId;
      }

      id = R.id.tv_user_details_guard;
      // The same typed-lookup rule applies: the element must be a SemiboldTextView, or this
      // assignment throws ClassCastException.
      SemiboldTextView tvUserDetailsGuard = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDetailsGuard == null) {
        break missingId;
      }

      id = R.id.tv_vip_dj;
      TextView tvVipDj = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDj == null) {
        break missingId;
      }

      id = R.id.tv_vip_lv_dec;
      TextView tvVipLvDec = ViewBindings.findChildViewById(rootView, id);
      if (tvVipLvDec == null) {
        break missingId;
      }

      id = R.id.tv_wealth;
      BoldTextView tvWealth = ViewBindings.findChildViewById(rootView, id);
      if (tvWealth == null) {
        break missingId;
      }

      id = R.id.v_user_info_host_bg;
      View vUserInfoHostBg = ViewBindings.findChildViewById(rootView, id);
      if (vUserInfoHostBg == null) {
        break missingId;
      }

      id = R.id.vipLevel;
      LinearLayout vipLevel = ViewBindings.findChildViewById(rootView, id);
      if (vipLevel == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is passed twice, once as rootView and
      // once as lc, so both fields end up holding the same object.
      return new MLiveroomDialogUserinfoHostBinding((ConstraintLayout) rootView, ccCf, ccFs, ccLl,
          civHead, civUserDetailsHeadSh, civUserDetailsHeadShIc, cv1, cv2, cv3, decorateImg,
          icLiginAward, imFs1, imFs2, imFs3, imFsAdd, imUserDataCard, imgFans, ivDialogUserInfoMedal,
          ivIdentity, ivRightArrow, lc, llId, llLevel, llList, llName, llTwoAction, progressBar,
          rlGiftWall, svgFrameSh, tvAge, tvAt, tvBaoMai, tvCc, tvCharm, tvClickClear, tvClickOut,
          tvDownMac, tvFancyNumber, tvFollow, tvFragmentMineGift1, tvFragmentMineGift2,
          tvFragmentMineGift3, tvId, tvLightNum, tvLine, tvMac, tvMute, tvName, tvPrivateChat,
          tvRoomName, tvSendGift, tvSh, tvSign, tvTxt, tvUserDetailsGuard, tvVipDj, tvVipLvDec,
          tvWealth, vUserInfoHostBg, vipLevel);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, so a missing tv_sign yields a name ending in id/tv_sign.
    // getResourceName itself throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException. Callers that catch only other exception types will not
    // intercept a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
