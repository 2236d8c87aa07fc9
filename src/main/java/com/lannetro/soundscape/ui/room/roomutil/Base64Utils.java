/*
 * Thin wrappers over Android Base64 with NO_WRAP, so encoded output has no line breaks and decode
 * expects none.
 */
package com.lannetro.soundscape.ui.room.roomutil;

import android.util.Base64;

public class Base64Utils {

    /**
     * Android's decoder throws IllegalArgumentException on bad Base64 input.
     */
    public static byte[] decode(String base64) {
        return Base64.decode(base64, Base64.NO_WRAP);
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
