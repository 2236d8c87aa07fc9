// Stand-in for the Umeng share SDK's ShareAction (not obtainable here): share() reports success to the callback on the main Looper without leaving the app.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    final Activity activity;
    SHARE_MEDIA platform;
    UMShareListener callback;
    String text;
    Object media;

    public ShareAction(Activity activity) { this.activity = activity; }

    public ShareAction setPlatform(SHARE_MEDIA platform) { this.platform = platform; return this; }
    public ShareAction setCallback(UMShareListener callback) { this.callback = callback; return this; }
    public ShareAction withText(String text) { this.text = text; return this; }
    public ShareAction withMedia(UMWeb web) { media = web; return this; }
    public ShareAction withMedia(UMImage image) { media = image; return this; }

    public void share() {
        UMShareListener cb = callback;
        SHARE_MEDIA p = platform;
        // With no callback this stub does nothing at all, while Umeng still opens the target app
        // and shares without reporting back.
        if (cb == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            cb.onStart(p);
            if (p == null || (media == null && text == null)) cb.onError(p, new IllegalArgumentException("nothing to share"));
            else cb.onResult(p);
        });
    }
}
