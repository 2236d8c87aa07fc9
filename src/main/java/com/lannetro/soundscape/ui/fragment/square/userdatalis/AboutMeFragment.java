/*
 * Shows a user's profile details and voice-signature clip, and lets the viewer play, pause and
 * resume that clip. Profile data arrives on the LiveBus "USER_DETAILS_DATA" channel. Each non-null
 * bean fills the text fields and labels, then requests the voice clip for the uid taken from the
 * fragment arguments; the reply stores the clip and writes its duration text. Playback goes
 * through two players: VoicePlayerUtils drives the play-button animation through a listener
 * attached in onResume and removed in onPause, while the IjkAudioPlayerManager player's prepared
 * and completion listeners start a Handler loop that refreshes the elapsed time. The isPause and
 * isPlayComplete flags are shared by the click handler, both listener sets and onPause, and decide
 * whether a tap starts from the URL, resumes or pauses.
 */
package com.lannetro.soundscape.ui.fragment.square.userdatalis;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.bases.BaseLifecycleFragment;
import com.lannetro.soundscape.app.vm.UserDetailsViewModel;
import com.lannetro.soundscape.data.entity.UserInfoBean;
import com.lannetro.soundscape.databinding.FragmentAboutMeBinding;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.EventKeyUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.UserDataVoiceEntity;
import com.lannetro.soundscape.utils.ProgressDialogUtil;
import com.lannetro.soundscape.utils.StringUtil;
import com.lannetro.soundscape.utils.video.IjkAudioPlayerManager;
import com.lannetro.soundscape.utils.video.VoicePlayerUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TimeZone;

import tv.danmaku.ijk.media.player.IMediaPlayer;

//关于我
public class AboutMeFragment extends BaseLifecycleFragment<FragmentAboutMeBinding, UserDetailsViewModel> {
    public static final String EVENT_RECORD = EventKeyUtil.getEventKey();
    /**
     * Read from the arguments in getIntentData and sent with the voice request once profile data
     * arrives.
     */
    private String mUid;
    private UserInfoBean mUserInfoDataEntity;
    /**
     * Null until the voice channel delivers; while null or without a URL, a tap only shows the
     * load-failure toast.
     */
    private UserDataVoiceEntity mUserSounddata;
    private AnimationDrawable frameAnimation;
    private VoicePlayerUtils.OnVoicePlayListener mVoicePlayListener;
    private ArrayList<Photo> photos = new ArrayList<>();
    /**
     * True means the next tap starts or resumes playback; false means it pauses. Set true whenever
     * a voice reply arrives.
     */
    private boolean isPause;
    /**
     * True makes a tap load the clip from its URL; false, set only when pausing, makes a tap
     * resume instead.
     */
    private boolean isPlayComplete = true;
    private Boolean isFirstPlay = false;
    /**
     * Position seeked to once the Ijk player is prepared; with its initial 0, playback starts at
     * the beginning.
     */
    private int currentPosition = 0;
    /**
     * Set to 1 when the voice reply has a non-empty URL, 2 otherwise.
     */
    private int mSound = 2;
    private Dialog loadingDialog;

    /**
     * Stores the uid under "user_details_uid", the same key getIntentData reads back.
     */
    public static AboutMeFragment getInstance(String uid) {
        AboutMeFragment sf = new AboutMeFragment();
        Bundle b = new Bundle();
        b.putString("user_details_uid", uid);
        sf.setArguments(b);
        return sf;
    }

    @Override
    protected UserDetailsViewModel createViewModel() {
        // Scoped to this fragment, so the view model lives as long as the fragment and survives
        // configuration changes.
        return new ViewModelProvider(this).get(UserDetailsViewModel.class);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        LiveBus.getDefault().initOtherLiveEventBus(AppMemContext.mApp);
        // Re-attached on every resume because onPause detaches it, so player callbacks reach this
        // fragment only while it is resumed.
        VoicePlayerUtils.getInstance().setOnVoicePlayListener(mVoicePlayListener);
    }

