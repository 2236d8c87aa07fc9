/*
 * Shows one feed post, identified by the int id passed in the launching Intent, with its author,
 * text, photos or video, voice clip, like and comment counts, and a two-page pager holding the
 * comment and like lists. Startup runs initBundleData, then initView, initData and initEvent;
 * initData starts a loading spinner and asks SquareViewModel for the detail. Each non-null result
 * reaches setUi through a LiveBus observer registered in dataObserver, and setUi rebinds the whole
 * screen and its click listeners. User actions (like, follow, comment, delete, greet, report) call
 * the view model, and most result observers schedule a detail reload through refreshHandler.
 * Shared state includes the latest entity, the reply target, the input panel state in showState,
 * and the voice-play flags isPause and isPlayComplete.
 */
package com.lannetro.soundscape.ui.fragment.square;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.opensource.svgaplayer.SVGAImageView;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AbsLifecycleActivity;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.util.DensityUtils;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.app.widget.CommonEventKey;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.comm.UserEventUtil;
import com.lannetro.soundscape.data.entity.DynamicNewEntity;
import com.lannetro.soundscape.data.entity.NoDisturbSettingEntity;
import com.lannetro.soundscape.dialog.BottomOtherJubaoDialog;
import com.lannetro.soundscape.dialog.GeneralDialog;
import com.lannetro.soundscape.dialog.ReportDialog;
import com.lannetro.soundscape.dialog.ReportDynamicDeatilDialog;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.face.Emoji;
import com.lannetro.soundscape.photoviewerlibrary.photoview.CardiacListener;
import com.lannetro.soundscape.photoviewerlibrary.photoview.GiveLikeListener;
import com.lannetro.soundscape.photoviewerlibrary.photoview.MoreAndMoreListener;
import com.lannetro.soundscape.picture.ImageLoader;
import com.lannetro.soundscape.rounds.RoundLinearLayout;
import com.lannetro.soundscape.ui.adpter.DynamicNewImagesAdapter;
import com.lannetro.soundscape.ui.fragment.square.entity.AddCommentEntity;
import com.lannetro.soundscape.ui.fragment.square.entity.DynamicCommentListEntity;
import com.lannetro.soundscape.ui.fragment.square.entity.FollowDataEntity;
import com.lannetro.soundscape.ui.fragment.square.entity.PraiseListEntity;
import com.lannetro.soundscape.ui.fragment.square.message.FaceManager;
import com.lannetro.soundscape.ui.fragment.square.userdatalis.UserDetailsActivity;
import com.lannetro.soundscape.ui.model.SquareViewModel;
import com.lannetro.soundscape.utils.BitmapUtils;
import com.lannetro.soundscape.utils.NetworkUtils;
import com.lannetro.soundscape.utils.PlayVideoActivity;
import com.lannetro.soundscape.utils.StringUtil;
import com.lannetro.soundscape.utils.ThrottleClickListener;
import com.lannetro.soundscape.utils.TimeUtil;
import com.lannetro.soundscape.utils.video.DynamicVideoManager;
import com.lannetro.soundscape.utils.video.VoicePlayerUtils;
import com.tencent.smtt.sdk.ui.dialog.widget.RoundImageView;
import com.wanglu.photoviewerlibrary.OnLongClickListener;
import com.wanglu.photoviewerlibrary.PhotoViewer;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Des:动态详情
 */
