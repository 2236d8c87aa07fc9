/*
 * Holds the item_job_right layout, whose root is itself the TextView. The binding's root and
 * tvJobName are therefore one view, and bind performs no child lookups.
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

public final class ItemJobRightBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvJobName;

  private ItemJobRightBinding(@NonNull TextView rootView, @NonNull TextView tvJobName) {
    this.rootView = rootView;
    this.tvJobName = tvJobName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_job_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobRightBinding bind(@NonNull View rootView) {
    // This explicit null check is the only validation, since there are no child ids to report; the
    // message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView tvJobName = (TextView) rootView;

    return new ItemJobRightBinding((TextView) rootView, tvJobName);
  }
}
