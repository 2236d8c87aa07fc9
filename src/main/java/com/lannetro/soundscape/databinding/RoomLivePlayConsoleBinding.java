/*
 * Keeps typed handles to the seven child views of the room_live_play_console layout: a project
 * seek bar, two RelativeLayouts and four ImageViews. Both inflate overloads inflate the layout
 * detached and pass the root to bind, which callers may also use on an existing view. bind looks
 * up each child by id in a fixed order and throws on the first absent one. Only after all are
 * found does it cast the root to RelativeLayout and build the holder.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.ui.room.roomutil.IndicatorSeekBarNew;

public final class RoomLivePlayConsoleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IndicatorSeekBarNew beautyProgress;

  @NonNull
  public final RelativeLayout ivControlTheVolume;

  @NonNull
  public final ImageView ivMusicSingleCycle;

  @NonNull
  public final ImageView ivPlayLastBt;

  @NonNull
  public final ImageView ivPlayMiddleBt;

  @NonNull
  public final ImageView ivPlayNextBt;

  @NonNull
  public final RelativeLayout rlVolumeControl;

  private RoomLivePlayConsoleBinding(@NonNull RelativeLayout rootView,
      @NonNull IndicatorSeekBarNew beautyProgress,
      @NonNull RelativeLayout ivControlTheVolume, @NonNull ImageView ivMusicSingleCycle,
      @NonNull ImageView ivPlayLastBt, @NonNull ImageView ivPlayMiddleBt,
      @NonNull ImageView ivPlayNextBt, @NonNull RelativeLayout rlVolumeControl) {
    this.rootView = rootView;
    this.beautyProgress = beautyProgress;
    this.ivControlTheVolume = ivControlTheVolume;
    this.ivMusicSingleCycle = ivMusicSingleCycle;
    this.ivPlayLastBt = ivPlayLastBt;
    this.ivPlayMiddleBt = ivPlayMiddleBt;
    this.ivPlayNextBt = ivPlayNextBt;
    this.rlVolumeControl = rlVolumeControl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomLivePlayConsoleBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root is created without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomLivePlayConsoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects;
    // attaching is done below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.room_live_play_console, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomLivePlayConsoleBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id for the error below.
    int id;
    // On break, id holds the first id whose lookup returned null, so with both iv_play_next_bt and
    // rl_volume_control absent only iv_play_next_bt is reported.
    missingId: {
      id = R.id.beauty_progress;
      IndicatorSeekBarNew beautyProgress = ViewBindings.findChildViewById(rootView, id);
      if (beautyProgress == null) {
        break missingId;
      }

      id = R.id.iv_control_the_volume;
      // The lookup expects a RelativeLayout here; a view with this id of another class throws
      // ClassCastException on assignment.
      RelativeLayout ivControlTheVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivControlTheVolume == null) {
        break missingId;
      }

      id = R.id.iv_music_single_cycle;
      ImageView ivMusicSingleCycle = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicSingleCycle == null) {
        break missingId;
      }

      id = R.id.iv_play_last_bt;
      ImageView ivPlayLastBt = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayLastBt == null) {
        break missingId;
      }

      id = R.id.iv_play_middle_bt;
      ImageView ivPlayMiddleBt = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayMiddleBt == null) {
        break missingId;
      }

      id = R.id.iv_play_next_bt;
      ImageView ivPlayNextBt = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayNextBt == null) {
        break missingId;
      }

      id = R.id.rl_volume_control;
      RelativeLayout rlVolumeControl = ViewBindings.findChildViewById(rootView, id);
      if (rlVolumeControl == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeded, so a root that is not a
      // RelativeLayout throws ClassCastException, not the missing-view error.
      return new RoomLivePlayConsoleBinding((RelativeLayout) rootView, beautyProgress,
          ivControlTheVolume, ivMusicSingleCycle, ivPlayLastBt, ivPlayMiddleBt, ivPlayNextBt,
          rlVolumeControl);
    }
    // Converts the failing numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
