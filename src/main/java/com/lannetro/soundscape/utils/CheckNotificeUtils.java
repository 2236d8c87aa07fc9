package com.lannetro.soundscape.utils;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public class CheckNotificeUtils {

    /** Whether the user lets this app post notifications. */
    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
