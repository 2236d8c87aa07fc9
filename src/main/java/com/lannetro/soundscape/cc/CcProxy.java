/*
 * Routes the app shell's requests to separately registered feature components through the CC
 * component-call library, so callers never touch those components' classes. Each call-out method
 * picks a target component (cp_user, cp_lroom, cp_push, cp_fq or cp_friend) and an action. Most
 * also add a "kpm" sub-key and extra parameters, then build the call and run it. Fragment and
 * dialog getters read a typed item back out of the returned CCResult, while launchers and tasks
 * ignore the result. A few methods first check local user state (the signed-in user entity and the
 * stored assistant and activity-center uids) and may show a toast or take another route instead of
 * calling out. The class keeps no state between calls.
 */
package com.lannetro.soundscape.cc;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponentCallback;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.base.NoLeakDialogFragment;
import com.lannetro.soundscape.app.repository.HttpConstants;
import com.lannetro.soundscape.app.web.ShowWebActivity;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.sp.AppLocalContext;
import com.lannetro.soundscape.ui.fragment.square.entity.PublishDraftEntity;
import com.lannetro.soundscape.utils.AppUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 跨组件调用代理类
 */

public class CcProxy {
    private static final String TAG = "CcProxy";

    /**
     * Runs synchronously with call(); redPoints goes to the user component under "kpm2", and the
     * returned CCResult is not read.
     */
    public static void startMyToolsFragment(int redPoints) {
        CC.obtainBuilder("cp_user")
                .setActionName("a_start_act")
                .addParam("kpm", "key_jump_my_tools_fragment")
                .addParam("kpm2",redPoints)
                .build().call();
    }

    /**
     * Blocks until the live-room component answers, then casts the "dt_room_list_fg" data item;
     * null when the component put no such item, ClassCastException if it put a non-Fragment there.
     */
    public static Fragment getRoomListFragment() {
        CCResult result = CC.obtainBuilder("cp_lroom")
                .setActionName("a_get_fg")
                .addParam("kpm", "room_list")
                .build().call();
        Fragment roomListFg = (Fragment) result.getDataItem("dt_room_list_fg");
        if (roomListFg != null) {
            // Any arguments the component attached are replaced by a fresh empty Bundle, so
            // callers always get a fragment whose getArguments() is non-null and empty.
            roomListFg.setArguments(new Bundle());
        }
        return roomListFg;
    }

    /**
     * Same fetch-cast-reset pattern as getRoomListFragment, but asks the user component for the
     * "friend" sub-key and reads "dt_friend_fg".
     */
    public static Fragment getFriendsFragment() {
            CCResult result = CC.obtainBuilder("cp_user")
                    .setActionName("a_get_fg")
                    .addParam("kpm", "friend")
                    .build().call();
            Fragment friendFg = (Fragment) result.getDataItem("dt_friend_fg");
            if (friendFg != null) {
                friendFg.setArguments(new Bundle());
            }
            return friendFg;
    }
    /**
     * Launch-only counterpart of getFriendsFragment: the user component opens a screen instead of
     * handing back a fragment.
     */
    public static void startFriendsActivity() {
        CC.obtainBuilder("cp_user")
                .setActionName("a_start_act")
                .addParam("kpm", "action_start_friends_activity")
                .build().call();
    }
    /**
     * Uses the live-room component like getRoomListFragment, differing only in the "party" sub-key
     * and the "dt_party_fg" data key.
     */
    public static Fragment getPartyFragment() {
        CCResult result = CC.obtainBuilder("cp_lroom")
                .setActionName("a_get_fg")
                .addParam("kpm", "party")
                .build().call();
        Fragment partyFg = (Fragment) result.getDataItem("dt_party_fg");
        if (partyFg != null) {
            partyFg.setArguments(new Bundle());
        }
        return partyFg;
    }
    /**
     * Square fragment comes from the user component, not the live-room one; same null check and
     * empty-arguments reset as the other getters.
     */
    public static Fragment getSquareFragment() {
        CCResult result = CC.obtainBuilder("cp_user")
                .setActionName("a_get_fg")
                .addParam("kpm", "square")
                .build().call();
        Fragment squareFg = (Fragment) result.getDataItem("dt_square_fg");
        if (squareFg != null) {
            squareFg.setArguments(new Bundle());
        }
        return squareFg;
    }

    /**
     * Push-component fragment fetched with sub-key "msg"; the log line runs before the blocking
     * call, so it appears even if the call yields nothing.
     */
    public static Fragment getMsgFragment() {
        LogUtils.e("---getMsgFragment----");
        CCResult result = CC.obtainBuilder("cp_push")
                .setActionName("a_get_fg")
                .addParam("kpm", "msg")
                .build().call();
        Fragment msgFg = (Fragment) result.getDataItem("dt_msg_fg");
        if (msgFg != null) {
            msgFg.setArguments(new Bundle());
        }
        return msgFg;
    }
    /**
     * Data key equals the sub-key here; unlike the Fragment getters, no arguments are reset, and
     * null is returned as-is when the item is absent.
     */
    public static NoLeakDialogFragment getConversationDialog() {
        CCResult result = CC.obtainBuilder("cp_push")
                .setActionName("a_get_fg")
                .addParam("kpm", "flag_conversation_list")
                .build().call();
        return (NoLeakDialogFragment)result.getDataItem("flag_conversation_list");
    }
    /**
     * Same shape as getConversationDialog, keyed on "flag_msg_list" for both the request and the
     * returned item.
     */
    public static NoLeakDialogFragment getMsgDialog() {
        CCResult result = CC.obtainBuilder("cp_push")
                .setActionName("a_get_fg")
                .addParam("kpm", "flag_msg_list")
                .build().call();
        return (NoLeakDialogFragment) result.getDataItem("flag_msg_list");
    }

    /**
     * Reads the same "dt_msg_fg" data key as getMsgFragment; only the "msg_center" sub-key tells
     * the push component which fragment to build.
     */
    public static Fragment getMsgCenterFragment() {
        LogUtils.e("CcProxy","---getMsgCenterFragment----");
        CCResult result = CC.obtainBuilder("cp_push")
                .setActionName("a_get_fg")
                .addParam("kpm", "msg_center")
                .build().call();
        Fragment msgFg = (Fragment) result.getDataItem("dt_msg_fg");
        if (msgFg != null) {
            msgFg.setArguments(new Bundle());
        }
        return msgFg;
    }
    /**
     * Last of the tab-fragment getters; same null check and empty-Bundle reset, keyed on
     * "mine"/"dt_mine_fg".
     */
    public static Fragment getMineFragment() {
        CCResult result = CC.obtainBuilder("cp_user")
                .setActionName("a_get_fg")
                .addParam("kpm", "mine")
                .build().call();
        Fragment mineFg = (Fragment) result.getDataItem("dt_mine_fg");
        if (mineFg != null) {
            mineFg.setArguments(new Bundle());
        }
        return mineFg;
    }

