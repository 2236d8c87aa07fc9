package com.lannetro.soundscape.app.qny;

import java.util.List;

public interface QiniuAutoResponseImCallback {
    void qiNiuBack(boolean isSucceed, List<String> url);
}
