// Stand-in for the JiGuang one-key login SDK (cn.jiguang.verifysdk.api, not obtainable here): init / pre-login / login-auth. Answers with the phone login token a test sets in loginToken; with none set it answers as a device without a usable SIM (failure codes).
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.com.chinatelecom.account.api.CtAuth;

public class JVerificationInterface {
    /** Login token handed back by loginAuth (code 6000); null = no carrier one-key login on this device. */
    public static volatile String loginToken;
    /** Carrier reported with the token. */
    public static volatile String operator = "CM";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile boolean inited;
    private static JVerifyUIConfig uiConfig;

    public static void setDebugMode(boolean enable) {}

    public static void init(Context context, int timeout, RequestCallback<String> callback) {
        CtAuth.mContext = context.getApplicationContext();
        inited = true;
        MAIN.post(() -> callback.onResult(8000, "init success"));
    }

    public static boolean isInitSuccess() { return inited; }

    public static boolean checkVerifyEnable(Context context) { return inited && loginToken != null; }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        preLogin(false, context, timeout, listener);
    }

    public static void preLogin(boolean useCache, Context context, int timeout, PreLoginListener listener) {
        boolean ok = checkVerifyEnable(context);
        MAIN.post(() -> listener.onResult(ok ? 7000 : 7001, ok ? "preLogin success" : "no usable mobile network for one-key login", null));
    }

    public static void clearPreLoginCache() {}

    public static void setCustomUIWithConfig(JVerifyUIConfig config) { uiConfig = config; }

    public static void setCustomUIWithConfig(JVerifyUIConfig portrait, JVerifyUIConfig landscape) { uiConfig = portrait; }

    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener) {
        LoginSettings s = new LoginSettings();
        s.setAutoFinish(autoFinish);
        loginAuth(context, s, listener);
    }

    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        String token = inited ? loginToken : null;
        MAIN.post(() -> {
            if (token == null) listener.onResult(6001, "fetch loginToken failed", null, null);
            else listener.onResult(6000, token, operator, null);
        });
    }

    public static void dismissLoginAuthActivity() {}

    public static void dismissLoginAuthActivity(boolean needCloseAnim, RequestCallback<String> callback) {
        MAIN.post(() -> callback.onResult(0, "dismiss"));
    }
}
