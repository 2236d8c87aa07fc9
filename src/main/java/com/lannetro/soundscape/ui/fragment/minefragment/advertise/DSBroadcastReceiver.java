/*
 * Handles the alarm set by YongBoyPicActivity: posts true under "young_boy_ds" on LiveBus and sets
 * AppMemContext.isBroadcatNum so other code can tell the broadcast arrived.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.advertise;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.event.LiveBus;

/**
 * 定时计时广播
 */

public class DSBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        LiveBus.getDefault().absPostEvent("young_boy_ds", true);
        AppMemContext.isBroadcatNum = true;
    }
}
