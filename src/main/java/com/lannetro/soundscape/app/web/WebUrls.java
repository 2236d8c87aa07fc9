/*
 * Holds the addresses of the app's H5 pages as static strings, each built by appending a hash
 * route to HttpConstants.BASE_H5_URL or BASE_H5_API. Most of them also carry a versions query with
 * the app version name. Because the values come from method calls, they are computed when the
 * class is first used rather than inlined by the compiler. The version name and base URLs are
 * therefore read once, at that point. getFlavorNameByReflect reads the build flavor through
 * reflection and returns an empty string when that fails.
 */
package com.lannetro.soundscape.app.web;

import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.repository.HttpConstants;
import com.lannetro.soundscape.utils.AppUtils;

import java.lang.reflect.Field;

/**
 * Appended text is used as written, so whether a slash stands between the base and "#" differs per
 * constant: WEBURL_ANTI_FRAUD adds "#/fpzn" straight after BASE_H5_API while WEB_GUARD adds
 * "/#/guard-rule". WEB_CLUB_LIST ends in "uid=", so callers must append the id value themselves.
 */
public class WebUrls {

    //每日任务
    public final static String WEBURL_DAILYTASK = HttpConstants.BASE_H5_URL + "/mobile/#/new/taskCenter?versions=" + AppUtils.getAppVersionName();
    //任务弹框
    public final static String WEBURL_TASK_POP = HttpConstants.BASE_H5_URL + "/mobile/#/taskPop?versions=" + AppUtils.getAppVersionName();
    //新手任务
    public final static String WEBURL_TASK_CENTER_PG = HttpConstants.BASE_H5_URL + "/mobile/#/taskcenterpg?versions=" + AppUtils.getAppVersionName();

    //防骗指南
    public final static String WEBURL_ANTI_FRAUD = HttpConstants.BASE_H5_API + "#/fpzn?versions=" + AppUtils.getAppVersionName();
    //主播收益
    public final static String WEBURL_ANCHOR_INCOME = HttpConstants.BASE_H5_API + "/#/anchorincome?versions=" + AppUtils.getAppVersionName();
    //文明公约
    public final static String WEBURL_CIVILIZATION_CONVENTION = HttpConstants.BASE_H5_API + "#/convention?versions=" + AppUtils.getAppVersionName();

    //金币详情
    public final static String WEBURL_INTEGRALDETAIL = HttpConstants.BASE_H5_URL + "/#/reflectMoney?versions=" + AppUtils.getAppVersionName();
    //钻石详情
    public final static String WEBURL_GOLDDETAIL = HttpConstants.BASE_H5_API + "/#/diamondsdetails?versions=" + AppUtils.getAppVersionName();

    //魅力价值等级
    public final static String WEB_CHARM_SYSTEM = HttpConstants.BASE_H5_API + "/#/charmSystem?versions=" + AppUtils.getAppVersionName();
    //财富价值等级
    public final static String WEB_WEALTH_SYSTEM = HttpConstants.BASE_H5_API + "/#/charm-and-wealth?versions=" + AppUtils.getAppVersionName();

    //帮助与客服
    public final static String WEB_HELP = HttpConstants.BASE_H5_API + "/#/helpCenter/complainAdvice?versions=" + AppUtils.getAppVersionName();
    //守护
    public final static String WEB_GUARD = HttpConstants.BASE_H5_API + "/#/guard-rule";
    //隐私政策
    public final static String WEB_USER_PRIVACE = HttpConstants.BASE_H5_API + "/#/privacyPolicy";
    //用户协议
    public final static String WEB_USER_AGREEMENT = HttpConstants.BASE_H5_API + "/#/userAgreement";
    //魅力和财富等级
    public final static String WEB_USER_CHARM_WEALTH = HttpConstants.BASE_H5_API + "/#/charm-and-wealth";
    //如何上电视执行
    public final static String WEB_HOW_TO_ON_TV = HttpConstants.BASE_H5_URL + "/mobile/#/TV?versions=" + AppUtils.getAppVersionName();
    //积分&收益提现
    public final static String WEB_INTEGRAL_WITHDRAW = HttpConstants.BASE_H5_API + "/#/profit-withdrawal?versions=" + AppUtils.getAppVersionName();
    //积分商城
    public final static String WEB_INTEGRAL_MALL = HttpConstants.BASE_H5_API + "/#/points-balance?versions=" + AppUtils.getAppVersionName();

    //提现
    public final static String WEB_WITHDRAW = HttpConstants.BASE_H5_URL + "/#/withdrawal?versions=" + AppUtils.getAppVersionName();


    /**
     * Routes under BASE_H5_URL here include the "/mobile" segment before the hash, as the task
     * pages do.
     */
    public final static String WEB_INVITE_FIREND = HttpConstants.BASE_H5_URL + "/mobile/#/activity/share?versions=" + AppUtils.getAppVersionName();
    public final static String WEB_LUCKY_DRAW = HttpConstants.BASE_H5_URL + "/mobile/#/activity/luckyDraw?versions=" + AppUtils.getAppVersionName();

