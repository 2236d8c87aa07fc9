/*
 * Binds R.layout.activity_cancellation1, a LinearLayout root with two RoundLinearLayout rows and a
 * title bar holding a back button and a title, into final public fields.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.widget.SemiboldTextView;
import com.lannetro.soundscape.rounds.RoundLinearLayout;

public final class ActivityCancellation1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ivFqbarLeftBtn;

  @NonNull
  public final RoundLinearLayout rlCancel;

  @NonNull
  public final RoundLinearLayout rlStart;

  @NonNull
  public final ConstraintLayout titleBarConcly;

  @NonNull
  public final SemiboldTextView tvFqbarTitle;

  /**
   * Only bind calls this, after every view has been found, so no field is ever null.
   */
  private ActivityCancellation1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ivFqbarLeftBtn, @NonNull RoundLinearLayout rlCancel,
      @NonNull RoundLinearLayout rlStart, @NonNull ConstraintLayout titleBarConcly,
      @NonNull SemiboldTextView tvFqbarTitle) {
    this.rootView = rootView;
    this.ivFqbarLeftBtn = ivFqbarLeftBtn;
    this.rlCancel = rlCancel;
    this.rlStart = rlStart;
    this.titleBarConcly = titleBarConcly;
    this.tvFqbarTitle = tvFqbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancellation1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancellation1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout parameters here. Adding the root to parent
    // happens on the next lines and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cancellation1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancellation1Binding bind(@NonNull View rootView) {
    int id;
    // The five lookups stop at the first null. Because id is assigned before each search, the
    // value left after the break is that view's id. For example, it is R.id.rl_start when the back
    // button and rl_cancel exist but rl_start does not.
    missingId: {
      id = R.id.iv_fqbar_left_btn;
      ImageButton ivFqbarLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivFqbarLeftBtn == null) {
        break missingId;
      }

      id = R.id.rl_cancel;
      RoundLinearLayout rlCancel = ViewBindings.findChildViewById(rootView, id);
      if (rlCancel == null) {
        break missingId;
      }

      id = R.id.rl_start;
      RoundLinearLayout rlStart = ViewBindings.findChildViewById(rootView, id);
      if (rlStart == null) {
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

      // The cast assumes the layout's root element is a LinearLayout.
      return new ActivityCancellation1Binding((LinearLayout) rootView, ivFqbarLeftBtn, rlCancel,
          rlStart, titleBarConcly, tvFqbarTitle);
    }
    // Runs only after a break and reports the missing view by resource name in a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
