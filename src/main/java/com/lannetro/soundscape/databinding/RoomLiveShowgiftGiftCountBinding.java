/*
 * Keeps typed handles to the ImageView and TextView of the room_live_showgift_gift_count layout
 * and its FrameLayout root. Both inflate overloads inflate detached and pass the root to bind,
 * which finds iv_boom_bg then tv_gift_count and throws naming the first one absent.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class RoomLiveShowgiftGiftCountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBoomBg;

  @NonNull
  public final TextView tvGiftCount;

  private RoomLiveShowgiftGiftCountBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBoomBg, @NonNull TextView tvGiftCount) {
    this.rootView = rootView;
    this.ivBoomBg = ivBoomBg;
    this.tvGiftCount = tvGiftCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomLiveShowgiftGiftCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root is created without parent-derived layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomLiveShowgiftGiftCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root bind needs; with
    // attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.room_live_showgift_gift_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomLiveShowgiftGiftCountBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_boom_bg;
      ImageView ivBoomBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBoomBg == null) {
        break missingId;
      }

      id = R.id.tv_gift_count;
      TextView tvGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCount == null) {
        break missingId;
      }

      // The root cast follows both lookups, so a root that is not a FrameLayout throws
      // ClassCastException only after both children are found.
      return new RoomLiveShowgiftGiftCountBinding((FrameLayout) rootView, ivBoomBg, tvGiftCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
