/*
 * Logs analytics events through Log.d, each tagged with the channel last set by initChannel on the
 * shared instance. Every static event method reads that instance's channel.
 */
package com.lannetro.soundscape.utils;

import android.util.Log;

/**
 * Analytics facade. Events are written to the log only; no analytics service is contacted.
 */
public class StatisticsUtil {

    private static final String TAG = "StatisticsUtil";
    private static final StatisticsUtil INSTANCE = new StatisticsUtil();
    private String channel = "";

    public static StatisticsUtil getInstance() {
        return INSTANCE;
    }

    public void preInit() {
        Log.d(TAG, "preInit");
    }

    public void initChannel(String channel) {
        this.channel = channel;
    }

    public static void onEvent(String eventId) {
        Log.d(TAG, "event " + eventId + " channel=" + INSTANCE.channel);
    }

    /**
     * Logs the same line as onEvent; the three-argument form adds one key=value pair.
     */
    public static void tomataEevent(String eventId) {
        onEvent(eventId);
    }

    public static void tomataEevent(String eventId, String key, String value) {
        Log.d(TAG, "event " + eventId + " {" + key + "=" + value + "} channel=" + INSTANCE.channel);
    }
}
