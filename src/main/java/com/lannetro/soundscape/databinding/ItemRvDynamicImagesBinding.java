/*
 * Binds an image cell with a ConstraintLayout root, a RoundImageView and a plain view named
 * view_line. Either inflate overload builds the tree from the layout resource and passes it to
 * bind, which finds both children by id and throws a NullPointerException naming the first one it
 * cannot find.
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

public final class ItemRvDynamicImagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivDynamicNewImages;

  /**
   * Declared as plain View, so any view type in the layout with this id satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  private ItemRvDynamicImagesBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemRvDynamicImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvDynamicImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the cell's own root while parent still supplies its
    // layout params; parent must be non-null when attachToParent is true, because addView is then
    // called on it.
    View root = inflater.inflate(R.layout.item_rv_dynamic_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvDynamicImagesBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // If iv_dynamic_new_images is found but view_line is not, id still holds view_line's id when
    // the block is left, and that name goes into the message.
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
      return new ItemRvDynamicImagesBinding((ConstraintLayout) rootView, ivDynamicNewImages,
          viewLine);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception text
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
