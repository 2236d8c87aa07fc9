/*
 * Static helpers for Android UI code: throttling repeated taps and scroll events, drawing level
 * and language text onto a decoded drawable, dp/sp unit conversion, keyword colouring, visibility
 * toggles, a loading dialog, short vibrations and compact number formatting. Three independent
 * static timestamps back the throttles: lastClickTime, currTime and currScrollTime. Because of
 * this, each throttle's answer depends on every earlier call to it from anywhere in the app. The
 * bitmap methods share one pattern: decode the resource, make a mutable copy, derive layout units
 * from the bitmap size, pick an offset by the kind and length of the text, draw, and return null
 * on any exception.
 */
package com.lannetro.soundscape.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Vibrator;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.sp.AppCnfSpHelper;

public class UiUtil {

    /**
     * Time of the last tap that isNotClickable let through; it starts at 0, so with a normal
     * interval the first call always passes.
     */
    private static long lastClickTime;

    /**
     * Gap in milliseconds that isFastClick requires since its own previous call.
     */
    private static final int MIN_CLICK_DELAY_TIME = 600;
    /**
     * Gap in milliseconds that isFastScroll requires since the last event it accepted.
     */
    private static final int MIN_SCROLL_DELAY_TIME = 68;
    /**
     * Time of the most recent isFastClick call, refreshed on every call whether it passed or not.
     */
    private static long currTime;
    /**
     * Time of the last scroll event isFastScroll accepted; rejected events leave it unchanged.
     */
    private static long currScrollTime;


    /**
     * Uses a 600 ms window written as a literal, separate from MIN_CLICK_DELAY_TIME, so changing
     * one does not change the other.
     */
    public static boolean isNotClickable() {
        return isNotClickable(600L);
    }

    /**
     * Returns true (block) when the last allowed tap was less than internalTime ms ago. A zero or
     * negative gap, from two taps in the same millisecond or a clock moved back, counts as
     * allowed. Example with 600: taps at 1000, 1300 and 1700 give allowed, blocked (300 < 600) and
     * allowed (700). The blocked tap does not move lastClickTime.
     */
    public static boolean isNotClickable(long internalTime) {
        long currentTime = System.currentTimeMillis();
        long duration = currentTime - lastClickTime;
        if (0 < duration && duration < internalTime) {
            return true;
        } else {
            lastClickTime = currentTime;
            return false;
        }
    }


