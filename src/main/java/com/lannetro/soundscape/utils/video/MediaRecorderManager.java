/*
 * Records microphone audio to a path the caller gives, plays one audio file at a time and
 * announces its end on LiveBus, and loads and plays one short sound effect through a SoundPool.
 * Each take gets a fresh MediaRecorder, guarded by isRecording. Playback is gated by isFinishPlay,
 * so calls made while a clip runs are ignored. The sound effect needs loadSound first, and
 * playSound works only after the pool's load callback has set isLoadSuccess.
 */
package com.lannetro.soundscape.utils.video;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.SoundPool;
import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.blankj.utilcode.util.LogUtils;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.event.LiveBus;

import java.io.IOException;

public class MediaRecorderManager implements SoundPool.OnLoadCompleteListener {

    private static final String TAG = "MediaRecorderManager";
    /**
     * Lazily created by getInstance; destroySoundPool sets it back to null, so the next
     * getInstance builds a new manager with cleared load flags.
     */
    private static volatile MediaRecorderManager sInstance;

    private MediaRecorder mMediaRecorder;
    private boolean isRecording;
    private final ArrayMap<Integer, Integer> soundmap = new ArrayMap<>();
    private MediaPlayer mMediaPlayer;
    private boolean isFinishPlay = true;
    private boolean mIsLoad;
    private boolean isLoadSuccess;
    private int mSoundId;
    private SoundPool mSoundPool;

    public static MediaRecorderManager getInstance() {
        if (sInstance == null) {
            synchronized (MediaRecorderManager.class) {
                if (sInstance == null) {
                    sInstance = new MediaRecorderManager();
                }
            }
        }
        return sInstance;
    }

    public MediaRecorderManager() {
        mMediaPlayer = new MediaPlayer();
    }


    /**
     * 开始录音
     */
    public void startRecord(String filepath) {
        LogUtils.e("RecordVoiceActivity", "showRecordFinishUi:filepath=====" + filepath);
        // Ignored while a take is running; otherwise a new recorder is built, since a released one
        // can't be reused.
        if (isRecording) return;
        init();
        mMediaRecorder.setOutputFile(filepath);
        try {
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            isRecording = true;
            LogUtils.e("RecordVoiceActivity", "showRecordFinishUi: 2020/3/31+ 开始录制声音");
        } catch (IOException e) {
            LogUtils.e("RecordVoiceActivity", "startRecord record fail:+ " + e.toString());
            // Any prepare or start failure releases the recorder and leaves isRecording false, so
            // the next startRecord can try again.
            releaseFailedRecorder();
        } catch (IllegalStateException e) {
            LogUtils.e("RecordVoiceActivity", "startRecord record fail:+ " + e.toString());
            releaseFailedRecorder();
        }
    }

