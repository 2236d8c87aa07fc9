/*
 * Binds the item_first_charge layout: a ConstraintLayout root plus three children under the ids
 * image_zs, tv_gold_num and tv_money. The inflate overloads create the root and pass it to bind,
 * which looks up the three children and builds the binding. The public constraintLayout field and
 * getRoot both return the same root view, not a separate child.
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

public final class ItemFirstChargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root view itself, so changes made through this field also affect what getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageZs;

  @NonNull
  public final TextView tvGoldNum;

  @NonNull
  public final TextView tvMoney;

  private ItemFirstChargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageZs,
      @NonNull TextView tvGoldNum, @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageZs = imageZs;
    this.tvGoldNum = tvGoldNum;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFirstChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFirstChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that it, not the parent, is returned; the parent only
    // supplies the LayoutParams type.
    View root = inflater.inflate(R.layout.item_first_charge, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFirstChargeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any id is checked, unlike the bindings that cast last.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // Lookups run in a fixed order, and the first one that fails ends the search; if both
      // image_zs and tv_money are absent, only image_zs is reported.
      id = R.id.image_zs;
      ImageView imageZs = ViewBindings.findChildViewById(rootView, id);
      if (imageZs == null) {
        break missingId;
      }

      id = R.id.tv_gold_num;
      TextView tvGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldNum == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as the public constraintLayout
      // field.
      return new ItemFirstChargeBinding((ConstraintLayout) rootView, constraintLayout, imageZs,
          tvGoldNum, tvMoney);
    }
    // Maps the id of the failed lookup to its resource name, so the message names the missing view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
