/*
 * Binds the room_activity_root_copy layout, whose views are inflated straight into a parent the
 * caller supplies, exposing a FrameLayout container and a RecyclerView. The parent itself becomes
 * the binding's root, so bind searches it for both children and there is no inflate without a
 * parent.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

import java.util.Objects;

public final class RoomActivityRootCopyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RecyclerView recyclerView;

  private RoomActivityRootCopyBinding(@NonNull View rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomActivityRootCopyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException carrying the message parent, before any
    // inflation takes place.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout's contents to parent, so the children are then
    // looked up under parent.
    inflater.inflate(R.layout.room_activity_root_copy, parent);
    return bind(parent);
  }

  @NonNull
  public static RoomActivityRootCopyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No cast is made, so any View holding both child ids can be bound.
      return new RoomActivityRootCopyBinding(rootView, fragmentContainer, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
