// Stand-in for the Android_CN_OAID library's DeviceIdentifier (not obtainable here): this device has no OAID provider, so the OAID is empty.
package com.github.gzuliyujiang.oaid;

import android.app.Application;
import android.content.Context;

public class DeviceIdentifier {
    public static void register(Application application) {}

    public static String getOAID(Context context) { return ""; }
}
