/*
 * Binds the live_room_local_music_show_unknow layout, whose ConstraintLayout root holds one
 * required text view, tvShowUnknow. inflate builds the views, and bind checks that the child
 * exists before wrapping it with the root.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class LiveRoomLocalMusicShowUnknowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvShowUnknow;

  private LiveRoomLocalMusicShowUnknowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvShowUnknow) {
    this.rootView = rootView;
    this.tvShowUnknow = tvShowUnknow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomLocalMusicShowUnknowBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given a container's LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomLocalMusicShowUnknowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_room_local_music_show_unknow, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomLocalMusicShowUnknowBinding bind(@NonNull View rootView) {
    // With a single view, no labeled block is needed; a null result throws at once and names
    // tv_show_unknow.
    TextView tvShowUnknow = ViewBindings.findChildViewById(rootView, R.id.tv_show_unknow);
    if (tvShowUnknow == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_show_unknow);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes the layout's root is a ConstraintLayout and throws ClassCastException
    // otherwise.
    return new LiveRoomLocalMusicShowUnknowBinding((ConstraintLayout) rootView, tvShowUnknow);
  }
}