    /**
     * Blank fields fall back to placeholders: a missing uid shows a data-error text, the other
     * blanks show the "secret" text. The label step reads mUserInfoDataEntity, so that field must
     * be set before this call, as initObserve does.
     */
    private void setUserInfoUI(UserInfoBean userInfoBean) {
        String uId = userInfoBean.getUid();
        if (TextUtils.isEmpty(uId)) {
            mBinding.tvAboutMeUserId.setText(String.format("%s", "数据异常"));
        } else {
            mBinding.tvAboutMeUserId.setText(String.format("%s", uId));
        }
        if (!TextUtils.isEmpty(userInfoBean.getEmotional_state())) {
            mBinding.tvAboutMeUserEmotion.setText(userInfoBean.getEmotional_state());
        } else {
            mBinding.tvAboutMeUserEmotion.setText("保密");
        }
        String occupation = userInfoBean.getOccupation();
        if (TextUtils.isEmpty(occupation)) {
            mBinding.tvAboutMeOccupation.setText(String.format("%s", "保密"));
        } else {
            mBinding.tvAboutMeOccupation.setText(String.format("%s", occupation));
        }
        if (TextUtils.isEmpty(userInfoBean.getCity())) {
            mBinding.tvAboutMeAddress.setText("保密");
        } else {
            mBinding.tvAboutMeAddress.setText(userInfoBean.getCity());
        }
        setMyLabelUI();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mBinding.root.setTag(2);
    }


    @Override
    public void onPause() {
        super.onPause();
        // The listener is removed and playback stopped, and both flags are reset so the next tap
        // loads the clip from its URL rather than resuming.
        VoicePlayerUtils.getInstance().setOnVoicePlayListener(null);
        VoicePlayerUtils.getInstance().stopVoice();
        isPause = true;
        isPlayComplete = true;
    }


