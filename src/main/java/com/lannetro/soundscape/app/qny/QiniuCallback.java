package com.lannetro.soundscape.app.qny;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface QiniuCallback {

    void qiNiuBack(boolean isSucceed);

    void qiNiuResult(ResponseInfo info, JSONObject response);
}
