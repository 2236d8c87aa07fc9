/*
 * Binds the other_jubao_pic_item layout, a ConstraintLayout root with five child views, to final
 * fields. inflate produces the tree, and bind finds cl_pic, img_close, img_pic, ll_add and tv_num
 * in that order, creating the binding only when every one is found. The first missing ID in that
 * order is the one named in the thrown NullPointerException.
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

public final class OtherJubaoPicItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by lookup among the root's descendants, unlike rootView, which is the root itself.
   */
  @NonNull
  public final ConstraintLayout clPic;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgPic;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final TextView tvNum;

  private OtherJubaoPicItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPic, @NonNull ImageView imgClose, @NonNull ImageView imgPic,
      @NonNull LinearLayout llAdd, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.clPic = clPic;
    this.imgClose = imgClose;
    this.imgPic = imgPic;
    this.llAdd = llAdd;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherJubaoPicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherJubaoPicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent supplies only layout params; addView follows only when
    // attachToParent is true, where a null parent would throw NullPointerException.
    View root = inflater.inflate(R.layout.other_jubao_pic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherJubaoPicItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be named in the exception.
    int id;
    // Example: a layout with cl_pic, img_close and img_pic but no ll_add stops at the fourth
    // check, so tv_num is never looked up and the message names ll_add.
    missingId: {
      id = R.id.cl_pic;
      ConstraintLayout clPic = ViewBindings.findChildViewById(rootView, id);
      if (clPic == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_pic;
      ImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // All five views were found; the root cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new OtherJubaoPicItemBinding((ConstraintLayout) rootView, clPic, imgClose, imgPic,
          llAdd, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
