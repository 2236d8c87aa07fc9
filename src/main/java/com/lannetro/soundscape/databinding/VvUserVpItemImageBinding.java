/*
 * Binds the vv_user_vp_item_image layout, a LinearLayout root holding one PhotoView. inflate
 * builds the tree, attaches it only when asked, and passes it to bind, which returns an instance
 * only if the imagew child exists; otherwise it throws naming that ID.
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
import com.lannetro.soundscape.photoviewerlibrary.photoview.PhotoView;

/**
 * An instance holds the root and the single PhotoView, both set once and never null.
 */
public final class VvUserVpItemImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhotoView imagew;

  private VvUserVpItemImageBinding(@NonNull LinearLayout rootView, @NonNull PhotoView imagew) {
    this.rootView = rootView;
    this.imagew = imagew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VvUserVpItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VvUserVpItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is this layout's LinearLayout; a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.vv_user_vp_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VvUserVpItemImageBinding bind(@NonNull View rootView) {
    // The required child is looked up; if it is missing, its ID is reported below.
    int id;
    missingId: {
      id = R.id.imagew;
      // The assignment casts to the app's PhotoView, so a plain ImageView with this ID throws
      // ClassCastException.
      PhotoView imagew = ViewBindings.findChildViewById(rootView, id);
      if (imagew == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new VvUserVpItemImageBinding((LinearLayout) rootView, imagew);
    }
    // Only one lookup exists, so a failure here always names imagew.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
