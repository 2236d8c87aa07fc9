/*
 * Both methods pass the message unchanged to the dialog package's ToastUtil.showToast, so they
 * behave identically.
 */
package com.lannetro.soundscape.utils;

/**
 * Short text toasts (shown through dialog.ToastUtil).
 */
public class ToastUtil {

    public static void showToast(String message) {
        com.lannetro.soundscape.dialog.ToastUtil.showToast(message);
    }

    public static void toastShortMessage(String message) {
        com.lannetro.soundscape.dialog.ToastUtil.showToast(message);
    }
}
