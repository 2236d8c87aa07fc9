/*
 * Binds the loading layout: a RelativeLayout root, an ImageView named img and a tip TextView. All
 * creation goes through bind, reached directly or through either inflate overload. Any instance
 * holds all three views non-null.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class CommonNsLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by R.id.img among the root's descendants, never the root itself.
   */
  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tipTextView;

  private CommonNsLoadingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img,
      @NonNull TextView tipTextView) {
    this.rootView = rootView;
    this.img = img;
    this.tipTextView = tipTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonNsLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonNsLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is the layout root, and attaching is done by hand
    // below. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.common_ns_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonNsLoadingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tipTextView;
      TextView tipTextView = ViewBindings.findChildViewById(rootView, id);
      if (tipTextView == null) {
        break missingId;
      }

      // Reached only once both lookups succeed. A root that is not a RelativeLayout raises
      // ClassCastException here.
      return new CommonNsLoadingBinding((RelativeLayout) rootView, img, tipTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
