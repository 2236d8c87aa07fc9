/*
 * Static helpers for device and app queries: SIM presence, foreground state, a build-derived
 * device id, a process name read from /proc, version name and code, and finding the launcher
 * activity to restart the app. Small UI and text helpers cover screen width, opening a chat or
 * copying the number instead, unread-badge text, name truncation and a same-day check. Package
 * queries go through CommUtils.getApp() or AppMemContext.mApp, so those application references
 * must be set before these methods run.
 */
package com.lannetro.soundscape.utils;

import static com.lannetro.soundscape.dialog.ToastUtil.showToast;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Insets;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.LogUtils;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.comm.CommUtils;
import com.umeng.commonsdk.statistics.common.DeviceConfig;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.text.DecimalFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;
import java.util.UUID;

public class AppUtils {

    public static boolean isDebug = true;
    /**
     * Package name that isQQAppInstall looks for.
     */
    private static String PACKAGE_QQ = "com.tencent.mobileqq";
    /**
     * The zone is captured once at class load, and isToday keeps using it even if the device zone
     * changes later.
     */
    private static final ZoneId SYSTEM_ZONE = ZoneId.systemDefault();

    /**
     * 判断是否插入sim卡
     */
    public static boolean hasSimCard(Context context) {
        // Starts as true, so any state other than ABSENT or UNKNOWN, such as READY or
        // PIN_REQUIRED, counts as a card present. A missing TelephonyManager gives false.
        boolean result = true;
        TelephonyManager mgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (mgr == null) return false;
        int simState = mgr.getSimState();
        if (simState == TelephonyManager.SIM_STATE_ABSENT || simState == TelephonyManager.SIM_STATE_UNKNOWN) {
            result = false; // 没有SIM卡
        }
        return result;
    }

