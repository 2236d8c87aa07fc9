/*
 * Gives typed access to the views of the litem_option_chat layout: a LinearLayout root, an
 * ImageView and a TextView. Both inflate overloads build the view tree and pass it to bind. bind
 * can also be called on a tree that is already inflated. It checks the required children in order
 * and builds the instance only when every one is found. The root is also exposed as lineLayout, so
 * lineLayout and getRoot return the same view.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class LitemOptionChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageOp;

  @NonNull
  public final LinearLayout lineLayout;

  @NonNull
  public final TextView tvText;

  private LitemOptionChatBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageOp,
      @NonNull LinearLayout lineLayout, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.imageOp = imageOp;
    this.lineLayout = lineLayout;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LitemOptionChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LitemOptionChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater read the root's layout parameters
    // from parent, and any attaching happens on the next lines. parent must be non-null when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.litem_option_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LitemOptionChatBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource id reported in the exception.
    int id;
    missingId: {
      id = R.id.image_op;
      ImageView imageOp = ViewBindings.findChildViewById(rootView, id);
      if (imageOp == null) {
        break missingId;
      }

      // The root itself serves as lineLayout. A root that is not a LinearLayout throws
      // ClassCastException here, but only after image_op has been found.
      LinearLayout lineLayout = (LinearLayout) rootView;

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new LitemOptionChatBinding((LinearLayout) rootView, imageOp, lineLayout, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
