package com.lannetro.soundscape.ui.room;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.android.material.tabs.TabLayout;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.bases.BaseLifecycleFragment;
import com.lannetro.soundscape.app.web.ShowGameWebActivity;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.data.entity.ActiveBoxEntity;
import com.lannetro.soundscape.data.entity.MicStatusManager;
import com.lannetro.soundscape.data.entity.RoomInfoEntity;
import com.lannetro.soundscape.databinding.RoomFragmentChatMidleLayerBinding;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.suspension.GameFloatWindow;
import com.lannetro.soundscape.ui.fragment.recommend.RoomRepository;
import com.lannetro.soundscape.ui.fragment.recommend.RoomViewModel;
import com.lannetro.soundscape.ui.room.gift.GiftDataSourceManager;
import com.lannetro.soundscape.ui.room.roomdialog.CarryingPeopleUpMicDialog;
import com.lannetro.soundscape.ui.room.roomdialog.RoomMarketingManager;
import com.lannetro.soundscape.ui.room.roomentity.BaseMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.ChatMsgEntity;
import com.lannetro.soundscape.ui.room.roomentity.GiftMsgBoxBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.MsgHeadEntiry;
import com.lannetro.soundscape.ui.room.roomutil.GiftFloatingMessageUtil;
import com.lannetro.soundscape.ui.room.roomview.IRoomView;
import com.lannetro.soundscape.ui.room.roomview.LiveRoomHelper;
import com.lannetro.soundscape.ui.room.roomview.LiveRoomHelper2;
import com.lannetro.soundscape.utils.LiveGroupManager;
import com.lannetro.soundscape.utils.RoomEventUtil;
import java.util.ArrayList;
import java.util.List;

public class RoomChatFragment extends BaseLifecycleFragment<RoomFragmentChatMidleLayerBinding, RoomViewModel>
        implements LiveRoomHelper.OnJumpRoomListener, LiveRoomHelper2.OnJumpRoomListener, View.OnClickListener,
        IRoomView {

    private boolean gameHostMode;
    private GiftFloatingMessageUtil giftFloatingMessageUtil;
    private ChatHandler handler;
    private boolean isAnchorAssistantVisible;
    private LiveRoomMicListView liveRoomMicListView;
    private CarryingPeopleUpMicDialog.Builder mCarryingPeopleUpMicBuilder;
    private Context mContext;
    private RoomMarketingManager marketingManager;
    private String[] mTitles = BASE_CHAT_TITLES;
    private boolean isFloatViewMode = false;
    private final LiveGroupManager liveGroupManager = LiveGroupManager.Companion.getInstance();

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
        // Assumes the view model's repository is a RoomRepository.
        RoomInfoEntity currentRoomInfo = ((RoomRepository) mViewModel.mRepository).roomInfo.getValue();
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
            handler.sendEmptyMessage(9981);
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
}
