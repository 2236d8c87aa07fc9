package com.lannetro.soundscape.utils;

import android.content.Context;
import android.os.Environment;

import com.lannetro.soundscape.comm.CommUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * Where downloaded animation files live, and opening one by path or bundled asset name.
 */
public class SvgaFileUtils {

    public static String getSavePath(Context context) {
        File dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "u_cache/svga");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** The last path segment of a url or path, without any query. */
    public static String getFileName(String url) {
        if (url == null) return "";
        String s = url;
        int q = s.indexOf('?');
        if (q >= 0) s = s.substring(0, q);
        return s.substring(s.lastIndexOf('/') + 1);
    }

    /** A stream of the file at path, else of the asset so named, else null. */
    public static InputStream file2InputStream(String path) {
        if (path == null || path.isEmpty()) return null;
        try {
            File f = new File(path);
            if (f.isFile()) return new FileInputStream(f);
            return CommUtils.getApp().getAssets().open(path);
        } catch (Exception e) {
            return null;
        }
    }
}
