/*
 * Binds the dialog_live_room_carrying_people_up_mic layout, a LinearLayout root holding a
 * RecyclerView, a SmartRefreshLayout and a TextView, to typed fields. inflate creates the tree and
 * forwards it to bind, and bind can also wrap an existing tree. The three ids are looked up in
 * order, and the first one absent aborts with a NullPointerException carrying its resource name.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannetro.soundscape.R;

public final class DialogLiveRoomCarryingPeopleUpMicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Refresh container from the com.scwang smartrefresh library. It is looked up by id like the
   * platform views.
   */
  @NonNull
  public final SmartRefreshLayout srf;

  @NonNull
  public final TextView tvTitle;

  private DialogLiveRoomCarryingPeopleUpMicBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout srf, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.srf = srf;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so root XML layout params are not applied.
   */
  @NonNull
  public static DialogLiveRoomCarryingPeopleUpMicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveRoomCarryingPeopleUpMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only. Attaching afterwards with addView keeps the
    // returned view the LinearLayout root that bind casts.
    View root = inflater.inflate(R.layout.dialog_live_room_carrying_people_up_mic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's LinearLayout root. Otherwise the cast at construction throws
   * ClassCastException after all lookups have passed.
   */
  @NonNull
  public static DialogLiveRoomCarryingPeopleUpMicBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // If rv_list was found but srf is missing, id now equals R.id.srf and the exception names
      // that id.
      id = R.id.srf;
      SmartRefreshLayout srf = ViewBindings.findChildViewById(rootView, id);
      if (srf == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups found their views.
      return new DialogLiveRoomCarryingPeopleUpMicBinding((LinearLayout) rootView, rvList, srf,
          tvTitle);
    }
    // Converts the failing numeric id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
