package com.lannetro.soundscape.ui.room.roomview;

/**
 * Both callbacks run on the main thread. onRemain gets the seconds left, always above zero.
 */
public interface OnCountDownTimerListener {
    void onRemain(long diffSecond);
    void onFinish();

}
