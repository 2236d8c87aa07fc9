/*
 * Gives typed access to the dialog_dynamic_deatil_report layout: a LinearLayoutCompat root with
 * three TextViews and a plain View. inflate creates the tree and calls bind. bind searches under
 * the given root for each id in turn and builds the binding only when all four exist; otherwise it
 * throws a NullPointerException that names the first missing id. getRoot hands back that same
 * root.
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

public final class DialogDynamicDeatilReportBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which fulfils the ViewBinding contract.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final TextView tvDialogFocusOn;

  @NonNull
  public final TextView tvDialogReport;

  @NonNull
  public final View viewLine;

  private DialogDynamicDeatilReportBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvDialogCancel, @NonNull TextView tvDialogFocusOn,
      @NonNull TextView tvDialogReport, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogFocusOn = tvDialogFocusOn;
    this.tvDialogReport = tvDialogReport;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDynamicDeatilReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDynamicDeatilReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters from parent
    // while still returning the layout's own root for bind.
    View root = inflater.inflate(R.layout.dialog_dynamic_deatil_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDynamicDeatilReportBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block to the throw after it; falling through to
    // the return means every view was found.
    missingId: {
      id = R.id.tv_dialog_cancel;
      TextView tvDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_focus_on;
      TextView tvDialogFocusOn = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogFocusOn == null) {
        break missingId;
      }

      id = R.id.tv_dialog_report;
      TextView tvDialogReport = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogReport == null) {
        break missingId;
      }

      // viewLine is typed as plain View, so a view of any class with this id is accepted.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new DialogDynamicDeatilReportBinding((LinearLayoutCompat) rootView, tvDialogCancel,
          tvDialogFocusOn, tvDialogReport, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
