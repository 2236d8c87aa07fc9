package com.lannetro.soundscape.ui.room;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.api.roomapi.RoomUrl;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.base.BaseDialog;
import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.app.base.NoLeakDialogFragment;
import com.lannetro.soundscape.app.bases.BaseLifecycleFragment;
import com.lannetro.soundscape.app.sourece.ComEvent;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.app.web.ShowGameWebActivity;
import com.lannetro.soundscape.app.web.ShowWebActivity;
import com.lannetro.soundscape.app.web.WebUrls;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.data.entity.ActiveBoxEntity;
import com.lannetro.soundscape.data.entity.BannerEntity;
import com.lannetro.soundscape.data.entity.DrawCardEntity;
import com.lannetro.soundscape.data.entity.GrabHatInfoBodyEntity;
import com.lannetro.soundscape.data.entity.JumpRoomWebPageEntity;
import com.lannetro.soundscape.data.entity.LockStatusEntity;
import com.lannetro.soundscape.data.entity.MicStatusManager;
import com.lannetro.soundscape.data.entity.NoDisturbSettingEntity;
import com.lannetro.soundscape.data.entity.OnlineMicEntity;
import com.lannetro.soundscape.data.entity.RoomInfoEntity;
import com.lannetro.soundscape.data.entity.ShareEntity;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.data.entity.UserInRoomEntity;
import com.lannetro.soundscape.data.entity.UserInfoEntity;
import com.lannetro.soundscape.databinding.RoomFragmentChatMidleLayerBinding;
import com.lannetro.soundscape.dialog.CommonShareDialog;
import com.lannetro.soundscape.dialog.MessageDialog;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.picture.ImageLoader;
import com.lannetro.soundscape.suspension.GameFloatWindow;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.CollectEntity;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.Platform;
import com.lannetro.soundscape.ui.fragment.recommend.RoomRepository;
import com.lannetro.soundscape.ui.fragment.recommend.RoomViewModel;
import com.lannetro.soundscape.ui.fragment.recommend.entity.RoomListJumpEntity;
import com.lannetro.soundscape.ui.room.agora.AgoraManager;
import com.lannetro.soundscape.ui.room.agora.IClientRoleListener;
import com.lannetro.soundscape.ui.room.gift.GiftDataSourceManager;
import com.lannetro.soundscape.ui.room.gift.RoomGiftDialog;
import com.lannetro.soundscape.ui.room.music.RomUtils;
import com.lannetro.soundscape.ui.room.roomdialog.BeckoningSelectObjectDialog;
import com.lannetro.soundscape.ui.room.roomdialog.CarryingPeopleUpMicDialog;
import com.lannetro.soundscape.ui.room.roomdialog.CharmTipDialog;
import com.lannetro.soundscape.ui.room.roomdialog.HeartbeatSceneDialog;
import com.lannetro.soundscape.ui.room.roomdialog.IntroductionToPlayDialog;
import com.lannetro.soundscape.ui.room.roomdialog.MatchFollowDialog;
import com.lannetro.soundscape.ui.room.roomdialog.MessageCommDialog;
import com.lannetro.soundscape.ui.room.roomdialog.MsgShowManagerDialog;
import com.lannetro.soundscape.ui.room.roomdialog.MusicDialog;
import com.lannetro.soundscape.ui.room.roomdialog.RoomDialogManager;
import com.lannetro.soundscape.ui.room.roomdialog.RoomMarketingManager;
import com.lannetro.soundscape.ui.room.roomdialog.SecretDialog;
import com.lannetro.soundscape.ui.room.roomentity.ARedEnvelopeCheckIsRobEntity;
import com.lannetro.soundscape.ui.room.roomentity.ARedEnvelopeDialogEntity;
import com.lannetro.soundscape.ui.room.roomentity.ARedEnvelopeRobDetailEntity;
import com.lannetro.soundscape.ui.room.roomentity.ChatMsgEntity;
import com.lannetro.soundscape.ui.room.roomentity.ExpressionEntity;
import com.lannetro.soundscape.ui.room.roomentity.FollowStateEntity;
import com.lannetro.soundscape.ui.room.roomentity.GameStatusEntity;
import com.lannetro.soundscape.ui.room.roomentity.GamecodeEntity;
import com.lannetro.soundscape.ui.room.roomentity.GifNameEntity;
import com.lannetro.soundscape.ui.room.roomentity.GiftMsgBoxBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.IsFriendsSendSocketEntity;
import com.lannetro.soundscape.ui.room.roomentity.MicListEntity;
import com.lannetro.soundscape.ui.room.roomentity.MsgHeadEntiry;
import com.lannetro.soundscape.ui.room.roomentity.P2PMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.RoomFightResultBodyEntity;
import com.lannetro.soundscape.ui.room.roomutil.ChatMsgUtil;
import com.lannetro.soundscape.ui.room.roomutil.GameUtil;
import com.lannetro.soundscape.ui.room.roomutil.RoomFightResult;
import com.lannetro.soundscape.ui.room.roomutil.RoomUtils;
import com.lannetro.soundscape.ui.room.roomview.ActivityBannerView;
import com.lannetro.soundscape.ui.room.roomview.IRoomView;
import com.lannetro.soundscape.ui.room.roomview.IUpdateHeadUiListener;
import com.lannetro.soundscape.ui.room.roomview.LiveRoomHelper;
import com.lannetro.soundscape.ui.room.roomview.LiveRoomHelper2;
import com.lannetro.soundscape.utils.AppUtils;
import com.lannetro.soundscape.utils.GsonHelper;
import com.lannetro.soundscape.utils.RoomEventUtil;
import com.lannetro.soundscape.utils.ShareUtil;
import com.lannetro.soundscape.utils.StatisticsUtil;
import com.lannetro.soundscape.utils.rx.inter.OnResponseListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Middle layer of the room screen. It wires room LiveData and LiveBus events to the mic list,
 * footer, header and room dialogs.
 */
