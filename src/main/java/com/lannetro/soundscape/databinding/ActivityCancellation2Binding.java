/*
 * Binds R.layout.activity_cancellation2, a LinearLayout root with an agreement CheckBox and its
 * label, two RoundLinearLayout rows and a title bar with a back button and a title, into final
 * public fields.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.widget.SemiboldTextView;
import com.lannetro.soundscape.rounds.RoundLinearLayout;

public final class ActivityCancellation2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final ImageButton ivFqbarLeftBtn;

  @NonNull
  public final RoundLinearLayout rlCancel;

  @NonNull
  public final RoundLinearLayout rlStart;

  @NonNull
  public final ConstraintLayout titleBarConcly;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final SemiboldTextView tvFqbarTitle;

  /**
   * Reached only from bind, so every argument has already been checked for null.
   */
  private ActivityCancellation2Binding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAgree,
      @NonNull ImageButton ivFqbarLeftBtn, @NonNull RoundLinearLayout rlCancel,
      @NonNull RoundLinearLayout rlStart, @NonNull ConstraintLayout titleBarConcly,
      @NonNull TextView tvAgree, @NonNull SemiboldTextView tvFqbarTitle) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.ivFqbarLeftBtn = ivFqbarLeftBtn;
    this.rlCancel = rlCancel;
    this.rlStart = rlStart;
    this.titleBarConcly = titleBarConcly;
    this.tvAgree = tvAgree;
    this.tvFqbarTitle = tvFqbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancellation2Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, which leaves the root detached and
    // without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancellation2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches. When attachToParent is true the root is added to parent
    // afterwards, before bind looks up the children.
    View root = inflater.inflate(R.layout.activity_cancellation2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancellation2Binding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run from cb_agree to tv_fqbar_title and stop at the first null. Since id is
    // assigned just before each search, it still holds that view's id after the break. For
    // example, a layout lacking only tv_agree passes five lookups, fails on the sixth and reports
    // tv_agree.
    missingId: {
      id = R.id.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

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

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_fqbar_title;
      SemiboldTextView tvFqbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFqbarTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityCancellation2Binding((LinearLayout) rootView, cbAgree, ivFqbarLeftBtn,
          rlCancel, rlStart, titleBarConcly, tvAgree, tvFqbarTitle);
    }
    // Resolves the saved id to its resource name so the NullPointerException says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
