/*
 * Downloads an image from a url through Glide as a Bitmap and sets it as a view's background. When
 * the bitmap carries a valid nine-patch chunk it is drawn as a nine-patch; otherwise it is drawn
 * as a plain stretched bitmap.
 */
package com.lannetro.soundscape.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads a (nine-patch) bubble image from a url as a view's background.
 */
public class LoadDian9TuUtil {

    public static void loadDian9Tu(Context context, View view, String url) {
        // Returns at once on a null context or view, or on a null or empty url, so no request is
        // started.
        if (context == null || view == null || TextUtils.isEmpty(url)) return;
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                // The chunk is validated with NinePatch.isNinePatchChunk before use. The empty
                // Rect gives the nine-patch zero padding.
                byte[] chunk = bitmap.getNinePatchChunk();
                Drawable d = chunk != null && NinePatch.isNinePatchChunk(chunk)
                        ? new NinePatchDrawable(view.getResources(), bitmap, chunk, new Rect(), null)
                        : new BitmapDrawable(view.getResources(), bitmap);
                view.setBackground(d);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
