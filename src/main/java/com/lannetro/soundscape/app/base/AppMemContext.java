/*
 * Holds process-wide mutable state as public static fields: the logged-in account, the current
 * room and the user's role in it, mic-seat flags, match filters, badge and bubble styling, popup
 * flags and fixed gift ids. init must run first with the Application. It stores the context, loads
 * the account from AccountManager and records each resumed Activity in currentActivity, which
 * BaseCommonDialog reads. The account methods keep mLoginAccount and AccountManager in step,
 * getMicStatus derives roomUserType from isSelfOnMic and the host seat, and logout restores the
 * per-user styling fields before handing off to AccountManager. initShuMeiSdk resolves verifyId
 * from the saved preference or from SmAntiFraud callbacks, then calls CcProxy.deviceActive.
 */
package com.lannetro.soundscape.app.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.ishumei.smantifraud.SmAntiFraud;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.data.entity.MicStatusManager;
import com.lannetro.soundscape.data.entity.OnlineMicEntity;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.data.entity.UserInfoVoiceEntity;
import com.lannetro.soundscape.data.entity.UserMealBean;
import com.lannetro.soundscape.data.response.AccountManager;
import com.lannetro.soundscape.event.EventKeyUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.sp.AppCnfSpHelper;
import com.lannetro.soundscape.ui.fragment.message.messageutil.FlowInfoBean;
import com.lannetro.soundscape.ui.room.roomentity.SignalCallEntity;
import com.lannetro.soundscape.utils.ChannelUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;

public class AppMemContext {

    private static final String TAG = "AppMemContext";

    public static String pubcert = "";
    public static Context mAppContext;
    //当前用户
    public static UserEntity mLoginAccount;
    public static UserInfoVoiceEntity mUserInfoVoiceEntity;
    public static String hostHeadImg = "";               //房主头像
    public static String roomTitle = "";                 //房间标题
    public static int rid = 0;                          //标识房间号
    public static int short_rid = 0;
    public static String first_rid = "";
    public static int rType = 1;                        //标识房间类型
    /**
     * Written by getMicStatus through setRoomUserType. getMicStatus only ever produces 0, 1 or 2
     * from the mic flags and the host-online seat.
     */
    public static int roomUserType;                 //标识用户在房间的身份 0 为用户,1 为主播 2为主持人

    public static boolean isSelfOnMic;              //标识自己是否在麦位上
    public static boolean isHostOnMic;              //标识 主持人是否在麦位上
    /**
     * onCleanMicStatus saves resets of this flag to SPUtils under the key "isHostOnLine". The same
     * holds for isSelfOnOnLine below, under the key "isSelfOnOnLine".
     */
    public static boolean isHostOnLine;             //标识 主持人是否在在线麦位上
    public static boolean isSelfOnOnLine;           //标识 自己是否在在线麦位上
    public static boolean isFollow;                 //标识 当前是否关注
    public static int matchAge;
    public static Application mApp;
    public static CountDownTimer countDownTimer;

    /**
     * Set by the lifecycle callback registered in init on every onActivityResumed. This class
     * never clears it on pause or destroy, so it holds the most recently resumed Activity, or null
     * before the first resume.
     */
    public static Activity currentActivity;
    public static Activity showAct;
    public static String matchUid = "";
    public static String bindTokens = "";  //账号绑定的token
    public static boolean isLoveMatch = false;
    public static boolean isSelfMute = false;
    public static String mMicUpHostid;  //选中的速配界面的uid

    public static boolean messagePageChoose = true;  //消息页是否在选中状态
    public static SignalCallEntity signalCallEntity;  //拨号界面参数

