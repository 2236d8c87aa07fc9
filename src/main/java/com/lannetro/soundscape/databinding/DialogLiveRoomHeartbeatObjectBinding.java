/*
 * Binds the views of the live-room heartbeat-object dialog layout, a ConstraintLayout root with
 * five required children, to typed fields. inflate builds the layout and hands its root to bind.
 * bind resolves the children one by one and either constructs the binding or throws, naming the
 * first id it could not find.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.utils.MediumBoldTextView;

public final class DialogLiveRoomHeartbeatObjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCloseHeartList;

  @NonNull
  public final RelativeLayout ll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final MediumBoldTextView tvTime;

  private DialogLiveRoomHeartbeatObjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCloseHeartList, @NonNull RelativeLayout ll,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvStart,
      @NonNull MediumBoldTextView tvTime) {
    this.rootView = rootView;
    this.imgCloseHeartList = imgCloseHeartList;
    this.ll = ll;
    this.recyclerView = recyclerView;
    this.tvStart = tvStart;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveRoomHeartbeatObjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an unparented, unattached root that the caller places itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveRoomHeartbeatObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params for that parent, while the
    // returned value stays the root itself.
    View root = inflater.inflate(R.layout.dialog_live_room_heartbeat_object, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveRoomHeartbeatObjectBinding bind(@NonNull View rootView) {
    // Lookups run in field order and id is reassigned before each one. So if ll is missing after
    // img_close_heart_list was found, the block ends with id equal to R.id.ll, and that name goes
    // into the message.
    int id;
    missingId: {
      id = R.id.img_close_heart_list;
      ImageView imgCloseHeartList = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseHeartList == null) {
        break missingId;
      }

      id = R.id.ll;
      RelativeLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_time;
      MediumBoldTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new DialogLiveRoomHeartbeatObjectBinding((ConstraintLayout) rootView,
          imgCloseHeartList, ll, recyclerView, tvStart, tvTime);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
