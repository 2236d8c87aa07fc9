/*
 * Wraps the dialog_dynamic_deatil_new layout, whose root is a LinearLayoutCompat holding four
 * TextViews. The inflate overloads build the layout and delegate to bind, which finds the four
 * children by id. bind stops with a NullPointerException at the first one absent and otherwise
 * passes them to the constructor. The fields are set once there and never change, so one binding
 * stays tied to the one tree it was built from.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class DialogDynamicDeatilNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final TextView tvDialogDelete;

  @NonNull
  public final TextView tvDialogReply;

  @NonNull
  public final TextView tvDialogReport;

  private DialogDynamicDeatilNewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvDialogCancel, @NonNull TextView tvDialogDelete,
      @NonNull TextView tvDialogReply, @NonNull TextView tvDialogReport) {
    this.rootView = rootView;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogDelete = tvDialogDelete;
    this.tvDialogReply = tvDialogReply;
    this.tvDialogReport = tvDialogReport;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDynamicDeatilNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDynamicDeatilNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_dynamic_deatil_new, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly; the
    // one-argument inflate passes only false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDynamicDeatilNewBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_dialog_cancel;
      TextView tvDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_delete;
      TextView tvDialogDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogDelete == null) {
        break missingId;
      }

      id = R.id.tv_dialog_reply;
      TextView tvDialogReply = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogReply == null) {
        break missingId;
      }

      id = R.id.tv_dialog_report;
      TextView tvDialogReport = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogReport == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException here, after the lookups.
      return new DialogDynamicDeatilNewBinding((LinearLayoutCompat) rootView, tvDialogCancel,
          tvDialogDelete, tvDialogReply, tvDialogReport);
    }
    // Lookups run cancel, delete, reply, report; if only tv_dialog_reply is absent, the first two
    // pass and the message names tv_dialog_reply.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
