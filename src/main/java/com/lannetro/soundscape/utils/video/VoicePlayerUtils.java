/*
 * Plays one voice clip at a time, from a local file or a URL, through a single MediaPlayer held by
 * a process-wide singleton. Each play call throws away the current player and builds a fresh one
 * wired back to this object, so starting a clip drops the previous clip and its position. Pause,
 * resume and stop act on whatever player exists, and mPaused decides whether resume may restart
 * it. Completion and errors release the player, which leaves the field null, and every listener
 * event is posted to the main thread.
 */
package com.lannetro.soundscape.utils.video;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

/**
 * 语音播放工具类：支持本地/URL语音播放、暂停、续播、停止、缓冲状态提示
 * 单例模式，统一管理MediaPlayer生命周期
 */
public class VoicePlayerUtils implements
        MediaPlayer.OnPreparedListener,       // 准备完成回调
        MediaPlayer.OnCompletionListener,     // 播放完成回调
        MediaPlayer.OnErrorListener,          // 播放错误回调
        MediaPlayer.OnBufferingUpdateListener // 缓冲进度回调（仅URL播放有效）
{
    // 单例实例
    private static volatile VoicePlayerUtils sInstance;
    // MediaPlayer实例
    private MediaPlayer mMediaPlayer;
    // 缓冲进度（0-100）
    private int mBufferPercent;
    // 是否处于暂停状态（仅暂停后允许续播）
    private boolean mPaused;
    // 播放状态监听器
    private OnVoicePlayListener mPlayListener;
    // 主线程Handler，用于回调外部监听器
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * 私有构造方法，初始化MediaPlayer
     */
    private VoicePlayerUtils() {
        // The constructor already creates a player, so the first getInstance call allocates a
        // MediaPlayer even before anything is played.
        initMediaPlayer();
    }

    /**
     * 单例获取方法（双重校验锁）
     */
    public static VoicePlayerUtils getInstance() {
        // The field is volatile so the unlocked first check sees a fully built instance, and the
        // second check inside the lock stops two threads that both saw null from each creating a
        // player.
        if (sInstance == null) {
            synchronized (VoicePlayerUtils.class) {
                if (sInstance == null) {
                    sInstance = new VoicePlayerUtils();
                }
            }
        }
        return sInstance;
    }

    /**
     * 初始化MediaPlayer及监听器
     */
    private void initMediaPlayer() {
        // 先释放原有资源
        releaseMediaPlayer();
        // 初始化新实例
        mMediaPlayer = new MediaPlayer();
        // 设置音频流类型（0为语音通话类型）
        mMediaPlayer.setAudioStreamType(0);
        // 绑定监听器
        mMediaPlayer.setOnPreparedListener(this);
        // All four listeners point at this singleton, so callbacks from every player built here
        // reach the same handlers and change the same shared fields.
        mMediaPlayer.setOnCompletionListener(this);
        mMediaPlayer.setOnErrorListener(this);
        mMediaPlayer.setOnBufferingUpdateListener(this);
    }

    /**
     * 播放本地语音（同步准备）
     * @param voicePath 本地语音文件路径（绝对路径）
     */
    public void playLocalVoice(String voicePath) {
        // A null or empty path returns before the player is touched, so any clip already playing
        // keeps playing and only an error event is posted.
        if (voicePath == null || voicePath.isEmpty()) {
            notifyError("本地文件路径不能为空");
            return;
        }

        // prepare() blocks the calling thread, and start runs only if it returns. On either caught
        // exception the new player is released, leaving mMediaPlayer null, so pause, resume and
        // isPlaying do nothing until the next play call.
        try {
            // 重新初始化MediaPlayer（避免状态残留）
            initMediaPlayer();
            // 设置本地文件路径
            mMediaPlayer.setDataSource(voicePath);
            // 同步准备
            mMediaPlayer.prepare();
            // 开始播放
            mMediaPlayer.start();
            notifyPrepared("本地语音准备完成，开始播放");
        } catch (IOException e) {
            e.printStackTrace();
            notifyError("本地文件初始化失败：" + e.getMessage());
            releaseMediaPlayer();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            notifyError("MediaPlayer状态异常：" + e.getMessage());
            releaseMediaPlayer();
        }
    }

    /**
     * 播放网络语音（异步缓冲，边缓冲边播放）
     * @param voiceUrl 网络语音地址
     */
    public void playHttpVoice(String voiceUrl) {
        if (voiceUrl == null || voiceUrl.isEmpty()) {
            notifyError("网络语音网址不能为空");
            return;
        }

        // prepareAsync returns at once and playback starts later in onPrepared. Only setup
        // failures are caught here; failures during preparation arrive through onError.
        try {
            // 重新初始化MediaPlayer
            initMediaPlayer();
            // 设置网络资源地址
            mMediaPlayer.setDataSource(voiceUrl);
            // 异步准备（网络文件加载慢，避免阻塞主线程）
            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            notifyError("网络文件初始化失败：" + e.getMessage());
            releaseMediaPlayer();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            notifyError("MediaPlayer状态异常：" + e.getMessage());
            releaseMediaPlayer();
        }
    }
    /**
     * 播放网络语音（异步缓冲，边缓冲边播放）
     * @param voiceUrl 网络语音地址
     */
    public void rePlayHttpVoice(String voiceUrl) {
        // Runs the same steps as playHttpVoice with a fresh player, so the clip starts again from
        // the beginning rather than from a saved position.
        if (voiceUrl == null || voiceUrl.isEmpty()) {
            notifyError("网络语音网址不能为空");
            return;
        }

        try {
            // 重新初始化MediaPlayer
            initMediaPlayer();
            // 设置网络资源地址
            mMediaPlayer.setDataSource(voiceUrl);
            // 异步准备（网络文件加载慢，避免阻塞主线程）
            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            notifyError("网络文件初始化失败：" + e.getMessage());
            releaseMediaPlayer();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            notifyError("MediaPlayer状态异常：" + e.getMessage());
            releaseMediaPlayer();
        }
    }

    /**
     * 暂停播放（保留进度，支持续播）
     */
    public void pauseVoice() {
        // Pausing happens only while the clip is actually playing, so a call during asynchronous
        // preparation, after stop or after completion changes nothing and posts no onPause.
        if (isPlaying()) {
            mMediaPlayer.pause();
            mPaused = true;
            mMainHandler.post(() -> {
                if (mPlayListener != null) {
                    mPlayListener.onPause();
                }
            });
        }
    }

    /**
     * 续播（从暂停位置继续播放）
     */
    public void resumeVoice() {
        // Only pauseVoice sets mPaused, and stop, release and every new play clear it, so a
        // stopped or finished clip cannot be resumed.
        if (mMediaPlayer != null && mPaused && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
            mPaused = false;
            mMainHandler.post(() -> {
                if (mPlayListener != null) {
                    mPlayListener.onResume();
                }
            });
        }
    }

    /**
     * 停止播放
     */
    public void stopVoice() {
        // The player is stopped but not released, so it stays allocated until the next play call
        // or destroyInstance. onStop is posted even when stop throws.
        if (mMediaPlayer != null) {
            mPaused = false;
            try {
                mMediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mMainHandler.post(() -> {
                if (mPlayListener != null) {
                    mPlayListener.onStop();
                }
            });
        }
    }

    /**
     * 判断是否正在播放
     * @return true=播放中，false=未播放/暂停/停止
     */
    public boolean isPlaying() {
        return mMediaPlayer != null && mMediaPlayer.isPlaying();
    }

    /**
     * 获取当前播放进度（毫秒）
     * @return 播放进度，无播放器或状态异常时为0
     */
    public int getCurrentPosition() {
        // Returns 0 both when there is no player and when the player rejects the query, so callers
        // cannot tell the start of a clip from an unavailable one.
        if (mMediaPlayer != null) {
            try {
                return mMediaPlayer.getCurrentPosition();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * 获取网络语音缓冲进度（0-100）
     * @return 缓冲进度
     */
    public int getBufferPercent() {
        // Release resets this to 0, so it reads 0 after completion, after an error and at the
        // start of every play call.
        return mBufferPercent;
    }

    /**
     * 设置播放状态监听器
     * @param listener 监听器
     */
    public void setOnVoicePlayListener(OnVoicePlayListener listener) {
        // Only one listener is kept. Each posted task reads the field when it runs, so an event
        // queued before a swap goes to the new listener, and null drops it.
        mPlayListener = listener;
    }

    /**
     * 释放MediaPlayer资源
     */
    public void releaseMediaPlayer() {
        // reset and release run even if stop throws, and the finally block clears the fields even
        // if they throw too, so afterwards mMediaPlayer is null, the buffer is 0 and mPaused is
        // false.
        if (mMediaPlayer != null) {
            // stop在准备中或错误状态下会抛异常，单独捕获以保证后续释放
            try {
                mMediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            try {
                mMediaPlayer.reset();
                mMediaPlayer.release();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } finally {
                mMediaPlayer = null;
                mBufferPercent = 0;
                mPaused = false;
            }
        }
    }

    /**
     * 销毁单例（释放资源并清空监听器）
     */
    public static void destroyInstance() {
        // Tasks already posted still run but find the listener null, and the next getInstance
        // builds a new instance with a new player.
        if (sInstance != null) {
            sInstance.releaseMediaPlayer();
            sInstance.mPlayListener = null;
            sInstance = null;
        }
    }

    // ------------------------------- 系统回调实现 -------------------------------
    @Override
    public void onPrepared(MediaPlayer mp) {
        // 异步准备完成（网络语音），开始播放
        if (!mp.isPlaying()) {
            // The isPlaying check keeps start from being called twice. The message names network
            // playback because the URL methods are the ones that use prepareAsync.
            mp.start();
        }
        notifyPrepared("网络语音缓冲完成，开始播放");
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // 播放完成，回调监听器
        mMainHandler.post(() -> {
            // The event is queued before the release, and the release leaves the player null, so
            // pause and resume are ignored until the next play call.
            if (mPlayListener != null) {
                mPlayListener.onCompletion();
            }
        });
        // 自动释放资源
        releaseMediaPlayer();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // 错误回调（如文件损坏、格式不支持、网络中断）
        String errorMsg = "播放错误：错误码=" + what + "，额外信息=" + extra;
        // Returning true marks the error as handled, so MediaPlayer does not follow it with
        // onCompletion. The player is released here instead.
        notifyError(errorMsg);
        releaseMediaPlayer();
        return true; // 返回true表示已处理错误
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // 网络语音缓冲进度更新
        mBufferPercent = percent;
        mMainHandler.post(() -> {
            if (mPlayListener != null) {
                mPlayListener.onBufferingUpdate(percent);
            }
        });
    }

    // ------------------------------- 回调通知（切换到主线程） -------------------------------
    private void notifyPrepared(String msg) {
        // Listeners therefore run on the main thread, whatever thread raised the event.
        mMainHandler.post(() -> {
            if (mPlayListener != null) {
                mPlayListener.onPrepared(msg);
            }
        });
    }

    private void notifyError(String errorMsg) {
        mMainHandler.post(() -> {
            if (mPlayListener != null) {
                mPlayListener.onError(errorMsg);
            }
        });
    }

    /**
     * 语音播放状态监听器
     */
    public interface OnVoicePlayListener {
        /**
         * 准备完成（开始播放）
         * @param msg 提示信息（如：本地语音准备完成/网络语音缓冲完成）
         */
        void onPrepared(String msg);

        /**
         * 播放完成
         */
        void onCompletion();

        /**
         * 播放错误
         * @param errorMsg 错误信息
         */
        void onError(String errorMsg);

        /**
         * 缓冲进度更新（网络语音）
         * @param percent 缓冲进度（0-100）
         */
        void onBufferingUpdate(int percent);

        /**
         * 暂停（可选，默认空实现）
         */
        default void onPause() {}

        /**
         * 续播（可选，默认空实现）
         */
        default void onResume() {}

        /**
         * 停止（可选，默认空实现）
         */
        default void onStop() {}
    }
}
