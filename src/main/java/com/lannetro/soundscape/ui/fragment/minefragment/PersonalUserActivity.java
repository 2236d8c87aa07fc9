/*
 * Lets the signed-in user edit their own profile: avatar, nickname, sex, birthday, city, emotional
 * state, job, signature, labels, voice signature, video verification and photo album. Clicks open
 * dialogs, pickers or other screens that call MineViewModel. Results come back through LiveBus
 * events and the repository's userInfo LiveData, which dataObserver wires to the views and to the
 * cached user in AppMemContext. Several values (mNiceName, mSign, mBirthday) are stored before a
 * request so the matching success event can show them. Voice playback is split across
 * VoicePlayerUtils, IjkAudioPlayerManager, a self-rescheduling Handler and the
 * isPause/isPlayComplete flags. If anything changed, onDestroy posts a change summary for other
 * screens.
 */
package com.lannetro.soundscape.ui.fragment.minefragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AbstractAccessPerActivity;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.base.BaseDialog;
import com.lannetro.soundscape.app.qny.QiNiuUploadManager;
import com.lannetro.soundscape.app.user.IUserView;
import com.lannetro.soundscape.app.util.CropUtils;
import com.lannetro.soundscape.app.vm.VideoSignVM;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.comm.UserEventUtil;
import com.lannetro.soundscape.data.entity.CallBackEntity;
import com.lannetro.soundscape.data.entity.SignVideoEntity;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.data.entity.UserInfoEntity;
import com.lannetro.soundscape.data.entity.UserInfoVoiceEntity;
import com.lannetro.soundscape.dialog.GeneralTipDialog;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.EventKeyUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.imageutil.ImagePickerUtil;
import com.lannetro.soundscape.picture.ImageLoader;
import com.lannetro.soundscape.rounds.RoundLinearLayout;
import com.lannetro.soundscape.ui.activity.home.mine.MineRepository;
import com.lannetro.soundscape.ui.activity.home.mine.MineViewModel;
import com.lannetro.soundscape.ui.activity.login.PopAdapter;
import com.lannetro.soundscape.ui.adpter.AlbumAdapter;
import com.lannetro.soundscape.ui.fragment.minefragment.dialog.EditNameDialog;
import com.lannetro.soundscape.ui.fragment.minefragment.dialog.EditNameDialogNew;
import com.lannetro.soundscape.ui.fragment.minefragment.dialog.EditSexDialog;
import com.lannetro.soundscape.ui.fragment.minefragment.dialog.EmotionDialog;
import com.lannetro.soundscape.ui.fragment.minefragment.dialog.JobSelectDialog;
import com.lannetro.soundscape.ui.fragment.minefragment.dialog.RecordVoiceDialog;
import com.lannetro.soundscape.ui.fragment.minefragment.dialog.SelectWhitchMediaoDialog;
import com.lannetro.soundscape.ui.fragment.minefragment.dialog.SignatureDialog;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.AlbumBean;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.AreaDTO;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.CityDTO;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.CityListDto;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.EasyPhotoGlideEngine;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.ProvinceDTO;
import com.lannetro.soundscape.utils.ClickUtil;
import com.lannetro.soundscape.utils.MyGlideRoundedCornersTransformation;
import com.lannetro.soundscape.utils.PermissionUtil;
import com.lannetro.soundscape.utils.ProgressDialogUtil;
import com.lannetro.soundscape.utils.ScreenUtils;
import com.lannetro.soundscape.utils.StatisticsUtil;
import com.lannetro.soundscape.utils.StringUtil;
import com.lannetro.soundscape.utils.TimeSelectUtil;
import com.lannetro.soundscape.utils.TimeUtil;
import com.lannetro.soundscape.utils.video.IjkAudioPlayerManager;
import com.lannetro.soundscape.utils.video.VoicePlayerUtils;
import com.ypx.imagepicker.bean.ImageItem;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TimeZone;

import org.json.JSONObject;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Also implements three callback roles: album adapter item clicks, the IUserView callbacks the
 * view model invokes (refreshEmotion, refreshSignature), and View clicks for the label and
 * signature rows.
 */
public class PersonalUserActivity extends AbstractAccessPerActivity<MineViewModel> implements BaseQuickAdapter.OnItemClickListener, IUserView, View.OnClickListener {
    public static final String KEY_ID = "key_id";

    /**
     * Puts userId under KEY_ID. The data requests in initViews use the uid from AppMemContext, not
     * this extra.
     */
    public static void open(Context context, String userId) {
        Intent intent = new Intent(context, PersonalUserActivity.class);
        intent.putExtra(KEY_ID, userId);
        context.startActivity(intent);
    }

    ConstraintLayout title_bar_concly;
    private TextView tvNickname;
    private TextView tvSex;
    private TextView tvPrice;
    private TextView tv_dro;
    private TextView tvJob;
    private TextView tvBirthday;
    private TextView tvEmoState;
    private EditText tvSignature;
    private TextView tvVoiceState;
    private CircleImageView ivHead;
    private LabelsView labelsView;
    private LinearLayout llVoicePlay;
    private LinearLayout rvVideoSign;
    private ImageView ivVoicePlay;
    private LinearLayout llVoice;
    private LinearLayout llvoiceplay;
    private TextView tvVideoState;

    private BaseDialog nameDialog;
    private BaseDialog sexDialog;
    private BaseDialog baseDialog;
    private BaseDialog jobDialog;
    private BaseDialog emotionDialog;
    private BaseDialog signatureDialog;

    private ImageButton ivVoiceReset;

    private static final int MUST_PERMISSION_GRANTED_TAKE_PHOTO = 0x01;//拍照必须的权限
    private static final int MUST_PERMISSION_GRANTED_PIC = 0x02;//选择图片不敏感的权限

    private ImageView ic_record;

    /**
     * Uri of the MediaStore row that takePhoto creates for the camera to write into. It is saved
     * in onSaveInstanceState and restored in initViews, so it survives the activity being
     * recreated while the camera app is in front. It is the fallback when the camera result
     * carries no Uri.
     */
    private Uri photoUri;
    private static final int REQUEST_CAMERA = 6;
    private static final int REQUEST_PHOTO = 5;
    /**
     * REQUEST_PICKED and REQUEST_ALBUM_PICKED both read mediaHeadImageUri and uploadUri. The first
     * uploads an avatar and the second an album image.
     */
    private static final int REQUEST_PICKED = 7;
    private static final int REQUEST_ALBUM_PICKED = 8;
    /**
     * Key handed to CcProxy.startRecordVoice. The observer subscribed under this key reloads the
     * voice signature whenever the recording flow posts it.
     */
    public static final String EVENT_RECORD = EventKeyUtil.getEventKey();

    private String mSex;//输入的性别编辑框里的性别
    private String mNiceName;//新的昵称
    private String mCity;//新的 城市
    private String mProvince;
    private String headNetUrl;//修改的头像 url
    private String mSign;//新的简介
    private String mBirthday;//新的生日

    private List<String> userInfoChangeData;
    private final int NEED_FIll = 0xffb4aaff;
    private final int HAS_DATA = 0xffcbcbcb;
    private String filePath;
    /**
     * Latest voice-signature record, replaced by either of the two voice events. The play button
     * refuses to start unless this is non-null and has a non-empty sound URL.
     */
    private UserInfoVoiceEntity souceEntity;
    //是否有播放过语音  设置true 可以继续播放   用来标识当继续播放的时候已经播放过一次  从暂停继续播放
    private Boolean isFirstPlay = false;
    private JSONObject cityObject;

    /**
     * The three picker sources are filled together by parseJson and stay index-aligned.
     * cityList.get(i) holds the cities of provinceBeanList.get(i), and areaLists.get(i).get(j)
     * holds the areas of that city. The options picker relies on this alignment.
     */
    private ArrayList<String> provinceBeanList = new ArrayList<>();
    private List<List<String>> cityList = new ArrayList<List<String>>();
    private List<List<List<String>>> areaLists = new ArrayList<List<List<String>>>();
    /**
     * Rebuilt on every address click. The custom submit button reads it back to return the
     * selection and dismiss.
     */
    private OptionsPickerView<String> optionsPickerBuilderAd;

    /**
     * Posts refreshUserInfo 1.5 s after each onResume. onDestroy removes pending posts so the
     * refresh cannot run after the screen is gone.
     */
    private final Handler mHandler = new Handler();
    /**
     * Guarded on mViewModel because the delayed post may fire before the base class has set it up.
     */
    private final Runnable refreshUserInfo = () -> {
        //刷新用户信息

        if (mViewModel == null) {
            return;
        }

        mViewModel.getUserInfoEdit();
    };

    public static final int SELECT_ALBUM = 101;
    private final int currentPosition = 0;

    private final List<AlbumBean> albumBeans = new ArrayList<>();

    private AlbumAdapter mAdapter;

    private final String prologue = "";
    private boolean isPause;


