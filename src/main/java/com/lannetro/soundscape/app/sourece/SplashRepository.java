/*
 * Runs the network requests used at app start, each through apiService on RxSchedulers.io_main and
 * registered with addDisposable. Results go three ways: device activation and app config are
 * written into AppCnfSpHelper, AppLocalContext, AppMemContext and SPUtils; getDomain unwraps its
 * result for a caller-supplied RxSubscriber; splash ads are posted to LiveBus under
 * EVENT_SPLASH_AD. checkToken and getAppToken only log their outcome. Each method starts its own
 * request and none reads another's result here.
 */
package com.lannetro.soundscape.app.sourece;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.app.repository.HttpConstants;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.data.entity.AdvertiseEntity;
import com.lannetro.soundscape.data.entity.AppConfigEntity;
import com.lannetro.soundscape.data.entity.BaseUrlEntity;
import com.lannetro.soundscape.data.entity.DeviceActiveEntity2;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.sp.AppCnfSpHelper;
import com.lannetro.soundscape.sp.AppLocalContext;
import com.lannetro.soundscape.utils.StatisticsUtil;
import com.lannetro.soundscape.utils.rx.RxSchedulers;
import com.lannetro.soundscape.utils.rx.RxSubscriber;

import java.util.List;

/**
 * 开启页面数据源
 */
public class SplashRepository extends BaseFanQieRepository {

