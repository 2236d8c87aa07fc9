/*
 * Subclass whose launch helper adds a fitsSystemWindows flag to the intent. initStatusBar reads
 * that flag to set up a transparent status bar with dark icons.
 */
package com.lannetro.soundscape.app.web;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.lannetro.soundscape.comm.CommUtils;

/**
 * SubPageActivity whose page may also draw under the status bar (fitsSystemWindows false).
 */
public class SubPageActivityNew extends SubPageActivity {

    private static final String KEY_FITS = "fits_system_windows";

    public static void startSubPageActivity(Context context, Class<? extends Fragment> clazz, Bundle bundle, boolean fitsSystemWindows) {
        CommUtils.startActivity(context, getIntent(context, SubPageActivityNew.class, clazz, bundle)
                .putExtra(KEY_FITS, fitsSystemWindows));
    }

    @Override
    protected void initStatusBar() {
        // A missing extra means true, so the page stays below the status bar.
        ImmersionBar.with(this).fitsSystemWindows(getIntent().getBooleanExtra(KEY_FITS, true))
                .statusBarDarkFont(true).transparentStatusBar().init();
    }
}
