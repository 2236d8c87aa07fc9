/*
 * Holds typed references to the five named views of the im_notice_list_activity layout, which has
 * a ConstraintLayout root. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated root straight to bind. bind looks
 * up each view by id in a fixed order and builds the object only when all five are found;
 * otherwise it throws, naming the first id it could not find.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lannetro.soundscape.R;

public final class ImNoticeListActivityBinding implements ViewBinding {
  /**
   * Root of the layout as given to bind; getRoot returns it, and each public field below is found
   * among its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final LinearLayout llLing;

  @NonNull
  public final TextView txtComment;

  @NonNull
  public final TextView txtLike;

  @NonNull
  public final ViewPager viewPager;

  private ImNoticeListActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ivBack, @NonNull LinearLayout llLing, @NonNull TextView txtComment,
      @NonNull TextView txtLike, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llLing = llLing;
    this.txtComment = txtComment;
    this.txtLike = txtLike;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImNoticeListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImNoticeListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params; false keeps the
    // inflater from adding the view, which is added by hand below. A true attachToParent needs a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.im_notice_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImNoticeListActivityBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; when a lookup fails the block is left with id still set to
    // that view's id, which the message below reports.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_ling;
      LinearLayout llLing = ViewBindings.findChildViewById(rootView, id);
      if (llLing == null) {
        break missingId;
      }

      id = R.id.txt_comment;
      TextView txtComment = ViewBindings.findChildViewById(rootView, id);
      if (txtComment == null) {
        break missingId;
      }

      id = R.id.txt_like;
      TextView txtLike = ViewBindings.findChildViewById(rootView, id);
      if (txtLike == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ImNoticeListActivityBinding((ConstraintLayout) rootView, ivBack, llLing,
          txtComment, txtLike, viewPager);
    }
    // Reached only by a break, so if several views are absent only the first in lookup order
    // (iv_back, ll_ling, txt_comment, txt_like, viewPager) is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
