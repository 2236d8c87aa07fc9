/*
 * Plays a network or local video in a VideoView with the built-in control panel, keeping its own
 * PlayState and reporting events to one listener. setVideoSource loads the URI, and the prepared
 * callback then starts playback when auto-play is on. On completion the video either loops or
 * resets to the start. Every listener call is posted to the main looper and checks for a listener
 * only when it runs. Surface callbacks reload the stored source when the surface is created and
 * pause when it is destroyed.
 */
package com.lannetro.soundscape.utils;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.widget.MediaController;
import android.widget.VideoView;

import java.io.File;

/**
 * 终极版视频播放器（声明Handler + MediaController同步）
 */
public class VideoViewPlayerUtils extends VideoView implements SurfaceHolder.Callback {

    // --- 核心Handler（直接声明，不采用懒加载）---
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    // --- 播放状态枚举 ---
    public enum PlayState {
        IDLE, PREPARING, PLAYING, PAUSED, COMPLETED, ERROR
    }

    // --- 播放回调接口 ---
    public interface OnVideoPlayListener {
        void onPrepared(long duration);
        void onCompletion();
        void onError(String errorMsg);
        void onPlayStateChanged(PlayState newState);

        default void onProgressUpdate(long currentPosition, long totalDuration) {}
        default void onInfo(int what, int extra) {}
    }

    // --- 核心成员变量（直接声明）---
    private MediaController mMediaController; // 原生控制面板
    private String mVideoSource;              // 视频源（网络/本地）
    /**
     * Changed only by this class's own methods and never read back from the player; startPlay uses
     * it to decide whether to request focus.
     */
    private PlayState mCurrentState = PlayState.IDLE;
    private OnVideoPlayListener mVideoPlayListener;
    private boolean mAutoPlay = true;
    private boolean mLoopPlay = false;

    // --- 构造函数 ---
    public VideoViewPlayerUtils(Context context) {
        super(context);
        initView();
    }

