/*
 * Binds the room_live_gift_pager_new layout: a RelativeLayout root holding a ViewPager, a
 * CirclePageIndicator and a hint text view. inflate creates the tree, and bind resolves the three
 * views in the order indicator, innerViewPager, tv_hint, throwing a NullPointerException that
 * names the first missing one. The binding only holds references and does not connect the
 * indicator to the pager.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.ui.room.roomdialog.CirclePageIndicator;

public final class RoomLiveGiftPagerNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final ViewPager innerViewPager;

  @NonNull
  public final TextView tvHint;

  /**
   * Reached only from bind after all three lookups succeed, so no argument is ever null.
   */
  private RoomLiveGiftPagerNewBinding(@NonNull RelativeLayout rootView,
      @NonNull CirclePageIndicator indicator, @NonNull ViewPager innerViewPager,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.innerViewPager = innerViewPager;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomLiveGiftPagerNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomLiveGiftPagerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params and the returned view
    // is this layout's root.
    View root = inflater.inflate(R.layout.room_live_gift_pager_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomLiveGiftPagerNewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break carries the missing id; for example, with
    // indicator and innerViewPager found but tv_hint absent, the error names tv_hint.
    missingId: {
      id = R.id.indicator;
      CirclePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.innerViewPager;
      ViewPager innerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (innerViewPager == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      return new RoomLiveGiftPagerNewBinding((RelativeLayout) rootView, indicator, innerViewPager,
          tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
