/*
 * Uploads a local image file to Qiniu cloud storage and reports the result through a callback. A
 * lazily created singleton exposes uploadImage, which attaches custom upload parameters and builds
 * a new UploadManager from the shared configuration in CommQiNiuUtils. Its completion handler
 * turns the server's JSON reply into a success flag, a URL and a message for QiniuHeadImCallback.
 */
package com.lannetro.soundscape.ui.room.roomutil;

import com.blankj.utilcode.util.LogUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.lannetro.soundscape.app.qny.CommQiNiuUtils;
import com.lannetro.soundscape.app.qny.QiniuHeadImCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveRoomQiNiuUtil {

    private static final String TAG = "LiveRoomQiNiuUtil";
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile LiveRoomQiNiuUtil instance;

    private LiveRoomQiNiuUtil (){
    }


    public static LiveRoomQiNiuUtil getInstance() {
        if (instance == null) {
            synchronized (LiveRoomQiNiuUtil.class) {
                if (instance == null) {
                    instance = new LiveRoomQiNiuUtil();
                }
            }
        }
        return instance;
    }

    /**
     * The caller supplies the key and token. The callback runs from the upload manager's
     * completion handler, with false and empty strings on every failure path.
     */
    public void  uploadImage(File imgfile, String key, String imgtoken ,QiniuHeadImCallback qiniuCallback) {

        Map<String, String> params = new HashMap<>();
        // Custom x: parameters send the file name and a fixed .jpg type with the upload. The third
        // UploadOptions argument turns on CRC checking, and the cancellation signal never cancels.
        params.put("x:photoname", imgfile.getName());
        params.put("x:type", ".jpg");
        UploadOptions opt = new UploadOptions(params, "image/jpeg", true, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                LogUtils.e(key+percent);
            }
        }, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                return false;
            }
        });

        Configuration configuration = CommQiNiuUtils.INSTANCE.getConfiguration();
        UploadManager uploadManager = new UploadManager(configuration);
        uploadManager.put(imgfile, key, imgtoken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // A null info is treated as failure before anything reads it.
                if (info == null) {
                    qiniuCallback.qiNiuBack(false , "", "");
                    return;
                }
                LogUtils.e(TAG, "uploadImage   info =  " + info);
                // Each field is read on its own, so a missing src or message leaves an empty
                // string and a missing success leaves false. The server's success flag, not isOK
                // alone, decides what the callback reports.
                if (info.isOK()) {
                    String url = "";
                    try {
                        url = response.getString("src");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String message = "";
                    try {
                        message = response.getString("message");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    boolean success = false;
                    try {
                        success = response.getBoolean("success");
                    } catch (Exception e) {
                    }
                    qiniuCallback.qiNiuBack(success, url, message);

                } else {
                    qiniuCallback.qiNiuBack(false , "", "");
                }


                LogUtils.e(TAG, "Key: " + key + ",\r\n " + info + ",\r\n " + response);
            }
        }, opt);
    }
}
