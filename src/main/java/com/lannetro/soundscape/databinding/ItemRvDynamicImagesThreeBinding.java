/*
 * Binds an image cell with a ConstraintLayout root, a RoundImageView and a plain view named
 * view_line, matching ItemRvDynamicImagesBinding field for field but inflating
 * item_rv_dynamic_images_three. bind looks up the two children by id and throws a
 * NullPointerException naming the first missing one.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.tencent.smtt.sdk.ui.dialog.widget.RoundImageView;

public final class ItemRvDynamicImagesThreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivDynamicNewImages;

  /**
   * Declared as plain View, so any view type in the layout with this id satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  private ItemRvDynamicImagesThreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivDynamicNewImages, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivDynamicNewImages = ivDynamicNewImages;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvDynamicImagesThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvDynamicImagesThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the cell's own root while parent still supplies its
    // layout params; parent must be non-null when attachToParent is true, because addView is then
    // called on it.
    View root = inflater.inflate(R.layout.item_rv_dynamic_images_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvDynamicImagesThreeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // The image is checked first, so when both children are missing the message names
    // iv_dynamic_new_images, not view_line.
    missingId: {
      id = R.id.iv_dynamic_new_images;
      RoundImageView ivDynamicNewImages = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicNewImages == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view error.
      return new ItemRvDynamicImagesThreeBinding((ConstraintLayout) rootView, ivDynamicNewImages,
          viewLine);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception text
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
