/*
 * Resolves the app's distribution channel by reading it from the installed APK via Walle, falling
 * back to a supplied default. It can also save a channel in the default SharedPreferences together
 * with the current version code, and the private reader returns the saved value only while that
 * stored version matches the running one.
 */
package com.lannetro.soundscape.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import com.blankj.utilcode.util.LogUtils;
import com.meituan.android.walle.WalleChannelReader;

public class ChannelUtils {

    private static String mChannel;

    private final static String CHANNEL_KEY = "nxc";
    private final static String CHANNEL_VERSION_KEY = "xiuchannel_version";

    /**
     * @desc 获取渠道号
     */
    public static String getChannel(Context context) {
        // Uses a fixed fallback channel when the APK carries none.
        return getChannel(context, "smsg_tencent");
    }

    /**
     * @desc 获取渠道号
     */
    public static String getChannel(Context context, String defaultChannel) {
        return WalleChannelReader.getChannel(context, defaultChannel);
    }

    public static void saveChannelBySharedPreferences(Context context, String channel) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(CHANNEL_KEY, channel);
        editor.putInt(CHANNEL_VERSION_KEY, getVersionCode(context));
        // commit writes synchronously and blocks until the values are stored.
        editor.commit();
    }

    /**
     * Yields an empty string if the version code is unavailable, none was saved, or it differs,
     * e.g. saved under version 5 but now running 6.
     */
    private static String getChannelBySharedPreferences(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        int vc = getVersionCode(context);
        if (vc == -1)
            return "";
        else {
            int pvc = prefs.getInt(CHANNEL_VERSION_KEY, -1);
            if (pvc == -1)
                return "";
            else {
                if (vc != pvc)
                    return "";
                else
                    return prefs.getString(CHANNEL_KEY, "");

            }

        }
    }

    private static int getVersionCode(Context mContext) {
        int versionCode = -1;
        try {
            com.blankj.utilcode.util.LogUtils.e("get packge  exe  -----------");
            // Stays -1 when the package lookup throws NameNotFoundException.
            versionCode = mContext.getPackageManager()
                    .getPackageInfo(mContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }
}
