/*
 * Bridge object whose @JavascriptInterface methods become callable from page JavaScript once it is
 * added to a WebView. Most calls forward their arguments to the WebViewJsCallback given at
 * construction; a few act locally by showing toasts, reading or writing a guide value through
 * AppCnfSpHelper, serializing the stored user info or building a signed timestamp. WebView runs
 * these methods on its own background thread, not the UI thread, so callback implementations that
 * touch views must switch threads themselves.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.advertise;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.lannetro.soundscape.data.entity.HtmlUserInfoEntiry;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.sp.AppCnfSpHelper;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.WebViewJsCallback;
import com.lannetro.soundscape.utils.rx.HttpCommonParamInterceptor;

public class WebViewInterface {

    /**
     * Methods without a null check, such as openPage or closePage, need this to be non-null; the
     * checked ones do nothing when it is null.
     */
    private final WebViewJsCallback webViewJsCallback;
    private final Context mContext;
    private static final String TAG = "WebViewInterface";
    /**
     * Fixed at construction; getUserData serializes its current field values on each call.
     */
    private final HtmlUserInfoEntiry info;

    public WebViewInterface(Context context, HtmlUserInfoEntiry info, WebViewJsCallback webViewJsCallback) {
        this.mContext = context;
        this.webViewJsCallback = webViewJsCallback;
        this.info = info;
    }

    @JavascriptInterface
    public void adjustWebHeight(String height) {
        LogUtils.d(TAG, "adjustWebHeight == " + height);
        try {
            // Any text Float.parseFloat accepts works, e.g. "812.5" gives 812.5f; null or
            // non-numeric input is caught and logged, as is any exception thrown by the callback.
            float contentHeight = Float.parseFloat(height);
            webViewJsCallback.adjustWebHeight(contentHeight);
        } catch (Exception e) {
            LogUtils.e(TAG, "webViewJsCallback.adjustWebHeight Exception" + e.toString());
        }
    }

    @JavascriptInterface
    public void commonToast(String msg) {
        // Null or empty messages are dropped without a toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    @JavascriptInterface
    public void setGmNewGuide(String guide) {
        AppCnfSpHelper.getInstance().setGmNewGuide(guide);
    }

    @JavascriptInterface
    public String getGmNewGuide(final String guide) {
        // The page's argument goes to the helper unchanged and its result is returned to
        // JavaScript as-is.
        return AppCnfSpHelper.getInstance().getGmNewGuide(guide);
    }

    @JavascriptInterface
    public void openTaskLive(String id, int type) {
        webViewJsCallback.openTaskLive(id, type);
    }

    /**
     * 获取个人信息
     *
     * @return info
     */
    @JavascriptInterface
    public String getUserData() {
        // The result is the JSON form of info's fields, or the text "null" when info is null.
        return new Gson().toJson(info);
    }

    /**
     * 获取NCode加密的ncode和自带的时间戳
     *
     * @return
     */
    @JavascriptInterface
    public String getNcodeAndTime() {
        // One timestamp feeds both the sign and the returned text, so the page gets a matching
        // pair: for time t the result is getSign(t) + ":" + t.
        long time = System.currentTimeMillis();
        String sign = HttpCommonParamInterceptor.getSign(time);
        return sign + ":" + time;
    }

    /**
     * 提示
     *
     * @param alertText
     */
    @JavascriptInterface
    public void jsAlertShow(String alertText) {
        // The page's text follows a fixed prefix; a null argument shows as the word null.
        ToastUtil.showToast("提示：" + alertText);
    }

    /**
     * 弹窗
     *
     * @param alertText
     */
    @JavascriptInterface
    public void jsAlertShowDialog(String alertText) {
        // Concatenating with an empty string turns a null argument into the text null rather than
        // passing null to the toast.
        ToastUtil.showToast("" + alertText);
    }

    /**
     * 相册上传回掉
     *
     * @param path
     */
    @JavascriptInterface
    public void getUploadImg(String path) {
        webViewJsCallback.getUploadImg(path);
    }

    /**
     * js 调app跳转新的webview（访问新的url）
     *
     * @param url
     */
    @JavascriptInterface
    public void openPage(String url, String title) {
        webViewJsCallback.openPage(url, title);
    }

    /**
     * 执行分享
     *
     * @param jsonObj
     */
    @JavascriptInterface
    public void doShareavascript(String jsonObj) {
        webViewJsCallback.doShareavascript(jsonObj);
    }

    /**
     * 重置背景
     */
    @JavascriptInterface
    public void resetBackground() {
        webViewJsCallback.resetWebViewBackground();
    }

    /**
     * 跳转他人个人资料页
     *
     * @param json
     */
    @JavascriptInterface
    public void func_gotoUserInfo(String json) {
        webViewJsCallback.func_gotoUserInfo(json);
    }

    /**
     * 关闭当前页
     */
    @JavascriptInterface
    public void closePage() {
        LogUtils.e(TAG, "closepage");
        webViewJsCallback.closeWebViewPage();
    }

    @JavascriptInterface
    public void jump2Mv() {
        LogUtils.e(TAG, "jump2Mv");
        webViewJsCallback.jump2Mv();
    }

    @JavascriptInterface
    public void bindMobile() {
        LogUtils.e(TAG, "bindMobile");
        webViewJsCallback.bindMobile();
    }

    @JavascriptInterface
    public void jump2Main() {
        LogUtils.e(TAG, "jump2Main");
        webViewJsCallback.jump2Main();
    }

    @JavascriptInterface
    public void webApp(String json) {
        webViewJsCallback.webApp(json);
    }

    @JavascriptInterface
    public void shareMessage(String jsonData) {
        webViewJsCallback.shareMessage(jsonData);
    }

    /**
     * 设置标题
     */
    @JavascriptInterface
    public void setNavTitle(String json) {
        webViewJsCallback.setNavTitle(json);
    }

    @JavascriptInterface
    public void playAnchorVideo(String videoId) {
        LogUtils.e(TAG, "videoId=" + videoId);
    }

    /**
     * Takes an int, while the no-argument goPay further down forwards to a different callback
     * method.
     */
    @JavascriptInterface
    public void goPay(int json) {
        if (webViewJsCallback != null) {
            webViewJsCallback.goPay(json);
        }
    }

    @JavascriptInterface
    public void playAdVideo() {
        if (webViewJsCallback != null) {
            webViewJsCallback.getAdVideo();
        }
    }

    @JavascriptInterface
    public void saveImage(String imageUrl) {
        LogUtils.e("saveImage = " + imageUrl);
    }

    /**
     * 新开webView页面
     *
     * @param url
     */
    @JavascriptInterface
    public void pushWebview(String url) {
        if (webViewJsCallback != null) {
            webViewJsCallback.pushWebview(url);
        }
    }

    /**
     * 外链启动弹窗
     *
     * @param url 外链跳转
     */
    @JavascriptInterface
    public void openDialog(String url) {
        if (webViewJsCallback != null) {
            webViewJsCallback.openDialog(url);
        }
    }

    /**
     * 关闭当前Web页面
     */
    @JavascriptInterface
    public void finishWeb() {
        if (webViewJsCallback != null) {
            webViewJsCallback.finishWeb();
        }
    }

    /**
     * 刷新金币数量
     *
     * @param value
     */
    @JavascriptInterface
    public void refreshMoney(int value) {
        if (webViewJsCallback != null) {
            webViewJsCallback.refreshMoney(value);
        }
    }

    /**
     * 打开拍摄
     */
    @JavascriptInterface
    public void openFaceDetection() {
        if (webViewJsCallback != null) {
            webViewJsCallback.openFaceDetection();
        }
    }

    /**
     * 显示礼物墙
     *
     * @param giftId
     */
    @JavascriptInterface
    public void showGiftWall(String giftId) {
        if (webViewJsCallback != null) {
            webViewJsCallback.showGiftWall(giftId);
        }
    }

    /**
     * 跳转房间
     *
     * @param roomId
     * @param presentId
     */
    @JavascriptInterface
    public void jumpRoom(int roomId, int presentId) {
        if (webViewJsCallback != null) {
            webViewJsCallback.jumpRoom(roomId, presentId);
        }
    }

    /**
     * 友盟统计
     *
     * @param id
     */
    @JavascriptInterface
    public void UMStatistic(String id) {
        if (webViewJsCallback != null) {
            webViewJsCallback.uMStatistic(id);
        }
    }

    @JavascriptInterface
    public void hello(String user) {
        if (webViewJsCallback != null) {
            // The callback is only checked, never called; the raw argument becomes the toast text.
            ToastUtil.showToast(user);
        }
    }

    /**
     * 头像被点击
     *
     * @param url 跳转地址
     */
    @JavascriptInterface
    public void headClick(String url) {
        if (webViewJsCallback != null) {
            webViewJsCallback.headClick(url);
        }
    }

    /**
     * 礼物分类被点击
     *
     * @param id 类型ID
     */
    @JavascriptInterface
    public void giftTypeClick(String id) {
        if (webViewJsCallback != null) {
            webViewJsCallback.giftTypeClick(id);
        }
    }

    /**
     * Alert弹出
     *
     * @param title 标题
     */
    @JavascriptInterface
    public void showAlert(String title) {
        if (webViewJsCallback != null) {
            webViewJsCallback.showAlert(title);
        }
    }

    /**
     * 更新金币数量
     *
     * @param content 内容
     */
    @JavascriptInterface
    public void updateGoldCoinNum(String content) {
        if (webViewJsCallback != null) {
            // Integer.valueOf is not wrapped in a try here, so text that is not a base-10 int,
            // such as "12.5", throws NumberFormatException out of this call.
            webViewJsCallback.updateGoldCoinNum(Integer.valueOf(content));
        }
    }

    @JavascriptInterface
    public void goPay() {
        if (webViewJsCallback != null) {
            webViewJsCallback.goPay();
        }
    }
    @JavascriptInterface
    public void goQuicklyPay() {
        if (webViewJsCallback != null) {
            webViewJsCallback.goQuicklyPay();
        }
    }

    @JavascriptInterface
    public void postShare(String json) {
        if (webViewJsCallback != null) {
            webViewJsCallback.postShare(json);
        }
    }

    @JavascriptInterface
    public void showIntegralRule() {
        if (webViewJsCallback != null) {
            webViewJsCallback.showIntegralRule();
        }
    }
}
