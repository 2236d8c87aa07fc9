// Stand-in for com.ss.ugc.android.alpha_player (ByteDance AlphaPlayer): file paths per orientation; setBaseDir adds a trailing separator, setBaseDir_2 keeps the dir as given.
package com.ss.ugc.android.alpha_player.model;

import android.text.TextUtils;
import java.io.File;

public class DataSource {
    private String baseDir = "", portraitPath, landscapePath;
    private ScaleType portraitScale = ScaleType.ScaleToFill, landscapeScale = ScaleType.ScaleToFill;

    public DataSource setBaseDir(String dir) { baseDir = dir == null ? "" : dir.endsWith(File.separator) ? dir : dir + File.separator; return this; }
    public DataSource setBaseDir_2(String dir) { baseDir = dir == null ? "" : dir; return this; }
    public DataSource setPortraitPath(String path, int scaleType) { portraitPath = path; portraitScale = ScaleType.of(scaleType); return this; }
    public DataSource setLandscapePath(String path, int scaleType) { landscapePath = path; landscapeScale = ScaleType.of(scaleType); return this; }
    public String getPath(boolean portrait) { return baseDir + (portrait ? portraitPath : landscapePath); }
    public ScaleType getScaleType(boolean portrait) { return portrait ? portraitScale : landscapeScale; }
    public boolean isValid() { return !TextUtils.isEmpty(portraitPath) && !TextUtils.isEmpty(landscapePath); }
}
