/*
 * Binds a list layout with a LinearLayout root holding a RecyclerView, a Switch and a TextView.
 * Callers inflate through either overload or pass an existing view to bind. bind resolves the
 * three children, and the binding keeps them for direct access with no behaviour of its own.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class CommonRecyclerListNoTitlebarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  /**
   * This is android.widget.Switch. bind's lookup must find that class, or the implicit cast fails.
   */
  @NonNull
  public final Switch swCommonSet;

  @NonNull
  public final TextView tvHostSetting;

  private CommonRecyclerListNoTitlebarBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvList, @NonNull Switch swCommonSet, @NonNull TextView tvHostSetting) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.swCommonSet = swCommonSet;
    this.tvHostSetting = tvHostSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonRecyclerListNoTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach false, the root is created without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonRecyclerListNoTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation so the method can return the layout root for
    // bind. Inflating with true would hand back the parent instead.
    View root = inflater.inflate(R.layout.common_recycler_list_no_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonRecyclerListNoTitlebarBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // The RecyclerView is checked first, so its absence is reported even if the switch and text
      // view are also gone.
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.sw_common_set;
      Switch swCommonSet = ViewBindings.findChildViewById(rootView, id);
      if (swCommonSet == null) {
        break missingId;
      }

      id = R.id.tv_host_setting;
      TextView tvHostSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvHostSetting == null) {
        break missingId;
      }

      return new CommonRecyclerListNoTitlebarBinding((LinearLayout) rootView, rvList, swCommonSet,
          tvHostSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
