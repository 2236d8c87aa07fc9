/*
 * FILES maps each "[name]" key to its asset path and is filled by loadFaceFiles; BITMAPS caches
 * decoded pictures on first use. toEmoji finds bracketed tokens and puts an ImageSpan over each
 * known one. loadFaceFiles must run first; until it does, no text is converted and isFaceChar
 * returns false.
 */
package com.lannetro.soundscape.ui.fragment.square.message;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.lannetro.soundscape.comm.CommUtils;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Small emoji pictures written as "[name]" in text. They come from the assets folder "emoji"
 * (file "name.png" is "[name]") and are drawn in place of that text.
 */
public class FaceManager {

    /**
     * Lazy and without spaces: "[a][b]" gives two matches and "[a b]" gives none. "[[smile]"
     * matches as a whole, so that smile is not drawn.
     */
    private static final Pattern FACE = Pattern.compile("\\[(\\S+?)\\]");
    private static final Map<String, String> FILES = new LinkedHashMap<>();
    private static final Map<String, Bitmap> BITMAPS = new LinkedHashMap<>();

    public static synchronized void loadFaceFiles() {
        // Reloading replaces the file map but keeps any BITMAPS entries already decoded.
        FILES.clear();
        try {
            String[] names = CommUtils.getApp().getAssets().list("emoji");
            if (names == null) return;
            for (String f : names) {
                int dot = f.lastIndexOf('.');
                FILES.put("[" + (dot > 0 ? f.substring(0, dot) : f) + "]", "emoji/" + f);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Exact key match: "[smile]" is true, "smile" is false.
     */
    public static boolean isFaceChar(String text) {
        return FILES.containsKey(text);
    }

    public static int dip2px(Context context, float dp) {
        // Rounds half up: 20 dp at density 2.625 is 52.5 + 0.5, which gives 53.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private static synchronized Bitmap bitmap(String filter) {
        Bitmap b = BITMAPS.get(filter);
        if (b == null && FILES.containsKey(filter)) {
            try (InputStream in = CommUtils.getApp().getAssets().open(FILES.get(filter))) {
                // A null decode result is stored, but the null check above retries it on the next
                // call.
                b = BitmapFactory.decodeStream(in);
                BITMAPS.put(filter, b);
            } catch (Exception ignored) {
            }
        }
        return b;
    }

    /** text with its known "[name]" parts drawn as emoji pictures of sizePx. */
    private static SpannableString toEmoji(CharSequence text, int sizePx) {
        SpannableString s = new SpannableString(text == null ? "" : text);
        Matcher m = FACE.matcher(s);
        while (m.find()) {
            // group() keeps the brackets, which matches the form of the FILES keys.
            Bitmap b = bitmap(m.group());
            if (b != null) {
                BitmapDrawable d = new BitmapDrawable(CommUtils.getApp().getResources(), b);
                d.setBounds(0, 0, sizePx, sizePx);
                // The square bounds ignore the bitmap's aspect ratio. EXCLUSIVE_EXCLUSIVE keeps
                // text typed at either edge out of the span.
                s.setSpan(new ImageSpan(d), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return s;
    }

    public static SpannableString convertToEmoji(String text) {
        return toEmoji(text, dip2px(CommUtils.getApp(), 20));
    }

    public static SpannableString formatEmojiText(String text) {
        return convertToEmoji(text);
    }

    /** Appends text (emojis sized to the view's text) to the view. */
    public static void appendEmojiText(TextView view, String text, boolean typing) {
        // Emojis are 1.2 times the text size: 40 px text gives 48 px pictures.
        view.append(toEmoji(text, (int) (view.getTextSize() * 1.2f)));
    }

    /** Replaces the view's text with text and its emojis; while typing the cursor stays put. */
    public static void handlerEmojiText(TextView view, String text, boolean typing) {
        // Read before setText, because setText resets the selection.
        int cursor = view.getSelectionStart();
        view.setText(toEmoji(text, (int) (view.getTextSize() * 1.2f)));
        // min clamps the cursor to the new length, so cursor 10 in six-character text lands at 6.
        // A value of -1, meaning no selection, is skipped.
        if (typing && view instanceof EditText && cursor >= 0) {
            ((EditText) view).setSelection(Math.min(cursor, view.length()));
        }
    }
}
