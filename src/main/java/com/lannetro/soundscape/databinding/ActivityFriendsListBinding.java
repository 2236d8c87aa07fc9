/*
 * Binds the activity_friends_list layout, whose root is a RelativeLayout, to seven child views.
 * They include the app's SemiboldTextView, a SlidingScaleTabLayout and a classic ViewPager. Both
 * inflate overloads build the view tree and pass it to bind. bind checks each id in field order
 * and builds the holder only after every lookup succeeds. A failed lookup leaves the checks early
 * and is reported as a NullPointerException naming that id's resource.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.view.SlidingScaleTabLayout;
import com.lannetro.soundscape.app.widget.SemiboldTextView;

public final class ActivityFriendsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SemiboldTextView friendsHead;

  @NonNull
  public final ImageButton ivLeftBtn;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ConstraintLayout rlTitle;

  @NonNull
  public final SlidingScaleTabLayout tablayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private; bind is the only caller, and it passes each argument only after checking it for null.
   */
  private ActivityFriendsListBinding(@NonNull RelativeLayout rootView,
      @NonNull SemiboldTextView friendsHead, @NonNull ImageButton ivLeftBtn,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llContent,
      @NonNull ConstraintLayout rlTitle, @NonNull SlidingScaleTabLayout tablayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.friendsHead = friendsHead;
    this.ivLeftBtn = ivLeftBtn;
    this.llBottom = llBottom;
    this.llContent = llContent;
    this.rlTitle = rlTitle;
    this.tablayout = tablayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false means the parent only shapes layout params. Attaching is a separate
    // addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_friends_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendsListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break carries the id of the first missing view.
    // Earlier ids that were found are dropped, and no holder is created.
    missingId: {
      id = R.id.friends_head;
      SemiboldTextView friendsHead = ViewBindings.findChildViewById(rootView, id);
      if (friendsHead == null) {
        break missingId;
      }

      id = R.id.iv_left_btn;
      ImageButton ivLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftBtn == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rl_title;
      // Typed as ConstraintLayout. The widget under rl_title must be assignable to that class, or
      // the assignment throws ClassCastException.
      ConstraintLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tablayout;
      SlidingScaleTabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The id name view_pager also appears in the daily recharge main layout, but here it is
      // bound as an androidx ViewPager. Lookups search only under this rootView, so the shared
      // name does not mix the two.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires bind to receive this layout's RelativeLayout root.
      return new ActivityFriendsListBinding((RelativeLayout) rootView, friendsHead, ivLeftBtn,
          llBottom, llContent, rlTitle, tablayout, viewPager);
    }
    // Only reached through a break. The message names the missing view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
