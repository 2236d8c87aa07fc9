/*
 * Collects payment constants: string pay-type codes, integer codes for two payment methods, a
 * paynow way name and two message codes. startNowPay passes the payment URL to ShowWebActivity,
 * picking one of its two launch methods by comparing payWay with MSG_PAY_TO_WX.
 */
package com.lannetro.soundscape.utils;

import android.app.Activity;

import com.lannetro.soundscape.app.web.ShowWebActivity;

/**
 * Every member is static, so the class is used without creating an instance.
 */
public class PayUtil {

    private static final String TAG = "PayUtil";

    /** 微信 */
    public static final String PAY_TYPE_WEIXIN_MAIN = "weixin_main";
    /** 支付宝 */
    public static final String PAY_TYPE_ALI_MAIN = "ali_main";
    /** 直连微信 */
    public static final String PAY_TYPE_WEIXIN_THIRD = "weixin_third";
    /** 直连支付宝 */
    public static final String PAY_TYPE_ALI_THIRD = "ali_third";

    /** 支付宝支付方式 */
    public static final int PAY_TYPE_TOMATO_ALIPAY = 100;
    /** 微信支付方式 */
    public static final int PAY_TYPE_TOMATO_WXPAY = 110;

    /** paynow 支付方式 */
    public static final String PAYWAY_PAYNOW = "paynow";

    /** 微信支付 */
    public static final int MSG_PAY_TO_WX = 1;
    /** 支付宝支付 */
    public static final int MSG_ZHIFUBAO = 2;

    /**
     * PayNow支付方式
     */
    public static void startNowPay(Activity activity, String url, int payWay) {
        if (payWay == MSG_PAY_TO_WX) {
            ShowWebActivity.startAliNowPay(activity, url, false);
        } else {
            ShowWebActivity.startWxNowPay(activity, url, false);
        }
    }
}
