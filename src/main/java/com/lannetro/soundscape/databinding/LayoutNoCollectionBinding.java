/*
 * Binds an empty-state layout with a ConstraintLayout root holding an image, a message TextView
 * and a second TextView. inflate creates the view tree from its resource and optionally attaches
 * it. bind then resolves the three children by id one after another. It builds the binding only
 * when all three are present, and otherwise raises NullPointerException with the resource name of
 * the missing id.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class LayoutNoCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLayoutNoData;

  @NonNull
  public final TextView tvNodata;

  @NonNull
  public final TextView tvToRoomListFra;

  private LayoutNoCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLayoutNoData, @NonNull TextView tvNodata,
      @NonNull TextView tvToRoomListFra) {
    this.rootView = rootView;
    this.ivLayoutNoData = ivLayoutNoData;
    this.tvNodata = tvNodata;
    this.tvToRoomListFra = tvToRoomListFra;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, since the inflater is never asked
    // to attach.
    View root = inflater.inflate(R.layout.layout_no_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoCollectionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.iv_layout_no_data;
      ImageView ivLayoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivLayoutNoData == null) {
        break missingId;
      }

      id = R.id.tv_nodata;
      TextView tvNodata = ViewBindings.findChildViewById(rootView, id);
      if (tvNodata == null) {
        break missingId;
      }

      id = R.id.tv_to_room_list_fra;
      TextView tvToRoomListFra = ViewBindings.findChildViewById(rootView, id);
      if (tvToRoomListFra == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens after the lookups, so a missing child is reported before
      // a wrong root type would throw ClassCastException.
      return new LayoutNoCollectionBinding((ConstraintLayout) rootView, ivLayoutNoData, tvNodata,
          tvToRoomListFra);
    }
    // getResourceName turns the numeric id into its package:type/name form. For example, a missing
    // tv_nodata yields a message ending in :id/tv_nodata.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
