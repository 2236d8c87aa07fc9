/*
 * Wraps the item_room_label_list layout, a LinearLayout root holding one required ImageView, as a
 * typed binding. inflate inflates the layout and hands the root to bind, which looks up
 * image_label and throws naming its ID if absent.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class ItemRoomLabelListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageLabel;

  /**
   * The root itself, held alongside rootView.
   */
  @NonNull
  public final LinearLayout layout;

  private ItemRoomLabelListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageLabel,
      @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.imageLabel = imageLabel;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomLabelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomLabelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_room_label_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomLabelListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      id = R.id.image_label;
      ImageView imageLabel = ViewBindings.findChildViewById(rootView, id);
      if (imageLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout; no ID lookup is needed for
      // it.
      LinearLayout layout = (LinearLayout) rootView;

      return new ItemRoomLabelListBinding((LinearLayout) rootView, imageLabel, layout);
    }
    // Only image_label can be missing, so id always names it at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
