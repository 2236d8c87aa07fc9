/*
 * Provides thin static wrappers over the Tencent IMLog levels that prefix every tag with
 * "TUIKit-", so these entries can be filtered together.
 */
package com.lannetro.soundscape.dialog;

import com.tencent.imsdk.common.IMLog;

public class TUIConversationLog extends IMLog {

    private static final String PRE = "TUIKit-";

    /**
     * For example, the tag "Conv" becomes "TUIKit-Conv".
     */
    private static String mixTag(String tag) {
        return PRE + tag;
    }

    public static void v(String tag, String msg) {
        IMLog.v(mixTag(tag), msg);
    }

    public static void d(String tag, String msg) {
        IMLog.d(mixTag(tag), msg);
    }

    public static void i(String tag, String msg) {
        IMLog.i(mixTag(tag), msg);
    }

    public static void w(String tag, String msg) {
        IMLog.w(mixTag(tag), msg);
    }

    public static void w(String tag, String msg, Throwable tr) {
        // Only the throwable's message is appended, with no separator and no stack trace: "load
        // failed" plus "timeout" logs "load failedtimeout".
        IMLog.w(mixTag(tag), msg + tr.getMessage());
    }

    public static void e(String tag, String msg) {
        IMLog.e(mixTag(tag), msg);
    }
}
