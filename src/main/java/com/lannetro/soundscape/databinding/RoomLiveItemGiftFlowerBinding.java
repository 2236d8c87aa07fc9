/*
 * Binds the room_live_item_gift_flower layout: a ConstraintLayout root with a CircleGressBar, a
 * FrameLayout item holder, a plain View with id view_shadow, a LinearLayout, text views for count,
 * name and price, and a thumbnail image. inflate creates the tree and passes it to bind, which
 * resolves eight views in a fixed order and throws a NullPointerException naming the first id that
 * is absent. The binding only stores references; it sets no text, images or progress.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.ui.room.roomview.CircleGressBar;

public final class RoomLiveItemGiftFlowerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleGressBar circleBar;

  @NonNull
  public final FrameLayout flGiftItem;

  @NonNull
  public final TextView flowerCount;

  @NonNull
  public final LinearLayout giftFlowerLl;

  @NonNull
  public final TextView giftFlowerName;

  @NonNull
  public final TextView giftFlowerPrice;

  @NonNull
  public final ImageView giftFlowerThumb;

  /**
   * Typed as a plain View, so bind accepts any view class that carries the view_shadow id.
   */
  @NonNull
  public final View viewShadow;

  /**
   * Private, so it is built only by bind once all eight lookups succeed, which means every final
   * field is non-null.
   */
  private RoomLiveItemGiftFlowerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleGressBar circleBar, @NonNull FrameLayout flGiftItem,
      @NonNull TextView flowerCount, @NonNull LinearLayout giftFlowerLl,
      @NonNull TextView giftFlowerName, @NonNull TextView giftFlowerPrice,
      @NonNull ImageView giftFlowerThumb, @NonNull View viewShadow) {
    this.rootView = rootView;
    this.circleBar = circleBar;
    this.flGiftItem = flGiftItem;
    this.flowerCount = flowerCount;
    this.giftFlowerLl = giftFlowerLl;
    this.giftFlowerName = giftFlowerName;
    this.giftFlowerPrice = giftFlowerPrice;
    this.giftFlowerThumb = giftFlowerThumb;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomLiveItemGiftFlowerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomLiveItemGiftFlowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches by hand below, so bind always gets the layout's own root;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.room_live_item_gift_flower, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomLiveItemGiftFlowerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order circle_bar, fl_gift_item, flowerCount, gift_flower_ll,
    // gift_flower_name, gift_flower_price, gift_flower_thumb, view_shadow. For example, if
    // gift_flower_price is missing, the first five succeed, id holds R.id.gift_flower_price, and
    // the last two are never searched.
    missingId: {
      id = R.id.circle_bar;
      CircleGressBar circleBar = ViewBindings.findChildViewById(rootView, id);
      if (circleBar == null) {
        break missingId;
      }

      id = R.id.fl_gift_item;
      FrameLayout flGiftItem = ViewBindings.findChildViewById(rootView, id);
      if (flGiftItem == null) {
        break missingId;
      }

      id = R.id.flowerCount;
      TextView flowerCount = ViewBindings.findChildViewById(rootView, id);
      if (flowerCount == null) {
        break missingId;
      }

      id = R.id.gift_flower_ll;
      LinearLayout giftFlowerLl = ViewBindings.findChildViewById(rootView, id);
      if (giftFlowerLl == null) {
        break missingId;
      }

      id = R.id.gift_flower_name;
      TextView giftFlowerName = ViewBindings.findChildViewById(rootView, id);
      if (giftFlowerName == null) {
        break missingId;
      }

      id = R.id.gift_flower_price;
      TextView giftFlowerPrice = ViewBindings.findChildViewById(rootView, id);
      if (giftFlowerPrice == null) {
        break missingId;
      }

      id = R.id.gift_flower_thumb;
      ImageView giftFlowerThumb = ViewBindings.findChildViewById(rootView, id);
      if (giftFlowerThumb == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a ConstraintLayout, even when
      // all eight views were found.
      return new RoomLiveItemGiftFlowerBinding((ConstraintLayout) rootView, circleBar, flGiftItem,
          flowerCount, giftFlowerLl, giftFlowerName, giftFlowerPrice, giftFlowerThumb, viewShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
