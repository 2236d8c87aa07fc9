/*
 * Callback contract with three no-argument hooks: callBack, hideControlPanel and release.
 */
package com.lannetro.soundscape.ui.room.roomview.inter;

public interface OnDanMuParentViewTouchCallBackListener {
    void callBack();

    void hideControlPanel();

    void release();
}
