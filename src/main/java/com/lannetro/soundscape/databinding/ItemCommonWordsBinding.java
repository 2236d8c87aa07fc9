/*
 * Binds item_common_words, whose root is a ConstraintLayout rather than a LinearLayout, with six
 * required children that include a plain View. Both inflate overloads end in bind, which resolves
 * the children by id in field order. It returns a binding only when all six are present and
 * otherwise throws, naming the first missing id. getRoot returns the ConstraintLayout type, which
 * is narrower than the View that ViewBinding declares.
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

public final class ItemCommonWordsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commonWords;

  @NonNull
  public final ImageView imageEdit;

  @NonNull
  public final ImageView imageSend;

  /**
   * bind casts the view found under image_setting to TextView. That layout entry must therefore be
   * a TextView or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final TextView imageSetting;

  @NonNull
  public final TextView txtTip;

  /**
   * Typed as plain View, so a view of any class under view_line passes its lookup without a cast
   * failure.
   */
  @NonNull
  public final View viewLine;

  private ItemCommonWordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commonWords, @NonNull ImageView imageEdit, @NonNull ImageView imageSend,
      @NonNull TextView imageSetting, @NonNull TextView txtTip, @NonNull View viewLine) {
    this.rootView = rootView;
    this.commonWords = commonWords;
    this.imageEdit = imageEdit;
    this.imageSend = imageSend;
    this.imageSetting = imageSetting;
    this.txtTip = txtTip;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true, addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_common_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonWordsBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.common_words;
      TextView commonWords = ViewBindings.findChildViewById(rootView, id);
      if (commonWords == null) {
        break missingId;
      }

      id = R.id.image_edit;
      ImageView imageEdit = ViewBindings.findChildViewById(rootView, id);
      if (imageEdit == null) {
        break missingId;
      }

      id = R.id.image_send;
      ImageView imageSend = ViewBindings.findChildViewById(rootView, id);
      if (imageSend == null) {
        break missingId;
      }

      id = R.id.image_setting;
      TextView imageSetting = ViewBindings.findChildViewById(rootView, id);
      if (imageSetting == null) {
        break missingId;
      }

      id = R.id.txt_tip;
      TextView txtTip = ViewBindings.findChildViewById(rootView, id);
      if (txtTip == null) {
        break missingId;
      }

      // This is the last lookup. If only view_line is missing, the five earlier children were all
      // found, and the message still names view_line because id was updated just before.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout root, and it runs only after all six children are
      // found.
      return new ItemCommonWordsBinding((ConstraintLayout) rootView, commonWords, imageEdit,
          imageSend, imageSetting, txtTip, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
