/*
 * Bottom-anchored dialog that records a voice clip, lets the user play it back, and hands the clip
 * path and its length in seconds to a listener. One main button drives a four-value state field
 * through updateState. RESET leads to START, START leads to STOP, STOP leads to PALY when a path
 * is stored and to START when none is, and PALY returns to STOP. Recording and playback run on the
 * shared AudioPlayer singleton, while an RxTimer counts seconds into mRecordTimeCount and
 * IMRecordProgressView shows progress and can end a recording through its own listener. Clips
 * under 3 seconds are rejected when recording stops and again on confirm, and dismiss() always
 * stops audio and timer before closing.
 */
package com.lannetro.soundscape.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.view.CircleProgressView;
import com.lannetro.soundscape.app.view.IMRecordProgressView;
import com.lannetro.soundscape.utils.PermissionUtil;
import com.lannetro.soundscape.utils.RxTimer;
import com.lannetro.soundscape.utils.ToastUtil;
import com.lannetro.soundscape.utils.video.AudioPlayer;

/**
 * 发布页录音弹窗
 */
public class PubRecordVoiceDialog extends Dialog {
    private Context mContext;
    private LifecycleOwner mLifecycleOwner;

    /**
     * Recorded length in whole seconds. The timer adds one per tick while recording, the progress
     * view can overwrite it with its rounded progress, and playback counts down from it.
     */
    private int mRecordTimeCount = 0;
    private ImageButton mBtnRecording, mBtnRecordingAgain, mBtnRecordingOk;
    private TextView mTvRecordingTips, mTvRecordVoiceTime;
    private IMRecordProgressView mRecordView;
    private ImageView ic_but1, ic_but2;
    private CircleProgressView mCircleProgress;
    // 动画相关
    private AnimationDrawable voiceAnimation1;
    private AnimationDrawable voiceAnimation2;
    
    // 录制相关
    private RxTimer rxTimer;
    /**
     * Empty means nothing has been recorded yet. The STOP click branch relies on this to choose
     * between recording and playback, and resetVoiceUI puts it back to empty.
     */
    private String voicePath = "";


    //  录制状态枚举：START(开始)
    private final static int START = 1;

    //  录制状态枚举：STOP(录制完成)
    private final static int STOP = 2;

    //  录制状态枚举：PALY(播放中)
    private final static int PALY = 3;

    //  录制状态枚举：RESET(重置)
    private final static int RESET = 4;

    //  当前状态枚举
    private int state = RESET;

    /**
     * 录音完成回调
     */
    public interface OnRecordCompleteListener {
        /**
         * Receives the clip path and its length in seconds once the user confirms a clip of at
         * least 3 seconds.
         */
        void onComplete(String voicePath, int duration);

        /**
         * Called from dismiss(), so it fires on every close, including right after onComplete.
         */
        void onCancel();
    }

    private OnRecordCompleteListener mOnRecordCompleteListener;

    public PubRecordVoiceDialog(Context context, LifecycleOwner lifecycleOwner) {
        // The BottomDialog style is applied here; onCreate then pins the window to the bottom at
        // full width.
        super(context, R.style.BottomDialog);
        this.mContext = context;
        this.mLifecycleOwner = lifecycleOwner;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_record_voice_new);
        
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
        
