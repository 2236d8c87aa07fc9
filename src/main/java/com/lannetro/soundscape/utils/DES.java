/*
 * Builds a new DES cipher from the stored key on every call. encrypt turns UTF-8 text into Base64
 * without line breaks, and decrypt reverses it.
 */
package com.lannetro.soundscape.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/** DES (ECB, PKCS5) of strings; the cipher text is Base64. Returns null when the text can't be processed. */
public class DES {
    private final String key;

    public DES(String key) {
        this.key = key;
    }

    private Cipher cipher(int mode) throws Exception {
        Cipher c = Cipher.getInstance("DES/ECB/PKCS5Padding");
        // DESKeySpec uses the first 8 bytes of the UTF-8 key and throws on fewer, which makes
        // encrypt and decrypt return null.
        c.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8))));
        return c;
    }

    public String encrypt(String text) {
        try {
            return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    public String decrypt(String text) {
        try {
            // Expects NO_WRAP Base64 as encrypt makes it; a wrong key or bad padding throws and
            // gives null.
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(text, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
