/*
 * Binds the item_room_list_my_new layout: a ConstraintLayout root with one ImageView and five
 * TextViews, kept as final fields. The fields, lookup order and failure handling are the same as
 * in ItemRoomListMyBinding; only the inflated layout differs. inflate builds the tree, and bind
 * either finds every child or throws at the first one missing.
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

public final class ItemRoomListMyNewBinding implements ViewBinding {
  /**
   * The root given to bind, returned by getRoot; it is taken as is, not searched for by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final TextView tvItemRoomEntry;

  @NonNull
  public final TextView tvItemRoomId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRoomHot;

  @NonNull
  public final TextView tvRoomType;

  /**
   * Only bind calls this constructor, after each child has been checked for null.
   */
  private ItemRoomListMyNewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgHead,
      @NonNull TextView tvItemRoomEntry, @NonNull TextView tvItemRoomId, @NonNull TextView tvName,
      @NonNull TextView tvRoomHot, @NonNull TextView tvRoomType) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.tvItemRoomEntry = tvItemRoomEntry;
    this.tvItemRoomId = tvItemRoomId;
    this.tvName = tvName;
    this.tvRoomHot = tvRoomHot;
    this.tvRoomType = tvRoomType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomListMyNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument inflate with a null parent and no attaching, so the root gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomListMyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false returns the layout's own root; when attachToParent is true the
    // root is added to parent by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_room_list_my_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomListMyNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id into id first, so a break leaves id naming the missing child; if
    // img_head and tv_name are both absent, only img_head is reported.
    missingId: {
      id = R.id.img_head;
      // The view under img_head must be an ImageView; a view of another type throws
      // ClassCastException at this assignment instead of breaking.
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.tv_item_room_entry;
      TextView tvItemRoomEntry = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRoomEntry == null) {
        break missingId;
      }

      id = R.id.tv_item_room_id;
      TextView tvItemRoomId = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRoomId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_room_hot;
      TextView tvRoomHot = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomHot == null) {
        break missingId;
      }

      id = R.id.tv_room_type;
      TextView tvRoomType = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomType == null) {
        break missingId;
      }

      return new ItemRoomListMyNewBinding((ConstraintLayout) rootView, imgHead, tvItemRoomEntry,
          tvItemRoomId, tvName, tvRoomHot, tvRoomType);
    }
    // Reached only by a break; reports the full resource name, for example
    // "com.lannetro.soundscape:id/tv_item_room_id".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
