/*
 * Wraps the activity_pic_banner layout so callers reach its views through typed final fields
 * instead of repeated id lookups. Both inflate methods build the view tree and pass its root to
 * bind. bind looks up nine descendants by id, stops at the first one missing, and only builds an
 * instance when all nine are found. bind can also be called directly on a root that is already
 * inflated.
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

public final class ActivityPicBannerBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout. Callers reach it only through getRoot, which returns
   * the same view that bind received.
   */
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
   * Only bind calls this, and only after every lookup succeeded, so each public field is non-null
   * once an instance exists.
   */
  private ActivityPicBannerBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityPicBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not apply the root's layout params from the XML, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; attaching is done by hand
    // below, so bind always runs on the inflated root itself. If attachToParent is true, the
    // parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_pic_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicBannerBinding bind(@NonNull View rootView) {
    // Set again before each lookup so that, after a break, it still holds the id of the first view
    // that was not found.
    int id;
    missingId: {
      id = R.id.banner;
      // findChildViewById searches only the root's descendants and infers the field type. A view
      // with this id but of another class fails here with ClassCastException instead of giving
      // null.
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

      // The cast throws ClassCastException if the passed root is not a ConstraintLayout.
      return new ActivityPicBannerBinding((ConstraintLayout) rootView, banner, fram, imgZan,
          llHeart, llZan, tvHeart, tvPic, tvPicNum, tvZan);
    }
    // Turns the failing id into its full resource name, such as com.lannetro.soundscape:id/fram
    // when the second lookup fails, and throws instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
