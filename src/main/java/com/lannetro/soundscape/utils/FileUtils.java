package com.lannetro.soundscape.utils;

import android.content.Context;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    public interface OnProgressLinstener {
        /** Bytes copied so far. */
        void progress(int prog);

        /** true when all was copied, false on an error. */
        void end(boolean isEnd);
    }

    /** The app's external cache folder, or the internal one when there is none. */
    public static File getCachDir(Context context) {
        File dir = context.getExternalCacheDir();
        return dir != null ? dir : context.getCacheDir();
    }

    /** Copies in to out, reporting progress; both streams are closed. */
    public static void copyFile(InputStream in, OutputStream out, OnProgressLinstener listener) {
        boolean ok = false;
        try (InputStream i = in; OutputStream o = out) {
            byte[] buf = new byte[8192];
            int total = 0;
            int n;
            while ((n = i.read(buf)) != -1) {
                o.write(buf, 0, n);
                total += n;
                if (listener != null) listener.progress(total);
            }
            ok = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (listener != null) listener.end(ok);
    }

    /** Deletes a file or a folder with its contents. */
    public static boolean deleteFile(String path) {
        return path != null && delete(new File(path));
    }

    private static boolean delete(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) delete(c);
        }
        return !f.exists() || f.delete();
    }
}
