/*
 * Clips a bitmap to a rounded rectangle for Glide, rounding all four corners or only the top two.
 * One key string built from radius, margin and corner type feeds the disk cache key, equals and
 * hashCode. Because of this, Glide shares cached results only between transformations with
 * identical settings.
 */
package com.lannetro.soundscape.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Rounds all corners, or only the top two, of an image (radius and inset margin in px).
 */
public class MyGlideRoundedCornersTransformation extends BitmapTransformation {

    public enum CornerType {ALL, TOP}

    private final int radius;
    private final int margin;
    private final CornerType cornerType;

    public MyGlideRoundedCornersTransformation(int radius, int margin, CornerType cornerType) {
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap src, int outWidth, int outHeight) {
        // The output keeps the source's size; margin only insets the drawn shape, leaving a
        // transparent border of that width.
        int w = src.getWidth(), h = src.getHeight();
        Bitmap out = pool.get(w, h, Bitmap.Config.ARGB_8888);
        out.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader maps source pixels one to one onto the canvas, so the shape shows the
        // matching region of the image.
        paint.setShader(new BitmapShader(src, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Canvas canvas = new Canvas(out);
        RectF r = new RectF(margin, margin, w - margin, h - margin);
        canvas.drawRoundRect(r, radius, radius, paint);
        // For TOP, a plain rectangle from one radius below the top edge down to the bottom refills
        // the two lower corners. For example, with w=100, h=80, radius 20 and margin 0 it draws
        // (0,20)-(100,80), leaving only the top corners round.
        if (cornerType == CornerType.TOP) {
            canvas.drawRect(new RectF(r.left, r.top + radius, r.right, r.bottom), paint);
        }
        return out;
    }

    private String key() {
        return "MyGlideRoundedCornersTransformation(" + radius + "," + margin + "," + cornerType + ")";
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(key().getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MyGlideRoundedCornersTransformation && key().equals(((MyGlideRoundedCornersTransformation) o).key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }
}
