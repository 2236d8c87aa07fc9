package com.lannetro.soundscape.ui.room;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.lifecycle.ViewModelProvider;
import com.blankj.utilcode.util.LogUtils;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.base.BaseDialog;
import com.lannetro.soundscape.app.base.NoLeakDialogFragment;
import com.lannetro.soundscape.app.bases.BaseLifecycleFragment;
import com.lannetro.soundscape.app.repository.HttpConstants;
import com.lannetro.soundscape.app.web.ShowGameWebActivity;
import com.lannetro.soundscape.data.entity.GrabHatInfoBodyEntity;
import com.lannetro.soundscape.data.entity.RoomInfoEntity;
import com.lannetro.soundscape.data.entity.ShareEntity;
import com.lannetro.soundscape.data.entity.UserInfoEntity;
import com.lannetro.soundscape.databinding.RoomFragmentChatMidleLayerBinding;
import com.lannetro.soundscape.dialog.CommonShareDialog;
import com.lannetro.soundscape.ui.fragment.recommend.RoomViewModel;
import com.lannetro.soundscape.ui.room.gift.GiftLoader;
import com.lannetro.soundscape.ui.room.gift.GiftSender;
import com.lannetro.soundscape.ui.room.gift.GiftShowManager;
import com.lannetro.soundscape.ui.room.gift.RoomGiftDialog;
import com.lannetro.soundscape.ui.room.roomadapter.ScreenSlidePagerAdapter;
import com.lannetro.soundscape.ui.room.roomdialog.CarryingPeopleUpMicDialog;
import com.lannetro.soundscape.ui.room.roomdialog.CharmLevelUpgradeDialog;
import com.lannetro.soundscape.ui.room.roomdialog.HeartbeatSceneDialog;
import com.lannetro.soundscape.ui.room.roomdialog.IntroductionToPlayDialog;
import com.lannetro.soundscape.ui.room.roomdialog.LiveRoomGameDialog;
import com.lannetro.soundscape.ui.room.roomdialog.MatchFollowDialog;
import com.lannetro.soundscape.ui.room.roomdialog.MsgShowManagerDialog;
import com.lannetro.soundscape.ui.room.roomdialog.MusicDialog;
import com.lannetro.soundscape.ui.room.roomdialog.PkManagerDialog;
import com.lannetro.soundscape.ui.room.roomdialog.RoomMarketingManager;
import com.lannetro.soundscape.ui.room.roomdialog.TheBookOfWarDialog;
import com.lannetro.soundscape.ui.room.roomentity.ChatMsgEntity;
import com.lannetro.soundscape.ui.room.roomutil.EnterRoomEffectUtil;
import com.lannetro.soundscape.ui.room.roomutil.EnterRoomEffectUtil2;
import com.lannetro.soundscape.ui.room.roomutil.FloatingMessageEffectUtil;
import com.lannetro.soundscape.ui.room.roomutil.FloatingMessageEffectUtil2;
import com.lannetro.soundscape.ui.room.roomutil.GiftFloatingMessageUtil;
import com.lannetro.soundscape.ui.room.roomutil.RoomFightResult;
import com.lannetro.soundscape.ui.room.roomview.IRoomView;
import com.lannetro.soundscape.ui.room.roomview.IUpdateHeadUiListener;
import com.lannetro.soundscape.ui.room.roomview.LiveRoomHelper;
import com.lannetro.soundscape.ui.room.roomview.LiveRoomHelper2;
import com.lannetro.soundscape.ui.room.roomview.RoomBottomLayout;
import com.lannetro.soundscape.ui.room.roomview.floatview.ChatRoomFloatView;
import com.lannetro.soundscape.ui.room.roomview.floatview.RedPackRainFloatView;
import com.lannetro.soundscape.utils.LiveGroupManager;
import com.lannetro.soundscape.utils.RoomEventUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import android.app.Activity;
import android.widget.Toast;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import com.lannetro.soundscape.comm.CommUtils;
import com.lannetro.soundscape.data.entity.HostStatusEntity;
import com.lannetro.soundscape.data.entity.MicStatusManager;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.suspension.GameFloatWindow;
import com.lannetro.soundscape.ui.fragment.square.guardactivity.GuardDialog;
import com.lannetro.soundscape.ui.fragment.square.guardactivity.GuardDialogEntity;
import com.lannetro.soundscape.ui.room.gift.GiftDataSourceManager;
import com.lannetro.soundscape.ui.room.roomdialog.RoomDialogManager;
import com.lannetro.soundscape.ui.room.roomentity.BaseMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.GameExitMsgBodyEntity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import com.lannetro.soundscape.ui.room.gift.ComboCountDownRingNewView;
import com.lannetro.soundscape.ui.room.roomview.CommonSVGAView;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.ui.fragment.square.message.FaceManager;
import com.lannetro.soundscape.ui.room.roomdialog.PkResultDialog;
import com.lannetro.soundscape.ui.room.roomdialog.pkdialog.EngagementDialogTips;
import com.lannetro.soundscape.ui.room.roomentity.GiftMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.GiftMsgBoxBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.GiftMsgMoreBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.MsgHeadEntiry;
import com.lannetro.soundscape.ui.room.roomentity.RoomFightResultBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.SystemMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomview.VerticalImageSpan;
import com.lannetro.soundscape.ui.room.source.ChatClientDataSource;
import com.lannetro.soundscape.utils.MessageParser;
import com.lannetro.soundscape.utils.UiUtil;
import com.lannetro.soundscape.utils.VipUtils;
import android.graphics.Color;
import com.blankj.utilcode.util.TimeUtils;
import com.google.android.material.tabs.TabLayout;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.data.entity.ActiveBoxEntity;
import android.content.Intent;
import com.blankj.utilcode.util.GsonUtils;
import com.lannetro.soundscape.app.api.roomapi.RoomUrl;
import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.app.sourece.ComEvent;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.app.web.ShowWebActivity;
import com.lannetro.soundscape.app.web.WebUrls;
import com.lannetro.soundscape.data.entity.BannerEntity;
import com.lannetro.soundscape.data.entity.DrawCardEntity;
import com.lannetro.soundscape.data.entity.JumpRoomWebPageEntity;
import com.lannetro.soundscape.data.entity.LockStatusEntity;
import com.lannetro.soundscape.data.entity.NoDisturbSettingEntity;
import com.lannetro.soundscape.data.entity.OnlineMicEntity;
import com.lannetro.soundscape.data.entity.UserInRoomEntity;
import com.lannetro.soundscape.dialog.Message2Dialog;
import com.lannetro.soundscape.picture.ImageLoader;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.CollectEntity;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.Platform;
import com.lannetro.soundscape.ui.fragment.recommend.entity.RoomListJumpEntity;
import com.lannetro.soundscape.ui.room.agora.AgoraManager;
import com.lannetro.soundscape.ui.room.agora.IClientRoleListener;
import com.lannetro.soundscape.ui.room.music.RomUtils;
import com.lannetro.soundscape.ui.room.roomdialog.BeckoningSelectObjectDialog;
import com.lannetro.soundscape.ui.room.roomdialog.CharmTipDialog;
import com.lannetro.soundscape.ui.room.roomdialog.MessageCommDialog;
import com.lannetro.soundscape.ui.room.roomdialog.SecretDialog;
import com.lannetro.soundscape.ui.room.roomentity.ARedEnvelopeCheckIsRobEntity;
import com.lannetro.soundscape.ui.room.roomentity.ARedEnvelopeDialogEntity;
import com.lannetro.soundscape.ui.room.roomentity.ARedEnvelopeRobDetailEntity;
import com.lannetro.soundscape.ui.room.roomentity.ExpressionEntity;
import com.lannetro.soundscape.ui.room.roomentity.FollowStateEntity;
import com.lannetro.soundscape.ui.room.roomentity.GameStatusEntity;
import com.lannetro.soundscape.ui.room.roomentity.GamecodeEntity;
import com.lannetro.soundscape.ui.room.roomentity.GifNameEntity;
import com.lannetro.soundscape.ui.room.roomentity.IsFriendsSendSocketEntity;
import com.lannetro.soundscape.ui.room.roomentity.MicListEntity;
import com.lannetro.soundscape.ui.room.roomentity.P2PMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomutil.ChatMsgUtil;
import com.lannetro.soundscape.ui.room.roomutil.GameUtil;
import com.lannetro.soundscape.ui.room.roomutil.RoomUtils;
import com.lannetro.soundscape.ui.room.roomview.ActivityBannerView;
import com.lannetro.soundscape.utils.AppUtils;
import com.lannetro.soundscape.utils.GsonHelper;
import com.lannetro.soundscape.utils.ShareUtil;
import com.lannetro.soundscape.utils.StatisticsUtil;
import com.lannetro.soundscape.utils.rx.inter.OnResponseListener;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import com.lannetro.soundscape.ui.room.gift.GifDendDialog;
import com.lannetro.soundscape.ui.room.roomdialog.DanMuDialog;
import com.lannetro.soundscape.ui.room.roomdialog.ExpressionDialog;
import com.lannetro.soundscape.sp.AppLocalContext;
import com.lannetro.soundscape.ui.room.roomentity.MicSyncEntity;
import com.lannetro.soundscape.ui.room.roomentity.TeamPkHelper;
import com.lannetro.soundscape.ui.room.roomview.LiveRoomContentManager;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.view.LayoutInflater;
import com.lannetro.soundscape.ui.room.roomentity.AllowMicMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.MicLockBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.MicLockStatusEntity;
import com.lannetro.soundscape.ui.room.roomentity.MicMuteBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.SpeakMsgBodyEntity;
import com.lannetro.soundscape.utils.DailyLimiter;
import com.lannetro.soundscape.ui.room.roomentity.EnterMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.P2RoomMsgBodyEntity;
import com.google.gson.Gson;
import com.lannetro.soundscape.data.entity.ScufflePkBodyEntity;
import com.lannetro.soundscape.data.entity.ScuffleUpdateBodyEntity;
import com.lannetro.soundscape.data.entity.UserUseBadgeEntity;
import com.lannetro.soundscape.ui.room.roomentity.AccountChangeMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.ChangeBgMsgBody;
import com.lannetro.soundscape.ui.room.roomentity.ChangeRoomChatBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.ClearScoreBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.CloseMicBodyBean;
import com.lannetro.soundscape.ui.room.roomentity.DanmakuEntity;
import com.lannetro.soundscape.ui.room.roomentity.DiscountBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.ExitRoomBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.GameStatusMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.InviteUpMicBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.LockMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.MineDressedBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.NewRedPackBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.NotifyMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.RoomLiveManager;
import com.lannetro.soundscape.ui.room.roomentity.StockGiftMsgEntity;
import com.lannetro.soundscape.ui.room.roomentity.SystemInformationEntity;
import com.lannetro.soundscape.ui.room.roomentity.TimeUpdateBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.TopicMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.UpWallMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.UpWallRedPackMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.UserUpLevelMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.WealthRankMsgBodyEntity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import androidx.lifecycle.Lifecycle;
import com.lannetro.soundscape.ui.room.roomdialog.pkdialog.TeamObjectSelectDialog;

/**
 * Middle chat layer of a live room. In game host mode it skips the gift manager, the game list,
 * the message listener and the group join, and it keeps the mic list out of the content layout.
 */
