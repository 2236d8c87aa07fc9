/*
 * Binds the dialog_activity_dress_store layout into twenty final view references: the private root
 * plus nineteen children. Each child is resolved by id inside bind, strictly in field order,
 * before the constructor runs. Any null lookup abandons the build and throws a
 * NullPointerException naming that id. The inflate overloads only produce the view tree and
 * optionally attach it; all validation happens in bind, so a view passed to bind directly gets the
 * same checks. Several children are held as library or custom view types. Their lookups therefore
 * also fail with ClassCastException when the layout puts a different view class under the same id.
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

public final class DialogActivityDressStoreBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. Unlike clFream and vvUserConstraintlayout3, it
   * is taken by casting, not by a child lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved by a child lookup, so it is a separate view from the root even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout clFream;

  /**
   * Typed as SVGAImageView, so the layout must declare that class under frameImg or the assignment
   * in bind fails its cast.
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
  public final ImageView imgDj;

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
  public final TextView tvContent;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final ImageView userCar;

  @NonNull
  public final ConstraintLayout vvUserConstraintlayout3;

  private DialogActivityDressStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFream, @NonNull SVGAImageView frameImg,
      @NonNull ImageView imageClose, @NonNull ImageView imageStoreBadge,
      @NonNull ImageView imgBubbles, @NonNull ImageView imgCar, @NonNull ImageView imgDj,
      @NonNull ImageView imgUser, @NonNull LinearLayout llActivityBadgeContainer,
      @NonNull LinearLayout llActivityDressStoreCar, @NonNull LinearLayout llOk,
      @NonNull LinearLayout llYulan, @NonNull RelativeLayout rlBubbles,
      @NonNull TextView tvActivityDreessStoreBadge, @NonNull TextView tvContent,
      @NonNull TextView tvOk, @NonNull MediumBoldTextView tvTitle, @NonNull ImageView userCar,
      @NonNull ConstraintLayout vvUserConstraintlayout3) {
    this.rootView = rootView;
    this.clFream = clFream;
    this.frameImg = frameImg;
    this.imageClose = imageClose;
    this.imageStoreBadge = imageStoreBadge;
    this.imgBubbles = imgBubbles;
    this.imgCar = imgCar;
    this.imgDj = imgDj;
    this.imgUser = imgUser;
    this.llActivityBadgeContainer = llActivityBadgeContainer;
    this.llActivityDressStoreCar = llActivityDressStoreCar;
    this.llOk = llOk;
    this.llYulan = llYulan;
    this.rlBubbles = rlBubbles;
    this.tvActivityDreessStoreBadge = tvActivityDreessStoreBadge;
    this.tvContent = tvContent;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
    this.userCar = userCar;
    this.vvUserConstraintlayout3 = vvUserConstraintlayout3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActivityDressStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is not yet part of any
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActivityDressStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflation never attaches on its own. The only attach path is the
    // addView call below.
    View root = inflater.inflate(R.layout.dialog_activity_dress_store, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActivityDressStoreBinding bind(@NonNull View rootView) {
    // Overwritten before each of the nineteen lookups, so after a break it holds the id whose
    // lookup returned null.
    int id;
    // Every null result breaks out of this block, skipping the return. For example, if both
    // img_car and tv_title were absent, img_car comes first in field order and is the one
    // reported; tv_title is never looked up.
    missingId: {
      id = R.id.cl_fream;
      ConstraintLayout clFream = ViewBindings.findChildViewById(rootView, id);
      if (clFream == null) {
        break missingId;
      }

      id = R.id.frameImg;
      // The generic lookup is cast to SVGAImageView on assignment, so a different view class under
      // this id throws ClassCastException rather than breaking to the missing-view path.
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

      id = R.id.img_dj;
      ImageView imgDj = ViewBindings.findChildViewById(rootView, id);
      if (imgDj == null) {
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
      // Same rule for MediumBoldTextView: the id must hold that exact class or a subclass of it,
      // not just any TextView.
      MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.user_car;
      ImageView userCar = ViewBindings.findChildViewById(rootView, id);
      if (userCar == null) {
        break missingId;
      }

      id = R.id.vv_userConstraintlayout3;
      ConstraintLayout vvUserConstraintlayout3 = ViewBindings.findChildViewById(rootView, id);
      if (vvUserConstraintlayout3 == null) {
        break missingId;
      }

      // The root is cast only here, after all nineteen lookups succeed, so a root that is not a
      // ConstraintLayout surfaces as ClassCastException at this point.
      return new DialogActivityDressStoreBinding((ConstraintLayout) rootView, clFream, frameImg,
          imageClose, imageStoreBadge, imgBubbles, imgCar, imgDj, imgUser, llActivityBadgeContainer,
          llActivityDressStoreCar, llOk, llYulan, rlBubbles, tvActivityDreessStoreBadge, tvContent,
          tvOk, tvTitle, userCar, vvUserConstraintlayout3);
    }
    // Reached only through a break. It converts the last stored id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as this exception, so no field of a built binding is ever null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
