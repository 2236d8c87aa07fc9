/*
 * Gives typed access to the fragment_dress_store_item_title layout: an ImageView under
 * R.id.imageView4 and a SemiboldTextView under R.id.tv_title, inside a FrameLayout root. The
 * inflate overloads build the tree, and bind checks imageView4 and then tv_title before building
 * the holder.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.widget.SemiboldTextView;

public final class FragmentDressStoreItemTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView4;

  /**
   * An app widget type; bind assigns the tv_title view to it, so the layout must declare
   * SemiboldTextView or a subclass there, or the assignment throws ClassCastException.
   */
  @NonNull
  public final SemiboldTextView tvTitle;

  private FragmentDressStoreItemTitleBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageView4, @NonNull SemiboldTextView tvTitle) {
    this.rootView = rootView;
    this.imageView4 = imageView4;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDressStoreItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDressStoreItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dress_store_item_title, parent, false);
    // When attachToParent is true, parent must be non-null. The one-argument overload always
    // passes false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDressStoreItemTitleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      SemiboldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new FragmentDressStoreItemTitleBinding((FrameLayout) rootView, imageView4, tvTitle);
    }
    // Reached only through a break, so id names the first child that was not found, either
    // imageView4 or tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
