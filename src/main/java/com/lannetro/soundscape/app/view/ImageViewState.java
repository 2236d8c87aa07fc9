package com.lannetro.soundscape.app.view;

import android.graphics.PointF;

/** Initial zoom (relative to fit-width), centre point in image pixels and orientation of a SubsamplingScaleImageView. */
public class ImageViewState {
    final float scale;
    final PointF center;
    final int orientation;

    public ImageViewState(float scale, PointF center, int orientation) {
        this.scale = scale;
        this.center = center;
        this.orientation = orientation;
    }
}
