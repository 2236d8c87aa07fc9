/*
 * Callbacks an implementer receives for voice-engine events: channel join and leave, remote users
 * joining, leaving, muting or enabling media, volume levels, role and connection changes, and
 * errors.
 */
package com.lannetro.soundscape.ui.room.agora;

import io.agora.rtc.IRtcEngineEventHandler;

/** Voice-engine events AgoraManager hands on to the room. */
public interface AGEventHandler {
    void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed);

    void onJoinChannelSuccess(String channel, int uid, int elapsed);

    void onUserOffline(int uid, int reason);

    void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume);

    /**
     * Catch-all event with an integer type and any number of values, whose meaning depends on the
     * sender.
     */
    void onExtraCallback(int type, Object... e);

    void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed);

    void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats);

    void onClientRoleChanged(int oldRole, int newRole);

    void onUserMuteVideo(int uid, boolean muted);

    void onUserEnableVideo(int uid, boolean enabled);

    void onUserMuteAudio(int uid, boolean muted);

    /**
     * Overload without a user ID; a call picks this one or the other by whether its first argument
     * is an int or a boolean.
     */
    void onUserMuteAudio(boolean show, boolean muted);

    void onUserJoined(int uid, int elapsed);

    void onError(int error);

    void onNetConnectChange(int connect);

    void onConnectionStateChanged(int state, int reason);
}
