/*
 * Holds the views of one item_gift_wall_tab layout, whose root must be a ConstraintLayout, and
 * exposes its text view and plain view as final fields. Callers either inflate a new layout
 * through one of the two inflate overloads or pass an existing view to bind. Every path ends in
 * bind, which looks up both children and builds the instance.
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

public final class ItemGiftWallTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItemGiftWallTab;

  @NonNull
  public final View vItemGiftWallTab;

  private ItemGiftWallTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvItemGiftWallTab, @NonNull View vItemGiftWallTab) {
    this.rootView = rootView;
    this.tvItemGiftWallTab = tvItemGiftWallTab;
    this.vItemGiftWallTab = vItemGiftWallTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftWallTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftWallTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout params for it, but attaching happens
    // separately below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_gift_wall_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftWallTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before it searches. When a view is absent, the break leaves id naming
    // that view, and the code after the block reports it.
    missingId: {
      id = R.id.tv_item_gift_wall_tab;
      TextView tvItemGiftWallTab = ViewBindings.findChildViewById(rootView, id);
      if (tvItemGiftWallTab == null) {
        break missingId;
      }

      id = R.id.v_item_gift_wall_tab;
      View vItemGiftWallTab = ViewBindings.findChildViewById(rootView, id);
      if (vItemGiftWallTab == null) {
        break missingId;
      }

      return new ItemGiftWallTabBinding((ConstraintLayout) rootView, tvItemGiftWallTab,
          vItemGiftWallTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
