package com.lannetro.soundscape.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.Locale;
import java.util.function.Consumer;

/**
 * Counts seconds down to zero on the main thread, sending "HH:mm:ss" each second
 * (the last one is "00:00:00").
 */
public class CountDownHelper {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Consumer<String> consumer;
    private long left;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            consumer.accept(String.format(Locale.US, "%02d:%02d:%02d", left / 3600, left / 60 % 60, left % 60));
            if (left > 0) {
                left--;
                handler.postDelayed(this, 1000);
            }
        }
    };

    public CountDownHelper(Consumer<String> consumer) {
        this.consumer = consumer;
    }

    /** Starts from seconds (any running count is replaced). */
    public void start(long seconds) {
        stop();
        left = Math.max(0, seconds);
        tick.run();
    }

    public void stop() {
        handler.removeCallbacks(tick);
    }
}
