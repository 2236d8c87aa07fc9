/*
 * Holds typed references to the child views of the vv_user_fragment_mine2s layout so callers can
 * use them without repeated lookups. The two inflate overloads build the view tree and then hand
 * it to bind, which resolves every required child by ID and passes them all to a private
 * constructor. If any child is missing, bind throws instead of returning a partial object, so
 * every public field on a returned instance is non-null. The only state is the set of final view
 * references, fixed at construction and never reassigned.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.view.BoldTextView;
import com.lannetro.soundscape.app.widget.SemiboldTextView;
import com.lannetro.soundscape.ui.room.roomview.BannerView;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * each instance is tied to one inflated tree and should not be reused with another.
 */
public final class VvUserFragmentMine2sBinding implements ViewBinding {
  /**
   * The layout's top-level ConstraintLayout returned by getRoot; the trailing underscore keeps it
   * apart from the public rootView field, which is a different view.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  /**
   * Like every public field below, this is a direct reference into the inflated tree, so changes
   * made through it show on screen at once.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final BannerView bvBanner;

  @NonNull
  public final ConstraintLayout clMineTop;

  @NonNull
  public final SVGAImageView decorateImg;

  @NonNull
  public final RecyclerView funcList;

  @NonNull
  public final TextView icTxtLight;

  @NonNull
  public final ImageView imageEdit;

  @NonNull
  public final ImageView imageSetting;

  @NonNull
  public final LinearLayout imgUserRecharge;

  @NonNull
  public final LinearLayout imgUserWallet;

  @NonNull
  public final ImageView ivFragmentMineGift1;

  @NonNull
  public final ImageView ivFragmentMineGift2;

  @NonNull
  public final ImageView ivFragmentMineGift3;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final LinearLayout llFensNum;

  @NonNull
  public final LinearLayout llFollowNum;

  @NonNull
  public final LinearLayout llFriendNum;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llLabel;

  @NonNull
  public final LinearLayout llLl;

  @NonNull
  public final LinearLayout llLl3;

  @NonNull
  public final LinearLayout llVisitorNum;

  @NonNull
  public final LinearLayout llXz;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A NestedScrollView found under the root by the ID named rootView; it is not the object getRoot
   * returns, so code that needs the top-level container must use getRoot instead.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final BoldTextView tvCai;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvDiamond;

  @NonNull
  public final TextView tvFensNum;

  @NonNull
  public final TextView tvFollowNum;

  @NonNull
  public final SemiboldTextView tvFragmentMineLightenTips;

  @NonNull
  public final TextView tvFragmentMineNiceName;

  @NonNull
  public final TextView tvFragmentMineUpTips;

  @NonNull
  public final TextView tvFriendNum;

  @NonNull
  public final TextView tvIdCard;

  /**
   * Typed ImageView in spite of its tv prefix, so TextView methods are not available on it; the
   * same holds for tvUserHome and tvUserHome1.
   */
  @NonNull
  public final ImageView tvLight;

  @NonNull
  public final BoldTextView tvMei;

  @NonNull
  public final TextView tvMessageXmsUnread;

  @NonNull
  public final TextView tvMineFragmentSex;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final ImageView tvUserHome;

  @NonNull
  public final ImageView tvUserHome1;

  @NonNull
  public final TextView tvVisitorNum;

  /**
   * Typed as plain View, so only View-level operations such as visibility, background or click
   * handling apply without a cast; the same holds for vLayoutTop, vUserInfoHostBg and vvVw.
   */
  @NonNull
  public final View vGiftExhibitionGallery;

  @NonNull
  public final View vLayoutTop;

  @NonNull
  public final View vUserInfoHostBg;

  @NonNull
  public final View vvVw;

