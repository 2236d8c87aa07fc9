/*
 * Returns a NotificationCompat builder bound to one fixed channel id, creating that
 * high-importance channel on Android O and later whenever it is missing.
 */
package com.lannetro.soundscape.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/** Notification builders on the app's activity channel (made on first use). */
public class NotificationBuilderUtil {

    private static final String CHANNEL_ACT = "channel_activity";

    public static NotificationCompat.Builder getActBuilder(Context context, NotificationManager manager) {
        // Below O channels do not exist, so the check is skipped; the lookup keeps the channel
        // from being recreated on every call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL_ACT) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ACT, "活动消息", NotificationManager.IMPORTANCE_HIGH));
        }
        return new NotificationCompat.Builder(context, CHANNEL_ACT);
    }
}
