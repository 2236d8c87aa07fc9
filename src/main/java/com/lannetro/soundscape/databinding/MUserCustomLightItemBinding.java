/*
 * Binds the m_user_custom_light_item layout, whose root is a LinearLayout, and exposes that root
 * plus one required TextView. inflate builds the tree and hands it to bind, which looks up the
 * child and throws with the resource name if it is absent.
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

public final class MUserCustomLightItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lineLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * lineLayout and rootView always refer to the same object, because bind passes the root cast
   * twice.
   */
  private MUserCustomLightItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lineLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lineLayout = lineLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MUserCustomLightItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MUserCustomLightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment happens below, and only when
    // requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.m_user_custom_light_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MUserCustomLightItemBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a LinearLayout throws a
    // ClassCastException before the tv_title check runs.
    LinearLayout lineLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      // The ID is stored first so the error path below can name it if the lookup returns null.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MUserCustomLightItemBinding((LinearLayout) rootView, lineLayout, tvTitle);
    }
    // Reached only through the break, and builds the message from the resource name of the missing
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
