/*
 * Requests upload tokens from the backend, uploads local files with them through UserQiNiuUtil,
 * and reports each outcome with absPostData under a UserEventUtil constant or a key the caller
 * supplies. The photo and video batch methods pair the i-th returned token with the i-th media
 * entry. They share three fields across the whole repository, a success count, an expected total
 * and a failure flag, and each batch resets them when it starts, so the callbacks of two
 * overlapping batches update the same fields. The sound, single-video and publish-sound methods
 * post a media id, or "0", instead of a boolean.
 */
package com.lannetro.soundscape.utils.video.souer;

import com.blankj.utilcode.util.LogUtils;
import com.lannetro.soundscape.app.repository.HttpConstants;
import com.qiniu.android.http.ResponseInfo;
import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.app.qny.QiniuCallback;
import com.lannetro.soundscape.app.qny.UserQiNiuUtil;
import com.lannetro.soundscape.comm.UserEventUtil;
import com.lannetro.soundscape.data.BaseUserRepository;
import com.lannetro.soundscape.data.entity.QiniuTokenEntity;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.fragment.recommend.entity.TipMessage;
import com.lannetro.soundscape.utils.rx.RxSchedulers;
import com.lannetro.soundscape.utils.rx.RxSubscriber;
import com.lannetro.soundscape.utils.video.LocalDeployMediaData;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

public class DynamicDeployRepository extends BaseUserRepository {
    /**
     * Raised by each successful upload callback. The batch reports success only when this count
     * equals totalMediaCount.
     */
    private int uploadSuccessCount = 0;
    /**
     * For photos this is the list size without a trailing add-entry item; for videos it is the
     * full list size.
     */
    private int totalMediaCount = 0;
    /**
     * Set to false by the first failed upload. The loops check it before starting each file.
     */
    private boolean isUploadSuccess = true;

