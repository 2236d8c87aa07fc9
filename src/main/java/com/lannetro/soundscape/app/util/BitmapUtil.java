package com.lannetro.soundscape.app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

public class BitmapUtil {

    /** A copy of src drawn on white, so transparent parts don't turn black in share thumbnails. */
    public static Bitmap changeColor(Bitmap src) {
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(src, 0, 0, null);
        return out;
    }
}
