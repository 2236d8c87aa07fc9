/*
 * Binds the views of the activity_user_details layout to typed final fields, so callers reach each
 * widget without repeated id lookups. Callers either inflate the layout through one of the inflate
 * methods or pass an already inflated tree to bind, and both paths end in bind. bind looks up
 * every required child id in a fixed order and calls the private constructor only when all of them
 * are found. If a lookup returns null, bind stops at that id and throws a NullPointerException
 * naming it, so a binding object never holds a null field. The root must be a ConstraintLayout,
 * and getRoot returns it.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.view.BoldTextView;
import com.lannetro.soundscape.app.view.CustomViewPager;
import com.lannetro.soundscape.app.view.IjkVideoView;
import com.lannetro.soundscape.app.view.SlidingScaleTabLayout;
import com.lannetro.soundscape.app.widget.SemiboldTextView;
import com.lannetro.soundscape.utils.MediumBoldTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds one final reference per required child view plus the root. Because the constructor is
 * private, instances come only from bind, and no field is reassigned after construction.
 */
public final class ActivityUserDetailsBinding implements ViewBinding {
  /**
   * Private so it is reached only through getRoot; typed ConstraintLayout because bind casts the
   * view it receives to that class before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView ccIcon;

  @NonNull
  public final CircleImageView civUserDetailsHead;

  @NonNull
  public final CircleImageView civUserDetailsHead1;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ConstraintLayout clLiveRoom;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final CardView cvVideoSign;

  /**
   * Typed with the app's own IjkVideoView class, so the layout must use that class (or a subclass)
   * under the ijkVideoView id for bind's assignment to succeed.
   */
  @NonNull
  public final IjkVideoView ijkVideoView;

  @NonNull
  public final ImageView imgLuzhi;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgPdz;

  @NonNull
  public final ImageView ivActivityUserDetailMedal;

  @NonNull
  public final ImageView ivAnchor;

  @NonNull
  public final CardView ivCard;

  @NonNull
  public final ImageButton ivLeftBtn;

  @NonNull
  public final ImageButton ivLeftBtn2;

  @NonNull
  public final ImageButton ivMore;

  @NonNull
  public final ImageButton ivMore2;

  @NonNull
  public final ImageView ivRoomHead;

  @NonNull
  public final LinearLayout llIcon;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llLable;

  /**
   * SVGAImageView from the svgaplayer library; svgFrame and svgPartying are separate instances
   * looked up under different ids.
   */
  @NonNull
  public final SVGAImageView svgFrame;

  @NonNull
  public final SVGAImageView svgPartying;

  @NonNull
  public final SlidingScaleTabLayout tablayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MediumBoldTextView tvAge;

  @NonNull
  public final BoldTextView tvCharmLevel;

  @NonNull
  public final SemiboldTextView tvFensNum;

  @NonNull
  public final SemiboldTextView tvFollowNum;

  @NonNull
  public final SemiboldTextView tvFollowStatus;

  @NonNull
  public final SemiboldTextView tvFriendNum;

  /**
   * Declared as ImageView despite the tv prefix, so only ImageView methods are available through
   * this field; the view under tv_light must be an ImageView or subclass.
   */
  @NonNull
  public final ImageView tvLight;

  @NonNull
  public final TextView tvLiveEnterRoom;

  @NonNull
  public final MediumBoldTextView tvLiveName;

  @NonNull
  public final SemiboldTextView tvNickName2;

  @NonNull
  public final SemiboldTextView tvNickname;

  @NonNull
  public final SemiboldTextView tvPicNum;

  @NonNull
  public final SemiboldTextView tvUserDetailsChat;

  @NonNull
  public final SemiboldTextView tvUserDetailsDynamic;

  @NonNull
  public final SemiboldTextView tvUserDetailsEdit;

  @NonNull
  public final TextView tvUserDetailsSignature;

  @NonNull
  public final TextView tvVipLvDec;

  @NonNull
  public final TextView tvVoioceName;

