/*
 * Provides a soft keyboard height for layout, preferring a cached or stored value over an estimate
 * of two fifths of the screen height, and hides the keyboard for a window token; every method goes
 * through the app context from TUIConfig.
 */
package com.lannetro.soundscape.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.inputmethod.InputMethodManager;

public class SoftKeyBoardUtil {

    private static SharedPreferences preferences = TUIConfig.getAppContext()
            .getSharedPreferences(TUIConstants.TUIChat.UI_PARAMS, 0);
    private static int softKeyBoardHeight;

    /**
     * Fallback example: a 2400 pixel tall screen gives 2400 * 2 / 5 = 960. The fallback is not
     * cached, so preferences are read again on each call until a non-zero height is stored.
     */
    public static int getSoftKeyBoardHeight() {
        if (softKeyBoardHeight != 0) {
            return softKeyBoardHeight;
        }
        softKeyBoardHeight = preferences.getInt(TUIConstants.TUIChat.SOFT_KEY_BOARD_HEIGHT, 0);
        return (softKeyBoardHeight == 0) ? getScreenSize()[1] * 2 / 5 : softKeyBoardHeight;
    }

    public static int[] getScreenSize() {
        int result[] = new int[2];
        DisplayMetrics displayMetrics = TUIConfig.getAppContext().getResources().getDisplayMetrics();
        result[0] = displayMetrics.widthPixels;
        result[1] = displayMetrics.heightPixels;
        return result;
    }

    public static void hideKeyBoard(IBinder windowToken) {
        InputMethodManager manager = (InputMethodManager) TUIConfig.getAppContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(windowToken,0);
        }
    }
}
