/*
 * Static helpers around one stored Application. init records it, and getApp falls back to the
 * utilcode Utils app when init has not run. The other helpers start activities, run code on the
 * main thread, find the current process name and record chatted user ids in SPUtils preferences.
 */
package com.lannetro.soundscape.comm;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.data.entity.UserEntity;

import java.util.HashSet;
import java.util.Set;

/**
 * App-wide helpers: the Application, the main thread, processes and the "chatted with" marks.
 */
public class CommUtils {

    private static Application sApp;
    /**
     * Handler on the main looper that runOnUiThread uses to post from other threads.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void init(Application app) {
        sApp = app;
    }

    public static Application getApp() {
        return sApp != null ? sApp : Utils.getApp();
    }

    /** Starts intent; from a non-activity context it is started as a new task. */
    public static void startActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void runOnUiThread(Runnable runnable) {
        // On the main thread the runnable runs inline before returning; on any other thread it is
        // queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    public static String getCurProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        // Null when the process list is unavailable or does not contain this pid; isMainProcess
        // then returns false.
        return null;
    }

    public static boolean isMainProcess(Context context) {
        return TextUtils.equals(getCurProcessName(context), context.getPackageName());
    }

    public static boolean isAppForeground() {
        return com.blankj.utilcode.util.AppUtils.isAppForeground();
    }

    /**
     * Marks the comma-separated user ids as chatted with, in the signed-in user's set
     * "chattedIds_<uid>" (read by the chat screen).
     */
    public static void saveChatted(String uids) {
        if (TextUtils.isEmpty(uids)) {
            return;
        }
        UserEntity user = AppMemContext.getUserEntiry();
        // With no signed-in user, the key is plain "chattedIds" with no uid suffix.
        String key = "chattedIds" + (user != null ? "_" + user.getUid() : "");
        // Copied into a new set because the set returned by SharedPreferences must not be
        // modified, and the new instance is what gets stored.
        Set<String> set = new HashSet<>(SPUtils.getInstance().getStringSet(key, new HashSet<>()));
        // Ids are trimmed and blanks are skipped. For example, " 12, ,34" adds "12" and "34", and
        // repeated ids collapse in the set.
        for (String uid : uids.split(",")) {
            if (!TextUtils.isEmpty(uid.trim())) {
                set.add(uid.trim());
            }
        }
        SPUtils.getInstance().put(key, set);
    }
}
