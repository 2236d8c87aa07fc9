// Stand-in for com.ss.ugc.android.alpha_player (ByteDance AlphaPlayer): video size reported by a player.
package com.ss.ugc.android.alpha_player.model;

public class VideoInfo {
    public final int videoWidth, videoHeight;

    public VideoInfo(int videoWidth, int videoHeight) { this.videoWidth = videoWidth; this.videoHeight = videoHeight; }
}
