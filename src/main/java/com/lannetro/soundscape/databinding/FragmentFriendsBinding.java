/*
 * Gives typed access to the six required children of the fragment_friends layout, whose root is a
 * RelativeLayout. Both inflate overloads inflate without attaching, optionally add the root to a
 * parent, and pass it to bind. bind resolves each id in order and either returns a holder or
 * throws an exception naming the first missing id. The tab strip is the app's own
 * SlidingScaleTabLayout and the pages sit in a ViewPager; this class only exposes the two and does
 * not connect them.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

/**
 * A view binding for the {@link R.layout#fragment_friends}
 * layout file, providing direct access to the layout's {@linkplain View views}.
 * <p>To get an instance of this class, call
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)} or {@link #inflate(LayoutInflater)}
 * with a {@link LayoutInflater} or call {@link #bind(View)} with the {@linkplain View root}
 * {@linkplain View view} of your layout file.
 */
@SuppressWarnings("unused")
public final class FragmentFriendsBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; getRoot returns it with that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icBlack;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ConstraintLayout rlTitle;

  /**
   * Typed as the app's SlidingScaleTabLayout, so the view under tablayout must be that class or a
   * subclass, or the lookup's cast fails.
   */
  @NonNull
  public final SlidingScaleTabLayout tablayout;

  @NonNull
  public final ViewPager viewPager;

  private FragmentFriendsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icBlack,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llContent,
      @NonNull ConstraintLayout rlTitle, @NonNull SlidingScaleTabLayout tablayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.icBlack = icBlack;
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
  public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached; the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root and not parent; parent still
    // supplies the layout parameters.
    View root = inflater.inflate(R.layout.fragment_friends, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, and each stores its id first, so a break leaves id on the first
    // missing view. For example, a layout lacking only view_pager reaches the throw with id equal
    // to R.id.view_pager after five successful lookups.
    missingId: {
      id = R.id.ic_black;
      ImageView icBlack = ViewBindings.findChildViewById(rootView, id);
      if (icBlack == null) {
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
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException.
      return new FragmentFriendsBinding((RelativeLayout) rootView, icBlack, llBottom, llContent,
          rlTitle, tablayout, viewPager);
    }
    // Readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
