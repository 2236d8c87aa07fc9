/*
 * Keeps typed handles to the six child views of the room_live_showgift_layout layout: three
 * SVGAImageViews, a project RoomGiftPlayView and two FrameLayout containers. Both inflate
 * overloads inflate the layout detached and pass the root to bind, which callers may also use on
 * an existing view. bind looks up each child in a fixed order and throws on the first absent one.
 * It casts the root to ConstraintLayout only after all are found.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.ui.room.roomview.svga.RoomGiftPlayView;

public final class RoomLiveShowgiftLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAImageView baojiSvga;

  @NonNull
  public final SVGAImageView boxSvga;

  @NonNull
  public final RoomGiftPlayView csvSvga;

  @NonNull
  public final FrameLayout flAllMicAnimContainer;

  @NonNull
  public final FrameLayout flMicPosAnimContainer;

  @NonNull
  public final SVGAImageView guanghuanSvga;

  private RoomLiveShowgiftLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAImageView baojiSvga, @NonNull SVGAImageView boxSvga,
      @NonNull RoomGiftPlayView csvSvga, @NonNull FrameLayout flAllMicAnimContainer,
      @NonNull FrameLayout flMicPosAnimContainer, @NonNull SVGAImageView guanghuanSvga) {
    this.rootView = rootView;
    this.baojiSvga = baojiSvga;
    this.boxSvga = boxSvga;
    this.csvSvga = csvSvga;
    this.flAllMicAnimContainer = flAllMicAnimContainer;
    this.flMicPosAnimContainer = flMicPosAnimContainer;
    this.guanghuanSvga = guanghuanSvga;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomLiveShowgiftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomLiveShowgiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, reaches bind; attaching is done
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.room_live_showgift_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomLiveShowgiftLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id for the error below.
    int id;
    // id is set before each lookup, so if box_svga and guanghuan_svga are both absent the message
    // names box_svga.
    missingId: {
      id = R.id.baoji_svga;
      SVGAImageView baojiSvga = ViewBindings.findChildViewById(rootView, id);
      if (baojiSvga == null) {
        break missingId;
      }

      id = R.id.box_svga;
      SVGAImageView boxSvga = ViewBindings.findChildViewById(rootView, id);
      if (boxSvga == null) {
        break missingId;
      }

      id = R.id.csv_svga;
      // Here csv_svga must be a RoomGiftPlayView; a view of another class under this id throws
      // ClassCastException on assignment.
      RoomGiftPlayView csvSvga = ViewBindings.findChildViewById(rootView, id);
      if (csvSvga == null) {
        break missingId;
      }

      id = R.id.fl_all_mic_anim_container;
      // Typed as FrameLayout, so any FrameLayout subclass with this id is accepted.
      FrameLayout flAllMicAnimContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAllMicAnimContainer == null) {
        break missingId;
      }

      id = R.id.fl_mic_pos_anim_container;
      FrameLayout flMicPosAnimContainer = ViewBindings.findChildViewById(rootView, id);
      if (flMicPosAnimContainer == null) {
        break missingId;
      }

      id = R.id.guanghuan_svga;
      SVGAImageView guanghuanSvga = ViewBindings.findChildViewById(rootView, id);
      if (guanghuanSvga == null) {
        break missingId;
      }

      // Reached only with all six children found; the root cast throws ClassCastException for a
      // root of another class.
      return new RoomLiveShowgiftLayoutBinding((ConstraintLayout) rootView, baojiSvga, boxSvga,
          csvSvga, flAllMicAnimContainer, flMicPosAnimContainer, guanghuanSvga);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
