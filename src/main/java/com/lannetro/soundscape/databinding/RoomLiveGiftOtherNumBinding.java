/*
 * Binds the room_live_gift_other_num layout, whose root is a LinearLayout, to a RoundTextView
 * found by id and to the root itself. inflate hands the new tree to bind, and bind throws a
 * NullPointerException naming giftOtherNum when that view is absent.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.rounds.RoundTextView;

public final class RoomLiveGiftOtherNumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView giftOtherNum;

  /**
   * Refers to the same LinearLayout as the private root; bind sets it by casting rather than by
   * lookup.
   */
  @NonNull
  public final LinearLayout llGiftNum;

  private RoomLiveGiftOtherNumBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView giftOtherNum, @NonNull LinearLayout llGiftNum) {
    this.rootView = rootView;
    this.giftOtherNum = giftOtherNum;
    this.llGiftNum = llGiftNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomLiveGiftOtherNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomLiveGiftOtherNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the addView below attaches only when asked, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.room_live_gift_other_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomLiveGiftOtherNumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.giftOtherNum;
      RoundTextView giftOtherNum = ViewBindings.findChildViewById(rootView, id);
      if (giftOtherNum == null) {
        break missingId;
      }

      // A cast of the root, not a search: a root of another type throws ClassCastException, but
      // only after giftOtherNum was found.
      LinearLayout llGiftNum = (LinearLayout) rootView;

      return new RoomLiveGiftOtherNumBinding((LinearLayout) rootView, giftOtherNum, llGiftNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