    /**
     * 上传图片
     *
     * @param data           资源信息
     * @param entryUserDefPq key
     */
    public void uploadPhotoMedia(List<LocalDeployMediaData> data, String entryUserDefPq) {
        isUploadSuccess = true;
        totalMediaCount = getTotalMediaCount(data);
        uploadSuccessCount = 0;
        addDisposable(apiService.getPhotoUplaodToken(entryUserDefPq)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<List<QiniuTokenEntity>>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<QiniuTokenEntity>> resp) {
                        LogUtils.e("resp = " + resp.toString());
                        // Media are matched to tokens by index, one upload per token. Example: 3
                        // photos and 3 tokens; three successful callbacks raise the count to 1, 2
                        // and then 3, and the third callback posts true. If fewer tokens than
                        // totalMediaCount come back, the count never reaches the total and no
                        // success event is posted.
                        if (resp.getCode() == HttpConstants.RESP_OK_CODE && resp.getData() != null) {
                            for (int i = 0; i < resp.getData().size(); i++) {
                                LocalDeployMediaData localDeployMediaData = data.get(i);
                                QiniuTokenEntity qiniuTokenEntity = resp.getData().get(i);
                                // Once a failure has been recorded, no further uploads are started
                                // from this loop; uploads already started are not cancelled here.
                                if (!isUploadSuccess) {
                                    break;
                                }
                                qiniuUploadFile(localDeployMediaData, qiniuTokenEntity);
                            }
                        } else {
                            // A non-OK code or a missing list posts the same false as a network
                            // failure, so receivers cannot tell these cases apart.
                            absPostData(UserEventUtil.UPLOAD_MEDIA_FILE, false);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        absPostData(UserEventUtil.UPLOAD_MEDIA_FILE, false);
                    }
                }));
    }

    /**
     * 上传视频
     *
     * @param data 资源信息
     */
    public void uploadVideoMedia(List<LocalDeployMediaData> data, String videoDefList, String entryUserDefPq, int sourceType) {
        isUploadSuccess = true;
        // Every entry counts here, so the success event needs one successful upload for each item
        // in data.
        totalMediaCount = data.size();
        uploadSuccessCount = 0;
        addDisposable(apiService.getVideoUploadtoken(videoDefList, entryUserDefPq, sourceType)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<List<QiniuTokenEntity>>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<QiniuTokenEntity>> resp) {
                        if (resp != null && resp.getCode() == HttpConstants.RESP_OK_CODE) {
                            for (int i = 0; i < resp.getData().size(); i++) {
                                LocalDeployMediaData localDeployMediaData = data.get(i);
                                QiniuTokenEntity qiniuTokenEntity = resp.getData().get(i);
                                if (!isUploadSuccess) {
                                    break;
                                }
                                qiniuUploadFile(localDeployMediaData, qiniuTokenEntity);
                            }
                        } else {
                            absPostData(UserEventUtil.UPLOAD_MEDIA_FILE, false);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        absPostData(UserEventUtil.UPLOAD_MEDIA_FILE, false);
                    }
                }));
    }

    /**
     * 上传单个视频或图片到七牛，成功后记录七牛id
     */
    private void qiniuUploadFile(LocalDeployMediaData deployMediaData, QiniuTokenEntity qiniuTokenEntity) {
        // Each file goes up under the key and token of its paired entry. Success is judged by the
        // callback that brings the shared count to the total, in whatever order the callbacks
        // arrive.
        UserQiNiuUtil.getInstance().uploadFile(new File(deployMediaData.mediaPath), qiniuTokenEntity.getKey(), qiniuTokenEntity.getToken(), new QiniuCallback() {
            @Override
            public void qiNiuBack(boolean isSuccess) {
                LogUtils.e("qiNiuBack = " + isSuccess + " uploadSuccessCount = " + uploadSuccessCount + " total = " + totalMediaCount);
                if (isSuccess) {
                    uploadSuccessCount++;
                    if (uploadSuccessCount == totalMediaCount) {
                        absPostData(UserEventUtil.UPLOAD_MEDIA_FILE, true);
                    }
                } else {
                    // Each failing file posts its own false, so a batch with two failures sends
                    // two false events.
                    isUploadSuccess = false;
                    absPostData(UserEventUtil.UPLOAD_MEDIA_FILE, false);
                }
            }

            @Override
            public void qiNiuResult(ResponseInfo info, JSONObject res) {
                LogUtils.e("res = " + res);
                LogUtils.e("info = " + info.toString());
                // optInt gives 0 when the response has no numeric "id", so qnId is 0 for such
                // uploads. The id is written onto the caller's entry object.
                int id = res.optInt("id");
                deployMediaData.qnId = id;
            }
        });
    }

    private int getTotalMediaCount(List<LocalDeployMediaData> data) {
        // Example: 4 entries whose last one is TYPE_ADD give 3, and 4 real photos give 4.
        if (data.get(data.size() - 1).mediaType == LocalDeployMediaData.TYPE_ADD) {
            return data.size() - 1;
        }
        return data.size();
    }

    /**
     * @param path 录音的路径
     */
    public void getUploadUserSoundToken(String path, int sourceType, int num) {
        // isUploadSuccess is reset here, so a failure left by an earlier photo or video batch does
        // not stop this upload.
        isUploadSuccess = true;
        // Every returned token uploads the same recording at path once.
        addDisposable(apiService.getUploadUserSoundToken(sourceType, num)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<List<QiniuTokenEntity>>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<QiniuTokenEntity>> resp) {
                        if (resp != null && resp.getCode() == HttpConstants.RESP_OK_CODE) {
                            for (int i = 0; i < resp.getData().size(); i++) {
                                QiniuTokenEntity qiniuTokenEntity = resp.getData().get(i);
                                if (!isUploadSuccess) {
                                    break;
                                }
                                LogUtils.e("FriendRepository", "onSuccess: 2020/3/31开始七牛上传===>"+System.currentTimeMillis());
                                qiniuUploadFile(path, qiniuTokenEntity);
                            }
                        } else {
                            // Under this key a failed token request posts Boolean false, while the
                            // upload helper below posts an Integer, so receivers must accept both
                            // types.
                            absPostData(UserEventUtil.EVENT_CHAT_GET_UPLOAD_USER_SOUND_RESULT, false);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        absPostData(UserEventUtil.EVENT_CHAT_GET_UPLOAD_USER_SOUND_RESULT, false);
                    }
                }));
    }

    /**
     * 上传录音文件到七牛，结果通过录音上传事件发出
     */
    private void qiniuUploadFile(String sound, QiniuTokenEntity qiniuTokenEntity) {
        UserQiNiuUtil.getInstance().uploadFile(new File(sound), qiniuTokenEntity.getKey(), qiniuTokenEntity.getToken(), new QiniuCallback() {
            @Override
            public void qiNiuBack(boolean isSuccess) {
                LogUtils.e("qiNiuBack = " + isSuccess + " uploadSuccessCount = " + uploadSuccessCount + " total = " + totalMediaCount);
                // qiNiuBack reports only failures, as 0. A success is reported by qiNiuResult with
                // the returned id.
                if (!isSuccess) {
                    absPostData(UserEventUtil.EVENT_CHAT_GET_UPLOAD_USER_SOUND_RESULT, 0);
                }
            }

            @Override
            public void qiNiuResult(ResponseInfo info, JSONObject res) {
                LogUtils.e("res = " + res);
                LogUtils.e("info = " + info.toString());
                int id = res.optInt("id");
                absPostData(UserEventUtil.EVENT_CHAT_GET_UPLOAD_USER_SOUND_RESULT, id);
            }
        });
    }

    /**
     * Posts to a key the caller chooses, with the result as a String: "0" on failure, otherwise
     * the response id, which is also "0" when the response carries no numeric id.
     */
    public void qiniuUploadFile(String sound, QiniuTokenEntity qiniuTokenEntity, String keyResult) {
        UserQiNiuUtil.getInstance().uploadFile(new File(sound), qiniuTokenEntity.getKey(), qiniuTokenEntity.getToken(), new QiniuCallback() {
            @Override
            public void qiNiuBack(boolean isSuccess) {
                LogUtils.e("qiNiuBack = " + isSuccess + " uploadSuccessCount = " + uploadSuccessCount + " total = " + totalMediaCount);
                if (!isSuccess) {
                    absPostData(keyResult, "0");
                }
            }

            @Override
            public void qiNiuResult(ResponseInfo info, JSONObject res) {
                LogUtils.e("res = " + res);
                LogUtils.e("info = " + info.toString());
                int id = res.optInt("id");
                absPostData(keyResult, "" + id);
            }
        });
    }

    public void uploadVideo(String key, String path) {
        // Asks for a video token with empty definition and key strings and source type 1, then
        // uploads with the first token only. Every failure path posts "0", so the key always
        // receives a String.
        addDisposable(apiService.getVideoUploadtoken("", "", 1)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<List<QiniuTokenEntity>>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<QiniuTokenEntity>> resp) {
                        if (resp != null && resp.getCode() == HttpConstants.RESP_OK_CODE) {
                            if (resp.getData()!=null&&resp.getData().size()>0){
                                qiniuUploadFile(path, resp.getData().get(0), key);
                            } else {
                                absPostData(key, "0");
                            }
                        } else {
                            absPostData(key, "0");
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        absPostData(key, "0");
                    }
                }));
    }

    public void getPublishSoundToken(String key, String path) {
        // Same flow as uploadVideo, but the sound-token request takes the fixed arguments 2 and 0.
        addDisposable(apiService.getUploadUserSoundToken(2, 0)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<List<QiniuTokenEntity>>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<QiniuTokenEntity>> resp) {
                        if (resp != null && resp.getCode() == HttpConstants.RESP_OK_CODE) {
                            if (resp.getData() != null && resp.getData().size() > 0) {
                                qiniuUploadFile(path, resp.getData().get(0), key);
                            } else {
                                absPostData(key, "0");
                            }
                        } else {
                            absPostData(key, "0");
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        absPostData(key, "0");
                    }
                }));
    }

    public void deployDynamic(String key, String entryUserDefPq, String infoUserDefPq, String metaUserDefPq, String goldUserDefPq, String entryUserDefCq) {
        addDisposable(apiService.addDynamic(entryUserDefPq, infoUserDefPq, metaUserDefPq, goldUserDefPq, entryUserDefCq)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse resp) {
                        // Success goes through LiveBus after a 100 ms delay and carries only the
                        // server code, while both failure paths post at once. A server rejection
                        // is sent as code 400 with a fixed message, whatever code the server
                        // returned.
                        if (resp != null && resp.getCode() == HttpConstants.RESP_OK_CODE) {
                            TipMessage result = new TipMessage();
                            result.setCode(resp.getCode());
                            LiveBus.getDefault().absPostEventDelayed(key, result, 100L);
                        } else {
                            TipMessage result = new TipMessage();
                            result.setCode(400);
                            result.setMsg("发布失败");
                            absPostData(key, result);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        // Transport failures keep the subscriber's own code and message instead of
                        // 400.
                        TipMessage result = new TipMessage();
                        result.setCode(code);
                        result.setMsg(msg);
                        absPostData(key, result);
                    }
                }));
    }

    public void deployDynamic(String key, String infoUserDefPq, int goldUserDefPq, int entryUserDefPq, String metaUserDefPq, String entryUserDefCq) {

    }

    /**
     * Sends the raw token response on resultKey instead of uploading anything. A failure is
     * wrapped in a BaseResponse that carries the failure code and message, so receivers check the
     * code in both cases.
     */
    public void getUploadPhotoToken(String resultKey, String entryUserDefPq) {
        addDisposable(apiService.getPhotoUplaodToken(entryUserDefPq)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<List<QiniuTokenEntity>>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<QiniuTokenEntity>> resp) {
                        absPostData(resultKey, resp);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        BaseResponse<List<QiniuTokenEntity>> resp = new BaseResponse<>();
                        resp.setCode(code);
                        resp.setMessage(msg);
                        absPostData(resultKey, resp);
                    }
                }));
    }
}
