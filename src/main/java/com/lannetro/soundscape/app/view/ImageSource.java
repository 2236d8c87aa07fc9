package com.lannetro.soundscape.app.view;

/** Where a SubsamplingScaleImageView takes its image from. */
public final class ImageSource {
    final int resource;

    private ImageSource(int resource) {
        this.resource = resource;
    }

    public static ImageSource resource(int resId) {
        return new ImageSource(resId);
    }
}
