/*
 * Lazily creates one shared Handler holder so callers can post work, at once or after a delay, to
 * the looper of the thread that created the instance.
 */
package com.lannetro.soundscape.utils;

import android.os.Handler;

public class BackgroundTasks {
    private static BackgroundTasks instance;

    /**
     * new Handler() binds to the creating thread's looper, so runOnUiThread reaches the UI only if
     * that thread is the main one.
     */
    private final Handler mHandler = new Handler();

    public static BackgroundTasks getInstance() {
        if (instance == null) {
            initInstance();
        }
        return instance;
    }

    public static void initInstance() {
        instance = new BackgroundTasks();
    }

    public void runOnUiThread(Runnable r) {
        mHandler.post(r);
    }

    public boolean postDelayed(Runnable r, long delayMillis) {
        return mHandler.postDelayed(r, delayMillis);
    }

    public Handler getHandler() {
        return mHandler;
    }
}