        // Order matters: initData calls resetVoiceUI, which touches the views found in initView,
        // and initListener attaches to those same buttons.
        initView();
        initData();
        initListener();
    }

    private void initView() {
        mTvRecordVoiceTime = findViewById(R.id.tv_record_voice_time);
        mBtnRecording = findViewById(R.id.btn_recording);
        mBtnRecordingAgain = findViewById(R.id.btn_recording_again);
        mBtnRecordingOk = findViewById(R.id.btn_recording_ok);
        mTvRecordingTips = findViewById(R.id.tv_recording_tips);
        mRecordView = findViewById(R.id.recordView);
        mCircleProgress = findViewById(R.id.circle_progress);
        ic_but1 = findViewById(R.id.ic_but1);
        ic_but2 = findViewById(R.id.ic_but2);
        // 设置最大录制时长60秒
        mRecordView.setMaxProgress(60);
        
        // 创建语音动画的帧动画
        createVoiceFrameAnimations();
        
        // 设置RecordView的监听，实时接收录制状态
        mRecordView.setOnRecordListener(new IMRecordProgressView.OnRecordListener() {
            @Override
            public void onRecordStart() {
            }
            
            @Override
            public void onRecordReset() {
            }
            
            @Override
            public void onRecordResume(float progress) {
            }
            
            @Override
            public void onRecordPause(float progress) {
            }
            
            @Override
            public void onRecordStop(float progress, boolean isFinish) {
                // Only a stop reported with isFinish false is handled. The float progress is
                // rounded to seconds, so 4.6 becomes 5 and 2.4 becomes 2, and handleRecordingStop
                // then keeps or discards the clip by that count.
                if (!isFinish) {
                    // 录制完成
                    mRecordTimeCount = Math.round(progress);
                    handleRecordingStop();
                }
            }
            
            @Override
            public void onRecordCancel() {
                // A cancel from the progress view tears down recorder, player and timer before
                // resetting, so no late tick can update the label.
                AudioPlayer.getInstance().stopRecord();
                AudioPlayer.getInstance().stopPlay();
                if (rxTimer != null) {
                    rxTimer.cancel();
                }
                stopVoiceAnimations();
                resetVoiceUI();
            }
        });
    }
    
    private void initData() {
        rxTimer = new RxTimer();
        resetVoiceUI();
    }
    
    /**
     * 创建语音动画的帧动画
     */
    private void createVoiceFrameAnimations() {
        // 创建第一个录音动画
        voiceAnimation1 = new AnimationDrawable();
        // Each frame is shown for 600 ms and the animation loops. If loading a drawable throws,
        // the frames added before it remain and the animation object still exists.
        try {
            voiceAnimation1.addFrame(mContext.getResources().getDrawable(R.mipmap.icon_playback_left1), 600);
            voiceAnimation1.addFrame(mContext.getResources().getDrawable(R.mipmap.icon_playback_left2), 600);
            voiceAnimation1.addFrame(mContext.getResources().getDrawable(R.mipmap.icon_playback_left3), 600);
        } catch (Exception e) {
            e.printStackTrace();
        }
        voiceAnimation1.setOneShot(false);
        
        // 创建第二个录音动画
        voiceAnimation2 = new AnimationDrawable();
        try {
            voiceAnimation2.addFrame(mContext.getResources().getDrawable(R.mipmap.icon_playback1), 600);
            voiceAnimation2.addFrame(mContext.getResources().getDrawable(R.mipmap.icon_playback2), 600);
            voiceAnimation2.addFrame(mContext.getResources().getDrawable(R.mipmap.icon_playback3), 600);
        } catch (Exception e) {
            e.printStackTrace();
        }
        voiceAnimation2.setOneShot(false);
    }
    
    /**
     * 启动语音动画
     */
    private void startVoiceAnimations() {
        // Both animations are placed into their image views before starting, replacing any static
        // icon that stopVoiceAnimations set earlier.
        if (ic_but1 != null && voiceAnimation1 != null) {
            ic_but1.setImageDrawable(voiceAnimation1);
            voiceAnimation1.start();
        }
        if (ic_but2 != null && voiceAnimation2 != null) {
            ic_but2.setImageDrawable(voiceAnimation2);
            voiceAnimation2.start();
        }
    }
    
    /**
     * 停止语音动画，恢复静态图标
     */
    private void stopVoiceAnimations() {
        if (voiceAnimation1 != null) {
            voiceAnimation1.stop();
        }
        if (voiceAnimation2 != null) {
            voiceAnimation2.stop();
        }
        // 恢复静态图标
        if (ic_but1 != null) {
            // If the static icon cannot be set, the view is hidden rather than left on a stopped
            // animation frame.
            try {
                ic_but1.setImageResource(R.mipmap.bg_ic_but);
            } catch (Exception e) {
                ic_but1.setVisibility(View.GONE);
            }
        }
        if (ic_but2 != null) {
            try {
                ic_but2.setImageResource(R.mipmap.bg_ic_but);
            } catch (Exception e) {
                ic_but2.setVisibility(View.GONE);
            }
        }
    }

    private void initListener() {
        // 根据当前状态切换
        mBtnRecording.setOnClickListener(v -> {
            // The click handler never writes state itself; it asks updateState for the next state
            // based on the current value.
            switch (state) {
                case START:
                    // 停止录制
                    updateState(STOP);
                    break;
                case STOP:
                    // 未录制则开始录制，否则试听
                    if (voicePath.isEmpty()) {
                        updateState(START);
                    } else {
                        updateState(PALY);
                    }
                    break;
                case PALY:
                    // 停止播放
                    updateState(STOP);
                    break;
                case RESET:
                    // 开始录制
                    updateState(START);
                    break;
            }
        });

        // 再录一次
        mBtnRecordingAgain.setOnClickListener(v -> updateState(RESET));

        // 完成发布
        mBtnRecordingOk.setOnClickListener(v -> {
            // Below 3 seconds only a toast appears and the dialog stays open. Otherwise the
            // listener gets path and count, so a 7-second clip sends 7, and dismiss() follows.
            if (mRecordTimeCount < 3) {
                ToastUtil.showToast("录音时长不得少于3秒");
                stopVoiceAnimations();
                return;
            }
            
            if (mOnRecordCompleteListener != null) {
                mOnRecordCompleteListener.onComplete(voicePath, mRecordTimeCount);
            }
            dismiss();
        });
    }

    /**
     * 更新状态
     */
    private void updateState(int code) {
        // Applies the UI and audio side of a transition, then writes code into state at the end.
        // Branches that return early (missing permission, failed start, too-short recording) leave
        // state as RESET, set either by themselves or by resetVoiceUI.
        switch (code) {
            case START:
                //开始录制
                if (!PermissionUtil.checkVoicePermission(mContext)) {
                    // The context is cast straight to Activity, so this branch requires the dialog
                    // to have been built on an Activity context.
                    PermissionUtil.requestVoice((Activity) mContext, "请允许访问您的麦克风，用于录音功能!", "需要您同意麦克风权限，用于录音功能!");
                    state = RESET;
                    return;
                }
                // The counter restarts at zero so the label shows 0s before the first tick.
                mRecordTimeCount = 0;
                mBtnRecordingAgain.setVisibility(View.GONE);
                mBtnRecordingOk.setVisibility(View.GONE);
                ic_but1.setVisibility(View.VISIBLE);
                ic_but2.setVisibility(View.VISIBLE);
                // 启动语音动画
                startVoiceAnimations();
                mBtnRecording.setImageResource(R.mipmap.icon_anim_voice_1);
                mTvRecordVoiceTime.setVisibility(View.VISIBLE);
                mTvRecordVoiceTime.setText(s2mm_dd(mRecordTimeCount));
                mTvRecordingTips.setVisibility(View.INVISIBLE);
                //设置回调
                state = START;
                // The callback acts only on failure, rolling the timer, animations and UI back to
                // RESET.
                AudioPlayer.getInstance().startRecord(isSucc -> {
                    if (!isSucc) {
                        if (rxTimer != null) {
                            rxTimer.cancel();
                        }
                        stopVoiceAnimations();
                        resetVoiceUI();
                    }
                });
                // A failed start answers at once, inside startRecord: the timer and progress stay off.
                if (state != START) return;
                //设置计时器
                rxTimer.intervalWithDelay(1000, 1000L, number -> {
                    // Each tick adds one second and refreshes the label, so after five ticks it
                    // reads 5s.
                    mRecordTimeCount++;
                    mTvRecordVoiceTime.setVisibility(View.VISIBLE);
                    mTvRecordVoiceTime.setText(s2mm_dd(mRecordTimeCount));
                });
                // 启动录制和进度
                mRecordView.setVisibility(View.VISIBLE);
                mRecordView.startRecording();
                break;
            case STOP:
                // 录制完成
                mTvRecordingTips.setVisibility(View.INVISIBLE);
                mTvRecordVoiceTime.setVisibility(View.VISIBLE);
                mTvRecordVoiceTime.setText(s2mm_dd(mRecordTimeCount));
                // Stopping both recorder and player lets this branch serve a stop during recording
                // as well as a stop during playback.
                AudioPlayer.getInstance().stopRecord();
                AudioPlayer.getInstance().stopPlay();
                if (rxTimer != null) {
                    rxTimer.cancel();
                }
                //设置值
                if (voicePath.isEmpty()) {
                    // The path is read only on the first stop after recording. When voicePath is
                    // already set, as when leaving playback, the length check is skipped. A
                    // recording stopped at 2 seconds gets a toast and a full reset.
                    voicePath = AudioPlayer.getInstance().getAudioRecordPath();
                    if (mRecordTimeCount < 3) {
                        ToastUtil.showToast("录制时间太短，不可少于3s,请重新录制");
                        stopVoiceAnimations();
                        resetVoiceUI();
                        return;
                    }
                }
                mBtnRecordingAgain.setVisibility(View.VISIBLE);
                mBtnRecordingOk.setVisibility(View.VISIBLE);
                ic_but1.setVisibility(View.GONE);
                ic_but2.setVisibility(View.GONE);
                stopVoiceAnimations();
                mBtnRecording.setImageResource(R.mipmap.ic_publish_voice_start_new);
                mRecordView.setVisibility(View.GONE);
                break;
            case PALY:
                // 播放中
                mBtnRecording.setImageResource(R.mipmap.icon_anim_voice_new);
                mTvRecordVoiceTime.setVisibility(View.VISIBLE);
                mTvRecordVoiceTime.setText(s2mm_dd(mRecordTimeCount));
                // The progress view is reset and restarted so it animates over the playback
                // instead of continuing from where recording left it.
                mRecordView.resetRecording();
                // 启动播放进度动画
                mRecordView.startRecording();
                // 播放结束回调
                AudioPlayer.getInstance().startPlay(voicePath, isSucc -> {
                    // When playback ends, state is set to STOP directly and the retry and confirm
                    // buttons return, matching the layout the STOP branch shows.
                    state = STOP;
                    if (rxTimer != null) {
                        rxTimer.cancel();
                    }
                    mBtnRecordingAgain.setVisibility(View.VISIBLE);
                    mBtnRecordingOk.setVisibility(View.VISIBLE);
                    mBtnRecording.setImageResource(R.mipmap.ic_publish_voice_start_new);
                    mTvRecordingTips.setVisibility(View.INVISIBLE);
                    mRecordView.setVisibility(View.GONE);
                    mTvRecordVoiceTime.setVisibility(View.VISIBLE);
                    mTvRecordVoiceTime.setText(s2mm_dd(mRecordTimeCount));
                });
                //播放中
                rxTimer.rxCountdown(mRecordTimeCount, time -> {
                    // The label shows the count minus the countdown value; with a 10-second clip
                    // and a value of 3 it reads 7s.
                    int cTime = mRecordTimeCount - (int) time;
                    mTvRecordVoiceTime.setVisibility(View.VISIBLE);
                    mTvRecordVoiceTime.setText(s2mm_dd(cTime));
                });
                mBtnRecordingAgain.setVisibility(View.GONE);
                mBtnRecordingOk.setVisibility(View.GONE);
                mTvRecordingTips.setVisibility(View.INVISIBLE);
                mRecordView.setVisibility(View.VISIBLE);
                break;
            case RESET:
                // 重置状态
                AudioPlayer.getInstance().stopPlay();
                resetVoiceUI();
                break;
        }
        //更新当前状态
        state = code;
    }

    /**
     * 录制时间部分的显示
     */
    private String s2mm_dd(int second) {
        // Negative input shows 0s; anything else is plain seconds with no minute part, so 75 shows
        // as 75s.
        if (second < 0) {
            return "0s";
        }
        return second + "s";
    }
    
    /**
     * 重置语音录制UI状态
     */
    private void resetVoiceUI() {
        // Clears the stored clip and count and puts state back to RESET, so the previous recording
        // can no longer be confirmed or played.
        mRecordTimeCount = 0;
        voicePath = "";
        state = RESET;
        mTvRecordVoiceTime.setVisibility(View.GONE);
        mTvRecordingTips.setVisibility(View.VISIBLE);
        mTvRecordingTips.setText("点击开始录音（不低于3s）");
        mBtnRecordingAgain.setVisibility(View.GONE);
        mBtnRecordingOk.setVisibility(View.GONE);
        mBtnRecording.setImageResource(R.mipmap.icon_anim_voice_1);
        mRecordView.setVisibility(View.GONE);
        mRecordView.resetRecording();
        ic_but1.setVisibility(View.VISIBLE);
        ic_but2.setVisibility(View.VISIBLE);
    }
    
    /**
     * 处理录制停止
     */
    private void handleRecordingStop() {
        // Gives the same outcome as the STOP branch of updateState but is reached from the
        // progress view. It sets state to STOP itself and always reads a fresh path, since it is
        // not gated on voicePath being empty.
        AudioPlayer.getInstance().stopRecord();
        AudioPlayer.getInstance().stopPlay();
        if (rxTimer != null) {
            rxTimer.cancel();
        }

        if (mRecordTimeCount >= 3) {
            voicePath = AudioPlayer.getInstance().getAudioRecordPath();
            state = STOP;
                    stopVoiceAnimations();
            ic_but1.setVisibility(View.GONE);
            ic_but2.setVisibility(View.GONE);
            mBtnRecordingAgain.setVisibility(View.VISIBLE);
            mBtnRecordingOk.setVisibility(View.VISIBLE);
            mBtnRecording.setImageResource(R.mipmap.ic_publish_voice_start_new);
            mTvRecordingTips.setVisibility(View.INVISIBLE);
            mTvRecordVoiceTime.setVisibility(View.VISIBLE);
            mTvRecordVoiceTime.setText(s2mm_dd(mRecordTimeCount));
            mRecordView.setVisibility(View.GONE);
        } else {
            ToastUtil.showToast("录制时间太短，不可少于3s,请重新录制");
                    stopVoiceAnimations();
            resetVoiceUI();
        }
    }

    /**
     * Confirm, outside touch and back all end here, so audio, timer and animations are stopped and
     * onCancel is sent before the window goes away.
     */
    @Override
    public void dismiss() {
        // 确保释放所有资源
        AudioPlayer.getInstance().stopRecord();
        AudioPlayer.getInstance().stopPlay();
        if (rxTimer != null) {
            rxTimer.cancel();
        }
        // 停止语音动画
        stopVoiceAnimations();
        if (mOnRecordCompleteListener != null) {
            mOnRecordCompleteListener.onCancel();
        }


        super.dismiss();
    }



    public void setOnRecordCompleteListener(OnRecordCompleteListener listener) {
        // Only one listener is kept: a later call replaces the earlier one, and null silences both
        // callbacks.
        this.mOnRecordCompleteListener = listener;
    }
    
}
