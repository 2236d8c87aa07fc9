package com.lannetro.soundscape.app.qny;

public interface QiNiuUploadResultListener {
    void uploadResult(boolean isUpload, String audioLog);
}
