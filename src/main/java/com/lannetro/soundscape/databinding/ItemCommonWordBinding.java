/*
 * Binds item_common_word, a LinearLayout root with six required children: image views, text views
 * and ConstraintLayout containers. Both inflate overloads hand the root to bind, which resolves
 * each child by id in field order. bind throws on the first child that is missing, so a returned
 * binding has all six fields set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class ItemCommonWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fsCyy;

  @NonNull
  public final ImageView fsCyy1;

  @NonNull
  public final TextView pinToTop;

  @NonNull
  public final ConstraintLayout pinToTopCc;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ConstraintLayout tvContentCc;

  private ItemCommonWordBinding(@NonNull LinearLayout rootView, @NonNull ImageView fsCyy,
      @NonNull ImageView fsCyy1, @NonNull TextView pinToTop,
      @NonNull ConstraintLayout pinToTopCc, @NonNull TextView tvContent,
      @NonNull ConstraintLayout tvContentCc) {
    this.rootView = rootView;
    this.fsCyy = fsCyy;
    this.fsCyy1 = fsCyy1;
    this.pinToTop = pinToTop;
    this.pinToTopCc = pinToTopCc;
    this.tvContent = tvContent;
    this.tvContentCc = tvContentCc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The addView below handles attachment and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_common_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonWordBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      // Order matters only for the error message. With fs_cyy present and fs_cyy1 missing, id
      // holds R.id.fs_cyy1 at the break and the message names fs_cyy1.
      id = R.id.fs_cyy;
      ImageView fsCyy = ViewBindings.findChildViewById(rootView, id);
      if (fsCyy == null) {
        break missingId;
      }

      id = R.id.fs_cyy1;
      ImageView fsCyy1 = ViewBindings.findChildViewById(rootView, id);
      if (fsCyy1 == null) {
        break missingId;
      }

      id = R.id.pin_to_top;
      TextView pinToTop = ViewBindings.findChildViewById(rootView, id);
      if (pinToTop == null) {
        break missingId;
      }

      id = R.id.pin_to_top_cc;
      // The result is cast to ConstraintLayout. A view with this id but another class throws
      // ClassCastException here rather than the missing-view exception.
      ConstraintLayout pinToTopCc = ViewBindings.findChildViewById(rootView, id);
      if (pinToTopCc == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_cc;
      ConstraintLayout tvContentCc = ViewBindings.findChildViewById(rootView, id);
      if (tvContentCc == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed. The root cast assumes the layout root is a
      // LinearLayout.
      return new ItemCommonWordBinding((LinearLayout) rootView, fsCyy, fsCyy1, pinToTop, pinToTopCc,
          tvContent, tvContentCc);
    }
    // Yields the package:type/name form of the id left by the failed lookup, which becomes the
    // text of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
