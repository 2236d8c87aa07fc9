/*
 * Wraps the message-screen HTTP calls of MsgApiService and turns each reply into something the UI
 * can consume. Every public request method follows one pattern: build the call, compose it with
 * RxSchedulers.io_main(), subscribe an RxSubscriber, and register the subscription through
 * addDisposable. Results reach callers in one of two ways. Most methods post the unwrapped data,
 * or null, to LiveBus under a caller-chosen or fixed key; a few instead forward it to a supplied
 * RxSubscriber or OnResponseListener. State shared across calls is the getTimUserSign retry
 * counter, the signature stored on AppMemContext.mLoginAccount, and the "identity" entry written
 * to SPUtils.
 */
package com.lannetro.soundscape.ui.repository;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.internal.LinkedTreeMap;
import com.lannetro.soundscape.Im.TxImUikitWrapper;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.api.msgaip.MsgApiService;
import com.lannetro.soundscape.app.base.AbsRepository;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.app.repository.HttpConstants;
import com.lannetro.soundscape.utils.ApplicationUtil;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.data.entity.BannerEntity;
import com.lannetro.soundscape.data.entity.NoDisturbSettingEntity;
import com.lannetro.soundscape.data.entity.PopWindowsCommon;
import com.lannetro.soundscape.data.entity.UnreadLatestNoticeEntity;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.data.entity.UserInfoEntity;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.fragment.message.entity.ConversBean;
import com.lannetro.soundscape.ui.fragment.message.entity.FriendRoomInfo;
import com.lannetro.soundscape.ui.fragment.message.entity.ImPushEventUtil;
import com.lannetro.soundscape.ui.fragment.message.entity.IsAlertFollowBean;
import com.lannetro.soundscape.ui.fragment.message.entity.SettingInfoEntity;
import com.lannetro.soundscape.ui.fragment.message.entity.UserQuickWordsDTO;
import com.lannetro.soundscape.ui.fragment.square.entity.FollowDataEntity;
import com.lannetro.soundscape.utils.rx.RetrofitHelper;
import com.lannetro.soundscape.utils.rx.RxSchedulers;
import com.lannetro.soundscape.utils.rx.RxSubscriber;
import com.lannetro.soundscape.utils.rx.inter.OnResponseListener;

import java.util.List;
import java.util.Map;

/**
 * The Disposable of every request is handed to addDisposable, inherited from AbsRepository, so
 * request lifetime follows whatever that base class does with them.
 */
public class MsgRepository extends AbsRepository {
    /**
     * Created once per repository in the constructor; protected so subclasses can issue their own
     * calls through the same Retrofit proxy.
     */
    protected MsgApiService apiService;

    public MsgRepository() {
        apiService = RetrofitHelper.getInstance().create(MsgApiService.class);
    }

    /**
     * Shortcut for the three-argument postData with a null message.
     */
    protected void postData(Object key, Object value) {
        postData(key, null, value);
    }

    /**
     * Page-state helpers only forward to postData; the state string travels as the event value.
     */
    protected void showPageState(Object key, String value) {
        postData(key, value);
    }

    protected void showPageState(Object key, String msg, String value) {
        postData(key, msg, value);
    }

    /**
     * All postData and showPageState variants end here in LiveBus.postEvent, which carries a
     * message. Most request callbacks below call absPostEvent directly instead; getAddFollow's
     * failure path is the only one that goes through this helper.
     */
    protected void postData(Object key, String msg, Object value) {
        LiveBus.getDefault().postEvent(key, msg, value);
    }


    /**
     * Shared by all getTimUserSign calls on this instance. A success resets it to 0, and each
     * failure adds one and retries while it is at most 3. The first call plus failures 1, 2 and 3
     * gives four requests, and the fourth failure (count 4) stops. Only a success resets it, so
     * once it is above 3, later failures do not retry until a call succeeds.
     */
    private int getTimUserSignCount;//失败重试次数，最多重试3次

