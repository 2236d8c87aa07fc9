/*
 * Gives typed access to the views of the dynamic_activity_dynamic_detail layout, whose root has to
 * be a RelativeLayout holding 18 required children, among them an app bar, a collapsing toolbar, a
 * coordinator layout and a ViewPager. Both inflate overloads inflate the layout without attaching
 * it, optionally add it to a parent, and then call bind. bind finds each child by ID and leaves on
 * the first missing one with a NullPointerException that names it; otherwise it passes all 18 to
 * the private constructor, and getRoot then returns the RelativeLayout root.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.widget.SemiboldTextView;
import com.lannetro.soundscape.utils.MediumBoldTextView;

public final class DynamicActivityDynamicDetailBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout before storing it here, so the layout's top-level view
   * must be a RelativeLayout or a subclass of it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final CollapsingToolbarLayout clLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageButton ibMore;

  /**
   * Typed as ImageButton, so the view with ID iv_back must be an ImageButton or a subclass;
   * otherwise bind throws a ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageView ivLoads;

  @NonNull
  public final ImageView ivUnderline;

  @NonNull
  public final ImageView ivUnderline2;

  @NonNull
  public final RelativeLayout llCommNum;

  @NonNull
  public final RelativeLayout llGiveLike;

  @NonNull
  public final RelativeLayout moreGroups;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final SemiboldTextView tvCommNum;

  /**
   * The counter text views use two custom classes: SemiboldTextView for tvCommNum and tvTitle, and
   * MediumBoldTextView here. Each field's type must match the class the layout declares for its
   * ID.
   */
  @NonNull
  public final MediumBoldTextView tvGiveLikeNum;

  @NonNull
  public final SemiboldTextView tvTitle;

  @NonNull
  public final ViewPager vp;

  /**
   * Private; only bind calls it, after checking each argument for null.
   */
  private DynamicActivityDynamicDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout bottom,
      @NonNull CollapsingToolbarLayout clLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ImageButton ibMore, @NonNull ImageButton ivBack, @NonNull ImageView ivLoads,
      @NonNull ImageView ivUnderline, @NonNull ImageView ivUnderline2,
      @NonNull RelativeLayout llCommNum, @NonNull RelativeLayout llGiveLike,
      @NonNull RelativeLayout moreGroups, @NonNull RelativeLayout rlTitleBar,
      @NonNull LinearLayout top, @NonNull SemiboldTextView tvCommNum,
      @NonNull MediumBoldTextView tvGiveLikeNum, @NonNull SemiboldTextView tvTitle,
      @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottom = bottom;
    this.clLayout = clLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.ibMore = ibMore;
    this.ivBack = ivBack;
    this.ivLoads = ivLoads;
    this.ivUnderline = ivUnderline;
    this.ivUnderline2 = ivUnderline2;
    this.llCommNum = llCommNum;
    this.llGiveLike = llGiveLike;
    this.moreGroups = moreGroups;
    this.rlTitleBar = rlTitleBar;
    this.top = top;
    this.tvCommNum = tvCommNum;
    this.tvGiveLikeNum = tvGiveLikeNum;
    this.tvTitle = tvTitle;
    this.vp = vp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation unless attachToParent is true. In that
   * case parent must be non-null, and the root is added to it before bind runs, so a missing view
   * leaves the root already attached when the exception is thrown.
   */
  @NonNull
  public static DynamicActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dynamic_activity_dynamic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicActivityDynamicDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups follow the field order from appBarLayout to vp, and the first null in that order
    // decides which ID is reported. For example, if both ib_more and vp were missing, the block
    // would be left at ib_more with id equal to R.id.ib_more, and vp would never be checked.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.cl_Layout;
      CollapsingToolbarLayout clLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.ib_more;
      ImageButton ibMore = ViewBindings.findChildViewById(rootView, id);
      if (ibMore == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_loads;
      ImageView ivLoads = ViewBindings.findChildViewById(rootView, id);
      if (ivLoads == null) {
        break missingId;
      }

      id = R.id.iv_underline;
      ImageView ivUnderline = ViewBindings.findChildViewById(rootView, id);
      if (ivUnderline == null) {
        break missingId;
      }

      id = R.id.iv_underline2;
      ImageView ivUnderline2 = ViewBindings.findChildViewById(rootView, id);
      if (ivUnderline2 == null) {
        break missingId;
      }

      id = R.id.ll_comm_num;
      RelativeLayout llCommNum = ViewBindings.findChildViewById(rootView, id);
      if (llCommNum == null) {
        break missingId;
      }

      id = R.id.ll_give_like;
      RelativeLayout llGiveLike = ViewBindings.findChildViewById(rootView, id);
      if (llGiveLike == null) {
        break missingId;
      }

      id = R.id.more_groups;
      RelativeLayout moreGroups = ViewBindings.findChildViewById(rootView, id);
      if (moreGroups == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_comm_num;
      SemiboldTextView tvCommNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommNum == null) {
        break missingId;
      }

      id = R.id.tv_give_like_num;
      MediumBoldTextView tvGiveLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      SemiboldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Reached only when all 18 lookups succeed; the root cast happens here, after the children
      // were found.
      return new DynamicActivityDynamicDetailBinding((RelativeLayout) rootView, appBarLayout,
          bottom, clLayout, coordinatorLayout, ibMore, ivBack, ivLoads, ivUnderline, ivUnderline2,
          llCommNum, llGiveLike, moreGroups, rlTitleBar, top, tvCommNum, tvGiveLikeNum, tvTitle,
          vp);
    }
    // getResourceName yields a name such as package:id/vp, which lets the message point at the
    // missing view in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