    /**
     * Asynchronous: the call returns at once and the callback fires on the main thread when the
     * user component reports a result, so UI work inside it needs no thread hop.
     */
    public static void startLogin(IComponentCallback callback) {
        CC.obtainBuilder("cp_user")
                .setActionName("a_start_act")
                .addParam("kpm", "with_login")
                .build()
                .callAsyncCallbackOnMainThread(callback);
    }
    /**
     * Same async main-thread callback flow as startLogin, with sub-key "go_yzm".
     */
    public static void startLogin_yzm(IComponentCallback callback) {
        CC.obtainBuilder("cp_user")
                .setActionName("a_start_act")
                .addParam("kpm", "go_yzm")
                .build()
                .callAsyncCallbackOnMainThread(callback);
    }
    /**
     * Async with main-thread callback like startLogin; sub-key "with_bind".
     */
    public static void startBindPhone(IComponentCallback callback) {
        CC.obtainBuilder("cp_user")
                .setActionName("a_start_act")
                .addParam("kpm", "with_bind")
                .build()
                .callAsyncCallbackOnMainThread(callback);
    }
    /**
     * Async with main-thread callback like startLogin; sub-key "with_user_data".
     */
    public static void startUserData(IComponentCallback callback) {
        CC.obtainBuilder("cp_user")
                .setActionName("a_start_act")
                .addParam("kpm", "with_user_data")
                .build()
                .callAsyncCallbackOnMainThread(callback);
    }
    /**
     * Sends the "a_init" action with no sub-key and sets the Application as the call context, so
     * the component receives a context without any Activity.
     */
    public static void initUserComponet(Application app) {
        CC.obtainBuilder("cp_user")
                .setActionName("a_init")
                .setContext(app)
                .build()
                .call();
    }
    /**
     * uid is forwarded under "k_bind_uid"; a null uid is passed through unchecked.
     */
    public static void bindUserID(String uid) {
        CC.obtainBuilder("cp_fq")
                .setActionName("a_task")
                .addParam("kpm", "bindUserID")
                .addParam("k_bind_uid",uid)
                .build()
                .call();
    }
    public static void unBindUserID(String uid) {
        CC.obtainBuilder("cp_fq")
                .setActionName("a_task")
                .addParam("kpm", "unBindUserID")
                .build()
                .call();
    }
    /**
     * Forwards the push token string to the push component under "k_tpns_token"; no empty check is
     * made here.
     */
    public static void v2TIMOfflinePushConfig(String tpnsToken) {
        CC.obtainBuilder("cp_push")
                .setActionName("a_task")
                .addParam("kpm", "v2TIMOfflinePushConfig")
                .addParam("k_tpns_token",tpnsToken)
                .build()
                .call();
    }
    /**
     * Synchronous task call whose result is not read, so any verification outcome must travel
     * another way.
     */
    public static void checkJgVerifyEnable() {
        CC.obtainBuilder("cp_user")
                .setActionName("a_task")
                .addParam("kpm", "checkJg")
                .build()
                .call();
    }
    /**
     * Mirror of initUserComponet for the push component: "a_init" with the Application as context.
     */
    public static void initImpushComponet(Application app) {
        CC.obtainBuilder("cp_push")
                .setActionName("a_init")
                .setContext(app)
                .build()
                .call();
    }
    /**
     * Sends "with_login" to cp_fq with a plain synchronous call and no callback, unlike
     * startLogin, which targets cp_user asynchronously.
     */
    public static void startLogin2MainTab() {
        CC.obtainBuilder("cp_fq")
                .setActionName("a_start_act")
                .addParam("kpm", "with_login")
                .build()
                .call();
    }

    /**
     * Same "with_login" sub-key as startLogin, but synchronous with no callback, so the caller
     * cannot react to the login finishing.
     */
    public static void splashStartLogin2MainTab() {
        CC.obtainBuilder("cp_user")
                .setActionName("a_start_act")
                .addParam("kpm", "with_login")
                .build()
                .call();
    }
    public static void startUserdata2MainTab() {
        CC.obtainBuilder("cp_fq")
                .setActionName("a_start_act")
                .addParam("kpm", "with_user_data")
                .build()
                .call();
    }

    /**
     * Uses its own action name with no "kpm" sub-key, so the user component dispatches on the
     * action alone.
     */
    public static void onekeyInitPreLogin() {
        CC.obtainBuilder("cp_user")
                .setActionName("action_pre_onekeyloginkey")
                .build()
                .call();
    }
    /**
     * Completes a pending asynchronous CC call identified by sign with a success result, releasing
     * whatever callback is waiting on it, such as those passed to startLogin.
     */
    public static void safeCcResultHandler(String sign) {
        LogUtils.e("safeCcResultHandler --- " + sign);
        // TextUtils.isEmpty covers both null and "", so no result is ever sent for a missing call
        // id; the first log still records the raw value.
        if (TextUtils.isEmpty(sign)) {
            return;
        }
        LogUtils.e("safeCcResultHandler");
        CC.sendCCResult(sign, CCResult.success());
    }

    /**
     * String room id goes under "k_room" with sub-key "live_room"; compare the int overload, which
     * wraps its values in a Bundle instead.
     */
    public static void startRoomActivity(String roomId) {
        LogUtils.e("startRoomActivity  = " + roomId);
        CC.obtainBuilder("cp_lroom")
                .setActionName("a_start_act")
                .addParam("kpm", "live_room")
                .addParam("k_room",roomId)
                .build()
                .call();
    }
    /**
     * No room id is sent; the live-room component decides which room to reopen from the
     * "float_view" sub-key alone.
     */
    public static void floatWindowStartRoomActivity() {
        CC.obtainBuilder("cp_lroom")
                .setActionName("a_start_act")
                .addParam("kpm", "float_view")
                .build()
                .call();
    }
    /**
     * Parameterless launch; the "show_one_charge" sub-key alone selects the screen in cp_lroom.
     */
    public static void startOneChargeActivity() {
        CC.obtainBuilder("cp_lroom")
                .setActionName("a_start_act")
                .addParam("kpm", "show_one_charge")
                .build()
                .call();
    }
    /**
     * Same pattern as startOneChargeActivity with "show_first_charge".
     */
    public static void startFirstChargeActivity() {
        CC.obtainBuilder("cp_lroom")
                .setActionName("a_start_act")
                .addParam("kpm", "show_first_charge")
                .build()
                .call();
    }

