package com.lannetro.soundscape.picture;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.request.FutureTarget;
import com.lannetro.soundscape.utils.MyGlideRoundedCornersTransformation;

/**
 * Image loading contract used across the app. Radius units differ by method: every loadRound
 * overload takes pixels, while loadCornerRadius, loadLocalRound, loadRoundAndCenter and
 * loadRoundTransformation take dp.
 */
public interface ILoader {

    /**
     * 加载图片
     *
     * @param context
     * @param url
     * @param iv
     */
    void load(Context context, String url, ImageView iv);


    /**
     * 加载图片
     *
     * @param context
     * @param url
     * @param iv
     */
    void load1(Context context,String url, ImageView iv);


    /**
     * 加载图片
     *
     * @param context
     * @param url
     * @param iv
     * @param errorResId
     */
    void load(Context context, String url, ImageView iv, int errorResId);


    /**
     * 加载图片
     *
     * @param context
     * @param url
     * @param iv
     * @param errorResId
     * @param round
     */
    void loadCornerRadius(Context context, String url, ImageView iv,int errorResId,float round);

    /**
     * 加载图片
     *
     * @param context
     * @param url
     * @param iv
     */
    void loadRoombg(Context context,String url, ImageView iv);

    /**
     * 加载图片
     *
     * @param fragment
     * @param url
     * @param iv
     */
    void load(Fragment fragment, String url, ImageView iv);

    /**
     * 加载圆角图片
     *
     * @param context
     * @param url
     * @param iv
     * @param round
     */
    void loadRound(Context context,String url, ImageView iv, int round);


    /**
     * 加载圆角图片
     *
     * @param context
     * @param resourceId
     * @param iv
     * @param round
     */
    void loadRound(Context context,int resourceId, ImageView iv, int round);

    /**
     * 加载圆角图片
     *
     * @param context
     * @param url
     * @param iv
     * @param round
     * @param placeholder
     */
    void loadRound(Context context,String url, ImageView iv, int round,int placeholder);


    /**
     * 加载圆形图片
     *
     * @param context
     * @param url
     * @param iv
     */
    void loadCircle(Context context, String url, ImageView iv);



    /**
     * 加载圆形本地图片
     * @param context
     * @param resourceId
     * @param iv
     */
    void loadLocalCircle(Context context,int resourceId,ImageView iv);

    /**
     * 加载圆角本地图片
     *
     * @param context
     * @param resourceId
     * @param iv
     * @param roundPx
     */
    void loadLocalRound(Context context,int resourceId, ImageView iv, int roundPx);

    /**
     * 加载本地图片
     *
     * @param context
     * @param resourceId
     * @param iv
     */
    void loadLocal(Context context,int resourceId, ImageView iv);


    /**
     * 功能描述 加载图片无默认图
     */
    void loadImgWithoutDefault(Context context, String imgUrl, ImageView photoView);

    /**
     * 加载居中裁剪的圆角图片
     * @param context
     * @param resId
     * @param iv
     * @param roundPx
     */
    void loadRoundAndCenter(Context context,int resId,ImageView iv,float roundPx);


    /**
     * 加载居中裁剪的圆角图片
     * @param context
     * @param url
     * @param iv
     * @param roundPx
     */
    void loadRoundAndCenter(Context context, String url, ImageView iv, float roundPx);

    /**
     * 加载圆形图片无默认图
     *
     * @param context
     * @param url
     * @param iv
     */
    void loadCircleNoDefault(Context context, String url, ImageView iv, int errorResId);

    /**
     * 加载圆角图片指定角
     * @param context
     * @param source
     * @param imageView
     * @param cornerType
     * @param round
     */
    void loadRoundTransformation(Context context, String source, ImageView imageView, MyGlideRoundedCornersTransformation.CornerType cornerType, int round);

    /**
     * 预加载图片
     * @param context
     * @param picUrl
     */
    void preLoad(Context context, String picUrl);

    /**
     * 加圆形图片指定宽高
     * @param context
     * @param picUrl
     * @param imageView
     * @param width
     * @param height
     */
    void loadCircleWithSize(Context context, String picUrl, ImageView imageView, int width, int height);

    /**
     * 加图片指定宽高
     * @param context
     * @param picUrl
     * @param imageView
     * @param width
     * @param height
     */
    void loadWithSize(Context context, String picUrl, ImageView imageView, int width, int height);

    /**
     * 加载圆形图片指定宽高
     * @param context
     * @param picUrl
     * @param imageView
     * @param width
     * @param height
     */
    void loadCircleNoDefaultWithSize(Context context, String picUrl, ImageView imageView, int width, int height);

    /**
     * Loads url as a Bitmap and sets it on iv once ready. The request is not tied to iv, so it is
     * not cancelled or replaced when iv is reused.
     */
    void loadBitmap(Context context, String url, ImageView iv);


    /**
     * Starts a Bitmap load and returns at once. The caller must call get() off the main thread,
     * because it blocks until decoding finishes or fails. The caller should also clear the
     * returned target through Glide when it is done.
     */
    FutureTarget<Bitmap> loadBitmap(Context context, String url);
}
