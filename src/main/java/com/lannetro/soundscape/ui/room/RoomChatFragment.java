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
import com.lannetro.soundscape.app.web.ShowGameWebActivity;
import com.lannetro.soundscape.data.entity.GrabHatInfoBodyEntity;
import com.lannetro.soundscape.data.entity.RoomInfoEntity;
import com.lannetro.soundscape.data.entity.ShareEntity;
import com.lannetro.soundscape.data.entity.UserInfoEntity;
import com.lannetro.soundscape.databinding.RoomFragmentChatMidleLayerBinding;
import com.lannetro.soundscape.dialog.CommonShareDialog;
import com.lannetro.soundscape.ui.fragment.recommend.RoomRepository;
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
                RoomInfoEntity roomInfo = ((RoomRepository) mViewModel.mRepository).roomInfo.getValue();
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
                ((RoomRepository) mViewModel.mRepository).roomInfo.setValue(anchorInfoEntity);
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

}
