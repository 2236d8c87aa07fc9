/*
 * Binds the message dialog layout dialog_message2: a CardView root with an EditText, four text
 * views of three classes and a plain View. inflate builds the view and hands it to bind. bind
 * resolves the six IDs in field order and either returns a binding with every field set or throws,
 * naming the first absent ID. The binding only holds references and attaches no listeners or text
 * of its own.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.utils.SmartTextView;

/**
 * Unlike the other dialog bindings here, this one has a CardView root, so getRoot and the cast in
 * bind use that type.
 */
public final class DialogMessage2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText etContent;

  /**
   * SmartTextView comes from the app's utils package; the tv_message_cancel view must be an
   * instance of it, or bind fails with ClassCastException.
   */
  @NonNull
  public final SmartTextView tvMessageCancel;

  @NonNull
  public final AppCompatTextView tvMessageConfirm;

  @NonNull
  public final AppCompatTextView tvMessageMessage;

  @NonNull
  public final TextView tvMessageTitle;

  @NonNull
  public final View vMessageLine;

  private DialogMessage2Binding(@NonNull CardView rootView, @NonNull EditText etContent,
      @NonNull SmartTextView tvMessageCancel, @NonNull AppCompatTextView tvMessageConfirm,
      @NonNull AppCompatTextView tvMessageMessage, @NonNull TextView tvMessageTitle,
      @NonNull View vMessageLine) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.tvMessageCancel = tvMessageCancel;
    this.tvMessageConfirm = tvMessageConfirm;
    this.tvMessageMessage = tvMessageMessage;
    this.tvMessageTitle = tvMessageTitle;
    this.vMessageLine = vMessageLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attachment happens solely through the addView below.
    View root = inflater.inflate(R.layout.dialog_message2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessage2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The EditText is checked first and the plain View last; for a layout lacking both
      // tv_message_title and v_message_line, the message names tv_message_title.
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tv_message_cancel;
      SmartTextView tvMessageCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageCancel == null) {
        break missingId;
      }

      id = R.id.tv_message_confirm;
      AppCompatTextView tvMessageConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageConfirm == null) {
        break missingId;
      }

      id = R.id.tv_message_message;
      AppCompatTextView tvMessageMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageMessage == null) {
        break missingId;
      }

      id = R.id.tv_message_title;
      TextView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      id = R.id.v_message_line;
      View vMessageLine = ViewBindings.findChildViewById(rootView, id);
      if (vMessageLine == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a CardView; any other root class fails here with
      // ClassCastException, even after all lookups have succeeded.
      return new DialogMessage2Binding((CardView) rootView, etContent, tvMessageCancel,
          tvMessageConfirm, tvMessageMessage, tvMessageTitle, vMessageLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
