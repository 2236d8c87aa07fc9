// Stand-in for Walle (com.meituan.android.walle): WalleChannelReader; builds carry no channel block, so the default is returned.
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {
    private WalleChannelReader() {
    }

    public static String getChannel(Context context, String defaultChannel) {
        return defaultChannel;
    }
}
