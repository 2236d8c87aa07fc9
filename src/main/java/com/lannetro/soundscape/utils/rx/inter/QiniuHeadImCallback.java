/*
 * Reports whether an image upload succeeded, along with the local image path and the url.
 */
package com.lannetro.soundscape.utils.rx.inter;

/**
 * 七牛图片上传回调
 */

public interface QiniuHeadImCallback {
    void qiNiuBack(boolean isOk, String imgPath, String url);
}
