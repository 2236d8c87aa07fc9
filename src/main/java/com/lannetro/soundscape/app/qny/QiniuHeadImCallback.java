package com.lannetro.soundscape.app.qny;

public interface QiniuHeadImCallback {
    void qiNiuBack(boolean isSucceed, String url, String key);
}
