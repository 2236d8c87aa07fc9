/*
 * Binds the item_emotion layout, whose root is itself a TextView, so no child lookups are needed;
 * that same view serves as both the root and title.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lannetro.soundscape.R;

public final class ItemEmotionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView title;

  private ItemEmotionBinding(@NonNull TextView rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_emotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * An explicit null check is made here because, with no lookup to fail, nothing else would reject
   * a null root before the casts.
   */
  @NonNull
  public static ItemEmotionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is cast to TextView; if the root is any other type, a ClassCastException is
    // thrown.
    TextView title = (TextView) rootView;

    // rootView and title are the same object, so getRoot() and title refer to one view.
    return new ItemEmotionBinding((TextView) rootView, title);
  }
}
