/*
 * Binds the item_reward layout: a ConstraintLayout root containing an inner ConstraintLayout, an
 * ImageView and two TextViews. The inflate overloads create the tree and call bind. bind resolves
 * cc_reward, iv_reward, tv_name and tv_validity in that order and builds the binding from them;
 * its fields do not change afterwards. Any absent id causes a NullPointerException with its
 * resource name, so the layout must keep every one of these ids.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

/**
 * A view containing a ConstraintLayout root and 4 named child views, with a
 * compile-time binding to every view that has an ID. Create an instance with
 * [#inflate],
 * [#inflate] (for inflating
 * from a LayoutInflater), or [#bind].
 */
public final class ItemRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Inner container found by the cc_reward id; the outer ConstraintLayout is available only
   * through getRoot.
   */
  @NonNull
  public final ConstraintLayout ccReward;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvValidity;

  /**
   * Only bind calls this, with four views that were all found.
   */
  private ItemRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ccReward, @NonNull ImageView ivReward, @NonNull TextView tvName,
      @NonNull TextView tvValidity) {
    this.rootView = rootView;
    this.ccReward = ccReward;
    this.ivReward = ivReward;
    this.tvName = tvName;
    this.tvValidity = tvValidity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; addView attaches the root when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the failure path can report it after a break.
    int id;
    missingId: {
      id = R.id.cc_reward;
      ConstraintLayout ccReward = ViewBindings.findChildViewById(rootView, id);
      if (ccReward == null) {
        break missingId;
      }

      id = R.id.iv_reward;
      ImageView ivReward = ViewBindings.findChildViewById(rootView, id);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_validity;
      TextView tvValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvValidity == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemRewardBinding((ConstraintLayout) rootView, ccReward, ivReward, tvName,
          tvValidity);
    }
    // Converts the missing id to its resource name, giving a message that names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