    /**
     * True means the next play tap starts playback from the URL. False means a paused clip exists
     * and the tap resumes it. Completion callbacks set it back to true and the pause branch sets
     * it to false.
     */
    private boolean isPlayComplete = true;
    /**
     * Recreated on each play tap with a 50 ms period. Back, pause, stop, destroy and the animation
     * event cancel it and null it.
     */
    private Timer timer;
    //用户资料是否修改过
    private boolean userInfoChange = false;
    /**
     * Created once by showProgressDialog and reused for every upload. dismissProgressDialog hides
     * it when an upload result arrives.
     */
    private Dialog loadingDialog;
    private Uri mediaHeadImageUri;
    private Uri uploadUri;
    private boolean headImageChange = false;

    //修改头像
    private Uri mPrivateHeadImageUri;  // 头像的Uri
    /**
     * Holds the outcome of the last camera-permission callback (request code 391). takePhoto runs
     * only when it ends up true.
     */
    private boolean isHaveAllPermissions = true;

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // photoUri is restored before anything else so a camera result delivered after recreation
        // can still find its target.
        super.initViews(savedInstanceState);
        if (savedInstanceState != null) {
            photoUri = savedInstanceState.getParcelable("photoUri");
        }
        // initView must run before initListener, because several listeners are attached to fields
        // (ivVoiceReset, llVoicePlay, llvoiceplay, rvVideoSign) that only initView assigns.
        initView();
        initListener();
        // Starting in the paused state makes the first tap on the play row take the start-playback
        // branch.
        isPause = true;
        int screenWidth = ScreenUtils.Companion.getScreenWidth(PersonalUserActivity.this);
        mAdapter = new AlbumAdapter(R.layout.item_user_album_list, screenWidth);
        mAdapter.setOnItemClickListener(this);
        // These four requests only start loading. Their results arrive through the observers
        // registered in dataObserver.
        mViewModel.getUserInfoVoice(AppMemContext.getUserEntiry().getUid());