    public VideoViewPlayerUtils(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VideoViewPlayerUtils(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 初始化视频控件 + MediaController（核心同步点）
     */
    private void initView() {
        // 1. 配置音频
        setAudioFocusRequest(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK);
        // Registers this view for its own surface events, so surfaceCreated and surfaceDestroyed
        // below run.
        getHolder().addCallback(this);

        // 2. 初始化MediaController（原生控制面板）
        initMediaController();

        // 3. 注册播放监听（自动同步到MediaController）
        setOnPreparedListener(mp -> onVideoPrepared());
        setOnCompletionListener(mp -> onVideoCompleted());
        setOnErrorListener((mp, what, extra) -> onVideoError(what, extra));
        setOnInfoListener((mp, what, extra) -> onVideoInfo(what, extra));
    }

    /**
     * 初始化MediaController（自动绑定播放器）
     */
    private void initMediaController() {
        // 创建MediaController实例
        mMediaController = new MediaController(getContext());

        // 关键：关联视频播放器（VideoView自身）
        mMediaController.setMediaPlayer(this);

        // 关键：指定锚点（控制面板依附的视图，通常是视频控件）
        mMediaController.setAnchorView(this);

        // 关键：将MediaController绑定到VideoView（自动同步）
        setMediaController(mMediaController);
    }

    /**
     * 对外接口：禁用原生MediaController（若自定义控制面板）
     */
    public void disableDefaultMediaController() {
        setMediaController(null); // 解除绑定
        // 此时需自定义控制面板，VideoView的播放状态可通过监听获取
    }

    // --- 播放控制方法 ---
    /**
     * 设置视频源（支持网络/本地）
     */
    public void setVideoSource(String videoSource) {
        // Errors are posted to the listener and return without touching the stored source or
        // state.
        if (videoSource == null || videoSource.isEmpty()) {
            notifyError("视频源不能为空");
            return;
        }
        this.mVideoSource = videoSource;
        // Reset before loading; the prepared callback later moves it to PREPARING.
        mCurrentState = PlayState.IDLE;

        Uri videoUri;
        if (isNetworkVideo(videoSource)) {
            videoUri = Uri.parse(videoSource);
        } else {
            File localFile = new File(videoSource);
            if (!localFile.exists()) {
                notifyError("本地视频文件不存在：" + videoSource);
                return;
            }
            videoUri = Uri.fromFile(localFile);
        }
        setVideoURI(videoUri);
    }

    /**
     * 开始播放（同步MediaController状态）
     */
    public void startPlay() {
        if (mVideoSource == null || mVideoSource.isEmpty()) {
            notifyError("请先设置视频源");
            return;
        }
        // Resuming from PAUSED skips the focus request; every other state asks for focus first.
        if (mCurrentState != PlayState.PAUSED) {
            requestFocus();
        }
        start();
        // Set right after start() without checking that the player actually began playing.
        mCurrentState = PlayState.PLAYING;
        notifyPlayStateChanged(mCurrentState);
    }

    /**
     * 暂停播放
     */
    public void pausePlay() {
        // Does nothing unless the player reports playing, so no state change is posted.
        if (isPlaying()) {
            pause();
            mCurrentState = PlayState.PAUSED;
            notifyPlayStateChanged(mCurrentState);
        }
    }

    /**
     * 停止播放（同步MediaController）
     */
    public void stopPlay() {
        // Pauses and rewinds instead of releasing the player, so the loaded source stays ready and
        // startPlay plays it again from the start.
        pause();
        seekTo(0);
        mCurrentState = PlayState.IDLE;
        notifyPlayStateChanged(mCurrentState);
    }

    /**
     * 释放资源（含MediaController）
     */
    public void release() {
        // stopPlay posts an IDLE notification, but the listener is cleared before that runnable
        // runs, so the listener never receives it.
        stopPlay();
        setVisibility(GONE);
        mMediaController = null;
        mVideoPlayListener = null;
    }

    // --- 配置方法 ---
    public void setAutoPlay(boolean autoPlay) {
        this.mAutoPlay = autoPlay;
    }

    public void setLoopPlay(boolean loopPlay) {
        this.mLoopPlay = loopPlay;
    }

    public void setOnVideoPlayListener(OnVideoPlayListener listener) {
        this.mVideoPlayListener = listener;
    }

    // --- 内部私有逻辑 ---
    private boolean isNetworkVideo(String source) {
        return source.startsWith("http://") || source.startsWith("https://");
    }

    private void onVideoPrepared() {
        // With auto-play on, startPlay replaces this at once with PLAYING; with it off the state
        // stays PREPARING until startPlay is called.
        mCurrentState = PlayState.PREPARING;
        notifyPrepared();
        if (mAutoPlay) {
            startPlay();
        }
    }

    private void onVideoCompleted() {
        mCurrentState = PlayState.COMPLETED;
        // Posted before the loop or stop branch, so the handler queue delivers completion ahead of
        // the PLAYING or IDLE state change.
        notifyCompletion();
        if (mLoopPlay) {
            seekTo(0);
            startPlay();
        } else {
            stopPlay();
        }
    }

    private boolean onVideoError(int what, int extra) {
        mCurrentState = PlayState.ERROR;
        notifyError("播放错误：错误码=" + what + "，额外信息=" + extra);
        // Returning true marks the error as handled, so VideoView does not also invoke the
        // completion listener.
        return true;
    }

    private boolean onVideoInfo(int what, int extra) {
        // Forwards every info event to the listener on the main thread and reports it as handled.
        mMainHandler.post(() -> {
            if (mVideoPlayListener != null) {
                mVideoPlayListener.onInfo(what, extra);
            }
        });
        return true;
    }

    private void notifyPrepared() {
        mMainHandler.post(() -> {
            if (mVideoPlayListener != null) {
                // Duration is read when the posted runnable runs, not when preparation finished.
                mVideoPlayListener.onPrepared(getDuration());
            }
        });
    }

    private void notifyCompletion() {
        mMainHandler.post(() -> {
            if (mVideoPlayListener != null) {
                mVideoPlayListener.onCompletion();
            }
        });
    }

    private void notifyError(String errorMsg) {
        mMainHandler.post(() -> {
            if (mVideoPlayListener != null) {
                mVideoPlayListener.onError(errorMsg);
            }
        });
    }

    private void notifyPlayStateChanged(PlayState newState) {
        mMainHandler.post(() -> {
            if (mVideoPlayListener != null) {
                mVideoPlayListener.onPlayStateChanged(newState);
            }
        });
    }

    // --- Surface 生命周期 ---
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A new surface reloads the stored source, which resets state to IDLE, prepares again and,
        // with auto-play on, restarts playback.
        if (mVideoSource != null && !mVideoSource.isEmpty()) {
            setVideoSource(mVideoSource);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The state becomes PAUSED only if the player was playing when the surface went away.
        pausePlay();
    }
}
