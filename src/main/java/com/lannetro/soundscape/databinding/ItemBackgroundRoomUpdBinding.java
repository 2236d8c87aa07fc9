/*
 * Binds the item_background_room_upd layout: a ConstraintLayout root with one nested
 * ConstraintLayout and three ImageViews. Both inflate overloads inflate without letting the
 * inflater attach, attach by hand when asked, and pass the root to bind. bind looks up the four
 * views in a fixed order and fails with a NullPointerException naming the first one absent.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class ItemBackgroundRoomUpdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id among the root's descendants, so it is a separate view from rootView.
   */
  @NonNull
  public final ConstraintLayout clSelect;

  @NonNull
  public final ImageView imDeldt;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgSelect;

  private ItemBackgroundRoomUpdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSelect, @NonNull ImageView imDeldt, @NonNull ImageView imgBg,
      @NonNull ImageView imgSelect) {
    this.rootView = rootView;
    this.clSelect = clSelect;
    this.imDeldt = imDeldt;
    this.imgBg = imgBg;
    this.imgSelect = imgSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBackgroundRoomUpdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBackgroundRoomUpdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only feeds layout params to the inflater; a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_background_room_upd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBackgroundRoomUpdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order cl_select, im_deldt, img_bg, img_select; with img_bg and
      // img_select both missing, the message names img_bg.
      id = R.id.cl_select;
      ConstraintLayout clSelect = ViewBindings.findChildViewById(rootView, id);
      if (clSelect == null) {
        break missingId;
      }

      id = R.id.im_deldt;
      ImageView imDeldt = ViewBindings.findChildViewById(rootView, id);
      if (imDeldt == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_select;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new ItemBackgroundRoomUpdBinding((ConstraintLayout) rootView, clSelect, imDeldt, imgBg,
          imgSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