public class RoomChatFragment extends BaseLifecycleFragment<RoomFragmentChatMidleLayerBinding, RoomViewModel>
        implements LiveRoomHelper.OnJumpRoomListener, LiveRoomHelper2.OnJumpRoomListener,
        View.OnClickListener,
        IRoomView {

    /**
     * Message map keyed by string. RoomUtils.getChatMsg reads it to build local emoji messages.
     */
    private final HashMap<String, List<ChatMsgEntity>> chatMsgs = new HashMap<>();

    /**
     * Static, so every instance and other classes see the same value. It is set and cleared only
     * by the lock and unlock responses here.
     */
    public static boolean isRoomLock = false;

    private UserInfoEntity chatUserInfoEntity;
    private ChatHandler handler;
    private LiveRoomMicListView liveRoomMicListView;
    private boolean mHasAddMsg = false;

    private CommonShareDialog.Builder shareBuilder;
    private MusicDialog.Builder mMusicBuilder;
    private RoomGiftDialog giftDialogNew;

    private MatchFollowDialog.Builder mMatchFollowDialog;
    private GrabHatInfoBodyEntity mGrabHatInfoEntity;

    private LiveRoomHelper liveRoomHelper;
    private Context mContext;
    private String mEtContent;

    private MsgShowManagerDialog.Builder msgManagerDialog;
    private NoLeakDialogFragment msgDialog;
    private boolean gameHostMode;

    private BaseDialog mSelectDialog;
    private int mSelectMic;
    private BaseDialog mTeamPkLoseDialog;

    private HeartbeatSceneDialog.Builder mHeartbeatSceneBuilder;
    private IntroductionToPlayDialog.Builder mIntroductionBuilder;
    private RoomMarketingManager marketingManager;

    private CarryingPeopleUpMicDialog.Builder mCarryingPeopleUpMicBuilder;
    private int mRequestStatus;

    /**
     * 0 means no game was given at entry.
     */
    private int mEnterGameId; // 进房时指定的游戏id

    private String mDialogMessage;
    private RoomFightResult mRoomFightDialog;

    /**
     * Set when the page closes into a floating window. It selects the private-chat dialog mode and
     * is cleared by an explicit exit.
     */
    private boolean isFloatViewMode = false;

    private IUpdateHeadUiListener mUpdateHeadUiListener;

    private boolean isBuildRoom;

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
                ((RoomViewModel) mViewModel).mRid = roomInfoEntity.getRid();
                ((RoomViewModel) mViewModel).short_rid = roomInfoEntity.getShort_rid();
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
                ((RoomViewModel) mViewModel).isCollect();

                ((RoomViewModel) mViewModel).fetchTrumpetNum();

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
                RoomDialogManager.getInstance().sendRedEnvelopeDialog(String.valueOf(((RoomViewModel) mViewModel).mRid),
                        getChildFragmentManager(), redPackBagConfigEntities, ((RoomViewModel) mViewModel));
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
            handler.removeMessages(9981);
            LogUtils.e("EVENT_KEY_SYNC_LIST_NOW====>EventBus接受同步请求并发送");
            handler.sendEmptyMessage(9981);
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
                        MessageDialog.Builder builder = new MessageDialog.Builder(getActivity())
                                .setTitle(null)
                                .setMessage(getActivity().getString(R.string.room_live_diamond_empty_go_charge))
                                .setCancel("取消")
                                .setAutoDismiss(true)
                                .setConfirm(getActivity().getString(R.string.room_live_charge))
                                .setListener(new MessageDialog.OnListener() {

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
                    if (loginCodeBase != null && loginCodeBase.getCode() == 200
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
                            RoomInfoEntity roomInfoEntity = ((RoomRepository) mViewModel.mRepository).roomInfo.getValue();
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
                            chatRoomInputDialog.setTrumpetNum(((RoomViewModel) mViewModel).trumpetNum);
                            chatRoomInputDialog.setTrumpetNumProvider(() -> ((RoomViewModel) mViewModel).trumpetNum);
                            chatRoomInputDialog.setOnRefreshTrumpetListener(onRefreshTrumpetListener -> ((RoomViewModel) mViewModel).fetchTrumpetNum(onRefreshTrumpetListener));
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
                                    ((RoomViewModel) mViewModel).sendSpeak(content, "", null);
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
                            chatRoomInputDialog.setTrumpetNum(((RoomViewModel) mViewModel).trumpetNum);
                            chatRoomInputDialog.setTrumpetNumProvider(() -> ((RoomViewModel) mViewModel).trumpetNum);
                            chatRoomInputDialog.setOnRefreshTrumpetListener(onRefreshTrumpetListener -> ((RoomViewModel) mViewModel).fetchTrumpetNum(onRefreshTrumpetListener));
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
                                    ((RoomViewModel) mViewModel).sendSpeak(content, "", null);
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
                    RoomInfoEntity roomInfoEntity = ((RoomRepository) mViewModel.mRepository).roomInfo.getValue();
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
                    MessageDialog.Builder builder = new MessageDialog.Builder(getActivity())
                            .setTitle(null)
                            .setMessage(mDialogMessage)
                            .setCancel("取消")
                            .setConfirm("确定")
                            .setListener(new MessageDialog.OnListener() {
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
                        if (baseResponse != null && baseResponse.getCode() == 200) {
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
                    if (response.getCode() == 200) {
                        if (!syncSentChatToGame(mEtContent)) {
                            mViewModel.sendSpeak(mEtContent, "", null);
                        }
                    } else if (response.getCode() == 4202 || response.getCode() == 4602) {
                        //余额不足 提示去充值
                        MessageDialog.Builder builder = new MessageDialog.Builder(getActivity())
                                .setTitle(null)
                                .setMessage(getActivity().getString(R.string.room_live_diamond_empty_go_charge))
                                .setCancel("取消")
                                .setAutoDismiss(true)
                                .setConfirm(getActivity().getString(R.string.room_live_charge))
                                .setListener(new MessageDialog.OnListener() {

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
                            ((RoomViewModel) mViewModel).getOtherNoDisturbSetting(CommEventUtil.EVENT_KEY_ROOM_CHAT_GET_OTHER_NO_DISTURB_SETTING, chatUserInfoEntity.getUid());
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
                        , ((RoomViewModel) mViewModel).mRepository.roomInfo.getValue().getChat_type());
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
                        ((RoomViewModel) mViewModel).fansGroupShareRoom();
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
                                MessageDialog.Builder builder = new MessageDialog.Builder(getActivity())
                                        .setTitle(null)
                                        .setMessage(
                                                ((RoomViewModel) mViewModel).isCompere() ? getActivity().getString(R.string.dialog_exit_room_message3) : getActivity().getString(R.string.dialog_exit_room_message2)
                                        )
                                        .setCancel(getActivity().getString(R.string.dialog_exit_room_text2))
                                        .setConfirm(getActivity().getString(R.string.dialog_exit_room_text1))
                                        // 设置点击按钮后不关闭对话框
                                        .setAutoDismiss(false)
                                        .setListener(new MessageDialog.OnListener() {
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
                                ((RoomViewModel) mViewModel).getLeaveRoom();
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
                            MessageDialog.Builder builder = new MessageDialog.Builder(getActivity())
                                    .setTitle(null)
                                    .setMessage(
                                            ((RoomViewModel) mViewModel).isCompere() ? getActivity().getString(R.string.dialog_exit_room_message3) : getActivity().getString(R.string.dialog_exit_room_message2)
                                    )
                                    .setCancel(getActivity().getString(R.string.dialog_exit_room_text2))
                                    .setConfirm(getActivity().getString(R.string.dialog_exit_room_text1))
                                    // 设置点击按钮后不关闭对话框
                                    .setAutoDismiss(false)
                                    .setListener(new MessageDialog.OnListener() {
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
                            ((RoomViewModel) mViewModel).getLeaveRoom();
                            finish();
                        }
                    }
                });


        // 连接失败 退出房间
        LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_CONNECTION_CHANGED_JOIN_FAILED, boolean.class)
                .observe(this, new Observer<Boolean>() {

                    @Override
                    public void onChanged(Boolean data) {
                        MessageDialog.Builder dialog = new MessageDialog.Builder(getActivity());
                        dialog.setTitle("提示").setMessage("网络故障连接失败，已退出房间").setCanceledOnTouchOutside(false).setCancelable(false)
                                .setCancel(null).setConfirm("确认").setListener(new MessageDialog.OnListener() {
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
                        RoomInfoEntity roomInfoEntity = ((RoomRepository) mViewModel.mRepository).roomInfo.getValue();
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
                    RoomInfoEntity roomInfoEntity = ((RoomRepository) mViewModel.mRepository).roomInfo.getValue();
                    if (roomInfoEntity == null) {
                        ToastUtil.showToast("房间数据获取失败");
                        return;
                    }
                    mCarryingPeopleUpMicBuilder = new CarryingPeopleUpMicDialog.Builder(getActivity());
                    mCarryingPeopleUpMicBuilder.setViewModel(((RoomViewModel) mViewModel).mRepository);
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
                        RoomInfoEntity roomInfoEntity = ((RoomRepository) mViewModel.mRepository).roomInfo.getValue();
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
                    if (isSuccess && ((RoomViewModel) mViewModel).mRid != 0) {
                        //红包福袋配置
                        ((RoomViewModel) mViewModel).redPackConfig();
                    }
                });

        //弹出房间红包福袋dialog 抢红包弹窗
        LiveBus.getDefault().absSubscribe(RoomUrl.aRedEnvelopeDialogRobRoomRedEnvelopKey, ARedEnvelopeDialogEntity.DataBean.class)
                .observe(this, redEnvelope -> {
                    if (redEnvelope == null) {
                        return;
                    }
                    if ((!TextUtils.isEmpty(redEnvelope.getId())) && ((RoomViewModel) mViewModel).mRid != 0) {
                        //先判断红包是否可抢
                        ((RoomViewModel) mViewModel).checkRedPackIsRob(((RoomViewModel) mViewModel).mRid, redEnvelope.getId(), new OnResponseListener<ARedEnvelopeCheckIsRobEntity>() {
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
                                RoomDialogManager.getInstance().robRedEnvelopeDialog(((RoomViewModel) mViewModel).mRid, redEnvelope.getId()
                                        , ((RoomViewModel) mViewModel).mRepository, checkIsRobEntity);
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
                    if ((!TextUtils.isEmpty(redPackId)) && ((RoomViewModel) mViewModel).mRid != 0) {
                        //获取抢红包详情
                        ((RoomViewModel) mViewModel).getRobRoomRedPackDetail(((RoomViewModel) mViewModel).mRid, redPackId, new OnResponseListener<ARedEnvelopeRobDetailEntity>() {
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

}
