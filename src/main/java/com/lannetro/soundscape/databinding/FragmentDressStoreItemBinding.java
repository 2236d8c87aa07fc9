/*
 * Gives typed access to the fragment_dress_store_item layout: a LinearLayout root holding a
 * ConstraintLayout, an SVGAImageView, three ImageViews, two nested LinearLayouts and three
 * TextViews. bind searches the children in a fixed order and stops at the first missing one. A
 * successful call therefore returns an instance whose eleven public fields are all non-null. The
 * root also fills llBackground, so that field and getRoot return the same object.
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

import com.opensource.svgaplayer.SVGAImageView;
import com.lannetro.soundscape.R;

public final class FragmentDressStoreItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  /**
   * An SVGAImageView from the svgaplayer library, not a plain ImageView; the layout must declare
   * that class at R.id.frameImg.
   */
  @NonNull
  public final SVGAImageView frameImg;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgPic;

  /**
   * Holds the root view itself, not a looked-up child.
   */
  @NonNull
  public final LinearLayout llBackground;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final LinearLayout llYulan;

  @NonNull
  public final TextView tvHave;

  /**
   * Typed as ImageView; bind assigns the view found under R.id.tv_hd to that type, so the layout
   * must declare an ImageView or a subclass there.
   */
  @NonNull
  public final ImageView tvHd;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  /**
   * Receives the root twice, as rootView and as llBackground, both from the same cast in bind.
   */
  private FragmentDressStoreItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull SVGAImageView frameImg, @NonNull ImageView imgIcon,
      @NonNull ImageView imgPic, @NonNull LinearLayout llBackground, @NonNull LinearLayout llStatus,
      @NonNull LinearLayout llYulan, @NonNull TextView tvHave, @NonNull ImageView tvHd,
      @NonNull TextView tvName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.cl = cl;
    this.frameImg = frameImg;
    this.imgIcon = imgIcon;
    this.imgPic = imgPic;
    this.llBackground = llBackground;
    this.llStatus = llStatus;
    this.llYulan = llYulan;
    this.tvHave = tvHave;
    this.tvHd = tvHd;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDressStoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDressStoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.fragment_dress_store_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDressStoreItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.frameImg;
      SVGAImageView frameImg = ViewBindings.findChildViewById(rootView, id);
      if (frameImg == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_pic;
      ImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      // The root is used directly rather than looked up, so this step cannot fail. id keeps
      // R.id.img_pic until ll_status is assigned.
      LinearLayout llBackground = (LinearLayout) rootView;

      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.ll_yulan;
      LinearLayout llYulan = ViewBindings.findChildViewById(rootView, id);
      if (llYulan == null) {
        break missingId;
      }

      id = R.id.tv_have;
      TextView tvHave = ViewBindings.findChildViewById(rootView, id);
      if (tvHave == null) {
        break missingId;
      }

      id = R.id.tv_hd;
      // A view of another type under tv_hd throws ClassCastException at this assignment, rather
      // than reaching the missing-id message.
      ImageView tvHd = ViewBindings.findChildViewById(rootView, id);
      if (tvHd == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, the same type the llBackground cast above already
      // assumed.
      return new FragmentDressStoreItemBinding((LinearLayout) rootView, cl, frameImg, imgIcon,
          imgPic, llBackground, llStatus, llYulan, tvHave, tvHd, tvName, tvStatus);
    }
    // Example: with every view present except tv_name and tv_status, id still holds R.id.tv_name
    // here, so only tv_name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
