/*
 * Binds the item_red_envelope_recording_send layout: a ConstraintLayout root plus four text views,
 * two of them MediumBoldTextView. bind takes the root itself as cl, then looks up tv_price,
 * tv_price_ago, tv_room_name and tv_time in that order. The binding is built only when all four
 * are found. Otherwise a NullPointerException names the first missing id.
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
import com.lannetro.soundscape.utils.MediumBoldTextView;

/**
 * A view containing a ConstraintLayout root and 4 named child views, with a
 * compile-time binding to every view that has an ID. Create an instance with
 * [#inflate],
 * [#inflate] (for inflating
 * from a LayoutInflater), or [#bind].
 */
public final class ItemRedEnvelopeRecordingSendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same view as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final MediumBoldTextView tvPrice;

  @NonNull
  public final TextView tvPriceAgo;

  @NonNull
  public final MediumBoldTextView tvRoomName;

  @NonNull
  public final TextView tvTime;

  private ItemRedEnvelopeRecordingSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull MediumBoldTextView tvPrice,
      @NonNull TextView tvPriceAgo, @NonNull MediumBoldTextView tvRoomName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cl = cl;
    this.tvPrice = tvPrice;
    this.tvPriceAgo = tvPriceAgo;
    this.tvRoomName = tvRoomName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedEnvelopeRecordingSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedEnvelopeRecordingSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root; if attachToParent is
    // true, addView then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_red_envelope_recording_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedEnvelopeRecordingSendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cl needs no lookup because it is the root; this cast runs before id is first assigned, so
      // a non-ConstraintLayout root throws ClassCastException rather than going through the
      // missing-id path.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      // From here on, each lookup sets id first, so a break leaves the missing view's id for the
      // message below.
      id = R.id.tv_price;
      MediumBoldTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_ago;
      TextView tvPriceAgo = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceAgo == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      MediumBoldTextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The first two arguments are the same root ConstraintLayout, once as rootView and once as
      // cl.
      return new ItemRedEnvelopeRecordingSendBinding((ConstraintLayout) rootView, cl, tvPrice, tvPriceAgo, tvRoomName, tvTime);
    }
    // Reached only after a break; the id is resolved to its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
