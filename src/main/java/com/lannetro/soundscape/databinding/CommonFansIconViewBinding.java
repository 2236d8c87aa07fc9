/*
 * Binds the fan-icon layout, whose LinearLayout root carries a level label and a name label. Both
 * inflate overloads inflate the layout unattached and pass the root to bind. bind resolves the two
 * TextViews and returns a binding holding final references to them.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class CommonFansIconViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final LinearLayout llFansIcon;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  private CommonFansIconViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFansIcon, @NonNull TextView tvLevel, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.llFansIcon = llFansIcon;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonFansIconViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonFansIconViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent's layout params while returning the inflated root itself. The
    // optional addView then attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.common_fans_icon_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonFansIconViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // The root view is used as llFansIcon directly, with no lookup. This step cannot fail on a
      // missing ID, only on a root that is not a LinearLayout.
      LinearLayout llFansIcon = (LinearLayout) rootView;

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new CommonFansIconViewBinding((LinearLayout) rootView, llFansIcon, tvLevel, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
