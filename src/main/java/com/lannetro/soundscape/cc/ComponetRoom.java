/*
 * Serves as the CC component named "cp_lroom", routing each call by its action name and then its
 * "kpm" parameter to a room operation; pairs that match nothing do no work. Helpers read more
 * parameters straight from the call, and "kpm2" changes type by helper: an int inside a Bundle, a
 * JSON string or a numeric id string. Work goes to ActivityHelper, RoomRepository, AgoraManager or
 * LiveBus, and a_get_fg is the only action that sends a result back.
 */
package com.lannetro.soundscape.cc;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponent;
import com.billy.cc.core.component.IMainThread;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.service.NotificationService;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.comm.CommUtils;
import com.lannetro.soundscape.data.entity.LockStatusEntity;
import com.lannetro.soundscape.data.entity.MicStatusManager;
import com.lannetro.soundscape.data.entity.RoomInfoEntity;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.picture.ImageLoader;
import com.lannetro.soundscape.ui.fragment.minefragment.MyCollectionListActivity;
import com.lannetro.soundscape.ui.fragment.minefragment.MyRoomListActivity;
import com.lannetro.soundscape.ui.fragment.recommend.RoomListFragment;
import com.lannetro.soundscape.ui.fragment.recommend.RoomRepository;
import com.lannetro.soundscape.ui.room.RoomActivity;
import com.lannetro.soundscape.ui.room.agora.AgoraManager;
import com.lannetro.soundscape.ui.room.roomentity.RoomManageInfoEntity;
import com.lannetro.soundscape.ui.room.roomutil.RoomUtils;
import com.lannetro.soundscape.utils.GsonHelper;
import com.lannetro.soundscape.utils.RoomEventUtil;

public class ComponetRoom implements IComponent, IMainThread {

    /**
     * Returning null expresses no thread preference for any action, leaving that choice to the CC
     * framework.
     */
    @Override
    public Boolean shouldActionRunOnMainThread(String action, CC cc) {
        return null;
    }

