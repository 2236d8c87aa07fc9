/*
 * Returns the Application instance held by the CC component framework.
 */
package com.lannetro.soundscape.utils;

import android.app.Application;

import com.billy.cc.core.component.CC;

public class ApplicationUtil {
    public static Application getAppContext() {
        return CC.getApplication();
    }
}
