/*
 * Callback for mic-seat speaking info: micSpeaker receives the Agora RTC engine's array of
 * per-speaker audio volume entries.
 */
package com.lannetro.soundscape.ui.room.roomadapter;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * desc：直播间麦位说话信息(音量大小等)监听
 */
public interface ISpeakerListener {
    void micSpeaker(IRtcEngineEventHandler.AudioVolumeInfo[] speakers);
}
