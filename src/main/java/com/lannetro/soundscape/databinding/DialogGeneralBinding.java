/*
 * Wraps the dialog_general layout and hands out its root plus seven child views as public final
 * fields. Both inflate overloads end in bind, which looks up each child by ID under the given
 * root. It either returns a binding whose fields are all non-null or throws, naming the first view
 * it could not find. An instance holds no state beyond these view references.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.widget.SemiboldTextView;

public final class DialogGeneralBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the incoming view to ConstraintLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcs;

  @NonNull
  public final RelativeLayout llRelative;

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
   * Private, so bind is the only way to build an instance, and every field then points at a view
   * actually found under the root.
   */
  private DialogGeneralBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcs,
      @NonNull RelativeLayout llRelative, @NonNull SemiboldTextView tvCancel,
      @NonNull SemiboldTextView tvCertification, @NonNull AppCompatTextView tvContent,
      @NonNull SemiboldTextView tvTitle, @NonNull View vMessageLine) {
    this.rootView = rootView;
    this.ivIcs = ivIcs;
    this.llRelative = llRelative;
    this.tvCancel = tvCancel;
    this.tvCertification = tvCertification;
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
  public static DialogGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_* attributes are not turned into layout params, and
    // nothing is attached; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true the inflater returns parent rather than
    // the layout's root, which bind needs. Passing parent still lets the root pick up layout
    // params suited to that container.
    View root = inflater.inflate(R.layout.dialog_general, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation; attachToParent true with a null parent throws
      // NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGeneralBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it holding the ID of the first missing view,
    // and later lookups are skipped.
    missingId: {
      id = R.id.iv_ics;
      ImageView ivIcs = ViewBindings.findChildViewById(rootView, id);
      if (ivIcs == null) {
        break missingId;
      }

      id = R.id.ll_relative;
      RelativeLayout llRelative = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all seven lookups found a view.
      return new DialogGeneralBinding((ConstraintLayout) rootView, ivIcs, llRelative, tvCancel,
          tvCertification, tvContent, tvTitle, vMessageLine);
    }
    // Resolves the numeric ID to its full resource name for the message. For example, if iv_ics
    // and ll_relative are found but tv_cancel is not, id still holds R.id.tv_cancel, and the
    // message ends in "id/tv_cancel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
