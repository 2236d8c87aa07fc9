/*
 * Static file helpers: one makes a random name (a UUID without dashes, plus "." and the
 * extension), and one returns a File after creating its parent folders.
 */
package com.lannetro.soundscape.photopiker;

import java.io.File;
import java.util.UUID;

public class Files {

    public static String getRandomFileName(String ext) {
        return UUID.randomUUID().toString().replace("-", "") + "." + ext;
    }

    public static File makeFile(String path) {
        File file = new File(path);
        file.getParentFile().mkdirs();
        return file;
    }
}
