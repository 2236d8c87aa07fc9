/*
 * Mutable holder for the app cache directory path. The path is null until set and is stored
 * exactly as given.
 */
package com.lannetro.soundscape.ui.fragment.message.messageutil;

public class GeneralConfig {
    private String appCacheDir;

    public String getAppCacheDir() {
        return appCacheDir;
    }

    public void setAppCacheDir(String appCacheDir) {
        this.appCacheDir = appCacheDir;
    }
}
