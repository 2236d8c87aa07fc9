// Stand-in for the Agora RTC SDK's io.agora.rtc.RtcEngine (native engine can't load here): keeps engine state, fires callbacks on the main Looper.
package io.agora.rtc;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class RtcEngine {
    /** Simulated microphone input level 0..100 (a test may set it); local volume reports derive from it. */
    public static volatile int micLevel;
    /** Simulated length of one audio-mixing loop in ms; 0 = a track never ends by itself. */
    public static volatile long mixingLengthMs;
    private static RtcEngine sEngine;

    final Handler main = new Handler(Looper.getMainLooper());
    final IRtcEngineEventHandler handler;
    public String channel, logFile;
    public int uid, role = Constants.CLIENT_ROLE_AUDIENCE, channelProfile, recordingVolume = 100, playbackVolume = 100, mixingVolume = 100;
    public boolean audioEnabled = true, localAudioEnabled = true, videoEnabled, localVideoEnabled = true, localVideoMuted,
            allRemoteAudioMuted, speakerphone, previewing, destroyed;
    public int mixingState = 713, volumeInterval;
    public String mixingFile;
    private int mixingCycle, mixingGen;
    private long joinTime, mixingStart, mixingPos;
    private final Map<Integer, String> effects = new HashMap<>();
    private final Runnable volumeTick = new Runnable() {
        @Override
        public void run() {
            if (channel == null || volumeInterval <= 0 || destroyed) return;
            IRtcEngineEventHandler.AudioVolumeInfo me = new IRtcEngineEventHandler.AudioVolumeInfo();
            boolean talking = role == Constants.CLIENT_ROLE_BROADCASTER && audioEnabled && localAudioEnabled;
            me.volume = talking ? Math.min(255, micLevel * recordingVolume * 255 / 10000) : 0;
            me.vad = me.volume > 0 ? 1 : 0;
            me.channelId = channel;
            handler.onAudioVolumeIndication(new IRtcEngineEventHandler.AudioVolumeInfo[]{me}, me.volume);
            main.postDelayed(this, volumeInterval);
        }
    };

    RtcEngine(RtcEngineConfig config) {
        handler = config.mEventHandler;
    }

    public static synchronized RtcEngine create(RtcEngineConfig config) throws Exception {
        if (config == null || config.mContext == null || config.mEventHandler == null)
            throw new IllegalArgumentException("invalid RtcEngineConfig");
        if (sEngine == null) sEngine = new RtcEngineEx(config);
        return sEngine;
    }

    public static synchronized void destroy() {
        if (sEngine == null) return;
        sEngine.destroyed = true;
        sEngine.main.removeCallbacksAndMessages(null);
        sEngine = null;
    }

    void post(Runnable r) {
        main.post(() -> {
            if (!destroyed) r.run();
        });
    }

    public int setLogFile(String path) { logFile = path; return 0; }
    /**
     * Applies nothing in this stub and returns 0 for any non-null string, while the SDK parses and
     * applies the parameters.
     */
    public int setParameters(String json) { return json == null ? -2 : 0; }
    public int setChannelProfile(int profile) { channelProfile = profile; return 0; }
    public int setAudioProfile(int profile, int scenario) { return 0; }
    public int enableAudio() { audioEnabled = true; return 0; }
    public int disableAudio() { audioEnabled = false; return 0; }
    public int enableLocalAudio(boolean enabled) { localAudioEnabled = enabled; return 0; }
    public int enableVideo() { videoEnabled = true; return 0; }
    public int disableVideo() { videoEnabled = false; return 0; }
    public int enableLocalVideo(boolean enabled) { localVideoEnabled = enabled; return 0; }
    public int muteLocalVideoStream(boolean muted) { localVideoMuted = muted; return 0; }
    public int muteAllRemoteAudioStreams(boolean muted) { allRemoteAudioMuted = muted; return 0; }
    public int startPreview() { previewing = true; return 0; }
    public int stopPreview() { previewing = false; return 0; }
    /**
     * Both canvas setters ignore the canvas here, so no video is drawn, unlike the SDK, which
     * renders into the given view.
     */
    public int setupLocalVideo(io.agora.rtc.video.VideoCanvas canvas) { return 0; }
    public int setupRemoteVideo(io.agora.rtc.video.VideoCanvas canvas) { return 0; }
    public int switchCamera() { return videoEnabled ? 0 : -1; }
    public int setBeautyEffectOptions(boolean enabled, io.agora.rtc.video.BeautyOptions options) { return 0; }
    public int adjustRecordingSignalVolume(int volume) { return setVol(volume, 0); }
    public int adjustPlaybackSignalVolume(int volume) { return setVol(volume, 1); }
    public int adjustAudioMixingVolume(int volume) { return setVol(volume, 2); }

    private int setVol(int v, int which) {
        if (v < 0 || v > 400) return -2;
        if (which == 0) recordingVolume = v; else if (which == 1) playbackVolume = v; else mixingVolume = v;
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        if (speakerphone == enabled) return 0;
        speakerphone = enabled;
        post(() -> handler.onAudioRouteChanged(enabled ? 3 : 1));
        return 0;
    }

    /**
     * smooth and reportVad are ignored, and only the local user is reported, with a volume
     * simulated from micLevel: 50 at recording volume 100 gives 50*100*255/10000 = 127; the SDK
     * measures real input and also reports remote speakers.
     */
    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        volumeInterval = interval;
        main.removeCallbacks(volumeTick);
        if (channel != null && interval > 0) main.postDelayed(volumeTick, interval);
        return 0;
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (channelName == null || channelName.isEmpty()) return -2;
        if (channel != null) return -17;
        channel = channelName;
        // With no server, a uid of 0 becomes a random local one, and success is reported at once
        // with elapsed 0.
        uid = optionalUid != 0 ? optionalUid : 1 + new Random().nextInt(Integer.MAX_VALUE - 1);
        joinTime = SystemClock.elapsedRealtime();
        String ch = channel;
        int u = uid;
        post(() -> handler.onConnectionStateChanged(2, 0));
        post(() -> {
            handler.onJoinChannelSuccess(ch, u, 0);
            handler.onConnectionStateChanged(3, 1);
            if (channelProfile == 1 && role == Constants.CLIENT_ROLE_BROADCASTER)
                handler.onClientRoleChanged(Constants.CLIENT_ROLE_AUDIENCE, Constants.CLIENT_ROLE_BROADCASTER);
        });
        if (volumeInterval > 0) main.postDelayed(volumeTick, volumeInterval);
        return 0;
    }

    public int leaveChannel() {
        main.removeCallbacks(volumeTick);
        if (channel == null) return 0;
        stopAudioMixing();
        IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = (int) ((SystemClock.elapsedRealtime() - joinTime) / 1000);
        // Fixed at 1 here, while the SDK counts the users actually in the channel.
        stats.users = 1;
        channel = null;
        post(() -> {
            handler.onConnectionStateChanged(1, 5);
            handler.onLeaveChannel(stats);
        });
        return 0;
    }

    public int setClientRole(int newRole) {
        if (newRole != Constants.CLIENT_ROLE_BROADCASTER && newRole != Constants.CLIENT_ROLE_AUDIENCE) return -2;
        int old = role;
        role = newRole;
        if (old != newRole && channel != null) post(() -> handler.onClientRoleChanged(old, newRole));
        return 0;
    }

    public IAudioEffectManager getAudioEffectManager() {
        // Effects only record id and path here, and no sound is played.
        return new IAudioEffectManager() {
            public int preloadEffect(int id, String path) { effects.put(id, path); return path == null ? -2 : 0; }
            public int playEffect(int id, String path, int loops, double pitch, double pan, double gain, boolean publish, int pos) {
                if (path == null) return -2;
                effects.put(id, path);
                return 0;
            }
            public int stopEffect(int id) { return effects.containsKey(id) ? 0 : -2; }
        };
    }

    public int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle, int startPos) {
        if (filePath == null || filePath.isEmpty()) return -2;
        // Nothing is played; http and https paths count as found without a check, and an end is
        // timed by mixingLengthMs rather than by the file.
        boolean remote = filePath.startsWith("http://") || filePath.startsWith("https://");
        mixingFile = filePath;
        mixingCycle = cycle;
        mixingPos = Math.max(0, startPos);
        int gen = ++mixingGen;
        if (!remote && !new File(filePath).isFile()) {
            mixingState = 714;
            post(() -> handler.onAudioMixingStateChanged(714, 701));
            return 0;
        }
        mixingState = 710;
        mixingStart = SystemClock.elapsedRealtime();
        post(() -> handler.onAudioMixingStateChanged(710, 720));
        scheduleMixingEnd(gen);
        return 0;
    }

    private void scheduleMixingEnd(int gen) {
        long len = mixingLengthMs;
        if (len <= 0 || mixingCycle < 0) return;
        long left = len * Math.max(1, mixingCycle) - mixingPos;
        main.postDelayed(() -> {
            if (gen != mixingGen || mixingState != 710 || destroyed) return;
            mixingState = 713;
            handler.onAudioMixingStateChanged(713, 723);
        }, Math.max(0, left));
    }

    public int pauseAudioMixing() {
        if (mixingState != 710) return -3;
        mixingPos += SystemClock.elapsedRealtime() - mixingStart;
        mixingState = 711;
        mixingGen++;
        post(() -> handler.onAudioMixingStateChanged(711, 725));
        return 0;
    }

    public int resumeAudioMixing() {
        if (mixingState != 711) return -3;
        mixingState = 710;
        mixingStart = SystemClock.elapsedRealtime();
        post(() -> handler.onAudioMixingStateChanged(710, 726));
        scheduleMixingEnd(++mixingGen);
        return 0;
    }

    public int stopAudioMixing() {
        if (mixingState != 710 && mixingState != 711) return 0;
        mixingState = 713;
        mixingGen++;
        post(() -> handler.onAudioMixingStateChanged(713, 724));
        return 0;
    }
}
