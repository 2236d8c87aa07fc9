/*
 * Binds the activity_fancy_wall_explain layout, a ConstraintLayout root holding three views: the
 * app's SubsamplingScaleImageView, an ImageView and a plain View. bind looks these ids up in
 * order. It returns a holder only when all three are present, and otherwise throws with the name
 * of the first one missing.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.view.SubsamplingScaleImageView;

public final class ActivityFancyWallExplainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SubsamplingScaleImageView ivActivityContent;

  @NonNull
  public final ImageView ivGiftExplainBack;

  /**
   * Held as a bare View, so any widget type in the layout satisfies this lookup; only its absence
   * can fail.
   */
  @NonNull
  public final View vGiftExplainTop;

  private ActivityFancyWallExplainBinding(@NonNull ConstraintLayout rootView,
      @NonNull SubsamplingScaleImageView ivActivityContent, @NonNull ImageView ivGiftExplainBack,
      @NonNull View vGiftExplainTop) {
    this.rootView = rootView;
    this.ivActivityContent = ivActivityContent;
    this.ivGiftExplainBack = ivGiftExplainBack;
    this.vGiftExplainTop = vGiftExplainTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFancyWallExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFancyWallExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent is used only for layout params. A caller asking to attach must pass a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_fancy_wall_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFancyWallExplainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run iv_activity_content, then iv_gift_explain_back, then v_gift_explain_top. If the
    // last two are both missing, the error names iv_gift_explain_back.
    missingId: {
      id = R.id.iv_activity_content;
      SubsamplingScaleImageView ivActivityContent = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityContent == null) {
        break missingId;
      }

      id = R.id.iv_gift_explain_back;
      ImageView ivGiftExplainBack = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftExplainBack == null) {
        break missingId;
      }

      id = R.id.v_gift_explain_top;
      View vGiftExplainTop = ViewBindings.findChildViewById(rootView, id);
      if (vGiftExplainTop == null) {
        break missingId;
      }

      return new ActivityFancyWallExplainBinding((ConstraintLayout) rootView, ivActivityContent,
          ivGiftExplainBack, vGiftExplainTop);
    }
    // Reached only through a break. id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