  /**
   * Takes the already-resolved root and children in the same order bind looks them up and only
   * stores them, so it does no checking itself; the non-null guarantee depends on bind having
   * rejected any missing child first.
   */
  private VvUserFragmentMine2sBinding(@NonNull ConstraintLayout rootView_, @NonNull Banner banner,
      @NonNull BannerView bvBanner, @NonNull ConstraintLayout clMineTop,
      @NonNull SVGAImageView decorateImg, @NonNull RecyclerView funcList,
      @NonNull TextView icTxtLight, @NonNull ImageView imageEdit, @NonNull ImageView imageSetting,
      @NonNull LinearLayout imgUserRecharge, @NonNull LinearLayout imgUserWallet,
      @NonNull ImageView ivFragmentMineGift1, @NonNull ImageView ivFragmentMineGift2,
      @NonNull ImageView ivFragmentMineGift3, @NonNull CircleImageView ivHead,
      @NonNull LinearLayout llCount, @NonNull LinearLayout llFensNum,
      @NonNull LinearLayout llFollowNum, @NonNull LinearLayout llFriendNum,
      @NonNull LinearLayout llInfo, @NonNull LinearLayout llLabel, @NonNull LinearLayout llLl,
      @NonNull LinearLayout llLl3, @NonNull LinearLayout llVisitorNum, @NonNull LinearLayout llXz,
      @NonNull ProgressBar progressBar, @NonNull NestedScrollView rootView,
      @NonNull BoldTextView tvCai, @NonNull TextView tvCoin, @NonNull TextView tvDiamond,
      @NonNull TextView tvFensNum, @NonNull TextView tvFollowNum,
      @NonNull SemiboldTextView tvFragmentMineLightenTips,
      @NonNull TextView tvFragmentMineNiceName, @NonNull TextView tvFragmentMineUpTips,
      @NonNull TextView tvFriendNum, @NonNull TextView tvIdCard, @NonNull ImageView tvLight,
      @NonNull BoldTextView tvMei, @NonNull TextView tvMessageXmsUnread,
      @NonNull TextView tvMineFragmentSex, @NonNull TextView tvNickName,
      @NonNull ImageView tvUserHome, @NonNull ImageView tvUserHome1,
      @NonNull TextView tvVisitorNum, @NonNull View vGiftExhibitionGallery,
      @NonNull View vLayoutTop, @NonNull View vUserInfoHostBg, @NonNull View vvVw) {
    // The root is stored first and separately from the children because getRoot must return this
    // exact object that bind received and cast.
    this.rootView_ = rootView_;
    this.banner = banner;
    this.bvBanner = bvBanner;
    this.clMineTop = clMineTop;
    this.decorateImg = decorateImg;
    this.funcList = funcList;
    this.icTxtLight = icTxtLight;
    this.imageEdit = imageEdit;
    this.imageSetting = imageSetting;
    this.imgUserRecharge = imgUserRecharge;
    this.imgUserWallet = imgUserWallet;
    this.ivFragmentMineGift1 = ivFragmentMineGift1;
    this.ivFragmentMineGift2 = ivFragmentMineGift2;
    this.ivFragmentMineGift3 = ivFragmentMineGift3;
    this.ivHead = ivHead;
    this.llCount = llCount;
    this.llFensNum = llFensNum;
    this.llFollowNum = llFollowNum;
    this.llFriendNum = llFriendNum;
    this.llInfo = llInfo;
    this.llLabel = llLabel;
    this.llLl = llLl;
    this.llLl3 = llLl3;
    this.llVisitorNum = llVisitorNum;
    this.llXz = llXz;
    this.progressBar = progressBar;
    // This stores the scroll container resolved under the root, not the bind parameter of the same
    // name; in bind it was held in the local scrollRootView to avoid that clash.
    this.rootView = rootView;
    this.tvCai = tvCai;
    this.tvCoin = tvCoin;
    this.tvDiamond = tvDiamond;
    this.tvFensNum = tvFensNum;
    this.tvFollowNum = tvFollowNum;
    this.tvFragmentMineLightenTips = tvFragmentMineLightenTips;
    this.tvFragmentMineNiceName = tvFragmentMineNiceName;
    this.tvFragmentMineUpTips = tvFragmentMineUpTips;
    this.tvFriendNum = tvFriendNum;
    this.tvIdCard = tvIdCard;
    this.tvLight = tvLight;
    this.tvMei = tvMei;
    this.tvMessageXmsUnread = tvMessageXmsUnread;
    this.tvMineFragmentSex = tvMineFragmentSex;
    this.tvNickName = tvNickName;
    this.tvUserHome = tvUserHome;
    this.tvUserHome1 = tvUserHome1;
    this.tvVisitorNum = tvVisitorNum;
    this.vGiftExhibitionGallery = vGiftExhibitionGallery;
    this.vLayoutTop = vLayoutTop;
    this.vUserInfoHostBg = vUserInfoHostBg;
    this.vvVw = vvVw;
  }

