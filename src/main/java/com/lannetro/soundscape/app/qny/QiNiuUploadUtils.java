/*
 * Uploads a zipped log file to Qiniu and reports a success flag plus the log URL from the server's
 * JSON reply. The caller supplies the file, key and token, and each call builds its own
 * UploadOptions and UploadManager with explicit settings. A result needs both info.isOK() and a
 * true "success" field in the body.
 */
package com.lannetro.soundscape.app.qny;

import com.blankj.utilcode.util.LogUtils;
import com.qiniu.android.common.AutoZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class QiNiuUploadUtils {

    private static volatile QiNiuUploadUtils instance;
    private static final String TAG = "QiNiuUploadUtils";

    private QiNiuUploadUtils() {
    }

    /**
     * Lazy singleton with double-checked locking on the volatile field.
     */
    public static QiNiuUploadUtils getInstance() {
        if (instance == null) {
            synchronized (QiNiuUploadUtils.class) {
                if (instance == null) {
                    instance = new QiNiuUploadUtils();
                }
            }
        }
        return instance;
    }

    public void uploadDeviceUserLogFile(File file, String key, String token, QiNiuUploadResultListener
            qiNiuUploadResultListener) {
        //构造UploadManager对象，解析  File, key, token
        //可配置重入时间 ， retryMax 分块大小  chunkSize 进度上传大小  putThreshold   连接超时  connectTimeout   请求超时  responseTimeout
        //可指定上传区域
        Map<String, String> params = new HashMap<>();
        // Custom variables travel with the upload: the file's own name and a fixed ".zip" type,
        // and the mime type is "zip".
        params.put("x:fileName", file.getName());
        params.put("x:type", ".zip");
        UploadOptions options = new UploadOptions(params, "zip", true, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                LogUtils.i(key + "/" + percent);
            }
        }, () -> false);
        // Files above 1024*1024 = 1,048,576 bytes go up in chunks of 512*1024 = 524,288 bytes, so
        // a 3 MB file takes 6 chunks; timeouts are 10 s to connect and 60 s for a response, over
        // HTTPS, with AutoZone picking the region.
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)
                .putThreshold(1024 * 1024)
                .connectTimeout(10)
                .useHttps(true)
                .responseTimeout(60)
                .zone(new AutoZone())
                .build();

        UploadManager mUploadManager = new UploadManager(config);
        // The listener is called without a null check, so it must be non-null.
        mUploadManager.put(file, key, token, (k, info, response) -> {
            //只要上传回调，就会返回info 与response
            //但是 info.isOK()为true的时候，才代表是上传成功的
            if (info == null) {
                // With no info, failure is reported with an empty URL.
                qiNiuUploadResultListener.uploadResult(false, "");
                return;
            }

            LogUtils.e(TAG, "uploadImage   info =  " + info);

            if (info.isOK()) {
                String logUrl = "";
                boolean success;
                try {
                    // A missing "log_url" leaves the URL as "" but still goes on to read
                    // "success".
                    logUrl = response.getString("log_url");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    // Any error reading "success" counts as failure, so an OK upload without that
                    // field still reports false.
                    success = response.getBoolean("success");
                } catch (Exception e) {
                    success = false;
                }
                qiNiuUploadResultListener.uploadResult(success, logUrl);
            } else {
                qiNiuUploadResultListener.uploadResult(false, "");
            }
            LogUtils.e(TAG, "Key: " + k + ",\r\n " + info + ",\r\n " + response);
        }, options);
    }
}
