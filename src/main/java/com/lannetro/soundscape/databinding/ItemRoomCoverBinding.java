/*
 * Gives typed access to the six child views of the item_room_cover layout, whose root is a
 * FrameLayout. The inflate overloads inflate the layout and hand its root to bind, which looks
 * each child up by ID and fails on the first one absent. bind also accepts an already-inflated
 * view. No public field aliases the root, so it is reachable only through getRoot.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class ItemRoomCoverBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView downAnim;

  @NonNull
  public final LinearLayout downTip;

  /**
   * A FrameLayout child found by ID, a separate view from the root FrameLayout.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView upAnim;

  @NonNull
  public final LinearLayout upTip;

  private ItemRoomCoverBinding(@NonNull FrameLayout rootView, @NonNull ImageView cover,
      @NonNull ImageView downAnim, @NonNull LinearLayout downTip,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView upAnim,
      @NonNull LinearLayout upTip) {
    this.rootView = rootView;
    this.cover = cover;
    this.downAnim = downAnim;
    this.downTip = downTip;
    this.fragmentContainer = fragmentContainer;
    this.upAnim = upAnim;
    this.upTip = upTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams while still returning the
    // root itself to bind; when attachToParent is true, parent must be non-null for the addView
    // call.
    View root = inflater.inflate(R.layout.item_room_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomCoverBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      // Each lookup sets id first, so after a break id names the view that was missing; the checks
      // run top to bottom and stop at the first gap.
      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.downAnim;
      ImageView downAnim = ViewBindings.findChildViewById(rootView, id);
      if (downAnim == null) {
        break missingId;
      }

      id = R.id.downTip;
      LinearLayout downTip = ViewBindings.findChildViewById(rootView, id);
      if (downTip == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.upAnim;
      ImageView upAnim = ViewBindings.findChildViewById(rootView, id);
      if (upAnim == null) {
        break missingId;
      }

      id = R.id.upTip;
      LinearLayout upTip = ViewBindings.findChildViewById(rootView, id);
      if (upTip == null) {
        break missingId;
      }

      // The root's FrameLayout type is checked only by this cast, after all six lookups succeed,
      // so a wrong root type shows as ClassCastException rather than the missing-view message.
      return new ItemRoomCoverBinding((FrameLayout) rootView, cover, downAnim, downTip,
          fragmentContainer, upAnim, upTip);
    }
    // Resolves the numeric ID to its package:id/name form for the message, e.g. one ending in
    // id/upTip when upTip is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
