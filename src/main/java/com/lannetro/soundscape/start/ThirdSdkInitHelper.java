/*
 * Starts third-party SDKs in stages gated by flags in AppMemContext. needPreInitNoPer and init run
 * only after privacy consent (SURE_PRIVACY) and a fetched domain (IS_GET_DOMAIN). Each sets its
 * own done flag before doing any work, so later calls do nothing. initLazySDk has no such gate and
 * repeats its work on every call.
 */
package com.lannetro.soundscape.start;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.DeviceUtils;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.comm.CommUtils;
import com.lannetro.soundscape.utils.DeviceInfoHelper;
import com.lannetro.soundscape.utils.StatisticsUtil;
import com.lannetro.soundscape.utils.TUIConfig;
import com.tencent.bugly.crashreport.CrashReport;
import com.youth.banner.util.LogUtils;

public class ThirdSdkInitHelper{
    /**
     * 应该先获取一键登录预请求,且要合规
     */
    public static void needPreInitNoPer(Application application) {
        // All three conditions must hold; setting IS_INIT_NEED_PRE_NO_PER first means any second
        // call skips the whole block.
        if (AppMemContext.SURE_PRIVACY&&AppMemContext.IS_GET_DOMAIN&&!AppMemContext.IS_INIT_NEED_PRE_NO_PER) {
            AppMemContext.IS_INIT_NEED_PRE_NO_PER = true;
            LogUtils.e("ThirdSdkInitHelper-----needPreInitNoPer-----");
            //需要在域名获取到了在进行初始化数美sdk
            AppMemContext.initShuMeiSdk();
            //需要在域名获取到了在进行友盟渠道统计用户存储渠道
            StatisticsUtil.getInstance().initChannel(AppMemContext.UM_CHANNEL);
            CcProxy.onekeyInitPreLogin();
            CcProxy.initImpushComponet(application);
            CcProxy.initUserComponet(application);
            // 隐私同意后的设备信息收集填充
            DeviceInfoHelper.getInstance().fillAfterPrivacyGranted(application);
            // Bugly is started only in the main process, and any throwable it raises is swallowed
            // so the rest of this method has already run regardless.
            if (CommUtils.isMainProcess(application)) {
                try {
                    //自定义初始化Bugly-应该在用户同意隐私协议，获取到域名才能进行初始化
                    CrashReport.initCrashReport(application, "BUGLY_APP_ID", false);
                } catch (Throwable ignore) {
                }
            }
        }
    }

     /**
     * 用户同意隐私协议以及获取到域名后才能初始化sdk不能包含需要合规的内容
     */
    public static void init(Application application) {
        // Same once-only pattern as above, with its own IS_INIT flag, so this can run
        // independently of needPreInitNoPer.
        if (AppMemContext.SURE_PRIVACY && AppMemContext.IS_GET_DOMAIN && !AppMemContext.IS_INIT) {
            AppMemContext.IS_INIT = true;
            LogUtils.e("ThirdSdkInitHelper-----init-----");
            AppMemContext.loginUserToTxIm();
        }
    }


    /**
     * 相对于{@link #init(Application)}延迟初始化的sdk
     */
    public static void initLazySDk(Application application){
        // There is no flag check here, so statistics pre-init and TUI path setup run again each
        // time this is called.
        StatisticsUtil.getInstance().preInit();
        TUIConfig.initPath();
        //用户登录后再设置uid
        if (AppMemContext.isLogin()&&AppMemContext.getUserEntiry()!=null&&!TextUtils.isEmpty(AppMemContext.getUserEntiry().getUid())) {
            CrashReport.setUserId(AppMemContext.getUserEntiry().getUid());
        }
        // The device model is reported as manufacturer and model joined by a hyphen.
        CrashReport.setDeviceModel(application,DeviceUtils.getManufacturer()+"-"+ DeviceUtils.getModel());
    }


}
