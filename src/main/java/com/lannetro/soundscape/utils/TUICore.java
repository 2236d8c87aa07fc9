/*
 * Starts an activity of this app found by its simple class name, scanning the activities declared
 * in the package and passing the optional bundle as extras. When nothing matches, or the package
 * lookup fails, it only logs a warning.
 */
package com.lannetro.soundscape.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.lannetro.soundscape.comm.CommUtils;

/** Opens a chat-kit screen by its activity's simple name. */
public class TUICore {

    public static void startActivity(String activityName, Bundle param) {
        Context context = CommUtils.getApp();
        try {
            ActivityInfo[] activities = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            if (activities != null) {
                for (ActivityInfo info : activities) {
                    // The leading "." keeps "ChatActivity" from matching "GroupChatActivity"; the
                    // first match in declaration order wins.
                    if (info.name.endsWith("." + activityName)) {
                        Intent intent = new Intent().setClassName(context, info.name);
                        if (param != null) intent.putExtras(param);
                        CommUtils.startActivity(context, intent);
                        return;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        Log.w("TUICore", "no activity " + activityName);
    }
}
