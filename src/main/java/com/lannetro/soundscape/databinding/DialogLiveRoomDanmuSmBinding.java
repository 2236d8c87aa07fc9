/*
 * Wraps the dialog_live_room_danmu_sm layout, a ConstraintLayout root holding two ImageViews and a
 * TextView, in a binding with typed final fields. inflate builds the views and forwards the root
 * to bind, and bind may also be handed an existing tree. The children are resolved in order, and
 * the first missing one aborts with a NullPointerException whose message holds that id's resource
 * name.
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

public final class DialogLiveRoomDanmuSmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imSm;

  @NonNull
  public final ImageView ivTipsBg;

  @NonNull
  public final TextView tvRule;

  private DialogLiveRoomDanmuSmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imSm, @NonNull ImageView ivTipsBg, @NonNull TextView tvRule) {
    this.rootView = rootView;
    this.imSm = imSm;
    this.ivTipsBg = ivTipsBg;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Parentless inflate, so the root's XML layout params are dropped and the view is not attached.
   */
  @NonNull
  public static DialogLiveRoomDanmuSmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveRoomDanmuSmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. Keeping attach false makes root the layout's own
    // ConstraintLayout, which bind requires.
    View root = inflater.inflate(R.layout.dialog_live_room_danmu_sm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts rootView to ConstraintLayout on success, so any other root type throws
   * ClassCastException even when every child exists.
   */
  @NonNull
  public static DialogLiveRoomDanmuSmBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.im_sm;
      ImageView imSm = ViewBindings.findChildViewById(rootView, id);
      if (imSm == null) {
        break missingId;
      }

      // If im_sm exists but iv_tips_bg does not, id ends as R.id.iv_tips_bg and the exception
      // reports it.
      id = R.id.iv_tips_bg;
      ImageView ivTipsBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsBg == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      // Only reached once all three lookups have returned views.
      return new DialogLiveRoomDanmuSmBinding((ConstraintLayout) rootView, imSm, ivTipsBg, tvRule);
    }
    // Looks up the name of the id stored by the last attempted lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
