/*
 * Binds the message_frgment_home layout: a ConstraintLayout root with two ImageViews, a title
 * ConstraintLayout, a SlidingScaleTabLayout, a ViewPager and two plain Views. inflate builds the
 * tree, and bind resolves all seven by id in order, throwing on the first absent one. The
 * resulting fields give typed access without further lookups.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.view.SlidingScaleTabLayout;

public final class MessageFrgmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFragmentMessageHomeClear;

  @NonNull
  public final ImageView ivFragmentMessageHomeMsg;

  @NonNull
  public final ConstraintLayout rlTitle;

  @NonNull
  public final SlidingScaleTabLayout tablayout;

  /**
   * Typed as plain View, so any widget with this id satisfies the lookup, and no subclass is
   * assumed.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ViewPager viewPagerMessage;

  @NonNull
  public final View vvBg;

  private MessageFrgmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFragmentMessageHomeClear, @NonNull ImageView ivFragmentMessageHomeMsg,
      @NonNull ConstraintLayout rlTitle, @NonNull SlidingScaleTabLayout tablayout,
      @NonNull View view, @NonNull ViewPager viewPagerMessage, @NonNull View vvBg) {
    this.rootView = rootView;
    this.ivFragmentMessageHomeClear = ivFragmentMessageHomeClear;
    this.ivFragmentMessageHomeMsg = ivFragmentMessageHomeMsg;
    this.rlTitle = rlTitle;
    this.tablayout = tablayout;
    this.view = view;
    this.viewPagerMessage = viewPagerMessage;
    this.vvBg = vvBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageFrgmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageFrgmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, but layout params still come from parent when one
    // is given.
    View root = inflater.inflate(R.layout.message_frgment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageFrgmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids mix naming styles, such as viewPager_message next to vv_bg. Each must match the
      // layout exactly, or the lookup returns null and bind throws.
      id = R.id.iv_fragment_message_home_clear;
      ImageView ivFragmentMessageHomeClear = ViewBindings.findChildViewById(rootView, id);
      if (ivFragmentMessageHomeClear == null) {
        break missingId;
      }

      id = R.id.iv_fragment_message_home_msg;
      ImageView ivFragmentMessageHomeMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivFragmentMessageHomeMsg == null) {
        break missingId;
      }

      id = R.id.rl_title;
      ConstraintLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tablayout;
      // The layout must declare this id with the SlidingScaleTabLayout class, or the typed
      // assignment throws ClassCastException.
      SlidingScaleTabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewPager_message;
      ViewPager viewPagerMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerMessage == null) {
        break missingId;
      }

      id = R.id.vv_bg;
      View vvBg = ViewBindings.findChildViewById(rootView, id);
      if (vvBg == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The root is then cast to ConstraintLayout.
      return new MessageFrgmentHomeBinding((ConstraintLayout) rootView, ivFragmentMessageHomeClear,
          ivFragmentMessageHomeMsg, rlTitle, tablayout, view, viewPagerMessage, vvBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown exception carries the resource name of the missing view, so a failure points at
    // the layout entry instead of at a later null field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