    public static boolean hasSimCardCompat(Context context) {
        if (context == null) return false;
        try {
            TelephonyManager mgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (mgr == null) return false;
            // From Android Q (API 29) on, UNKNOWN counts as present and only ABSENT means no card.
            // On older versions UNKNOWN also counts as absent. Any exception falls through to
            // false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                int simState = mgr.getSimState();
                return simState != TelephonyManager.SIM_STATE_ABSENT;
            } else {
                int simState = mgr.getSimState();
                return simState != TelephonyManager.SIM_STATE_ABSENT && simState != TelephonyManager.SIM_STATE_UNKNOWN;
            }
        } catch (Exception ignore) {
        }
        return false;
    }

    /**
     * Return whether app is installed.
     *
     * @param pkgName The name of the package.
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean isCommUtilsInstalled(String pkgName) {
        try {
            // getPackageInfo throws NameNotFoundException for an absent package, and that is
            // mapped to false.
            CommUtils.getApp().getPackageManager().getPackageInfo(pkgName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isCommUtilslicationBroughtToBackground(final Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the top task is fetched. The app counts as backgrounded when that task's top
        // activity belongs to another package. An empty task list returns false.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (!tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            if (!TextUtils.equals(topActivity.getPackageName(), context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取设备的唯一标识
     *
     * @return
     */
    public static String getUniquePsuedoID() {
        // Builds a 15-character string: "35" followed by one digit for each of 13 Build fields,
        // each digit being that field's length mod 10. A 7-character MODEL, for example, adds the
        // digit 7.
        String m_szDevIDShort = "35" + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10) + (Build.CPU_ABI.length() % 10) + (Build.DEVICE.length() % 10) + (Build.DISPLAY.length() % 10) + (Build.HOST.length() % 10) + (Build.ID.length() % 10) + (Build.MANUFACTURER.length() % 10) + (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10) + (Build.TAGS.length() % 10) + (Build.TYPE.length() % 10) + (Build.USER.length() % 10);

        String serial = null;
        try {
            // Reads Build.SERIAL by reflection. The two int hashes become the high and low halves
            // of the UUID. Any failure, including a null field, falls back to the hash of the
            // literal "serial".
            serial = Build.class.getField("SERIAL").get(null).toString();
            return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
        } catch (Exception e) {
            serial = "serial"; // some value
        }

        // Finally, combine the values we have found by using the UUID class to
        // create a unique identifier
        return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
    }

    public static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // readLine returns the command line up to the first newline. trim also strips the
            // trailing NUL characters, since they are below a space. Any failure logs and returns
            // null, and finally closes the reader on both paths.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    public static DecimalFormat getDecimalFormat2() {
        // Returns a fresh instance on each call. "#.00" always prints two decimals and drops a
        // leading zero, so 0.5 gives ".50" and 3 gives "3.00".
        return new DecimalFormat("#.00");
    }


    /**
     * Return the application's version name.
     *
     * @return the application's version name
     */
    public static String getAppVersionName() {
        return getAppVersionName(CommUtils.getApp().getPackageName());
    }

    /**
     * Return the application's version name.
     *
     * @param packageName The name of the package.
     * @return the application's version name
     */
    public static String getAppVersionName(final String packageName) {
        // A null or blank name gives "", and an unknown package logs and gives "".
        if (isSpace(packageName)) return "";
        try {
            PackageInfo pi = CommUtils.getApp().getPackageManager().getPackageInfo(packageName, 0);
            return pi == null ? null : pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }


    /**
     * Return the application's version code.
     *
     * @return the application's version code
     */
    public static int getAppVersionCode() {
        return getAppVersionCode(CommUtils.getApp().getPackageName());
    }

    /**
     * Return the application's version code.
     *
     * @param packageName The name of the package.
     * @return the application's version code
     */
    public static int getAppVersionCode(final String packageName) {
        // A blank name or unknown package gives -1. The value comes from the int versionCode
        // field.
        if (isSpace(packageName)) return -1;
        try {
            PackageInfo pi = CommUtils.getApp().getPackageManager().getPackageInfo(packageName, 0);
            return pi == null ? -1 : pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * True for null, for empty strings, and for strings made only of Character.isWhitespace
     * characters.
     */
    private static boolean isSpace(final String s) {
        if (s == null) return true;
        int i = 0, len = s.length();
        while (i < len) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
            i++;
        }
        return true;
    }

    /**
     * Return the application's package name.
     *
     * @return the application's package name
     */
    public static String getAppPackageName() {
        return CommUtils.getApp().getPackageName();
    }

    public static LifecycleOwner getLifecycleOwner(Context context) {
        // Returns the context itself when it implements LifecycleOwner, as AndroidX activities do;
        // any other Context yields null.
        if (context instanceof LifecycleOwner) {
            return (LifecycleOwner) context;
        }
        return null;
    }

    public static String[] getUmengTestDeviceInfo(Context context) {
        // Always returns a two-slot array: slot 0 holds the general device id and slot 1 the MAC.
        // Both slots stay null when the context is null, and any slot not yet filled stays null
        // when the SDK call throws.
        String[] deviceInfo = new String[2];
        if (context != null) {
            try {
                deviceInfo[0] = DeviceConfig.getDeviceIdForGeneral(context);
                deviceInfo[1] = DeviceConfig.getMac(context);
            } catch (Exception e) {
            }
        }
        return deviceInfo;
    }

    /**
     * 重启一个app.
     */
    public static void relaunchApp() {
        relaunchApp(false);
    }

    /**
     * 重启一个app.
     *
     * @param isKillProcess True to kill the process, false otherwise.
     */
    public static void relaunchApp(final boolean isKillProcess) {
        // Targets this app's own launcher activity with NEW_TASK already set. A null intent means
        // no launcher activity resolved.
        Intent intent = getLaunchAppIntent(AppMemContext.mApp.getPackageName(), true);
        if (intent == null) {
            LogUtils.e("AppUtils", "Didn't exist launcher activity.");
            return;
        }
        // CLEAR_TASK together with NEW_TASK empties the existing task, so the launcher activity
        // starts as its only activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        AppMemContext.mApp.startActivity(intent);
        // On request, the process is killed after startActivity so the launch happens in a new
        // process, with System.exit following.
        if (!isKillProcess) return;
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    /**
     * 根据包名来获取一个"可以"启动的intent
     *
     * @param packageName 包名.
     * @return an intent that can start the application.
     */
    private static Intent getLaunchAppIntent(final String packageName) {
        return getLaunchAppIntent(packageName, false);
    }

    /**
     * 根据包名来获取一个"可以"启动的intent
     *
     * @param packageName  包名.
     * @param isNewTask    是否新建一个栈
     * @return an intent that can start the application.
     */
    private static Intent getLaunchAppIntent(final String packageName,
                                             final boolean isNewTask) {
        String launcherActivity = getLauncherActivity(packageName);
        // getLauncherActivity returns "" when nothing resolves, which is why emptiness is the test
        // here.
        if (!launcherActivity.isEmpty()) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setComponent(new ComponentName(packageName, launcherActivity));
            return isNewTask ? intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) : intent;
        }
        return null;
    }

    private static String getLauncherActivity(final String pkg) {
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setPackage(pkg);
        // Queries MAIN/LAUNCHER activities inside pkg. It prefers one whose process name equals
        // the package, otherwise takes the first result, and returns "" when there are none.
        List<ResolveInfo> info = AppMemContext.mApp.getPackageManager().queryIntentActivities(intent, 0);
        int size = info.size();
        if (size == 0) return "";
        for (int i = 0; i < size; i++) {
            ResolveInfo ri = info.get(i);
            if (TextUtils.equals(ri.activityInfo.processName, pkg)) {
                return ri.activityInfo.name;
            }
        }
        return info.get(0).activityInfo.name;
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Returns 1080 px when no WindowManager is available.
        if (wm == null) return 1080;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            //For 11+, in order to get the exact screen size, use CurrentWindowMetrics: WindowManager.getCurrentWindowMetrics().
            WindowMetrics currentWindowMetrics = wm.getCurrentWindowMetrics();
            WindowInsets windowInsets = currentWindowMetrics.getWindowInsets();
            // 去掉系统栏占用的左右宽度
            Insets insets = windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
            // Subtracts the left and right system-bar insets even while the bars are hidden. For
            // example, bounds 2400 wide with a 132 px bar on one side give 2268.
            return currentWindowMetrics.getBounds().width() - insets.left - insets.right;
        } else {
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            // Before R, the default display's widthPixels is returned unchanged.
            return dm.widthPixels;
        }
    }

    public static void openQQ(Activity activity, String qqNumber) {
        if (TextUtils.isEmpty(qqNumber)) return;
        // Numbers starting with "800" use chat_type crm, and all others use wpa. If the chat
        // activity fails to start, for example because nothing handles the mqqwpa scheme, a toast
        // is shown.
        String type = qqNumber.startsWith("800") ? "crm" : "wpa";
        try {
            String url = "mqqwpa://im/chat?chat_type=" + type + "&uin=" + qqNumber + "&version=1";
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            showToast("请确认qq是否安装");
        }
    }

    public static void chatWhitQQ(Context context, String qqNumber) {
        // With the app installed, a wpa chat opens. Otherwise the number is copied to the
        // clipboard and a toast says so.
        boolean isQQAppInstall = isQQAppInstall(context);
        if (isQQAppInstall) {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qqNumber));
            context.startActivity(intent);
        } else {
            showToast("客服QQ已复制");
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(qqNumber);
        }
    }

    public static boolean isQQAppInstall(Context context) {
        // Scans each installed package name for PACKAGE_QQ. On recent Android versions, the list
        // only holds packages visible to this app.
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        if (null != packages) {
            for (int i = 0; i < packages.size(); i++) {
                if (TextUtils.equals(packages.get(i).packageName, PACKAGE_QQ)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void formatUnReadMessageCount(TextView mTvUnReadMessageCount, int count) {
        if (mTvUnReadMessageCount == null) return;
        // A count of 0 or less hides the badge, 1 to 99 shows the number, and 100 or more shows
        // "99+".
        if (count <= 0) {
            mTvUnReadMessageCount.setText("0");
            mTvUnReadMessageCount.setVisibility(View.GONE);
        } else if (count < 100) {
            mTvUnReadMessageCount.setText(String.valueOf(count));
            mTvUnReadMessageCount.setVisibility(View.VISIBLE);
        } else {
            mTvUnReadMessageCount.setText("99+");
            mTvUnReadMessageCount.setVisibility(View.VISIBLE);
        }
    }

    public static String formatUserName(String name, int count) {
        // Keeps the first count characters and appends "..." only when the name is longer, so
        // ("abcdef", 4) gives "abcd...". name must be non-null.
        if (name.length() > count) {
            return name.substring(0, count) + "...";
        }
        return name;
    }

    public static boolean isToday(long time) {
        // Negative times return false. Otherwise the epoch millis become a date in SYSTEM_ZONE,
        // which is compared with today's date in the same zone.
        if (time < 0) return false;
        Instant instant = Instant.ofEpochMilli(time); //获取Instant
        LocalDate localDate = instant.atZone(SYSTEM_ZONE).toLocalDate(); //转换成本地时区的localDate
        LocalDate now = LocalDate.now(SYSTEM_ZONE);
        return localDate.isEqual(now);
    }
}
