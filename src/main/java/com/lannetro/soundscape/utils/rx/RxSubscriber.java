/*
 * Base RxJava 2 subscriber that turns a stream's result or failure into onSuccess and onFailure
 * callbacks. onStart cancels the subscription when there is no network. onError maps known
 * exception types to a user message and a code. For server codes carried by ApiException it can
 * also log the user out, show dialogs or open another screen before calling onFailure. Subclasses
 * supply onSuccess and onFailure and may override the empty loading and no-network hooks.
 */
package com.lannetro.soundscape.utils.rx;

import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.repository.HttpConstants;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.data.response.AccountManager;
import com.lannetro.soundscape.dialog.BanUserDialog;
import com.lannetro.soundscape.dialog.CommonTipDialog;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.utils.AppUtils;
import com.lannetro.soundscape.utils.NetworkUtils;

import io.reactivex.subscribers.DisposableSubscriber;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class RxSubscriber<T> extends DisposableSubscriber<T> {

    private static final String TAG = "RxSubscriber";

    /**
     * Empty hook for subclasses; it runs on every start, before the network check.
     */
    protected void showLoading() {
    }

    protected void showProgress() {
    }

    protected void onNoNetWork() {
    }


    @Override
    protected void onStart() {
        // super.onStart requests an unbounded number of items from upstream.
        super.onStart();

        showLoading();
        //没网强制取消
        if (!NetworkUtils.isNetworkAvailable()) {
            onNoNetWork();
            // cancel disposes the upstream, so neither onError nor onFailure follows; onNoNetWork
            // is the only failure callback in this case.
            cancel();
            LogUtils.e(TAG, "Network err");
            ToastUtil.showToast(R.string.network_is_not_available);
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        LogUtils.e(TAG, "error = " + e.getMessage());
        String errorMsg = e.getMessage();
        // Stays -1 for every failure except ApiException, which carries its own code.
        int code = -1;
        // The first matching type wins; any other exception keeps its own message, which may be
        // null.
        if (e instanceof UnknownHostException) { //没有网络
            errorMsg = "没有网络";
        } else if (e instanceof HttpException) {
            errorMsg = e.getMessage();
        } else if (e instanceof SocketTimeoutException) {
            errorMsg = "网络连接超时";
        } else if (e instanceof JsonParseException || e instanceof JSONException) {
            errorMsg = "解析错误";
        } else if (e instanceof ConnectException) {
            errorMsg = "连接失败";
        } else if (e instanceof ApiException) {
            code = ((ApiException) e).getCode();
            errorMsg = e.getMessage();

            // Falls back to a generic server-error text when the exception has no message.
            if (TextUtils.isEmpty(errorMsg)) {
                errorMsg = "服务器异常！";
            }

            // 退出登录并重启应用
            if (code == HttpConstants.RESP_TOKEN_TIMEOUT_CODE || code == HttpConstants.RESP_TOKEN_ERROR_CODE) {
                // Runs before onFailure below, so the failure callback still fires while the app
                // is being relaunched.
                CcProxy.exitLogin();
                CcProxy.dismissFloatView();
                AccountManager.getInstance().logout();
                AppUtils.relaunchApp();
            }

            // 提示弹窗
            if (code == HttpConstants.RESP_AUTHENTICATION_CODE) {
                // Uses the raw message rather than the fallback text, so this dialog can receive a
                // null or empty message.
                String tipMsg = e.getMessage();
                Intent intent = CommonTipDialog.startCommonIntent(AppMemContext.mAppContext, tipMsg);
                ActivityUtils.startActivity(intent);
            }
            
            // 封禁提示
            if (code == HttpConstants.RESP_BAN_USER && ActivityUtils.getTopActivity() != null) {
                JsonElement data = ((ApiException) e).getData();
                // Missing or non-object data becomes an empty object, so every field below is then
                // read as an empty string.
                JsonObject ban = data != null && data.isJsonObject() ? data.getAsJsonObject() : new JsonObject();
                new BanUserDialog(ActivityUtils.getTopActivity(), errorMsg, text(ban, "block_time"), text(ban, "nickname"), text(ban, "uid"),
                        text(ban, "helper"), text(ban, "work_time")).show();
            }

            // 跳转到 LogoutActivity
            if (code == 400001) {
                try {
                    // Looks up the activity class by name at runtime; a missing class or a failed
                    // start is caught and only logged.
                    Class<?> logoutActivityClass = Class.forName("com.lannetro.soundscape.ui.fragment.minefragment.LogoutActivity");
                    Intent intent = new Intent(AppMemContext.mAppContext, logoutActivityClass);
                    
                    // 传递 UserEntity 给 LogoutActivity
                    UserEntity userEntity = AppMemContext.getUserEntiry();
                    if (userEntity != null) {
                        LogUtils.e(TAG, "UserEntity UID: " + userEntity.getUid());
                        LogUtils.e(TAG, "UserEntity Nickname: " + userEntity.getNickname());
                        
                        intent.putExtra("userEntity", userEntity);
                    }
                    
                    // NEW_TASK is needed to start an activity from the application context, and
                    // CLEAR_TASK removes the existing activity stack.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    AppMemContext.mAppContext.startActivity(intent);
                } catch (Exception e2) {
                    LogUtils.e(TAG, "跳转到LogoutActivity失败: " + e2.getMessage());
                }
            }

        }
        // Reached whichever branch ran above, with code -1 unless an ApiException supplied one.
        onFailure(errorMsg, code);
    }

    @Override
    public void onNext(T t) {
        // Logs the item's toString before passing it on, so a large result is printed in full.
        LogUtils.e(TAG, "onNext: " + (t != null ? t.toString() : "null"));
        onSuccess(t);
    }

    public abstract void onSuccess(T t);

    @Override
    public void onComplete() {
    }

    public abstract void onFailure(String msg, int code);

    /**
     * Returns the value as a string, or an empty string when the key is absent or holds JSON null.
     */
    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
