/*
 * Builds a typed holder for the label edit layout, with eight required descendants: a return
 * button, a list, four semibold text views, a plain text view and an untyped view. Both inflate
 * overloads end in bind, and bind is also usable on its own for a view tree that already exists.
 * bind checks each id in a fixed order and shares one id variable across the checks, so the id
 * that caused a break is still in it when the error message is built. The constructor is private,
 * so every instance comes out of bind with all fields set.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.widget.SemiboldTextView;

public final class MyActivityMyLabelEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ivReturnBtn;

  @NonNull
  public final RecyclerView rvMyLabels;

  @NonNull
  public final SemiboldTextView tvLabelPageTitle;

  @NonNull
  public final TextView tvLabelPageTitleHint;

  @NonNull
  public final SemiboldTextView tvOperation;

  @NonNull
  public final SemiboldTextView tvStartApp;

  @NonNull
  public final SemiboldTextView tvTitle;

  @NonNull
  public final View vMyActivityMyLabelEdit;

  private MyActivityMyLabelEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ivReturnBtn, @NonNull RecyclerView rvMyLabels,
      @NonNull SemiboldTextView tvLabelPageTitle, @NonNull TextView tvLabelPageTitleHint,
      @NonNull SemiboldTextView tvOperation, @NonNull SemiboldTextView tvStartApp,
      @NonNull SemiboldTextView tvTitle, @NonNull View vMyActivityMyLabelEdit) {
    this.rootView = rootView;
    this.ivReturnBtn = ivReturnBtn;
    this.rvMyLabels = rvMyLabels;
    this.tvLabelPageTitle = tvLabelPageTitle;
    this.tvLabelPageTitleHint = tvLabelPageTitleHint;
    this.tvOperation = tvOperation;
    this.tvStartApp = tvStartApp;
    this.tvTitle = tvTitle;
    this.vMyActivityMyLabelEdit = vMyActivityMyLabelEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyActivityMyLabelEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the new tree is returned unattached, and the
    // caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyActivityMyLabelEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps the inflater's return value equal to the
    // layout root, which is what bind must receive; inflating with true would return the parent
    // instead.
    View root = inflater.inflate(R.layout.my_activity_my_label_edit, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyActivityMyLabelEditBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_return_btn;
      ImageButton ivReturnBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturnBtn == null) {
        break missingId;
      }

      id = R.id.rv_my_labels;
      RecyclerView rvMyLabels = ViewBindings.findChildViewById(rootView, id);
      if (rvMyLabels == null) {
        break missingId;
      }

      id = R.id.tv_label_page_title;
      // The variable's type sets the cast, so the view under tv_label_page_title must be a
      // SemiboldTextView; a plain TextView there throws ClassCastException on this line.
      SemiboldTextView tvLabelPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPageTitle == null) {
        break missingId;
      }

      id = R.id.tv_label_page_title_hint;
      // Unlike its neighbours this one is typed as plain TextView, so the layout may use TextView
      // or any subclass of it under this id.
      TextView tvLabelPageTitleHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPageTitleHint == null) {
        break missingId;
      }

      id = R.id.tv_operation;
      SemiboldTextView tvOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvOperation == null) {
        break missingId;
      }

      id = R.id.tv_start_app;
      SemiboldTextView tvStartApp = ViewBindings.findChildViewById(rootView, id);
      if (tvStartApp == null) {
        break missingId;
      }

      id = R.id.tv_title;
      SemiboldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_my_activity_my_label_edit;
      // Typed as View, so any widget class passes here; only the absence of the id can stop the
      // binding at this step.
      View vMyActivityMyLabelEdit = ViewBindings.findChildViewById(rootView, id);
      if (vMyActivityMyLabelEdit == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root cast needs the layout's top-level
      // element to be a ConstraintLayout.
      return new MyActivityMyLabelEditBinding((ConstraintLayout) rootView, ivReturnBtn, rvMyLabels,
          tvLabelPageTitle, tvLabelPageTitleHint, tvOperation, tvStartApp, tvTitle,
          vMyActivityMyLabelEdit);
    }
    // This yields a full name such as com.lannetro.soundscape:id/rv_my_labels for the first id that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
