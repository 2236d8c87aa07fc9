/*
 * Binds the dialog_live_room_chat_click_double layout, a ConstraintLayout root with one
 * LinearLayout and three TextViews, to typed final fields. Both inflate overloads build the tree
 * and then call bind, which can also wrap a tree already inflated. Lookups run in a fixed order,
 * and the binding is created only when every view is found. The first missing one makes bind throw
 * a NullPointerException naming its id.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class DialogLiveRoomChatClickDoubleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * LinearLayout bound from the id R.id.top.
   */
  @NonNull
  public final LinearLayout top;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTop;

  private DialogLiveRoomChatClickDoubleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout top, @NonNull TextView tvBottom, @NonNull TextView tvCancel,
      @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.top = top;
    this.tvBottom = tvBottom;
    this.tvCancel = tvCancel;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root is neither given parent layout params nor attached.
   */
  @NonNull
  public static DialogLiveRoomChatClickDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveRoomChatClickDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root rather than the parent. The
    // parent only shapes the root's layout params, and attaching is done below if asked.
    View root = inflater.inflate(R.layout.dialog_live_room_chat_click_double, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView is cast to ConstraintLayout when the binding is built, so it must be the root of this
   * layout. Views are found among its descendants.
   */
  @NonNull
  public static DialogLiveRoomChatClickDoubleBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // With top found and tv_bottom absent, id is left as R.id.tv_bottom, and that is the name
      // reported.
      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // All four children resolved, so each field is non-null.
      return new DialogLiveRoomChatClickDoubleBinding((ConstraintLayout) rootView, top, tvBottom,
          tvCancel, tvTop);
    }
    // Builds the readable name of the id whose lookup triggered the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
