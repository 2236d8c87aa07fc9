package com.lannetro.soundscape.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

/**
 * Number parsing that never throws (bad or empty text gives 0) and small text helpers.
 */
public class StringUtil {

    public interface TextClickListener {
        void onClick();
    }

    public static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return (int) parseDouble(s);
        }
    }

    public static long parseLong(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (Exception e) {
            return (long) parseDouble(s);
        }
    }

    public static float parseFloat(String s) {
        return (float) parseDouble(s);
    }

    private static double parseDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** Sets text on a view that may be absent. */
    public static void setText(TextView view, CharSequence text) {
        if (view != null) {
            view.setText(text == null ? "" : text);
        }
    }

    /**
     * text in color; with a listener it is also clickable (no underline). The TextView needs
     * LinkMovementMethod for the click.
     */
    public static SpannableString buildClickSpannableString(CharSequence text, int color, TextClickListener listener) {
        SpannableString s = new SpannableString(text == null ? "" : text);
        if (listener == null) {
            s.setSpan(new ForegroundColorSpan(color), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return s;
        }
        s.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.onClick();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }
}
