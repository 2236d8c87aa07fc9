/*
 * Binds layout activity_yong_boy_pic_big: a LinearLayout root with a title bar ConstraintLayout, a
 * SemiboldTextView title, a LinearLayout btnBack and an ImageView img. inflate delegates to bind,
 * which looks the four views up in alphabetical order of id name. It either builds the binding or
 * throws a NullPointerException naming the first missing id.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.widget.SemiboldTextView;

public final class ActivityYongBoyPicBigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ConstraintLayout titleBarConcly;

  /**
   * SemiboldTextView comes from the app's widget package; the view with id tv_fqbar_title must be
   * of that type, or the assignment from findChildViewById throws ClassCastException.
   */
  @NonNull
  public final SemiboldTextView tvFqbarTitle;

  private ActivityYongBoyPicBigBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnBack, @NonNull ImageView img,
      @NonNull ConstraintLayout titleBarConcly, @NonNull SemiboldTextView tvFqbarTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.img = img;
    this.titleBarConcly = titleBarConcly;
    this.tvFqbarTitle = tvFqbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYongBoyPicBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYongBoyPicBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment happens through addView below, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_yong_boy_pic_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYongBoyPicBigBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each null result breaks out with id naming that view; e.g. with btn_back present and img
    // missing, the exception names img and the title views are never searched.
    missingId: {
      id = R.id.btn_back;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.title_bar_concly;
      ConstraintLayout titleBarConcly = ViewBindings.findChildViewById(rootView, id);
      if (titleBarConcly == null) {
        break missingId;
      }

      id = R.id.tv_fqbar_title;
      SemiboldTextView tvFqbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFqbarTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityYongBoyPicBigBinding((LinearLayout) rootView, btnBack, img, titleBarConcly,
          tvFqbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
