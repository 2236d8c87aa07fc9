/*
 * Holds the views of the item_job_left layout: a LinearLayout root with a text view, an image and
 * a job-type text view. The root is exposed twice, through getRoot and through the public rootView
 * field, because bind passes the same cast view to both constructor slots. inflate builds the
 * layout, optionally attaches it, then calls bind.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class ItemJobLeftBinding implements ViewBinding {
  /**
   * This field backs getRoot; the trailing underscore keeps it apart from the public rootView
   * field, which holds the same view.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView icIcon;

  @NonNull
  public final ImageView imgIcon;

  /**
   * This is not a child lookup: bind sets it to the root view itself.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvJobType;

  private ItemJobLeftBinding(@NonNull LinearLayout rootView_, @NonNull TextView icIcon,
      @NonNull ImageView imgIcon, @NonNull LinearLayout rootView, @NonNull TextView tvJobType) {
    this.rootView_ = rootView_;
    this.icIcon = icIcon;
    this.imgIcon = imgIcon;
    this.rootView = rootView;
    this.tvJobType = tvJobType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemJobLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_job_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobLeftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ic_icon;
      TextView icIcon = ViewBindings.findChildViewById(rootView, id);
      if (icIcon == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // This cast of the root fills the public rootView field. Like the cast in the return, it
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tv_job_type;
      TextView tvJobType = ViewBindings.findChildViewById(rootView, id);
      if (tvJobType == null) {
        break missingId;
      }

      // The names cross over here: the cast root becomes rootView_ and the local rootView_ becomes
      // the public rootView, but both are the same object.
      return new ItemJobLeftBinding((LinearLayout) rootView, icIcon, imgIcon, rootView_,
          tvJobType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