    /**
     * Shares the "k_room" parameter key with startRoomActivity(String) but uses sub-key
     * "prepare_radio".
     */
    public static void startPrepareRadio(String roomId) {
        LogUtils.e("startPrepareRadio  = " + roomId);
        CC.obtainBuilder("cp_lroom")
                .setActionName("a_start_act")
                .addParam("kpm", "prepare_radio")
                .addParam("k_room",roomId)
                .build()
                .call();
    }
    /**
     * Synchronous task on the push component; the login outcome is not returned here.
     */
    public static void loginIm() {
        LogUtils.e("loginIm  ----");
        CC.obtainBuilder("cp_push")
                .setActionName("a_task")
                .addParam("kpm", "login_im")
                .build()
                .call();
    }
    /**
     * Local stored data is cleared first, then the IM logout request goes out, so by the time the
     * push component runs, the local store is already empty.
     */
    public static void loginOut() {
        LogUtils.e("loginOut  ----");
        AppLocalContext.INSTANCE.clear();
        logoutIm();
    }
    public static void logoutIm() {
        LogUtils.e("logoutIm  ----");
        CC.obtainBuilder("cp_push")
                .setActionName("a_task")
                .addParam("kpm", "logout_im")
                .build()
                .call();
    }
    /**
     * Synchronous push task with no extra parameters.
     */
    public static void callStartUmPush() {
        LogUtils.e("callStartUmPush  ----");
        CC.obtainBuilder("cp_push")
                .setActionName("a_task")
                .addParam("kpm", "um_start_push")
                .build()
                .call();
    }
    /**
     * Tells the push component the main tab was entered; only the sub-key is sent.
     */
    public static void onEnterMainTab() {
        LogUtils.e("callEnterMainTab  ----");
        CC.obtainBuilder("cp_push")
                .setActionName("a_task")
                .addParam("kpm", "on_enter_main_tab")
                .build()
                .call();
    }

    /**
     * The Bundle is passed whole under "open_notification_ulrtitle"; its contents are not
     * inspected here.
     */
    public static void startAdvertiseActivity(Bundle bundle) {
        CC.obtainBuilder("cp_user")
                .setActionName("a_start_act")
                .addParam("kpm", "go_adver")
                .addParam("open_notification_ulrtitle",bundle)
                .build()
                .call();
    }
    /**
     * First of three parameterless user-component launches that differ only in sub-key.
     */
    public static void start2SettingYoungBoyActivity() {
        CC.obtainBuilder("cp_user")
                .setActionName("a_start_act")
                .addParam("kpm", "start_2_setting_yong_boy")
                .build()
                .call();
    }
    /**
     * Same pattern as start2SettingYoungBoyActivity with "start_2_close_yong_boy".
     */
    public static void start2CloseYoungBoyActivity() {
        CC.obtainBuilder("cp_user")
                .setActionName("a_start_act")
                .addParam("kpm", "start_2_close_yong_boy")
                .build()
                .call();
    }
    /**
     * Same pattern with "start_2_yong_boy_pic".
     */
    public static void start2YoungBoyPicActivity() {
        CC.obtainBuilder("cp_user")
                .setActionName("a_start_act")
                .addParam("kpm", "start_2_yong_boy_pic")
                .build()
                .call();
    }

    /**
     * Synchronous launch on cp_fq with sub-key "start_2_maintab" and no payload.
     */
    public static void start2MainTab() {
        CC.obtainBuilder("cp_fq")
                .setActionName("a_start_act")
                .addParam("kpm", "start_2_maintab")
                .build()
                .call();
    }
    /**
     * Both values go to cp_fq: offlineType under "key_offline_type" and the JSON string under
     * "key_json_dt", unparsed here.
     */
    public static void notify2MainTab(String dtJson, int offlineType) {
        CC.obtainBuilder("cp_fq")
                .setActionName("a_start_act")
                .addParam("kpm", "notify_2_maintab")
                .addParam("key_offline_type",offlineType)
                .addParam("key_json_dt",dtJson)
                .build()
                .call();
    }
    /**
     * Reuses notify2MainTab's "notify_2_maintab" sub-key but fixes the offline type to
     * ComponetKeyUtils.TYPE_IM_BACKGROUND and sends user id and nickname instead of JSON.
     */
    public static void msg2MainTab(String userId, String userNick) {
        CC.obtainBuilder("cp_fq")
                .setActionName("a_start_act")
                .addParam("kpm", "notify_2_maintab")
                .addParam("key_offline_type",ComponetKeyUtils.TYPE_IM_BACKGROUND)
                .addParam("key_msg_id",userId)
                .addParam("key_msg_nick_name", userNick)
                .build()
                .call();
    }
    /**
     * Dispatches on the action name alone, with no "kpm" parameter.
     */
    public static void msg2Dynamic() {
        CC.obtainBuilder("cp_user")
                .setActionName("key_to_dynamic_follow")
                .build()
                .call();
    }

    /**
     * Hands the Intent to the push component and casts "key_im_offline_data" to String; null if
     * absent, ClassCastException if another type comes back.
     */
    public static String getMsgImInfo(Intent dat) {
        CCResult result =  CC.obtainBuilder("cp_push")
                .setActionName("get_im_offline_data")
                .addParam("key_im_offline_intent",dat)
                .build()
                .call();
        return (String) result.getDataItem("key_im_offline_data");
    }
    /**
     * Base of the chat-launch overloads: each overload fills a UserEntity and ends here, where it
     * is sent under "key_chat_user".
     */
    public static void startImChatActivity(UserEntity entity) {
        LogUtils.e("startImChatActivity----");
        CC.obtainBuilder("cp_push")
                .setActionName("a_start_act")
                .addParam("kpm", "chat_with")
                .addParam("key_chat_user",entity)
                .build()
                .call();
    }

    /**
     * Parameterless launch on the push component.
     */
    public static void startNoticeListActivity() {
        CC.obtainBuilder("cp_push")
                .setActionName("a_start_act")
                .addParam("kpm", "notice_list")
                .build()
                .call();
    }
    /**
     * Builds a fresh UserEntity with uid, nickname and status, then delegates; fields not set keep
     * UserEntity's own defaults.
     */
    public static void startImChatActivity(String uid,String name,int type) {
        LogUtils.e("startImChatActivity----");
        UserEntity entity = new UserEntity();
        entity.setUid(uid);
        entity.setStatus(type);
        entity.setNickname(name);
        CcProxy.startImChatActivity(entity);
    }
    /**
     * Parameterless launch on the push component with sub-key "key_to_activity_center".
     */
    public static void startActivityCenter() {
        CC.obtainBuilder("cp_push")
                .setActionName("a_start_act")
                .addParam("kpm", "key_to_activity_center")
                .build()
                .call();
    }


