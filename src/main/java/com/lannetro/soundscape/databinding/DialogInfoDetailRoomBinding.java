/*
 * Collects the views of the dialog_info_detail_room layout into one object with a public, final,
 * non-null field per view, including a refresh layout, a RecyclerView and several custom text and
 * image views. Callers reach an instance through inflate, which inflates the layout and optionally
 * attaches it, or through bind on an already inflated root. bind checks nineteen child ids in a
 * fixed order and reuses the root itself for the clDialogInfoDetailRoomLayout field instead of
 * looking it up. The first missing id aborts the whole bind with a NullPointerException naming
 * that resource, and no instance is created.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.utils.MediumBoldTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogInfoDetailRoomBinding implements ViewBinding {
  /**
   * The layout root as passed to bind. getRoot returns it, and it is the same object as
   * clDialogInfoDetailRoomLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civDialogRoomInfoHead;

  /**
   * Not found by id. bind assigns the cast root here, so this field and getRoot refer to one view,
   * and changing one changes the other.
   */
  @NonNull
  public final ConstraintLayout clDialogInfoDetailRoomLayout;

  @NonNull
  public final ImageView ivDialogRoomInfoClose;

  @NonNull
  public final ImageView ivDialogRoomInfoGrsture;

  @NonNull
  public final ImageView ivDialogRoomInfoIcon;

  @NonNull
  public final ImageView ivDialogRoomInfoOwner;

  @NonNull
  public final LinearLayout llAnnouncement;

  @NonNull
  public final ConstraintLayout llRoomBg;

  @NonNull
  public final ScrollView llsca;

  @NonNull
  public final RecyclerView rvDialogRoomInfo;

  @NonNull
  public final SmartRefreshLayout srlDialogRoomInfo;

  @NonNull
  public final TextView tvDialogRoomInfoCollection;

  @NonNull
  public final MediumBoldTextView tvDialogRoomInfoOnlineTitle;

  @NonNull
  public final TextView tvDialogRoomInfoRid;

  @NonNull
  public final TextView tvDialogRoomInfoShare;

  @NonNull
  public final MediumBoldTextView tvDialogRoomInfoTitle;

  @NonNull
  public final TextView tvHomeownersId;

  @NonNull
  public final TextView tvHomeownersName;

  @NonNull
  public final TextView tvRoomInfoReprot;

  @NonNull
  public final TextView tvTopicContent;

  /**
   * Private, so only bind constructs instances, after every lookup has returned non-null. Argument
   * order must match the call in bind, because many parameters share a type and a swap would still
   * compile.
   */
  private DialogInfoDetailRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civDialogRoomInfoHead,
      @NonNull ConstraintLayout clDialogInfoDetailRoomLayout,
      @NonNull ImageView ivDialogRoomInfoClose, @NonNull ImageView ivDialogRoomInfoGrsture,
      @NonNull ImageView ivDialogRoomInfoIcon, @NonNull ImageView ivDialogRoomInfoOwner,
      @NonNull LinearLayout llAnnouncement, @NonNull ConstraintLayout llRoomBg,
      @NonNull ScrollView llsca, @NonNull RecyclerView rvDialogRoomInfo,
      @NonNull SmartRefreshLayout srlDialogRoomInfo, @NonNull TextView tvDialogRoomInfoCollection,
      @NonNull MediumBoldTextView tvDialogRoomInfoOnlineTitle,
      @NonNull TextView tvDialogRoomInfoRid, @NonNull TextView tvDialogRoomInfoShare,
      @NonNull MediumBoldTextView tvDialogRoomInfoTitle, @NonNull TextView tvHomeownersId,
      @NonNull TextView tvHomeownersName, @NonNull TextView tvRoomInfoReprot,
      @NonNull TextView tvTopicContent) {
    this.rootView = rootView;
    this.civDialogRoomInfoHead = civDialogRoomInfoHead;
    this.clDialogInfoDetailRoomLayout = clDialogInfoDetailRoomLayout;
    this.ivDialogRoomInfoClose = ivDialogRoomInfoClose;
    this.ivDialogRoomInfoGrsture = ivDialogRoomInfoGrsture;
    this.ivDialogRoomInfoIcon = ivDialogRoomInfoIcon;
    this.ivDialogRoomInfoOwner = ivDialogRoomInfoOwner;
    this.llAnnouncement = llAnnouncement;
    this.llRoomBg = llRoomBg;
    this.llsca = llsca;
    this.rvDialogRoomInfo = rvDialogRoomInfo;
    this.srlDialogRoomInfo = srlDialogRoomInfo;
    this.tvDialogRoomInfoCollection = tvDialogRoomInfoCollection;
    this.tvDialogRoomInfoOnlineTitle = tvDialogRoomInfoOnlineTitle;
    this.tvDialogRoomInfoRid = tvDialogRoomInfoRid;
    this.tvDialogRoomInfoShare = tvDialogRoomInfoShare;
    this.tvDialogRoomInfoTitle = tvDialogRoomInfoTitle;
    this.tvHomeownersId = tvHomeownersId;
    this.tvHomeownersName = tvHomeownersName;
    this.tvRoomInfoReprot = tvRoomInfoReprot;
    this.tvTopicContent = tvTopicContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoDetailRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root is not attached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoDetailRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so root is the layout's own root view and can be
    // passed to bind. Attaching happens separately below, so a null parent with attachToParent
    // true throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.dialog_info_detail_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoDetailRoomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Exiting this labeled block early is the failure path. The id variable is updated before each
    // lookup, so when the block is left, id names the view that was not found.
    missingId: {
      id = R.id.civ_dialog_room_info_head;
      // Because the result is assigned to CircleImageView, a view with this id of another class
      // throws ClassCastException here, not a missing-view error.
      CircleImageView civDialogRoomInfoHead = ViewBindings.findChildViewById(rootView, id);
      if (civDialogRoomInfoHead == null) {
        break missingId;
      }

      // This cast runs after the head lookup succeeds, so a root that is not a ConstraintLayout
      // fails here with ClassCastException, before the close icon is checked.
      ConstraintLayout clDialogInfoDetailRoomLayout = (ConstraintLayout) rootView;

      id = R.id.iv_dialog_room_info_close;
      ImageView ivDialogRoomInfoClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogRoomInfoClose == null) {
        break missingId;
      }

      id = R.id.iv_dialog_room_info_grsture;
      ImageView ivDialogRoomInfoGrsture = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogRoomInfoGrsture == null) {
        break missingId;
      }

      id = R.id.iv_dialog_room_info_icon;
      ImageView ivDialogRoomInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogRoomInfoIcon == null) {
        break missingId;
      }

      id = R.id.iv_dialog_room_info_owner;
      ImageView ivDialogRoomInfoOwner = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogRoomInfoOwner == null) {
        break missingId;
      }

      id = R.id.ll_announcement;
      LinearLayout llAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (llAnnouncement == null) {
        break missingId;
      }

      id = R.id.ll_room_bg;
      // ll_room_bg is expected to be a ConstraintLayout despite its prefix. A LinearLayout at this
      // id would throw ClassCastException.
      ConstraintLayout llRoomBg = ViewBindings.findChildViewById(rootView, id);
      if (llRoomBg == null) {
        break missingId;
      }

      id = R.id.llsca;
      ScrollView llsca = ViewBindings.findChildViewById(rootView, id);
      if (llsca == null) {
        break missingId;
      }

      id = R.id.rv_dialog_room_info;
      RecyclerView rvDialogRoomInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvDialogRoomInfo == null) {
        break missingId;
      }

      id = R.id.srl_dialog_room_info;
      // SmartRefreshLayout comes from a library. Its type is checked the same way as the platform
      // widgets.
      SmartRefreshLayout srlDialogRoomInfo = ViewBindings.findChildViewById(rootView, id);
      if (srlDialogRoomInfo == null) {
        break missingId;
      }

      id = R.id.tv_dialog_room_info_collection;
      TextView tvDialogRoomInfoCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogRoomInfoCollection == null) {
        break missingId;
      }

      id = R.id.tv_dialog_room_info_online_title;
      // The two title views must be MediumBoldTextView rather than plain TextView. A plain
      // TextView at these ids throws ClassCastException.
      MediumBoldTextView tvDialogRoomInfoOnlineTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogRoomInfoOnlineTitle == null) {
        break missingId;
      }

      id = R.id.tv_dialog_room_info_rid;
      TextView tvDialogRoomInfoRid = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogRoomInfoRid == null) {
        break missingId;
      }

      id = R.id.tv_dialog_room_info_share;
      TextView tvDialogRoomInfoShare = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogRoomInfoShare == null) {
        break missingId;
      }

      id = R.id.tv_dialog_room_info_title;
      MediumBoldTextView tvDialogRoomInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogRoomInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_homeowners_id;
      TextView tvHomeownersId = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeownersId == null) {
        break missingId;
      }

      id = R.id.tv_homeowners_name;
      TextView tvHomeownersName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeownersName == null) {
        break missingId;
      }

      id = R.id.tv_room_info_reprot;
      TextView tvRoomInfoReprot = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomInfoReprot == null) {
        break missingId;
      }

      id = R.id.tv_topic_content;
      TextView tvTopicContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicContent == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The root is passed twice, once as
      // rootView and once as clDialogInfoDetailRoomLayout.
      return new DialogInfoDetailRoomBinding((ConstraintLayout) rootView, civDialogRoomInfoHead,
          clDialogInfoDetailRoomLayout, ivDialogRoomInfoClose, ivDialogRoomInfoGrsture,
          ivDialogRoomInfoIcon, ivDialogRoomInfoOwner, llAnnouncement, llRoomBg, llsca,
          rvDialogRoomInfo, srlDialogRoomInfo, tvDialogRoomInfoCollection,
          tvDialogRoomInfoOnlineTitle, tvDialogRoomInfoRid, tvDialogRoomInfoShare,
          tvDialogRoomInfoTitle, tvHomeownersId, tvHomeownersName, tvRoomInfoReprot,
          tvTopicContent);
    }
    // getResourceName gives a package-qualified name such as package:id/tv_topic_content, which is
    // appended to the message. Only the first missing id is reported, even if later ones are also
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
