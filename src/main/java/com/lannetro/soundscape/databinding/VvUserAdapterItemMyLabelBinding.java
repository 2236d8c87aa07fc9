/*
 * Binds a ConstraintLayout-rooted layout with an ImageView, a LabelsView and a MediumBoldTextView.
 * Each inflate call creates a new view tree, and bind pulls out the three children by ID in image,
 * labels, text order, so one binding holds references to one tree. inflate does not attach by
 * default, so callers that manage attachment themselves can use it as is.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.labels.LabelsView;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.utils.MediumBoldTextView;

public final class VvUserAdapterItemMyLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLabelTitle;

  @NonNull
  public final LabelsView labels;

  @NonNull
  public final MediumBoldTextView tvLabelTitle;

  private VvUserAdapterItemMyLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLabelTitle, @NonNull LabelsView labels,
      @NonNull MediumBoldTextView tvLabelTitle) {
    this.rootView = rootView;
    this.ivLabelTitle = ivLabelTitle;
    this.labels = labels;
    this.tvLabelTitle = tvLabelTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VvUserAdapterItemMyLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VvUserAdapterItemMyLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false keeps attaching under attachToParent while
    // still applying layout params derived from the parent.
    View root = inflater.inflate(R.layout.vv_user_adapter_item_my_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VvUserAdapterItemMyLabelBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup overwrites id first, so a break leaves id on the missing view; for example, if
    // labels is missing, id is R.id.labels and the message names it.
    missingId: {
      id = R.id.iv_label_title;
      ImageView ivLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelTitle == null) {
        break missingId;
      }

      id = R.id.labels;
      // LabelsView and MediumBoldTextView come from outside the framework; the generic lookup
      // casts to them, so a mismatched type throws ClassCastException.
      LabelsView labels = ViewBindings.findChildViewById(rootView, id);
      if (labels == null) {
        break missingId;
      }

      id = R.id.tv_label_title;
      MediumBoldTextView tvLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTitle == null) {
        break missingId;
      }

      return new VvUserAdapterItemMyLabelBinding((ConstraintLayout) rootView, ivLabelTitle, labels,
          tvLabelTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
