// Stand-in for android-gif-drawable (pl.droidsonroids.gif, a native GIF renderer): keeps the GIF's bytes and draws a still
// frame, the first one as Android's own decoder reads it; nothing is animated.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * getIntrinsicWidth and getIntrinsicHeight are not overridden, so they give -1, unlike the
 * library, which reports the GIF's size.
 */
public class GifDrawable extends Drawable {
    private final byte[] data;
    private final Bitmap frame;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public GifDrawable(Resources res, int id) throws Resources.NotFoundException, IOException {
        try (InputStream in = res.openRawResource(id)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
            data = out.toByteArray();
        }
        frame = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (frame == null) throw new IOException("not an image");
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawBitmap(frame, null, getBounds(), paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        paint.setColorFilter(filter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
