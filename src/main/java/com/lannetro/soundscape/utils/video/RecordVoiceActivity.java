/*
 * Runs a single screen that records a voice clip, lets the user play it back and uploads it. A
 * small state machine (RESET, START, STOP, PALY) sits behind the one record button: updateState
 * does the work for each state. The recording, playback and timer callbacks and the LiveBus events
 * move the screen between states through shared fields: state, voicePath, mRecordTimeCount and
 * rxTimer. The upload result is shown to the user and is also reposted under the event key that
 * the caller passes in the intent.
 */
package com.lannetro.soundscape.utils.video;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AbsLifecycleActivity;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.view.CircleProgressView;
import com.lannetro.soundscape.app.view.IMRecordProgressView;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.dialog.LoadingDialog;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.RecordVoiceEntity;
import com.lannetro.soundscape.ui.model.FindFriendViewModel;
import com.lannetro.soundscape.utils.AntiShakeUtils;
import com.lannetro.soundscape.utils.FindFriendEventUtil;
import com.lannetro.soundscape.utils.PermissionUtil;
import com.lannetro.soundscape.utils.RxTimer;

/**
 * 录音界面
 *
 */
public class RecordVoiceActivity extends AbsLifecycleActivity<FindFriendViewModel> implements View.OnClickListener {
    /**
     * This is the intent extra that names the LiveBus key where the upload result (a Boolean) is
     * reposted, so the screen that opened this one can react to it.
     */
    public final static String ARG_UPDATE_EVENT_KEY = "arg_upload_result";


    /*** 开始 */
    public final static int START = 0;
    /*** 结束 */
    public final static int STOP = 1;
    /*** 播放 */
    public final static int PALY = 2;
    /*** 重置 */
    public final static int RESET = 3;
    private String mUploadEvent;
    /**
     * The screen starts in RESET, so the first tap on the record button starts recording.
     */
    public int state = RESET;
    private TextView mTvRefresh;
    private TextView mTvContent;
    private TextView mTvRecordingTips;
    private ImageButton mBtnRecording;
    private ImageButton mIbRecordAgain;
    private ImageButton mIbRecordOk;
    private IMRecordProgressView recordView;

    private AnimationDrawable voiceAnimation1;
    private AnimationDrawable voiceAnimation2;
    private ImageView ic_but1;
    private ImageView ic_but2;

    private CircleProgressView mCircleProgress;
    private TextView mTime;
    private RxTimer rxTimer;

    /**
     * This counts the whole seconds ticked during recording. The STOP case uses it for the 3 s
     * minimum, and PALY uses it as the countdown length.
     */
    private int mRecordTimeCount;
    /**
     * An empty value means no take has been kept. In the STOP state this decides whether the next
     * tap records again or plays the clip back.
     */
    private String voicePath;

    @Override
    protected void initBundleData() {
        super.initBundleData();
        // If the extra is absent, mUploadEvent stays null and the repost in dataObserver uses that
        // value.
        mUploadEvent = getIntent().getStringExtra(ARG_UPDATE_EVENT_KEY);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        ImmersionBar.with(this)
                .statusBarColor("#FF1B1941")
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        mTvRefresh = findViewById(R.id.tv_refresh);
        mTvContent = findViewById(R.id.tv_content);
        mTvRecordingTips = findViewById(R.id.tv_recording_tips);
        mBtnRecording = findViewById(R.id.btn_recording);
        mIbRecordAgain = findViewById(R.id.btn_recording_again);
        mIbRecordOk = findViewById(R.id.btn_recording_ok);
        recordView = findViewById(R.id.recordView);
        ic_but1 = findViewById(R.id.ic_ripple1);
        ic_but2 = findViewById(R.id.ic_ripple2);
        mCircleProgress = findViewById(R.id.circle_progress);
        mTime = findViewById(R.id.tv_record_voice_time);
    }

    private void initData() {
        rxTimer = new RxTimer();
        // This asks for the prompt text to read aloud. It arrives through
        // EVENT_CHAT_GET_SOUND_COPY_WRITING and is shown in mTvContent.
        mViewModel.getSoundCopywriting();
        createVoiceFrameAnimations();

    }

