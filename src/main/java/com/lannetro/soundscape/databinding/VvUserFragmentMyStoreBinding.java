/*
 * Gives callers typed, non-null references to the child views of the vv_user_fragment_my_store
 * layout, so they never look these views up by ID themselves. Control runs from inflate(inflater)
 * to inflate(inflater, parent, attach), then to bind(root), then to the private constructor. bind
 * can also be called directly on a view that was inflated elsewhere. bind finds every required
 * child before it builds the object, so an instance never holds a null field. A layout without one
 * of these children fails at once, with that ID named in the exception.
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
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.opensource.svgaplayer.SVGAImageView;
import com.lannetro.soundscape.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The constructor is private, so inflate and bind are the only ways to get an instance, and each
 * instance wraps exactly one view tree.
 */
public final class VvUserFragmentMyStoreBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; typed ConstraintLayout because bind casts the view
   * it receives to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final RelativeLayout badgeContainer2;

  @NonNull
  public final TextView bubbleTv;

  @NonNull
  public final LinearLayout carContainer;

  @NonNull
  public final TextView carEffect;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final SVGAImageView frameImg;

  @NonNull
  public final ImageView iconBorder;

  @NonNull
  public final ImageView iconFancy;

  @NonNull
  public final ImageView imgBubble;

  @NonNull
  public final ImageView imgLd;

  @NonNull
  public final ImageView imgLu;

  @NonNull
  public final ImageView imgRd;

  @NonNull
  public final ImageView imgRu;

  @NonNull
  public final ImageView ivBadge1;

  @NonNull
  public final ImageView ivBadge2;

  @NonNull
  public final ImageView ivBadge3;

  @NonNull
  public final LinearLayout llActivityBadgeBorder;

  @NonNull
  public final LinearLayout llActivityBadgeContainer;

  @NonNull
  public final LinearLayout llActivityBadgeFancy;

  @NonNull
  public final LinearLayout llConfirm;

  /**
   * Typed as RecyclerView, so bind's lookup for this ID throws ClassCastException if the layout
   * holds a different view type there.
   */
  @NonNull
  public final RecyclerView slidingTabLayout;

  @NonNull
  public final TextView tvActivityDreessStoreBadge;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTopUp;

  @NonNull
  public final ViewFlipper viewFlipper;

  @NonNull
  public final ViewPager viewPager;

  private VvUserFragmentMyStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatar, @NonNull RelativeLayout badgeContainer2,
      @NonNull TextView bubbleTv, @NonNull LinearLayout carContainer, @NonNull TextView carEffect,
      @NonNull FrameLayout frameContainer, @NonNull SVGAImageView frameImg,
      @NonNull ImageView iconBorder, @NonNull ImageView iconFancy, @NonNull ImageView imgBubble,
      @NonNull ImageView imgLd, @NonNull ImageView imgLu, @NonNull ImageView imgRd,
      @NonNull ImageView imgRu, @NonNull ImageView ivBadge1, @NonNull ImageView ivBadge2,
      @NonNull ImageView ivBadge3, @NonNull LinearLayout llActivityBadgeBorder,
      @NonNull LinearLayout llActivityBadgeContainer, @NonNull LinearLayout llActivityBadgeFancy,
      @NonNull LinearLayout llConfirm, @NonNull RecyclerView slidingTabLayout,
      @NonNull TextView tvActivityDreessStoreBadge, @NonNull TextView tvConfirm,
      @NonNull TextView tvNum, @NonNull TextView tvTopUp, @NonNull ViewFlipper viewFlipper,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.badgeContainer2 = badgeContainer2;
    this.bubbleTv = bubbleTv;
    this.carContainer = carContainer;
    this.carEffect = carEffect;
    this.frameContainer = frameContainer;
    this.frameImg = frameImg;
    this.iconBorder = iconBorder;
    this.iconFancy = iconFancy;
    this.imgBubble = imgBubble;
    this.imgLd = imgLd;
    this.imgLu = imgLu;
    this.imgRd = imgRd;
    this.imgRu = imgRu;
    this.ivBadge1 = ivBadge1;
    this.ivBadge2 = ivBadge2;
    this.ivBadge3 = ivBadge3;
    this.llActivityBadgeBorder = llActivityBadgeBorder;
    this.llActivityBadgeContainer = llActivityBadgeContainer;
    this.llActivityBadgeFancy = llActivityBadgeFancy;
    this.llConfirm = llConfirm;
    this.slidingTabLayout = slidingTabLayout;
    this.tvActivityDreessStoreBadge = tvActivityDreessStoreBadge;
    this.tvConfirm = tvConfirm;
    this.tvNum = tvNum;
    this.tvTopUp = tvTopUp;
    this.viewFlipper = viewFlipper;
    this.viewPager = viewPager;
  }

  /**
   * Returns the view passed to bind, the top of the tree under which every public field was found.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): there is no parent, so the root's XML layout params
   * are not resolved against any container and the root is attached nowhere.
   */
  @NonNull
  public static VvUserFragmentMyStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView
   * directly.
   */
  @NonNull
  public static VvUserFragmentMyStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root instead of
    // parent; parent here only supplies layout params for that root.
    View root = inflater.inflate(R.layout.vv_user_fragment_my_store, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout's root for bind; with
    // attachToParent true and a null parent this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing or wrongly typed child makes this call throw, after the root may already have
    // been added to parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout containing every ID below; otherwise this throws
   * ClassCastException, or NullPointerException naming the first absent ID.
   */
  @NonNull
  public static VvUserFragmentMyStoreBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // id is set before each lookup, so when a break leaves this labelled block it still holds the
    // ID that failed; the block otherwise ends in the return, so the code after it runs only on
    // failure.
    missingId: {
      id = R.id.avatar;
      // The generic lookup result is cast on assignment, so a view of another type under this ID
      // throws ClassCastException rather than being reported as missing.
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // Lookups run in field order, and that order alone decides which ID is named when several
      // are missing.
      id = R.id.badgeContainer2;
      RelativeLayout badgeContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (badgeContainer2 == null) {
        break missingId;
      }

      id = R.id.bubbleTv;
      TextView bubbleTv = ViewBindings.findChildViewById(rootView, id);
      if (bubbleTv == null) {
        break missingId;
      }

      id = R.id.carContainer;
      LinearLayout carContainer = ViewBindings.findChildViewById(rootView, id);
      if (carContainer == null) {
        break missingId;
      }

      id = R.id.carEffect;
      TextView carEffect = ViewBindings.findChildViewById(rootView, id);
      if (carEffect == null) {
        break missingId;
      }

      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.frameImg;
      // Same lookup for the SVGA image view; it must really be that class, not a plain ImageView,
      // or the assignment cast fails.
      SVGAImageView frameImg = ViewBindings.findChildViewById(rootView, id);
      if (frameImg == null) {
        break missingId;
      }

      id = R.id.icon_border;
      ImageView iconBorder = ViewBindings.findChildViewById(rootView, id);
      if (iconBorder == null) {
        break missingId;
      }

      id = R.id.icon_fancy;
      ImageView iconFancy = ViewBindings.findChildViewById(rootView, id);
      if (iconFancy == null) {
        break missingId;
      }

      id = R.id.img_bubble;
      ImageView imgBubble = ViewBindings.findChildViewById(rootView, id);
      if (imgBubble == null) {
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

      id = R.id.iv_badge1;
      ImageView ivBadge1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge1 == null) {
        break missingId;
      }

      id = R.id.iv_badge2;
      ImageView ivBadge2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge2 == null) {
        break missingId;
      }

      id = R.id.iv_badge3;
      ImageView ivBadge3 = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge3 == null) {
        break missingId;
      }

      id = R.id.ll_activity_badge_border;
      LinearLayout llActivityBadgeBorder = ViewBindings.findChildViewById(rootView, id);
      if (llActivityBadgeBorder == null) {
        break missingId;
      }

      id = R.id.ll_activity_badge_container;
      LinearLayout llActivityBadgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llActivityBadgeContainer == null) {
        break missingId;
      }

      id = R.id.ll_activity_badge_fancy;
      LinearLayout llActivityBadgeFancy = ViewBindings.findChildViewById(rootView, id);
      if (llActivityBadgeFancy == null) {
        break missingId;
      }

      id = R.id.ll_confirm;
      LinearLayout llConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llConfirm == null) {
        break missingId;
      }

      id = R.id.slidingTabLayout;
      RecyclerView slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = R.id.tv_activity_dreess_store_badge;
      TextView tvActivityDreessStoreBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityDreessStoreBadge == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_top_up;
      TextView tvTopUp = ViewBindings.findChildViewById(rootView, id);
      if (tvTopUp == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast makes getRoot's ConstraintLayout return
      // type hold.
      return new VvUserFragmentMyStoreBinding((ConstraintLayout) rootView, avatar,
          badgeContainer2, bubbleTv, carContainer, carEffect, frameContainer, frameImg, iconBorder,
          iconFancy, imgBubble, imgLd, imgLu, imgRd, imgRu, ivBadge1, ivBadge2, ivBadge3,
          llActivityBadgeBorder, llActivityBadgeContainer, llActivityBadgeFancy, llConfirm,
          slidingTabLayout, tvActivityDreessStoreBadge, tvConfirm, tvNum, tvTopUp, viewFlipper,
          viewPager);
    }
    // For example, if both tv_num and viewPager are absent, the block breaks at tv_num and id
    // holds R.id.tv_num, so its full name in package:type/entry form is what gets reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here with the resource name avoids a later, vaguer failure on first use of a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