    /**
     * These keys are computed once, at class initialisation, through
     * EventKeyUtil.getShortEventKey. They are final, so they cannot change at runtime.
     */
    public static final String EVENT_ROOM_IF_LOCK = EventKeyUtil.getShortEventKey("chat");   //事件key
    public static final String EVENT_ROOM_JUMP = EventKeyUtil.getShortEventKey("chat");   //事件key
    public static final String EVENT_ROOM_LOCK_SUCCES = EventKeyUtil.getShortEventKey("chat");   //事件key
    public static String finish_data_id = "0";
    public static String room_id_cli = "0";
    public static String adUrl = "";
    public static int choose_room_id_cli = 0;
    public static String first_userdata = "0";
    public static Integer room_type_cil = 1;
    /**
     * Only the reference is final. The contents are a plain unsynchronised ArrayList that callers
     * change in place.
     */
    public static final ArrayList<UserMealBean> userMealInfos = new ArrayList<>();

    public static int isAllSaintsRedPack = 0;//全服红包控制
    public static int timerAc = 0;

    /**
     * = 寻缘（匹配）界面信息==
     */
    public static String search_income = "";
    public static String search_schooling = "";
    public static String search_sex = "";
    public static String search_certification = "真人认证";
    public static int search_age_l = 0;
    public static int search_age_r = 0;
    public static int search_height_l = 0;
    public static int search_height_r = 0;
    public static int search_city_l = 0;
    public static int search_city_r = 0;
    public static int search_city_w = 0;

    public static long show_red_packed_rain_end_time;

    public static boolean is_chat;
    public static boolean is_chat_new_red_pack;

    public static int gift_bag_time = -2;

    public static boolean closeFirstPayRoom = false;//关闭首次充值框
    public static boolean IS_SHOW_FIRST_PAY_VIEW;//首页是否需要弹出首充
    public static boolean IS_INIT_NEED_PRE_NO_PER;//是否需要初始化预加载
    public static boolean IS_INIT;//是否初始化基本组件

    public final static String ANDROID_OS = "1";
    public static String bubble_img_ro = "";//房间气泡四个圆角
    public static String bubble_img_rd = "";
    public static String bubble_img_ld = "";
    public static String bubble_img_lo = "";
    public static String bubble_img_backage;
    public static String bubble_id = "0";//气泡框id
    public static String bubble_text_color = "";//气泡框颜色
    /**
     * This is a raw-typed list. logout empties it in place rather than replacing it, so any
     * reference held elsewhere sees it become empty.
     */
    public static ArrayList userUseBadgeList = new ArrayList();
    /**
     * These fan, guard and bubble fields are per-user. logout puts each of them back to the
     * initial value shown here, including bubble_img_backage, which starts as null and is set back
     * to null.
     */
    public static String fans_level = "0";
    public static String fans_title = "";
    public static int guard_level = 0;//守护等级
    public static int guard_type = 0;
    public static UserEntity.GuardInfonew guardInfos = null;

    public static UserEntity.Gifancy fancy_info = null;
    public static UserEntity.Topthreefans topthreefans = null;

    public static int youngboy_type = 0;

    public static String umPushDeviceToken = "";
    public static String oaid = "";
    public static boolean IS_GET_DOMAIN = false;
    public static String chatMsg= "";
    public static boolean JIGUANG_INIT = false;

    public static boolean isShowChargeWindow = false;
    public static boolean isShowShareWindow = false;
    public static boolean isShowUpdateWindow = false;

    /**
     * Stays null until initShuMeiSdk resolves it, either from the saved preference or from an
     * SmAntiFraud callback. Code that reads it before then sees null.
     */
    public static String verifyId = null;//数美ID
    public static String matchSxtType = "1";//速配页面选择
    public static boolean isShowFloatView = false;
    public static boolean isDisableAudio = false;
    public static boolean isFromRoomToMessage = false;
    public static boolean isShowFloatViewOnClick = false;
    public static boolean isShowdLocationPerDialog = false;

    public static String flavor = "";

    public static String enter_room_rid = "0";
    public static int enter_room_type = 1;

    public static boolean isShowKuolie = true;

