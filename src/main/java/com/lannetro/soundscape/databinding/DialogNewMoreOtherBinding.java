/*
 * Holds typed references to the views of the dialog_new_more_other layout: a root
 * ConstraintLayout, a LinearLayout and two MediumBoldTextView entries. Callers either use an
 * inflate overload, which builds the tree and passes it to bind, or hand a tree inflated elsewhere
 * straight to bind. bind resolves each child by id and either builds the binding or throws, so a
 * binding object never exists with a view missing.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.utils.MediumBoldTextView;

public final class DialogNewMoreOtherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llUpLayout;

  @NonNull
  public final MediumBoldTextView tvNewMoreOtherBlacklist;

  @NonNull
  public final MediumBoldTextView tvNewMoreOtherReport;

  /**
   * Private, so instances come only from bind, after all three children were found.
   */
  private DialogNewMoreOtherBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llUpLayout, @NonNull MediumBoldTextView tvNewMoreOtherBlacklist,
      @NonNull MediumBoldTextView tvNewMoreOtherReport) {
    this.rootView = rootView;
    this.llUpLayout = llUpLayout;
    this.tvNewMoreOtherBlacklist = tvNewMoreOtherBlacklist;
    this.tvNewMoreOtherReport = tvNewMoreOtherReport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewMoreOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached and the caller must add it wherever
    // it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewMoreOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; false stops it
    // from attaching, and attachment is done by addView just below when requested.
    View root = inflater.inflate(R.layout.dialog_new_more_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewMoreOtherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ll_up_layout;
      LinearLayout llUpLayout = ViewBindings.findChildViewById(rootView, id);
      if (llUpLayout == null) {
        break missingId;
      }

      id = R.id.tv_new_more_other_blacklist;
      MediumBoldTextView tvNewMoreOtherBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (tvNewMoreOtherBlacklist == null) {
        break missingId;
      }

      id = R.id.tv_new_more_other_report;
      MediumBoldTextView tvNewMoreOtherReport = ViewBindings.findChildViewById(rootView, id);
      if (tvNewMoreOtherReport == null) {
        break missingId;
      }

      return new DialogNewMoreOtherBinding((ConstraintLayout) rootView, llUpLayout,
          tvNewMoreOtherBlacklist, tvNewMoreOtherReport);
    }
    // Each step assigns id before its lookup, so id here still holds the lookup that failed; if
    // only tv_new_more_other_report is absent, the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
