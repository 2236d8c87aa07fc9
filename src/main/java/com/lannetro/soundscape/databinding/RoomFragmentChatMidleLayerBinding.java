/*
 * Gives typed references to the views of the room_fragment_chat_midle_layer tree, plus binding
 * objects for four included sub-layouts. inflate builds the tree from
 * R.layout.room_fragment_chat_midle_layer and hands the root to bind, which looks up each required
 * child beneath the root in a fixed order. An included sub-layout is found as a plain View and
 * passed straight to its own binding class's bind, so its children are resolved during the same
 * call. The first id with no view ends the lookups with a NullPointerException naming that id. The
 * root doubles as roomRoot, so it must be a ConstraintLayout.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.ui.room.RoomHeadWidget;
import com.lannetro.soundscape.ui.room.gift.ComboCountDownRingNewView;
import com.lannetro.soundscape.ui.room.roomview.AlphaVideoView;
import com.lannetro.soundscape.ui.room.roomview.BannerView;
import com.lannetro.soundscape.ui.room.roomview.CommonSVGAView;
import com.lannetro.soundscape.ui.room.roomview.FocusTextView;
import com.lannetro.soundscape.ui.room.roomview.RoomBottomLayout;
import com.lannetro.soundscape.ui.room.roomview.ScuffleView;

public final class RoomFragmentChatMidleLayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlphaVideoView alphaVideoView;

  @NonNull
  public final BannerView bvBanner;

  @NonNull
  public final ConstraintLayout clRoomFirstPay;

  @NonNull
  public final CommonSVGAView commonSvga;

  @NonNull
  public final FrameLayout flGameFloatContainer;

  @NonNull
  public final FrameLayout flGiftCombo;

  @NonNull
  public final FrameLayout flRedPackRain;

  @NonNull
  public final FrameLayout flSystemInformation;

  @NonNull
  public final FrameLayout flvGiftAllShow;

  @NonNull
  public final FrameLayout flvGiftAllShow2;

  @NonNull
  public final ImageView headLineImage;

  @NonNull
  public final ImageView headLineImage2;

  @NonNull
  public final ImageView icMgBglg;

  @NonNull
  public final ImageView imIdFlower;

  @NonNull
  public final ImageView imgRedEnvelope;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBgs;

  @NonNull
  public final ImageView ivRoomFirstPay;

  @NonNull
  public final ImageView ivRoomFirstPayClose;

  @NonNull
  public final FrameLayout linyHeadline;

  @NonNull
  public final FrameLayout linyHeadline2;

  /**
   * Holds the binding built from the included view, not the view itself; views inside the included
   * layout are reached through it.
   */
  @NonNull
  public final RoomLiveEnterEffectsLayoutBinding llEnterRoomAnimLayout;

  @NonNull
  public final RoomFloatingMessagesInThePublicChatArealayoutBinding llFloatingMessageAnimLayout;

  /**
   * Separate from llFloatingMessageAnimLayout above, with its own binding class; both included
   * layouts must be present for bind to succeed.
   */
  @NonNull
  public final RoomFloatingMessagesInThePublicChatArealayoutNewBinding llFloatingMessageAnimLayoutNew;

  @NonNull
  public final RoomFloatingGiftMessageLayoutBinding llGiftFloatingAnimLayout;

  @NonNull
  public final LinearLayout llLiveRoomContent;

  @NonNull
  public final TextView messageTips;

  @NonNull
  public final RoomBottomLayout rflRoomFooter;

  @NonNull
  public final ComboCountDownRingNewView ringComboCountdown;

  @NonNull
  public final RoomHeadWidget roomHeadView;

  /**
   * Not looked up by id but taken from the view passed to bind, so it names the root itself.
   */
  @NonNull
  public final ConstraintLayout roomRoot;

  /**
   * A ViewStub stays in the tree only until inflated: inflating replaces it with the new layout,
   * this field keeps pointing at the detached stub, and a second inflate throws
   * IllegalStateException.
   */
  @NonNull
  public final ViewStub slideGuideStub;

  @NonNull
  public final ScuffleView sv;

  @NonNull
  public final TabLayout tlChatTab;

  /**
   * Typed as ImageView despite its tv prefix, so text methods are not available on it.
   */
  @NonNull
  public final ImageView tvGiftComboNum;

  @NonNull
  public final FocusTextView tvHeadline;

  @NonNull
  public final FocusTextView tvHeadline2;

  @NonNull
  public final ViewPager2 vpChatList;

  /**
   * Same stub rules as slideGuideStub; the inflated content is not reachable through this field.
   */
  @NonNull
  public final ViewStub vsGiftView;

  @NonNull
  public final ViewStub vsMatchFollow;

  /**
   * Private: bind is the only caller, and it passes nothing it has not checked for null.
   */
  private RoomFragmentChatMidleLayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlphaVideoView alphaVideoView, @NonNull BannerView bvBanner,
      @NonNull ConstraintLayout clRoomFirstPay, @NonNull CommonSVGAView commonSvga,
      @NonNull FrameLayout flGameFloatContainer, @NonNull FrameLayout flGiftCombo,
      @NonNull FrameLayout flRedPackRain, @NonNull FrameLayout flSystemInformation,
      @NonNull FrameLayout flvGiftAllShow,
      @NonNull FrameLayout flvGiftAllShow2, @NonNull ImageView headLineImage,
      @NonNull ImageView headLineImage2, @NonNull ImageView icMgBglg,
      @NonNull ImageView imIdFlower, @NonNull ImageView imgRedEnvelope, @NonNull ImageView ivBg,
      @NonNull ImageView ivBgs, @NonNull ImageView ivRoomFirstPay,
      @NonNull ImageView ivRoomFirstPayClose, @NonNull FrameLayout linyHeadline,
      @NonNull FrameLayout linyHeadline2,
      @NonNull RoomLiveEnterEffectsLayoutBinding llEnterRoomAnimLayout,
      @NonNull RoomFloatingMessagesInThePublicChatArealayoutBinding llFloatingMessageAnimLayout,
      @NonNull RoomFloatingMessagesInThePublicChatArealayoutNewBinding llFloatingMessageAnimLayoutNew,
      @NonNull RoomFloatingGiftMessageLayoutBinding llGiftFloatingAnimLayout,
      @NonNull LinearLayout llLiveRoomContent, @NonNull TextView messageTips,
      @NonNull RoomBottomLayout rflRoomFooter,
      @NonNull ComboCountDownRingNewView ringComboCountdown, @NonNull RoomHeadWidget roomHeadView,
      @NonNull ConstraintLayout roomRoot, @NonNull ViewStub slideGuideStub, @NonNull ScuffleView sv,
      @NonNull TabLayout tlChatTab, @NonNull ImageView tvGiftComboNum,
      @NonNull FocusTextView tvHeadline, @NonNull FocusTextView tvHeadline2,
      @NonNull ViewPager2 vpChatList, @NonNull ViewStub vsGiftView,
      @NonNull ViewStub vsMatchFollow) {
    this.rootView = rootView;
    this.alphaVideoView = alphaVideoView;
    this.bvBanner = bvBanner;
    this.clRoomFirstPay = clRoomFirstPay;
    this.commonSvga = commonSvga;
    this.flGameFloatContainer = flGameFloatContainer;
    this.flGiftCombo = flGiftCombo;
    this.flRedPackRain = flRedPackRain;
    this.flSystemInformation = flSystemInformation;
    this.flvGiftAllShow = flvGiftAllShow;
    this.flvGiftAllShow2 = flvGiftAllShow2;
    this.headLineImage = headLineImage;
    this.headLineImage2 = headLineImage2;
    this.icMgBglg = icMgBglg;
    this.imIdFlower = imIdFlower;
    this.imgRedEnvelope = imgRedEnvelope;
    this.ivBg = ivBg;
    this.ivBgs = ivBgs;
    this.ivRoomFirstPay = ivRoomFirstPay;
    this.ivRoomFirstPayClose = ivRoomFirstPayClose;
    this.linyHeadline = linyHeadline;
    this.linyHeadline2 = linyHeadline2;
    this.llEnterRoomAnimLayout = llEnterRoomAnimLayout;
    this.llFloatingMessageAnimLayout = llFloatingMessageAnimLayout;
    this.llFloatingMessageAnimLayoutNew = llFloatingMessageAnimLayoutNew;
    this.llGiftFloatingAnimLayout = llGiftFloatingAnimLayout;
    this.llLiveRoomContent = llLiveRoomContent;
    this.messageTips = messageTips;
    this.rflRoomFooter = rflRoomFooter;
    this.ringComboCountdown = ringComboCountdown;
    this.roomHeadView = roomHeadView;
    this.roomRoot = roomRoot;
    this.slideGuideStub = slideGuideStub;
    this.sv = sv;
    this.tlChatTab = tlChatTab;
    this.tvGiftComboNum = tvGiftComboNum;
    this.tvHeadline = tvHeadline;
    this.tvHeadline2 = tvHeadline2;
    this.vpChatList = vpChatList;
    this.vsGiftView = vsGiftView;
    // Fields are final, so a view later swapped out of the tree, such as an inflated stub, is not
    // reflected here.
    this.vsMatchFollow = vsMatchFollow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that roomRoot holds.
    return rootView;
  }

  @NonNull
  public static RoomFragmentChatMidleLayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no parent LayoutParams and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomFragmentChatMidleLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; parent only supplies LayoutParams here and attachment
    // happens below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.room_fragment_chat_midle_layer, parent, false);
    if (attachToParent) {
      // Adds the root after any children the parent already holds.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomFragmentChatMidleLayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // A break jumps past the return below to the throw, leaving id set to the lookup that failed.
    missingId: {
      id = R.id.alpha_video_view;
      // findChildViewById searches beneath rootView but never rootView itself; this assignment
      // casts the result, so a view with the id but a different class throws ClassCastException
      // rather than being reported missing.
      AlphaVideoView alphaVideoView = ViewBindings.findChildViewById(rootView, id);
      if (alphaVideoView == null) {
        break missingId;
      }

      id = R.id.bv_banner;
      BannerView bvBanner = ViewBindings.findChildViewById(rootView, id);
      if (bvBanner == null) {
        break missingId;
      }

      id = R.id.cl_room_first_pay;
      ConstraintLayout clRoomFirstPay = ViewBindings.findChildViewById(rootView, id);
      if (clRoomFirstPay == null) {
        break missingId;
      }

      id = R.id.common_svga;
      CommonSVGAView commonSvga = ViewBindings.findChildViewById(rootView, id);
      if (commonSvga == null) {
        break missingId;
      }

      id = R.id.fl_game_float_container;
      FrameLayout flGameFloatContainer = ViewBindings.findChildViewById(rootView, id);
      if (flGameFloatContainer == null) {
        break missingId;
      }

      id = R.id.fl_gift_combo;
      FrameLayout flGiftCombo = ViewBindings.findChildViewById(rootView, id);
      if (flGiftCombo == null) {
        break missingId;
      }

      id = R.id.fl_red_pack_rain;
      FrameLayout flRedPackRain = ViewBindings.findChildViewById(rootView, id);
      if (flRedPackRain == null) {
        break missingId;
      }

      id = R.id.fl_system_information;
      FrameLayout flSystemInformation = ViewBindings.findChildViewById(rootView, id);
      if (flSystemInformation == null) {
        break missingId;
      }

      id = R.id.flv_gift_all_show;
      FrameLayout flvGiftAllShow = ViewBindings.findChildViewById(rootView, id);
      if (flvGiftAllShow == null) {
        break missingId;
      }

      id = R.id.flv_gift_all_show2;
      FrameLayout flvGiftAllShow2 = ViewBindings.findChildViewById(rootView, id);
      if (flvGiftAllShow2 == null) {
        break missingId;
      }

      id = R.id.headLineImage;
      ImageView headLineImage = ViewBindings.findChildViewById(rootView, id);
      if (headLineImage == null) {
        break missingId;
      }

      id = R.id.headLineImage2;
      ImageView headLineImage2 = ViewBindings.findChildViewById(rootView, id);
      if (headLineImage2 == null) {
        break missingId;
      }

      id = R.id.ic_mg_bglg;
      ImageView icMgBglg = ViewBindings.findChildViewById(rootView, id);
      if (icMgBglg == null) {
        break missingId;
      }

      id = R.id.im_id_flower;
      ImageView imIdFlower = ViewBindings.findChildViewById(rootView, id);
      if (imIdFlower == null) {
        break missingId;
      }

      id = R.id.img_red_envelope;
      ImageView imgRedEnvelope = ViewBindings.findChildViewById(rootView, id);
      if (imgRedEnvelope == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_bgs;
      ImageView ivBgs = ViewBindings.findChildViewById(rootView, id);
      if (ivBgs == null) {
        break missingId;
      }

      id = R.id.iv_room_first_pay;
      ImageView ivRoomFirstPay = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomFirstPay == null) {
        break missingId;
      }

      id = R.id.iv_room_first_pay_close;
      ImageView ivRoomFirstPayClose = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomFirstPayClose == null) {
        break missingId;
      }

      id = R.id.liny_headline;
      FrameLayout linyHeadline = ViewBindings.findChildViewById(rootView, id);
      if (linyHeadline == null) {
        break missingId;
      }

      id = R.id.liny_headline2;
      FrameLayout linyHeadline2 = ViewBindings.findChildViewById(rootView, id);
      if (linyHeadline2 == null) {
        break missingId;
      }

      id = R.id.ll_enter_room_anim_layout;
      // Only the included view's presence is checked here; it stays a plain View because the
      // nested binding's bind does the typed lookups.
      View llEnterRoomAnimLayout = ViewBindings.findChildViewById(rootView, id);
      if (llEnterRoomAnimLayout == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method unchanged, before any
      // later id in this layout is checked.
      RoomLiveEnterEffectsLayoutBinding binding_llEnterRoomAnimLayout = RoomLiveEnterEffectsLayoutBinding.bind(llEnterRoomAnimLayout);

      id = R.id.ll_floating_message_anim_layout;
      View llFloatingMessageAnimLayout = ViewBindings.findChildViewById(rootView, id);
      if (llFloatingMessageAnimLayout == null) {
        break missingId;
      }
      // Runs only after the enter-effects binding succeeded, so problems in included layouts
      // surface in the order they are listed.
      RoomFloatingMessagesInThePublicChatArealayoutBinding binding_llFloatingMessageAnimLayout = RoomFloatingMessagesInThePublicChatArealayoutBinding.bind(llFloatingMessageAnimLayout);

      id = R.id.ll_floating_message_anim_layout_new;
      View llFloatingMessageAnimLayoutNew = ViewBindings.findChildViewById(rootView, id);
      if (llFloatingMessageAnimLayoutNew == null) {
        break missingId;
      }
      // The nested bind receives only the included view, so its lookups cannot reach views
      // elsewhere in this layout.
      RoomFloatingMessagesInThePublicChatArealayoutNewBinding binding_llFloatingMessageAnimLayoutNew = RoomFloatingMessagesInThePublicChatArealayoutNewBinding.bind(llFloatingMessageAnimLayoutNew);

      id = R.id.ll_gift_floating_anim_layout;
      View llGiftFloatingAnimLayout = ViewBindings.findChildViewById(rootView, id);
      if (llGiftFloatingAnimLayout == null) {
        break missingId;
      }
      // Last of the four nested bindings; from here on each lookup yields a single view again.
      RoomFloatingGiftMessageLayoutBinding binding_llGiftFloatingAnimLayout = RoomFloatingGiftMessageLayoutBinding.bind(llGiftFloatingAnimLayout);

      id = R.id.ll_live_room_content;
      LinearLayout llLiveRoomContent = ViewBindings.findChildViewById(rootView, id);
      if (llLiveRoomContent == null) {
        break missingId;
      }

      id = R.id.messageTips;
      TextView messageTips = ViewBindings.findChildViewById(rootView, id);
      if (messageTips == null) {
        break missingId;
      }

      id = R.id.rfl_room_footer;
      RoomBottomLayout rflRoomFooter = ViewBindings.findChildViewById(rootView, id);
      if (rflRoomFooter == null) {
        break missingId;
      }

      id = R.id.ring_combo_countdown;
      ComboCountDownRingNewView ringComboCountdown = ViewBindings.findChildViewById(rootView, id);
      if (ringComboCountdown == null) {
        break missingId;
      }

      id = R.id.room_head_view;
      RoomHeadWidget roomHeadView = ViewBindings.findChildViewById(rootView, id);
      if (roomHeadView == null) {
        break missingId;
      }

      // roomRoot needs no lookup because it is the root itself. The cast happens here, so a root
      // that is not a ConstraintLayout throws ClassCastException before any of the lookups below
      // run.
      ConstraintLayout roomRoot = (ConstraintLayout) rootView;

      id = R.id.slideGuideStub;
      // bind expects every stub to be still uninflated; an inflated stub has left the tree, so its
      // lookup here no longer returns the stub.
      ViewStub slideGuideStub = ViewBindings.findChildViewById(rootView, id);
      if (slideGuideStub == null) {
        break missingId;
      }

      id = R.id.sv;
      ScuffleView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tl_chat_tab;
      TabLayout tlChatTab = ViewBindings.findChildViewById(rootView, id);
      if (tlChatTab == null) {
        break missingId;
      }

      id = R.id.tv_gift_combo_num;
      ImageView tvGiftComboNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftComboNum == null) {
        break missingId;
      }

      id = R.id.tv_headline;
      FocusTextView tvHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadline == null) {
        break missingId;
      }

      id = R.id.tv_headline2;
      FocusTextView tvHeadline2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadline2 == null) {
        break missingId;
      }

      id = R.id.vp_chat_list;
      ViewPager2 vpChatList = ViewBindings.findChildViewById(rootView, id);
      if (vpChatList == null) {
        break missingId;
      }

      id = R.id.vs_gift_view;
      ViewStub vsGiftView = ViewBindings.findChildViewById(rootView, id);
      if (vsGiftView == null) {
        break missingId;
      }

      id = R.id.vs_match_follow;
      ViewStub vsMatchFollow = ViewBindings.findChildViewById(rootView, id);
      if (vsMatchFollow == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so rootView and roomRoot end up as the same
      // reference.
      return new RoomFragmentChatMidleLayerBinding((ConstraintLayout) rootView, alphaVideoView,
          bvBanner, clRoomFirstPay, commonSvga, flGameFloatContainer, flGiftCombo, flRedPackRain,
          flSystemInformation, flvGiftAllShow, flvGiftAllShow2, headLineImage, headLineImage2, icMgBglg, imIdFlower,
          imgRedEnvelope, ivBg, ivBgs, ivRoomFirstPay, ivRoomFirstPayClose, linyHeadline,
          linyHeadline2, binding_llEnterRoomAnimLayout, binding_llFloatingMessageAnimLayout,
          binding_llFloatingMessageAnimLayoutNew, binding_llGiftFloatingAnimLayout,
          llLiveRoomContent, messageTips, rflRoomFooter, ringComboCountdown, roomHeadView, roomRoot,
          slideGuideStub, sv, tlChatTab, tvGiftComboNum, tvHeadline, tvHeadline2, vpChatList,
          vsGiftView, vsMatchFollow);
    }
    // The message ends with the full resource name, for example one ending in :id/vs_match_follow
    // when the last stub is absent; an id the resources do not know makes getResourceName throw
    // Resources.NotFoundException first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
