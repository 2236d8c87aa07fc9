/*
 * Binds the dialog_edit_sex layout: a Button and three TextViews under a ConstraintLayout root.
 * Both inflate overloads end in bind, which finds the four children by id in order. bind throws a
 * NullPointerException naming the first id not found, and otherwise hands the views and root to
 * the private constructor; getRoot then returns that root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class DialogEditSexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEditName;

  @NonNull
  public final TextView tvEditSexMan;

  @NonNull
  public final TextView tvEditSexWoman;

  @NonNull
  public final TextView tvTop;

  private DialogEditSexBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnEditName,
      @NonNull TextView tvEditSexMan, @NonNull TextView tvEditSexWoman, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.btnEditName = btnEditName;
    this.tvEditSexMan = tvEditSexMan;
    this.tvEditSexWoman = tvEditSexWoman;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching applies parent's layout parameters while still
    // returning the layout root, which bind needs to cast.
    View root = inflater.inflate(R.layout.dialog_edit_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditSexBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // R.id.btn_edit_name is also used by the edit-name bindings; the lookup only searches under
      // rootView, so buttons in those layouts cannot be matched here.
      id = R.id.btn_edit_name;
      Button btnEditName = ViewBindings.findChildViewById(rootView, id);
      if (btnEditName == null) {
        break missingId;
      }

      id = R.id.tv_edit_sex_man;
      TextView tvEditSexMan = ViewBindings.findChildViewById(rootView, id);
      if (tvEditSexMan == null) {
        break missingId;
      }

      id = R.id.tv_edit_sex_woman;
      TextView tvEditSexWoman = ViewBindings.findChildViewById(rootView, id);
      if (tvEditSexWoman == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      return new DialogEditSexBinding((ConstraintLayout) rootView, btnEditName, tvEditSexMan,
          tvEditSexWoman, tvTop);
    }
    // Example: if tv_edit_sex_woman is missing, the button and tv_edit_sex_man are found first, id
    // is left at R.id.tv_edit_sex_woman, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
