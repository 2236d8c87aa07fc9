/*
 * Binds the live_room_mic_list_layout resource. Its ConstraintLayout root combines a
 * RoomMicRecycleView list, a DanMuView, frame containers, a TeamPkView and paired red and blue
 * views with names, ids, avatars and result images. Callers get the hierarchy from one of the two
 * inflate overloads, or pass an already inflated root to bind. bind looks up all twenty-five
 * children by id, in the order the fields are declared, and returns a binding only when every one
 * is found; otherwise it stops at the first gap and throws. The fields are public and final, so UI
 * code reads them directly instead of calling findViewById.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.widget.SemiboldTextView;
import com.lannetro.soundscape.ui.room.roomutil.TeamPkView;
import com.lannetro.soundscape.ui.room.roomview.DanMuView;
import com.lannetro.soundscape.ui.room.roomview.RoomMicRecycleView;
import com.lannetro.soundscape.utils.MediumBoldTextView;

public final class LiveRoomMicListLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as ConstraintLayout so callers need no
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier is a helper that draws nothing and is placed from the views it
   * references; bind still requires it like any visible child.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView blueResultAvatar;

  @NonNull
  public final TextView blueid;

  @NonNull
  public final SemiboldTextView blueroomname;

  @NonNull
  public final DanMuView danmuContainerRoom;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flMicContent;

  @NonNull
  public final ImageView flVoiceMarry;

  /**
   * A ConstraintLayout Group applies visibility changes to every view it references, so toggling
   * it shows or hides that whole set at once.
   */
  @NonNull
  public final Group gamePkGroup;

  @NonNull
  public final ImageView imgNextHeart;

  @NonNull
  public final ImageView ivBgScuffle;

  @NonNull
  public final ImageView ivBlue;

  @NonNull
  public final ImageView ivPkResultLeft;

  @NonNull
  public final ImageView ivPkResultRight;

  @NonNull
  public final ImageView ivRed;

  @NonNull
  public final ImageView ivTeamPk;

  /**
   * A nested container; bind can find it at any depth, because lookup searches every level below
   * the root.
   */
  @NonNull
  public final ConstraintLayout pkBlueList;

  @NonNull
  public final ConstraintLayout pkRedList;

  @NonNull
  public final ImageView redResultAvatar;

  @NonNull
  public final TextView redid;

  @NonNull
  public final SemiboldTextView redname;

  @NonNull
  public final RoomMicRecycleView rvList;

  @NonNull
  public final TeamPkView teamPkView;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final MediumBoldTextView tvTime;

  private LiveRoomMicListLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageView blueResultAvatar, @NonNull TextView blueid,
      @NonNull SemiboldTextView blueroomname, @NonNull DanMuView danmuContainerRoom,
      @NonNull FrameLayout flContainer, @NonNull FrameLayout flMicContent,
      @NonNull ImageView flVoiceMarry, @NonNull Group gamePkGroup,
      @NonNull ImageView imgNextHeart, @NonNull ImageView ivBgScuffle, @NonNull ImageView ivBlue,
      @NonNull ImageView ivPkResultLeft, @NonNull ImageView ivPkResultRight,
      @NonNull ImageView ivRed, @NonNull ImageView ivTeamPk,
      @NonNull ConstraintLayout pkBlueList, @NonNull ConstraintLayout pkRedList,
      @NonNull ImageView redResultAvatar, @NonNull TextView redid,
      @NonNull SemiboldTextView redname, @NonNull RoomMicRecycleView rvList,
      @NonNull TeamPkView teamPkView, @NonNull TextView tvState,
      @NonNull MediumBoldTextView tvTime) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.blueResultAvatar = blueResultAvatar;
    this.blueid = blueid;
    this.blueroomname = blueroomname;
    this.danmuContainerRoom = danmuContainerRoom;
    this.flContainer = flContainer;
    this.flMicContent = flMicContent;
    this.flVoiceMarry = flVoiceMarry;
    this.gamePkGroup = gamePkGroup;
    this.imgNextHeart = imgNextHeart;
    this.ivBgScuffle = ivBgScuffle;
    this.ivBlue = ivBlue;
    this.ivPkResultLeft = ivPkResultLeft;
    this.ivPkResultRight = ivPkResultRight;
    this.ivRed = ivRed;
    this.ivTeamPk = ivTeamPk;
    this.pkBlueList = pkBlueList;
    this.pkRedList = pkRedList;
    this.redResultAvatar = redResultAvatar;
    this.redid = redid;
    this.redname = redname;
    this.rvList = rvList;
    this.teamPkView = teamPkView;
    this.tvState = tvState;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomMicListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate: with a null parent, the root's layout_* attributes are not
    // turned into LayoutParams, so the container that later adds getRoot() supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomMicListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false whatever attachToParent says, and attaching is done by hand. This
    // keeps the returned view the layout's own root, not the parent that LayoutInflater returns
    // when it attaches.
    View root = inflater.inflate(R.layout.live_room_mic_list_layout, parent, false);
    // A true attachToParent with a null parent fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built from this same root, so a missing id in the layout file surfaces here
    // as the exception thrown by bind.
    return bind(root);
  }

  @NonNull
  public static LiveRoomMicListLayoutBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // A break leaves this block on the first missing view, and no later lookup runs. For example,
    // if every view except pk_red_list is present, the first seventeen lookups succeed and the
    // exception names pk_red_list, even if tv_state is also missing.
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches the subtrees of the root's children, not the root itself, and
      // returns null when no view has the id. A view that has the id but is of another type fails
      // here with ClassCastException instead.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.blueResultAvatar;
      ImageView blueResultAvatar = ViewBindings.findChildViewById(rootView, id);
      if (blueResultAvatar == null) {
        break missingId;
      }

      id = R.id.blueid;
      TextView blueid = ViewBindings.findChildViewById(rootView, id);
      if (blueid == null) {
        break missingId;
      }

      id = R.id.blueroomname;
      SemiboldTextView blueroomname = ViewBindings.findChildViewById(rootView, id);
      if (blueroomname == null) {
        break missingId;
      }

      id = R.id.danmu_container_room;
      DanMuView danmuContainerRoom = ViewBindings.findChildViewById(rootView, id);
      if (danmuContainerRoom == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.fl_mic_content;
      FrameLayout flMicContent = ViewBindings.findChildViewById(rootView, id);
      if (flMicContent == null) {
        break missingId;
      }

      id = R.id.fl_voice_marry;
      ImageView flVoiceMarry = ViewBindings.findChildViewById(rootView, id);
      if (flVoiceMarry == null) {
        break missingId;
      }

      id = R.id.gamePkGroup;
      Group gamePkGroup = ViewBindings.findChildViewById(rootView, id);
      if (gamePkGroup == null) {
        break missingId;
      }

      id = R.id.img_next_heart;
      ImageView imgNextHeart = ViewBindings.findChildViewById(rootView, id);
      if (imgNextHeart == null) {
        break missingId;
      }

      id = R.id.iv_bg_scuffle;
      ImageView ivBgScuffle = ViewBindings.findChildViewById(rootView, id);
      if (ivBgScuffle == null) {
        break missingId;
      }

      id = R.id.iv_blue;
      ImageView ivBlue = ViewBindings.findChildViewById(rootView, id);
      if (ivBlue == null) {
        break missingId;
      }

      id = R.id.iv_pk_result_left;
      ImageView ivPkResultLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivPkResultLeft == null) {
        break missingId;
      }

      id = R.id.iv_pk_result_right;
      ImageView ivPkResultRight = ViewBindings.findChildViewById(rootView, id);
      if (ivPkResultRight == null) {
        break missingId;
      }

      id = R.id.iv_red;
      ImageView ivRed = ViewBindings.findChildViewById(rootView, id);
      if (ivRed == null) {
        break missingId;
      }

      id = R.id.iv_team_pk;
      ImageView ivTeamPk = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamPk == null) {
        break missingId;
      }

      id = R.id.pk_blue_list;
      ConstraintLayout pkBlueList = ViewBindings.findChildViewById(rootView, id);
      if (pkBlueList == null) {
        break missingId;
      }

      id = R.id.pk_red_list;
      ConstraintLayout pkRedList = ViewBindings.findChildViewById(rootView, id);
      if (pkRedList == null) {
        break missingId;
      }

      id = R.id.redResultAvatar;
      ImageView redResultAvatar = ViewBindings.findChildViewById(rootView, id);
      if (redResultAvatar == null) {
        break missingId;
      }

      id = R.id.redid;
      TextView redid = ViewBindings.findChildViewById(rootView, id);
      if (redid == null) {
        break missingId;
      }

      id = R.id.redname;
      SemiboldTextView redname = ViewBindings.findChildViewById(rootView, id);
      if (redname == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RoomMicRecycleView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.team_pk_view;
      TeamPkView teamPkView = ViewBindings.findChildViewById(rootView, id);
      if (teamPkView == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      MediumBoldTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all twenty-five checks pass; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new LiveRoomMicListLayoutBinding((ConstraintLayout) rootView, barrier,
          blueResultAvatar, blueid, blueroomname, danmuContainerRoom, flContainer, flMicContent,
          flVoiceMarry, gamePkGroup, imgNextHeart, ivBgScuffle, ivBlue, ivPkResultLeft,
          ivPkResultRight, ivRed, ivTeamPk, pkBlueList, pkRedList, redResultAvatar, redid, redname,
          rvList, teamPkView, tvState, tvTime);
    }
    // Reached only through a break; getResourceName gives the "package:id/entry" name, so the
    // message ends with, for example, "id/pk_red_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
