/*
 * Wraps one private SharedPreferences file. getInstance() lazily builds one shared wrapper over
 * "soundscape_sp", using double-checked locking on a volatile field. getInstance(name) builds a
 * new wrapper on every call. Single values are stored as they are. String lists become one JSON
 * string through Gson, so setListValue and getListValue must be used as a pair on the same key.
 */
package com.lannetro.soundscape.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannetro.soundscape.comm.CommUtils;

import java.util.ArrayList;

/**
 * The app's own preferences file; lists are stored as JSON text.
 */
public class SPUtils {

    /**
     * Volatile so that a thread passing the unsynchronized null check sees a fully built instance.
     */
    private static volatile SPUtils sInstance;
    private final SharedPreferences sp;

    private SPUtils(String name) {
        sp = CommUtils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance() {
        if (sInstance == null) {
            synchronized (SPUtils.class) {
                if (sInstance == null) {
                    sInstance = new SPUtils("soundscape_sp");
                }
            }
        }
        return sInstance;
    }

    /** The preferences file called name. */
    public static SPUtils getInstance(String name) {
        // The instance is not cached, so each call returns a new wrapper over that file.
        return new SPUtils(name);
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public int getInt(String key) {
        // A missing key reads as -1, so a stored -1 can't be told apart from no value.
        return sp.getInt(key, -1);
    }

    public void clear() {
        sp.edit().clear().apply();
    }

    public void put(String key, String value) {
        put(key, value, false);
    }

    public void put(String key, String value, boolean isCommit) {
        SharedPreferences.Editor e = sp.edit().putString(key, value);
        // With isCommit true the write is synchronous and finishes before this method returns.
        // Otherwise apply queues it for a background disk write.
        if (isCommit) e.commit(); else e.apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void setListValue(String key, ArrayList<String> list) {
        put(key, new Gson().toJson(list));
    }

    public ArrayList<String> getListValue(String key) {
        // With a null default, a missing key gives Gson a null string and Gson returns null. That
        // becomes an empty list, so an absent key and a stored "[]" read the same.
        ArrayList<String> list = new Gson().fromJson(sp.getString(key, null), new TypeToken<ArrayList<String>>() {
        }.getType());
        return list != null ? list : new ArrayList<>();
    }
}
