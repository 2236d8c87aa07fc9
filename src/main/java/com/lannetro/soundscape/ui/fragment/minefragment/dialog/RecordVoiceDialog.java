/*
 * Drives a dialog where the user reads a prompt text, records a voice clip, replays it and uploads
 * it. Taps on the main button move a four-value state machine through updateState. updateState
 * starts and stops AudioPlayer recording or playback, an RxTimer that counts seconds up while
 * recording and down while playing, and two frame animations. voicePath marks a usable recording:
 * it is empty when there is none, and it is filled from AudioPlayer's record path once recording
 * ends with a usable duration. Upload results, prompt text, playback-finished and close requests
 * arrive as LiveBus events tied to the host activity's lifecycle, so every handler and audio
 * callback checks mDismissed, which dismiss sets before it releases audio, timer and animations.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.dialog;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.LogUtils;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.view.CircleProgressView;
import com.lannetro.soundscape.app.view.IMRecordProgressView;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.app.base.MyDialogFragment;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.data.entity.RecordVoiceDto;
import com.lannetro.soundscape.dialog.LoadingDialog;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.activity.home.mine.MineViewModel;
import com.lannetro.soundscape.utils.AntiShakeUtils;
import com.lannetro.soundscape.utils.AppUtils;
import com.lannetro.soundscape.utils.PermissionUtil;
import com.lannetro.soundscape.utils.RxTimer;
import com.lannetro.soundscape.utils.video.AudioPlayer;

public class RecordVoiceDialog {
    /**
     * Builds the dialog content and holds all recording state. The constructor order matters: the
     * listeners and observers use the views found by initView, and later state changes use the
     * timer made in initData.
     */
    public static class Builder extends MyDialogFragment.Builder<Builder> {
        private TextView mTvRecordingTips;
        private TextView mTime;
        private ImageButton mBtnRecording;
        private ImageButton mIbRecordAgain;
        private ImageButton mIbRecordOk;
        private CircleProgressView mCircleProgress;
        private TextView tvRefresh;
        private TextView tvContent;

        /**
         * Seconds recorded, one per timer tick while recording, and the starting point of the
         * playback countdown; it is zeroed by resetVoiceUI and by each new recording.
         */
        private int mRecordTimeCount;//录制的时间
        /**
         * An empty string means there is nothing to play or upload; both the main button and the
         * upload button check it.
         */
        private String voicePath;

        public static final int START = 0;//开始
        public static final int STOP = 1;//结束录制,准备  播放 录音
        public static final int PALY = 2;//播放录音
        public static final int RESET = 3;//重置
        /**
         * Read by the main button's click handler. updateState assigns it last, while
         * resetVoiceUI, the progress listener and the playback callback also write it directly.
         */
        public int state = RESET;//录制的状态

        private IMRecordProgressView recordView;

        private ImageView ic_but1, ic_but2;
        private AnimationDrawable voiceAnimation1;
        private AnimationDrawable voiceAnimation2;

        /**
         * resetVoiceUI and cancelTimer set this to null, so updateState recreates it before use.
         */
        private RxTimer rxTimer;

        private MineViewModel mViewModel;
        private Activity mActivity;
        /**
         * Set at the start of dismiss, so that LiveBus events and audio callbacks that arrive
         * after the dialog closes return without touching views, and the dismiss listener does not
         * release everything a second time.
         */
        private boolean mDismissed;


        public static final String ARG_UPDATE_EVENT_KEY = "arg_upload_result";

        public Builder(FragmentActivity activity, MineViewModel mMineViewModel) {
            super(activity);
            mActivity = activity;
            mViewModel = mMineViewModel;
            setContentView(R.layout.fragment_record_voice);
            initView();
            initData();
            initListener();
            initObserve();
            // Back and outside taps close the dialog without dismiss(); they get the same release.
            addOnDismissListener(dialog -> {
                if (!mDismissed) {
                    dismiss();
                }
            });
        }

        private void initView() {
            mTvRecordingTips = (TextView) findViewById(R.id.tv_recording_tips);
            mBtnRecording = (ImageButton) findViewById(R.id.btn_recording);
            mIbRecordAgain = (ImageButton) findViewById(R.id.btn_recording_again);
            mIbRecordOk = (ImageButton) findViewById(R.id.btn_recording_ok);
            mCircleProgress = (CircleProgressView) findViewById(R.id.circle_progress);
            mTime = (TextView) findViewById(R.id.tv_record_voice_time);
            tvRefresh = (TextView) findViewById(R.id.tv_refresh);

            tvContent = (TextView) findViewById(R.id.tv_content);

            recordView = (IMRecordProgressView) findViewById(R.id.recordView);
            ic_but1 = (ImageView) findViewById(R.id.ic_but1);
            ic_but2 = (ImageView) findViewById(R.id.ic_but2);
        }

        private void initData() {
            rxTimer = new RxTimer();
            // The prompt text comes back as a LiveBus event that the handler registered in
            // initObserve writes into tvContent.
            mViewModel.getSoundCopywriting();
            //初始化录音动画
            createVoiceFrameAnimations();
        }

        protected void initListener() {
            //再录一次
            mIbRecordAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resetVoiceUI();
                }
            });

            //录音完成
            mIbRecordOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty path means no accepted recording yet, for example after a clip
                    // under the minimum length was rejected and resetVoiceUI cleared it.
                    if (TextUtils.isEmpty(voicePath)) {
                        ToastUtil.showToast("录音文件路径为空，请重新录制");
                        return;
                    }
                    LoadingDialog.showDialog(mActivity, "正在上传");
                    // The loading dialog is closed by the upload-result or upload-failure handler
                    // in initObserve; on success that handler also dismisses this dialog.
                    mViewModel.getUploadUserSound(voicePath, 1);
                }
            });

            //刷新
            tvRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AntiShakeUtils.isInvalidClick(v)) {
                        return;
                    }
                    mViewModel.getSoundCopywriting();
                }
            });

            //录音开始和暂停
            mBtnRecording.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Transitions: recording or playing goes to STOP; STOP goes to PALY when a
                    // clip exists and back to START when voicePath is empty; RESET starts a
                    // recording.
                    switch (state) {
                        case START:
                        case PALY:
                            updateState(STOP);
                            break;
                        case STOP:
                            if (TextUtils.isEmpty(voicePath)) {
                                updateState(START);
                            } else {
                                updateState(PALY);
                            }
                            break;
                        case RESET:
                            updateState(START);
                            break;
                    }
                }
            });

            //进度满后重置界面
            mCircleProgress.setOnChangeListener((progress, fromUser) -> {
                // resetVoiceUI sets RESET and then state is forced to STOP, so the next tap, with
                // voicePath now empty, starts a new recording instead of replaying.
                if (progress == 100) {
                    resetVoiceUI();
                    state = STOP;
                }
            });
        }

        /**
         * 订阅全局事件
         */
        protected void initObserve() {
            LifecycleOwner lifecycleOwner = AppUtils.getLifecycleOwner(mActivity);
            // Without an owner none of the handlers below are registered, so upload results,
            // prompt text and close requests never reach this dialog.
            if (lifecycleOwner == null) {
                return;
            }
            //上传结果
            LiveBus.getDefault().absSubscribe(MineViewModel.EVENT_CHAT_GET_UPLOAD_USER_SOUND_RESULT, Boolean.class).observe(lifecycleOwner, aBoolean -> {
                if (mDismissed) {
                    return;
                }
                LoadingDialog.dismissDialog();
                // On failure the dialog stays open and voicePath is kept, so the user can tap
                // upload again.
                if (aBoolean) {
                    ToastUtil.showImgToast("上传成功\n请等待审核", 0);
                    // Refreshes the current user's stored sound before the dialog closes.
                    mViewModel.getUserSound(AppMemContext.getUserEntiry().getUid(), CommEventUtil.EVENT_USER_SOUND);
                    dismiss();
                } else {
                    ToastUtil.showImgToast("上传失败\n请稍后再试", 3);
                }
            });
            //上传失败
            LiveBus.getDefault().absSubscribe(MineViewModel.EVENT_CHAT_GET_UPLOAD_USER_SOUND_FAIL, Boolean.class).observe(lifecycleOwner, aBoolean -> {
                if (mDismissed) {
                    return;
                }
                LoadingDialog.dismissDialog();
                ToastUtil.showImgToast("上传失败", 3);
            });
            //获取录音文案成功
            LiveBus.getDefault().absSubscribe(MineViewModel.EVENT_CHAT_GET_SOUND_COPY_WRITING, RecordVoiceDto.class).observe(lifecycleOwner, recordVoiceDto -> {
                if (mDismissed) {
                    return;
                }
                tvContent.setText(recordVoiceDto.getContent());
            });
            //录音播放完成
            LiveBus.getDefault().absSubscribe(MineViewModel.EVENT_RECORD_FINISH, Boolean.class).observe(lifecycleOwner, aBoolean -> {
                if (mDismissed) {
                    return;
                }
                LogUtils.e("RecordVoiceActivity", "onChanged: 2020/3/31===>录音播放完成");
                // Moving to STOP stops the player and the timer; when voicePath is set, it also
                // restores the retry and upload buttons.
                updateState(STOP);
            });

            //关闭录制
            LiveBus.getDefault().absSubscribe(MineViewModel.EVENT_CLOSE_ACTIVITY, Boolean.class)
                    .observe(lifecycleOwner, aBoolean -> {
                        if (!mDismissed) {
                            dismiss();
                        }
                    });
        }

        /**
         * 根据状态更改UI改变
         *
         * @param newState
         */
        private void updateState(int newState) {
            // resetVoiceUI leaves rxTimer null, so a state change after a reset needs a fresh
            // instance.
            if (rxTimer == null) {
                rxTimer = new RxTimer();
            }

            switch (newState) {
                case START:

                    // Without microphone permission a request is started and the state stays
                    // RESET. Returning here skips the final state assignment, so the user must tap
                    // again after granting permission.
                    if (!PermissionUtil.checkVoicePermission(mActivity)) {
                        PermissionUtil.requestVoice(mActivity, "请允许访问您的麦克风，用于直播互动/上传/发布动态/聊天/修改语音视频签名!", "需要您同意麦克风权限，用于直播互动/上传/发布动态/聊天/修改语音视频签名!");
                        state = RESET;
                        return;
                    }

                    mRecordTimeCount = 0;
                    mIbRecordAgain.setVisibility(View.GONE);
                    mIbRecordOk.setVisibility(View.GONE);

                    startVoiceAnimations();

                    ic_but1.setVisibility(View.VISIBLE);
                    ic_but2.setVisibility(View.VISIBLE);

                    mBtnRecording.setImageResource(R.mipmap.icon_anim_voice_1);

                    //重置显示
                    s2mm_dd(mRecordTimeCount);
                    //开始录音
                    AudioPlayer.getInstance().startRecord(new AudioPlayer.Callback() {
                        @Override
                        public void onCompletion(Boolean success) {
                            // Recording can end after the dialog has closed; this check keeps the
                            // callback away from released views.
                            if (mDismissed) {
                                return;
                            }
                            if (rxTimer != null) {
                                rxTimer.cancel();
                            }

                            stopVoiceAnimations();

                            ic_but1.setVisibility(View.GONE);
                            ic_but2.setVisibility(View.GONE);

                            mBtnRecording.setImageResource(R.mipmap.ic_publish_voice_start_new);

                            recordView.setVisibility(View.GONE);
                            recordView.stopRecording();

                            int duration = AudioPlayer.getInstance().getDuration();
                            // AudioPlayer's duration decides the outcome: a duration of 5 keeps
                            // the clip and fills voicePath, while 2 shows the too-short toast and
                            // resets everything, which clears voicePath. This callback leaves
                            // state unchanged.
                            if (duration >= 3) {
                                voicePath = AudioPlayer.getInstance().getAudioRecordPath();

                                mIbRecordAgain.setVisibility(View.VISIBLE);
                                mIbRecordOk.setVisibility(View.VISIBLE);

                                mTime.setVisibility(View.VISIBLE);
                                mTime.setText(s2mm_dd(mRecordTimeCount));

                            } else {
                                ToastUtil.showToast("录制时间太短，不可少于3s,请重新录制");
                                voicePath = "";
                                mRecordTimeCount = 0;
                                resetVoiceUI();
                            }
                        }
                    });
                    //录音计时
                    rxTimer.intervalWithDelay(1000, 1000, new RxTimer.IRxActionListener() {
                        @Override
                        public void action(long sec) {
                            mRecordTimeCount++;
                            s2mm_dd(mRecordTimeCount);
                        }
                    });

                    recordView.setVisibility(View.VISIBLE);
                    recordView.startRecording();
                    break;
                case STOP:
                    mTvRecordingTips.setText("点击试听");
                    // Stopping both the recorder and the player lets STOP serve as the exit from
                    // either START or PALY.
                    AudioPlayer.getInstance().stopRecord();
                    AudioPlayer.getInstance().stopPlay();
                    if (rxTimer != null) {
                        rxTimer.cancel();
                    }
                    // An empty path means this STOP ends a recording: a zero duration rejects it,
                    // and any other duration takes AudioPlayer's record path. With a path already
                    // set, STOP ends a playback and restores the retry and upload buttons.
                    if (TextUtils.isEmpty(voicePath)) {
                        int duration = AudioPlayer.getInstance().getDuration();
                        if (duration == 0) {
                            ToastUtil.showToast("录制时间太短，不可少于3s,请重新录制");
                            stopVoiceAnimations();
                            resetVoiceUI();
                        } else {
                            voicePath = AudioPlayer.getInstance().getAudioRecordPath();
                        }
                    } else {
                        ic_but1.setVisibility(View.GONE);
                        ic_but2.setVisibility(View.GONE);

                        stopVoiceAnimations();

                        mIbRecordAgain.setVisibility(View.VISIBLE);
                        mIbRecordOk.setVisibility(View.VISIBLE);
                    }
                    recordView.setVisibility(View.GONE);
                    recordView.stopRecording();
                    break;
                case PALY:
                    mBtnRecording.setImageResource(R.mipmap.icon_anim_voice_new);
                    mTime.setVisibility(View.VISIBLE);
                    mTime.setText(s2mm_dd(mRecordTimeCount));
                    // Playback completion itself puts the UI back into the listenable STOP state,
                    // without going through updateState.
                    AudioPlayer.getInstance().startPlay(voicePath, new AudioPlayer.Callback() {
                        @Override
                        public void onCompletion(Boolean success) {
                            //播放停止后，恢复为可试听状态
                            state = STOP;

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
                    // Counts down from the recorded length. It is given mRecordTimeCount + 1,
                    // which is 6 for a 5 s clip. A tick value of 2 shows 3s, and any value above 5
                    // would give a negative time, so it is clamped to 0s.
                    rxTimer.rxCountdown(mRecordTimeCount + 1, new RxTimer.IRxActionListener() {
                        @Override
                        public void action(long sec) {
                            int time = mRecordTimeCount - (int) sec;
                            if (time >= 0) {
                                s2mm_dd(time);
                            } else {
                                s2mm_dd(0);
                            }
                        }
                    });

                    mIbRecordAgain.setVisibility(View.GONE);
                    mIbRecordOk.setVisibility(View.GONE);

                    recordView.setVisibility(View.VISIBLE);
                    recordView.startRecording();
                    break;
                case RESET:
                    // Stops playback before resetVoiceUI clears the path, the count and the timer.
                    AudioPlayer.getInstance().stopPlay();
                    resetVoiceUI();
                    break;
                default:

                    break;
            }
            // Runs after every branch except the permission failure, so it overrides any RESET
            // that resetVoiceUI set inside the branch. For example, STOP with a zero duration ends
            // with state STOP and an empty path, and the next tap starts a recording.
            state = newState;
        }

        private String s2mm_dd(int sec) {
            // Formats whole seconds as a number followed by s, so 12 gives 12s, writes it into
            // mTime, and makes mTime visible if it was gone; callers that only want the label
            // ignore the return value.
            if (mTime.getVisibility() == View.GONE) {
                mTime.setVisibility(View.VISIBLE);
            }
            String result = new StringBuilder()
                    .append(sec)
                    .append("s").toString();
            mTime.setText(result.toString());
            return result.toString();
        }

        /**
         * 重置界面
         */
        private void resetVoiceUI() {
            // Cancels and drops the timer so no stale tick rewrites the label after the reset;
            // updateState makes a new timer when one is needed.
            if (rxTimer != null) {
                rxTimer.cancel();
            }
            rxTimer = null;

            mTime.setVisibility(View.GONE);
            mRecordTimeCount = 0;
            // With the path cleared, the next STOP treats the session as a fresh recording and the
            // upload button refuses to upload.
            voicePath = "";
            state = RESET;
            mTvRecordingTips.setText("点击开始录音");
            mIbRecordAgain.setVisibility(View.GONE);
            mIbRecordOk.setVisibility(View.GONE);
            mBtnRecording.setImageResource(R.mipmap.icon_anim_voice_1);
            recordView.setVisibility(View.GONE);
            ic_but1.setVisibility(View.VISIBLE);
            ic_but2.setVisibility(View.VISIBLE);
            recordView.stopRecording();
        }

        /**
         * 释放资源
         */
        public void cancelTimer() {
            // Once the timer is null, repeated calls do nothing.
            if (rxTimer != null) {
                rxTimer.cancel();
                rxTimer = null;
            }
        }

        // 创建录音帧动画
        private void createVoiceFrameAnimations() {
            //声音录制动画1
            voiceAnimation1 = new AnimationDrawable();
            // Each animation loops three frames of 600 ms, an 1800 ms cycle. If loading a frame
            // throws, the remaining frames of that animation are skipped, but it is still set to
            // loop.
            try {
                voiceAnimation1.addFrame(mContext.getResources()
                        .getDrawable(R.mipmap.icon_playback_left1), 600);
                voiceAnimation1.addFrame(mContext.getResources()
                        .getDrawable(R.mipmap.icon_playback_left2), 600);
                voiceAnimation1.addFrame(mContext.getResources()
                        .getDrawable(R.mipmap.icon_playback_left3), 600);

            } catch (Exception e) {
                e.printStackTrace();
            }
            voiceAnimation1.setOneShot(false);

            //声音录制动画2
            voiceAnimation2 = new AnimationDrawable();
            try {
                voiceAnimation2.addFrame(mContext.getResources()
                        .getDrawable(R.mipmap.icon_playback1), 600);
                voiceAnimation2.addFrame(mContext.getResources()
                        .getDrawable(R.mipmap.icon_playback2), 600);
                voiceAnimation2.addFrame(mContext.getResources()
                        .getDrawable(R.mipmap.icon_playback3), 600);

            } catch (Exception e) {
                e.printStackTrace();
            }
            voiceAnimation2.setOneShot(false);
        }


        /**
         * Each animation is attached to its ImageView before it starts; the null checks skip a
         * side whose view or animation is missing.
         */
        private void startVoiceAnimations() {
            //调用AnimationDrawable对象的start()方法启动动画
            if (ic_but1 != null && voiceAnimation1 != null) {
                ic_but1.setImageDrawable(voiceAnimation1);
                voiceAnimation1.start();
            }

            if (ic_but2 != null && voiceAnimation2 != null) {
                ic_but2.setImageDrawable(voiceAnimation2);
                voiceAnimation2.start();
            }

        }


        private void stopVoiceAnimations() {
            if (null != voiceAnimation1) {
                voiceAnimation1.stop();
            }
            if (null != voiceAnimation2) {
                voiceAnimation2.stop();
            }

            if (ic_but1 != null) {
                try {
                    // Replaces the animation with the static background so the last frame is not
                    // left showing; if that fails, the icon is hidden instead.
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

        @Override
        protected void dismiss() {
            // Set before anything else so the dismiss listener added in the constructor does not
            // call dismiss a second time, and so later events are ignored.
            mDismissed = true;
            super.dismiss();
            stopVoiceAnimations();
            AudioPlayer.getInstance().stopRecord();
            AudioPlayer.getInstance().stopPlay();
            // After stopPlay: its playback callback still cancels rxTimer.
            cancelTimer();
            // If the floating view is showing with audio disabled, CcProxy.enableAudio is called
            // and the disabled flag is cleared.
            if (AppMemContext.isShowFloatView && AppMemContext.isDisableAudio) {
                CcProxy.enableAudio();
                AppMemContext.setDisableAudio(false);
            }
        }
    }
}
