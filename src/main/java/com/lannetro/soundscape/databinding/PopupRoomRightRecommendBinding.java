/*
 * Maps the popup_room_right_recommend layout, rooted in a LinearLayout, onto typed fields for one
 * RecyclerView and four TextViews. Both inflate overloads end in bind. bind looks up each child by
 * id and builds the binding only when all five are present, so a returned instance never holds a
 * null view.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class PopupRoomRightRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvMinimize;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvShare;

  private PopupRoomRightRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRecommend, @NonNull TextView tvExit, @NonNull TextView tvMinimize,
      @NonNull TextView tvReport, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.rvRecommend = rvRecommend;
    this.tvExit = tvExit;
    this.tvMinimize = tvMinimize;
    this.tvReport = tvReport;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the inflated root detached and without layout params from any parent, so the caller
   * must add getRoot() to a view tree itself.
   */
  @NonNull
  public static PopupRoomRightRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupRoomRightRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params that suit it, while attaching is
    // left to addView below. When attachToParent is true the parent must not be null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.popup_room_right_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRoomRightRecommendBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first missing view in field
    // order. For example, it holds tv_minimize when the RecyclerView and exit view exist but the
    // minimize view does not; later views are not checked.
    missingId: {
      id = R.id.rv_recommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_minimize;
      TextView tvMinimize = ViewBindings.findChildViewById(rootView, id);
      if (tvMinimize == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      return new PopupRoomRightRecommendBinding((LinearLayout) rootView, rvRecommend, tvExit,
          tvMinimize, tvReport, tvShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
