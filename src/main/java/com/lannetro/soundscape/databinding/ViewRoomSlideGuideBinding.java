/*
 * Gives typed access to a LinearLayout-rooted layout with one nested LinearLayout looked up by ID.
 * Both inflate overloads delegate to bind, which builds the binding only if that child exists and
 * otherwise throws a NullPointerException carrying the ID's resource name.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class ViewRoomSlideGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout switchGuide;

  private ViewRoomSlideGuideBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout switchGuide) {
    this.rootView = rootView;
    this.switchGuide = switchGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomSlideGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomSlideGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it shape the layout params; a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_room_slide_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomSlideGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // switchGuide is searched among the root's children, so it is a separate view from rootView
      // even though both are LinearLayouts.
      id = R.id.switchGuide;
      LinearLayout switchGuide = ViewBindings.findChildViewById(rootView, id);
      if (switchGuide == null) {
        break missingId;
      }

      return new ViewRoomSlideGuideBinding((LinearLayout) rootView, switchGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