    /**
     * Like the (uid, name, type) overload, but also sets toImselectType to 1 and stores msg as
     * toImselectMsg before delegating.
     */
    public static void startImChatActivity2(String uid,String name,String msg,int type) {
        LogUtils.e("startImChatActivity----");
        UserEntity entity = new UserEntity();
        entity.setUid(uid);
        entity.setNickname(name);
        entity.setToImselectType(1);
        entity.setStatus(type);
        entity.setToImselectMsg(msg);
        CcProxy.startImChatActivity(entity);
    }
    /**
     * Adds the explore flag via setCService on top of the uid/name/status overload.
     */
    public static void startImChatActivity(String uid,String name,boolean explore,int type) {
        LogUtils.e("startImChatActivity----");
        UserEntity entity = new UserEntity();
        entity.setUid(uid);
        entity.setStatus(type);
        entity.setCService(explore);
        entity.setNickname(name);
        CcProxy.startImChatActivity(entity);
    }
    /**
     * No status is set here; instead chatMsg and the explore flag are stored before delegating.
     */
    public static void startImChatActivity(String uid,String name,String chatMsg,boolean explore) {
        LogUtils.e("startImChatActivity----");
        UserEntity entity = new UserEntity();
        entity.setUid(uid);
        entity.setCService(explore);
        entity.setNickname(name);
        entity.setChatMsg(chatMsg);
        CcProxy.startImChatActivity(entity);
    }
    /**
     * The only method that uses callAsync without a callback: it returns immediately, and the
     * caller never sees a result.
     */
    public static void updateUserInfo(){
        LogUtils.e("updateUserInfo  ----");
        CC.obtainBuilder("cp_user")
                .setActionName("a_task")
                .addParam("kpm", "update_user_info")
                .build()
                .callAsync();
    }
    /**
     * Both ints are packed into a Bundle, roomID under "kpm2" and type under "room_type", and sent
     * as "k_room_bundle" with sub-key "live_room_whith_bd".
     */
    public static void startRoomActivity(int roomID,int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("kpm2",roomID);
        bundle.putInt("room_type",type);
        CC.obtainBuilder("cp_lroom")
                .setActionName("a_start_act")
                .addParam("kpm", "live_room_whith_bd")
                .addParam("k_room_bundle",bundle)
                .build()
                .call();
    }


    /**
     * Task on cp_fq; the log uses android.util.Log with tag "TagA" rather than LogUtils.
     */
    public static void dismissFloatView() {
        Log.e("TagA", "dismissFloatView: " );
        CC.obtainBuilder("cp_fq")
                .setActionName("a_task")
                .addParam("kpm", "go_dismiss_float")
                .build()
                .call();
    }
    /**
     * Parameterless task on cp_fq.
     */
    public static void updateUserMealInfo() {
        CC.obtainBuilder("cp_fq")
                .setActionName("a_task")
                .addParam("kpm", "action_update_meal")
                .build()
                .call();
    }
    /**
     * json is forwarded unparsed under "action_update_flow_info_key".
     */
    public static void updateUserFlowInfo(String json) {
        CC.obtainBuilder("cp_fq")
                .setActionName("a_task")
                .addParam("kpm", "action_update_flow_info")
                .addParam("action_update_flow_info_key",json)
                .build()
                .call();
    }
    /**
     * Sends "go_exit_login" to the live-room component only; exitLogin2FQ sends the same sub-key
     * to cp_fq, so callers that need both must call both.
     */
    public static void exitLogin() {
        Log.e("TagA", "dismissFloatView: " );
        CC.obtainBuilder("cp_lroom")
                .setActionName("a_task")
                .addParam("kpm", "go_exit_login")
                .build()
                .call();
    }
    /**
     * Counterpart of exitLogin for cp_fq.
     */
    public static void exitLogin2FQ() {
        CC.obtainBuilder("cp_fq")
                .setActionName("a_task")
                .addParam("kpm", "go_exit_login")
                .build()
                .call();
    }

    /**
     * uid goes under "key_dynamic_uid".
     */
    public static void startPersonDynamic(String uid) {
        CC.obtainBuilder("cp_user")
                .setActionName("a_start_act")
                .addParam("kpm", "go_user_dynamic")
                .addParam("key_dynamic_uid",uid)
                .build()
                .call();
    }
    /**
     * The first parameter, named uid, is sent as "key_dynamic_id", and isPoi as
     * "key_dynamic_show_poi".
     */
    public static void startDynamicDetail(String uid,int isPoi) {
        CC.obtainBuilder("cp_user")
                .setActionName("a_start_act")
                .addParam("kpm", "go_user_dynamic_detail")
                .addParam("key_dynamic_id",uid)
                .addParam("key_dynamic_show_poi",isPoi)
                .build()
                .call();
    }

    /**
     * Target uid goes under "kpm2" and liveBus under "follow_live_bus"; the call is synchronous
     * and its result is not read.
     */
    public static void addFollow(String uid,String liveBus) {
        LogUtils.e("callEnterMainTab  ----");
        CC.obtainBuilder("cp_user")
                .setActionName("a_task")
                .addParam("kpm", "add_follow")
                .addParam("kpm2",uid)
                .addParam("follow_live_bus",liveBus)
                .build()
                .call();
    }
    /**
     * Mirror of addFollow without the liveBus parameter.
     */
    public static void cancelFollow(String uid) {
        LogUtils.e("callEnterMainTab  ----");
        CC.obtainBuilder("cp_user")
                .setActionName("a_task")
                .addParam("kpm", "cancel_follow")
                .addParam("kpm2",uid)
                .build()
                .call();
    }
    /**
     * uid, the int type and the event string are all forwarded; nothing is returned.
     */
    public static void setBlack(String uid,int type,String event){
        CC.obtainBuilder("cp_user")
                .setActionName("a_task")
                .addParam("kpm", "set_black")
                .addParam("kpm2",uid)
                .addParam("key_set_black_type",type)
                .addParam("event_set_black_type",event)
                .build()
                .call();
    }
    /**
     * json is forwarded unparsed under "custom_invate_json" alongside the uid in "kpm2".
     */
    public static void sendInvateMsg(String uid, String json){
        CC.obtainBuilder("cp_push")
                .setActionName("a_task")
                .addParam("kpm", "send_invate_msg")
                .addParam("kpm2",uid)
                .addParam("custom_invate_json", json)
                .build()
                .call();
    }
    /**
     * filePath is sent under "key_upload_result"; onAideMsgClick calls this with "".
     */
    public static void startRecordVoice(String filePath) {
        CC.obtainBuilder("cp_friend")
                .setActionName("a_start_act")
                .addParam("kpm", "go_record_voice")
                .addParam("key_upload_result", filePath)
                .build()
                .call();
    }
    /**
     * Sends "close_voice" with no event; closePlayAudio(String) sends the same sub-key plus
     * "key_play_event".
     */
    public static void closePalyAudio() {
        CC.obtainBuilder("cp_friend")
                .setActionName("a_task")
                .addParam("kpm", "close_voice")
                .build()
                .call();
    }
    /**
     * Parameter order differs from closePalyAudio, but the component receives the same
     * "close_voice" sub-key along with the event.
     */
    public static void closePlayAudio(String event){
        CC.obtainBuilder("cp_friend")
                .setActionName("a_task")
                .addParam("key_play_event", event)
                .addParam("kpm", "close_voice")
                .build()
                .call();
    }

