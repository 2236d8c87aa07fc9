/*
 * Binds the fragment_friends_list_child layout, whose LinearLayout root holds a RecyclerView and a
 * SmartRefreshLayout. inflate builds the tree and bind looks up each child by id, throwing
 * NullPointerException with the resource name of the first one it cannot find.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lannetro.soundscape.R;

public final class FragmentFriendsListChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyRoomList;

  /**
   * This SmartRefreshLayout comes from the com.scwang.smart.refresh.layout package, not the one
   * FragmentFriendsFriendBinding imports. The srl view in this layout must therefore be an
   * instance of this class, or the typed assignment in bind throws ClassCastException, even though
   * both layouts use the same R.id.srl constant.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  private FragmentFriendsListChildBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyRoomList, @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.recyRoomList = recyRoomList;
    this.srl = srl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendsListChildBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so its layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendsListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_friends_list_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendsListChildBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // recy_room_list is checked before srl, so it is the one reported when both are missing.
    missingId: {
      id = R.id.recy_room_list;
      RecyclerView recyRoomList = ViewBindings.findChildViewById(rootView, id);
      if (recyRoomList == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      // A layout whose top element is not a LinearLayout fails here with ClassCastException.
      return new FragmentFriendsListChildBinding((LinearLayout) rootView, recyRoomList, srl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
