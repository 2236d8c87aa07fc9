/*
 * Declares what each state object must handle in a surface-based capture flow. This covers
 * starting, switching and cancelling a preview on a SurfaceHolder, focusing at a point, capturing,
 * recording to a Surface, confirming, zoom and flash mode.
 */
package com.lannetro.soundscape.app.view;

import android.view.Surface;
import android.view.SurfaceHolder;

public interface State {
    void start(SurfaceHolder holder, float screenProp);

    void stop();

    void foucs(float x, float y, CameraInterface.FocusCallback callback);

    void swtich(SurfaceHolder holder, float screenProp);


    void restart();

    void capture();

    void record(Surface surface, float screenProp);

    void stopRecord(boolean isLongPress,long yuvImageSize);

    void cancle(SurfaceHolder holder, float screenProp);

    void confirm();

    void zoom(float zoom, int type);

    void flash(String mode);
}
