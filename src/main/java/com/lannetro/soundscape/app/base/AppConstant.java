/*
 * Holds app-wide constants: identifier and key strings for the messaging, crash-reporting,
 * analytics, push, sharing and licensing SDKs, plus cache directory paths for car and badge images
 * and car and gift videos. The literal string and int values are compile-time constants, so
 * reading them does not initialise this class. Reading a cache path does, and at that moment
 * ApplicationUtil.getAppContext() must already return a context.
 */
package com.lannetro.soundscape.app.base;

import android.os.Environment;

import com.lannetro.soundscape.utils.ApplicationUtil;

/**
 * 软件常量类
 */
public class AppConstant {

    /**
     * 微信AppId
     */
    public static final String Wx_APP_ID = "YOUR_WX_APP_ID";

    /*************************************************************************SDK*************************************************************************/
    /**
     * 腾讯IM配置信息
     */
    public static final int IM_SDK_APPID = 0;
    public static final String IM_IDENTIFIER = "administrator";
    public static final String IM_APP_SECRET = "YOUR_IM_APP_SECRET";

    /**
     * Bugly崩溃日志
     */
    public static final String BUGLY_APPID = "YOUR_BUGLY_APPID";
    /**
     * 友盟配置信息
     */
    public static final String UMENG_APPKEY = "YOUR_UMENG_APPKEY";
    public static final String UMENG_PUSH_SCR = "YOUR_UMENG_PUSH_SECRET";
    /**
     * Unlike the surrounding keys, this value is an authority-style name built from the app
     * package.
     */
    public static final String UMENG_PROVIDER = "com.lannetro.soundscape.fileprovider";
    /**
     * 友盟分享平台配置信息
     */
    public static final String UMENG_SHARE_QQ_APPID = "YOUR_QQ_APPID";
    public static final String UMENG_SHARE_QQ_APPKEY = "YOUR_QQ_APPKEY";
    public static final String UMENG_SHARE_WX_APPID = "YOUR_WX_APP_ID";
    public static final String UMENG_SHARE_WX_APPKEY = "YOUR_WX_APPKEY";
    public static final String WB_APPID = "YOUR_WB_APPID";

    /**
     * Production and test pairs are both kept; nothing in this class selects between them.
     */
    public static final String WB_PROD_TID = "YOUR_WB_PROD_TID";
    public static final String WB_PROD_SECRET = "YOUR_WB_PROD_SECRET";

    public static final String WB_TEST_TID = "YOUR_WB_TEST_TID";
    public static final String WB_TEST_SECRET = "YOUR_WB_TEST_SECRET";
    /**
     * License配置
     */
    public static final String keyLicence = "YOUR_KEY_LICENCE";
    public static final String KEY_LICENCE_PROD = "YOUR_KEY_LICENCE_PROD";
    /**
     * Aliases the production licence, so code reading KEY_LICENCE_CURRENT gets KEY_LICENCE_PROD;
     * keyLicence plays no part in that choice.
     */
    public static final String KEY_LICENCE_CURRENT = KEY_LICENCE_PROD;
    /**
     * TPNS配置参数
     */
    public static final String TPNS_XIAOMI_APPID = "YOUR_TPNS_XIAOMI_APPID";
    public static final String TPNS_XIAOMI_APPKEY = "YOUR_TPNS_XIAOMI_APPKEY";
    public static final String TPNS_XIAOMI_APPSECRET = "YOUR_TPNS_XIAOMI_APPSECRET";
    public static final String TPNS_OPPO_APPID = "YOUR_TPNS_OPPO_APPID";
    public static final String TPNS_OPPO_APPKEY = "YOUR_TPNS_OPPO_APPKEY";
    public static final String TPNS_OPPO_APPSECRET = "YOUR_TPNS_OPPO_APPSECRET";
    public static final String TPNS_OPPO_APPSERVERSECRET = "YOUR_TPNS_OPPO_APPSERVERSECRET";
    /**
     * 魅族推送
     */
    public static final String TPNS_MEIZU_APPID = "YOUR_TPNS_MEIZU_APPID";
    public static final String TPNS_MEIZU_APPKEY = "YOUR_TPNS_MEIZU_APPKEY";
    public static final String TPNS_MEIZU_APPSECRET = "YOUR_TPNS_MEIZU_APPSECRET";

    /**
     * SM配置信息
     */
    public static final String SM_APPID = "default";
    public static final String SM_PUBKEY = "YOUR_SM_PUBKEY";
    public static final String SM_AINFOKEY = "YOUR_SM_AINFOKEY";
    public static final String ORGANIZATION = "YOUR_SM_ORGANIZATION";


    /*************************************************************************数据存储*************************************************************************/
    public static final String U_CACHE_CAR_IMAGE_FILE_DIR = ApplicationUtil.getAppContext().getExternalFilesDir(Environment.DIRECTORY_MOVIES).getAbsolutePath() + "/u_cache/img/car/";
    public static final String U_CACHE_BADGE_IMAGE_FILE_DIR = ApplicationUtil.getAppContext().getExternalFilesDir(Environment.DIRECTORY_MOVIES).getAbsolutePath() + "/u_cache/img/badge/";
    public static final String U_CACHE_CAR_FILE_DIR = ApplicationUtil.getAppContext().getExternalFilesDir(Environment.DIRECTORY_MOVIES).getAbsolutePath() + "/u_cache/mp4/car/";
    /**
     * Images go under u_cache/img and videos under u_cache/mp4, each split by car, badge or gift.
     */
    public static final String U_CACHE_GIFT_FILE_DIR = ApplicationUtil.getAppContext().getExternalFilesDir(Environment.DIRECTORY_MOVIES).getAbsolutePath() + "/u_cache/mp4/gift/";
}
