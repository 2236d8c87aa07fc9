// Stand-in for YImagePicker (com.ypx.imagepicker): ImageItem, one picked image or video file.
package com.ypx.imagepicker.bean;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.Serializable;

public class ImageItem implements Serializable {
    public long id;
    public String path;
    public String mimeType;
    private String uri;

    public static ImageItem withPath(Context context, String path) {
        ImageItem item = new ImageItem();
        item.path = path;
        item.uri = path.contains("://") ? path : Uri.fromFile(new File(path)).toString();
        MimeType type = MimeType.ofPath(path);
        item.mimeType = type == null ? null : type.mimeTypeName;
        return item;
    }

    public long getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public Uri getUri() {
        return uri == null ? null : Uri.parse(uri);
    }

    public boolean isVideo() {
        return mimeType != null && mimeType.startsWith("video");
    }
}
