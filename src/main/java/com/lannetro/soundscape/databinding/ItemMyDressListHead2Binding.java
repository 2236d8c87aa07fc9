/*
 * Binds the item_my_dress_list_head2 layout, whose LinearLayout root contains seventeen required
 * child views. These include image views, text views, an SVGAImageView, a FrameLayout, a
 * RelativeLayout, a BgCornerTextView and two untyped View entries. inflate routes through bind,
 * which looks up every child by id in field order. The first absent id stops the sequence with a
 * NullPointerException naming it. Only a fully resolved tree yields a binding, so every public
 * field is non-null once construction returns.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.view.BgCornerTextView;

public final class ItemMyDressListHead2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView badgeImg;

  /**
   * Typed as plain View, so any widget class carrying this id is accepted; the same holds for
   * newTip.
   */
  @NonNull
  public final View carBg;

  @NonNull
  public final ImageView carImg;

  @NonNull
  public final TextView dateLimit;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView descTime;

  @NonNull
  public final ImageView dressState;

  @NonNull
  public final ImageView fanImg;

  @NonNull
  public final SVGAImageView frameImg;

  @NonNull
  public final FrameLayout imgContainer;

  @NonNull
  public final ImageView imgLd;

  @NonNull
  public final ImageView imgLu;

  @NonNull
  public final ImageView imgRd;

  @NonNull
  public final ImageView imgRu;

  @NonNull
  public final RelativeLayout itemBg;

  @NonNull
  public final View newTip;

  @NonNull
  public final BgCornerTextView preview;

  /**
   * Private, so the only way in is bind, which passes the seventeen children in the order it found
   * them.
   */
  private ItemMyDressListHead2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView badgeImg, @NonNull View carBg, @NonNull ImageView carImg,
      @NonNull TextView dateLimit, @NonNull TextView desc, @NonNull TextView descTime,
      @NonNull ImageView dressState, @NonNull ImageView fanImg, @NonNull SVGAImageView frameImg,
      @NonNull FrameLayout imgContainer, @NonNull ImageView imgLd, @NonNull ImageView imgLu,
      @NonNull ImageView imgRd, @NonNull ImageView imgRu, @NonNull RelativeLayout itemBg,
      @NonNull View newTip, @NonNull BgCornerTextView preview) {
    this.rootView = rootView;
    this.badgeImg = badgeImg;
    this.carBg = carBg;
    this.carImg = carImg;
    this.dateLimit = dateLimit;
    this.desc = desc;
    this.descTime = descTime;
    this.dressState = dressState;
    this.fanImg = fanImg;
    this.frameImg = frameImg;
    this.imgContainer = imgContainer;
    this.imgLd = imgLd;
    this.imgLu = imgLu;
    this.imgRd = imgRd;
    this.imgRu = imgRu;
    this.itemBg = itemBg;
    this.newTip = newTip;
    this.preview = preview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyDressListHead2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyDressListHead2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses false, and the root is added to parent by hand, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_my_dress_list_head2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyDressListHead2Binding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, reporting the last looked-up id.
    int id;
    missingId: {
      id = R.id.badgeImg;
      ImageView badgeImg = ViewBindings.findChildViewById(rootView, id);
      if (badgeImg == null) {
        break missingId;
      }

      id = R.id.carBg;
      // Unlike the typed lookups, this assignment cannot throw ClassCastException. A missing carBg
      // still breaks out to the error.
      View carBg = ViewBindings.findChildViewById(rootView, id);
      if (carBg == null) {
        break missingId;
      }

      id = R.id.carImg;
      ImageView carImg = ViewBindings.findChildViewById(rootView, id);
      if (carImg == null) {
        break missingId;
      }

      id = R.id.dateLimit;
      TextView dateLimit = ViewBindings.findChildViewById(rootView, id);
      if (dateLimit == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.desc_time;
      TextView descTime = ViewBindings.findChildViewById(rootView, id);
      if (descTime == null) {
        break missingId;
      }

      id = R.id.dressState;
      ImageView dressState = ViewBindings.findChildViewById(rootView, id);
      if (dressState == null) {
        break missingId;
      }

      id = R.id.fanImg;
      ImageView fanImg = ViewBindings.findChildViewById(rootView, id);
      if (fanImg == null) {
        break missingId;
      }

      id = R.id.frameImg;
      // The assignment casts to SVGAImageView, so a plain ImageView with this id would throw
      // ClassCastException rather than count as missing.
      SVGAImageView frameImg = ViewBindings.findChildViewById(rootView, id);
      if (frameImg == null) {
        break missingId;
      }

      id = R.id.imgContainer;
      FrameLayout imgContainer = ViewBindings.findChildViewById(rootView, id);
      if (imgContainer == null) {
        break missingId;
      }

      id = R.id.img_ld;
      ImageView imgLd = ViewBindings.findChildViewById(rootView, id);
      if (imgLd == null) {
        break missingId;
      }

      id = R.id.img_lu;
      ImageView imgLu = ViewBindings.findChildViewById(rootView, id);
      if (imgLu == null) {
        break missingId;
      }

      id = R.id.img_rd;
      ImageView imgRd = ViewBindings.findChildViewById(rootView, id);
      if (imgRd == null) {
        break missingId;
      }

      id = R.id.img_ru;
      ImageView imgRu = ViewBindings.findChildViewById(rootView, id);
      if (imgRu == null) {
        break missingId;
      }

      id = R.id.item_bg;
      RelativeLayout itemBg = ViewBindings.findChildViewById(rootView, id);
      if (itemBg == null) {
        break missingId;
      }

      id = R.id.newTip;
      View newTip = ViewBindings.findChildViewById(rootView, id);
      if (newTip == null) {
        break missingId;
      }

      id = R.id.preview;
      BgCornerTextView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      // This is reached only after all seventeen lookups succeed. The root is cast to LinearLayout
      // last, so a wrong root type appears as ClassCastException only once every child exists.
      return new ItemMyDressListHead2Binding((LinearLayout) rootView, badgeImg, carBg, carImg,
          dateLimit, desc, descTime, dressState, fanImg, frameImg, imgContainer, imgLd, imgLu, imgRd,
          imgRu, itemBg, newTip, preview);
    }
    // The reported name follows the layout's spelling of the id, not the field name. For example,
    // a missing desc_time reports package:id/desc_time rather than descTime, and a missing img_ld
    // reports img_ld.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