    //每日任务签到弹窗
    public static final String WEBURL_DIALOG_DAILYSIGNIN = HttpConstants.BASE_H5_URL + "/mobile/#/new/signInPopUp?versions=" + AppUtils.getAppVersionName();

    /**
     * Uses the same "/mobile/#/new/" prefix as the daily task and sign-in pop-up routes.
     */
    public final static String WEBURL_MEAL_SET = HttpConstants.BASE_H5_URL + "/mobile/#/new/activity/limitedTimeOffer?versions=" + AppUtils.getAppVersionName();
    //幸运星规则
    public final static String WEBURL_LUCKY_BOX_FIVE_RULE = HttpConstants.BASE_H5_URL + "/mobile/#/luckyBoxRule?versions=" + AppUtils.getAppVersionName();
    //七夕盲盒规则
    public final static String WEBURL_LUCKY_BOX_QIXI_RULE = HttpConstants.BASE_H5_API + "/#/qixi-blind-box?versions=" + AppUtils.getAppVersionName();
    //幸运星规则十连抽
    public final static String WEBURL_LUCKY_BOX_TEN_RULE = HttpConstants.BASE_H5_API + "#/blindboxrule?versions=" + AppUtils.getAppVersionName();
    //粉丝图鉴
    public final static String WEBURL_FANS_RULE = HttpConstants.BASE_H5_API + "/#/fansIllustration";
    //表白墙
    public final static String WEBURL_CONFESSION_WALL = HttpConstants.BASE_H5_API + "/#/confessionwall?versions=" + AppUtils.getAppVersionName();
    /**
     * Appends "#/" with no leading slash, like the anti-fraud and ten-draw rule pages.
     */
    public final static String WEBURL_RED_PACK_SIGN = HttpConstants.BASE_H5_API + "#/redpacketdescription?versions=" + AppUtils.getAppVersionName();
    //万圣节盲盒页面
    public final static String WEBURL_ALL_SAINTS_DAYBOXULE = HttpConstants.BASE_H5_URL + "/mobile/#/allsaintsdayboxule?versions=" + AppUtils.getAppVersionName();
    /**
     * Carries no versions query, unlike the two constants after it.
     */
    public final static String WEB_CANCEL_ACCOUNT = HttpConstants.BASE_H5_API + "/#/logout/argument";
    public final static String WEB_MAILI_TASK = HttpConstants.BASE_H5_API + "/#/maili-task?versions=" + AppUtils.getAppVersionName();
    public final static String WEB_SCAN_CONTACT = HttpConstants.BASE_H5_API + "/#/scan-contact?versions=" + AppUtils.getAppVersionName();
    //我的粉丝
    public final static String WEB_MY_FANS = HttpConstants.BASE_H5_API + "/#/my-fans";
    //粉丝团列表
    public final static String WEB_FAN_CLUB_LIST = HttpConstants.BASE_H5_API + "/#/fan-club-list";
    //粉丝团详情
    public final static String WEB_CLUB_LIST = HttpConstants.BASE_H5_API + "/#/fan-club-join?uid=";
    //VIP中心
    public final static String WEB_VIP_CENTER = HttpConstants.BASE_H5_API + "/#/vip?versions=" + AppUtils.getAppVersionName();
    //充值页面
    public final static String WEB_PAY_H5 = HttpConstants.BASE_H5_API + "/#/pay-app-h5?versions=" + AppUtils.getAppVersionName();
    //H5充值页面（标记为官方）
    public final static String WEB_PAY_H5_OFFICIAL = HttpConstants.BASE_H5_API + "/#/pay-official-account?versions=" + AppUtils.getAppVersionName();
    //公会
    public final static String WEB_ASSOCIATION_MANGER = HttpConstants.BASE_H5_API + "/#/guild-management?versions=" + AppUtils.getAppVersionName();
    /**
     * 主播中心
     */
    public final static String WEBURL_ANCHOR_CENTER = HttpConstants.BASE_H5_API + "/#/anchor-center";
    /**
     * 主播邀请
     */
    public final static String WEBURL_ANCHOR_YQ = HttpConstants.BASE_H5_API + "/#/invite-users";
    /**
     * These two routes carry no versions query.
     */
    public final static String WEB_HOST_ADMIN = HttpConstants.BASE_H5_API + "/#/hostAdminText";
    public final static String WEB_USER_MANAGEMENT = HttpConstants.BASE_H5_API + "/#/userManagementText";

    /**
     * Builds the class name from the runtime package name plus ".BuildConfig", so the lookup finds
     * a class only when BuildConfig sits in that exact package.
     */
    public static String getFlavorNameByReflect() {
        try {
            Class clazz = Class.forName(AppMemContext.mAppContext.getPackageName() + ".BuildConfig");
            // FLAVOR is read as a static field, so field.get receives null as the instance.
            Field field = clazz.getDeclaredField("FLAVOR");
            return (String) field.get(null);
        } catch (Exception e) {
            // Any failure, such as a class or field not found or a value that is not a String, is
            // printed and falls through to the empty string.
            e.printStackTrace();
        }
        return "";
    }

}
