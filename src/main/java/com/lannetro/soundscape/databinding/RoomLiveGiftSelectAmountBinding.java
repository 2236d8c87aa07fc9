/*
 * Binds the room_live_gift_select_amount layout, a FrameLayout root holding one RecyclerView with
 * id rv_amount. inflate builds the tree and passes it to bind, which throws a NullPointerException
 * naming rv_amount if that view is absent, or ClassCastException if the root is not a FrameLayout.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class RoomLiveGiftSelectAmountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvAmount;

  private RoomLiveGiftSelectAmountBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvAmount) {
    this.rootView = rootView;
    this.rvAmount = rvAmount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomLiveGiftSelectAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomLiveGiftSelectAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; when attachToParent is true the view is added by hand, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.room_live_gift_select_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomLiveGiftSelectAmountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_amount;
      RecyclerView rvAmount = ViewBindings.findChildViewById(rootView, id);
      if (rvAmount == null) {
        break missingId;
      }

      // Reached only when rv_amount was found; the cast to FrameLayout fixes the return type of
      // getRoot.
      return new RoomLiveGiftSelectAmountBinding((FrameLayout) rootView, rvAmount);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
