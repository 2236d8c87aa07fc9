/*
 * Holds typed references to the views of the dialog_red_envelope_rob_detail layout: a content
 * container, a close image, a text view and a RecyclerView under a ConstraintLayout root. inflate
 * builds the tree from that layout and passes the root to bind. bind resolves the four children by
 * id in a fixed order and constructs the binding only when every one exists. Otherwise it throws,
 * naming the first id that was not found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class DialogRedEnvelopeRobDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView imgClose;

  /**
   * noData is a required view like the others, so bind fails if the layout lacks it.
   */
  @NonNull
  public final TextView noData;

  @NonNull
  public final RecyclerView rvRedEnvelopeRobDetail;

  /**
   * The constructor is private, so every instance passes through the checks in bind.
   */
  private DialogRedEnvelopeRobDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView imgClose, @NonNull TextView noData,
      @NonNull RecyclerView rvRedEnvelopeRobDetail) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.imgClose = imgClose;
    this.noData = noData;
    this.rvRedEnvelopeRobDetail = rvRedEnvelopeRobDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRedEnvelopeRobDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRedEnvelopeRobDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the inflated root that bind needs. A true
    // attachToParent adds that root afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_red_envelope_rob_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRedEnvelopeRobDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow this order, so if both cl_content and no_data are missing, only cl_content
      // is reported.
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.no_data;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.rv_red_envelope_rob_detail;
      RecyclerView rvRedEnvelopeRobDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvRedEnvelopeRobDetail == null) {
        break missingId;
      }

      // The root is cast only after all four children were found, so a root of another type fails
      // here with ClassCastException.
      return new DialogRedEnvelopeRobDetailBinding((ConstraintLayout) rootView, clContent, imgClose,
          noData, rvRedEnvelopeRobDetail);
    }
    // For a missing list, the name ends in id/rv_red_envelope_rob_detail and goes into the message
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
