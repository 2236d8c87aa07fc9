/*
 * Wraps a LinearLayout-rooted layout holding a TextView and a SeekBar, so callers get typed
 * references instead of repeated lookups. Both inflate overloads funnel into bind, which resolves
 * the two children by ID, progress first and then the seekbar, and fails fast if either is absent.
 * The fields are final, so a binding always refers to the view tree it was built from.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class ViewIndicatorSeekbarNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView isbProgress;

  @NonNull
  public final SeekBar isbSeekbar;

  private ViewIndicatorSeekbarNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView isbProgress, @NonNull SeekBar isbSeekbar) {
    this.rootView = rootView;
    this.isbProgress = isbProgress;
    this.isbSeekbar = isbSeekbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIndicatorSeekbarNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIndicatorSeekbarNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply the root's layout params,
    // while attaching stays under the flag below.
    View root = inflater.inflate(R.layout.view_indicator_seekbar_new, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIndicatorSeekbarNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.isb_progress;
      TextView isbProgress = ViewBindings.findChildViewById(rootView, id);
      if (isbProgress == null) {
        break missingId;
      }

      id = R.id.isb_seekbar;
      SeekBar isbSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (isbSeekbar == null) {
        break missingId;
      }

      // The root is cast without a prior check, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ViewIndicatorSeekbarNewBinding((LinearLayout) rootView, isbProgress, isbSeekbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
