/*
 * Chooses a folder for the RTC engine's log, using the app's external documents directory when
 * external storage is available and the internal files directory otherwise. It creates a log
 * subfolder there if one is missing, then returns the absolute path of agora-rtc.log inside it, or
 * an empty string when the subfolder cannot be made.
 */
package com.lannetro.soundscape.ui.room.agora;

import android.content.Context;
import android.os.Environment;

import com.blankj.utilcode.util.SDCardUtils;

import java.io.File;

/**
 * 功能描述：声网日志文件工具
 **/
public class FileUtil {

    private static final String LOG_FOLDER_NAME = "log";
    private static final String LOG_FILE_NAME = "agora-rtc.log";

    public static String initializeLogFile(Context context) {
        File dir = null;
        // Without usable external storage, the log folder is placed in the app's internal files
        // directory.
        if (SDCardUtils.isSDCardEnableByEnvironment()) {
            dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), LOG_FOLDER_NAME);
        } else {
            dir = new File(context.getFilesDir(), LOG_FOLDER_NAME);
        }
        if (dir != null) {
            if (!dir.exists()) {
                // mkdir creates only the last level, so a missing parent directory also yields the
                // empty string.
                boolean mkSuccess = dir.mkdir();
                if (!mkSuccess) {
                    return "";
                }
            }
        }
        File file = new File(dir, LOG_FILE_NAME);

        return file.getAbsolutePath();
    }

}
