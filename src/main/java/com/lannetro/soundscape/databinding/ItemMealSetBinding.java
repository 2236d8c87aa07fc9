/*
 * Binds the item_meal_set layout: a ConstraintLayout root plus six required child views. Among
 * them are three text views and a closable tag made of a RelativeLayout, its text and an
 * ImageView. bind looks up the children in a fixed order and also exposes the root under the field
 * mealSetRoot. Any missing child aborts binding with a NullPointerException naming its id.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class ItemMealSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemMealText1;

  @NonNull
  public final TextView itemMealText2;

  @NonNull
  public final TextView itemMealText3;

  /**
   * This is the same object as rootView, not a separate child, so it and getRoot always refer to
   * one view.
   */
  @NonNull
  public final ConstraintLayout mealSetRoot;

  @NonNull
  public final ImageView newUserClose;

  @NonNull
  public final RelativeLayout newUserTag;

  @NonNull
  public final TextView newUserTagText;

  private ItemMealSetBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemMealText1,
      @NonNull TextView itemMealText2, @NonNull TextView itemMealText3,
      @NonNull ConstraintLayout mealSetRoot, @NonNull ImageView newUserClose,
      @NonNull RelativeLayout newUserTag, @NonNull TextView newUserTagText) {
    this.rootView = rootView;
    this.itemMealText1 = itemMealText1;
    this.itemMealText2 = itemMealText2;
    this.itemMealText3 = itemMealText3;
    this.mealSetRoot = mealSetRoot;
    this.newUserClose = newUserClose;
    this.newUserTag = newUserTag;
    this.newUserTagText = newUserTagText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMealSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMealSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and attached by hand, so the returned binding wraps
    // the item root whether or not it was added to parent.
    View root = inflater.inflate(R.layout.item_meal_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMealSetBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, reporting the last looked-up id.
    int id;
    missingId: {
      id = R.id.item_meal_text1;
      TextView itemMealText1 = ViewBindings.findChildViewById(rootView, id);
      if (itemMealText1 == null) {
        break missingId;
      }

      id = R.id.item_meal_text2;
      TextView itemMealText2 = ViewBindings.findChildViewById(rootView, id);
      if (itemMealText2 == null) {
        break missingId;
      }

      id = R.id.item_meal_text3;
      TextView itemMealText3 = ViewBindings.findChildViewById(rootView, id);
      if (itemMealText3 == null) {
        break missingId;
      }

      // This step does no lookup. A root that is not a ConstraintLayout throws ClassCastException
      // here, after the three text views have already been found.
      ConstraintLayout mealSetRoot = (ConstraintLayout) rootView;

      id = R.id.new_user_close;
      ImageView newUserClose = ViewBindings.findChildViewById(rootView, id);
      if (newUserClose == null) {
        break missingId;
      }

      id = R.id.new_user_tag;
      // The tag container and the text inside it are looked up separately from the root, not from
      // each other, so each one needs only its id to exist somewhere below the root.
      RelativeLayout newUserTag = ViewBindings.findChildViewById(rootView, id);
      if (newUserTag == null) {
        break missingId;
      }

      id = R.id.new_user_tag_text;
      TextView newUserTagText = ViewBindings.findChildViewById(rootView, id);
      if (newUserTagText == null) {
        break missingId;
      }

      return new ItemMealSetBinding((ConstraintLayout) rootView, itemMealText1, itemMealText2,
          itemMealText3, mealSetRoot, newUserClose, newUserTag, newUserTagText);
    }
    // If item_meal_text1 and item_meal_text2 are found but item_meal_text3 is not, id still holds
    // item_meal_text3, and that name is reported. The later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
