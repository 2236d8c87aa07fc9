/*
 * Uploads a music file to Qiniu cloud storage in two steps: uploadMusic asks the app server for an
 * upload token and key, then qiNiuUpload sends the file named by the entity's url under that key.
 * One shared instance holds the UploadManager built from the CommQiNiuUtils configuration.
 * Progress, success and failure go to an optional IUploadMusicListener, which may be null.
 */
package com.lannetro.soundscape.utils;

import com.blankj.utilcode.util.LogUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.lannetro.soundscape.app.api.CommServiceApi;
import com.lannetro.soundscape.app.qny.CommQiNiuUtils;
import com.lannetro.soundscape.data.entity.QiniuTokenResponse;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.ui.room.roomentity.MusicEntity;
import com.lannetro.soundscape.utils.rx.HttpHelper;
import com.lannetro.soundscape.utils.rx.RetrofitHelper;
import com.lannetro.soundscape.utils.rx.inter.OnResponseListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class QiNiuUploadMusicManager {
    /**
     * Double-checked locking on the class; because sInstance is volatile, another thread never
     * sees a half-built instance.
     */
    public static QiNiuUploadMusicManager getInstance() {
        if (sInstance == null) {
            synchronized (QiNiuUploadMusicManager.class) {
                if (sInstance == null) {
                    sInstance = new QiNiuUploadMusicManager();
                }
            }
        }
        return sInstance;
    }

    //创建单例实例
    private static volatile QiNiuUploadMusicManager sInstance = null;
    private final UploadManager mUploadManager;
    private UploadOptions mOptions;

    private QiNiuUploadMusicManager() {

        Map<String, String> params = new HashMap<>();
        params.put("x:photoname", "x:type");
        params.put("x:type", ".jpg");
        // Each qiNiuUpload call replaces these options with its own before the upload starts.
        mOptions = new UploadOptions(
                params,
                "jpg",
                true,
                (String key, double percent) -> {
                    LogUtils.e(key + percent);
                },
                () -> false);
        //初始化七牛云管理类
        Configuration configuration = CommQiNiuUtils.INSTANCE.getConfiguration();
        mUploadManager = new UploadManager(configuration);
    }

    //获取上传凭证后上传七牛云
    public void uploadMusic(final MusicEntity musicEntity, final IUploadMusicListener uplodListener) {
        // Only the first token entry is used; with null or empty data nothing is uploaded and the
        // listener is never called. A failed request only shows a toast, again without calling the
        // listener.
        HttpHelper.requestOriginalHttp(RetrofitHelper.getInstance().create(CommServiceApi.class).getUploadMusicToken(), QiniuTokenResponse.class, new OnResponseListener<QiniuTokenResponse>() {
            @Override
            public void onSuccess(QiniuTokenResponse response) {
                if (response.getData() != null && response.getData().size() > 0) {
                    qiNiuUpload(response.getData().get(0).getToken(), response.getData().get(0).getKey(), musicEntity, uplodListener);
                }
            }

            @Override
            public void onFail(String errMsg) {
                ToastUtil.showToast(errMsg);
            }
        });
    }

    //七牛云上传
    public void qiNiuUpload(String token, String key, final MusicEntity musicEntity, final IUploadMusicListener uplodListener) {
        // Fresh options are built for each upload so the progress callback reports for this
        // entity; the log uses the key passed in, not progressKey.
        mOptions = new UploadOptions(null, null, false,
                (String progressKey, double percent) -> {
                    LogUtils.e(key + percent);
                    if (uplodListener != null) {
                        uplodListener.uploadProgress(musicEntity, percent);
                    }
                }, null);

        // musicEntity.getUrl() is passed as the file to upload, which is stored under the
        // server-given key with the token.
        mUploadManager.put(musicEntity.getUrl(), key, token,
                (String uploadedKey, ResponseInfo info, JSONObject res) -> {
                    if (info.isOK()) {
                        LogUtils.e("Upload Success");
                        LogUtils.e("Upload Success" + info.response);
                        if (uplodListener != null) {
                            // The entity is marked complete before uploadResult runs, but only
                            // when a listener exists; with no listener its state stays unchanged.
                            musicEntity.setUploadState(MusicContants.UPLOAD_MUSIC_STATE_COMPLETE);
                            uplodListener.uploadResult(info.response.toString(), musicEntity, true);
                        }
                    } else {
                        LogUtils.e("Upload 失败    " + info);
                        if (uplodListener != null) {
                            uplodListener.uploadFiled(musicEntity, false);
                        }
                    }
                    LogUtils.e(uploadedKey + ",\r\n " + info + ",\r\n " + res);

                }, mOptions);

    }

    /**
     * Callbacks from qiNiuUpload: this class passes true to uploadResult and false to uploadFiled.
     */
    public interface IUploadMusicListener {
        /**
         * 进度
         *
         * @param percent
         */
        void uploadProgress(MusicEntity musicEntity, double percent);

        /**
         * 完全成功后回调
         *
         * @param response
         */
        void uploadResult(String response, MusicEntity musicEntity, boolean isSuccess);

        /**
         * 上传失败回调
         */
        void uploadFiled(MusicEntity musicEntity, boolean isSuccess);

    }
}