    public static String officialQQ = "";
    public static int red_pack_background = 1;
    public static String officialTime = "工作日10:00-19:00";
    public static int gift_lock_level = 1;

    public static boolean isFirstCharge = false;
    /**
     * //支付相关
     */
    public static int is_use_h5_recharge = 0;
    public static Boolean is_app_change = false;

    public static String macAddress = "";
    public static int mPlayMusicStatus = -1; // 判断当前播音乐的状态
    public static int mPlayPosition = -1; // 播放音乐位置
    public static String HOME_FRAGMENT_TITLE_SP_NAME = "HOME_TITLE";
    public static String HOME_FRAGMENT_TITLE_SP_KEY = "title";
    public static String HOME_FRAGMENT_TITLE_TAB_SP_KEY = "title_tab";

    public static int showDialogStep = 0;//弹窗步骤
    public static boolean showThreeHeartbeatDialog = false;
    public static boolean showHeartbeatDialogLazy = true;
    public static int showDialogLazyTime = 30;

    /**
     * Returns an empty string when no account is cached, and otherwise returns getToken as is.
     * Unlike getUserEntiry, it does not try AccountManager to fill a null mLoginAccount.
     */
    public static String getAccountToken() {
        String token = "";
        if (mLoginAccount != null) {
            token = mLoginAccount.getToken();
        }
        return token;
    }

    /**
     * Fills mLoginAccount from AccountManager lazily, whenever it is null. If AccountManager has
     * no user either, this returns null and queries again on the next call.
     */
    @Nullable
    public static UserEntity getUserEntiry() {

        if (mLoginAccount == null) {
            mLoginAccount = AccountManager.getInstance().getUser();
        }
        return mLoginAccount;
    }

    /**
     * Returns 0 when no account is cached and otherwise returns getIs_anchor. It reads the field
     * directly, so unlike getUserEntiry it does not load from AccountManager.
     */
    public static int anchorType() {
        int anchor = 0;
        if (mLoginAccount != null) {
            anchor = mLoginAccount.getIs_anchor();
        }
        return anchor;
    }

    /**
     * Must run before any code that uses mAppContext, such as initShuMeiSdk, or that reads
     * currentActivity. It loads the account eagerly, sets up the event bus and overwrites
     * UM_CHANNEL with the app's channel.
     */
    public static void init(Application application) {
        mApp = application;
        mAppContext = application.getApplicationContext();
        mLoginAccount = AccountManager.getInstance().getUser();
        initLiveEventBus(application);

        UM_CHANNEL = ChannelUtils.getChannel(mAppContext);
        LogUtils.e(TAG, "init ---- " + UM_CHANNEL);
        // Of these callbacks, only onActivityResumed changes state. The others only log.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                LogUtils.i("SyuApp", activity.getLocalClassName() + ": onActivityCreated");
            }

            public void onActivityStarted(@NonNull Activity activity) {
                LogUtils.i("SyuApp", activity.getLocalClassName() + ": onActivityStarted");
            }

            public void onActivityResumed(@NonNull Activity activity) {
                currentActivity = activity;
                LogUtils.i("SyuApp", activity.getLocalClassName() + ": onActivityResumed");
            }

            public void onActivityPaused(@NonNull Activity activity) {
                LogUtils.i("SyuApp", activity.getLocalClassName() + ": onActivityPaused");
            }

