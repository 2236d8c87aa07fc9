/*
 * Holds direct references to the views of the item_my_dress_list_head layout so callers need no
 * repeated lookups. Either inflate overload builds the view tree and hands it to bind. bind
 * resolves the eleven child ids in a fixed order and passes them, with the ConstraintLayout root,
 * to the private constructor. The fields never change after construction, and getRoot returns the
 * view callers place in a hierarchy or list. If the layout lacks any expected id, bind throws
 * instead of returning a partial object.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.view.BgCornerTextView;

/**
 * A view containing a ConstraintLayout root and 11 named child views, with a
 * compile-time binding to every view that has an ID. Create an instance with
 * [#inflate],
 * [#inflate] (for inflating
 * from a LayoutInflater), or [#bind].
 */
public final class ItemMyDressListHeadBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which returns it with its concrete
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView badgeImg;

  @NonNull
  public final View carBg;

  @NonNull
  public final ImageView carImg;

  @NonNull
  public final TextView dateLimit;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView dressState;

  @NonNull
  public final SVGAImageView frameImg;

  @NonNull
  public final FrameLayout imgContainer;

  @NonNull
  public final RelativeLayout itemBg;

  @NonNull
  public final BgCornerTextView preview;

  @NonNull
  public final TextView tvMyDressHeadTime;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so each field is
   * non-null from the start.
   */
  private ItemMyDressListHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView badgeImg, @NonNull View carBg, @NonNull ImageView carImg,
      @NonNull TextView dateLimit, @NonNull TextView desc, @NonNull ImageView dressState,
      @NonNull SVGAImageView frameImg, @NonNull FrameLayout imgContainer,
      @NonNull RelativeLayout itemBg, @NonNull BgCornerTextView preview,
      @NonNull TextView tvMyDressHeadTime) {
    this.rootView = rootView;
    this.badgeImg = badgeImg;
    this.carBg = carBg;
    this.carImg = carImg;
    this.dateLimit = dateLimit;
    this.desc = desc;
    this.dressState = dressState;
    this.frameImg = frameImg;
    this.imgContainer = imgContainer;
    this.itemBg = itemBg;
    this.preview = preview;
    this.tvMyDressHeadTime = tvMyDressHeadTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyDressListHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyDressListHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout params
    // and inflate returns the layout root itself rather than the parent; attaching is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.item_my_dress_list_head, parent, false);
    // When attachToParent is true, parent is dereferenced, so callers passing true must also pass
    // a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyDressListHeadBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when a lookup fails and the labeled block is left, it still
    // holds the id that was not found.
    int id;
    missingId: {
      id = R.id.badgeImg;
      // Lookups run in this fixed order and the first missing view ends the search; if both
      // badgeImg and carBg were absent, only badgeImg would be reported.
      ImageView badgeImg = ViewBindings.findChildViewById(rootView, id);
      if (badgeImg == null) {
        break missingId;
      }

      id = R.id.carBg;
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

      id = R.id.dressState;
      ImageView dressState = ViewBindings.findChildViewById(rootView, id);
      if (dressState == null) {
        break missingId;
      }

      id = R.id.frameImg;
      SVGAImageView frameImg = ViewBindings.findChildViewById(rootView, id);
      if (frameImg == null) {
        break missingId;
      }

      id = R.id.imgContainer;
      FrameLayout imgContainer = ViewBindings.findChildViewById(rootView, id);
      if (imgContainer == null) {
        break missingId;
      }

      id = R.id.item_bg;
      RelativeLayout itemBg = ViewBindings.findChildViewById(rootView, id);
      if (itemBg == null) {
        break missingId;
      }

      id = R.id.preview;
      BgCornerTextView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.tv_my_dress_head_time;
      TextView tvMyDressHeadTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMyDressHeadTime == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemMyDressListHeadBinding((ConstraintLayout) rootView, badgeImg, carBg, carImg,
          dateLimit, desc, dressState, frameImg, imgContainer, itemBg, preview, tvMyDressHeadTime);
    }
    // Reached only through a break: the numeric id is turned into its resource name so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
