/*
 * Holds typed references to the views of the dialog_vip_dress_store layout, so callers can reach
 * those views without looking them up themselves. A caller either inflates the layout through one
 * of the two inflate methods or passes an already inflated root to bind. Both paths end in bind,
 * which looks up all 22 required child views by ID and calls the private constructor only when
 * every one is found. The resulting object does not change: each field is final and set once in
 * the constructor, and getRoot returns the ConstraintLayout that has to be the layout's top-level
 * view.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.utils.MediumBoldTextView;

public final class DialogVipDressStoreBinding implements ViewBinding {
  /**
   * Top-level view of the layout, kept private and exposed only through getRoot; bind casts
   * whatever view it is given to ConstraintLayout before it is stored here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFream;

  /**
   * Typed as the SVGA player's image view rather than a plain ImageView, so bind throws a
   * ClassCastException when it assigns the lookup result if the layout declares another view class
   * under frameImg.
   */
  @NonNull
  public final SVGAImageView frameImg;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imageStoreBadge;

  @NonNull
  public final ImageView imgBubbles;

  @NonNull
  public final ImageView imgCar;

  @NonNull
  public final ImageView imgLd;

  @NonNull
  public final ImageView imgLu;

  @NonNull
  public final ImageView imgRd;

  @NonNull
  public final ImageView imgRu;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final LinearLayout llActivityBadgeContainer;

  @NonNull
  public final LinearLayout llActivityDressStoreCar;

  @NonNull
  public final LinearLayout llOk;

  @NonNull
  public final LinearLayout llYulan;

  @NonNull
  public final RelativeLayout rlBubbles;

  @NonNull
  public final TextView tvActivityDreessStoreBadge;

  @NonNull
  public final TextView tvBubbles;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final ConstraintLayout vvUserConstraintlayout3;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor itself checks nothing.
   */
  private DialogVipDressStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFream, @NonNull SVGAImageView frameImg,
      @NonNull ImageView imageClose, @NonNull ImageView imageStoreBadge,
      @NonNull ImageView imgBubbles, @NonNull ImageView imgCar, @NonNull ImageView imgLd,
      @NonNull ImageView imgLu, @NonNull ImageView imgRd, @NonNull ImageView imgRu,
      @NonNull ImageView imgUser, @NonNull LinearLayout llActivityBadgeContainer,
      @NonNull LinearLayout llActivityDressStoreCar, @NonNull LinearLayout llOk,
      @NonNull LinearLayout llYulan, @NonNull RelativeLayout rlBubbles,
      @NonNull TextView tvActivityDreessStoreBadge, @NonNull TextView tvBubbles,
      @NonNull TextView tvContent, @NonNull TextView tvOk, @NonNull MediumBoldTextView tvTitle,
      @NonNull ConstraintLayout vvUserConstraintlayout3) {
    this.rootView = rootView;
    this.clFream = clFream;
    this.frameImg = frameImg;
    this.imageClose = imageClose;
    this.imageStoreBadge = imageStoreBadge;
    this.imgBubbles = imgBubbles;
    this.imgCar = imgCar;
    this.imgLd = imgLd;
    this.imgLu = imgLu;
    this.imgRd = imgRd;
    this.imgRu = imgRu;
    this.imgUser = imgUser;
    this.llActivityBadgeContainer = llActivityBadgeContainer;
    this.llActivityDressStoreCar = llActivityDressStoreCar;
    this.llOk = llOk;
    this.llYulan = llYulan;
    this.rlBubbles = rlBubbles;
    this.tvActivityDreessStoreBadge = tvActivityDreessStoreBadge;
    this.tvBubbles = tvBubbles;
    this.tvContent = tvContent;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
    this.vvUserConstraintlayout3 = vvUserConstraintlayout3;
  }

  /**
   * Returns the same view that bind received, which is what a dialog or parent displays; every
   * child field lies beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the inflater has no container to build
   * layout params from, and the root is returned unattached.
   */
  @NonNull
  public static DialogVipDressStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and then attaches by hand, so the root returned is the
   * layout's own top view rather than parent. Parent is still passed so the inflater can build
   * layout params that suit it. When attachToParent is true, parent must be non-null because
   * addView is called on it.
   */
  @NonNull
  public static DialogVipDressStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With true here, inflate would return parent instead of the layout root, and bind would then
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_vip_dress_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a required view is missing the exception is thrown
    // while the root is already inside parent.
    return bind(root);
  }

  /**
   * Looks up each required child by ID in a fixed order and keeps the current ID in id, so the
   * exception can name the first lookup that returns null. For example, if the layout lacked
   * img_car, the lookups from cl_fream through img_bubbles would succeed, id would hold
   * R.id.img_car, and the message would end with a name of the form package:id/img_car.
   */
  @NonNull
  public static DialogVipDressStoreBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup rather than after, so that on a break it still holds the
      // ID whose view was not found.
      id = R.id.cl_fream;
      ConstraintLayout clFream = ViewBindings.findChildViewById(rootView, id);
      if (clFream == null) {
        break missingId;
      }

      id = R.id.frameImg;
      SVGAImageView frameImg = ViewBindings.findChildViewById(rootView, id);
      if (frameImg == null) {
        break missingId;
      }

      id = R.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.image_store_badge;
      ImageView imageStoreBadge = ViewBindings.findChildViewById(rootView, id);
      if (imageStoreBadge == null) {
        break missingId;
      }

      id = R.id.img_bubbles;
      ImageView imgBubbles = ViewBindings.findChildViewById(rootView, id);
      if (imgBubbles == null) {
        break missingId;
      }

      id = R.id.img_car;
      ImageView imgCar = ViewBindings.findChildViewById(rootView, id);
      if (imgCar == null) {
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

      id = R.id.img_user;
      ImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.ll_activity_badge_container;
      LinearLayout llActivityBadgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llActivityBadgeContainer == null) {
        break missingId;
      }

      id = R.id.ll_activity_dress_store_car;
      LinearLayout llActivityDressStoreCar = ViewBindings.findChildViewById(rootView, id);
      if (llActivityDressStoreCar == null) {
        break missingId;
      }

      id = R.id.ll_ok;
      LinearLayout llOk = ViewBindings.findChildViewById(rootView, id);
      if (llOk == null) {
        break missingId;
      }

      id = R.id.ll_yulan;
      LinearLayout llYulan = ViewBindings.findChildViewById(rootView, id);
      if (llYulan == null) {
        break missingId;
      }

      id = R.id.rl_bubbles;
      RelativeLayout rlBubbles = ViewBindings.findChildViewById(rootView, id);
      if (rlBubbles == null) {
        break missingId;
      }

      id = R.id.tv_activity_dreess_store_badge;
      TextView tvActivityDreessStoreBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityDreessStoreBadge == null) {
        break missingId;
      }

      id = R.id.tv_bubbles;
      TextView tvBubbles = ViewBindings.findChildViewById(rootView, id);
      if (tvBubbles == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vv_userConstraintlayout3;
      ConstraintLayout vvUserConstraintlayout3 = ViewBindings.findChildViewById(rootView, id);
      if (vvUserConstraintlayout3 == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned non-null. The root is cast only here, so a root
      // of another type throws a ClassCastException only after every child was found.
      return new DialogVipDressStoreBinding((ConstraintLayout) rootView, clFream, frameImg,
          imageClose, imageStoreBadge, imgBubbles, imgCar, imgLd, imgLu, imgRd, imgRu, imgUser,
          llActivityBadgeContainer, llActivityDressStoreCar, llOk, llYulan, rlBubbles,
          tvActivityDreessStoreBadge, tvBubbles, tvContent, tvOk, tvTitle, vvUserConstraintlayout3);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that drops or renames any required view fails here at bind time instead of later,
    // when the field would have been used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