        mViewModel.getUserPrologue();
        mViewModel.getUserInfoEdit();
        //获取视频认证状态
        mViewModel.getVideoState(AppMemContext.getUserEntiry().getUid());
    }

    private void initView() {
        // Registers this screen as the IUserView, so the view model can call refreshEmotion and
        // refreshSignature back.
        mViewModel.setiUserView(PersonalUserActivity.this);
        title_bar_concly = findViewById(R.id.title_bar);
        title_bar_concly.setBackgroundColor(Color.parseColor("#FFFFFF"));
        tv_dro = findViewById(R.id.tv_dro);
        tvNickname = findViewById(R.id.tv_nickname);
        // Reads the bundled city.json asset on the calling thread and builds the three picker
        // lists. If the JSON yields no data, the lists stay empty.
        String json = getJson(PersonalUserActivity.this, "city.json");
        parseJson(json);

        tvVoiceState = findViewById(R.id.tv_voice_state);
        tvSex = findViewById(R.id.tv_sex);
        tvBirthday = findViewById(R.id.tv_birthday);
        tvPrice = findViewById(R.id.tv_price);
        tvEmoState = findViewById(R.id.tv_emo_state);
        tvJob = findViewById(R.id.tv_job);
        tvSignature = findViewById(R.id.tv_signature);
        ivHead = findViewById(R.id.iv_head);
        labelsView = findViewById(R.id.label_view);
        llVoice = findViewById(R.id.ll_voice);
        llVoicePlay = findViewById(R.id.ll_voice_hide);
        ivVoicePlay = findViewById(R.id.iv_voice_play);
        ivVoiceReset = findViewById(R.id.iv_voice_reset);
        rvVideoSign = findViewById(R.id.rv_video_sign);
        llvoiceplay = findViewById(R.id.ll_voice_play);
        tvVideoState = findViewById(R.id.tv_video_state);
    }

    /**
     * Treats duration as milliseconds and formats it as minutes:seconds in UTC, so the device time
     * zone cannot add an offset. Example: 75000 ms is 1 min 15 s, which gives "01:15".
     */
    private String parseTime(int duration) {
        SimpleDateFormat format = new SimpleDateFormat("mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(duration));
    }

    @Override
    public void initListener() {
        // The fast-click guard stops a double tap from building two pickers.
        findViewById(R.id.ll_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ClickUtil.isFastClick()) {
                    return;
                }
                addressClick();
            }
        });
        findViewById(R.id.ll_nickname).setOnClickListener(v -> {
            // When the cached user still has rename props (count above 0), the older
            // EditNameDialog opens. Otherwise EditNameDialogNew opens. A prop purchase event later
            // closes whichever dialog is showing.
            if (AppMemContext.getUserEntiry().getNoblechangenamepropnum() > 0) {
                //先使用次数,有次数弹出原先的弹窗
                if (ClickUtil.isFastClick()) {
                    return;
                }
                nameDialog = new EditNameDialog
                        .Builder(this, mViewModel)
                        .create();
                nameDialog.show();

            } else {
                //没有次数,弹出新的弹窗
                nameDialog = new EditNameDialogNew.Builder(this, mViewModel).create();
                nameDialog.show();
            }

        });

        findViewById(R.id.ll_sex)
                .setOnClickListener(v -> {
                    sexDialog = new EditSexDialog
                            .Builder(this, mViewModel)
                            .create();
                    sexDialog.show();
                });

        findViewById(R.id.ll_birthday)
                .setOnClickListener(v -> {
                    if (ClickUtil.isFastClick()) {
                        return;
                    }
                    selectBirth();
                });

        findViewById(R.id.ll_head).setOnClickListener(v -> {
            if (ClickUtil.isFastClick()) {
                return;
            }
            showUploadImgDialog();

        });
        // Blocked while the voice tip reads "审核中" (under review), the text showVoiceTips sets for
        // status "0". Otherwise it opens the recorder and stops any audio first through stopaudio.
        findViewById(R.id.ll_voice).setOnClickListener(v -> {
            if (ClickUtil.isFastClick()) {
                return;
            }
            if (!TextUtils.equals("审核中", tvVoiceState.getText().toString())) {
                tvVoiceState.setVisibility(View.VISIBLE);
                baseDialog = new RecordVoiceDialog.Builder(this, mViewModel).create();
                baseDialog.show();
                stopaudio();
            } else {
                ToastUtil.showToast("语音签名审核中暂无法编辑");
            }
        });

        // Starts the external recording flow with EVENT_RECORD, so the voice info is reloaded when
        // that flow reports back.
        ivVoiceReset.setOnClickListener(v -> {
            if (ClickUtil.isFastClick()) {
                return;
            }
            CcProxy.startRecordVoice(EVENT_RECORD);
            stopaudio();
        });

        llVoicePlay.setOnClickListener(v -> {
            if (ClickUtil.isFastClick()) {
                return;
            }
            baseDialog = new RecordVoiceDialog.Builder(this, mViewModel).create();
            baseDialog.show();
            stopaudio();
        });
        // Completion from the shared voice player returns every playback flag to its initial
        // state. The next tap then starts fresh from the URL and the static icon shows.
        VoicePlayerUtils.getInstance().setOnVoicePlayListener(new VoicePlayerUtils.OnVoicePlayListener() {
            @Override
            public void onPrepared(String filePath) {

            }

            @Override
            public void onCompletion() {
                isPause = true;
                isPlayComplete = true;
                isFirstPlay = false;
                ivVoicePlay.setImageResource(R.drawable.icon_voice_new_4);
            }

            @Override
            public void onResume() {

            }

            @Override
            public void onPause() {

            }

            @Override
            public void onBufferingUpdate(int percent) {

            }

            @Override
            public void onError(String errMsg) {
            }
        });
        // Toggles on isPause: true starts or resumes playback, false pauses.
        llvoiceplay.setOnClickListener(v -> {

            if (ClickUtil.isFastClick()) {
                return;
            }
            // Without a loaded voice record and URL there is nothing to play, so a load-failed
            // toast shows instead.
            if (souceEntity == null || TextUtils.isEmpty(souceEntity.getSound_url())) {
                ToastUtil.showToast("语音签名加载失败");
                return;
            }

            if (isPause) {
                isPause = false;
                try {
                    //先停止正在运行的动画
                    Drawable drawable = ivVoicePlay.getDrawable();
                    // Any running frame animation is stopped before the drawable is swapped, so
                    // the old animation does not keep running behind the new one.
                    if (drawable instanceof AnimationDrawable) {
                        AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
                        if (animationDrawable.isRunning())
                            animationDrawable.stop();
                    }
                    ivVoicePlay.setImageResource(R.drawable.play_voice);
                    //将动画设置给ImageView控件,用于获取正在播放动画
                    Drawable background = ivVoicePlay.getDrawable();
                    // play_voice is started only if it inflated to an AnimationDrawable. Otherwise
                    // the static icon is restored so the image does not flicker.
                    if (background instanceof AnimationDrawable) {
                        AnimationDrawable drawableAni = (AnimationDrawable) background;
                        drawableAni.start();
                    } else {
                        //图片不要闪一下
                        ivVoicePlay.setImageResource(R.drawable.icon_voice_new_4);
                    }
                    // A finished or never-played clip is loaded from the URL again:
                    // rePlayHttpVoice when isFirstPlay is set, playHttpVoice otherwise. A paused
                    // clip is resumed instead, and one message kicks off the handler's
                    // elapsed-time loop.
                    if (isPlayComplete) {
                        if (isFirstPlay) {
                            VoicePlayerUtils.getInstance().rePlayHttpVoice(souceEntity.getSound_url());//设置播放地址
                        } else {
                            VoicePlayerUtils.getInstance().playHttpVoice(souceEntity.getSound_url());//设置播放地址
                        }

                    } else {
                        VoicePlayerUtils.getInstance().resumeVoice();
                        Message message = Message.obtain();
                        handler.sendMessage(message);
                    }

                    // Listeners on the singleton Ijk player are replaced on every play tap. On
                    // prepare, the player starts, the time loop begins, and the position goes back
                    // to 0 so a replay does not continue from an old offset.
                    IjkAudioPlayerManager.getInstance().getPlayer().setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(IMediaPlayer mp) {
                            isPause = false;
                            // 语音准备完成
                            mp.start(); // 播放语音
                            //让进度条滚动
                            Message message = Message.obtain();
                            handler.sendMessage(message);
                            //假如播放的进度 从以前重置到0，需要进度变为0
                            mp.seekTo(0);
                        }
                    });

                    // Completion marks the clip as finished so the next tap reloads it.
                    IjkAudioPlayerManager.getInstance().getPlayer().setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(IMediaPlayer mp) {
                            // 播放完成的回调
                            //播放完成显示静态音频
                            isPause = true;

                            isPlayComplete = true;
                            // The UI work is posted to the main thread. It clears pending
                            // time-loop messages, then pauses the player if it still reports
                            // playing, or resets it otherwise, and restores the static icon.
                            runOnUiThread(() -> {
                                //播放完成也需要恢复一下状态
                                handler.removeCallbacksAndMessages(null);
                                if (IjkAudioPlayerManager.getInstance().isPlaying()) {
                                    IjkAudioPlayerManager.getInstance().pause();
                                } else {
                                    IjkAudioPlayerManager.getInstance().reset();
                                }

                                Drawable drawable = ivVoicePlay.getDrawable();
                                if (drawable instanceof AnimationDrawable) {
                                    AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
                                    if (animationDrawable.isRunning())
                                        animationDrawable.stop();
                                }
                                ivVoicePlay.setImageResource(R.drawable.icon_voice_new_4);
                            });

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Any previous timer is cancelled before a new one is made, so at most one 50 ms
                // task exists. The task only queries isPlaying and ignores exceptions.
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                    System.gc();
                }
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            if (IjkAudioPlayerManager.getInstance() != null) {
                                IjkAudioPlayerManager.getInstance().isPlaying();
                            }
                        } catch (Exception e) {
                        }
                    }
                }, 0, 50);
            } else {
                // Pause branch: pauses both players, stops the animation and shows icon_voice4.
                isPause = true;
                VoicePlayerUtils.getInstance().pauseVoice();

                Drawable drawable = ivVoicePlay.getDrawable();
                if (drawable instanceof AnimationDrawable) {
                    AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
                    if (animationDrawable.isRunning())
                        animationDrawable.stop();
                }
                ivVoicePlay.setImageResource(R.drawable.icon_voice4);
                IjkAudioPlayerManager.getInstance().pause();
                // False here makes the next tap call resumeVoice instead of reloading the URL.
                isPlayComplete = false;
                if (timer != null) {
                    timer.cancel();
                }
                timer = null;
            }
        });
        rvVideoSign.setOnClickListener(view -> {
            if (ClickUtil.isFastClick()) {
                return;
            }
            // The status comes from the cached user entity. "-1" or "2" opens the upload screen.
            // "1" or "0" opens the manage screen with sign_state 1. Any other value, including
            // null, does nothing.
            if (TextUtils.equals(AppMemContext.getUserEntiry().getUser_video_status(), "-1") || TextUtils.equals(AppMemContext.getUserEntiry().getUser_video_status(), "2")) {
                startActivity(new Intent(this, SignVideoUploadActivity.class));
            } else if (TextUtils.equals(AppMemContext.getUserEntiry().getUser_video_status(), "1") || TextUtils.equals(AppMemContext.getUserEntiry().getUser_video_status(), "0")) {
                Intent mIntent = new Intent(this, SignVideoManageActivity.class);
                mIntent.putExtra("sign_state", 1);
                startActivity(mIntent);
            }
        });
        findViewById(R.id.ll_emo_state)
                .setOnClickListener(v -> {
                    if (ClickUtil.isFastClick()) {
                        return;
                    }
                    emotionDialog = new EmotionDialog.Builder(this, mViewModel).create();
                    emotionDialog.show();

                });

        findViewById(R.id.ll_job)
                .setOnClickListener(v -> {
                    if (ClickUtil.isFastClick()) {
                        return;
                    }
                    jobDialog = new JobSelectDialog.Builder(this, mViewModel).create();
                    jobDialog.show();
                });
        findViewById(R.id.ll_sign).setOnClickListener(this);
        findViewById(R.id.ib_sign).setOnClickListener(this);
        findViewById(R.id.tv_signature).setOnClickListener(this);
        findViewById(R.id.ll_tag).setOnClickListener(this);
        findViewById(R.id.ib_tag).setOnClickListener(this);

    }

    /**
     * Fills the profile views from a UserEntity; the userInfo observer passes its UserInfoEntity
     * here. The early return covers the case the existing note describes, when ivHead has not been
     * bound.
     */
    private void initUserInfo(UserEntity data) {
        if (ivHead == null) {
            return;
        }
        //这里的东西 在被杀死之后  ivHead 为空
        ImageLoader.getInstance().loadRoundTransformation(this, data.getHeadimage(), ivHead, MyGlideRoundedCornersTransformation.CornerType.ALL, 6);
        tvNickname.setText(data.getNickname());

        // Only "2" shows "女" (female). Any other value, including null, shows "男" (male).
        if (TextUtils.equals("2", data.getSex())) {
            tvSex.setText("女");
        } else {
            tvSex.setText("男");
        }
        // An empty birthday, or one containing "0000", shows "未选择" (not selected).
        if (TextUtils.isEmpty(data.getBirthday()) || data.getBirthday().contains("0000")) {
            tvBirthday.setText("未选择");
        } else {
            tvBirthday.setText(data.getBirthday());
        }

        if (TextUtils.isEmpty(data.getCity())) {
            tvPrice.setText("未选择");
        } else {
            tvPrice.setText(data.getCity());
        }
        if (TextUtils.isEmpty(data.getEmotional_state())) {
            tvEmoState.setText("未选择");
        } else {
            tvEmoState.setText(data.getEmotional_state());
        }
        if (TextUtils.isEmpty(data.getOccupation())) {
            tvJob.setText("未选择");
        } else {
            tvJob.setText(data.getOccupation());
        }
        if (TextUtils.isEmpty(data.getSignature())) {
            tvSignature.setText("");
        } else {
            tvSignature.setText(data.getSignature());
        }
        // Labels are shown only when there is at least one. Every even index is marked selected to
        // alternate the styling: five labels give selections 0, 2 and 4.
        if(data.getLabel_list()!=null&&data.getLabel_list().size()!=0) {
            labelsView.setVisibility(View.VISIBLE);
            ArrayList<String> labelNames = new ArrayList<>();
            for (UserEntity.Label label : data.getLabel_list()) {
                labelNames.add(label.getLabel_name());
            }
            labelsView.setLabels(labelNames);

            //偶数位置的标签设为选中
            ArrayList<Integer> selectedIndexes = new ArrayList<>();
            for (int i = 0; i < labelNames.size(); i++) {
                if (i % 2 == 0) {
                    selectedIndexes.add(i);
                }
            }
            labelsView.setSelects(selectedIndexes);
        }else{
            labelsView.setVisibility(View.GONE);
        }
        TextUtils.isEmpty(data.getPhone());
        data.getTask_list();
    }

    /**
     * Maps the verification status to the tag's text, size, colour and background. Unmatched
     * values leave the tag as it was. dataObserver substitutes "-1" for an empty status, so a null
     * never reaches this switch.
     */
    private void showVideoStatus(String status) {
        switch (status) {
            case "-1":
                tvVideoState.setTextSize(12.5f);
                tvVideoState.setText("去更换");
                tvVideoState.setTextColor(Color.parseColor("#8C9494"));
                tvVideoState.setBackground(null);
                break;
            case "0":
                tvVideoState.setTextSize(9.0f);
                tvVideoState.setText("审核中");

                tvVideoState.setTextColor(Color.parseColor("#FFEDEB"));
                tvVideoState.setBackgroundResource(R.drawable.shape_solid_ff3c28_r8);
                break;
            case "1":
                tvVideoState.setTextSize(9.0f);
                tvVideoState.setText("审核通过");
                tvVideoState.setTextColor(Color.parseColor("#FFEDEB"));
                tvVideoState.setBackgroundResource(R.drawable.m_user_shape_solid_5fde06_r8);
                break;
            case "2":
                tvVideoState.setTextSize(9.0f);
                tvVideoState.setText("未通过");
                tvVideoState.setTextColor(Color.parseColor("#FFEDEB"));
                tvVideoState.setBackgroundResource(R.drawable.shape_solid_ff3c28_r8);
                break;

        }
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initToolBar() {
        TextView titleBarTxt = findViewById(R.id.tv_fqbar_title);
        titleBarTxt.setText("编辑资料");
        titleBarTxt.setTextColor(Color.parseColor("#111111"));
        titleBarTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Back stops audio through CcProxy, ends the time loop, cancels the timer and resets the
        // Ijk player if one exists, before finishing.
        findViewById(R.id.iv_fqbar_left_btn).setOnClickListener(v -> {
            CcProxy.closePalyAudio();
            handler.removeCallbacksAndMessages(null);
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            if (IjkAudioPlayerManager.getInstance().getPlayer() != null) {
                IjkAudioPlayerManager.getInstance().reset();
            }
            finish();
        });
    }

    @Override
    protected void initBundleData() {
        getIntent();
    }

    /**
     * Bottom sheet with three rows in fixed positions: 0 camera, 1 gallery, 2 cancel. The
     * PopAdapter order must match these positions.
     */
    public void showUploadImgDialog() {
        String[] showListBdys = new String[3];
        //第一行的文案
        showListBdys[0] = getString(R.string.update_icon_camera);
        //第二行的文案
        showListBdys[1] = getString(R.string.update_icon_gallery);
        //第三行的文案
        showListBdys[2] = getString(R.string.cancel);

        AlertDialog popupListDialog = new AlertDialog.Builder(PersonalUserActivity.this, R.style.CustomBgTransparentDialog).create();
        popupListDialog.show();
        Window dialogWindow = popupListDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);//设置 dialog 居底部
        View view = getLayoutInflater().inflate(R.layout.shop_poplayout, null);
        dialogWindow.setContentView(view);
        TextView tv_vipName = view.findViewById(R.id.vipName);
        tv_vipName.setText("上传照片");

        ListView lv_shop = view.findViewById(R.id.shop_pop_listview);
        lv_shop.setAdapter(new PopAdapter(PersonalUserActivity.this, showListBdys));
        lv_shop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int which, long id) {


                // Cancel only closes the sheet. Every other choice also closes it after its
                // action, even when a permission request was started.
                if (which == 2) {
                    popupListDialog.dismiss();
                    return;
                }
                // Both sources require mounted external storage. Without it only a toast shows.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

                    //拍照
                    if (which == 0) {
                        //再次检测权限
                        boolean isHasCameraPer = com.lannetro.soundscape.utils.PermissionUtil.checkCameraPermission(PersonalUserActivity.this);
                        if (isHasCameraPer) {
                            takePhoto();
                        } else {
                            //没有权限时再次请求权限
                            com.lannetro.soundscape.utils.PermissionUtil.requestCamera(PersonalUserActivity.this);

                        }


                    } else if (which == 1) {

                        //再次检测权限
                        boolean isHasImagePer = com.lannetro.soundscape.utils.PermissionUtil.checkAlbumPermission(PersonalUserActivity.this);

                        if (isHasImagePer) {
                            // 相册
                            invokePhoto();
                        } else {
                            //没有权限时再次请求权限
                            com.lannetro.soundscape.utils.PermissionUtil.requestAlbum(PersonalUserActivity.this);

                        }

                    }
                } else {
                    ToastUtil.showToast("未检测到sd卡");
                }

                popupListDialog.dismiss();

            }
        });
    }

    /**
     * Request codes 391 and 392 are the ones the PermissionUtil camera and album requests use, as
     * the inline comments say. Any other code is ignored here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //391 相机权限请求码
        if (requestCode == 391) {
            // A value of 0 is PERMISSION_GRANTED, so the flag becomes false at the first denial
            // and true otherwise. With an empty result array the loop does not run and the
            // previous value stays.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != 0) {
                    isHaveAllPermissions = false;
                    break;
                }
                isHaveAllPermissions = true;

            }
            if (isHaveAllPermissions) takePhoto();
            else ToastUtil.showToast("请正确设置权限");
        //392 相册权限请求码
        } else if (requestCode == 392) {


            // For the album request only the first result is checked.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                invokePhoto();
            } else {
                ToastUtil.showToast("请正确设置权限");
            }
        }
    }

    /**
     * The user's sex is passed to the date picker. A null or non-numeric sex makes parseInt throw,
     * and the catch falls back to 1.
     */
    private void selectBirth() {

        int sex = 0;
        try {
            sex = Integer.parseInt(AppMemContext.getUserEntiry().getSex());
        } catch (Exception e) {
            sex = 1;
        }
        // The chosen date is formatted by TimeUtil and kept in mBirthday before the request. The
        // updateBirthday success event then shows and caches the same string.
        TimeSelectUtil.timeSelect(this, sex, (date, v) -> {

            mBirthday = TimeUtil.INSTANCE.getDate(date.getTime());
            mViewModel.updateBirthday(mBirthday);
            StatisticsUtil.tomataEevent("H29");
        });
    }


    /**
     * 上传头像到七牛云
     */
    private void uploadHeadImg(String filePath, int type) {

        // On success the local file is shown in ivHead. No server URL is stored and no change
        // flags are set here, unlike qnTokenResult. Request code 292 routes here.
        QiNiuUploadManager.getInstance().uploadImg(filePath, type, (key, response) -> {
            if (key) {
                LogUtils.e("上传成功!");
                ImageLoader.getInstance().loadRoundTransformation(this, filePath, ivHead, MyGlideRoundedCornersTransformation.CornerType.ALL, 6);
            } else {
                LogUtils.e("上传失败!");
            }
        });
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // An empty status is mapped to "-1" so the tag shows the change prompt.
        LiveBus.getDefault().absSubscribe(VideoSignVM.GET_VIDEO_SUCCESS, SignVideoEntity.class).observe(this, signVideoEntity -> {
            showVideoStatus(TextUtils.isEmpty(signVideoEntity.getStatus()) ? "-1" : signVideoEntity.getStatus());
        });
        //选择职业
        LiveBus.getDefault().absSubscribe("select_job", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String job) {
                        // Sends the occupation and updates the label at once, without waiting for
                        // a success event.
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("occupation", job);
                        mViewModel.updateUserInfo(map);
                        tvJob.setText(job);
                        tvJob.setTextColor(Color.parseColor("#727374"));
                    }
                });


        ((MineRepository) mViewModel.mRepository).userInfo
                .observe(this, new Observer<UserInfoEntity>() {
                    // Fires on each load from getUserInfoEdit, and again when the updateSex
                    // observer sets a modified value back into this LiveData.
                    @Override
                    public void onChanged(UserInfoEntity userInfoEntity) {

                        initUserInfo(userInfoEntity);
                    }
                });


        //相册的数据观察者
        LiveBus.getDefault()
                .absSubscribe(mViewModel.uploadMineAlbumKey, Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The progress dialog is closed whatever the outcome. On success the picker
                // selection is cleared and the album is reloaded from the server.
                dismissProgressDialog();
                if (aBoolean) {
                    ToastUtil.showToast("上传成功");

                    if (AppMemContext.getUserEntiry() != null) {
                        photos.clear();
                        mViewModel.getUserAlbum(AppMemContext.getUserEntiry().getUid());
                    }

                } else {
                    ToastUtil.showToast("上传失败请重试");
                }
            }
        });

        LiveBus.getDefault()
                .absSubscribe(mViewModel.delMineAlbumKey, Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // The payload is ignored. The item to drop is the deleteId recorded in
                // showAlbumImgDialog, and -1 means no delete is pending.
                if (deleteId < 0) return;
                Iterator<AlbumBean> iterator = mAdapter.getData().iterator();
                while (iterator.hasNext()) {
                    AlbumBean albumBean = iterator.next();
                    if (albumBean.getId() == deleteId) {
                        iterator.remove();
                        break;
                    }
                }
                // After removal, an add placeholder (id 0) is appended when fewer than four items
                // remain and none is present. deleteId is then reset so a repeated event does
                // nothing.
                if (mAdapter.getData().size() < 4 && !mAdapter.containAdd()) {
                    mAdapter.getData().add(new AlbumBean("", "",0,false));
                }
                mAdapter.notifyDataSetChanged();
                deleteId = -1;
            }
        });


        // Shows mNiceName, which the nickname result stored before sending the request. It is also
        // copied into the cached user.
        LiveBus.getDefault().subscribe(mViewModel.updateNickName, Boolean.class).observe(this, isSuccess -> {
            if (isSuccess) {
                tvNickname.setText(mNiceName);
                userInfoChange = true;
                if (AppMemContext.getUserEntiry() != null)
                    AppMemContext.getUserEntiry().setNickname(mNiceName);
            }

        });

        // Rebuilds the album tiles. An AlbumBean with id 0 acts as the add tile, which onItemClick
        // recognises.
        LiveBus.getDefault().absSubscribe(UserEventUtil.EVENT_GET_USER_ALBUM, List.class).observe(PersonalUserActivity.this, new Observer<List>() {
            @Override
            public void onChanged(List albums) {
                albumBeans.clear();
                if (CollectionUtils.isEmpty(albums)) {
                    albumBeans.add(new AlbumBean("", "", 0,false));
                } else {
                    albumBeans.addAll(albums);
                    // At most four tiles: two albums give two images plus the add tile, while four
                    // albums give no add tile.
                    if (albumBeans.size() < 4) //最多是4张
                        albumBeans.add(new AlbumBean("", "", 0,false));
                }
                mAdapter.setNewData(albumBeans);
            }
        });


        // On success, mCity and mProvince are copied into the cached user and the change flag is
        // set for onDestroy.
        LiveBus.getDefault().subscribe(mViewModel.updateCity, Boolean.class).observe(this, isSuccess -> {
            if (isSuccess) {
                tvPrice.setText(mCity);
                userInfoChange = true;

                AppMemContext.getUserEntiry().setCity(mCity);
                AppMemContext.getUserEntiry().setProvince(mProvince);
            }

        });

        // Shows mSign, which the UPDATE_SIGN result stored.
        LiveBus.getDefault().subscribe(mViewModel.updateSign, Boolean.class).observe(this, isSuccess -> {
            if (isSuccess) {
                tvSignature.setText(mSign);
                userInfoChange = true;
                AppMemContext.getUserEntiry().setSignature(mSign);
            }
        });

        LiveBus.getDefault().subscribe(mViewModel.updateBirthday, Boolean.class).observe(this, isSuccess -> {
            if (isSuccess) {
                tvBirthday.setText(mBirthday);
                userInfoChange = true;
                AppMemContext.getUserEntiry().setBirthday(mBirthday);
            }
        });

        // The payload is the new sex code. It is cached and the change flag is set.
        LiveBus.getDefault().subscribe(mViewModel.updateSex, String.class).observe(this, mSex -> {
            this.mSex = mSex;
            userInfoChange = true;
            AppMemContext.getUserEntiry().setSex(mSex);
            // When the repository already holds a UserInfoEntity, its sex is changed and the value
            // is re-set, so the userInfo observer redraws every field through initUserInfo.
            // Otherwise only the sex label is set: "1" is male and anything else female.
            if (mViewModel != null && ((MineViewModel) mViewModel).mRepository != null && ((MineRepository) ((MineViewModel) mViewModel).mRepository).userInfo != null) {
                UserInfoEntity value = ((MineRepository) ((MineViewModel) mViewModel).mRepository).userInfo.getValue();
                if (value != null) {
                    value.setSex(mSex);
                    ((MineRepository) ((MineViewModel) mViewModel).mRepository).userInfo.setValue(value);
                } else {
                    if (TextUtils.equals(mSex, "1")) {
                        tvSex.setText("男");
                    } else {
                        tvSex.setText("女");
                    }
                }

            } else {
                if (TextUtils.equals(mSex, "1")) {
                    tvSex.setText("男");
                } else {
                    tvSex.setText("女");
                }
            }

            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }

        });

        // Avatar upload results go to qnTokenResult.
        LiveBus.getDefault().subscribe(mViewModel.uplodHeadImgEk, CallBackEntity.class)
                .observe(this, this::qnTokenResult);



        // Shared voice handling, repeated for the getUserInfoVoice event below. A record with a
        // URL and status "0" shows the record row with the under-review tag. Status "1" shows the
        // player row with its length. A missing record or URL shows the record row with the record
        // icon. Any other status with a URL leaves the views as they were.
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_USER_SOUND, UserInfoVoiceEntity.class).observe(PersonalUserActivity.this, new Observer<UserInfoVoiceEntity>() {
            @Override
            public void onChanged(UserInfoVoiceEntity souceEntity) {
                PersonalUserActivity.this.souceEntity = souceEntity;

                //设置审核中和审核通过不同文案
                if (PersonalUserActivity.this.souceEntity != null && PersonalUserActivity.this.souceEntity.getSound_url() != null) {
                    if (TextUtils.equals(PersonalUserActivity.this.souceEntity.getStatus(), "0")) {//审核中
                        llVoice.setVisibility(View.VISIBLE);
                        llVoicePlay.setVisibility(View.GONE);
                        showVoiceTips(false);
                    } else if (TextUtils.equals(PersonalUserActivity.this.souceEntity.getStatus(), "1")) {
                        llVoice.setVisibility(View.GONE);
                        llVoicePlay.setVisibility(View.VISIBLE);
                        // Duration is in seconds and is split into zero-padded minutes and
                        // seconds. For example "75" gives 1 and 15, which shows "01:15", and 9
                        // seconds shows "00:09".
                        int intValue = StringUtil.parseInt(PersonalUserActivity.this.souceEntity.getDuration());
                        int minute = intValue / 60;
                        int second = intValue % 60;
                        String minuteText = minute > 9 ? String.valueOf(minute) : "0" + minute;
                        String secondText = second > 9 ? String.valueOf(second) : "0" + second;
                        String time = minuteText + ":" + secondText;
                        tv_dro.setText(time);
                    }
                } else {
                    llVoice.setVisibility(View.VISIBLE);
                    showVoiceTips(true);
                    llVoicePlay.setVisibility(View.GONE);
                }
            }
        });


        LiveBus.getDefault().absSubscribe(mViewModel.getUserInfoVoice, UserInfoVoiceEntity.class).observe(PersonalUserActivity.this, new Observer<UserInfoVoiceEntity>() {
            @Override
            public void onChanged(UserInfoVoiceEntity souceEntity) {
                PersonalUserActivity.this.souceEntity = souceEntity;
                //设置审核中和审核通过不同文案
                if (PersonalUserActivity.this.souceEntity != null && PersonalUserActivity.this.souceEntity.getSound_url() != null) {
                    if (TextUtils.equals(PersonalUserActivity.this.souceEntity.getStatus(), "0")) {
                        llVoice.setVisibility(View.VISIBLE);
                        llVoicePlay.setVisibility(View.GONE);
                        showVoiceTips(false);
                    } else if (TextUtils.equals(PersonalUserActivity.this.souceEntity.getStatus(), "1")) {
                        llVoice.setVisibility(View.GONE);
                        llVoicePlay.setVisibility(View.VISIBLE);
                        int intValue = StringUtil.parseInt(PersonalUserActivity.this.souceEntity.getDuration());
                        int minute = intValue / 60;
                        int second = intValue % 60;
                        String minuteText = minute > 9 ? String.valueOf(minute) : "0" + minute;
                        String secondText = second > 9 ? String.valueOf(second) : "0" + second;
                        String time = minuteText + ":" + secondText;
                        tv_dro.setText(time);
                    }
                } else {
                    llVoice.setVisibility(View.VISIBLE);
                    showVoiceTips(true);
                    llVoicePlay.setVisibility(View.GONE);
                }
            }
        });


        // The animation event resets the Ijk player, marks playback paused and cancels the timer.
        // When the floating view is showing and audio was disabled, audio is re-enabled and the
        // flag cleared.
        LiveBus.getDefault()
                .absSubscribe(UserEventUtil.EVENT_SOUCE_PALY_ANMATION, Boolean.class).observe(PersonalUserActivity.this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean o) {
                IjkAudioPlayerManager.getInstance().reset();
                isPause = true;

                if (AppMemContext.isShowFloatView && AppMemContext.isDisableAudio) {
                    //悬浮窗显示且音频被禁用时重新开启音频
                    CcProxy.enableAudio();
                    AppMemContext.setDisableAudio(false);
                }
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
            }
        });
        // Fires when the recording flow started from ivVoiceReset finishes, and reloads the voice
        // record.
        LiveBus.getDefault().absSubscribe(EVENT_RECORD, Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                mViewModel.getUserInfoVoice(AppMemContext.getUserEntiry().getUid());
            }
        });
        // The media chooser reports 1 for an image and 2 for a video. Each opens its picker
        // limited to one item.
        LiveBus.getDefault().absSubscribe(UserEventUtil.EVENT_SELECT_MEDIA_TYPE, Integer.class).observe(PersonalUserActivity.this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer type) {
                if (selectWhichDialog != null) {
                    selectWhichDialog.dismiss();
                }
                if (type == 1) {
                    selectAlbum(1);
                } else if (type == 2) {
                    selectVideo(1);
                }
            }
        });
        // Task completion and video upload or delete all reload the profile, so tags and statuses
        // reflect the server.
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_KEY_TASKFINISH, Integer.class).observe(PersonalUserActivity.this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer type) {
                mViewModel.getUserInfoEdit();
            }
        });
        LiveBus.getDefault().absSubscribe(VideoSignVM.UPLOAD_SUCCESS, String.class).observe(PersonalUserActivity.this, new Observer<String>() {
            @Override
            public void onChanged(String type) {
                mViewModel.getUserInfoEdit();

            }
        });
        LiveBus.getDefault().absSubscribe(VideoSignVM.DELETE_SUCCESS, String.class).observe(PersonalUserActivity.this, new Observer<String>() {
            @Override
            public void onChanged(String type) {
                mViewModel.getUserInfoEdit();
            }
        });

        // Sets the nickname text only. The cached user is not touched here.
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_REFRESH_NICE_NAME, String.class).observe(PersonalUserActivity.this, new Observer<String>() {
            @Override
            public void onChanged(String event) {
                tvNickname.setText(event);
            }
        });

        //购买道具成功之后 重新调取用户数据接口
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_DRESS_STOCK_BUY_PROP, Object.class).observe(PersonalUserActivity.this, new Observer<Object>() {
            @Override
            public void onChanged(Object event) {
                //购买成功之后更新界面
                mViewModel.getUserInfoEdit();
                // Closing the name dialog after a purchase means the next tap re-checks the rename
                // prop count and picks the matching dialog.
                if (nameDialog != null && nameDialog.isShowing()) {
                    nameDialog.dismiss();
                }
            }
        });

    }

    /**
     * true means no voice is recorded yet: empty text and the record icon as background, so the
     * row invites recording. false shows the "审核中" (under review) tag on the red shape, which the
     * voice row click checks for.
     */
    private void showVoiceTips(boolean nullVoice) {
        tvVoiceState.setText(nullVoice ? "" : "审核中");
        tvVoiceState.setTextSize(TypedValue.COMPLEX_UNIT_SP, nullVoice ? 12 : 10);
        tvVoiceState.setTextColor(Color.parseColor(nullVoice ? "#8C9494" : "#FFEDEB"));
        if (nullVoice) {
            tvVoiceState.setBackground(null);//未设置语音 可以录制
            tvVoiceState.setBackgroundResource(R.mipmap.ic_record);
            tvVoiceState.setVisibility(View.VISIBLE);
        } else {
            tvVoiceState.setBackgroundResource(R.drawable.shape_solid_ff3c28_r8);
            tvVoiceState.setVisibility(View.VISIBLE);//审核中 可见
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("onActivityResult : ");
        // Only RESULT_OK results are handled. Cancelled pickers and the camera fall through
        // silently.
        if (resultCode == Activity.RESULT_OK) {
            LogUtils.e("onActivityResult : " + requestCode);
            switch (requestCode) {
                case REQUEST_CAMERA://拍照回来的回调
                    Uri uri = null;

                    if (data != null && data.getData() != null) {

                        uri = data.getData();
                    }
                    // Camera apps given EXTRA_OUTPUT may return no Uri, so the row inserted in
                    // takePhoto is used instead. A null Uri is ignored by doCropPhoto.
                    if (uri == null && photoUri != null) {
                        uri = photoUri;
                    }
                    doCropPhoto(uri, false);
                    break;

                // CropUtils may first show an attention step, and only then does the lambda upload
                // the selected image as the avatar.
                case REQUEST_PHOTO://相册选图的回调 修改头像
                    if (data != null) {
                        Uri selectedPhotoUri = data.getData();
                        CropUtils.checkShowImageAttentionAndContinueCrop(PersonalUserActivity.this, selectedPhotoUri,
                                () -> doCropPhoto(selectedPhotoUri, false));
                    }
                    break;
                case REQUEST_ALBUM_PICKED://更改相册
                    // On Android Q and newer, the media Uri is copied to uploadUri through
                    // CropUtils and the copy is uploaded. Older versions read uploadUri's file
                    // path directly. Type 1 marks an image for the album upload.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        if (mediaHeadImageUri != null && !TextUtils.isEmpty(mediaHeadImageUri.getPath())) {
                            try {
                                mPrivateHeadImageUri = CropUtils.getInstance()
                                        .copyFile(this, mediaHeadImageUri, uploadUri);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            File file = new File((mPrivateHeadImageUri.getPath()));
                            if (file.exists()) {
                                uploadAlbumImg(file.getPath(),1);
                                showProgressDialog("正在上传中...请稍候");

                            } else {
                                ToastUtil.showToast("图片存储异常");
                            }
                        }
                    } else {
                        if (uploadUri != null && !TextUtils.isEmpty(uploadUri.getPath())) {
                            File file = new File((uploadUri.getPath()));
                            if (file.exists()) {
                                uploadAlbumImg(file.getPath(),1);
                                showProgressDialog("正在上传中...请稍候");

                            } else {
                                ToastUtil.showToast("图片存储异常");
                            }
                        }
                    }
                    break;
                case REQUEST_PICKED://修改头像

                    // Same copy-or-direct path choice as the album case, but the file goes to the
                    // avatar upload through uploadImg.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        if (mediaHeadImageUri != null && !TextUtils.isEmpty(mediaHeadImageUri.getPath())) {
                            try {
                                mPrivateHeadImageUri = CropUtils.getInstance()
                                        .copyFile(this, mediaHeadImageUri, uploadUri);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            File file = new File((mPrivateHeadImageUri.getPath()));
                            if (file.exists()) {
                                uploadImg(file.getPath());
                                showProgressDialog("正在上传中...请稍候");
                            } else {
                                ToastUtil.showToast("图片存储异常");
                            }
                        }
                    } else {
                        if (uploadUri != null && !TextUtils.isEmpty(uploadUri.getPath())) {
                            File file = new File((uploadUri.getPath()));
                            if (file.exists()) {
                                uploadImg(file.getPath());
                                showProgressDialog("正在上传中...请稍候");
                            } else {
                                ToastUtil.showToast("图片存储异常");
                            }
                        }
                    }


                    break;
                // Keeps the new signature so the updateSign success event can display it.
                case UPDATE_SIGN://简介回调

                    mSign = data.getStringExtra("value");
                    StatisticsUtil.tomataEevent("H28");
                    break;
                // mNiceName is stored so the updateNickName success event can show it.
                case UPDATE_NIKE_NAME://nickname回调

                    //更新昵称成功之后 也要更新到user_info
                    String nickname = data.getStringExtra("value");
                    mViewModel.updateNikeName(nickname);
                    mNiceName = nickname;
                    StatisticsUtil.tomataEevent("H26");
                    break;
                // The picker result replaces photos, so it is preselected next time through
                // setSelectedPhotos. Only the first item is uploaded, to the album (isMore true).
                case SELECT_ALBUM:
                    if (data == null) return;
                    photos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
                    if (CollectionUtils.isEmpty(photos)) return;
                    Photo photo = photos.get(0);
                    LogUtils.e("phtoto", "phtoto = " + photo.toString());
                    LogUtils.e("phtoto", "type = " + photo.type);
                    doCropPhoto(photo.uri, true);


                    break;
                // Videos skip doCropPhoto and upload the picker's file path with type 2. The
                // progress dialog shows first.
                case SELECT_VIDEO:
                    if (data == null) return;
                    photos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
                    if (CollectionUtils.isEmpty(photos)) return;
                    Photo videophotos = photos.get(0);
                    LogUtils.e("phtoto", "phtoto = " + videophotos.toString());
                    LogUtils.e("phtoto", "type = " + videophotos.type);
                    showProgressDialog("正在上传中...请稍候");
                    uploadAlbumImg(videophotos.path,2);

                    break;
                case 292://返回图片路径后上传头像
                    uploadHeadImg(data.getStringExtra("img_path"), 1);
                    StatisticsUtil.tomataEevent("H23");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Request codes shared with onActivityResult. 1 and 2 come back from the name and signature
     * editors, and 101 and 103 from the media pickers, so none may collide with 5 to 8 above.
     */
    public static final int UPDATE_NIKE_NAME = 1;
    public static final int UPDATE_SIGN = 2;
    public static final int SELECT_CITY = 3;
    public static final int UPDATE_SEX = 4;
    public static final int UPDATE_PROLOGUE = 102;
    public static final int SELECT_VIDEO = 103;

    /**
     * Returned by getPerList as the permission set for the base activity.
     */
    public static final String[] CAMERA_PER_LIST = new String[]{Manifest.permission.CAMERA};


    /**
     * isMore 为 false 时上传头像，否则上传到相册
     */
    protected void doCropPhoto(Uri uri, boolean isMore) {
        // Uploads without cropping: the Uri is resolved to a file path, then sent to the avatar
        // upload (isMore false) or album upload (true). A null or path-less Uri returns before any
        // progress dialog shows.
        if (!isMore) {//头像的情况
            if (uri == null || TextUtils.isEmpty(uri.getPath())) return;
            uploadImg(getRealPathFromURI(uri));
            showProgressDialog("正在上传中...请稍候");

        } else {
            if (uri == null || TextUtils.isEmpty(uri.getPath())) return;
            uploadAlbumImg(getRealPathFromURI(uri),1);
            showProgressDialog("正在上传中...请稍候");

        }
    }

    public void dismissProgressDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The dialog is built once with the first message and reused, so later messages are not
     * applied. Every caller here passes the same text.
     */
    public void showProgressDialog(String msg) {
        if (loadingDialog == null) {
            loadingDialog = ProgressDialogUtil.showProgressDialog(this, msg, true);
        }
        loadingDialog.show();
    }

    /**
     * The local path is remembered so qnTokenResult can show it in ivHead, and onDestroy can
     * report it after a successful upload.
     */
    private void uploadImg(String file) {
        mViewModel.uploadHeadImage(file);
        this.filePath = file;

    }

    /**
     * Handles the avatar upload reply. A null reply gives a generic failure toast.
     */
    private void qnTokenResult(CallBackEntity result) {
        LogUtils.e("qnTokenResult token = " + result);
        dismissProgressDialog();
        if (result == null) {
            ToastUtil.showToast("头像上传失败");

            return;
        }
        // Code 0 or empty data means failure. A server message is shown in a dialog when present,
        // otherwise a toast.
        if (result.getCode() == 0 || TextUtils.isEmpty(result.getData())) {
            if (TextUtils.isEmpty(result.getMessage())) {
                ToastUtil.showToast("头像上传失败");
            } else {
                new GeneralTipDialog(PersonalUserActivity.this).setContent(result.getMessage())
                        .setTipEnterText("知道了").show();
            }
            return;
        }

        ToastUtil.showToast("头像上传成功");
        //上传头像成功
        headNetUrl = result.getData();
        AppMemContext.getUserEntiry().setHeadimage(headNetUrl);
        userInfoChange = true;
        headImageChange = true;
        ImageLoader.getInstance().loadRoundTransformation(this, filePath, ivHead,
                MyGlideRoundedCornersTransformation.CornerType.ALL, 6);

    }

    private void uploadAlbumImg(String file,int type ) {
        mViewModel.uploadSingleAlbumUserAlbum(file,type);
    }


    /**
     * Looks up the DATA column for the Uri. If the resolver gives no cursor, no row or no DATA
     * column, the Uri's own path is used.
     */
    private String getRealPathFromURI(Uri contentUri) {
        // The resolver can return null for a Uri it cannot query, and then the Uri's own path is
        // used.
        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
        if (cursor == null) {
            return contentUri.getPath();
        } else {
            try {
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                if (idx < 0 || !cursor.moveToFirst()) {
                    return contentUri.getPath();
                }
                return cursor.getString(idx);
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * Opens ImagePickerUtil's single-image picker and uploads the first chosen Uri as the avatar.
     * Exceptions from launching it are ignored.
     */
    protected void invokePhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");//照片的数据类型
        try {

            ImagePickerUtil.commonSingleImagePicker(PersonalUserActivity.this, list -> {
                if (list != null && list.size() > 0) {
                    Uri uri = ((ImageItem) list.get(0)).getUri();
                    doCropPhoto(uri, false);
                }
            });

        } catch (Exception e) {
        }
    }

    /**
     * Creates an empty MediaStore image row titled with the current time, then asks the camera to
     * write into that row. Any failure is ignored, leaving no camera launch.
     */
    protected void takePhoto() {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
            String data = dateFormat.format(new Date());
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.TITLE, data);
            photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            // photoUri is set before launching, so the REQUEST_CAMERA result can fall back to it.
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (Exception e) {

        }

    }

    @Override
    protected void onDestroy() {
        stopaudio();
        handler.removeCallbacksAndMessages(null);
        // The change report is a list of four strings in a fixed order: changed flag,
        // avatar-changed flag, local avatar path, server avatar URL. The last two may be null.
        // Receivers of EVENT_USER_INFO_CHANGE read them by position.
        if (userInfoChange) {
            userInfoChangeData = new ArrayList<>();
            userInfoChangeData.add(String.valueOf(userInfoChange));
            userInfoChangeData.add(String.valueOf(headImageChange));
            userInfoChangeData.add(filePath);
            userInfoChangeData.add(headNetUrl);
            LiveBus.getDefault().absPostEvent(com.lannetro.soundscape.app.web.CommEventUtil.EVENT_USER_INFO_CHANGE, userInfoChangeData);
        }
        // Removes the delayed refresh so it cannot reach the view model after destruction.
        mHandler.removeCallbacks(refreshUserInfo);
        try {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            if (timer != null) {
                timer.cancel();
            }
            timer = null;
            IjkAudioPlayerManager.getInstance().reset();
        } catch (Exception e) {

        } finally {
            // The player is reset again in finally, so it is released even when the try block
            // throws first.
            IjkAudioPlayerManager.getInstance().reset();
        }
        super.onDestroy();
        System.gc();
        // Destroys the VoicePlayerUtils singleton after super.onDestroy; the next screen that uses
        // it gets a new instance.
        VoicePlayerUtils.destroyInstance();

    }

    /**
     * Leaving the screen ends the time loop and the timer. If the Ijk player is playing it is
     * paused, with isPause set so the next tap takes the start branch.
     */
    @Override
    protected void onPause() {
        try {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            if (timer != null) {
                timer.cancel();
            }
            timer = null;
            if (IjkAudioPlayerManager.getInstance().getPlayer() != null && IjkAudioPlayerManager.getInstance().isPlaying()) {
                IjkAudioPlayerManager.getInstance().pause();
                isPause = true;
                ivVoicePlay.setImageResource(R.mipmap.ic_voice_play);
            }
        } catch (Exception e) {
        }
        super.onPause();
    }

    /**
     * On stop the Ijk player is paused whenever one exists, even if it is not playing.
     */
    @Override
    protected void onStop() {
        try {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            if (timer != null) {
                timer.cancel();
            }
            timer = null;
            if (IjkAudioPlayerManager.getInstance().getPlayer() != null) {
                IjkAudioPlayerManager.getInstance().pause();
            }
        } catch (Exception e) {
        }
        super.onStop();
    }

    /**
     * Closes audio through CcProxy and marks playback paused. It is used before recording so
     * playback and recording do not overlap.
     */
    private void stopaudio() {
        CcProxy.closePalyAudio();
        isPause = true;
    }

    @Override
    public String[] getPerList() {
        return CAMERA_PER_LIST;
    }

    /**
     * Elapsed-time loop: while the Ijk player reports playing, the label shows the current
     * position through parseTime and another message is sent in 100 ms. It stops itself once
     * playback stops, and removeCallbacksAndMessages cuts it short.
     */
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (IjkAudioPlayerManager.getInstance() != null && IjkAudioPlayerManager.getInstance().isPlaying()) {
                // 动态显示播放了的时间值
                tv_dro.setText(parseTime((int) IjkAudioPlayerManager.getInstance().getPlayer().getCurrentPosition()));
                Message message = Message.obtain();
                handler.sendMessageDelayed(message, 100);

            }
            return false;
        }
    });

    /**
     * Media chooser dialog, created on the first add-tile tap and reused afterwards. The media
     * type event dismisses it.
     */
    private Dialog selectWhichDialog;

    @Override
    public int getLayoutId() {

        return R.layout.my_activity_user_info;
    }

    @Override
    public boolean isAutoCheckPer() {
        return false;
    }

    @Override
    public void onPerGranted() {

    }

    /**
     * Id 0 marks the add tile and opens the image or video chooser. Any other item opens the
     * delete sheet.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        AlbumBean data = (AlbumBean) adapter.getData().get(position);
        if (data == null) {
            return;
        }
        if (data.getId() == 0) {
            if (selectWhichDialog == null) {
                selectWhichDialog = new SelectWhitchMediaoDialog.Builder(this).create();
            }
            selectWhichDialog.show();

        } else {
            showAlbumImgDialog(data, position);
        }
    }

    /**
     * Two-row sheet: position 0 deletes and 1 cancels.
     */
    public void showAlbumImgDialog(AlbumBean abumbean, int position) {
        String[] showListBdys = new String[2];
        //第一行的文案
        showListBdys[0] = "删除";
        //第二行的文案
        showListBdys[1] = "取消";

        AlertDialog popupListDialog = new AlertDialog.Builder(PersonalUserActivity.this, R.style.CustomBgTransparentDialog).create();
        popupListDialog.show();
        Window dialogWindow = popupListDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);//设置 dialog 居底部

        View view = getLayoutInflater().inflate(R.layout.shop_poplayout, null);
        dialogWindow.setContentView(view);
        TextView tv_vipName = view.findViewById(R.id.vipName);
        tv_vipName.setText("上传照片");

        ListView lv_shop = view.findViewById(R.id.shop_pop_listview);
        lv_shop.setAdapter(new PopAdapter(PersonalUserActivity.this, showListBdys));
        lv_shop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int which, long id) {


                //取消
                if (which == 1) {
                    popupListDialog.dismiss();
                    return;
                }


                // Id -1 marks an item that exists only locally. It is removed from the adapter and
                // from photos by matching its thumb URL against the picked path, and the add tile
                // is restored when there is room. Other items are deleted on the server, with
                // deleteId remembered for the delete observer.
                if (abumbean.getId() == -1) {
                    mAdapter.remove(position);
                    Iterator<Photo> iterator = photos.iterator();
                    while (iterator.hasNext()) {
                        if (TextUtils.equals(iterator.next().path, abumbean.getThumb_url())) {
                            iterator.remove();
                            break;
                        }
                    }
                    if (mAdapter.getData().size() < 4 && !mAdapter.containAdd()) {
                        mAdapter.addData(new AlbumBean("", "", 0,false));
                    }
                } else {
                    deleteId = abumbean.getId();
                    mViewModel.delUserAlbum(abumbean.getId());
                }
                popupListDialog.dismiss();

            }
        });
    }

    /**
     * Id of the album item whose server delete is pending; -1 means none.
     */
    private int deleteId = -1;
    /**
     * Last picker selection. It is passed back as preselected photos and cleared after a
     * successful upload.
     */
    private ArrayList<Photo> photos = new ArrayList<>();

    /**
     * Image picker with the camera button enabled and size data read. count is the maximum
     * selection, and the result arrives as SELECT_ALBUM.
     */
    private void selectAlbum(int count) {
        EasyPhotos.createAlbum(this, true, true, EasyPhotoGlideEngine.getInstance())//参数说明：上下文，是否使用相机按钮，是否使用宽高数据（false时宽高数据全为0,扫描速度更快），指定美化引擎
                .setFileProviderAuthority("com.lannetro.soundscape.fileprovider")
                .setCount(count)//参数说明：最大选择图片数目
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .setSelectedPhotos(photos)
                .start(SELECT_ALBUM);//requestCode
    }

    /**
     * Video-only picker, limited to clips of 15 seconds or less. The result arrives as
     * SELECT_VIDEO.
     */
    private void selectVideo(int count) {
        EasyPhotos.createAlbum(this, true, true, EasyPhotoGlideEngine.getInstance())//参数说明：上下文，是否使用相机按钮，是否使用宽高数据（false时宽高数据全为0,扫描速度更快），指定美化引擎
                .setFileProviderAuthority("com.lannetro.soundscape.fileprovider")
                .setCount(count)//参数说明：最大选择数目
                .filter("video")
                .setVideoMaxSecond(15)
                .start(SELECT_VIDEO);//requestCode
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume reloads the profile after 1.5 s, so edits made on screens opened from here
        // (labels, video) appear on return.
        mHandler.postDelayed(refreshUserInfo, 1500);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved only when set, matching the null check used when it is restored.
        if (photoUri != null)
            outState.putParcelable("photoUri", photoUri);
    }

    /**
     * For each province, its name is added to provinceBeanList and one list per level is built. A
     * province with cities A (3 areas) and B (2 areas) adds ["A","B"] to cityList and
     * [[a1,a2,a3],[b1,b2]] to areaLists. Gson gives null for empty input, so a failed asset read
     * returns early.
     */
    public void parseJson(String json) {
        Gson gson = new Gson();
        CityListDto tempCity = gson.fromJson(json, CityListDto.class);
        if (tempCity == null || tempCity.getData() == null) return;
        List<ProvinceDTO> provinceBeans = tempCity.getData();

        for (int i = 0; i < provinceBeans.size(); i++) {
            ProvinceDTO provinceBean = provinceBeans.get(i);
            //将省份加入第一个数据源中
            provinceBeanList.add(provinceBean.getName());
            //获取到第二份数据
            List<CityDTO> tempCityBeans = provinceBean.getCityList();
            //地市
            List<String> cityBeans = new ArrayList<>();
            //区县
            List<List<String>> areaBeans = new ArrayList<>();
            for (int j = 0; j < tempCityBeans.size(); j++) {
                CityDTO cityBean = tempCityBeans.get(j);
                //保存地市名称
                cityBeans.add(cityBean.getName());

                //临时存放区县的数组
                List<String> areaList = new ArrayList<>();
                //遍历地市，取得第三份数据
                List<AreaDTO> areas = cityBean.getAreaList();
                //遍历区县，取得地区名称
                for (int k = 0; k < areas.size(); k++) {
                    AreaDTO areaBean = areas.get(k);
                    areaList.add(areaBean.getName());
                }
                areaBeans.add(areaList);

            }
            cityList.add(cityBeans);
            areaLists.add(areaBeans);
        }

    }

    public static String getJson(Context context, String fileName) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // The whole asset is read into memory in 1 KB chunks. try-with-resources closes the asset
        // stream.
        try (InputStream inputStream = context.getAssets().open(fileName)) {
            BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
            byte[] buffer = new byte[1024];
            int read;
            while ((read = bufferedInputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Decoded with the platform default charset. After an IOException this returns whatever
        // was read, which may be an empty string.
        return outputStream.toString();
    }

    /**
     * Builds the three-level picker and preselects the last choice kept in
     * AppMemContext.search_city_*.
     */
    private void addressClick() {
        //条件选择器
        optionsPickerBuilderAd = new OptionsPickerBuilder(PersonalUserActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                //返回的分别是三个级别的选中位置
                String address = cityList.get(options1).get(options2);
                String province = null;
                // The second level is normally the stored city. For the six listed names, or the
                // "不限" (any) entry, the province name is stored instead. The third level is
                // remembered but not used in the name.
                if (TextUtils.equals("北京", address) || TextUtils.equals("上海", address)
                        || TextUtils.equals("天津", address) || TextUtils.equals("重庆", address)
                        || TextUtils.equals("澳门", address) || TextUtils.equals("香港", address)) {
                    province = provinceBeanList.get(options1);
                } else {
                    if (TextUtils.equals("不限", cityList.get(options1).get(options2))) {
                        province = provinceBeanList.get(options1);
                    } else {
                        province = cityList.get(options1).get(options2);
                    }
                }
                // The chosen indexes are written back so the next picker opens at the same place.
                // The label and request go out before any server reply.
                AppMemContext.search_city_l = options1;
                AppMemContext.search_city_r = options2;
                AppMemContext.search_city_w = options3;
                AppMemContext.is_app_change = true;
                tvPrice.setText(province);
                HashMap<String, Object> param = new HashMap<>();
                param.put("city", province);
                mViewModel.updateUserInfo(param);
            }
        }).setTitleText("选择所在地").setLayoutRes(R.layout.dialog_address_item, new CustomListener() {
            @Override
            public void customLayout(View v) {
                RoundLinearLayout btnSubmit = v.findViewById(R.id.btnSubmit);
                TextView textView = v.findViewById(R.id.tvTitle);
                textView.setText("选择所在地");
                btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The custom layout has its own submit button, so it must call returnData
                        // to fire onOptionsSelect before dismissing.
                        optionsPickerBuilderAd.returnData();
                        optionsPickerBuilderAd.dismiss();
                    }
                });
            }
        }).setDividerColor(Color.parseColor("#00FFBB"))
                .setSelectOptions(AppMemContext.search_city_l, AppMemContext.search_city_r, AppMemContext.search_city_w)
                .setTitleSize(15)
                .setContentTextSize(15)
                .setBgColor(0x0000)
                .setOutSideCancelable(true)
                .setTitleBgColor(0xffffffff)
                .setSubmitColor(0xff050505)
                .setCancelColor(0xff9a9a9a)
                .setTitleColor(0xff000000)
                .isDialog(false)
                .setTextColorCenter(getResources().getColor(R.color.black))
                .isRestoreItem(false)
                .isCenterLabel(false)
                .setOutSideColor(0x80000000)
                .setLineSpacingMultiplier(3f)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                .build();
        // The three index-aligned lists from parseJson feed the three wheels.
        optionsPickerBuilderAd.setPicker(provinceBeanList, cityList, areaLists);
        optionsPickerBuilderAd.show();
    }

    /**
     * Called by the view model through IUserView. It updates both the label and the cached user.
     */
    @Override
    public void refreshEmotion(String emotionName) {
        tvEmoState.setText(emotionName);

        AppMemContext.getUserEntiry().setEmotional_state(emotionName);
    }

    /**
     * An empty signature is ignored, so the shown text and cache keep their old value.
     */
    @Override
    public void refreshSignature(String signature) {
        if (!TextUtils.isEmpty(signature)) {
            tvSignature.setText(signature);
            userInfoChange = true;
            AppMemContext.getUserEntiry().setSignature(signature);
        }

    }

    /**
     * Tag row and tag button open the label editor. Sign row, sign button and the signature field
     * each open a new SignatureDialog.
     */
    @Override
    public void onClick(View v) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.ll_tag || v.getId() == R.id.ib_tag) {
            startActivity(new Intent(this, MyLabelEditActivity.class));
        } else if (v.getId() == R.id.ll_sign || v.getId() == R.id.ib_sign) {
            signatureDialog = new SignatureDialog.Builder(this, mViewModel).create();
            signatureDialog.show();
        } else if (v.getId() == R.id.tv_signature) {
            signatureDialog = new SignatureDialog.Builder(this, mViewModel).create();
            signatureDialog.show();
        }
    }
}
