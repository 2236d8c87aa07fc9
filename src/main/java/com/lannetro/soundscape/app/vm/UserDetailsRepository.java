/*
 * Loads a user's profile data (info, voice, dynamics, photos, gift walls) and performs follow,
 * unfollow, block, praise and beckoning requests through apiService, and uploads files through the
 * UserQiNiuUtil singleton. Each method takes a sourceMark key from its caller, subscribes to one
 * request registered with addDisposable, and delivers the outcome by posting to that key with
 * absPostData, postData or LiveBus directly. getUserGiftWallNew is the exception: it writes the
 * shared giftNewEntity LiveData instead of a key. Posted values differ in shape: some methods post
 * only the data on a 200 code, others post the whole BaseResponse, so each observer must know
 * which shape its key carries.
 */
package com.lannetro.soundscape.app.vm;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.LogUtils;
import com.lannetro.soundscape.app.repository.HttpConstants;
import com.qiniu.android.http.ResponseInfo;
import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.app.qny.QiniuCallback;
import com.lannetro.soundscape.app.qny.UserQiNiuUtil;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.comm.CommUtils;
import com.lannetro.soundscape.data.entity.DynamicNewEntity;
import com.lannetro.soundscape.data.entity.NoDisturbSettingEntity;
import com.lannetro.soundscape.data.entity.QiniuTokenEntity;
import com.lannetro.soundscape.data.entity.UserInfoBean;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.GiftWallModel;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.UserDataVoiceEntity;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.UserGiftWallNewEntity;
import com.lannetro.soundscape.ui.fragment.square.entity.FollowDataEntity;
import com.lannetro.soundscape.ui.fragment.square.entity.PhotoEntity;
import com.lannetro.soundscape.ui.fragment.square.entity.ShieldingDataEntity;
import com.lannetro.soundscape.utils.rx.RxSchedulers;
import com.lannetro.soundscape.utils.rx.RxSubscriber;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

public class UserDetailsRepository extends BaseUserRepository {

    /**
     * Written only by getUserGiftWallNew, through postValue; observers read this LiveData directly
     * because that method takes no sourceMark key.
     */
    public MutableLiveData<UserGiftWallNewEntity> giftNewEntity = new MutableLiveData<>();

