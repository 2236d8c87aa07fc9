/*
 * Records microphone audio to one fixed file and plays local audio files with a single
 * MediaPlayer, reporting how each run ends through a Callback. Recording and playback each keep
 * their own callback; the completion helpers call it, and the stop methods then clear it. While
 * the floating view is shown, starting either one turns the CcProxy audio channel off and marks
 * that in AppMemContext, and a completion helper turns it back on and clears the mark. getDuration
 * measures the recorded file afterwards and rounds short takes down to zero.
 */
package com.lannetro.soundscape.utils.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.utils.ApplicationUtil;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.dialog.ToastUtil;

import java.io.File;
import java.io.IOException;

/**
 * 录音播放的工具类
 */


public class AudioPlayer {
    private final static String TAG = "AudioPlayer";

    /**
     * 最小录制音频时长
     */
    private static final int MIN_RECORD_DURATION = 3000;

    /**
     * 播放时长的误差值
     */
    private static final int MAGIC_NUMBER = 500;

    private int countDownTime;

    /**
     * Built eagerly at class load, which also creates the Handler; that Handler needs a Looper on
     * the loading thread, so the class must first be used on such a thread, such as the main
     * thread.
     */
    private static final AudioPlayer sInstance = new AudioPlayer();

    private MediaRecorder mRecorder;
    private MediaPlayer mPlayer;

    /**
     * Fixed file in internal storage; each recording replaces it and getDuration measures it.
     */
    private final String mAudioRecordPath;
    private final Handler mHandler = new Handler();
    private Callback mPlayCallback;
    private Callback mRecordCallback;
    private String mPlayingUrl; // 当前正在播放的url


    /**
     * 私有化构造器
     */
    private AudioPlayer() {
        Context context = AppMemContext.mAppContext;
        if (context == null) {
            context = ApplicationUtil.getAppContext();
        }
        String dirPath = context.getFilesDir().getAbsolutePath();
        mAudioRecordPath = dirPath + File.separator + "audio_temp.mp3";
    }
    public static AudioPlayer getInstance() {
        return sInstance;
    }



