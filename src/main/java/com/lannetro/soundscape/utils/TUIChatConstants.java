package com.lannetro.soundscape.utils;

import android.text.TextUtils;

public class TUIChatConstants {

    /** name as HTML (escaped, in quotes) for texts shown through Html.fromHtml. */
    public static String covert2HTMLString(String name) {
        return "\"" + TextUtils.htmlEncode(name == null ? "" : name) + "\"";
    }
}
