/*
 * Binds the three required views of the activity_gift_wall_explain layout to typed fields under a
 * ConstraintLayout root. Both inflate methods end in bind, which looks the views up in order. It
 * builds the binding only when all three exist; otherwise it throws with the first absent ID.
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

public final class ActivityGiftWallExplainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the project's SubsamplingScaleImageView, so the view with this ID must be that class
   * or a subclass, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final SubsamplingScaleImageView ivActivityContent;

  @NonNull
  public final ImageView ivGiftExplainBack;

  @NonNull
  public final View vGiftExplainTop;

  /**
   * Called only from bind, after every view has been found non-null.
   */
  private ActivityGiftWallExplainBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityGiftWallExplainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftWallExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; attaching happens separately below, so root
    // stays the inflated layout passed to bind.
    View root = inflater.inflate(R.layout.activity_gift_wall_explain, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftWallExplainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // After a break, id still names the failed lookup. For example, it is R.id.v_gift_explain_top
    // when the first two views are found and the third returns null.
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

      // The cast requires the layout's top-level view to be a ConstraintLayout.
      return new ActivityGiftWallExplainBinding((ConstraintLayout) rootView, ivActivityContent,
          ivGiftExplainBack, vGiftExplainTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