    /**
     * Dispatches on the action name alone, with no sub-key.
     */
    public static void cancelKaiBoNotification() {
        CC.obtainBuilder("cp_push")
                .setActionName("action_cancel_zhibo_notify")
                .build()
                .call();
    }
    /**
     * 直播中一元购跳转聊币充值Act
     */
    public static void oneBagAct(int money,int chargeType) {
        // money goes under "one_bag_money" and chargeType under "charge_type" to the user
        // component.
        LogUtils.e("callEnterMainTab  ----");
        CC.obtainBuilder("cp_user")
                .setActionName("a_start_act")
                .addParam("kpm", "start_act_charge")
                .addParam("one_bag_money",money)
                .addParam("charge_type",chargeType)
                .build()
                .call();
    }

    /**
     * Paired with disableAudio; each sends only its sub-key to the live-room component.
     */
    public static void enableAudio() {
        CC.obtainBuilder("cp_lroom")
                .setActionName("a_task")
                .addParam("kpm", "enable_audio")
                .build()
                .call();
    }

    public static void disableAudio() {
        CC.obtainBuilder("cp_lroom")
                .setActionName("a_task")
                .addParam("kpm", "disable_audio")
                .build()
                .call();
    }

    /**
     * json is forwarded unparsed as "kpm2".
     */
    public static void updateRoomInfo(String json) {
        CC.obtainBuilder("cp_lroom")
                .setActionName("a_task")
                .addParam("kpm", "update_room_info")
                .addParam("kpm2",json)
                .build()
                .call();
    }
    /**
     * uid is sent under "k_u_uid", the same key startOtherUserInfo and startGiftShopActivity use.
     */
    public static void startGiftWall(String uid) {
        CC.obtainBuilder("cp_user")
                .setActionName("a_start_act")
                .addParam("kpm", "gift_wall")
                .addParam("k_u_uid",uid)
                .build()
                .call();
    }
    //我的装扮
    public static void startMyDressActivity() {
        // Parameterless user-component launch.
        CC.obtainBuilder("cp_user")
                .setActionName("a_start_act")
                .addParam("kpm", "key_to_mine_dress")
                .build()
                .call();
    }
    /**
     * Returns nothing; roomId, roomType and the event string are handed to the live-room component
     * under "kpm2", "room_type" and "key_status_event".
     */
    public static void getRoomLockStatus(String roomId,int roomType,String event) {
        CC.obtainBuilder("cp_lroom")
                .setActionName("a_task")
                .addParam("kpm", "action_room_lock_status")
                .addParam("kpm2",roomId)
                .addParam("room_type",roomType)
                .addParam("key_status_event",event)
                .build()
                .call();
    }
    /**
     * Same argument shape as getRoomLockStatus, but the event is sent under "key_room_jump_room".
     */
    public static void getRoomJumpRoom(String roomId,int roomType,String event) {
        CC.obtainBuilder("cp_lroom")
                .setActionName("a_task")
                .addParam("kpm", "action_room_jump_room")
                .addParam("kpm2",roomId)
                .addParam("room_type",roomType)
                .addParam("key_room_jump_room",event)
                .build()
                .call();
    }

    /**
     * The password string is passed as given under "key_room_password"; no validation is done
     * here.
     */
    public static void verificationRoomPassWord(String roomId, String password, String event) {
        CC.obtainBuilder("cp_lroom")
                .setActionName("a_task")
                .addParam("kpm", "action_verification_room_password")
                .addParam("kpm2",roomId)
                .addParam("key_room_password",password)
                .addParam("key_room_password_event",event)
                .build()
                .call();
    }

    /**
     * userId goes under "kpm2".
     */
    public static void reloadBadgeResource(String userId) {
        CC.obtainBuilder("cp_user")
                .setActionName("a_task")
                .addParam("kpm", "action_reload_badge")
                .addParam("kpm2",userId)
                .build()
                .call();
    }

