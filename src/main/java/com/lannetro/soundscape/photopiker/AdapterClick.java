/*
 * Callbacks the image grid raises when a photo or the camera tile is tapped.
 */
package com.lannetro.soundscape.photopiker;

public interface AdapterClick {
    void imgClick(ImageData path);
    void cameraClick();
}
