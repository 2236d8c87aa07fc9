/*
 * Fetches chat-voice data through a MateApiService built in the constructor and publishes the
 * results on LiveBus. Each request is registered with addDisposable, runs with io-to-main
 * scheduling, and reports through absPostData under fixed FindFriendEventUtil keys or a key passed
 * in by the caller. The postData and showPageState overloads all funnel into LiveBus.postEvent.
 * Voice upload takes two steps: getUploadUserSoundToken fetches Qiniu tokens, then qiniuUplaodFile
 * sends the local file once per token and posts each result.
 */
package com.lannetro.soundscape.ui.repository;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.lannetro.soundscape.app.api.mateapi.MateApiService;
import com.lannetro.soundscape.app.base.AbsRepository;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.app.qny.QiNiuUploadManager;
import com.lannetro.soundscape.app.repository.HttpConstants;
import com.lannetro.soundscape.data.entity.QiniuTokenEntity;
import com.lannetro.soundscape.data.entity.UserInfoVoiceEntity;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.RecordVoiceEntity;
import com.lannetro.soundscape.utils.FindFriendEventUtil;
import com.lannetro.soundscape.utils.rx.RetrofitHelper;
import com.lannetro.soundscape.utils.rx.RxSchedulers;
import com.lannetro.soundscape.utils.rx.RxSubscriber;

import java.util.List;

/**
 * 伴聊模块数据类
 */
public class MateRepository extends AbsRepository {

    /**
     * Assigned in the constructor; every request method in this class goes through it.
     */
    protected MateApiService apiService;
    /**
     * Constant true; it is the payload posted with the token-request failure event.
     */
    private final boolean isUploadSuccess = true;

    public MateRepository() {
        if (apiService == null) {
            apiService = RetrofitHelper.getInstance().create(MateApiService.class);
        }
    }

    /**
     * Passes a null type, so LiveBus.postEvent receives only the key and the data.
     */
    protected void postData(Object key, Object data) {
        postData(key, null, data);
    }

    protected void showPageState(Object key, String type) {
        postData(key, type);
    }

    protected void showPageState(Object key, String type, String data) {
        postData(key, type, data);
    }

    protected void postData(Object key, String type, Object data) {
        LiveBus.getDefault().postEvent(key, type, data);
    }

    /**
     * Uses LiveBus.absPostEvent instead of postEvent; every network result in this class goes this
     * way, so listeners must subscribe on that path.
     */
    protected void absPostData(String key, Object data) {
        LiveBus.getDefault().absPostEvent(key, data);
    }

    //获取七牛云上传的token
    public void getUploadUserSoundToken(final String path, int recordVoiceId) {
        addDisposable(apiService.getUploadUserSoundToken(recordVoiceId).compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<List<QiniuTokenEntity>>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();

                    }

                    @Override
                    public void onSuccess(BaseResponse<List<QiniuTokenEntity>> listBaseResponse) {
                        if ((listBaseResponse != null) && (listBaseResponse.getCode() == HttpConstants.RESP_OK_CODE)) {
                            int size = listBaseResponse.getData().size();
                            // One upload starts per returned token, all from the same local path,
                            // so two tokens mean two uploads and two RESULT events.
                            for (int i = 0; i < size; i++) {
                                QiniuTokenEntity tokenEntity = listBaseResponse.getData().get(i);
                                LogUtils.e("FriendRepository", "onSuccess: 2020/3/31开始七牛上传===>" + System.currentTimeMillis());
                                qiniuUplaodFile(path, tokenEntity);
                            }
                        } else {
                            // A non-OK reply posts false on the RESULT key, while a transport
                            // failure below posts on the separate FAIL key, so callers have to
                            // listen for both.
                            absPostData(FindFriendEventUtil.EVENT_CHAT_GET_UPLOAD_USER_SOUND_RESULT, false);
                        }
                    }


                    @Override
                    public void onFailure(String message, int code) {
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtil.showToast(message);
                        }
                        absPostData(FindFriendEventUtil.EVENT_CHAT_GET_UPLOAD_USER_SOUND_FAIL, isUploadSuccess);
                    }

                }));

    }


    private void qiniuUplaodFile(String path, QiniuTokenEntity tokenEntity) {
        // The listener's type argument is ignored; only isSuccess is forwarded on the RESULT key.
        QiNiuUploadManager.getInstance().qiNiuUpload(tokenEntity.getToken(), tokenEntity.getKey(), path, new QiNiuUploadManager.IUploadResultListener() {

            @Override
            public void uploadResult(boolean isSuccess, int type) {
                LogUtils.e("FriendRepository", "onSuccess: 2020/3/31七牛上传完成===>" + System.currentTimeMillis());
                LogUtils.e("FriendRepository", "uploadResult: 2020/3/31上传结果" + isSuccess);
                absPostData(FindFriendEventUtil.EVENT_CHAT_GET_UPLOAD_USER_SOUND_RESULT, isSuccess);
            }
        }, 0);
    }

    //获取提示文案
    public void getSoundCopywriting() {
        addDisposable(apiService.getSoundCopywriting().compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<RecordVoiceEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();

                    }

                    @Override
                    public void onSuccess(BaseResponse<RecordVoiceEntity> listBaseResponse) {
                        // Posts the data without checking the response code; onFailure only shows
                        // a toast, so no event arrives when this request fails.
                        absPostData(FindFriendEventUtil.EVENT_CHAT_GET_SOUND_COPY_WRITING, listBaseResponse.getData());
                    }


                    @Override
                    public void onFailure(String message, int code) {
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtil.showToast(message);
                        }
                    }

                }));
    }

    //获取用户的个人资料语音基本信息
    public void getUserInfoVoice(String userid, final String eventKey) {
        addDisposable(apiService.getUserInfoVoice(userid).compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<UserInfoVoiceEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();

                    }

                    @Override
                    public void onSuccess(BaseResponse<UserInfoVoiceEntity> listBaseResponse) {
                        // On an OK reply the data is posted to the caller's key first and then
                        // stored in AppMemContext; a non-OK reply posts null and leaves the stored
                        // value as it was.
                        if ((listBaseResponse != null) && (listBaseResponse.getCode() == HttpConstants.RESP_OK_CODE)) {
                            absPostData(eventKey, listBaseResponse.getData());
                            AppMemContext.setUserInfoVoiceEntity(listBaseResponse.getData());
                        } else {
                            absPostData(eventKey, null);
                        }
                    }


                    @Override
                    public void onFailure(String message, int code) {
                        // A failure shows the message, if there is one, but posts nothing, unlike
                        // a non-OK reply, which posts null.
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtil.showToast(message);
                        }
                    }

                }));
    }

}
