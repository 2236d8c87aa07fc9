/*
 * Binds the item_young_boy_pic layout, whose root is a LinearLayout holding a RoundImageView and a
 * MediumBoldTextView. bind looks up img_pic, takes the root itself as ll, then looks up tv_pic.
 * The private rootView and the public ll end up as the same object. If either child is missing,
 * bind throws a NullPointerException with that child's resource name, and the first missing one in
 * that order is the one reported.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.utils.MediumBoldTextView;
import com.tencent.smtt.sdk.ui.dialog.widget.RoundImageView;

public final class ItemYoungBoyPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView imgPic;

  /**
   * The root LinearLayout itself, the same object that getRoot returns; it is taken by a cast, not
   * by a lookup.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final MediumBoldTextView tvPic;

  /**
   * Private, so only bind creates instances, after both child views have been found.
   */
  private ItemYoungBoyPicBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView imgPic,
      @NonNull LinearLayout ll, @NonNull MediumBoldTextView tvPic) {
    this.rootView = rootView;
    this.imgPic = imgPic;
    this.ll = ll;
    this.tvPic = tvPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYoungBoyPicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container LayoutParams and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYoungBoyPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so that bind receives the layout's own root; attaching, if asked for,
    // follows.
    View root = inflater.inflate(R.layout.item_young_boy_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYoungBoyPicBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception naming its id.
    int id;
    missingId: {
      id = R.id.img_pic;
      // The found view is cast to RoundImageView on assignment, so a view with this id of another
      // class throws ClassCastException.
      RoundImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      // This cast runs only after img_pic was found, so a missing img_pic is reported before any
      // problem with the root's type.
      LinearLayout ll = (LinearLayout) rootView;

      id = R.id.tv_pic;
      MediumBoldTextView tvPic = ViewBindings.findChildViewById(rootView, id);
      if (tvPic == null) {
        break missingId;
      }

      // The root is passed as both rootView and ll.
      return new ItemYoungBoyPicBinding((LinearLayout) rootView, imgPic, ll, tvPic);
    }
    // id names img_pic or tv_pic, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
