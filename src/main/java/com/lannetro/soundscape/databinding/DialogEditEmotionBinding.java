/*
 * Binds the dialog_edit_emotion layout: a ConstraintLayout root holding two Buttons, a
 * RecyclerView and a TextView. Either inflate overload creates the tree and delegates to bind.
 * bind resolves each id under the root in field order and either constructs the binding or throws
 * a NullPointerException naming the first id it could not find.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class DialogEditEmotionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnConfirmClear;

  @NonNull
  public final RecyclerView rvEditEmotion;

  @NonNull
  public final TextView tvTop;

  private DialogEditEmotionBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm,
      @NonNull Button btnConfirmClear, @NonNull RecyclerView rvEditEmotion,
      @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnConfirmClear = btnConfirmClear;
    this.rvEditEmotion = rvEditEmotion;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditEmotionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditEmotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_edit_emotion, parent, false);
    if (attachToParent) {
      // Adding the root to parent by hand leaves root, not parent, as bind's input; with
      // attachToParent true a null parent makes addView throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditEmotionBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_confirm_clear;
      Button btnConfirmClear = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmClear == null) {
        break missingId;
      }

      id = R.id.rv_edit_emotion;
      // findChildViewById's result is cast to the variable's type, so a view with this id that is
      // not a RecyclerView throws ClassCastException here instead of reaching the null check.
      RecyclerView rvEditEmotion = ViewBindings.findChildViewById(rootView, id);
      if (rvEditEmotion == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      return new DialogEditEmotionBinding((ConstraintLayout) rootView, btnConfirm, btnConfirmClear,
          rvEditEmotion, tvTop);
    }
    // Example: with both buttons present but rv_edit_emotion missing, id is R.id.rv_edit_emotion
    // when the break runs, and tv_top is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
