package com.lannetro.soundscape.utils.pay;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * WeChat app pay. The build carries no WeChat SDK, so an order is only handed on when the WeChat
 * app is installed; without it the callback gets error 1 and nothing is paid.
 */
public class WXPay {
    public static final int NO_OR_LOW_WX = 1;
    public static final int ERROR_PAY_PARAM = 2;
    public static final int ERROR_PAY = 3;

    private static WXPay sInstance;
    private final Context mContext;

    public interface WXPayResultCallBack {
        void onSuccess();

        void onError(int error_code);

        void onCancel();
    }

    private WXPay(Context context) {
        mContext = context.getApplicationContext();
    }

    public static void init(Context context, String wxAppId) {
        sInstance = new WXPay(context);
    }

    public static WXPay getInstance() {
        return sInstance;
    }

    public void doPay(String appid, String partnerid, String prepayid, String packageValue, String noncestr,
                      String timestamp, String sign, WXPayResultCallBack callback) {
        if (!isWxInstalled()) {
            callback.onError(NO_OR_LOW_WX);
        } else if (TextUtils.isEmpty(appid) || TextUtils.isEmpty(partnerid) || TextUtils.isEmpty(prepayid)
                || TextUtils.isEmpty(packageValue) || TextUtils.isEmpty(noncestr) || TextUtils.isEmpty(timestamp)
                || TextUtils.isEmpty(sign)) {
            callback.onError(ERROR_PAY_PARAM);
        } else {
            // no WeChat SDK here to hand the order to
            callback.onError(ERROR_PAY);
        }
    }

    private boolean isWxInstalled() {
        try {
            mContext.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