    /**
     * Parameterless counterpart of reloadBadgeResource.
     */
    public static void loadAllBadgeResource() {
        CC.obtainBuilder("cp_user")
                .setActionName("a_task")
                .addParam("kpm", "action_load_all_badge")
                .build()
                .call();
    }
    /**
     * carId goes under "kpm2" and carType under "key_reload_car_type"; no auto-play value is sent.
     */
    public static void reloadCarResource(int carId, String carType) {
        CC.obtainBuilder("cp_user")
                .setActionName("a_task")
                .addParam("kpm", "action_reload_car")
                .addParam("kpm2",carId)
                .addParam("key_reload_car_type",carType)
                .build()
                .call();
    }
    /**
     * Same as the two-argument overload plus "key_car_is_auto_play".
     */
    public static void reloadCarResource(int carId, String carType,boolean autoPlay) {
        CC.obtainBuilder("cp_user")
                .setActionName("a_task")
                .addParam("kpm", "action_reload_car")
                .addParam("kpm2",carId)
                .addParam("key_reload_car_type",carType)
                .addParam("key_car_is_auto_play",autoPlay)
                .build()
                .call();
    }
    /**
     * giftId goes under "kpm2" and giftResType under "gift_res_type".
     */
    public static void reloadVideoGiftResource(int giftId, int giftResType) {
        CC.obtainBuilder("cp_user")
                .setActionName("a_task")
                .addParam("kpm", "action_reload_video_gift")
                .addParam("kpm2",giftId)
                .addParam("gift_res_type",giftResType)
                .build()
                .call();
    }
    /**
     * Parameterless task on the user component.
     */
    public static void loadAllCar() {
        CC.obtainBuilder("cp_user")
                .setActionName("a_task")
                .addParam("kpm", "action_load_all_car")
                .build()
                .call();
    }
    /**
     * 贵族商店
     */
    public static void startNobleStoreFragment(int page) {
        // page is forwarded as "kpm2".
        CC.obtainBuilder("cp_user")
                .setActionName("a_start_act")
                .addParam("kpm", "key_jump_noble_store_fragment")
                .addParam("kpm2",page)
                .build()
                .call();
    }
    /**
     * Same screen family as startNobleStoreFragment, but the sub-key differs and a uid string goes
     * in "kpm2".
     */
    public static void startUidNobleStore(String uid) {
        CC.obtainBuilder("cp_user")
                .setActionName("a_start_act")
                .addParam("kpm", "key_jump_noble_store_fragment_uid")
                .addParam("kpm2",uid)
                .build()
                .call();
    }
    /**
     * 游戏房间
     */
    public static void startLiveRoomGamesActivity(String roomId) {
        // roomId is forwarded as "kpm2".
        CC.obtainBuilder("cp_lroom")
                .setActionName("a_start_act")
                .addParam("kpm", "key_jump_game_activity")
                .addParam("kpm2",roomId)
                .build()
                .call();
    }
    /**
     * Parameterless launch on the live-room component.
     */
    public static void startMyCollectionListActivity() {
        CC.obtainBuilder("cp_lroom")
                .setActionName("a_start_act")
                .addParam("kpm", "key_jump_my_collectionlist_activity")
                .build()
                .call();
    }


    /**
     * Parameterless launch on the user component.
     */
    public static void startDressStoreActivity() {
        CC.obtainBuilder("cp_user")
                .setActionName("a_start_act")
                .addParam("kpm", "key_jump_dress_store_activity")
                .build()
                .call();
    }

    /**
     * Parameterless launch; onAideMsgClick routes id 26 here.
     */
    public static void startMyRoomListActivity() {
        CC.obtainBuilder("cp_lroom")
                .setActionName("a_start_act")
                .addParam("kpm", "key_jump_my_roomlist_activity")
                .build()
                .call();
    }


    /**
     * Parameterless synchronous task on the user component.
     */
    public static void startTaskEnqueueVideoGiftWork() {
        CC.obtainBuilder("cp_user")
                .setActionName("a_task")
                .addParam("kpm", "key_task_enqueue_video_gift_work")
                .build()
                .call();
    }

    /**
     * convertUid and type are forwarded under their own "key_userrechange_" keys.
     */
    public static void startUserRechargeActivity(String convertUid,int type) {
        CC.obtainBuilder("cp_user")
                .setActionName("a_start_act")
                .addParam("kpm", "activity_recharge")
                .addParam("key_userrechange_convertUid",convertUid)
                .addParam("key_userrechange_type",type)
                .build()
                .call();
    }

    /**
     * 实名
     */

    public static void startVerifiedActivity() {
        // Launches with sub-key "activity_cerified" and no local check; onAideMsgClick routes id
        // 15 here.
        CC.obtainBuilder("cp_user")
                .setActionName("a_start_act")
                .addParam("kpm", "activity_cerified")
                .build()
                .call();
    }

    /**
     * Unlike startVerifiedActivity, this checks local state first and may toast instead of
     * launching.
     */
    public static void startVerified2Activity() {
        // Only the exact string "1" counts as verified; a null user entity or any other value, for
        // example "0" or null, falls through to the launch.
        if (AppMemContext.getUserEntiry() !=null && TextUtils.equals(AppMemContext.getUserEntiry().getIs_realname_auth(),"1")) {
            ToastUtil.showCenterToast("您已认证，无需重复认证！");
        }else {
            CC.obtainBuilder("cp_user")
                    .setActionName("a_start_act")
                    .addParam("kpm", "activity_cerified_t")
                    .build()
                    .call();
        }
    }
    /**
     * The whole map is handed over under key "map" without being copied or inspected here.
     */
    public static void updateUserInfoNew(HashMap<String,Object> map){
        CC.obtainBuilder("cp_user")
                .setActionName("a_task")
                .addParam("kpm", "updateUserInfoNew")
                .addParam("map",map)
                .build()
                .call();
    }
    /**
     * type travels under key "map", the same key name updateUserInfoNew uses for its HashMap, but
     * here it holds an int.
     */
    public static void startInfomationActivity(int type){
        CC.obtainBuilder("cp_user")
                .setActionName("a_start_act")
                .addParam("kpm", "flag_go_user_infomation")
                .addParam("map",type)
                .build()
                .call();
    }

    /**
     * Parameterless launch; onAideMsgClick routes id 13 here.
     */
    public static void startEditUserinfoActivity(){
        CC.obtainBuilder("cp_user")
                .setActionName("a_start_act")
                .addParam("kpm", "flag_go_user_edit")
                .build()
                .call();
    }

    // id 为助手消息条目的类型
    public static void onAideMsgClick(int id) {
        // Only ids 1, 2, 4, 11, 13, 15, 16, 26 and 27 do anything; any other id falls through the
        // switch silently.
        switch (id) {
            case 1:
                CC.obtainBuilder("cp_user")
                        .setActionName("a_start_act")
                        .addParam("kpm", "key_jump_general_settings")
                        .build()
                        .call();
                break;
            case 2:
                startChargeSetting();
                break;
            case 4:
                startMyPicActivity();
                break;
            case 11:
                startUserWalletActivity();
                break;
            case 13:
                startEditUserinfoActivity();
                break;
            case 15:
                startVerifiedActivity();
                break;
            case 16:
                startRecordVoice("");
                break;
            case 26:
                startMyRoomListActivity();
                break;
            case 27:
                // Apply status 1 opens the H5 agreement page built from BASE_H5_API plus the
                // current app version name; status 3 shows a toast; any other status does nothing.
                if (AppMemContext.getUserEntiry().getUser_apply_status() == 1) {
                    ShowWebActivity.start(AppMemContext.showAct,
                            HttpConstants.BASE_H5_API + "/#/zbApply/agreement?versions="
                            + AppUtils.getAppVersionName(), false);
                } else if (AppMemContext.getUserEntiry().getUser_apply_status() == 3) {
                    ToastUtil.showToast("您已获得主播身份");
                }
                break;
        }
    }


