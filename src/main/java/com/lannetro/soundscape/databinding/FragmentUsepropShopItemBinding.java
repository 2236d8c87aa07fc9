/*
 * Holds typed references to the views of one shop item layout whose root is a LinearLayout. Either
 * inflate overload inflates the layout and passes the root to bind, which looks up each child by
 * id and builds the holder only when every lookup succeeds. A missing child ends bind with an
 * exception naming the first absent id, and the root itself doubles as the llBackground field.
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

public final class FragmentUsepropShopItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgNameChangeCard;

  /**
   * Points at the same object as rootView; bind assigns it by casting the root rather than by an
   * id lookup.
   */
  @NonNull
  public final LinearLayout llBackground;

  @NonNull
  public final TextView tvHave;

  @NonNull
  public final ImageView tvHd;

  @NonNull
  public final TextView tvNameChangeCard;

  /**
   * Only bind calls this, and only with values already checked for null.
   */
  private FragmentUsepropShopItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull ImageView imgIcon,
      @NonNull ImageView imgNameChangeCard, @NonNull LinearLayout llBackground,
      @NonNull TextView tvHave, @NonNull ImageView tvHd, @NonNull TextView tvNameChangeCard) {
    this.rootView = rootView;
    this.cl = cl;
    this.imgIcon = imgIcon;
    this.imgNameChangeCard = imgNameChangeCard;
    this.llBackground = llBackground;
    this.tvHave = tvHave;
    this.tvHd = tvHd;
    this.tvNameChangeCard = tvNameChangeCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsepropShopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since addView is called on parent
   * directly when attaching.
   */
  @NonNull
  public static FragmentUsepropShopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_useprop_shop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout, because it is cast to that type both for llBackground
   * and for the constructor. The label and the shared id variable let any failed lookup jump to
   * the single throw at the end with the failing id still in hand.
   */
  @NonNull
  public static FragmentUsepropShopItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_name_change_card;
      ImageView imgNameChangeCard = ViewBindings.findChildViewById(rootView, id);
      if (imgNameChangeCard == null) {
        break missingId;
      }

      // Placed between lookups, this step performs no null check; a root of the wrong type fails
      // here with a ClassCastException instead of the missing-view exception.
      LinearLayout llBackground = (LinearLayout) rootView;

      id = R.id.tv_have;
      TextView tvHave = ViewBindings.findChildViewById(rootView, id);
      if (tvHave == null) {
        break missingId;
      }

      id = R.id.tv_hd;
      ImageView tvHd = ViewBindings.findChildViewById(rootView, id);
      if (tvHd == null) {
        break missingId;
      }

      id = R.id.tv_name_change_card;
      TextView tvNameChangeCard = ViewBindings.findChildViewById(rootView, id);
      if (tvNameChangeCard == null) {
        break missingId;
      }

      return new FragmentUsepropShopItemBinding((LinearLayout) rootView, cl, imgIcon,
          imgNameChangeCard, llBackground, tvHave, tvHd, tvNameChangeCard);
    }
    // Only reached by a break, so id names the first lookup in order that returned null, for
    // example com.lannetro.soundscape:id/tv_have when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