public class RoomChatFragment extends BaseLifecycleFragment<RoomFragmentChatMidleLayerBinding, RoomViewModel>
        implements LiveRoomHelper.OnJumpRoomListener,
        LiveRoomHelper2.OnJumpRoomListener, View.OnClickListener, IRoomView {
    public static final String NORMAL = " ";
    public static final int PAGE_SIZE = 10;
    private final static int CANCEL_LOCK = 6;
    private static final int MSG_START_SYNC = 9981;
    private static final int MSG_REFRESH_CHAT = 105;
    private static final String ARG_GAME_HOST_MODE = "arg_game_host_mode";
    private static final int REFRESH_CHAT_TAP = 600;
    private static final String ANCHOR_ASSISTANT_TITLE = "匹配助手";
    private static final String[] BASE_CHAT_TITLES = {"公屏", "互动"};
    /**
     * Static, so a single lock flag is shared by every instance in the process.
     */
    public static boolean isRoomLock = false;

    /**
     * Points at the shared constant array, so writing its elements would also change
     * BASE_CHAT_TITLES.
     */
    private String[] mTitles = BASE_CHAT_TITLES;
    private Context mContext;
    private ScreenSlidePagerAdapter screenSlidePagerAdapter;
    private String mEtContent;
    private String mDialogMessage;
    private CommonShareDialog.Builder shareBuilder;
    private MsgShowManagerDialog.Builder msgManagerDialog;
    private BaseDialog mSelectDialog;
    private CarryingPeopleUpMicDialog.Builder mCarryingPeopleUpMicBuilder;
    private HeartbeatSceneDialog.Builder mHeartbeatSceneBuilder;
    private IntroductionToPlayDialog.Builder mIntroductionBuilder;
    private LiveRoomGameDialog.Builder mLiveRoomGameDialog;
    private TheBookOfWarDialog.Builder mBookOfWarDialog;
    private MusicDialog.Builder mMusicBuilder;
    private PkManagerDialog.Builder mPkManagerDialog;
    private MatchFollowDialog.Builder mMatchFollowDialog;
    private int mSelectMic;
    private int mEnterGameId;
    private GrabHatInfoBodyEntity mGrabHatInfoEntity;
    private RoomFightResult mRoomFightDialog;
    private BaseDialog mTeamPkWinDialog;
    private BaseDialog mTeamPkLoseDialog;
    private int mRequestStatus;
    private NoLeakDialogFragment msgDialog;
    /**
     * Unbounded queues for chat, game and match messages, each paired with a processing flag and a
     * batch list below.
     */
    private final LinkedBlockingQueue<ChatMsgEntity> queue = new LinkedBlockingQueue<>();
    private final LinkedBlockingQueue<ChatMsgEntity> gameQueue = new LinkedBlockingQueue<>();
    private final LinkedBlockingQueue<ChatMsgEntity> matchQueue = new LinkedBlockingQueue<>();
    /**
     * Bound explicitly to the main looper, independent of the thread that creates the fragment.
     */
    private final Handler queueHandler = new Handler(Looper.getMainLooper());
    private boolean isProcessing = false;
    private boolean isGameProcessing = false;
    private boolean isMatchProcessing = false;
    private boolean isFirstConnected = true;
    private RoomMarketingManager marketingManager;
    private CharmLevelUpgradeDialog charmLevelUpgradeDialog;
    private UserInfoEntity chatUserInfoEntity;
    private GiftShowManager giftShowManager;
    private EnterRoomEffectUtil enterRoomEffectUtil;
    private EnterRoomEffectUtil2 enterRoomEffectUtil2;
    private FloatingMessageEffectUtil floatingMessageEffectUtil;
    private FloatingMessageEffectUtil2 floatingMessageEffectUtil2;
    private GiftFloatingMessageUtil giftFloatingMessageUtil;
    private NoLeakDialogFragment conversationDialog; //用户私聊
    private ShareEntity shareEntity;    //分享的数据
    private int roomId;             //当前房间Id
    private RedPackRainFloatView redPackRainFloatView;
    private ChatRoomFloatView chatRoomFloatView;
    private ChatRoomFloatView chatRoomFloatView2;
    private LiveRoomHelper liveRoomHelper;
    private LiveRoomHelper2 liveRoomHelper2;
    private final HashMap<String, List<ChatMsgEntity>> chatMsgs = new HashMap<>();
    //是否有添加消息
    private boolean mHasAddMsg = false;
    private boolean forbidLock = false;
    private boolean isHidingLockView = false;
    //是否是自己建房间
    private boolean isBuildRoom;
    private ChatHandler handler;
    private boolean gameHostMode;
    private boolean isAnchorAssistantVisible;
    private LiveGroupManager.MessageListener roomMessageListener;
    private LiveRoomMicListView liveRoomMicListView;
    /**
     * Polling interval in milliseconds, read anew by every MSG_START_SYNC cycle.
     */
    private long syncTime = 20000; //麦位列表轮询间隔时间
    private boolean isFloatViewMode = false;
    private boolean roseClaimable = false;
    private CountDownTimer roseCountdownTimer;
    private IUpdateHeadUiListener mUpdateHeadUiListener;
    private final LiveGroupManager liveGroupManager = LiveGroupManager.Companion.getInstance();
    private GiftLoader mGiftLoader = new GiftLoader() {
        @Override
        public void followUser(String userId) {
            mViewModel.followAnchor(userId);
        }

        @Override
        public void loadGift(int type) {
            mViewModel.getGiftList(String.valueOf(0));
        }

        @Override
        public void loadFreeFlower() {
            mViewModel.getFreeFlower();
        }

        @Override
        public void loadStockGiftSpecial() {
            LogUtils.d("loadStockGiftSpecial");
        }

        @Override
        public void followState(String userId) {
            mViewModel.followState(userId, RoomEventUtil.EVENT_UI_SHOW_ROOM_FOLLOW_STATE);
        }

        @Override
        public void loadMicList(int type) {
        }

        @Override
        public void loadStockGift(String type) {
            mViewModel.getGiftList(String.valueOf(0));
        }
    };
    //清除麦位上的惩罚结果
    private final Runnable mTeamRunnable = new Runnable() {
        @Override
        public void run() {
            // Does nothing until the mic list view exists.
            if (liveRoomMicListView != null) {
                liveRoomMicListView.clearPunishResult();
                // Returns after clearing the punish results, so the seats are cleared even when
                // the room info is null.
                RoomInfoEntity roomInfo = mViewModel.mRepository.roomInfo.getValue();
                if (roomInfo == null) {
                    return;
                }
                roomInfo.getGameInfo().setTwp_odd_time(0);
            }
        }
    };
    private boolean isShowPoint = false;
    private boolean isShowPointResult = false;
    /**
     * Sets the shared gift_bag_time to -1 when run.
     */
    private Runnable postDelayShowFirstFillRunnable = () -> AppMemContext.gift_bag_time = -1;
    private HashMap<Long, Long> entryRoomMap = new HashMap<>();
    //新送礼
    private RoomGiftDialog giftDialogNew;
    private GiftSender mGiftSender = new GiftSender() {
        @Override
        public void sendGiftMore(int giftId, String userIds, int count, int arg3, int arg4, int arg5, int arg6, int arg7) {
            // The leading true separates sendGiftMore from sendGift. All other arguments pass
            // through unchanged.
            mViewModel.sendGift(true, giftId, userIds, count, arg3, arg4, arg5, arg6, arg7);
        }

        @Override
        public void sendGift(int giftId, String userIds, int count, int arg3, int arg4, int arg5, int arg6, int arg7) {
            mViewModel.sendGift(false, giftId, userIds, count, arg3, arg4, arg5, arg6, arg7);
        }

        @Override
        public void sendWelfareRedPack(String userIds, int arg1, String arg2, int arg3, int arg4, int arg5, int arg6) {
        }
    };
    private List<ChatMsgEntity> batch = new ArrayList<>();
    private List<ChatMsgEntity> gameBatch = new ArrayList<>();
    private List<ChatMsgEntity> matchBatchList = new ArrayList<>();

    public static RoomChatFragment newInstance(RoomInfoEntity anchorInfoEntity) {
        return newInstance(anchorInfoEntity, false);
    }

    public static RoomChatFragment newGameHostInstance(RoomInfoEntity anchorInfoEntity) {
        return newInstance(anchorInfoEntity, true);
    }

    /**
     * Both public factories go through here. The bundle keys must match the ones read in
     * getIntentData, and the room entity must stay Serializable to fit in the arguments.
     */
    private static RoomChatFragment newInstance(RoomInfoEntity anchorInfoEntity, boolean gameHostMode) {
        Bundle bundle = new Bundle();
        RoomChatFragment fragment = new RoomChatFragment();
        bundle.putSerializable("key_anchor", anchorInfoEntity);
        bundle.putBoolean(ARG_GAME_HOST_MODE, gameHostMode);
        fragment.setArguments(bundle);
        return fragment;
    }

    private static final int MIN_HIDE_MESSAGE_NUM = 8;

    @Override
    protected void getIntentData(Bundle bundle) {
        // Read before the null check so the mode is set even without a room entity. It falls back
        // to false when the key is absent.
        gameHostMode = bundle.getBoolean(ARG_GAME_HOST_MODE, false);
        RoomInfoEntity anchorInfoEntity = (RoomInfoEntity) bundle.getSerializable("key_anchor");
        // With no entity, rid, type and the other room fields keep their defaults, for example
        // roomId stays 0.
        if (null != anchorInfoEntity) {
            isBuildRoom = anchorInfoEntity.isBuildRoom();
            mEnterGameId = anchorInfoEntity.getGameId();
            mViewModel.mRid = anchorInfoEntity.getRid();
            roomId = anchorInfoEntity.getRid();
            mViewModel.short_rid = anchorInfoEntity.getShort_rid();
            mViewModel.mRoomTitle = "";
            mViewModel.mRoomDesc = "";
            mViewModel.mType = anchorInfoEntity.getRoomType();
            // The repository room info is seeded from the arguments only in game host mode or
            // float view mode. Otherwise this method leaves it untouched.
            if (gameHostMode || AppMemContext.isShowFloatView) {
                mViewModel.mRepository.roomInfo.setValue(anchorInfoEntity);
            }
        }
    }

    @Override
    protected RoomViewModel createViewModel() {
        // Scoped to this fragment. setmView runs before the return so the view model can call back
        // into this view.
        mViewModel = new ViewModelProvider(this).get(RoomViewModel.class);
        mViewModel.setmView(this);
        return mViewModel;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mContext = requireContext();
        // Must be created before the MSG_REFRESH_CHAT post further down in this method.
        handler = new ChatHandler(new WeakReference<>(this));
        //添加头部View
        mBinding.roomHeadView.setViewModel(mViewModel);
        mBinding.roomHeadView.setPadding(0, notchScreenHeight, 0, 0);
        mUpdateHeadUiListener = mBinding.roomHeadView;
        mBinding.rflRoomFooter.setViewModel(mViewModel);
        liveRoomHelper = new LiveRoomHelper(getActivity());
        liveRoomHelper.setOnJumpRoomListener(this);//头条
        liveRoomHelper.setHeadlineContainer(mBinding.linyHeadline);
        liveRoomHelper.setTopGiftFly(mBinding.flvGiftAllShow);//全服
        liveRoomHelper2 = new LiveRoomHelper2(getActivity());
        liveRoomHelper2.setOnJumpRoomListener(this);
        liveRoomHelper2.setHeadlineContainer(mBinding.linyHeadline2);
        liveRoomHelper2.setTopGiftFly(mBinding.flvGiftAllShow2);
        liveRoomHelper2.setSystemInfor(mBinding.flSystemInformation);
        // In game host mode giftShowManager stays null, which is why the video player setup below
        // checks it.
        if (!gameHostMode) {
            giftShowManager = new GiftShowManager(mContext, mBinding.vsGiftView, mViewModel);
        }
        //--------------------------------入场效果等-------------------
        enterRoomEffectUtil = new EnterRoomEffectUtil(getActivity(), mBinding.llEnterRoomAnimLayout.getRoot());
        enterRoomEffectUtil2 = new EnterRoomEffectUtil2(getActivity(), mBinding.llEnterRoomAnimLayout.getRoot(), gameHostMode);
        floatingMessageEffectUtil = new FloatingMessageEffectUtil(getActivity(), mBinding.llFloatingMessageAnimLayout.getRoot());
        floatingMessageEffectUtil2 = new FloatingMessageEffectUtil2(getActivity(), mBinding.llFloatingMessageAnimLayoutNew.getRoot());
        giftFloatingMessageUtil = new GiftFloatingMessageUtil(getActivity(), mBinding.llGiftFloatingAnimLayout.getRoot(), mBinding.alphaVideoView);
        if (gameHostMode) {
            configureGameHostUi();
            // Both branches build the same pager. Swiping is disabled, so pages change only from
            // code. An offscreen limit of 2 keeps every page created when there are at most three.
            screenSlidePagerAdapter = new ScreenSlidePagerAdapter(this, shouldShowAnchorAssistant());
            mBinding.vpChatList.setAdapter(screenSlidePagerAdapter);
            mBinding.vpChatList.setUserInputEnabled(false);
            mBinding.vpChatList.setOffscreenPageLimit(2);
        } else {
            screenSlidePagerAdapter = new ScreenSlidePagerAdapter(this, shouldShowAnchorAssistant());
            mBinding.vpChatList.setAdapter(screenSlidePagerAdapter);
            mBinding.vpChatList.setUserInputEnabled(false);
            mBinding.vpChatList.setOffscreenPageLimit(2);
            // Only normal mode starts the 600 ms refresh loop.
            handler.sendEmptyMessageDelayed(MSG_REFRESH_CHAT, REFRESH_CHAT_TAP);
        }
        //麦位列表
        liveRoomMicListView = new LiveRoomMicListView(mContext, mViewModel.mRid, mViewModel.short_rid);
        liveRoomMicListView.setGameHostRowMode(gameHostMode);
        if (gameHostMode) {
            liveRoomMicListView.setGameDialogCallback(new LiveRoomMicListView.GameDialogCallback() {
                @Override
                public void onShowUserInfo(String userId) {
                    showUserInfoDialog(userId);
                }

                @Override
                public void onShowSecretInfo(String userId) {
                    showSecretInfoDialog(userId);
                }

                @Override
                public void onShowBaoMicDialog(String userId) {
                    showBaoMicDialogDirect(userId);
                }

                @Override
                public void onMicLockChanged(int position, boolean isLock) {
                    // 把麦位锁状态同步到游戏 H5 里去
                    ShowGameWebActivity.syncRoomMicLockToGames(mViewModel.mRid, position, isLock, RoomChatFragment.this);
                }
            });
        }
        liveRoomMicListView.resetRoomType(mViewModel.mType);
        if (!gameHostMode) {
            // The mic list is attached to the content layout only in normal mode. In game host
            // mode it is still created and handed to the footer.
            mBinding.llLiveRoomContent.addView(liveRoomMicListView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mBinding.rflRoomFooter.setMicRecyclerView(liveRoomMicListView);
        if (gameHostMode) {
            mBinding.rflRoomFooter.setGameHostMode(true);
            mBinding.rflRoomFooter.setGameDialogCallback(new RoomBottomLayout.GameDialogCallback() {
                @Override
                public void onShowGiftDialog() {
                    showGiftDialogDirect();
                }

                @Override
                public void onShowPrivateChat() {
                    showPrivateChatDirect();
                }

                @Override
                public void onShowMicManageDialog() {
                    showMicManageDialogDirect();
                }
            });
        }

        if (!gameHostMode) {
            mViewModel.getGameList(RoomEventUtil.EVENT_GAME_LIST);
        }
        mBinding.alphaVideoView.initPlayerController(requireContext(), this);
        mBinding.alphaVideoView.attachView();
        if (!gameHostMode && giftShowManager != null) {
            giftShowManager.initVideoPlayer(requireContext(), this);
        }

        // The message listener, group join, rose countdown restore and the gift download delayed
        // by 10 s run only in normal mode.
        if (!gameHostMode) {
            handler.postDelayed(() -> mViewModel.downloadGift(), 10000);
            addMessageListener();
            joinGroup();
            restoreRoseCountdownFromCache();
        }
    }

    /**
     * Static handler that holds the fragment only through a WeakReference, so delayed messages
     * still in the queue do not keep a closed fragment alive. The no-argument Handler constructor
     * binds to the looper of the thread that creates it.
     */
    static class ChatHandler extends Handler {
        private static final long MIN_SYNC_INTERVAL = 5000L;
        private long lastSyncTime = 0L;
        private final WeakReference<RoomChatFragment> reference;

        ChatHandler(WeakReference<RoomChatFragment> reference) {
            this.reference = reference;
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            RoomChatFragment fragment = reference.get();
            // Returning here also ends the self-rescheduling chains below, because a message is
            // only re-posted after the fragment has been reached.
            if (fragment == null) {
                return;
            }
            switch (message.what) {
                case CANCEL_LOCK:
                    // Clears forbidLock whenever a CANCEL_LOCK message arrives.
                    fragment.forbidLock = false;
                    break;
                case MSG_REFRESH_CHAT:
                    // 定时重置消息添加标记
                    fragment.mHasAddMsg = false;
                    // Re-posts itself, so mHasAddMsg is cleared every 600 ms for as long as the
                    // fragment stays reachable.
                    sendEmptyMessageDelayed(MSG_REFRESH_CHAT, REFRESH_CHAT_TAP);
                    break;
                case MSG_START_SYNC:
                    // 轮询同步麦位列表
                    fragment.syncMicList();
                    // syncTime is read on every cycle, so changing it takes effect from the next
                    // poll. The default gives one mic list sync every 20000 ms.
                    sendEmptyMessageDelayed(MSG_START_SYNC, fragment.syncTime);
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Returns null outside game host mode.
     */
    public LiveRoomMicListView getGameHostMicView() {
        return gameHostMode ? liveRoomMicListView : null;
    }

    /**
     * Rebuilds the rose countdown state from MicStatusManager's cache for the lobby only. Game
     * host mode and an unbound view are skipped, and a negative cached action means nothing is
     * cached.
     */
    private void restoreRoseCountdownFromCache() {
        if (gameHostMode || mBinding == null) {
            return;
        }
        HostStatusEntity cached = MicStatusManager.getInstance().getHostStatusEntity();
        if (cached == null || cached.getRoseCountdownAction() < 0) {
            return;
        }
        UserEntity selfUser = AppMemContext.getUserEntiry();
        // Both uids are compared as strings, so their declared types need not match. A cache aimed
        // at another user, or read with no logged-in user, is cleared and nothing is shown.
        if (selfUser == null || !String.valueOf(selfUser.getUid()).equals(String.valueOf(cached.getRoseCountdownTargetUid()))) {
            cached.clearRoseCountdownCache();
            return;
        }

        GameExitMsgBodyEntity.ReceiveInfo cachedInfo = new GameExitMsgBodyEntity.ReceiveInfo();
        cachedInfo.setUid(cached.getRoseCountdownTargetUid());
        cachedInfo.setAction(cached.getRoseCountdownAction());
        cachedInfo.setCountdown(cached.getRoseCountdownSeconds());

        GameExitMsgBodyEntity gameExitMsgBodyEntity = new GameExitMsgBodyEntity();
        gameExitMsgBodyEntity.setSub_type("55200");
        gameExitMsgBodyEntity.setReceive_info(cachedInfo);

        // A non-positive origin falls back to the remaining seconds. The ring is then measured
        // against what was left when the value was cached.
        int totalCountdown = cached.getRoseCountdownOriginSeconds();
        if (totalCountdown <= 0) {
            totalCountdown = cached.getRoseCountdownSeconds();
        }
        int countdown = cached.getRoseCountdownSeconds();
        float displayedRemains = 0f;

        // Only a running countdown (action 0) with a recorded receive time is aged. For example,
        // 30 s left, 60 s total, received 12 s ago gives 18 s left and a ring at 12 / 60 = 0.2.
        if (cached.getRoseCountdownAction() == 0 && cached.getRoseCountdownReceivedAtMs() > 0) {
            // Integer division truncates, so 2.9 s elapsed counts as 2 s.
            long elapsedSeconds = (System.currentTimeMillis() - cached.getRoseCountdownReceivedAtMs()) / 1000L;
            // An expired countdown is pinned to 1 s with the ring at 0.98, so it never starts from
            // zero or a negative value and finishes almost at once.
            if (elapsedSeconds >= countdown) {
                countdown = 1;
                displayedRemains = 0.98f;
            } else {
                countdown = (int) (countdown - elapsedSeconds);
                if (totalCountdown > 0) {
                    displayedRemains = elapsedSeconds / (float) totalCountdown;
                }
            }
            cachedInfo.setCountdown(countdown);
        }

        // Reset before the switch, so any action other than 0 or 1 leaves the flag false and the
        // views untouched.
        roseClaimable = false;
        switch (gameExitMsgBodyEntity.getReceive_info().getAction()) {
            case 0:
                roseClaimable = false;
                mBinding.imIdFlower.setVisibility(View.GONE);
                mBinding.flGiftCombo.setVisibility(View.VISIBLE);
                mBinding.icMgBglg.setVisibility(View.GONE);
                startRoseCountdown(countdown, displayedRemains);
                break;
            case 1:
                roseClaimable = true;
                cancelRoseCountdown();
                mBinding.icMgBglg.setVisibility(View.VISIBLE);
                mBinding.imIdFlower.setVisibility(View.VISIBLE);
                mBinding.flGiftCombo.setVisibility(View.VISIBLE);
                mBinding.ringComboCountdown.setProgress(100);
                break;
            default:
                break;
        }
    }

    private void showUserInfoDialog(String response) {
        if (getActivity() == null) {
            return;
        }
        RoomDialogManager roomDialogManager = RoomDialogManager.getInstance();
        roomDialogManager.setCommonParameter(getActivity(), mViewModel);
        // The current online mic list is passed along with the response so the dialog can use it.
        roomDialogManager.userInfoDialog(response, liveRoomMicListView.getMicOnLineList(), mViewModel);
        roomDialogManager.closeVipListDialog();
    }

    private void showGiftDialogDirect() {
        if (!isAdded() || getActivity() == null) {
            return;
        }
        // The dialog is built once and reused. The room info, loader and sender are bound only at
        // that first build, and a missing room info opens nothing.
        if (giftDialogNew == null) {
            RoomInfoEntity roomInfo = mViewModel.mRepository.roomInfo.getValue();
            if (roomInfo == null) {
                return;
            }
            giftDialogNew = RoomGiftDialog.Companion.newInstance(roomInfo, GiftDataSourceManager.INSTANCE.getGiftDataList2());
            giftDialogNew.setGiftLoader(mGiftLoader);
            giftDialogNew.setGiftSender(mGiftSender);
        }
        // An empty online mic list keeps whatever list the dialog already holds.
        if (!GiftDataSourceManager.INSTANCE.getOnlineMicEntities().isEmpty()) {
            giftDialogNew.setMicListData(GiftDataSourceManager.INSTANCE.getOnlineMicEntities());
        }
        giftDialogNew.setSingleOnMicEntity(null);
        giftDialogNew.setShowSingle(false);
        // Calling show() on a DialogFragment that is already added throws IllegalStateException.
        // Any instance still attached, or any fragment under the same tag, is dismissed first.
        if (giftDialogNew.isAdded() || getParentFragmentManager().findFragmentByTag("show dialog") != null) {
            giftDialogNew.dismissInternal();
        }
        giftDialogNew.show(getParentFragmentManager(),"show dialog");
    }

    private void showPrivateChatDirect() {
        if (!isAdded() || getActivity() == null) {
            return;
        }
        if (isFloatViewMode) {
            showPrivateChatDialogInFloatMode(true);
        } else {
            showPrivateChatDialogInNormalMode(true);
        }
    }

    private void showMicManageDialogDirect() {
        if (!isAdded() || getActivity() == null) {
            return;
        }
        if (liveRoomMicListView != null) {
            liveRoomMicListView.showMicManagerDialogDirect();
        }
    }

    private void showSecretInfoDialog(String content) {
        if (getActivity() == null) {
            return;
        }
        RoomDialogManager roomDialogManager = RoomDialogManager.getInstance();
        roomDialogManager.setCommonParameter(getActivity(), mViewModel);
        // The secret info content is shown through the LiveBus event, not by a direct dialog call.
        LiveBus.getDefault().postEvent(RoomEventUtil.EVENT_UI_SHOW_SECRET_INFO, content);
    }

    private void showBaoMicDialogDirect(String micNum) {
        if (!isAdded() || getActivity() == null) {
            return;
        }
        RoomInfoEntity roomInfo = mViewModel.mRepository.roomInfo.getValue();
        if (roomInfo == null) {
            ToastUtil.showToast("房间数据获取失败");
            return;
        }
        mCarryingPeopleUpMicBuilder = new CarryingPeopleUpMicDialog.Builder(getActivity());
        mCarryingPeopleUpMicBuilder.setViewModel(mViewModel.mRepository);
        mCarryingPeopleUpMicBuilder.updateRoomInfo(roomInfo);
        // micNum must be a decimal integer string, otherwise parseInt throws
        // NumberFormatException.
        mCarryingPeopleUpMicBuilder.setMicNum(Integer.parseInt(micNum));
        mCarryingPeopleUpMicBuilder.setData();
        // The first call on this builder creates the dialog through show(). Later calls re-show
        // the existing one.
        if (mCarryingPeopleUpMicBuilder.getDialog() == null) {
            mCarryingPeopleUpMicBuilder.show();
        } else {
            mCarryingPeopleUpMicBuilder.getDialog().show();
        }
    }

    /**
     * 弹窗事件是否由当前 Fragment 处理：
     * 大厅 ({@code gameHostMode == false}) 在游戏页不可见时处理，
     * 游戏层 ({@code gameHostMode == true}) 在游戏页可见时处理。
     */
    private boolean isDialogEventOwner() {
        // Exactly one of the lobby and game-layer fragments owns dialog events at any moment. That
        // owner is the one whose mode matches whether the game screen is active.
        return gameHostMode == ShowGameWebActivity.isGameScreenActive();
    }

    /**
     * Routes game-layer notices by topType. Codes not listed here are ignored, as is every call
     * outside game host mode.
     */
    public void showGameRoomNotice(int topType, BaseMsgBodyEntity entity) {
        if (!gameHostMode || entity == null || !isAdded()) {
            return;
        }
        if (topType == 50100) {
            showFloatingMessage(entity, false);
        }else if (topType == 50110) {
            showFloatingMessage(entity, true);
        } else if (topType == 50200) {
            showGuardDialog(entity);
        }else if (topType == 50300) {
            enterRoomEffectUtil2.handleAnnouncement(
                    entity.getText(),
                    entity.getColor(),
                    entity.getDuration(),
                    entity.getBackground_url()
            );
        }else if (topType == 50400) {
            showCharmLevelUpgradeDialog(entity);
        }else  if (topType ==  51100) {
            showGuardFloatingMessage(entity);
        }else if (topType == 51200) {
            floatingMessageEffectUtil2.handleAnnouncement(
                    entity.getText(),
                    entity.getColor(),
                    entity.getDuration(),
                    entity.getBackground_url()
            );
        }
    }

    private void showGuardFloatingMessage(BaseMsgBodyEntity entity) {
        String leftAvatar = "";
        String leftName = "";
        if (entity.getGuard_user() != null) {
            leftAvatar = entity.getGuard_user().getHeadimage();
            leftName = entity.getGuard_user().getNickname();
        }

        String rightAvatar = "";
        String rightName = "";
        if (entity.getWard_user() != null) {
            rightAvatar = entity.getWard_user().getHeadimage();
            rightName = entity.getWard_user().getNickname();
        }

        // Convert guard configuration
        FloatingMessageEffectUtil2.GuardConfig guardConfig = null;
        if (entity.getGuard_config() != null) {
            BaseMsgBodyEntity.GuardConfig sourceConfig = entity.getGuard_config();
            guardConfig = new FloatingMessageEffectUtil2.GuardConfig();
            guardConfig.title = sourceConfig.getTitle();
            guardConfig.level = sourceConfig.getLevel();
            guardConfig.badge_id = sourceConfig.getBadge_id();
            guardConfig.big_badge_url = sourceConfig.getBig_badge_url();
        }

        // Call the guard floating message method
        floatingMessageEffectUtil2.handleGuardFloatingMessage(
                entity.getText(),
                leftAvatar,
                leftName,
                rightAvatar,
                rightName,
                entity.getBackground_url(),
                entity.getDuration(),
                entity.getColorInt(),
                guardConfig
        );
    }

    // Method to display floating messages
    private void showFloatingMessage(BaseMsgBodyEntity entity, boolean isLive) {
        String leftAvatar = "";
        String leftName = "";
        if (entity.getLeft_user() != null) {
            leftAvatar = entity.getLeft_user().getHeadimage();
            leftName = entity.getLeft_user().getNickname();
        }

        String rightAvatar = "";
        String rightName = "";
        if (entity.getRight_user() != null) {
            rightAvatar = entity.getRight_user().getHeadimage();
            rightName = entity.getRight_user().getNickname();
        }

        if (isLive) {
            floatingMessageEffectUtil.handleFloatingMessageLive(
                    entity.getText(),
                    leftAvatar,
                    leftName,
                    rightAvatar,
                    rightName,
                    entity.getBackground_url(),
                    entity.getDuration()
            );
        } else {
            floatingMessageEffectUtil.handleFloatingMessage(
                    entity.getText(),
                    leftAvatar,
                    leftName,
                    rightAvatar,
                    rightName,
                    entity.getBackground_url(),
                    entity.getDuration()
            );
        }
    }

    private void showGuardDialog(BaseMsgBodyEntity entity) {
        // The dialog needs both the guard and the ward, so it is skipped when either is missing.
        if (entity.getWard_user() == null || entity.getGuard_user() == null) return;

        GuardDialogEntity dialogEntity = new GuardDialogEntity();
        dialogEntity.setWardNickname(entity.getWard_user().getNickname());
        dialogEntity.setGuardNickname(entity.getGuard_user().getNickname());
        dialogEntity.setActionTitle(entity.getAction_title());
        dialogEntity.setColor(entity.getColorInt());
        dialogEntity.setBackgroundUrl(entity.getBackground_url());
        dialogEntity.setHeadimageleft(entity.getGuard_user().getHeadimage());
        dialogEntity.setHeadimageright(entity.getWard_user().getHeadimage());
        dialogEntity.setText(entity.getText());
        dialogEntity.setDuration(entity.getDuration());
        BaseMsgBodyEntity.GuardConfig guardConfig = entity.getGuard_config();
        if (guardConfig != null) {
            GuardDialogEntity.GuardConfig dialogGuardConfig = new GuardDialogEntity.GuardConfig();
            dialogGuardConfig.setTitle(guardConfig.getTitle());
            dialogGuardConfig.setLevel(guardConfig.getLevel());
            dialogGuardConfig.setBadgeId(guardConfig.getBadge_id());
            dialogGuardConfig.setBigBadgeUrl(guardConfig.getBig_badge_url());

            // 设置到弹窗实体中
            dialogEntity.setGuardConfig(dialogGuardConfig);
        }

        Activity activity = getActivity();
        // Showing a dialog on a finishing or destroyed activity fails with a bad window token, so
        // it is skipped.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            GuardDialog guardDialog = new GuardDialog(activity, dialogEntity);
            guardDialog.show();
        }
    }

    private void showCharmLevelUpgradeDialog(BaseMsgBodyEntity entity) {
        Activity activity = getActivity();
        // Check the entity and activity
        if (entity == null || activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // Dismiss the previous dialog
        if (charmLevelUpgradeDialog != null) {
            charmLevelUpgradeDialog.dismiss();
        }

        // Use the data format of BaseMsgBodyEntity
        charmLevelUpgradeDialog = new CharmLevelUpgradeDialog(
                activity,
                entity.getText(),                  // Message
                entity.getColor(),                 // Color
                entity.getDuration(),              // Duration
                entity.getBackground_url(),        // Background
                entity.getUser_info()              // User information
        );

        // Display dialog
        charmLevelUpgradeDialog.show();
    }

    /**
     * Observe chat messages at the game layer (mViewModel.batch); only in game host mode.
     */
    public void observeGameChat(LifecycleOwner owner,
            Observer<List<ChatMsgEntity>> observer) {
        // Observation is wired only in game host mode and only with a non-null owner, observer and
        // view model.
        if (gameHostMode && owner != null && observer != null && mViewModel != null) {
            mViewModel.batch.observe(owner, observer);
        }
    }

    /**
     * Game hosting UI: hides the chat tabs, message tips, chat entry, header extras
     * and the quit button, and shows the game container.
     */
    private void configureGameHostUi() {
        // The floating game window is closed before the game is hosted inside this fragment.
        GameFloatWindow.getInstance().dismissGameWindow();

        mBinding.tlChatTab.setVisibility(View.GONE);
        mBinding.vpChatList.setVisibility(View.VISIBLE);
        mBinding.messageTips.setVisibility(View.GONE);

        mBinding.rflRoomFooter.setChatEntryVisible(false);
        mBinding.roomHeadView.setHeaderExtrasVisible(false);
        // The quit button is looked up by id inside the header and may be absent.
        View quitBtn = mBinding.roomHeadView.findViewById(com.lannetro.soundscape.R.id.ib_live_room_quit);
        if (quitBtn != null) {
            quitBtn.setVisibility(View.GONE);
        }

        mBinding.flGameFloatContainer.setVisibility(View.VISIBLE);
    }

    /** Moves the public chat list into the given container (game host mode only) */
    public void attachGameChatView(ViewGroup container) {
        if (!gameHostMode || container == null || null == mBinding) {
            return;
        }
        View chatList = mBinding.vpChatList;
        // A view can have only one parent, and addView on an attached view throws
        // IllegalStateException.
        if (chatList.getParent() instanceof ViewGroup) {
            ((ViewGroup) chatList.getParent()).removeView(chatList);
        }
        // The container is cleared so it ends up holding only the chat list.
        container.removeAllViews();
        container.addView(chatList, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.setVisibility(View.VISIBLE);
    }

    /**
     * Mounts the given game view into flGameFloatContainer and brings the animation layers,
     * the room top bar (roomHeadView) and the bottom panel (rflRoomFooter) above it,
     * otherwise they would be covered by the game view.
     */
    public void attachGameView(View gameView) {
        if (!gameHostMode || gameView == null || null == mBinding) {
            return;
        }
        if (gameView.getParent() instanceof ViewGroup) {
            ((ViewGroup) gameView.getParent()).removeView(gameView);
        }
        // Remove old views before mounting to avoid duplicates.
        mBinding.flGameFloatContainer.removeAllViews();
        mBinding.flGameFloatContainer.addView(gameView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mBinding.flGameFloatContainer.setVisibility(View.VISIBLE);
        // Explicitly place the game layer on the base layer to avoid translationZ affecting the subsequent overwrite order
        mBinding.flGameFloatContainer.setTranslationZ(0f);
        // Each bringToFront moves that view to the top, so the last call wins. The resulting
        // order, bottom to top, is game, enter-room anim, floating messages, gift anim, header,
        // footer.
        mBinding.flGameFloatContainer.bringToFront();
        mBinding.llEnterRoomAnimLayout.getRoot().bringToFront();
        mBinding.llFloatingMessageAnimLayoutNew.getRoot().bringToFront();
        mBinding.llGiftFloatingAnimLayout.getRoot().bringToFront();
        mBinding.roomHeadView.bringToFront();
        mBinding.rflRoomFooter.bringToFront();
    }

    @Override
    protected void initData() {
        if (gameHostMode) {
            // 游戏层不执行大厅的初始化
            return;
        }
        // When the float view is being restored, the room is not re-entered. A null room info
        // returns before the flag is cleared and before the sync message is scheduled.
        if (AppMemContext.isShowFloatView){
            isFloatViewMode = true;
            RoomInfoEntity roomInfo = mViewModel.mRepository.roomInfo.getValue();
            if (roomInfo==null){
                return;
            }
            optimizeForFloatViewMode(roomInfo);
        }else {
            isFloatViewMode = false;
            mViewModel.setFirst(true);
            mViewModel.enterPublicChat(RoomEventUtil.EVENT_APP_ENTER_ROOM_PUBLIC_CHAT);
            mViewModel.enterRoom();
            mViewModel.getCurrGiftRanks();
            mViewModel.getRoomTopic();
        }
        // Cleared so the next entry takes the normal path unless the flag is set again.
        AppMemContext.setIsShowFloatView(false);
        // The first sync message fires syncTime later (20 000 ms, i.e. 20 s).
        handler.sendEmptyMessageDelayed(MSG_START_SYNC,syncTime);

        mViewModel.getBanner3();


    }
    /**
     * Join the live group
     */
    private void joinGroup() {
        liveGroupManager.joinLiveGroupWithHistory(
                String.valueOf(roomId),
                "进入直播间",
                new LiveGroupManager.JoinGroupCallback() {
                    @Override
                    public void onSuccess(boolean hasHistoryLoaded) {
                        LogUtils.e("joinGroup","======onSuccess====Group===" + hasHistoryLoaded);
                    }

                    @Override
                    public void onError(int code, String error) {
                        LogUtils.e("joinGroup","======onError====Group===" + error + code);
                    }

                }
        );
    }

    private void addMessageListener() {
        // A listener left from an earlier call is removed first. Otherwise each message would
        // reach handleNewMessage once per registration.
        if (roomMessageListener != null) {
            liveGroupManager.removeMessageListener(roomMessageListener);
        }

        // Then create and add a new listener
        roomMessageListener = new LiveGroupManager.MessageListener() {
            @Override
            public void onMessageReceived(LiveGroupManager.MessageEvent message) {
                // Checked on the callback thread before hopping to the UI thread. Messages
                // arriving while detached are dropped.
                if (!isAdded()) return;
                CommUtils.runOnUiThread(() -> {
                    RoomChatFragment.this.handleNewMessage(message);
                });
            }

            @Override
            public void onMessageRevoked(String messageId) {
            }
        };

        liveGroupManager.addMessageListener(roomMessageListener);
    }

    /**
     * A message that is not a number, or is zero or negative, gives one short toast. Otherwise a
     * long toast is re-shown every 2 s until the given seconds pass. For "5", it shows at 0, 2 and
     * 4 s and is cancelled at the 6 s check.
     */
    private void showGameExitToast(String message, String secondsText) {
        int seconds = 0;
        try {
            seconds = Integer.parseInt(secondsText);
        } catch (NumberFormatException ignored) {
        }

        if (seconds <= 0) {
            // requireContext throws if the fragment is no longer attached.
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
            return;
        }

        Toast toast = Toast.makeText(requireContext(), message, Toast.LENGTH_LONG);
        // Multiplying by 1000L keeps the product in long arithmetic.
        long endAt = System.currentTimeMillis() + seconds * 1000L;
        Handler toastHandler = new Handler(Looper.getMainLooper());
        Runnable showRepeatedly = new Runnable() {
            @Override
            public void run() {
                if (System.currentTimeMillis() >= endAt) {
                    toast.cancel();
                    return;
                }
                toast.show();
                toastHandler.postDelayed(this, 2000L);
            }
        };
        showRepeatedly.run();
    }


	private void playRoseClaimAnim() {
		mBinding.commonSvga.loadSVAGView("flower_bg.svga", CommonSVGAView.ResourcesType.ASSETS);
		mBinding.commonSvga.setSvgaPlayCallback(new CommonSVGAView.SvgaPlayCallback() {
			@Override
			public void playFinish() {
			}

			@Override
			public void playError() {

			}

		});

	}



	/**
	 * 倒计时下发处理（仅处理发给当前用户的消息）：
	 * - action=0 开始倒计时：隐藏 imIdFlower 与 icMgBglg，显示 flGiftCombo，按剩余秒数启动进度
	 * - action=1 可领取  ：显示 icMgBglg、imIdFlower 与 flGiftCombo，进度填满，可点击
	 * - action=2 退出结束：隐藏显示并取消定时器，清除缓存
	 */
	private void handleRoseCountdownAction(GameExitMsgBodyEntity bodyEntity) {
		GameExitMsgBodyEntity.ReceiveInfo receiveInfo = bodyEntity.getReceive_info();
		if (AppMemContext.getUserEntiry() == null) return;
		if (receiveInfo != null && mBinding != null) {
			// Both uids go through String.valueOf, so values of different types compare by their
			// text.
			boolean isSelf = String.valueOf(AppMemContext.getUserEntiry().getUid())
					.equals(String.valueOf(receiveInfo.getUid()));
			if (!isSelf) return;
			HostStatusEntity hostStatusEntity = MicStatusManager.getInstance().getHostStatusEntity();
			if(hostStatusEntity != null){
				// The received values are stored on the shared host status before the views
				// change; action=2 clears them again below.
				hostStatusEntity.setRoseCountdownTargetUid(receiveInfo.getUid());
				hostStatusEntity.setRoseCountdownAction(receiveInfo.getAction());
				hostStatusEntity.setRoseCountdownSeconds(receiveInfo.getCountdown());
				hostStatusEntity.setRoseCountdownReceivedAtMs(System.currentTimeMillis());
				hostStatusEntity.setRoseCountdownOriginSeconds(receiveInfo.getCountdown());
			}

			int action = receiveInfo.getAction();
			if (action == 0) {
				roseClaimable = false;
				mBinding.imIdFlower.setVisibility(View.GONE);
				mBinding.flGiftCombo.setVisibility(View.VISIBLE);
				mBinding.icMgBglg.setVisibility(View.GONE);


				// The int literal widens to float, so this calls the two-argument overload with a
				// start progress of 0.
				startRoseCountdown(receiveInfo.getCountdown(),0);


			} else if (action == 1) {
				roseClaimable = true;
				cancelRoseCountdown();
				mBinding.icMgBglg.setVisibility(View.VISIBLE);
				mBinding.imIdFlower.setVisibility(View.VISIBLE);
				mBinding.flGiftCombo.setVisibility(View.VISIBLE);
				mBinding.ringComboCountdown.setProgress(100);
			} else if (action == 2) {
				hideRoseCountdownView();
				if (hostStatusEntity != null) {
					hostStatusEntity.clearRoseCountdownCache();
				}
			}
		}
	}

	private void startRoseCountdown(int second) {
		startRoseCountdown(second, 0f);
	}

	/**
	 * 启动（或重启）倒计时，支持从一个初始进度值接续
	 * @param second 剩余总秒数（接续后的剩余秒数）
	 * @param startProgress 起始进度 0.0~1.0，0=从重置状态开始，0.9=接近完成
	 */
	private void startRoseCountdown(int second, float startProgress) {
		// Cancelling first means at most one timer drives the ring, so a restart replaces the old
		// one.
		cancelRoseCountdown();
		if (second <= 0) {
			// 没有剩余时间时直接显示起始进度，并钳到 0.99 以内
			mBinding.ringComboCountdown.setProgress(Math.min(startProgress, 0.99f));
			return;
		}
		final long totalMs = second * 1000L;
		final float base = Math.max(0f, Math.min(startProgress, 1f));
		mBinding.ringComboCountdown.setProgress(base);
		roseCountdownTimer = new CountDownTimer(totalMs, 100) {
			@Override
			public void onTick(long l) {
				// Ticks that arrive after the binding is gone are ignored.
				if (mBinding == null) return;
				// This maps elapsed time onto the part of the ring above base. With base 0.5,
				// totalMs 10000 and l 4000, fill is 0.5 + 0.6 × 0.5 = 0.8, so the ring nears 1
				// only as l nears 0.
				float fill = base + (float) (totalMs - l) / totalMs * (1f - base);
				mBinding.ringComboCountdown.setProgress(fill);
			}

			@Override
			public void onFinish() {
				if (mBinding == null) return;
				// 未进入可领取状态时停在 0.98，等待 action=1
				if (!roseClaimable) {
					// Holding at 0.98 keeps the ring short of full until action=1 sets it to 100.
					mBinding.ringComboCountdown.setProgress(0.98f);
				}
			}
		};
		roseCountdownTimer.start();
	}

	private void cancelRoseCountdown() {
		if (roseCountdownTimer != null) {
			roseCountdownTimer.cancel();
			roseCountdownTimer = null;
		}
	}

	private void hideRoseCountdownView() {
		// Resetting the flag first keeps a later click from claiming after the countdown ended.
		roseClaimable = false;
		cancelRoseCountdown();
		if (mBinding != null) {
			mBinding.flGiftCombo.setVisibility(View.GONE);
		}
	}

	/**
	 * 为目标视图配置拖动能力：
	 * - DOWN 记录起点
	 * - MOVE 若位移超过触发阈值则进入拖动；视图偏移仅通过 translationX/Y，
	 *   并钳制在父容器范围内
	 * - UP 若处于拖动态则吞掉事件（不触发 click）；未拖动则 performClick 并走点击逻辑
	 */
	private void setupRoseComboDrag(View target) {
		final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
		final float[] downRaw = new float[2];
		final float[] startTrans = new float[2];
		final boolean[] dragging = new boolean[]{false};
		target.setOnTouchListener((v, event) -> {
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					downRaw[0] = event.getRawX();
					downRaw[1] = event.getRawY();
					startTrans[0] = v.getTranslationX();
					startTrans[1] = v.getTranslationY();
					dragging[0] = false;
					// Returning true on DOWN keeps MOVE and UP coming to this listener for the
					// gesture.
					return true;
				case MotionEvent.ACTION_MOVE: {
					float dx = event.getRawX() - downRaw[0];
					float dy = event.getRawY() - downRaw[1];
					if (!dragging[0] && (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop)) {
						dragging[0] = true;
						// Once past the slop, the parent is kept from taking over the rest of the
						// gesture.
						v.getParent().requestDisallowInterceptTouchEvent(true);
					}
					if (dragging[0]) {
						float newX = startTrans[0] + dx;
						float newY = startTrans[1] + dy;
						ViewParent parent = v.getParent();
						if (parent instanceof View) {
							View pv = (View) parent;
							int pw = pv.getWidth();
							int ph = pv.getHeight();
							int vw = v.getWidth();
							int vh = v.getHeight();
							// Before measurement the size is zero, so the move is applied without
							// clamping.
							if (vw > 0 && vh > 0) {
								// 钳制：保证 view 不会越出父容器任一边
								float minX = -v.getLeft();
								float maxX = pw - v.getRight();
								float minY = -v.getTop();
								float maxY = ph - v.getBottom();
								newX = Math.max(minX, Math.min(newX, maxX));
								newY = Math.max(minY, Math.min(newY, maxY));
							}
						}
						v.setTranslationX(newX);
						v.setTranslationY(newY);
					}
					return true;
				}
				case MotionEvent.ACTION_UP:
					// A drag never counts as a click; only a release within the slop tries to
					// claim the reward.
					if (!dragging[0]) {
						v.performClick();
						handleRoseComboClick();
					}
					return true;
				case MotionEvent.ACTION_CANCEL:
					return true;
			}
			return false;
		});
	}

	private void handleRoseComboClick() {
		// Claiming only works after action=1 and while a user entity exists.
		if (!roseClaimable || AppMemContext.getUserEntiry() == null) return;
		try {
			// The uid is sent as an int; if it does not parse, the error is printed and no request
			// is made.
			int uid = Integer.parseInt(String.valueOf(AppMemContext.getUserEntiry().getUid()));
			mViewModel.getCountdownReward(uid, mViewModel.mRid);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}

    /**
     * Handles one group message event. Only CUSTOM events are processed: their bytes are parsed
     * into a ChatMsgEntity and dispatched on msgid, and for several ids also on sub_type. This
     * method creates views and dialogs, so it has to run on the main thread.
     */
    private void handleNewMessage(LiveGroupManager.MessageEvent event) {
        switch (event.getType()) {

            case CUSTOM: // 自定义消息，包括礼物、上麦等
                // CUSTOM events are expected to carry raw bytes. This cast runs before the try, so
                // content of another type is not caught by the handler below.
                byte[] customData = (byte[]) event.getContent();
                if (customData != null) {
                    try {
                        // 解析消息数据
                        ChatMsgEntity chatMsgEntity = MessageParser.parseCustomMessage(customData);

                        // A body that fails to parse, or has no head, is dropped without notice,
                        // since every case below reads the head.
                        if (chatMsgEntity == null || chatMsgEntity.getMsghead() == null) return;

                        int msgid = chatMsgEntity.getMsghead().getMsgid();
                        String uidMsg = String.valueOf(chatMsgEntity.getMsghead().getUid());
                        // A message with transmode 0 is handled only when its head uid, as a
                        // string, equals the logged-in user's uid. With no logged-in user this
                        // check is skipped and the message goes on to the switch.
                        if (chatMsgEntity.getMsghead().getTransmode() == 0 && AppMemContext.getUserEntiry() != null && !uidMsg.equals(AppMemContext.getUserEntiry().getUid()))
                            return;
                        // 处理不同类型的消息
                        switch (msgid) {
                            case 8: {
                                GiftMsgBodyEntity giftMsgBodyEntity = (GiftMsgBodyEntity) chatMsgEntity.msgbody;
                                if (mUpdateHeadUiListener != null) {
                                    mUpdateHeadUiListener.updateHeartUI(giftMsgBodyEntity.getGift().getHotprice());
                                }
                                // Gift animations are skipped in game host mode, while a game
                                // screen is active, or before giftShowManager is set. The heart
                                // value above is still updated in all of these cases.
                                if (!gameHostMode && !ShowGameWebActivity.isGameScreenActive() && giftShowManager != null) {
                                    String playStage = giftMsgBodyEntity.getGift().getPlay_stage();
                                    playGiftStageEffect(playStage, () -> giftShowManager.handlerGiftAnimationByMsg(giftMsgBodyEntity));
                                }
                                break;
                            }
                            case 131: {
                                GiftMsgMoreBodyEntity giftMsgBodyEntity = (GiftMsgMoreBodyEntity) chatMsgEntity.msgbody;
                                if (mUpdateHeadUiListener != null) {
                                    mUpdateHeadUiListener.updateHeartUI(giftMsgBodyEntity.getGift().getHotprice());
                                }
                                if (!gameHostMode && !ShowGameWebActivity.isGameScreenActive() && giftShowManager != null) {
                                String playStage = giftMsgBodyEntity.getGift().getPlay_stage();
                                    playGiftStageEffect(playStage, () -> giftShowManager.handlerGiftAnimationByMsg(giftMsgBodyEntity));
                                }
                                break;
                            }
                            case 10146: {
                                GiftMsgBoxBodyEntity giftMsgBodyEntity = (GiftMsgBoxBodyEntity) chatMsgEntity.msgbody;
                                giftMsgBodyEntity.getGift();
                                if (!gameHostMode && !ShowGameWebActivity.isGameScreenActive() && giftShowManager != null) {
                                // Box gifts take their play stage from resolveBoxPlayStage and
                                // their heart value from the body's hotprice field.
                                String playStage = resolveBoxPlayStage(giftMsgBodyEntity);
                                    playGiftStageEffect(playStage, () -> giftShowManager.handlerBox(giftMsgBodyEntity));
                                }
                                if (mUpdateHeadUiListener != null) {
                                    mUpdateHeadUiListener.updateHeartUI(giftMsgBodyEntity.hotprice);
                                }
                                break;
                            }

                            case 20147:
                                GrabHatInfoBodyEntity grabHatInfoBodyEntity = (GrabHatInfoBodyEntity) chatMsgEntity.msgbody;
                                if (grabHatInfoBodyEntity != null) {
                                    // Bodies flagged as a PK time update are not handled here at
                                    // all.
                                    if (!grabHatInfoBodyEntity.isUpdatePkTime()) {
                                        RoomInfoEntity roomInfoEntity = mViewModel.mRepository.roomInfo.getValue();
                                        // Without room info there is nothing to update, so the
                                        // handler returns before touching the view model.
                                        if (roomInfoEntity == null) {
                                            return;
                                        }
                                        // Status 2 only refreshes the end time on game info saved
                                        // by an earlier message. Any other status replaces the
                                        // saved game info with this body.
                                        if (grabHatInfoBodyEntity.getGameStatus() == 2) {
                                            roomInfoEntity.getGameInfo().setOverTime(grabHatInfoBodyEntity.getOverTime());
                                        } else {
                                            LogUtils.e("RoomChatFragment", "handlerChatMsg: 2021/5/18保存团战信息");
                                            roomInfoEntity.setGameInfo(grabHatInfoBodyEntity);
                                        }
                                        // Any non-zero status sets room game id 3, and status 0
                                        // sets it to 0. Status 3 then sets it back to 0, so only
                                        // statuses other than 0 and 3 leave the id at 3.
                                        if (grabHatInfoBodyEntity.getGameStatus() != 0) {
                                            mViewModel.setRoomGameId(3);
                                        } else {
                                            mViewModel.setRoomGameId(0);
                                        }
                                        if (grabHatInfoBodyEntity.getGameStatus() == 3) {
                                            mViewModel.setGameStatus(0);
                                            mViewModel.setRoomGameId(0);
                                        }
                                        mViewModel.setGameStatus(grabHatInfoBodyEntity.getGameStatus());
                                        socketUpdateHallBattleStatus(grabHatInfoBodyEntity);
                                    }
                                }
                                break;
                            case 20151:
                                final RoomFightResultBodyEntity dialogBodyEntity = (RoomFightResultBodyEntity) chatMsgEntity.msgbody;
                                LogUtils.e("RoomChatFragment", "handlerChatMsg: 2021/5/12弹框状态===" + dialogBodyEntity.getActivity_type());
                                // Activity type 1 is left without handling on purpose.
                                if (dialogBodyEntity.getActivity_type() == 1) {
                                    // 不处理
                                } else if (dialogBodyEntity.getActivity_type() == 2) {
                                    // An open PK manager dialog is closed before the war book
                                    // dialog appears.
                                    if (mPkManagerDialog != null && mPkManagerDialog.getDialog().isShowing()) {
                                        mPkManagerDialog.getDialog().dismiss();
                                    }
                                    // The builder is kept across messages. Its content and
                                    // countdown are reset for each message.
                                    if (mBookOfWarDialog == null) {
                                        mBookOfWarDialog = new TheBookOfWarDialog.Builder(getActivity());
                                    }
                                    mBookOfWarDialog.setRoomViewModel(mViewModel).setRoomId(mViewModel.mRid).setContent(dialogBodyEntity.getRid(), dialogBodyEntity.getNickname(), dialogBodyEntity.getGameLen());
                                    // The first message builds and shows the dialog; later
                                    // messages reshow the dialog already built.
                                    if (mBookOfWarDialog.getDialog() == null) {
                                        mBookOfWarDialog.show();
                                    } else {
                                        mBookOfWarDialog.getDialog().show();
                                    }
                                    mBookOfWarDialog.startCountDownTime();
                                } else if (dialogBodyEntity.getActivity_type() == 4) {
                                    //拒绝约战
                                    if (mPkManagerDialog != null) {
                                        // The manager dialog's PK status is reset before the user
                                        // is asked whether to challenge another room.
                                        mPkManagerDialog.resPkStatus();
                                    }
                                    new EngagementDialogTips.Builder(getActivity())
                                            .setMessage("对方拒绝约战 是否向其他房间发起约战？")
                                            .setListener(new EngagementDialogTips.OnListener() {

                                                @Override
                                                public void onConfirm(BaseDialog dialog) {
                                                    dialog.dismiss();
                                                    showTeamPkDialog(true);
                                                }

                                                @Override
                                                public void onCancel(BaseDialog dialog) {
                                                    dialog.dismiss();
                                                }
                                            })
                                            .show();
                                } else if (dialogBodyEntity.getActivity_type() == 5) {//结束约战
                                    new EngagementDialogTips.Builder(getActivity())
                                            .setMessage("对方请求结束约战 是否同意？")
                                            .setListener(new EngagementDialogTips.OnListener() {

                                                @Override
                                                public void onConfirm(BaseDialog dialog) {
                                                    // The last argument is 1 when the user agrees to end
                                                    // the war and 0 when declining.
                                                    mViewModel.setRoomWarStatus(mViewModel.mRid, dialogBodyEntity.getRival_rid(), 0, 1);
                                                    dialog.dismiss();
                                                }

                                                @Override
                                                public void onCancel(BaseDialog dialog) {
                                                    mViewModel.setRoomWarStatus(mViewModel.mRid, dialogBodyEntity.getRival_rid(), 0, 0);
                                                    dialog.dismiss();
                                                }
                                            })
                                            .show();
                                } else if (dialogBodyEntity.getActivity_type() == 3) {
                                    // The room counts as a side when its full id or its short id,
                                    // as a string, equals the red or blue name. Red wins only on
                                    // result 1, blue wins on any result other than 1, and a room
                                    // on neither side is treated as the loser. Example: this room
                                    // is blue and the result is 0, so vc ends true and the victory
                                    // image is shown.
                                    boolean vc = String.valueOf(mViewModel.mRid).equals(dialogBodyEntity.getRedName()) || String.valueOf(mViewModel.short_rid).equals(dialogBodyEntity.getRedName());
                                    boolean blye = String.valueOf(mViewModel.mRid).equals(dialogBodyEntity.getBlueName()) || String.valueOf(mViewModel.short_rid).equals(dialogBodyEntity.getBlueName());
                                    if (vc) {
                                        if (dialogBodyEntity.getHallWarResult() != 1) {
                                            vc = false;
                                        }
                                    } else if (blye) {
                                        vc = dialogBodyEntity.getHallWarResult() != 1;
                                    } else {
                                        vc = false;
                                    }
                                    // Result 2 shows the draw image whatever vc is, so a draw
                                    // never shows the victory or failure image.
                                    if (vc) {
                                        if (dialogBodyEntity.getHallWarResult() == 2) {
                                            new PkResultDialog.Builder(getActivity()).setResultImage(R.mipmap.pk_draw).show();
                                        } else {
                                            new PkResultDialog.Builder(getActivity()).setResultImage(R.mipmap.ic_this_hall_victory).show();
                                        }
                                    } else {
                                        if (dialogBodyEntity.getHallWarResult() == 2) {
                                            new PkResultDialog.Builder(getActivity()).setResultImage(R.mipmap.pk_draw).show();
                                        } else {
                                            new PkResultDialog.Builder(getActivity()).setResultImage(R.mipmap.ic_this_hall_failure).show();
                                        }
                                    }
                                    // The detailed result dialog opens 2000 ms after the result
                                    // image. An instance that is still attached is dismissed and
                                    // rebuilt with the new body. An instance that exists but is
                                    // not attached only gets new arguments.
                                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                        if (mRoomFightDialog != null && mRoomFightDialog.isAdded()) {
                                            mRoomFightDialog.dismissInternal();
                                            mRoomFightDialog = RoomFightResult.Companion.newInstance(dialogBodyEntity);
                                        } else if (mRoomFightDialog == null) {
                                            mRoomFightDialog = RoomFightResult.Companion.newInstance(dialogBodyEntity);
                                        } else {
                                            RoomFightResult.Companion.setArgs(mRoomFightDialog, dialogBodyEntity);
                                        }

                                        // A fragment cannot be shown while it is already added, or
                                        // while another one holds the "pk" tag. Any earlier copy
                                        // is dismissed before show for that reason.
                                        if (mRoomFightDialog.isAdded() || getChildFragmentManager().findFragmentByTag("pk") != null) {
                                            mRoomFightDialog.dismissInternal();
                                        }
                                        mRoomFightDialog.show(getChildFragmentManager(), "pk");
                                    }, 2000);
                                }
                                break;
                            case 50000:
                                // These locals are declared inside case 50000, but the switch body
                                // is one scope. Cases 51000, 52000 and 54000 assign and read text,
                                // backgroundImageUrl, make and the avatar strings declared here.
                                // Moving these declarations into this case's inner switch stops
                                // those cases from compiling.
                                String text;
                                // Defaults are empty strings, so a missing left or right user
                                // reaches the effect util as "" rather than null.
                                String leftAvatar = "";
                                String rightAvatar = "";
                                String leftNickname = "", rightNickname = "";
                                int make;
                                String backgroundImageUrl;
                                int delayTime;
                                switch (chatMsgEntity.getMsgbody().getSub_type()) {
                                    case 50100:
                                        // 浮动屏显（个人）
                                        text = chatMsgEntity.getMsgbody().getText();

                                        backgroundImageUrl = chatMsgEntity.getMsgbody().getBackground_url();
                                        delayTime = chatMsgEntity.getMsgbody().getDuration();
                                        if (chatMsgEntity.getMsgbody().getLeft_user() != null) {

                                            leftAvatar = chatMsgEntity.getMsgbody().getLeft_user().getHeadimage();
                                            leftNickname = chatMsgEntity.getMsgbody().getLeft_user().getNickname();
                                        }
                                        if (chatMsgEntity.getMsgbody().getRight_user() != null) {
                                            rightAvatar = chatMsgEntity.getMsgbody().getRight_user().getHeadimage();
                                            rightNickname = chatMsgEntity.getMsgbody().getRight_user().getNickname();
                                        }

                                        // 处理浮动消息特效
                                        floatingMessageEffectUtil.handleFloatingMessage(
                                                text, leftAvatar, leftNickname, rightAvatar, rightNickname, backgroundImageUrl, delayTime);
                                        // After the local effect, the sub type and body are passed
                                        // to ShowGameWebActivity so that game screens get the
                                        // notice too.
                                        ShowGameWebActivity.syncRoomNoticeToGames(mViewModel.mRid, chatMsgEntity.getMsgbody().getSub_type(), chatMsgEntity.getMsgbody(), this);
                                        break;
                                    case 50110:
                                        // 浮动屏显（直播间）
                                        text = chatMsgEntity.getMsgbody().getText();

                                        backgroundImageUrl = chatMsgEntity.getMsgbody().getBackground_url();
                                        delayTime = chatMsgEntity.getMsgbody().getDuration();
                                        if (chatMsgEntity.getMsgbody().getLeft_user() != null) {

                                            leftAvatar = chatMsgEntity.getMsgbody().getLeft_user().getHeadimage();
                                            leftNickname = chatMsgEntity.getMsgbody().getLeft_user().getNickname();
                                        }
                                        if (chatMsgEntity.getMsgbody().getRight_user() != null) {
                                            rightAvatar = chatMsgEntity.getMsgbody().getRight_user().getHeadimage();
                                            rightNickname = chatMsgEntity.getMsgbody().getRight_user().getNickname();
                                        }

                                        // 处理浮动消息特效
                                        floatingMessageEffectUtil.handleFloatingMessageLive(
                                                text, leftAvatar, leftNickname, rightAvatar, rightNickname, backgroundImageUrl, delayTime);
                                        ShowGameWebActivity.syncRoomNoticeToGames(mViewModel.mRid, chatMsgEntity.getMsgbody().getSub_type(), chatMsgEntity.getMsgbody(), this);
                                        break;

                                    case 50200:
                                        // 守护弹窗
                                        String wardNickname = chatMsgEntity.getMsgbody().getWard_user().getNickname();
                                        String guardNickname = chatMsgEntity.getMsgbody().getGuard_user().getNickname();
                                        String actionTitle = chatMsgEntity.getMsgbody().getAction_title();

                                        final int color = chatMsgEntity.getMsgbody().getColorInt();

                                        String backgroundUrl = chatMsgEntity.getMsgbody().getBackground_url();
                                        String headimageleft = chatMsgEntity.getMsgbody().getGuard_user().getHeadimage();

                                        String headimageright = chatMsgEntity.getMsgbody().getWard_user().getHeadimage();
                                        String text1 = chatMsgEntity.getMsgbody().getText();
                                        int duration = chatMsgEntity.getMsgbody().getDuration();
                                        GuardDialogEntity guardDialogEntitytemp = new GuardDialogEntity();
                                        guardDialogEntitytemp.setWardNickname(wardNickname);
                                        guardDialogEntitytemp.setGuardNickname(guardNickname);
                                        guardDialogEntitytemp.setActionTitle(actionTitle);

                                        guardDialogEntitytemp.setColor(color);
                                        guardDialogEntitytemp.setBackgroundUrl(backgroundUrl);
                                        guardDialogEntitytemp.setHeadimageleft(headimageleft);
                                        guardDialogEntitytemp.setHeadimageright(headimageright);
                                        guardDialogEntitytemp.setText(text1);
                                        guardDialogEntitytemp.setDuration(duration);
                                        //守护配置
                                        BaseMsgBodyEntity.GuardConfig guard_config = chatMsgEntity.getMsgbody().getGuard_config();
                                        if (guard_config != null) {
                                            GuardDialogEntity.GuardConfig guardConfig = new GuardDialogEntity.GuardConfig();
                                            guardConfig.setTitle(guard_config.getTitle());
                                            guardConfig.setLevel(guard_config.getLevel());
                                            guardConfig.setBadgeId(guard_config.getBadge_id());
                                            guardConfig.setBigBadgeUrl(guard_config.getBig_badge_url());
                                            guardDialogEntitytemp.setGuardConfig(guardConfig);
                                        }

                                        FragmentActivity activity = getActivity();
                                        // A detached fragment has no activity, so the dialog is
                                        // skipped, but the notice is still synced to games.
                                        if (activity != null) {
                                            // 调用 show 方法弹出对话框
                                            new GuardDialog(activity, guardDialogEntitytemp).show();
                                        }
                                        ShowGameWebActivity.syncRoomNoticeToGames(mViewModel.mRid, chatMsgEntity.getMsgbody().getSub_type(), chatMsgEntity.getMsgbody(), this);
                                        break;

                                    case 50300:
                                        // 1. 解析核心数据
                                        GrabHatInfoBodyEntity body = (GrabHatInfoBodyEntity) chatMsgEntity.getMsgbody();

                                        GrabHatInfoBodyEntity.TrumpetSender sender = body.getTrumpetSender();
                                        GrabHatInfoBodyEntity.TrumpetInfo trumpet = body.getTrumpet_info();

                                        // A trumpet needs both a sender and trumpet info; without
                                        // either, nothing is shown.
                                        if (sender == null || trumpet == null) {
                                            return;
                                        }

                                        // 2. 创建浮动视图
                                        View floatLayout = View.inflate(requireActivity(), R.layout.live_room_fly_up_wall_activity, null);
                                        TextView tvFloatSpeak = floatLayout.findViewById(R.id.tv_speak);
                                        LinearLayout llLbBg = floatLayout.findViewById(R.id.ll_lb_bg);

                                        // A marquee only scrolls on a single-line TextView that is
                                        // selected, so these settings belong together.
                                        tvFloatSpeak.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                                        tvFloatSpeak.setSingleLine(true);
                                        tvFloatSpeak.setSelected(true);
                                        tvFloatSpeak.setFocusable(true);
                                        tvFloatSpeak.setFocusableInTouchMode(true);


                                        // 3. 设置点击跳转
                                        int targetRoomId = trumpet.getSend_rid();
                                        // Only a positive send_rid makes the banner clickable.
                                        // Both the background and the text get the listener,
                                        // because the focusable text view takes taps over its own
                                        // area.
                                        if (targetRoomId > 0) {
                                            llLbBg.setOnClickListener(v -> {
                                                // While a float view is showing, tapping another
                                                // room's banner does nothing. Tapping this room's
                                                // banner only shows a toast.
                                                if (!AppMemContext.isShowFloatView && AppMemContext.rid != targetRoomId) {
                                                    jumpRoom(targetRoomId, 1);
                                                } else if (AppMemContext.rid == targetRoomId) {
                                                    ToastUtil.showToast("在本房间哦");
                                                }
                                            });
                                            tvFloatSpeak.setOnClickListener(v -> {
                                                if (!AppMemContext.isShowFloatView && AppMemContext.rid != targetRoomId) {
                                                    jumpRoom(targetRoomId, 1);
                                                } else if (AppMemContext.rid == targetRoomId) {
                                                    ToastUtil.showToast("在本房间哦");
                                                }
                                            });
                                        } else {
                                            tvFloatSpeak.setOnClickListener(null);
                                            llLbBg.setOnClickListener(null);
                                        }


                                        // 4. 解析颜色
                                        int nickColor = parseTrumpetColor(trumpet.getNickname_color());
                                        int textColor = parseTrumpetColor(trumpet.getContent_color());

                                        // 5. 构建财富等级图标
                                        SpannableStringBuilder spannable = new SpannableStringBuilder();
                                        try {
                                            // Levels of 0 or below are drawn as level 1. If
                                            // drawing the icon fails, the line is shown without an
                                            // icon.
                                            int level = sender.getWealth_level() > 0 ? sender.getWealth_level() : 1;
                                            // 生成财富等级图标
                                            Bitmap bitmap = UiUtil.drawFlagsTextToBitmap(
                                                    floatLayout.getContext(),
                                                    VipUtils.getWealthLevelIconOptimized(level), "");
                                            // The image span covers all five characters of
                                            // "level", so the placeholder text is never seen.
                                            SpannableString ss = new SpannableString("level");
                                            ss.setSpan(
                                                    new VerticalImageSpan(floatLayout.getContext(), bitmap),
                                                    0, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                            );
                                            spannable.append(ss);
                                        } catch (Exception ignored) {
                                        }

                                        // 6. 拼接并设置昵称颜色
                                        String nickName = " " + sender.getNickname() + "：";
                                        // Span bounds are taken from the builder length around
                                        // each append. The nickname color therefore covers exactly
                                        // the leading space, the nickname and the colon.
                                        int start = spannable.length();
                                        spannable.append(nickName);
                                        int end = spannable.length();

                                        if (nickColor != 0) {
                                            spannable.setSpan(
                                                    new ForegroundColorSpan(nickColor),
                                                    start,
                                                    end,
                                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                            );
                                        }

                                        // 7. 拼接内容并设置内容颜色
                                        String content = trumpet.getContent() != null ? trumpet.getContent() : "";
                                        int contentStart = spannable.length();
                                        // Emoji formatting happens before the end is measured, so
                                        // the content color covers the formatted text whatever its
                                        // length.
                                        spannable.append(FaceManager.formatEmojiText(content));
                                        int contentEnd = spannable.length();

                                        if (textColor != 0) {
                                            spannable.setSpan(
                                                    new ForegroundColorSpan(textColor),
                                                    contentStart,
                                                    contentEnd,
                                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                            );
                                        }

                                        tvFloatSpeak.setText(spannable);

                                        // 9. 设置背景
                                        String backgroundUrl1 = trumpet.getBackground_url();
                                        // The background loads asynchronously. If the load fails,
                                        // the layout keeps its own background.
                                        if (!TextUtils.isEmpty(backgroundUrl1)) {
                                            Glide.with(requireActivity())
                                                    .load(backgroundUrl1)
                                                    .into(new SimpleTarget<Drawable>() {
                                                        @Override
                                                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                                            llLbBg.setBackground(resource);
                                                        }

                                                        @Override
                                                        public void onLoadFailed(Drawable errorDrawable) {
                                                        }
                                                    });
                                        }

                                        // 10. 显示喇叭飘屏
                                        liveRoomHelper2.showTrumpetFly(floatLayout, trumpet.getDuration());

                                }
                                break;
                            case 51000:
                                switch (chatMsgEntity.getMsgbody().getSub_type()) {
                                    case 51100:

                                        text = chatMsgEntity.getMsgbody().getText();
                                        backgroundImageUrl = chatMsgEntity.getMsgbody().getBackground_url();
                                        make = chatMsgEntity.getMsgbody().getDuration();
                                        int colorInt = chatMsgEntity.getMsgbody().getColorInt();

                                        if (chatMsgEntity.getMsgbody().getGuard_user() != null) {
                                            leftNickname = chatMsgEntity.getMsgbody().getGuard_user().getNickname();
                                            leftAvatar = chatMsgEntity.getMsgbody().getGuard_user().getHeadimage();
                                        } else {
                                            leftAvatar = "";
                                            leftNickname = "";
                                        }
                                        if (chatMsgEntity.getMsgbody().getWard_user() != null) {
                                            rightNickname = chatMsgEntity.getMsgbody().getWard_user().getNickname();
                                            rightAvatar = chatMsgEntity.getMsgbody().getWard_user().getHeadimage();
                                        } else {
                                            rightAvatar = "";
                                            rightNickname = "";
                                        }

                                        // 处理守护浮动消息特效
                                        // 获取 guard_config 对象
                                        FloatingMessageEffectUtil2.GuardConfig guardConfig = null;
                                        if (chatMsgEntity.getMsgbody().getGuard_config() != null) {
                                            BaseMsgBodyEntity.GuardConfig guardConfig01 = chatMsgEntity.getMsgbody().getGuard_config();
                                            guardConfig = new FloatingMessageEffectUtil2.GuardConfig();
                                            guardConfig.title = guardConfig01.getTitle();
                                            guardConfig.level = guardConfig01.getLevel();
                                            guardConfig.badge_id = guardConfig01.getBadge_id();
                                            guardConfig.big_badge_url = guardConfig01.getBig_badge_url();
                                        }

                                        floatingMessageEffectUtil2.handleGuardFloatingMessage(
                                                text, leftAvatar, leftNickname, rightAvatar, rightNickname, backgroundImageUrl, make, colorInt, guardConfig);
                                        ShowGameWebActivity.syncRoomNoticeToGames(mViewModel.mRid, chatMsgEntity.getMsgbody().getSub_type(), chatMsgEntity.getMsgbody(), this);
                                        break;
                                    case 51200:
                                        // 公告特效
                                        floatingMessageEffectUtil2.handleAnnouncement(chatMsgEntity.getMsgbody().getText(), chatMsgEntity.getMsgbody().getColor(), chatMsgEntity.getMsgbody().getDuration(), chatMsgEntity.getMsgbody().getBackground_url());
                                        ShowGameWebActivity.syncRoomNoticeToGames(mViewModel.mRid, chatMsgEntity.getMsgbody().getSub_type(), chatMsgEntity.getMsgbody(), this);
                                        break;
                                }
                                break;
                            case 52000:
                                if (chatMsgEntity.getMsgbody().getSub_type() == 52100) {
                                    text = chatMsgEntity.getMsgbody().getText();
                                    MsgHeadEntiry msg = new MsgHeadEntiry();
                                    // The notice is rewrapped as a local system message with msgid
                                    // 34 and transmode 1, then passed to postMessage.
                                    msg.setMsgid(34);
                                    // Casting the millisecond clock to int keeps only its low 32
                                    // bits. The server id therefore wraps and can be negative.
                                    msg.setServerid((int) System.currentTimeMillis());
                                    msg.setTransmode(1);
                                    SystemMsgBodyEntity bodyEntity1 = new SystemMsgBodyEntity();
                                    bodyEntity1.setContent(text);
                                    ChatMsgEntity chatMsgEntity1 = new ChatMsgEntity();
                                    chatMsgEntity1.setMsghead(msg);
                                    chatMsgEntity1.setMsgbody(bodyEntity1);
                                    postMessage(chatMsgEntity1);
                                }
                                break;

                            case 53000:
                                int subType53000 = chatMsgEntity.getMsgbody().getSub_type();
                                if (subType53000 == 53100) {
                                    List<RoomInfoEntity.Sofungameinfo> sofungameinfos = toRoomGameList(chatMsgEntity.getMsgbody().getSofungameBadeData());
                                    // An empty game list leaves both the room info and the float
                                    // window untouched.
                                    if (!sofungameinfos.isEmpty()) {
                                        RoomInfoEntity roomInfoEntity = mViewModel.mRepository.roomInfo.getValue();
                                        if (roomInfoEntity != null) {
                                            // Room info is updated only when it is already loaded,
                                            // but the float window opens either way.
                                            roomInfoEntity.setSofungameinfo(sofungameinfos);
                                        }

                                        showGameFloatWindow(sofungameinfos, mViewModel.mRid);
                                    }
                                } else if (subType53000 == 53200) {
                                    // 关闭游戏
                                    closeSocketGame(chatMsgEntity.getMsgbody().getClose_game());
                                }
                                break;

                            case 54000:
                                int subType54000 = chatMsgEntity.getMsgbody().getSub_type();
                                if (subType54000 == 54100) {

                                    BaseMsgBodyEntity.BadgeInfo badgeInfo = chatMsgEntity.getMsgbody().getBadeData().getBadge_info();
                                    // The stored fan badge is replaced only when the badge uid
                                    // equals the current user's uid. Badge data and the user
                                    // entity are read without null checks, so a missing one ends
                                    // in the catch below.
                                    if (badgeInfo != null && AppMemContext.getUserEntiry().getUid().equals(badgeInfo.getUid())) {
                                        // 构造新的 Topthreefans 对象
                                        UserEntity.Topthreefans newTopthreefans = new UserEntity.Topthreefans();
                                        newTopthreefans.setUid(badgeInfo.getUid());
                                        newTopthreefans.setFans_group_badge_name(badgeInfo.getFansGroupBadgeName());
                                        newTopthreefans.setFans_group_name(badgeInfo.getFansGroupName());

                                        newTopthreefans.setNickname(badgeInfo.getFansGroupName());

                                        // A missing level or star becomes 0, while a missing
                                        // experience value stays null.
                                        newTopthreefans.setFans_group_level(badgeInfo.getFansGroupLevel() != null ? badgeInfo.getFansGroupLevel() : 0);
                                        newTopthreefans.setFans_group_star(badgeInfo.getFansGroupStar() != null ? badgeInfo.getFansGroupStar() : 0);
                                        newTopthreefans.setFans_group_state(badgeInfo.getFansGroupState());
                                        newTopthreefans.setFans_group_badge_url(badgeInfo.getFansGroupBadgeUrl());
                                        newTopthreefans.setFans_group_exper(badgeInfo.getFansGroupExper() != null ? badgeInfo.getFansGroupExper().toString() : null);
                                        newTopthreefans.setFans_group_anchor_id(badgeInfo.getFansGroupAnchorId());
                                        newTopthreefans.setUid(badgeInfo.getUid());

                                        // 保存到 AppMemContext + 广播通知
                                        AppMemContext.topthreefans = newTopthreefans;
                                        ChatClientDataSource.getInstance().setTopthreefans(newTopthreefans);
                                        // Listeners on CHAT_ITEM_UPDATE_FANS_GROUP receive the new
                                        // badge object through LiveBus.
                                        LiveBus.getDefault().absPostEvent(RoomEventUtil.CHAT_ITEM_UPDATE_FANS_GROUP, newTopthreefans);
                                    }

                                    // The badge text is posted as a system message whether or not
                                    // the badge belonged to the current user.
                                    text = chatMsgEntity.getMsgbody().getBadeData().getText();
                                    MsgHeadEntiry msg = new MsgHeadEntiry();
                                    msg.setMsgid(34);
                                    msg.setServerid((int) System.currentTimeMillis());
                                    msg.setTransmode(1);
                                    SystemMsgBodyEntity bodyEntity1 = new SystemMsgBodyEntity();
                                    bodyEntity1.setContent(text);
                                    ChatMsgEntity chatMsgEntity1 = new ChatMsgEntity();
                                    chatMsgEntity1.setMsghead(msg);
                                    chatMsgEntity1.setMsgbody(bodyEntity1);
                                    postMessage(chatMsgEntity1);
                                }

                                break;

                            case 55000:
                                GameExitMsgBodyEntity gameExitBody = chatMsgEntity.getGameExitBody();
                                if (gameExitBody != null && gameExitBody.getSub_type() != null) {
                                    String subType = gameExitBody.getSub_type();
                                    // This body carries its sub type as a string, so it is
                                    // compared against string literals rather than ints.
                                    if ("55200".equals(subType)) {
                                        handleRoseCountdownAction(gameExitBody);
                                    }
                                    else if ("55100".equals(subType)) {
                                        UserEntity userEntity = AppMemContext.getUserEntiry();
                                        if (userEntity != null && gameExitBody.getUid() != null) {
                                            String myUid = String.valueOf(userEntity.getUid());

                                            boolean bUid = false;
                                            // The exit toast is only for listed users. It shows
                                            // when the current uid is in the uid list and the text
                                            // is not empty; null entries in the list are skipped.
                                            for (String uid : gameExitBody.getUid()) {
                                                if (uid != null && myUid.equals(uid)) {
                                                    bUid = true;
                                                    break;
                                                }
                                            }
                                            if (bUid && !TextUtils.isEmpty(gameExitBody.getText())) {
                                                String showTimeStr = String.valueOf(gameExitBody.getShow_time());
                                                showGameExitToast(gameExitBody.getText(), showTimeStr);
                                            }
                                        }
                                    }

                                }
                                break;

                            case 56000:
                                switch (chatMsgEntity.getMsgbody().getSub_type()) {
                                    case 56100:
                                        // 处理进房消息特效
                                        enterRoomEffectUtil2.handleAnnouncement(
                                                chatMsgEntity.getMsgbody().getText(),
                                                chatMsgEntity.getMsgbody().getColor(),
                                                chatMsgEntity.getMsgbody().getDuration(),
                                                chatMsgEntity.getMsgbody().getBackground_url());
                                        ShowGameWebActivity.syncRoomNoticeToGames(mViewModel.mRid, chatMsgEntity.getMsgbody().getSub_type(), chatMsgEntity.getMsgbody(), this);
                                        break;
                                    case 56200:
                                        // 处理魅力等级升级特效
                                        showCharmLevelUpgradeDialog(chatMsgEntity.getMsgbody());
                                        ShowGameWebActivity.syncRoomNoticeToGames(mViewModel.mRid, chatMsgEntity.getMsgbody().getSub_type(), chatMsgEntity.getMsgbody(), this);
                                        break;
                                    case 56300:
                                        BaseMsgBodyEntity.UserInfo userInfo = chatMsgEntity.getMsgbody().getUser_info();
                                        BaseMsgBodyEntity.Giftinfo giftinfo = chatMsgEntity.getMsgbody().getGiftinfo();
                                        // 处理礼物浮动消息特效
                                        giftFloatingMessageUtil.handleGiftFloatingMessage(
                                                userInfo, giftinfo, chatMsgEntity.getMsgbody().getDuration());
                                        ShowGameWebActivity.syncRoomNoticeToGames(mViewModel.mRid, chatMsgEntity.getMsgbody().getSub_type(), chatMsgEntity.getMsgbody(), this);
                                        break;
                                }
                                break;
                            case 57000:
                                int subType = chatMsgEntity.getMsgbody().getSub_type();
                                // Only sub type 57100 sent under the current user's uid goes to
                                // the match assistant. The uid is compared as its decimal string.
                                if (String.valueOf(Long.valueOf(chatMsgEntity.getMsghead().getUid())).equals(AppMemContext.getUserEntiry().getUid()) && subType == 57100) {
                                    // 匹配助手消息处理
                                    dispatchMatchAssistantMessage(chatMsgEntity);
                                }
                                break;
                            default:
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("test", "消息解析异常: " + e.getMessage());
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * A box count of 99 forces stage "1", the 99 effect. Otherwise the gift's own stage is used.
     * Null (no gift) makes playGiftStageEffect run its callback at once.
     */
    private String resolveBoxPlayStage(GiftMsgBoxBodyEntity giftMsgBoxBodyEntity) {
        if (giftMsgBoxBodyEntity.getBox_count() == 99) {
            return "1";
        }
        GiftMsgBoxBodyEntity.BoxGiftEntity boxGiftEntity = giftMsgBoxBodyEntity.getGift();
        return boxGiftEntity != null ? boxGiftEntity.getPlay_stage() : null;
    }

    /**
     * Returns 0 for empty or unparseable input. A bare hex string like "FF0000" gets a leading "#"
     * before parsing.
     */
    private int parseTrumpetColor(String colorString) {
        if (TextUtils.isEmpty(colorString)) {
            return 0;
        }
        String colorValue = colorString.trim();
        if (!colorValue.startsWith("#")) {
            colorValue = "#" + colorValue;
        }
        try {
            return Color.parseColor(colorValue);
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }

    /** 播放 99、520、1314 特效，或直接执行回调 */
    private void playGiftStageEffect(String playStage, Runnable onComplete) {
        if (TextUtils.isEmpty(playStage)) {
            if (onComplete != null) {
                onComplete.run();
            }
            return;
        }

        int playType;
        try {
            playType = Integer.parseInt(playStage.trim());
        } catch (NumberFormatException e) {
            if (onComplete != null) {
                onComplete.run();
            }
            return;
        }

        // Only stages 1, 2 and 3 have an effect. Anything else, including empty or non-numeric
        // text, just runs the callback so gift display is not held back.
        if (playType == 1 || playType == 2 || playType == 3) {
            if (giftFloatingMessageUtil != null) {
                // The action is registered before the playing check. When an effect is already
                // running, its completion callback picks this action up instead of a second effect
                // starting.
                giftFloatingMessageUtil.setPendingGiftShowAction(onComplete);
                if (giftFloatingMessageUtil.isStageEffectPlaying()) {
                    return;
                }
            }
            // Without the video view, the callback still runs so queued gift display continues.
            if (mBinding.alphaVideoView == null) {
                if (onComplete != null) {
                    onComplete.run();
                }
                return;
            }
            int videoRes;
            String audioName;
            if (playType == 1) {
                videoRes = R.raw.gift_99;
                audioName = "gift_99.mp4";
            } else if (playType == 2) {
                videoRes = R.raw.gift_520;
                audioName = "gift_520.mp4";
            } else {
                videoRes = R.raw.gift_1314;
                audioName = "gift_1314.mp4";
            }
            // When the util exists, the completion goes through it, because onComplete was already
            // stored there. Also calling onComplete directly would run it twice.
            mBinding.alphaVideoView.playStageEffect(videoRes, audioName, () -> {
                if (giftFloatingMessageUtil != null) {
                    giftFloatingMessageUtil.consumeAndRunPendingGiftShowActionExternal();
                } else if (onComplete != null) {
                    onComplete.run();
                }
            });
        } else if (onComplete != null) {
            onComplete.run();
        }
    }

    private void dispatchMatchAssistantMessage(ChatMsgEntity chatMsgEntity) {
        if (chatMsgEntity == null || chatMsgEntity.getMsgbody() == null
                || TextUtils.isEmpty(chatMsgEntity.getMsgbody().getText())) {
            return;
        }
        MsgHeadEntiry msgHeadEntiry = new MsgHeadEntiry();
        msgHeadEntiry.setMsgid(57100);
        // The int cast keeps only the low 32 bits of the clock, so the value can be negative.
        msgHeadEntiry.setServerid((int) System.currentTimeMillis());
        msgHeadEntiry.setTransmode(1);
        ChatMsgEntity assistantMsg = new ChatMsgEntity();
        assistantMsg.setMsghead(msgHeadEntiry);
        // The original body object is shared, not copied.
        assistantMsg.setMsgbody(chatMsgEntity.getMsgbody());
        postMatchMessage(assistantMsg);
    }

    /**
     * Closes every game page with this id, then drops matching and null entries from the room's
     * game list. An empty remainder dismisses the float window.
     */
    private void closeSocketGame(BaseMsgBodyEntity.BadeData badeData) {
        if (badeData == null || TextUtils.isEmpty(badeData.getGame_id())) {
            Log.w("RoomChatFragment", "close_game is empty or missing game_id");
            return;
        }
        // Only the requested id is trimmed; item ids are compared as stored.
        String closeGameId = badeData.getGame_id().trim();
        ShowGameWebActivity.closeAllByGameId(closeGameId);
        RoomInfoEntity currentRoomInfo = mViewModel.mRepository.roomInfo.getValue();
        if (currentRoomInfo == null) {
            return;
        }
        List<RoomInfoEntity.Sofungameinfo> remainList = new ArrayList<>();
        for (RoomInfoEntity.Sofungameinfo item : currentRoomInfo.getSofungameinfoList()) {
            if (item == null || TextUtils.equals(closeGameId, item.getGame_id())) {
                continue;
            }
            remainList.add(item);
        }
        // This mutates the current LiveData value in place. Observers of roomInfo are not notified
        // by this.
        currentRoomInfo.setSofungameinfo(remainList);
        showGameFloatWindow(remainList, currentRoomInfo.getRid());
    }

    /**
     * Null input gives an empty list. Entries without a preview URL are left out.
     */
    private List<RoomInfoEntity.Sofungameinfo> toRoomGameList(List<BaseMsgBodyEntity.BadeData> badeDataList) {
        List<RoomInfoEntity.Sofungameinfo> items = new ArrayList<>();
        if (badeDataList == null) return items;
        for (BaseMsgBodyEntity.BadeData bade : badeDataList) {
            if (bade == null || TextUtils.isEmpty(bade.getPreview_url())) continue;
            RoomInfoEntity.Sofungameinfo item = new RoomInfoEntity.Sofungameinfo();
            item.setId(bade.getId());
            item.setGame_id(bade.getGame_id());
            item.setName(bade.getName());
            item.setShow_name(bade.getShow_name());
            item.setPreview_url(bade.getPreview_url());
            item.setGame_version(bade.getGame_version());
            item.setDownload_url(bade.getDownload_url());
            item.setGame_orientation(bade.getGame_orientation());
            item.setSafe_height(bade.getSafe_height());
            item.setStatus(bade.getStatus());
            item.setUpdate_time(bade.getUpdate_time());
            items.add(item);
        }
        return items;
    }

    /**
     * Host mode always dismisses the window, whatever the list holds.
     */
    private void showGameFloatWindow(List<RoomInfoEntity.Sofungameinfo> items, int roomId) {
        if (gameHostMode) {
            GameFloatWindow.getInstance().dismissGameWindow();
            return;
        }
        if (items == null || items.isEmpty()) {
            GameFloatWindow.getInstance().dismissGameWindow();
            return;
        }
        GameFloatWindow.getInstance().showGameWindow(getContext(), mBinding.flGameFloatContainer, items, roomId);
    }

    private void leaveGroup() {
        // Both outcomes are ignored. A failed leave is not reported or retried.
        liveGroupManager.leaveGroup(new LiveGroupManager.LeaveGroupCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    /**
     * The delayed tasks run in order of delay, not code order: 300 ms, 500 ms, 800 ms, then 2000,
     * 2500 and 3000 ms. The chat events are posted a further 300 ms later, about 600 ms after the
     * call. Each task rechecks the mode and isAdded() because the fragment may have left float
     * mode or been detached by then.
     */
    private void optimizeForFloatViewMode(RoomInfoEntity roomInfo) {

        LogUtils.d("Performance", "悬浮窗模式优化启动");

        // 1. 立即执行的核心初始化
        mBinding.roomHeadView.reEnterRoomHead(roomInfo, false);
        mBinding.rflRoomFooter.reEnterRoomFooter(roomInfo);

        // 2. 第一批延迟操作（500ms后，执行麦位相关）
        handler.postDelayed(() -> {
            if (!isFloatViewMode || !isAdded()) return;

            GiftDataSourceManager.INSTANCE.setMicListEntities(MicStatusManager.getInstance().getHostStatusEntity().getOnLineMic());
            // The builder is created once and reused; later calls only refresh its room info.
            if (mCarryingPeopleUpMicBuilder == null) {
                mCarryingPeopleUpMicBuilder = new CarryingPeopleUpMicDialog.Builder(getActivity());
                mCarryingPeopleUpMicBuilder.setViewModel(mViewModel.mRepository);
            }
            mCarryingPeopleUpMicBuilder.updateRoomInfo(roomInfo);

        }, 500);

        // 3. 第二批延迟操作（800ms后，执行UI更新）
        handler.postDelayed(() -> {
            if (!isFloatViewMode || !isAdded()) return;

            if (liveRoomMicListView != null) {
                liveRoomMicListView.setViewModel(mViewModel);
                liveRoomMicListView.setmOnlineMicList(MicStatusManager.getInstance().getHostStatusEntity().getmMicList());
                liveRoomMicListView.setChatDataList(MicStatusManager.getInstance().getHostStatusEntity().getGiftChatData());
                liveRoomMicListView.reEnterRoom(roomInfo);
                mBinding.rflRoomFooter.setMicRecyclerView(liveRoomMicListView);
            }

        }, 800);

        //3.5. 启动营销活动管理器（主线程）
        if (isFloatViewMode && isAdded()) {
            marketingManager = new RoomMarketingManager(
                    roomInfo.getActivity(),
                    roomInfo.getRid(),
                    mBinding.bvBanner,
                    mContext);
            marketingManager.showBvBanner();
        }

        //4. 第三批延迟操作（300ms后，发送聊天初始化事件）
        handler.postDelayed(() -> {
            if (!isFloatViewMode || !isAdded()) return;
            // 事件再延迟 300ms 发送
            LiveBus.getDefault().absPostEventDelayed(RoomEventUtil.CHAT_ITEM_LOCK_ENTER, roomInfo.getChat_type() == 1, 300);
            LiveBus.getDefault().absPostEventDelayed(RoomEventUtil.CHAT_ITEM_INIT_MESSAGES, true, 300);
        }, 300);
        // 5. 延迟非关键操作
        delayNonCriticalOperations(roomInfo);
    }

    /**
     * 延迟执行非关键操作（在线用户请求、弹窗等）
     */
    private void delayNonCriticalOperations(RoomInfoEntity roomInfo) {
        // 网络请求批次（2000ms后）
        handler.postDelayed(() -> {
            if (!isFloatViewMode || !isAdded()) return;

            // 获取在线用户
            mViewModel.getRoomOnLineUserData(roomInfo.getRid(), 10, 0, null);
            handler.sendEmptyMessage(MSG_START_SYNC);
        }, 2000);

        // 弹窗和其他初始化（2500ms后）
        handler.postDelayed(() -> {
            if (!isFloatViewMode || !isAdded()) return;

            // 检查红包显示
            isShowRedPack();

            // 检查首冲礼包显示
            isShowFirstPayGiftBox();

            // 延迟弹出首充礼包弹窗
            postDelayShowFirstFillGiftBagDialog();

            // 读取红包雨结束时间与当前时间（结果未使用）
            long redPackedRainEndTime = AppMemContext.show_red_packed_rain_end_time;
            TimeUtils.getNowMills();
        }, 2500);


        // 初始化情人节浮动框（3000ms后）
        handler.postDelayed(() -> {
            if (!isFloatViewMode || !isAdded()) return;

            ActiveBoxEntity valentineBox = roomInfo.getActive_box();
            ActiveBoxEntity valentineTempBox = roomInfo.getActive_temp_box();
            if (valentineBox != null) {
                showCValentineFloat(valentineBox.getLink(), valentineBox.getIcon());
            }
            // The temporary box is shown only when its count is nonzero.
            if (valentineTempBox != null && valentineTempBox.getNum() != 0) {
                showCValentineToActivityFloat(valentineTempBox.getLink(), valentineTempBox.getIcon(), 1);
            }

        }, 3000);

    }

    @Override
    protected void initListener() {
        // 彩色进度条
        mBinding.ringComboCountdown.setRingColor(Color.parseColor("#FFD83B"));
        // 红包
        mBinding.imgRedEnvelope.setOnClickListener(v -> {
            onClickRedEnvelope();
        });

        //送礼物的连击点击监听
        setupRoseComboDrag(mBinding.flGiftCombo);

        mBinding.tlChatTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View root = tab.getCustomView();
                if (root == null) {
                    return;
                }
                TextView tvItemChatTab = root.findViewById(R.id.tv_item_chat_tab);
                String title = tvItemChatTab.getText().toString();
                // Tabs are matched by their displayed text, so mTitles needs at least two entries
                // matching the tab labels. The third tab is reachable only while the assistant tab
                // is visible.
                if (TextUtils.equals(title, mTitles[0])) {
                    mBinding.vpChatList.setCurrentItem(0);
                } else if (TextUtils.equals(title, mTitles[1])) {
                    mBinding.vpChatList.setCurrentItem(1);
                } else if (isAnchorAssistantVisible && TextUtils.equals(title, "匹配助手")) {
                    mBinding.vpChatList.setCurrentItem(2);
                }
                // The selected tab uses alpha E6 and the unselected one 8C on white.
                tvItemChatTab.setTextColor(Color.parseColor("#E6FFFFFF"));
                root.findViewById(R.id.iv_item_chat_tab).setVisibility(View.VISIBLE);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View root = tab.getCustomView();
                if (root == null) {
                    return;
                }
                TextView tvItemChatTab = root.findViewById(R.id.tv_item_chat_tab);
                tvItemChatTab.setTextColor(Color.parseColor("#8CFFFFFF"));
                root.findViewById(R.id.iv_item_chat_tab).setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mBinding.ivRoomFirstPayClose.setOnClickListener(v -> {
            // The flag lives in app memory, so the first-pay bar stays closed for other rooms
            // until the process ends.
            AppMemContext.closeFirstPayRoom = true;
            mBinding.clRoomFirstPay.setVisibility(View.INVISIBLE);
        });
    }

    /**
     * 等待老房间销毁后启动新房间（定时轮询 Activity 状态）
     */
    private void startRoomAfterActivityDestroyed(Activity activity, String jumpRoomJson) {
        // A null or already destroyed activity means there is nothing to wait for.
        if (activity == null || activity.isDestroyed()) {
            // Activity 已销毁，直接启动
            CcProxy.startRoomActivity(jumpRoomJson);

            return;
        }

        // 使用定时器轮询检查 Activity 状态
        Handler checkHandler = new Handler(Looper.getMainLooper());
        final int MAX_RETRY = 20; // 最多检查 20 次（2秒）
        final int CHECK_INTERVAL = 100; // 每 100ms 检查一次

        Runnable checkRunnable = new Runnable() {
            private int retry = 0;

            @Override
            public void run() {
                // The old activity's state is checked before the retry count moves, so the room
                // starts on the 21st check (about 2100 ms after the call) even if the old activity
                // is still alive. Each run either starts the room or reposts itself, so the room
                // is started exactly once.
                if (activity.isDestroyed() || retry++ >= MAX_RETRY) {
                    // Activity 已销毁或达到最大重试次数，启动新房间
                    LogUtils.e("RoomChatFragment", "旧房间已销毁，启动新房间: " + jumpRoomJson);

                    CcProxy.startRoomActivity(jumpRoomJson);
                } else {
                    // 继续检查
                    checkHandler.postDelayed(this, CHECK_INTERVAL);
                }
            }
        };

        checkHandler.postDelayed(checkRunnable, CHECK_INTERVAL);
    }

    /**
     * LiveData observers are tied to the view lifecycle. LiveBus subscriptions are tied to the
     * fragment itself.
     */
    @Override
    protected void initObserve() {
        // Runs on every roomInfo emission, not only the first. A null value means entry failed and
        // closes the page. rid and short_rid are copied into the view model before any of the
        // calls below that read them.
        mViewModel.mRepository.roomInfo.observe(getViewLifecycleOwner(), new Observer<RoomInfoEntity>() {
            @Override
            public void onChanged(RoomInfoEntity roomInfoEntity) {
                LogUtils.e("请求进房接口成功");
                LogUtils.e("dataObserver : " + GsonUtils.toJson(roomInfoEntity));
                if (roomInfoEntity == null) {
                    RoomChatFragment.this.finish();
                    return;
                }
                mViewModel.mRid = roomInfoEntity.getRid();
                mViewModel.short_rid = roomInfoEntity.getShort_rid();
                if (liveRoomMicListView != null) {
                    liveRoomMicListView.setShortRid(roomInfoEntity.getShort_rid());
                }
                //房间标识
                mViewModel.setUser_iden(roomInfoEntity.getUser_iden());

                ((RoomFragmentChatMidleLayerBinding) mBinding).roomHeadView.initUi(true);

                // These AppMemContext fields are global and outlive this fragment, so other
                // screens read the values of the room entered most recently.
                AppMemContext.red_pack_background = roomInfoEntity.getRed_pack_background();
                liveRoomHelper.setGameSwitch(roomInfoEntity.getGame_switch());
                // In game-host mode the common room dialogs are not prepared.
                if (!gameHostMode) {
                    //加载常用dialog
                    RoomDialogManager.getInstance().setCommonParameter(requireActivity(), mViewModel);
                }
                //获取收藏状态
                mViewModel.isCollect();

                mViewModel.fetchTrumpetNum();

                if (msgManagerDialog != null) {
                    msgManagerDialog.setSelectItem(roomInfoEntity.getChat_type());
                }
                // The room ids and type are published globally for code that has no reference to
                // this fragment.
                AppMemContext.setShort_rid(roomInfoEntity.getShort_rid());
                AppMemContext.setRid(roomInfoEntity.getRid());
                AppMemContext.setRoomType(roomInfoEntity.getRoomType());
                roomInfoEntity.setBuildRoom(isBuildRoom);

                // Posts true when chat_type is 1 and false for any other type.
                LiveBus.getDefault().absPostEvent(RoomEventUtil.CHAT_ITEM_LOCK_ENTER, roomInfoEntity.getChat_type() == 1);

                // 带游戏id进房时切换到该游戏
                boolean hasChangeGame = false;
                // Switch to the game given at entry. If the room has no game (0), the entry game
                // is set. If the room runs a different game, the entry game replaces it. Otherwise
                // nothing changes. Example: entry 5 and room 0 gives game 5 with startGame true;
                // entry 5 and room 5 gives startGame false; entry 0 always leaves the room game as
                // it is.
                if (mEnterGameId != 0 && roomInfoEntity.getGameId() == 0) { // 房间当前没有游戏
                    roomInfoEntity.setGameId(mEnterGameId);
                    hasChangeGame = true;
                } else if (mEnterGameId != 0 && roomInfoEntity.getGameId() != 0 && mEnterGameId != roomInfoEntity.getGameId()) {
                    //房间在玩其他游戏 更换游戏
                    roomInfoEntity.setGameId(mEnterGameId);
                    hasChangeGame = true;
                } else {
                    hasChangeGame = false;
                }
                roomInfoEntity.setStartGame(hasChangeGame);

                // 加载背景
                int gameId = mViewModel.getRoomInfoGameId();
                if (gameId != 2 && gameId != 3 && gameId != 1) {
                    LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_INFORM_ACTIVITY_LOAD_BG, true);
                }


                liveRoomMicListView.setViewModel(mViewModel);
                //初始化游戏房间状态
                initGameInfo();

                // The host status now shares this room info object with the repository.
                MicStatusManager.getInstance().getHostStatusEntity().setmRoomInfo(roomInfoEntity);

                // 只在第一次进房时加入频道
                if (mViewModel.isFirst()) {
                    //设置不为第一次进
                    joinChannel(false);
                    mViewModel.setFirst(false);
                }
                //获取麦位
                mViewModel.getMicList(RoomEventUtil.EVENT_LIVE_GET_MIC_LIST);

                mViewModel.getGameStatus();

                MicStatusManager.getInstance().updateRoomState(roomInfoEntity.getStatus());
                // A new marketing manager is built on every room emission. INFORM_FRESH_ACT below
                // works on whichever instance was built last.
                marketingManager = new RoomMarketingManager(roomInfoEntity.getActivity(), roomInfoEntity.getRid(),
                        ((RoomFragmentChatMidleLayerBinding) mBinding).bvBanner,
                        mContext);
                marketingManager.showBvBanner();

                // The red-pack flag is set before isShowRedPack reads it.
                mViewModel.setHasNewRed(roomInfoEntity.isHave_red());
                isShowRedPack();

                // Reset on every room entry.
                AppMemContext.closeFirstPayRoom = false;


                // A positive gift_bag_time is taken as seconds and stored in milliseconds.
                // Example: 60 becomes 60000. Zero or a negative value is stored unchanged.
                if (roomInfoEntity.getGift_bag_time() > 0) {
                    AppMemContext.gift_bag_time = roomInfoEntity.getGift_bag_time() * 1000;
                } else {
                    AppMemContext.gift_bag_time = roomInfoEntity.getGift_bag_time();
                }
                isShowFirstPayGiftBox();
                postDelayShowFirstFillGiftBagDialog();

                // The self-made box float is shown whenever it exists. The temporary box float
                // needs a non-zero num.
                ActiveBoxEntity selfMade = roomInfoEntity.getActive_box();
                ActiveBoxEntity online = roomInfoEntity.getActive_temp_box();


                if (selfMade != null) {
                    showCValentineFloat(selfMade.getLink(), selfMade.getIcon());
                }

                if (online != null && online.getNum() != 0) {
                    showCValentineToActivityFloat(online.getLink(), online.getIcon(), 1);
                }

                showGameFloatWindow(roomInfoEntity.getSofungameinfoList(), roomInfoEntity.getRid());
            }
        });

        // Refreshes host views on each host-mic change. Music is offered only when the host seat
        // has a uid, roleIdentity is at least 2500, and user_iden is 1. Example: grade 2500 shows
        // music; grade 2499 hides it. The mic task is hidden in both branches.
        mViewModel.hostMic.observe(getViewLifecycleOwner(), new Observer<OnlineMicEntity>() {
            @Override
            public void onChanged(OnlineMicEntity onlineMicEntity) {
                if (onlineMicEntity == null) {
                    return;
                }
                //更新主播麦位数据
                liveRoomMicListView.anchorViewWidget.refreshUI();
                //更新主播
                ((RoomFragmentChatMidleLayerBinding) mBinding).rflRoomFooter.refreshUI(onlineMicEntity.getUid());
                refreshUI(onlineMicEntity.getUid());

                RoomInfoEntity roomInfoEntity = mViewModel.mRepository.roomInfo.getValue();
                Integer grade = roomInfoEntity.getRoleIdentity();
                Integer user_iden = roomInfoEntity.getUser_iden();
                boolean isMaster = !TextUtils.isEmpty(onlineMicEntity.getUid());
                boolean isAddMusic = false;
                if (grade != null && grade >= 2500) {
                    isAddMusic = true;
                } else {
                    isAddMusic = false;
                }
                if (isMaster && isAddMusic && user_iden == 1) {
                    //显示音乐厅
                    ((RoomFragmentChatMidleLayerBinding) mBinding).roomHeadView.showMusic(true);
                    ((RoomFragmentChatMidleLayerBinding) mBinding).roomHeadView.showMicTask(false);
                } else {
                    ((RoomFragmentChatMidleLayerBinding) mBinding).roomHeadView.showMusic(false);
                    ((RoomFragmentChatMidleLayerBinding) mBinding).roomHeadView.showMicTask(false);
                }
            }
        });

        // The value is true for muted and false for talking. A compere's footer gets the raw
        // value. Anyone else is shown as muted if either the local mute or the anchor mute is on.
        // Example: a non-compere with local false and anchor mute true shows as muted.
        mViewModel.isLocalMute.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // false 说话 true 静音
                if (mViewModel.isCompere()) {
                    ((RoomFragmentChatMidleLayerBinding) mBinding).rflRoomFooter.updateVolumeState(aBoolean,
                            mViewModel.isLocalMute.getValue(), mViewModel.isAnchorMute());
                } else {
                    if (aBoolean) {
                        ((RoomFragmentChatMidleLayerBinding) mBinding).rflRoomFooter.updateVolumeState(true,
                                mViewModel.isLocalMute.getValue(), mViewModel.isAnchorMute());
                        return;
                    }
                    if (mViewModel.isAnchorMute()) {
                        ((RoomFragmentChatMidleLayerBinding) mBinding).rflRoomFooter.updateVolumeState(true,
                                mViewModel.isLocalMute.getValue(), mViewModel.isAnchorMute());
                    } else {
                        ((RoomFragmentChatMidleLayerBinding) mBinding).rflRoomFooter.updateVolumeState(false,
                                mViewModel.isLocalMute.getValue(), mViewModel.isAnchorMute());
                    }
                }

            }
        });
        mViewModel.userIden.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                ((RoomFragmentChatMidleLayerBinding) mBinding).rflRoomFooter.showMuteIcon();
            }
        });


        // The banner rotates every 5000 ms. jump_type "1" opens the link with the app version.
        // Type "2" with link "1" opens invites and with link "2" opens recharge. Other types do
        // nothing.
        mViewModel.mRepository.bannerBean.observe(getViewLifecycleOwner(), new Observer<BannerEntity>() {
            @Override
            public void onChanged(BannerEntity bannerEntity) {
                if (bannerEntity == null) {
                    return;
                }

                List<BannerEntity.BannerBean> banner_list = bannerEntity.getBanner_list();
                ((RoomFragmentChatMidleLayerBinding) mBinding).roomHeadView.bvBanner.setVisibility(View.VISIBLE);
                ((RoomFragmentChatMidleLayerBinding) mBinding).roomHeadView.bvBanner.setData(banner_list);

                ((RoomFragmentChatMidleLayerBinding) mBinding).roomHeadView.bvBanner.start(5 * 1000);
                ((RoomFragmentChatMidleLayerBinding) mBinding).roomHeadView.bvBanner.setOnItemClickLinstener(new ActivityBannerView.OnItemClickLinstener() {
                    @Override
                    public void onClick(int position, View view) {
                        // position indexes the list captured when this banner data was set.
                        BannerEntity.BannerBean bannerBean = banner_list.get(position);
                        String type = bannerBean.getJump_type();
                        Log.e("TagA", "onClick: " + type);
                        switch (type) {
                            case "1":
                                ShowWebActivity.start(mContext, bannerBean.getLink(), "versions=" + AppUtils.getAppVersionName(), false);
                                break;
                            case "2":
                                if (TextUtils.equals("1", bannerBean.getLink())) {
                                    //邀请好友
                                    ShowWebActivity.start(mContext, WebUrls.WEB_INVITE_FIREND, false);
                                } else if (TextUtils.equals("2", bannerBean.getLink())) {
                                    //充值中心
                                    if (AppMemContext.is_use_h5_recharge == 0) {
                                        //走以前充值页面
                                        CcProxy.startUserRechargeActivity("", 0);
                                    } else {
                                        ShowWebActivity.start(AppMemContext.currentActivity, WebUrls.WEB_PAY_H5, false);
                                    }
                                }
                                break;
                        }
                        Log.e("TagA", "onClick: " + type);
                    }
                });
            }
        });

        //福袋配置 打开发福袋弹窗
        LiveBus.getDefault().absSubscribe(RoomEventUtil.SEND_UI_RED_PACKEG_CONFIG, List.class).observe(this, list -> {
            ArrayList redPackBagConfigEntities = new ArrayList<>(list);
            if (redPackBagConfigEntities.size() > 0) {
                RoomDialogManager.getInstance().sendRedEnvelopeDialog(String.valueOf(mViewModel.mRid),
                        getChildFragmentManager(), redPackBagConfigEntities, mViewModel);
            } else {
                ToastUtil.showToast("获取福袋配置信息失败");
                LogUtils.e("获取福袋配置信息失败");
            }
        });

        //红包记录
        LiveBus.getDefault().absSubscribe(CommEventUtil.GET_RECORDING_RED_ENVELOPE, Boolean.class).observe(this,
                aBoolean -> {
                    RoomDialogManager.getInstance().redEnvelopeRecordingDialog(getChildFragmentManager());
                });

        //立即同步列表
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_KEY_SYNC_LIST_NOW, Boolean.class).observe(this, aBoolean -> {
            handler.removeMessages(MSG_START_SYNC);
            LogUtils.e("EVENT_KEY_SYNC_LIST_NOW====>EventBus接受同步请求并发送");
            handler.sendEmptyMessage(MSG_START_SYNC);
        });

        LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_CHAT_RED_PACK_TIP_CLICK, Integer.class)
                .observe(this, i -> jumpRoom(i));

        //退出房间
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_EXIT_ROOM, Integer.class).observe(this, integer -> finish());

        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_KEY_JUMP_ROOM_WEB_PAGE, JumpRoomWebPageEntity.class)
                .observeSticky(this, jumpRoomWebPageEntity -> {
                    if (jumpRoomWebPageEntity != null) {
                        LogUtils.d(jumpRoomWebPageEntity.toString());
                        int roomID = jumpRoomWebPageEntity.getRoomID();
                        jumpRoomWebPageEntity.getShowType();
                        String url = jumpRoomWebPageEntity.getUrl();
                        if (roomID != 0) {
                            TextUtils.isEmpty(url);
                        }
                    }
                });

        //提示 去充值
        LiveBus.getDefault().subscribe(RoomEventUtil.EVENT_UI_SHOW_JOIN_FANS_NO, Boolean.class)
                .observe(this, aBoolean -> {
                    if (aBoolean) {
                        Message2Dialog.Builder builder = new Message2Dialog.Builder(getActivity())
                                .setTitle(null)
                                .setMessage(getActivity().getString(R.string.room_live_diamond_empty_go_charge))
                                .setCancel("取消")
                                .setAutoDismiss(true)
                                .setConfirm(getActivity().getString(R.string.room_live_charge))
                                .setListener(new Message2Dialog.OnListener() {

                                    @Override
                                    public void onConfirm(BaseDialog dialog) {
                                        RoomDialogManager.getInstance().showRecharge(getChildFragmentManager(), 1);
                                    }

                                    @Override
                                    public void onCancel(BaseDialog dialog) {
                                    }
                                });
                        builder.show();
                    }
                });

        //提示 打开加入厅
        LiveBus.getDefault().subscribe(RoomEventUtil.EVENT_UI_SHOW_JOIN_FANS_YES, String.class).observe(this, content -> {
            RoomDialogManager.getInstance().joinFansListAfterDialog(content);
            LiveBus.getDefault().postEvent(RoomEventUtil.EVENT_UI_SHOW_JOIN_FANS_CHOSSE, true);
        });

        // isCollect 1 marks the room as collected, and isShow 0 marks it as the user's own room.
        // The header then redraws its follow state.
        mViewModel.mRepository.collect.observe(getViewLifecycleOwner(), new Observer<CollectEntity>() {
            @Override
            public void onChanged(CollectEntity collectEntity) {

                MicStatusManager.getInstance().getHostStatusEntity().setCollection(collectEntity.getIsCollect() == 1);
                MicStatusManager.getInstance().getHostStatusEntity().setSelfRoom(collectEntity.getIsShow() == 0);
                if (mUpdateHeadUiListener != null) {
                    mUpdateHeadUiListener.updateFollowUI();
                }
            }
        });


        //匹配用户后 延时弹出关注弹窗
        LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_UI_MATCH_USER_INFO, OnlineMicEntity.class)
                .observe(this, onlineMicEntity -> {
                    if (onlineMicEntity != null) {
                        handler.postDelayed(() -> {
                            mMatchFollowDialog = new MatchFollowDialog.Builder(getActivity());
                            mMatchFollowDialog.setRoomViewModel(mViewModel).setOnlineMicEntity(onlineMicEntity).setUI();
                            if (mMatchFollowDialog.getDialog() != null) {
                                mMatchFollowDialog.getDialog().show();
                            } else {
                                mMatchFollowDialog.show();
                            }
                        }, 30 * 1000);

                    } else {
                        LogUtils.e("EVENT_UI_MATCH_USER_INFO  OnlineMicEntity is null");
                    }

                });

        //礼物榜单
        LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_ENTER_GET_CURR_GIFT_RANKS, RoomInfoEntity.class)
                .observe(this, roomInfoEntity -> {
                    if (mUpdateHeadUiListener != null && roomInfoEntity != null) {
                        if (roomInfoEntity.getCt_sg_rank() != null && roomInfoEntity.getCt_sg_rank().isEmpty() == false) {
                            mUpdateHeadUiListener.updateGiftRankList(roomInfoEntity.getCt_sg_rank());
                        }
                    }

                });


        //监听游戏悬浮窗口
        LiveBus.getDefault().absSubscribe("GAME_FLOAT_WINDOW_CLICK", String.class)
                .observe(this, gameId -> {
                    if (!TextUtils.isEmpty(gameId)) {
                        OnlineMicEntity mHostOnline = MicStatusManager.getInstance().getHostStatusEntity().getHostOnline();
                        boolean isHost = false;
                        if (mHostOnline != null && AppMemContext.getUserEntiry() != null && mViewModel.isHost()) {
                            isHost = TextUtils.equals(mHostOnline.getUid(), AppMemContext.getUserEntiry().getUid());
                        }
                        int role = isHost ? 1 : 2;
                        int roleIdentity = isHost ? 2 : 0;
                        mViewModel.getcode(Integer.parseInt(gameId), mViewModel.mRid, role, roleIdentity);
                    }
                });
        //监听code
        LiveBus.getDefault().absSubscribe(mViewModel.gamecodekey, BaseResponse.class)
                .observe(this, loginCodeBase -> {
                    if (loginCodeBase != null && loginCodeBase.getCode() == HttpConstants.RESP_OK_CODE
                            && loginCodeBase.getData() != null) {
                        GamecodeEntity data = (GamecodeEntity) loginCodeBase.getData();
                        if (data != null) {
                            GameFloatWindow instance = GameFloatWindow.getInstance();
                            Intent intent = new Intent(getContext(), ShowGameWebActivity.class);
                            intent.putExtra("download_url", instance.getDownloadUrl());
                            intent.putExtra("game_id", instance.getGameId());
                            intent.putExtra("game_name", instance.getGameName());
                            intent.putExtra("code", data.getCode());
                            intent.putExtra("app_id", data.getAppId());
                            intent.putExtra("app_channel", data.getAppChannel());
                            intent.putExtra("role", data.getRole());
                            intent.putExtra("user_id", AppMemContext.getUserEntiry()!=null? AppMemContext.getUserEntiry().getUid():"");
                            intent.putExtra("room_id", mViewModel.mRid);
                            RoomInfoEntity roomInfoEntity = mViewModel.mRepository.roomInfo.getValue();
                            if (roomInfoEntity!= null) {
                                intent.putExtra("room_info", roomInfoEntity);
                            }
                            getContext().startActivity(intent);
                        }
                    }
                });

        //游戏状态和结束时间
        LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_LIVE_GAME_STATUS, GameStatusEntity.class)
                .observe(this, gameStatusEntity -> {
                    RoomInfoEntity roomInfoEntity = mViewModel.mRepository.roomInfo.getValue();
                    if (roomInfoEntity != null) {
                        roomInfoEntity.setEndtime(gameStatusEntity.getEndtime());
                        roomInfoEntity.setIsLock(gameStatusEntity.getIsluck());
                    }
                    ((RoomFragmentChatMidleLayerBinding) mBinding).rflRoomFooter.updateGameStatus(gameStatusEntity.getIsluck() == 1);
                });


        //按游戏类型加载房间背景
        LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_INFORM_ACTIVITY_LOAD_BG, Boolean.class)
                .observe(this, isBg -> {
                    LogUtils.e("zhongp", "=========1====" + isBg);
                    int roomGameId = mViewModel.getRoomInfoGameId();
                    if (roomGameId == 2 || roomGameId == 3) {
                        //pk
                        LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_INFORM_ACTIVITY_LOAD_BG_PK, true);
                    } else if (roomGameId == 1) {
                        //心动
                        LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_INFORM_ACTIVITY_LOAD_BG_XIN_DONG, true);
                    } else {
                        if (isBg) {
                            //自定义背景
                            if (MicStatusManager.getInstance().getHostStatusEntity().isCustomBg()) {
                                if (!TextUtils.isEmpty(MicStatusManager.getInstance().getHostStatusEntity().getRoomBgUrl()))
                                    ImageLoader.getInstance().loadRoombg(mContext, MicStatusManager.getInstance().getHostStatusEntity().getRoomBgUrl(), ((RoomFragmentChatMidleLayerBinding) mBinding).ivBgs);
                            } else {
                                if (MicStatusManager.getInstance().getHostStatusEntity().getBackId() != 0) {
                                    //设定了背景
                                    String back_img = MicStatusManager.getInstance().getHostStatusEntity().getBack_img();
                                    if (TextUtils.isEmpty(back_img)) {
                                        //才加载本地
                                        ImageLoader.getInstance().loadLocal(mContext, R.mipmap.ic_live_room_bg, ((RoomFragmentChatMidleLayerBinding) mBinding).ivBgs);
                                    } else {
                                        ImageLoader.getInstance().loadRoombg(mContext, back_img, ((RoomFragmentChatMidleLayerBinding) mBinding).ivBgs);
                                    }

                                } else {
                                    ImageLoader.getInstance().loadLocal(mContext, R.mipmap.ic_live_room_bg, ((RoomFragmentChatMidleLayerBinding) mBinding).ivBgs);
                                }
                            }
                        }
                    }
                });
        LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_INFORM_ACTIVITY_LOAD_BG_LOCAL, String.class)
                .observe(this, url -> {
                            ImageLoader.getInstance().loadRoombg(mContext, url, ((RoomFragmentChatMidleLayerBinding) mBinding).ivBgs);
                            Log.e("TatA", "initObserve: " + url);
                        }
                );

        //pk
        LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_INFORM_ACTIVITY_LOAD_BG_PK, Boolean.class)
                .observe(this, isBg -> ImageLoader.getInstance().loadLocal(mContext, R.mipmap.img_room_switch_cover_pk, ((RoomFragmentChatMidleLayerBinding) mBinding).ivBgs));

        //心动
        LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_INFORM_ACTIVITY_LOAD_BG_XIN_DONG, Boolean.class)
                .observe(this, isBg -> ImageLoader.getInstance().loadLocal(mContext, R.mipmap.bg_xindong, ((RoomFragmentChatMidleLayerBinding) mBinding).ivBgs));


        //隐藏指南提示
        LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_HIDE_GUIDE_TIP, Boolean.class)
                .observe(this, aBoolean -> {
                    ((RoomFragmentChatMidleLayerBinding) mBinding).slideGuideStub.setVisibility(View.GONE);
                });


        // Re-enters the same room from scratch. A jump entity is built from the current rid and
        // type, and the activity is captured before finishActivity so the restart still has a host
        // to start from. Finishing comes first, then the restart.
        LiveBus.getDefault().absSubscribe(AppMemContext.EVENT_ROOM_IF_LOCK, LockStatusEntity.class)
                .observe(this, statusEntity -> {
                    RoomInfoEntity roomInfoEntity = new RoomInfoEntity();
                    roomInfoEntity.setRid(mViewModel.mRid);
                    roomInfoEntity.setShort_rid(mViewModel.short_rid);
                    roomInfoEntity.setRoomType(mViewModel.mType);
                    //手动构建RoomListJumpEntity
                    RoomListJumpEntity roomListJumpEntity = new RoomListJumpEntity();
                    roomListJumpEntity.setRid(String.valueOf(mViewModel.mRid));
                    roomListJumpEntity.setRoom_type(String.valueOf(mViewModel.mType));
                    String roomLsitJson = GsonHelper.bean2Json(roomListJumpEntity);
                    // 关闭当前页面后重新进入房间
                    FragmentActivity activity = getActivity();
                    finishActivity();
                    startRoomAfterActivityDestroyed(activity, roomLsitJson);
                });
        // A null response is ignored. Otherwise any message is shown and the activity finishes.
        LiveBus.getDefault().absSubscribe(AppMemContext.EVENT_ROOM_LOCK_SUCCES, BaseResponse.class)
                .observe(this, baseResponse -> {
                    if (baseResponse == null) {
                        return;
                    }
                    if (!TextUtils.isEmpty(baseResponse.getMessage())) {
                        ToastUtil.showToast(baseResponse.getMessage());
                    }
                    finishActivity();
                });

        //聊天消息
        LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_CHAT_MSG, ChatMsgEntity.class)
                .observe(this, new Observer<ChatMsgEntity>() {
                    @Override
                    public void onChanged(ChatMsgEntity chatMsgEntity) {
                        if (ChatMsgUtil.checkChatMsgSafe(chatMsgEntity)) {
                            handlerChatMsg(chatMsgEntity);
                        }
                    }
                });


        //EVENT_UI_SHOW_SOFTdialog
        registerSubscriber(RoomEventUtil.EVENT_UI_SHOW_SOFT_KEYBOARD, Boolean.class)
                .observe(this, aBoolean -> showChatInput());


        // 展示喇叭弹窗
        registerSubscriber(RoomEventUtil.EVENT_UI_SHOW_TRUMPET_DIALOG, Boolean.class)
                .observe(this, aBoolean -> {
                    // This dialog event, like the others gated the same way, returns at once
                    // unless isDialogEventOwner() is true.
                    if (!isDialogEventOwner()) return;
                    showTrumpetDialog();
                });


        //GIF 互动
        registerSubscriber(RoomEventUtil.EVENT_UI_SHOW_GIF_KEYBOARD, GifNameEntity.class)
                .observe(this, gifNameEntity -> {
                    if (TextUtils.isEmpty(gifNameEntity.getGit_name())) {
                        ToastUtil.showToast("请输入聊天内容");
                    }
                    if (ChatMsgUtil.checkCanSpeak(gifNameEntity.getGit_name())) {
                        mViewModel.sendSpeak(gifNameEntity.getGit_name_cn(), gifNameEntity.getGit_name(), null);
                    }
                });

        //EVENT_UI_SHOW_GIFdialog
        registerSubscriber(RoomEventUtil.EVENT_UI_SHOW_GIFDIA_KEYBOARD, Boolean.class)
                .observe(this, aBoolean -> {
                    if (!isDialogEventOwner()) return;
                    showGifExpressionDialog();
                });


        //@ LIST
        registerSubscriber(RoomEventUtil.EVENT_UI_SHOW_SOFT_KEYBOARD_WIHT_NAME, UserInfoEntity.class)
                .observe(this, userInfoEntity -> {
                            ChatRoomInput.ChatRoomInputDialog chatRoomInputDialog = new ChatRoomInput.ChatRoomInputDialog();
                            chatRoomInputDialog.setTrumpetNum(mViewModel.trumpetNum);
                            chatRoomInputDialog.setTrumpetNumProvider(() -> mViewModel.trumpetNum);
                            chatRoomInputDialog.setOnRefreshTrumpetListener(onRefreshTrumpetListener -> mViewModel.fetchTrumpetNum(onRefreshTrumpetListener));
                            chatRoomInputDialog.setOnSendToOther((aBoolean, content) -> {
                                if (AppMemContext.is_chat) {
                                    ToastUtil.showToast("抱歉，该功能正在维护中。");
                                    return true;
                                }
                                if (TextUtils.isEmpty(content)) {
                                    ToastUtil.showToast("请输入聊天内容");
                                    return false;
                                }
                                if (ChatMsgUtil.checkCanSpeak(content)) {
                                    // The mention is added only when it is missing. Example: nick
                                    // "Ann" and text "hi" send "@Ann hi"; text "@Ann hi" is sent
                                    // unchanged.
                                    if (!content.contains("@" + userInfoEntity.getNickname())) {
                                        content = "@" + userInfoEntity.getNickname() + " " + content;
                                    }
                                    mViewModel.sendSpeak(content, "", null);
                                    return true;
                                }
                                return false;
                            })
                                    .setBuilderName("@" + userInfoEntity.getNickname() + " ");
                            chatRoomInputDialog.show(getChildFragmentManager());
                            LiveBus.getDefault().absPostEvent(RoomEventUtil.DISMISS_INFO_ROOM_DATA_ROOM, true);
                        }
                );

        //@ LIST
        registerSubscriber(RoomEventUtil.EVENT_UI_SHOW_SOFT_KEYBOARD_WIHT_NAME_TWO, UserEntity.class)
                .observe(this, userInfoEntity -> {
                            ChatRoomInput.ChatRoomInputDialog chatRoomInputDialog = new ChatRoomInput.ChatRoomInputDialog();
                            chatRoomInputDialog.setTrumpetNum(mViewModel.trumpetNum);
                            chatRoomInputDialog.setTrumpetNumProvider(() -> mViewModel.trumpetNum);
                            chatRoomInputDialog.setOnRefreshTrumpetListener(onRefreshTrumpetListener -> mViewModel.fetchTrumpetNum(onRefreshTrumpetListener));
                            chatRoomInputDialog.setOnSendToOther((aBoolean, content) -> {
                                if (AppMemContext.is_chat) {
                                    ToastUtil.showToast("抱歉，该功能正在维护中。");
                                    return true;
                                }
                                if (TextUtils.isEmpty(content)) {
                                    ToastUtil.showToast("请输入聊天内容");
                                    return false;
                                }
                                if (ChatMsgUtil.checkCanSpeak(content)) {
                                    if (!content.contains("@" + userInfoEntity.getNickname())) {
                                        content = "@" + userInfoEntity.getNickname() + " " + content;
                                    }
                                    mViewModel.sendSpeak(content, "", null);
                                    return true;
                                }
                                return false;
                            })
                                    .setBuilderName("@" + userInfoEntity.getNickname() + " ");
                            chatRoomInputDialog.show(getChildFragmentManager());
                            LiveBus.getDefault().absPostEvent(RoomEventUtil.DISMISS_INFO_ROOM_DATA_ROOM, true);
                        }
                );

        //ButtomDialog 分享按钮
        registerSubscriber(RoomEventUtil.EVENT_UI_SHOW_SHARE, Boolean.class)
                .observe(this, aBoolean -> {
                    if (shareBuilder == null) {
                        shareBuilder = new CommonShareDialog.Builder(getActivity())
                                .setTitle("分享至")
                                .setEvent(RoomEventUtil.EVENT_UI_SHOW_INFORM_SHARE_LIVE_ROOM);
                    }
                    if (shareBuilder.getDialog() == null) {
                        shareBuilder.show();
                    } else {
                        shareBuilder.getDialog().show();
                    }
                });

        //ButtomDialog clear
        registerSubscriber(RoomEventUtil.EVENT_UI_CLEAR_ROOM, Boolean.class)
                .observe(this, aBoolean -> {

                });

        //分享房间
        LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_UI_SHOW_INFORM_SHARE_LIVE_ROOM, Platform.class)
                .observe(this, platform -> {
                    RoomInfoEntity roomInfoEntity = mViewModel.mRepository.roomInfo.getValue();
                    if (roomInfoEntity == null) {
                        return;
                    }
                    ShareEntity share = roomInfoEntity.getShare();
                    if (share != null) {
                        ShareUtil.shareLiveRoom(getActivity(), share, platform, CommEventUtil.EVENT_LIVE_SHARE_LIVE_ROOM_RESULT);
                        if (shareBuilder != null && shareBuilder.getDialog().isShowing()) {
                            shareBuilder.getDialog().dismiss();
                        }
                    } else {
                        ToastUtil.showToast("分享失败");
                    }
                });

        //EVENT_UI_SHOW_MUSIC dialog
        registerSubscriber(RoomEventUtil.EVENT_UI_SHOW_MUSIC, Boolean.class)
                .observe(this, aBoolean -> {
                    //音乐播放
                    if (mMusicBuilder == null) {
                        mMusicBuilder = new MusicDialog.Builder(getActivity());
                        mMusicBuilder.show();
                    } else {
                        mMusicBuilder.getDialog().show();
                    }
                    mMusicBuilder.updatePlayStatusFromLocal();
                    mMusicBuilder.scrollToPlayingPosition(); // 自动滚动到正在播放的项目位置
                });

        //选择心动状态dialog
        registerSubscriber(RoomEventUtil.EVENT_UI_SHOW_HEART_CHOOSE, Boolean.class)
                .observe(this, aBoolean -> {
                    int mGameStatus = mViewModel.getRoomInfoGameStatus();
                    if (!mViewModel.isCompere() || mGameStatus == 0) { //身份不对 返回
                        return;
                    }
                    if (mGameStatus == 1) {
                        mDialogMessage = "确认切换到选择心动阶段？";
                        mRequestStatus = 2;
                    } else if (mGameStatus == 2) {
                        mDialogMessage = "确认公布牵手结果吗？";
                        mRequestStatus = 3;
                    } else if (mGameStatus == 3) {
                        mRequestStatus = 1;//开始下一轮
                        mDialogMessage = "确认开启下一轮？";
                    }
                    Message2Dialog.Builder builder = new Message2Dialog.Builder(getActivity())
                            .setTitle(null)
                            .setMessage(mDialogMessage)
                            .setCancel("取消")
                            .setConfirm("确定")
                            .setListener(new Message2Dialog.OnListener() {
                                // Confirm reads the field mRequestStatus rather than a captured
                                // copy. If another stage event arrives before confirm, its status
                                // is the one sent.
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    dialog.dismiss();
                                    mViewModel.getGrapHatGame(mRequestStatus);
                                }
                                @Override
                                public void onCancel(BaseDialog dialog) {
                                    dialog.dismiss();
                                }
                            });
                    builder.show();

                });

        // Applied through the handler. Open (true) unmutes all remote audio and false mutes it.
        // The engine call is skipped while no engine exists, but the car-effect event is still
        // posted.
        mViewModel.mRepository.isMuteVoice.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isOpen) {
                handler.post(() -> {
                    if (isOpen) {
                        if (AgoraManager.getInstance().getRtcEngine() != null)
                            AgoraManager.getInstance().getRtcEngine().muteAllRemoteAudioStreams(false);
                    } else {
                        if (AgoraManager.getInstance().getRtcEngine() != null)
                            AgoraManager.getInstance().getRtcEngine().muteAllRemoteAudioStreams(true);
                    }
                    LiveBus.getDefault().absPostEvent(ComEvent.Companion.getEVENT_CAR_EFFECT(), isOpen);
                });
            }
        });
        // The car-effect event is always posted on the main thread. A call from another thread is
        // moved to a main-looper Handler first.
        mViewModel.mRepository.isRoomVoice.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            LiveBus.getDefault().absPostEvent(ComEvent.Companion.getEVENT_CAR_EFFECT(), aBoolean);
                        }
                    });
                } else {
                    LiveBus.getDefault().absPostEvent(ComEvent.Companion.getEVENT_CAR_EFFECT(), aBoolean);
                }
            }
        });

        // Status 1 with game 3 refuses to open a password room. This handler does nothing else.
        registerSubscriber(RoomEventUtil.EVENT_UI_SHOW_LOCK, Boolean.class)
                .observe(this, aBoolean -> {
                    //开启密码房提示
                    int mGameStatus = mViewModel.getRoomInfoGameStatus();
                    int gamId = mViewModel.getRoomInfoGameId();
                    if (mGameStatus == 1 && gamId == 3) {
                        ToastUtil.showToast("厅战不能开启密码房");
                        return;
                    }
                });


        //心动现场
        registerSubscriber(RoomEventUtil.EVENT_UI_SHOW_BECKONING, Boolean.class)
                .observe(this, aBoolean -> {
                    final int gameId = mViewModel.getRoomInfoGameId();
                    final int gameStatus = mViewModel.getRoomInfoGameStatus();
                    if (!GameUtil.isTeamPkMode(gameId) || gameStatus == 0) {
                        if (GameUtil.isHallPkMode(gameId)) {
                            ToastUtil.showToast("正在厅战中，请先结束厅战");
                            return;
                        }
                        showBeckoningDialog();
                        return;
                    }
                    new MessageCommDialog.Builder(getActivity())
                            .setTitle("")
                            .setMessage("开启心动现场需关闭团战，是否确认关闭")
                            .setCancel("")
                            .setConfirm("")
                            .setListener(new MessageCommDialog.OnListener() {
                                // Team PK is closed before the heart scene is shown. The
                                // introduction builder is created if missing so its status can be
                                // set.
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    mViewModel.setTeamPkGame(RoomEventUtil.EVENT_SETTING_TEAM_PK_SETTING, 0, 0, "");  //关闭团战
                                    if (mIntroductionBuilder == null) {
                                        mIntroductionBuilder = new IntroductionToPlayDialog.Builder(getActivity(), mViewModel);
                                    }
                                    mIntroductionBuilder.setStatus(10);
                                    showBeckoningDialog();
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {
                                    dialog.dismiss();
                                }
                            }).show();

                });

        //修改状态
        LiveBus.getDefault().absSubscribe("/game/grapHatGame/setGameStatus", Integer.class)
                .observe(this, aBoolean -> {
                    if (aBoolean <= 1) {
                        liveRoomMicListView.addWatchMicPosXy();
                    }
                    if (aBoolean > 0) {
                        if (mHeartbeatSceneBuilder == null) {
                            mHeartbeatSceneBuilder = new HeartbeatSceneDialog.Builder(getActivity());
                        }
                        if (mIntroductionBuilder == null) {
                            mIntroductionBuilder = new IntroductionToPlayDialog.Builder(getActivity(), mViewModel);
                        }
                        mHeartbeatSceneBuilder.setStatus(aBoolean);
                        mIntroductionBuilder.setStatus(aBoolean);
                        ((RoomFragmentChatMidleLayerBinding) mBinding).rflRoomFooter.setGameStatus(aBoolean, 1);
                    }
                });

        // 团战设置
        LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_SETTING_TEAM_PK_SETTING, Integer.class)
                .observe(this, aBoolean -> {
                    if (aBoolean <= 1) {
                        liveRoomMicListView.addWatchMicPosXy();
                    }
                });

        //团战模式
        registerSubscriber(RoomEventUtil.EVENT_UI_TEAM_PK_RULE, Boolean.class)
                .observe(this, aBoolean -> {
                    final int mGameStatus = mViewModel.getRoomInfoGameStatus();
                    // 心动状态下关闭心动 才能选
                    if (!GameUtil.isBeckoningMode(mViewModel.getRoomInfoGameId())
                            || mGameStatus == 0) {

                        showTeamPkDialog(false);
                        return;
                    }
                    new MessageCommDialog.Builder(getActivity())
                            .setTitle("")
                            .setMessage("开启约战需关闭心动现场，是否确认关闭？")
                            .setCancel("")
                            .setConfirm("")
                            .setListener(new MessageCommDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    mViewModel.getGrapHatGame(0);  //关闭心动
                                    showTeamPkDialog(false);
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {
                                    dialog.dismiss();
                                }
                            }).show();

                });

        //选择心动对象
        registerSubscriber(RoomEventUtil.EVENT_UI_SELECT_OBJECT, List.class)
                .observe(this, new Observer<List>() {
                    @Override
                    public void onChanged(List data) {
                        mSelectDialog = new BeckoningSelectObjectDialog.Builder(getActivity())
                                .setGrapHatInfoEntity(mGrabHatInfoEntity)
                                .setMicListData(data)
                                .setOnListener(new BeckoningSelectObjectDialog.OnListener() {
                                    @Override
                                    public void onSelectObject(BaseDialog dialog, int selectMic) {
                                        mViewModel.setHeartBeatGuest(selectMic);
                                        mSelectMic = selectMic;
                                    }

                                    @Override
                                    public void onCancel(BaseDialog dialog) {

                                    }
                                }).show();
                    }
                });

        Observer<List> winDialogObserver = data -> showWinDialog(data);

        //团战结果
        registerSubscriber(RoomEventUtil.EVENT_TEAM_PK_WIN_RESULT, List.class)
                .observe(this, winDialogObserver);

        //关闭团战弹窗
        registerSubscriber(RoomEventUtil.EVENT_UI_CLOSET_WINDOW, Boolean.class)
                .observe(this, aBoolean -> {
                    if (mSelectDialog != null && mSelectDialog.isShowing()) {
                        mSelectDialog.dismiss();
                    }
                    if (mTeamPkLoseDialog != null && mTeamPkLoseDialog.isShowing()) {
                        mTeamPkLoseDialog.dismiss();
                    }

                });

        //礼物面板
        registerSubscriber(RoomEventUtil.EVENT_UI_SHOW_GIFT_DIALOG, Boolean.class)
                .observe(this, gift -> {
                    if (!isDialogEventOwner()) return;
                    if (giftDialogNew == null) {
                        LogUtils.e("GiftDialogNew", "GiftDialogNew :创建");
                        RoomInfoEntity roomInfouEntity = mViewModel.mRepository.roomInfo.getValue();
                        if (roomInfouEntity == null) {
                            //房间没拿到，不能弹出弹窗
                            return;
                        }
                        giftDialogNew = RoomGiftDialog.Companion.newInstance(roomInfouEntity, GiftDataSourceManager.INSTANCE.getGiftDataList2());
                        giftDialogNew.setGiftLoader(mGiftLoader);
                        giftDialogNew.setGiftSender(mGiftSender);
                    }
                    if (!GiftDataSourceManager.INSTANCE.getOnlineMicEntities().isEmpty()) {
                        //更新麦上用户数据
                        giftDialogNew.setMicListData(GiftDataSourceManager.INSTANCE.getOnlineMicEntities());
                    }
                    // Clear any single-target state left by the mic-gift path, so this panel opens
                    // for the whole mic list.
                    giftDialogNew.setSingleOnMicEntity(null);
                    giftDialogNew.setShowSingle(false);
                    // An existing instance, or a fragment already under the same tag, is dismissed
                    // first so the same dialog is not added twice.
                    if (giftDialogNew.isAdded() || getParentFragmentManager().findFragmentByTag("show dialog") != null) {
                        giftDialogNew.dismissInternal();
                    }
                    giftDialogNew.show(getParentFragmentManager(), "show dialog");
                });


        // 给麦上某个用户送礼
        registerSubscriber(RoomEventUtil.EVENT_UI_SHOW_MIC_GIFT, OnlineMicEntity.class)
                .observe(this, onlineMicEntity -> {
                    if (!isDialogEventOwner()) return;
                    LogUtils.e("hahaha", "EVENT_UI_SHOW_MIC_GIFT");
                    if (giftDialogNew == null) {
                        RoomInfoEntity roomInfouEntity = mViewModel.mRepository.roomInfo.getValue();
                        if (roomInfouEntity == null) {
                            //房间没拿到，不能弹出弹窗
                            return;
                        }
                        giftDialogNew = RoomGiftDialog.Companion.newInstance(roomInfouEntity, GiftDataSourceManager.INSTANCE.getGiftDataList2());

                        giftDialogNew.setGiftLoader(mGiftLoader);
                        giftDialogNew.setGiftSender(mGiftSender);

                    }
                    if (!GiftDataSourceManager.INSTANCE.getOnlineMicEntities().isEmpty()) {
                        //更新麦上用户数据
                        giftDialogNew.setMicListData(GiftDataSourceManager.INSTANCE.getOnlineMicEntities());
                    }
                    if (onlineMicEntity != null) {
                        giftDialogNew.setSingleOnMicEntity(onlineMicEntity);
                        giftDialogNew.setShowSingle(true);
                    }
                    // If the dialog is already added, this event only dismisses it. Otherwise it
                    // is shown on the child fragment manager.
                    if (giftDialogNew.isAdded()) {
                        giftDialogNew.dismissInternal();
                    } else {
                        giftDialogNew.show(getChildFragmentManager(), "show dialog");//单个
                    }

                    if (!isAdded() || getActivity() == null) {
                        LogUtils.e("GiftDialog", "Fragment状态异常，无法显示礼物对话框");
                        return;
                    }
                });


        // The list is always stored in the shared source. An existing gift dialog rebuilds its
        // content only for a non-empty list.
        LiveBus.getDefault().subscribe(RoomEventUtil.EVENT_UI_SHOW_ROOM_GIFT_LIST, List.class).observe(this, giftList -> {
            GiftDataSourceManager.INSTANCE.setGiftDataList2(giftList);
            if (giftList.size() > 0) {
                if (giftDialogNew != null) {
                    giftDialogNew.buildGiftContentView(giftList);
                }
            }
        });

        LiveBus.getDefault().subscribe(RoomEventUtil.EVENT_UI_SHOW_ROOM_FREE_FLOWER, List.class).observe(this, liveGiftFreeFlowerEntity -> {
        });

        //领取玫瑰花 领取完成
        LiveBus.getDefault().absSubscribe(mViewModel.getreceiveRoomCountdownReward, BaseResponse.class)
                .observe(this, new Observer<BaseResponse>() {
                    @Override
                    public void onChanged(BaseResponse baseResponse) {
                        if (baseResponse != null && baseResponse.getCode() == HttpConstants.RESP_OK_CODE) {
                            playRoseClaimAnim();
                            ToastUtil.showToast(baseResponse.getMessage());
                        } else if (baseResponse != null) {
                            ToastUtil.showToast(baseResponse.getMessage());
                        }
                    }

                });

        //礼物发送返回
        LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_UI_SHOW_ROOM_GIFT_SEND, BaseResponse.class)
                .observe(this, response -> {
                    if (giftDialogNew != null) {
                        giftDialogNew.updateSendResult(response);
                    }
                });


        //弹幕and 电梯 发送返回
        LiveBus.getDefault().absSubscribe(RoomEventUtil.GET_SEND_BARRAGE_AND_WALL, BaseResponse.class)
                .observe(this, response -> {
                    if (response.getCode() == HttpConstants.RESP_OK_CODE) {
                        if (!syncSentChatToGame(mEtContent)) {
                            mViewModel.sendSpeak(mEtContent, "", null);
                        }
                    } else if (response.getCode() == 4202 || response.getCode() == 4602) {
                        //余额不足 提示去充值
                        Message2Dialog.Builder builder = new Message2Dialog.Builder(getActivity())
                                .setTitle(null)
                                .setMessage(getActivity().getString(R.string.room_live_diamond_empty_go_charge))
                                .setCancel("取消")
                                .setAutoDismiss(true)
                                .setConfirm(getActivity().getString(R.string.room_live_charge))
                                .setListener(new Message2Dialog.OnListener() {

                                    @Override
                                    public void onConfirm(BaseDialog dialog) {
                                        RoomDialogManager.getInstance().showRecharge(getChildFragmentManager(), 1);

                                    }

                                    @Override
                                    public void onCancel(BaseDialog dialog) {
                                    }
                                });
                        builder.show();
                    } else {
                        if (!TextUtils.isEmpty(response.getMessage())) {
                            ToastUtil.showToast(response.getMessage());
                        }

                    }
                });

        //关注状态更新
        LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_UI_SHOW_ROOM_FOLLOW_STATE, FollowStateEntity.class)
                .observe(this, collectEntity -> {
                    if (giftDialogNew != null) {
                        giftDialogNew.updateFollowState(collectEntity);
                    }
                });

        LiveBus.getDefault().subscribe(RoomEventUtil.EVENT_UI_SHOW_ROOM_FOLLOW_ANCHOR, Boolean.class)
                .observe(this, aBoolean -> {
                    if (giftDialogNew != null) {
                        giftDialogNew.updateFollowResult(aBoolean);
                    }
                });

        // Result of the no-disturb lookup started by EVENT_UI_PRIVATE_CHAT1. A stranger (is_friend
        // 0) whose refuse_stranger_chat is "1" cannot be messaged. Friends skip that check.
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_KEY_ROOM_CHAT_GET_OTHER_NO_DISTURB_SETTING, NoDisturbSettingEntity.class)
                .observe(this, new Observer<NoDisturbSettingEntity>() {
                    @Override
                    public void onChanged(NoDisturbSettingEntity settingEntity) {
                        if (settingEntity == null) {
                            LogUtils.d("聊天室私聊，接口数据错误");
                            return;
                        }
                        if (settingEntity.getIs_friend() == 0) {
                            if (TextUtils.equals("1", settingEntity.getConfinfo().getRefuse_stranger_chat())) {
                                ToastUtil.showToast("对方拒绝陌生人私信，请先添加好友。");
                                return;
                            }
                        }

                        // chatUserInfoEntity is set by the EVENT_UI_PRIVATE_CHAT1 handler before
                        // the lookup is requested. Without it there is no target to open.
                        if (chatUserInfoEntity == null) {
                            LogUtils.d("聊天室私聊，数据错误");
                            return;
                        }
                        // The message dialog is created once and reused. It is dismissed when
                        // already present and its arguments are replaced before it is shown again.
                        if (msgDialog == null) {
                            msgDialog = CcProxy.getMsgDialog();
                        }
                        if (msgDialog.isAdded() || getChildFragmentManager().findFragmentByTag("msg_dialog") != null) {
                            msgDialog.dismissInternal();
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("chatId", chatUserInfoEntity.getUid());
                        bundle.putString("title", chatUserInfoEntity.getNickname());
                        bundle.putInt("UserStatus", chatUserInfoEntity.getStatus());
                        msgDialog.setArguments(bundle);
                        msgDialog.show(getChildFragmentManager(), "msg_dialog");
                    }
                });

        //打开私信面板
        registerSubscriber(CommEventUtil.EVENT_UI_PRIVATE_CHAT, Boolean.class)
                .observe(this, aBoolean -> {
                    if (!isDialogEventOwner()) return;
                    if (!isAdded() || getActivity() == null) {
                        LogUtils.e("PrivateChat", "Fragment状态异常，无法显示私聊对话框");
                        return;
                    }
                    if (isFloatViewMode) {
                        showPrivateChatDialogInFloatMode(aBoolean);
                    } else {
                        showPrivateChatDialogInNormalMode(aBoolean);
                    }
                });
        //打开私聊
        registerSubscriber(RoomEventUtil.EVENT_UI_PRIVATE_CHAT1, UserInfoEntity.class)
                .observe(this, new Observer<UserInfoEntity>() {
                    @Override
                    public void onChanged(UserInfoEntity userInfoEntity) {
                        if (userInfoEntity != null) {
                            chatUserInfoEntity = userInfoEntity;
                            mViewModel.getOtherNoDisturbSetting(CommEventUtil.EVENT_KEY_ROOM_CHAT_GET_OTHER_NO_DISTURB_SETTING, chatUserInfoEntity.getUid());
                        }
                    }
                });


        //单发表情
        registerSubscriber(RoomEventUtil.EVENT_LIVE_SEND_EMOJ_LIVE, ExpressionEntity.class)
                .observe(this, entity -> {
                    entity.setContent(" ");
                    if (entity.getType() == 1) {
                        entity.setResult(liveRoomHelper.getRandomResult(entity.getResult_count()));
                    }
                    mViewModel.sendEmojMessage(entity);
                });


        // A new builder is made for every event.
        LiveBus.getDefault().subscribe(RoomEventUtil.EVENT_SHOW_CHARM_TIP, Boolean.class).observe(this, isShow -> {
            final CharmTipDialog.Builder builder = new CharmTipDialog.Builder(getActivity());
            if (builder.getDialog() == null) {
                builder.show();
            } else {
                builder.getDialog().show();
            }
        });

        // Created once with the chat_type current at that time. Later changes reach it through
        // setSelectItem in the room observer.
        LiveBus.getDefault().subscribe(RoomEventUtil.EVENT_UI_SHOW_MSG_MANAGER, Boolean.class).observe(this, isShow -> {
            if (msgManagerDialog == null) {
                msgManagerDialog = new MsgShowManagerDialog.Builder(getActivity()
                        , mViewModel.mRepository.roomInfo.getValue().getChat_type());
                msgManagerDialog.show();
            } else {
                msgManagerDialog.getDialog().show();
            }
        });

        LiveBus.getDefault().subscribe(RoomEventUtil.EVENT_LIVE_CHAGE_MSG_SHOW_TYPE, Integer.class).observe(this, chatType -> {
            //修改房间内设置
            mViewModel.setRoomChatType(chatType);
        });


        //分享结果
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_LIVE_SHARE_LIVE_ROOM_RESULT, Boolean.class)
                .observe(this, success -> {
                    mViewModel.getShareSock();
                    if (success) {
                        ToastUtil.showToast("分享成功");
                        mViewModel.fansGroupShareRoom();
                    } else {
                        ToastUtil.showToast("分享失败，请重试");
                    }
                });


        // 获取麦位列表
        LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_LIVE_GET_MIC_LIST, MicListEntity.class)
                .observe(this, new Observer<MicListEntity>() {
                    @Override
                    public void onChanged(MicListEntity micListEntity) {
                        if (micListEntity == null) {
                            finish();
                            return;
                        }
                        mViewModel.setUser_iden(micListEntity.getUser_iden());
                        //主播静音状态
                        if (mViewModel.isMe(micListEntity.getUid()) && micListEntity.getUser_iden() == 1) {
                            mViewModel.setAnchorMute(micListEntity.getUid(), micListEntity.getIsAnchorMute(), micListEntity.getUser_mute());
                        }
                        // The first seat is the host. Host mic, artist uid and stealth are only
                        // updated when that seat has a uid.
                        OnlineMicEntity hostMic = micListEntity.getMiclist().get(0);
                        if (hostMic != null) {
                            if (hostMic.getUid() != null) {
                                mViewModel.setHostMic(hostMic);
                                mViewModel.setArtistUid(Integer.parseInt(micListEntity.getMiclist().get(0).getUid()));
                                mViewModel.setArtistStealth(micListEntity.getMiclist().get(0).getStealth());
                            }
                        }
                        //更新下数据
                        GiftDataSourceManager.INSTANCE.setMicListEntities(micListEntity.getMiclist());
                        //更新主播
                        MicStatusManager.getInstance().updateHostData(micListEntity.getMiclist().get(0));
                        liveRoomMicListView.initHostView();
                        liveRoomMicListView.setMicData(micListEntity);
                        mViewModel.getGiftList("0");
                        setRoomUi();
                        //同步服务器时间
                        setSyncTime(micListEntity.getTime());
                    }
                });

        //同步麦位
        LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_LIVE_SYNC_MIC_LIST, MicListEntity.class)
                .observe(this, new Observer<MicListEntity>() {
                    @Override
                    public void onChanged(MicListEntity micListEntity) {
                        LogUtils.e("----------------onChanged:同步麦位list----------------");
                        if (micListEntity == null) return;
                        //更新身份
                        mViewModel.setUser_iden(micListEntity.getUser_iden());
                        if (micListEntity.getUser_iden() == 1) {
                            mViewModel.setAnchorMute(micListEntity.getUid(), micListEntity.getIsAnchorMute(), micListEntity.getUser_mute());
                        }
                        MicStatusManager.getInstance().updateHostData(micListEntity.getMiclist().get(0));
                        mViewModel.setHostMic(micListEntity.getMiclist().get(0));
                        LogUtils.d("同步麦位list成功=======" + micListEntity.getUser_iden());
                        // 更新主播麦位
                        liveRoomMicListView.initHostView();
                        liveRoomMicListView.setMicData(micListEntity);
                        ((RoomFragmentChatMidleLayerBinding) mBinding).rflRoomFooter.refreshUI(micListEntity.getUid());
                        refreshUI(micListEntity.getUid());

                        GiftDataSourceManager.INSTANCE.setMicListEntities(micListEntity.getMiclist());
                        if (giftDialogNew != null) {
                            giftDialogNew.setMicListData(GiftDataSourceManager.INSTANCE.getOnlineMicEntities());
                        }
                    }
                });

        //单人秘密dialog
        registerSubscriber(RoomEventUtil.EVENT_UI_SHOW_SECRET_INFO, Boolean.class)
                .observe(this, aBoolean1 -> {
                    if (!isDialogEventOwner()) return;
                    final SecretDialog.Builder builder = new SecretDialog.Builder(getActivity());
                    builder.show();
                });

        //用户信息弹窗
        LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_UI_SHOW_USER_INFO, String.class)
                .observe(this, uid -> {
                    if (!isDialogEventOwner()) return;
                    LogUtils.e("EVENT_UI_SHOW_USER_INFO : " + uid);
                    RoomDialogManager dialogManager = RoomDialogManager.getInstance();
                    if (getActivity() != null) {
                        dialogManager.setCommonParameter(getActivity(), mViewModel);
                    }
                    dialogManager.userInfoDialog(uid, liveRoomMicListView.getMicOnLineList(), mViewModel);
                    dialogManager.closeVipListDialog();
                });

        //支付成功回调
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_KEY_PAY_SUCESS_ROOM, String.class).observe(this, s -> {
            if (!TextUtils.isEmpty(AppMemContext.getUserEntiry().getUid())) {
                mViewModel.getUserInfo(RoomEventUtil.EVENT_UI_GET_USER_INFO_DIALOG, AppMemContext.getUserEntiry().getUid());
            }
        });


        // The server message is shown if there is one, and the heartbeat is always started
        // afterward.
        LiveBus.getDefault().subscribe(RoomEventUtil.EVENT_LIVE_ANCHOR_UP_AND_DOWN_WHEAT, BaseResponse.class)
                .observe(this, new Observer<BaseResponse>() {
                    @Override
                    public void onChanged(BaseResponse baseResponse) {
                        if (baseResponse != null && !TextUtils.isEmpty(baseResponse.getMessage())) {
                            ToastUtil.showToast(baseResponse.getMessage());
                        }
                        LogUtils.e("startHeart", "主播上下麦");
                        RoomUtils.informStartHeart();
                    }
                });

        // postValue is used, so the update lands on the main thread later. Any non-zero is_follow
        // counts as followed.
        LiveBus.getDefault().subscribe(RoomEventUtil.EVENT_UI_GET_USER_INFO, UserInfoEntity.class)
                .observe(this, new Observer<UserInfoEntity>() {
                    @Override
                    public void onChanged(UserInfoEntity userInfoEntity) {
                        if (userInfoEntity == null) {
                            return;
                        }
                        mViewModel.userInfoEntity.postValue(userInfoEntity);
                        MicStatusManager.getInstance().getHostStatusEntity().setFollow(userInfoEntity.getIs_follow() == 0 ? false : true);

                    }
                });
        // true starts the mic heartbeat and false stops it.
        LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_UI_MIC_HEART_LIVE, Boolean.class).observe(this, isOnStartHeartBeat -> {
            if (isOnStartHeartBeat) {
                LogUtils.e("startMicHeartBeat", "##############");
                RoomUtils.informStartHeart();
            } else {
                LogUtils.e("##############" + " ------stop live---------" + "#########");
                RoomUtils.informStopHeart();
            }

        });

        //匹配用户关注
        LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_LIVE_ADD_FOLLOW_MATCH_USER, BaseResponse.class)
                .observe(this, new Observer<BaseResponse>() {
                    @Override
                    public void onChanged(BaseResponse data) {
                        if (!TextUtils.isEmpty(data.getMessage())) {
                            ToastUtil.showToast(data.getMessage());
                            //关闭 dialog
                            if (mMatchFollowDialog != null && mMatchFollowDialog.getDialog().isShowing()) {
                                mMatchFollowDialog.getDialog().dismiss();
                            }
                        }
                    }
                });

        LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_UI_ADD_COLLECTION, Integer.class)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer rid) {
                        mViewModel.addCollect(rid + "");
                    }
                });

        // Reposts ADD_COLLECTION with the current room id, so both entry points go through one
        // collect request.
        LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_UI_ADD_COLLECTION_TWO, Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_UI_ADD_COLLECTION, mViewModel.mRid);
                    }
                });
        //收藏
        LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_UI_ADD_COLLECTION_RESULT, BaseResponse.class)
                .observe(this, new Observer<BaseResponse>() {
                    @Override
                    public void onChanged(BaseResponse data) {
                        if (!TextUtils.isEmpty(data.getMessage())) {
                            ToastUtil.showToast(data.getMessage());
                            MicStatusManager.getInstance().getHostStatusEntity().setCollection(true);
                            if (mUpdateHeadUiListener != null) {
                                mUpdateHeadUiListener.updateFollowUI();
                            }
                        }
                    }
                });
        //取消收藏
        LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_UI_CANCEL_COLLECTION_RESULT, BaseResponse.class)
                .observe(this, new Observer<BaseResponse>() {
                    @Override
                    public void onChanged(BaseResponse baseResponse) {
                        if (!TextUtils.isEmpty(baseResponse.getMessage())) {
                            ToastUtil.showToast(baseResponse.getMessage());
                            MicStatusManager.getInstance().getHostStatusEntity().setCollection(false);
                            if (mUpdateHeadUiListener != null) {
                                mUpdateHeadUiListener.updateFollowUI();
                            }
                        }
                    }
                });

        //本地单发表情
        LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_LIVE_SEND_EMOJ_LIVE_LOCAL, OnlineMicEntity.class)
                .observe(this, user -> {
                    ChatMsgEntity entity = RoomUtils.getChatMsg(chatMsgs, user);
                    if (entity != null) {
                        mHasAddMsg = true;
                        postMessage(entity);
                    }
                });


        //关闭直播
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_CLOSE_ROOM_MESSAGE, boolean.class)
                .observe(this, new Observer<Boolean>() {

                    @Override
                    public void onChanged(Boolean data) {
                        if (getActivity() != null && RomUtils.checkFloatWindowPermission(getActivity())) {
                            RoomActivity.isSwitchState = false;
                            //悬浮窗模式
                            isFloatViewMode = true;
                            finish();
                        } else {
                            if (mViewModel.getUser_iden() == 1) {
                                Message2Dialog.Builder builder = new Message2Dialog.Builder(getActivity())
                                        .setTitle(null)
                                        .setMessage(
                                                mViewModel.isCompere() ? getActivity().getString(R.string.dialog_exit_room_message3) : getActivity().getString(R.string.dialog_exit_room_message2)
                                        )
                                        .setCancel(getActivity().getString(R.string.dialog_exit_room_text2))
                                        .setConfirm(getActivity().getString(R.string.dialog_exit_room_text1))
                                        // 设置点击按钮后不关闭对话框
                                        .setAutoDismiss(false)
                                        .setListener(new Message2Dialog.OnListener() {
                                            @Override
                                            public void onConfirm(BaseDialog dialog) {
                                                dialog.dismiss();
                                            }

                                            // Leaving order: reset the switch flag, tell the
                                            // server, stop music, stop the heartbeat, and then
                                            // finish the page.
                                            @Override
                                            public void onCancel(BaseDialog dialog) {
                                                dialog.dismiss();
                                                RoomActivity.isSwitchState = false;
                                                mViewModel.getLeaveRoom();
                                                stopMusicPlay();
                                                RoomUtils.informStopHeart();
                                                RoomChatFragment.this.finish();
                                            }
                                        });
                                builder.show();
                            } else {
                                RoomActivity.isSwitchState = false;
                                mViewModel.getLeaveRoom();
                                finish();
                            }
                        }
                    }
                });


        //退出直播
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_CLOSE_ROOM_MESSAGE_1, boolean.class)
                .observe(this, new Observer<Boolean>() {

                    @Override
                    public void onChanged(Boolean data) {
                        if (mViewModel.getUser_iden() == 1) {
                            Message2Dialog.Builder builder = new Message2Dialog.Builder(getActivity())
                                    .setTitle(null)
                                    .setMessage(
                                            mViewModel.isCompere() ? getActivity().getString(R.string.dialog_exit_room_message3) : getActivity().getString(R.string.dialog_exit_room_message2)
                                    )
                                    .setCancel(getActivity().getString(R.string.dialog_exit_room_text2))
                                    .setConfirm(getActivity().getString(R.string.dialog_exit_room_text1))
                                    // 设置点击按钮后不关闭对话框
                                    .setAutoDismiss(false)
                                    .setListener(new Message2Dialog.OnListener() {
                                        @Override
                                        public void onConfirm(BaseDialog dialog) {
                                            dialog.dismiss();
                                        }

                                        @Override
                                        public void onCancel(BaseDialog dialog) {
                                            dialog.dismiss();
                                            RoomActivity.isSwitchState = false;
                                            // 清空悬浮窗
                                            isFloatViewMode = false;
                                            AppMemContext.setIsShowFloatView(false);
                                            mViewModel.getLeaveRoom();
                                            stopMusicPlay();
                                            RoomUtils.informStopHeart();
                                            RoomChatFragment.this.finish();
                                        }
                                    });
                            builder.show();
                        } else {
                            RoomActivity.isSwitchState = false;
                            isFloatViewMode = false;
                            AppMemContext.setIsShowFloatView(false);
                            mViewModel.getLeaveRoom();
                            finish();
                        }
                    }
                });


        // 连接失败 退出房间
        LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_CONNECTION_CHANGED_JOIN_FAILED, boolean.class)
                .observe(this, new Observer<Boolean>() {

                    @Override
                    public void onChanged(Boolean data) {
                        Message2Dialog.Builder dialog = new Message2Dialog.Builder(getActivity());
                        dialog.setTitle("提示").setMessage("网络故障连接失败，已退出房间").setCanceledOnTouchOutside(false).setCancelable(false)
                                .setCancel(null).setConfirm("确认").setListener(new Message2Dialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                RoomActivity.isSwitchState = false;
                                mViewModel.getLeaveRoom();
                                stopMusicPlay();
                                RoomUtils.informStopHeart();
                                RoomChatFragment.this.finish();
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                                .show();
                    }
                });


        LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_USER_INFOIN_ROOM, UserInRoomEntity.class).
                observe(this, new Observer<UserInRoomEntity>() {
                    @Override
                    public void onChanged(UserInRoomEntity userInRoomEntity1) {
                        MicStatusManager.getInstance().getHostStatusEntity().setUserInRoomEntity(userInRoomEntity1);
                    }
                });

        // The shared lock flag changes only when the response carries a message. The same holds
        // for unlocking below.
        LiveBus.getDefault().absSubscribe("/room/roomLock/setRoomLock", BaseResponse.class).
                observe(this, new Observer<BaseResponse>() {
                    @Override
                    public void onChanged(BaseResponse baseResponse) {
                        if (!TextUtils.isEmpty(baseResponse.getMessage())) {
                            isRoomLock = true;
                        }
                    }
                });


        LiveBus.getDefault().absSubscribe("/room/roomLock/unsetRoomLock", BaseResponse.class).
                observe(this, new Observer<BaseResponse>() {
                    @Override
                    public void onChanged(BaseResponse baseResponse) {
                        if (!TextUtils.isEmpty(baseResponse.getMessage())) {
                            isRoomLock = false;
                        }
                    }
                });

        // The message is shown only when present, but the statistics event is always recorded.
        LiveBus.getDefault().absSubscribe("/room/roomLock/verifyRoomLock", BaseResponse.class).
                observe(this, new Observer<BaseResponse>() {
                    @Override
                    public void onChanged(BaseResponse baseResponse) {
                        if (!TextUtils.isEmpty(baseResponse.getMessage())) {
                            ToastUtil.showToast(baseResponse.getMessage());
                        }
                        StatisticsUtil.tomataEevent("C5");
                    }
                });

        // mSelectMic holds the seat picked most recently in the select-object dialog.
        LiveBus.getDefault().absSubscribe("/game/grapHatGame/setHeartBeatGuest", BaseResponse.class)
                .observe(this, new Observer<BaseResponse>() {
                    @Override
                    public void onChanged(BaseResponse baseResponse) {
                        if (!TextUtils.isEmpty(baseResponse.getMessage())) {
                            ToastUtil.showToast(baseResponse.getMessage());
                        }
                        liveRoomMicListView.updateSelectObject(mSelectMic);

                    }
                });

        // The hat info is kept even when no room is loaded. When a room is loaded, it is also
        // written into the cached room info in place.
        LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_UPDATE_HAT_INFO, GrabHatInfoBodyEntity.class)
                .observe(this, new Observer<GrabHatInfoBodyEntity>() {
                    @Override
                    public void onChanged(GrabHatInfoBodyEntity bodyEntity) {
                        //赋值
                        mGrabHatInfoEntity = bodyEntity;
                        LogUtils.e("RoomChatFragment", "onChanged: 2020/3/12更新帽子信息了" + mGrabHatInfoEntity.getMvpInfo());
                        //更新房间游戏信息
                        RoomInfoEntity roomInfoEntity = mViewModel.mRepository.roomInfo.getValue();
                        if (roomInfoEntity == null) {
                            return;
                        }
                        roomInfoEntity.setGameInfo(mGrabHatInfoEntity);
                    }
                });
        //活动
        LiveBus.getDefault().absSubscribe(RoomEventUtil.INFORM_FRESH_ACT, Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        LogUtils.e("marketingManager", "marketingManager");
                        marketingManager.updateBanerView();
                    }
                });
        //绑定弹窗
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_BIND_DIALOG, Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        mViewModel.showBindPhoneDialog(getActivity());

                    }
                });


        //游客欢迎词
        registerSubscriber(RoomEventUtil.EVENT_CHAT_ADAPTER_WELCOME_CLICK, UserEntity.class)
                .observe(this, new Observer<UserEntity>() {
                    @Override
                    public void onChanged(UserEntity entity) {
                        String content = "@" + entity.getNickname() + " 欢迎进入房间";
                        mViewModel.sendSpeak(content, "", entity);
                        LogUtils.e("EVENT_CHAT_ADAPTER_WELCOME_CLICK", "--------EVENT_CHAT_ADAPTER_WELCOME_CLICK--------------------");
                        handler.postDelayed(() -> {
                            HashMap<String, String> scdata = new HashMap<>();
                            scdata.put("uid", AppMemContext.getUserEntiry().getUid());
                            scdata.put("to_uid", entity.getUid());
                            scdata.put("rid", String.valueOf(mViewModel.mRid));
                            mViewModel.getIsFriendsSendSocket(scdata);
                        }, 1000);
                    }
                });

        registerSubscriber(RoomEventUtil.EVENT_CHAT_IS_GZ_CLICK, IsFriendsSendSocketEntity.class)
                .observe(this, entity -> {
                    //添加关注
                    mViewModel.getAddFollow(RoomEventUtil.EVENT_LIVE_ADD_FOLLOW_USER, entity.getUid());

                });

        // s must be a decimal mic number. A new builder is made for each event and gets the
        // current room info and mic number before it is shown.
        LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_BAO_MIC, String.class)
                .observe(this, s -> {
                    RoomInfoEntity roomInfoEntity = mViewModel.mRepository.roomInfo.getValue();
                    if (roomInfoEntity == null) {
                        ToastUtil.showToast("房间数据获取失败");
                        return;
                    }
                    mCarryingPeopleUpMicBuilder = new CarryingPeopleUpMicDialog.Builder(getActivity());
                    mCarryingPeopleUpMicBuilder.setViewModel(mViewModel.mRepository);
                    mCarryingPeopleUpMicBuilder.updateRoomInfo(roomInfoEntity);
                    mCarryingPeopleUpMicBuilder.setMicNum(Integer.parseInt(s));
                    mCarryingPeopleUpMicBuilder.setData();
                    if (mCarryingPeopleUpMicBuilder.getDialog() == null) {
                        mCarryingPeopleUpMicBuilder.show();
                    } else {
                        mCarryingPeopleUpMicBuilder.getDialog().show();
                    }

                });
        //申请下麦
        LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_LIVE_NORMAL_PRE_DOWN_BAO_MIC, P2PMsgBodyEntity.class)
                .observe(this, new Observer<P2PMsgBodyEntity>() {
                    @Override
                    public void onChanged(P2PMsgBodyEntity p2PMsgBodyEntity) {
                        if (p2PMsgBodyEntity != null) {

                            LogUtils.e("申请下麦成功");

                            AgoraManager.getInstance().setClientRole(false, new IClientRoleListener() {
                                @Override
                                public void onClientRoleChanged(int oldRole, int newRole) {
                                    mViewModel.downResponseMic(RoomEventUtil.EVENT_LIVE_DOWNMIC_RESPONSE, 1);
                                }

                                @Override
                                public void onCallResult(int res) {
                                    mViewModel.downResponseMic(RoomEventUtil.EVENT_DOWN_MIC, 2);
                                }
                            });

                        }

                    }
                });
        //关麦
        LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_LIVE_CLOSE_MIC, BaseResponse.class)
                .observe(this, new Observer<BaseResponse>() {
                    @Override
                    public void onChanged(BaseResponse resEntity) {
                        int code = resEntity.getCode();
                    }
                });


        // 重新请求进房
        LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_LIVE_ENTER_ROOM, Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        LogUtils.d("重新请求进房");
                        RoomInfoEntity roomInfoEntity = mViewModel.mRepository.roomInfo.getValue();
                        if (roomInfoEntity == null) {
                            return;
                        }
                        mViewModel.enterRoom();
                    }
                });


        LiveBus.getDefault().absSubscribe(CommEventUtil.SHUOMMING_FANS_JOIN, Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                    }
                });

        //惩罚通知
        LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_PUNISH_RESULT, DrawCardEntity.class)
                .observe(this, drawCardEntity -> {
                    liveRoomMicListView.socketUpdateTeamPunishUI(drawCardEntity);
                });
        // A positive value is a delay in seconds. Example: 5 schedules mTeamRunnable after 5000
        // ms. Any earlier schedule is cancelled first, so only the latest delay applies. Zero or
        // less clears the punishment result at once.
        LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_CLEAR_PUNISH_RESULT, Integer.class)
                .observe(this, integer -> {
                    //延时清除 或立即清除惩罚结果
                    if (integer > 0) {
                        handler.removeCallbacks(mTeamRunnable);
                        handler.postDelayed(mTeamRunnable, integer * 1000);
                    } else {
                        liveRoomMicListView.clearPunishResult();
                    }
                });

        //订婚礼物信息
        LiveBus.getDefault().absSubscribe(RoomEventUtil.ENGAGEMENT_GIFT_BOX, GiftMsgBoxBodyEntity.class)
                .observe(this, msgbody -> {
                    if (msgbody != null && !TextUtils.isEmpty(msgbody.getGift_content())) {
                        ChatMsgEntity chatMsgEntity = new ChatMsgEntity();
                        MsgHeadEntiry msgHeadEntiry = new MsgHeadEntiry();
                        msgHeadEntiry.setMsgid(10146);
                        chatMsgEntity.msghead = msgHeadEntiry;
                        chatMsgEntity.msgbody = msgbody;
                        mHasAddMsg = true;
                        postMessage(chatMsgEntity);
                    }

                });

        LiveBus.getDefault().absSubscribe(CommEventUtil.GET_SEND_JUMP_ROOM, LockStatusEntity.class)
                .observe(this, statusEntity -> {
                    mViewModel.jumpOtherRoom(getActivity(), statusEntity.getRid(), statusEntity.getRoom_type());
                });

        //余额不足
        LiveBus.getDefault().absSubscribe(RoomEventUtil.INSUFFICIENT_BALANCE, String.class).
                observe(this, msg -> {
                    ToastUtil.showImgToast(msg, 2);
                    RoomDialogManager.getInstance().showRecharge(getChildFragmentManager(), 2);
                });
        //厅战排行
        LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_HALL_BATTLE_RANKING, Boolean.class).
                observe(this, isSuccess -> {
                    mViewModel.hallOfFame();
                });


        // hallWarResult is forced to -1 before display. The dialog is created once and updated
        // with setArgs after that. It is dismissed if already present, then shown again under the
        // tag "pk".
        LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_UI_HALL_BATTLE_RANKING, RoomFightResultBodyEntity.class).
                        observe(this, (new Observer<RoomFightResultBodyEntity>() {
                            @Override
                            public void onChanged(RoomFightResultBodyEntity bodyEntity) {
                                bodyEntity.hallWarResult = -1;
                                if (mRoomFightDialog == null) {
                                    mRoomFightDialog = RoomFightResult.Companion.newInstance(bodyEntity);
                                } else {
                                    RoomFightResult.Companion.setArgs(mRoomFightDialog, bodyEntity);
                                }
                                if (mRoomFightDialog.isAdded() || getChildFragmentManager().findFragmentByTag("pk") != null) {
                                    mRoomFightDialog.dismissInternal();
                                }
                                mRoomFightDialog.show(getChildFragmentManager(), "pk");
                            }
                        }));

        //发房间红包福袋
        LiveBus.getDefault().absSubscribe(RoomUrl.aRedEnvelopeDialogSendRoomRedEnvelopKey, Boolean.class)
                .observe(this, isSuccess -> {
                    if (isSuccess && mViewModel.mRid != 0) {
                        //红包福袋配置
                        mViewModel.redPackConfig();
                    }
                });

        //弹出房间红包福袋dialog 抢红包弹窗
        LiveBus.getDefault().absSubscribe(RoomUrl.aRedEnvelopeDialogRobRoomRedEnvelopKey, ARedEnvelopeDialogEntity.DataBean.class)
                .observe(this, redEnvelope -> {
                    if (redEnvelope == null) {
                        return;
                    }
                    if ((!TextUtils.isEmpty(redEnvelope.getId())) && mViewModel.mRid != 0) {
                        //先判断红包是否可抢
                        mViewModel.checkRedPackIsRob(mViewModel.mRid, redEnvelope.getId(), new OnResponseListener<ARedEnvelopeCheckIsRobEntity>() {
                            @Override
                            public void onSuccess(ARedEnvelopeCheckIsRobEntity checkIsRobEntity) {
                                if (!TextUtils.isEmpty(redEnvelope.getType())) {
                                    if (TextUtils.equals("3", redEnvelope.getType())) {
                                        AppMemContext.isAllSaintsRedPack = 1;
                                    } else {
                                        AppMemContext.isAllSaintsRedPack = 0;
                                    }
                                }
                                //弹出抢红包弹窗
                                RoomDialogManager.getInstance().robRedEnvelopeDialog(mViewModel.mRid, redEnvelope.getId()
                                        , mViewModel.mRepository, checkIsRobEntity);
                            }

                            @Override
                            public void onFail(String msg) {
                                ToastUtil.showToast(msg);
                                LogUtils.d("mViewModel.checkRedPackIsRob onFail:" + msg);
                            }
                        });
                    }
                });

        //查看红包领取结果
        LiveBus.getDefault().absSubscribe(RoomUrl.aARedEnvelopeRobDetailDialogKey, String.class)
                .observe(this, redPackId -> {
                    if ((!TextUtils.isEmpty(redPackId)) && mViewModel.mRid != 0) {
                        //获取抢红包详情
                        mViewModel.getRobRoomRedPackDetail(mViewModel.mRid, redPackId, new OnResponseListener<ARedEnvelopeRobDetailEntity>() {
                            @Override
                            public void onSuccess(ARedEnvelopeRobDetailEntity redPackDetailEntity) {
                                //弹出抢红包详情弹窗
                                RoomDialogManager.getInstance().robRedEnvelopeDetailDialog(redPackDetailEntity);
                            }

                            @Override
                            public void onFail(String msg) {
                                ToastUtil.showToast(msg);
                                LogUtils.d("mViewModel.checkRedPackIsRob onFail:" + msg);
                            }
                        });
                    }
                });

    }

    /**
     * 悬浮窗模式专用的私聊对话框显示方法
     */
    private void showPrivateChatDialogInFloatMode(boolean isShow) {
        LogUtils.d("PrivateChat", "悬浮窗模式处理私聊对话框, isShow: " + isShow);

        if (!isShow) {
            hidePrivateChatDialogInFloatMode();
            return;
        }

        try {
            // 确保在主线程中执行
            if (Looper.myLooper() != Looper.getMainLooper()) {
                handler.post(() -> showPrivateChatDialogInFloatMode(isShow));
                return;
            }

            // 检查Fragment状态
            if (!isAdded() || getActivity() == null || getActivity().isFinishing()) {
                LogUtils.e("PrivateChat", "Activity或Fragment状态异常");
                return;
            }

            // 确保私聊对话框已创建
            initializePrivateChatDialogForFloatMode();

            // 显示对话框
            showPrivateChatDialogInternal();

        } catch (Exception e) {
            LogUtils.e("PrivateChat", "悬浮窗模式显示私聊对话框异常: " + e.getMessage());
            // 备用显示方案
            showPrivateChatDialogFallback();
        }
    }

    /**
     * 正常模式的私聊对话框显示
     */
    private void showPrivateChatDialogInNormalMode(boolean isShow) {
        LogUtils.d("PrivateChat", "正常模式处理私聊对话框, isShow: " + isShow);

        // 确保私聊对话框已创建
        if (conversationDialog == null) {
            conversationDialog = CcProxy.getConversationDialog();
            LogUtils.d("PrivateChat", "正常模式创建私聊对话框");
        }

        // 如果Dialog正在显示，先关闭
        if (conversationDialog.isAdded() ||
            getChildFragmentManager().findFragmentByTag("conversation_dialog") != null) {
            conversationDialog.dismissInternal();
        }

        // 显示私聊对话框
        if (isShow) {
            conversationDialog.show(getChildFragmentManager(), "conversation_dialog");
        }
    }

    /**
     * 悬浮窗模式初始化私聊对话框
     */
    private void initializePrivateChatDialogForFloatMode() {
        LogUtils.d("PrivateChat", "初始化悬浮窗模式私聊对话框");

        // 如果对话框不存在，创建新的实例
        if (conversationDialog == null) {
            if (getActivity() != null) {
                getActivity();
            }
            conversationDialog = CcProxy.getConversationDialog();
            LogUtils.d("PrivateChat", "悬浮窗模式私聊对话框创建成功");
        } else if (conversationDialog.isAdded()) {
            // 如果已经存在但已添加，先移除
            conversationDialog.dismissInternal();
            // 确保完全移除后再重新创建
            handler.postDelayed(() -> {
                if (isAdded()) {
                    recreatePrivateChatDialog();
                }
            }, 100);
        }
    }

    /**
     * 重新创建私聊对话框
     */
    private void recreatePrivateChatDialog() {
        try {
            conversationDialog = CcProxy.getConversationDialog();
            LogUtils.d("PrivateChat", "私聊对话框重新创建成功");
        } catch (Exception e) {
            LogUtils.e("PrivateChat", "重新创建私聊对话框失败: " + e.getMessage());
        }
    }

    /**
     * 显示私聊对话框的内部实现
     */
    private void showPrivateChatDialogInternal() {
        try {
            // 检查FragmentManager状态
            if (getChildFragmentManager().isDestroyed()) {
                LogUtils.e("PrivateChat", "ChildFragmentManager已销毁");
                return;
            }

            // 检查是否已经显示
            Fragment existingFragment = getChildFragmentManager().findFragmentByTag("float_conversation_dialog");
            if (existingFragment instanceof NoLeakDialogFragment) {
                ((NoLeakDialogFragment) existingFragment).dismissInternal();
            }

            // 开始Fragment事务
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

            // 确保对话框不在父容器中
            Fragment oldFragment = getChildFragmentManager().findFragmentByTag("float_conversation_dialog");
            if (oldFragment != null) {
                transaction.remove(oldFragment);
            }

            // 添加对话框并显示
            transaction.add(conversationDialog, "float_conversation_dialog");
            // Unlike commit, this does not throw when state is already saved, but the added dialog
            // is not restored after recreation.
            transaction.commitAllowingStateLoss();

            LogUtils.d("PrivateChat", "悬浮窗私聊对话框显示成功");

        } catch (IllegalStateException e) {
            LogUtils.e("PrivateChat", "Fragment事务状态异常: " + e.getMessage());
            // 尝试使用Activity的FragmentManager
            showPrivateChatDialogWithActivityManager();
        } catch (Exception e) {
            LogUtils.e("PrivateChat", "显示私聊对话框异常: " + e.getMessage());
            // 最后的备用方案
            showPrivateChatDialogFallback();
        }
    }

    /**
     * 使用Activity的FragmentManager显示对话框（备用方案）
     */
    private void showPrivateChatDialogWithActivityManager() {
        try {
            if (getActivity() != null && !getActivity().isFinishing()) {
                CcProxy.getConversationDialog().show(getActivity().getSupportFragmentManager(),"activity_conversation_dialog");
                LogUtils.d("PrivateChat", "使用Activity FragmentManager显示成功");
            }
        } catch (Exception e) {
            LogUtils.e("PrivateChat", "使用Activity FragmentManager也失败: " + e.getMessage());
        }
    }

    /**
     * 隐藏悬浮窗模式的私聊对话框
     */
    private void hidePrivateChatDialogInFloatMode() {
        try {
            // 隐藏悬浮窗模式的对话框
            Fragment floatDialog = getChildFragmentManager().findFragmentByTag("float_conversation_dialog");
            if (floatDialog instanceof NoLeakDialogFragment) {
                ((NoLeakDialogFragment) floatDialog).dismissInternal();
            }

            // 也隐藏普通模式的对话框
            Fragment normalDialog = getChildFragmentManager().findFragmentByTag("conversation_dialog");
            if (normalDialog instanceof NoLeakDialogFragment) {
                ((NoLeakDialogFragment) normalDialog).dismissInternal();
            }
        } catch (Exception e) {
            LogUtils.e("PrivateChat", "隐藏私聊对话框异常: " + e.getMessage());
        }
    }

    /**
     * 最后的备用方案
     */
    private void showPrivateChatDialogFallback() {
        LogUtils.d("PrivateChat", "使用备用方案显示私聊对话框");
        try {
            // 尝试直接创建新的对话框实例并显示
            if (getActivity() != null && !getActivity().isFinishing()) {

                // 使用Activity的FragmentManager
                CcProxy.getConversationDialog().show(getActivity().getSupportFragmentManager(),"fallback_conversation_dialog");
                LogUtils.d("PrivateChat", "备用方案1成功");
            }
        } catch (Exception e) {
            LogUtils.e("PrivateChat", "备用方案1失败: " + e.getMessage());
        }
    }

    /**
     * 显示麦位礼物对话框 - 支持悬浮窗模式
     */
    private void showMicGiftDialogInFloatMode(OnlineMicEntity entity) {
        LogUtils.d("GiftDialog", "悬浮窗模式显示麦位礼物对话框");

        try {
            // 确保在主线程中执行
            if (Looper.myLooper() != Looper.getMainLooper()) {
                handler.post(() -> showMicGiftDialogInFloatMode(entity));
                return;
            }

            // 检查Fragment状态
            if (!isAdded() || getActivity() == null || getActivity().isFinishing()) {
                LogUtils.e("GiftDialog", "Activity或Fragment状态异常");
                return;
            }

            // 初始化礼物对话框
            initializeGiftDialogForFloatMode();

            // 设置麦位数据
            setupMicDataForGiftDialog(entity);

            // 显示对话框
            showGiftDialogInternal();

        } catch (Exception e) {
            LogUtils.e("GiftDialog", "悬浮窗模式显示礼物对话框异常: " + e.getMessage());
            // 备用显示方案
            showGiftDialogFallback(entity);
        }
    }

    /**
     * 正常模式的显示麦位礼物对话框方法
     */
    private void showMicGiftDialogInNormalMode(OnlineMicEntity entity) {
        LogUtils.d("GiftDialog", "正常模式显示麦位礼物对话框");

        LogUtils.e("hahaha", "EVENT_UI_SHOW_MIC_GIFT");
        if (giftDialogNew == null) {
            RoomInfoEntity roomInfo = mViewModel.mRepository.roomInfo.getValue();
            // If room info has not loaded yet, nothing is created or shown.
            if (roomInfo == null) return;
            giftDialogNew = RoomGiftDialog.Companion.newInstance(roomInfo, GiftDataSourceManager.INSTANCE.getGiftDataList2());
            giftDialogNew.setGiftLoader(this.mGiftLoader);
            giftDialogNew.setGiftSender(this.mGiftSender);
        }

        setupMicDataForGiftDialog(entity);

        // This acts as a toggle: a second call while the dialog is attached closes it. The mic
        // data above is updated either way.
        if (giftDialogNew.isAdded()) {
            giftDialogNew.dismissInternal();
        } else {
            giftDialogNew.show(getChildFragmentManager(), "show dialog");
        }
    }

    /**
     * 悬浮窗模式初始化礼物对话框
     */
    private void initializeGiftDialogForFloatMode() {
        LogUtils.d("GiftDialog", "初始化悬浮窗模式礼物对话框");

        if (giftDialogNew == null) {
            RoomInfoEntity roomInfo = mViewModel.mRepository.roomInfo.getValue();
            if (roomInfo == null) {
                LogUtils.e("GiftDialog", "房间信息为空，无法创建礼物对话框");
                return;
            }

            if (getActivity() != null) {
                getActivity();
            }
            giftDialogNew = RoomGiftDialog.Companion.newInstance(
                    roomInfo,
                    GiftDataSourceManager.INSTANCE.getGiftDataList2()
            );
            giftDialogNew.setGiftLoader(this.mGiftLoader);
            giftDialogNew.setGiftSender(this.mGiftSender);
            LogUtils.d("GiftDialog", "悬浮窗模式礼物对话框创建成功");
        } else if (giftDialogNew.isAdded()) {
            // 如果已经添加，先移除
            giftDialogNew.dismissInternal();
            // Same 100 ms rebuild as the private chat dialog: the immediate showGiftDialogInternal
            // call uses the current instance, and the new one only serves later calls.
            handler.postDelayed(() -> {
                if (isAdded()) {
                    recreateGiftDialog();
                }
            }, 100);
        }
    }

    /**
     * 重新创建礼物对话框
     */
    private void recreateGiftDialog() {
        try {
            RoomInfoEntity roomInfo = mViewModel.mRepository.roomInfo.getValue();
            if (roomInfo == null) return;

            giftDialogNew = RoomGiftDialog.Companion.newInstance(
                    roomInfo,
                    GiftDataSourceManager.INSTANCE.getGiftDataList2()
            );
            giftDialogNew.setGiftLoader(this.mGiftLoader);
            giftDialogNew.setGiftSender(this.mGiftSender);
            LogUtils.d("GiftDialog", "礼物对话框重新创建成功");
        } catch (Exception e) {
            LogUtils.e("GiftDialog", "重新创建礼物对话框失败: " + e.getMessage());
        }
    }

    /**
     * 设置麦位数据
     */
    private void setupMicDataForGiftDialog(OnlineMicEntity entity) {
        // 设置在麦数据列表
        if (!GiftDataSourceManager.INSTANCE.getOnlineMicEntities().isEmpty()) {
            // An empty list leaves whatever mic list the dialog already holds.
            giftDialogNew.setMicListData(GiftDataSourceManager.INSTANCE.getOnlineMicEntities());
        }

        // 设置当前选中的麦位
        if (entity != null) {
            giftDialogNew.setSingleOnMicEntity(entity);
            giftDialogNew.setShowSingle(true);
            LogUtils.d("GiftDialog", "设置单个麦位实体: " + entity.getNickname());
        } else {
            LogUtils.w("GiftDialog", "麦位实体为空");
        }
    }

    /**
     * 显示礼物对话框的核心方法
     */
    private void showGiftDialogInternal() {
        try {
            // 检查FragmentManager状态
            if (getChildFragmentManager().isDestroyed()) {
                LogUtils.e("GiftDialog", "ChildFragmentManager已销毁");
                return;
            }

            // 检查是否已经显示
            Fragment existingFragment = getChildFragmentManager().findFragmentByTag("float_gift_dialog");
            if (existingFragment instanceof RoomGiftDialog) {
                ((RoomGiftDialog) existingFragment).dismissInternal();
            }

            // 开始Fragment事务
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

            // 添加对话框并显示 - 使用不同的标签
            transaction.add(giftDialogNew, "float_gift_dialog");
            transaction.commitAllowingStateLoss();

            LogUtils.d("GiftDialog", "悬浮窗礼物对话框显示成功");

        } catch (Exception e) {
            LogUtils.e("GiftDialog", "显示礼物对话框异常: " + e.getMessage());
            // 备用显示方案
            showGiftDialogFallback(null);
        }
    }

    /**
     * 礼物对话框备用显示方案
     */
    private void showGiftDialogFallback(OnlineMicEntity entity) {
        LogUtils.d("GiftDialog", "使用备用方案显示礼物对话框");

        try {
            if (getActivity() != null && !getActivity().isFinishing()) {
                RoomInfoEntity roomInfo = mViewModel.mRepository.roomInfo.getValue();
                if (roomInfo == null) return;

                RoomGiftDialog backupDialog = RoomGiftDialog.Companion.newInstance(
                        roomInfo,
                        GiftDataSourceManager.INSTANCE.getGiftDataList2()
                );
                backupDialog.setGiftLoader(this.mGiftLoader);
                backupDialog.setGiftSender(this.mGiftSender);

                // 设置数据
                if (entity != null) {
                    backupDialog.setSingleOnMicEntity(entity);
                    backupDialog.setShowSingle(true);
                }

                backupDialog.show(getActivity().getSupportFragmentManager(), "fallback_gift_dialog");
                LogUtils.d("GiftDialog", "备用方案1成功");
            }
        } catch (Exception e) {
            LogUtils.e("GiftDialog", "备用方案1失败: " + e.getMessage());
        }
    }
    public void showGifExpressionDialog() {
        // Showing a dialog after state is saved throws IllegalStateException, so the call is
        // dropped instead.
        if (!isAdded() || getChildFragmentManager().isStateSaved()) return;
        GifDendDialog giftDer = new GifDendDialog("0", true);
        giftDer.show(getChildFragmentManager(), "show dialog");
    }

    public void showRoomExpression() {
        if (!isAdded() || mViewModel == null || getChildFragmentManager().isStateSaved()) return;
        ExpressionDialog.Builder expressionDialognew= new ExpressionDialog.Builder(getActivity());
        mViewModel.getExpression();
        expressionDialognew.show();
    }

    public void showChatInput() {
        if (!isAdded() || mViewModel == null || getChildFragmentManager().isStateSaved()) return;
        ChatRoomInput.ChatRoomInputDialog chatRoomInputDialog = new ChatRoomInput.ChatRoomInputDialog();
        chatRoomInputDialog.setMsgOkListener(this::handleChatInput);
        // The first value is a snapshot taken now. The provider reads the current count each time,
        // so later fetches are reflected.
        chatRoomInputDialog.setTrumpetNum(mViewModel.trumpetNum);
        chatRoomInputDialog.setTrumpetNumProvider(() -> mViewModel.trumpetNum);
        chatRoomInputDialog.setOnRefreshTrumpetListener(runnable -> mViewModel.fetchTrumpetNum(runnable));
        chatRoomInputDialog.show(getChildFragmentManager());
    }

    private void showTrumpetDialog() {
        if (!isAdded() || mViewModel == null || getChildFragmentManager().isStateSaved()) return;
        mViewModel.fetchTrumpetNum(() -> {
            // The fetch completes asynchronously, so fragment state is checked again before
            // building the dialog.
            if (!isAdded() || mViewModel == null) return;
            int mTrumpetNum = mViewModel.trumpetNum;
            //喇叭弹窗
            new DanMuDialog.Builder(requireActivity()).setTrumpetNum(mTrumpetNum).setOnOkClickListener(content ->
                    {
                        handleChatInput(content, 2);
                    }
            ).show();
        });
    }

    private boolean handleChatInput(String content, int type) {
        // While chat is under maintenance this returns true, the same value as a successful send,
        // although nothing is sent.
        if (AppMemContext.is_chat) {
            ToastUtil.showToast("抱歉，该功能正在维护中。");
            return true;
        }
        //没输入内容不允许发送回车键
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast("请输入聊天内容");
            return false;
        }
        //验证是否可以发消息
        if (ChatMsgUtil.checkCanSpeak(content)) {
            // Type 2 is the trumpet path: the text is both shouted to all channels and posted to
            // the public screen, and it is kept in mEtContent.
            if (type == 2) {
                mEtContent = content;
                //发送频道信息
                mViewModel.shoutAllChannel(content, "0");
                //发送公屏信息
                mViewModel.sendSpeak(content, "", null);
            } else {
                // Ordinary chat goes to the public screen only when the game sync returns false,
                // for example when no user is logged in or the uid is empty; a successful sync
                // sends nothing through sendSpeak.
                if (!syncSentChatToGame(content)) {
                    mViewModel.sendSpeak(content, "", null);
                }
            }
            return true;
        }
        return false;
    }

    private boolean syncSentChatToGame(String text) {
        UserEntity user = AppMemContext.mLoginAccount;
        if (user == null || TextUtils.isEmpty(user.getUid())) return false;
        RoomInfoEntity roomInfo = mViewModel.mRepository.roomInfo.getValue();
        // The room id comes from the loaded room info when there is one, otherwise from
        // AppMemContext.rid, so chat can still be synced before room info arrives.
        return ShowGameWebActivity.syncRoomChatToGames(roomInfo == null ? AppMemContext.rid : roomInfo.getRid(), user.getUid(), text);
    }

    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    public void onStop() {
        super.onStop();
        // In float mode the gift dialog survives onStop. Otherwise it is dismissed and dropped, so
        // the next open rebuilds it from current room info.
        if (giftDialogNew != null && !isFloatViewMode) {
            giftDialogNew.dismissInternal();
            giftDialogNew = null;
        }
        // In game host mode the user info, VIP list and private chat dialogs stay open across
        // onStop.
        if (!gameHostMode) {
            RoomDialogManager.getInstance().closeUserInfoDialog();
            RoomDialogManager.getInstance().closeVipListDialog();
            if (conversationDialog != null && conversationDialog.isAdded()) {
                conversationDialog.dismissInternal();
            }
        }
    }

    @Override
    public void onDestroy() {
        LogUtils.d("Performance", "Fragment销毁，isFloatViewMode: " + isFloatViewMode);

        // The message listener is removed in every mode, so no callbacks reach this fragment after
        // it is destroyed.
        if (roomMessageListener != null) {
            liveGroupManager.removeMessageListener(roomMessageListener);
            roomMessageListener = null;
        }

        LogUtils.d("Performance", "Fragment销毁，isFloatViewMode: " + isFloatViewMode);
        if (charmLevelUpgradeDialog != null) {
            charmLevelUpgradeDialog.dismiss();
            charmLevelUpgradeDialog = null;
        }

        // The game host tears down only its views, helpers and handler, and returns early. The
        // live group connection, music, gift data and mic state are left untouched.
        if (gameHostMode) {
            cleanupGameHostUi();
            super.onDestroy();
            return;
        }

        // Floating-view mode keeps the live connection, messages and helper instances, so the room
        // keeps running outside this screen. Full cleanup ends the whole session.
        if (isFloatViewMode) {
            cleanupForFloatViewMode();
        } else {
            cleanupCompletely();
        }
        super.onDestroy();
    }

    private void cleanupGameHostUi() {
        if (mBinding.alphaVideoView != null) {
            mBinding.alphaVideoView.releasePlayerController();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        giftShowManager = null;
        if (liveRoomHelper != null) {
            liveRoomHelper.clearState();
            liveRoomHelper = null;
        }
        if (liveRoomHelper2 != null) {
            liveRoomHelper2.clearState();
            liveRoomHelper2 = null;
        }
        if (liveRoomMicListView != null) {
            liveRoomMicListView.destroy();
            mBinding.llLiveRoomContent.removeAllViews();
            liveRoomMicListView = null;
        }
        mBinding.flGameFloatContainer.removeAllViews();
    }

    /**
     * 悬浮窗模式下的资源清理
     * 只清理必要的资源，保留直播和消息功能
     */
    private void cleanupForFloatViewMode() {
        LogUtils.d("Performance", "悬浮窗模式资源清理");

        if (giftShowManager != null) {
            giftShowManager.exitLiveRoom();
        }

        if (mMusicBuilder != null) {
            mMusicBuilder.release();
        }

        if (liveRoomHelper != null) {
            liveRoomHelper.clearState();
        }

        if (liveRoomHelper2 != null) {
            liveRoomHelper2.clearState();
        }

        // Pending syncs are cancelled, but the handler is kept for floating-view mode.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        TeamPkHelper.closeTeamTimer();
    }

    /**
     * 完全资源清理
     */
    private void cleanupCompletely() {
        LogUtils.d("Performance", "完全资源清理");

        liveGroupManager.destroy();
        mGiftLoader = null;
        mGiftSender = null;
        mUpdateHeadUiListener = null;

        if (mBinding.bvBanner != null) {
            mBinding.bvBanner.release();
        }

        if (mMusicBuilder != null) {
            mMusicBuilder.release();
            mMusicBuilder = null;
        }

        if (giftShowManager != null) {
            giftShowManager.exitLiveRoom();
            giftShowManager = null;
        }

        if (mLiveRoomGameDialog != null) {
            mLiveRoomGameDialog.cancel();
            mLiveRoomGameDialog = null;
        }

        if (mBinding.alphaVideoView != null) {
            mBinding.alphaVideoView.releasePlayerController();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (liveRoomHelper != null) {
            liveRoomHelper.clearState();
            liveRoomHelper = null;
        }
        if (liveRoomHelper2 != null) {
            liveRoomHelper2.clearState();
            liveRoomHelper2 = null;
        }
        TeamPkHelper.closeTeamTimer();

        // When switching rooms, the room state is always dropped. Otherwise it is kept only while
        // the floating view is shown. Without the floating view, the room is destroyed and the
        // exit is reported.
        if (RoomActivity.isSwitchState) {
            MicStatusManager.getInstance().destroyRoom();
        } else {
            if (AppMemContext.isShowFloatView) {
                // Must run before the mic list view is destroyed and nulled further down. The seat
                // list and chat data are copied into the host status so the floating view can keep
                // showing them after this fragment is gone.
                MicStatusManager.getInstance().getHostStatusEntity().addMicList(
                        liveRoomMicListView.getmOnlineMicList());
                // When the live chat list is empty, the cached chat list is handed over instead,
                // so the floating view does not start blank.
                if (liveRoomMicListView.getChatDataList().isEmpty()) {
                    MicStatusManager.getInstance().getHostStatusEntity().setGiftChatData(liveRoomMicListView.getChatCachesDataList());
                } else {
                    MicStatusManager.getInstance().getHostStatusEntity().setGiftChatData(liveRoomMicListView.getChatDataList());
                }
            } else {
                MicStatusManager.getInstance().destroyRoom();
                RoomUtils.informExitRoom();
            }
        }

        if (redPackRainFloatView != null) {
            redPackRainFloatView.dismiss();
            redPackRainFloatView = null;
        }

        LiveRoomContentManager.getInstance().destroy();

        if (liveRoomMicListView != null) {
            liveRoomMicListView.destroy();
            mBinding.llLiveRoomContent.removeAllViews();
            liveRoomMicListView = null;
        }

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    private void cleanupHighPriorityResources() {
        if (mMusicBuilder != null) {
            mMusicBuilder.release();
        }

        // The engine is destroyed only if one was created.
        if (AgoraManager.getInstance().getRtcEngine() != null) {
            AgoraManager.getInstance().destroy();
        }

        stopMusicPlay();
    }

    private void cleanupMediumPriorityResources() {
        if (giftShowManager != null) {
            giftShowManager.exitLiveRoom();
        }

        if (liveRoomHelper != null) {
            liveRoomHelper.clearState();
        }

        if (mBinding.alphaVideoView != null) {
            mBinding.alphaVideoView.releasePlayerController();
        }
    }

    private void cleanupLowPriorityResources() {
        if (!isFloatViewMode) {
            GiftDataSourceManager.INSTANCE.clearData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.e("Performance", "onDestroyView, isFloatViewMode: " + isFloatViewMode);
        // This static flag is shared by every instance, so it is cleared whenever a room view is
        // torn down.
        isRoomLock = false;
        if (giftDialogNew != null) {
            // In full mode the gift dialog is dismissed and dropped. In floating-view mode it is
            // only hidden if it is attached, and the instance is kept for reuse.
            if (!isFloatViewMode) {
                // 完全模式：真正销毁
                giftDialogNew.dismissInternal();
                giftDialogNew = null;
            } else {
                // 悬浮窗模式：只隐藏、不销毁
                if (giftDialogNew.isAdded()) {
                    giftDialogNew.dismissInternal();
                }
                // giftDialogNew 实例保留
            }
        }

        if (!isFloatViewMode && !gameHostMode) {
            GiftDataSourceManager.INSTANCE.clearData();
        }
        if (mBinding.commonSvga != null) {
            mBinding.commonSvga.stopAnimation();
        }
        cancelRoseCountdown();
        if (!gameHostMode) {
            RoomDialogManager.getInstance().setDestoryDialog();
        }
        if (!isFloatViewMode && !gameHostMode) {
            // Child fragments are removed with commitAllowingStateLoss because view teardown can
            // happen after state has been saved. Any failure is only logged, so teardown goes on.
            try {
                List<Fragment> fragments = getChildFragmentManager().getFragments();
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                for (int i = 0; i < fragments.size(); i++) {
                    transaction.remove(fragments.get(i));
                }
                transaction.commitAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 红包
     */
    private void onClickRedEnvelope() {
        // An mRid of 0 means there is no room, so nothing is requested.
        if (mViewModel.mRid != 0) {
            mViewModel.getNewRoomRedPackList(mViewModel.mRid, new OnResponseListener<ARedEnvelopeDialogEntity>() {
                @Override
                public void onSuccess(ARedEnvelopeDialogEntity entity) {
                    // Existing red packets open the list dialog. An empty or missing list goes to
                    // the red packet config instead.
                    if (entity!=null && entity.getData()!=null && entity.getData().size()>0) {
                        RoomDialogManager.getInstance().redEnvelopeListDialog(mViewModel.mRid,mViewModel);
                    } else {//前往拆红包
                        mViewModel.redPackConfig();
                    }
                }

                @Override
                public void onFail(String errorMessage) {
                    LogUtils.d("roomViewModel.getRoomRedPackList onFail: " + errorMessage);
                    ToastUtil.showToast(errorMessage);
                }
            });
        }
    }

    private void syncMicList() {
        RoomInfoEntity mRoomInfo = mViewModel.mRepository.roomInfo.getValue();
        if (mRoomInfo == null) {
            return;
        }
        // Syncing happens only when status is non-zero and the mic list view exists. Anything else
        // is logged and skipped.
        if (mRoomInfo.getStatus() != 0 && liveRoomMicListView != null) {
            List<MicSyncEntity> list = new ArrayList<>();
            // The host always comes first, as seat "0", built from the view model rather than the
            // seat list.
            MicSyncEntity mSyncEntity = new MicSyncEntity();
            mSyncEntity.setUid(mViewModel.getArtistUid() + "");
            mSyncEntity.setMicNum("0");
            mSyncEntity.setIsUserMute(mViewModel.hostIsMute() ? 1 : 0);
            mSyncEntity.setSelfOnNormalMic(mViewModel.isCompere());
            list.add(mSyncEntity);

            int size = liveRoomMicListView.getmOnlineMicList().size();
            // Room type 2 always sends exactly four seats, whatever the list size, so the online
            // list must hold at least four entries. Other types send every seat. For example, 8
            // seats plus the host gives 9 entries.
            if (mRoomInfo.getRoomType() == 2) {
                size = 4;
            }
            for (int i = 0; i < size; i++) {
                MicSyncEntity mSyncEntity2 = new MicSyncEntity();
                OnlineMicEntity onlineMicEntity = liveRoomMicListView.getmOnlineMicList().get(i);
                mSyncEntity2.setUid(onlineMicEntity.getUid() + "");
                mSyncEntity2.setMicNum(onlineMicEntity.getMicNum()+ "");
                mSyncEntity2.setLock_status(onlineMicEntity.isLock() ? 1 : 0);
                mSyncEntity2.setIsAnchorMute(onlineMicEntity.getIsAnchorMute());
                mSyncEntity2.setIsUserMute(onlineMicEntity.getIsMute());
                // A seat counts as occupied when its nickname is non-empty.
                mSyncEntity2.setSelfOnNormalMic(!TextUtils.isEmpty(liveRoomMicListView.getmOnlineMicList().get(i).getNickname()));
                list.add(mSyncEntity2);
            }

            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            for (int i = 0; i < list.size(); i++) {
                JSONObject childJSONObject = new JSONObject();
                try {
                    childJSONObject.put("uid", list.get(i).getUid());
                    childJSONObject.put("micNum", list.get(i).getMicNum());
                    childJSONObject.put("lock_status", list.get(i).getLock_status());
                    childJSONObject.put("isAnchorMute", list.get(i).getIsAnchorMute());
                    childJSONObject.put("isUserMute", list.get(i).getIsUserMute());
                    childJSONObject.put("isSelfOnNormalMic",list.get(i).isSelfOnNormalMic());
                    jsonArray.put(childJSONObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            String extend = jsonArray.toString();
            try {
                // micList is stored as a JSON string, not as a nested array. The payload looks
                // like {"micList":"[{\"uid\":...}]"}, so the receiver must parse it a second time.
                jsonObject.put("micList", extend);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LogUtils.i("---------------同步麦位列表startSync:--------------------");
            mViewModel.startSyncList(RoomEventUtil.EVENT_LIVE_SYNC_MIC_LIST, jsonObject.toString());
        } else {
            LogUtils.i("mRoomInfo.getStatus() 开播状态=====>" + mRoomInfo.getStatus());
        }

    }

    private void stopMusicPlay() {
        // The playing flag is cleared first. When the music builder exists, it does the stopping.
        // Otherwise audio mixing is stopped on the engine directly, and the play status and
        // position are reset to 0 and -1.
        MicStatusManager.getInstance().getHostStatusEntity().setSelfPlayingMusic(false);//停止播放音乐
        if (mMusicBuilder != null) {
            mMusicBuilder.stopMusicPlayAlways();
        } else {
            if (AgoraManager.getInstance().getRtcEngine() != null) {
                AgoraManager.getInstance().getRtcEngine().stopAudioMixing();
            }
            AppMemContext.setPlayMusicStatus(0);
            AppMemContext.setPlayPosition(-1);
        }
    }


    private void showCValentineFloat(String picUrl, String redirectUrl) {
        // Both URLs are required. The float view is created once and reused on later calls.
        if (redirectUrl == null || picUrl == null) return;
        if (chatRoomFloatView == null) {
            chatRoomFloatView = new ChatRoomFloatView(mContext);
        }
        chatRoomFloatView.show(getActivity(), R.layout.chat_room_valentine_float_view, 60, 60, redirectUrl, () -> {
            ShowWebActivity.startDia(getActivity(), mViewModel.mRid, picUrl);
        });
    }

    private void showCValentineToActivityFloat(String picUrl, String redirectUrl, int opened) {
        if (chatRoomFloatView2 == null) {
            chatRoomFloatView2 = new ChatRoomFloatView(mContext);
        }
        // An opened value of 0 hides the float. Any other value shows it. Identity "2" gets a
        // toast instead of the web page.
        if (opened==0){
            chatRoomFloatView2.dismiss();
        }else {
            chatRoomFloatView2.showCValentineToActivity(getActivity(), R.layout.chat_room_valentine_to_activity_float_view, 69, 69, redirectUrl,opened, () -> {
                if(TextUtils.equals(AppMemContext.getUserEntiry().getIdentity(), "2")){
                    ToastUtil.showToast("仅用户可参与~");
                }else{
                    ShowWebActivity.startDia(getActivity(), mViewModel.mRid, picUrl);
                }
            });
        }
    }

    private void showRedPackRainFloat(int time, int pack_type, String url, int viewNum) {
        // A non-positive time shows nothing. When the countdown finishes, the rain opens with
        // false as its first argument.
        if (time > 0) {
            if (redPackRainFloatView == null) {
                redPackRainFloatView = new RedPackRainFloatView(mContext);
            }
            redPackRainFloatView.show(getActivity(), time, () -> {
                showRedPackRain(false, pack_type, url, viewNum);
            });
        }
    }

    private void isShowRedPack() {
        if (AppLocalContext.INSTANCE.getIsShowRedPackState()) {
            if (mViewModel.hasNewRad()) {
                //展示红包
                mBinding.imgRedEnvelope.setVisibility(View.VISIBLE);
            } else {
                mBinding.imgRedEnvelope.setVisibility(View.GONE);
            }
        } else {
            mBinding.imgRedEnvelope.setVisibility(View.GONE);
        }
    }

    private void isShowFirstPayGiftBox() {
        // Any value of -1 or more allows the box unless the user closed it. INVISIBLE keeps the
        // layout space reserved.
        if (AppMemContext.gift_bag_time >= -1) {
            if (AppMemContext.closeFirstPayRoom) {
                mBinding.clRoomFirstPay.setVisibility(View.INVISIBLE);
            } else {
                mBinding.clRoomFirstPay.setVisibility(View.VISIBLE);
            }
         } else {//首充礼包不可显示
            mBinding.clRoomFirstPay.setVisibility(View.INVISIBLE);
        }
    }


    private void setSyncTime(long time) {
        if (time > 0) {
            // The server value is in seconds. For example, 15 becomes 15000 ms. Zero or negative
            // values keep the current interval.
            long syncTimeMs = time * 1000;
            if (syncTime != syncTimeMs) {
                syncTime = syncTimeMs;
            }
        }
    }

    private void setRoomUi() {
        RoomInfoEntity mRoomInfo = mViewModel.mRepository.roomInfo.getValue();
        mBinding.rflRoomFooter.updateRoomInfo(mRoomInfo, false);
        // The footer always receives the room info, even null. The topic is pushed only when it is
        // non-empty.
        if (mUpdateHeadUiListener != null && mRoomInfo != null && !TextUtils.isEmpty(mRoomInfo.getTopic_title())) {
            mUpdateHeadUiListener.updateLiveTopic(mRoomInfo.getTopic_title());
        }
    }

    /**
     * The assistant tab shows only outside game host mode and only when the logged-in user's
     * identity is "2". A null user hides it.
     */
    private boolean shouldShowAnchorAssistant() {
        return !gameHostMode && AppMemContext.getUserEntiry() != null
                && "2".equals(AppMemContext.getUserEntiry().getIdentity());
    }

    private void initGameInfo() {

        // Without cached room info nothing is set up, including the game list request.
        RoomInfoEntity roomInfoEntity = mViewModel.mRepository.roomInfo.getValue();
        if (roomInfoEntity == null) {
            ToastUtil.showToast("房间数据获取失败");
            return;
        }

        mViewModel.getGameList(RoomEventUtil.EVENT_GAME_LIST);
        updateTabVisibility();
        refreshUI(String.valueOf(roomInfoEntity.getUid()));

        // An active chaos battle (status not 0) takes precedence. Game info is then ignored even
        // if present.
        if (roomInfoEntity.getChaosBattleInfo() != null && roomInfoEntity.getChaosBattleInfo().getGameStatus() != 0) {
            mBinding.sv.setPkData(roomInfoEntity.getChaosBattleInfo());
        } else if (roomInfoEntity.getGameId() != 0 && roomInfoEntity.getGameInfo() != null) {
            int gameId = mViewModel.getRoomInfoGameId();
            mGrabHatInfoEntity = roomInfoEntity.getGameInfo();
            int gameStatus = mViewModel.getRoomInfoGameStatus();
            mBinding.rflRoomFooter.setGameStatus(gameStatus, gameId);
            liveRoomMicListView.updateBeckoningUI();

            if (GameUtil.isBeckoningMode(roomInfoEntity.getGameId())) {
                if (mIntroductionBuilder == null) {
                    mIntroductionBuilder = new IntroductionToPlayDialog.Builder(getActivity(), mViewModel);
                }
                mIntroductionBuilder.setStatus(gameStatus);
                if (mHeartbeatSceneBuilder == null) {
                    mHeartbeatSceneBuilder = new HeartbeatSceneDialog.Builder(getActivity());
                }
                mHeartbeatSceneBuilder.setStatus(gameStatus);
                liveRoomMicListView.initBeckoningInfo(mGrabHatInfoEntity, mBinding.llLiveRoomContent);
            } else if (GameUtil.isTeamPkMode(roomInfoEntity.getGameId())) {
                liveRoomMicListView.initTeamPkInfo(mGrabHatInfoEntity, mBinding.llLiveRoomContent, roomInfoEntity.getGameId());
                // On rejoining a team PK that is in status 3 with time left, the punishment result
                // is posted again, then its clear event with the remaining time.
                if(mGrabHatInfoEntity.getGameStatus() == 3 && mGrabHatInfoEntity.getTwp_odd_time() > 0){
                    DrawCardEntity drawCardEntity = new DrawCardEntity();
                    drawCardEntity.setMaterial_icon_url(mGrabHatInfoEntity.getMaterial_icon_url());
                    LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_PUNISH_RESULT, drawCardEntity);
                    LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_CLEAR_PUNISH_RESULT, mGrabHatInfoEntity.getTwp_odd_time());
                }
            } else if (GameUtil.isHallPkMode(roomInfoEntity.getGameId())) {
                // Status 3 is reset to 0 on the cached room info itself before the hall PK view is
                // built. mGrabHatInfoEntity is the same object, so it sees the reset too.
                if(roomInfoEntity.getGameInfo().getGameStatus() == 3){
                    roomInfoEntity.getGameInfo().setGameStatus(0);
                }
                liveRoomMicListView.initTeamPkInfo(mGrabHatInfoEntity, mBinding.llLiveRoomContent, roomInfoEntity.getGameId());
            }
        }
    }

    private void postDelayShowFirstFillGiftBagDialog() {
        if (AppMemContext.IS_SHOW_FIRST_PAY_VIEW) {
            // Shown at most once per day per "room_chat" key, and only while the first-pay flag is
            // set.
            if (!DailyLimiter.isClickedToday(mContext, "room_chat")) {
                mBinding.rflRoomFooter.updateFooterGiftBoxFirstPay();
            }
        }
    }


    private void updateTabVisibility() {
        isAnchorAssistantVisible = shouldShowAnchorAssistant();
        // A new array is built so the shared BASE_CHAT_TITLES is never changed.
        String[] nextTitles = isAnchorAssistantVisible
                ? new String[]{BASE_CHAT_TITLES[0], BASE_CHAT_TITLES[1], "匹配助手"}
                : BASE_CHAT_TITLES;
        // Must be set before renderChatTabs, which reads titles through getChatTitles.
        mTitles = nextTitles;
        // Rebuild the pager only when the assistant tab appears or disappears
        if (screenSlidePagerAdapter != null
                && screenSlidePagerAdapter.isAnchorAssistantVisible() != isAnchorAssistantVisible) {
            // Clamps the page to the last index of the new adapter: 2 with three tabs, 1 with two.
            // Example: a user on page 2 when the assistant tab disappears lands on page 1.
            int currentItem = Math.min(mBinding.vpChatList.getCurrentItem(), isAnchorAssistantVisible ? 2 : 1);
            screenSlidePagerAdapter = new ScreenSlidePagerAdapter(this, isAnchorAssistantVisible);
            mBinding.vpChatList.setAdapter(screenSlidePagerAdapter);
            mBinding.vpChatList.setCurrentItem(currentItem, false);
        }
        renderChatTabs();
    }

    private void renderChatTabs() {
        // Clearing first keeps repeated calls from stacking duplicate tabs.
        mBinding.tlChatTab.removeAllTabs();
        mBinding.tlChatTab.setVisibility(View.VISIBLE);
        for (String title : getChatTitles()) {
            TabLayout.Tab tab = mBinding.tlChatTab.newTab();
            View customView = LayoutInflater.from(mContext).inflate(R.layout.m_liveroom_item_chat_room_tab, null);
            TextView tvChat = customView.findViewById(R.id.tv_item_chat_tab);
            tvChat.setText(title);
            tab.setCustomView(customView);
            mBinding.tlChatTab.addTab(tab);
        }
    }

    private String[] getChatTitles() {
        return mTitles;
    }

    /**
     * Only a refresh for the current user's own uid rebuilds the tabs. Other uids are ignored.
     */
    public void refreshUI(String strUid) {
        boolean isMe = mViewModel.isMe(strUid);
        if (!isMe) {
            return;
        }
        updateTabVisibility();
    }

    private void socketMicLockStatus(MicLockBodyEntity entity) {
        liveRoomMicListView.updateMicLockStatus(entity);
        // Forwards each lock state to games only outside game host mode. Null entries are skipped,
        // and lock_status 1 is sent as locked.
        if (!gameHostMode && entity != null && entity.getLocklist() != null) {
            for (MicLockStatusEntity lockStatus : entity.getLocklist()) {
                if (lockStatus == null) {
                    continue;
                }
                ShowGameWebActivity.syncRoomMicLockToGames(
                        mViewModel.mRid,
                        lockStatus.getMicNum(),
                        lockStatus.getLock_status() == 1,
                        null
                );
            }
        }
    }

    /**
     * Works only in game host mode and after the mic list exists. The update is queued through the
     * view's post, not applied in this call.
     */
    public void syncGameMicLockStatus(int micNum, boolean lock) {
        if (!gameHostMode || liveRoomMicListView == null) {
            return;
        }
        liveRoomMicListView.post(() -> liveRoomMicListView.updateMicLockStatus(micNum, lock));
    }

    private void socketMicMuteStatus(MicMuteBodyEntity entity) {
        liveRoomMicListView.updateMuteLockStatus(entity);
    }


    private void socketUpdateBeckoningStatus(GrabHatInfoBodyEntity entity) {
        liveRoomMicListView.socketUpdateBeckoningInfo(entity, mBinding.llLiveRoomContent);
        liveRoomMicListView.addWatchMicPosXy();
        if (mIntroductionBuilder == null) {
            mIntroductionBuilder = new IntroductionToPlayDialog.Builder(getActivity(), mViewModel);
        }
        mIntroductionBuilder.setStatus(entity.getGameStatus());
        if (mHeartbeatSceneBuilder == null) {
            mHeartbeatSceneBuilder = new HeartbeatSceneDialog.Builder(getActivity());
        }
        mHeartbeatSceneBuilder.setStatus(entity.getGameStatus());
        // Mode 1 is beckoning here, 2 is team PK and 3 is hall battle in the sibling handlers.
        mBinding.rflRoomFooter.setGameStatus(entity.getGameStatus(), 1);
        liveRoomMicListView.updateBeckoningUI();
    }

    private void socketUpdateTeamPkStatus(GrabHatInfoBodyEntity entity, String blueScore_new, String redScore_new) {
        // Status 1 with the animation flag plays the start animation first. The view is updated on
        // finish and on error, so it updates either way.
        if (entity.getGameStatus() == 1 && entity.getAnimation() == 1) {
            mBinding.commonSvga.loadSVAGView("pk_start.svga", CommonSVGAView.ResourcesType.ASSETS);
            mBinding.commonSvga.setSvgaPlayCallback(new CommonSVGAView.SvgaPlayCallback() {
                @Override
                public void playFinish() {
                    updateTeamView(entity, blueScore_new, redScore_new);
                }

                @Override
                public void playError() {
                    updateTeamView(entity, blueScore_new, redScore_new);
                }
            });

        } else {
            updateTeamView(entity, blueScore_new, redScore_new);
        }
    }

    private void updateTeamView(GrabHatInfoBodyEntity entity, String blueScore, String redScore) {
        if (entity == null) {
            return;
        }
        // Unlike the hall battle path, this creates the mic list on demand instead of skipping the
        // update.
        if (liveRoomMicListView == null) {
            liveRoomMicListView = new LiveRoomMicListView(mContext, mViewModel.mRid, mViewModel.short_rid);
            liveRoomMicListView.resetRoomType(mViewModel.mType);
        }
        liveRoomMicListView.socketUpdateTeamInfo(entity, mBinding.llLiveRoomContent, 2, blueScore, redScore);
        liveRoomMicListView.addWatchMicPosXy();
        mBinding.rflRoomFooter.setGameStatus(entity.getGameStatus(), 2);
        liveRoomMicListView.updateBeckoningUI();
    }

    private void socketUpdateHallBattleStatus(GrabHatInfoBodyEntity entity) {
        if (entity.getGameStatus() == 1 && entity.getAnimation() == 1) {
            mBinding.commonSvga.loadSVAGView("pk_start.svga", CommonSVGAView.ResourcesType.ASSETS);
            mBinding.commonSvga.setSvgaPlayCallback(new CommonSVGAView.SvgaPlayCallback() {
                @Override
                public void playFinish() {
                    updateHallBattleView(entity);
                }

                @Override
                public void playError() {
                    updateHallBattleView(entity);
                }
            });

        } else {
            updateHallBattleView(entity);
        }
    }

    private void updateHallBattleView(GrabHatInfoBodyEntity entity) {
        if (liveRoomMicListView == null) {
            return;
        }
        liveRoomMicListView.socketHallBattleInfo(entity, 3);
        liveRoomMicListView.addWatchMicPosXy();
        mBinding.rflRoomFooter.setGameStatus(entity.getGameStatus(), 3);
        liveRoomMicListView.updateBeckoningUI();

        // Once the room's game status is 1, an open PK manager dialog is switched to status 1 in
        // mode 3 and any open fight result dialog is closed.
        if (mViewModel.getRoomInfoGameStatus() == 1) {
            if (mPkManagerDialog != null && mPkManagerDialog.getDialog().isShowing()) {
                mPkManagerDialog.setStatus(1, 3);
            }
            if (mRoomFightDialog != null && mRoomFightDialog.getDialog() != null && mRoomFightDialog.getDialog().isShowing()) {
                mRoomFightDialog.getDialog().dismiss();
            }
        }
    }

    private void socketAutoUpMic(AllowMicMsgBodyEntity entity) {
        // Allow_mic 1 means auto up-mic is on. The cached room info is updated too so later reads
        // agree.
        mBinding.rflRoomFooter.updateAutoUpMicStatus(entity.getAllow_mic() == 1);
        RoomInfoEntity roomInfoEntity = mViewModel.mRepository.roomInfo.getValue();
        if (roomInfoEntity != null) {
            roomInfoEntity.setAllow_mic(entity.getAllow_mic());
        }
    }

    private void syncPublicChatToGame(ChatMsgEntity chatMsg, SpeakMsgBodyEntity body) {
        // Messages with a negative server id, no sender or empty content are not forwarded.
        if (chatMsg == null || chatMsg.getServerId() < 0 || body == null
                || body.getSender() == null || TextUtils.isEmpty(body.getContent())) {
            return;
        }
        RoomInfoEntity roomInfoEntity = mViewModel.mRepository.roomInfo.getValue();
        // Falls back to AppMemContext.rid when room info has not been loaded.
        ShowGameWebActivity.syncRoomChatToGames(
                roomInfoEntity == null ? AppMemContext.rid : roomInfoEntity.getRid(),
                body.getSender().getUid(),
                body.getContent()
        );
    }

    private void filterChatListType(ChatMsgEntity entity) {
        RoomInfoEntity roomInfoEntity = mViewModel.mRepository.roomInfo.getValue();
        boolean isGame = roomInfoEntity != null && roomInfoEntity.getGame_switch() == 1;//是否开启游戏体验
        // Only the message ids listed here are handled; anything else is dropped silently. Ids 26,
        // 42, 75, 78, 79, 90, 100 and 154 pass only when the room has game_switch == 1.
        if (entity.msghead.getMsgid() == 8
                || entity.msghead.getMsgid() == 9
                || entity.msghead.getMsgid() == 10003
                || entity.msghead.getMsgid() == -33
                || entity.msghead.getMsgid() == -333
                || entity.msghead.getMsgid() == 1001
                || entity.msghead.getMsgid() == 3
                || entity.msghead.getMsgid() == 1000
                || entity.msghead.getMsgid() == 11
                || entity.msghead.getMsgid() == 19
                || entity.msghead.getMsgid() == 34
                || entity.msghead.getMsgid() == 10137
                || entity.msghead.getMsgid() == 158
                || entity.msghead.getMsgid() == 159
                || entity.msghead.getMsgid() == 13137
                || entity.msghead.getMsgid() == 12137
                || entity.msghead.getMsgid() == 162
                || entity.msghead.getMsgid() == 163
                || entity.msghead.getMsgid() == 14137
                || (entity.msghead.getMsgid() == 26 && isGame) || (entity.msghead.getMsgid() == 42 && isGame) || (entity.msghead.getMsgid() == 90 && isGame)
                || (entity.msghead.getMsgid() == 78 && isGame) || (entity.msghead.getMsgid() == 79 && isGame) || (entity.msghead.getMsgid() == 75 && isGame) || (entity.msghead.getMsgid() == 100 && isGame)
                || entity.msghead.getMsgid() == 131
                || (entity.msghead.getMsgid() == 154 && isGame) //游戏
        ) {
            switch (entity.msghead.getMsgid()) {
                case -33:
                    SpeakMsgBodyEntity mPopicBodyEntity = (SpeakMsgBodyEntity) entity.msgbody;
                    if (mPopicBodyEntity.emoj != null) {
                        // An emoji of type 0 is not stored in chatMsgs, but the message is still
                        // posted.
                        if (mPopicBodyEntity.emoj.getType() != 0) {
                            RoomUtils.addChatMsg(chatMsgs, entity);
                        }
                    }
                    mHasAddMsg = true;
                    postMessage(entity);
                    break;
                case 26:
                case 42:
                case 75:
                case 78:
                case 79:
                case 90:
                case 100:
                case 154:{
                    postGameMessage(entity);
                }
                break;
                case 3://公频文本消息
                case 10003:
                    SpeakMsgBodyEntity msgBodyEntity = (SpeakMsgBodyEntity) entity.msgbody;
                    LogUtils.e("speakMsgBodyEntiry = " + msgBodyEntity.getSender().getUid() + " mLoginAccount = " + AppMemContext.mLoginAccount.getUid());
                    // Echoes of the logged-in user's own messages are dropped before mHasAddMsg is
                    // set.
                    if (TextUtils.equals(msgBodyEntity.getSender().getUid(), AppMemContext.mLoginAccount.getUid())) {
                        return;
                    }
                    // An emoji message is never posted to the chat list; it is only stored, and
                    // only when its type is not 0.
                    if (msgBodyEntity.emoj != null) {
                        if (msgBodyEntity.emoj.getType() != 0) {
                            RoomUtils.addChatMsg(chatMsgs, entity);
                        }
                        return;
                    }
                    syncPublicChatToGame(entity, msgBodyEntity);
                    mHasAddMsg = true;
                    postMessage(entity);
                    break;
                case 1001://用户进房
                    // Without room info the entry is posted with no two-second dedupe and no
                    // delayed collection check.
                    if (roomInfoEntity == null) {
                        mHasAddMsg = true;
                        postMessage(entity);
                        break;
                    }
                    mHasAddMsg = true;
                    EnterMsgBodyEntity enterMsg = (EnterMsgBodyEntity) entity.msgbody;
                    // entryRoomMap holds one timestamp in milliseconds per uid. A repeat within
                    // 2000 ms is not posted and resets that uid's timestamp. A repeat after more
                    // than 2000 ms is posted and refreshes the timestamp. mHasAddMsg is set
                    // even when the entry is not posted.
                    if (entryRoomMap.containsKey(entity.getMsghead().getUid())) {
                        Long entryTime = entryRoomMap.get(entity.getMsghead().getUid());
                        if (TimeUtils.getNowMills() - entryTime > 2000) {//如果超过2s 再次进房
                            entryRoomMap.put(entity.getMsghead().getUid(), TimeUtils.getNowMills());
                            postMessage(entity);
                            // This runs 15000 ms later on the handler, using the room info read
                            // when the message arrived. It sends only if a user is still logged
                            // in, the host is not already collected, the current user is not the
                            // room owner, and isMe accepts the entering uid.
                            handler.postDelayed(() -> {
                                if (AppMemContext.getUserEntiry() != null
                                        && !MicStatusManager.getInstance().getHostStatusEntity().isCollection()
                                        && !TextUtils.equals(AppMemContext.getUserEntiry().getUid(), "" + roomInfoEntity.getRoomowner_uid())
                                        && mViewModel.isMe(String.valueOf(entity.getMsghead().getUid()))){
                                    mViewModel.sendCollection(enterMsg);
                                }
                            }, 15000);
                        } else {
                            entryRoomMap.put(entity.getMsghead().getUid(), TimeUtils.getNowMills());
                        }
                    } else {
                        entryRoomMap.put(entity.getMsghead().getUid(), TimeUtils.getNowMills());
                        postMessage(entity);
                        handler.postDelayed(() -> {
                            if (AppMemContext.getUserEntiry() != null
                                    && !MicStatusManager.getInstance().getHostStatusEntity().isCollection()
                                    && !TextUtils.equals(AppMemContext.getUserEntiry().getUid(), "" + roomInfoEntity.getRoomowner_uid())
                                    && mViewModel.isMe(String.valueOf(entity.getMsghead().getUid()))
                            ){
                                mViewModel.sendCollection(enterMsg);
                            }
                        }, 15000);
                    }
                    break;
                case 1000://系统消息
                    SystemMsgBodyEntity systemMsgBodyEntity = (SystemMsgBodyEntity) entity.msgbody;
                    // Only this exact content string is filtered, and only while isFirstConnected
                    // is false.
                    if (TextUtils.equals("聊天服务器连接成功", systemMsgBodyEntity.getContent())) {
                        if(!isFirstConnected){
                            return;
                        }
                    }
                    mHasAddMsg = true;
                    postMessage(entity);
                    break;
                case -333:
                    RoomInfoEntity mRoomInfoEntity2 = mViewModel.mRepository.roomInfo.getValue();
                    // Without room info, or with a chat_type other than 1, this case falls through
                    // to default and posts normally.
                    if (mRoomInfoEntity2 != null && mRoomInfoEntity2.getChat_type() == 1){
                        mHasAddMsg = true;
                        LiveBus.getDefault().absPostEvent(RoomEventUtil.CHAT_ITEM_UPDATE_COLLECTION,entity);
                        break;
                    }
                default:
                    mHasAddMsg = true;
                    postMessage(entity);
                    break;
            }
        }
    }

    public void finish() {
        // mRid is reset before the activity closes. The game data is cleared before the floating
        // window is dismissed.
        mViewModel.mRid =0;
        LogUtils.e("---------------finish--------------");
        GameFloatWindow.getInstance().clearGameData();
        GameFloatWindow.getInstance().dismissGameWindow();
        // getActivity() is null once the fragment is detached.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    private void joinChannel(boolean isAnchor) {
        LogUtils.d("Performance", "加入频道, 主播身份: " + isAnchor + ", 悬浮窗模式: " + isFloatViewMode);
        
        // The audio profile is changed only in floating-window mode, and only when the engine
        // exists.
        if (isFloatViewMode) {
            if (AgoraManager.getInstance().getRtcEngine() != null) {
                AgoraManager.getInstance().getRtcEngine().setAudioProfile(0, 1);
            }
        }

        RoomUtils.informJoinChannel(isAnchor);
        // 主播身份时，延迟开启本地音频和扬声器
        handler.postDelayed(() -> {
            // isAdded() guards against the fragment being detached during the delay. Only the
            // anchor role turns on local audio and the speakerphone.
            if (isAnchor && AgoraManager.getInstance().getRtcEngine() != null&&isAdded()) {
                AgoraManager.getInstance().getRtcEngine().enableLocalAudio(true);
                AgoraManager.getInstance().getRtcEngine().setEnableSpeakerphone(true);
            }
        }, isFloatViewMode ? 2000 : 1000); // 悬浮窗模式延迟更长
    }

    private void socketUpdateUI(P2RoomMsgBodyEntity msgBodyEntity, int socketType) {
        liveRoomMicListView.socketUpdateMicMsg(msgBodyEntity, socketType);
        mBinding.rflRoomFooter.refreshUI(msgBodyEntity.getUid());
        // Socket type 111 refreshes only the mic list and footer; the gift online-user data is
        // left as is.
        if (socketType != 111) {
            GiftDataSourceManager.INSTANCE.updateOnlineUser(msgBodyEntity,socketType);
            // The gift dialog is pushed the new mic list only if it has already been created.
            if (giftDialogNew!=null)
                giftDialogNew.setMicListData(GiftDataSourceManager.INSTANCE.getOnlineMicEntities());
        }
    }

    /**
     * Dispatches one long-connection message by header message id. filterChatListType runs first
     * for every message, including ids the switch ignores or returns early on. Bodies are cast
     * without checks except in 25, 118 and 143, so a body of another type throws
     * ClassCastException. Some branches return instead of break, which skips anything placed after
     * the switch.
     */
    public void handlerChatMsg(ChatMsgEntity chatMsgEntity) {

        LogUtils.i("长连接 Message ID == "+chatMsgEntity.getMsghead().getMsgid());
        filterChatListType(chatMsgEntity);
        switch (chatMsgEntity.getMsghead().getMsgid()) {
            case 2:
                ExitRoomBodyEntity exitRoomBodyEntity = (ExitRoomBodyEntity) chatMsgEntity.getMsgbody();
                if (mUpdateHeadUiListener != null) {
                    mUpdateHeadUiListener.updateOnLineNumberUI(exitRoomBodyEntity.getRoomcount());
                }
                break;
            case 1001:
                LogUtils.d("Socket Message  进房通知");
                EnterMsgBodyEntity enterMsgBodyEntity = (EnterMsgBodyEntity) chatMsgEntity.getMsgbody();
                AppMemContext.is_chat = enterMsgBodyEntity.getIs_chat();
                int isRepeat = enterMsgBodyEntity.getRepeat();//重复进房标记
                //更新房间人数
                if(mUpdateHeadUiListener != null){
                    mUpdateHeadUiListener.updateOnLineNumberUI(enterMsgBodyEntity.getUserinfo().getRoomcount());
                }
                UserEntity entity1 = enterMsgBodyEntity.getUserinfo().getUser();
                // The car effect needs a car id, a non-stealth user and repeat == 1. A null
                // carEffect value counts as off.
                if (entity1.getCar_id() != 0 && entity1.getStealth() != 1 && isRepeat == 1) {
                    if (mViewModel.mRepository.carEffect.getValue() != null && mViewModel.mRepository.carEffect.getValue()) {
                        mBinding.alphaVideoView.handleEnterMsg(enterMsgBodyEntity);
                    }
                }
                enterMsgBodyEntity.setGuard_infos(chatMsgEntity.getMsgbody().getGuard_infos());
                Log.e("TagA", "setGuard_infos: " + chatMsgEntity.getMsgbody().getGuard_infos());
                // The entry effect uses the same repeat == 1 condition as the car effect.
                if (isRepeat == 1) {
                    Log.e("TagA", "handlerChatMsg2222: ");
                    enterRoomEffectUtil2.handleMessage(enterMsgBodyEntity);
                }
                //如果是自己进房
                if (mViewModel.isMe(entity1.getUid())) {
                    AppMemContext.getUserEntiry().setIs_new_user(enterMsgBodyEntity.getUserinfo().getUser().getIs_new_user());
                    AppMemContext.bubble_img_backage = entity1.getBubble_img();
                    AppMemContext.bubble_text_color = entity1.getBubble_text_color();
                    AppMemContext.bubble_id = entity1.getBubble_id();
                    AppMemContext.bubble_img_lo = entity1.getBubble_img_lu();
                    AppMemContext.bubble_img_ro = entity1.getBubble_img_ru();
                    AppMemContext.bubble_img_ld = entity1.getBubble_img_ld();
                    AppMemContext.bubble_img_rd = entity1.getBubble_img_rd();
                    AppMemContext.fans_level = entity1.getFans_level();
                    AppMemContext.fans_title = entity1.getFans_title();
                    ArrayList<UserUseBadgeEntity> list = entity1.getUser_use_brage();
                    // An empty badge list keeps the previous global list rather than clearing it;
                    // the list itself must be non-null.
                    if (list.size() > 0) {//如果进房消息携带有勋章
                        AppMemContext.userUseBadgeList = list;//修改全局勋章
                    }
                    MicStatusManager.getInstance().getHostStatusEntity().setTrue_love_brage(entity1.getTrue_love_brage());
                    String params = entity1.getParams();
                    MicStatusManager.getInstance().setIdentity(entity1.getIdentity());//更新身份
                    LogUtils.e("RoomChatFragment", "handlerChatMsg: 2020/4/9==================》" + params);
                    MicStatusManager.getInstance().getHostStatusEntity().setIsRibbon(entity1.getIsRibbon());
                    // Only one of background URL or back id is written per message; the other
                    // keeps its previous value. Message 120 follows the same rule.
                    if (entity1.getIsRibbon() == 1) {//显示彩带
                        MicStatusManager.getInstance().getHostStatusEntity().setRoomBgUrl(entity1.getRoomBgUrl());
                    } else {
                        MicStatusManager.getInstance().getHostStatusEntity().setBackId(entity1.getBack_id());
                    }
                    MicStatusManager.getInstance().getHostStatusEntity().setImg_extend(entity1.getBack_img_extend());
                    MicStatusManager.getInstance().getHostStatusEntity().setBack_img(entity1.getBack_img());
                    int gameId = mViewModel.getRoomInfoGameId();
                    // Game ids 1, 2 and 3 are the values this method passes to setRoomGameId for
                    // messages 10117, 20119 and 20147. The background load event is skipped while
                    // one of them is set.
                    if (gameId != 2 && gameId != 3 && gameId != 1) {
                        LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_INFORM_ACTIVITY_LOAD_BG, true);
                    }
                    // params must be non-null and hold at least one "|" or p[1] throws. The pipe
                    // is escaped because split takes a regex, and an unescaped "|" would split
                    // between every character. Follow status is true only when the second field is
                    // exactly "1"; for "a|1|b" it is true, and for "a|0" it is false.
                    String[] p = params.split("\\|");
                    AppMemContext.setFollowStatus(TextUtils.equals(p[1], "1"));//更新关注状态
                    MicStatusManager.getInstance().getHostStatusEntity().setParams(params);
                    AppMemContext.getUserEntiry().setParams(params);
                    RoomInfoEntity roomInfoEntity = mViewModel.mRepository.roomInfo.getValue();
                    // This check comes after the globals, params and background fields are already
                    // written, so missing room info still leaves them applied. It only skips the
                    // footer, follow UI, badge and room state updates.
                    if (roomInfoEntity == null) {
                        ToastUtil.showToast("房间数据获取失败");
                        return;
                    }
                    mBinding.rflRoomFooter.updateRoomInfo(roomInfoEntity, false);
                    if (!MicStatusManager.getInstance().getHostStatusEntity().isHostOnMic() && roomInfoEntity.isBuildRoom()) {
                        LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_BUILD_ROOM_ENTER, true);
                    }
                    mBinding.roomHeadView.updateFollowUI();
                    AppMemContext.getUserEntiry().setUser_brage(entity1.getUser_brage());
                    MicStatusManager.getInstance().updateRoomState(roomInfoEntity.getStatus());
                }
                break;
            case 24: {//账户信息变动
                LogUtils.e("更新用户账户信息");
                AccountChangeMsgBodyEntity msgbody = (AccountChangeMsgBodyEntity) chatMsgEntity.getMsgbody();
                AppMemContext.updateAccountMoney(msgbody.getMoney(), msgbody.getTokencoin());
                // The old level is read before it is overwritten, so the comparison further down
                // can detect a change and rerun initGameInfo only then.
                int oldWealthLevel = AppMemContext.getUserEntiry().getWealth_level();
                AppMemContext.getUserEntiry().setWealth_level(msgbody.getWealth_level());
                AppMemContext.getUserEntiry().setCredit_level(msgbody.getCredit_level());
                AppMemContext.fans_level = msgbody.getFans_level();
                AppMemContext.fans_title = msgbody.getFans_title();
                AppMemContext.getUserEntiry().setFans_title(msgbody.getFans_title());
                AppMemContext.getUserEntiry().setFans_level(msgbody.getFans_level());
                AppMemContext.getUserEntiry().setGoldcoin(msgbody.getGoldcoin());
                if (msgbody.isIsbuy_giftbag()) {//已购买首充礼包
                    AppMemContext.gift_bag_time = -2;
                    mBinding.rflRoomFooter.updateFooterGiftBoxFirstPay();
                    // Removing the pending runnable keeps the -2 written above; if it still fired,
                    // it would overwrite the purchased state with -1.
                    handler.removeCallbacks(postDelayShowFirstFillRunnable);
                    isShowFirstPayGiftBox();
                }
                if (giftDialogNew != null) {
                    giftDialogNew.updateAccount(msgbody.getMoney());
                    giftDialogNew.updateFirstPayGift();
                }
                if (oldWealthLevel != msgbody.getWealth_level()) {
                    initGameInfo();
                }
                // Posted last so listeners see every account field already updated.
                LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_USER_MONEY_CHANGE, true);
                break;
            }
            case 152: {//连麦申请被拒绝
                P2RoomMsgBodyEntity msgbody = (P2RoomMsgBodyEntity) chatMsgEntity.getMsgbody();
                if (mViewModel.isMe(msgbody.getUid())) {
                    ToastUtil.showToast("连麦申请被拒绝");
                    mViewModel.setUser_iden(0);
                }
                // The mute reset to zeros applies to the rejected uid whether or not it is self.
                mViewModel.setAnchorMute(msgbody.getUid(), 0, 0);
                socketUpdateUI(msgbody, 152);
                break;
            }
            case 153: {//麦位静音状态
                MicMuteBodyEntity msgbody = (MicMuteBodyEntity) chatMsgEntity.getMsgbody();
                if (!TextUtils.isEmpty(msgbody.getUid())) {
                    LogUtils.e("RoomLiveManager", "dealNeedDataForFloatView: 2021/7/====" + msgbody.getUid());
                }
                // Mute state reaches the view model only for self, while the mic mute UI below
                // updates for every user.
                if (mViewModel.isMe(msgbody.getUid())) {
                    mViewModel.setAnchorMute(msgbody.getUid(), msgbody.getIsAnchorMute(), msgbody.getIsUserMute());
                }
                socketMicMuteStatus(msgbody);
                break;
            }
            case 112:
                LogUtils.e("handlerChatMsg:--------------close关房1111 ------------------------------");
                ToastUtil.showToast(getString(R.string.room_live_room_close));
                P2RoomMsgBodyEntity closeRoomMsgBodyEntity = (P2RoomMsgBodyEntity) chatMsgEntity.getMsgbody();
                mViewModel.setUser_iden(0);
                mViewModel.setArtistUid(-1);
                mViewModel.setArtistStealth(-1);
                // Room closing clears view model roles first, then mic status, footer, mic UI and
                // head view. Music is stopped and the managers destroyed last.
                MicStatusManager.getInstance().closeRoom();
                mBinding.rflRoomFooter.closeRoom();
                mViewModel.setAnchorMute(closeRoomMsgBodyEntity.getUid(), closeRoomMsgBodyEntity.getIsAnchorMute(), closeRoomMsgBodyEntity.getIsMute());
                socketUpdateUI(closeRoomMsgBodyEntity, 112);
                mBinding.roomHeadView.closeRoom();
                stopMusicPlay();
                destroyManager();
                break;
            case 113:
                CloseMicBodyBean closeRoomModel = (CloseMicBodyBean) chatMsgEntity.getMsgbody();
                // Role 1 and user mute 1 are set whatever uid the message names.
                mViewModel.setUser_iden(1);
                mViewModel.setAnchorMute(closeRoomModel.getUid(), closeRoomModel.getIsAnchorMute(), 1);
                break;
            case 14:
                SpeakMsgBodyEntity msgBodyEntity = (SpeakMsgBodyEntity) chatMsgEntity.getMsgbody();
                // The numeric dstuid is turned into a string because isMe compares string uids.
                // Messages 14 to 17 change only self's manager or forbidden flags.
                if (mViewModel.isMe(msgBodyEntity.getDstuid() + "")) {
                    MicStatusManager.getInstance().getHostStatusEntity().setManager(true);
                }
                break;
            case 15:
                SpeakMsgBodyEntity msgBodyEntity1 = (SpeakMsgBodyEntity) chatMsgEntity.getMsgbody();
                if (mViewModel.isMe(msgBodyEntity1.getDstuid() + "")) {
                    MicStatusManager.getInstance().getHostStatusEntity().setManager(false);
                }
                break;
            case 16:

                SpeakMsgBodyEntity msgBodyEntity3 = (SpeakMsgBodyEntity) chatMsgEntity.getMsgbody();
                if (mViewModel.isMe(msgBodyEntity3.getDstuid() + "")) {
                    MicStatusManager.getInstance().getHostStatusEntity().setForbidden(true);
                }
                break;
            case 17:

                SpeakMsgBodyEntity msgBodyEntity4 = (SpeakMsgBodyEntity) chatMsgEntity.getMsgbody();
                if (mViewModel.isMe(msgBodyEntity4.getDstuid() + "")) {
                    MicStatusManager.getInstance().getHostStatusEntity().setForbidden(false);
                }
                break;
            case 18:
                P2PMsgBodyEntity msgBodyEntity2 = (P2PMsgBodyEntity) chatMsgEntity.getMsgbody();
                if (mViewModel.isMe(msgBodyEntity2.getDstuid() + "")) {
                    // Runs only for the kicked user. The web view close event and leave request
                    // precede the H5 game close, the group leave and finish.
                    MicStatusManager.getInstance().getHostStatusEntity().setBaoMic(false, msgBodyEntity2.getUid());
                    //退出房间
                    LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_KEY_CLOSE_SHOW_WEB, true);
                    mViewModel.getLeaveRoom();
                    ToastUtil.showToast("您已被踢出房间");
                    LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_LIVE_CLOSE_H5_GAME, true);
                    leaveGroup();
                    finish();
                }
                break;
            case 19:
                LogUtils.e("TAG", "handlerChatMsg : " + GsonUtils.toJson(chatMsgEntity.getMsghead()));
                LogUtils.e("TAG", "handlerChatMsg : " + GsonUtils.toJson(chatMsgEntity.getMsgbody()));
                if (chatMsgEntity.getMsgbody().getResult() == 2) {
                    ToastUtil.showToast("网络异常，请重新进入房间");
                    // mRid is reset to 0 before finishing when the result is 2.
                    mViewModel.mRid = 0;
                    finish();
                }
                break;
            case 116:
                LockMsgBodyEntity lockMsgBodyEntity = (LockMsgBodyEntity) chatMsgEntity.getMsgbody();
                // The lock tip dialog is closed only for non-comperes, and only when the lock is
                // not 1.
                if (!mViewModel.isCompere() && lockMsgBodyEntity.getLock() != 1) {
                    closeLockTipDialog();
                }
                break;
            case 102://上麦
                LogUtils.d("通知上麦");
                P2RoomMsgBodyEntity op2p2 = (P2RoomMsgBodyEntity) chatMsgEntity.getMsgbody();
                if (mViewModel.isMe(op2p2.getUid())) {//如果是自己的话
                    mViewModel.setUser_iden(1);
                }
                if (mViewModel.isMe(op2p2.getUid())) {
                    mViewModel.setAnchorMute(op2p2.getUid(), op2p2.getIsAnchorMute(), op2p2.getIsMute());//设置主播静音状态
                    mBinding.rflRoomFooter.refreshUI(op2p2.getUid());
                    refreshUI(op2p2.getUid());
                    if (MicStatusManager.getInstance().getHostStatusEntity().isBaoMic()) {
                        mViewModel.getChangeMicVoice(RoomEventUtil.EVENT_LIVE_CLOSE_MIC, mViewModel.mRid, 1);
                    }
                }
                // Mic site "0" is the host seat. The uid must be numeric here, or Integer.parseInt
                // throws NumberFormatException.
                if (TextUtils.equals(op2p2.getMicSite(), "0")) {
                    OnlineMicEntity onlineMicEntity = OnlineMicEntity.objectFromData(GsonUtils.toJson(op2p2));
                    mViewModel.setArtistUid(Integer.parseInt(op2p2.getUid()));
                    mViewModel.setArtistStealth(op2p2.getStealth());
                    mViewModel.setHostMic(onlineMicEntity);
                } else {
                    RoomInfoEntity entity = mViewModel.mRepository.roomInfo.getValue();
                    Integer identity = entity == null ? null : entity.getRoleIdentity();
                    Integer user_iden = entity == null ? null : entity.getUser_iden();
                    // Compere means a role identity of at least 2500; null room info or a null
                    // identity yields false.
                    boolean isCompere = identity != null && identity >= 2500;
                    if (isCompere && user_iden == 1) {
                        mBinding.roomHeadView.showMusic(true);
                        mBinding.roomHeadView.showMicTask(false);
                    }
                    if (mViewModel.isMe(op2p2.getUid())) {//本人并不是位置0  状态是上麦
                        try {
                            mViewModel.getChangeMicVoice(RoomEventUtil.EVENT_LIVE_CLOSE_MIC, mViewModel.mRid, 1);
                        } catch (NumberFormatException e) {
                            LogUtils.e("RoomChatFragment", "解析麦位号失败: " + op2p2.getIsMute(), e);
                        }
                    }
                }
                MicStatusManager.getInstance().updateMicStatus(102, op2p2);
                socketUpdateUI(op2p2, 102);
                // Host-seat updates run only while a head UI listener is attached; the room state
                // is set to 1 and the host uid is stored globally.
                if (mUpdateHeadUiListener != null && TextUtils.equals(op2p2.getMicSite(), "0")) {
                    MicStatusManager.getInstance().updateRoomState(1);
                    AppMemContext.mMicUpHostid = op2p2.getUid();
                    mUpdateHeadUiListener.updateUpMicUI();
                    mViewModel.getUserInfo2(RoomEventUtil.EVENT_UI_GET_USER_INFO, op2p2.getUid(), "" + op2p2.getRid());
                    mViewModel.getUserInfoInRoom(op2p2.getUid(), op2p2.getRid());
                    // The builder is created once and reused for later host changes.
                    if (mIntroductionBuilder == null) {
                        mIntroductionBuilder = new IntroductionToPlayDialog.Builder(getActivity(), mViewModel);
                    }
                    RoomInfoEntity entity = mViewModel.mRepository.roomInfo.getValue();
                    if (entity != null) {
                        // getGameInfo() must be non-null here, because its status is read without
                        // a check.
                        entity.setArtist_uid(Integer.parseInt(op2p2.getUid()));
                        mIntroductionBuilder.setStatus(entity.getGameInfo().getGameStatus());
                    }
                }
                break;
            case 103://下麦
                LogUtils.d("通知下麦");
                P2RoomMsgBodyEntity op2p3 = (P2RoomMsgBodyEntity) chatMsgEntity.getMsgbody();
                // The artist is cleared before the self-specific handling, so the host fields are
                // reset even when someone else leaves the host seat.
                if (TextUtils.equals(op2p3.getMicSite(), "0")) {
                    mViewModel.setArtistUid(-1);
                    mViewModel.setArtistStealth(-1);
                }
                if (mViewModel.isMe(op2p3.getUid())) {//如果是自己下麦
                    mViewModel.setUser_iden(0);
                    MicStatusManager.getInstance().getHostStatusEntity().setBaoMic(false, op2p3.getUid());
                    mViewModel.setAnchorMute(op2p3.getUid(), op2p3.getIsAnchorMute(), op2p3.getIsMute());//设置主播静音状态
                    RoomInfoEntity entity = mViewModel.mRepository.roomInfo.getValue();
                    Integer identity = entity == null ? null : entity.getRoleIdentity();
                    boolean isCompere = identity != null && identity >= 2500;
                    if (isCompere) {
                        mBinding.roomHeadView.showMusic(false);
                        mBinding.roomHeadView.showMicTask(false);
                    }
                }
                if (TextUtils.equals(op2p3.getMicSite(), "0")) { //主播下麦
                    // An empty entity replaces the host mic, so no stale host data stays in the
                    // view model.
                    OnlineMicEntity onlineMicEntity = new OnlineMicEntity();
                    mViewModel.setHostMic(onlineMicEntity);
                }
                MicStatusManager.getInstance().updateMicStatus(103, op2p3);
                socketUpdateUI(op2p3, 103);
                if (mUpdateHeadUiListener != null && TextUtils.equals(op2p3.getMicSite(), "0")) {
                    MicStatusManager.getInstance().updateRoomState(0);
                    mUpdateHeadUiListener.updateDownUI();
                }
                LogUtils.i("stop_music", "下麦的人id" + op2p3.getUid() + "自己id" + AppMemContext.getUserEntiry().getUid());
                // Music is stopped only when the leaving user is self and self is playing music.
                if (mViewModel.isMe(op2p3.getUid())) {
                    if (MicStatusManager.getInstance().getHostStatusEntity().isSelfPlayingMusic()) {
                        stopMusicPlay();
                    }
                }
                break;
            case 104:
                P2RoomMsgBodyEntity op2p4 = (P2RoomMsgBodyEntity) chatMsgEntity.getMsgbody();
                mViewModel.setAnchorMute(op2p4.getUid(), op2p4.getIsAnchorMute(), op2p4.getIsMute());//设置主播静音状态
                // Messages 104 and 105 update the mic list directly rather than through
                // socketUpdateUI; 105 also refreshes the footer and the view for that uid.
                liveRoomMicListView.socketUpdateMicMsg(op2p4, 104);
                break;
            case 105:
                P2RoomMsgBodyEntity op2p5 = (P2RoomMsgBodyEntity) chatMsgEntity.getMsgbody();
                mViewModel.setAnchorMute(op2p5.getUid(), op2p5.getIsAnchorMute(), op2p5.getIsMute());//设置主播静音状态
                liveRoomMicListView.socketUpdateMicMsg(op2p5, 105);
                mBinding.rflRoomFooter.refreshUI(op2p5.getUid());
                refreshUI(op2p5.getUid());
                break;

            case 106:
                socketUpdateUI((P2RoomMsgBodyEntity) chatMsgEntity.getMsgbody(), 106);
                break;
            case 107:
                // The client role switch runs for every receiver of 107 or 108; only the bao-mic
                // reset in 108 is limited to the addressed user.
                LogUtils.i("通知SDK上麦操作1V1");
                //回到主播模式
                AgoraManager.getInstance().setClientRole(true);
                break;
            case 108:
                LogUtils.i("通知SDK下麦操作1V1");
                P2PMsgBodyEntity p2pMsgBodyEntity = (P2PMsgBodyEntity) chatMsgEntity.getMsgbody();
                if (mViewModel.isMe(p2pMsgBodyEntity.getDstuid() + "")) {
                    MicStatusManager.getInstance().getHostStatusEntity().setBaoMic(false, p2pMsgBodyEntity.getUid());
                }

                //回到观众模式
                AgoraManager.getInstance().setClientRole(false);
                break;
            case 109:
                P2RoomMsgBodyEntity op2p6 = (P2RoomMsgBodyEntity) chatMsgEntity.getMsgbody();
                if (mViewModel.isMe(op2p6.getUid())) {
                    mViewModel.setUser_iden(1);
                    mViewModel.setAnchorMute(op2p6.getUid(), op2p6.getIsAnchorMute(), op2p6.getIsMute());//设置主播静音状态
                }
                socketUpdateUI(op2p6, 109);
                break;
            case 110:
                P2RoomMsgBodyEntity op2p64 = (P2RoomMsgBodyEntity) chatMsgEntity.getMsgbody();
                if (mViewModel.isMe(op2p64.getUid())) {
                    mViewModel.setUser_iden(0);
                }
                mViewModel.setAnchorMute(op2p64.getUid(), op2p64.getIsAnchorMute(), op2p64.getIsMute());//设置主播静音状态
                socketUpdateUI(op2p64, 110);
                break;
            case 111: {
                P2RoomMsgBodyEntity msgbody = (P2RoomMsgBodyEntity) chatMsgEntity.getMsgbody();
                mViewModel.setAnchorMute(msgbody.getUid(), msgbody.getIsAnchorMute(), msgbody.getIsMute());
                socketUpdateUI(msgbody, 111);
                break;
            }
            case 3:
            case 10003://聊天信息

                SpeakMsgBodyEntity msgBodyEntity6 = (SpeakMsgBodyEntity) chatMsgEntity.getMsgbody();
                // An SVGA animation is played only when the message carries an emoji.
                if (msgBodyEntity6.emoj != null) {
                    LogUtils.d("Socket Message  发言");
                    liveRoomMicListView.showSvgaByType((SpeakMsgBodyEntity) chatMsgEntity.getMsgbody());
                }
                break;
            case 3001://聊天结果  3001 发言的结果
                SpeakMsgBodyEntity msgBodyEntity7 = (SpeakMsgBodyEntity) chatMsgEntity.getMsgbody();
                if (msgBodyEntity7 != null) {
                    // Results 3 and 4 show the too-fast toast, results 8 and 1 show the muted
                    // toast, and any other result is only logged.
                    if (msgBodyEntity7.getResult() == 3 || msgBodyEntity7.getResult() == 4) {
                        ToastUtil.showToast("您说话太快了");
                    } else if (msgBodyEntity7.getResult() == 8 || msgBodyEntity7.getResult() == 1) {
                        ToastUtil.showToast("您已经被禁言了。");
                    } else {
                        LogUtils.e("chatResult", "------" + msgBodyEntity7.getResult());
                    }
                }

                break;
            case 60://公屏信息
                RoomLiveManager.postChatStatusMsg("房间管理者已将公屏消息清除...");
                mViewModel.chatClear();
                break;
            case 10:
            case 27: //用户升级
                UserUpLevelMsgBodyEntity uu = (UserUpLevelMsgBodyEntity) chatMsgEntity.getMsgbody();
                if (mViewModel.isMe(uu.getUid())) {
                    // Identity 0 updates the wealth level and 1 the credit level; other identities
                    // and other users' upgrades are ignored.
                    if (uu.getIdentity() == 0) {//财富等级
                        AppMemContext.getUserEntiry().setWealth_level(uu.getLevel());
                    }
                    if (uu.getIdentity() == 1) {//信誉等级
                        AppMemContext.getUserEntiry().setCredit_level(uu.getLevel());
                    }
                }
                break;

            case 25: {//系统消息
                if (chatMsgEntity.msgbody instanceof SystemInformationEntity) {
                    SystemInformationEntity entity = (SystemInformationEntity) chatMsgEntity.msgbody;
                    SystemInformationEntity.RoominfoDTO roominfoDTO = entity.getRoominfo();
                    // The system entry is shown when the room type is 0 or the rid matches this
                    // room. The roominfo must be non-null.
                    if (roominfoDTO.getRoomtype() == 0 || mViewModel.mRid == roominfoDTO.getRid()) {
                        liveRoomHelper2.showSystem(chatMsgEntity);
                    }

                }
                // A headline is shown for every message of this id: wall and wall red-pack bodies
                // go to liveRoomHelper2, and all others go to liveRoomHelper.
                if (chatMsgEntity.msgbody instanceof UpWallMsgBodyEntity || chatMsgEntity.msgbody instanceof UpWallRedPackMsgBodyEntity) {
                    liveRoomHelper2.showHeadLine(chatMsgEntity);
                } else {
                    liveRoomHelper.showHeadLine(chatMsgEntity);
                }
            }
            break;
            case 143: //礼物折扣更新
                DiscountBodyEntity entity = ((DiscountBodyEntity) chatMsgEntity.msgbody);
                LogUtils.e("MESSAGE_DISCOUNT", new Gson().toJson(entity));
                // A body of another type fails the cast, while a null body passes it, so null is
                // checked before the dialog update.
                if (entity != null && giftDialogNew != null) {
                    giftDialogNew.updateGiftDiscount(entity);
                }
                break;
            case 11: {//直播间送礼物消息
                GiftMsgBodyEntity giftMsgBodyEntity = (GiftMsgBodyEntity) chatMsgEntity.getMsgbody();
                break;
            }
            case 36:
                StockGiftMsgEntity stockGiftEntity = ((StockGiftMsgEntity) chatMsgEntity.msgbody);
                LogUtils.e("MESSAGE_STOCK", new Gson().toJson(stockGiftEntity));
                // Stock counts update only when the header uid is self and the gift dialog exists.
                if (mViewModel.isMe(String.valueOf(chatMsgEntity.msghead.getUid())) && giftDialogNew != null) {
                    giftDialogNew.updateStockGiftCount(stockGiftEntity);
                }
                break;
            case 144://上墙 收到上墙的消息加入弹幕列表
                UpWallMsgBodyEntity entityMsg = ((UpWallMsgBodyEntity) chatMsgEntity.msgbody);
                DanmakuEntity danmakuEntity = new DanmakuEntity();
                danmakuEntity.setType(1);
                danmakuEntity.setAvatar(entityMsg.getSender().getHeadimage());
                danmakuEntity.setText(entityMsg.getSender().getContent());
                liveRoomMicListView.addRoomDanMu(danmakuEntity);
                break;
            case 15137://新的红包出现 礼包出现
                LogUtils.d("Socket Message  新福袋提醒");
                NewRedPackBodyEntity msgBody = ((NewRedPackBodyEntity) chatMsgEntity.getMsgbody());
                // The new-red flag is stored before the red-pack UI refresh and the event that
                // follow.
                mViewModel.setHasNewRed(msgBody.getHave_red());
                isShowRedPack();
                LiveBus.getDefault().absPostEvent(RoomEventUtil.ROOM_EVENT_UI_NEW_RED_PACK, msgBody.getHave_red());
                break;
            case 134: //邀请上麦
                InviteUpMicBodyEntity inviteMsgBodyEntity = (InviteUpMicBodyEntity) chatMsgEntity.getMsgbody();
                LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_BAO_MIC_SOCKET_RESULT, inviteMsgBodyEntity);
                break;
            case 20160:
                MineDressedBodyEntity mineDressedBodyEntity = (MineDressedBodyEntity) chatMsgEntity.getMsgbody();
                LogUtils.d("Socket Message  更新用户装扮\n" + mineDressedBodyEntity.toString());

                // Only the first badge is kept as the global badge; a null or empty list leaves
                // the current list untouched.
                if (mineDressedBodyEntity.getBadge_list() != null && mineDressedBodyEntity.getBadge_list().size() > 0) {
                    AppMemContext.userUseBadgeList.clear();
                    AppMemContext.userUseBadgeList.add(mineDressedBodyEntity.getBadge_list().get(0));
                }
                AppMemContext.bubble_img_backage = mineDressedBodyEntity.getBubble_img_backage();
                AppMemContext.bubble_id = String.valueOf(mineDressedBodyEntity.getBubble_id());
                AppMemContext.bubble_img_lo = mineDressedBodyEntity.getBubble_img_lo();
                AppMemContext.bubble_img_ld = mineDressedBodyEntity.getBubble_img_ld();
                AppMemContext.bubble_img_rd = mineDressedBodyEntity.getBubble_img_rd();
                AppMemContext.bubble_img_ro = mineDressedBodyEntity.getBubble_img_ro();

                break;
            case 118:

                if (chatMsgEntity.msgbody instanceof ClearScoreBodyEntity) {
                    ClearScoreBodyEntity model = (ClearScoreBodyEntity) chatMsgEntity.msgbody;
                    // Hot prices are cleared only when isclear is 1.
                    if (model.getIsclear() == 1) {
                        liveRoomMicListView.clearHotPrice(model);
                    }
                } else {
                    LogUtils.eTag("ClearScoreBodyEntity 消息传递异常");
                }
                break;

            case 1000: {//系统消息
                SystemMsgBodyEntity entity2 = (SystemMsgBodyEntity) chatMsgEntity.getMsgbody();
                // The safety tip is sent once per fragment instance, on the first system message
                // whose content equals the connection text. The room's public notice is preferred,
                // and the default tip string is used when the notice is empty. Other system
                // messages leave the flag set.
                if (isFirstConnected) {
                    if (TextUtils.equals("聊天服务器连接成功", entity2.getContent())) {
                        if (!TextUtils.isEmpty(MicStatusManager.getInstance().getHostStatusEntity().getPub_notice())) {
                            mViewModel.sendLocalSaftySystemMsg(MicStatusManager.getInstance().getHostStatusEntity().getPub_notice());
                        } else {
                            mViewModel.sendLocalSaftySystemMsg(getString(R.string.room_live_safty_tips));
                        }
                        isFirstConnected = false;
                    }
                }

            }
            break;

            case 120: //主播更换房间背景
                ChangeBgMsgBody msgBody2 = (ChangeBgMsgBody) chatMsgEntity.getMsgbody();
                MicStatusManager.getInstance().getHostStatusEntity().setIsRibbon(msgBody2.getIs_ribbon());
                if (msgBody2.getIs_ribbon() == 1) {//显示彩带
                    MicStatusManager.getInstance().getHostStatusEntity().setRoomBgUrl(msgBody2.getBg_url());
                } else {
                    MicStatusManager.getInstance().getHostStatusEntity().setBackId(msgBody2.getBack_id());
                }
                MicStatusManager.getInstance().getHostStatusEntity().setImg_extend(msgBody2.getImg_extend());
                MicStatusManager.getInstance().getHostStatusEntity().setBack_img(msgBody2.getBack_img());
                // Unlike the self-enter path, this always posts the background load event whatever
                // the game id.
                LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_INFORM_ACTIVITY_LOAD_BG, true);
                break;
            case 218:

                NotifyMsgBodyEntity musicNotify = (NotifyMsgBodyEntity) chatMsgEntity.getMsgbody();
                //通知房间内播放音乐的情况
                LogUtils.e("music_log", "收到218音乐消息____" + musicNotify.getUid());
                if (MicStatusManager.getInstance().needStopPlayMusic(musicNotify)) {
                    stopMusicPlay();
                }
                break;
            case 44://修改直播间标题
                TopicMsgBodyEntity topicMsgBodyEntity = (TopicMsgBodyEntity) chatMsgEntity.getMsgbody();
                if (mUpdateHeadUiListener != null) {
                    mUpdateHeadUiListener.updateLiveTopic(topicMsgBodyEntity.getTitle());
                }
                // The topic content is stored only while the mic list view exists; the title goes
                // to the head listener.
                if (liveRoomMicListView != null) {
                    MicStatusManager.getInstance().getHostStatusEntity().setTopicTilte(topicMsgBodyEntity.getContent());
                }
                break;
            case 135://语音房开关
                ChangeRoomChatBodyEntity chatBodyEntity = (ChangeRoomChatBodyEntity) chatMsgEntity.getMsgbody();
                RoomInfoEntity roomInfoEntity = mViewModel.mRepository.roomInfo.getValue();
                if (roomInfoEntity != null) {
                    roomInfoEntity.setChat_type(chatBodyEntity.getChat_type());
                }
                // Chat type 1 posts the lock event with true and any other type with false; type 2
                // also clears the public screen.
                LiveBus.getDefault().absPostEvent(RoomEventUtil.CHAT_ITEM_LOCK_ENTER, chatBodyEntity.getChat_type() == 1);
                if (chatBodyEntity.getChat_type() == 2) {//清空公屏数据
                    LiveBus.getDefault().absPostEvent(RoomEventUtil.CHAT_ITEM_CLEAR_CHAT_DATA, true);
                }
                break;
            case 86:

                GameStatusMsgBodyEntity bodyEntity = (GameStatusMsgBodyEntity) chatMsgEntity.getMsgbody();


                RoomInfoEntity entity3 = mViewModel.mRepository.roomInfo.getValue();
                if (entity3 == null) {
                    return;
                }
                // An endtime of 0 keeps the stored end time. Type 1 writes isLock, type 2 writes
                // isLock2, and any other type changes neither.
                if (bodyEntity.getEndtime() != 0) {
                    entity3.setEndtime(bodyEntity.getEndtime());
                }
                if (bodyEntity.getType() == 1) {
                    entity3.setIsLock(bodyEntity.getIsluck());
                } else if (bodyEntity.getType() == 2) {
                    entity3.setIsLock2(bodyEntity.getIsluck());
                }


                // The point shows when either lock flag is 1. isShowPointResult holds the value
                // last pushed to the footer, so the footer is only called on a change. For
                // isLock=1 and isLock2=0 the point is true, and if the last push was also true,
                // nothing is sent.
                isShowPoint = entity3.getIsLock() == 1 || entity3.getIsLock2() == 1;

                if (isShowPoint != isShowPointResult) {

                    mBinding.rflRoomFooter.updateGameStatus(isShowPoint);
                    isShowPointResult = isShowPoint;
                }
                break;
            case 156: {
                P2RoomMsgBodyEntity msgbody = (P2RoomMsgBodyEntity) chatMsgEntity.getMsgbody();
                mViewModel.setAnchorMute(msgbody.getUid(), msgbody.getIsAnchorMute(), msgbody.getIsMute());
                socketUpdateUI(msgbody, 156);
                break;
            }
            case 10117: {//心动玩法状态
                GrabHatInfoBodyEntity msgbody = (GrabHatInfoBodyEntity) chatMsgEntity.getMsgbody();
                RoomInfoEntity value = mViewModel.mRepository.roomInfo.getValue();
                if (value == null) {
                    LogUtils.e("RoomChatFragment", "roomInfo is null in socketUpdateBeckoningStatus");
                    return;
                }
                value.setGameInfo(msgbody);
                // A non-zero status sets game id 1. Status 0 resets the game id both in the view
                // model and in the room info.
                if (msgbody.getGameStatus() != 0) {
                    mViewModel.setRoomGameId(1);
                } else {
                    mViewModel.setRoomGameId(0);
                    value.setGameId(0);
                }
                mViewModel.setGameStatus(msgbody.getGameStatus());
                LogUtils.e("TEST", "roomInfo is null in beckoningBodyEntity" + msgbody);
                socketUpdateBeckoningStatus(msgbody);
                break;
            }
            case 16002:
                liveRoomHelper.showHeadLine(chatMsgEntity);
                break;
            case 20119: {//团战PK状态
                GrabHatInfoBodyEntity msgbody = (GrabHatInfoBodyEntity) chatMsgEntity.getMsgbody();
                // Messages flagged isUpdatePkTime skip this whole block, so they change neither
                // the stored state nor the game id.
                if (msgbody != null && !msgbody.isUpdatePkTime()) {
                    int lastGameStatus = mGrabHatInfoEntity == null ? 0 : mGrabHatInfoEntity.getGameStatus();
                    // 由非开始状态切换到开始状态
                    boolean isNewStart = msgbody.getGameStatus() == 1 && lastGameStatus != 1;
                    // Scores are carried over from the previous team PK state only when this is
                    // not a fresh start and both new scores are empty. For example, previous
                    // status 2 and new status 1 is a fresh start, so nothing carries over and the
                    // PK view is cleared instead.
                    if (!isNewStart && mGrabHatInfoEntity != null
                            && TextUtils.isEmpty(msgbody.getRedScore_new())
                            && TextUtils.isEmpty(msgbody.getBlueScore_new())) {
                        msgbody.setRedScore_new(mGrabHatInfoEntity.getRedScore_new());
                        msgbody.setBlueScore_new(mGrabHatInfoEntity.getBlueScore_new());
                    }
                    if (isNewStart && liveRoomMicListView != null) {
                        liveRoomMicListView.clearTeamPkViewData();
                    }
                    // Kept for the next 20119 message, which uses it both for the fresh-start
                    // check and for score carry-over. Before the first message it is null and the
                    // last status counts as 0.
                    mGrabHatInfoEntity = msgbody;
                    RoomInfoEntity value = mViewModel.mRepository.roomInfo.getValue();
                    if (value != null) {
                        // Status 2 only updates overTime on the game info already stored, which
                        // must be non-null; any other status replaces the game info entirely.
                        if (msgbody.getGameStatus() == 2) {
                            value.getGameInfo().setOverTime(msgbody.getOverTime());
                        } else {
                            value.setGameInfo(msgbody);
                        }
                        if (msgbody.getGameStatus() != 0) {
                            mViewModel.setRoomGameId(2);
                        } else {
                            mViewModel.setRoomGameId(0);
                        }
                    }
                    socketUpdateTeamPkStatus(msgbody, msgbody.getBlueScore_new(), msgbody.getRedScore_new());
                }
                break;
            }
            case 20147: {//大厅团战状态
                GrabHatInfoBodyEntity msgbody = (GrabHatInfoBodyEntity) chatMsgEntity.getMsgbody();
                if (msgbody != null && !msgbody.isUpdatePkTime()) {
                    RoomInfoEntity value = mViewModel.mRepository.roomInfo.getValue();
                    if (value == null) {
                        return;
                    }
                    if (msgbody.getGameStatus() == 2) {
                        value.getGameInfo().setOverTime(msgbody.getOverTime());
                    } else {
                        LogUtils.e("RoomChatFragment", "handlerChatMsg: 2021/5/18保存团战信息");
                        value.setGameInfo(msgbody);
                    }
                    if (msgbody.getGameStatus() != 0) {
                        mViewModel.setRoomGameId(3);
                    } else {
                        mViewModel.setRoomGameId(0);
                    }
                    // Status 3 runs after the non-zero branch above and overrides game id 3 back
                    // to 0, also resetting the game status to 0.
                    if (msgbody.getGameStatus() == 3) {
                        mViewModel.setGameStatus(0);
                        mViewModel.setRoomGameId(0);
                    }
                    socketUpdateHallBattleStatus(msgbody);
                }
                break;
            }
            case 20148: {//混战PK
                ScufflePkBodyEntity msgbody = (ScufflePkBodyEntity) chatMsgEntity.getMsgbody();
                RoomInfoEntity value = mViewModel.mRepository.roomInfo.getValue();
                if (value != null) {
                    value.setChaosBattleInfo(msgbody);
                }
                socketUpdatePk(msgbody);
                break;
            }
            case 20149: {//混战得分更新
                ScuffleUpdateBodyEntity msgbody = (ScuffleUpdateBodyEntity) chatMsgEntity.getMsgbody();
                RoomInfoEntity value = mViewModel.mRepository.roomInfo.getValue();
                if (value != null) {
                    // Room info's chaos battle info must already be set, which message 20148 does;
                    // otherwise this throws.
                    value.getChaosBattleInfo().setRedScore(msgbody.getRedScore());
                    value.getChaosBattleInfo().setBlueScore(msgbody.getBlueScore());
                    value.getChaosBattleInfo().setRedScore_new(msgbody.getRedScore_new());
                    value.getChaosBattleInfo().setBlueScore_new(msgbody.getBlueScore_new());
                    value.getChaosBattleInfo().setUserRank(msgbody.getUserRank());
                }
                socketUpdateStatus(msgbody);
                break;
            }
            case 132: {//自由上麦开关
                AllowMicMsgBodyEntity msgbody = (AllowMicMsgBodyEntity) chatMsgEntity.getMsgbody();
                mViewModel.setAllowMic(msgbody.getAllow_mic());
                RoomInfoEntity value = mViewModel.mRepository.roomInfo.getValue();
                if (value != null) {
                    value.setAllow_mic(msgbody.getAllow_mic());
                }
                socketAutoUpMic(msgbody);
                break;
            }
            case 133://麦位锁
                socketMicLockStatus((MicLockBodyEntity) chatMsgEntity.getMsgbody());
                break;
            case 139: {
                TimeUpdateBodyEntity msgbody = (TimeUpdateBodyEntity) chatMsgEntity.getMsgbody();
                if (msgbody == null) {
                    return;
                }
                // The team PK countdown runs only for PK time updates; other time updates are
                // ignored.
                if (msgbody.isPkTimeUpdate()) {
                    TeamPkHelper.teamPkCountDown(msgbody.getCountdown());
                }
                break;
            }
            case 140: {//礼物榜更新
                WealthRankMsgBodyEntity msgbody = (WealthRankMsgBodyEntity) chatMsgEntity.getMsgbody();
                // The rank list must be non-null; an empty list leaves the current rank UI
                // unchanged.
                if (mUpdateHeadUiListener != null && msgbody != null && !msgbody.getCt_sg_rank().isEmpty()) {
                    mUpdateHeadUiListener.updateGiftRankList(msgbody.getCt_sg_rank());
                }
                break;
            }
            case 141:
                ((RoomFightResultBodyEntity) chatMsgEntity.getMsgbody()).getActivity_type();
                break;
        }

    }

    /**
     * 退出群组
     */
    private void destroyManager() {
        LiveGroupManager.Companion.getInstance().leaveGroup(new LiveGroupManager.LeaveGroupCallback() {
            @Override
            public void onSuccess() {
                Log.e("TagA", "onSuccess: 退出成功");
            }

            @Override
            public void onError(int code, String msg) {
                Log.e("TagA", "onSuccess: 退出失败");
            }
        });
    }

    /**
     * 游戏相关-socket消息
     */
    private void socketUpdatePk(ScufflePkBodyEntity mScufflePkBodyEntity) {
        mBinding.sv.setPkData(mScufflePkBodyEntity);
        liveRoomMicListView.addWatchMicPosXy();
    }

    private void socketUpdateStatus(ScuffleUpdateBodyEntity mScuffleUpdateBodyEntity) {
        liveRoomMicListView.addWatchMicPosXy();
        mBinding.sv.updatePkData(mScuffleUpdateBodyEntity);
        liveRoomMicListView.addWatchMicPosXy();
    }

    /**
     * 召集令
     */
    private void showBeckoningDialog() {
        if (mIntroductionBuilder == null) {
            mIntroductionBuilder = new IntroductionToPlayDialog.Builder(getActivity(), mViewModel);
        }
        if (mIntroductionBuilder.getDialog() == null) {
            mIntroductionBuilder.show();
        } else {
            mIntroductionBuilder.getDialog().show();
        }
        mIntroductionBuilder.setEdListener(new IntroductionToPlayDialog.OnListener() {
            @Override
            public void onClick(BaseDialog dialog, int status) {
                dialog.dismiss();
                new MessageCommDialog.Builder(getActivity())
                        .setTitle("")
                        .setMessage(status == 0 ? "开启游戏后，麦上分数将清空，确定要开启吗？" : "关闭游戏后，麦上分数将清空，确定要关闭吗？")
                        .setCancel("")
                        .setConfirm("")
                        .setListener(new MessageCommDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                dialog.dismiss();
                                if (status == 1 || status == 2 || status == 3) {
                                    mViewModel.getGrapHatGame(0);
                                } else {
                                    mViewModel.getGrapHatGame(1);
                                }
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                                dialog.dismiss();
                            }
                        }).show();
            }

            @Override
            public void onCancel(BaseDialog dialog) {
                dialog.dismiss();
            }
        });

    }

    private void clearTeamPkScores() {
        if (mGrabHatInfoEntity != null) {
            mGrabHatInfoEntity.setBlueScore_new(null);
            mGrabHatInfoEntity.setRedScore_new(null);
            mGrabHatInfoEntity.setRedScore(0L);
            mGrabHatInfoEntity.setBlueScore(0L);
            mGrabHatInfoEntity.setPkResult(0);
        }
    }

    private void showWinDialog(List micList) {
        int pkResult = TeamPkHelper.getPkResult();
        mTeamPkWinDialog = new TeamObjectSelectDialog.Builder(getActivity())
                .setGrabHatInfoBodyEntity(mGrabHatInfoEntity)
                .setGender(pkResult)
                .setPkResult(pkResult)
                .setMicListData(micList)
                .show();
    }

    @Override
    public void jumpRoom(int rid, int type) {
        LogUtils.e("----jumpRid----" + rid);
        mViewModel.jumpOtherRoom(getActivity(), rid, type);
    }

    @Override
    public void jumpRoom(int rid) {
        LogUtils.e("----jumpRid----" + rid);
        mViewModel.jumpOtherRoom(getActivity(), rid, mViewModel.mType);
    }

    private void showRedPackRain(boolean isOnLive, int countDownTime, String waitToLuckyTip, int actId) {

    }

    /**
     * 团团赢
     */
    private void showTeamPkDialog(boolean isAgain) {
        int gameId = mViewModel.getRoomInfoGameId();
        //召集令模式下先重置游戏状态
        if (GameUtil.isBeckoningMode(gameId)) {
            mViewModel.setGameStatus(0);
        }
        int status = mViewModel.getRoomInfoGameStatus();
        if (mPkManagerDialog == null) {
            mPkManagerDialog = new PkManagerDialog.Builder(getActivity());
        }
        mPkManagerDialog.setRoomViewModel(mViewModel.mRepository)
                .setIsAgain(isAgain)
                .setCanceledOnTouchOutside(true)
                .setRoomType(mViewModel.mType)
                .setStatus(status, gameId)
                .setRoomId(mViewModel.mRid);
        if (mPkManagerDialog.getDialog() == null) {
            mPkManagerDialog.show();
        } else {
            mPkManagerDialog.getDialog().show();
        }
        mPkManagerDialog.setEdListener(new PkManagerDialog.OnListener() {

            @Override
            public void onClick(BaseDialog dialog, int status, int modeId, String customContent, int sugarSetting) {
                dialog.dismiss();
                int gameStatus = mViewModel.getRoomInfoGameStatus();
                String message = "关闭游戏后，麦上分数将清空，确定要关闭吗？";
                if (gameStatus != 0) {
                    new Message2Dialog.Builder(getActivity())
                            .setTitle("温馨提示")
                            .setMessage("关闭游戏后，麦上分数将清空，确定要关闭吗？")
                            .setCancel("取消")
                            .setConfirm("确定")
                            .setListener(new Message2Dialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    LogUtils.e("RoomChatFragment", "onConfirm: 2021/3/129999999");
                                    dialog.dismiss();
                                    clearTeamPkScores();
                                    if (liveRoomMicListView != null) {
                                        liveRoomMicListView.clearTeamPkViewData();
                                    }
                                    mViewModel.setRoomGameId(0);
                                    mViewModel.setTeamPkGame(RoomEventUtil.EVENT_SETTING_TEAM_PK_SETTING, 0, 0, "");
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {
                                    dialog.dismiss();
                                }
                            }).show();
                } else {
                    new Message2Dialog.Builder(getActivity())
                            .setTitle("温馨提示")
                            .setMessage(status == 0 ? "开启游戏后，麦上分数将清空，确定要开启吗？" : message)
                            .setCancel("取消")
                            .setConfirm("确定")
                            .setListener(new Message2Dialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    LogUtils.e("RoomChatFragment", "onConfirm: 2021/3/128888888");
                                    dialog.dismiss();
                                    clearTeamPkScores();
                                    if (liveRoomMicListView != null) {
                                        liveRoomMicListView.clearTeamPkViewData();
                                    }
                                    if (status == 1 || status == 2 || status == 3) {
                                        mViewModel.setRoomGameId(0);
                                        mViewModel.setTeamPkGame(RoomEventUtil.EVENT_SETTING_TEAM_PK_SETTING, 0, modeId, "");
                                    } else {
                                        LogUtils.e("RoomChatFragment", "onConfirm: 2021/3/121234545");
                                        mViewModel.setRoomGameId(2);
                                        //发送开启团团赢游戏
                                        mViewModel.setTeamPkGame(RoomEventUtil.EVENT_SETTING_TEAM_PK_SETTING, 1, modeId, "");
                                    }

                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {
                                    dialog.dismiss();
                                }
                            }).show();
                }

            }


            @Override
            public void onCancel(BaseDialog dialog) {
                dialog.dismiss();
            }
        });
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.vs_match_follow) {
            mBinding.vsMatchFollow.setVisibility(View.GONE);
        }
    }

    /**
     * 显示管理员对话框
     */
    @Override
    public void showManagerDialog(boolean isMic) {
        if (!this.isAdded()) {
            return;
        }
        if (liveRoomMicListView == null) {
            return;
        }
        RoomDialogManager mRoomDialogManager = RoomDialogManager.getInstance();
        mRoomDialogManager.setCommonParameter(requireActivity(), mViewModel);
        mRoomDialogManager.roomManagerDialog(liveRoomMicListView.getmOnlineMicList(), isMic, mViewModel);
    }

    @Override
    public void showLockView(int msgCount) {
        if (!isAdded()) {
            return;
        }
        mViewModel.isLock.setValue(true);
        if (mBinding.messageTips.getVisibility() == View.VISIBLE) {
            if (isHidingLockView) {
                return;
            }
            mBinding.messageTips.setText(getResources().getString(R.string.unread_msg, msgCount));
        } else {
            mBinding.messageTips.setOnClickListener(v -> {
                if (isHidingLockView) {
                    return;
                }
                hideLockView();
                forbidLock = true;
                handler.sendEmptyMessageDelayed(CANCEL_LOCK, 2000);
                LiveBus.getDefault().absPostEvent(RoomEventUtil.CHAT_ITEM_SCROLL_END, 0);
            });
            mBinding.messageTips.setText(getResources().getString(R.string.unread_msg, msgCount));
            mBinding.messageTips.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.lockview_bottom_in);
            mBinding.messageTips.startAnimation(animation);
        }

    }

    @Override
    public void hideLockView() {
        if (isHidingLockView) {
            return;
        }
        if (mBinding.messageTips.getVisibility() == View.GONE) {
            return;
        }
        if (getActivity() != null) {
            isHidingLockView = true;
            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.lockview_bottom_out);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (!isAdded()) {
                        return;
                    }
                    mBinding.messageTips.setVisibility(View.GONE);
                    mViewModel.isLock.setValue(false);
                    isHidingLockView = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            mBinding.messageTips.startAnimation(animation);
        }
    }

    @Override
    public void showHotRank(int status) {
        RoomDialogManager.getInstance().roomVipListDialog(this.getChildFragmentManager(), status, mViewModel);
    }

    @Override
    public void showGameUI() {
        RoomInfoEntity value = mViewModel.mRepository.roomInfo.getValue();
        if (value != null) {
            mLiveRoomGameDialog = new LiveRoomGameDialog.Builder(getActivity(), value);
            mLiveRoomGameDialog.show();
        }
        mViewModel.getGameList(RoomEventUtil.EVENT_GAME_LIST);

        if (value == null) {
            return;
        }
        int time = RoomUtils.getGameTime(value.getEndtime());
        if (time > 0) {
            mLiveRoomGameDialog.startCountDownTime(time);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        LiveBus.getDefault().initOtherLiveEventBus(AppMemContext.mApp);
    }

    @Override
    public void onResume() {
        super.onResume();
        LiveBus.getDefault().initOtherLiveEventBus(AppMemContext.mApp);
        if (!gameHostMode) {
            RoomDialogManager.getInstance().setCommonParameter(requireActivity(), mViewModel);
        }
        RoomInfoEntity value = mViewModel.mRepository.roomInfo.getValue();
        if (!gameHostMode && value != null) {
            showGameFloatWindow(value.getSofungameinfoList(), value.getRid());
        }
        // 检查队列中是否有消息未处理
        if (!queue.isEmpty()) {
            scheduleDispatch();
        }
        if (!gameQueue.isEmpty()) {
            scheduleGameDispatch();
        }
        if (!matchQueue.isEmpty()) {
            scheduleMatchDispatch();
        }
    }

    public void postMessage(ChatMsgEntity message) {
        if (message == null) return;
        if (TextUtils.isEmpty(message.getTime())) {
            message.setTime(String.valueOf(System.currentTimeMillis()));
        }
        queue.offer(message);
        // 仅当生命周期处于 RESUMED 状态时立即触发分发
        if (getViewLifecycleOwner().getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            scheduleDispatch();
        }
    }

    public void postGameMessage(ChatMsgEntity message) {
        if (message == null) return;
        if (TextUtils.isEmpty(message.getTime())) {
            message.setTime(String.valueOf(System.currentTimeMillis()));
        }
        gameQueue.offer(message);
        if (getViewLifecycleOwner().getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            scheduleGameDispatch();
        }
    }

    public void postMatchMessage(ChatMsgEntity message) {
        if (message == null) return;
        if (TextUtils.isEmpty(message.getTime())) {
            message.setTime(String.valueOf(System.currentTimeMillis()));
        }
        matchQueue.offer(message);
        if (getViewLifecycleOwner().getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            scheduleMatchDispatch();
        }
    }

    private void notifyChatListScrollToBottom() {
        // 列表插入一批后，通知底部滚动（使用 post 保证 UI 线程，且微调时机）
        queueHandler.post(() -> LiveBus.getDefault().absPostEvent(RoomEventUtil.CHAT_ITEM_SCROLL_TO_BOTTOM, true));
    }

    private void scheduleDispatch() {
        if (!isProcessing) {
            isProcessing = true;
            queueHandler.postDelayed(() -> {
                if (batch == null) batch = new ArrayList<>();
                batch.clear();
                queue.drainTo(batch);
                mViewModel.batch.postValue(new ArrayList<>(batch));
                notifyChatListScrollToBottom();
                isProcessing = false;
            }, 30);
        }
    }

    private void scheduleGameDispatch() {
        if (!isGameProcessing) {
            isGameProcessing = true;
            queueHandler.postDelayed(() -> {
                if (gameBatch == null) gameBatch = new ArrayList<>();
                gameBatch.clear();
                gameQueue.drainTo(gameBatch);
                mViewModel.gameBatch.postValue(new ArrayList<>(gameBatch));
                notifyChatListScrollToBottom();
                isGameProcessing = false;
            }, 30);
        }
    }

    private void scheduleMatchDispatch() {
        if (!isMatchProcessing) {
            isMatchProcessing = true;
            queueHandler.postDelayed(() -> {
                if (matchBatchList == null) matchBatchList = new ArrayList<>();
                matchBatchList.clear();
                matchQueue.drainTo(matchBatchList);
                mViewModel.matchBatch.postValue(new ArrayList<>(matchBatchList));
                notifyChatListScrollToBottom();
                isMatchProcessing = false;
            }, 30);
        }
    }

    private void closeLockTipDialog() {

    }
}
