/*
 * Composites and captures bitmaps and drives animated frames in SVGAImageView. The frame loaders
 * choose a decoder by source. SVGA files from a URL or from assets go through the shared
 * SVGAParser, .pag files are passed to PAGBitmapUtils, and other URIs load through Glide, each
 * delivering its result to the view asynchronously. The asset-based loaders differ in loop count,
 * clearing flags and callbacks, and one variant tags the view with the URI so that a late decode
 * for a superseded request is dropped. Other helpers decode resources as RGB_565, snapshot views
 * through PixelCopy or the drawing cache, render off-screen views, and insert images into
 * MediaStore.
 */
package com.lannetro.soundscape.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.PixelCopy;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 位图／SVGA处理相关类
 */
public class BitmapUtils {

    public static void mergeBitmap(Bitmap float_Bitmap,
                                   Bitmap content_bitmap, ImageView view) {
        // A null argument leaves the view unchanged.
        if (null == float_Bitmap || null == content_bitmap || null == view)
            return;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setDither(true);
        Bitmap bitmap = Bitmap.createBitmap(content_bitmap.getWidth(), content_bitmap.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas cvs = new Canvas(bitmap);
        // float_Bitmap is scaled to 13/20 of the content width and centered. Example: with content
        // 200×200 and a float bitmap of 100×100, the scale is 1.3, giving a 130×130 copy drawn at
        // offset (200−130)>>1 = 35. The output canvas is ARGB_4444 and has the content bitmap's
        // size.
        float scaleW = content_bitmap.getWidth() * 13 * 1.0f / 20 / float_Bitmap.getWidth();
        Bitmap newFBM = null;
        int bmW = float_Bitmap.getWidth();
        int bmH = float_Bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(scaleW, scaleW);
        newFBM = Bitmap.createBitmap(float_Bitmap, 0, 0, bmW, bmH, matrix, true);
        cvs.drawBitmap(newFBM, (content_bitmap.getWidth() - newFBM.getWidth()) >> 1,
                (content_bitmap.getHeight() - newFBM.getHeight()) >> 1, paint);
        // Drawn after the scaled image, so the content covers it wherever the content is opaque
        // and the float image shows only through transparent areas.
        cvs.drawBitmap(content_bitmap, 0, 0, paint);
        view.setImageBitmap(bitmap);
    }

    /**
     * Delegates with scale 1.0 and avatar sizing.
     */
    public static void setHeaderFrame(final Context context, final String uri, final SVGAImageView svgaImageView, int radius) {
        setHeaderFrame(context, uri, svgaImageView, radius, 1.0f, true);
    }

    public static void setHeaderFrame(final Context context, final String uri, final SVGAImageView svgaImageView, int radius, float scale) {
        setHeaderFrame(context, uri, svgaImageView, radius, scale, true);
    }

    public static void setHeaderFrame(final Context context, final String uri, final SVGAImageView svgaImageView, int radius,
                                      float scale, boolean isAvatar) {
        ViewGroup.LayoutParams layoutParams = svgaImageView.getLayoutParams();
        // Avatar frames are sized radius/scale; for example, radius 100 with scale 0.8 gives a 125
        // px square. Non-avatar frames use radius directly.
        if (isAvatar) {
            layoutParams.width = (int) (radius / scale);
            layoutParams.height = (int) (radius / scale);
        } else {
            layoutParams.width = radius;
            layoutParams.height = radius;
        }
        // The file extension chooses the renderer. A .svga file is decoded from the URL and looped
        // indefinitely (loops 0). A .pag file is handed to PAGBitmapUtils with clearsAfterDetached
        // off. Anything else is loaded as an image by Glide.
        if (uri.endsWith(".svga")) {
            svgaImageView.setClearsAfterDetached(true);
            PAGBitmapUtils.releaseHeaderFrame(svgaImageView);
            svgaImageView.requestLayout();
            SVGAParser parser = SVGAParser.Companion.shareParser();
            try {
                // Decoding is asynchronous, so the animation starts only in onComplete, and
                // onError leaves the view as it is. A malformed URI is caught and only logged.
                parser.decodeFromURL(new URL(uri), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@NonNull SVGAVideoEntity svgaVideoEntity) {
                        svgaImageView.setLoops(0);
                        svgaImageView.setVideoItem(svgaVideoEntity);
                        svgaImageView.startAnimation();
                    }

                    @Override
                    public void onError() {

                    }
                });
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        } else if (uri.endsWith(".pag")) {
            svgaImageView.setClearsAfterDetached(false);
            PAGBitmapUtils.setHeaderFrameForConstraintLayout(context,uri,svgaImageView,radius,scale);
        }else if (null != svgaImageView) {
            PAGBitmapUtils.releaseHeaderFrame(svgaImageView);
            svgaImageView.setClearsAfterDetached(false);
            // The SimpleTarget receives the loaded drawable and sets it directly on the view.
            Glide.with(svgaImageView).load(uri).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    svgaImageView.setImageDrawable(resource);
                }
            });
        }
    }
    public static void setHeaderFrame(String uri, final SVGAImageView svgaImageView) {
        setHeaderFrame(uri, svgaImageView, true);
    }

    /**
     * Plays an asset SVGA: with isAvatar it loops indefinitely (0), otherwise it plays once.
     * Sizing is left to the current layout.
     */
    public static void setHeaderFrame(String uri, final SVGAImageView svgaImageView, boolean isAvatar) {
        svgaImageView.requestLayout();
        svgaImageView.setLoops(isAvatar ? 0 : 1);
        svgaImageView.setActivated(true);
        SVGAParser.Companion.shareParser().decodeFromAssets(uri, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                svgaImageView.setVideoItem(videoItem);
                svgaImageView.startAnimation();
            }

            @Override
            public void onError() {
            }
        });
    }

    public static Bitmap scaleBitmap(Bitmap icon, float scale) {
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale); //长和宽放大缩小的比例
        // Scales both axes by the same factor with filtering; for example, a 100×50 icon at 0.5
        // gives 50×25.
        return Bitmap.createBitmap(icon, 0, 0, icon.getWidth(), icon.getHeight(), matrix,
                true);
    }

    public static String getImgUrl(String id, int width, int height, String uriType) {
        // Joins id, uriType and height as text; for example, ('a12', 300, 200, '_h') gives
        // 'a12_h200'.
        return id + uriType + height;
    }

    public static Bitmap getBitmap(Context context, int vResId) {
        if (context == null)
            return null;
        Bitmap bmp = null;
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // RGB_565 drops alpha and uses 2 bytes per pixel. A null context, or a failure closing the
        // stream, gives null.
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        InputStream is = context.getResources().openRawResource(vResId);
        bmp = BitmapFactory.decodeStream(is, null, opt);
        try {
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return bmp;
    }

    public static Drawable getBitmapDrawable(Context context, int vResId) {
        if (context == null)
            return null;
        Bitmap bmp = null;
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        InputStream is = context.getResources().openRawResource(vResId);
        bmp = BitmapFactory.decodeStream(is, null, opt);
        try {
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // Same decode as getBitmap, wrapped in a BitmapDrawable built with the context's resources
        // so their density applies.
        return new BitmapDrawable(context.getResources(), bmp);
    }

    public static void loadSVGADecodeFromAssets(String uri, SVGAImageView svgaImageView, boolean isAvatar, int radius) {
        ViewGroup.LayoutParams layoutParams = svgaImageView.getLayoutParams();
        // Sizes the view as a radius×radius square; dividing by 1.0f and casting back leaves
        // radius unchanged.
        layoutParams.width = (int) (radius / 1.0f);
        layoutParams.height = (int) (radius / 1.0f);
        svgaImageView.requestLayout();
        svgaImageView.setLoops(isAvatar ? 0 : 1);
        svgaImageView.setActivated(true);
        SVGAParser.Companion.shareParser().decodeFromAssets(uri, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                svgaImageView.setVideoItem(videoItem);
                svgaImageView.startAnimation();
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * Resets the view, shows oldIcon at once, then decodes the asset to play once. The URI is
     * stored as the view's tag, and both callbacks post to the view and act only if the tag still
     * equals this URI. A newer call, or a finished animation (which clears the tag), therefore
     * turns a late result into a no-op. On error the view shows resIcon; on success
     * setupSVGAAnimation plays the clip and swaps to resIcon near its end.
     */
    public static void loadSVGADecodeFromAssets(final Context context, final String uri, final SVGAImageView svgaImageView, int width, final int resIcon, final int oldIcon) {
        if (svgaImageView != null) {
            // Stops any running animation and drops the previous callback and video, so the old
            // clip can neither keep drawing nor fire its completion swap.
            svgaImageView.removeCallbacks(null);
            svgaImageView.setCallback(null);
            if (svgaImageView.isAnimating()) {
                svgaImageView.stopAnimation();
            }
            svgaImageView.clear();
        }
        
        // Set old icon immediately
        svgaImageView.setImageDrawable(ContextCompat.getDrawable(context, oldIcon));
        svgaImageView.setLoops(1);
        // Neither clearing flag is set, so the last drawn content stays after stop or detach.
        svgaImageView.setClearsAfterStop(false);
        svgaImageView.setClearsAfterDetached(false);
        svgaImageView.setTag(uri);
        
        SVGAParser.Companion.shareParser().decodeFromAssets(uri, new SVGAParser.ParseCompletion() {
            @Override
            public void onError() {
                svgaImageView.post(() -> {
                    if ((svgaImageView.getTag()) != null && (svgaImageView.getTag()).equals(uri)) {
                        svgaImageView.setImageDrawable(ContextCompat.getDrawable(context, resIcon));
                        svgaImageView.setTag(null);
                    }
                });
            }

            @Override
            public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                svgaImageView.post(() -> {
                    if ((svgaImageView.getTag()) != null && (svgaImageView.getTag()).equals(uri)) {
                        setupSVGAAnimation(context, svgaImageView, videoItem, resIcon, oldIcon);
                    }
                });
            }
        });
    }

    /**
     * defaultImgResId is shown when videoItem is null and again as the final image; the
     * tag-checked loader passes resIcon here.
     */
    private static void setupSVGAAnimation(Context context, SVGAImageView svgaImageView, SVGAVideoEntity videoItem, int defaultImgResId, int resId) {
        if (videoItem == null) {
            svgaImageView.setImageDrawable(ContextCompat.getDrawable(context, defaultImgResId));
            return;
        }
        
        final Drawable voiceWall = ContextCompat.getDrawable(context, defaultImgResId);
        svgaImageView.setVideoItem(videoItem);
        svgaImageView.setCallback(new SVGACallback() {
            private boolean isCompleted = false;

            @Override
            public void onPause() {
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onRepeat() {
            }

            @Override
            public void onStep(int frame, double percentage) {
                // Fires when the frame reaches two before the last, for example frame 28 of a
                // 30-frame clip. It then swaps to the static image, stops, and clears the tag;
                // isCompleted keeps later steps from repeating the swap.
                if (frame >= videoItem.getFrames() - 2 && !isCompleted) {
                    isCompleted = true;
                    svgaImageView.post(() -> {
                        svgaImageView.setImageDrawable(voiceWall);
                        svgaImageView.stopAnimation();
                        svgaImageView.setTag(null);
                    });
                }
            }
        });
        svgaImageView.startAnimation();
    }

    public static void loadSVGADecodeFromAssets(String uri, SVGAImageView svgaImageView, boolean isAvatar) {
        // Same as the asset loader above, but the view also clears its drawing when detached.
        svgaImageView.setClearsAfterDetached(true);
        svgaImageView.requestLayout();
        svgaImageView.setLoops(isAvatar ? 0 : 1);
        svgaImageView.setActivated(true);
        SVGAParser.Companion.shareParser().decodeFromAssets(uri, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                svgaImageView.setVideoItem(videoItem);
                svgaImageView.startAnimation();
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * Plays the clip once and holds the last frame (FillMode.Forward, no clearing). Through
     * setSVGACallback it restarts delayMillis after each finish, so the clip repeats with a pause.
     */
    public static void loadSVGADecodeFromAssetsDelayPlay(String uri, SVGAImageView svgaImageView, long delayMillis) {
        svgaImageView.requestLayout();
        svgaImageView.setLoops(1);
        svgaImageView.setActivated(true);
        svgaImageView.setClearsAfterStop(false);
        svgaImageView.setClearsAfterDetached(false);
        svgaImageView.setFillMode(SVGAImageView.FillMode.Forward);
        SVGAParser.Companion.shareParser().decodeFromAssets(uri, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                // The callback is set before starting so that the first onFinished is caught.
                setSVGACallback(svgaImageView, delayMillis);
                svgaImageView.setVideoItem(videoItem);
                svgaImageView.startAnimation();
            }

            @Override
            public void onError() {
            }
        });
    }

    private static void setSVGACallback(SVGAImageView svgaImageView, long delayMillis) {
        svgaImageView.setCallback(new SVGACallback() {
            @Override
            public void onPause() {
            }

            @Override
            public void onFinished() {
                // If the view is detached when the delay ends, the restart is posted once more to
                // the view's queue instead of starting at once.
                svgaImageView.postDelayed(() -> {
                    if (svgaImageView.isAttachedToWindow()) {
                        svgaImageView.startAnimation();
                    } else {
                        svgaImageView.post(svgaImageView::startAnimation);
                    }
                }, delayMillis);
            }

            @Override
            public void onRepeat() {
            }

            @Override
            public void onStep(int i, double v) {
            }
        });
    }

    /**
     * On API 26 and above, PixelCopy reads the window pixels under the view's rectangle into a new
     * ARGB_8888 bitmap. It calls result on the main looper only on success, so a failed copy
     * produces no callback. Older versions hand over the drawing cache synchronously, before the
     * cache is destroyed.
     */
    public static void getBitmapFromView(Window window, View view, BitmapCacheResult result) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            int[] locations = new int[2];
            view.getLocationInWindow(locations);
            Rect rect = new Rect(
                    locations[0], locations[1],
                    locations[0] + view.getWidth(),
                    locations[1] + view.getHeight()
            );
            PixelCopy.request(window,
                    rect, bitmap, i -> {
                        if (i == PixelCopy.SUCCESS) {
                            result.result(bitmap);
                        }
                    }, new Handler(Looper.getMainLooper()));
        } else {
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache();
            result.result(view.getDrawingCache());
            view.destroyDrawingCache();
        }
    }

    public interface BitmapCacheResult {
        void result(Bitmap bitmap);
    }

    public static String saveBitmap(Context context, Bitmap bitmap) {
        // The path is built from the cache directory and the current time to the second. The
        // bitmap itself goes only to MediaStore.insertImage, titled with a prefix plus that path,
        // and the composed path string is returned.
        String path = FileUtils.getCachDir(context) + File.separator + "heart_" + (new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())).format(new Date()) + ".jpg";
        MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "yb_share_pic" + path, "description");
        return path;
    }

    /**
     * Measures the view at exactly width×height and lays it out at the origin, so it can be drawn
     * without being attached. Both sizes must be positive, or Bitmap.createBitmap throws.
     */
    public static Bitmap getBitmapFromInvisibleView(View view, int width, int height) {
        // 设置布局参数并测量布局
        view.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        );

        // 布局子视图
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        // 创建 Bitmap
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);

        // 使用 Canvas 绘制视图到 Bitmap 上
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE); // 填充白色背景
        view.draw(canvas);

        return bitmap;
    }
}
