/*
 * Gives typed access to the dynamic_item_publish layout: a FrameLayout root holding two required
 * ImageViews. bind looks up iv_delete_icon, then iv_media, and throws a NullPointerException
 * naming the first one missing; inflate always ends in bind.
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

public final class DynamicItemPublishBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final ImageView ivDeleteIcon;

  @NonNull
  public final ImageView ivMedia;

  /**
   * The same FrameLayout as rootLayout, which getRoot returns; bind casts the one root into both.
   */
  @NonNull
  public final FrameLayout rootView;

  private DynamicItemPublishBinding(@NonNull FrameLayout rootLayout,
      @NonNull ImageView ivDeleteIcon, @NonNull ImageView ivMedia,
      @NonNull FrameLayout rootView) {
    this.rootLayout = rootLayout;
    this.ivDeleteIcon = ivDeleteIcon;
    this.ivMedia = ivMedia;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DynamicItemPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicItemPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not parent, comes back; a true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dynamic_item_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicItemPublishBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_delete_icon;
      ImageView ivDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteIcon == null) {
        break missingId;
      }

      id = R.id.iv_media;
      ImageView ivMedia = ViewBindings.findChildViewById(rootView, id);
      if (ivMedia == null) {
        break missingId;
      }

      // Runs only after both lookups succeed; a root that is not a FrameLayout throws
      // ClassCastException here.
      FrameLayout rootView1 = (FrameLayout) rootView;

      return new DynamicItemPublishBinding((FrameLayout) rootView, ivDeleteIcon, ivMedia,
          rootView1);
    }
    // id holds whichever of the two ids was last searched, so the message names the one that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
