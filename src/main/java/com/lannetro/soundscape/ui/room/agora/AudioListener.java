/*
 * Receives audio mixing state and error codes relayed from engine events.
 */
package com.lannetro.soundscape.ui.room.agora;

/**
 * 功能描述：声网混音状态变化回调
 **/
public interface AudioListener {
    void onAudioMixingStateChanged(int state, int errorCode);

}
