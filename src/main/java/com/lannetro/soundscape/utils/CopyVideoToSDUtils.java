/*
 * Returns the car and gift video cache folders, creating them when needed: one under the app's
 * external movies folder, one from FilePathConstant.
 */
package com.lannetro.soundscape.utils;

import android.content.Context;
import android.os.Environment;

import com.lannetro.soundscape.app.base.FilePathConstant;

import java.io.File;

/**
 * Folders of the downloaded mount (car) and gift videos (same places as AppConstant's).
 */
public class CopyVideoToSDUtils {

    public static File getPrivateCarVideoCacheDirFile(Context context) {
        File dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "u_cache/mp4/car");
        // mkdirs leaves an existing folder untouched, so every call returns the same path.
        dir.mkdirs();
        return dir;
    }

    public static File getPrivateGiftVideoCacheDirFile(Context context) {
        File dir = FilePathConstant.getGiftResourceDir(context);
        dir.mkdirs();
        return dir;
    }
}