public class DynamicDetailsActivity extends AbsLifecycleActivity<SquareViewModel> {
    private ImageView ivHeartState;
    private CircleImageView ivHead;
    /**
     * Reloads the post when a message arrives with what equal to 1 or 3; both codes make the same
     * getDynamicDetailNew call with 0 as the second argument. Observers post these messages with
     * an 800 ms delay, and onDestroy removes any still pending, so a queued reload does not run
     * after the screen is gone.
     */
    private Handler refreshHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                mViewModel.getDynamicDetailNew(dynamicId, 0);
            }
            if (msg.what == 3) {
                mViewModel.getDynamicDetailNew(dynamicId, 0);
            }
            // Returning false lets the Handler also run its own handleMessage, which this Handler
            // does not override, so the Callback alone decides the work.
            return false;
        }
    });
    private CollapsingToolbarLayout cl_Layout;
    private TextView tv_wealth;
    private TextView tv_charm;
    private LinearLayout ll_age;
    private LinearLayout clVoice, ll_send_common;
    private ImageView ivPlayStatus;
    private RoundImageView ivDynamicImageMainBody;
    private RecyclerView rvDynamicImages;
    private ImageView ivFollow;
    private TextView img_del;
    private ImageButton ib_more;
    private TextView tvNickName;
    private ImageView ivSayHi;
    private TextView tvAge;
    private ImageView ivNewPeople;
    private TextView tvContent;
    private TextView tvTime;
    private TextView tvPeopleDetails;
    private TextView tvInputLikeNum;
    private TextView tvLikeNum;
    private TextView tvLikeNum1;
    private TextView tvCommNum;
    private TextView tvCommNum1;
    private TextView tvSendCommon;
    private TextView tvInputCommNum;
    private RoundLinearLayout rllHeartBeat;
    private ImageView ivUnderLine, ivUnderLine2, iv_loads;
    private ViewPager vp;
    /**
     * Spins iv_loads one full turn every 3000 ms without end while the first detail request is
     * pending; the getDynamicDetailNew observer cancels it and hides the icon on any result, null
     * included.
     */
    private ObjectAnimator objectAnimator;
    /**
     * 动态id
     */
    public static final String DYNAMIC_ID = "dynamic_id";
    /**
     * 是否需要展示点赞列表
     */
    public static final String IS_SHOW_LIKE = "show_like";
    /**
     * 动态id
     */
    public int dynamicId;
    /**
     * Starts true so the first tap on the voice row begins playback instead of pausing.
     */
    private boolean isPause = true;
    /**
     * 回复id
     */
    private String toUid;
    /**
     * Party animation view; setUi shows it only when the author's user_room_status is "2" or "3",
     * and loads the male or female asset into it only if it is already visible.
     */
    private SVGAImageView svgPartying;
    private ImageView imageViewLike;
    /**
     * Latest post detail from the view model; stays null until the first non-null result, and the
     * greeting observer checks it before reading author data.
     */
    private DynamicNewEntity dynamicNewEntity;
    /**
     * Set true when addPraise succeeds and false when cancelPraise succeeds; the photo viewer's
     * like button reads it so a like made on this screen shows before the reloaded entity catches
     * up.
     */
    private boolean isBool = false;
    /**
     * Copy of the IS_SHOW_LIKE extra; when 1, setUi opens the pager on the like page the first
     * time it builds the adapter.
     */
    private int showPoi = 0;
    /**
     * MediaPlayer created in initViews, reset in onStop and released in onDestroy; voice clips
     * themselves are played through VoicePlayerUtils.
     */
    private MediaPlayer player;
    /**
     * Starts true so the first play loads the clip from its URL rather than resuming.
     */
    private boolean isPlayComplete = true;

    /**
     * Gives the status bar dark text and icons.
     */
    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initBundleData() {
        super.initBundleData();
        // Missing extras fall back to 0, so a launch without DYNAMIC_ID requests post 0 and a
        // launch without IS_SHOW_LIKE opens on the comment page.
        dynamicId = getIntent().getIntExtra(DYNAMIC_ID, 0);
        showPoi = getIntent().getIntExtra(IS_SHOW_LIKE, 0);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        player = new MediaPlayer();
        // initView must run first because initData and initEvent use the view fields it assigns;
        // with the order swapped they would hit null fields.
        initView();
        initData();
        initEvent();
    }

    /**
     * isDestroyed exists only from API 17 (JELLY_BEAN_MR1), so older devices are checked only for
     * null and finishing.
     */
    private static boolean isActivityValid(Activity activity) {
        return activity != null && !activity.isFinishing() && (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !activity.isDestroyed());
    }

    private static void loadImageSafe(Activity activity, String url, ImageView target) {
        // Returns without loading when the URL is empty, the target is null, or the activity is
        // finishing or destroyed, since Glide rejects loads started for a destroyed activity. Used
        // for photo viewer pages and the video cover.
        if (TextUtils.isEmpty(url) || target == null || !isActivityValid(activity)) return;
        Glide.with(activity).load(url).fitCenter().into(target);
    }

    /**
     * Wires the comment input, the emoji button, both send paths, the two tab headers and the
     * pager; it needs etCommonInput, faceBtn, vp, llComNum and llGiveLike already assigned by
     * initView.
     */
    private void initEvent() {
        etCommonInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as empty: typing three spaces keeps the send row at
                // 45% alpha and disabled, while any visible character raises it to full alpha,
                // enables it and swaps the emoji button icon.
                if (etCommonInput.getText().toString().trim().length() > 0) {
                    ImageLoader.getInstance().loadLocal(DynamicDetailsActivity.this, R.mipmap.ic_dynamic_content, faceBtn);
                    ll_send_common.setBackgroundResource(R.drawable.shape_edit_dt_dil);
                    ll_send_common.setAlpha(1.0f);
                    ll_send_common.setEnabled(true);
                } else {
                    ImageLoader.getInstance().loadLocal(DynamicDetailsActivity.this, R.drawable.ic_chat_face2, faceBtn);
                    ll_send_common.setAlpha(0.45f);
                    ll_send_common.setEnabled(false);
                    ll_send_common.setBackgroundResource(R.drawable.shape_edit_dt_dil);
                }
            }
        });
        // Returning true consumes the touch, so the EditText does not handle it itself;
        // showKeyboard then gives it focus, hides the emoji panel and opens the soft keyboard.
        etCommonInput.setOnTouchListener((v, event) -> {
            showKeyboard();
            return true;
        });
        View coordinatorLayout = findViewById(R.id.coordinator_layout);
        // Any touch on the page while the keyboard or emoji panel is open closes both; returning
        // false lets the touch carry on, so scrolling still works.
        coordinatorLayout.setOnTouchListener((v, event) -> {
            if (showState != 0) {
                showState = 0;
                hideKeyboardAndFace();
            }
            return false;
        });
        faceBtn.setOnClickListener(v -> {
            // showState 2 means the emoji panel is open, so the button switches back to the
            // keyboard; from 0 or 1 it opens the panel.
            if (showState == 2) {
                showKeyboard();
            } else {
                showFaceViewGroup();
            }
        });
        // Send taps go through ThrottleClickListener with a 600 ms window; the lambda returns
        // Unit.INSTANCE because the listener takes a Kotlin function.
        tvSendCommon.setOnClickListener(new ThrottleClickListener(600L, s -> {
            sendComment();
            return Unit.INSTANCE;
        }));
        etCommonInput.setOnEditorActionListener((v, actionId, event) -> {
            // Sends on the IME send action or on an Enter key-down; event is null when the action
            // did not come from an Enter key, hence the null check before reading its key code.
            // Returning true marks the action handled.
            if (actionId == EditorInfo.IME_ACTION_SEND ||
                    (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                sendComment();
                return true;
            }
            return false;
        });
        // Asks the keyboard to show a send key, which the editor-action listener above turns into
        // sendComment.
        etCommonInput.setImeOptions(EditorInfo.IME_ACTION_SEND);
        etCommonInput.setInputType(etCommonInput.getInputType() | 0x40000000);
        // Tapping the comment header moves the pager to page 0 and its underline; the like header
        // below does the same for page 1. onPageSelected repeats the underline change for swipes.
        llComNum.setOnClickListener(v -> {
            ivUnderLine.setVisibility(View.VISIBLE);
            ivUnderLine2.setVisibility(View.INVISIBLE);
            vp.setCurrentItem(0);
        });
        llGiveLike.setOnClickListener(v -> {
            ivUnderLine.setVisibility(View.INVISIBLE);
            ivUnderLine2.setVisibility(View.VISIBLE);
            vp.setCurrentItem(1);
        });
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Only two pages exist, so any index other than 0 is the like page.
                if (i == 0) {
                    ivUnderLine.setVisibility(View.VISIBLE);
                    ivUnderLine2.setVisibility(View.INVISIBLE);
                } else {
                    ivUnderLine.setVisibility(View.INVISIBLE);
                    ivUnderLine2.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void initData() {
        // Only the comment underline shows at start, matching page 0.
        ivUnderLine2.setVisibility(View.INVISIBLE);
        vp.setCurrentItem(0);
        objectAnimator = ObjectAnimator.ofFloat(iv_loads, "rotation", 360f);
        //设置重复次数。-1，一直循环不停。
        objectAnimator.setRepeatCount(-1);
        //匀速变化
        objectAnimator.setInterpolator(new LinearInterpolator());
        //设置执行一次的时间3000毫秒。毫秒为单位
        objectAnimator.setDuration(3000);
        // Keeps the collapsing toolbar at least 63 dp tall when collapsed.
        cl_Layout.setMinimumHeight(DensityUtils.dp2px(this, 63));
        // Without network the spinner is hidden and never started, though the detail request below
        // still runs.
        if (!NetworkUtils.isNetworkAvailable()) {
            iv_loads.setVisibility(View.GONE);
        } else {
            objectAnimator.start();
        }
        //注册语音播放回调，播放结束或出错时恢复播放图标
        VoicePlayerUtils.getInstance().setOnVoicePlayListener(new VoicePlayerUtils.OnVoicePlayListener() {
            @Override
            public void onPrepared(String s) {

            }

            @Override
            public void onPause() {
            }

            @Override
            public void onResume() {
            }

            @Override
            public void onCompletion() {
                // The icon check runs on the drawable that icon_voice4 produces, so it stops an
                // animation only if that resource is itself a running frame animation; onError
                // below does the same.
                isPause = true;
                isPlayComplete = true;
                ivPlayStatus.setImageResource(R.drawable.icon_voice4);
                Drawable drawable = ivPlayStatus.getDrawable();
                if (drawable instanceof AnimationDrawable) {
                    AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
                    if (animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                }
            }

            @Override
            public void onError(String s) {
                isPause = true;
                isPlayComplete = true;
                ivPlayStatus.setImageResource(R.drawable.icon_voice4);
                Drawable drawable = ivPlayStatus.getDrawable();
                if (drawable instanceof AnimationDrawable) {
                    AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
                    if (animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                }
            }

            @Override
            public void onBufferingUpdate(int percent) {

            }
        });
        // The first request passes 1 as the second argument, while every reload in this class
        // passes 0.
        mViewModel.getDynamicDetailNew(dynamicId, 1);
    }


    private void initView() {
        // Binds view fields by id; this must finish before initData, initEvent or any observer
        // touches them.
        svgPartying = findViewById(R.id.svg_partying);//派派动画
        imageViewLike = findViewById(R.id.image_like);//点赞
        ivFollow = findViewById(R.id.ivFollow);//关注
        ivSayHi = findViewById(R.id.ivSayHi);//打招呼
        ib_more = findViewById(R.id.ib_more);//更多
        ivHead = findViewById(R.id.ivHead);//头像
        rvDynamicImages = findViewById(R.id.rv_dynamic_images);//多张图片rv
        tvNickName = findViewById(R.id.tvNickName);//名称
        ll_age = findViewById(R.id.ll_age);//性别
        ivNewPeople = findViewById(R.id.ivNewPeople);//新人
        tv_wealth = findViewById(R.id.tv_wealth);//财富
        tv_charm = findViewById(R.id.tv_charm);//魅力
        tvAge = findViewById(R.id.tvAge);//年龄
        tvPeopleDetails = findViewById(R.id.tvPeopleDetails);//时间、位置、浏览次数
        tvInputLikeNum = findViewById(R.id.tvLikeNum);//点赞个数
        tvLikeNum1 = findViewById(R.id.tvLikeNum1);//点赞个数图标
        appBarLayout = findViewById(R.id.appBarLayout);//标题
        tvContent = findViewById(R.id.tvContent);//内容
        tvCommNum = findViewById(R.id.tv_comm_num);//评论数
        tvLikeNum = findViewById(R.id.tv_give_like_num);
        clVoice = findViewById(R.id.clVoice);//音频
        ivPlayStatus = findViewById(R.id.ivPlayStatus);//播放图标
        tvTime = findViewById(R.id.tvTime);//音频时间
        etCommonInput = findViewById(R.id.et_common_input);//输入框
        tvSendCommon = findViewById(R.id.tv_send_common);//发布评论
        ll_send_common = findViewById(R.id.ll_send_common);//发布评论BG
        llComNum = findViewById(R.id.ll_comm_num);//评论上方点击
        llGiveLike = findViewById(R.id.ll_give_like);//点赞上方点击
        tvInputCommNum = findViewById(R.id.tvCommentNum);//评论个数
        tvCommNum1 = findViewById(R.id.tvCommentNum1);
        ivUnderLine = findViewById(R.id.iv_underline);//评论切换
        ivUnderLine2 = findViewById(R.id.iv_underline2);//点赞切换
        mInputMoreView = findViewById(R.id.more_groups);//下面的View
        faceBtn = findViewById(R.id.face_btn);//表情按钮

        // The send row starts disabled and faded; the text watcher in initEvent enables it once
        // non-blank text is typed.
        ll_send_common.setAlpha(0.45f);
        ll_send_common.setEnabled(false);
        iv_loads = findViewById(R.id.iv_loads);
        cl_Layout = findViewById(R.id.cl_Layout);
        vp = findViewById(R.id.vp);//ViewPager
        img_del = findViewById(R.id.img_del);//删除动态
        ivDynamicImageMainBody = findViewById(R.id.iv_dynamic_image_main_body);//单一图片

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The delete text opens the confirmation dialog; the more-actions menu can open the same
        // dialog.
        img_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog();
            }
        });
    }

    /**
     * 删除动态弹窗
     */
    private GeneralDialog showDeleteDialog() {
        // Builds a non-cancelable confirmation; confirming only sends deleteDynamic, and the
        // deleteDynamic observer finishes the screen when the result is true.
        GeneralDialog dialog = new GeneralDialog(DynamicDetailsActivity.this);
        dialog.setTitle("删除动态");
        dialog.setContent("您是否确认删除此动态");
        dialog.setBtnText("取消", "确认");
        dialog.setOnClickListener(new GeneralDialog.OnClickListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onCertification() {
                mViewModel.deleteDynamic(dynamicId);
            }
        });
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }


    private void showFaceViewGroup() {
        // Switches to the emoji panel: hides the keyboard, sets showState to 2, creates the
        // fragment manager and FaceFragment on first use, and shows the more_groups container that
        // hosts it.
        KeyboardUtils.hideSoftInput(etCommonInput);
        faceBtn.setImageResource(R.mipmap.ic_dynamic_content);
        showState = 2;
        if (mFragmentManager == null) {
            mFragmentManager = getSupportFragmentManager();
        }
        if (mFaceFragment == null) {
            mFaceFragment = new FaceFragment();
        }
        mInputMoreView.setVisibility(View.VISIBLE);
        // The listener is set again on every open, so the same fragment always edits
        // etCommonInput.
        mFaceFragment.setListener(new FaceFragment.OnEmojiClickListener() {
            @Override
            public void onEmojiDelete() {
                // Acts like backspace at the cursor. When the character before the cursor is ']',
                // it scans left to the nearest '[' and deletes that whole bracket group if
                // FaceManager recognises it as a face code; e.g. text "ab[xy]" with the cursor at
                // 6 becomes "ab" when "[xy]" is recognised. Otherwise, or when no '[' is found,
                // one character is removed.
                int index = etCommonInput.getSelectionStart();
                Editable editable = etCommonInput.getText();
                // Nothing to delete when the cursor is at the start.
                if (index <= 0) {
                    return;
                }

                boolean isDeleteEmoji = false;
                if (editable.charAt(index - 1) == ']') {
                    for (int i = index - 2; i >= 0; i--) {
                        if (editable.charAt(i) == '[') {
                            CharSequence charSequence = editable.subSequence(i, index);
                            if (FaceManager.isFaceChar(charSequence.toString())) {
                                editable.delete(i, index);
                                index = i;
                                isDeleteEmoji = true;
                            }
                            // Stops at the first '[' whether or not it matched, so an unrecognised
                            // group such as "[ab]" falls back to removing only ']'.
                            break;
                        }
                    }
                }
                if (!isDeleteEmoji) {
                    editable.delete(index - 1, index);
                }
            }

            @Override
            public void onEmojiClick(Emoji emoji) {
                // Inserts the emoji's filter code at the cursor, reformats the whole text through
                // FaceManager, then hides the panel after a single pick.
                int index = etCommonInput.getSelectionStart();
                Editable editable = etCommonInput.getText();
                String emojiCode = emoji.getFilter();
                editable.insert(index, emojiCode);
                FaceManager.handlerEmojiText(etCommonInput, editable.toString(), true);
                mInputMoreView.setVisibility(View.GONE);
                ll_send_common.setBackgroundResource(R.drawable.shape_edit_dt_dil);
            }

            @Override
            public void onCustomFaceClick(int type, Emoji emoji) {
            }
        });
        // replace keeps one face fragment in the container; commitAllowingStateLoss avoids the
        // exception a plain commit throws after the activity state is saved.
        mFragmentManager.beginTransaction().replace(R.id.more_groups, mFaceFragment).commitAllowingStateLoss();
    }

    private void showKeyboard() {
        // Switches to typing: showState 1, emoji panel hidden, input focused and the soft keyboard
        // requested.
        showState = 1;
        mInputMoreView.setVisibility(View.GONE);
        etCommonInput.setFocusable(true);
        etCommonInput.requestFocus();
        KeyboardUtils.showSoftInput(etCommonInput);
        faceBtn.setImageResource(R.drawable.ic_chat_face2);
    }

    private void hideKeyboardAndFace() {
        // Closes both keyboard and emoji panel and returns showState to 0; called after a posted
        // comment, a deleted comment and a heart action.
        showState = 0;
        faceBtn.setImageResource(R.drawable.ic_chat_face2);
        KeyboardUtils.hideSoftInput(etCommonInput);
        mInputMoreView.setVisibility(View.GONE);
    }

    private void sendComment() {
        // Sends the trimmed input as a comment on this post; toUid is null before any reply target
        // is chosen and "" after a comment succeeds. Blank input only shows a toast. The input is
        // cleared by the addCommentKey observer, not here.
        String contentText = etCommonInput.getText().toString().trim();
        if (TextUtils.isEmpty(contentText)) {
            ToastUtil.showLongToast("请输入发布评论的内容");
            return;
        }
        mViewModel.addComment("0", "" + (dynamicId), toUid, contentText);
        appBarLayout.setExpanded(false, true);
    }

    @Override
    protected void dataObserver() {
        // Each subscription uses observe(this, ...), so LiveData delivers results only while this
        // activity is at least started and removes the observers when it is destroyed.
        super.dataObserver();
        LiveBus.getDefault()
                .absSubscribe(UserEventUtil.EVENT_DETAIL_REPLAY, Object.class)
                .observe(this, (data) -> {
                    // A reply request from a comment or like list item sets the reply target and
                    // the hint "回复@nickname", then opens the keyboard; any other data type still
                    // opens the keyboard with the previous target.
                    if (data == null) return;
                    if (data instanceof DynamicCommentListEntity) {
                        DynamicCommentListEntity entity = (DynamicCommentListEntity) data;
                        toUid = entity.getUid();
                        etCommonInput.setHint("回复@" + entity.getNickname());
                    } else if (data instanceof PraiseListEntity) {
                        PraiseListEntity entity = (PraiseListEntity) data;
                        // Concatenation turns the like entry's uid into the string form toUid
                        // holds.
                        toUid = "" + (entity.getUid());
                        etCommonInput.setHint("回复@" + entity.getNickname());
                    }
                    showKeyboard();
                });
        LiveBus.getDefault().absSubscribe(mViewModel.deleteDynamic, Boolean.class)
                .observe(this, (data) -> {
                    // On a true delete result the screen closes and DEL_DYNAMIC_DEATIL is posted
                    // with true on the bus.
                    if (data) {
                        finish();
                        LiveBus.getDefault().absPostEvent(CommEventUtil.DEL_DYNAMIC_DEATIL, true);
                    }
                });

        LiveBus.getDefault().absSubscribe(mViewModel.addCommentKey, AddCommentEntity.class)
                .observe(this, data -> {
                    if (data == null) return;
                    // After a comment posts, the list refresh event and the detail reload go out
                    // at once rather than through refreshHandler; the reply target, text and hint
                    // are then reset. Clearing the text fires the text watcher, which disables the
                    // send row again.
                    LiveBus.getDefault().absPostEvent(UserEventUtil.EVENT_DETAIL_REFRESH, 0);
                    mViewModel.getDynamicDetailNew(dynamicId, 0);
                    toUid = "";
                    etCommonInput.setText("");
                    etCommonInput.setHint("请输入评论～");
                    hideKeyboardAndFace();
                });

        LiveBus.getDefault().absSubscribe(mViewModel.delCommentKey, Boolean.class)
                .observe(this, data -> {
                    if (data) {
                        // A deleted comment reloads the detail and refreshes the list the same
                        // way, without delay.
                        mViewModel.getDynamicDetailNew(dynamicId, 0);
                        LiveBus.getDefault().absPostEvent(UserEventUtil.EVENT_DETAIL_REFRESH, 0);
                        hideKeyboardAndFace();
                    }
                });
        //心动
        LiveBus.getDefault().absSubscribe(mViewModel.beckoning, Boolean.class).observe(this, data -> {
            // A successful heart action shows a toast and closes the input.
            if (data) {
                ToastUtil.showLongToast("心动成功");
                // Like the other result handlers, the reload waits 800 ms through refreshHandler.
                Message message = refreshHandler.obtainMessage();
                message.what = 1;
                refreshHandler.sendMessageDelayed(message, 800);
                hideKeyboardAndFace();
            }
        });
        //id查询动态详情
        LiveBus.getDefault().absSubscribe(mViewModel.getDynamicDetailNew, DynamicNewEntity.class).observe(this, data -> {
            // The spinner stops on any result, even null; a null result keeps whatever setUi last
            // drew.
            objectAnimator.cancel();
            iv_loads.setVisibility(View.GONE);
            if (data == null) return;
            dynamicNewEntity = data;
            // setUi rebinds everything, including click listeners, with the new entity, so
            // listeners read the latest data.
            setUi(dynamicNewEntity);
        });
        //关注--CancleFollow
        LiveBus.getDefault().absSubscribe(mViewModel.follow, Integer.class).observe(this, data -> {
            // Any value except -1 counts as a successful follow; initPraise makes onDestroy post
            // notify_prise.
            if (data != -1) {
                ToastUtil.showLongToast("关注成功");
                Message message = refreshHandler.obtainMessage();
                message.what = 1;
                refreshHandler.sendMessageDelayed(message, 800);
                initPraise = true;
            }
        });
        LiveBus.getDefault().absSubscribe(mViewModel.getCancleFollow, FollowDataEntity.class).observe(this, data -> {
            // Any non-null cancel-follow result schedules a reload and sets initPraise, without a
            // toast.
            if (data == null) return;
            Message message = refreshHandler.obtainMessage();
            message.what = 1;
            refreshHandler.sendMessageDelayed(message, 800);
            initPraise = true;
        });
        // Any value on PLAY_VIDEO_ACTIVITY schedules a reload.
        LiveBus.getDefault().absSubscribe(CommEventUtil.PLAY_VIDEO_ACTIVITY, String.class).observe(this, data -> {
            Message message = refreshHandler.obtainMessage();
            message.what = 1;
            refreshHandler.sendMessageDelayed(message, 800);
        });
        //刷新动态通知
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_REFRESH_DYNAMIC, Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean data) {
                        if (data) {
                            Message message = refreshHandler.obtainMessage();
                            // An external refresh request uses code 3, which refreshHandler treats
                            // exactly as code 1.
                            message.what = 3;
                            refreshHandler.sendMessageDelayed(message, 800);
                        }
                    }
                });
        //点赞
        LiveBus.getDefault().absSubscribe(mViewModel.addPraise, String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String data) {
                        // A non-empty result string means the like succeeded; isBool lets the
                        // photo viewer show it before the reload lands.
                        if (!TextUtils.isEmpty(data)) {
                            ToastUtil.showLongToast("点赞成功");
                            Message message = refreshHandler.obtainMessage();
                            message.what = 1;
                            refreshHandler.sendMessageDelayed(message, 800);
                            initPraise = true;
                            isBool = true;
                        }
                    }
                });
        //取消点赞
        LiveBus.getDefault().absSubscribe(mViewModel.cancelPraise, Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean data) {
                        if (data) {
                            ToastUtil.showLongToast("取消点赞");
                            Message message = refreshHandler.obtainMessage();
                            message.what = 1;
                            refreshHandler.sendMessageDelayed(message, 800);
                            // The cancel-like result clears isBool but, unlike a like, leaves
                            // initPraise unchanged.
                            isBool = false;
                        }
                    }
                });
        // A true DYNAMIC_COMMENT event schedules a reload.
        LiveBus.getDefault().absSubscribe(CommonEventKey.DYNAMIC_COMMENT, Boolean.class).observe(this, data -> {
            if (data) {
                Message message = refreshHandler.obtainMessage();
                message.what = 1;
                refreshHandler.sendMessageDelayed(message, 800);
            }
        });
        // Follow and unfollow events from the bus schedule a code-3 reload after 800 ms, here and
        // in the next observer.
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_KEY_FOLLOW, Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean data) {
                        if (data) {
                            Message message = refreshHandler.obtainMessage();
                            message.what = 3;
                            refreshHandler.sendMessageDelayed(message, 800);
                        }
                    }
                });
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_KEY_UNFOLLOW, Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean data) {
                        if (data) {
                            Message message = refreshHandler.obtainMessage();
                            message.what = 3;
                            refreshHandler.sendMessageDelayed(message, 800);
                        }
                    }
                });

        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_KEY_HOME_HELLO_DETAILS, NoDisturbSettingEntity.class)
                .observe(this, new Observer<NoDisturbSettingEntity>() {
                    @Override
                    public void onChanged(NoDisturbSettingEntity entity) {
                        // Reply to the ivSayHi tap, which asked getMyNoDisturbSetting with this
                        // event key. A null reply is only logged. When the author is not a friend
                        // (is_friend 0) and refuse_stranger_chat is "1", a toast asks for a friend
                        // request first and no chat opens.
                        if (entity == null) {
                            LogUtils.d("LIM", "打招呼，接口数据错误");
                            return;
                        } else {
                            //非好友且对方拒绝陌生人私信
                            if (entity.getIs_friend() == 0 && TextUtils.equals(entity.getConfinfo().getRefuse_stranger_chat(), "1")) {
                                ToastUtil.showToast("对方拒绝陌生人私信，请先添加好友。");
                                return;
                            }
                        }
                        // The greeting needs the loaded post for the author's id, nickname and
                        // counters.
                        if (dynamicNewEntity == null || dynamicNewEntity.getInfo() == null) {
                            LogUtils.d("LIM", "打招呼，数据错误");
                            return;
                        }
                        DynamicNewEntity.InfoBean userEntiry = dynamicNewEntity.getInfo();
                        String chat_rag = userEntiry.getChat_rag();
                        int chat_rag_num = userEntiry.getChat_rag_num();
                        int chatNumber = userEntiry.getChat_number();
                        int user_room_status = 0;
                        // An empty user_room_status is passed on as 0; otherwise it is parsed as
                        // an int.
                        if (!TextUtils.isEmpty(userEntiry.getUser_room_status())) {
                            user_room_status = Integer.parseInt(userEntiry.getUser_room_status());
                        }
                        // The chat opens only while chat_rag_num is below chat_number. With
                        // chat_number 5 and chat_rag_num 4 the chat opens and the local count
                        // becomes 5, so the next tap shows the too-many-greetings toast until a
                        // reload brings new numbers.
                        if (chat_rag_num < chatNumber) {
                            CcProxy.startImChatActivity2(userEntiry.getUid() + "", userEntiry.getNickname(), chat_rag, user_room_status);
                            //本地累加打招呼次数
                            dynamicNewEntity.getInfo().setChat_rag_num(dynamicNewEntity.getInfo().getChat_rag_num() + 1);
                            // Sends the author's uid as fuid to getChatNum after opening the chat.
                            HashMap params = new HashMap<>();
                            params.put("fuid", dynamicNewEntity.getInfo().getUid() + "");
                            mViewModel.getChatNum(params);
                        } else {
                            ToastUtil.showToast("用户被打招呼次数过多，换个用户吧");
                        }
                    }
                });
    }

    /**
     * Set when a like, follow or cancel-follow succeeds; onDestroy then posts "notify_prise" with
     * the post id.
     */
    private boolean initPraise = false;
    /**
     * Guards adapter creation in setUi, which runs on every reload, so the pager and its fragments
     * are built only once.
     */
    private boolean isVpInit;
    private RelativeLayout mInputMoreView;
    private AppBarLayout appBarLayout;
    private EditText etCommonInput;
    private ImageView faceBtn;
    private int showState = 0; //0 : 隐藏  1：显示键盘   2： 显示表情
    private FragmentManager mFragmentManager;
    private FaceFragment mFaceFragment;
    /**
     * True when the post author's uid equals the logged-in user's; recomputed by each setUi and
     * passed to the more-actions dialog.
     */
    private boolean mIsSelf;
    private RelativeLayout llComNum;
    private RelativeLayout llGiveLike;

    /**
     * 处理数据
     *
     * @param item
     */
    private void setUi(DynamicNewEntity item) {
        RequestOptions options = RequestOptions.circleCropTransform();//圆形
        // Loads the author avatar as a circle-cropped bitmap with a default placeholder; the head
        // view is made visible whether the load succeeds or fails, and on failure shows the
        // drawable Glide hands back.
        Glide.with(this)
                .asBitmap()
                .load(item.getInfo().getHeadimage())
                .placeholder(R.mipmap.default_user_icon)
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        ivHead.setVisibility(View.VISIBLE);
                        ivHead.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        ivHead.setVisibility(View.VISIBLE);
                        ivHead.setImageDrawable(errorDrawable);
                    }
                });

        if (TextUtils.equals(item.getInfo().getUid(), AppMemContext.getUserEntiry().getUid())) {
            mIsSelf = true;
        } else {
            mIsSelf = false;
        }

        //设置性别
        if (TextUtils.equals("1", item.getInfo().getSex() + "")) {//男
            // The gender badge background is chosen for sex 1 or 2; other values keep the previous
            // background. The party animation loads only if its view is already visible, and that
            // visibility is set near the end of this method, so the check sees the state left by
            // the previous setUi call, or the layout default on the first.
            ll_age.setBackgroundResource(R.mipmap.ll_sex_dt_boy);
            if (svgPartying.getVisibility() == View.VISIBLE) {
                BitmapUtils.loadSVGADecodeFromAssets("in_the_party_man.svga", svgPartying, true, ConvertUtils.dp2px(48));
            }
        } else if (TextUtils.equals("2", item.getInfo().getSex() + "")) {//女
            ll_age.setBackgroundResource(R.mipmap.ll_sex_dt_girl);
            if (svgPartying.getVisibility() == View.VISIBLE) {
                BitmapUtils.loadSVGADecodeFromAssets("in_the_party_woman.svga", svgPartying, true, ConvertUtils.dp2px(48));
            }
        }
        tvAge.setText(item.getInfo().getAge() + "");
        //评论 点赞适配器
        if (!isVpInit) {
            // Builds the pager once with two fragments, comments at position 0 and likes at 1,
            // each given the post id and the author's uid from the first result. A showPoi of 1
            // then selects the like page, and the page listener from initEvent moves the
            // underline.
            isVpInit = true;
            vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    if (position == 0) {
                        return DynamicCommentFragment.getInstance("" + dynamicId, item.getInfo().getUid());
                    } else {
                        return DynamicLikeFragment.getInstance("" + dynamicId, item.getInfo().getUid());
                    }
                }

                @Override
                public int getCount() {
                    return 2;
                }
            });
            if (showPoi == 1) {
                vp.setCurrentItem(1);
            }
        }

        SVGAImageView svgFrame = findViewById(R.id.svg_frame);//头像框动画
        //设置头像框
        if (TextUtils.isEmpty(item.getInfo().getAvatar_frame())) {
            // An empty avatar_frame stops and hides the frame animation; otherwise BitmapUtils
            // loads the frame sized at 63 dp. The room-status block at the end of this method sets
            // this visibility again.
            svgFrame.stopAnimation();
            svgFrame.setVisibility(View.GONE);
        } else {
            svgFrame.setVisibility(View.VISIBLE);
            BitmapUtils.setHeaderFrame(this, item.getInfo().getAvatar_frame(), svgFrame, ConvertUtils.dp2px(63));
        }
        //设置图片
        if (item.getPhoto() != null && item.getPhoto().size() > 0) {
            // Two or more photos go into a three-column grid with a new adapter on every bind;
            // exactly one photo uses the single large image view. A null or empty list leaves both
            // views as they were.
            if (item.getPhoto().size() > 1) {//大于一张图片
                ivDynamicImageMainBody.setVisibility(View.GONE);
                rvDynamicImages.setVisibility(View.VISIBLE);
                DynamicNewImagesAdapter adapter = new DynamicNewImagesAdapter();
                GridLayoutManager manager = new GridLayoutManager(this, 3);
                adapter.setNewData(item.getPhoto());
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        //自己的动态不显示心动
                        if (TextUtils.equals(item.getInfo().getUid(),
                                AppMemContext.getUserEntiry().getUid())) {
                            // Tapping a grid photo configures the shared PhotoViewer: the heart is
                            // hidden on the viewer's own post, and the thumb state and like count
                            // come from the entity.
                            PhotoViewer.INSTANCE.setShowHeart(false);//不显示
                        } else {
                            PhotoViewer.INSTANCE.setShowHeart(true);//显示
                        }
                        if (TextUtils.equals(item.getIs_praise() + "", "1")) {
                            PhotoViewer.INSTANCE.setThumbUp(true);
                            PhotoViewer.INSTANCE.setData(item.getUpnum());
                        } else {
                            PhotoViewer.INSTANCE.setThumbUp(false);
                            PhotoViewer.INSTANCE.setData(item.getUpnum());
                        }
                        // The viewer gets every photo's big URL, so paging moves through all of
                        // them starting at the tapped position.
                        ArrayList<String> listUrl = new ArrayList<>();
                        for (int i = 0; i < item.getPhoto().size(); i++) {
                            listUrl.add(item.getPhoto().get(i).getPhotobigurl());
                        }
                        PhotoViewer.INSTANCE
                                .setData(listUrl)
                                .setImgContainer(rvDynamicImages)
                                .setOnPhotoViewerCreatedListener(new Function0<Unit>() {
                                    @Override
                                    public Unit invoke() {
                                        // Reloads the detail once the viewer has been created.
                                        mViewModel.getDynamicDetailNew(dynamicId, 0);
                                        return null;
                                    }
                                })
                                .setOnLongClickListener(new OnLongClickListener() {
                                    @Override
                                    public void onLongClick(View view) {
                                        // Long-pressing a photo opens ReportDialog; only its
                                        // report action does something, opening the bottom report
                                        // sheet for this post.
                                        ReportDialog dialog = new ReportDialog(DynamicDetailsActivity.this, true);
                                        dialog.setOnCallback(new ReportDialog.SetOnCallback() {
                                            @Override
                                            public void onReportClick() {
                                                BottomOtherJubaoDialog dialog = new BottomOtherJubaoDialog(DynamicDetailsActivity.this, item.getDynamicid(), "");
                                                // The report sheet is made full width, wraps its
                                                // height, sits at the bottom and has zero decor
                                                // padding so it runs edge to edge; each report sheet
                                                // in this class is set up this way.
                                                dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
                                                WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                                                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                                                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                                dialog.getWindow().setAttributes(attributes);
                                                dialog.getWindow().setGravity(Gravity.BOTTOM);
                                                dialog.show();
                                            }

                                            @Override
                                            public void onFocusOnClick() {

                                            }

                                            @Override
                                            public void onCancelFocusOnClick() {

                                            }
                                        });
                                        dialog.show();
                                    }
                                })
                                .setCurrentPage(position)
                                .setShowImageViewInterface(new PhotoViewer.ShowImageViewInterface() {
                                    @Override
                                    public void show(ImageView iv, String url) {
                                        // Viewer pages load through loadImageSafe, so pages
                                        // requested after the activity starts finishing load
                                        // nothing.
                                        loadImageSafe(DynamicDetailsActivity.this, url, iv);
                                    }
                                })
                                .start(DynamicDetailsActivity.this);
                        //对图片进行点赞
                        onImgCallback(item);
                    }
                });
                rvDynamicImages.setLayoutManager(manager);
                rvDynamicImages.setAdapter(adapter);
            } else {//一张图片
                ivDynamicImageMainBody.setVisibility(View.VISIBLE);
                DynamicNewEntity.PhotoBean itemBean = item.getPhoto().get(0);
                // Sizes the single image from its stored pixel size. Step 1 clamps large images:
                // landscape becomes max width with height scaled, square becomes a max-width
                // square, portrait becomes min width by max height. Step 2 then tests the original
                // size, not the step-1 result, and can replace it. At density 3 the limits are
                // 561, 741, 489 and 420 px; 1200x800 becomes 561x374 in step 1 and stays, since
                // both original sides pass step 2.
                int maxWidthPx = DensityUtils.dp2px(this, 187.0f);
                int maxHeightPx = DensityUtils.dp2px(this, 247.0f);
                int minWidthPx = DensityUtils.dp2px(this, 163.0f);
                int minHeightPx = DensityUtils.dp2px(this, 140.0f);
                // 初始化宽高为原始图片尺寸
                int targetWidth = itemBean.getPhoto_width();
                int targetHeight = itemBean.getPhoto_height();
                // 1. 处理最大尺寸限制
                if (itemBean.getPhoto_height() > maxHeightPx || itemBean.getPhoto_width() > maxWidthPx) {
                    if (itemBean.getPhoto_width() > itemBean.getPhoto_height()) {
                        targetWidth = maxWidthPx;
                        targetHeight = itemBean.getPhoto_height() * targetWidth / itemBean.getPhoto_width();
                    } else if (itemBean.getPhoto_width() == itemBean.getPhoto_height()) {//正方形
                        targetWidth = maxWidthPx;
                        targetHeight = targetWidth;
                    } else {
                        targetWidth = minWidthPx;
                        targetHeight = maxHeightPx;
                        targetHeight = Math.max(targetHeight, maxHeightPx);
                    }
                }
                // 2. 处理最小尺寸限制
                if (itemBean.getPhoto_height() >= minHeightPx && itemBean.getPhoto_width() >= minWidthPx) {
                    // 尺寸足够，保持当前宽高
                } else {
                    // Portrait images that fail step 2 get the max height and a scaled width:
                    // 400x900 first becomes 489x741 in step 1, then, since 400 is under the
                    // minimum width, 400*741/900 = 329, giving 329x741. Each division here divides
                    // by the larger side, so a zero side never causes a division by zero.
                    if (itemBean.getPhoto_width() < itemBean.getPhoto_height()) {
                        targetHeight = maxHeightPx;
                        targetWidth = itemBean.getPhoto_width() * targetHeight / itemBean.getPhoto_height();
                        targetHeight = Math.min(targetHeight, maxHeightPx);
                    } else if (itemBean.getPhoto_width() == itemBean.getPhoto_height()) {
                        targetWidth = maxWidthPx;
                        targetHeight = targetWidth;
                    } else {
                        // Landscape images that fail step 2 take the max width with height scaled
                        // and capped at the minimum height: 300x200 becomes 561 wide and
                        // 200*561/300 = 374 high.
                        targetWidth = maxWidthPx;
                        targetHeight = itemBean.getPhoto_height() * targetWidth / itemBean.getPhoto_width();
                        targetHeight = Math.min(targetHeight, minHeightPx);
                    }
                }
                ViewGroup.LayoutParams layoutParams = ivDynamicImageMainBody.getLayoutParams();
                layoutParams.width = targetWidth;
                layoutParams.height = targetHeight;
                ivDynamicImageMainBody.setLayoutParams(layoutParams);
                ivDynamicImageMainBody.setVisibility(View.VISIBLE);
                rvDynamicImages.setVisibility(View.GONE);
                // Loads the thumbnail with 4 dp rounded corners into the sized view.
                ImageLoader.getInstance().loadRound(this, item.getPhoto().get(0).getPhotothumburl(), ivDynamicImageMainBody, DensityUtils.dp2px(this, 4));
                ivDynamicImageMainBody.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same viewer setup as the grid, but for one thumbnail URL anchored to the
                        // main image view and starting at page 0.
                        if (TextUtils.equals(item.getInfo().getUid(), AppMemContext.getUserEntiry().getUid())) {
                            PhotoViewer.INSTANCE.setShowHeart(false);//不显示
                        } else {
                            PhotoViewer.INSTANCE.setShowHeart(true);//显示
                        }
                        if (TextUtils.equals(item.getIs_praise() + "", "1")) {
                            PhotoViewer.INSTANCE.setThumbUp(true);
                            PhotoViewer.INSTANCE.setData(item.getUpnum());
                        } else {
                            PhotoViewer.INSTANCE.setThumbUp(false);
                            PhotoViewer.INSTANCE.setData(item.getUpnum());
                        }
                        PhotoViewer.INSTANCE.setClickSingleImg(item.getPhoto().get(0).getPhotothumburl(),
                                ivDynamicImageMainBody)
                                .setShowImageViewInterface(new PhotoViewer.ShowImageViewInterface() {
                                    @Override
                                    public void show(ImageView iv, String url) {
                                        loadImageSafe(DynamicDetailsActivity.this, url, iv);
                                    }
                                })
                                .setOnLongClickListener(new OnLongClickListener() {
                                    @Override
                                    public void onLongClick(View view) {
                                        ReportDialog dialog = new ReportDialog(DynamicDetailsActivity.this, true);
                                        dialog.setOnCallback(new ReportDialog.SetOnCallback() {
                                            @Override
                                            public void onReportClick() {
                                                BottomOtherJubaoDialog dialog = new BottomOtherJubaoDialog(DynamicDetailsActivity.this, item.getDynamicid(), "");
                                                dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
                                                WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                                                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                                                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                                dialog.getWindow().setAttributes(attributes);
                                                dialog.getWindow().setGravity(Gravity.BOTTOM);
                                                dialog.show();
                                            }

                                            @Override
                                            public void onFocusOnClick() {

                                            }

                                            @Override
                                            public void onCancelFocusOnClick() {

                                            }
                                        });
                                        dialog.show();
                                    }
                                })
                                .setCurrentPage(0)
                                .start(DynamicDetailsActivity.this);

                        //对图片进行点赞
                        onImgCallback(item);
                    }
                });
            }
        }
        //动态详情
        if (item != null && !TextUtils.isEmpty(item.getViewsnum())) {
            Boolean timeParsed = false;
            String time = "";
            // The detail line is written only when viewsnum is present. curtime must parse as a
            // long to get the relative time text; a non-numeric value is caught and treated as
            // missing.
            if (!TextUtils.isEmpty(item.getCurtime()) && !TextUtils.equals("", item.getCurtime())) {
                try {
                    long timestamp = Long.parseLong(item.getCurtime());
                    time = TimeUtil.INSTANCE.getDescriptionTimeFromTimestamp(timestamp);
                    timeParsed = true;
                } catch (NumberFormatException e) {
                    timeParsed = false;
                }
            }
            // With a time and position the line reads "<time> · <position> · 浏览<n>次"; without
            // position the middle part is dropped, and without a parsed time it starts with " · ".
            if (timeParsed) {//时间转成功
                if (!TextUtils.isEmpty(item.getPosition())) {
                    tvPeopleDetails.setText(time + " · " + item.getPosition() + " · " + "浏览" + item.getViewsnum() + "次");
                } else {
                    tvPeopleDetails.setText(time + " · " + "浏览" + item.getViewsnum() + "次");
                }
            } else {
                tvPeopleDetails.setText(" · " + "浏览" + item.getViewsnum() + "次");
            }
        }

        //内容
        if (item.getContent() == null || item.getContent().isEmpty()) {
            // A null or empty content hides the text view.
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            //设置内容
            tvContent.setText(item.getContent());
        }
        // Both pairs of count views show the raw upnum and replynum strings; only the header text
        // substitutes "0" for a null reply count, e.g. null gives "全部评论（0）".
        tvInputLikeNum.setText(item.getUpnum());
        tvInputCommNum.setText(item.getReplynum());
        tvLikeNum1.setText(item.getUpnum());
        tvCommNum1.setText(item.getReplynum());
        tvNickName.setText(item.getInfo().getNickname());
        String replyCount = item.getReplynum();
        if (replyCount == null) {
            replyCount = "0";
        }
        tvCommNum.setText("全部评论（" + replyCount + "）");//评论个数
        tvLikeNum.setText("点赞 ");
        //根据点赞状态设置点赞图标
        if (item.getIs_praise() == 1) {
            // is_praise 1 picks the filled icon for both count views and the liked image; any
            // other value picks the unliked set.
            tvInputLikeNum.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.mipmap.icon_like_2), null, null, null);
            tvLikeNum1.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.mipmap.icon_like_2), null, null, null);
            imageViewLike.setImageResource(R.mipmap.icon_click_like);

        } else {
            tvInputLikeNum.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.mipmap.icon_un_like_2), null, null, null);
            tvLikeNum1.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.mipmap.icon_un_like_2), null, null, null);
            imageViewLike.setImageResource(R.mipmap.icon_click_unlike);

        }
        //设置音频
        if (item.getVoice() != null && item.getVoice().size() > 0) {
            clVoice.setVisibility(View.VISIBLE);
            // Only the first voice entry is used; its duration gets two apostrophes, e.g. 12 shows
            // as 12''.
            tvTime.setText(item.getVoice().get(0).getDuration() + "''");
            clVoice.setOnClickListener(v -> {
                // Taps do nothing when the first voice entry has no URL.
                if (!TextUtils.isEmpty(item.getVoice().get(0).getVoiceurl())) {
                    // Voice state: isPause true means not playing. isPlayComplete true means the
                    // next play loads the clip from its URL; false means it resumes the paused
                    // clip. Playing from (true, true) stops, starts from the URL and leaves
                    // (false, false). Pausing leaves (true, false), so the next tap resumes. The
                    // playback listener resets both to true when the clip ends or fails, and onStop
                    // when the screen is left.
                    if (isPause) {
                        // setImageResource swaps in play_voice, whose drawable is started only if
                        // it is an AnimationDrawable; exceptions from the player calls below are
                        // printed and swallowed.
                        ivPlayStatus.setImageResource(R.drawable.play_voice);
                        Drawable drawable = ivPlayStatus.getDrawable();
                        if (drawable instanceof AnimationDrawable) {
                            ((AnimationDrawable) drawable).start();
                        }
                        isPause = false;
                        try {
                            VoicePlayerUtils voicePlayerUtils = VoicePlayerUtils.getInstance();
                            if (isPlayComplete) {
                                voicePlayerUtils.stopVoice();
                                voicePlayerUtils.playHttpVoice(item.getVoice().get(0).getVoiceurl());
                                isPlayComplete = false;
                            } else {
                                voicePlayerUtils.resumeVoice();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        isPause = true;
                        ivPlayStatus.setImageResource(R.drawable.icon_voice4);
                        Drawable drawable = ivPlayStatus.getDrawable();
                        if (drawable instanceof AnimationDrawable) {
                            AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
                            if (animationDrawable.isRunning()) {
                                animationDrawable.stop();
                            }
                        }
                        VoicePlayerUtils.getInstance().pauseVoice();
                        isPlayComplete = false;
                    }
                }
            });
        }
        if (item.getVideo() != null && item.getVideo().size() > 0) {
            // A video takes over the main image view: the play badge shows, the grid hides, and
            // the view is sized and given the cover image. This runs after the photo block, so its
            // size and click listener replace any single-photo ones.
            View viewById = findViewById(R.id.iv_video_small);//播放视频图标
            viewById.setVisibility(View.VISIBLE);
            ivDynamicImageMainBody.setVisibility(View.VISIBLE);
            DynamicNewEntity.VideoBean itemBean = item.getVideo().get(0);
            // Video sizing at density 3 uses 741 px max, 489 px min and 516 px (172 dp) for
            // squares. A 1920x1080 video exceeds the max, so step 1 gives width 741 and height
            // max(1080*741/1920 = 416, 489) = 489; both sides then pass step 2, leaving 741x489.
            int maxSizePx = DensityUtils.dp2px(this, 247.0f);
            int minSizePx = DensityUtils.dp2px(this, 163.0f);
            // 初始化宽高为原始视频尺寸
            int targetWidth = itemBean.getVideo_width();
            int targetHeight = itemBean.getVideo_height();
            // 1. 处理最大尺寸限制
            if (itemBean.getVideo_height() > maxSizePx || itemBean.getVideo_width() > maxSizePx) {
                if (itemBean.getVideo_width() > itemBean.getVideo_height()) {
                    targetHeight = Math.max(itemBean.getVideo_height() * maxSizePx / itemBean.getVideo_width(), minSizePx);
                    targetWidth = maxSizePx;
                } else if (itemBean.getVideo_width() == itemBean.getVideo_height()) {//正方形
                    // Large squares become 516x516, since h*741/w is 741 for equal sides and the
                    // min caps it at 516.
                    targetWidth = DensityUtils.dp2px(this, 172.0f);
                    targetHeight = Math.min(itemBean.getVideo_height() * maxSizePx / itemBean.getVideo_width(),
                            DensityUtils.dp2px(this, 172.0f));
                } else {
                    targetWidth = Math.max(itemBean.getVideo_width() * maxSizePx / itemBean.getVideo_height(), minSizePx);
                    targetHeight = maxSizePx;
                }
            }
            // 2. 处理最小尺寸限制
            if (targetHeight >= minSizePx && targetWidth >= minSizePx) {
                // 尺寸足够，保持当前宽高
            } else {
                // Step 2 tests the step-1 result, not the original. A small 320x240 video keeps
                // its size through step 1, fails step 2 and takes the landscape branch: width
                // min(320*489/240 = 652, 741) = 652, height 489. Portrait scales the other way
                // with width fixed at 489.
                if (itemBean.getVideo_width() < itemBean.getVideo_height()) {
                    targetHeight = Math.min(targetHeight * minSizePx / targetWidth, maxSizePx);
                    targetWidth = minSizePx;
                } else if (itemBean.getVideo_width() == itemBean.getVideo_height()) {
                    // A small square becomes 516 wide and 489 high, since 489*h/w equals 489 for
                    // equal sides.
                    targetWidth = DensityUtils.dp2px(this, 172.0f);
                    targetHeight = minSizePx * itemBean.getVideo_height() / itemBean.getVideo_width();
                    targetHeight = Math.min(targetHeight, DensityUtils.dp2px(this, 172.0f));
                } else {
                    int width = Math.min(targetWidth * minSizePx / targetHeight, maxSizePx);
                    targetHeight = minSizePx;
                    targetWidth = width;
                }
            }
            ViewGroup.LayoutParams layoutParams = ivDynamicImageMainBody.getLayoutParams();
            layoutParams.width = targetWidth;
            layoutParams.height = targetHeight;
            ivDynamicImageMainBody.setLayoutParams(layoutParams);
            rvDynamicImages.setVisibility(View.GONE);
            // The cover loads through loadImageSafe, so an empty image URL leaves the view as it
            // was.
            loadImageSafe(this, item.getVideo().get(0).getImageurl(), ivDynamicImageMainBody);
            ivDynamicImageMainBody.setOnClickListener(v -> {
                // Tapping opens PlayVideoActivity with the whole entity under "DynamicNewEntity"
                // and the first video URL under "url".
                Intent intent = new Intent(this, PlayVideoActivity.class);
                intent.putExtra("DynamicNewEntity", item);
                intent.putExtra("url", item.getVideo().get(0).getVideourl());
                startActivity(intent);
            });
        }
        //关注
        ivFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // is_follow 1 means already followed, so the button unfollows; otherwise it
                // follows. The result observers then schedule a reload that updates the icon.
                if (TextUtils.equals("" + item.getIs_follow(), "1")) {
                    mViewModel.getCancleFollow(item.getInfo().getUid());
                } else {
                    mViewModel.Addfollow(item.getInfo().getUid());
                }
            }
        });
        //更多
        ib_more.setOnClickListener(v -> {
            // The more dialog is built with the current follow state and mIsSelf; its callbacks
            // follow, unfollow, open the delete dialog when it reports del true, or otherwise open
            // the report sheet for this post id.
            ReportDynamicDeatilDialog dialog = null;
            if (TextUtils.equals("" + item.getIs_follow(), "1")) {
                dialog = new ReportDynamicDeatilDialog(DynamicDetailsActivity.this, true, mIsSelf);
            } else {
                dialog = new ReportDynamicDeatilDialog(DynamicDetailsActivity.this, false, mIsSelf);
            }
            dialog.setOnCallback(new ReportDynamicDeatilDialog.SetOnCallback() {
                @Override
                public void onFocusOnClick() {
                    mViewModel.Addfollow(item.getInfo().getUid());
                }

                @Override
                public void onCancelFocusOnClick() {
                    mViewModel.getCancleFollow(item.getInfo().getUid());
                }

                @Override
                public void onReportClick(boolean del) {
                    if (del) {
                        showDeleteDialog();
                    } else {
                        BottomOtherJubaoDialog dialog = new BottomOtherJubaoDialog(DynamicDetailsActivity.this, dynamicId + "", "");
                        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
                        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        dialog.getWindow().setAttributes(attributes);
                        dialog.getWindow().setGravity(Gravity.BOTTOM);
                        dialog.show();
                    }

                }
            });
            dialog.show();
        });
        //点赞上传
        tvInputLikeNum.setOnClickListener(v -> {
            // A like tap toggles through the view model and also requests an immediate reload; the
            // result observer then schedules another after 800 ms.
            if (TextUtils.equals(item.getIs_praise() + "", "1")) {
                mViewModel.cancelPraise(0, item.getDynamicid());
            } else {
                mViewModel.addPraise(0, item.getDynamicid(), 3);
            }
            mViewModel.getDynamicDetailNew(dynamicId, 0);
        });
        // The second count view and the like image delegate to tvInputLikeNum through
        // performClick, so the toggle logic lives in one listener.
        tvLikeNum1.setOnClickListener(v -> {
            tvInputLikeNum.performClick();
        });
        imageViewLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvInputLikeNum.performClick();
            }
        });
        //进入用户主页
        ivHead.setOnClickListener(v -> {
            // The avatar opens the author's profile with 1 as the third argument.
            Intent intent = UserDetailsActivity.getStartIntent(this, item.getInfo().getUid(), 1);
            startActivity(intent);
        });
        // user_room_status "2" or "3" shows the party animation and hides the avatar frame,
        // leaving the follow and greet buttons as they were. Otherwise a followed author gets the
        // collected icon, the viewer's own post hides both buttons, and others see both; this
        // branch shows the avatar frame.
        if (TextUtils.equals(item.getInfo().getUser_room_status(), "3") || TextUtils.equals(item.getInfo().getUser_room_status(), "2")) {
            svgPartying.setVisibility(View.VISIBLE);
            svgFrame.setVisibility(View.GONE);
        } else {
            if (item.getIs_follow() == 1) {
                ivFollow.setVisibility(View.VISIBLE);
                ivFollow.setImageResource(R.mipmap.icon_collected_bg);
            } else {
                if (TextUtils.equals(item.getInfo().getUid(), AppMemContext.getUserEntiry().getUid())) {
                    ivFollow.setVisibility(View.GONE);
                    ivSayHi.setVisibility(View.GONE);
                } else {
                    ivFollow.setVisibility(View.VISIBLE);
                    ivSayHi.setVisibility(View.VISIBLE);
                    ivFollow.setImageResource(R.mipmap.icon_details_followss);
                }
                svgPartying.setVisibility(View.GONE);
                svgFrame.setVisibility(View.VISIBLE);
            }
        }
        ivSayHi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Greeting first asks for the author's no-disturb settings under
                // EVENT_KEY_HOME_HELLO_DETAILS; the observer for that key decides whether the chat
                // opens.
                mViewModel.getMyNoDisturbSetting(CommEventUtil.EVENT_KEY_HOME_HELLO_DETAILS, String.valueOf(item.getInfo().getUid()));
            }
        });
    }

    /**
     * 图片回调
     */
    private void onImgCallback(DynamicNewEntity item) {
        // Attaches heart, like and more listeners to the shared PhotoViewer, each capturing this
        // entity; it is called on every viewer open, so the listeners match the post on screen.
        PhotoViewer.INSTANCE.setCardiacListener(new CardiacListener() {
            @Override
            public void CardiacListener() {
                // The heart sends the author's uid and the post id parsed to int with StringUtil.
                mViewModel.beckoning(item.getInfo().getUid(), StringUtil.parseInt(item.getDynamicid()));
            }
        });
        //点赞
        PhotoViewer.INSTANCE.setMGiveLikeListener(new GiveLikeListener() {
            @Override
            public void GiveLikeListener(View v) {
                // Like in the viewer: an entity already praised only shows a toast. If isBool is
                // set, a like succeeded on this screen while this captured entity still shows it
                // unliked, so the label is updated locally: upnum "7" shows "已赞8", and an empty
                // upnum shows "已赞1". Otherwise addPraise is sent.
                if (TextUtils.equals("" + item.getIs_praise(), "1")) {
                    ToastUtil.showToast("您已经点过赞了");
                } else {
                    if (isBool) {
                        if (!TextUtils.equals(item.getUpnum(), "")) {
                            int foundCurrentNum = StringUtil.parseInt(item.getUpnum()) + 1;
                            ((TextView) v.findViewById(R.id.tv_give_like)).setText("已赞" + foundCurrentNum);
                        } else {
                            ((TextView) v.findViewById(R.id.tv_give_like)).setText("已赞1");
                        }
                        PhotoViewer.INSTANCE.setThumbUp(true);
                        ToastUtil.showToast("您已经点过赞了");
                    } else {
                        mViewModel.addPraise(0, item.getDynamicid(), 3);
                    }
                }
            }
        });
        //更多
        PhotoViewer.INSTANCE.setMMoreAndMoreListener(new MoreAndMoreListener() {
            // The viewer's more button opens the same ReportDialog flow as a long press.
            @Override
            public void MoreAndMoreListener() {
                ReportDialog dialog = new ReportDialog(DynamicDetailsActivity.this, true);
                dialog.setOnCallback(new ReportDialog.SetOnCallback() {
                    @Override
                    public void onReportClick() {
                        BottomOtherJubaoDialog dialog = new BottomOtherJubaoDialog(DynamicDetailsActivity.this, item.getDynamicid(), "");
                        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
                        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        dialog.getWindow().setAttributes(attributes);
                        dialog.getWindow().setGravity(Gravity.BOTTOM);
                        dialog.show();
                    }

                    @Override
                    public void onFocusOnClick() {

                    }

                    @Override
                    public void onCancelFocusOnClick() {

                    }
                });
                dialog.show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // initPraise was set by a like or follow change, so "notify_prise" is posted with this
        // post id when the screen closes.
        if (initPraise) {
            LiveBus.getDefault().absPostEvent("notify_prise", dynamicId);
        }
        // Drops pending delayed reloads, so refreshHandler does not call the view model after
        // destroy.
        refreshHandler.removeCallbacksAndMessages(null);
        if (null != player) {
            player.release();
        }
        // Clears the listener on the VoicePlayerUtils singleton so it no longer refers to this
        // activity's views, then releases its player.
        VoicePlayerUtils.getInstance().setOnVoicePlayListener(null);
        VoicePlayerUtils.getInstance().releaseMediaPlayer();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (null != player) {
            player.reset();
        }
        // Leaving the screen stops voice playback, releases the voice player and stops
        // DynamicVideoManager playback.
        VoicePlayerUtils.getInstance().stopVoice();
        VoicePlayerUtils.getInstance().releaseMediaPlayer();
        isPause = true;
        isPlayComplete = true;
        DynamicVideoManager.getInstance().stopPlay();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dynamic_activity_dynamic_detail;
    }
}
