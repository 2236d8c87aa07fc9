// Stand-in for com.ss.ugc.android.alpha_player (ByteDance AlphaPlayer): the player a PlayerController drives (implemented by the app's player).
package com.ss.ugc.android.alpha_player.player;

import com.ss.ugc.android.alpha_player.model.VideoInfo;
import java.io.IOException;

/**
 * Unlike AlphaPlayer's interface, this one has no way to hand the player a surface, so an
 * implementation has nowhere to draw frames.
 */
public interface IMediaPlayer {
    void setOnCompletionListener(OnCompletionListener l);
    void setOnPreparedListener(OnPreparedListener l);
    void setOnErrorListener(OnErrorListener l);
    void initMediaPlayer() throws Exception;
    void setDataSource(String dataPath) throws IOException;
    void prepareAsync();
    void start();
    void pause();
    void stop();
    void reset();
    void release();
    void setLooping(boolean looping);
    VideoInfo getVideoInfo() throws Exception;
    String getPlayerType();

    interface OnCompletionListener { void onCompletion(); }
    interface OnPreparedListener { void onPrepared(); }
    interface OnErrorListener { void onError(int what, int extra, String desc); }
}
