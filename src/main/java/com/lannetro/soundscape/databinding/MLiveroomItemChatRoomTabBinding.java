/*
 * Wraps the m_liveroom_item_chat_room_tab layout, whose ConstraintLayout root holds one ImageView
 * and one TextView. The inflate overloads create the view tree and pass it to bind. bind looks up
 * both children, throws NullPointerException naming the first absent id, and otherwise returns a
 * binding whose fields point into that tree.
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

public final class MLiveroomItemChatRoomTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemChatTab;

  @NonNull
  public final TextView tvItemChatTab;

  private MLiveroomItemChatRoomTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemChatTab, @NonNull TextView tvItemChatTab) {
    this.rootView = rootView;
    this.ivItemChatTab = ivItemChatTab;
    this.tvItemChatTab = tvItemChatTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MLiveroomItemChatRoomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MLiveroomItemChatRoomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here. Attaching is left to the check below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.m_liveroom_item_chat_room_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MLiveroomItemChatRoomTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.iv_item_chat_tab;
      // Checked first, so if both ids were absent only iv_item_chat_tab would be named.
      ImageView ivItemChatTab = ViewBindings.findChildViewById(rootView, id);
      if (ivItemChatTab == null) {
        break missingId;
      }

      id = R.id.tv_item_chat_tab;
      TextView tvItemChatTab = ViewBindings.findChildViewById(rootView, id);
      if (tvItemChatTab == null) {
        break missingId;
      }

      // No public field aliases the root, so getRoot is the only way to reach the
      // ConstraintLayout. A root of another type throws ClassCastException here, after both
      // lookups have passed.
      return new MLiveroomItemChatRoomTabBinding((ConstraintLayout) rootView, ivItemChatTab,
          tvItemChatTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