  /**
   * Returns the cast root passed into bind, so for a tree from inflate this is the object the
   * LayoutInflater created and, when attachToParent was true, the view added to the parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container; the caller must
   * attach getRoot somewhere before it is shown.
   */
  @NonNull
  public static VvUserFragmentMine2sBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only when attachToParent is false; with true and a null parent the
   * addView call throws NullPointerException.
   */
  @NonNull
  public static VvUserFragmentMine2sBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller wants attaching, so that
    // inflate returns the layout's own root view; attaching through the inflater would return the
    // parent instead, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.vv_user_fragment_mine2s, parent, false);
    // Attaching by hand keeps the parent's layout params, which inflate already applied, and adds
    // the root as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same checks as a direct bind call apply here, so an inflated layout that lacks a
    // required ID fails at once rather than when the field is first used.
    return bind(root);
  }

  /**
   * Accepts any already-inflated tree, for example one from a fragment's own inflation, as long as
   * its root is a ConstraintLayout and it contains every required ID below it; findChildViewById
   * searches the root's children and their descendants, not the root itself.
   */
  @NonNull
  public static VvUserFragmentMine2sBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // The labelled block lets any failed lookup skip the rest of the lookups and the constructor
    // call with a single break, landing on the error code after the block; the variable id is
    // declared outside the block so the last ID tried is still readable there.
    missingId: {
      // id is reassigned before each lookup and only read after a break, so it always holds the ID
      // of the first child that was not found.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bv_banner;
      BannerView bvBanner = ViewBindings.findChildViewById(rootView, id);
      if (bvBanner == null) {
        break missingId;
      }

      id = R.id.cl_mine_top;
      ConstraintLayout clMineTop = ViewBindings.findChildViewById(rootView, id);
      if (clMineTop == null) {
        break missingId;
      }

      id = R.id.decorateImg;
      SVGAImageView decorateImg = ViewBindings.findChildViewById(rootView, id);
      if (decorateImg == null) {
        break missingId;
      }

      id = R.id.func_list;
      RecyclerView funcList = ViewBindings.findChildViewById(rootView, id);
      if (funcList == null) {
        break missingId;
      }

      id = R.id.ic_txt_light;
      TextView icTxtLight = ViewBindings.findChildViewById(rootView, id);
      if (icTxtLight == null) {
        break missingId;
      }

      id = R.id.image_edit;
      ImageView imageEdit = ViewBindings.findChildViewById(rootView, id);
      if (imageEdit == null) {
        break missingId;
      }

      id = R.id.image_setting;
      ImageView imageSetting = ViewBindings.findChildViewById(rootView, id);
      if (imageSetting == null) {
        break missingId;
      }

      id = R.id.img_user_recharge;
      LinearLayout imgUserRecharge = ViewBindings.findChildViewById(rootView, id);
      if (imgUserRecharge == null) {
        break missingId;
      }

      id = R.id.img_user_wallet;
      LinearLayout imgUserWallet = ViewBindings.findChildViewById(rootView, id);
      if (imgUserWallet == null) {
        break missingId;
      }

      id = R.id.iv_fragment_mine_gift1;
      ImageView ivFragmentMineGift1 = ViewBindings.findChildViewById(rootView, id);
      if (ivFragmentMineGift1 == null) {
        break missingId;
      }

      id = R.id.iv_fragment_mine_gift2;
      ImageView ivFragmentMineGift2 = ViewBindings.findChildViewById(rootView, id);
      if (ivFragmentMineGift2 == null) {
        break missingId;
      }

      id = R.id.iv_fragment_mine_gift3;
      ImageView ivFragmentMineGift3 = ViewBindings.findChildViewById(rootView, id);
      if (ivFragmentMineGift3 == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_count;
      LinearLayout llCount = ViewBindings.findChildViewById(rootView, id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.ll_fens_num;
      LinearLayout llFensNum = ViewBindings.findChildViewById(rootView, id);
      if (llFensNum == null) {
        break missingId;
      }

      id = R.id.ll_follow_num;
      LinearLayout llFollowNum = ViewBindings.findChildViewById(rootView, id);
      if (llFollowNum == null) {
        break missingId;
      }

      id = R.id.ll_friend_num;
      LinearLayout llFriendNum = ViewBindings.findChildViewById(rootView, id);
      if (llFriendNum == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_label;
      LinearLayout llLabel = ViewBindings.findChildViewById(rootView, id);
      if (llLabel == null) {
        break missingId;
      }

      id = R.id.ll_ll;
      LinearLayout llLl = ViewBindings.findChildViewById(rootView, id);
      if (llLl == null) {
        break missingId;
      }

      id = R.id.ll_ll3;
      LinearLayout llLl3 = ViewBindings.findChildViewById(rootView, id);
      if (llLl3 == null) {
        break missingId;
      }

      id = R.id.ll_visitor_num;
      LinearLayout llVisitorNum = ViewBindings.findChildViewById(rootView, id);
      if (llVisitorNum == null) {
        break missingId;
      }

      id = R.id.ll_xz;
      LinearLayout llXz = ViewBindings.findChildViewById(rootView, id);
      if (llXz == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The local is named scrollRootView because the parameter is already called rootView; the
      // found view is passed to the constructor's rootView slot.
      id = R.id.rootView;
      NestedScrollView scrollRootView = ViewBindings.findChildViewById(rootView, id);
      if (scrollRootView == null) {
        break missingId;
      }

      id = R.id.tv_cai;
      BoldTextView tvCai = ViewBindings.findChildViewById(rootView, id);
      if (tvCai == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_diamond;
      TextView tvDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamond == null) {
        break missingId;
      }

      id = R.id.tv_fens_num;
      TextView tvFensNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFensNum == null) {
        break missingId;
      }

      id = R.id.tv_follow_num;
      TextView tvFollowNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowNum == null) {
        break missingId;
      }

      id = R.id.tv_fragment_mine_lighten_tips;
      SemiboldTextView tvFragmentMineLightenTips = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMineLightenTips == null) {
        break missingId;
      }

      id = R.id.tv_fragment_mine_nice_name;
      TextView tvFragmentMineNiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMineNiceName == null) {
        break missingId;
      }

      id = R.id.tv_fragment_mine_up_tips;
      TextView tvFragmentMineUpTips = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMineUpTips == null) {
        break missingId;
      }

      id = R.id.tv_friend_num;
      TextView tvFriendNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendNum == null) {
        break missingId;
      }

      id = R.id.tv_id_card;
      TextView tvIdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tv_light;
      ImageView tvLight = ViewBindings.findChildViewById(rootView, id);
      if (tvLight == null) {
        break missingId;
      }

      id = R.id.tv_mei;
      BoldTextView tvMei = ViewBindings.findChildViewById(rootView, id);
      if (tvMei == null) {
        break missingId;
      }

      id = R.id.tv_message_xms_unread;
      TextView tvMessageXmsUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageXmsUnread == null) {
        break missingId;
      }

      id = R.id.tv_mine_fragment_sex;
      TextView tvMineFragmentSex = ViewBindings.findChildViewById(rootView, id);
      if (tvMineFragmentSex == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_user_home;
      ImageView tvUserHome = ViewBindings.findChildViewById(rootView, id);
      if (tvUserHome == null) {
        break missingId;
      }

      id = R.id.tv_user_home1;
      ImageView tvUserHome1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserHome1 == null) {
        break missingId;
      }

      id = R.id.tv_visitor_num;
      TextView tvVisitorNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorNum == null) {
        break missingId;
      }

      id = R.id.v_gift_exhibition_gallery;
      View vGiftExhibitionGallery = ViewBindings.findChildViewById(rootView, id);
      if (vGiftExhibitionGallery == null) {
        break missingId;
      }

      id = R.id.v_layout_top;
      View vLayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (vLayoutTop == null) {
        break missingId;
      }

      id = R.id.v_user_info_host_bg;
      View vUserInfoHostBg = ViewBindings.findChildViewById(rootView, id);
      if (vUserInfoHostBg == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means every earlier check passed and
      // none of the locals is null.
      id = R.id.vv_vw;
      View vvVw = ViewBindings.findChildViewById(rootView, id);
      if (vvVw == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a tree whose root is not a
      // ConstraintLayout fails here with ClassCastException instead of the missing-view error; the
      // argument order must match the constructor's parameter list exactly, since several
      // neighbouring parameters share a type and a swap would still compile.
      return new VvUserFragmentMine2sBinding((ConstraintLayout) rootView, banner, bvBanner,
          clMineTop, decorateImg, funcList, icTxtLight, imageEdit, imageSetting, imgUserRecharge,
          imgUserWallet, ivFragmentMineGift1, ivFragmentMineGift2, ivFragmentMineGift3, ivHead,
          llCount, llFensNum, llFollowNum, llFriendNum, llInfo, llLabel, llLl, llLl3, llVisitorNum,
          llXz, progressBar, scrollRootView, tvCai, tvCoin, tvDiamond, tvFensNum, tvFollowNum,
          tvFragmentMineLightenTips, tvFragmentMineNiceName, tvFragmentMineUpTips, tvFriendNum,
          tvIdCard, tvLight, tvMei, tvMessageXmsUnread, tvMineFragmentSex, tvNickName, tvUserHome,
          tvUserHome1, tvVisitorNum, vGiftExhibitionGallery, vLayoutTop, vUserInfoHostBg, vvVw);
    }
    // Reached only by a break, and because the checks run in a fixed order, only the first missing
    // view is reported. For example, if bv_banner and tv_coin are both absent, the break happens
    // at bv_banner and id still holds R.id.bv_banner, so the message names only bv_banner;
    // getResourceName turns the integer ID into its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown rather than returning null, which fits the NonNull return
    // type; callers get no partly filled binding and must fix the layout or catch the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
