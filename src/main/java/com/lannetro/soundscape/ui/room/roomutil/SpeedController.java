/*
 * Declares a speed source with minimum, maximum and current values, configured by a pixel width.
 */
package com.lannetro.soundscape.ui.room.roomutil;

public interface SpeedController {
    float getMinSpeed();

    float getMaxSpeed();

    void setWidthPixels(int widthPixels);

    float getSpeed();
}
