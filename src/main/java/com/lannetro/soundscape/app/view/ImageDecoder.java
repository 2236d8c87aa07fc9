/*
 * Decodes the image a Uri refers to into a Bitmap, throwing on failure.
 */
package com.lannetro.soundscape.app.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public interface ImageDecoder {

    Bitmap decode(Context context, Uri uri) throws Exception;

}