    @Override
    public void initListener() {
        // A single AnimationDrawable is shared by the prepared, resume and pause callbacks, so
        // start and stop always act on the animation shown on the play button.
        frameAnimation = (AnimationDrawable) getResources().getDrawable(R.drawable.frame_animation);
        mVoicePlayListener = new VoicePlayerUtils.OnVoicePlayListener() {
            @Override
            public void onPrepared(String url) {
                mBinding.ivAboutMeVoicePlay.setBackground(frameAnimation);
                // Rewinds to the first frame so every new clip starts the animation from the
                // beginning.
                frameAnimation.selectDrawable(0);
                frameAnimation.start();
            }

            @Override
            public void onBufferingUpdate(int percent) {

            }

            @Override
            public void onCompletion() {
                // Resets all flags so the next tap replays from the URL, and swaps the animation
                // for the static icon.
                isPause = true;
                isPlayComplete = true;
                isFirstPlay = false;
                mBinding.ivAboutMeVoicePlay.setBackgroundResource(R.mipmap.ic_voice);
            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void onResume() {
                mBinding.ivAboutMeVoicePlay.setBackground(frameAnimation);
                frameAnimation.start();
            }

            @Override
            public void onPause() {
                frameAnimation.stop();
            }
        };
        // Toggle traced: after a reply isPause=true and isPlayComplete=true, so the first tap
        // plays the URL and clears isPause; the second tap pauses and clears isPlayComplete; the
        // third resumes and restarts the position loop.
        mBinding.vAboutMeVoiceBg.setOnClickListener(view -> {
            if (mUserSounddata != null && !TextUtils.isEmpty(mUserSounddata.getSound_url())) {
                if (isPause) {
                    isPause = false;
                    try {
                        if (isPlayComplete) {
                            VoicePlayerUtils.getInstance().playHttpVoice(mUserSounddata.getSound_url());
                        } else {
                            VoicePlayerUtils.getInstance().resumeVoice();
                            Message message = Message.obtain();
                            // An empty message starts the Handler loop, which reposts itself every
                            // 100 ms while the Ijk player is playing.
                            handler.sendMessage(message);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Any earlier timer is cancelled first, so at most one 50 ms polling task runs
                    // at a time.
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                        System.gc();
                    }
                    if (timer == null) {
                        timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                try {
                                    if (VoicePlayerUtils.getInstance().isPlaying()) {
                                        VoicePlayerUtils.getInstance().getCurrentPosition();
                                        getActivity().runOnUiThread(() -> {

                                        });
                                    }
                                } catch (Exception e) {

                                }
                            }
                        }, 0, 50);
                    }
                } else {
                    // Clearing isPlayComplete here is what makes the following tap resume instead
                    // of reloading the URL.
                    isPause = true;
                    VoicePlayerUtils.getInstance().pauseVoice();
                    isPlayComplete = false;
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                }
            } else {
                ToastUtil.showToast("语音签名加载失败");
            }
        });
        mBinding.tvAboutMeUserId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the displayed id text, which may be the data-error placeholder when the
                // uid was blank.
                copyValue(mBinding.tvAboutMeUserId.getText().toString().trim());
            }
        });
        //准备完成后开始播放
        IjkAudioPlayerManager.getInstance().getPlayer().setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                // Starts playback, kicks off the position loop, then seeks to currentPosition.
                isPause = false;
                mp.start();
                Message message = Message.obtain();
                handler.sendMessage(message);
                mp.seekTo(currentPosition);
            }
        });
        //播放完成事件
        IjkAudioPlayerManager.getInstance().getPlayer().setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                isPause = true;
                isPlayComplete = true;
                // UI updates are posted to the main thread. Duration example: "75" gives minute 1
                // and second 15, shown as 01:15"; values up to 9 get a leading zero.
                getActivity().runOnUiThread(() -> {
                    mBinding.ivAboutMeVoicePlay.setBackgroundResource(R.mipmap.ic_voice);
                    int duration = StringUtil.parseInt(mUserSounddata.getDuration());
                    int minute = duration / 60;
                    int second = duration % 60;
                    String mTimeText = (minute > 9 ? String.valueOf(minute) : "0" + minute) + ":" + (second > 9 ? String.valueOf(second) : "0" + second) + "\"";
                    mBinding.tvAboutMeVoiceDro.setText(String.format("语音签名 %s", mTimeText));
                    // Drops pending position messages so the loop cannot overwrite the duration
                    // text just restored.
                    handler.removeCallbacksAndMessages(null);
                    // Pauses the player if it still reports playing, otherwise resets it for the
                    // next prepare.
                    if (IjkAudioPlayerManager.getInstance().isPlaying()) {
                        IjkAudioPlayerManager.getInstance().pause();
                    } else {
                        IjkAudioPlayerManager.getInstance().reset();
                    }
                });
            }
        });
    }

    private void copyValue(String msg) {
        // If the clipboard service is null, nothing is copied and no toast appears.
        ClipboardManager systemService = (ClipboardManager) getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);
        ClipData label = ClipData.newPlainText("Label", msg);
        if (systemService != null) {
            systemService.setPrimaryClip(label);
            ToastUtil.showToast("复制成功");
        }
    }

    @Override
    protected void initObserve() {
        // Every non-null profile bean triggers a fresh voice request, so a repeated broadcast
        // requests the clip again.
        LiveBus.getDefault().absSubscribe("USER_DETAILS_DATA", UserInfoBean.class).observe(this, bean -> {
            if (bean == null) {
                return;
            }
            mUserInfoDataEntity = bean;
            setUserInfoUI(bean);
            mViewModel.getUserDataSound(mUid);
        });
//获取语音
        LiveBus.getDefault().absSubscribe(mViewModel.getUserSound, UserDataVoiceEntity.class).observe(
                this, bean -> {
                    if (bean == null) {
                        return;
                    }
                    mUserSounddata = bean;
                    if (!TextUtils.isEmpty(mUserSounddata.getSound_url())) {
                        mSound = 1;
                    } else {
                        mSound = 2;
                    }
                    // Arms the toggle so the next tap starts playback.
                    isPause = true;
                    if (bean.getSound_url() != null) {
                        // Only status "1" writes the duration text; a non-null URL with any other
                        // status than "0" or "1" leaves the voice views unchanged.
                        if (TextUtils.equals(bean.getStatus(), "0")) {
                            showVoice(false);
                        } else if (TextUtils.equals(bean.getStatus(), "1")) {
                            showVoice(true);
                            int duration = StringUtil.parseInt(bean.getDuration());
                            int minute = duration / 60;
                            int second = duration % 60;
                            String mTimeText = (minute > 9 ? String.valueOf(minute) : "0" + minute) + ":" + (second > 9 ? String.valueOf(second) : "0" + second) + "\"";
                            mBinding.tvAboutMeVoiceDro.setText(String.format("语音签名 %s", mTimeText));
                        }
                    } else {
                        showVoice(false);
                    }
                });
    }

    @Override
    protected void getIntentData(Bundle bundle) {
        super.getIntentData(bundle);
        // Null when the fragment was not created through getInstance, since the key is then
        // absent.
        mUid = bundle.getString("user_details_uid");
    }

    /**
     * Label names are collected in list order. A null or empty list shows the empty-label text and
     * hides the label view, and setLabels still receives the empty list. The provider lambda uses
     * each string as its own label text.
     */
    public void setMyLabelUI() {
        List<String> listLabel = new ArrayList<>();
        if (mUserInfoDataEntity.getLabel_list() != null) {
            for (int i = 0; i < mUserInfoDataEntity.getLabel_list().size(); i++) {
                listLabel.add(mUserInfoDataEntity.getLabel_list().get(i).getLabelName());
            }
        }
        if (mUserInfoDataEntity.getLabel_list() != null && !mUserInfoDataEntity.getLabel_list().isEmpty()) {
            mBinding.tvAboutMeLabelNull.setVisibility(View.GONE);
            mBinding.lvAboutMe.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvAboutMeLabelNull.setVisibility(View.VISIBLE);
            mBinding.lvAboutMe.setVisibility(View.GONE);
        }
        mBinding.lvAboutMe.setLabels(listLabel, (label_index, position, data) -> data);
    }

    public void showProgressDialog(String text) {
        // Created once and reused; later calls show the first dialog again and ignore their text
        // argument.
        if (loadingDialog == null) {
            loadingDialog = ProgressDialogUtil.showProgressDialog(requireActivity(), text, true);
        }
        loadingDialog.show();
    }

    private void showVoice(boolean flag) {
        if (flag) {
            mBinding.vAboutMeVoiceBg.setVisibility(View.GONE);
            mBinding.ivAboutMeVoicePlay.setVisibility(View.GONE);
            mBinding.tvAboutMeVoiceDro.setVisibility(View.GONE);
        } else {
            mBinding.vAboutMeVoiceBg.setVisibility(View.GONE);
            mBinding.ivAboutMeVoicePlay.setVisibility(View.GONE);
            mBinding.tvAboutMeVoiceDro.setVisibility(View.GONE);
        }
    }

    private Timer timer;

    /**
     * Treats progress as milliseconds since the epoch and formats it in UTC, so it reads as
     * elapsed time: 75000 gives "01:15". The pattern has no hours, so minutes wrap after an hour.
     */
    private String parseTime(int progress) {
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(new Date(progress));
    }

    /**
     * Each message reads the Ijk player's position into the label and, while it is playing,
     * reposts itself 100 ms later; once playback stops, the chain ends because nothing is
     * reposted.
     */
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (IjkAudioPlayerManager.getInstance() == null) {
                return false;
            }
            if (IjkAudioPlayerManager.getInstance().isPlaying()) {
                int currentPosition = (int) (IjkAudioPlayerManager.getInstance().getPlayer().getCurrentPosition());
                mBinding.tvAboutMeVoiceDro.setText(String.format("语音签名 %s\"", parseTime(currentPosition)));
                //开始消息队列循环
                Message m = Message.obtain();
                handler.sendMessageDelayed(m, 100);
            }
            return false;
        }
    });


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the timer, the pending position messages and the Ijk player before the
        // VoicePlayerUtils instance is destroyed.
        releaseVoiceTimer();
        VoicePlayerUtils.destroyInstance();
    }

    private void releaseVoiceTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Clears every queued message so none runs against the destroyed view.
        handler.removeCallbacksAndMessages(null);
        IjkAudioPlayerManager.getInstance().release();
    }
}
