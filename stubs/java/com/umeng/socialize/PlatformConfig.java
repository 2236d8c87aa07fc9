// Stand-in for the Umeng share SDK's PlatformConfig (not obtainable here): keeps the platform keys the app registers.
package com.umeng.socialize;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PlatformConfig {
    static final Map<String, String> keys = new ConcurrentHashMap<>();

    public static void setWeixin(String appId, String secret) { keys.put("weixin", appId); }
    public static void setQQZone(String appId, String appKey) { keys.put("qq", appId); }
    public static void setWXFileProvider(String authority) { keys.put("weixinFileProvider", authority); }
    public static void setQQFileProvider(String authority) { keys.put("qqFileProvider", authority); }
}