    /**
     * 钱包首页
     */
    public static void startUserWalletActivity() {
        // Parameterless launch; onAideMsgClick routes id 11 here.
        CC.obtainBuilder("cp_user")
                .setActionName("a_start_act")
                .addParam("kpm", "action_start_userwallet")
                .build()
                .call();
    }
    /**
     * 个人信息
     */
    public static void startOtherUserInfo(String uid, int type) {
        // Checks run in order: empty uid, assistant uid, activity-center uid, then own uid. For
        // example, the signed-in user's own uid opens startInfomationActivity(type), and a
        // stranger's uid reaches the cp_user call.
        if(TextUtils.isEmpty(uid))return;
        // Both special uids are read from SharedPreferences on every call, so updating those
        // stored values changes which uids are skipped.
        if (TextUtils.equals(uid, SPUtils.getInstance().getString("assistant_uid"))) return;
        if (TextUtils.equals(uid, SPUtils.getInstance().getString("activity_center_uid"))) return;
        // Reads the in-memory user entity directly, so the signed-in user must be set before this
        // line runs.
        if (TextUtils.equals(uid, AppMemContext.getUserEntiry().getUid())) {
            startInfomationActivity(type);
            return;
        }
        // Other users' uid goes under "k_u_uid" and type under "map".
        CC.obtainBuilder("cp_user")
                .setActionName("a_start_act")
                .addParam("kpm", "action_start_other_userinfo")
                .addParam("k_u_uid",uid)
                .addParam("map",type)
                .build()
                .call();
    }

    /**
     * Same guard sequence as startOtherUserInfo, but other users are routed to
     * startUserDetailsActivity with userType, and type is used only for the own-profile case.
     */
    public static void startOtherUserInfo2(String uid, int userType, int type) {
        if(TextUtils.isEmpty(uid))return;
        if (TextUtils.equals(uid, SPUtils.getInstance().getString("assistant_uid"))) return;
        if (TextUtils.equals(uid, SPUtils.getInstance().getString("activity_center_uid"))) return;
        if (TextUtils.equals(uid, AppMemContext.getUserEntiry().getUid())) {
            startInfomationActivity(type);
            return;
        }
        startUserDetailsActivity(uid,userType);
    }

    /**
     * 我的照片
     */
    public static void startMyPicActivity() {
        // Parameterless launch; onAideMsgClick routes id 4 here.
        CC.obtainBuilder("cp_user")
                .setActionName("a_start_act")
                .addParam("kpm", "action_start_my_pic")
                .build()
                .call();
    }
    /**
     * Parameterless user-component launch.
     */
    public static void startPrivacySetting() {
        CC.obtainBuilder("cp_user")
                .setActionName("a_start_act")
                .addParam("kpm", "action_start_privacy_setting")
                .build()
                .call();
    }
    /**
     * Parameterless launch; onAideMsgClick routes id 2 here.
     */
    public static void startChargeSetting() {
        CC.obtainBuilder("cp_user")
                .setActionName("a_start_act")
                .addParam("kpm", "action_start_charge_setting")
                .build()
                .call();
    }
    /**
     * 查看大图
     */
    public static void startPicBannerActivity(List<String> urls,String uid,String nickName,int curr) {
        // The list, uid, nickname and start index curr are forwarded unchanged; no bounds check is
        // made on curr here.
        CC.obtainBuilder("cp_user")
                .setActionName("a_start_act")
                .addParam("kpm", "action_start_pic_act")
                .addParam("key_string_list_pic_banner",urls)
                .addParam("key_string_list_pic_banner_uid",uid)
                .addParam("key_string_list_pic_banner_name",nickName)
                .addParam("key_string_list_pic_banner_position",curr)
                .build()
                .call();
    }
    /**
     * 我的动态
     */
    public static void startMyDynamic() {
        // Delegates to startInfomationActivity with type 1.
        startInfomationActivity(1);
    }
    /**
     * 上报开聊错误
     */
    public static void onCallError(String uid,int type,int status) {
        // uid, type and status are forwarded under the "key_callerror_" keys.
        CC.obtainBuilder("cp_push")
                .setActionName("a_task")
                .addParam("kpm", "task_call_error")
                .addParam("key_callerror_uid",uid)
                .addParam("key_callerror_type",type)
                .addParam("key_callerror_code",status)
                .build()
                .call();
    }
    /**
     * 弹礼物框
     */

    public static void showGiftDialog(boolean isGiftCalls,String uid, FragmentManager fm) {
        // The caller's FragmentManager is passed under "gift_fm", so the dialog can be shown in
        // the caller's fragment context.
        CC.obtainBuilder("cp_lroom")
                .setActionName("a_task")
                .addParam("kpm", "task_show_giftdialog")
                .addParam("uid",uid)
                .addParam("is_gift_calls",isGiftCalls)
                .addParam("gift_fm",fm)
                .build()
                .call();
    }

    /**
     * Parameterless launch with sub-key "activity_voice".
     */
    public static void startVoice() {
        CC.obtainBuilder("cp_user")
                .setActionName("a_start_act")
                .addParam("kpm", "activity_voice")
                .build()
                .call();
    }
    /**
     * 分享图片
     */
    public static void startSharePic(String url,String newsId){
        // Runs as a task, not a screen launch; url and newsId are forwarded as given.
        CC.obtainBuilder("cp_user")
                .setActionName("a_task")
                .addParam("kpm", "share_pic")
                .addParam("share_url",url)
                .addParam("share_news_id",newsId)
                .build()
                .call();
    }
    /**
     * 分享链接
     */
    public static void startShareLink(String url,String newsId){
        // Same parameters as startSharePic; only the sub-key "share_link" differs.
        CC.obtainBuilder("cp_user")
                .setActionName("a_task")
                .addParam("kpm", "share_link")
                .addParam("share_url",url)
                .addParam("share_news_id",newsId)
                .build()
                .call();
    }
    /**
     * 进入修改密码
     */
    public static void startSetUserPassword(){
        // Parameterless user-component launch.
        CC.obtainBuilder("cp_user")
                .setActionName("a_start_act")
                .addParam("kpm", "action_set_password")
                .build()
                .call();
    }
    /**
     * 进入注销
     */
    public static void startLogoutActivity(){
        // Parameterless user-component launch.
        CC.obtainBuilder("cp_user")
                .setActionName("a_start_act")
                .addParam("kpm", "action_account_logout")
                .build()
                .call();
    }

