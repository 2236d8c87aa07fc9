/*
 * Binds the share dialog layout dialog_live_room_share: a RecyclerView, two TextViews and a plain
 * View under a ConstraintLayout root. Both inflate overloads end in bind. bind checks rv_platform,
 * tv_cancel, tv_title and view_line in that order and either returns a binding holding all four or
 * throws for the first one not found.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

/**
 * 直播间分享
 */
public final class DialogLiveRoomShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvPlatform;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so a widget of any class carrying view_line satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  private DialogLiveRoomShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvPlatform, @NonNull TextView tvCancel, @NonNull TextView tvTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.rvPlatform = rvPlatform;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveRoomShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveRoomShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even when attachToParent is false; only the explicit
    // addView below attaches the view.
    View root = inflater.inflate(R.layout.dialog_live_room_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveRoomShareBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null and later IDs are not checked, so only one missing view is
    // reported per call even if several are absent.
    missingId: {
      id = R.id.rv_platform;
      RecyclerView rvPlatform = ViewBindings.findChildViewById(rootView, id);
      if (rvPlatform == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new DialogLiveRoomShareBinding((ConstraintLayout) rootView, rvPlatform, tvCancel,
          tvTitle, viewLine);
    }
    // getResourceName turns the numeric ID into its full resource name for the message; the
    // exception thrown is a NullPointerException, not a resource exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
