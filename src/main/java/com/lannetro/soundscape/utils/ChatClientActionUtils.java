/*
 * Holds two mutable static boolean flags shared by all callers in the process.
 */
package com.lannetro.soundscape.utils;

public class ChatClientActionUtils {

    public static boolean needReConnect;
    public static boolean isFirstConnectSuccess;
}
