/*
 * Tells the phone maker by matching fixed names against Build.BRAND and Build.MANUFACTURER,
 * ignoring case.
 */
package com.lannetro.soundscape.utils;

import android.os.Build;

/** Phone maker checks (for the maker's push channel). */
public class BrandUtil {

    /**
     * True if any given name equals the brand or the manufacturer, ignoring case. For example, a
     * brand of "Redmi" satisfies isBrandXiaoMi. Matches must be whole, not substrings.
     */
    private static boolean is(String... names) {
        for (String n : names) {
            if (n.equalsIgnoreCase(Build.BRAND) || n.equalsIgnoreCase(Build.MANUFACTURER)) return true;
        }
        return false;
    }

    public static boolean isBrandXiaoMi() { return is("xiaomi", "redmi"); }

    public static boolean isBrandHuawei() { return is("huawei", "honor"); }

    public static boolean isBrandVivo() { return is("vivo"); }

    public static boolean isBrandOppo() { return is("oppo", "realme", "oneplus"); }

    public static boolean isBrandMeizu() { return is("meizu"); }
}
