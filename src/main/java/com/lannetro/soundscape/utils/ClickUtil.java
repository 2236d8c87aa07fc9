package com.lannetro.soundscape.utils;

/**
 * Tells a click that follows the previous one (anywhere in the app) too quickly.
 */
public class ClickUtil {

    private static long lastClickTime;

    public static boolean isFastClick() {
        return isFastClick(800);
    }

    /** True when the last accepted click was less than interval ms ago. */
    public static synchronized boolean isFastClick(int interval) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < interval) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
