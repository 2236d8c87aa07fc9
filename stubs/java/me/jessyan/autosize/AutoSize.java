// Stand-in for me.jessyan.autosize.AutoSize (AndroidAutoSize): no screen scaling.
package me.jessyan.autosize;

import android.app.Application;

public final class AutoSize {
    public static void initCompatMultiProcess(Application application) {}
}
