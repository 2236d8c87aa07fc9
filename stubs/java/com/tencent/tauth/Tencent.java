// Stand-in for the QQ open SDK's com.tencent.tauth.Tencent (not obtainable here): the permission flag the app sets before QQ login/share.
package com.tencent.tauth;

public class Tencent {
    private static volatile boolean permissionGranted;

    public static void setIsPermissionGranted(boolean granted) { permissionGranted = granted; }
}
