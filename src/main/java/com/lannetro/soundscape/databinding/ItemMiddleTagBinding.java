/*
 * Binds the item_middle_tag layout, whose root is itself the only bound view, an ImageView. bind
 * performs no id lookup: it rejects a null root, casts it, and passes that same object as both
 * rootView and ivMiddleTag.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lannetro.soundscape.R;

public final class ItemMiddleTagBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivMiddleTag;

  private ItemMiddleTagBinding(@NonNull ImageView rootView, @NonNull ImageView ivMiddleTag) {
    this.rootView = rootView;
    this.ivMiddleTag = ivMiddleTag;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMiddleTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMiddleTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_middle_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMiddleTagBinding bind(@NonNull View rootView) {
    // Since no child is searched, the missing-view error is replaced by this null check, whose
    // message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView fails here with ClassCastException. The cast result is the
    // root, not a descendant.
    ImageView ivMiddleTag = (ImageView) rootView;

    return new ItemMiddleTagBinding((ImageView) rootView, ivMiddleTag);
  }
}
