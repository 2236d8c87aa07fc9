/*
 * Binds R.layout.chat_layout to typed references for its RelativeLayout root and 33 required child
 * views. Callers either inflate the layout through one of the inflate overloads or pass an already
 * inflated tree to bind. Both paths end in bind, which resolves every child by id in a fixed order
 * and only then calls the private constructor. A binding is therefore never built partially:
 * either all 33 references are non-null, or bind throws before any binding object exists. The
 * fields are final and set once, so a binding stays tied to the one view tree it was created from.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.common.TitleBarLayout;
import com.lannetro.soundscape.app.view.AnimView;
import com.lannetro.soundscape.app.view.IMRecordProgressView;
import com.lannetro.soundscape.app.view.MessageRecyclerView;
import com.lannetro.soundscape.app.view.NoticeLayout;
import com.lannetro.soundscape.ui.fragment.message.inputview.InputView;
import com.lannetro.soundscape.utils.MediumBoldTextView;

/**
 * Holds one final reference per required view. Adding a view to chat_layout needs a new field, a
 * constructor parameter, a lookup step in bind and an argument in the constructor call, all kept
 * in the same order.
 */
public final class ChatLayoutBinding implements ViewBinding {
  /**
   * The root is private and exposed only through getRoot, which returns this same instance on
   * every call.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below mirrors one id looked up in bind. Its declared type must match the
   * view class in the layout, because bind assigns the lookup result directly to this type.
   */
  @NonNull
  public final AnimView avGift;

  @NonNull
  public final TextView chatAtTextView;

  @NonNull
  public final NoticeLayout chatGroupApplyLayout;

  @NonNull
  public final InputView chatInputLayout;

  @NonNull
  public final MessageRecyclerView chatMessageLayout;

  @NonNull
  public final NoticeLayout chatNoticeLayout;

  @NonNull
  public final TitleBarLayout chatTitleBar;

  @NonNull
  public final LinearLayout clFragmentDressStoreRoot;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final RelativeLayout emptyData;

  @NonNull
  public final TextView firstPayCount;

  @NonNull
  public final RelativeLayout firstPayIc;

  @NonNull
  public final Button forwardButton;

  @NonNull
  public final LinearLayout forwardLayout;

  @NonNull
  public final FrameLayout fragmentVoice;

  @NonNull
  public final ImageView ivBubble;

  @NonNull
  public final ImageView ivEmptyLayout;

  @NonNull
  public final ImageView ivTouch;

  @NonNull
  public final ConstraintLayout llQuickReply;

  @NonNull
  public final RecyclerView quickReply;

  @NonNull
  public final IMRecordProgressView recordView;

  @NonNull
  public final MediumBoldTextView recordingTips;

  @NonNull
  public final RelativeLayout rlBackground;

  @NonNull
  public final RelativeLayout rlGift;

  @NonNull
  public final SVGAImageView svgaGift;

  @NonNull
  public final TextView tvCommonWords;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final MediumBoldTextView tvVolumeTime;

  @NonNull
  public final RelativeLayout userFirstPay;

