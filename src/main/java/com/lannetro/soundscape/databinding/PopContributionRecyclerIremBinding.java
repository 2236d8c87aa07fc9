/*
 * Binds the pop_contribution_recycler_irem layout. Its ConstraintLayout root holds a nested
 * ConstraintLayout, a head image from the CircleImageView library, two rank images, integral,
 * nickname and rank text, and a line view. inflate creates the tree and calls bind, which resolves
 * eight ids in order. The first missing id stops the lookup and is named in the thrown exception,
 * so a returned binding has all fields set.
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

import com.lannetro.soundscape.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PopContributionRecyclerIremBinding implements ViewBinding {
  /**
   * This is the root ConstraintLayout; clHead is a separate child found by id, not this view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHead;

  /**
   * Because it is declared with the CircleImageView type, the view under iv_head must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final ImageView ivRanking;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final View viewLine;

  private PopContributionRecyclerIremBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHead, @NonNull CircleImageView ivHead, @NonNull ImageView ivRank,
      @NonNull ImageView ivRanking, @NonNull TextView tvIntegral, @NonNull TextView tvNickName,
      @NonNull TextView tvRank, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clHead = clHead;
    this.ivHead = ivHead;
    this.ivRank = ivRank;
    this.ivRanking = ivRanking;
    this.tvIntegral = tvIntegral;
    this.tvNickName = tvNickName;
    this.tvRank = tvRank;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopContributionRecyclerIremBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopContributionRecyclerIremBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given; attachment is done by addView so that bind
    // gets the item root rather than the parent.
    View root = inflater.inflate(R.layout.pop_contribution_recycler_irem, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopContributionRecyclerIremBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_head;
      // Lookups run in this order, and the order decides which id is reported. For example, with
      // both cl_head and view_line absent, the message names cl_head.
      ConstraintLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.iv_ranking;
      ImageView ivRanking = ViewBindings.findChildViewById(rootView, id);
      if (ivRanking == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after the eight lookups. A root of another
      // class therefore passes them and then throws ClassCastException.
      return new PopContributionRecyclerIremBinding((ConstraintLayout) rootView, clHead, ivHead,
          ivRank, ivRanking, tvIntegral, tvNickName, tvRank, viewLine);
    }
    // getResourceName turns the stored int id into its full name, in package:type/entry form, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
