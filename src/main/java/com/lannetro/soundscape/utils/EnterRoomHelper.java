/*
 * Routes a request to enter room rid according to shared state in AppMemContext: the current room
 * ID, whether the floating window shows, and roomUserType, where 0 takes the audience branches.
 * Paths end by reopening the current room from the floating window, by a toast, or by asking
 * CcProxy for the target room's lock status or a room jump, tagged with a CommEventUtil event
 * constant. When already in another room, the current one is left with dismissFloatView and
 * exitLogin before the lock-status request. For non-audience users, some paths first ask for
 * confirmation in a GeneralDialog whose text comes from getMessage.
 */
package com.lannetro.soundscape.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ThreadUtils;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.base.BaseDialog;
import com.lannetro.soundscape.app.base.LoadingDialog;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.dialog.GeneralDialog;
import com.lannetro.soundscape.event.LiveBus;

public class EnterRoomHelper {
    private static BaseDialog mBaseDialog;

    /**
     * 普通进入
     */
    public static void enterRoom(Context context, String rid, int room_type) {
        AppMemContext.getMicStatus();
        // IDs compare as strings: AppMemContext.rid 1024 becomes "1024" and matches rid "1024" but
        // not "01024"; rid 0 means no room.
        if (TextUtils.equals(rid, AppMemContext.rid + "")) {//同房间
            // In the same room without the floating window, this method still requests the lock
            // status again, where the other two entry methods only show a toast.
            if (AppMemContext.isShowFloatView) {//显示小窗
                CcProxy.floatWindowStartRoomActivity();
            } else {
                CcProxy.getRoomLockStatus(String.valueOf(rid), room_type, CommEventUtil.EVENT_COMMON_ENTER_ROOM_IS_LOCK);
            }
        } else {//不同房间
            if (AppMemContext.rid == 0) {//不在房间
                CcProxy.getRoomLockStatus(String.valueOf(rid), room_type, CommEventUtil.EVENT_COMMON_ENTER_ROOM_IS_LOCK);
            } else {
                // Audience users leave without a prompt; exitLogin comes before the lock-status
                // request for the new room.
                if (AppMemContext.roomUserType == 0) {//观众
                    CcProxy.dismissFloatView();
                    CcProxy.exitLogin();
                    CcProxy.getRoomLockStatus(String.valueOf(rid), room_type, CommEventUtil.EVENT_COMMON_ENTER_ROOM_IS_LOCK);
                } else {
                    // The cast requires a FragmentActivity, else a ClassCastException is thrown.
                    // Only onCertification acts: it clears both mic flags, leaves and requests the
                    // new room, while onCancel leaves the user where they are.
                    new GeneralDialog((FragmentActivity) context)
                            .setContent(getMessage())
                            .setBtnText("取消", "确定")
                            .setOnClickListener(new GeneralDialog.OnClickListener() {
                                @Override
                                public void onCertification() {
                                    AppMemContext.isSelfOnMic = false;
                                    AppMemContext.isHostOnMic = false;
                                    CcProxy.dismissFloatView();
                                    CcProxy.exitLogin();
                                    CcProxy.getRoomLockStatus(String.valueOf(rid), room_type, CommEventUtil.EVENT_COMMON_ENTER_ROOM_IS_LOCK);
                                }

                                @Override
                                public void onCancel() {

                                }
                            })
                            .show();
                }
            }
        }
    }
    /**
     * Prompt text by roomUserType: 0 gives null, 1 asks to leave the mic and enter the new room, 2
     * warns that the link-mic ends and the live room closes after 3 minutes, and any other value
     * gives "".
     */
    private static String getMessage() {
        switch (AppMemContext.roomUserType) {
            case 0: {
                return null;
            }
            case 1: {
                return "确定从当前房间下麦并进入新的房间吗?";
            }
            case 2: {
                return "将断开连麦并于3分钟后关闭直播间，是否退出？";
            }
            default: {
                return "";
            }
        }
    }

    public static BaseDialog getDialog() {
        return mBaseDialog;
    }

