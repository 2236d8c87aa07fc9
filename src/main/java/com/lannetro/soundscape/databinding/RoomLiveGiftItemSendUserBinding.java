/*
 * Binds the room_live_gift_item_send_user layout, whose root must be a ConstraintLayout, to a
 * circular head image and a role tag text view. Both inflate overloads funnel into bind, which
 * checks iv_head and then tv_role_tag and throws a NullPointerException naming the first id it
 * cannot find.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class RoomLiveGiftItemSendUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final TextView tvRoleTag;

  private RoomLiveGiftItemSendUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivHead, @NonNull TextView tvRoleTag) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvRoleTag = tvRoleTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomLiveGiftItemSendUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomLiveGiftItemSendUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then adding by hand keeps the returned view the layout's root,
    // which bind needs; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.room_live_gift_item_send_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomLiveGiftItemSendUserBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the failed lookup; for example, iv_head present but tv_role_tag absent
    // leaves id as R.id.tv_role_tag for the message below.
    missingId: {
      id = R.id.iv_head;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_role_tag;
      TextView tvRoleTag = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleTag == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root is not a ConstraintLayout.
      return new RoomLiveGiftItemSendUserBinding((ConstraintLayout) rootView, ivHead, tvRoleTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
