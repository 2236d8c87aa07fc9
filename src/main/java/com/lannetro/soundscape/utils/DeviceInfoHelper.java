/*
 * Keeps one shared DeviceInfo record of device, app, channel and identifier fields, filled in two
 * stages gated by AppMemContext.SURE_PRIVACY. ensureInit fills the non-sensitive fields and,
 * before consent is recorded, a random temp_ identifier. Once consent is set,
 * fillAfterPrivacyGranted swaps that identifier for the Android ID or a random UUID, adds channel,
 * carrier, UTDID, MAC and IMEI, then recomputes mid. Each identifier is kept in plain form and in
 * Base64 form, and deviceId holds the MD5 string of the plain ID. After a reset, ensureInit's
 * emptiness checks let it refill the cleared fields.
 */
package com.lannetro.soundscape.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.sp.AppCnfSpHelper;
import com.ut.device.UTDevice;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

/**
 * 设备信息获取管理类
 * 支持隐私政策后重新获取设备ID，确保MID不为旧ID
 */
public class DeviceInfoHelper {
    /**
     * Volatile so that a thread passing the unlocked null check in getInstance sees a fully
     * constructed instance.
     */
    private static volatile DeviceInfoHelper sInstance;
    /**
     * Mutated in place by the fill, update and reset methods and read directly by callers; no lock
     * guards its fields.
     */
    public final DeviceInfo sDeviceInfo = new DeviceInfo();

    private DeviceInfoHelper() {
        // 私有构造函数
    }

    public static DeviceInfoHelper getInstance() {
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both saw null from each creating one.
        if (sInstance == null) {
            synchronized (DeviceInfoHelper.class) {
                if (sInstance == null) {
                    sInstance = new DeviceInfoHelper();
                }
            }
        }
        return sInstance;
    }

    /**
     * 初始化基础信息（非敏感信息，可在隐私前调用）
     */
    public void ensureInit(Context context) {
        // Each block is guarded by one field being empty, so repeated calls only fill what is
        // missing. The guard field stands for its group: deviceOsVer is refilled only when
        // deviceName is empty, and appid only when versionName is empty.
        if (TextUtils.isEmpty(sDeviceInfo.deviceName)) {
            // 设备名称
            sDeviceInfo.deviceName = DeviceUtils.getModel();
            sDeviceInfo.deviceOsVer = String.valueOf(Build.VERSION.SDK_INT);
        }

        if (TextUtils.isEmpty(sDeviceInfo.versionName)) {
            // 版本信息
            sDeviceInfo.versionName = AppUtils.getAppVersionName();
            sDeviceInfo.versionCode = AppUtils.getAppVersionCode();
            sDeviceInfo.appid = AppUtils.getAppPackageName();
        }

        // networkingType starts null, so the first call always tries; if the lookup or encoding
        // throws, it stays empty and the next call retries.
        if (TextUtils.isEmpty(sDeviceInfo.networkingType)) {
            // 网络类型
            try {
                sDeviceInfo.networkingType = URLEncoder.encode(NetworkUtils.getNetworkType().toString(), "UTF-8");
            } catch (Exception e) {
                // 忽略
            }
        }

        // 初始化设备ID
        if (TextUtils.isEmpty(sDeviceInfo.no_encryp_androidId)) {
            // Once no_encryp_androidId is non-empty, later calls skip this block, so a temp_ ID
            // set before consent is not replaced here even after consent; reinitializeDeviceIds
            // does that.
            if (AppMemContext.SURE_PRIVACY) {
                // 已同意隐私政策，获取真实ID
                String androidId = getSafeAndroidId(context);
                // getSafeAndroidId returns empty only when consent is unset; a random UUID then
                // takes its place.
                if (TextUtils.isEmpty(androidId)) {
                    androidId = generateFallbackId();
                }
                sDeviceInfo.no_encryp_androidId = androidId;
                sDeviceInfo.androidId = base64(androidId);
                sDeviceInfo.deviceId = EncryptUtils.encryptMD5ToString(androidId);
            } else {
                // 未同意隐私政策，生成临时ID
                String tempId = generateTempId();
                sDeviceInfo.no_encryp_androidId = tempId;
                sDeviceInfo.androidId = base64(tempId);
                sDeviceInfo.deviceId = EncryptUtils.encryptMD5ToString(tempId);
            }
        }

        // 初始化MID
        if (TextUtils.isEmpty(sDeviceInfo.mid)) {
            // A stored mid wins; otherwise mid copies the plain ID, which before consent is the
            // temp_ ID. Unlike updateMid, this path writes nothing back to preferences.
            String shuMeiMid = AppCnfSpHelper.getInstance().getMid();
            if (TextUtils.isEmpty(shuMeiMid)) {
                // SharedPreferences 中没有 mid，直接使用 androidId 作为 mid
                sDeviceInfo.mid = sDeviceInfo.no_encryp_androidId;
            } else {
                // SharedPreferences 中有 mid，直接使用它
                sDeviceInfo.mid = shuMeiMid;
            }
        }
    }

