/*
 * Binds the activity_pic_preview layout, exposing the same nine typed views under the same ids as
 * ActivityPicBannerBinding. inflate creates the tree and passes its root to bind. bind resolves
 * each id in a fixed order and either returns a complete binding or throws, naming the first id it
 * could not find. Apart from the views it holds, an instance keeps no state.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.wanglu.photoviewerlibrary.ViewPagerFixed;

public final class ActivityPicPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPagerFixed banner;

  @NonNull
  public final FrameLayout fram;

  @NonNull
  public final ImageView imgZan;

  @NonNull
  public final LinearLayout llHeart;

  @NonNull
  public final LinearLayout llZan;

  @NonNull
  public final TextView tvHeart;

  @NonNull
  public final TextView tvPic;

  @NonNull
  public final TextView tvPicNum;

  @NonNull
  public final TextView tvZan;

  /**
   * Private, so every instance comes from bind with all ten references checked as non-null.
   */
  private ActivityPicPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPagerFixed banner, @NonNull FrameLayout fram, @NonNull ImageView imgZan,
      @NonNull LinearLayout llHeart, @NonNull LinearLayout llZan, @NonNull TextView tvHeart,
      @NonNull TextView tvPic, @NonNull TextView tvPicNum, @NonNull TextView tvZan) {
    this.rootView = rootView;
    this.banner = banner;
    this.fram = fram;
    this.imgZan = imgZan;
    this.llHeart = llHeart;
    this.llZan = llZan;
    this.tvHeart = tvHeart;
    this.tvPic = tvPic;
    this.tvPicNum = tvPicNum;
    this.tvZan = tvZan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching, so XML layout
    // params on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches manually. This keeps root pointing at the layout's
    // own root rather than at the parent, which inflate would return if asked to attach. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_pic_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicPreviewBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. Because it is set before each lookup, the error path below
    // reports exactly the first view that failed.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor and falling through to
    // the error path. The views are checked in field order, so a later missing view is reported
    // only if all earlier ones exist.
    missingId: {
      id = R.id.banner;
      // The result type is inferred from the variable. A view with this id of a different class
      // raises ClassCastException rather than a missing-view error.
      ViewPagerFixed banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.fram;
      FrameLayout fram = ViewBindings.findChildViewById(rootView, id);
      if (fram == null) {
        break missingId;
      }

      id = R.id.img_zan;
      ImageView imgZan = ViewBindings.findChildViewById(rootView, id);
      if (imgZan == null) {
        break missingId;
      }

      id = R.id.ll_heart;
      LinearLayout llHeart = ViewBindings.findChildViewById(rootView, id);
      if (llHeart == null) {
        break missingId;
      }

      id = R.id.ll_zan;
      LinearLayout llZan = ViewBindings.findChildViewById(rootView, id);
      if (llZan == null) {
        break missingId;
      }

      id = R.id.tv_heart;
      TextView tvHeart = ViewBindings.findChildViewById(rootView, id);
      if (tvHeart == null) {
        break missingId;
      }

      id = R.id.tv_pic;
      TextView tvPic = ViewBindings.findChildViewById(rootView, id);
      if (tvPic == null) {
        break missingId;
      }

      id = R.id.tv_pic_num;
      TextView tvPicNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPicNum == null) {
        break missingId;
      }

      id = R.id.tv_zan;
      TextView tvZan = ViewBindings.findChildViewById(rootView, id);
      if (tvZan == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException when bind gets a view that is not a
      // ConstraintLayout.
      return new ActivityPicPreviewBinding((ConstraintLayout) rootView, banner, fram, imgZan,
          llHeart, llZan, tvHeart, tvPic, tvPicNum, tvZan);
    }
    // getResourceName gives the qualified name, for example com.lannetro.soundscape:id/tv_zan when
    // only the last lookup fails. That name is wrapped in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
