// Stand-in for the Android_CN_OAID library's DeviceID (not obtainable here): this device has no OAID provider, so lookups report an error.
package com.github.gzuliyujiang.oaid;

import android.content.Context;

public class DeviceID {
    public static void getOAID(Context context, IGetter getter) {
        getter.onOAIDGetError(new UnsupportedOperationException("OAID not supported on this device"));
    }
}