    /**
     * 隐私同意后调用 - 重新获取所有设备信息（确保MID是最新的）
     */
    public void fillAfterPrivacyGranted(Context context) {
        // Callers must set SURE_PRIVACY first, otherwise nothing changes. IDs are refreshed first
        // and IMEI is read before updateMid, so the final mid can prefer the new IMEI over the
        // Android ID.
        if (!AppMemContext.SURE_PRIVACY) {
            LogUtils.w("DeviceInfo", "Privacy not granted, skip fill sensitive info");
            return;
        }

        // 重新获取设备ID（因为之前可能是临时ID）
        reinitializeDeviceIds(context);

        // 渠道信息
        sDeviceInfo.chanel = AppMemContext.UM_CHANNEL;
        // getSubChannel also stores the sub-channel it reads into preferences, which
        // getRegSubChannel later prefers.
        sDeviceInfo.subChanel = getSubChannel();

        // 运营商信息
        try {
            // Throwable is caught, so any failure, including errors, leaves carrierType at its
            // previous value.
            sDeviceInfo.carrierType = PhoneUtils.getSimOperatorName();
        } catch (Throwable t) {
            // 忽略
        }

        // 填充 UTDID
        try {
            sDeviceInfo.utdid = UTDevice.getUtdid(context);
        } catch (Throwable t) {
            // 忽略
        }

        // MAC 地址
        try {
            // The MAC fields are overwritten only with a non-empty value, so a value from an
            // earlier call survives an empty read.
            String mac = DeviceUtils.getMacAddressCache();
            if (!TextUtils.isEmpty(mac)) {
                sDeviceInfo.no_encryp_mac = mac;
                sDeviceInfo.mac = base64(mac);
            }
        } catch (Throwable t) {
            // 忽略
        }

        // 更新设备信息（IMEI等）
        updatePerDeviceInfo();

        // 最后更新MID（确保使用最新的ID）
        updateMid();
    }

