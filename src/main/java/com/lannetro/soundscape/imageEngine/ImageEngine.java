package com.lannetro.soundscape.imageEngine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

/**
 * Image loading abstraction. Per the method docs, callers off the main thread should pass the
 * application context. supportAnimatedGif reports whether this engine can load animated images.
 */
public interface ImageEngine {

    /**
     * 是否能够加载动图
     *
     * @return 是否能加载动图
     */
    boolean supportAnimatedGif();




    /**
     * 加载缩略图
     *
     * @param context 这里的context 需要判断是否是在主线程
     * @param resize 需要的大小
     * @param placeholder 占位图
     * @param imageView 目标视图
     * @param uri 路径 uri
     */
    void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView,
            Uri uri);

    /**
     *
     * @param context 非主线程请使用applicationContext
     * @param resize 需要的大小
     * @param placeholder 占位图
     * @param imageView 效果视图
     * @param uri gif图片地址
     */
    void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView,
            Uri uri);

    /**
     * 加载动图
     *
     * @param context 非主线程请使用applicationContext
     * @param resizeX Specify the size of gif
     * @param resizeY Specify the size of gif
     * @param imageView 目标视图
     * @param uri 路径 uri
     */
    void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView,
            Uri uri);


    /**
     * 加载图片
     */
    void loadImage(Context context, int resizeX, int resizeY, ImageView imageView,
            Uri uri);
}
