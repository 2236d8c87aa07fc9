/*
 * Binds the item_my_dress_list_head_new layout, whose root is a LinearLayout, to five child views
 * held in final fields. The inflate overloads build the tree and delegate to bind. bind looks up
 * cl, img_name_change_card, tv_have, tv_name_change_card and tv_num in that order, and builds the
 * object only when all five are present. Otherwise it throws, naming the first missing id.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

/**
 * A view containing a LinearLayout root and 5 named child views, with a
 * compile-time binding to every view that has an ID. Create an instance with
 * [#inflate],
 * [#inflate] (for inflating
 * from a LayoutInflater), or [#bind].
 */
public final class ItemMyDressListHeadNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView imgNameChangeCard;

  @NonNull
  public final TextView tvHave;

  @NonNull
  public final TextView tvNameChangeCard;

  @NonNull
  public final TextView tvNum;

  private ItemMyDressListHeadNewBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull ImageView imgNameChangeCard, @NonNull TextView tvHave,
      @NonNull TextView tvNameChangeCard, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.cl = cl;
    this.imgNameChangeCard = imgNameChangeCard;
    this.tvHave = tvHave;
    this.tvNameChangeCard = tvNameChangeCard;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyDressListHeadNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent container and without attaching the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyDressListHeadNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is always the layout root; if
    // attachToParent is true, the addView below attaches it and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_dress_list_head_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyDressListHeadNewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up; after a break, the failure path below reads it to report
    // which view was missing.
    int id;
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      // Each id is assigned before its lookup, so the order of these steps decides which id the
      // error names when several are absent.
      id = R.id.img_name_change_card;
      ImageView imgNameChangeCard = ViewBindings.findChildViewById(rootView, id);
      if (imgNameChangeCard == null) {
        break missingId;
      }

      id = R.id.tv_have;
      TextView tvHave = ViewBindings.findChildViewById(rootView, id);
      if (tvHave == null) {
        break missingId;
      }

      id = R.id.tv_name_change_card;
      TextView tvNameChangeCard = ViewBindings.findChildViewById(rootView, id);
      if (tvNameChangeCard == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with a different root type would throw
      // ClassCastException.
      return new ItemMyDressListHeadNewBinding((LinearLayout) rootView, cl, imgNameChangeCard,
          tvHave, tvNameChangeCard, tvNum);
    }
    // Converts the failing id to its resource name for the message of the NullPointerException
    // thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
