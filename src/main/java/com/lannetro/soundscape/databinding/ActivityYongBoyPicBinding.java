/*
 * Binds layout activity_yong_boy_pic: a LinearLayout root holding a RecyclerView recy, a title bar
 * ConstraintLayout, and two text views of app-specific classes, tvBack and tvFqbarTitle. Both
 * inflate overloads end in bind, which finds each view by id in alphabetical order of id name. It
 * returns a binding only when all four are present, and otherwise throws a NullPointerException
 * naming the first one missing.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.widget.SemiboldTextView;
import com.lannetro.soundscape.utils.MediumBoldTextView;

public final class ActivityYongBoyPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recy;

  @NonNull
  public final ConstraintLayout titleBarConcly;

  /**
   * MediumBoldTextView is imported from the utils package, while SemiboldTextView comes from the
   * widget package. Each lookup result must match its declared class, or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final MediumBoldTextView tvBack;

  @NonNull
  public final SemiboldTextView tvFqbarTitle;

  private ActivityYongBoyPicBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recy,
      @NonNull ConstraintLayout titleBarConcly, @NonNull MediumBoldTextView tvBack,
      @NonNull SemiboldTextView tvFqbarTitle) {
    this.rootView = rootView;
    this.recy = recy;
    this.titleBarConcly = titleBarConcly;
    this.tvBack = tvBack;
    this.tvFqbarTitle = tvFqbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYongBoyPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYongBoyPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the addView below is the only attachment; a true attachToParent with a
    // null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_yong_boy_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYongBoyPicBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A miss exits with id set to the failing view; e.g. if recy is missing, title_bar_concly and
    // the rest are never searched and recy is reported.
    missingId: {
      id = R.id.recy;
      RecyclerView recy = ViewBindings.findChildViewById(rootView, id);
      if (recy == null) {
        break missingId;
      }

      id = R.id.title_bar_concly;
      ConstraintLayout titleBarConcly = ViewBindings.findChildViewById(rootView, id);
      if (titleBarConcly == null) {
        break missingId;
      }

      id = R.id.tv_back;
      MediumBoldTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_fqbar_title;
      SemiboldTextView tvFqbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFqbarTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; the four children are passed in
      // field order.
      return new ActivityYongBoyPicBinding((LinearLayout) rootView, recy, titleBarConcly, tvBack,
          tvFqbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
