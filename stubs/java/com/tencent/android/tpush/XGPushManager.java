// Stand-in for the Tencent push SDK's XGPushManager (not obtainable here): registration answers success with a device token kept in the app's preferences; accounts are kept locally; callbacks on the main Looper.
package com.tencent.android.tpush;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class XGPushManager {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    static final Map<Integer, String> accounts = new ConcurrentHashMap<>();

    public enum AccountType {
        UNKNOWN(0), CUSTOM(1), IMEI(1000);
        private final int value;

        AccountType(int value) { this.value = value; }

        public int getValue() { return value; }
    }

    public static class AccountInfo {
        final int accountType;
        final String account;

        public AccountInfo(int accountType, String account) {
            this.accountType = accountType;
            this.account = account;
        }
    }

    public static void createNotificationChannel(Context context, String id, String name, boolean vibrate, boolean light, boolean sound, Uri soundUri) {
        NotificationChannel ch = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
        ch.enableVibration(vibrate);
        ch.enableLights(light);
        if (sound) ch.setSound(soundUri, null); else ch.setSound(null, null);
        context.getSystemService(NotificationManager.class).createNotificationChannel(ch);
    }

    /**
     * Always succeeds without any network call: the token is a random 32-hex-character string made
     * once and kept in preferences, not one issued by the Tencent push service.
     */
    public static void registerPush(Context context, XGIOperateCallback callback) {
        SharedPreferences sp = context.getSharedPreferences("xg_push_stub", Context.MODE_PRIVATE);
        String token = sp.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("token", token).apply();
        }
        String t = token;
        MAIN.post(() -> callback.onSuccess(t, 0));
    }

    /**
     * Accounts are only stored in this map, one per type, and never reach a server.
     */
    public static void upsertAccounts(Context context, List<AccountInfo> list, XGIOperateCallback callback) {
        for (AccountInfo a : list) accounts.put(a.accountType, a.account);
        MAIN.post(() -> callback.onSuccess(null, 0));
    }

    public static void delAccounts(Context context, Set<Integer> types, XGIOperateCallback callback) {
        accounts.keySet().removeAll(types);
        MAIN.post(() -> callback.onSuccess(null, 0));
    }
}