    /**
     * Returns a drawn-on copy of the drawable resourceId with levelStr in white at 9 × density px.
     * Returns null if anything throws, for example when the resource decodes to null or levelStr
     * is null.
     */
    public static Bitmap drawFlagsTextToBitmap(Context context, int resourceId, String levelStr) {
        try {

            Resources resources = context.getResources();
            float scale = resources.getDisplayMetrics().density;
            Bitmap bitmap = BitmapFactory.decodeResource(resources, resourceId);

            // decodeResource can return an immutable bitmap, and a Canvas needs a mutable one,
            // hence copy(..., true). A null config falls back to RGB_565, which has no alpha
            // channel.
            Bitmap.Config bitmapConfig = bitmap.getConfig();
            if (bitmapConfig == null) {
                bitmapConfig = Bitmap.Config.RGB_565;
            }
            bitmap = bitmap.copy(bitmapConfig, true);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            paint.setTextSize((int) (9 * scale));
            Rect bounds = new Rect();
            paint.getTextBounds(levelStr, 0, levelStr.length(), bounds);
            // The bitmap is treated as an 82 × 23 grid: canvasH is one horizontal step and canvasV
            // one vertical step. For a 164 × 46 px image both are 2.0, and h = 46 / 2 − 2 × 2 =
            // 19, where the halving is integer division.
            double canvasV = bitmap.getHeight() / 23.00;
            double canvasH = bitmap.getWidth() / 82.00;
            double h = bitmap.getHeight() / 2 - 2 * canvasV;
            double w = 30;
            // The x position mixes canvasV and canvasH units. The y position is the text baseline:
            // h plus half the measured text height (integer division) plus small pixel nudges.
            // Example at 164 × 46 with level "5": w = 35, so x = 2×9 + 2×35 + 1 = 89.
            if (Utils.Companion.isNumeric(levelStr)){
                w = (levelStr.length() == 1)?35:30;
                canvas.drawText(levelStr, (float) (canvasV*9 + canvasH*w) + 1, (float) (h - 1 + bounds.height() / 2 + 3), paint);
            }else if (Utils.Companion.isPhonticName(levelStr)){
                canvas.drawText(levelStr, (float) (canvasV*9 + canvasH*w) + 1, (float) (h + bounds.height() / 2 + 3), paint);
            }else {
                // Text that is neither numeric nor accepted by isPhonticName is placed by length.
                // One character starts 13 vertical units plus 30 horizontal units in, two
                // characters 9 plus 30, and three or more only the 30 horizontal units.
                if (levelStr.length() == 1) {
                    w = 30;
                    canvas.drawText(levelStr, (float) (canvasV*13 + canvasH*w) + 1, (float) (h + bounds.height() / 2 + 3), paint);
                } else if (levelStr.length() == 2) {
                    w = 30;
                    canvas.drawText(levelStr, (float) (canvasV*9 + canvasH*w) + 1, (float) (h + bounds.height() / 2 + 3), paint);
                } else {
                    canvas.drawText(levelStr, (float) (canvasH* w) + 1, (float) (h + bounds.height() / 2 + 3), paint);
                }

            }
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same decode-copy-draw pattern as drawFlagsTextToBitmap, but with a single placement. h is
     * the unshifted vertical midpoint, and x starts 7 vertical units plus 30 horizontal units in,
     * or 35 for one-character text.
     */
    public static Bitmap drawWealthTextToBitmap(Context context, int resourceId, String levelStr) {
        try {

            Resources resources = context.getResources();
            float scale = resources.getDisplayMetrics().density;
            Bitmap bitmap = BitmapFactory.decodeResource(resources, resourceId);

            Bitmap.Config bitmapConfig = bitmap.getConfig();
            if (bitmapConfig == null) {
                bitmapConfig = Bitmap.Config.RGB_565;
            }
            bitmap = bitmap.copy(bitmapConfig, true);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            paint.setTextSize((int) (9 * scale));
            Rect bounds = new Rect();
            paint.getTextBounds(levelStr, 0, levelStr.length(), bounds);
            double canvasV = bitmap.getHeight() / 23.00;
            double canvasH = bitmap.getWidth() / 82.00;
            double h = bitmap.getHeight() / 2 ;
            double w = (levelStr.length() == 1)?35:30;

            // The baseline is set at h plus half the text height, which puts the text's vertical
            // centre roughly on the bitmap's midline.
            canvas.drawText(levelStr, (float) (canvasV*7 + canvasH*w) + 1, (float) (h + bounds.height() / 2 ), paint);
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Draws levelStr at 7 × density px, then langResult in bold at 6 × density px, on the same
     * copied bitmap. Returns null if anything throws, including for a null langResult. Variants 1,
     * 3 and 4 run the same steps and differ from this one only in a few vertical pixel offsets.
     */
    public static Bitmap drawFlagsTextToBitmap2(Context context, int resourceId, String levelStr, String langResult) {
        try {

            Resources resources = context.getResources();
            float scale = resources.getDisplayMetrics().density;
            Bitmap bitmap = BitmapFactory.decodeResource(resources, resourceId);

            Bitmap.Config bitmapConfig = bitmap.getConfig();
            if (bitmapConfig == null) {
                bitmapConfig = Bitmap.Config.RGB_565;
            }
            bitmap = bitmap.copy(bitmapConfig, true);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            paint.setTextSize((int) (7 * scale));
            Rect bounds = new Rect();
            paint.getTextBounds(levelStr, 0, levelStr.length(), bounds);
            double canvasV = bitmap.getHeight() / 23.00;
            double canvasH = bitmap.getWidth() / 82.00;
            double h = bitmap.getHeight() / 2 - 2 * canvasV;
            double w = 30;
            if (Utils.Companion.isNumeric(levelStr)){
                // 数字等级上移1像素，后面的文字也跟着上移
                h -= 1;
                w = (levelStr.length() == 1)?35:30;
                canvas.drawText(levelStr, (float) (canvasV*9 + canvasH*w) + 2, (float) (h + bounds.height() / 2) + 3, paint);
            }else if (Utils.Companion.isPhonticName(levelStr)){
                canvas.drawText(levelStr, (float) (canvasV*9 + canvasH*w) + 2, (float) (h + bounds.height() / 2 + 3), paint);
            }else {
                if (levelStr.length() == 1) {
                    w = 30;
                    canvas.drawText(levelStr, (float) (canvasV*10 + canvasH*w) , (float) (h + bounds.height() / 2 + 2), paint);
                } else if (levelStr.length() == 2) {
                    w = 30;
                    canvas.drawText(levelStr, (float) (canvasV*7 + canvasH*w) , (float) (h + bounds.height() / 2 + 2), paint);
                } else {
                    w = 30;
                    canvas.drawText(levelStr, (float) (canvasH* w) +5, (float) (h + bounds.height() / 2 + 2), paint);
                }

            }

            // A second Canvas over the same bitmap, so this text lands on top of the level text
            // already drawn. h still carries the 1 px lift from a numeric level.
            Canvas langCanvas = new Canvas(bitmap);
            Paint langPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            langPaint.setTypeface(Typeface.DEFAULT_BOLD);
            langPaint.setColor(Color.WHITE);
            langPaint.setTextSize((int) (6 * scale));
            Rect langBounds =new Rect();
            langPaint.getTextBounds(langResult, 0, langResult.length(), langBounds);
            // Numeric language text is placed by length; the last branch is reached only for an
            // empty string that isNumeric accepts. Non-numeric text starts one horizontal unit
            // from the left edge, with a 5 px downward nudge.
            if (Utils.Companion.isNumeric(langResult)){
                if (langResult.length()==1){
                    langCanvas.drawText(langResult, (float) (canvasV*6 + canvasH*3) + 1, (float) (h-1 + langBounds.height() / 2 ) + 3, langPaint);
                }else if(langResult.length()>1){
                    langCanvas.drawText(langResult, (float) (canvasV*5 + canvasH*1) + 1, (float) (h-1 + langBounds.height() / 2 ) + 3, langPaint);
                }else {
                    langCanvas.drawText(langResult, (float) (canvasV*6 + canvasH*1) + 1, (float) (h-1 + langBounds.height() / 2 ) + 3, langPaint);
                }
            }else {
                langCanvas.drawText(langResult, (float) (canvasH*1) , (float) (h + langBounds.height() / 2 ) + 5, langPaint);
            }
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same as drawFlagsTextToBitmap2, except that a multi-digit numeric langResult sits 1 px
     * higher (+2 instead of +3).
     */
    public static Bitmap drawFlagsTextToBitmap1(Context context, int resourceId, String levelStr, String langResult) {
        try {

            Resources resources = context.getResources();
            float scale = resources.getDisplayMetrics().density;
            Bitmap bitmap = BitmapFactory.decodeResource(resources, resourceId);

            Bitmap.Config bitmapConfig = bitmap.getConfig();
            if (bitmapConfig == null) {
                bitmapConfig = Bitmap.Config.RGB_565;
            }
            bitmap = bitmap.copy(bitmapConfig, true);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            paint.setTextSize((int) (7 * scale));
            Rect bounds = new Rect();
            paint.getTextBounds(levelStr, 0, levelStr.length(), bounds);
            double canvasV = bitmap.getHeight() / 23.00;
            double canvasH = bitmap.getWidth() / 82.00;
            double h = bitmap.getHeight() / 2 - 2 * canvasV;
            double w = 30;
            if (Utils.Companion.isNumeric(levelStr)){
                // 数字等级上移1像素，后面的文字也跟着上移
                h -= 1;
                w = (levelStr.length() == 1)?35:30;
                canvas.drawText(levelStr, (float) (canvasV*9 + canvasH*w) + 2, (float) (h + bounds.height() / 2) + 3, paint);
            }else if (Utils.Companion.isPhonticName(levelStr)){
                canvas.drawText(levelStr, (float) (canvasV*9 + canvasH*w) + 2, (float) (h + bounds.height() / 2 + 3), paint);
            }else {
                if (levelStr.length() == 1) {
                    w = 30;
                    canvas.drawText(levelStr, (float) (canvasV*10 + canvasH*w) , (float) (h + bounds.height() / 2 + 2), paint);
                } else if (levelStr.length() == 2) {
                    w = 30;
                    canvas.drawText(levelStr, (float) (canvasV*7 + canvasH*w) , (float) (h + bounds.height() / 2 + 2), paint);
                } else {
                    w = 30;
                    canvas.drawText(levelStr, (float) (canvasH* w) +5, (float) (h + bounds.height() / 2 + 2), paint);
                }

            }
            Canvas langCanvas = new Canvas(bitmap);
            Paint langPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            langPaint.setTypeface(Typeface.DEFAULT_BOLD);
            langPaint.setColor(Color.WHITE);
            langPaint.setTextSize((int) (6 * scale));
            Rect langBounds =new Rect();
            langPaint.getTextBounds(langResult, 0, langResult.length(), langBounds);
            if (Utils.Companion.isNumeric(langResult)){
                if (langResult.length()==1){
                    langCanvas.drawText(langResult, (float) (canvasV*6 + canvasH*3) + 1, (float) (h-1 + langBounds.height() / 2 ) + 3, langPaint);
                }else if(langResult.length()>1){
                    langCanvas.drawText(langResult, (float) (canvasV*5 + canvasH*1) + 1, (float) (h-1 + langBounds.height() / 2 ) + 2, langPaint);
                }else {
                    langCanvas.drawText(langResult, (float) (canvasV*6 + canvasH*1) + 1, (float) (h-1 + langBounds.height() / 2 ) + 3, langPaint);
                }
            }else {
                langCanvas.drawText(langResult, (float) (canvasH*1) , (float) (h + langBounds.height() / 2 ) + 5, langPaint);
            }


            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same as drawFlagsTextToBitmap2, except for the nudge below the formula. Every numeric or
     * isPhonticName level, and every numeric langResult, is nudged 2 px instead of 3.
     */
    public static Bitmap drawFlagsTextToBitmap3(Context context, int resourceId, String levelStr, String langResult) {
        try {

            Resources resources = context.getResources();
            float scale = resources.getDisplayMetrics().density;
            Bitmap bitmap = BitmapFactory.decodeResource(resources, resourceId);

            Bitmap.Config bitmapConfig = bitmap.getConfig();
            if (bitmapConfig == null) {
                bitmapConfig = Bitmap.Config.RGB_565;
            }
            bitmap = bitmap.copy(bitmapConfig, true);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            paint.setTextSize((int) (7 * scale));
            Rect bounds = new Rect();
            paint.getTextBounds(levelStr, 0, levelStr.length(), bounds);
            double canvasV = bitmap.getHeight() / 23.00;
            double canvasH = bitmap.getWidth() / 82.00;
            double h = bitmap.getHeight() / 2 - 2 * canvasV;
            double w = 30;

            if (Utils.Companion.isNumeric(levelStr)){
                // 数字等级上移1像素，后面的文字也跟着上移
                h -= 1;
                w = (levelStr.length() == 1)?35:30;
                canvas.drawText(levelStr, (float) (canvasV*9 + canvasH*w) + 2, (float) (h + bounds.height() / 2) + 2, paint);
            }else if (Utils.Companion.isPhonticName(levelStr)){
                canvas.drawText(levelStr, (float) (canvasV*9 + canvasH*w) + 2, (float) (h + bounds.height() / 2 + 2), paint);
            }else {
                if (levelStr.length() == 1) {
                    w = 30;
                    canvas.drawText(levelStr, (float) (canvasV*10 + canvasH*w) , (float) (h + bounds.height() / 2 + 2), paint);
                } else if (levelStr.length() == 2) {
                    w = 30;
                    canvas.drawText(levelStr, (float) (canvasV*7 + canvasH*w) , (float) (h + bounds.height() / 2 + 2), paint);
                } else {
                    w = 30;
                    canvas.drawText(levelStr, (float) (canvasH* w) +5, (float) (h + bounds.height() / 2 + 2), paint);
                }

            }

            Canvas langCanvas = new Canvas(bitmap);
            Paint langPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            langPaint.setTypeface(Typeface.DEFAULT_BOLD);
            langPaint.setColor(Color.WHITE);
            langPaint.setTextSize((int) (6 * scale));
            Rect langBounds =new Rect();
            langPaint.getTextBounds(langResult, 0, langResult.length(), langBounds);
            if (Utils.Companion.isNumeric(langResult)){
                if (langResult.length()==1){
                    langCanvas.drawText(langResult, (float) (canvasV*6 + canvasH*3) + 1, (float) (h-1 + langBounds.height() / 2 ) + 2, langPaint);
                }else if(langResult.length()>1){
                    langCanvas.drawText(langResult, (float) (canvasV*5 + canvasH*1) + 1, (float) (h-1 + langBounds.height() / 2 ) + 2, langPaint);
                }else {
                    langCanvas.drawText(langResult, (float) (canvasV*6 + canvasH*1) + 1, (float) (h-1 + langBounds.height() / 2 ) + 2, langPaint);
                }
            }else {
                langCanvas.drawText(langResult, (float) (canvasH*1) , (float) (h + langBounds.height() / 2 ) + 5, langPaint);
            }

            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same as drawFlagsTextToBitmap2, except for numeric langResult placement. A multi-digit one
     * sits 4 px below its formula, and a single-digit or empty one 2 px.
     */
    public static Bitmap drawFlagsTextToBitmap4(Context context, int resourceId, String levelStr, String langResult) {
        try {

            Resources resources = context.getResources();
            float scale = resources.getDisplayMetrics().density;
            Bitmap bitmap = BitmapFactory.decodeResource(resources, resourceId);

            Bitmap.Config bitmapConfig = bitmap.getConfig();
            if (bitmapConfig == null) {
                bitmapConfig = Bitmap.Config.RGB_565;
            }
            bitmap = bitmap.copy(bitmapConfig, true);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            paint.setTextSize((int) (7 * scale));
            Rect bounds = new Rect();
            paint.getTextBounds(levelStr, 0, levelStr.length(), bounds);
            double canvasV = bitmap.getHeight() / 23.00;
            double canvasH = bitmap.getWidth() / 82.00;
            double h = bitmap.getHeight() / 2 - 2 * canvasV;
            double w = 30;
            if (Utils.Companion.isNumeric(levelStr)){
                // 数字等级上移1像素，后面的文字也跟着上移
                h -= 1;
                w = (levelStr.length() == 1)?35:30;
                canvas.drawText(levelStr, (float) (canvasV*9 + canvasH*w) + 2, (float) (h + bounds.height() / 2) + 3, paint);
            }else if (Utils.Companion.isPhonticName(levelStr)){
                canvas.drawText(levelStr, (float) (canvasV*9 + canvasH*w) + 2, (float) (h + bounds.height() / 2 + 3), paint);
            }else {
                if (levelStr.length() == 1) {
                    w = 30;
                    canvas.drawText(levelStr, (float) (canvasV*10 + canvasH*w) , (float) (h + bounds.height() / 2 + 2), paint);
                } else if (levelStr.length() == 2) {
                    w = 30;
                    canvas.drawText(levelStr, (float) (canvasV*7 + canvasH*w) , (float) (h + bounds.height() / 2 + 2), paint);
                } else {
                    w = 30;
                    canvas.drawText(levelStr, (float) (canvasH* w) + 5, (float) (h + bounds.height() / 2 + 2), paint);
                }

            }

            Canvas langCanvas = new Canvas(bitmap);
            Paint langPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            langPaint.setTypeface(Typeface.DEFAULT_BOLD);
            langPaint.setColor(Color.WHITE);
            langPaint.setTextSize((int) (6 * scale));
            Rect langBounds =new Rect();
            langPaint.getTextBounds(langResult, 0, langResult.length(), langBounds);
            if (Utils.Companion.isNumeric(langResult)){
                if (langResult.length()==1){
                    langCanvas.drawText(langResult, (float) (canvasV*6 + canvasH*3) + 1, (float) (h-1 + langBounds.height() / 2 ) + 2, langPaint);
                }else if(langResult.length()>1){
                    langCanvas.drawText(langResult, (float) (canvasV*5 + canvasH*1) + 1, (float) (h-1 + langBounds.height() / 2 ) + 4, langPaint);
                }else {
                    langCanvas.drawText(langResult, (float) (canvasV*6 + canvasH*1) + 1, (float) (h-1 + langBounds.height() / 2 ) + 2, langPaint);
                }
            }else {
                langCanvas.drawText(langResult, (float) (canvasH*1) , (float) (h + langBounds.height() / 2 ) + 5, langPaint);
            }
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Adding 0.5 before the int cast rounds positive input to the nearest integer: 100 px at
     * density 3.0 gives 33.33 + 0.5, which becomes 33.
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Uses scaledDensity, so the user's font-size setting is included: 14 sp at 2.625 gives 36.75
     * + 0.5, which becomes 37 px.
     */
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * Colours only the first occurrence of keyString; if it is absent, the text is returned
     * unstyled. Both strings must be non-null. An empty keyString matches at index 0 and yields a
     * zero-length span. colorId is a colour resource id resolved through Resources.getColor.
     */
    public static SpannableStringBuilder setKeyWordColor(Context context, String sourceStrs, String keyString, int colorId) {
        SpannableStringBuilder spannerString = new SpannableStringBuilder(sourceStrs);
        if (sourceStrs.contains(keyString)) {
            int start = sourceStrs.indexOf(keyString);
            int end = start + keyString.length();
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(colorId));
            spannerString.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannerString;
    }

    /**
     * Null views are ignored here, as in goneView and invisibleView.
     */
    public static void showView(View view) {
        if (null != view)
            view.setVisibility(View.VISIBLE);
    }

    public static void goneView(View view) {
        if (null != view)
            view.setVisibility(View.GONE);
    }

    public static void invisibleView(View view) {
        if (null != view)
            view.setVisibility(View.INVISIBLE);
    }

    /**
     * Builds the dialog but does not show it; the caller must call show() and later dismiss it.
     * isCancel sets both back-button and outside-touch cancelling. The common_ns_loading layout
     * must contain tipTextView and img, otherwise findViewById returns null and the following call
     * throws.
     */
    public static Dialog showProgressDialog(Context context, String title, boolean isCancel) {
        Dialog loadingDialog = new Dialog(context, R.style.common_loading_dialog);

        loadingDialog.setCanceledOnTouchOutside(isCancel);
        loadingDialog.setCancelable(isCancel);

        //主要是加载布局
        View mView = LayoutInflater.from(context).inflate(R.layout.common_ns_loading, null);
        loadingDialog.setContentView(mView);
        TextView tipTextView = mView.findViewById(R.id.tipTextView);
        tipTextView.setText(title);
        ImageView imageView = mView.findViewById(R.id.img);
        //加载动画
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.common_loading_dialog_animation);
        imageView.startAnimation(animation);

        return loadingDialog;
    }

    /**
     * Vibrates for 50 ms with no throttling; the app needs the VIBRATE permission.
     */
    public static void clickNiceVibrate(Context context) {
        ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(50);
    }

    /**
     * 返回第一个可见item的位置，如果获取不到，默认返回0
     */
    public static int getVisableItem(RecyclerView rv) {
        // Any LinearLayoutManager subclass, such as GridLayoutManager, is handled; other layout
        // managers give 0. findFirstVisibleItemPosition itself can return RecyclerView.NO_POSITION
        // (-1) when nothing is visible.
        if (null == rv) return 0;
        RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
            return linearManager.findFirstVisibleItemPosition();
        }
        return 0;
    }

    /**
     * 滑动时短振动，间隔不足时不振动
     */
    public static void slidingVibrate(Context context) {
        // isFastClick shares currTime with every other caller and resets it on each call. Events
        // arriving every 300 ms therefore vibrate on the first one and then stay silent until a
        // 600 ms pause.
        if (isFastClick()) {
            ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(20);
        }
    }

    /**
     * 距上次调用是否已超过间隔（防连点），每次调用都会刷新时间
     */
    public static boolean isFastClick() {
        boolean fastClick = false;
        long t = System.currentTimeMillis();

        // A true result means the caller may act, because the gap is at least
        // MIN_CLICK_DELAY_TIME. Calls 400 ms apart all return false after the first, while a 700
        // ms gap returns true.
        if (t - currTime >= MIN_CLICK_DELAY_TIME) {
            fastClick = true;
        }
        currTime = t;
        return fastClick;
    }

    /**
     * 距上次滑动事件是否已超过间隔，超过时才刷新时间
     */
    public static boolean isFastScroll() {
        boolean fastScroll = false;
        long t = System.currentTimeMillis();

        // Because rejected events do not move currScrollTime, a steady stream still passes at a
        // bounded rate. Events every 30 ms at 0, 30, 60 and 90 pass at 0 and 90 (90 ≥ 68).
        if (t - currScrollTime >= MIN_SCROLL_DELAY_TIME) {
            fastScroll = true;
            currScrollTime = t;
        }
        return fastScroll;
    }

    /**
     * 显示语音提示
     */
    public static void showAudioTips() {
        // Shows the toast only when tips are not disabled, the float view is showing and the
        // current user is on the mic. It then calls setDisableAudioTips(true).
        if (!AppCnfSpHelper.getInstance().isDisableTips() && AppMemContext.isShowFloatView && AppMemContext.isSelfOnMic) {
            com.lannetro.soundscape.dialog.ToastUtil.showToast("播放视频和语音时，说话不会在房间播放哦");
            AppCnfSpHelper.getInstance().setDisableAudioTips(true);
        }
    }

    /**
     * 功能描述：加密规则：手机号码第4-7位加密处理，其余顺序不变
     */
    public static String getHindPhone(String phone) {
        // phone must have at least 7 characters, otherwise substring throws. Indexes 3 to 6 are
        // replaced, so abcdefghijk becomes abc****hijk; null or empty input returns null.
        if (!TextUtils.isEmpty(phone)) {
            return phone.substring(0, 3)
                    + "****"
                    + phone.substring(7);
        }
        return null;
    }

    /**
     * 针对listview等ab模式的布局，显示指定下标的内容
     */
    public static void smoothScrollToPosition(String tag, ListView lv, final int position) {
        // Null lists are ignored. The scroll runs 10 ms later on the list's message queue; the try
        // covers only the posting, not the later smoothScrollToPosition call inside run.
        if (null == lv) return;
        try {
            lv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    lv.smoothScrollToPosition(position);
                }
            }, 10);
        } catch (IndexOutOfBoundsException e) {
            LogUtils.e(tag, "smoothScrollToPosition,错误信息：" + e.getMessage());
        }
    }

    /**
     * Formats a count with a lowercase k suffix. Traces: 0 → "0" and 999 → "999". Multiples of
     * 1000 such as 1000 and 150000 give "1k" and "150k". 1500 gives UtilsArith.div(1500.0, 1000,
     * 2) plus "k". 123456 uses integer division and gives "123k". Negative values that are not
     * multiples of 1000 fall through to "0", while -2000 gives "-2k".
     */
    public static String getHotConversion(long number) {
        if (number == 0) {
            return "0";
        }
        // 小于1000
        if (number > 0 && number < 1000) {
            return number + "";
        }

        // 能整除1000
        if (number % 1000 == 0) {
            return number / 1000 + "k";
        }

        // 大于1000小于100000
        if (number > 1000 && number < 100000) {
            return UtilsArith.div(Double.parseDouble(number + ""), 1000, 2) + "k";
        }

        // 大于等于100000
        if (number == 100000) {
            return "100K";
        } else if (number > 100000) {
            return (number / 1000) + "k";
        }

        return "0";
    }

    /**
     * Same branches as getHotConversion but with an uppercase K suffix, so 2000 gives "2K" and
     * 123456 gives "123K".
     */
    public static String getHotConversion2(long number) {
        if (number == 0) {
            return "0";
        }
        // 小于1000
        if (number > 0 && number < 1000) {
            return number + "";
        }

        // 能整除1000
        if (number % 1000 == 0) {
            return number / 1000 + "K";
        }

        // 大于1000小于100000
        if (number > 1000 && number < 100000) {
            return UtilsArith.div(Double.parseDouble(number + ""), 1000, 2) + "K";
        }

        // 大于等于100000
        if (number == 100000) {
            return "100K";
        } else if (number > 100000) {
            return (number / 1000) + "K";
        }

        return "0";
    }

    /**
     * True only for 1 and 3; every other value, including 0 and negatives, gives false.
     */
    public static boolean isBlack(int v) {
        return v == 1 || v == 3;
    }


}
