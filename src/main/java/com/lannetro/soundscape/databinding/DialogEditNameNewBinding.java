/*
 * Binds the dialog_edit_name_new layout, which carries the same ids as the edit-name layout plus
 * et_edit_name_new: nine required children in all under a ConstraintLayout root. inflate creates
 * the tree and passes its root to bind. bind checks each id in turn, throws a NullPointerException
 * naming the first one missing, and otherwise builds the binding through the private constructor.
 * getRoot returns the root that bind was given.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class DialogEditNameNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBuyName;

  @NonNull
  public final Button btnEditClear;

  @NonNull
  public final Button btnEditName;

  @NonNull
  public final EditText etEditName;

  /**
   * Second EditText of this layout, bound alongside etEditName; each is found by its own id, so
   * the two are never the same view.
   */
  @NonNull
  public final EditText etEditNameNew;

  @NonNull
  public final ImageView ivEditNameClose;

  @NonNull
  public final TextView tvRemaining;

  @NonNull
  public final TextView tvTextNumber;

  @NonNull
  public final TextView tvTop;

  private DialogEditNameNewBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBuyName,
      @NonNull Button btnEditClear, @NonNull Button btnEditName, @NonNull EditText etEditName,
      @NonNull EditText etEditNameNew, @NonNull ImageView ivEditNameClose,
      @NonNull TextView tvRemaining, @NonNull TextView tvTextNumber, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.btnBuyName = btnBuyName;
    this.btnEditClear = btnEditClear;
    this.btnEditName = btnEditName;
    this.etEditName = etEditName;
    this.etEditNameNew = etEditNameNew;
    this.ivEditNameClose = ivEditNameClose;
    this.tvRemaining = tvRemaining;
    this.tvTextNumber = tvTextNumber;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditNameNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditNameNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is what separates this inflate from the edit-name binding's; passing false
    // keeps the inflater from returning parent in place of the layout root.
    View root = inflater.inflate(R.layout.dialog_edit_name_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditNameNewBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_buy_name;
      Button btnBuyName = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyName == null) {
        break missingId;
      }

      id = R.id.btn_edit_clear;
      Button btnEditClear = ViewBindings.findChildViewById(rootView, id);
      if (btnEditClear == null) {
        break missingId;
      }

      id = R.id.btn_edit_name;
      Button btnEditName = ViewBindings.findChildViewById(rootView, id);
      if (btnEditName == null) {
        break missingId;
      }

      id = R.id.et_edit_name;
      EditText etEditName = ViewBindings.findChildViewById(rootView, id);
      if (etEditName == null) {
        break missingId;
      }

      // Looked up after et_edit_name, so when both EditTexts are missing the message names
      // et_edit_name.
      id = R.id.et_edit_name_new;
      EditText etEditNameNew = ViewBindings.findChildViewById(rootView, id);
      if (etEditNameNew == null) {
        break missingId;
      }

      id = R.id.iv_edit_name_close;
      ImageView ivEditNameClose = ViewBindings.findChildViewById(rootView, id);
      if (ivEditNameClose == null) {
        break missingId;
      }

      id = R.id.tv_remaining;
      TextView tvRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvRemaining == null) {
        break missingId;
      }

      id = R.id.tv_text_number;
      TextView tvTextNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTextNumber == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all nine lookups pass, so a root of
      // another type fails with ClassCastException rather than the NullPointerException below.
      return new DialogEditNameNewBinding((ConstraintLayout) rootView, btnBuyName, btnEditClear,
          btnEditName, etEditName, etEditNameNew, ivEditNameClose, tvRemaining, tvTextNumber,
          tvTop);
    }
    // Example: with every view present except tv_text_number, seven lookups succeed and the eighth
    // breaks out with id set to R.id.tv_text_number, so tv_top is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
