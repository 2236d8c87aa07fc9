/*
 * Gives typed access to the fragment_favorites layout. Its root is itself a SmartRefreshLayout,
 * holding an included layout under R.id.empty_layout and a RecyclerView under R.id.recy_room_list.
 * bind wraps the included view in a GeneralPromptLayoutBinding, then finds the list, and reuses
 * the root as srl. As a result, srl and getRoot return the same object.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannetro.soundscape.R;

public final class FragmentFavoritesBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * A nested binding rather than a view; its own fields give access to the views inside the
   * included layout.
   */
  @NonNull
  public final GeneralPromptLayoutBinding emptyLayout;

  @NonNull
  public final RecyclerView recyRoomList;

  @NonNull
  public final SmartRefreshLayout srl;

  private FragmentFavoritesBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull GeneralPromptLayoutBinding emptyLayout, @NonNull RecyclerView recyRoomList,
      @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.recyRoomList = recyRoomList;
    this.srl = srl;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.empty_layout;
      // Fetched as a plain View because it is handed to GeneralPromptLayoutBinding.bind rather
      // than used directly.
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // The nested bind runs before recy_room_list is looked up.
      GeneralPromptLayoutBinding binding_emptyLayout = GeneralPromptLayoutBinding.bind(emptyLayout);

      id = R.id.recy_room_list;
      RecyclerView recyRoomList = ViewBindings.findChildViewById(rootView, id);
      if (recyRoomList == null) {
        break missingId;
      }

      // The root doubles as srl, so no lookup is needed and this step cannot fail.
      SmartRefreshLayout srl = (SmartRefreshLayout) rootView;

      // The root is cast to SmartRefreshLayout twice and passed as both rootView and srl.
      return new FragmentFavoritesBinding((SmartRefreshLayout) rootView, binding_emptyLayout,
          recyRoomList, srl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
