/*
 * Declares a pool's API: add danmu, set speed and dispatcher, split the area into channels, start,
 * hide, and queue-jump lists.
 */
package com.lannetro.soundscape.ui.room.roomutil;

import java.util.List;

interface IDanMuPoolManager {
    void addDanMuView(int type, DanMuModel data);
    void setSpeedController(SpeedController speedController);
    void setDispatcher(IDanMuDispatcher dispatcher);
    void divide(int offsetY, int validHeight);
    void startEngine();
    void hide(boolean hide);
    void hideAll(boolean hide);
    void jumpQueue(List<DanMuModel> danmuList);
}
