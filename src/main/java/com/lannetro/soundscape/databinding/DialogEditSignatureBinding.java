/*
 * Binds the dialog_edit_signature layout: two Buttons, an EditText and two TextViews under a
 * ConstraintLayout root. inflate creates the tree and passes the root to bind, which resolves the
 * five ids in field order. The first lookup that yields null ends the search with a
 * NullPointerException naming it. When all five are found, the private constructor stores them in
 * final fields, so the binding stays tied to that one tree.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class DialogEditSignatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClearSignature;

  @NonNull
  public final Button btnEditSignature;

  @NonNull
  public final EditText etEditSignature;

  @NonNull
  public final TextView tvTextNumber;

  @NonNull
  public final TextView tvTop;

  private DialogEditSignatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnClearSignature, @NonNull Button btnEditSignature,
      @NonNull EditText etEditSignature, @NonNull TextView tvTextNumber, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.btnClearSignature = btnClearSignature;
    this.btnEditSignature = btnEditSignature;
    this.etEditSignature = etEditSignature;
    this.tvTextNumber = tvTextNumber;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_edit_signature, parent, false);
    // Adding after inflation means bind gets the layout root rather than parent; a null parent
    // with true throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditSignatureBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_clear_signature;
      Button btnClearSignature = ViewBindings.findChildViewById(rootView, id);
      if (btnClearSignature == null) {
        break missingId;
      }

      id = R.id.btn_edit_signature;
      Button btnEditSignature = ViewBindings.findChildViewById(rootView, id);
      if (btnEditSignature == null) {
        break missingId;
      }

      // The generic lookup is cast to EditText at this assignment, so a view of another class with
      // this id throws ClassCastException rather than breaking out.
      id = R.id.et_edit_signature;
      EditText etEditSignature = ViewBindings.findChildViewById(rootView, id);
      if (etEditSignature == null) {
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

      // Reached only when all five lookups returned non-null, which is what lets the fields be
      // marked @NonNull.
      return new DialogEditSignatureBinding((ConstraintLayout) rootView, btnClearSignature,
          btnEditSignature, etEditSignature, tvTextNumber, tvTop);
    }
    // Example: if tv_top is missing, four lookups pass, id holds R.id.tv_top, and getResourceName
    // turns it into the full name printed after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
