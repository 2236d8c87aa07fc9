/*
 * Binds the item_store_tab_new layout: a LinearLayout root and one required TextView,
 * tv_item_store_tab. The shape matches ItemStoreTabBinding in this package, but the layout
 * resource differs. bind casts the root before searching, stores it both as the private root
 * behind getRoot and as the public rootView field, and throws with the resource name if the text
 * view is absent.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class ItemStoreTabNewBinding implements ViewBinding {
  /**
   * Holds the same object as rootView; both come from the view passed to bind.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvItemStoreTab;

  private ItemStoreTabNewBinding(@NonNull LinearLayout root, @NonNull LinearLayout rootView,
      @NonNull TextView tvItemStoreTab) {
    this.root = root;
    this.rootView = rootView;
    this.tvItemStoreTab = tvItemStoreTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemStoreTabNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached and without container LayoutParams; the caller is responsible for
    // adding it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreTabNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is this layout's root, which bind needs.
    View root = inflater.inflate(R.layout.item_store_tab_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreTabNewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception naming its id.
    LinearLayout rootView_ = (LinearLayout) rootView;
    int id;
    // A root of the wrong type fails in the cast above, before this block, with
    // ClassCastException.
    missingId: {
      id = R.id.tv_item_store_tab;
      TextView tvItemStoreTab = ViewBindings.findChildViewById(rootView, id);
      if (tvItemStoreTab == null) {
        break missingId;
      }

      // The root is passed twice, once as root and once as rootView, so both fields refer to the
      // same view.
      return new ItemStoreTabNewBinding((LinearLayout) rootView, rootView_, tvItemStoreTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
