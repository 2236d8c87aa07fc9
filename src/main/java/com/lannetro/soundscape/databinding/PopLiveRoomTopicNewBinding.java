/*
 * Binds the pop_live_room_topic_new layout: a ConstraintLayout root holding a MyScrollView and
 * content and title text views. inflate creates the tree and hands the root to bind. bind looks up
 * the three ids in order and returns a binding only if all of them exist; the first missing id is
 * reported in a NullPointerException.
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
import com.lannetro.soundscape.ui.room.roomview.MyScrollView;

public final class PopLiveRoomTopicNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyScrollView sroData;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private PopLiveRoomTopicNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyScrollView sroData, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.sroData = sroData;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLiveRoomTopicNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLiveRoomTopicNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params; attachment is left to addView so that bind sees the
    // layout root.
    View root = inflater.inflate(R.layout.pop_live_room_topic_new, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLiveRoomTopicNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.sro_data;
      // The view found under sro_data must be a MyScrollView or a subclass, or this assignment
      // throws ClassCastException.
      MyScrollView sroData = ViewBindings.findChildViewById(rootView, id);
      if (sroData == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens after all lookups succeed, and a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new PopLiveRoomTopicNewBinding((ConstraintLayout) rootView, sroData, tvContent,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
