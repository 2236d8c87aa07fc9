/*
 * Binds a layout consisting only of an SVGAImageView, which serves as both the root and the svgaIv
 * field. bind needs no child lookups, so it only checks for null and casts.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.lannetro.soundscape.R;

public final class CommonSvgaLayoutBinding implements ViewBinding {
  @NonNull
  private final SVGAImageView rootView;

  /**
   * Same object as getRoot, so the two accessors never differ.
   */
  @NonNull
  public final SVGAImageView svgaIv;

  private CommonSvgaLayoutBinding(@NonNull SVGAImageView rootView,
      @NonNull SVGAImageView svgaIv) {
    this.rootView = rootView;
    this.svgaIv = svgaIv;
  }

  @Override
  @NonNull
  public SVGAImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSvgaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSvgaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_svga_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSvgaLayoutBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what stops a binding with null views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated or supplied root is not an SVGAImageView.
    SVGAImageView svgaIv = (SVGAImageView) rootView;

    return new CommonSvgaLayoutBinding((SVGAImageView) rootView, svgaIv);
  }
}
