/*
 * Binds a share-card layout under a ConstraintLayout root: three ImageViews, a CircleImageView
 * from the circleimageview library, and two TextViews. inflate creates the view tree from its
 * resource, optionally attaches it to a parent, and always passes it to bind. bind resolves the
 * six children by id in declaration order and stops at the first absent one. Only a fully resolved
 * tree yields a binding instance, so every public field is non-null once construction succeeds.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutSharePicInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fz;

  @NonNull
  public final ImageView imagePicInfo;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final CircleImageView ivTopLogo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShareCode;

  private LayoutSharePicInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView fz,
      @NonNull ImageView imagePicInfo, @NonNull ImageView ivQrcode,
      @NonNull CircleImageView ivTopLogo, @NonNull TextView tvName,
      @NonNull TextView tvShareCode) {
    this.rootView = rootView;
    this.fz = fz;
    this.imagePicInfo = imagePicInfo;
    this.ivQrcode = ivQrcode;
    this.ivTopLogo = ivTopLogo;
    this.tvName = tvName;
    this.tvShareCode = tvShareCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSharePicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSharePicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true, the later addView
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_share_pic_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSharePicInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.fz;
      ImageView fz = ViewBindings.findChildViewById(rootView, id);
      if (fz == null) {
        break missingId;
      }

      id = R.id.image_pic_info;
      ImageView imagePicInfo = ViewBindings.findChildViewById(rootView, id);
      if (imagePicInfo == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      // The generic findChildViewById result is cast to the type of the variable it is assigned
      // to. A view with this id that is not a CircleImageView therefore fails with
      // ClassCastException rather than the missing-view error.
      id = R.id.iv_top_logo;
      CircleImageView ivTopLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTopLogo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_share_code;
      TextView tvShareCode = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCode == null) {
        break missingId;
      }

      return new LayoutSharePicInfoBinding((ConstraintLayout) rootView, fz, imagePicInfo, ivQrcode,
          ivTopLogo, tvName, tvShareCode);
    }
    // With six lookups, the reported id is the earliest one missing in the order fz,
    // image_pic_info, iv_qrcode, iv_top_logo, tv_name, tv_share_code. Ids after the first missing
    // one are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
