/*
 * Binds the live_room_red_envelope_send_activity layout, whose FrameLayout root holds the image
 * ivWg and the text tvSpeak. inflate builds the hierarchy and passes it to bind, which requires
 * both children and wraps them with the root that getRoot returns.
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

public final class LiveRoomRedEnvelopeSendActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivWg;

  @NonNull
  public final TextView tvSpeak;

  private LiveRoomRedEnvelopeSendActivityBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivWg, @NonNull TextView tvSpeak) {
    this.rootView = rootView;
    this.ivWg = ivWg;
    this.tvSpeak = tvSpeak;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomRedEnvelopeSendActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached shorthand: with no parent, the root gets no container LayoutParams and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomRedEnvelopeSendActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the returned view is the layout's root, not the parent. Attaching
    // happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.live_room_red_envelope_send_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomRedEnvelopeSendActivityBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // iv_wg is checked before tv_speak, so if both are missing, the message names iv_wg.
    missingId: {
      id = R.id.iv_wg;
      ImageView ivWg = ViewBindings.findChildViewById(rootView, id);
      if (ivWg == null) {
        break missingId;
      }

      id = R.id.tv_speak;
      TextView tvSpeak = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeak == null) {
        break missingId;
      }

      // Reached only when both views were found; the cast throws ClassCastException if the
      // layout's root is not a FrameLayout.
      return new LiveRoomRedEnvelopeSendActivityBinding((FrameLayout) rootView, ivWg, tvSpeak);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
