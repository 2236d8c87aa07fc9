/*
 * Uploads local files to Qiniu cloud storage in two asynchronous steps: a backend call through
 * CommServiceApi first returns a token and key, then qiNiuUpload puts the file with those values.
 * Both steps share one UploadManager and one UploadOptions, built once in the private constructor
 * and reached through the lazily created singleton. Results reach IUploadResultListener as a
 * success flag plus an int code chosen by the caller. If the token request fails or returns no
 * data, no upload starts and the listener is never called.
 */
package com.lannetro.soundscape.app.qny;

import com.blankj.utilcode.util.LogUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.lannetro.soundscape.app.api.CommServiceApi;
import com.lannetro.soundscape.data.entity.QiniuTokenResponse;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.utils.rx.HttpHelper;
import com.lannetro.soundscape.utils.rx.RetrofitHelper;
import com.lannetro.soundscape.utils.rx.inter.OnResponseListener;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class QiNiuUploadManager {

    /**
     * Double-checked locking: the volatile sInstance makes a fully built instance visible to other
     * threads, and the inner check stops two threads from each creating one.
     */
    public static QiNiuUploadManager getInstance() {
        if (sInstance == null) {
            synchronized (QiNiuUploadManager.class) {
                if (sInstance == null) {
                    sInstance = new QiNiuUploadManager();
                }
            }
        }
        return sInstance;
    }

    private static volatile QiNiuUploadManager sInstance;

    private final UploadManager mUploadManager;
    private final UploadOptions mOptions;


    private QiNiuUploadManager() {
        Map<String, String> params = new HashMap<>();
        params.put("x:photoname", "x:type");
        params.put("x:type", ".jpg");
        // These options apply to every upload from this class: mime type "jpg", CRC check on,
        // progress only logged, and a cancel signal that always returns false, so uploads are
        // never cancelled.
        mOptions = new UploadOptions(params, "jpg", true, (key, percent) -> {
            LogUtils.e(key + percent);
        }, () -> false);
        Configuration config = CommQiNiuUtils.INSTANCE.getConfiguration();
        // A single UploadManager is built from the shared CommQiNiuUtils configuration and reused
        // by all calls.
        mUploadManager = new UploadManager(config);
    }

    public void uploadImg(String imgUrl, int csOrCpaCloudAiTreeUploadCode, IUploadResultListener iUploadResultListener) {
        HttpHelper.requestOriginalHttp(RetrofitManager.getInstance().create(CommServiceApi.class).getQiNiuToken("jpg", csOrCpaCloudAiTreeUploadCode), QiniuTokenResponse.class,
                new OnResponseListener<QiniuTokenResponse>() {
                    @Override
                    public void onSuccess(QiniuTokenResponse response) {
                        // Only the first token/key pair is used; null or empty data ends the flow
                        // quietly, without calling the listener.
                        if (response.getData() != null && response.getData().size() > 0) {
                            qiNiuUpload(response.getData().get(0).getToken(), response.getData().get(0).getKey(), imgUrl, iUploadResultListener, csOrCpaCloudAiTreeUploadCode);
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        // On a failed token request the user only sees a toast, and
                        // iUploadResultListener gets no result.
                        ToastUtil.showToast(message);
                    }
                });
    }

    /**
     * Returns at once, and the result arrives later in the completion lambda; the code is handed
     * back unchanged so callers can tell which upload finished, and listener may be null.
     */
    public void qiNiuUpload(String token, String key, String paths, IUploadResultListener listener, int code) {

        mUploadManager.put(new File(paths),
                key,
                token,
                (String k, ResponseInfo info, JSONObject response) -> {
                    // Success depends only on info.isOK(); the JSON body is logged but not
                    // checked.
                    if (info.isOK()) {
                        LogUtils.e("Upload Success");
                        if (listener != null) {
                            listener.uploadResult(true, code);
                        }
                    } else {
                        LogUtils.e("Upload 失败    " + info);
                        if (listener != null) {
                            listener.uploadResult(false, code);
                        }
                    }
                    LogUtils.e("demo_res" + k + ",\r\n " + info + ",\r\n " + response);
                }, mOptions);

    }


    public void uploadLogFile(String audio, String amr, List<String> imgUrl, IUploadResultListener listener) {
        // 先要通过接口，获取一个Token
        HttpHelper.requestOriginalHttp(RetrofitHelper.getInstance().create(CommServiceApi.class).getUploadLogToken(audio, amr), QiniuTokenResponse.class,
                new OnResponseListener<QiniuTokenResponse>() {
                    @Override
                    public void onSuccess(QiniuTokenResponse response) {
                        if (response.getData() != null && response.getData().size() > 0) {
                            // Path i is uploaded with the token and key at index i, so data must
                            // hold at least as many entries as imgUrl; each result is reported
                            // with type 0.
                            for (int i = 0; i < imgUrl.size(); i++) {
                                qiNiuUpload(response.getData().get(i).getToken(), response.getData().get(i).getKey(), imgUrl.get(i), listener, 0);
                            }

                        }
                    }

                    @Override
                    public void onFail(String message) {
                        ToastUtil.showToast(message);
                    }
                });


    }

    public interface IUploadResultListener {
        void uploadResult(boolean isUpload, int type);
    }
}
