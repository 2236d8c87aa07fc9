// Stand-in for tv.danmaku.ijk.media.player.IjkMediaPlayer (native ijkplayer): plays nothing; keeps state, a clip lasts DURATION ms.
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Imitates playback without decoding anything: prepareAsync posts success to the main looper
 * unless the path is empty, and every clip ends DURATION ms of uptime after start, unlike the real
 * player, which decodes the media and reports its true length.
 */
public class IjkMediaPlayer implements IMediaPlayer {
    public static final int OPT_CATEGORY_FORMAT = 1, OPT_CATEGORY_PLAYER = 4;
    public static final long DURATION = 1000;
    public final Map<String, Object> options = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private String path;
    private boolean prepared, playing;
    private long position, startedAt;
    private float volumeLeft = 1, volumeRight = 1;
    private OnPreparedListener onPrepared;
    private OnCompletionListener onCompletion;
    private OnErrorListener onError;
    private OnInfoListener onInfo;
    private final Runnable complete = () -> {
        position = DURATION;
        playing = false;
        if (onCompletion != null) onCompletion.onCompletion(this);
    };

    /**
     * Options are only stored in this map, whereas the real player passes them to its native
     * decoder.
     */
    public void setOption(int category, String name, long value) { options.put(category + ":" + name, value); }
    public void setOption(int category, String name, String value) { options.put(category + ":" + name, value); }

    @Override public void setDataSource(String path) throws IOException {
        if (this.path != null) throw new IllegalStateException("setDataSource in a used state");
        this.path = path;
    }

    @Override public void prepareAsync() {
        main.post(() -> {
            if (TextUtils.isEmpty(path)) {
                if (onError != null) onError.onError(this, MEDIA_ERROR_UNKNOWN, 0);
                return;
            }
            prepared = true;
            if (onPrepared != null) onPrepared.onPrepared(this);
        });
    }

    private void schedule() { main.removeCallbacks(complete); main.postDelayed(complete, DURATION - position); }

    @Override public void start() {
        if (!prepared || playing) return;
        if (position >= DURATION) position = 0; // a finished clip plays again from its start
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        schedule();
        if (onInfo != null) main.post(() -> onInfo.onInfo(this, MEDIA_INFO_VIDEO_RENDERING_START, 0));
    }
    @Override public void pause() {
        if (!playing) return;
        position = getCurrentPosition();
        playing = false;
        main.removeCallbacks(complete);
    }
    @Override public void stop() { pause(); prepared = false; position = 0; }
    @Override public void reset() { stop(); path = null; }
    @Override public void release() { reset(); main.removeCallbacksAndMessages(null); }
    @Override public boolean isPlaying() { return playing; }

    @Override public void seekTo(long msec) {
        position = Math.max(0, Math.min(msec, DURATION));
        if (playing) { startedAt = SystemClock.uptimeMillis(); schedule(); }
    }
    @Override public long getCurrentPosition() {
        return playing ? Math.min(DURATION, position + SystemClock.uptimeMillis() - startedAt) : position;
    }
    @Override public void setVolume(float left, float right) { volumeLeft = left; volumeRight = right; }
    /**
     * The surface is ignored and nothing is drawn.
     */
    @Override public void setDisplay(SurfaceHolder holder) {}
    @Override public void setAudioStreamType(int streamType) { options.put("streamType", streamType); }
    @Override public void setOnPreparedListener(OnPreparedListener l) { onPrepared = l; }
    @Override public void setOnCompletionListener(OnCompletionListener l) { onCompletion = l; }
    @Override public void setOnErrorListener(OnErrorListener l) { onError = l; }
    @Override public void setOnInfoListener(OnInfoListener l) { onInfo = l; }
}
