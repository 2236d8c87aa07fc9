/*
 * Forwards device queries to the blankj utilcode DeviceUtils.
 */
package com.lannetro.soundscape.utils;

public class DeviceUtils {

    private static String macAddress;

    public static String getModel() {
        return com.blankj.utilcode.util.DeviceUtils.getModel();
    }

    public static String getMacAddressCache() {
        // Caches the first non-null MAC; a null result is fetched again next time.
        if (macAddress == null) {
            macAddress = com.blankj.utilcode.util.DeviceUtils.getMacAddress();
        }
        return macAddress;
    }
}
