/*
 * Delivers a captured photo bitmap, or a recorded video's path, first frame and duration.
 */
package com.lannetro.soundscape.app.listener;

import android.graphics.Bitmap;

public interface JCameraListener {

    void captureSuccess(Bitmap bitmap);

    void recordSuccess(String url, Bitmap firstFrame, long duration);
}