    @Override
    public boolean onCall(CC cc) {
        LogUtils.e("call id = " + cc.getCallId() + " - act name = " + cc.getActionName() + "cp name = " + cc.getComponentName());
        LogUtils.e("ComponetRoom");
        // kpm may be absent; TextUtils.equals treats null as unequal to each literal, so such a
        // call matches no branch and simply returns false.
        String kpm = (String) cc.getParamItem("kpm");
        switch (cc.getActionName()) {
            case "a_init":
                // The returned instance is discarded; the call is made only for whatever
                // getInstance does itself.
                ImageLoader.getInstance();
                break;
            case "a_start_act":
                if (TextUtils.equals(kpm, "live_room")) {
                    startRoomActivity(cc, false);
                    return false;
                }
                if (TextUtils.equals(kpm, "live_room_list")) {
                    startRoomListActivity(cc);
                    return false;
                }
                // This branch has no return, so after opening the room the later comparisons still
                // run; none can match the same kpm, and the call leaves through the final break.
                if (TextUtils.equals(kpm, "float_view")) {
                    floatWindowStartRoomActivity(cc);
                }
                if (TextUtils.equals(kpm, "live_room_whith_bd")) {
                    startRoomActivity(cc, true);
                    return false;
                }
                if (TextUtils.equals(kpm, "prepare_many")) {
                    startPrepareManyMic(cc);
                    return false;
                }
                // show_one_charge and show_first_charge are accepted and end the call immediately
                // without doing any work.
                if (TextUtils.equals(kpm, "show_one_charge")) {
                    return false;
                }
                if (TextUtils.equals(kpm, "show_first_charge")) {
                    return false;
                }
                if (TextUtils.equals(kpm, "key_jump_game_activity")) {
                    break;
                }
                if (TextUtils.equals(kpm, "key_jump_my_collectionlist_activity")) {
                    startMyCollectionListListAct(cc);
                    break;
                }
                if(TextUtils.equals(kpm, "key_jump_my_roomlist_activity")){
                    startMyRoomListAct(cc);
                }
                break;
            case "a_get_fg":
                // Both kpm values send a newly built RoomListFragment synchronously through
                // CC.sendCCResult, under the key dt_room_list_fg or dt_party_fg; any other kpm
                // sends nothing.
                if (TextUtils.equals(kpm, "room_list")) {
                    CC.sendCCResult(cc.getCallId(), CCResult.success("dt_room_list_fg", new RoomListFragment()));
                }
                if (TextUtils.equals(kpm, "party")) {
                    CC.sendCCResult(cc.getCallId(), CCResult.success("dt_party_fg", new RoomListFragment()));
                }
                break;
            case "a_task":
                // Logout cleanup in a fixed order: the float view is disabled first, then the room
                // is left, then EVENT_LEAVE_GROUP is posted with true.
                if (TextUtils.equals(kpm, "go_exit_login")) {
                    AppMemContext.setIsShowFloatView(false);
                    RoomUtils.informExitRoom();
                    LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_LEAVE_GROUP, true);
                }
                if (TextUtils.equals(kpm, "enable_audio")) {
                    AgoraManager.getInstance().enableAudio();
                }
                if (TextUtils.equals(kpm, "disable_audio")) {
                    AgoraManager.getInstance().disableAudio();
                }
                if (TextUtils.equals(kpm, "update_room_info")) {
                    updateRoomInfo(cc);
                }
                if (TextUtils.equals(kpm, "task_show_giftdialog")) {
                    // 暂不处理
                }
                if (TextUtils.equals(kpm, "action_room_jump_room")){
                    getSendJumpRoom(cc);
                }
                //获取房间锁定状态
                if (TextUtils.equals(kpm, "action_room_lock_status")){
                    getRoomLockStatus(cc);
                }
                //获取房间锁定验证密码
                if (TextUtils.equals(kpm, "action_verification_room_password")){
                    getVerifyRoomLock(cc);
                }
                break;
            default:
                break;
        }
        // Every path returns false; a_get_fg has already sent its result by this point and the
        // other actions send none.
        return false;
    }

    @Override
    public String getName() {
        return "cp_lroom";
    }

    /**
     * 停止通知服务
     *
     * @param cc cc参数
     */
    private void closeRoomService(CC cc) {
        Intent intent = new Intent(cc.getContext(), NotificationService.class);
        cc.getContext().stopService(intent);
    }

    /**
     * 悬浮窗打开房间
     */
    private void floatWindowStartRoomActivity(CC cc) {
        // Reopens a room from MicStatusManager state: with no stored room list (CollectionUtils
        // counts null as empty) it opens the host status entity's room, otherwise the list
        // together with the current room index.
        if (CollectionUtils.isEmpty(MicStatusManager.getInstance().getListRoomInfo())) {
            ActivityHelper.doJumpLiveRoom(cc.getContext(), MicStatusManager.getInstance().getHostStatusEntity().getmRoomInfo());
        } else {
            ActivityHelper.doJumpLiveRoom(cc.getContext(), MicStatusManager.getInstance().getListRoomInfo(), MicStatusManager.getInstance().getCurrentRoomIndex());
        }
    }

    /**
     * Chooses the source of the RoomInfoEntity by isBundle, then opens it through ActivityHelper
     * in both cases.
     */
    private void startRoomActivity(CC cc, boolean isBundle) {
        RoomInfoEntity roomInfo;
        // The Bundle path fills only rid and roomType, e.g. kpm2 57 and room_type 2 give rid 57
        // and roomType 2; Bundle.getInt yields 0 for a missing key.
        if (isBundle) {
            Bundle bundle = (Bundle) cc.getParamItem("k_room_bundle");
            int rid = bundle.getInt("kpm2");
            int roomType = bundle.getInt("room_type");
            roomInfo = new RoomInfoEntity();
            roomInfo.setRid(rid);
            roomInfo.setRoomType(roomType);
        } else {
            // Here k_room is a JSON string parsed as a whole into RoomInfoEntity by GsonHelper.
            String room = (String) cc.getParamItem("k_room");
            LogUtils.e("roomJson = " + room);
            roomInfo = GsonHelper.json2Bean(room, RoomInfoEntity.class);
        }
        ActivityHelper.doJumpLiveRoom(cc.getContext(), roomInfo);
    }

    private void startRoomListActivity(CC cc) {
        String room = (String) cc.getParamItem("k_room");
        int position = (int) cc.getParamItem("kpm2");
        LogUtils.e("roomJson = " + room);
    }

    private void startPrepareManyMic(CC cc) {
        String room = (String) cc.getParamItem("k_room");
        LogUtils.e("roomJson = " + room);
        RoomInfoEntity roomInfo = GsonHelper.json2Bean(room, RoomInfoEntity.class);
        // Unlike startRoomActivity, this starts RoomActivity directly from its own start intent
        // rather than going through ActivityHelper.
        Intent intent = RoomActivity.getStartIntent(cc.getContext(), roomInfo);
        CommUtils.startActivity(cc.getContext(), intent);
    }

    //更新房间信息
    private void updateRoomInfo(CC cc) {
        RoomRepository roomRepository = new RoomRepository();
        // Here kpm2 carries a RoomManageInfoEntity as JSON; its rid, topic title, topic content
        // and tag go to updateRoomTopic with the fixed key EVENT_UPDATE_ROOM_MANAGER.
        RoomManageInfoEntity roomManageInfoEntity = GsonHelper.json2Bean((String) cc.getParamItem("kpm2"), RoomManageInfoEntity.class);
        roomRepository.updateRoomTopic(CommEventUtil.EVENT_UPDATE_ROOM_MANAGER, roomManageInfoEntity.getRid(), roomManageInfoEntity.getTopic_title(), roomManageInfoEntity.getTopic_content(), roomManageInfoEntity.getTag());
    }

    private void startMyRoomListAct(CC cc) {
        Intent mIntent = new Intent(cc.getContext(), MyRoomListActivity.class);
        CommUtils.startActivity(cc.getContext(), mIntent);
    }

    private void startMyCollectionListListAct(CC cc) {
        Intent mIntent = new Intent(cc.getContext(), MyCollectionListActivity.class);
        CommUtils.startActivity(cc.getContext(), mIntent);
    }

    //发送跳转房间事件
    private void getSendJumpRoom(CC cc){
        // room_type must be present as an Integer, since the cast unboxes it.
        int roomType = (int)cc.getParamItem("room_type");
        // The caller picks the LiveBus key through key_room_jump_room, so the caller decides which
        // channel receives the entity.
        String key_room_jump_room = (String)cc.getParamItem("key_room_jump_room");
        String sid = (String)cc.getParamItem("kpm2");
        LockStatusEntity lockStatusEntity = new LockStatusEntity();
        // kpm2 is a numeric string: "1024" with room_type 1 posts an entity with rid 1024 and
        // room_type 1, while a non-numeric value makes Integer.parseInt throw
        // NumberFormatException.
        lockStatusEntity.setRid(Integer.parseInt(sid));
        lockStatusEntity.setRoom_type(roomType);
        LiveBus.getDefault().absPostEvent(key_room_jump_room, lockStatusEntity);
    }

    private void getRoomLockStatus(CC cc){
        // Unlike getSendJumpRoom the room id stays a string, and the caller-supplied
        // key_status_event is handed to getIsLock with it and the room type.
        String sid = (String)cc.getParamItem("kpm2");
        int roomType = (int)cc.getParamItem("room_type");
        String key_status_event = (String)cc.getParamItem("key_status_event");
        RoomRepository mRoomRepository = new RoomRepository();
        mRoomRepository.getIsLock(key_status_event,sid, roomType);
    }

    private void getVerifyRoomLock(CC cc){
        String sid = (String)cc.getParamItem("kpm2");
        int roomType = (int)cc.getParamItem("room_type");
        String key_room_password_event = (String)cc.getParamItem("key_room_password_event");
        // Same inputs as getRoomLockStatus plus the password from key_room_password, passed with
        // the caller's key_room_password_event to getVerifyRoomLock.
        String key_room_password = (String)cc.getParamItem("key_room_password");
        RoomRepository mRoomRepository = new RoomRepository();
        mRoomRepository.getVerifyRoomLock(key_room_password_event, sid, key_room_password, roomType);
    }

}
