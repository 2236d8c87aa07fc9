/*
 * Gives typed access to the four required children of the live_room_fly_activity_all layout, whose
 * root is a RelativeLayout. inflate builds the tree and passes it to bind. bind looks the children
 * up in order, stops at the first missing one, and casts the root only after all four are found.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.ui.room.roomview.FocusTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LiveRoomFlyActivityAllBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final CircleImageView ivGiftSender;

  @NonNull
  public final ImageView ivGoTo;

  @NonNull
  public final FocusTextView tvContent;

  private LiveRoomFlyActivityAllBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCancel, @NonNull CircleImageView ivGiftSender,
      @NonNull ImageView ivGoTo, @NonNull FocusTextView tvContent) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivGiftSender = ivGiftSender;
    this.ivGoTo = ivGoTo;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomFlyActivityAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomFlyActivityAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes its layout parameters from parent without being attached. The explicit
    // addView that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.live_room_fly_activity_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomFlyActivityAllBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource id reported in the exception.
    int id;
    missingId: {
      // ViewBindings.findChildViewById returns null for a root that is not a ViewGroup. Such a
      // root is therefore reported as missing iv_cancel, the first id checked.
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_gift_sender;
      CircleImageView ivGiftSender = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftSender == null) {
        break missingId;
      }

      id = R.id.iv_go_to;
      ImageView ivGoTo = ViewBindings.findChildViewById(rootView, id);
      if (ivGoTo == null) {
        break missingId;
      }

      id = R.id.tv_content;
      // The view under tv_content must be the app's FocusTextView. A plain TextView with this id
      // fails the assignment with ClassCastException.
      FocusTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The RelativeLayout cast comes last, so a root of the wrong type is only detected once all
      // four children are present.
      return new LiveRoomFlyActivityAllBinding((RelativeLayout) rootView, ivCancel, ivGiftSender,
          ivGoTo, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
