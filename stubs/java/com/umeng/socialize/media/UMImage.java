// Stand-in for the Umeng share SDK's UMImage (not obtainable here): image (URL or bitmap) to share.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    final String url;
    final Bitmap bitmap;
    UMImage thumb;

    public UMImage(Context context, String url) {
        this.url = url;
        bitmap = null;
    }

    public UMImage(Context context, Bitmap bitmap) {
        url = null;
        this.bitmap = bitmap;
    }

    public void setThumb(UMImage thumb) { this.thumb = thumb; }
}
