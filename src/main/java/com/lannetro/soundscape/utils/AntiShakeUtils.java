package com.lannetro.soundscape.utils;

import android.view.View;

/**
 * Rejects repeated clicks on the same view within a time window.
 */
public class AntiShakeUtils {

    private static final long DEFAULT_INTERVAL = 500L;
    private static final int TAG_KEY = 0x7f7a0001;

    public static boolean isInvalidClick(View target) {
        return isInvalidClick(target, DEFAULT_INTERVAL);
    }

    /** True when target was clicked less than interval ms ago; else records this click. */
    public static boolean isInvalidClick(View target, long interval) {
        long now = System.currentTimeMillis();
        Object last = target.getTag(TAG_KEY);
        if (last instanceof Long && now - (Long) last < interval) {
            return true;
        }
        target.setTag(TAG_KEY, now);
        return false;
    }
}
