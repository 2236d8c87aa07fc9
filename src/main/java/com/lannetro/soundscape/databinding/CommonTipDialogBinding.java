/*
 * Binds a tip dialog layout held in a CardView root: two SmartTextViews, two AppCompatTextViews
 * and a plain View. The inflate overloads produce the view tree and hand it to bind. bind resolves
 * all five children before calling the private constructor.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.utils.SmartTextView;

public final class CommonTipDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final SmartTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvCertification;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final SmartTextView tvTitle;

  /**
   * Typed as plain View, so any view class under R.id.v_message_line is accepted without a cast
   * failure.
   */
  @NonNull
  public final View vMessageLine;

  /**
   * Only bind calls this, after every lookup has succeeded, so each final field is non-null.
   */
  private CommonTipDialogBinding(@NonNull CardView rootView, @NonNull SmartTextView tvCancel,
      @NonNull AppCompatTextView tvCertification, @NonNull AppCompatTextView tvContent,
      @NonNull SmartTextView tvTitle, @NonNull View vMessageLine) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvCertification = tvCertification;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.vMessageLine = vMessageLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false returns the CardView itself, and attaching through addView afterwards
    // keeps that return value. A non-null parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.common_tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTipDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Checks run in this order: tv_cancel, tv_certification, tv_content, tv_title,
      // v_message_line. If tv_content and tv_title are both missing, id is tv_content at the
      // break, so tv_content is the one reported.
      id = R.id.tv_cancel;
      // These lookups rely on the inferred generic type. A view of a different class under these
      // IDs throws ClassCastException instead of the missing-view error.
      SmartTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_certification;
      AppCompatTextView tvCertification = ViewBindings.findChildViewById(rootView, id);
      if (tvCertification == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      SmartTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_message_line;
      View vMessageLine = ViewBindings.findChildViewById(rootView, id);
      if (vMessageLine == null) {
        break missingId;
      }

      return new CommonTipDialogBinding((CardView) rootView, tvCancel, tvCertification, tvContent,
          tvTitle, vMessageLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
