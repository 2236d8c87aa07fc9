/*
 * Binds activity_job_select to five typed fields. inflate loads the layout and hands the root to
 * bind, which finds each view by id in order and builds the binding with the root cast to
 * ConstraintLayout. A missing id ends the lookups and throws with its resource name, so a caller
 * gets either every view or an exception.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.rounds.RoundLinearLayout;

public final class ActivityJobSelectBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the inflated root to it. getRoot returns this
   * view for the caller to attach.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RoundLinearLayout rlSut;

  @NonNull
  public final RecyclerView rvJobLeft;

  @NonNull
  public final RecyclerView rvJobRight;

  @NonNull
  public final TextView tvJonSelectTitle;

  private ActivityJobSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layout, @NonNull RoundLinearLayout rlSut,
      @NonNull RecyclerView rvJobLeft, @NonNull RecyclerView rvJobRight,
      @NonNull TextView tvJonSelectTitle) {
    this.rootView = rootView;
    this.layout = layout;
    this.rlSut = rlSut;
    this.rvJobLeft = rvJobLeft;
    this.rvJobRight = rvJobRight;
    this.tvJonSelectTitle = tvJonSelectTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the layout params here. The root is attached by the addView
    // below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_job_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id naming the view just tried. The return inside is reached
    // only after all five lookups succeed.
    missingId: {
      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.rl_sut;
      RoundLinearLayout rlSut = ViewBindings.findChildViewById(rootView, id);
      if (rlSut == null) {
        break missingId;
      }

      id = R.id.rv_job_left;
      RecyclerView rvJobLeft = ViewBindings.findChildViewById(rootView, id);
      if (rvJobLeft == null) {
        break missingId;
      }

      id = R.id.rv_job_right;
      RecyclerView rvJobRight = ViewBindings.findChildViewById(rootView, id);
      if (rvJobRight == null) {
        break missingId;
      }

      id = R.id.tv_jon_select_title;
      TextView tvJonSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJonSelectTitle == null) {
        break missingId;
      }

      return new ActivityJobSelectBinding((ConstraintLayout) rootView, layout, rlSut, rvJobLeft,
          rvJobRight, tvJonSelectTitle);
    }
    // Example: if rv_job_left is absent, layout and rl_sut are found, id is left at
    // R.id.rv_job_left, and the message ends in id/rv_job_left. rv_job_right and
    // tv_jon_select_title are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
