/*
 * Gives typed access to a LinearLayout-rooted screen holding an ImageButton, a SlidingTabLayout
 * and a ViewPager. inflate produces the root, and bind resolves the three children by ID in that
 * order, building the binding once all exist. Pairing the tab layout with the pager is left to
 * callers, since nothing here connects them.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.ui.fragment.minefragment.tablayout.SlidingTabLayout;

public final class VvUserActivityMyStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private VvUserActivityMyStoreBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ivBack, @NonNull SlidingTabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VvUserActivityMyStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VvUserActivityMyStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's layout params; the binding attaches the root itself when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.vv_user_activity_my_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VvUserActivityMyStoreBinding bind(@NonNull View rootView) {
    int id;
    // If iv_back is missing, neither later ID is tried and the error names iv_back.
    missingId: {
      id = R.id.iv_back;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // SlidingTabLayout is a project class; the generic lookup casts to it, so a different view
      // type under this ID throws ClassCastException.
      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded.
      return new VvUserActivityMyStoreBinding((LinearLayout) rootView, ivBack, tabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
