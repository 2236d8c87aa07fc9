// Stand-in for the Agora RTC SDK's io.agora.rtc.IRtcEngineEventHandler: callbacks the stand-in engine fires or the app overrides.
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {
    public static class AudioVolumeInfo {
        public int uid, volume, vad;
        public String channelId;
    }

    /**
     * Only two statistics fields exist here, while the SDK's RtcStats also carries byte and packet
     * counts.
     */
    public static class RtcStats {
        public int totalDuration, users;
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {}
    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {}
    public void onLeaveChannel(RtcStats stats) {}
    public void onClientRoleChanged(int oldRole, int newRole) {}
    public void onUserJoined(int uid, int elapsed) {}
    public void onUserOffline(int uid, int reason) {}
    public void onUserMuteAudio(int uid, boolean muted) {}
    public void onUserMuteVideo(int uid, boolean muted) {}
    public void onUserEnableVideo(int uid, boolean enabled) {}
    public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {}
    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {}
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {}
    public void onConnectionStateChanged(int state, int reason) {}
    public void onNetworkTypeChanged(int type) {}
    public void onAudioRouteChanged(int routing) {}
    public void onTranscodingUpdated() {}
    public void onRtmpStreamingStateChanged(String url, int state, int errCode) {}
    public void onRequestToken() {}
    public void onTokenPrivilegeWillExpire(String token) {}
    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {}
    public void onActiveSpeaker(int uid) {}
    public void onError(int err) {}
    public void onAudioMixingStateChanged(int state, int reason) {}
    public void onRtcStats(RtcStats stats) {}
}
