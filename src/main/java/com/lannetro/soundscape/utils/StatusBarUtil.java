package com.lannetro.soundscape.utils;

import android.app.Activity;
import android.content.Context;

import com.gyf.immersionbar.ImmersionBar;

public class StatusBarUtil {

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Transparent status bar; the content is padded below it when fitsSystemWindows. */
    public static void setTransparentStatusBar(Activity activity, boolean fitsSystemWindows) {
        ImmersionBar.with(activity).transparentStatusBar().fitsSystemWindows(fitsSystemWindows).init();
    }

    /** Light (white) status bar icons, for dark pages. */
    public static void setDarkMode(Activity activity) {
        ImmersionBar.with(activity).statusBarDarkFont(false).init();
    }

    /** Dark status bar icons, for light pages. */
    public static void setLightMode(Activity activity) {
        ImmersionBar.with(activity).statusBarDarkFont(true).init();
    }
}
