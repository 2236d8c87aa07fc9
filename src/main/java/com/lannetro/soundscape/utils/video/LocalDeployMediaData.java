/*
 * Serializable description of one locally chosen media item for a post: its path, name, type, Uri,
 * and upload token, result and id.
 */
package com.lannetro.soundscape.utils.video;

import android.net.Uri;

import com.lannetro.soundscape.data.entity.QiniuTokenEntity;

import java.io.Serializable;

/**
 * 本地媒体资源
 */

public class LocalDeployMediaData implements Serializable {
    public static int TYPE_ADD = -1,TYPE_PIC=0,TYPE_VIDEO=1;
    public String mediaPath = "";
    public String fileName = "";
    /**
     * -1 matches TYPE_ADD.
     */
    public int mediaType = -1;
    public Uri uri;

    public QiniuTokenEntity mQiniuTokenEntity = null;
    public boolean uploadResult = false;
    public int qnId = -1;
}
