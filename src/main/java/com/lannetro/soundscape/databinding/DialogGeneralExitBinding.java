/*
 * Binds the dialog_general_exit layout, whose top element is a FrameLayout, to six typed
 * child-view fields. inflate produces the view tree and passes its root to bind. bind searches for
 * the children in a fixed order, iv_logo through v_message_line. The result is either a binding
 * with every field filled or a NullPointerException naming the first ID that was absent.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.widget.SemiboldTextView;

public final class DialogGeneralExitBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind's cast means a non-FrameLayout root fails with
   * ClassCastException after all lookups pass.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final SemiboldTextView tvCancel;

  @NonNull
  public final SemiboldTextView tvCertification;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final SemiboldTextView tvTitle;

  @NonNull
  public final View vMessageLine;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field can hold null.
   */
  private DialogGeneralExitBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivLogo,
      @NonNull SemiboldTextView tvCancel, @NonNull SemiboldTextView tvCertification,
      @NonNull AppCompatTextView tvContent, @NonNull SemiboldTextView tvTitle,
      @NonNull View vMessageLine) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvCancel = tvCancel;
    this.tvCertification = tvCertification;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.vMessageLine = vMessageLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGeneralExitBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no container: the view is built detached, so the caller adds getRoot()
    // to a window or parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGeneralExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the returned view is the layout root itself, not parent; parent only
    // supplies layout params for it.
    View root = inflater.inflate(R.layout.dialog_general_exit, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGeneralExitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks straight to the error path below, with id left at the ID that was
    // just searched for.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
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

      return new DialogGeneralExitBinding((FrameLayout) rootView, ivLogo, tvCancel, tvCertification,
          tvContent, tvTitle, vMessageLine);
    }
    // If, say, only v_message_line is missing, the first five lookups pass, id ends as
    // R.id.v_message_line, and the exception text names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