  /**
   * Typed as plain View, so any view class with the id view_line satisfies the lookup in bind.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final RelativeLayout voiceRecordingView;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null. The
   * parameter order matches the call at the end of bind, and nothing here re-checks for null.
   */
  private ChatLayoutBinding(@NonNull RelativeLayout rootView, @NonNull AnimView avGift,
      @NonNull TextView chatAtTextView, @NonNull NoticeLayout chatGroupApplyLayout,
      @NonNull InputView chatInputLayout, @NonNull MessageRecyclerView chatMessageLayout,
      @NonNull NoticeLayout chatNoticeLayout, @NonNull TitleBarLayout chatTitleBar,
      @NonNull LinearLayout clFragmentDressStoreRoot, @NonNull ConstraintLayout constraintLayout,
      @NonNull Button deleteButton, @NonNull RelativeLayout emptyData,
      @NonNull TextView firstPayCount, @NonNull RelativeLayout firstPayIc,
      @NonNull Button forwardButton, @NonNull LinearLayout forwardLayout,
      @NonNull FrameLayout fragmentVoice, @NonNull ImageView ivBubble,
      @NonNull ImageView ivEmptyLayout, @NonNull ImageView ivTouch,
      @NonNull ConstraintLayout llQuickReply, @NonNull RecyclerView quickReply,
      @NonNull IMRecordProgressView recordView, @NonNull MediumBoldTextView recordingTips,
      @NonNull RelativeLayout rlBackground, @NonNull RelativeLayout rlGift,
      @NonNull SVGAImageView svgaGift, @NonNull TextView tvCommonWords, @NonNull TextView tvText,
      @NonNull TextView tvText2, @NonNull MediumBoldTextView tvVolumeTime,
      @NonNull RelativeLayout userFirstPay, @NonNull View viewLine,
      @NonNull RelativeLayout voiceRecordingView) {
    // Only assignments happen here; no listeners or view state are set up, so callers configure
    // the views after binding.
    this.rootView = rootView;
    this.avGift = avGift;
    this.chatAtTextView = chatAtTextView;
    this.chatGroupApplyLayout = chatGroupApplyLayout;
    this.chatInputLayout = chatInputLayout;
    this.chatMessageLayout = chatMessageLayout;
    this.chatNoticeLayout = chatNoticeLayout;
    this.chatTitleBar = chatTitleBar;
    this.clFragmentDressStoreRoot = clFragmentDressStoreRoot;
    this.constraintLayout = constraintLayout;
    this.deleteButton = deleteButton;
    this.emptyData = emptyData;
    this.firstPayCount = firstPayCount;
    this.firstPayIc = firstPayIc;
    this.forwardButton = forwardButton;
    this.forwardLayout = forwardLayout;
    this.fragmentVoice = fragmentVoice;
    this.ivBubble = ivBubble;
    this.ivEmptyLayout = ivEmptyLayout;
    this.ivTouch = ivTouch;
    this.llQuickReply = llQuickReply;
    this.quickReply = quickReply;
    this.recordView = recordView;
    this.recordingTips = recordingTips;
    this.rlBackground = rlBackground;
    this.rlGift = rlGift;
    this.svgaGift = svgaGift;
    this.tvCommonWords = tvCommonWords;
    this.tvText = tvText;
    this.tvText2 = tvText2;
    this.tvVolumeTime = tvVolumeTime;
    this.userFirstPay = userFirstPay;
    this.viewLine = viewLine;
    this.voiceRecordingView = voiceRecordingView;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use RelativeLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater ignores the root's layout_* attributes, and the view is left
   * detached for the caller to add.
   */
  @NonNull
  public static ChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static ChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and calling addView afterwards keeps the returned view
    // the layout's own root rather than the parent, which the cast in bind depends on. Passing the
    // parent still lets the root's layout_* attributes become layout params.
    View root = inflater.inflate(R.layout.chat_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing id throws with the view already added to the
    // parent.
    return bind(root);
  }

  /**
   * Accepts any tree inflated from chat_layout. The root must be a RelativeLayout, or the cast at
   * construction throws ClassCastException after all the lookups have passed.
   */
  @NonNull
  public static ChatLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // The labeled block is a single exit for failures: each break skips the constructor call and
    // falls through to the error code, with id still holding the id that failed.
    missingId: {
      id = R.id.av_gift;
      // findChildViewById searches the root's descendants, not the root itself. Its result is cast
      // to the declared type on assignment, so a view with this id but another class throws
      // ClassCastException here instead of being reported as missing.
      AnimView avGift = ViewBindings.findChildViewById(rootView, id);
      if (avGift == null) {
        break missingId;
      }

      id = R.id.chat_at_text_view;
      TextView chatAtTextView = ViewBindings.findChildViewById(rootView, id);
      if (chatAtTextView == null) {
        break missingId;
      }

      id = R.id.chat_group_apply_layout;
      NoticeLayout chatGroupApplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatGroupApplyLayout == null) {
        break missingId;
      }

      id = R.id.chat_input_layout;
      InputView chatInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatInputLayout == null) {
        break missingId;
      }

