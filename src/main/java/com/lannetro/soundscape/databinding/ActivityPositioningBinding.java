/*
 * Binds the activity_positioning layout, a LinearLayout root holding an included title bar and a
 * RecyclerView. inflate builds the tree and passes it to bind. bind finds the title bar first and
 * wraps it in a CommonTitleBarBinding, then finds the RecyclerView. It throws naming the first id
 * that is absent.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class ActivityPositioningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBarBinding commTitleBar;

  @NonNull
  public final RecyclerView rvPositioning;

  /**
   * Private; bind is the only caller and passes references it has already checked.
   */
  private ActivityPositioningBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBarBinding commTitleBar, @NonNull RecyclerView rvPositioning) {
    this.rootView = rootView;
    this.commTitleBar = commTitleBar;
    this.rvPositioning = rvPositioning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPositioningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPositioningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches manually after inflating, so bind gets the layout root; a true attachToParent with
    // a null parent throws.
    View root = inflater.inflate(R.layout.activity_positioning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPositioningBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path names the view that was not found.
    int id;
    missingId: {
      id = R.id.comm_title_bar;
      View commTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (commTitleBar == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested binding wraps a view that was found.
      CommonTitleBarBinding binding_commTitleBar = CommonTitleBarBinding.bind(commTitleBar);

      id = R.id.rv_positioning;
      RecyclerView rvPositioning = ViewBindings.findChildViewById(rootView, id);
      if (rvPositioning == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was given a root that is not a LinearLayout.
      return new ActivityPositioningBinding((LinearLayout) rootView, binding_commTitleBar,
          rvPositioning);
    }
    // The name comes out as package:id/entry, for example
    // com.lannetro.soundscape:id/rv_positioning, and is reported in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