    /**
     * H5进入
     */
    public static void enterRoomFormH5(Context context, String enter_room_rid, int roomType) {
        // enter_room_rid is recorded before branching, so it is set even when only a toast
        // results.
        AppMemContext.getMicStatus();
        AppMemContext.enter_room_rid = enter_room_rid;
        if (TextUtils.equals(enter_room_rid, AppMemContext.rid + "")) {//同房间
            if (AppMemContext.isShowFloatView) {//显示小窗
                CcProxy.floatWindowStartRoomActivity();
            } else {
                com.lannetro.soundscape.dialog.ToastUtil.showToast("当前已在该房间中～");
            }
        } else {//不同房间
            // With the floating window shown, the current room is left without a prompt whatever
            // roomUserType is; non-audience users additionally get isSelfOnMic cleared, but not
            // isHostOnMic.
            if (AppMemContext.isShowFloatView) {//显示小窗
                if (AppMemContext.roomUserType == 0) {//观众
                    CcProxy.dismissFloatView();
                    CcProxy.exitLogin();
                    CcProxy.getRoomLockStatus(String.valueOf(enter_room_rid), roomType, CommEventUtil.EVENT_COMMON_ENTER_ROOM_IS_LOCK);
                } else {
                    AppMemContext.isSelfOnMic = false;
                    CcProxy.dismissFloatView();
                    CcProxy.exitLogin();
                    CcProxy.getRoomLockStatus(String.valueOf(enter_room_rid), roomType, CommEventUtil.EVENT_COMMON_ENTER_ROOM_IS_LOCK);
                }
            } else {
                if (AppMemContext.rid == 0) {//不在房间
                    CcProxy.getRoomLockStatus(String.valueOf(enter_room_rid), roomType, CommEventUtil.EVENT_COMMON_ENTER_ROOM_IS_LOCK);
                    // Not in a room: the lock-status request is followed by a LiveBus event with
                    // value true on EVENT_KEY_CLOSE_SHOW_WEB.
                    LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_KEY_CLOSE_SHOW_WEB, true);
                } else {//当前在房间
                    if (AppMemContext.roomUserType == 0) {//观众
                        // Already in a room without the floating window: both user types send a
                        // jump request with GET_SEND_JUMP_ROOM instead of exiting first, then post
                        // the same close event.
                        CcProxy.getRoomJumpRoom(String.valueOf(enter_room_rid), roomType, CommEventUtil.GET_SEND_JUMP_ROOM);
                        LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_KEY_CLOSE_SHOW_WEB, true);
                    } else {
                        CcProxy.getRoomJumpRoom(String.valueOf(enter_room_rid), roomType, CommEventUtil.GET_SEND_JUMP_ROOM);
                        LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_KEY_CLOSE_SHOW_WEB, true);
                    }
                }
            }
        }
    }

    /**
     * 进入房间，不在同一房间且非观众时弹窗确认
     */
    public static void enterRoomNew(Context context, String rid, int roomType) {
        // Same branching as enterRoomFormH5, except that non-audience users confirm in a dialog
        // before leaving, and the not-in-room path posts no close event.
        AppMemContext.getMicStatus();
        AppMemContext.enter_room_rid = rid;
        if (TextUtils.equals(rid, AppMemContext.rid + "")) {//同房间
            if (AppMemContext.isShowFloatView) {//显示小窗
                CcProxy.floatWindowStartRoomActivity();
            } else {
                com.lannetro.soundscape.dialog.ToastUtil.showToast("当前已在该房间中～");
            }
        } else {//不同房间
            if (AppMemContext.isShowFloatView) {//显示小窗
                if (AppMemContext.roomUserType == 0) {//观众
                    CcProxy.dismissFloatView();
                    CcProxy.exitLogin();
                    CcProxy.getRoomLockStatus(String.valueOf(rid), roomType, CommEventUtil.EVENT_COMMON_ENTER_ROOM_IS_LOCK);
                } else {
                    // Here the leave-and-enter steps sit in onCancel, and onCertification does
                    // nothing; unlike enterRoom, context is passed without a cast.
                    new GeneralDialog(context)
                            .setContent(getMessage())
                            .setBtnText("退出", "留在直播间")
                            .setOnClickListener(new GeneralDialog.OnClickListener() {
                                @Override
                                public void onCertification() {

                                }

                                @Override
                                public void onCancel() {
                                    // Clears mic state via onCleanMicStatus and both flags, then
                                    // leaves and requests the new room's lock status, in that
                                    // order.
                                    AppMemContext.onCleanMicStatus();
                                    AppMemContext.isSelfOnMic = false;
                                    AppMemContext.isHostOnMic = false;
                                    CcProxy.dismissFloatView();
                                    CcProxy.exitLogin();
                                    CcProxy.getRoomLockStatus(String.valueOf(rid), roomType, CommEventUtil.EVENT_COMMON_ENTER_ROOM_IS_LOCK);
                                }
                            })
                            .show();
                }
            } else {
                if (AppMemContext.rid == 0) {//不在房间
                    CcProxy.getRoomLockStatus(String.valueOf(rid), roomType, CommEventUtil.EVENT_COMMON_ENTER_ROOM_IS_LOCK);
                } else {//当前在房间
                    if (AppMemContext.roomUserType == 0) {//观众
                        CcProxy.getRoomJumpRoom(String.valueOf(rid), roomType, CommEventUtil.GET_SEND_JUMP_ROOM);
                        LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_KEY_CLOSE_SHOW_WEB, true);
                    } else {
                        new GeneralDialog(context)
                                .setContent(getMessage())
                                .setBtnText("退出", "留在直播间")
                                .setOnClickListener(new GeneralDialog.OnClickListener() {
                                    @Override
                                    public void onCertification() {

                                    }

                                    @Override
                                    public void onCancel() {
                                        // A loading dialog covers a fixed 1000 ms wait after
                                        // exitLogin. The jump is sent only if roomUserType reads 0
                                        // when the delay ends; otherwise a failure toast shows and
                                        // nothing is sent. No close event is posted on this path.
                                        LoadingDialog.showDialog(context);
                                        AppMemContext.isSelfOnMic = false;
                                        CcProxy.exitLogin();
                                        ThreadUtils.getMainHandler().postDelayed(() -> {
                                            LoadingDialog.dismissDialog();
                                            if (AppMemContext.roomUserType == 0) {
                                                CcProxy.getRoomJumpRoom(String.valueOf(rid), roomType, CommEventUtil.GET_SEND_JUMP_ROOM);
                                            } else {
                                                com.lannetro.soundscape.dialog.ToastUtil.showToast("退出房间失败，请稍后重试。");
                                            }
                                        }, 1000);
                                    }
                                })
                                .show();
                    }
                }
            }
        }
    }
}
