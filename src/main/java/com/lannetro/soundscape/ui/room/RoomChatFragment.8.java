package com.lannetro.soundscape.ui.room;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import com.blankj.utilcode.util.LogUtils;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.bases.BaseLifecycleFragment;
import com.lannetro.soundscape.app.web.ShowWebActivity;
import com.lannetro.soundscape.data.entity.MicStatusManager;
import com.lannetro.soundscape.data.entity.OnlineMicEntity;
import com.lannetro.soundscape.data.entity.RoomInfoEntity;
import com.lannetro.soundscape.databinding.RoomFragmentChatMidleLayerBinding;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.sp.AppLocalContext;
import com.lannetro.soundscape.ui.fragment.recommend.RoomRepository;
import com.lannetro.soundscape.ui.fragment.recommend.RoomViewModel;
import com.lannetro.soundscape.ui.room.agora.AgoraManager;
import com.lannetro.soundscape.ui.room.gift.GiftDataSourceManager;
import com.lannetro.soundscape.ui.room.gift.GiftShowManager;
import com.lannetro.soundscape.ui.room.gift.RoomGiftDialog;
import com.lannetro.soundscape.ui.room.roomdialog.CharmLevelUpgradeDialog;
import com.lannetro.soundscape.ui.room.roomdialog.LiveRoomGameDialog;
import com.lannetro.soundscape.ui.room.roomdialog.MusicDialog;
import com.lannetro.soundscape.ui.room.roomdialog.RoomDialogManager;
import com.lannetro.soundscape.ui.room.roomentity.ARedEnvelopeDialogEntity;
import com.lannetro.soundscape.ui.room.roomentity.MicSyncEntity;
import com.lannetro.soundscape.ui.room.roomentity.TeamPkHelper;
import com.lannetro.soundscape.ui.room.roomutil.RoomUtils;
import com.lannetro.soundscape.ui.room.roomview.IRoomView;
import com.lannetro.soundscape.ui.room.roomview.IUpdateHeadUiListener;
import com.lannetro.soundscape.ui.room.roomview.LiveRoomContentManager;
import com.lannetro.soundscape.ui.room.roomview.LiveRoomHelper;
import com.lannetro.soundscape.ui.room.roomview.LiveRoomHelper2;
import com.lannetro.soundscape.ui.room.roomview.floatview.ChatRoomFloatView;
import com.lannetro.soundscape.ui.room.roomview.floatview.RedPackRainFloatView;
import com.lannetro.soundscape.utils.LiveGroupManager;
import com.lannetro.soundscape.utils.RoomEventUtil;
import com.lannetro.soundscape.utils.rx.inter.OnResponseListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RoomChatFragment extends BaseLifecycleFragment<RoomFragmentChatMidleLayerBinding, RoomViewModel>
        implements LiveRoomHelper.OnJumpRoomListener, LiveRoomHelper2.OnJumpRoomListener, View.OnClickListener, IRoomView {

    public static boolean isRoomLock = false;

    private final LiveGroupManager liveGroupManager = LiveGroupManager.Companion.getInstance();
    private LiveGroupManager.MessageListener roomMessageListener;
    private CharmLevelUpgradeDialog charmLevelUpgradeDialog;

    private LiveRoomHelper liveRoomHelper;
    private LiveRoomHelper2 liveRoomHelper2;

    private RoomGiftDialog giftDialogNew;
    private LiveRoomMicListView liveRoomMicListView;

    private GiftShowManager giftShowManager;

    private IUpdateHeadUiListener mUpdateHeadUiListener;
    private Context mContext;

    private boolean gameHostMode;

    private MusicDialog.Builder mMusicBuilder;
    private LiveRoomGameDialog.Builder mLiveRoomGameDialog;

    /**
     * Interval in milliseconds between mic list syncs. It is replaced by setSyncTime.
     */
    private long syncTime = 20000;
    private ChatHandler handler;
    private boolean isFloatViewMode = false;

    private ChatRoomFloatView chatRoomFloatView;
    private ChatRoomFloatView chatRoomFloatView2;
    private RedPackRainFloatView redPackRainFloatView;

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
            mViewModel.getNewRoomRedPackList(((RoomViewModel)mViewModel).mRid, new OnResponseListener<ARedEnvelopeDialogEntity>() {
                @Override
                public void onSuccess(ARedEnvelopeDialogEntity entity) {
                    // Existing red packets open the list dialog. An empty or missing list goes to
                    // the red packet config instead.
                    if (entity!=null && entity.getData()!=null && entity.getData().size()>0) {
                        RoomDialogManager.getInstance().redEnvelopeListDialog(((RoomViewModel)mViewModel).mRid,(RoomViewModel)mViewModel);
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

    static class ChatHandler extends Handler {
        // 防抖时间间隔：5秒
        private static final long MIN_SYNC_INTERVAL = 5000;
        // 上一次同步时间
        private long lastSyncTime = 0;
        /**
         * The weak reference stops queued delayed messages from keeping a destroyed fragment
         * alive. Messages that arrive after the fragment is collected are ignored.
         */
        private final WeakReference<RoomChatFragment> reference;

        ChatHandler(WeakReference<RoomChatFragment> reference) {
            this.reference = reference;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            RoomChatFragment chatFragment = reference.get();
            if (chatFragment == null) return;
            switch (msg.what) {
                case 9981:
                    chatFragment.syncMicList();
                    // Each run re-queues itself, so the sync repeats until
                    // removeCallbacksAndMessages(null) clears the queue. The delay is read on
                    // every cycle, so a change made through setSyncTime applies from the next run.
                    sendEmptyMessageDelayed(9981, chatFragment.syncTime);
                    break;
                case 105:
                    chatFragment.mHasAddMsg = false;
                    // This resets mHasAddMsg every 600 ms, which allows at most one message add
                    // per window.
                    sendEmptyMessageDelayed(105, 600);
                    break;
                case 6:
                    // One-shot message that is not re-queued. It only clears forbidLock once.
                    chatFragment.forbidLock = false;
                    break;
                default:
                    break;
            }
        }
    }

    private void syncMicList() {
        RoomInfoEntity mRoomInfo = ((RoomRepository) mViewModel.mRepository).roomInfo.getValue();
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
            long temp = time * 1000;
            if (syncTime != temp) {
                syncTime = temp;
            }
        }
    }

    private void setRoomUi() {
        RoomInfoEntity mRoomInfo = ((RoomRepository) mViewModel.mRepository).roomInfo.getValue();
        mBinding.rflRoomFooter.updateRoomInfo(mRoomInfo, false);
        // The footer always receives the room info, even null. The topic is pushed only when it is
        // non-empty.
        if (mUpdateHeadUiListener != null && mRoomInfo != null && !TextUtils.isEmpty(mRoomInfo.getTopic_title())) {
            mUpdateHeadUiListener.updateLiveTopic(mRoomInfo.getTopic_title());
        }
    }

}
