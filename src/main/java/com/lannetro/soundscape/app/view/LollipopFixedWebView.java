package com.lannetro.soundscape.app.view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

/** WebView that on Android 5.x is built on a fresh-configuration context, avoiding the Lollipop resource crash. */
public class LollipopFixedWebView extends WebView {
    public LollipopFixedWebView(Context context) {
        this(context, null);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(Build.VERSION.SDK_INT < 23 ? context.createConfigurationContext(new Configuration()) : context, attrs);
    }
}
