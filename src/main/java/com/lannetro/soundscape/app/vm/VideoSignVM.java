/*
 * Manages a sign video: uploadVideo first gets a Qiniu token from VideoSignRepository, then
 * uploads the file at the given path through the UserQiNiuUtil singleton, while delete and status
 * queries go straight to the repository. Each action reports through LiveBus on a success key and
 * a failure key. The six keys are static, so every instance posts on, and every observer listens
 * to, the same keys.
 */
package com.lannetro.soundscape.app.vm;

import android.app.Application;

import com.qiniu.android.http.ResponseInfo;
import com.lannetro.soundscape.app.bases.AbsViewModel;
import com.lannetro.soundscape.app.qny.QiniuCallback;
import com.lannetro.soundscape.app.qny.UserQiNiuUtil;
import com.lannetro.soundscape.app.sourece.VideoSignRepository;
import com.lannetro.soundscape.data.entity.QiniuTokenEntity;
import com.lannetro.soundscape.data.entity.SignVideoEntity;
import com.lannetro.soundscape.event.EventKeyUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.utils.rx.RxSubscriber;

import java.io.File;

import org.json.JSONObject;

public class VideoSignVM extends AbsViewModel<VideoSignRepository> {

    /**
     * Static fields are set once when the class loads, so these keys stay the same for the whole
     * process.
     */
    public static final String UPLOAD_SUCCESS = EventKeyUtil.getEventKey();
    public static final String UPLOAD_FAILURE = EventKeyUtil.getEventKey();
    public static final String DELETE_SUCCESS = EventKeyUtil.getEventKey();
    public static final String DELETE_FAILURE = EventKeyUtil.getEventKey();
    public static final String GET_VIDEO_SUCCESS = EventKeyUtil.getEventKey();
    public static final String GET_VIDEO_FAILURE = EventKeyUtil.getEventKey();

    public VideoSignVM(Application application) {
        super(application);
    }

    /**
     * 获取签到视频七牛上传token
     */
    public void uploadVideo(final String path) {
        // Both stages report failure on UPLOAD_FAILURE: a token failure posts the server error,
        // and an upload failure posts the fixed "保存失败" text.
        mRepository.getSignVideoToken(new RxSubscriber<QiniuTokenEntity>() {
            @Override
            public void onSuccess(QiniuTokenEntity response) {
                qiniuUploadFile(path, response);
            }

            @Override
            public void onFailure(String error, int errCode) {
                LiveBus.getDefault().absPostEvent(UPLOAD_FAILURE, error);
            }
        });
    }

    /**
     * Public, so callers holding a token can skip the fetch; the outcome depends only on the flag
     * passed to qiNiuBack.
     */
    public void qiniuUploadFile(String path, QiniuTokenEntity tokenEntity) {
        File file = new File(path);
        UserQiNiuUtil.getInstance().uploadFile(file, tokenEntity.getKey(), tokenEntity.getToken(), new QiniuCallback() {
            @Override
            public void qiNiuBack(boolean isSucceed) {
                if (isSucceed) {
                    LiveBus.getDefault().absPostEvent(UPLOAD_SUCCESS, "保存成功");
                } else {
                    LiveBus.getDefault().absPostEvent(UPLOAD_FAILURE, "保存失败");
                }
            }

            @Override
            public void qiNiuResult(ResponseInfo info, JSONObject res) {

            }
        });
    }

    /**
     * 删除签到视频
     */
    public void deleteVideo() {
        mRepository.deleteSignVideo(new RxSubscriber<String>() {
            @Override
            public void onSuccess(String response) {
                // DELETE_SUCCESS carries the String from the repository, DELETE_FAILURE the error
                // text.
                LiveBus.getDefault().absPostEvent(DELETE_SUCCESS, response);
            }

            @Override
            public void onFailure(String error, int errCode) {
                LiveBus.getDefault().absPostEvent(DELETE_FAILURE, error);
            }
        });
    }

    public void getVideoState(String videoPath) {
        // videoPath is passed through unchanged; GET_VIDEO_SUCCESS carries the SignVideoEntity and
        // GET_VIDEO_FAILURE the error text.
        mRepository.getSignVideo(videoPath, new RxSubscriber<SignVideoEntity>() {
            @Override
            public void onSuccess(SignVideoEntity response) {
                LiveBus.getDefault().absPostEvent(GET_VIDEO_SUCCESS, response);
            }

            @Override
            public void onFailure(String error, int errCode) {
                LiveBus.getDefault().absPostEvent(GET_VIDEO_FAILURE, error);
            }
        });
    }
}
