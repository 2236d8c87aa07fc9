/*
 * Implements the EasyPhotos ImageEngine by sending every image request to Glide, through one
 * shared instance created lazily by getInstance. Photo and animated GIF loads cross-fade into the
 * target view, and a GIF can also be shown as a still bitmap. getCacheBitmap loads synchronously,
 * and loadCircle adds a circle-cropped load for URL strings.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.entity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.huantansheng.easyphotos.engine.ImageEngine;

public class EasyPhotoGlideEngine implements ImageEngine {

    private static EasyPhotoGlideEngine instance = null;

    private EasyPhotoGlideEngine() {
    }

    //静态工厂方法
    public static EasyPhotoGlideEngine getInstance() {
        // The outer check skips the lock once the instance exists. The inner check stops two
        // threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (EasyPhotoGlideEngine.class) {
                if (instance == null) {
                    instance = new EasyPhotoGlideEngine();
                }
            }
        }
        return instance;
    }


    @Override
    public void loadPhoto(Context context, Uri uri, ImageView imageView) {
        Glide.with(context).load(uri)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    @Override
    public void loadGifAsBitmap(Context context, Uri gifUri, ImageView imageView) {
        // asBitmap decodes the GIF into a single still image, so no animation plays.
        Glide.with(context).asBitmap().load(gifUri).into(imageView);
    }

    @Override
    public void loadGif(Context context, Uri gifUri, ImageView imageView) {
        Glide.with(context).asGif().load(gifUri).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);

    }

    @Override
    public Bitmap getCacheBitmap(Context context, Uri uri, int maxWidth, int maxHeight)
            throws Exception {
        // submit(...).get() blocks the calling thread until Glide finishes and throws if the load
        // fails, so this must run off the main thread.
        return Glide.with(context).asBitmap().load(uri).submit(maxWidth, maxHeight).get();
    }

    public void loadCircle(Context context, String urlPath, ImageView imageView) {
        // The context must be an Activity, because it is cast before isFinishing is read. A null
        // context or a finishing Activity skips the load entirely.
        if (context != null && !((Activity) context).isFinishing()) {

            RequestOptions requestOptions = RequestOptions.circleCropTransform();
            Glide.with(context)
                    .load(urlPath)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(requestOptions)
                    .into(imageView);

        }
    }
}
