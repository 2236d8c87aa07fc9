/*
 * Binds layout alpha_video_view: a FrameLayout root holding an SVGAImageView svgaView from the
 * SVGA player library and a RelativeLayout videoView. bind finds svga_view first, then video_view,
 * and throws a NullPointerException naming the first one absent. If both are missing, only
 * svga_view is reported.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.lannetro.soundscape.R;

public final class AlphaVideoViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This view must be an SVGAImageView or a subclass; a view of another type with id svga_view
   * makes the assignment throw ClassCastException.
   */
  @NonNull
  public final SVGAImageView svgaView;

  @NonNull
  public final RelativeLayout videoView;

  private AlphaVideoViewBinding(@NonNull FrameLayout rootView, @NonNull SVGAImageView svgaView,
      @NonNull RelativeLayout videoView) {
    this.rootView = rootView;
    this.svgaView = svgaView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlphaVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlphaVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below attaches the root when asked and
    // throws if parent is null.
    View root = inflater.inflate(R.layout.alpha_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlphaVideoViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.svga_view;
      SVGAImageView svgaView = ViewBindings.findChildViewById(rootView, id);
      if (svgaView == null) {
        break missingId;
      }

      id = R.id.video_view;
      RelativeLayout videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new AlphaVideoViewBinding((FrameLayout) rootView, svgaView, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