    private void initEvent() {
        findViewById(R.id.iv_fqbar_left_btn).setOnClickListener(this);
        mIbRecordAgain.setOnClickListener(this);
        mIbRecordOk.setOnClickListener(this);
        mTvRefresh.setOnClickListener(this);
        mBtnRecording.setOnClickListener(this);

        // When the circular progress reaches 100, the take is cleared and the state is set to
        // STOP. Because voicePath is now empty, the next tap starts a fresh recording.
        mCircleProgress.setOnChangeListener((progress, max) -> {
            if (progress == 100) {
                resetVoiceUI();
                state = STOP;
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // This undoes the audio mute only when both flags are set, and clears the flag so it is
        // not restored twice.
        if (AppMemContext.isShowFloatView && AppMemContext.isDisableAudio) {
            //需要恢复声音
            CcProxy.enableAudio();
            AppMemContext.setDisableAudio(false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.friend_activity_record_voice;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_refresh) {
             //刷新
             if (AntiShakeUtils.isInvalidClick(v)){
                 return;
             }
            mViewModel.getSoundCopywriting();
        } else if (v.getId() == R.id.btn_recording_again) {
            //重录
            resetVoiceUI();
        } else if (v.getId() == R.id.btn_recording_ok) {
            //完成并发布
            LoadingDialog.showDialog(this, "正在上传");
            // This uploads whatever voicePath holds at this moment. The loading dialog is
            // dismissed by either observer of the upload result or failure event in dataObserver.
            mViewModel.getUploadUserSound(voicePath, 1);
        } else if (v.getId() == R.id.iv_fqbar_left_btn) {
            finish();
        } else if (v.getId() == R.id.btn_recording) {
            //录音/停止/试听
            if (state == START) {
                updateState(STOP);
            } else if (state == PALY) {
                updateState(STOP);
            } else if (state == STOP) {
                if (TextUtils.isEmpty(voicePath)) {
                    updateState(START);
                } else {
                    updateState(PALY);
                }
            } else if (state == RESET) {
                updateState(START);
            }
        }
    }


    private void updateState(int state) {
        // resetVoiceUI sets rxTimer to null, so a new timer is created here before the START or
        // PALY case uses it.
        if (rxTimer == null) {
            rxTimer = new RxTimer();
        }
        switch (state) {
            case START:
                if (!PermissionUtil.checkVoicePermission(RecordVoiceActivity.this)) {
                    PermissionUtil.requestVoice(RecordVoiceActivity.this, "请允许访问您的麦克风，用于直播互动/上传/发布动态/聊天/修改语音视频签名!",
                            "需要您同意麦克风权限，用于直播互动/上传/发布动态/聊天/修改语音视频签名!");
                    // The early return skips the assignment at the end of the method, so the state
                    // stays RESET and the next tap checks the permission again.
                    this.state = RESET;
                    return;
                }
                startVoiceAnimations();
                ic_but1.setVisibility(View.VISIBLE);
                ic_but2.setVisibility(View.VISIBLE);

                mRecordTimeCount = 0;
                mIbRecordAgain.setVisibility(View.GONE);
                mIbRecordOk.setVisibility(View.GONE);
                mBtnRecording.setImageResource(R.mipmap.icon_anim_voice_1);
                s2mm_dd(mRecordTimeCount);
                // This callback runs when the recorder finishes. It restores the idle button look
                // and shows the re-record and done buttons.
                AudioPlayer.getInstance().startRecord(new AudioPlayer.Callback() {
                    @Override
                    public void onCompletion(Boolean success) {

                        if (rxTimer!=null){
                            rxTimer.cancel();
                        }
                        stopVoiceAnimations();
                        ic_but1.setVisibility(View.GONE);
                        ic_but2.setVisibility(View.GONE);
                        mIbRecordAgain.setVisibility(View.VISIBLE);
                        mIbRecordOk.setVisibility(View.VISIBLE);
                        mBtnRecording.setImageResource(R.mipmap.ic_publish_voice_start_new);
                        recordView.setVisibility(View.GONE);
                        recordView.stopRecording();
                        // The path is only filled if it is still empty, so a path already set by
                        // the STOP case is not overwritten.
                        if (TextUtils.isEmpty(voicePath)){
                            voicePath = AudioPlayer.getInstance().getAudioRecordPath();
                        }

                    }
                });
                // The first tick comes after 1 s and then once every 1 s. Each tick adds one to
                // the count and shows it, so after 3 ticks the label reads "3s" and the take
                // passes the minimum length.
                rxTimer.intervalWithDelay(1000, 1000L, new RxTimer.IRxActionListener() {
                    @Override
                    public void action(long aLong) {
                        mRecordTimeCount++;
                        s2mm_dd(mRecordTimeCount);
                    }
                });

                recordView.setVisibility(View.VISIBLE);
                recordView.startRecording();
                break;
            case STOP:
                // The STOP case covers two situations: ending a recording (voicePath still empty)
                // and ending a playback (voicePath already set).
                mTvRecordingTips.setText("点击试听");
                // Read before stopRecord, whose callback fills voicePath, so that a stopped take
                // still gets the length check.
                boolean recordStopped = TextUtils.isEmpty(voicePath);
                AudioPlayer.getInstance().stopRecord();
                AudioPlayer.getInstance().stopPlay();
                if (rxTimer != null) {
                    rxTimer.cancel();
                }
                if (recordStopped) {
                    // A zero duration or a take under 3 s discards it and resets the UI. Any other
                    // duration keeps the recorded path for playback and upload.
                    if (AudioPlayer.getInstance().getDuration() == 0 || mRecordTimeCount < 3) {
                        ToastUtil.showToast("录制时间太短，不可少于3s,请重新录制");
                        stopVoiceAnimations();
                        resetVoiceUI();
                    } else {
                        voicePath = AudioPlayer.getInstance().getAudioRecordPath();
                    }
                } else {
                    stopVoiceAnimations();
                    ic_but1.setVisibility(View.GONE);
                    ic_but2.setVisibility(View.GONE);
                    mIbRecordAgain.setVisibility(View.VISIBLE);
                    mIbRecordOk.setVisibility(View.VISIBLE);
                }
                recordView.setVisibility(View.GONE);
                recordView.stopRecording();
                break;
            case PALY:

                // Playback reuses the recording waveform view and the timer. The label counts down
                // from the recorded length.
                mBtnRecording.setImageResource(R.mipmap.icon_anim_voice_new);
                mTime.setVisibility(View.VISIBLE);
                mTime.setText(s2mm_dd(mRecordTimeCount));
                AudioPlayer.getInstance().startPlay(voicePath, new AudioPlayer.Callback() {
                    @Override
                    public void onCompletion(Boolean success) {
                        RecordVoiceActivity.this.state = STOP;
                        rxTimer.cancel();
                        mIbRecordAgain.setVisibility(View.VISIBLE);
                        mIbRecordOk.setVisibility(View.VISIBLE);
                        mBtnRecording.setImageResource(R.mipmap.ic_publish_voice_start_new);
                        recordView.setVisibility(View.GONE);
                        recordView.stopRecording();
                        mTime.setVisibility(View.VISIBLE);
                        mTime.setText(s2mm_dd(mRecordTimeCount));
                    }
                });

                // The countdown runs for the recorded length plus one. For a 5 s take, a tick
                // value of 2 shows "3s". A tick value of 6 would give -1, so "0s" is shown
                // instead.
                rxTimer.rxCountdown(mRecordTimeCount + 1, new RxTimer.IRxActionListener() {
                    @Override
                    public void action(long aLong) {
                        mTime.setVisibility(View.VISIBLE);
                        int remaining = mRecordTimeCount - (int) aLong;
                        if (remaining >= 0) {
                            mTime.setText(s2mm_dd(remaining));
                        } else {
                            mTime.setText(s2mm_dd(0));
                        }
                    }
                });

                mIbRecordAgain.setVisibility(View.GONE);
                mIbRecordOk.setVisibility(View.GONE);
                recordView.setVisibility(View.VISIBLE);
                recordView.startRecording();
                break;
            case RESET:
                AudioPlayer.getInstance().stopPlay();
                resetVoiceUI();
                break;
            default:
                break;
        }

        // This overwrites the RESET that resetVoiceUI set inside the STOP case. After a take that
        // is too short, the state ends as STOP with an empty voicePath, so the next tap starts
        // recording again.
        this.state = state;

    }

    /**
     * The label shows plain seconds with an "s" suffix: 65 shows "65s". The label is made visible,
     * set to that text, and the same text is returned for callers that set it again.
     */
    private String s2mm_dd(int time) {
        if (mTime.getVisibility() == View.GONE) {
            mTime.setVisibility(View.VISIBLE);
        }
        String result = time + "s";
        mTime.setText(result);
        return result;
    }

    /***
     * UI重置
     */
    private void resetVoiceUI() {
        if (rxTimer != null) {
            rxTimer.cancel();
        }
        rxTimer = null;
        mRecordTimeCount = 0;
        voicePath = "";
        state = RESET;
        mTime.setVisibility(View.GONE);
        mTvRecordingTips.setText("点击开始录音（不低于3s)");
        mIbRecordAgain.setVisibility(View.GONE);
        stopVoiceAnimations();
        mIbRecordOk.setVisibility(View.GONE);
        ic_but1.setVisibility(View.VISIBLE);
        ic_but2.setVisibility(View.VISIBLE);
        mBtnRecording.setImageResource(R.mipmap.icon_anim_voice_1);
        recordView.setVisibility(View.GONE);
        recordView.stopRecording();
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // The upload result closes the loading dialog and is forwarded to the caller's key. On
        // success, the user's sound is fetched again under EVENT_USER_SOUND and the screen closes.
        // On failure, the screen stays open so the user can retry.
        LiveBus.getDefault().absSubscribe(FindFriendEventUtil.EVENT_CHAT_GET_UPLOAD_USER_SOUND_RESULT, Boolean.class).observe(this, aBoolean -> {

            LoadingDialog.dismissDialog();
            LiveBus.getDefault().absPostEvent(mUploadEvent, aBoolean);

            if (aBoolean) {
                ToastUtil.showImgToast("上传成功\n请等待审核", 0);
                mViewModel.getUserSound(AppMemContext.getUserEntiry().getUid(), CommEventUtil.EVENT_USER_SOUND);
                finish();
            } else {
                ToastUtil.showImgToast("上传失败\n请稍后再试", 3);
            }
        });
        // The failure event only closes the dialog and shows a toast. It is not forwarded to
        // mUploadEvent.
        LiveBus.getDefault().absSubscribe(FindFriendEventUtil.EVENT_CHAT_GET_UPLOAD_USER_SOUND_FAIL, Boolean.class).observe(this, aBoolean -> {
            LoadingDialog.dismissDialog();
            ToastUtil.showImgToast("上传失败", 3);
        });

        LiveBus.getDefault().absSubscribe(FindFriendEventUtil.EVENT_CHAT_GET_SOUND_COPY_WRITING, RecordVoiceEntity.class).observe(this, recordVoiceEntity -> mTvContent.setText(recordVoiceEntity.getContent()));

        // A finish event from outside the screen is treated like a tap that stops recording or
        // playback.
        LiveBus.getDefault().absSubscribe(FindFriendEventUtil.EVENT_RECORD_FINISH, Boolean.class).observe(this, aBoolean -> {
            LogUtils.e(RecordVoiceActivity.class.getSimpleName(), "onChanged: 2020/3/31===>录音播放完成");
            updateState(STOP);
        });

        LiveBus.getDefault().absSubscribe(FindFriendEventUtil.EVENT_CLOSE_ACTIVITY, Boolean.class).observe(this, aBoolean -> finish());
    }

    /**
     * This is null-safe and nulls the field, so calling it again, or calling updateState
     * afterwards, stays consistent.
     */
    public void cancelTimer() {
        if (rxTimer != null) {
            rxTimer.cancel();
            rxTimer = null;
        }
    }


    /***
     * 创建播放动画效果
     */
    private void createVoiceFrameAnimations() {

        // Each animation loops through three frames at 600 ms each, so one full cycle takes 1800
        // ms. An error while loading frames is only logged, which leaves fewer frames in the
        // animation.
        int time = 600;
        voiceAnimation1 = new AnimationDrawable();
        try {
            voiceAnimation1.addFrame(getResources().getDrawable(R.mipmap.icon_playback_left1), time);
            voiceAnimation1.addFrame(getResources().getDrawable(R.mipmap.icon_playback_left2), time);
            voiceAnimation1.addFrame(getResources().getDrawable(R.mipmap.icon_playback_left3), time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        voiceAnimation1.setOneShot(false);
        voiceAnimation2 = new AnimationDrawable();
        try {
            voiceAnimation2.addFrame(getResources().getDrawable(R.mipmap.icon_playback1), time);
            voiceAnimation2.addFrame(getResources().getDrawable(R.mipmap.icon_playback2), time);
            voiceAnimation2.addFrame(getResources().getDrawable(R.mipmap.icon_playback3), time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        voiceAnimation2.setOneShot(false);
    }

    /***
     * 开始动画
     */
    private void startVoiceAnimations() {
        if (ic_but1 != null && voiceAnimation1 != null) {
            ic_but1.setImageDrawable(voiceAnimation1);
            voiceAnimation1.start();
        }
        if (ic_but2 != null && voiceAnimation2 != null) {
            ic_but2.setImageDrawable(voiceAnimation2);
            voiceAnimation2.start();
        }
    }

    /***
     * 关闭动画
     */
    private void stopVoiceAnimations() {
        if (voiceAnimation1 != null) {
            voiceAnimation1.stop();
        }
        if (voiceAnimation2 != null) {
            voiceAnimation2.stop();
        }
        // If the static image cannot be set, the ripple view is hidden instead, so no frame of the
        // animation is left on screen.
        if (ic_but1 != null) {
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

    /**
     * The timer, recording and playback are stopped so that no callback updates views after the
     * screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelTimer();
        AudioPlayer.getInstance().stopRecord();
        AudioPlayer.getInstance().stopPlay();

    }
}
