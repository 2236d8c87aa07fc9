/*
 * Holds typed references to the views of the activity_user_details_new layout, so callers can
 * reach them without doing their own id lookups. A caller gets an instance from inflate, which
 * builds the layout and can add it to a parent, or from bind, when the view tree already exists.
 * Both paths end in bind. bind finds 61 child views by id, one after another, and then either
 * builds the object through the private constructor or throws, naming the first id it could not
 * find. Every field is final, so a binding is a fixed snapshot of one inflated tree, and getRoot
 * returns that tree's ConstraintLayout.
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
 * Implements ViewBinding, whose one required member here is getRoot. Instances come only from
 * bind, because the constructor is private.
 */
public final class ActivityUserDetailsNewBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and exposed through getRoot. bind casts the view it is
   * given to ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field from here on is final, set once by the constructor, and holds the view that
   * bind found under the matching id. No field is null once a binding exists, because bind throws
   * before construction if any lookup fails.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView ccIcon;

  /**
   * Both head images are CircleImageView from the de.hdodenhof library. They have separate ids,
   * and bind looks up civ_user_details_head before civ_user_details_head_sh.
   */
  @NonNull
  public final CircleImageView civUserDetailsHead;

  @NonNull
  public final CircleImageView civUserDetailsHeadSh;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ConstraintLayout clLiveRoom;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final CardView cvVideoSign;

  @NonNull
  public final IjkVideoView ijkVideoView;

  @NonNull
  public final ImageView imUserDataCard;

  @NonNull
  public final ImageView imgLuzhi;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgPdz;

  @NonNull
  public final ImageView ivAboutMeVoicePlay;

  @NonNull
  public final ImageView ivActivityUserDetailMedal;

  @NonNull
  public final ImageView ivAnchor;

  /**
   * ivLeftBtn/ivLeftBtn2 and ivMore/ivMore2 are four distinct ImageButtons with four ids. bind
   * checks each one on its own, so the layout must contain every member of both pairs.
   */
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
  public final LinearLayout llAddGz;

  @NonNull
  public final LinearLayout llIcon;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llLable;

  @NonNull
  public final LinearLayout llUserDetailsChat;

  /**
   * One of three SVGAImageView fields. bind resolves them in the order svg_frame, svg_frame_sh,
   * svg_partying.
   */
  @NonNull
  public final SVGAImageView svgFrame;

  @NonNull
  public final SVGAImageView svgFrameSh;

  @NonNull
  public final SVGAImageView svgPartying;

  @NonNull
  public final SlidingScaleTabLayout tablayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAboutMeVoiceDro;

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
   * Declared as ImageView, so callers use image setters on it. bind's lookup of tv_light assigns
   * to this type, and a view of any other class there raises ClassCastException rather than a
   * missing-view error.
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
  public final TextView tvSh;

  @NonNull
  public final SemiboldTextView tvUserDetailsChat;

  @NonNull
  public final SemiboldTextView tvUserDetailsDynamic;

  @NonNull
  public final SemiboldTextView tvUserDetailsEdit;

  @NonNull
  public final SemiboldTextView tvUserDetailsGuard;

  @NonNull
  public final TextView tvUserDetailsSignature;

  @NonNull
  public final TextView tvVipLvDec;

  @NonNull
  public final TextView tvVoioceName;

  @NonNull
  public final BoldTextView tvWealthLevel;

  /**
   * A plain androidx ViewPager, distinct in type from the viewpager field, which is the app's
   * CustomViewPager. The two are separate views and are not interchangeable.
   */
  @NonNull
  public final ViewPager userHeadImageBg;

  @NonNull
  public final LinearLayout userInRoomState;

  @NonNull
  public final View vAboutMeVoiceBg;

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
   * Only bind calls this, after all 61 lookups succeed, so every argument is non-null. The
   * argument order must line up with the call in bind. Many adjacent parameters share a type, so
   * two swapped arguments would still compile and would silently bind the wrong views.
   */
  private ActivityUserDetailsNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull RecyclerView ccIcon,
      @NonNull CircleImageView civUserDetailsHead, @NonNull CircleImageView civUserDetailsHeadSh,
      @NonNull ConstraintLayout clInfo, @NonNull ConstraintLayout clLiveRoom,
      @NonNull ConstraintLayout clTitle, @NonNull CardView cvVideoSign,
      @NonNull IjkVideoView ijkVideoView, @NonNull ImageView imUserDataCard,
      @NonNull ImageView imgLuzhi, @NonNull ImageView imgMore, @NonNull ImageView imgPdz,
      @NonNull ImageView ivAboutMeVoicePlay, @NonNull ImageView ivActivityUserDetailMedal,
      @NonNull ImageView ivAnchor, @NonNull ImageButton ivLeftBtn, @NonNull ImageButton ivLeftBtn2,
      @NonNull ImageButton ivMore, @NonNull ImageButton ivMore2, @NonNull ImageView ivRoomHead,
      @NonNull LinearLayout llAddGz, @NonNull LinearLayout llIcon, @NonNull LinearLayout llInfo,
      @NonNull LinearLayout llLable, @NonNull LinearLayout llUserDetailsChat,
      @NonNull SVGAImageView svgFrame, @NonNull SVGAImageView svgFrameSh,
      @NonNull SVGAImageView svgPartying, @NonNull SlidingScaleTabLayout tablayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvAboutMeVoiceDro,
      @NonNull MediumBoldTextView tvAge, @NonNull BoldTextView tvCharmLevel,
      @NonNull SemiboldTextView tvFensNum, @NonNull SemiboldTextView tvFollowNum,
      @NonNull SemiboldTextView tvFollowStatus, @NonNull SemiboldTextView tvFriendNum,
      @NonNull ImageView tvLight, @NonNull TextView tvLiveEnterRoom,
      @NonNull MediumBoldTextView tvLiveName, @NonNull SemiboldTextView tvNickName2,
      @NonNull SemiboldTextView tvNickname, @NonNull SemiboldTextView tvPicNum,
      @NonNull TextView tvSh, @NonNull SemiboldTextView tvUserDetailsChat,
      @NonNull SemiboldTextView tvUserDetailsDynamic, @NonNull SemiboldTextView tvUserDetailsEdit,
      @NonNull SemiboldTextView tvUserDetailsGuard, @NonNull TextView tvUserDetailsSignature,
      @NonNull TextView tvVipLvDec, @NonNull TextView tvVoioceName,
      @NonNull BoldTextView tvWealthLevel, @NonNull ViewPager userHeadImageBg,
      @NonNull LinearLayout userInRoomState, @NonNull View vAboutMeVoiceBg,
      @NonNull View vUserDetailsBg, @NonNull View viewLine, @NonNull CustomViewPager viewpager,
      @NonNull LinearLayout vipLevel, @NonNull TextView zx) {
    // Plain assignment with no checks. The @NonNull annotations are hints only, so the non-null
    // guarantee rests on bind having checked every view.
    this.rootView = rootView;
    this.appBar = appBar;
    this.ccIcon = ccIcon;
    this.civUserDetailsHead = civUserDetailsHead;
    this.civUserDetailsHeadSh = civUserDetailsHeadSh;
    this.clInfo = clInfo;
    this.clLiveRoom = clLiveRoom;
    this.clTitle = clTitle;
    this.cvVideoSign = cvVideoSign;
    this.ijkVideoView = ijkVideoView;
    this.imUserDataCard = imUserDataCard;
    this.imgLuzhi = imgLuzhi;
    this.imgMore = imgMore;
    this.imgPdz = imgPdz;
    this.ivAboutMeVoicePlay = ivAboutMeVoicePlay;
    this.ivActivityUserDetailMedal = ivActivityUserDetailMedal;
    this.ivAnchor = ivAnchor;
    this.ivLeftBtn = ivLeftBtn;
    this.ivLeftBtn2 = ivLeftBtn2;
    this.ivMore = ivMore;
    this.ivMore2 = ivMore2;
    this.ivRoomHead = ivRoomHead;
    this.llAddGz = llAddGz;
    this.llIcon = llIcon;
    this.llInfo = llInfo;
    this.llLable = llLable;
    this.llUserDetailsChat = llUserDetailsChat;
    this.svgFrame = svgFrame;
    this.svgFrameSh = svgFrameSh;
    this.svgPartying = svgPartying;
    this.tablayout = tablayout;
    this.toolbar = toolbar;
    this.tvAboutMeVoiceDro = tvAboutMeVoiceDro;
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
    this.tvSh = tvSh;
    this.tvUserDetailsChat = tvUserDetailsChat;
    this.tvUserDetailsDynamic = tvUserDetailsDynamic;
    this.tvUserDetailsEdit = tvUserDetailsEdit;
    this.tvUserDetailsGuard = tvUserDetailsGuard;
    this.tvUserDetailsSignature = tvUserDetailsSignature;
    this.tvVipLvDec = tvVipLvDec;
    this.tvVoioceName = tvVoioceName;
    this.tvWealthLevel = tvWealthLevel;
    this.userHeadImageBg = userHeadImageBg;
    this.userInRoomState = userInRoomState;
    this.vAboutMeVoiceBg = vAboutMeVoiceBg;
    this.vUserDetailsBg = vUserDetailsBg;
    this.viewLine = viewLine;
    this.viewpager = viewpager;
    this.vipLevel = vipLevel;
    this.zx = zx;
  }

  /**
   * Narrows the ViewBinding return type from View to ConstraintLayout, so callers need no cast. It
   * returns the same instance on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. The inflated root therefore gets no
   * LayoutParams from a parent, and the caller decides where to place it.
   */
  @NonNull
  public static ActivityUserDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With parent null and attachToParent false, the attach branch in the three-argument overload
    // is never taken.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step. parent may be null only when attachToParent is false, since
   * the attach branch calls parent.addView.
   */
  @NonNull
  public static ActivityUserDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so LayoutInflater returns the inflated root rather than parent.
    // parent is still used to build the root's LayoutParams from its layout attributes.
    View root = inflater.inflate(R.layout.activity_user_details_new, parent, false);
    // Attaching is done here by hand instead of by the inflater. This keeps root, not parent, as
    // the view handed to bind, which needs the ConstraintLayout at the top of this layout.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path runs the same lookups as bind, so a layout that lacks one of the ids
    // fails here too, right after inflation.
    return bind(root);
  }

  /**
   * Accepts a tree that has already been built. rootView must be a ConstraintLayout whose
   * descendants carry all 61 ids with the expected view classes. Otherwise it throws
   * NullPointerException for a missing id or ClassCastException for a wrong type, and never
   * returns null.
   */
  @NonNull
  public static ActivityUserDetailsNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The labeled block acts as a single exit. Any failed lookup breaks out of it, skips the
    // constructor call, and falls through to the error code below. The block can only be left
    // normally through its return statement.
    missingId: {
      // id is set before each lookup, so at any break it still holds the id that just failed and
      // not the last one that succeeded.
      id = R.id.appBar;
      // ViewBindings.findChildViewById searches below rootView and returns null when nothing
      // matches. Assigning the result to the declared type performs the cast, so a view of an
      // unexpected class fails with ClassCastException instead of a null.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Lookups run in field order, and the first failure stops the rest. Example: if cc_icon and
      // tv_sh are both missing, appBar is found, cc_icon returns null, and the block exits with id
      // equal to R.id.cc_icon. tv_sh is never checked, so only cc_icon is reported.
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

      id = R.id.civ_user_details_head_sh;
      CircleImageView civUserDetailsHeadSh = ViewBindings.findChildViewById(rootView, id);
      if (civUserDetailsHeadSh == null) {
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

      id = R.id.im_user_data_card;
      ImageView imUserDataCard = ViewBindings.findChildViewById(rootView, id);
      if (imUserDataCard == null) {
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

      id = R.id.iv_about_me_voice_play;
      ImageView ivAboutMeVoicePlay = ViewBindings.findChildViewById(rootView, id);
      if (ivAboutMeVoicePlay == null) {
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

      // ivLeftBtn and ivLeftBtn2 are looked up with their own ids. Finding one says nothing about
      // the other, so each has its own null check and break.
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

      id = R.id.ll_add_gz;
      LinearLayout llAddGz = ViewBindings.findChildViewById(rootView, id);
      if (llAddGz == null) {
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

      id = R.id.ll_user_details_chat;
      LinearLayout llUserDetailsChat = ViewBindings.findChildViewById(rootView, id);
      if (llUserDetailsChat == null) {
        break missingId;
      }

      // The three SVGA views are resolved back to back. A failure on svg_frame_sh reports that id
      // even when svg_partying is also absent.
      id = R.id.svg_frame;
      SVGAImageView svgFrame = ViewBindings.findChildViewById(rootView, id);
      if (svgFrame == null) {
        break missingId;
      }

      id = R.id.svg_frame_sh;
      SVGAImageView svgFrameSh = ViewBindings.findChildViewById(rootView, id);
      if (svgFrameSh == null) {
        break missingId;
      }

      id = R.id.svg_partying;
      SVGAImageView svgPartying = ViewBindings.findChildViewById(rootView, id);
      if (svgPartying == null) {
        break missingId;
      }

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

      id = R.id.tv_about_me_voice_dro;
      TextView tvAboutMeVoiceDro = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutMeVoiceDro == null) {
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

      // The tv_light id is resolved as an ImageView. If the layout held a TextView under this id,
      // the cast on assignment would throw before the null check runs.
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

      id = R.id.tv_sh;
      TextView tvSh = ViewBindings.findChildViewById(rootView, id);
      if (tvSh == null) {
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

      id = R.id.tv_user_details_guard;
      SemiboldTextView tvUserDetailsGuard = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDetailsGuard == null) {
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

      // userHeadImageBg is resolved as a plain ViewPager and viewpager further down as
      // CustomViewPager. Each lookup casts to its own type, so the two ids must map to views of
      // those respective classes.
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

      id = R.id.v_about_me_voice_bg;
      View vAboutMeVoiceBg = ViewBindings.findChildViewById(rootView, id);
      if (vAboutMeVoiceBg == null) {
        break missingId;
      }

      id = R.id.v_user_details_bg;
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

      // Last lookup. Passing it means every one of the 61 views exists and had the expected type.
      id = R.id.zx;
      TextView zx = ViewBindings.findChildViewById(rootView, id);
      if (zx == null) {
        break missingId;
      }

      // rootView is cast only here, after all child lookups. A root of the wrong class is
      // therefore detected only when every child id resolved, and it surfaces as
      // ClassCastException rather than the missing-view message.
      return new ActivityUserDetailsNewBinding((ConstraintLayout) rootView, appBar, ccIcon,
          civUserDetailsHead, civUserDetailsHeadSh, clInfo, clLiveRoom, clTitle, cvVideoSign,
          ijkVideoView, imUserDataCard, imgLuzhi, imgMore, imgPdz, ivAboutMeVoicePlay,
          ivActivityUserDetailMedal, ivAnchor, ivLeftBtn, ivLeftBtn2, ivMore, ivMore2, ivRoomHead,
          llAddGz, llIcon, llInfo, llLable, llUserDetailsChat, svgFrame, svgFrameSh, svgPartying,
          tablayout, toolbar, tvAboutMeVoiceDro, tvAge, tvCharmLevel, tvFensNum, tvFollowNum,
          tvFollowStatus, tvFriendNum, tvLight, tvLiveEnterRoom, tvLiveName, tvNickName2,
          tvNickname, tvPicNum, tvSh, tvUserDetailsChat, tvUserDetailsDynamic, tvUserDetailsEdit,
          tvUserDetailsGuard, tvUserDetailsSignature, tvVipLvDec, tvVoioceName, tvWealthLevel,
          userHeadImageBg, userInRoomState, vAboutMeVoiceBg, vUserDetailsBg, viewLine, viewpager,
          vipLevel, zx);
    }
    // getResourceName turns the int id back into a name of the form package:type/entry, so a
    // missing cc_icon gives a string ending in id/cc_icon. This local String shares its name with
    // the block label, which Java allows because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never get a partly
    // filled binding. String.concat appends the resource name to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
