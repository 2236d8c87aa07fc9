/*
 * Scales view sizes from a 750 × 1334 design grid to the current screen. init must run first: it
 * stores half the display density and a usable width and height, taking the system-bar height off
 * the long side. The scale factors divide those by the design size and by the halved density. auto
 * multiplies one view's size, margins, padding and text metrics by them, and autoViewGroup does
 * this for a whole tree. Scaling multiplies the current values, so scaling the same view twice
 * scales it twice.
 */
package com.lannetro.soundscape.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;

import java.lang.reflect.Field;

public class AutoUtils {

    /**
     * Created on the first getInstance call and shared by all callers.
     */
    private static AutoUtils sAutoUtils;
    public final float STANDARD_WIDTH = 750f;
    public final float STANDARD_HEIGHT = 1334f;
    /**
     * Set by the first init that finds them zero; later init calls leave them unchanged.
     */
    public float displayMetricsWidth;
    public float displayMetricsHeight;

    public static AutoUtils getInstance() {
        if (sAutoUtils == null) {
            sAutoUtils = new AutoUtils();
        }
        return sAutoUtils;
    }

    public void autoViewGroup(ViewGroup viewGroup) {
        auto(viewGroup);
        // Child ViewGroups recurse and leaf views get auto, so the root and each descendant are
        // scaled once per call.
        for (int index = 0; index < viewGroup.getChildCount(); index++) {
            View child = viewGroup.getChildAt(index);
            if (child instanceof ViewGroup) {
                autoViewGroup((ViewGroup) child);
            } else {
                auto(child);
            }
        }
    }

    public void auto(View v) {
        float scaleWidth = getHorizontalScaleValue();
        float scaleHeight = getVerticalScaleValue();
        // The view must already have layout params, or the next line fails.
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();

        // Only explicit sizes are scaled. MATCH_PARENT (-1) and WRAP_CONTENT (-2) are negative and
        // left as they are.
        if (layoutParams.width >= 0) {
            layoutParams.width = (int) (layoutParams.width * scaleWidth);
        }
        if (layoutParams.height >= 0) {
            layoutParams.height = (int) (layoutParams.height * scaleHeight);
        }
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            marginLayoutParams.rightMargin = (int) (marginLayoutParams.rightMargin * scaleWidth);
            marginLayoutParams.leftMargin = (int) (marginLayoutParams.leftMargin * scaleWidth);
            marginLayoutParams.topMargin = (int) (marginLayoutParams.topMargin * scaleHeight);
            marginLayoutParams.bottomMargin = (int) (marginLayoutParams.bottomMargin * scaleHeight);
        }
        v.setPadding((int) (v.getPaddingLeft() * scaleWidth), (int) (v.getPaddingTop() * scaleHeight),
                (int) (v.getPaddingRight() * scaleWidth), (int) (v.getPaddingBottom() * scaleHeight));
        if (v instanceof TextView) {
            TextView textView = (TextView) v;
            // getTextSize is already in px, so setting the size in px avoids a second density
            // conversion.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() * scaleWidth);
            if (textView.getMaxHeight() > 0) {
                textView.setMaxHeight((int) (textView.getMaxHeight() * scaleHeight));

            }
            if (textView.getMaxWidth() > 0) {
                textView.setMaxWidth((int) (textView.getMaxWidth() * scaleWidth));
            }
            textView.setMinHeight((int) (textView.getMinHeight() * scaleHeight));

            textView.setMinWidth((int) (textView.getMinWidth() * scaleWidth));
            textView.setCompoundDrawablePadding((int) (textView
                    .getCompoundDrawablePadding() * scaleWidth));
        }
    }

    public float getHorizontalScaleValue() {
        // A 1080 px width at density 3.0 stores 1.5, giving 1080 / 750 / 1.5 = 0.96.
        return displayMetricsWidth / STANDARD_WIDTH / density;
    }

    public float getVerticalScaleValue() {
        return displayMetricsHeight / STANDARD_HEIGHT / density;
    }

    public float getScaleValue() {
        // A ratio of diagonals without the density term: 1080 × 1872 against 750 × 1334 gives
        // about 2161 / 1530 ≈ 1.41.
        return (float) (Math.sqrt(displayMetricsWidth * displayMetricsWidth + displayMetricsHeight * displayMetricsHeight)
                / Math.sqrt(STANDARD_WIDTH * STANDARD_WIDTH + STANDARD_HEIGHT * STANDARD_HEIGHT));
    }

    private float density;
    private final String DIMEN_CLASS = "com.android.internal.R$dimen";

    public void init(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // Stores half the platform density, so 3.0 becomes 1.5.
        density = metrics.density / 2;
        LogUtils.e("AutoUtils", "init: " + density);
        if (displayMetricsWidth == 0 || displayMetricsHeight == 0) {
            // Falls back to 48 px when the internal dimen cannot be read.
            int exceptNavigationBarHeight = getValue(context,
                    "system_bar_height", 48);
            // In landscape the short side becomes the width, so a 2400 × 1080 display with a 48 px
            // bar gives 1080 × 2352.
            if (metrics.widthPixels > metrics.heightPixels) {
                //横屏时以短边作为宽，长边减去系统栏高度作为高
                displayMetricsWidth = metrics.heightPixels;
                displayMetricsHeight = metrics.widthPixels - exceptNavigationBarHeight;
            } else {
                displayMetricsWidth = metrics.widthPixels;
                displayMetricsHeight = metrics.heightPixels - exceptNavigationBarHeight;
            }
        }
    }

    /**
     * 读取系统内部尺寸资源的像素值，失败时返回默认值
     */
    public int getValue(Context context, String dimeName, int defValue) {
        try {
            // Reads an int resource id from a public field of the internal dimen class by
            // reflection, then resolves it to pixels. Any failure, such as a missing field or
            // blocked reflection, returns defValue.
            Class<?> clazz = Class.forName(DIMEN_CLASS);
            Object object = clazz.newInstance();
            Field field = clazz.getField(dimeName);
            int parseObject = Integer.parseInt(field.get(object).toString());
            int dimeSize = context.getResources().getDimensionPixelOffset(
                    parseObject);
            return dimeSize;
        } catch (Exception e) {
            return defValue;
        }
    }
}
