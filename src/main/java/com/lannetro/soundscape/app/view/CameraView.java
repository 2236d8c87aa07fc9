/*
 * Lists the camera screen's actions: preview callback, focusing at a point, video playback,
 * picture display, tip text and state changes.
 */
package com.lannetro.soundscape.app.view;

import android.graphics.Bitmap;

public interface CameraView {
    void startPreviewCallback();

    boolean handlerFoucs(float x, float y);

    void playVideo(Bitmap firstFrame, String url);

    void stopVideo();

    void showPicture(Bitmap bitmap, boolean isVertical);

    void setTip(String tip);

    void confirmState(int state);

    void resetState(int state);
}
