// Stand-in for the ShuMei anti-fraud SDK (com.ishumei.smantifraud, not obtainable here): no ShuMei server is reachable, so the server-id callback reports an error and getDeviceId gives the local id kept in the app's preferences.
package com.ishumei.smantifraud;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class SmAntiFraud {
    private static volatile String deviceId = "";

    public interface IServerSmidCallback {
        void onSuccess(String smid);

        void onError(int code);
    }

    public static class SmOption {
        String organization, appId, publicKey, ainfoKey;

        public void setOrganization(String s) { organization = s; }
        public void setAppId(String s) { appId = s; }
        public void setPublicKey(String s) { publicKey = s; }
        public void setAinfoKey(String s) { ainfoKey = s; }
    }

    public static void create(Context context, SmOption option) {
        SharedPreferences sp = context.getSharedPreferences("smantifraud_stub", Context.MODE_PRIVATE);
        String id = sp.getString("id", null);
        if (id == null) sp.edit().putString("id", id = "L" + UUID.randomUUID().toString().replace("-", "")).apply();
        deviceId = id;
    }

    public static void registerServerIdCallback(IServerSmidCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onError(-1));
    }

    public static String getDeviceId() { return deviceId; }
}
