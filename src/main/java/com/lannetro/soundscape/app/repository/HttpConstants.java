/*
 * Holds the network hosts, request paths, response codes and header names that the app's HTTP
 * layer shares. The host fields are public and non-final, so any class can reassign them at run
 * time. The resource-path methods concatenate when they are called, so each call uses the host
 * value current at that moment rather than the one set at class load. The final members are fixed
 * and cannot be changed.
 */
package com.lannetro.soundscape.app.repository;

public class HttpConstants {

    public static  String BASE_URL = "https://api.service-one.example";

    public static  String FIRST_URL = "https://api.service-one.example";

    public static  String BASE_PAY_URL = "https://pay.service-three.example";

    public static  String BASE_H5_URL = "https://web.service-one.example";

    public static  String BASE_H5_URL_WEB = "https://web.cdn-host.example";

    public static  String BASE_STATIC_URL = "https://static.service-three.example";

    public static  String BASE_H5_API = "https://web.service-one.example";

    public static  String BASE_CAR_IMG_URL = "";

    public static  String BASE_CAR_VIDEO_URL = "";

    public static  String CDN_URL = "http://img-cdn.cdn-host.example";


    /**
     * Returns only a prefix that ends in an underscore, not a complete resource path.
     */
    public static String GIFT_IMG() {
        return BASE_STATIC_URL + "/resource/mobile/image/ybgift/mgift_";
    }

    public static String SET_ROOM_BACK_IMG() {
        return BASE_STATIC_URL + "/resource/mobile/image/backimg/";
    }

    public static String GIFT_SVGA() {
        return BASE_STATIC_URL + "/resource/mobile/svga/";
    }

    public static String GIFT_VIDEO() {
        return CDN_URL + "/gift/giftpath/";
    }


    public static String GET_GIFT_DETAIL() {
        return BASE_H5_API + "/#/diamondsdetails";
    }


    public static final String getAppRequestUrl = "/common/appConf/getAppRequestUrl";


    public static final int RESP_OK_CODE = 200;

    /**
     * 需要显示错误toast的code最小值
     */
    public static final int RESP_CAN_TIPS_MIN_CODE = 1000;

    /**
     * token验证错误
     */
    public static final int RESP_AUTHENTICATION_CODE = 40001;

    /**
     * token超时
     */
    public static final int RESP_TOKEN_TIMEOUT_CODE = 4101;

    /**
     * token错误
     */
    public static final int RESP_TOKEN_ERROR_CODE = 4103;

    /**
     * 账户禁用 不能登录
     */
    public static int RESP_BAN_USER = 4116;

    public static int RESP_BAN_PHONE = 4104;


    /**
     * This differs from RESP_AUTHENTICATION_CODE by one extra digit (400001 against 40001), so the
     * two are separate values, not aliases.
     */
    public static final int RESP_AUTHENTICATION_CODES = 400001;
    /**
     * These are relative paths with no host. The array is public and non-final, so any class can
     * replace its contents and the reference itself.
     */
    public static String[] encryptPath = {
            "/ucenter/user/newGetUserInfo",
            "/ucenter/user/getUserInfoInRoom",
            "/ucenter/user/getCenterInfo"
    };

    public static final String HEADER_KEY = "url_name";
    public static final String HEADER_VALUE_H5 = "h5";
    public static final String HEADER_VALUE_STATIC = "static";
    public static final String HEADER_VALUE_PAY = "pay";
}