  @NonNull
  public final BoldTextView tvWealthLevel;

  /**
   * A plain androidx ViewPager, unlike viewpager below, which is the app's CustomViewPager; the
   * two are looked up under different ids and kept as distinct types.
   */
  @NonNull
  public final ViewPager userHeadImageBg;

  @NonNull
  public final LinearLayout userInRoomState;

  /**
   * Typed as plain View, so any view class under v_user_details_bg satisfies the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View vUserDetailsBg;

  @NonNull
  public final View viewLine;

  @NonNull
  public final CustomViewPager viewpager;

  @NonNull
  public final LinearLayout vipLevel;

  @NonNull
  public final TextView zx;

  /**
   * Only stores references and performs no lookups or checks, so the argument order must match
   * exactly what bind passes. Swapping two arguments of the same type, such as ivMore and ivMore2
   * or tvNickName2 and tvNickname, would still compile but bind the wrong widgets.
   */
  private ActivityUserDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull RecyclerView ccIcon, @NonNull CircleImageView civUserDetailsHead,
      @NonNull CircleImageView civUserDetailsHead1, @NonNull ConstraintLayout clInfo,
      @NonNull ConstraintLayout clLiveRoom, @NonNull ConstraintLayout clTitle,
      @NonNull CardView cvVideoSign, @NonNull IjkVideoView ijkVideoView, @NonNull ImageView imgLuzhi,
      @NonNull ImageView imgMore, @NonNull ImageView imgPdz,
      @NonNull ImageView ivActivityUserDetailMedal, @NonNull ImageView ivAnchor,
      @NonNull CardView ivCard, @NonNull ImageButton ivLeftBtn, @NonNull ImageButton ivLeftBtn2,
      @NonNull ImageButton ivMore, @NonNull ImageButton ivMore2, @NonNull ImageView ivRoomHead,
      @NonNull LinearLayout llIcon, @NonNull LinearLayout llInfo,
      @NonNull LinearLayout llLable, @NonNull SVGAImageView svgFrame,
      @NonNull SVGAImageView svgPartying, @NonNull SlidingScaleTabLayout tablayout,
      @NonNull Toolbar toolbar, @NonNull MediumBoldTextView tvAge,
      @NonNull BoldTextView tvCharmLevel, @NonNull SemiboldTextView tvFensNum,
      @NonNull SemiboldTextView tvFollowNum, @NonNull SemiboldTextView tvFollowStatus,
      @NonNull SemiboldTextView tvFriendNum, @NonNull ImageView tvLight,
      @NonNull TextView tvLiveEnterRoom, @NonNull MediumBoldTextView tvLiveName,
      @NonNull SemiboldTextView tvNickName2, @NonNull SemiboldTextView tvNickname,
      @NonNull SemiboldTextView tvPicNum, @NonNull SemiboldTextView tvUserDetailsChat,
      @NonNull SemiboldTextView tvUserDetailsDynamic, @NonNull SemiboldTextView tvUserDetailsEdit,
      @NonNull TextView tvUserDetailsSignature, @NonNull TextView tvVipLvDec,
      @NonNull TextView tvVoioceName, @NonNull BoldTextView tvWealthLevel,
      @NonNull ViewPager userHeadImageBg, @NonNull LinearLayout userInRoomState,
      @NonNull View vUserDetailsBg, @NonNull View viewLine, @NonNull CustomViewPager viewpager,
      @NonNull LinearLayout vipLevel, @NonNull TextView zx) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ccIcon = ccIcon;
    this.civUserDetailsHead = civUserDetailsHead;
    this.civUserDetailsHead1 = civUserDetailsHead1;
    this.clInfo = clInfo;
    this.clLiveRoom = clLiveRoom;
    this.clTitle = clTitle;
    this.cvVideoSign = cvVideoSign;
    this.ijkVideoView = ijkVideoView;
    this.imgLuzhi = imgLuzhi;
    this.imgMore = imgMore;
    this.imgPdz = imgPdz;
    this.ivActivityUserDetailMedal = ivActivityUserDetailMedal;
    this.ivAnchor = ivAnchor;
    this.ivCard = ivCard;
    this.ivLeftBtn = ivLeftBtn;
    this.ivLeftBtn2 = ivLeftBtn2;
    this.ivMore = ivMore;
    this.ivMore2 = ivMore2;
    this.ivRoomHead = ivRoomHead;
    this.llIcon = llIcon;
    this.llInfo = llInfo;
    this.llLable = llLable;
    this.svgFrame = svgFrame;
    this.svgPartying = svgPartying;
    this.tablayout = tablayout;
    this.toolbar = toolbar;
    this.tvAge = tvAge;
    this.tvCharmLevel = tvCharmLevel;
    this.tvFensNum = tvFensNum;
    this.tvFollowNum = tvFollowNum;
    this.tvFollowStatus = tvFollowStatus;
    this.tvFriendNum = tvFriendNum;
    this.tvLight = tvLight;
    this.tvLiveEnterRoom = tvLiveEnterRoom;
    this.tvLiveName = tvLiveName;
    this.tvNickName2 = tvNickName2;
    this.tvNickname = tvNickname;
    this.tvPicNum = tvPicNum;
    this.tvUserDetailsChat = tvUserDetailsChat;
    this.tvUserDetailsDynamic = tvUserDetailsDynamic;
    this.tvUserDetailsEdit = tvUserDetailsEdit;
    this.tvUserDetailsSignature = tvUserDetailsSignature;
    this.tvVipLvDec = tvVipLvDec;
    this.tvVoioceName = tvVoioceName;
    this.tvWealthLevel = tvWealthLevel;
    this.userHeadImageBg = userHeadImageBg;
    this.userInRoomState = userInRoomState;
    this.vUserDetailsBg = vUserDetailsBg;
    this.viewLine = viewLine;
    this.viewpager = viewpager;
    this.vipLevel = vipLevel;
    this.zx = zx;
  }

  /**
   * Returns the same ConstraintLayout instance bind received, which satisfies the ViewBinding
   * contract for callers needing the top of the tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. The returned tree is therefore detached, and
   * the layout_* attributes on the XML root are not resolved against any parent.
   */
  @NonNull
  public static ActivityUserDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since parent.addView is called on it
   * directly; with false, parent may be null and serves only to build layout params.
   */
  @NonNull
  public static ActivityUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the attach flag, so the inflater returns the layout's own root rather
    // than the parent. If it attached here, bind would search and cast the parent instead of this
    // layout's ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_user_details, parent, false);
    // Attaching happens before bind, but bind only searches below root, so the order does not
    // change which views are found.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing required view surfaces here as the NullPointerException thrown by bind, after
    // the root may already have been added to parent.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere. rootView itself must be this layout's
   * ConstraintLayout root, because ViewBindings.findChildViewById searches below it and the final
   * cast expects that class.
   */
  @NonNull
  public static ActivityUserDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed, which the error message uses.
    int id;
    // A break to this label skips the return and falls through to the throw; the only normal exit
    // from the block is the return at its end.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. Example: if cc_icon is absent,
      // appBar is found, id becomes R.id.cc_icon, ccIcon is null, the block is left, and the
      // message names cc_icon while later ids are never checked.
      id = R.id.appBar;
      // findChildViewById returns a generic type that is assigned to a typed local. A view found
      // under this id but of an incompatible class throws ClassCastException here instead of the
      // NullPointerException below.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The RecyclerView is only located here; no adapter or layout manager is attached by this
      // binding.
      id = R.id.cc_icon;
      RecyclerView ccIcon = ViewBindings.findChildViewById(rootView, id);
      if (ccIcon == null) {
        break missingId;
      }

      id = R.id.civ_user_details_head;
      CircleImageView civUserDetailsHead = ViewBindings.findChildViewById(rootView, id);
      if (civUserDetailsHead == null) {
        break missingId;
      }

      id = R.id.civ_user_details_head1;
      CircleImageView civUserDetailsHead1 = ViewBindings.findChildViewById(rootView, id);
      if (civUserDetailsHead1 == null) {
        break missingId;
      }

      id = R.id.clInfo;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.cl_live_room;
      ConstraintLayout clLiveRoom = ViewBindings.findChildViewById(rootView, id);
      if (clLiveRoom == null) {
        break missingId;
      }

      id = R.id.clTitle;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.cv_video_sign;
      CardView cvVideoSign = ViewBindings.findChildViewById(rootView, id);
      if (cvVideoSign == null) {
        break missingId;
      }

      id = R.id.ijkVideoView;
      IjkVideoView ijkVideoView = ViewBindings.findChildViewById(rootView, id);
      if (ijkVideoView == null) {
        break missingId;
      }

      id = R.id.img_Luzhi;
      ImageView imgLuzhi = ViewBindings.findChildViewById(rootView, id);
      if (imgLuzhi == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.img_pdz;
      ImageView imgPdz = ViewBindings.findChildViewById(rootView, id);
      if (imgPdz == null) {
        break missingId;
      }

      id = R.id.iv_activity_user_detail_medal;
      ImageView ivActivityUserDetailMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityUserDetailMedal == null) {
        break missingId;
      }

      id = R.id.ivAnchor;
      ImageView ivAnchor = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchor == null) {
        break missingId;
      }

      id = R.id.ivCard;
      CardView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      // ivLeftBtn and ivLeftBtn2 share a type, so only the id distinguishes them; each must exist
      // for bind to succeed even if one is hidden at runtime.
      id = R.id.iv_left_btn;
      ImageButton ivLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftBtn == null) {
        break missingId;
      }

      id = R.id.iv_left_btn2;
      ImageButton ivLeftBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftBtn2 == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageButton ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivMore2;
      ImageButton ivMore2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMore2 == null) {
        break missingId;
      }

      id = R.id.ivRoomHead;
      ImageView ivRoomHead = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomHead == null) {
        break missingId;
      }

      id = R.id.ll_icon;
      LinearLayout llIcon = ViewBindings.findChildViewById(rootView, id);
      if (llIcon == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_lable;
      LinearLayout llLable = ViewBindings.findChildViewById(rootView, id);
      if (llLable == null) {
        break missingId;
      }

      id = R.id.svg_frame;
      SVGAImageView svgFrame = ViewBindings.findChildViewById(rootView, id);
      if (svgFrame == null) {
        break missingId;
      }

      id = R.id.svg_partying;
      SVGAImageView svgPartying = ViewBindings.findChildViewById(rootView, id);
      if (svgPartying == null) {
        break missingId;
      }

      // tablayout and viewpager are looked up independently; the binding does not link the tab
      // layout to the pager.
      id = R.id.tablayout;
      SlidingScaleTabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAge;
      MediumBoldTextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_charmLevel;
      BoldTextView tvCharmLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvCharmLevel == null) {
        break missingId;
      }

      id = R.id.tv_fens_num;
      SemiboldTextView tvFensNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFensNum == null) {
        break missingId;
      }

      id = R.id.tv_follow_num;
      SemiboldTextView tvFollowNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowNum == null) {
        break missingId;
      }

      id = R.id.tvFollowStatus;
      SemiboldTextView tvFollowStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowStatus == null) {
        break missingId;
      }

      id = R.id.tv_friend_num;
      SemiboldTextView tvFriendNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendNum == null) {
        break missingId;
      }

      // Assigned to an ImageView local, matching the field type, so a TextView under tv_light
      // would fail with ClassCastException.
      id = R.id.tv_light;
      ImageView tvLight = ViewBindings.findChildViewById(rootView, id);
      if (tvLight == null) {
        break missingId;
      }

      id = R.id.tv_live_enter_room;
      TextView tvLiveEnterRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveEnterRoom == null) {
        break missingId;
      }

      id = R.id.tvLiveName;
      MediumBoldTextView tvLiveName = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveName == null) {
        break missingId;
      }

      id = R.id.tvNickName2;
      SemiboldTextView tvNickName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName2 == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      SemiboldTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_pic_num;
      SemiboldTextView tvPicNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPicNum == null) {
        break missingId;
      }

      id = R.id.tv_user_details_chat;
      SemiboldTextView tvUserDetailsChat = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDetailsChat == null) {
        break missingId;
      }

      id = R.id.tv_user_details_dynamic;
      SemiboldTextView tvUserDetailsDynamic = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDetailsDynamic == null) {
        break missingId;
      }

      id = R.id.tv_user_details_edit;
      SemiboldTextView tvUserDetailsEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDetailsEdit == null) {
        break missingId;
      }

      id = R.id.tv_user_details_signature;
      TextView tvUserDetailsSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDetailsSignature == null) {
        break missingId;
      }

      id = R.id.tv_vip_lv_dec;
      TextView tvVipLvDec = ViewBindings.findChildViewById(rootView, id);
      if (tvVipLvDec == null) {
        break missingId;
      }

      id = R.id.tv_voioce_name;
      TextView tvVoioceName = ViewBindings.findChildViewById(rootView, id);
      if (tvVoioceName == null) {
        break missingId;
      }

      id = R.id.tv_wealthLevel;
      BoldTextView tvWealthLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvWealthLevel == null) {
        break missingId;
      }

      // Looked up as the androidx ViewPager type, so a CustomViewPager here would also pass if it
      // extends ViewPager, and any other class would not.
      id = R.id.userHeadImageBg;
      ViewPager userHeadImageBg = ViewBindings.findChildViewById(rootView, id);
      if (userHeadImageBg == null) {
        break missingId;
      }

      id = R.id.userInRoomState;
      LinearLayout userInRoomState = ViewBindings.findChildViewById(rootView, id);
      if (userInRoomState == null) {
        break missingId;
      }

      id = R.id.v_user_details_bg;
      // Only presence is verified, since every view satisfies the View type.
      View vUserDetailsBg = ViewBindings.findChildViewById(rootView, id);
      if (vUserDetailsBg == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewpager;
      CustomViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.vipLevel;
      LinearLayout vipLevel = ViewBindings.findChildViewById(rootView, id);
      if (vipLevel == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every required id was found with a compatible
      // class.
      id = R.id.zx;
      TextView zx = ViewBindings.findChildViewById(rootView, id);
      if (zx == null) {
        break missingId;
      }

      // Casts rootView to ConstraintLayout; if the root is another class, this throws
      // ClassCastException even though every child was found. Arguments follow the constructor's
      // order exactly.
      return new ActivityUserDetailsBinding((ConstraintLayout) rootView, appBar, ccIcon,
          civUserDetailsHead, civUserDetailsHead1, clInfo, clLiveRoom, clTitle, cvVideoSign,
          ijkVideoView, imgLuzhi, imgMore, imgPdz, ivActivityUserDetailMedal, ivAnchor, ivCard,
          ivLeftBtn, ivLeftBtn2, ivMore, ivMore2, ivRoomHead, llIcon, llInfo, llLable, svgFrame,
          svgPartying, tablayout, toolbar, tvAge, tvCharmLevel, tvFensNum, tvFollowNum,
          tvFollowStatus, tvFriendNum, tvLight, tvLiveEnterRoom, tvLiveName, tvNickName2,
          tvNickname, tvPicNum, tvUserDetailsChat, tvUserDetailsDynamic, tvUserDetailsEdit,
          tvUserDetailsSignature, tvVipLvDec, tvVoioceName, tvWealthLevel, userHeadImageBg,
          userInRoomState, vUserDetailsBg, viewLine, viewpager, vipLevel, zx);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the readable id of the first missing view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers receive either a fully populated binding or
    // an exception, never a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
