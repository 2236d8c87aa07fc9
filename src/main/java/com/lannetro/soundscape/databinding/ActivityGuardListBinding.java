/*
 * Binds the five required views of the activity_guard_list layout to typed fields under a
 * ConstraintLayout root. Both inflate methods finish in bind. bind searches below the root for
 * each ID in turn and constructs the binding only when none is missing. The first absent ID
 * becomes a NullPointerException naming that resource.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lannetro.soundscape.R;

public final class ActivityGuardListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llMainTab;

  @NonNull
  public final TextView tabGuardMe;

  @NonNull
  public final TextView tabGuardedByMe;

  /**
   * Typed as ViewPager2, so the view with R.id.view_pager must be a ViewPager2 or a subclass, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this, passing views it has already checked against null.
   */
  private ActivityGuardListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llMainTab, @NonNull TextView tabGuardMe,
      @NonNull TextView tabGuardedByMe, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llMainTab = llMainTab;
    this.tabGuardMe = tabGuardMe;
    this.tabGuardedByMe = tabGuardedByMe;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuardListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root equal to the inflated layout; the parent, if
    // any, only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_guard_list, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuardListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id stays set to the ID whose lookup failed. For example, if iv_back and ll_main_tab are
    // found but tab_guard_me is not, the message names tab_guard_me.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_main_tab;
      LinearLayout llMainTab = ViewBindings.findChildViewById(rootView, id);
      if (llMainTab == null) {
        break missingId;
      }

      id = R.id.tab_guard_me;
      // Both tab fields are bound as TextView, so a non-TextView under either ID makes bind throw
      // ClassCastException.
      TextView tabGuardMe = ViewBindings.findChildViewById(rootView, id);
      if (tabGuardMe == null) {
        break missingId;
      }

      id = R.id.tab_guarded_by_me;
      TextView tabGuardedByMe = ViewBindings.findChildViewById(rootView, id);
      if (tabGuardedByMe == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all five lookups return views; the root must be a ConstraintLayout for
      // this cast.
      return new ActivityGuardListBinding((ConstraintLayout) rootView, ivBack, llMainTab,
          tabGuardMe, tabGuardedByMe, viewPager);
    }
    // Turns the failed numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
