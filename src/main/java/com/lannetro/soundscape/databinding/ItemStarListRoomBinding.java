/*
 * Binds a screen section with a ConstraintLayout root holding four image buttons, a TabLayout, a
 * history TextView and a ViewPager2. Either inflate overload builds the tree from the layout
 * resource and passes it to bind, and bind can also wrap an existing tree. bind resolves seven
 * children by id in a fixed order and throws on the first absent one, so a returned instance has
 * every field set. The class only exposes the views: it attaches no listeners, adapters or
 * tab-to-page link, so callers must do that after binding.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lannetro.soundscape.R;

public final class ItemStarListRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibDialogListVipRoomChange;

  @NonNull
  public final ImageButton ibItemStarListRoomHistory;

  @NonNull
  public final ImageButton ibItemStarListRoomReturn;

  @NonNull
  public final ImageButton ibItemStarListRoomRule;

  /**
   * Not linked to the pager here; tab selection and page changes stay independent until a caller
   * connects them.
   */
  @NonNull
  public final TabLayout tabItemStarListRoomItem;

  @NonNull
  public final TextView tvItemStarListRoomHistory;

  /**
   * Holds only the reference; no adapter is set on the pager by this class.
   */
  @NonNull
  public final ViewPager2 vp2ItemStarListRoomItem;

  private ItemStarListRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibDialogListVipRoomChange,
      @NonNull ImageButton ibItemStarListRoomHistory,
      @NonNull ImageButton ibItemStarListRoomReturn, @NonNull ImageButton ibItemStarListRoomRule,
      @NonNull TabLayout tabItemStarListRoomItem, @NonNull TextView tvItemStarListRoomHistory,
      @NonNull ViewPager2 vp2ItemStarListRoomItem) {
    this.rootView = rootView;
    this.ibDialogListVipRoomChange = ibDialogListVipRoomChange;
    this.ibItemStarListRoomHistory = ibItemStarListRoomHistory;
    this.ibItemStarListRoomReturn = ibItemStarListRoomReturn;
    this.ibItemStarListRoomRule = ibItemStarListRoomRule;
    this.tabItemStarListRoomItem = tabItemStarListRoomItem;
    this.tvItemStarListRoomHistory = tvItemStarListRoomHistory;
    this.vp2ItemStarListRoomItem = vp2ItemStarListRoomItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarListRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarListRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the section's own root while parent still supplies its
    // layout params; parent must be non-null when attachToParent is true, because addView is then
    // called on it.
    View root = inflater.inflate(R.layout.item_star_list_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarListRoomBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // id always holds the most recent lookup, so after a break it names the first missing child in
    // this order; for example, if all four buttons are found but tab_item_star_list_room_item is
    // not, that id is reported and the text view and pager are never checked.
    missingId: {
      id = R.id.ib_dialog_list_vip_room_change;
      ImageButton ibDialogListVipRoomChange = ViewBindings.findChildViewById(rootView, id);
      if (ibDialogListVipRoomChange == null) {
        break missingId;
      }

      id = R.id.ib_item_star_list_room_history;
      ImageButton ibItemStarListRoomHistory = ViewBindings.findChildViewById(rootView, id);
      if (ibItemStarListRoomHistory == null) {
        break missingId;
      }

      id = R.id.ib_item_star_list_room_return;
      ImageButton ibItemStarListRoomReturn = ViewBindings.findChildViewById(rootView, id);
      if (ibItemStarListRoomReturn == null) {
        break missingId;
      }

      id = R.id.ib_item_star_list_room_rule;
      ImageButton ibItemStarListRoomRule = ViewBindings.findChildViewById(rootView, id);
      if (ibItemStarListRoomRule == null) {
        break missingId;
      }

      id = R.id.tab_item_star_list_room_item;
      TabLayout tabItemStarListRoomItem = ViewBindings.findChildViewById(rootView, id);
      if (tabItemStarListRoomItem == null) {
        break missingId;
      }

      id = R.id.tv_item_star_list_room_history;
      TextView tvItemStarListRoomHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvItemStarListRoomHistory == null) {
        break missingId;
      }

      id = R.id.vp2_item_star_list_room_item;
      ViewPager2 vp2ItemStarListRoomItem = ViewBindings.findChildViewById(rootView, id);
      if (vp2ItemStarListRoomItem == null) {
        break missingId;
      }

      // The root is cast only here, after all seven lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException. The four ImageButton arguments share a type,
      // so their order must match the constructor's or they would be swapped without a compile
      // error.
      return new ItemStarListRoomBinding((ConstraintLayout) rootView, ibDialogListVipRoomChange,
          ibItemStarListRoomHistory, ibItemStarListRoomReturn, ibItemStarListRoomRule,
          tabItemStarListRoomItem, tvItemStarListRoomHistory, vp2ItemStarListRoomItem);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception text
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
