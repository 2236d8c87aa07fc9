/*
 * Receives the Agora per-speaker volume array that LiveRoomContentManager.updateMicSpeaker relays.
 */
package com.lannetro.soundscape.ui.room.roomview;

import io.agora.rtc.IRtcEngineEventHandler;

public interface ISpeakerListener {
    void micSpeaker(IRtcEngineEventHandler.AudioVolumeInfo[] infos);
}
