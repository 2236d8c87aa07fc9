/*
 * Binds the views of the my_square_fragment_new layout to typed fields so callers reach them
 * without repeated lookups. Either inflate overload creates the layout and hands its root to bind.
 * bind finds each required child by ID in a fixed order and builds the binding only when all ten
 * are present; otherwise it throws, naming the first ID that was missing. Fields are final and set
 * once in the private constructor, so a binding always reflects the view tree it was built from.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.view.SlidingScaleTabLayout;

/**
 * Instances come only from bind, directly or through inflate; the root must be a ConstraintLayout
 * or the cast in bind fails with ClassCastException.
 */
public final class MySquareFragmentNewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSx;

  @NonNull
  public final ImageView ivDeployNew;

  @NonNull
  public final ImageView ivUnReadMessage;

  @NonNull
  public final ConstraintLayout lnyMsg;

  @NonNull
  public final ConstraintLayout rlTitle;

  /**
   * Typed as the app's own SlidingScaleTabLayout, so the layout must use that class for this ID or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SlidingScaleTabLayout tablayout2;

  @NonNull
  public final TextView tvUnReadMessageCount;

  @NonNull
  public final View view;

  @NonNull
  public final ViewPager vp;

  @NonNull
  public final View vvBg;

  private MySquareFragmentNewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgSx,
      @NonNull ImageView ivDeployNew, @NonNull ImageView ivUnReadMessage,
      @NonNull ConstraintLayout lnyMsg, @NonNull ConstraintLayout rlTitle,
      @NonNull SlidingScaleTabLayout tablayout2, @NonNull TextView tvUnReadMessageCount,
      @NonNull View view, @NonNull ViewPager vp, @NonNull View vvBg) {
    this.rootView = rootView;
    this.imgSx = imgSx;
    this.ivDeployNew = ivDeployNew;
    this.ivUnReadMessage = ivUnReadMessage;
    this.lnyMsg = lnyMsg;
    this.rlTitle = rlTitle;
    this.tablayout2 = tablayout2;
    this.tvUnReadMessageCount = tvUnReadMessageCount;
    this.view = view;
    this.vp = vp;
    this.vvBg = vvBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; use the
   * three-argument form when a parent is known.
   */
  @NonNull
  public static MySquareFragmentNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MySquareFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params without adding the
    // view; it is added below only when asked. parent must be non-null when attachToParent is
    // true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.my_square_fragment_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MySquareFragmentNewBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks out of this block to the throw below, with id holding the first
    // missing view in this order. For example, if img_sx and ivDeployNew are found but
    // ivUnReadMessage is not, the message names ivUnReadMessage.
    missingId: {
      id = R.id.img_sx;
      ImageView imgSx = ViewBindings.findChildViewById(rootView, id);
      if (imgSx == null) {
        break missingId;
      }

      id = R.id.ivDeployNew;
      ImageView ivDeployNew = ViewBindings.findChildViewById(rootView, id);
      if (ivDeployNew == null) {
        break missingId;
      }

      id = R.id.ivUnReadMessage;
      ImageView ivUnReadMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivUnReadMessage == null) {
        break missingId;
      }

      id = R.id.lnyMsg;
      ConstraintLayout lnyMsg = ViewBindings.findChildViewById(rootView, id);
      if (lnyMsg == null) {
        break missingId;
      }

      id = R.id.rl_title;
      ConstraintLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tablayout2;
      SlidingScaleTabLayout tablayout2 = ViewBindings.findChildViewById(rootView, id);
      if (tablayout2 == null) {
        break missingId;
      }

      id = R.id.tvUnReadMessageCount;
      TextView tvUnReadMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnReadMessageCount == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      id = R.id.vv_bg;
      View vvBg = ViewBindings.findChildViewById(rootView, id);
      if (vvBg == null) {
        break missingId;
      }

      return new MySquareFragmentNewBinding((ConstraintLayout) rootView, imgSx, ivDeployNew,
          ivUnReadMessage, lnyMsg, rlTitle, tablayout2, tvUnReadMessageCount, view, vp, vvBg);
    }
    // getResourceName yields the package:type/entry form of the ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
