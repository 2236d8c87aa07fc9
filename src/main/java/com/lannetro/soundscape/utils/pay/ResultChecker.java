/*
 * Verifies the RSA signature of a payment result JSON against a Base64 X.509 public key, by
 * default AppMemContext.pubcert. It cuts out the signed object's text, reads the sign and
 * sign_type fields, and returns one of the three RESULT_ constants.
 */
package com.lannetro.soundscape.utils.pay;

import android.text.TextUtils;
import android.util.Base64;

import com.lannetro.soundscape.app.base.AppMemContext;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks the signature of an Alipay result against the order's public key.
 * checkSign answers 1 when the signature does not match; 0 when there is nothing to check.
 */
public class ResultChecker {
    public static final int RESULT_INVALID_PARAM = 0;
    public static final int RESULT_CHECK_SIGN_FAILED = 1;
    public static final int RESULT_CHECK_SIGN_SUCCEED = 2;
    private static final String KEY = "\"alipay_trade_app_pay_response\"";

    private final String mContent;

    public ResultChecker(String content) {
        mContent = content;
    }

    public int checkSign() {
        return checkSign(AppMemContext.pubcert);
    }

    public int checkSign(String publicKey) {
        if (TextUtils.isEmpty(mContent) || TextUtils.isEmpty(publicKey)) return RESULT_INVALID_PARAM;
        try {
            JSONObject json = new JSONObject(mContent);
            // The signature covers the object's raw text, so it is cut from mContent character for
            // character instead of being re-serialized, since key order or spacing could differ.
            String body = rawObject(mContent, mContent.indexOf(KEY));
            String sign = json.optString("sign");
            if (body == null || TextUtils.isEmpty(sign)) return RESULT_CHECK_SIGN_FAILED;
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
            // A sign_type of "RSA" selects SHA1WithRSA; any other value, or none, selects
            // SHA256WithRSA.
            Signature s = Signature.getInstance("RSA".equals(json.optString("sign_type")) ? "SHA1WithRSA" : "SHA256WithRSA");
            s.initVerify(key);
            s.update(body.getBytes(StandardCharsets.UTF_8));
            return s.verify(Base64.decode(sign, Base64.DEFAULT)) ? RESULT_CHECK_SIGN_SUCCEED : RESULT_CHECK_SIGN_FAILED;
        } catch (Exception e) {
            return RESULT_CHECK_SIGN_FAILED;
        }
    }

    /** The object text after the key, exactly as signed. */
    private static String rawObject(String s, int at) {
        if (at < 0) return null;
        int start = s.indexOf('{', at + KEY.length());
        int depth = 0;
        boolean inStr = false;
        // Brace counting skips characters inside strings, including escaped quotes, so {"a":"}"}
        // is returned whole. If there is no opening brace or the object never closes, the result
        // is null.
        for (int i = start; start >= 0 && i < s.length(); i++) {
            char c = s.charAt(i);
            if (inStr) {
                if (c == '\\') i++;
                else if (c == '"') inStr = false;
            } else if (c == '"') {
                inStr = true;
            } else if (c == '{') {
                depth++;
            } else if (c == '}' && --depth == 0) {
                return s.substring(start, i + 1);
            }
        }
        return null;
    }
}
