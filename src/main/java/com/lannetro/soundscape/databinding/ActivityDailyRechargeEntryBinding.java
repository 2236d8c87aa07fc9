/*
 * Wraps the activity_daily_recharge_entry layout, whose root is a LinearLayout, and exposes its
 * one ImageView as a final field. Both inflate overloads lead to bind. bind looks the image view
 * up under the root and either builds the holder or throws with the id it could not find.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class ActivityDailyRechargeEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDailyRecharge;

  private ActivityDailyRechargeEntryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDailyRecharge) {
    this.rootView = rootView;
    this.ivDailyRecharge = ivDailyRecharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailyRechargeEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyRechargeEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params without attaching
    // the view. Attaching happens by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_daily_recharge_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailyRechargeEntryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_daily_recharge;
      ImageView ivDailyRecharge = ViewBindings.findChildViewById(rootView, id);
      if (ivDailyRecharge == null) {
        break missingId;
      }

      return new ActivityDailyRechargeEntryBinding((LinearLayout) rootView, ivDailyRecharge);
    }
    // Reached only through the break, with id still holding the lookup that failed. The message
    // carries that id's full resource name, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
