/*
 * Binds the pic_list_recycle_item layout, a RelativeLayout root with an ImageView and two
 * LinearLayouts, to final fields. inflate creates the tree, and bind looks up img_pic, ll_add and
 * ll_pic in that order. It builds the binding only when all three exist and throws with the first
 * missing ID otherwise.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

public final class PicListRecycleItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgPic;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llPic;

  private PicListRecycleItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgPic,
      @NonNull LinearLayout llAdd, @NonNull LinearLayout llPic) {
    this.rootView = rootView;
    this.imgPic = imgPic;
    this.llAdd = llAdd;
    this.llPic = llPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicListRecycleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicListRecycleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only shapes the layout params; addView runs only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.pic_list_recycle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicListRecycleItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be named in the exception.
    int id;
    // With img_pic and ll_add present but ll_pic absent, the third check breaks out and the
    // exception names ll_pic.
    missingId: {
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

      id = R.id.ll_pic;
      LinearLayout llPic = ViewBindings.findChildViewById(rootView, id);
      if (llPic == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of another type throws ClassCastException
      // instead of producing a binding.
      return new PicListRecycleItemBinding((RelativeLayout) rootView, imgPic, llAdd, llPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