    /**
     * Only a 200 code posts, and then only the UserInfoBean; any other code posts nothing, while a
     * failure posts null through postData rather than absPostData.
     */
    public void getUserInfoData(final String sourceMark, String id) {
        addDisposable(apiService.getUserInfoData(id)
                .compose(RxSchedulers.<BaseResponse<UserInfoBean>>io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<UserInfoBean>>() {

                    // This override only calls super and posts nothing to sourceMark, so with no
                    // network the observer gets no value at all.
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<UserInfoBean> response) {
                        if (response.getCode() == HttpConstants.RESP_OK_CODE) {
                            absPostData(sourceMark, response.getData());
                        }
                    }

                    @Override
                    public void onFailure(String error, int errCode) {
                        postData(sourceMark, null);
                    }
                }));
    }

    /**
     * Same pattern as getUserInfoData, carrying a UserDataVoiceEntity: data on 200, nothing on
     * other codes, null through postData on failure.
     */
    public void getUserDataSound(final String sourceMark, String id) {
        addDisposable(apiService.getUserSound(id)
                .compose(RxSchedulers.<BaseResponse<UserDataVoiceEntity>>io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<UserDataVoiceEntity>>() {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<UserDataVoiceEntity> response) {
                        if (response.getCode() == HttpConstants.RESP_OK_CODE) {
                            absPostData(sourceMark, response.getData());
                        }
                    }

                    @Override
                    public void onFailure(String error, int errCode) {
                        postData(sourceMark, null);
                    }
                }));
    }

    /**
     * Unlike the methods above, every path here posts through absPostData: the list on a 200 code,
     * and null on no network, a null response, any other code or a failure.
     */
    public void getUserDynamicList(int page, String uid, final String sourceMark) {
        addDisposable(apiService.getUserDynamicList(page, uid)
                .compose(RxSchedulers.<BaseResponse<List<DynamicNewEntity>>>io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<List<DynamicNewEntity>>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        absPostData(sourceMark, null);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<DynamicNewEntity>> response) {
                        // The null check comes before getCode so that a null response takes the
                        // null branch instead of throwing.
                        if (response != null && response.getCode() == HttpConstants.RESP_OK_CODE) {
                            absPostData(sourceMark, response.getData());
                        } else {
                            absPostData(sourceMark, null);
                        }

                    }

                    @Override
                    public void onFailure(String error, int errCode) {
                        absPostData(sourceMark, null);
                    }
                }));
    }

    /**
     * 关注
     */
    public void getAddFollow(final String sourceMark, String id) {
        addDisposable(apiService.getAddFollow(id)
                .compose(RxSchedulers.<BaseResponse<FollowDataEntity>>io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<FollowDataEntity>>() {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<FollowDataEntity> response) {
                        if (response.getCode() == HttpConstants.RESP_OK_CODE) {
                            // The global follow event fires before the data is posted to
                            // sourceMark, and only on a 200 code; a failure posts null and shows
                            // the server error as a toast.
                            LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_KEY_FOLLOW, true);
                            absPostData(sourceMark, response.getData());
                        }
                    }

                    @Override
                    public void onFailure(String error, int errCode) {
                        postData(sourceMark, null);
                        ToastUtil.showLongToast(error);
                    }
                }));
    }


    /**
     * 取消关注
     */
    public void getCancleFollow(final String sourceMark, String id) {
        addDisposable(apiService.getCancleFollow(id)
                .compose(RxSchedulers.<BaseResponse<FollowDataEntity>>io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<FollowDataEntity>>() {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<FollowDataEntity> response) {
                        if (response.getCode() == HttpConstants.RESP_OK_CODE) {
                            // Here the data is posted first, then the global unfollow event, then
                            // a fixed toast, the reverse of the order in getAddFollow.
                            absPostData(sourceMark, response.getData());
                            LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_KEY_UNFOLLOW, true);
                            ToastUtil.showLongToast("取消关注成功");
                        }
                    }

                    @Override
                    public void onFailure(String error, int errCode) {
                        postData(sourceMark, null);
                        ToastUtil.showLongToast(error);
                    }
                }));
    }

    /**
     * 获取七牛token
     */
    public void getUserPhototoken(final String sourceMark, String uid, String type) {
        // The whole BaseResponse is posted whatever its code, so the observer must check getCode
        // itself.
        addDisposable(apiService.getUserPhoto(uid, type)
                .compose(RxSchedulers.<BaseResponse<List<QiniuTokenEntity>>>io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<List<QiniuTokenEntity>>>() {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<QiniuTokenEntity>> response) {
                        absPostData(sourceMark, response);
                    }

                    @Override
                    public void onFailure(String error, int errCode) {
                        // A failure builds a BaseResponse from errCode and error so the observer
                        // always receives the same type; an errCode of 500 with error "timeout"
                        // posts a response with code 500 and message "timeout".
                        BaseResponse<List<QiniuTokenEntity>> baseResponse = new BaseResponse<>();
                        baseResponse.setCode(errCode);
                        baseResponse.setMessage(error);
                        absPostData(sourceMark, baseResponse);
                    }
                }));
    }

    /**
     * Only the first token entry is used, so tokens must be non-empty; its first element supplies
     * both the key and the token. A false qiNiuBack posts "0". qiNiuResult posts the reply's "id"
     * field as a string; optInt gives 0 when "id" is missing or not a number, so "0" can appear
     * there too. For example, a reply of {"id":15} posts "15".
     */
    public void qiniuUploadFile(String path, List<QiniuTokenEntity> tokens, final String sourceMark) {
        File file = new File(path);
        // Both values come from the first list entry, so an empty list throws here before any
        // upload starts; a true qiNiuBack posts nothing, leaving the id to qiNiuResult.
        UserQiNiuUtil.getInstance().uploadFile(file, tokens.get(0).getKey(), tokens.get(0).getToken(), new QiniuCallback() {
            @Override
            public void qiNiuBack(boolean isSucceed) {
                if (!isSucceed) {
                    absPostData(sourceMark, "0");
                }
            }

            @Override
            public void qiNiuResult(ResponseInfo info, JSONObject res) {
                LogUtils.e("res = " + res);
                LogUtils.e("info = " + info.toString());
                int id = res.optInt("id");
                absPostData(sourceMark, id + "");
            }
        });
    }

    /**
     * 获取用户相册
     */
    public void getUserPhotot(final String sourceMark, String id) {
        // Same shape as getUserPhototoken: the full response is posted on success, and a
        // synthesized one carrying errCode and error on failure.
        addDisposable(apiService.getPhoto(id)
                .compose(RxSchedulers.<BaseResponse<List<PhotoEntity>>>io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<List<PhotoEntity>>>() {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<PhotoEntity>> response) {
                        absPostData(sourceMark, response);
                    }

                    @Override
                    public void onFailure(String error, int errCode) {
                        BaseResponse<List<PhotoEntity>> baseResponse = new BaseResponse<>();
                        baseResponse.setCode(errCode);
                        baseResponse.setMessage(error);
                        absPostData(sourceMark, baseResponse);
                    }
                }));
    }

    /**
     * 删除用户相册
     */
    public void getUserDelPhotot(final String sourceMark, String id) {
        // The reply is typed as a list of PhotoEntity, and like getUserPhotot the full response or
        // a synthesized one is posted.
        addDisposable(apiService.getDelPhoto(id)
                .compose(RxSchedulers.<BaseResponse<List<PhotoEntity>>>io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<List<PhotoEntity>>>() {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<PhotoEntity>> response) {
                        absPostData(sourceMark, response);
                    }

                    @Override
                    public void onFailure(String error, int errCode) {
                        BaseResponse<List<PhotoEntity>> baseResponse = new BaseResponse<>();
                        baseResponse.setCode(errCode);
                        baseResponse.setMessage(error);
                        absPostData(sourceMark, baseResponse);
                    }
                }));
    }

    /**
     * 设置主页背景
     */
    public void setBackGround(final String sourceMark, String id) {
        // Uses the same List<PhotoEntity> response type and the same post-everything pattern as
        // the photo calls above.
        addDisposable(apiService.setBackGround(id)
                .compose(RxSchedulers.<BaseResponse<List<PhotoEntity>>>io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<List<PhotoEntity>>>() {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<PhotoEntity>> response) {
                        absPostData(sourceMark, response);
                    }

                    @Override
                    public void onFailure(String error, int errCode) {
                        BaseResponse<List<PhotoEntity>> baseResponse = new BaseResponse<>();
                        baseResponse.setCode(errCode);
                        baseResponse.setMessage(error);
                        absPostData(sourceMark, baseResponse);
                    }
                }));
    }


    /**
     * 屏蔽
     */
    public void getShielding(final String sourceMark, String id, String type) {
        // On a 200 code the data is posted and the server message is shown as a toast; other codes
        // post nothing; a failure posts null through postData and shows the error.
        addDisposable(apiService.getShielding(id, type)
                .compose(RxSchedulers.<BaseResponse<ShieldingDataEntity>>io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<ShieldingDataEntity>>() {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<ShieldingDataEntity> response) {
                        if (response.getCode() == HttpConstants.RESP_OK_CODE) {
                            absPostData(sourceMark, response.getData());
                            ToastUtil.showLongToast(response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String error, int errCode) {
                        postData(sourceMark, null);
                        ToastUtil.showLongToast(error);
                    }
                }));
    }

    /**
     * Only a boolean is sent on the sourceMark key, never the response body. It is true on a 200 code
     * and false on failure or no network; any other code sends nothing. The third argument is
     * always 1.
     */
    public void addPraise(int target_type, String target_id, final String sourceMark) {
        // Concatenating with "" leaves a non-null target_id unchanged, but turns a null one into
        // the text "null".
        addDisposable(apiService.addPraise(target_type, target_id + "", 1)
                .compose(RxSchedulers.<BaseResponse>io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        // No network posts false, the same value as onFailure, so the observer
                        // cannot tell the two cases apart.
                        LiveBus.getDefault().absPostEvent(sourceMark, false);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (response != null && response.getCode() == HttpConstants.RESP_OK_CODE) {

                            LiveBus.getDefault().absPostEvent(sourceMark, true);
                        }
                    }

                    @Override
                    public void onFailure(String error, int errCode) {
                        LiveBus.getDefault().absPostEvent(sourceMark, false);
                    }
                }));
    }

    /**
     * uid_list is saved through CommUtils.saveChatted only after a 200 reply, and that happens
     * after the response is posted. A failure shows a non-empty error and posts nothing to sourceMark.
     */
    public void getBeckoning(String uid_list, String sourceMark) {
        addDisposable(apiService.getBeckoning(uid_list)
                .compose(RxSchedulers.<BaseResponse>io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (response != null && response.getCode() == HttpConstants.RESP_OK_CODE) {
                            absPostData(sourceMark, response);
                            CommUtils.saveChatted(uid_list);
                        } else {
                            // A null response or a non-200 code posts null, and the saved chat
                            // list stays unchanged.
                            absPostData(sourceMark, null);
                        }
                    }

                    @Override
                    public void onFailure(String error, int errCode) {
                        // An empty or null error shows no toast.
                        if (!TextUtils.isEmpty(error)) {
                            ToastUtil.showToast(error);
                        }

                    }
                }));
    }

    /**
     * 对方免打扰设置
     */
    public void getOtherNoDisturbSetting(final String sourceMark, final String id) {
        // Results go straight onto LiveBus under sourceMark: the data on a 200 code, and null on
        // any other code or a failure; no network posts nothing.
        addDisposable(apiService.getOtherNoDisturbSetting(id)
                .compose(RxSchedulers.<BaseResponse<NoDisturbSettingEntity>>io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<NoDisturbSettingEntity>>() {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<NoDisturbSettingEntity> response) {
                        if (response.getCode() == HttpConstants.RESP_OK_CODE) {
                            LiveBus.getDefault().absPostEvent(sourceMark, response.getData());
                        } else {
                            LiveBus.getDefault().absPostEvent(sourceMark, null);

                        }
                    }

                    @Override
                    public void onFailure(String error, int errCode) {
                        LiveBus.getDefault().absPostEvent(sourceMark, null);
                    }
                }));
    }

    public void getUserGiftWallNew(String uid) {
        // The second argument is fixed at 0, and no sourceMark is taken: the result lands only in
        // giftNewEntity.
        addDisposable(apiService.getUserGiftWallNew(uid, 0).compose(RxSchedulers.<BaseResponse<UserGiftWallNewEntity>>io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<UserGiftWallNewEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<UserGiftWallNewEntity> response) {
                        // A null response and any non-200 code are both passed to onFailure, whose
                        // body is empty, so giftNewEntity keeps its previous value in those cases.
                        if (response == null) {
                            onFailure("网络异常", 0);
                            return;
                        }
                        if (response.getCode() == HttpConstants.RESP_OK_CODE) {
                            giftNewEntity.postValue(response.getData());
                        } else {
                            onFailure(response.getMessage(), response.getCode());
                        }
                    }

                    @Override
                    public void onFailure(String error, int errCode) {


                    }
                }));
    }

    /**
     * No uid is sent, only page and pagesize; a 200 code posts the GiftWallModel, and a null
     * response or any other code posts null.
     */
    public void getUserGiftWall(String sourceMark, int page, int pagesize) {
        addDisposable(apiService.getGiftWall(page, pagesize)
                .compose(RxSchedulers.<BaseResponse<GiftWallModel>>io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<GiftWallModel>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<GiftWallModel> response) {
                        if (response != null && response.getCode() == HttpConstants.RESP_OK_CODE) {
                            LiveBus.getDefault().absPostEvent(sourceMark, response.getData());
                        } else {
                            LiveBus.getDefault().absPostEvent(sourceMark, null);
                        }
                    }

                    @Override
                    public void onFailure(String error, int errCode) {
                        // A failure shows an error toast of type TOAST_ERROR and posts nothing to
                        // sourceMark, unlike the null posted for a non-200 code.
                        ToastUtil.showImgToast(error,ToastUtil.TOAST_ERROR);
                    }
                }));
    }

}
