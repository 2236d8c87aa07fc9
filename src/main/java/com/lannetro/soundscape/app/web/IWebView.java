package com.lannetro.soundscape.app.web;

import android.net.Uri;

/**
 * A web page that can hand picked (and uploaded) images back to its H5 content.
 */
public interface IWebView {
    void informH5Img(Uri[] picurl);
}
