/*
 * One shared instance starts each animatable image span in a TextView's text. Each span's drawable
 * gets a callback that ties its redraws and frame timing to that view.
 */
package com.lannetro.soundscape.utils;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Starts the animated (GIF) emoticons inside a TextView's text and redraws the view per frame.
 */
public class GifEmoticonHelper {

    private static final GifEmoticonHelper INSTANCE = new GifEmoticonHelper();

    public static GifEmoticonHelper getInstance() {
        return INSTANCE;
    }

    public void playGifEmoticon(TextView view) {
        // Text without spans has nothing to animate.
        if (!(view.getText() instanceof Spanned)) return;
        Spanned text = (Spanned) view.getText();
        for (ImageSpan span : text.getSpans(0, text.length(), ImageSpan.class)) {
            Drawable d = span.getDrawable();
            if (d instanceof Animatable) {
                // A drawable holds one callback, so each call replaces the earlier one. A drawable
                // shared by several views animates only in the last view passed.
                d.setCallback(new Drawable.Callback() {
                    @Override
                    public void invalidateDrawable(@NonNull Drawable who) {
                        view.invalidate();
                    }

                    @Override
                    public void scheduleDrawable(@NonNull Drawable who, @NonNull Runnable what, long when) {
                        // when is an uptimeMillis time, so it becomes a delay. For example, now +
                        // 100 posts the frame 100 ms later.
                        view.postDelayed(what, when - android.os.SystemClock.uptimeMillis());
                    }

                    @Override
                    public void unscheduleDrawable(@NonNull Drawable who, @NonNull Runnable what) {
                        // Unscheduling removes the posted frame runnable from the same view it was
                        // posted on.
                        view.removeCallbacks(what);
                    }
                });
                ((Animatable) d).start();
            }
        }
    }
}