            public void onActivityStopped(@NonNull Activity activity) {
                LogUtils.i("SyuApp", activity.getLocalClassName() + ": onActivityStopped");
            }

            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
                LogUtils.i("SyuApp", activity.getLocalClassName() + ": onActivitySaveInstanceState");
            }

            public void onActivityDestroyed(@NonNull Activity activity) {
                LogUtils.i("SyuApp", activity.getLocalClassName() + ": onActivityDestroyed");
            }
        });
    }

    private static void initLiveEventBus(Application application) {
        LiveBus.getDefault().initOtherLiveEventBus(application);
    }

    /**
     * Answers from AccountManager rather than from the cached mLoginAccount field.
     */
    public static boolean isLogin() {
        return AccountManager.getInstance().isLogined();
    }

    /**
     * Does nothing when no account is cached. Otherwise it changes the token on the shared account
     * object and pushes the whole account back to AccountManager so the stored copy matches.
     */
    public static void updateAccountToken(String token) {
        LogUtils.e("updateAccountToken");
        if (mLoginAccount != null) {
            mLoginAccount.setToken(token);
            AccountManager.getInstance().updateAccountInfo(mLoginAccount);
        }

    }

    /**
     * A null account is ignored, which leaves the previous login in place. The crash-report user
     * id is set only when the uid is non-empty.
     */
    public static void onUserLogin(UserEntity account) {
        if (account != null) {
            mLoginAccount = account;
            AccountManager.getInstance().onUserLogin(account);
            if (!TextUtils.isEmpty(account.getUid())) {
                CrashReport.setUserId(account.getUid());
            }
        }
    }
    /**
     * 在线麦位用户退出自动清空在线麦位用户信息标识
     */
    public static void onCleanMicStatus() {
        // Clears at most one flag per call. If the user's own online flag is set, only that flag
        // is cleared and saved. Otherwise, if the host flag is set, only that flag is cleared.
        // When neither is set, both are written false. For example, with both flags true, one call
        // clears only isSelfOnOnLine, and isHostOnLine stays true until a second call.
        if (isSelfOnOnLine) {
            isSelfOnOnLine = false;
            SPUtils.getInstance().put("isSelfOnOnLine", false);
        } else if (isHostOnLine) {
            isHostOnLine = false;
            SPUtils.getInstance().put("isHostOnLine", false);
        } else {
            isSelfOnOnLine = false;
            isHostOnLine = false;
            SPUtils.getInstance().put("isSelfOnOnLine", false);
            SPUtils.getInstance().put("isHostOnLine", false);
        }
    }

    /**
     * Returns nothing, and only recomputes roomUserType. The host check runs only while
     * isSelfOnMic is true: it compares the uid of the host-online seat from MicStatusManager with
     * the logged-in uid. For example, on a mic with equal uids gives 2, on a mic with a different
     * or null host gives 1, and off the mic gives 0.
     */
    public static void getMicStatus() {
        boolean isSelfMaster = false;
        if (isSelfOnMic) {
            OnlineMicEntity theNewMaster = MicStatusManager.getInstance().getHostStatusEntity().getHostOnline();

            //自己是主播的判定
            if (theNewMaster != null &&
                    getUserEntiry() != null &&
                    TextUtils.equals(theNewMaster.getUid(), getUserEntiry().getUid())) {
                isSelfMaster = true;
            }
        }

        if (isSelfOnMic) {
            setRoomUserType(isSelfMaster ? 2 : 1);
        } else {
            setRoomUserType(0);
        }
    }

    /**
     * Leaves the IM login entirely to AccountManager and logs after the call returns.
     */
    public static void loginUserToTxIm() {
        AccountManager.getInstance().loginIm();
        LogUtils.e("---loginUserToTxIm()------");
    }

    /**
     * Replaces the cached account object itself, not just its fields, and persists the new object
     * through AccountManager. A null account is ignored.
     */
    public static void updateAccountInfo(UserEntity account) {
        if (account != null) {
            mLoginAccount = account;
            AccountManager.getInstance().updateAccountInfo(account);
        }
    }

    /**
     * Updates only the in-memory account. Unlike updateAccountToken, it does not push the change
     * to AccountManager, so the stored copy keeps the old values until another update saves the
     * account.
     */
    public static void updateAccountMoney(String money, String tokencoin) {
        if (mLoginAccount != null) {
            mLoginAccount.setMoney(money);
            mLoginAccount.setTokencoin(tokencoin);
            LogUtils.e("updateAccountMoney", mLoginAccount.getMoney() + "-----" + mLoginAccount.getTokencoin());
        }
    }


    /**
     * 初始化数美
     */
    public static void initShuMeiSdk() {
        // Creates the SDK only when no device id has been saved. With a saved id, it reuses that
        // id and skips SDK setup. Both paths end in CcProxy.deviceActive. On the first path that
        // call runs inside a callback, after create has returned.
        if (TextUtils.isEmpty(AppCnfSpHelper.getInstance().getShuMeiDeviceID())) {
            SmAntiFraud.SmOption option = new SmAntiFraud.SmOption();
            option.setOrganization("YOUR_SHUMEI_ORGANIZATION");//数美提供的专属产品标识符
            option.setAppId("default");//数美提供的专属产品标识符，可选
            option.setPublicKey("MIIDLzCCAhegAwIBAgIBMDANBgkqhkiG9w0BAQUFADAyMQswCQYDVQQGEwJDTjELMAkGA1UECwwCU00xFjAUBgNVBAMMDWUuaXNodW1laS5jb20wHhcNMjUxMjIyMTEzMDQzWhcNNDUxMjE3MTEzMDQzWjAyMQswCQYDVQQGEwJDTjELMAkGA1UECwwCU00xFjAUBgNVBAMMDWUuaXNodW1laS5jb20wggEiMA0GCSqGSIb3DQEBAQUAA4IBDwAwggEKAoIBAQCwXMtP1/99SrtP0FEcAgKv8bzvmZJUJ46gA2RV++No+/WFI1RyPzpvuB4n8X46XWCrNcn7wqTnixkSYdOOm7ldVD0OgZYR5JLYKYYe+U6tVuEEo0zwXqv+7pW2q7IlpLzgRwMd2X2ug98aLqLTOK5teNcLRmXguthG1iTX3wxbd4VXJ3DqvF+/5GhYvnUr9bOgYLxIXK8IbaYHLwvY9fGpRy6I7sKHKMHn1E6+CFUZhZbYk25zw824I0Sbeqkr+QWwFgwyqLOhW73aLvWp7tccOjna00Eof/F58kmBYINB7U6LeQVxAjTSHV0fYP6LIFPWZnfj96+/EbRaIMHQS1x3AgMBAAGjUDBOMB0GA1UdDgQWBBQLNs4xXRXICDmJ24iz/C1/UxROgzAfBgNVHSMEGDAWgBQLNs4xXRXICDmJ24iz/C1/UxROgzAMBgNVHRMEBTADAQH/MA0GCSqGSIb3DQEBBQUAA4IBAQCVgULYRJ36MUpsGB3V4SS26ixiS7ntRWWaE0KMJJk0XTEzn07tMHctcICE+4t/MKacBvGCTmkCDGFLkGm5JiqPXKUsT8GrEqWXGXaDQ+fOF8relD43Ha8IsCR1x5dX/90h08Dc96tjhIaaD5rdhtYHEG6blTfS5Qs37cGHaB9s7VVF4BLkVPZruSq8IURE2QGFUZMfCAFeRa7wpUl+mBwOvMdVH7Sfwzj9q1gLX/WAC8b5zTh9Hx2IUzbgGBxS5exPaIvOekbo4WOqJYlAjUDLpqyI/sBtOexppROFe7hUCY/kvRjNGWTKM3hvjWwvrxKTLAX+9okXozJM6OWwbXwS");//数美提供的RSA公钥
            option.setAinfoKey("YOUR_SHUMEI_AINFO_KEY");//数美提供的AES Key
            // Needs init to have set mAppContext first. The callback is registered after create.
            // Whichever of onSuccess or onError fires stores the id, saves it and triggers
            // deviceActive.
            SmAntiFraud.create(mAppContext.getApplicationContext(), option);

            SmAntiFraud.registerServerIdCallback(new SmAntiFraud.IServerSmidCallback() {
                @Override
                public void onSuccess(String smid) {
                    // An empty smid is still stored and saved. It is then reported to the crash
                    // reporter as a caught exception carrying the current uid, or an empty uid
                    // when none is available, and the flow continues to deviceActive.
                    verifyId = smid;
                    AppCnfSpHelper.getInstance().setShuMeiDeviceID(verifyId);
                    String mUid = (getUserEntiry() != null && !TextUtils.isEmpty(getUserEntiry().getUid())) ? getUserEntiry().getUid() : "";
                    if (TextUtils.isEmpty(verifyId)) {
                        RuntimeException runtimeException = new RuntimeException("ShuMei verifyId is null!    mUid = " + mUid);
                        CrashReport.postCatchedException(runtimeException);
                    }
                    LogUtils.d(TAG, "initShuMeiSdk数美id: =========1===============" + verifyId);
                    //初始化完成后查询信息
                    CcProxy.deviceActive();
                }

                @Override
                public void onError(int i) {
                    //错误回调
                    verifyId = SmAntiFraud.getDeviceId();
                    // On error, the id comes from SmAntiFraud.getDeviceId instead and is saved the
                    // same way. When that id is non-empty, a later launch takes the saved-id
                    // branch.
                    AppCnfSpHelper.getInstance().setShuMeiDeviceID(verifyId);
                    LogUtils.d(TAG, "initShuMeiSdk数美id: =========3===============" + verifyId + "\n" + i);
                    //初始化完成后查询信息
                    CcProxy.deviceActive();
                }

            });

        } else {
            // Reuses the id saved by an earlier run. On this path SmAntiFraud is not created in
            // this process.
            verifyId = AppCnfSpHelper.getInstance().getShuMeiDeviceID();
            LogUtils.d(TAG, "initShuMeiSdk数美id: =========2===============" + verifyId);
            CcProxy.deviceActive();
        }
    }

    public static void setSelfOnMic(boolean isSelfOnMic) {
        AppMemContext.isSelfOnMic = isSelfOnMic;
    }

    public static void setIsShowFloatView(boolean isShowFloatView) {
        AppMemContext.isShowFloatView = isShowFloatView;
    }

    public static void setHostHeadImg(String hostHeadImg) {
        LogUtils.e(TAG, hostHeadImg);
        AppMemContext.hostHeadImg = hostHeadImg;
    }

    public static void setRoomTitle(String roomTitle) {
        LogUtils.e(TAG, roomTitle);
        AppMemContext.roomTitle = roomTitle;
    }


    public static void setRid(int rid) {
        LogUtils.e(TAG, rid + "");
        AppMemContext.rid = rid;
    }

    public static void setShort_rid(int short_rid) {
        LogUtils.e(TAG, short_rid + "");
        AppMemContext.short_rid = short_rid;
    }

    public static void setRoomType(int rType) {
        LogUtils.e(TAG, rType + "");
        AppMemContext.rType = rType;
    }

    /**
     * A plain setter with no range check. In this class, only getMicStatus calls it, always with
     * 0, 1 or 2.
     */
    public static void setRoomUserType(int roomUserType) {

        AppMemContext.roomUserType = roomUserType;
    }

    public static void setFollowStatus(boolean isFollow) {
        AppMemContext.isFollow = isFollow;
    }

    public static String mRecomendIntoRid = null;

    public static void cacheMacAddress(String macAddress) {
        AppMemContext.macAddress = macAddress;
    }


    public static void setUserInfoVoiceEntity(UserInfoVoiceEntity userInfoVoiceEntity) {
        AppMemContext.mUserInfoVoiceEntity = userInfoVoiceEntity;
    }

    public static void setDisableAudio(boolean isDisableAudio) {
        AppMemContext.isDisableAudio = isDisableAudio;
    }

    public static int floatViewX = 0;
    public static int floatViewY = 0;


    /**
     * This default holds until init overwrites it with the value from ChannelUtils.
     */
    static public String UM_CHANNEL = "smsg_tencent";

    public static void setPlayMusicStatus(int mPlayMusicStatus) {
        LogUtils.e(TAG, "setPlayMusicStatus Builder==设置播放状态 : 2020/4/23===>" + mPlayMusicStatus);
        AppMemContext.mPlayMusicStatus = mPlayMusicStatus;
    }

    public static void setPlayPosition(int mPlayPosition) {
        LogUtils.e(TAG, "setPlayMusicStatus Builder==设置播放位置 : 2020/4/23===>" + mPlayPosition);
        AppMemContext.mPlayPosition = mPlayPosition;
    }

    public static boolean SURE_PRIVACY = false;//是否点击同意

    public static boolean is_zfb_use = true;//用户是否开启支付宝支付

    public static boolean is_wx_use = true;

    /**
     * 全局变量 红包雨
     */
    public static boolean isSetValue = false;               //是否赋值标志
    public static boolean isBroadcatNum = false;

    public static FlowInfoBean flowInfoBean;//流量包信息

    public static long remainingFlowInfoBeanMillis;//流量包生效剩余可用时间

    /**
     * Resets the two mic flags and three window flags, closes the floating view and runs the
     * CcProxy exit calls. It then zeroes the three saved per-day timestamps, restores the badge,
     * fan, guard and bubble fields, and calls AccountManager.logout last. mLoginAccount is not
     * cleared here, so getAccountToken and getUserEntiry keep returning the previous account until
     * other code replaces it.
     */
    public static void logout() {
        isSelfOnMic = false;
        isHostOnMic = false;
        isShowFloatView = false;
        isShowShareWindow = false;
        isShowUpdateWindow = false;
        CcProxy.dismissFloatView();
        CcProxy.exitLogin();
        CcProxy.exitLogin2FQ();
        AppCnfSpHelper.getInstance().setFirstChargeToDayMillis(0L);
        AppCnfSpHelper.getInstance().setOneChargeToDayMillis(0L);
        AppCnfSpHelper.getInstance().setRecallToDayMillis(0L);
        userUseBadgeList.clear();
        fancy_info = null;
        topthreefans = null;
        guardInfos = null;
        guard_level = 0;//守护等级
        guard_type = 0;
        fans_level = "0";
        fans_title = "";
        bubble_img_backage = null;
        bubble_img_ro = "";
        bubble_img_rd = "";
        bubble_img_ld = "";
        bubble_img_lo = "";
        bubble_id = "0";
        bubble_text_color = "";

        AccountManager.getInstance().logout();
    }

    public static final String ACTION_HIDE_FLOATING_WINDOW = "hide_floating_window";

    public static final int GIFT_VALENTINE_ID = 3000345;
    public static final int GIFT_VALENTINE_ID2 = 3000346;
    public static final int GIFT_VALENTINE_ID3 = 3000347;
    public static final int GIFT_VALENTINE_ID4 = 3000348;
    public static final int GIFT_VALENTINE_ID5 = 3000349;
    public static final int GIFT_VALENTINE_ID6 = 3000350;
    public static final int GIFT_VALENTINE_ID7 = 3000352;

    public static final int GIFT_FIVE_BLIND_BOX_ID = 3000129;//5抽盲盒礼物id
    public static final int GIFT_TEN_BLIND_BOX_ID = 3000658;//10抽盲盒礼物id
    public static final int GIFT_GOLD_BLIND_BOX_ID = 3000659;//黄金盲盒礼物id
    public static final int GIFT_GLORY_BLIND_BOX_ID = 3000660;//荣耀盲盒礼物id
    public static final int GIFT_QIXI_BLIND_BOX_ID = 3000584;//七夕盲盒礼物id
    public static final int GIFT_QRJ_BLIND_BOX_ID = 3000584;

    public static final int GIFT_ALL_SAINTS_ID = 3000262;
    public static final int STOCK_GIFT_RED_PACK_ID = 3000263;

}
