// Stand-in for the Umeng share SDK's UMShareAPI (not obtainable here): sign-in answers with the account a test puts in ACCOUNTS (openid, unionid, accessToken, name, iconurl, gender); with none it fails as on a device without that app.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.commonsdk.stateless.UMSLEnvelopeBuild;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UMShareAPI {
    /** Sign-in identity per platform (set by tests); absent = that app is not on the device. */
    public static final Map<SHARE_MEDIA, Map<String, String>> ACCOUNTS = new ConcurrentHashMap<>();
    /** Whether the share target apps count as installed. */
    public static volatile boolean appsInstalled = true;
    private static UMShareAPI instance;
    UMShareConfig config;

    public static synchronized UMShareAPI get(Context context) {
        if (UMSLEnvelopeBuild.mContext == null) UMSLEnvelopeBuild.mContext = context.getApplicationContext();
        if (instance == null) instance = new UMShareAPI();
        return instance;
    }

    public void setShareConfig(UMShareConfig config) { this.config = config; }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return appsInstalled || ACCOUNTS.containsKey(platform);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Map<String, String> account = ACCOUNTS.get(platform);
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            if (account == null) listener.onError(platform, 2, new IllegalStateException("没有安装应用"));
            else listener.onComplete(platform, 2, new HashMap<>(account));
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {}
}
