/*
 * Binds the room_live_item_gif_send layout: a ConstraintLayout root containing an inner
 * ConstraintLayout container, a thumbnail image, and a name text view inside a LinearLayout.
 * inflate produces the tree, and bind looks up gifContainer, gifName, gifThumb and ll_gifName in
 * that order, throwing a NullPointerException that names the first one not found.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class RoomLiveItemGifSendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A separate view from the root even though both are ConstraintLayouts; it is found by id, not
   * by casting the root.
   */
  @NonNull
  public final ConstraintLayout gifContainer;

  @NonNull
  public final TextView gifName;

  @NonNull
  public final ImageView gifThumb;

  @NonNull
  public final LinearLayout llGifName;

  private RoomLiveItemGifSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout gifContainer, @NonNull TextView gifName, @NonNull ImageView gifThumb,
      @NonNull LinearLayout llGifName) {
    this.rootView = rootView;
    this.gifContainer = gifContainer;
    this.gifName = gifName;
    this.gifThumb = gifThumb;
    this.llGifName = llGifName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomLiveItemGifSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomLiveItemGifSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the returned view the layout root; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.room_live_item_gif_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomLiveItemGifSendBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so on a break the message names that view; with
    // gifContainer and gifName found but gifThumb missing, id is R.id.gifThumb and ll_gifName is
    // never searched.
    missingId: {
      id = R.id.gifContainer;
      ConstraintLayout gifContainer = ViewBindings.findChildViewById(rootView, id);
      if (gifContainer == null) {
        break missingId;
      }

      id = R.id.gifName;
      TextView gifName = ViewBindings.findChildViewById(rootView, id);
      if (gifName == null) {
        break missingId;
      }

      id = R.id.gifThumb;
      ImageView gifThumb = ViewBindings.findChildViewById(rootView, id);
      if (gifThumb == null) {
        break missingId;
      }

      id = R.id.ll_gifName;
      LinearLayout llGifName = ViewBindings.findChildViewById(rootView, id);
      if (llGifName == null) {
        break missingId;
      }

      return new RoomLiveItemGifSendBinding((ConstraintLayout) rootView, gifContainer, gifName,
          gifThumb, llGifName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