    /**
     * 重新初始化设备ID（隐私同意后调用）
     */
    private void reinitializeDeviceIds(Context context) {
        // With consent set, getSafeAndroidId never returns empty. When the system ID is missing or
        // rejected, it returns a new random UUID, which differs from the stored one, so in that
        // case the IDs are replaced on every call.
        try {
            String newAndroidId = getSafeAndroidId(context);
            if (!TextUtils.isEmpty(newAndroidId)) {
                // 检查是否之前是临时ID
                boolean wasTemp = sDeviceInfo.no_encryp_androidId != null &&
                        sDeviceInfo.no_encryp_androidId.startsWith("temp_");

                // 如果旧ID是临时的，或者新ID与旧ID不同，则更新
                if (wasTemp || !newAndroidId.equals(sDeviceInfo.no_encryp_androidId)) {
                    sDeviceInfo.no_encryp_androidId = newAndroidId;
                    sDeviceInfo.androidId = base64(newAndroidId);
                    sDeviceInfo.deviceId = EncryptUtils.encryptMD5ToString(newAndroidId);

                    LogUtils.d("DeviceInfo", "Device ID updated after privacy granted");

                    // 如果之前MID用的是临时ID，强制重新生成MID
                    if (wasTemp) {
                        // mid starts with temp_ when ensureInit copied the temp ID into it with no
                        // stored mid; updateMid then takes the new IMEI or Android ID unless
                        // preferences already hold a mid.
                        if (sDeviceInfo.mid != null && sDeviceInfo.mid.startsWith("temp_")) {
                            // 当前MID也是临时ID，需要重新生成
                            updatePerDeviceInfo();
                            updateMid();
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Failures are only logged; fields updated before the exception keep their new values.
            LogUtils.e("DeviceInfo", "Failed to reinitialize device IDs: " + e.getMessage());
        }
    }

    /**
     * 安全获取Android ID
     */
    private String getSafeAndroidId(Context context) {
        // Checked again here so the system setting is not read without consent. ensureInit
        // replaces the empty result with a UUID, and reinitializeDeviceIds keeps the old IDs.
        if (!AppMemContext.SURE_PRIVACY) {
            LogUtils.w("DeviceInfo", "Privacy not granted, skip getting android_id");
            return "";
        }

        try {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // An empty value or this one fixed value is rejected. The fallback is a fresh random
            // UUID, so it is not stable across calls or launches.
            if (TextUtils.isEmpty(androidId) || "9774d56d682e549c".equals(androidId)) {
                LogUtils.w("DeviceInfo", "Invalid android_id, using fallback");
                return generateFallbackId();
            }
            return androidId;
        } catch (Exception e) {
            LogUtils.e("DeviceInfo", "Get android_id failed: " + e.getMessage());
            return generateFallbackId();
        }
    }

    /**
     * 生成临时ID
     */
    private String generateTempId() {
        // Example: UUID 123e4567-e89b-12d3-a456-426614174000 loses its dashes and is cut to 16
        // characters, giving "temp_123e4567e89b12d3", 21 characters in all. The temp_ prefix is
        // what reinitializeDeviceIds and updateMid test.
        return "temp_" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    }

    /**
     * 生成备用ID
     */
    private String generateFallbackId() {
        // A full 36-character UUID with dashes and no temp_ prefix, so later code treats it as a
        // real ID.
        return UUID.randomUUID().toString();
    }

    private String base64(String str) {
        // Null or empty input returns "" rather than being encoded, so getBase64Mid gives "" while
        // mid is unset.
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        // Base64.DEFAULT wraps long lines and ends output with a newline, e.g. "abc" becomes
        // "YWJj" plus a newline.
        return Base64.encodeToString(str.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
    }

    /**
     * 获取 Mid 信息（明文）
     */
    public String getMid() {
        return sDeviceInfo.mid;
    }

    /**
     * 获取 Mid 信息（Base64 编码）
     */
    public String getBase64Mid() {
        return base64(sDeviceInfo.mid);
    }

    /**
     * 更新设备信息（IMEI等）
     */
    public void updatePerDeviceInfo() {
        // Without consent IMEI is not read; otherwise it is stored only when non-empty, and on
        // failure the old value is kept.
        if (!AppMemContext.SURE_PRIVACY) {
            LogUtils.w("DeviceInfo", "Privacy not granted, skip getting IMEI");
            return;
        }

        try {
            String imei = PhoneUtils.getIMEI();
            if (!TextUtils.isEmpty(imei)) {
                sDeviceInfo.no_encryp_imei = imei;
                sDeviceInfo.imei = base64(imei);
            }
        } catch (Throwable e) {
            LogUtils.e("DeviceInfo", "Get IMEI failed: " + e.getMessage());
        }
    }

    /**
     * 更新 MID（使用最新的一类ID）
     */
    public void updateMid() {
        String shuMeiMid = AppCnfSpHelper.getInstance().getMid();
        // A stored mid returns early without being rewritten, so it outlasts the refreshed IMEI
        // and Android ID.
        if (!TextUtils.isEmpty(shuMeiMid)) {
            // SharedPreferences 中有 mid，优先使用
            sDeviceInfo.mid = shuMeiMid;
            return;
        }

        // 判断是使用 IMEI 还是 androidId 作为 mid
        String newMid;
        // Otherwise the order is plain IMEI, then plain Android ID, then the stored shuMei device
        // ID.
        if (!TextUtils.isEmpty(sDeviceInfo.no_encryp_imei)) {
            // 有 IMEI，使用 IMEI 作为 mid
            newMid = sDeviceInfo.no_encryp_imei;
        } else if (!TextUtils.isEmpty(sDeviceInfo.no_encryp_androidId)) {
            // 没有 IMEI，使用 androidId 作为 mid
            newMid = sDeviceInfo.no_encryp_androidId;
        } else {
            // 兜底：使用数美设备 ID
            newMid = AppCnfSpHelper.getInstance().getShuMeiDeviceID();
        }

        // 检查是否是临时ID
        if (newMid != null && newMid.startsWith("temp_")) {
            // A temp_ value is only logged; it is still assigned and persisted below.
            LogUtils.w("DeviceInfo", "Using temporary ID for mid: " + newMid);
        }

        // Written to preferences too, so the next ensureInit or updateMid call returns this value
        // first.
        sDeviceInfo.mid = newMid;
        // 同时更新到 SharedPreferences
        AppCnfSpHelper.getInstance().setMid(newMid);
    }

    /**
     * 重置敏感信息
     */
    public void resetSensitiveInfo() {
        // Clears only IMEI, MAC, UTDID and OAID. The Android ID fields, deviceId, mid and the
        // stored mid stay, and ensureInit does not refill the cleared fields.
        sDeviceInfo.no_encryp_imei = "";
        sDeviceInfo.imei = "";
        sDeviceInfo.no_encryp_mac = "";
        sDeviceInfo.mac = "";
        sDeviceInfo.utdid = "";
        sDeviceInfo.oaid = "";
        LogUtils.d("DeviceInfo", "Sensitive info reset");
    }

    /**
     * 清空账号时清除设备信息（所有字段全部清除）
     */
    public void resetAllDeviceInfo() {
        // Blanking every field and the stored mid makes the next ensureInit rebuild all groups and
        // set mid to the plain ID again.
        sDeviceInfo.deviceName = "";
        sDeviceInfo.deviceOsVer = "";
        sDeviceInfo.deviceNetType = "";
        sDeviceInfo.deviceId = "";
        sDeviceInfo.androidId = "";
        sDeviceInfo.carrierType = "";
        sDeviceInfo.versionName = "";
        sDeviceInfo.versionCode = 0;
        sDeviceInfo.chanel = "";
        sDeviceInfo.subChanel = "";
        sDeviceInfo.imeisr = "";
        sDeviceInfo.imei = "";
        sDeviceInfo.networkingType = "";
        sDeviceInfo.appid = "";
        sDeviceInfo.mac = "";
        sDeviceInfo.no_encryp_androidId = "";
        sDeviceInfo.no_encryp_imei = "";
        sDeviceInfo.no_encryp_mac = "";
        sDeviceInfo.oaid = "";
        sDeviceInfo.mid = "";
        sDeviceInfo.utdid = "";
        AppCnfSpHelper.getInstance().setMid("");
        Log.d("DeviceInfo", "All device info reset");
    }

    public static String getRegChannel() {
        // The stored activation channel is preferred; the in-memory chanel is empty until
        // fillAfterPrivacyGranted sets it.
        String activateChannel = AppCnfSpHelper.getInstance().getActivateChannel();
        if (TextUtils.isEmpty(activateChannel)) {
            activateChannel = DeviceInfoHelper.getInstance().sDeviceInfo.getChanel();
        }
        return activateChannel;
    }

    public static String getRegSubChannel() {
        // Same preference-then-memory order as getRegChannel; a stored empty sub-channel also
        // falls through to memory.
        String subChannel = AppCnfSpHelper.getInstance().getActivateSubChannel();
        if (TextUtils.isEmpty(subChannel)) {
            subChannel = DeviceInfoHelper.getInstance().sDeviceInfo.getSubChanel();
        }
        return subChannel;
    }

    public static String getSubChannel() {
        try {
            // Reads the SUB_CHANNEL meta-data of the application through
            // AppMemContext.mAppContext, which must already be set; a missing key yields "". Each
            // successful read stores the value, even "", in preferences. When metaData is absent
            // or the lookup throws, nothing is stored and "" is returned.
            ApplicationInfo info = AppMemContext.mAppContext.getPackageManager().getApplicationInfo(
                    AppMemContext.mAppContext.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                String subChannel = info.metaData.getString("SUB_CHANNEL", "");
                LogUtils.d("subChannel=", subChannel);
                AppCnfSpHelper.getInstance().setActivateSubChannel(subChannel);
                return subChannel;
            }
        } catch (Exception ex) {
            //ignore ex
        }
        return "";
    }

    /**
     * 判断应用是否处于前台
     */
    private boolean isAppInForeground() {
        ActivityManager am = (ActivityManager) AppMemContext.mAppContext.getSystemService(Context.ACTIVITY_SERVICE);
        // Looks for the process named after the package and reports true only for
        // IMPORTANCE_FOREGROUND; any other importance, a null list or no match gives false.
        List<ActivityManager.RunningAppProcessInfo> procInfos = am.getRunningAppProcesses();
        if (procInfos == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo proc : procInfos) {
            if (!TextUtils.equals(proc.processName, AppMemContext.mAppContext.getPackageName())) {
                continue;
            }

            boolean isForeground = proc.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            return isForeground;
        }
        return false;
    }

    /**
     * Plain mutable holder; each no_encryp_ field has a Base64 twin without the prefix. Fields
     * with no initializer start null until filled, and versionCode starts at 0.
     */
    public static class DeviceInfo {
        public String deviceName = "";       // 设备名称
        public String deviceOsVer = "";      // 系统版本
        public String deviceNetType = "";    // 网络类型
        public String deviceId = "";         // 设备编号
        public String androidId = "";        // 安卓id
        public String carrierType = "";      // 运营商
        public String versionName = "";      // 版本名
        public int versionCode;              // 版本号
        public String chanel = "";           // 渠道号
        public String subChanel = "";        // 子渠道号
        public String imeisr = "";           // imeisr
        public String imei;                  // imei
        public String networkingType;        // 网络（格式化后）
        public String appid;                 // 应用包名
        public String mac;                   // mac
        public String no_encryp_androidId;   // 安卓id(未加密)
        public String no_encryp_imei;        // IMEI(未加密)
        public String no_encryp_mac;         // MAC(未加密)
        public String oaid;                  // OAID
        public String mid;                   // 统一设备ID
        public String utdid;                 // UTDID

        public String getDeviceName() {
            return deviceName;
        }

        public String getDeviceOsVer() {
            return deviceOsVer;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getAndroidId() {
            return androidId;
        }

        public String getCarrierType() {
            return carrierType;
        }

        public String getVersionName() {
            return versionName;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public String getChanel() {
            return chanel;
        }

        public String getSubChanel() {
            return subChanel;
        }

        public String getNetworkingType() {
            return networkingType;
        }

        public String getAppid() {
            return appid;
        }

        public String getOaid() {
            return oaid;
        }

        public String getNo_encryp_androidId() {
            return no_encryp_androidId;
        }

        public String getDeviceNetType() {
            return deviceNetType;
        }

        public String getImeisr() {
            return imeisr;
        }

        public String getImei() {
            return imei;
        }

        public String getMac() {
            return mac;
        }

        public String getNo_encryp_imei() {
            return no_encryp_imei;
        }

        public String getNo_encryp_mac() {
            return no_encryp_mac;
        }

        public String getMid() {
            return mid;
        }

        public String getUtdid() {
            return utdid;
        }
    }
}
