/*
 * Binds R.layout.chat_room_valentine_float_view, whose root is a single ImageView, so imgBg and
 * getRoot return the same view object. Both inflate overloads finish in bind, which performs no
 * child lookups.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lannetro.soundscape.R;

public final class ChatRoomValentineFloatViewBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imgBg;

  private ChatRoomValentineFloatViewBinding(@NonNull ImageView rootView,
      @NonNull ImageView imgBg) {
    this.rootView = rootView;
    this.imgBg = imgBg;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRoomValentineFloatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRoomValentineFloatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the root's layout params be built while
    // keeping the returned view the ImageView itself. A true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.chat_room_valentine_float_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRoomValentineFloatViewBinding bind(@NonNull View rootView) {
    // A null argument fails here as an NPE with the message rootView. A root that is not an
    // ImageView throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the bound image view.
    ImageView imgBg = (ImageView) rootView;

    return new ChatRoomValentineFloatViewBinding((ImageView) rootView, imgBg);
  }
}
