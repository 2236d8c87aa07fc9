/*
 * Keeps typed handles to the nineteen child views of the room_live_meny_mic_position layout, among
 * them SVGA animation views, a circular head image and several text and image views. Both inflate
 * overloads create the layout without attaching it through the inflater and pass the root to bind,
 * which callers may also use on an existing view. bind looks up every child by id in a fixed
 * order, stops at the first that is absent and reports it by resource name. Only when all are
 * found does it cast the root to ConstraintLayout and build the holder.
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

import com.opensource.svgaplayer.SVGAImageView;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.ui.room.roomview.svga.EmojSVGAView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RoomLiveMenyMicPositionBinding implements ViewBinding {
  /**
   * The layout's top-level view, handed out by getRoot; unlike the child fields it is private and
   * read only through that method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civMicHead;

  @NonNull
  public final EmojSVGAView csvSvga;

  @NonNull
  public final ImageView imageMic;

  @NonNull
  public final SVGAImageView ivAvatarFrame;

  @NonNull
  public final ImageView ivGameing;

  @NonNull
  public final ImageView ivHat;

  @NonNull
  public final ImageView ivLiveRoomBossLabel;

  @NonNull
  public final ImageView ivMicMuteTrue;

  @NonNull
  public final ImageView ivMicPunish;

  @NonNull
  public final LinearLayout llMicNum;

  @NonNull
  public final SVGAImageView speechWaterRipple;

  @NonNull
  public final SVGAImageView svagMatch;

  @NonNull
  public final SVGAImageView svgaHat;

  @NonNull
  public final TextView tvManLevel;

  @NonNull
  public final TextView tvMicMoneyNum;

  @NonNull
  public final TextView tvNiceName;

  @NonNull
  public final TextView tvResultNum;

  @NonNull
  public final TextView tvWomanLevel;

  @NonNull
  public final View viewBg;

  /**
   * Called only from bind once all nineteen lookups succeeded, so no field is ever left null.
   */
  private RoomLiveMenyMicPositionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civMicHead, @NonNull EmojSVGAView csvSvga,
      @NonNull ImageView imageMic, @NonNull SVGAImageView ivAvatarFrame,
      @NonNull ImageView ivGameing, @NonNull ImageView ivHat,
      @NonNull ImageView ivLiveRoomBossLabel, @NonNull ImageView ivMicMuteTrue,
      @NonNull ImageView ivMicPunish, @NonNull LinearLayout llMicNum,
      @NonNull SVGAImageView speechWaterRipple, @NonNull SVGAImageView svagMatch,
      @NonNull SVGAImageView svgaHat, @NonNull TextView tvManLevel, @NonNull TextView tvMicMoneyNum,
      @NonNull TextView tvNiceName, @NonNull TextView tvResultNum, @NonNull TextView tvWomanLevel,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.civMicHead = civMicHead;
    this.csvSvga = csvSvga;
    this.imageMic = imageMic;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivGameing = ivGameing;
    this.ivHat = ivHat;
    this.ivLiveRoomBossLabel = ivLiveRoomBossLabel;
    this.ivMicMuteTrue = ivMicMuteTrue;
    this.ivMicPunish = ivMicPunish;
    this.llMicNum = llMicNum;
    this.speechWaterRipple = speechWaterRipple;
    this.svagMatch = svagMatch;
    this.svgaHat = svgaHat;
    this.tvManLevel = tvManLevel;
    this.tvMicMoneyNum = tvMicMoneyNum;
    this.tvNiceName = tvNiceName;
    this.tvResultNum = tvResultNum;
    this.tvWomanLevel = tvWomanLevel;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomLiveMenyMicPositionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout_ attributes are not applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomLiveMenyMicPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value the layout root rather than the parent, which
    // bind requires; the parent, if given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.room_live_meny_mic_position, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which then requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomLiveMenyMicPositionBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id for the error below.
    int id;
    // id is set before each lookup, so on break it holds the id of the first view that came back
    // null, and later lookups are skipped. Example: if only tv_man_level and view_bg are missing,
    // the message names tv_man_level.
    missingId: {
      id = R.id.civ_mic_head;
      // findChildViewById searches the root's children; a view found under this id but of another
      // class throws ClassCastException on assignment instead of breaking out.
      CircleImageView civMicHead = ViewBindings.findChildViewById(rootView, id);
      if (civMicHead == null) {
        break missingId;
      }

      id = R.id.csv_svga;
      // This layout's csv_svga must be an EmojSVGAView; another layout may reuse the same id name
      // for another class, since each binding searches only its own root.
      EmojSVGAView csvSvga = ViewBindings.findChildViewById(rootView, id);
      if (csvSvga == null) {
        break missingId;
      }

      id = R.id.image_mic;
      ImageView imageMic = ViewBindings.findChildViewById(rootView, id);
      if (imageMic == null) {
        break missingId;
      }

      id = R.id.iv_avatar_frame;
      SVGAImageView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.id.iv_gameing;
      ImageView ivGameing = ViewBindings.findChildViewById(rootView, id);
      if (ivGameing == null) {
        break missingId;
      }

      id = R.id.iv_hat;
      ImageView ivHat = ViewBindings.findChildViewById(rootView, id);
      if (ivHat == null) {
        break missingId;
      }

      id = R.id.iv_live_room_boss_label;
      ImageView ivLiveRoomBossLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveRoomBossLabel == null) {
        break missingId;
      }

      id = R.id.iv_mic_mute_true;
      ImageView ivMicMuteTrue = ViewBindings.findChildViewById(rootView, id);
      if (ivMicMuteTrue == null) {
        break missingId;
      }

      id = R.id.iv_mic_punish;
      ImageView ivMicPunish = ViewBindings.findChildViewById(rootView, id);
      if (ivMicPunish == null) {
        break missingId;
      }

      id = R.id.ll_mic_num;
      LinearLayout llMicNum = ViewBindings.findChildViewById(rootView, id);
      if (llMicNum == null) {
        break missingId;
      }

      id = R.id.speech_water_ripple;
      SVGAImageView speechWaterRipple = ViewBindings.findChildViewById(rootView, id);
      if (speechWaterRipple == null) {
        break missingId;
      }

      id = R.id.svag_match;
      SVGAImageView svagMatch = ViewBindings.findChildViewById(rootView, id);
      if (svagMatch == null) {
        break missingId;
      }

      id = R.id.svga_hat;
      SVGAImageView svgaHat = ViewBindings.findChildViewById(rootView, id);
      if (svgaHat == null) {
        break missingId;
      }

      id = R.id.tv_man_level;
      TextView tvManLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvManLevel == null) {
        break missingId;
      }

      id = R.id.tv_mic_money_num;
      TextView tvMicMoneyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMicMoneyNum == null) {
        break missingId;
      }

      id = R.id.tv_nice_name;
      TextView tvNiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvNiceName == null) {
        break missingId;
      }

      id = R.id.tv_result_num;
      TextView tvResultNum = ViewBindings.findChildViewById(rootView, id);
      if (tvResultNum == null) {
        break missingId;
      }

      id = R.id.tv_woman_level;
      TextView tvWomanLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvWomanLevel == null) {
        break missingId;
      }

      id = R.id.view_bg;
      // Typed as plain View, so any view with this id is accepted; only its absence fails.
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root that is not a ConstraintLayout is noticed
      // only once every child was found, and throws ClassCastException rather than the
      // missing-view error.
      return new RoomLiveMenyMicPositionBinding((ConstraintLayout) rootView, civMicHead, csvSvga,
          imageMic, ivAvatarFrame, ivGameing, ivHat, ivLiveRoomBossLabel, ivMicMuteTrue, ivMicPunish,
          llMicNum, speechWaterRipple, svagMatch, svgaHat, tvManLevel, tvMicMoneyNum, tvNiceName,
          tvResultNum, tvWomanLevel, viewBg);
    }
    // getResourceName gives the id's full resource name, so the message names the view as in the
    // layout rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
