/*
 * Callbacks for capture-button events: photo, video record start/end/short/error, and zoom.
 */
package com.lannetro.soundscape.app.listener;

public interface CaptureListener {
    void takePictures();
    void recordShort(long time);
    void recordStart();
    void recordEnd(long time);
    void recordZoom(float zoom);
    void recordError();
}
