// Stand-in for tv.danmaku.ijk.media.player (ijkplayer): player interface and listeners.
package tv.danmaku.ijk.media.player;

import android.view.SurfaceHolder;
import java.io.IOException;

/**
 * Declares the playback calls and the four listener types used here; the real ijkplayer interface
 * has more members, such as getDuration.
 */
public interface IMediaPlayer {
    int MEDIA_INFO_VIDEO_RENDERING_START = 3;
    int MEDIA_ERROR_UNKNOWN = 1;

    void setDataSource(String path) throws IOException;
    void prepareAsync() throws IllegalStateException;
    void start() throws IllegalStateException;
    void pause() throws IllegalStateException;
    void stop() throws IllegalStateException;
    void reset();
    void release();
    boolean isPlaying();
    void seekTo(long msec) throws IllegalStateException;
    long getCurrentPosition();
    void setVolume(float left, float right);
    void setDisplay(SurfaceHolder holder);
    void setAudioStreamType(int streamType);
    void setOnPreparedListener(OnPreparedListener l);
    void setOnCompletionListener(OnCompletionListener l);
    void setOnErrorListener(OnErrorListener l);
    void setOnInfoListener(OnInfoListener l);

    interface OnPreparedListener { void onPrepared(IMediaPlayer mp); }
    interface OnCompletionListener { void onCompletion(IMediaPlayer mp); }
    interface OnErrorListener { boolean onError(IMediaPlayer mp, int what, int extra); }
    interface OnInfoListener { boolean onInfo(IMediaPlayer mp, int what, int extra); }
}
