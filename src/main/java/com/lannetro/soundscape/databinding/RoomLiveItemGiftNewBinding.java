/*
 * Keeps typed handles to the seven child views of the room_live_item_gift_new layout plus its
 * root. Both inflate overloads build the layout and pass its root to bind, which can also be
 * called on a view already inflated from it. bind finds each child by id, fails on the first
 * absent one, and only then builds the holder. The root ConstraintLayout also fills giftContainer,
 * so that field and getRoot return the same view.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class RoomLiveItemGiftNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView doubleHitTag;

  @NonNull
  public final ConstraintLayout giftContainer;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final TextView giftNum;

  @NonNull
  public final TextView giftPrice;

  @NonNull
  public final ImageView giftThumb;

  @NonNull
  public final ImageView imgDuck;

  @NonNull
  public final ImageView resType;

  /**
   * Only bind calls this, and only with views it found, so every field is non-null.
   */
  private RoomLiveItemGiftNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView doubleHitTag, @NonNull ConstraintLayout giftContainer,
      @NonNull TextView giftName, @NonNull TextView giftNum, @NonNull TextView giftPrice,
      @NonNull ImageView giftThumb, @NonNull ImageView imgDuck, @NonNull ImageView resType) {
    this.rootView = rootView;
    this.doubleHitTag = doubleHitTag;
    this.giftContainer = giftContainer;
    this.giftName = giftName;
    this.giftNum = giftNum;
    this.giftPrice = giftPrice;
    this.giftThumb = giftThumb;
    this.imgDuck = imgDuck;
    this.resType = resType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomLiveItemGiftNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomLiveItemGiftNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself; the parent only supplies
    // layout params, and attaching happens below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.room_live_item_gift_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomLiveItemGiftNewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id for the error below.
    int id;
    // Lookups run in a fixed order and the first null ends them: if both giftName and resType are
    // absent, the message names only giftName.
    missingId: {
      id = R.id.doubleHitTag;
      TextView doubleHitTag = ViewBindings.findChildViewById(rootView, id);
      if (doubleHitTag == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast, so a root that is not a ConstraintLayout throws
      // ClassCastException before giftName is searched.
      ConstraintLayout giftContainer = (ConstraintLayout) rootView;

      id = R.id.giftName;
      TextView giftName = ViewBindings.findChildViewById(rootView, id);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.giftNum;
      TextView giftNum = ViewBindings.findChildViewById(rootView, id);
      if (giftNum == null) {
        break missingId;
      }

      id = R.id.giftPrice;
      TextView giftPrice = ViewBindings.findChildViewById(rootView, id);
      if (giftPrice == null) {
        break missingId;
      }

      id = R.id.giftThumb;
      // A view with this id that is not an ImageView throws ClassCastException on assignment
      // rather than breaking out.
      ImageView giftThumb = ViewBindings.findChildViewById(rootView, id);
      if (giftThumb == null) {
        break missingId;
      }

      id = R.id.img_duck;
      ImageView imgDuck = ViewBindings.findChildViewById(rootView, id);
      if (imgDuck == null) {
        break missingId;
      }

      id = R.id.resType;
      ImageView resType = ViewBindings.findChildViewById(rootView, id);
      if (resType == null) {
        break missingId;
      }

      return new RoomLiveItemGiftNewBinding((ConstraintLayout) rootView, doubleHitTag,
          giftContainer, giftName, giftNum, giftPrice, giftThumb, imgDuck, resType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
