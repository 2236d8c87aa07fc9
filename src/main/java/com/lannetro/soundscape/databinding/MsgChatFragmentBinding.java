/*
 * Gives typed access to the views of the msg_chat_fragment layout. A caller either uses inflate,
 * which builds the layout and passes its root to bind, or calls bind directly on a root it already
 * has. bind finds each of the 27 child views by id and passes them to the private constructor,
 * which stores them in final fields. A missing view makes bind throw, so a binding is never
 * returned with some views absent. Views are looked up once only, so a view swapped into the
 * hierarchy later is not seen through these fields.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.view.ChatView;
import com.lannetro.soundscape.app.view.FitsLayout;
import com.lannetro.soundscape.app.widget.SemiboldTextView;
import com.lannetro.soundscape.rounds.RoundTextView;
import com.lannetro.soundscape.utils.MediumBoldTextView;

/**
 * Instances come only from bind, because the constructor is private, so every field holds the view
 * that bind found under the root it was given.
 */
public final class MsgChatFragmentBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to FitsLayout and returned unchanged by getRoot. It is
   * not looked up by id itself.
   */
  @NonNull
  private final FitsLayout rootView;

  @NonNull
  public final ImageView chatHeartHead1;

  @NonNull
  public final ImageView chatHeartHead2;

  @NonNull
  public final TextView chatHeartTemp;

  @NonNull
  public final LinearLayout chatHeartView;

  @NonNull
  public final RelativeLayout chatNormalHead;

  @NonNull
  public final ConstraintLayout clGz;

  @NonNull
  public final RelativeLayout iconChatHeartArea;

  @NonNull
  public final ChatView imChatView;

  @NonNull
  public final ImageView imchatWx;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgNfoMessage;

  @NonNull
  public final ImageView imgPdz;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivRightMenu;

  @NonNull
  public final LinearLayout llGz;

  @NonNull
  public final RelativeLayout llTitle;

  @NonNull
  public final RoundTextView rtvUnread;

  /**
   * Declared as an ImageView despite the rv prefix, so the view at rv_room_cover must be an
   * ImageView for bind to succeed.
   */
  @NonNull
  public final ImageView rvRoomCover;

  @NonNull
  public final RelativeLayout rvRoomInfo;

  @NonNull
  public final SemiboldTextView tvFqbarTitle;

  @NonNull
  public final TextView tvGz;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final MediumBoldTextView tvRoomName;

  @NonNull
  public final MediumBoldTextView tvStatus;

  @NonNull
  public final TextView tvTitleTemp;

  /**
   * Declared as an ImageView despite the txt prefix, so the view at txt_online must be an
   * ImageView for bind to succeed.
   */
  @NonNull
  public final ImageView txtOnline;

  /**
   * Only stores its arguments and checks none of them. The promise that no field is null therefore
   * depends on bind having rejected every failed lookup first.
   */
  private MsgChatFragmentBinding(@NonNull FitsLayout rootView, @NonNull ImageView chatHeartHead1,
      @NonNull ImageView chatHeartHead2, @NonNull TextView chatHeartTemp,
      @NonNull LinearLayout chatHeartView, @NonNull RelativeLayout chatNormalHead,
      @NonNull ConstraintLayout clGz, @NonNull RelativeLayout iconChatHeartArea,
      @NonNull ChatView imChatView, @NonNull ImageView imchatWx, @NonNull ImageView imgClose,
      @NonNull ImageView imgNfoMessage, @NonNull ImageView imgPdz, @NonNull ImageButton ivBack,
      @NonNull ImageView ivBg, @NonNull ImageView ivRightMenu, @NonNull LinearLayout llGz,
      @NonNull RelativeLayout llTitle, @NonNull RoundTextView rtvUnread,
      @NonNull ImageView rvRoomCover, @NonNull RelativeLayout rvRoomInfo,
      @NonNull SemiboldTextView tvFqbarTitle, @NonNull TextView tvGz, @NonNull TextView tvHot,
      @NonNull MediumBoldTextView tvRoomName, @NonNull MediumBoldTextView tvStatus,
      @NonNull TextView tvTitleTemp, @NonNull ImageView txtOnline) {
    this.rootView = rootView;
    this.chatHeartHead1 = chatHeartHead1;
    this.chatHeartHead2 = chatHeartHead2;
    this.chatHeartTemp = chatHeartTemp;
    this.chatHeartView = chatHeartView;
    this.chatNormalHead = chatNormalHead;
    this.clGz = clGz;
    this.iconChatHeartArea = iconChatHeartArea;
    this.imChatView = imChatView;
    this.imchatWx = imchatWx;
    this.imgClose = imgClose;
    this.imgNfoMessage = imgNfoMessage;
    this.imgPdz = imgPdz;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivRightMenu = ivRightMenu;
    this.llGz = llGz;
    this.llTitle = llTitle;
    this.rtvUnread = rtvUnread;
    this.rvRoomCover = rvRoomCover;
    this.rvRoomInfo = rvRoomInfo;
    this.tvFqbarTitle = tvFqbarTitle;
    this.tvGz = tvGz;
    this.tvHot = tvHot;
    this.tvRoomName = tvRoomName;
    this.tvStatus = tvStatus;
    this.tvTitleTemp = tvTitleTemp;
    this.txtOnline = txtOnline;
  }

  @Override
  @NonNull
  public FitsLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached to
   * nothing. This is the same as calling inflate(inflater, null, false).
   */
  @NonNull
  public static MsgChatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for that container.
    // Attaching is left off here because with attachToRoot true the inflater returns the parent,
    // and bind would then search the wrong view. When requested, the root is added below instead.
    View root = inflater.inflate(R.layout.msg_chat_fragment, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches the children of rootView, so rootView must be a ViewGroup, and an
   * id on rootView itself is never matched.
   */
  @NonNull
  public static MsgChatFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block while id still holds the id just tried, so the
    // throw below always reports the first missing view in this order. For example, if both
    // iv_back and tv_hot were absent, the search stops at iv_back and the message names it.
    missingId: {
      id = R.id.chat_heart_head1;
      // The declared variable type fixes the class expected at each id. A view that is found but
      // has another class raises ClassCastException here rather than leaving the block.
      ImageView chatHeartHead1 = ViewBindings.findChildViewById(rootView, id);
      if (chatHeartHead1 == null) {
        break missingId;
      }

      id = R.id.chat_heart_head2;
      ImageView chatHeartHead2 = ViewBindings.findChildViewById(rootView, id);
      if (chatHeartHead2 == null) {
        break missingId;
      }

      id = R.id.chat_heart_temp;
      TextView chatHeartTemp = ViewBindings.findChildViewById(rootView, id);
      if (chatHeartTemp == null) {
        break missingId;
      }

      id = R.id.chat_heart_view;
      LinearLayout chatHeartView = ViewBindings.findChildViewById(rootView, id);
      if (chatHeartView == null) {
        break missingId;
      }

      id = R.id.chat_normal_head;
      RelativeLayout chatNormalHead = ViewBindings.findChildViewById(rootView, id);
      if (chatNormalHead == null) {
        break missingId;
      }

      id = R.id.cl_gz;
      ConstraintLayout clGz = ViewBindings.findChildViewById(rootView, id);
      if (clGz == null) {
        break missingId;
      }

      id = R.id.icon_chat_heart_area;
      RelativeLayout iconChatHeartArea = ViewBindings.findChildViewById(rootView, id);
      if (iconChatHeartArea == null) {
        break missingId;
      }

      id = R.id.im_chat_view;
      // The same class check covers custom views: the view at im_chat_view must be a ChatView or a
      // subclass of it.
      ChatView imChatView = ViewBindings.findChildViewById(rootView, id);
      if (imChatView == null) {
        break missingId;
      }

      id = R.id.imchat_wx;
      ImageView imchatWx = ViewBindings.findChildViewById(rootView, id);
      if (imchatWx == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_nfo_message;
      ImageView imgNfoMessage = ViewBindings.findChildViewById(rootView, id);
      if (imgNfoMessage == null) {
        break missingId;
      }

      id = R.id.img_pdz;
      ImageView imgPdz = ViewBindings.findChildViewById(rootView, id);
      if (imgPdz == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_right_menu;
      ImageView ivRightMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivRightMenu == null) {
        break missingId;
      }

      id = R.id.ll_gz;
      LinearLayout llGz = ViewBindings.findChildViewById(rootView, id);
      if (llGz == null) {
        break missingId;
      }

      id = R.id.ll_title;
      RelativeLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rtv_unread;
      RoundTextView rtvUnread = ViewBindings.findChildViewById(rootView, id);
      if (rtvUnread == null) {
        break missingId;
      }

      id = R.id.rv_room_cover;
      ImageView rvRoomCover = ViewBindings.findChildViewById(rootView, id);
      if (rvRoomCover == null) {
        break missingId;
      }

      id = R.id.rv_room_info;
      RelativeLayout rvRoomInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvRoomInfo == null) {
        break missingId;
      }

      id = R.id.tv_fqbar_title;
      SemiboldTextView tvFqbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFqbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_gz;
      TextView tvGz = ViewBindings.findChildViewById(rootView, id);
      if (tvGz == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      MediumBoldTextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      MediumBoldTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title_temp;
      TextView tvTitleTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTemp == null) {
        break missingId;
      }

      id = R.id.txt_online;
      ImageView txtOnline = ViewBindings.findChildViewById(rootView, id);
      if (txtOnline == null) {
        break missingId;
      }

      // Reached only after all 27 lookups succeed. The cast still throws ClassCastException if
      // rootView is not a FitsLayout.
      return new MsgChatFragmentBinding((FitsLayout) rootView, chatHeartHead1, chatHeartHead2,
          chatHeartTemp, chatHeartView, chatNormalHead, clGz, iconChatHeartArea, imChatView,
          imchatWx, imgClose, imgNfoMessage, imgPdz, ivBack, ivBg, ivRightMenu, llGz, llTitle,
          rtvUnread, rvRoomCover, rvRoomInfo, tvFqbarTitle, tvGz, tvHot, tvRoomName, tvStatus,
          tvTitleTemp, txtOnline);
    }
    // Converts the numeric id into its package:type/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a caller never receives a binding with a null field and only later hits
    // an error on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
