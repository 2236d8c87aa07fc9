/*
 * Gives typed access to the close icon and four text views of the dialog_info_list_room layout.
 * inflate builds the view tree, and bind checks the five child ids in order before handing them to
 * the private constructor. A missing id ends bind with a NullPointerException that names it.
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

public final class DialogInfoListRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDialogInfoRoomClose;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvTil;

  /**
   * Private, so only bind creates instances, and only after all five lookups are non-null.
   */
  private DialogInfoListRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDialogInfoRoomClose, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tvTil) {
    this.rootView = rootView;
    this.ivDialogInfoRoomClose = ivDialogInfoRoomClose;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvTil = tvTil;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoListRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoListRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the layout root. A non-null parent only
    // provides layout params unless attachToParent adds the root by hand, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_info_list_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoListRoomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup. If, say, tv1 and tv2 are found but tv3 is not, the break
    // leaves id at tv3 and tv_til is never searched.
    missingId: {
      id = R.id.iv_dialog_info_room_close;
      ImageView ivDialogInfoRoomClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogInfoRoomClose == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_til;
      TextView tvTil = ViewBindings.findChildViewById(rootView, id);
      if (tvTil == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogInfoListRoomBinding((ConstraintLayout) rootView, ivDialogInfoRoomClose, tv1,
          tv2, tv3, tvTil);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
