/*
 * Reads and writes single values in the private "preferences" file of the context that
 * CommUtils.getApp returns. Each method fetches the file again through sp(). Writes use apply, so
 * they are visible to reads at once and are written to disk in the background.
 */
package com.lannetro.soundscape.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.lannetro.soundscape.comm.CommUtils;

/**
 * Static access to the app's general settings file.
 */
public class Preferences {

    private static SharedPreferences sp() {
        return CommUtils.getApp().getSharedPreferences("preferences", Context.MODE_PRIVATE);
    }

    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static void setInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    /**
     * A missing key reads as an empty string, so an absent key and a stored "" look the same.
     */
    public static String getString(String key) {
        return sp().getString(key, "");
    }

    public static void setString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }
}
