/*
 * Groups callback hooks in which every method except openPage and pushWebview has an empty body. A
 * subclass overrides the hooks it needs, and a hook left unoverridden does nothing when called.
 * The constructor fixes the host Activity, a room id and an int page tag for the object's
 * lifetime. openPage drops rapid repeat calls, then routes on its key and hands LOGIN and PAGE
 * targets to getUrl, whose effect comes only from a subclass override. pushWebview builds a Bundle
 * and passes it to CcProxy.startAdvertiseActivity.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.entity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.utils.UiUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JS回调接口类
 */

public abstract class WebViewJsCallback {

    /**
     * All three values go into final fields, so a different Activity, room or page tag needs a new
     * instance.
     */
    public WebViewJsCallback(Activity context, String roomId, int page){
        mContext = context;
        this.roomId = roomId;
        this.tag = page;
    }

    private final String roomId;
    private final Activity mContext;
    private final int tag;

    public static final String PAY = "pay";
    public static final String ROOM = "room";
    public static final String LOGIN = "login";
    public static final String PAGE = "page";

    public static final int AD_PAGE = 1;
    public static final int LR_PAGE = 2;
    public static final int GM_PAGE = 3;

    /**
     * REQUEST_CODE and ZHIFU_REQUEST_CODE hold different values, so a result handler that compares
     * against both can tell the two requests apart.
     */
    public static final int REQUEST_CODE = 0x1E;

    public static final int ZHIFU_REQUEST_CODE = 0x1F;

    /**
     * 支付
     */
    public void goPay(){

    }

    /**
     * 支付
     * @param payType
     */
    public void goPay(int payType){

    }

    /**
     * 关闭Webview页面
     */
    public void closeWebViewPage() {

    }

    /**
     * Empty here like the other hooks; a subclass that does not override it turns the call into a
     * no-op.
     */
    public void webApp(String url) {

    }

    public void adjustWebHeight(float webHeight) {

    }

    public void uMStatistic(String key){}

    /**
     * @param roomId
     * @param roomType
     */
    public void openTaskLive(String roomId,int roomType) {

    }

    /**
     * 上传图片，回调图片地址
     * @param bgUrl
     */
    public void getUploadImg(String bgUrl) {

    }

    /**
     * 显示礼物墙
     * @param giftWall
     */
    public void showGiftWall(String giftWall) {

    }

    /**
     * 设置title
     * @param title
     */
    public void setNavTitle(String title) {

    }

    public void finishWeb() {

    }

    /**
     * 头像被点击
     * @param uid
     */
    public void headClick(String uid) {

    }

    /**
     * 刷新积分
     * @param integral
     */
    public void refreshMoney(int integral) {

    }

    public void goQuicklyPay() {

    }

    /**
     * 跳转进入房间
     * @param attrType
     * @param roomId
     */
    public void jumpRoom(int attrType, int roomId){

    }

    public void getAdVideo() {

    }

    public void openFaceDetection() {

    }

    public void giftTypeClick(String content) {

    }

    /**
     * 显示Alert
     * @param content
     */
    public void openDialog(String content) {

    }

    /**
     *  进入tab1
     */
    public void jump2Main() {

    }

    public void showIntegralRule() {

    }

    /**
     * 分享
     * @param content
     */
    public void postShare(String content) {

    }

    public void shareMessage(String content) {

    }

    /**
     * 分享
     * @param content
     */
    public void doShareavascript(String content) {

    }

    public void jump2Mv() {

    }

    /**
     * 进入个人主页
     */
    public void func_gotoUserInfo(String uid){

    }

    /**
     * 获取房间信息
     */
    public void getRoomInfo(String roomId){

    }

    /**
     * 更新账户余额
     *
     * @param coinNum
     */
    public void updateGoldCoinNum(int coinNum) {

    }

    /**
     * 加载链接
     *
     * @param openUrl
     */
    public void getUrl(String openUrl) {




    }

    /**
     * 重置Webview背景
     */
    public void resetWebViewBackground() {

    }

    /**
     * 绑定手机号
     */
    public void bindMobile() {

    }

    /**
     * 打开一级页面
     *
     * @param key   参数作为标识
     * @param page  要打开的页面参数
     */

    public void openPage(String key, String page) {
        // 防止用户短时间点击
        if (UiUtil.isNotClickable()){

            // Returning before any key check means a throttled call skips every branch, including
            // getUrl.
            return;
        }

        // Keys are matched exactly and case-sensitively against ROOM, LOGIN, PAY and PAGE. A null,
        // empty or unknown key falls through every branch and nothing happens.
        if (!TextUtils.isEmpty(key) && TextUtils.equals(key, ROOM)) {

            LogUtils.e("open page info = "+ page);

            // A page string that is not valid JSON, or has no rid, throws JSONException; it is
            // caught and printed, so openPage still returns normally.
            try {
                JSONObject jsonObject = new JSONObject(page);
                String rid = jsonObject.getString("rid");
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (!TextUtils.isEmpty(key) && TextUtils.equals(key, LOGIN)) {

            // LOGIN forwards page only when it is non-empty, unlike PAGE below, which passes page
            // to getUrl even when it is null or empty.
            if (!TextUtils.isEmpty(page)){
                getUrl(page);
            }

        } else if (!TextUtils.isEmpty(key) && TextUtils.equals(key,PAY )) {

            UserEntity account = AppMemContext.mLoginAccount;

        } else if (!TextUtils.isEmpty(key) && TextUtils.equals(key, PAGE)) {

            getUrl(page);

        }

    }

    /**
     * 跳转外部URL
     * @param url
     */
    public void pushWebview(final String url) {

        // The Bundle carries the given url as is, with no null or empty check, plus a fixed title
        // and a liveroom entry.
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", "SYU活动");
        bundle.putString("liveroom", "liveroom");
        CcProxy.startAdvertiseActivity(bundle);

    }

    /**
     * 显示Alert
     * @param content
     */
    public void showAlert(String content) {



    }

}