    /**
     * Sends the device and channel identifiers. On an OK response it stores the channel,
     * subchannel and mid the server returns. Each value is written only when non-empty, so an
     * empty field keeps whatever was stored before.
     */
    public void deviceActive(String deviceId,String androidId,int appType,String channel,String subChannel,String model,String osVersion ,String version) {
        addDisposable(apiService.deviceActive(deviceId,androidId,appType,channel,subChannel,model,osVersion,version).compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<DeviceActiveEntity2>>() {
                    @Override
                    public void onSuccess(BaseResponse<DeviceActiveEntity2> response) {
                        // A null response is routed to this subscriber's own onFailure with code
                        // 400, and that method has no statements, so nothing is stored.
                        if (response == null) {
                            onFailure("", 400);
                        } else if (response.getCode() != HttpConstants.RESP_OK_CODE) {
                            onFailure(response.getMessage(), response.getCode());
                        } else  {
                            DeviceActiveEntity2  data = response.getData();
                            // The channel is both reported to StatisticsUtil under the
                            // "deviceActive" event and persisted as the activation channel.
                            if(!TextUtils.isEmpty(data.getChannel())) {
                                StatisticsUtil.tomataEevent("deviceActive","channel",data.getChannel());
                                AppCnfSpHelper.getInstance().setActivateChannel(data.getChannel());
                            }
                            if(!TextUtils.isEmpty(data.getSubchannel())) {
                                AppCnfSpHelper.getInstance().setActivateSubChannel(data.getSubchannel());
                            }
                            if(!TextUtils.isEmpty(data.getMid())) {
                                AppCnfSpHelper.getInstance().setActivateMid(data.getMid());
                            }
                        }
                    }

                    // Null responses, non-OK codes and transport failures all end here and are
                    // dropped, leaving earlier activation values unchanged.
                    @Override
                    public void onFailure(String message, int code) {
                    }

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }
                }));
    }

    /**
     * Adapts BaseResponse<BaseUrlEntity> to the caller's RxSubscriber<BaseUrlEntity>, so the
     * caller receives the unwrapped entity or a failure.
     */
    public void getDomain(RxSubscriber<BaseUrlEntity> mRxSchedulers) {
        addDisposable(apiService.getDomain().compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<BaseUrlEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        // No network is reported as ("err", -1), the same pair used for a bad
                        // response, so the caller cannot tell these two cases apart by code.
                        mRxSchedulers.onFailure("err", -1);
                    }

                    @Override
                    public void onSuccess(BaseResponse<BaseUrlEntity> response) {
                        // A null response, a non-OK code and missing data are all treated as one
                        // failure, so the caller's onSuccess only ever receives non-null data.
                        if (response == null || response.getCode() != HttpConstants.RESP_OK_CODE || response.getData() == null) {
                            mRxSchedulers.onFailure("err", -1);
                            return;
                        }
                        mRxSchedulers.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        // Transport and parsing failures pass through with their original message
                        // and code.
                        mRxSchedulers.onFailure(message, code);
                    }
                }));
    }

    /**
     * Loads the server config and copies its fields into AppLocalContext, AppMemContext static
     * fields and SPUtils keys. On any failure nothing is written, so earlier or default values
     * remain.
     */
    public void getAppConfig() {
        addDisposable(apiService.getServerConfig().compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<AppConfigEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<AppConfigEntity> response) {
                        if (response != null && response.getCode() == HttpConstants.RESP_OK_CODE && response.getData() != null) {
                            // 获取数据
                            AppConfigEntity data = response.getData();
                            //列表入口是否显示
                            AppLocalContext.INSTANCE.setIsShowLoveWallState(data.getList_entry());
                            //开播心跳弹窗等待时长
                            AppMemContext.showDialogLazyTime = data.getOpen_heartbeat_wait_time();
                            //是否使用H5充值
                            AppMemContext.is_use_h5_recharge = data.getIs_use_h5_recharge();
                            //签到入口
                            AppLocalContext.INSTANCE.setIsSignWindow(data.getSign_window());
                            //红包入口
                            AppLocalContext.INSTANCE.setIsShowRedPackState(data.getRedpack());
                            //主播收益入口
                            AppLocalContext.INSTANCE.setAnchorRevenueState(data.getAnchor_revenue());
                            //助手及活动中心uid
                            SPUtils.getInstance().put("assistant_uid", "" + data.getAssistant_uid());
                            // The UIDs are stored as strings by concatenation with "", so for
                            // example 1001 is stored as "1001".
                            SPUtils.getInstance().put("activity_center_uid", "" + data.getActivity_uid());
                            Integer anchor_assistant_uid = data.getAnchor_assistant_uid();
                            // Java turns "" + null into the text "null", so this value is
                            // null-checked and stores an empty string when absent.
                            SPUtils.getInstance().put("anchor_assistant_uid", anchor_assistant_uid != null ? String.valueOf(anchor_assistant_uid) : "");
                            //客服
                            if(data.getCustomer_service() != null){
                                AppMemContext.officialQQ = data.getCustomer_service().getQq();
                                // gift_lock_level is also set inside this check, so a config
                                // without customer_service leaves it unchanged along with the QQ
                                // and service time.
                                AppMemContext.officialTime = data.getCustomer_service().getService_time();
                                //礼物锁定等级
                                AppMemContext.gift_lock_level = data.getGift_lock_level();
                            }
                            // A payment flag becomes true only when is_use equals exactly "1" ("0"
                            // or null gives false). A missing zfb or wx block leaves that flag as
                            // it was.
                            if(data.getPay_type() != null){
                                if(data.getPay_type().getZfb() != null){
                                    AppMemContext.is_zfb_use = TextUtils.equals(data.getPay_type().getZfb().getIs_use(), "1");
                                }
                                if(data.getPay_type().getWx() != null){
                                    AppMemContext.is_wx_use = TextUtils.equals(data.getPay_type().getWx().getIs_use(), "1");
                                }
                            }

                            // The theme is posted after every other field is assigned, so a
                            // listener that reads those values when handling this event finds them
                            // already set.
                            LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_THEME_CONFIG_UPDATED, data.getTheme());
                        }
                    }

                    // Config failures are ignored, keeping earlier values.
                    @Override
                    public void onFailure(String message, int code) {

                    }
                }));
    }


    /**
     * Only logs the response code and message; nothing is stored or posted.
     */
    public void checkToken() {
        addDisposable(apiService.checkToken().compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        LogUtils.d("checkToken" + response.getCode() + response.getMessage());
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        LogUtils.e(message + code);
                    }
                }));
    }

    /**
     * Sends sid, token and notifyType; the outcome is only logged under the "TPush" tag.
     */
    public void getAppToken(String sid, String token, String notifyType) {
        addDisposable(apiService.getAppToken(sid, token, notifyType).compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (response != null && response.getCode() == HttpConstants.RESP_OK_CODE) {
                            // The success log prints AppMemContext.bindTokens, not the token
                            // argument passed to this method.
                            LogUtils.e("TPush", "注册成功2，设备token为：" + AppMemContext.bindTokens);
                        }
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        LogUtils.e("TPush", "注册失败2，设备token为：" + message);
                    }
                }));
    }


    /**
     * Posts the ad list under EVENT_SPLASH_AD on an OK code, and null on no network or failure. A
     * response with a non-OK code posts nothing at all.
     */
    public void getAdvertiseInfo() {
        addDisposable(apiService.getAdvertiseInfo().compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<List<AdvertiseEntity>>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        // A null payload on the same key stands for no ad data, matching the
                        // failure path below.
                        LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_SPLASH_AD, null);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<AdvertiseEntity>> response) {
                        if (response.getCode() == HttpConstants.RESP_OK_CODE) {
                            LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_SPLASH_AD, response.getData());
                        }
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_SPLASH_AD, null);
                    }
                }));
    }

}
