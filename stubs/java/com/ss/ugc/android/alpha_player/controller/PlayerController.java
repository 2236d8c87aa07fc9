// Stand-in for com.ss.ugc.android.alpha_player (ByteDance AlphaPlayer): drives an IMediaPlayer; prepared -> start + startAction + monitor(true), completion -> endAction, error -> monitor(false) + endAction. A plain View stands in for the GL view.
package com.ss.ugc.android.alpha_player.controller;

import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import com.ss.ugc.android.alpha_player.IMonitor;
import com.ss.ugc.android.alpha_player.IPlayerAction;
import com.ss.ugc.android.alpha_player.model.DataSource;
import com.ss.ugc.android.alpha_player.model.VideoInfo;
import com.ss.ugc.android.alpha_player.player.IMediaPlayer;
import java.io.File;

public class PlayerController implements IPlayerController {
    private final com.ss.ugc.android.alpha_player.model.Configuration config;
    private final IMediaPlayer player;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final View alphaView;
    private IPlayerAction playerAction;
    private IMonitor monitor;
    private DataSource dataSource;
    private boolean playing;

    public static PlayerController get(com.ss.ugc.android.alpha_player.model.Configuration config, IMediaPlayer player) {
        return new PlayerController(config, player);
    }

    /**
     * The lifecycleOwner and view type in config go unused, so unlike AlphaPlayer nothing here
     * pauses, resumes or releases playback with the lifecycle.
     */
    public PlayerController(com.ss.ugc.android.alpha_player.model.Configuration config, IMediaPlayer player) {
        this.config = config;
        this.player = player;
        // A bare View stands in for the GL render view and is never handed to the player, so no
        // video frames are drawn; only its visibility follows playback.
        alphaView = new View(config.context);
        player.setOnPreparedListener(() -> main.post(this::onPrepared));
        player.setOnCompletionListener(() -> main.post(this::onEnd));
        player.setOnErrorListener((what, extra, desc) -> main.post(() -> fail(what, extra, desc)));
        try { player.initMediaPlayer(); } catch (Exception e) { fail(0, 0, "initMediaPlayer: " + e); }
    }

    private boolean portrait() {
        return config.context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override public void start(DataSource ds) {
        dataSource = ds;
        if (ds == null || !ds.isValid()) { fail(0, 0, "dataSource is invalid"); return; }
        String path = ds.getPath(portrait());
        if (!new File(path).exists()) { fail(0, 0, "file not exists: " + path); return; }
        try {
            player.reset();
            player.setDataSource(path);
            player.setLooping(false);
            player.prepareAsync();
        } catch (Exception e) { fail(0, 0, e.toString()); }
    }

    private void onPrepared() {
        player.start();
        playing = true;
        alphaView.setVisibility(View.VISIBLE);
        if (playerAction != null) {
            try {
                VideoInfo info = player.getVideoInfo();
                playerAction.onVideoSizeChanged(info.videoWidth, info.videoHeight, dataSource.getScaleType(portrait()));
            } catch (Exception ignored) {}
            playerAction.startAction();
        }
        if (monitor != null) monitor.monitor(true, player.getPlayerType(), 0, 0, "");
    }

    private void onEnd() {
        playing = false;
        alphaView.setVisibility(View.GONE);
        if (playerAction != null) playerAction.endAction();
    }

    private void fail(int what, int extra, String info) {
        if (monitor != null) monitor.monitor(false, player.getPlayerType(), what, extra, info);
        onEnd();
    }

    @Override public void stop() { if (playing) { playing = false; player.stop(); } }
    @Override public void reset() { playing = false; player.reset(); }
    @Override public void release() { playing = false; main.removeCallbacksAndMessages(null); player.release(); }
    @Override public void setPlayerAction(IPlayerAction a) { playerAction = a; }
    @Override public void setMonitor(IMonitor m) { monitor = m; }

    @Override public void attachAlphaView(ViewGroup parent) {
        if (alphaView.getParent() == null) parent.addView(alphaView, new ViewGroup.LayoutParams(-1, -1));
    }

    @Override public void detachAlphaView(ViewGroup parent) { parent.removeView(alphaView); }
}
