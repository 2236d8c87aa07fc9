/*
 * Holds the views of the item_inner_image_layout layout: a LinearLayout root with two images, a
 * nested ConstraintLayout and a text view. inflate creates the layout and passes it to bind. bind
 * finds the four children in declaration order and throws for the first one missing, so a returned
 * binding always holds non-null views.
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

public final class ItemInnerImageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final ImageView imgTip;

  /**
   * This view is found under the root by id, so it is a different view from the one getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout lineLayout;

  @NonNull
  public final TextView tvCont;

  private ItemInnerImageLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgGift,
      @NonNull ImageView imgTip, @NonNull ConstraintLayout lineLayout, @NonNull TextView tvCont) {
    this.rootView = rootView;
    this.imgGift = imgGift;
    this.imgTip = imgTip;
    this.lineLayout = lineLayout;
    this.tvCont = tvCont;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInnerImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInnerImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below, not by the inflater, so a null parent is
    // allowed only when the flag is false.
    View root = inflater.inflate(R.layout.item_inner_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInnerImageLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is reassigned before each search, a break leaves it holding the view that was not
    // found. For example, if img_gift is found but img_tip is absent, id equals R.id.img_tip and
    // the message names img_tip.
    missingId: {
      id = R.id.img_gift;
      ImageView imgGift = ViewBindings.findChildViewById(rootView, id);
      if (imgGift == null) {
        break missingId;
      }

      id = R.id.img_tip;
      ImageView imgTip = ViewBindings.findChildViewById(rootView, id);
      if (imgTip == null) {
        break missingId;
      }

      id = R.id.line_layout;
      ConstraintLayout lineLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineLayout == null) {
        break missingId;
      }

      id = R.id.tv_cont;
      TextView tvCont = ViewBindings.findChildViewById(rootView, id);
      if (tvCont == null) {
        break missingId;
      }

      return new ItemInnerImageLayoutBinding((LinearLayout) rootView, imgGift, imgTip, lineLayout,
          tvCont);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
