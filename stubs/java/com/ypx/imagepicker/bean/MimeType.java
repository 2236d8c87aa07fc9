// Stand-in for YImagePicker (com.ypx.imagepicker): MimeType, media types known by file extension.
package com.ypx.imagepicker.bean;

import java.util.EnumSet;
import java.util.Locale;
import java.util.Set;

public enum MimeType {
    /**
     * These are fewer types than YImagePicker knows, which also has HEIC, HEIF, WEBM, TS and
     * others. Files of those types are never picked here.
     */
    JPEG("image/jpeg", "jpg", "jpeg"), PNG("image/png", "png"), GIF("image/gif", "gif"), BMP("image/bmp", "bmp"),
    WEBP("image/webp", "webp"), MP4("video/mp4", "mp4"), QUICKTIME("video/quicktime", "mov"),
    THREEGPP("video/3gpp", "3gp"), MKV("video/x-matroska", "mkv"), AVI("video/avi", "avi");

    final String mimeTypeName;
    private final String[] extensions;

    MimeType(String mimeTypeName, String... extensions) {
        this.mimeTypeName = mimeTypeName;
        this.extensions = extensions;
    }

    public static Set<MimeType> ofAll() {
        return EnumSet.allOf(MimeType.class);
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }

    public static Set<MimeType> ofVideo() {
        return EnumSet.of(MP4, QUICKTIME, THREEGPP, MKV, AVI);
    }

    /** The type of a file path by its extension, or null. */
    public static MimeType ofPath(String path) {
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        for (MimeType t : values()) for (String e : t.extensions) if (e.equals(ext)) return t;
        return null;
    }
}
