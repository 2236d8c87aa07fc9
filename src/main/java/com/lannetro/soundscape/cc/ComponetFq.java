/*
 * Component registered as cp_fq with the CC component framework. onCall dispatches first on the
 * action name and then on the kpm parameter to open the main tab or splash screen, bind or unbind
 * push accounts, dismiss the floating window, report device activation or reset the push badge.
 * Only the user-data and login branches return true, which tells CC that the result arrives later
 * through CC.sendCCResult from their callbacks. The intent extras notify_json, nickname, id,
 * tabIndex and offlineType are filled from CC params according to the offline-type constants in
 * ComponetKeyUtils. shouldActionRunOnMainThread pins two a_task cases to the main thread and
 * leaves the rest to the framework.
 */
package com.lannetro.soundscape.cc;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponent;
import com.billy.cc.core.component.IComponentCallback;
import com.billy.cc.core.component.IMainThread;
import com.blankj.utilcode.util.LogUtils;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.sourece.SplashRepository;
import com.lannetro.soundscape.start.SmsgSplashActivity;
import com.lannetro.soundscape.suspension.FloatWindowUtil;
import com.lannetro.soundscape.suspension.MainTabRepository;
import com.lannetro.soundscape.ui.activity.home.MainNavActivity;
import com.lannetro.soundscape.comm.CommUtils;
import com.lannetro.soundscape.utils.DeviceInfoHelper;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class ComponetFq implements IComponent, IMainThread {

    @Override
    public boolean onCall(CC cc) {
        LogUtils.i("ComponetFq");
        // kpm picks the sub-operation inside each action; a null kpm matches no branch, because
        // TextUtils.equals treats null as unequal to every literal.
        String kpm = (String) cc.getParamItem("kpm");
        switch (cc.getActionName()) {
            case "a_start_act":
                if (TextUtils.equals(kpm, "with_user_data")) {
                    userdata2MainTab(cc);
                    // Returning true keeps the call open until the callback started by
                    // userdata2MainTab sends the result.
                    return true;
                } else if (TextUtils.equals(kpm, "with_login")) {
                    login2MainTab(cc);
                    return true;
                } else if (TextUtils.equals(kpm, "bindUserID")) {
                    bindUserID(cc);
                } else if (TextUtils.equals(kpm, "unBindUserID")) {
                    unBindUserID(cc);
                } else if (TextUtils.equals(kpm, "notify_2_maintab")) {
                    // The cast unboxes an Integer, so key_offline_type must be present here; -1
                    // picks the variant that forwards only key_json_dt.
                    int offlineType = (int) cc.getParamItem("key_offline_type");
                    if (offlineType == -1) {
                        startMainTabActivity(cc);
                    } else {
                        startMainTabActivity(cc, offlineType);
                    }
                } else if (TextUtils.equals(kpm, "start_2_maintab")) {
                    startMainTabActivityNotiy(cc);
                }
                break;
            case "a_task":
                if (TextUtils.equals(kpm, "go_dismiss_float")) {
                    FloatWindowUtil.getInstance().dismissWindow();
                } else if (TextUtils.equals(kpm, "room_lock")) {
                    String rid = (String) cc.getParamItem("key_fq_rid");
                } else if (TextUtils.equals(kpm, "action_device_active")) {
                    deviceActive();
                } else if (TextUtils.equals(kpm, "action_update_meal")) {
                } else if (TextUtils.equals(kpm, "action_update_flow_info")) {
                } else if (TextUtils.equals(kpm, "go_exit_login")) {
                    Log.e("TagA", "setBadgeNum: ");
                    // On logout the push badge count for the app is reset to zero.
                    XGPushConfig.setBadgeNum(AppMemContext.mApp, 0);
                }
                break;
            case "action_start_splash_activity":
                launcherApp(cc);
                break;
        }
        // Every path that reaches here returns false, so CC treats the call as synchronous; the
        // branches that answer later have already returned true.
        return false;
    }

    private void updateFlowInfo(String free_seconds) {
        new MainTabRepository();
    }

    @Override
    public Boolean shouldActionRunOnMainThread(String actionName, CC cc) {
        if (TextUtils.equals(actionName, "a_task")) {
            String kpm = (String) cc.getParamItem("kpm");
            if (TextUtils.equals(kpm, "go_dismiss_float")) {
                Log.e("Taga", "ACTION_DISMISS_FLOAT_VIEW: 22222");
                return true;
            } else if (TextUtils.equals(kpm, "room_lock")) {
                return true;
            }

        }
        return null;
    }

    /**
     * Runs login through CcProxy and opens the main tab only when the login result is a success;
     * either way the outer call is then answered with a success result, or with null when the
     * login failed.
     */
    private void login2MainTab(final CC cc) {
        CcProxy.startLogin(new IComponentCallback() {
            @Override
            public void onResult(CC callback, CCResult result) {
                CCResult mainTabResult = null;
                if (result.isSuccess()) {
                    LogUtils.e("login2MainTab   11111");
                    mainTabResult = CCResult.success();
                    startMainTabActivity(cc);
                } else {
                    LogUtils.e("login-errar", result.toString());
                }
                LogUtils.e("login2MainTab   2");
                // This answers the outer call that onCall left open by returning true; without it
                // the original caller would never receive this call's result.
                CC.sendCCResult(cc.getCallId(), mainTabResult);
            }
        });
    }

    @Override
    public String getName() {
        return "cp_fq";
    }

    private void bindUserID(CC cc) {
        String newUid = (String) cc.getParamItem("k_bind_uid");
        // Registers the uid from k_bind_uid as an account of type UNKNOWN through upsertAccounts;
        // only a failure is logged.
        XGPushManager.AccountInfo accountInfo = new XGPushManager.AccountInfo(XGPushManager.AccountType.UNKNOWN.getValue(), newUid);
        XGPushManager.upsertAccounts(AppMemContext.mApp, Arrays.asList(accountInfo), new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                LogUtils.e("TPush_bind", "upsertAccounts failed");
            }
        });
    }

    private void unBindUserID(CC cc) {
        XGIOperateCallback callback = new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                LogUtils.i("TPush_unbind","onSuccess, data:" + data + ", flag:" + flag);
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                LogUtils.e("TPush_unbind","onFail, data:" + data + ", code:" + errCode + ", msg:" + msg);
            }
        };

        // Removes the CUSTOM and IMEI account types in one delAccounts call; the outcome is only
        // logged.
        Set<Integer> type = new HashSet<>();
        type.add(XGPushManager.AccountType.CUSTOM.getValue());
        type.add(XGPushManager.AccountType.IMEI.getValue());
        XGPushManager.delAccounts(AppMemContext.mApp, type, callback);
    }

    /**
     * Same flow as login2MainTab, but driven by CcProxy.startUserData.
     */
    private void userdata2MainTab(final CC cc) {
        CcProxy.startUserData(new IComponentCallback() {
            @Override
            public void onResult(CC callback, CCResult result) {
                CCResult mainTabResult = null;
                if (result.isSuccess()) {
                    mainTabResult = CCResult.success();
                    startMainTabActivity(cc);
                } else {
                    LogUtils.e("login-errar", result.toString());
                }
                CC.sendCCResult(cc.getCallId(), mainTabResult);
            }
        });

    }

    /**
     * Opens the main tab with no extras, for start_2_maintab.
     */
    private void startMainTabActivityNotiy(CC cc) {
        Intent mainTabIntent = new Intent(cc.getContext(), MainNavActivity.class);
        CommUtils.startActivity(cc.getContext(), mainTabIntent);
    }

    private void startMainTabActivity(CC cc) {
        LogUtils.e("startMainTabActivity   2");
        String json = (String) cc.getParamItem("key_json_dt");
        Intent mainTabIntent = new Intent(cc.getContext(), MainNavActivity.class);
        mainTabIntent.putExtra("notify_json", json);
        CommUtils.startActivity(cc.getContext(), mainTabIntent);
    }

    /**
     * For example, TYPE_IM_BACKGROUND copies key_msg_nick_name and key_msg_id into the nickname
     * and id extras; a type that matches none of the three branches still gets the offlineType
     * extra.
     */
    private void startMainTabActivity(CC cc, int offlineType) {
        LogUtils.e("startMainTabActivity   2");
        Intent mainTabIntent = new Intent(cc.getContext(), MainNavActivity.class);
        if (offlineType == ComponetKeyUtils.TYPE_UMENG_BACKGROUND) { // json内容
            String json = (String) cc.getParamItem("key_json_dt");
            mainTabIntent.putExtra("notify_json", json);
        } else if (offlineType == ComponetKeyUtils.TYPE_IM_BACKGROUND) {
            String nickName = (String) cc.getParamItem("key_msg_nick_name");
            String uid = (String) cc.getParamItem("key_msg_id");
            mainTabIntent.putExtra("nickname", nickName);
            mainTabIntent.putExtra("id", uid);
        } else if (offlineType == ComponetKeyUtils.TYPE_IM_OFFLINE) {
            String json = (String) cc.getParamItem("key_json_dt");
            mainTabIntent.putExtra("notify_json", json);
        }
        mainTabIntent.putExtra("offlineType", offlineType);
        CommUtils.startActivity(cc.getContext(), mainTabIntent);
    }


    /**
     * Same mapping as startMainTabActivity(cc, int), but it opens the splash screen and handles
     * four types; here TYPE_IM_OFFLINE forwards kpm2 as tabIndex instead of key_json_dt. Both int
     * params are unboxed, so each must be set for its case.
     */
    private void launcherApp(CC cc) {
        int offlineType = (int) cc.getParamItem("key_offline_type");
        Intent launcherIntent = new Intent(cc.getContext(), SmsgSplashActivity.class);
        LogUtils.d("离线消息", "offlineType:" + offlineType);
        if (offlineType == ComponetKeyUtils.TYPE_IM_OFFLINE) {
            int tabIndex = (int) cc.getParamItem("kpm2");
            launcherIntent.putExtra("tabIndex", tabIndex);
        } else if (offlineType == ComponetKeyUtils.TYPE_UMENG_OFFLINE) {
            String json = (String) cc.getParamItem("key_json_dt");
            launcherIntent.putExtra("notify_json", json);
        } else if (offlineType == ComponetKeyUtils.TYPE_UMENG_BACKGROUND) {
            String json = (String) cc.getParamItem("key_json_dt");
            launcherIntent.putExtra("notify_json", json);
        } else if (offlineType == ComponetKeyUtils.TYPE_IM_BACKGROUND) {
            String nickName = (String) cc.getParamItem("key_msg_nick_name");
            String uid = (String) cc.getParamItem("key_msg_id");
            launcherIntent.putExtra("nickname", nickName);
            launcherIntent.putExtra("id", uid);
        }
        launcherIntent.putExtra("offlineType", offlineType);
        CommUtils.startActivity(cc.getContext(), launcherIntent);
    }


    /**
     * Runs only after privacy consent (SURE_PRIVACY); updateMid is called before the sDeviceInfo
     * fields are read for the activation request.
     */
    private void deviceActive() {
        if (!AppMemContext.SURE_PRIVACY) {
            return;
        }

        DeviceInfoHelper.getInstance().updateMid();
        SplashRepository mSplashRepo = new SplashRepository();
        mSplashRepo.deviceActive(AppMemContext.UM_CHANNEL, DeviceInfoHelper.getSubChannel(), 1, "", DeviceInfoHelper.getInstance().sDeviceInfo.no_encryp_androidId, DeviceInfoHelper.getInstance().sDeviceInfo.no_encryp_imei, DeviceInfoHelper.getInstance().sDeviceInfo.no_encryp_mac, DeviceInfoHelper.getInstance().sDeviceInfo.oaid);
    }


}
