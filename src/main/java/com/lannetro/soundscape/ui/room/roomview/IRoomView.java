/*
 * Room screen operations: lock view, manager dialog, game UI and hot rank.
 */
package com.lannetro.soundscape.ui.room.roomview;

public interface IRoomView {
    void showLockView(int currentPosition);

    void showManagerDialog(boolean is);

    void hideLockView();

    void showGameUI();

    void showHotRank(int rank);

}
