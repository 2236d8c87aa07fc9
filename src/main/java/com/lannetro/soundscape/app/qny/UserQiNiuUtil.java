/*
 * Holds three Qiniu upload routines that share one pattern: build per-call UploadOptions and an
 * UploadManager from CommQiNiuUtils' configuration, put the file with the caller's key and token,
 * then turn the asynchronous completion into a callback. uploadImage reports the "src", "message"
 * and "success" fields of the reply, uploadAutoResponseImage reports "photourl" and "third" as a
 * list, and uploadFile hands back the raw ResponseInfo and JSON. A null ResponseInfo or a non-OK
 * result is always reported as failure. Only uploadFile accepts a null callback.
 */
package com.lannetro.soundscape.app.qny;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserQiNiuUtil {

    private static volatile UserQiNiuUtil instance;

    private UserQiNiuUtil() {
    }

    /**
     * Lazy singleton with double-checked locking; the instance keeps no state between uploads.
     */
    public static UserQiNiuUtil getInstance() {
        if (instance == null) {
            synchronized (UserQiNiuUtil.class) {
                if (instance == null) {
                    instance = new UserQiNiuUtil();
                }
            }
        }
        return instance;
    }


    /**
     * Uploads an image with mime type "image/jpeg" and CRC check. qiniuCallback must be non-null and
     * receives success, src and message.
     */
    public void uploadImage(File file, String key, String token, QiniuHeadImCallback qiniuCallback) {
        //构造UploadManager对象，解析  File, key, token
        //可配置重入时间 ， retryMax 分块大小  chunkSize 进度上传大小  putThreshold   连接超时  connectTimeout   请求超时  responseTimeout
        //可指定上传区域
        Map<String, String> params = new HashMap<>();
        // The type is fixed at ".jpg" whatever the file's real extension is.
        params.put("x:photoname", file.getName());
        params.put("x:type", ".jpg");
        // The mime type is "image/jpeg" and the CRC check is on; the cancel signal always returns
        // false, so the upload can't be stopped once started.
        UploadOptions options = new UploadOptions(params, "image/jpeg", true, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                LogUtils.e(key + percent);
            }
        }, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                return false;
            }
        });
        Configuration config = CommQiNiuUtils.INSTANCE.getConfiguration();
        // A new UploadManager is created for each call from the shared configuration.
        UploadManager mUploadManager = new UploadManager(config);
        mUploadManager.put(file, key, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                //只要上传回调，就会返回info 与response
                //但是 info.isOK()为true的时候，才代表是上传成功的
                String src = "", message = "";
                boolean success;
                // qiniuCallback is used without a null check; a null info is reported as failure
                // with empty src and message.
                if (info == null) {
                    qiniuCallback.qiNiuBack(false, "", "");
                    return;
                }
                LogUtils.e("uploadImage   info =  " + info);
                if (info.isOK()) {
                    try {
                        // Each field has its own try block, so a missing "src" leaves "" but
                        // "message" and "success" are still read.
                        src = response.getString("src");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        message = response.getString("message");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        // Success comes from the body, not from isOK(): an OK upload whose reply
                        // lacks "success" is reported as false.
                        success = response.getBoolean("success");
                    } catch (Exception e) {
                        success = false;
                    }

                    qiniuCallback.qiNiuBack(success, src, message);

                } else {

                    qiniuCallback.qiNiuBack(false, "", "");

                }

                LogUtils.e("DEMO_JSON" + key + ",\r\n " + info + ",\r\n " + response);
            }
        }, options);
    }


    public void uploadAutoResponseImage(File file, String key, String token, QiniuAutoResponseImCallback qiniuAutoResponseImCallback) {
        //构造UploadManager对象，解析  File, key, token
        //可配置重入时间 ， retryMax 分块大小  chunkSize 进度上传大小  putThreshold   连接超时  connectTimeout   请求超时  responseTimeout
        //可指定上传区域
        Map<String, String> params = new HashMap<>();
        params.put("x:photoname", file.getName());
        params.put("x:type", ".jpg");
        // Same options as uploadImage: a ".jpg" type variable, an image/jpeg mime type, a CRC
        // check, and no cancellation.
        UploadOptions options = new UploadOptions(params, "image/jpeg", true, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                LogUtils.e(key + percent);
            }
        }, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                return false;
            }
        });
        Configuration config = CommQiNiuUtils.INSTANCE.getConfiguration();
        UploadManager mUploadManager = new UploadManager(config);
        mUploadManager.put(file, key, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                //只要上传回调，就会返回info 与response
                //但是 info.isOK()为true的时候，才代表是上传成功的
                String photourl = "", third = "";
                // A null info gives false with a null list, so callers must check the list for
                // null before using it.
                if (info == null) {
                    qiniuAutoResponseImCallback.qiNiuBack(false, null);
                    return;
                }
                LogUtils.e("uploadImage   info =  " + info);
                if (info.isOK()) {
                    try {
                        // Both fields share one try block: if "photourl" is missing, "third" is
                        // never read and both stay "", yet the upload is still reported as
                        // successful.
                        photourl = response.getString("photourl");
                        third = response.getString("third");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The list order is fixed: index 0 is the photo URL and index 1 is the third
                    // value.
                    List<String> list = new ArrayList<>();
                    list.add(photourl);
                    list.add(third);
                    qiniuAutoResponseImCallback.qiNiuBack(true, list);

                } else {

                    // A failed upload also passes a null list.
                    qiniuAutoResponseImCallback.qiNiuBack(false, null);

                }
                LogUtils.e("DEMO_JSON" + key + ",\r\n " + info + ",\r\n " + response);
            }
        }, options);
    }


    public void uploadFile(File file, String key, String token, QiniuCallback qiniuCallback) {
        //构造UploadManager对象，解析  File, key, token
        //可配置重入时间 ， retryMax 分块大小  chunkSize 进度上传大小  putThreshold   连接超时  connectTimeout   请求超时  responseTimeout
        //可指定上传区域
        Map<String, String> params = new HashMap<>();
        // The extension decides the custom type: "clip.mp3" gives "mp3", so x:type is ".mp3".
        String extension = FileUtils.getFileExtension(file);

        LogUtils.e("test fileExtension = " + extension);
        params.put("x:photoname", file.getName());
        params.put("x:type", "." + extension);
        // The bare extension, such as "mp3", is passed as the mime type argument.
        UploadOptions options = new UploadOptions(params, extension, true, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                LogUtils.e(key + percent);
            }
        }, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                return false;
            }
        });
        Configuration config = CommQiNiuUtils.INSTANCE.getConfiguration();
        UploadManager mUploadManager = new UploadManager(config);
        mUploadManager.put(file, key, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // With a null callback the upload still runs, but its result is dropped.
                if (qiniuCallback == null) {
                    return;
                }
                //只要上传回调，就会返回info 与response
                //但是 info.isOK()为true的时候，才代表是上传成功的
                if (info == null) {
                    qiniuCallback.qiNiuBack(false);
                    return;
                }
                LogUtils.e("uploadImage   info =  " + info);
                if (info.isOK()) {
                    // qiNiuResult runs before qiNiuBack(true), so the callback has the response
                    // before it learns of success; failures only call qiNiuBack(false), and here
                    // the body's "success" field is not checked.
                    qiniuCallback.qiNiuResult(info, response);
                    qiniuCallback.qiNiuBack(true);//回调
                } else {
                    qiniuCallback.qiNiuBack(false);
                }
            }
        }, options);
    }


}