    private void releaseFailedRecorder() {
        if (mMediaRecorder != null) {
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
        isRecording = false;
    }

    /**
     * Sets source, then format, then encoder, the order MediaRecorder requires; startRecord sets
     * the output file afterwards, which is still before prepare as required.
     */
    private void init() {
        // 初始化录音
        mMediaRecorder = new MediaRecorder();
        mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);//从麦克风采集声音数据
        mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);//内容输出格式
        mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);//声音编码格式
    }

    /**
     * Does nothing unless a take is running. The finally step also runs on success, when the
     * recorder is already null, so there it only resets isRecording again.
     */
    public void stopRecord() {
        // If stop throws, the recorder is still released and isRecording is cleared.
        if (mMediaRecorder != null && isRecording) {
            //设置MediaRecorder录音时出现错误时的监听
            mMediaRecorder.setOnErrorListener(null);
            //设置MediaRecorder录制音频时出现信息时的信息
            mMediaRecorder.setOnInfoListener(null);
            //设置预览的视频显示对象
            mMediaRecorder.setPreviewDisplay(null);
            try {
                mMediaRecorder.stop();
                mMediaRecorder.reset();
                mMediaRecorder.release();
                isRecording = false;
                mMediaRecorder = null;
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (RuntimeException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                releaseFailedRecorder();
            }
        }
    }

    public void createSoundPoolIfNeeded() {
        if (mSoundPool == null) {
            // API 21 and later use AudioAttributes with media usage, and older versions fall back
            // to the stream-type constructor; both allow up to 16 streams at once.
            if (Build.VERSION.SDK_INT >= 21) {
                AudioAttributes attributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build();
                mSoundPool = new SoundPool.Builder().setMaxStreams(16).setAudioAttributes(attributes).build();
            } else {
                mSoundPool = new SoundPool(16, AudioManager.STREAM_MUSIC, 0);
            }
            mSoundPool.setOnLoadCompleteListener(this);
        }
    }


    public void play(String event, String voiceBeansPath) {
        if (TextUtils.isEmpty(event) || TextUtils.isEmpty(voiceBeansPath)) return;
        try {
            if (mMediaPlayer == null) {
                mMediaPlayer = new MediaPlayer();
            }
            // One clip at a time: the flag drops to false here and returns to true on completion,
            // stopPlay, destroy or an exception, so calls in between are ignored.
            if (isFinishPlay) {
                LogUtils.e(TAG, "isFinishPlay");
                isFinishPlay = false;
                mMediaPlayer.setDataSource(voiceBeansPath);
                mMediaPlayer.prepareAsync();
                mMediaPlayer.setOnPreparedListener(
                        new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mediaPlayer) {
                                // A freshly prepared player is not playing, so this branch starts
                                // it.
                                if (mMediaPlayer.isPlaying()) {
                                    mMediaPlayer.pause();
                                } else {
                                    mMediaPlayer.start();
                                }

                            }
                        });
                mMediaPlayer.setOnCompletionListener(
                        new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                try {
                                    // Posts true on the given event, then reset returns the player
                                    // to idle so the next play can set a new data source.
                                    LiveBus.getDefault().absPostEvent(event, true);
                                    isFinishPlay = true;
                                    mediaPlayer.reset();
                                } catch (Exception e) {
                                    LogUtils.e("onCompletion e =");
                                }
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Restores the flag so a failed attempt does not block later plays.
            isFinishPlay = true;
            LogUtils.e(TAG, e.getMessage());
        }
    }

    /**
     * 停止播放音频
     */
    public void stopPlay() {
        // Releases the player entirely; the next play creates a new one.
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
            isFinishPlay = true;
        }
    }

    /**
     * 停止播放
     *
     * @param event
     */
    public void stopPlay(String event) {
        // Posts the event before stopping, so listeners get the same signal as on natural
        // completion.
        LiveBus.getDefault().absPostEvent(event, true);
        stopPlay();
    }

    /**
     * 释放资源
     */
    public void destroy() {
        // Releases both recorder and player; the SoundPool is left for destroySoundPool.
        if (mMediaRecorder != null) {
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        isFinishPlay = true;
    }

    /**
     * 加载声音
     *
     * @param context
     */
    public void loadSound(Context context) {
        if (mSoundPool == null) {
            createSoundPoolIfNeeded();
        }
        // Loads the raw sound only once per manager; playSound needs the returned id.
        if (!mIsLoad) {
            mSoundId = mSoundPool.load(context.getApplicationContext(), R.raw.friend_load, 1);
            mIsLoad = true;
        }
    }

    /**
     * 播放音效
     *
     * @param context
     */
    public void playSound(Context context) {
        if (mSoundPool == null) {
            createSoundPoolIfNeeded();
        }
        // Plays at 0.3 volume on both channels with priority 16, no loop and normal rate; before
        // loading completes this does nothing.
        if (isLoadSuccess) {
            mSoundPool.play(mSoundId, 0.3f, 0.3f, 16, 0, 1.0f);
        }
    }

    /**
     * 声音加载完成
     */
    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // Sets the flag that playSound checks, as long as the pool still exists.
        if (mSoundPool != null) {
            setLoadSuccess();
        }
    }

    public void destroySoundPool() {
        if (mSoundPool != null) {
            mSoundPool.stop(mSoundId);
            mSoundPool.release();
            mSoundPool = null;
        }
        sInstance = null;
    }

    private void setLoadSuccess() {
        isLoadSuccess = true;
    }

    public boolean getLoadSuccess() {
        return isLoadSuccess;
    }
}
