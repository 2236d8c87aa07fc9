// Stand-in for the Tencent push SDK's XGPushConfig (not obtainable here): keeps the settings; the badge number goes nowhere on this device.
package com.tencent.android.tpush;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class XGPushConfig {
    /**
     * Each setter only records its value in this map; unlike the Tencent SDK, none of them changes
     * logging, vendor push channels or the launcher badge.
     */
    static final Map<String, Object> settings = new ConcurrentHashMap<>();

    public static void enableDebug(Context context, boolean debug) { settings.put("debug", debug); }
    public static void enableOtherPush(Context context, boolean enable) { settings.put("otherPush", enable); }
    public static void setMiPushAppId(Context context, String id) { settings.put("miId", id); }
    public static void setMiPushAppKey(Context context, String key) { settings.put("miKey", key); }
    public static void setMzPushAppId(Context context, String id) { settings.put("mzId", id); }
    public static void setMzPushAppKey(Context context, String key) { settings.put("mzKey", key); }
    public static void setOppoPushAppId(Context context, String id) { settings.put("oppoId", id); }
    public static void setOppoPushAppKey(Context context, String key) { settings.put("oppoKey", key); }
    public static void setBadgeNum(Context context, int num) { settings.put("badge", num); }
}