    /**
     * 设备激活
     */
    public static void deviceActive(){
        // Parameterless task on cp_fq.
        CC.obtainBuilder("cp_fq")
                .setActionName("a_task")
                .addParam("kpm", "action_device_active")
                .build()
                .call();
    }

    /**
     * 进入礼物商店
     */
    public static void startGiftShopActivity(String uid){
        // uid goes under "k_u_uid".
        CC.obtainBuilder("cp_user")
                .setActionName("a_start_act")
                .addParam("kpm", "action_start_gift_shop_activity")
                .addParam("k_u_uid",uid)
                .build()
                .call();
    }
    /**
     * 进入微信认证
     */
    public static void startWeChatCertActivity(){
        // Parameterless user-component launch.
        CC.obtainBuilder("cp_user")
                .setActionName("a_start_act")
                .addParam("kpm", "action_start_wechat_cert_activity")
                .build()
                .call();
    }

    /**
     * imgUrl is forwarded under "down_pic_pho"; the download is handled by the user component.
     */
    public static void getSavePicToPho(String imgUrl){
        CC.obtainBuilder("cp_user")
                .setActionName("a_task")
                .addParam("kpm", "down_pic_url")
                .addParam("down_pic_pho",imgUrl)
                .build()
                .call();
    }
    /**
     * Uses action "action_get_dialog" with a sub-key, and the returned result is not read.
     */
    public static void showUpIntimacy() {
        CC.obtainBuilder("cp_push")
                .setActionName("action_get_dialog")
                .addParam("kpm", "flag_up_intimacy")
                .build()
                .call();
    }

    /**
     * The UserEntity is handed over under "user_entity".
     */
    public static void showWxCode(UserEntity entity) {
        CC.obtainBuilder("cp_push")
                .setActionName("action_get_dialog")
                .addParam("kpm", "flag_show_wx_code")
                .addParam("user_entity",entity)
                .build()
                .call();
    }

    /**
     * Sent to the user component rather than the push one; nickname goes under "account".
     */
    public static void showUnlockWxDialog(String nickName, String uid ,String wxurl) {
        CC.obtainBuilder("cp_user")
                .setActionName("action_get_dialog")
                .addParam("kpm", "flag_one_key_wx")
                .addParam("account",nickName)
                .addParam("uid",uid)
                .addParam("wx_url",wxurl)
                .build()
                .call();
    }

    /**
     * flag goes under "is_follow" and cancelBlack under "is_black"; both are forwarded as ints
     * without checks.
     */
    public static void showUserMoreDialog(String uid, int flag,int cancelBlack) {
        // 更多
        CC.obtainBuilder("cp_user")
                .setActionName("action_get_dialog")
                .addParam("kpm", "flag_user_more")
                .addParam("is_follow",flag)
                .addParam("uid",uid)
                .addParam("is_black",cancelBlack)
                .build()
                .call();
    }

    /**
     * Data key equals the sub-key; null when the component returns no item, with no argument
     * reset.
     */
    public static NoLeakDialogFragment getUserRechargeFragment() {
        CCResult result = CC.obtainBuilder("cp_user")
                .setActionName("a_get_fg")
                .addParam("kpm", "UserRechargeFragment")
                .build()
                .call();
        return (NoLeakDialogFragment)result.getDataItem("UserRechargeFragment");
    }

    /**
     * Dispatches on the action name alone.
     */
    public static void closeRoomService() {
        CC.obtainBuilder("cp_lroom")
                .setActionName("kill_room_service")
                .build()
                .call();
    }

    /**
     * roomId goes under "k_room_id".
     */
    public static void startRoomReportActivity(String roomId) {
        CC.obtainBuilder("cp_user")
                .setActionName("a_start_act")
                .addParam("kpm", "go_to_report")
                .addParam("k_room_id",roomId)
                .build()
                .call();
    }

    public static void startUserDetailsActivity(String uid, int curr) {

        // curr is reduced to a flag: for example, 3 sends 1, while 0 or -2 send 0.
        CC.obtainBuilder("cp_user")
                .setActionName("a_start_act")
                .addParam("kpm", "go_to_user_details_activity")
                .addParam("kpm2",uid)
                .addParam("k_curr_position",curr>0?1:0)
                .build()
                .call();
    }

    /**
     * Parameterless user-component launch.
     */
    public static void startAbnormalFeedbackActivity() {
        CC.obtainBuilder("cp_user")
                .setActionName("a_start_act")
                .addParam("kpm", "go_to_abnormal_freed_back_activity")
                .build()
                .call();
    }
    /**
     * Dispatches on the action name alone, and no balance is returned to the caller.
     */
    public static void getWalletBalance() {
        CC.obtainBuilder("cp_user")
                .setActionName("action_get_wallet")
                .build()
                .call();
    }
    /**
     * uid goes under "kpm2".
     */
    public static void startMyLabelActivity(String uid) {
        CC.obtainBuilder("cp_user")
                .setActionName("a_start_act")
                .addParam("kpm", "go_my_label")
                .addParam("kpm2",uid)
                .build()
                .call();
    }
    //进入完善资料
    public static void startCompleteInformation() {
        // Parameterless user-component launch.
        CC.obtainBuilder("cp_user")
                .setActionName("a_start_act")
                .addParam("kpm", "flag_go_to_complete_information")
                .build()
                .call();
    }
    /**
     * The Activity and FragmentManager references are passed through. The string named type is
     * sent under a key ending in "_uid", and account is sent as an int.
     */
    public static void openFirstFillGiftDiaSelect(Activity mActivity, FragmentManager childFragmentManager, int account, String type) {
        CC.obtainBuilder("cp_user")
                .setActionName("a_task")
                .addParam("kpm", "open_first_fill_gift_dia_select")
                .addParam("open_first_fill_gift_dia_select_act",mActivity)
                .addParam("open_first_fill_gift_dia_select_manager",childFragmentManager)
                .addParam("open_first_fill_gift_dia_select_account",account)
                .addParam("open_first_fill_gift_dia_select_uid",type)
                .build()
                .call();
    }
    /**
     * Reuses the "open_first_fill_gift_dia_select_act" key for the Activity, and the draft entity
     * goes under "start_to_publish_dynamic_data".
     */
    public static void start2PublishDynamicActivity(Activity mActivity, PublishDraftEntity entity) {
        CC.obtainBuilder("cp_user")
                .setActionName("a_start_act")
                .addParam("kpm", "start_to_publish_dynamic")
                .addParam("open_first_fill_gift_dia_select_act",mActivity)
                .addParam("start_to_publish_dynamic_data", entity)
                .build()
                .call();
    }
    public static void startCertificationTipsActivity() {
    }

}
