package com.lannetro.soundscape.ui.room;

import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import com.blankj.utilcode.util.LogUtils;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.base.NoLeakDialogFragment;
import com.lannetro.soundscape.app.bases.BaseLifecycleFragment;
import com.lannetro.soundscape.app.web.ShowGameWebActivity;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.data.entity.OnlineMicEntity;
import com.lannetro.soundscape.data.entity.RoomInfoEntity;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.databinding.RoomFragmentChatMidleLayerBinding;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.ui.fragment.recommend.RoomViewModel;
import com.lannetro.soundscape.ui.room.gift.GifDendDialog;
import com.lannetro.soundscape.ui.room.gift.GiftDataSourceManager;
import com.lannetro.soundscape.ui.room.gift.RoomGiftDialog;
import com.lannetro.soundscape.ui.room.roomdialog.DanMuDialog;
import com.lannetro.soundscape.ui.room.roomdialog.ExpressionDialog;
import com.lannetro.soundscape.ui.room.roomdialog.RoomDialogManager;
import com.lannetro.soundscape.ui.room.roomutil.ChatMsgUtil;
import com.lannetro.soundscape.ui.room.roomview.IRoomView;
import com.lannetro.soundscape.ui.room.roomview.LiveRoomHelper;
import com.lannetro.soundscape.ui.room.roomview.LiveRoomHelper2;

/**
 * 房间聊天布局页面
 */
public class RoomChatFragment extends BaseLifecycleFragment<RoomFragmentChatMidleLayerBinding, RoomViewModel> implements
        LiveRoomHelper.OnJumpRoomListener, LiveRoomHelper2.OnJumpRoomListener, View.OnClickListener, IRoomView {
    private String mEtContent;
    private RoomGiftDialog giftDialogNew;
    private NoLeakDialogFragment conversationDialog;
    private ChatHandler handler;
    private boolean gameHostMode;
    private boolean isFloatViewMode = false;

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
                        return handleChatInput(content, 2);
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
}
