/*
 * Gives typed access to the views of the item_room_all_backlmg layout, so callers need no ID
 * lookups of their own. Both inflate overloads inflate that layout and pass its root to bind,
 * which finds each required child by ID and builds the instance. bind can also wrap a view
 * inflated elsewhere. The ConstraintLayout root is held twice, as rootView for getRoot and as the
 * public lllist field, so the two always refer to the same view.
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

public final class ItemRoomAllBacklmgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgHead;

  /**
   * Not a child: bind assigns the root itself here, so changes made through lllist show on
   * getRoot() too.
   */
  @NonNull
  public final ConstraintLayout lllist;

  @NonNull
  public final TextView tvItemRoomId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReject;

  @NonNull
  public final TextView tvRoomType;

  @NonNull
  public final TextView tvType;

  private ItemRoomAllBacklmgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgHead,
      @NonNull ConstraintLayout lllist, @NonNull TextView tvItemRoomId, @NonNull TextView tvName,
      @NonNull TextView tvReject, @NonNull TextView tvRoomType, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.lllist = lllist;
    this.tvItemRoomId = tvItemRoomId;
    this.tvName = tvName;
    this.tvReject = tvReject;
    this.tvRoomType = tvRoomType;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomAllBacklmgBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from its layout_ attributes until some
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomAllBacklmgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, not parent, which is
    // what bind expects; parent only supplies LayoutParams, and the add below then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_room_all_backlmg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomAllBacklmgBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it holds the absent view's ID;
      // lookups run in this order and only the first missing view is reported.
      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, before the later
      // views are looked up.
      ConstraintLayout lllist = (ConstraintLayout) rootView;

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

      id = R.id.tv_reject;
      TextView tvReject = ViewBindings.findChildViewById(rootView, id);
      if (tvReject == null) {
        break missingId;
      }

      id = R.id.tv_room_type;
      TextView tvRoomType = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomType == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemRoomAllBacklmgBinding((ConstraintLayout) rootView, imgHead, lllist,
          tvItemRoomId, tvName, tvReject, tvRoomType, tvType);
    }
    // getResourceName gives the package:id/name form, so a missing tvName yields a message ending
    // in id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
