// Stand-in for com.ss.ugc.android.alpha_player (ByteDance AlphaPlayer): playback report listener.
package com.ss.ugc.android.alpha_player;

public interface IMonitor {
    void monitor(boolean state, String playType, int what, int extra, String errorInfo);
}
