/*
 * Binds the picker_default_bottombar2 layout, a RelativeLayout root with a CheckBox, a Button and
 * a TextView, to final fields. inflate builds the tree, and bind looks up mCheckBox, mDirButton
 * and mPreview in that order. It returns the binding only when all three are found and otherwise
 * throws a NullPointerException that names the first missing ID.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class PickerDefaultBottombar2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox mCheckBox;

  @NonNull
  public final Button mDirButton;

  @NonNull
  public final TextView mPreview;

  private PickerDefaultBottombar2Binding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox mCheckBox, @NonNull Button mDirButton, @NonNull TextView mPreview) {
    this.rootView = rootView;
    this.mCheckBox = mCheckBox;
    this.mDirButton = mDirButton;
    this.mPreview = mPreview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerDefaultBottombar2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerDefaultBottombar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params during inflation only; the root is added to it just when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.picker_default_bottombar2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerDefaultBottombar2Binding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be named in the exception.
    int id;
    // A view whose ID matches but whose class does not fit the declared type, such as a non-Button
    // at mDirButton, fails with ClassCastException rather than the missing-view error.
    missingId: {
      id = R.id.mCheckBox;
      CheckBox mCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (mCheckBox == null) {
        break missingId;
      }

      id = R.id.mDirButton;
      Button mDirButton = ViewBindings.findChildViewById(rootView, id);
      if (mDirButton == null) {
        break missingId;
      }

      id = R.id.mPreview;
      TextView mPreview = ViewBindings.findChildViewById(rootView, id);
      if (mPreview == null) {
        break missingId;
      }

      return new PickerDefaultBottombar2Binding((RelativeLayout) rootView, mCheckBox, mDirButton,
          mPreview);
    }
    // getResourceName gives the package:type/entry form of the failed ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
