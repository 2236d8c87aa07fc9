/*
 * Touch hook that takes x and y coordinates and returns a boolean, plus a release hook.
 */
package com.lannetro.soundscape.ui.room.roomview.inter;

public interface OnDanMuViewTouchListener {
    boolean onTouch(float x, float y);

    void release();
}
