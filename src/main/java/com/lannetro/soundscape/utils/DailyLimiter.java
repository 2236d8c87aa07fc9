package com.lannetro.soundscape.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Lets something happen once a day per key. */
public class DailyLimiter {

    /** True if key was already used today; otherwise marks it used today and returns false. */
    public static boolean isClickedToday(Context context, String key) {
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        android.content.SharedPreferences sp = context.getSharedPreferences("daily_limiter", Context.MODE_PRIVATE);
        if (today.equals(sp.getString(key, null))) return true;
        sp.edit().putString(key, today).apply();
        return false;
    }
}
