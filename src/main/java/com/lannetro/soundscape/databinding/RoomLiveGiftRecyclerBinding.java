/*
 * Wraps the room_live_gift_recycler layout, whose root is itself a RecyclerView, so no child
 * lookup is needed. bind only checks the root for null and casts it, storing the same object as
 * both the private root and secondPageRecycle.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lannetro.soundscape.R;

public final class RoomLiveGiftRecyclerBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView secondPageRecycle;

  private RoomLiveGiftRecyclerBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView secondPageRecycle) {
    this.rootView = rootView;
    this.secondPageRecycle = secondPageRecycle;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomLiveGiftRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomLiveGiftRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_live_gift_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomLiveGiftRecyclerBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException whose message is rootView, before any cast is
    // tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here; secondPageRecycle and getRoot
    // return the same view.
    RecyclerView secondPageRecycle = (RecyclerView) rootView;

    return new RoomLiveGiftRecyclerBinding((RecyclerView) rootView, secondPageRecycle);
  }
}