      id = R.id.chat_message_layout;
      MessageRecyclerView chatMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageLayout == null) {
        break missingId;
      }

      id = R.id.chat_notice_layout;
      NoticeLayout chatNoticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatNoticeLayout == null) {
        break missingId;
      }

      // Example: if chat_title_bar is absent, the six views already found are discarded and id
      // equals R.id.chat_title_bar at the break. The message then names chat_title_bar even if
      // later ids are also missing.
      id = R.id.chat_title_bar;
      TitleBarLayout chatTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (chatTitleBar == null) {
        break missingId;
      }

      id = R.id.cl_fragment_dress_store_root;
      LinearLayout clFragmentDressStoreRoot = ViewBindings.findChildViewById(rootView, id);
      if (clFragmentDressStoreRoot == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.delete_button;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.empty_data;
      RelativeLayout emptyData = ViewBindings.findChildViewById(rootView, id);
      if (emptyData == null) {
        break missingId;
      }

      id = R.id.first_pay_count;
      TextView firstPayCount = ViewBindings.findChildViewById(rootView, id);
      if (firstPayCount == null) {
        break missingId;
      }

      id = R.id.first_pay_ic;
      RelativeLayout firstPayIc = ViewBindings.findChildViewById(rootView, id);
      if (firstPayIc == null) {
        break missingId;
      }

      id = R.id.forward_button;
      Button forwardButton = ViewBindings.findChildViewById(rootView, id);
      if (forwardButton == null) {
        break missingId;
      }

      id = R.id.forward_layout;
      LinearLayout forwardLayout = ViewBindings.findChildViewById(rootView, id);
      if (forwardLayout == null) {
        break missingId;
      }

      id = R.id.fragment_voice;
      FrameLayout fragmentVoice = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVoice == null) {
        break missingId;
      }

      id = R.id.iv_bubble;
      ImageView ivBubble = ViewBindings.findChildViewById(rootView, id);
      if (ivBubble == null) {
        break missingId;
      }

      id = R.id.iv_empty_layout;
      ImageView ivEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyLayout == null) {
        break missingId;
      }

      id = R.id.iv_touch;
      ImageView ivTouch = ViewBindings.findChildViewById(rootView, id);
      if (ivTouch == null) {
        break missingId;
      }

      id = R.id.ll_quickReply;
      ConstraintLayout llQuickReply = ViewBindings.findChildViewById(rootView, id);
      if (llQuickReply == null) {
        break missingId;
      }

      id = R.id.quickReply;
      RecyclerView quickReply = ViewBindings.findChildViewById(rootView, id);
      if (quickReply == null) {
        break missingId;
      }

      id = R.id.recordView;
      IMRecordProgressView recordView = ViewBindings.findChildViewById(rootView, id);
      if (recordView == null) {
        break missingId;
      }

      id = R.id.recording_tips;
      MediumBoldTextView recordingTips = ViewBindings.findChildViewById(rootView, id);
      if (recordingTips == null) {
        break missingId;
      }

      id = R.id.rl_background;
      RelativeLayout rlBackground = ViewBindings.findChildViewById(rootView, id);
      if (rlBackground == null) {
        break missingId;
      }

      id = R.id.rl_gift;
      RelativeLayout rlGift = ViewBindings.findChildViewById(rootView, id);
      if (rlGift == null) {
        break missingId;
      }

      id = R.id.svga_gift;
      SVGAImageView svgaGift = ViewBindings.findChildViewById(rootView, id);
      if (svgaGift == null) {
        break missingId;
      }

      id = R.id.tv_common_words;
      TextView tvCommonWords = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonWords == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_text2;
      TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.tv_volume_time;
      MediumBoldTextView tvVolumeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeTime == null) {
        break missingId;
      }

      id = R.id.user_first_pay;
      RelativeLayout userFirstPay = ViewBindings.findChildViewById(rootView, id);
      if (userFirstPay == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.voice_recording_view;
      RelativeLayout voiceRecordingView = ViewBindings.findChildViewById(rootView, id);
      if (voiceRecordingView == null) {
        break missingId;
      }

      // Reached only when all 33 lookups returned non-null. The argument order must match the
      // constructor's parameter list, because several neighbours share a type (the RelativeLayout
      // and TextView groups, for example), so a swap would still compile.
      return new ChatLayoutBinding((RelativeLayout) rootView, avGift, chatAtTextView,
          chatGroupApplyLayout, chatInputLayout, chatMessageLayout, chatNoticeLayout, chatTitleBar,
          clFragmentDressStoreRoot, constraintLayout, deleteButton, emptyData, firstPayCount,
          firstPayIc, forwardButton, forwardLayout, fragmentVoice, ivBubble, ivEmptyLayout, ivTouch,
          llQuickReply, quickReply, recordView, recordingTips, rlBackground, rlGift, svgaGift,
          tvCommonWords, tvText, tvText2, tvVolumeTime, userFirstPay, viewLine, voiceRecordingView);
    }
    // getResourceName returns the id in package:type/entry form. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, with the resource name of the first
    // failed id in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