    /**
     * 开始录音
     */
    public void startRecord(Callback callback) {
        mRecordCallback = callback;

        try {
            // Releases any earlier recorder and its auto-stop, then deletes the old take so a
            // failed start leaves no stale audio at this path.
            stopInternalRecord();
            File file = new File(mAudioRecordPath);
            if (file.exists()) {
                file.delete();
            }

            /* ②设置声音来源：麦克风 */
            mRecorder = new MediaRecorder();
            // MediaRecorder requires this order: source, output format, output file and encoder,
            // then prepare and start; a wrong order throws IllegalStateException, which the catch
            // below handles.
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            /* ③设置声音的格式 */
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            /* ④设置输出文件路径 */
            mRecorder.setOutputFile(mAudioRecordPath);
            /* ⑤设置声音编码格式 */
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);

            /* 准备录音 */
            mRecorder.prepare();
            /* 开始 */
            mRecorder.start();

            mHandler.removeCallbacksAndMessages(null);
            // 60s的时候自动停止录音
            mHandler.postDelayed(new Runnable() {
                // Fires 61000 ms after start; it ends the take as a success and drops the callback
                // so a later stopRecord does not report it twice.
                @Override
                public void run() {
                    stopInternalRecord();
                    onRecordCompleted(true);
                    mRecordCallback = null;
                    ToastUtil.showToast("已达到最大语音长度");
                }
            }, 61000);

            // 禁用底层通道audio
            if (AppMemContext.isShowFloatView && !AppMemContext.isDisableAudio) {
                // The channel is switched only while it is still on, so the flag tells the
                // completion helpers whether to restore it.
                CcProxy.disableAudio();
                AppMemContext.setDisableAudio(true);
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "startRecord failed", e);
            stopInternalRecord();
            onRecordCompleted(false);
        }
    }

    /**
     * The callback gets true whenever one is set, even if nothing was recording, and is then
     * cleared.
     */
    public void stopRecord() {
        stopInternalRecord();
        onRecordCompleted(true);
        mRecordCallback = null;
    }

    /**
     * stop() can throw, for example right after start with no audio captured; release in finally
     * still frees the recorder and nulls it.
     */
    private void stopInternalRecord() {
        mHandler.removeCallbacksAndMessages(null);
        if (mRecorder == null) {
            return;
        }
        try {
            mRecorder.stop();
        } catch (Exception e) {
            LogUtils.e(TAG, "stopInternalRecord failed", e);
        } finally {
            mRecorder.release();
            mRecorder = null;
        }
    }

    /**
     * Gets true on a normal end and false on failure or, for playback, on stopPlay.
     */
    public interface Callback {
        void onCompletion(Boolean success);
    }

    private int duration;
    private int currentPosition;

    // 准备播放
    public interface VoicePrepareListener {
        void prepareCompletion(boolean isPrepare);
    }

    public int getcurrentPosition() {
        return currentPosition;
    }

    public void setSeekTo(int seekto) {
        if (mPlayer != null) {
            mPlayer.seekTo(seekto);
        }
    }

    /**
     * Act on the current player; prepareAsync and setDataSource need one to exist, which holds
     * only between startPlay and the end of that playback.
     */
    public void prepareAsync() {
        mPlayer.prepareAsync();
    }

    public void setDataSource(String path) {
        try {
            mPlayer.setDataSource(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 按需播放语音
     *
     * @param url      播放的语音地址
     * @param callback 播放回调
     */
    public void startPlay(String url, Callback callback) {
        // Replaces any earlier callback, so if a clip is still playing, the older caller is never
        // told it ended.
        mPlayCallback = callback;

        try {
            File file = new File(url);
            // A missing or zero-length file fails fast with a toast, the release of any current
            // player, and false to the callback.
            if (!file.exists() || file.length() == 0) {
                LogUtils.e(TAG, "startPlay failed: file not exist or empty");
                ToastUtil.showToast("语音文件不存在");
                stopInternalPlay();
                onPlayCompleted(false);
                return;
            }

            // reset returns a reused player to idle, the only state in which setDataSource is
            // allowed.
            if (mPlayer == null) {
                mPlayer = new MediaPlayer();
            } else {
                mPlayer.reset();
            }
            mPlayer.setDataSource(url);

            mPlayer.setOnCompletionListener(mediaPlayer -> {
                stopInternalPlay();
                onPlayCompleted(true);
            });
            // Playback begins only when asynchronous preparation ends, and the duration is read
            // there once it is known.
            mPlayer.setOnPreparedListener(mediaPlayer -> {
                mPlayer.start();
                duration = mPlayer.getDuration();
            });

            // Returning true marks the error handled, so MediaPlayer does not also fire the
            // completion listener and report success.
            mPlayer.setOnErrorListener((mediaPlayer, what, extra) -> {
                LogUtils.e(TAG, "MediaPlayer error: what=" + what + ", extra=" + extra);
                ToastUtil.showToast("语音文件播放失败");
                stopInternalPlay();
                onPlayCompleted(false);
                return true;
            });

            mPlayer.prepareAsync();
            CcProxy.closePlayAudio("user_info_play_event");
            // 禁用底层通道audio
            if (AppMemContext.isShowFloatView && !AppMemContext.isDisableAudio) {
                CcProxy.disableAudio();
                AppMemContext.setDisableAudio(true);
            }

        } catch (Exception e) {
            LogUtils.e(TAG, "startPlay failed", e);
            ToastUtil.showToast("语音文件播放失败");
            stopInternalPlay();
            onPlayCompleted(false);
        }
    }

    /**
     * 按需播放语音
     *
     * @param url      播放的语音地址
     * @param callback 播放回调
     */
    public void startPlay(String url, Callback callback, VoicePrepareListener voicePrepareListener) {
        // Same flow as the two-argument overload, except that a non-null listener is told of
        // preparation just before start.
        mPlayCallback = callback;

        try {
            File file = new File(url);
            if (!file.exists() || file.length() == 0) {
                LogUtils.e(TAG, "startPlay failed: file not exist or empty");
                ToastUtil.showToast("语音文件不存在");
                stopInternalPlay();
                onPlayCompleted(false);
                return;
            }

            if (mPlayer == null) {
                mPlayer = new MediaPlayer();
            } else {
                mPlayer.reset();
            }
            mPlayer.setDataSource(url);

            mPlayer.setOnCompletionListener(mediaPlayer -> {
                stopInternalPlay();
                onPlayCompleted(true);
            });
            mPlayer.setOnPreparedListener(mediaPlayer -> {
                if (voicePrepareListener != null) {
                    voicePrepareListener.prepareCompletion(true);
                }

                mPlayer.start();

                duration = mPlayer.getDuration();
            });

            mPlayer.setOnErrorListener((mediaPlayer, what, extra) -> {
                LogUtils.e(TAG, "MediaPlayer error: what=" + what + ", extra=" + extra);
                ToastUtil.showToast("语音文件播放失败");
                stopInternalPlay();
                onPlayCompleted(false);
                return true;
            });

            mPlayer.prepareAsync();
            CcProxy.closePlayAudio("user_info_play_event");
            // 禁用底层通道audio
            if (AppMemContext.isShowFloatView && !AppMemContext.isDisableAudio) {
                CcProxy.disableAudio();
                AppMemContext.setDisableAudio(true);
            }

        } catch (Exception e) {
            LogUtils.e(TAG, "startPlay failed", e);
            ToastUtil.showToast("语音文件播放失败");
            stopInternalPlay();
            onPlayCompleted(false);
        }
    }


    public void stopPlay() {
        stopInternalPlay();
        onPlayCompleted(false);
        mPlayCallback = null;
    }

    private void stopInternalPlay() {
        if (mPlayer == null) {
            return;
        }
        mPlayer.release();
        mPlayer = null;
    }

    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    /**
     * Callers have already released the player. The channel is turned back on only while
     * AppMemContext still marks it disabled.
     */
    private void onPlayCompleted(boolean success) {
        mPlayer = null;
        if (mPlayCallback != null) {
            mPlayCallback.onCompletion(success);
        }
        // 打开底层通道audio
        if (AppMemContext.isShowFloatView && AppMemContext.isDisableAudio) {
            CcProxy.enableAudio();
            AppMemContext.setDisableAudio(false);
        }
    }

    /**
     * Because the flag is shared, whichever of recording or playback ends first turns the channel
     * back on.
     */
    private void onRecordCompleted(boolean success) {
        if (mRecordCallback != null) {
            mRecordCallback.onCompletion(success);
        }
        mRecorder = null;
        // 打开底层通道audio
        if (AppMemContext.isShowFloatView && AppMemContext.isDisableAudio) {
            CcProxy.enableAudio();
            AppMemContext.setDisableAudio(false);
        }
    }

    public String getPath() {
        return mAudioRecordPath;
    }

    public String getAudioRecordPath() {
        return mAudioRecordPath;
    }


    /**
     * Duration in ms of the last file startPlay prepared, or 0 before any; it does not read the
     * recorded file.
     */
    public int getDurations() {
        return duration;
    }

    /**
     * Prepares the recorded file synchronously with a throwaway player that is released in
     * finally. Takes under 3000 ms give 0, and longer ones get 500 added, so 2900 gives 0 and 4200
     * gives 4700. A failure leaves 0.
     */
    public int getDuration() {
        if (TextUtils.isEmpty(mAudioRecordPath)) {
            return 0;
        }
        int duration = 0;
        MediaPlayer player = null;
        try {
            player = new MediaPlayer();
            player.setDataSource(mAudioRecordPath);
            player.prepare();
            duration = player.getDuration();
            if (duration >= MIN_RECORD_DURATION) {
                duration += MAGIC_NUMBER;
            } else {
                duration = 0;
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "getDuration failed", e);
        } finally {
            if (player != null) {
                player.release();
            }
        }

        return duration >= 0 ? duration : 0;
    }

    /**
     * Held for callers only; no other method here reads these fields.
     */
    public String getPlayingUrl() {
        return mPlayingUrl;
    }

    public void setPlayingUrl(String mUrl) {
        this.mPlayingUrl = mUrl;
    }

    public int getCountDownTime() {
        return countDownTime;
    }

    public void setCountDownTime(int countDownTime) {
        this.countDownTime = countDownTime;
    }
}
