/*
 * Holds the relative gift cache path and builds the directory where MP4 gift resources are cached,
 * under the app's external Movies files directory.
 */
package com.lannetro.soundscape.app.base;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FilePathConstant {

    /**
     * 礼物资源存放路径
     */
    public static final String PATH_GIFT_RESOURCE = "/u_cache/mp4/gift/";
    public static final String PATH_GIFT_RESOURCE_DIR = "/u_cache/mp4/gift";

    /**
     * 获取存放缓存的mp4礼物资源的目录
     */
    public static File getGiftResourceDir(Context context) {
        // A null context yields null rather than a File, so callers must check the result.
        if (context == null) {
            return null;
        }
        return new File(context.getExternalFilesDir(Environment.DIRECTORY_MOVIES), FilePathConstant.PATH_GIFT_RESOURCE_DIR);
    }
}