    /***
     * 获取云im用户签名
     * @param isLogin 是否登录云通信
     */
    @SuppressLint("CheckResult")
    public void getTimUserSign(boolean isLogin) {
        // Logs the flag at error level so each attempt, including retries, appears in the log.
        LogUtils.e("getTimUserSign --- " + isLogin);
        addDisposable(apiService.getTimUserSign()
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<UserEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<UserEntity> userLoginData) {
                        // A reply that arrives with a non-OK code is treated as final: it only
                        // logs and does not count toward the retry limit.
                        if (userLoginData != null && userLoginData.getCode() == HttpConstants.RESP_OK_CODE) {
                            LogUtils.e("getTimUserSign --- uid = "
                                    + userLoginData.getData().getUid());
                            // Clearing the counter here lets the next round of failures retry
                            // three more times.
                            getTimUserSignCount = 0;
                            // The signature is stored only when an account is already held in
                            // memory; otherwise it is dropped.
                            if (AppMemContext.mLoginAccount != null) {
                                AppMemContext.mLoginAccount.setTxImSign(userLoginData.getData().getTxImSign());
                            }
                            // TUIKit login runs only after the new signature has been written to
                            // the account. When isLogin is false the call just refreshes the
                            // stored signature.
                            if (isLogin) {
                                TxImUikitWrapper.getInstance().loginUser2TuiKit();
                            }
                        } else {
                            LogUtils.e("getTimUserSign ----- err");
                        }
                    }

                    @Override
                    public void onFailure(final String errorMsg, final int code) {
                        LogUtils.e("getTimUserSign ----- onFailure msg  = " + errorMsg + " code = " + code);
                        // Each failure starts a fresh request with the same isLogin flag, and that
                        // request registers its own disposable.
                        getTimUserSignCount++;
                        if (getTimUserSignCount <= 3) {
                            getTimUserSign(isLogin);
                        }
                    }
                }));
    }

    /***
     * 关注用户
     */
    public void getAddFollow(String uid) {
        // When the follow succeeds, two events are posted: the follow data under EVENT_ADD_USER
        // and a true refresh flag under EVENT_REFRESH_DYNAMIC.
        addDisposable(apiService.getAddFollow(uid)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<FollowDataEntity>>() {
                    // Only delegates to the base class; like the other bare onNoNetWork overrides
                    // below, it changes nothing.
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<FollowDataEntity> baseResponse) {
                        if (baseResponse.getCode() == HttpConstants.RESP_OK_CODE) {
                            LiveBus.getDefault().absPostEvent(ImPushEventUtil.EVENT_ADD_USER, baseResponse.getData());
                            LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_REFRESH_DYNAMIC, true);
                        }
                        // The server message is toasted whatever the code, so a rejected follow
                        // still shows its reason.
                        ToastUtil.showLongToast(baseResponse.getMessage());
                    }

                    @Override
                    public void onFailure(String errorMsg, int errorCode) {
                        // On failure a null value under EVENT_ADD_USER lets listeners end any
                        // pending state.
                        postData(ImPushEventUtil.EVENT_ADD_USER, null);
                        ToastUtil.showLongToast(errorMsg);
                    }
                }));
    }

    /***
     * 获取用户信息
     */
    public void getUserInfo(String uid, String key) {
        // Posts the user data under the caller's key. The identity value is cached only when the
        // requested uid is the logged-in user.
        addDisposable(apiService.getUserInfo(uid)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<UserInfoEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<UserInfoEntity> result) {
                        if (null != result && result.getCode() == HttpConstants.RESP_OK_CODE && null != result.getData()) {
                            // This match requires a non-empty uid on the in-memory user. Viewing
                            // another user's profile never overwrites the cached identity.
                            if (null != AppMemContext.getUserEntiry() && !TextUtils.isEmpty(AppMemContext.getUserEntiry().getUid()) && uid.equals(AppMemContext.getUserEntiry().getUid())) {
                                String identity = result.getData().getIdentity();
                                // Stored under the plain key "identity" in the default SPUtils
                                // store, replacing any earlier value.
                                SPUtils.getInstance().put("identity", identity);
                            }
                            // A non-OK code or null data posts nothing here, while a transport
                            // failure posts null, so observers cannot count on a reply in every
                            // case.
                            LiveBus.getDefault().absPostEvent(key, result.getData());
                        }

                    }

                    @Override
                    public void onFailure(final String errorMsg, final int code) {
                        LiveBus.getDefault().absPostEvent(key, null);
                    }
                }));
    }

    /***
     * 获取是否显示入口
     */
    public void getIsShowEntrance(String token, String key) {
        // The response is typed raw, so Gson leaves the data as a LinkedTreeMap. The "show" entry
        // is read from that map and cast to Boolean; if the entry is absent, null is posted. A
        // non-OK code or failure also posts null.
        addDisposable(apiService.getIsShowEntrance(token)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {

                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (response.getCode() == HttpConstants.RESP_OK_CODE) {
                            // A JSON boolean deserializes to Boolean, which is why the direct cast
                            // works; a null data field would fail at the get call.
                            LinkedTreeMap data = (LinkedTreeMap) response.getData();
                            LiveBus.getDefault().absPostEvent(key, (Boolean) data.get("show"));
                        } else {
                            LiveBus.getDefault().absPostEvent(key, null);
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg, int code) {
                        LogUtils.e("getUserConInfo error:" + code + ",msg=" + errorMsg);
                        LiveBus.getDefault().absPostEvent(key, null);
                    }
                }));
    }

    /***
     * 获取用户云信常用短语
     */
    public void getUserQuickWords(String key) {
        // Posts the phrase list only for an OK code. Other codes post nothing, and a failure only
        // shows a toast, so observers of this key never get a null.
        addDisposable(apiService.getUserQuickWords()
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<List<UserQuickWordsDTO>>>() {

                    @Override
                    public void onSuccess(BaseResponse<List<UserQuickWordsDTO>> response) {
                        if (response.getCode() == HttpConstants.RESP_OK_CODE) {
                            LiveBus.getDefault().absPostEvent(key, response.getData());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg, int code) {
                        if (!TextUtils.isEmpty(errorMsg)) {
                            ToastUtil.showToast(errorMsg);
                        }
                    }
                }));
    }

    /***
     * 更新用户云信常用短语
     */
    public void updateUserQuickWords(String key, String id, String isUse, String isDel, String content) {
        // A successful update posts the server's message string as its signal. It carries no
        // refreshed list, so callers needing the new list must fetch it again.
        addDisposable(apiService.updateUserQuickWords(id, isUse, isDel, content)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {

                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (response.getCode() == HttpConstants.RESP_OK_CODE) {
                            LiveBus.getDefault().absPostEvent(key, response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg, int code) {
                        if (!TextUtils.isEmpty(errorMsg)) {
                            ToastUtil.showToast(errorMsg);
                        }
                    }
                }));
    }

    /***
     * 添加用户云信常用短语
     */
    public void addUserQuickWords(String key, String des) {
        // Same handling as the update call: only the server message is posted on success, and
        // failures produce a toast.
        addDisposable(apiService.addUserQuickWords(des)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {

                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (response.getCode() == HttpConstants.RESP_OK_CODE) {
                            LiveBus.getDefault().absPostEvent(key, response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg, int code) {
                        if (!TextUtils.isEmpty(errorMsg)) {
                            ToastUtil.showToast(errorMsg);
                        }
                    }
                }));
    }


    /***
     * 获取云信关系
     */
    public void getUserConInfo(String ids, String key) {
        // ids goes to the server as one string. The reply is a map from string keys to
        // ConversBean. Both a non-OK code and a failure post null so waiters are released.
        addDisposable(apiService.getUserConInfo(ids)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<Map<String, ConversBean>>>() {

                    @Override
                    public void onSuccess(BaseResponse<Map<String, ConversBean>> response) {
                        if (response.getCode() == HttpConstants.RESP_OK_CODE) {
                            LiveBus.getDefault().absPostEvent(key, response.getData());
                        } else {
                            LiveBus.getDefault().absPostEvent(key, null);
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg, int code) {
                        LogUtils.e("getUserConInfo error:" + code + ",msg=" + errorMsg);
                        LiveBus.getDefault().absPostEvent(key, null);
                    }
                }));
    }

    /***
     * 获取banner
     */
    public void getBanner(String position) {
        // position selects the banner on the server, but the result always goes under the fixed
        // key "activity/activityList/banner". Requests for different positions therefore land on
        // the same observers, with null for a non-OK reply or a failure.
        addDisposable(apiService.getBanner(position)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<BannerEntity>>() {

                    @Override
                    public void onSuccess(BaseResponse<BannerEntity> bannerEntityBaseResponse) {
                        if (null != bannerEntityBaseResponse && bannerEntityBaseResponse.getCode() == HttpConstants.RESP_OK_CODE) {
                            LiveBus.getDefault().absPostEvent("activity/activityList/banner", bannerEntityBaseResponse.getData());
                        } else {
                            LiveBus.getDefault().absPostEvent("activity/activityList/banner", null);
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg, int code) {
                        LiveBus.getDefault().absPostEvent("activity/activityList/banner", null);
                        // The failure message is shown as a long toast after the null has been
                        // posted.
                        ToastUtil.showLongToast(errorMsg);
                    }
                }));
    }

    /**
     * 获取好友房间信息
     */
    public void getFriendRoomInfo(String toFriendUid, RxSubscriber<FriendRoomInfo> subscriber) {
        // Adapts the wrapped reply to the caller's RxSubscriber by calling its onSuccess or
        // onFailure directly. That subscriber is never subscribed to a stream, so only those two
        // callbacks fire.
        addDisposable(apiService.getFriendRoomInfo(toFriendUid)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<FriendRoomInfo>>() {

                    @Override
                    public void onSuccess(BaseResponse<FriendRoomInfo> baseResponse) {
                        if (baseResponse != null && baseResponse.getCode() == HttpConstants.RESP_OK_CODE) {
                            subscriber.onSuccess(baseResponse.getData());
                        } else {
                            // A non-OK reply is reported with the server message and code 300, so
                            // callers see 300 in place of the server's own code.
                            subscriber.onFailure(baseResponse.getMessage(), 300);
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg, int code) {
                        // Transport failures pass through with their original message and code.
                        subscriber.onFailure(errorMsg, code);
                    }
                }));
    }

    /**
     * 获取是否提示关注
     */
    public void getAlertFollow(String uid, RxSubscriber<IsAlertFollowBean> subscriber) {
        // Same unwrapping as getFriendRoomInfo: OK data goes to subscriber.onSuccess, while a
        // non-OK reply gives the message with code 300.
        addDisposable(apiService.getAlertFollow(uid)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<IsAlertFollowBean>>() {

                    @Override
                    public void onSuccess(BaseResponse<IsAlertFollowBean> baseResponse) {
                        if (baseResponse != null && baseResponse.getCode() == HttpConstants.RESP_OK_CODE) {
                            subscriber.onSuccess(baseResponse.getData());
                        } else {
                            subscriber.onFailure(baseResponse.getMessage(), 300);
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg, int code) {
                        subscriber.onFailure(errorMsg, code);
                    }
                }));
    }

    /**
     * 关闭关注提示
     */
    public void getCloseAlertFollow(String uid) {
        // On any reply, the refresh flag is posted under EVENT_REFRESH_DYNAMIC without checking
        // the code; only a failure shows a toast and skips the refresh.
        addDisposable(apiService.getCloseAlertFollow(uid)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_REFRESH_DYNAMIC, true);
                    }

                    @Override
                    public void onFailure(String errorMsg, int errorCode) {
                        ToastUtil.showToast(errorMsg);
                    }
                }));
    }

    /**
     * 获取别人的免打扰设置
     */
    public void getOtherNoDisturbSetting(String key, String uid) {
        // The onSuccess parameter is a raw BaseResponse, so getData() is untyped here. The key
        // receives the NoDisturbSettingEntity data on an OK code and null otherwise.
        addDisposable(apiService.getOtherNoDisturbSetting(uid)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<NoDisturbSettingEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        if (baseResponse.getCode() == HttpConstants.RESP_OK_CODE) {
                            LiveBus.getDefault().absPostEvent(key, baseResponse.getData());
                        } else {
                            LiveBus.getDefault().absPostEvent(key, null);
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg, int errorCode) {
                        LiveBus.getDefault().absPostEvent(key, null);
                    }
                }));
    }

    /**
     * 获取我的免打扰设置
     */
    public void getMyDisturbSetting(String key) {
        // Issues the same request and posts the same values as getMyNoDisturbSetting below; either
        // can serve a screen that listens on the given key.
        addDisposable(apiService.getMyNoDisturbSetting()
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<NoDisturbSettingEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        if (baseResponse.getCode() == HttpConstants.RESP_OK_CODE) {
                            LiveBus.getDefault().absPostEvent(key, baseResponse.getData());
                        } else {
                            LiveBus.getDefault().absPostEvent(key, null);
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg, int errorCode) {
                        LiveBus.getDefault().absPostEvent(key, null);
                    }
                }));
    }

    /**
     * 获取新通知未读数
     */
    public void getYWXGUnReadCount(OnResponseListener<UnreadLatestNoticeEntity> listener) {
        // Reports through an OnResponseListener instead of LiveBus.
        addDisposable(apiService.getNewNoticeCount()
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<UnreadLatestNoticeEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<UnreadLatestNoticeEntity> baseResponse) {
                        if (baseResponse != null && baseResponse.getCode() == HttpConstants.RESP_OK_CODE) {
                            listener.onSuccess(baseResponse.getData());
                        } else {
                            // A null response or a non-OK code is reported with the app's
                            // localized network-unavailable text, not the server message.
                            listener.onFail(ApplicationUtil.getAppContext().getString(R.string.network_is_not_available_tip));
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg, int errorCode) {
                        listener.onFail(errorMsg);
                    }
                }));
    }

    /**
     * 设置弹窗状态
     */
    public void setAppPopWindowStatus(String key, String windowType, List<PopWindowsCommon> popWindowsCommons) {
        // Only windowType is sent. When the code is OK, the caller's own popWindowsCommons list is
        // posted back under the key, so observers receive what they passed in, not server data;
        // otherwise null is posted.
        addDisposable(apiService.setAppPopWindowStatus(windowType)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        if (baseResponse.getCode() == HttpConstants.RESP_OK_CODE) {
                            LiveBus.getDefault().absPostEvent(key, popWindowsCommons);
                        } else {
                            LiveBus.getDefault().absPostEvent(key, null);
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg, int errorCode) {
                        LiveBus.getDefault().absPostEvent(key, null);
                    }
                }));
    }

    /**
     * 获取我的免打扰设置
     */
    public void getMyNoDisturbSetting(String key) {
        // Reads the caller's own settings and posts the data for an OK code. Any other code, and
        // any failure, posts null.
        addDisposable(apiService.getMyNoDisturbSetting()
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<NoDisturbSettingEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        if (baseResponse.getCode() == HttpConstants.RESP_OK_CODE) {
                            LiveBus.getDefault().absPostEvent(key, baseResponse.getData());
                        } else {
                            LiveBus.getDefault().absPostEvent(key, null);
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg, int errorCode) {
                        LiveBus.getDefault().absPostEvent(key, null);
                    }
                }));
    }

    /**
     * 设置我的免打扰设置
     *
     * @param type 设置类型，3为折叠消息
     */
    public void setMyNoDisturbSetting(String key, int type, int status) {
        // Every reply, OK or not, is posted as a SettingInfoEntity that carries the code, message
        // and the requested type. Observers must inspect getCode to tell success from rejection. A
        // failure only shows a toast and posts nothing.
        addDisposable(apiService.setMyNoDisturbSetting(type, status)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        SettingInfoEntity settingInfoEntity = new SettingInfoEntity();
                        // A null body is reported as code 400 with a fixed retry-later message, so
                        // observers still get an entity.
                        if (baseResponse == null) {
                            settingInfoEntity.setMsg("设置失败，请稍后再试！");
                            settingInfoEntity.setCode(400);
                            settingInfoEntity.setType(type);
                        } else {
                            settingInfoEntity.setMsg(baseResponse.getMessage());
                            settingInfoEntity.setCode(baseResponse.getCode());
                            settingInfoEntity.setType(type);
                        }

                        LiveBus.getDefault().absPostEvent(key, settingInfoEntity);
                        // For type 3, which the doc comment calls the folded-message setting, the
                        // requested status is also broadcast under EVENT_KEY_FOLDED_MESSAGE. This
                        // happens after the key event and regardless of the reply code. For
                        // example, setMyNoDisturbSetting(k, 3, 1) posts the entity under k and
                        // then 1 under the folded-message key.
                        if (type == 3) {
                            LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_KEY_FOLDED_MESSAGE, status);
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg, int errorCode) {
                        ToastUtil.showToast(errorMsg);
                    }
                }));
    }
}
