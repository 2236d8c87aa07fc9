/*
 * Converts beans to and from JSON with one shared Gson instance, and reads text assets.
 */
package com.lannetro.soundscape.utils;

import android.content.Context;

import com.google.gson.Gson;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class GsonHelper {

    private static final Gson GSON = new Gson();

    public static String bean2Json(Object bean) {
        return GSON.toJson(bean);
    }

    /** null for empty or malformed json. */
    public static <T> T json2Bean(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    /** The text of an asset file, or null when it can't be read. */
    public static String loadJSONFromAsset(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            // available() is taken as the asset size. The loop reads until the buffer is full or
            // the stream ends, and only the bytes read are decoded.
            byte[] buf = new byte[in.available()];
            int n = 0;
            while (n < buf.length) {
                int r = in.read(buf, n, buf.length - n);
                if (r < 0) break;
                n += r;
            }
            return new String(buf, 0, n, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
