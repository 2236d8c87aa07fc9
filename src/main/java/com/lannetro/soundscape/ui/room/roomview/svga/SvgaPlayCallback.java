/*
 * Two-hook listener: playError for a failed load and playFinish when playback ends.
 */
package com.lannetro.soundscape.ui.room.roomview.svga;

public interface SvgaPlayCallback {
    void playError();
    void playFinish();
}
