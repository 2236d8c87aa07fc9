package com.lannetro.soundscape.app.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Toasts handed to the one-key login page, which shows them itself.
 */
public class CustomToast {

    /** Centered short toast with text, not shown yet. */
    public static Toast showNoSelectToast(Context context, String text) {
        Toast toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        return toast;
    }

    /** Short toast with text, not shown yet. */
    public static Toast showTextToas(Context context, String text) {
        return Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
    }
}
