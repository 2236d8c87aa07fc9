// Stand-in for the Umeng common SDK's DeviceConfig (served jar fails on Java 17): device id from Settings.Secure ANDROID_ID; no MAC is readable on current Android.
package com.umeng.commonsdk.statistics.common;

import android.content.Context;
import android.provider.Settings;

import com.umeng.commonsdk.stateless.UMSLEnvelopeBuild;

public class DeviceConfig {
    public static String getDeviceIdForGeneral(Context context) {
        if (UMSLEnvelopeBuild.mContext == null) UMSLEnvelopeBuild.mContext = context.getApplicationContext();
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getMac(Context context) { return ""; }
}
