/*
 * Binds the dialog_generalnew layout to eight child views under a ConstraintLayout root. Unlike
 * dialog_general, ll_relative is itself a ConstraintLayout here, and there is an extra tv_com text
 * view. The flow is the same: inflate builds the tree and calls bind. bind finds each child by ID
 * in a fixed order and returns a fully filled binding, or throws naming the first ID it did not
 * find.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.widget.SemiboldTextView;

public final class DialogGeneralnewBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcs;

  /**
   * Typed ConstraintLayout because bind looks up ll_relative into a ConstraintLayout variable; if
   * the layout declares another type there, the lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llRelative;

  @NonNull
  public final SemiboldTextView tvCancel;

  @NonNull
  public final SemiboldTextView tvCertification;

  @NonNull
  public final AppCompatTextView tvCom;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final SemiboldTextView tvTitle;

  @NonNull
  public final View vMessageLine;

  /**
   * Private; every instance comes from bind with all nine references non-null.
   */
  private DialogGeneralnewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcs,
      @NonNull ConstraintLayout llRelative, @NonNull SemiboldTextView tvCancel,
      @NonNull SemiboldTextView tvCertification, @NonNull AppCompatTextView tvCom,
      @NonNull AppCompatTextView tvContent, @NonNull SemiboldTextView tvTitle,
      @NonNull View vMessageLine) {
    this.rootView = rootView;
    this.ivIcs = ivIcs;
    this.llRelative = llRelative;
    this.tvCancel = tvCancel;
    this.tvCertification = tvCertification;
    this.tvCom = tvCom;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.vMessageLine = vMessageLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGeneralnewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the root's layout_* attributes are not applied, and the caller must
    // attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGeneralnewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root because attachToRoot is false; parent, if given, only shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.dialog_generalnew, parent, false);
    if (attachToParent) {
      // Manual attach step; passing attachToParent true with a null parent fails here with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGeneralnewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search the target ID is stored in id, so leaving the block early tells the code
    // below exactly which view was absent.
    missingId: {
      id = R.id.iv_ics;
      ImageView ivIcs = ViewBindings.findChildViewById(rootView, id);
      if (ivIcs == null) {
        break missingId;
      }

      id = R.id.ll_relative;
      ConstraintLayout llRelative = ViewBindings.findChildViewById(rootView, id);
      if (llRelative == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      SemiboldTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_certification;
      SemiboldTextView tvCertification = ViewBindings.findChildViewById(rootView, id);
      if (tvCertification == null) {
        break missingId;
      }

      // tv_com is checked between tv_certification and tv_content, so when several views are
      // missing the earliest in this order is the one reported.
      id = R.id.tv_com;
      AppCompatTextView tvCom = ViewBindings.findChildViewById(rootView, id);
      if (tvCom == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      SemiboldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_message_line;
      View vMessageLine = ViewBindings.findChildViewById(rootView, id);
      if (vMessageLine == null) {
        break missingId;
      }

      // Only reached when all eight lookups succeeded; the root cast can still throw
      // ClassCastException if the top element is not a ConstraintLayout.
      return new DialogGeneralnewBinding((ConstraintLayout) rootView, ivIcs, llRelative, tvCancel,
          tvCertification, tvCom, tvContent, tvTitle, vMessageLine);
    }
    // If only tv_com is absent, the first four lookups pass, id stays R.id.tv_com, and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
