/*
 * Declares the image-loading operations that callers use without depending on one implementation.
 * Most methods take a Context (one takes a Fragment), a source given as a String path or an int
 * resource id, and a target ImageView. They return nothing. Variants differ only in the extra
 * shape or size arguments they accept. Only loadBitmap(Context, String) hands a Glide result back
 * to the caller.
 */
package com.lannetro.soundscape.imageutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.request.FutureTarget;
import com.lannetro.soundscape.utils.MyGlideRoundedCornersTransformation;

public interface ILoader {
    void load(Fragment fragment, String path, ImageView imageView);

    void load(Context context, String path, ImageView imageView);

    void load(Context context, String path, ImageView imageView, final int defaultDraw);

    void load1(Context context, String path, ImageView imageView);

    /**
     * Returns a Glide FutureTarget instead of filling a view; its get() blocks until the Bitmap is
     * ready, so callers must not wait on it from the main thread.
     */
    FutureTarget<Bitmap> loadBitmap(Context context, String path);

    /**
     * Same name as the method above, but the caller supplies the ImageView and gets nothing back.
     */
    void loadBitmap(Context context, String path, ImageView imageView);

    void loadLocal(Context context, int resourceId, ImageView imageView);

    void loadLocalCircle(Context context, int resourceId, ImageView imageView);

    void loadRoombg(Context context, String path, ImageView imageView);

    void loadCircle(Context context, String path, ImageView imageView);

    void loadWithSize(Context context, String path, ImageView imageView, int w, int h);

    void loadRound(Context context, String path, ImageView imageView, int round);
    void loadRound(Context context, String path, ImageView imageView, int round, int corners);

    /**
     * This overload takes an int resource id where the others take a String path, so overload
     * resolution depends on the argument's type.
     */
    void loadRound(Context context, int resourceId, ImageView imageView, int round);
    void loadLocalRound(Context context, int resourceId, ImageView imageView, int round);

    void loadImgWithoutDefault(Context context, String path, ImageView imageView);

    void loadCornerRadius(Context context, String path, ImageView imageView, int size, float corners);
    void loadCircleWithSize(Context activity, String path, ImageView img, int radius, int size);
    void loadCircleNoDefaultWithSize(Context activity, String path, ImageView img, int radius, int size);
    void loadCircleNoDefault(Context activity, String path, ImageView img, int size);
    void loadRoundAndCenter(Context activity, String path, ImageView img, float size);
    void loadRoundAndCenter(Context context, int resourceId, ImageView img, float size);

    /**
     * The corner type comes from MyGlideRoundedCornersTransformation, so callers of this method
     * depend on that class as well as on this interface.
     */
    void loadRoundTransformation(Context context, String path, ImageView imageView, MyGlideRoundedCornersTransformation.CornerType cornerType, int size);

    /**
     * Takes no ImageView and returns void, so the caller neither sees a displayed image nor gets a
     * handle to the load.
     */
    void preLoad(Context context, String url);
}
