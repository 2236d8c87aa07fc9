/*
 * Binds the live_room_fly_up_wall_activity layout, a FrameLayout root with a LinearLayout and a
 * TextView child, to typed fields. inflate produces the tree and calls bind. bind requires both
 * children and otherwise reports the first missing one.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class LiveRoomFlyUpWallActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llLbBg;

  @NonNull
  public final TextView tvSpeak;

  private LiveRoomFlyUpWallActivityBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llLbBg, @NonNull TextView tvSpeak) {
    this.rootView = rootView;
    this.llLbBg = llLbBg;
    this.tvSpeak = tvSpeak;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomFlyUpWallActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomFlyUpWallActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout parameters here. The tree is attached by
    // the addView below, and only if attachToParent is true.
    View root = inflater.inflate(R.layout.live_room_fly_up_wall_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomFlyUpWallActivityBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource id reported in the exception.
    int id;
    missingId: {
      // ll_lb_bg is checked before tv_speak. If both are absent, only ll_lb_bg appears in the
      // exception message.
      id = R.id.ll_lb_bg;
      LinearLayout llLbBg = ViewBindings.findChildViewById(rootView, id);
      if (llLbBg == null) {
        break missingId;
      }

      id = R.id.tv_speak;
      TextView tvSpeak = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeak == null) {
        break missingId;
      }

      // The root is not exposed as a named field, only through getRoot. The FrameLayout cast
      // happens after both lookups succeed, so a wrong root type surfaces as ClassCastException
      // only then.
      return new LiveRoomFlyUpWallActivityBinding((FrameLayout) rootView, llLbBg, tvSpeak);
    }
    // Only reachable through a break, so id is the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
