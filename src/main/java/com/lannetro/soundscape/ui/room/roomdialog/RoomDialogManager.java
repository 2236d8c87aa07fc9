/*
 * Provides one shared entry point for opening and closing the room's dialogs, such as user info,
 * room info, VIP list, background, manager, fans, recharge and red envelopes. Every public method
 * forwards its arguments unchanged to a single IDialogEventHandlerImpl, which the constructor
 * creates, and holds no logic of its own. The shared instance is created lazily with
 * double-checked locking.
 */
package com.lannetro.soundscape.ui.room.roomdialog;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.lannetro.soundscape.data.entity.OnlineMicEntity;
import com.lannetro.soundscape.dialog.IDialogEventHandlerImpl;
import com.lannetro.soundscape.ui.fragment.recommend.RoomRepository;
import com.lannetro.soundscape.ui.fragment.recommend.RoomViewModel;
import com.lannetro.soundscape.ui.room.roomentity.ARedEnvelopeCheckIsRobEntity;
import com.lannetro.soundscape.ui.room.roomentity.ARedEnvelopeRobDetailEntity;
import com.lannetro.soundscape.ui.room.roomentity.RedPackConfigFaEntity;

import java.util.ArrayList;
import java.util.List;

public class RoomDialogManager {
    /**
     * volatile keeps another thread from seeing a partly constructed instance through the unlocked
     * first check in getInstance.
     */
    private static volatile RoomDialogManager sInstance = null;
    private IDialogEventHandlerImpl mListener;

    /**
     * The first null check avoids locking once the instance exists, and the second one, inside the
     * lock, stops two threads from each creating an instance.
     */
    public static RoomDialogManager getInstance() {
        if (sInstance == null) {
            synchronized (RoomDialogManager.class) {
                if (sInstance == null) {
                    sInstance = new RoomDialogManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * The constructor is public, so callers can create extra managers, and each one gets its own
     * handler rather than the shared one.
     */
    public RoomDialogManager() {
        init(new IDialogEventHandlerImpl());
    }

    /**
     * Stores the handler that every forwarding method calls; it is set once, from the constructor.
     */
    private void init(IDialogEventHandlerImpl mListener) {
        this.mListener = mListener;
    }

    /**
     * 设置公共参数
     */
    public void setCommonParameter(Context context, RoomViewModel viewModel) {
        // Hands the context and view model to the handler for the dialogs it opens later.
        mListener.setCommonParameter(context, viewModel);
    }

    public void closeUserInfoDialog() {
        mListener.closeUserInfoDialog();
    }

    public void userInfoDialog(String userId, List<OnlineMicEntity> liveRoomTeamEntity,RoomViewModel roomViewModel) {
        mListener.userInfoDialog(userId,liveRoomTeamEntity,roomViewModel);
    }

    public void roomInfoDialog(RoomViewModel viewModel) {
        mListener.roomInfoDialog(viewModel);
    }

    public void updRoomAnnouncementDialog(RoomViewModel viewModel) {
        mListener.updRoomAnnouncementDialog(viewModel);
    }

    public void updRoomInfoDataDialog(RoomViewModel viewModel) {
        mListener.updRoomInfoDataDialog(viewModel);
    }

    public void roomVipListDialog(FragmentManager fragmentManager, int uid,RoomViewModel viewModel) {
        mListener.roomVipListDialog(fragmentManager,uid,viewModel);
    }

    public void roomVipListInfoDialog() {
        mListener.roomVipListInfoDialog();
    }

    /**
     * Forwards the room id, title, description and view model that the background dialog uses; the
     * title and description go with any custom upload.
     */
    public void setRoomBackgroundDialog(int rid, String title, String desc, RoomViewModel viewModel) {
        mListener.setRoomBackgroundDialog(rid,title,desc,viewModel);
    }

    public void roomManagerDialog(List<OnlineMicEntity> adminEntityList, boolean isVip, RoomViewModel viewModel) {
        mListener.roomManagerDialog(adminEntityList,isVip,viewModel);
    }
    public void closeVipListDialog() {
        mListener.closeVipListDialog();
    }
    public void setDestoryDialog() {
        mListener.setDestoryDialog();
    }
    public void showRecharge(FragmentManager fragmentManager, int uid){
        mListener.showRecharge(fragmentManager,uid);
    }


    public void showFansDialog(String additional_info,String bean,RoomViewModel roomViewModel){
        mListener.showFansDialog(additional_info,bean,roomViewModel);
    }
    public void showFansListDialog(String bean,String type,RoomViewModel roomViewModel){
        mListener.showFansListDialog(bean,type,roomViewModel);
    }
    public void joinFansListAfterDialog(String levelList){
        mListener.joinFansListAfterDialog(levelList);
    }

    public void sendRedEnvelopeDialog(String id, FragmentManager fragmentManager, ArrayList<RedPackConfigFaEntity> redPackConfig, RoomViewModel roomViewModel) {
        mListener.sendRedEnvelopeDialog(id, fragmentManager, redPackConfig,roomViewModel);
    }

    public void redEnvelopeRecordingDialog(FragmentManager fragmentManager) {
        mListener.redEnvelopeRecordingDialog(fragmentManager);
    }

    public void redEnvelopeListDialog(int uid,RoomViewModel roomViewModel) {
        mListener.redEnvelopeListDialog(uid,roomViewModel);
    }

    /**
     * This is the one forwarder that takes a RoomRepository rather than a view model; it passes
     * the repository and the rob-check entity through as they are.
     */
    public void robRedEnvelopeDialog( int uid, String red_id,RoomRepository roomRepository,ARedEnvelopeCheckIsRobEntity aRedEnvelopeCheckIsRobEntity) {
        mListener.robRedEnvelopeDialog(uid, red_id,roomRepository,aRedEnvelopeCheckIsRobEntity);
    }

    public void robRedEnvelopeDetailDialog(ARedEnvelopeRobDetailEntity aRedEnvelopeRobDetailEntity) {
        mListener.robRedEnvelopeDetailDialog(aRedEnvelopeRobDetailEntity);
    }
}
