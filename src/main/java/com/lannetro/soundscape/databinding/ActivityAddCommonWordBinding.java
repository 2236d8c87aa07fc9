/*
 * Binds the views of R.layout.activity_add_common_word, a LinearLayout root holding two text
 * labels, a text field, a back image, a confirm label and a count label, into final fields that
 * are looked up once.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class ActivityAddCommonWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cyyTop;

  @NonNull
  public final TextView editCyy;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCount;

  private ActivityAddCommonWordBinding(@NonNull LinearLayout rootView, @NonNull TextView cyyTop,
      @NonNull TextView editCyy, @NonNull EditText etContent, @NonNull ImageView ivBack,
      @NonNull TextView tvConfirm, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.cyyTop = cyyTop;
    this.editCyy = editCyy;
    this.etContent = etContent;
    this.ivBack = ivBack;
    this.tvConfirm = tvConfirm;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCommonWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCommonWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout parameters; the view is added by
    // hand when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_common_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCommonWordBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first view not found.
    // For example, if only et_content is absent, cyy_top and edit_cyy are found and the exception
    // names et_content.
    missingId: {
      id = R.id.cyy_top;
      TextView cyyTop = ViewBindings.findChildViewById(rootView, id);
      if (cyyTop == null) {
        break missingId;
      }

      id = R.id.edit_cyy;
      TextView editCyy = ViewBindings.findChildViewById(rootView, id);
      if (editCyy == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAddCommonWordBinding((LinearLayout) rootView, cyyTop, editCyy, etContent,
          ivBack, tvConfirm, tvCount);
    }
    // Reached only by a break; the resource name of the missing id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
