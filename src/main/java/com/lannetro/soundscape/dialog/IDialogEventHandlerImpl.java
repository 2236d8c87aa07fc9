/*
 * Opens the room screen's dialogs for callers: user info, room details, announcement and settings,
 * the VIP list, backgrounds, managers, fan groups, recharge and red envelopes. Call
 * setCommonParameter first, because most methods build their dialog from mContent.get(), and
 * mContent is null until then. The host Activity is held weakly. Two dialogs are kept between
 * calls: the user-info dialog, cleared when it is dismissed or when the Activity changes, and the
 * VIP list DialogFragment, reused on every open. Some methods check AppMemContext flags and
 * quietly do nothing when a flag does not allow it.
 */
package com.lannetro.soundscape.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.base.NoLeakDialogFragment;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.data.entity.OnlineMicEntity;
import com.lannetro.soundscape.ui.fragment.recommend.RoomRepository;
import com.lannetro.soundscape.ui.fragment.recommend.RoomViewModel;
import com.lannetro.soundscape.ui.room.RoomInfoDetailDialog;
import com.lannetro.soundscape.ui.room.roomdialog.ARedEnvelopeDialog;
import com.lannetro.soundscape.ui.room.roomdialog.ARedEnvelopeRobDetailDialog;
import com.lannetro.soundscape.ui.room.roomdialog.ARedEnvelopeRobDialog;
import com.lannetro.soundscape.ui.room.roomdialog.CommonDialog;
import com.lannetro.soundscape.ui.room.roomdialog.FansPartInfoDialog;
import com.lannetro.soundscape.ui.room.roomdialog.FansPartListDialog;
import com.lannetro.soundscape.ui.room.roomdialog.ManagerDialog;
import com.lannetro.soundscape.ui.room.roomdialog.RoomAnnouncementDialog;
import com.lannetro.soundscape.ui.room.roomdialog.RoomBackgroundDialog;
import com.lannetro.soundscape.ui.room.roomdialog.RoomInfoSettingDialog;
import com.lannetro.soundscape.ui.room.roomdialog.RoomListInfoDialog;
import com.lannetro.soundscape.ui.room.roomdialog.RoomVipListDialog2;
import com.lannetro.soundscape.ui.room.roomdialog.SendRedEnvelopeDialog;
import com.lannetro.soundscape.ui.room.roomdialog.UserInfoForHostDialog;
import com.lannetro.soundscape.ui.room.roomentity.ARedEnvelopeCheckIsRobEntity;
import com.lannetro.soundscape.ui.room.roomentity.ARedEnvelopeRobDetailEntity;
import com.lannetro.soundscape.ui.room.roomentity.RedPackConfigFaEntity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class IDialogEventHandlerImpl {

    private UserInfoForHostDialog userInfoForHostDialog;
    /**
     * A weak reference, so the Activity is not kept alive here; get() returns null once the
     * Activity has been collected.
     */
    private WeakReference<FragmentActivity> mContent;

    /**
     * If the Activity differs from the one stored, the cached user-info dialog belongs to the old
     * Activity, so it is dismissed and dropped. The cast fails with ClassCastException for a
     * context that is not a FragmentActivity.
     */
    public void setCommonParameter(Context activity, RoomViewModel mViewModel) {
        if ((mContent == null ? null : mContent.get()) != activity) {
            if (userInfoForHostDialog != null) {
                userInfoForHostDialog.dismiss();
                userInfoForHostDialog = null;
            }
        }

        mContent = new WeakReference<>((FragmentActivity) activity);

    }

    //用户个人信息详情
    public void userInfoDialog(String data, List<OnlineMicEntity> micStatus, RoomViewModel mViewModel) {
        // The dialog is reused while it is open. Its dismiss listener nulls the field, so the next
        // call after a close builds a new one. The setters below run on every call, so an open
        // dialog gets the new uid and mic list.
        if (userInfoForHostDialog == null) {
            userInfoForHostDialog = new UserInfoForHostDialog(mContent.get());
            userInfoForHostDialog.setOnDismissListener(dialog -> userInfoForHostDialog = null);
            Log.d("TagA", "22222222 " + data);
        }
        userInfoForHostDialog.setViewModel(mViewModel);
        userInfoForHostDialog.setOnlineList(micStatus);
        userInfoForHostDialog.setUid(data);
        Log.d("TagA", "333333333 " + data);
    }

    private RoomInfoDetailDialog.Builder roomInfoDetailDialog;

    //房间详情信息
    public void roomInfoDialog(RoomViewModel mViewModel) {
        // A new builder and dialog on every call; nothing is cached.
        new RoomInfoDetailDialog.Builder(mContent.get(), mViewModel).show();
    }

    //房间公告
    public void updRoomAnnouncementDialog(RoomViewModel mViewModel) {
        new RoomAnnouncementDialog.Builder(mContent.get(), mViewModel.mRid, mViewModel).show();
    }

    //房间更新
    public void updRoomInfoDataDialog(RoomViewModel mViewModel) {
        new RoomInfoSettingDialog.Builder(mContent.get(), mViewModel.mRid, mViewModel).show();
    }

    //房间贵宾列表
    private RoomVipListDialog2 roomVipListDialog2;

    /**
     * Does nothing when mViewModel is null. tag is passed to the dialog as its "index" argument.
     */
    public void roomVipListDialog(FragmentManager fm, int tag, RoomViewModel mViewModel) {
        if (mViewModel == null) {
            return;
        }
        if (roomVipListDialog2 == null) {
            roomVipListDialog2 = new RoomVipListDialog2();
        }
        roomVipListDialog2.setActivity(mContent.get(), mViewModel);
        // A DialogFragment that is already added cannot be shown again, so the cached instance is
        // removed first. Any other dialog left under "show dialog" is dismissed too, since
        // redEnvelopeRecordingDialog uses that same tag.
        Fragment shown = fm.findFragmentByTag("show dialog");
        if (shown instanceof DialogFragment && shown != roomVipListDialog2)
            ((DialogFragment) shown).dismiss();
        if (roomVipListDialog2.isAdded())

            roomVipListDialog2.dismissInternal();
        // Arguments are replaced on every open, so the reused instance always gets the current
        // room id and index.
        Bundle args = new Bundle();
        args.putInt("rid", mViewModel.mRid);
        args.putInt("index", tag);
        roomVipListDialog2.setArguments(args);
        roomVipListDialog2.show(fm, "show dialog");
    }


    //贵宾列表信息
    public void roomVipListInfoDialog() {
        new RoomListInfoDialog(mContent.get()).show();
    }

    //背景设置
    public void setRoomBackgroundDialog(int type, String url, String uid, RoomViewModel mViewModel) {
        new RoomBackgroundDialog.Builder(mContent.get(), type, url, uid, mViewModel).show();
    }

    //所有管理员列表
    public void roomManagerDialog(List<OnlineMicEntity> dataOnKey, boolean isManger, RoomViewModel mViewModel) {
        // isManger picks the manager dialog with the on-mic status list; otherwise a CommonDialog
        // opens.
        if (isManger) {

            ManagerDialog.Builder builder = new ManagerDialog.Builder(mContent.get(), mViewModel);
            builder.setOnKeyMicStatus(dataOnKey);
            builder.show();
        } else {
            new CommonDialog.Builder(mContent.get(), mViewModel).show();
        }
    }

    //关闭所有信息详情
    public void closeUserInfoDialog() {
        // Called to close the user-info dialog from outside; the field is cleared so the next
        // userInfoDialog builds a new one.
        if (userInfoForHostDialog != null) {
            userInfoForHostDialog.dismiss();
            userInfoForHostDialog = null;
        }
    }

    //释放对象
    public void setDestoryDialog() {
        if (roomInfoDetailDialog != null) {
            roomInfoDetailDialog = null;
        }
        if (userInfoForHostDialog != null) {
            // Any exception from dismiss is printed, and the field is still cleared so teardown
            // carries on.
            try {
                userInfoForHostDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            userInfoForHostDialog = null;
        }

    }


    public void closeVipListDialog() {
        if (roomVipListDialog2 != null) {
            // The instance is kept after dismiss and is reused by the next roomVipListDialog call.
            // Called from the room's onStop, after its state is saved, so a plain dismiss would throw.
            roomVipListDialog2.dismissInternal();
        }
    }

    //充值
    public void showRecharge(FragmentManager fm, int activitySource) {
        // Only runs when is_use_h5_recharge is 0; any other value shows nothing here. The fragment
        // receives the source code and the current user's uid.
        if (AppMemContext.is_use_h5_recharge == 0) {
            NoLeakDialogFragment rechargeFragment = CcProxy.getUserRechargeFragment();
            final Bundle bundle = new Bundle();
            bundle.putInt("convert_type", activitySource);
            bundle.putString("convert_uid", AppMemContext.getUserEntiry().getUid());
            rechargeFragment.setArguments(bundle);
            rechargeFragment.show(fm, "UserRechargeFragment");
        }
    }


    //查看粉丝团信息
    public void showFansDialog(String uid, String name, RoomViewModel mViewModel) {
        // A new dialog on every call, set up with the view model and user, then started.
        FansPartInfoDialog mFansPartInfoDialog = new FansPartInfoDialog(mContent.get());
        mFansPartInfoDialog.setRoomViewModel(mViewModel);
        mFansPartInfoDialog.setUid(uid, name);
        mFansPartInfoDialog.start();

    }

    //加入粉丝团列表
    public void showFansListDialog(String uid, String name, RoomViewModel mViewModel) {
        FansPartListDialog mFansPartListDialog = new FansPartListDialog(mContent.get());
        mFansPartListDialog.setRoomViewModel(mViewModel);
        mFansPartListDialog.setUid(uid, name);
        mFansPartListDialog.start();
    }

    //加入粉丝团后
    public void joinFansListAfterDialog(String name) {
        // name becomes the dialog's title.
        JoinFansPartAfterDialog d = new JoinFansPartAfterDialog(mContent.get());
        d.setName(name);
        d.show();
    }

    //赠送红包
    public void sendRedEnvelopeDialog(String uid, FragmentManager fragmentManager, ArrayList<RedPackConfigFaEntity> list, RoomViewModel mViewModel) {
        SendRedEnvelopeDialog d = new SendRedEnvelopeDialog(mContent.get(), fragmentManager, list);
        d.setRoomViewModel(mViewModel);
        d.setName(uid);
        d.show();
    }

    //红包记录
    public void redEnvelopeRecordingDialog(FragmentManager fragmentManager) {
        // A new instance on every call, shown under the same "show dialog" tag that
        // roomVipListDialog checks.
        RedEnvelopeRecordingDialog2 dialog = new RedEnvelopeRecordingDialog2();
        dialog.show(fragmentManager, "show dialog");
    }

    //红包列表
    public void redEnvelopeListDialog(int redPacketId, RoomViewModel mViewModel) {
        // Only shown when red_pack_background is 1.
        if (AppMemContext.red_pack_background == 1) {
            ARedEnvelopeDialog dialog = new ARedEnvelopeDialog(mContent.get(),redPacketId,mViewModel);
            dialog.show();
        }
    }

    //红包抢
    public void robRedEnvelopeDialog(int redPacketId, String isEnd, RoomRepository roomRepository,  ARedEnvelopeCheckIsRobEntity redEnvelopeCheckIsRobEntity) {
        // Skipped when isAllSaintsRedPack is 1.
        if (AppMemContext.isAllSaintsRedPack != 1) {
            ARedEnvelopeRobDialog rob = new ARedEnvelopeRobDialog(mContent.get(), redPacketId, isEnd, roomRepository,redEnvelopeCheckIsRobEntity);
            rob.show();
        }
    }


    //红包列表信息
    public void robRedEnvelopeDetailDialog(ARedEnvelopeRobDetailEntity redEnvelopeCheckIsRobEntity) {
        // Same flag check as robRedEnvelopeDialog: skipped when isAllSaintsRedPack is 1.
        if (AppMemContext.isAllSaintsRedPack != 1) {
            ARedEnvelopeRobDetailDialog dialog = new ARedEnvelopeRobDetailDialog(mContent.get(),redEnvelopeCheckIsRobEntity);
            dialog.show();
        }
    }
}
