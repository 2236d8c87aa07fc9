/*
 * Wraps the app's user-centred server calls (profile, wallet, dress-up items, guards, blacklist,
 * reports, uploads, youth mode and notification settings) in RxJava subscriptions whose results
 * are pushed to the screens. Each request is built from the inherited apiService, passed through
 * the shared RxSchedulers.io_main transformer, and registered with addDisposable so the base
 * repository can dispose it later. Results leave by one of four routes: postData or absPostData
 * under a caller-supplied event key, LiveBus events, caller-supplied listener or subscriber
 * objects, or the three MutableLiveData fields. Several success paths also write into process-wide
 * state: the AppMemContext login account and user entity, and the "identity" entry in SPUtils.
 * Uploads run in two steps: get a Qiniu token from the server, then hand the file to a Qiniu
 * helper whose callback posts the final result.
 */
package com.lannetro.soundscape.ui.activity.home.mine;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.lannetro.soundscape.app.repository.HttpConstants;
import com.qiniu.android.http.ResponseInfo;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.app.qny.QiNiuUploadManager;
import com.lannetro.soundscape.app.qny.QiniuCallback;
import com.lannetro.soundscape.app.qny.QiniuHeadImCallback;
import com.lannetro.soundscape.app.qny.UserQiNiuUtil;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.app.widget.CommonEventKey;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.comm.UserEventUtil;
import com.lannetro.soundscape.data.BaseUserRepository;
import com.lannetro.soundscape.data.entity.AppInfoEntity;
import com.lannetro.soundscape.data.entity.BannerEntity;
import com.lannetro.soundscape.data.entity.CallBackEntity;
import com.lannetro.soundscape.data.entity.CollectListEntity;
import com.lannetro.soundscape.data.entity.DressCategory;
import com.lannetro.soundscape.data.entity.JobListEntity;
import com.lannetro.soundscape.data.entity.MainPageEntity;
import com.lannetro.soundscape.data.entity.MineDressCategory;
import com.lannetro.soundscape.data.entity.MineDressedBean;
import com.lannetro.soundscape.data.entity.Monthlycardlnfo;
import com.lannetro.soundscape.data.entity.MutualFollowEntity;
import com.lannetro.soundscape.data.entity.MyPackageBean;
import com.lannetro.soundscape.data.entity.MyRoomEntity;
import com.lannetro.soundscape.data.entity.NewDressBean;
import com.lannetro.soundscape.data.entity.NoDisturbSettingEntity;
import com.lannetro.soundscape.data.entity.QiniuTokenEntity;
import com.lannetro.soundscape.data.entity.RecordVoiceDto;
import com.lannetro.soundscape.data.entity.SignVideoEntity;
import com.lannetro.soundscape.data.entity.StoreTip;
import com.lannetro.soundscape.data.entity.UsePropindIdexEntity;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.data.entity.UserInfoBean;
import com.lannetro.soundscape.data.entity.UserInfoEntity;
import com.lannetro.soundscape.data.entity.UserInfoVoiceEntity;
import com.lannetro.soundscape.data.entity.UserResBean;
import com.lannetro.soundscape.data.entity.UserStockGiftEntity;
import com.lannetro.soundscape.data.response.AccountManager;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.fragment.message.entity.SettingInfoEntity;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.AlbumBean;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.AppConfigDTO;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.BalanceData;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.BlackLisEntity;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.BlackStatusEntity;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.BuyPropEntity;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.BuyPropMallEntity;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.CategoryDressUpEntity;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.DressUpRecommondEntity;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.GetuyPropInfoNew;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.GiftWallModel;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.GuardUserlistEntity;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.GuardlistEntity;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.OrderData;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.PayType;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.PrologueBean;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.ShareInfoEntity;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.UsePropEntity;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.UserDataVoiceEntity;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.UserGiftWallNewEntity;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.UserRechargeEntity;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.UserWalletEntity;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.VerifiedEntity;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.YoungSterIndexEntity;
import com.lannetro.soundscape.ui.fragment.square.entity.CommmonEcpressEntity;
import com.lannetro.soundscape.ui.fragment.square.guardactivity.GuardEntity;
import com.lannetro.soundscape.ui.room.roomentity.RoomGuredEntity;
import com.lannetro.soundscape.utils.StringUtil;
import com.lannetro.soundscape.utils.rx.RxSchedulers;
import com.lannetro.soundscape.utils.rx.RxSubscriber;
import com.lannetro.soundscape.utils.rx.inter.OnResponseListener;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * apiService, addDisposable, postData and absPostData are not declared here, so they come from the
 * BaseUserRepository superclass chain; every method below relies on them.
 */
public class MineRepository extends BaseUserRepository {

    /**
     * Latest profile loaded by getUserInfo. The map-based updateUserInfo that takes a listener
     * edits this same object in place and posts it again, so observers see local edits without a
     * refetch.
     */
    public MutableLiveData<UserInfoEntity> userInfo = new MutableLiveData<>();
    //礼物墙数据
    public MutableLiveData<GiftWallModel> giftWallDto = new MutableLiveData<>();
    /**
     * Written only by getUserGiftWallNew under the same rule: an OK response posts the data,
     * anything else leaves the old value.
     */
    public MutableLiveData<UserGiftWallNewEntity> userGiftDto = new MutableLiveData<>();

    /**
     * Fetches a user's profile and sends it out three ways: the userInfo LiveData, the shared
     * login entity through the private updateUserInfo(UserEntity) overload, and a LiveBus event
     * under eventKey. When targetId equals the logged-in uid, the server's identity string is also
     * saved in SPUtils under "identity". A null response or a non-OK code is passed to this
     * subscriber's own onFailure, so the caller gets a null event on those paths as well as on a
     * transport failure.
     */
    public void getUserInfo(String targetId, String eventKey) {
        addDisposable(apiService.getUserInfo(targetId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<UserInfoEntity>>(){

                    // Only defers to RxSubscriber's default no-network handling and adds nothing
                    // of its own; the same empty override recurs throughout the file.
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<UserInfoEntity> user) {
                        // Rejected and empty responses are routed into onFailure below, so they
                        // end in the same null LiveBus event as a transport error rather than in a
                        // separate branch.
                        if (user == null || user.getCode() != HttpConstants.RESP_OK_CODE){
                            onFailure("网络异常",0);
                            return;
                        }
                        if (user.getCode() == HttpConstants.RESP_OK_CODE){
                            // Identity is cached only for the viewer's own profile. The nested
                            // checks make sure a user entity exists and has a non-empty uid before
                            // the comparison. Example: targetId "42" with logged-in uid "42"
                            // stores the identity; targetId "7" skips this block.
                            if (AppMemContext.getUserEntiry() != null) {
                                if (!TextUtils.isEmpty(AppMemContext.getUserEntiry().getUid())){
                                    if (targetId.equals(AppMemContext.getUserEntiry().getUid())){
                                        String identity = user.getData().getIdentity();
                                        SPUtils.getInstance().put("identity",identity);
                                    }
                                }
                            }
                            // The LiveData is posted before the null check below, so an OK
                            // response without data still posts null to userInfo observers.
                            userInfo.postValue(user.getData());
                            // The profile is handed to the private overload, which keeps the
                            // locally held token and is_perfect flag while replacing the rest of
                            // the shared account entity.
                            if (user.getData() != null)
                                updateUserInfo(user.getData());
                            // The event is posted after the shared state is refreshed, so a
                            // listener that reads AppMemContext when it receives the event finds
                            // the new profile there.
                            LiveBus.getDefault().absPostEvent(eventKey, user.getData());
                        }else {
                            onFailure(user.getMessage(),user.getCode());
                        }
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        // Null tells the listener the load ended without data; the failure text
                        // and status code are not passed on.
                        LiveBus.getDefault().absPostEvent(eventKey,null);
                    }
                }));
    }

    /**
     * Loads the UserInfoBean for targetId and posts it on event with absPostData. Unlike
     * getUserInfo, it writes the identity to SPUtils on every OK response, whichever user was
     * requested. A non-OK code posts nothing; only a transport failure posts null, and that goes
     * through postData rather than absPostData.
     */
    public void getUserInfoData(String event, String targetId) {
        addDisposable(apiService.getUserInfoData(targetId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<UserInfoBean>>() {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<UserInfoBean> info) {
                        if (info.getCode() == HttpConstants.RESP_OK_CODE) {
                            String identity = info.getData().getIdentity();
                            // This overwrites the shared "identity" preference with the value from
                            // this response, even when targetId belongs to someone other than the
                            // logged-in user.
                            SPUtils.getInstance().put("identity",identity);
                            absPostData(event, info.getData());
                        }
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        postData(event, null);
                    }
                }));
    }

    /**
     * Same shape as getUserInfoData for the MainPageEntity endpoint, but it leaves shared state
     * untouched: an OK code posts the data, a non-OK code posts nothing, and a transport failure
     * posts null.
     */
    public void getUserOtherInfo(String event, String targetId) {
        addDisposable(apiService.getUserOtherInfo(targetId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<MainPageEntity>>() {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<MainPageEntity> info) {
                        if (info.getCode() == HttpConstants.RESP_OK_CODE) {
                            absPostData(event, info.getData());
                        }
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        postData(event, null);
                    }
                }));
    }

    /**
     * Fetches the monthly card details. An OK code posts them and a non-OK code posts nothing.
     * Unlike the neighbouring getters, a failure both posts null and shows the server message as a
     * toast.
     */
    public void getMonthlyCardInfo(String event) {
        addDisposable(apiService.getMonthlyCardInfo().compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<Monthlycardlnfo>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<Monthlycardlnfo> info) {
                        if (info.getCode() == HttpConstants.RESP_OK_CODE) {
                            absPostData(event, info.getData());
                        }
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        postData(event, null);
                        ToastUtil.showToast(paramString);
                    }
                }));
    }

    /**
     * Loads the voice data of targetId. An OK response posts it on event, a non-OK response posts
     * nothing, and a transport failure posts null.
     */
    public void getUserDataSound(String event, String targetId) {
        addDisposable(apiService.getUserSound(targetId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<UserDataVoiceEntity>>() {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<UserDataVoiceEntity> info) {
                        if (info.getCode() == HttpConstants.RESP_OK_CODE) {
                            absPostData(event, info.getData());
                        }
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        postData(event, null);
                    }
                }));
    }

    /**
     * Loads the common-expression list, which takes no parameters. The "TagA" log lines record
     * success, or the failure code and message, and have no effect on what is posted.
     */
    public void getCoomoEcpress(String event) {
        addDisposable(apiService.getCommmoneEccoress()
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<List<CommmonEcpressEntity>>>() {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<CommmonEcpressEntity>> info) {
                        if (info.getCode() == HttpConstants.RESP_OK_CODE) {
                            Log.e("TagA","onBindViewHolder成功: ");
                            absPostData(event, info.getData());
                        }
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        Log.e("TagA","onBindViewHolder失败: "+statusCode+"----"+paramString);
                        postData(event, null);
                    }
                }));
    }

    /**
     * page and pageSize go to the server unchanged.
     */
    public void getAnchorGuardList(String event, String type, int page, int pageSize) {
        // Each call posts one page as a whole GuardlistEntity; this method does no merging, so
        // joining pages is left to the observer of event. An OK code posts data, a non-OK code
        // posts nothing, and a failure posts null.
        addDisposable(apiService.getAnchorGuardList(type, page, pageSize)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<GuardlistEntity>>() {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<GuardlistEntity> info) {
                        if (info.getCode() == HttpConstants.RESP_OK_CODE) {
                            Log.e("TagA","onBindViewHolder成功: ");
                            absPostData(event, info.getData());
                        }
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        Log.e("TagA","onBindViewHolder失败: "+statusCode+"----"+paramString);
                        postData(event, null);
                    }
                }));
    }

    /**
     * Counterpart of getAnchorGuardList for the GuardUserlistEntity endpoint, with the same type,
     * page and pageSize arguments and the same posting rules.
     */
    public void getUserGuardList(String event, String type, int page, int pageSize) {
        addDisposable(apiService.getUserGuardList(type, page, pageSize)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<GuardUserlistEntity>>() {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<GuardUserlistEntity> info) {
                        if (info.getCode() == HttpConstants.RESP_OK_CODE) {
                            Log.e("TagA","onBindViewHolder成功: ");
                            absPostData(event, info.getData());
                        }
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        Log.e("TagA","onBindViewHolder失败: "+statusCode+"----"+paramString);
                        postData(event, null);
                    }
                }));
    }


    /**
     * Reports the server logout as a Boolean on event: true only for a non-null OK response, false
     * for a non-OK code or a transport failure. No local account state is cleared here; that is
     * left to whoever observes the event.
     */
    public void logout(String event) {
        addDisposable(apiService.logout()
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse info) {
                        postData(event, info != null && info.getCode() == HttpConstants.RESP_OK_CODE);
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        postData(event, false);
                    }
                }));
    }

    /**
     * Withdraws the pending account-cancellation request of uid, using the same Boolean contract
     * as logout: true only for a non-null OK response, otherwise false.
     */
    public void revokeUserCancelApply(String uid, String event) {
        addDisposable(apiService.revokeusercancelapply(uid)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse info) {
                        postData(event, info != null && info.getCode() == HttpConstants.RESP_OK_CODE);
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        postData(event, false);
                    }
                }));
    }

    /**
     * Sends the profile form. On an OK response it copies only nickname and sex into
     * AppMemContext.mLoginAccount, marks the account as perfected, saves it through
     * AccountManager, posts true on event and broadcasts UPDATE_USER_INFO with the account.
     * region, birthDay and signature go to the server but are not copied locally.
     */
    public void updateUserInfo(String nickName, String sex, String region, String
            birthDay, String event, String signature) {
        addDisposable(apiService.updateUserdata(nickName, sex, region, birthDay, signature)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse info) {
                        if (info != null && info.getCode() == HttpConstants.RESP_OK_CODE) {
                            AppMemContext.mLoginAccount.setNickname(nickName);
                            AppMemContext.mLoginAccount.setSex(sex);
                            AppMemContext.mLoginAccount.setIs_perfect(1);//无论修改是否，都只显示1
                            // The account is saved before the event and the broadcast, so the
                            // stored copy already holds the new nickname and sex when listeners
                            // run.
                            AccountManager.getInstance().updateAccountInfo(AppMemContext.mLoginAccount);
                            postData(event, true);
                            LogUtils.e("hahaha发送更新事件");
                            LiveBus.getDefault().absPostEvent(CommonEventKey.UPDATE_USER_INFO, AppMemContext.mLoginAccount);
                        } else {
                            postData(event, false);
                        }
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        // A transport failure shows the server text and posts false; a non-OK
                        // response reaches the else branch above and posts false without a toast.
                        ToastUtil.showToast(paramString);
                        postData(event, false);
                    }
                }));
    }

    /**
     * First half of a single-image upload: it requests one jpg token, then hands the first token
     * to qiniuUpload, which posts a CallBackEntity on eventKey when the transfer ends. Failures
     * before the transfer also post a CallBackEntity with status 0, so the observer deals with one
     * result type on every path shown.
     */
    public void upImgToQiniu(String path, String eventKey) {
        addDisposable(apiService.getImageUploadToken("jpg", 1)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<List<QiniuTokenEntity>>>() {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<QiniuTokenEntity>> info) {
                        if (info == null || info.getCode() != HttpConstants.RESP_OK_CODE
                                || info.getData() == null
                                || info.getData().isEmpty()) {
                            // Status 0 with empty strings marks a failed or empty token response.
                            // The second constructor argument is the slot that qiniuUpload fills
                            // with the url; onFailure below puts the failure text there instead.
                            CallBackEntity entity = new CallBackEntity(0, "","");
                            postData(eventKey, entity);
                            return;
                        }
                        // Only the first token is used, even if the list holds more.
                        QiniuTokenEntity entity = info.getData().get(0);
                        qiniuUpload(entity.getToken(), entity.getKey(), path, eventKey);
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        CallBackEntity entity = new CallBackEntity(0, paramString,"");
                        postData(eventKey, entity);
                    }
                }));
    }

    /**
     * Same flow as upImgToQiniu, but it asks the server for count tokens. Only the first token is
     * used, so a single file at path is uploaded whatever count is; count 3 still gives one upload
     * and one CallBackEntity.
     */
    public void upImgToQiniu_t(String path, int count, String eventKey) {
        addDisposable(apiService.getImageUploadToken("jpg", count)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<List<QiniuTokenEntity>>>() {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<QiniuTokenEntity>> info) {
                        if (info == null || info.getCode() != HttpConstants.RESP_OK_CODE
                                || info.getData() == null
                                || info.getData().size() <= 0) {
                            CallBackEntity entity = new CallBackEntity(0, "","");
                            postData(eventKey, entity);
                            return;
                        }
                        QiniuTokenEntity entity = info.getData().get(0);
                        qiniuUpload(entity.getToken(), entity.getKey(), path, eventKey);
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        CallBackEntity entity = new CallBackEntity(0, paramString,"");
                        postData(eventKey, entity);
                    }
                }));
    }

    /***相册图片上传*/
    public void uploadSingleAlbumToQiniu(String path, int type, String eventKey) {
        // The suffix is everything after the last dot, e.g. "/sdcard/a.b/photo.png" gives "png". A
        // path with no dot makes lastIndexOf return -1, so substring(0) returns the whole path as
        // the suffix.
        String suffix = path.substring(path.lastIndexOf(".") + 1);
        LogUtils.e("uploadSingleAlbum", "suffix= " + suffix);

        // Unlike the image-token calls above, this request carries the account token explicitly
        // together with the suffix and type.
        addDisposable(apiService.getAlbumUploadToken(suffix, AppMemContext.getAccountToken(), type)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<List<QiniuTokenEntity>>>() {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<QiniuTokenEntity>> info) {
                        if (info == null || info.getCode() != HttpConstants.RESP_OK_CODE
                                || info.getData() == null
                                || info.getData().size() <= 0) {
                            postData(eventKey, null);
                            return;
                        }
                        QiniuTokenEntity entity = info.getData().get(0);
                        LogUtils.e("uploadSingleAlbum", "key=" + entity.getKey());
                        UserQiNiuUtil.getInstance().uploadFile(new File(path), entity.getKey(), entity.getToken(), new QiniuCallback() {
                            @Override
                            public void qiNiuBack(boolean isOnSuccess) {
                                // Only failure is posted from qiNiuBack. A true result comes only
                                // from status 1 in qiNiuResult below, which carries the server's
                                // verdict on the file.
                                if (!isOnSuccess) {
                                    absPostData(eventKey, false);
                                }
                            }

                            @Override
                            public void qiNiuResult(ResponseInfo responseInfo, JSONObject response) {
                                // A reply that is not OK, or an OK reply with a null body, posts
                                // nothing from this callback.
                                if (responseInfo.isOK()) {
                                    if (response != null) {
                                        try {
                                            LogUtils.e("RRRRRR", "res==   " + response.toString());
                                            // Status 1 posts true. Status 0 and 2 post false, each
                                            // with its own toast. Any other value falls to default
                                            // and posts nothing, so the observer receives no
                                            // result for that upload.
                                            switch (response.getInt("status")) {
                                                case 0:// 该文件上传失败
                                                    absPostData(eventKey, false);
                                                    ToastUtil.showLongToast("该文件上传失败");
                                                    break;
                                                case 1:// 验证通过
                                                    absPostData(eventKey, true);
                                                    break;
                                                case 2:// 验证未通过
                                                    absPostData(eventKey, false);
                                                    ToastUtil.showToast("上传图片违规");
                                                    break;
                                                default:
                                                    break;
                                            }

                                        } catch (JSONException e) {
                                            // A missing or non-integer status field throws
                                            // JSONException from getInt and is treated as a failed
                                            // upload.
                                            e.printStackTrace();
                                            absPostData(eventKey, false);
                                        }
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        // false is posted first, then the server text is shown if there is any, so
                        // the observer gets a result even when the toast is skipped.
                        absPostData(eventKey, false);
                        if (!TextUtils.isEmpty(paramString))
                            ToastUtil.showToast(paramString);
                    }
                }));
    }

    /**
     * Sends an arbitrary field map and posts a Boolean on event: true only for a non-null OK
     * response. On OK it also broadcasts UPDATE_USER_INFO with the current login account. Unlike
     * the listener overload below, it copies nothing from params into that account or into
     * userInfo.
     */
    public void updateUserInfo(String event, HashMap<String, Object> params) {
        addDisposable(apiService.updateUserdata(params)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse info) {
                        postData(event, info != null && info.getCode() == HttpConstants.RESP_OK_CODE);
                        if (info.getCode() == HttpConstants.RESP_OK_CODE) {
                            LogUtils.e("hahaha发送更新事件");
                            LiveBus.getDefault().absPostEvent(CommonEventKey.UPDATE_USER_INFO, AppMemContext.mLoginAccount);
                        }
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        // Both branches post false; they differ only in whether a toast is shown,
                        // and a toast needs non-empty text.
                        if (!TextUtils.isEmpty(paramString)) {
                            ToastUtil.showToast(paramString);
                            postData(event, false);
                        } else {
                            postData(event, false);
                        }
                    }
                }));
    }

    // 更新用户信息
    public void updateUserInfo(HashMap<String, Object> params, OnResponseListener<Boolean> onNetWorkListener) {
        // Listener variant of the map update. A response of any kind is reported through
        // onNetWorkListener.onSuccess as a Boolean, and onFail is used only for transport
        // failures. On success it copies sex, nickname and signature from params into both the
        // login account and the cached userInfo profile, then posts the profile again.
        addDisposable(apiService.updateUserdata(params)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse info) {

                        // A non-OK or null response still reaches onSuccess, with false. Callers
                        // can tell a server rejection from a transport failure by which callback
                        // fires.
                        boolean isUpdateSuccess = false;
                        if (info != null && info.getCode() == HttpConstants.RESP_OK_CODE) {
                            isUpdateSuccess = true;
                        }
                        onNetWorkListener.onSuccess(isUpdateSuccess);
                        // 如果更新成功，则发送更新事件，且同步性别、昵称和签名
                        if (isUpdateSuccess) {
                            LogUtils.e("hahaha发送更新事件");
                            // The broadcast carries the same mLoginAccount object that the lines
                            // below edit, so listeners reading it after the copies see the new
                            // fields.
                            LiveBus.getDefault().absPostEvent(CommonEventKey.UPDATE_USER_INFO, AppMemContext.mLoginAccount);
                            // Each key is copied only if present: a map holding just "nickname"
                            // leaves sex and signature unchanged. As a precondition, values under
                            // these three keys must be Strings, because each one is cast.
                            if (params.containsKey("sex")) {
                                AppMemContext.mLoginAccount.setSex((String) params.get("sex"));
                            }
                            if (params.containsKey("nickname")) {
                                AppMemContext.mLoginAccount.setNickname((String) params.get("nickname"));
                            }
                            if (params.containsKey("signature")) {
                                AppMemContext.mLoginAccount.setSignature((String) params.get("signature"));
                            }
                            // MineRepository.this is needed because the local variable shadows the
                            // field. If getUserInfo has not filled the cache yet, getValue returns
                            // null and only the login account is updated.
                            UserInfoEntity userInfo = MineRepository.this.userInfo.getValue();
                            if (userInfo != null) {
                                if (params.containsKey("sex")) {
                                    userInfo.setSex((String) params.get("sex"));
                                }
                                if (params.containsKey("nickname")) {
                                    userInfo.setNickname((String) params.get("nickname"));
                                }
                                if (params.containsKey("signature")) {
                                    userInfo.setSignature((String) params.get("signature"));
                                }
                                // The edited object is posted again so observers refresh; no new
                                // object is created.
                                MineRepository.this.userInfo.postValue(userInfo);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        onNetWorkListener.onFail(paramString);
                    }
                }));
    }

    /**
     * Uploads the image with a key and token issued earlier and posts a single CallBackEntity on
     * event. It carries status 1 on success and 0 otherwise, followed by whatever url and picture
     * id the callback passed.
     */
    private void qiniuUpload(String token, String key, String path, String event) {
        UserQiNiuUtil.getInstance().uploadImage(new File(path), key, token, new QiniuHeadImCallback() {
            @Override
            public void qiNiuBack(boolean isOnUploadSuccess, String picId, String url) {
                CallBackEntity entity = new CallBackEntity(isOnUploadSuccess?1:0, url,picId);
                postData(event, entity);
            }
        });
    }

    /**
     * Replaces the shared account entity with a newly fetched one while carrying over the local
     * is_perfect flag and token, so those values survive the swap instead of taking what the
     * profile response held. Does nothing when no user is logged in or the entity is null.
     */
    private void updateUserInfo(UserEntity entity) {
        if (AppMemContext.getUserEntiry() == null || entity == null)
            return;
        entity.setIs_perfect(AppMemContext.getUserEntiry().getIs_perfect());
        entity.setToken(AppMemContext.getUserEntiry().getToken());
        AppMemContext.updateAccountInfo(entity);
    }

    /**
     * 获取用户声音信息
     */
    public void getUserInfoVoice(String targetId, String event) {
        // Posts the voice info, or null for a null or non-OK response. A transport failure only
        // shows the message and posts nothing, so the observer gets no event in that case.
        addDisposable(apiService.getUserInfoVoice(targetId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<UserInfoVoiceEntity>>() {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<UserInfoVoiceEntity> info) {
                        if (info != null && info.getCode() == HttpConstants.RESP_OK_CODE) {
                            absPostData(event, info.getData());
                        } else {
                            absPostData(event, null);
                        }
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        if (!TextUtils.isEmpty(paramString))
                            ToastUtil.showToast(paramString);
                    }
                }));
    }

    /***设置拉黑或解除拉黑*/
    public void setBack(String user_id, int type, String eventId) {
        // Blocks or unblocks user_id according to type. On OK it shows the server message and
        // posts the returned BlackStatusEntity on eventId. A non-OK response posts nothing, and a
        // transport failure only shows a toast.
        addDisposable(apiService.setBack(user_id, type)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<BlackStatusEntity>>() {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        LogUtils.e("onNoNetWork---");
                    }

                    @Override
                    public void onSuccess(BaseResponse<BlackStatusEntity> bean) {
                        if (bean != null && bean.getCode() == HttpConstants.RESP_OK_CODE) {
                            if (!TextUtils.isEmpty(bean.getMessage()))
                                ToastUtil.showToast(bean.getMessage());
                            absPostData(eventId, bean.getData());
                            LogUtils.e("onSuccess---");
                        }
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        if (!TextUtils.isEmpty(paramString))
                            ToastUtil.showToast(paramString);
                    }
                }));
    }

    /**
     * 获取装扮商城首页
     */
    public void getDressUpShopIndex(String event) {
        // Loads the dress-up store home data. An OK code posts the StoreTip; a non-OK code posts
        // nothing and a failure only shows a toast, so the observer hears nothing on those paths.
        addDisposable(apiService.getDressUpShopIndex().compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<StoreTip>>() {
                    @Override
                    public void onSuccess(BaseResponse<StoreTip> info) {
                        if (info.getCode() == HttpConstants.RESP_OK_CODE) {
                            absPostData(event, info.getData());
                        }
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        if (!TextUtils.isEmpty(paramString))
                            ToastUtil.showToast(paramString);
                    }
                }));
    }

    /***获取互相关注列表*/
    public void getMutualFollowList(int page, String event) {
        // page goes to the server as given. An OK code posts that page's MutualFollowEntity;
        // errors only show a toast and post nothing on event.
        addDisposable(apiService.getMutualFollowList(page)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<MutualFollowEntity>>() {

                    @Override
                    public void onSuccess(BaseResponse<MutualFollowEntity> info) {
                        if (info.getCode() == HttpConstants.RESP_OK_CODE) {
                            absPostData(event, info.getData());
                        }
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        if (!TextUtils.isEmpty(paramString))
                            ToastUtil.showToast(paramString);
                    }
                }));
    }

    /*** 勋章发送或购买 */
    public void sendOrBuyBadge(String badge_id, String body, String event) {
        addDisposable(apiService.sendOrBuyBadge(badge_id, body)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse info) {
                        info.getCode();
                    }

                    // A failure shows the server text when there is any; nothing is posted on
                    // event from this path.
                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        if (!TextUtils.isEmpty(paramString))
                            ToastUtil.showToast(paramString);
                    }
                }));
    }

    /*** 头像框发送或购买 */
    public void sendOrBuyFrame(String frameId, String body, String event) {
        // On OK, posts true on event and shows the server message. Status 403 is sent to the
        // shared EVENT_USER_MONEY_NOT_ENOUGH key rather than to event, so any screen observing
        // that key can react; other failures only show a toast.
        addDisposable(apiService.sendOrBuyFrame(frameId, body)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse info) {
                        if (info.getCode() == HttpConstants.RESP_OK_CODE) {
                            absPostData(event, true);
                            if (!TextUtils.isEmpty(info.getMessage()))
                                ToastUtil.showToast(info.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        // The status code itself is the posted value (403), and the per-call event
                        // gets nothing on this path.
                        if (statusCode == 403) {//余额不足
                            absPostData(UserEventUtil.EVENT_USER_MONEY_NOT_ENOUGH, statusCode);
                        } else if (!TextUtils.isEmpty(paramString))
                            ToastUtil.showToast(paramString);

                    }
                }));
    }

    /*** 座驾发送或购买 */
    public void sendOrBuyCar(String carId, String body, String eventKey) {
        // Same contract as sendOrBuyFrame for a car item. An OK code posts true on eventKey and
        // shows the message; 403 goes to EVENT_USER_MONEY_NOT_ENOUGH, and other failures show a
        // toast.
        addDisposable(apiService.sendOrBuyCar(carId, body)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse info) {
                        if (info.getCode() == HttpConstants.RESP_OK_CODE) {
                            absPostData(eventKey, true);

                            if (!TextUtils.isEmpty(info.getMessage()))
                                ToastUtil.showToast(info.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        if (statusCode == 403) {//余额不足
                            absPostData(UserEventUtil.EVENT_USER_MONEY_NOT_ENOUGH, statusCode);
                        } else if (!TextUtils.isEmpty(paramString))
                            ToastUtil.showToast(paramString);

                    }
                }));
    }

    /***获取装扮商城数据 */
    public void getDressList(int type, int dress_type, int page, String event) {
        // The page size is fixed at 30 here; type, dress_type and page pass straight through. An
        // OK code posts the DressCategory, and errors only show a toast.
        addDisposable(apiService.getDressList(type, dress_type, page, 30)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<DressCategory>>() {
                    @Override
                    public void onSuccess(BaseResponse<DressCategory> info) {
                        if (info.getCode() == HttpConstants.RESP_OK_CODE) {
                            absPostData(event, info.getData());
                        }
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        if (!TextUtils.isEmpty(paramString))
                            ToastUtil.showToast(paramString);
                    }
                }));
    }

    /*** 获取我的背包列表 */
    public void getMyBackpackList(int type, int body, String eventKey) {
        // Posts the list on OK and null for a non-OK code or a transport failure, so the observer
        // hears back after any response or transport error. A failure also shows the server text.
        addDisposable(apiService.getMyPackageList(type, body)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<List<MyPackageBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<MyPackageBean>> info) {
                        if (info.getCode() == HttpConstants.RESP_OK_CODE) {
                            absPostData(eventKey, info.getData());
                        } else {
                            absPostData(eventKey, null);
                        }
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        absPostData(eventKey, null);
                        if (!TextUtils.isEmpty(paramString))
                            ToastUtil.showToast(paramString);
                    }
                }));
    }

    /*** 获取我的装扮 */
    public void getMineDress(int dress_type, String eventKey) {
        // An OK code posts the MineDressCategory for dress_type. Errors only show a toast, so no
        // event is posted on eventKey.
        addDisposable(apiService.getMineDressList(dress_type)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<MineDressCategory>>() {
                    @Override
                    public void onSuccess(BaseResponse<MineDressCategory> info) {
                        if (info.getCode() == HttpConstants.RESP_OK_CODE) {
                            absPostData(eventKey, info.getData());
                        }
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        if (!TextUtils.isEmpty(paramString))
                            ToastUtil.showToast(paramString);

                    }
                }));
    }

    /***获取用户某个类型的装扮*/
    public void getUserDressType(String targetId, int dress_type, final String eventKey) {
        // Loads targetId's items of one dress_type as a list of UserResBean.ResBean. An OK code
        // posts the list on eventKey, and errors only show a toast.
        addDisposable(apiService.getUserDressType(targetId, dress_type)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<List<UserResBean.ResBean>>>() {

                    @Override
                    public void onSuccess(BaseResponse<List<UserResBean.ResBean>> info) {
                        if (info.getCode() == HttpConstants.RESP_OK_CODE) {
                            absPostData(eventKey, info.getData());
                        }
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        if (!TextUtils.isEmpty(paramString))
                            ToastUtil.showToast(paramString);
                    }
                }));
    }

    /**
     * 获取上新装扮
     */
    public void getNewDress(String targetId, final String eventKey) {
        // Posts the NewDressBean for targetId on an OK code; a non-OK code posts nothing, and a
        // failure shows the server text.
        addDisposable(apiService.getNewDress(targetId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<NewDressBean>>() {

                    @Override
                    public void onSuccess(BaseResponse<NewDressBean> info) {
                        if (info.getCode() == HttpConstants.RESP_OK_CODE) {
                            absPostData(eventKey, info.getData());
                        }
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        if (!TextUtils.isEmpty(paramString))
                            ToastUtil.showToast(paramString);
                    }
                }));
    }

    /***花币我的装扮*/
    public void getMineDressed(String eventKey) {
        // Posts the MineDressedBean on an OK code. Other outcomes post nothing and at most show a
        // toast.
        addDisposable(apiService.getMineDressed()
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<MineDressedBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<MineDressedBean> info) {
                        if (info.getCode() == HttpConstants.RESP_OK_CODE) {
                            absPostData(eventKey, info.getData());
                        }
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        if (!TextUtils.isEmpty(paramString))
                            ToastUtil.showToast(paramString);
                    }
                }));
    }

    /***花币启用头像框*/
    public void activeFrame(Long frameId, String eventKey) {
        // Activates frameId, then posts on eventKey whether the id was non-zero and broadcasts
        // EVENT_USER_FRAME_CHANGE. The posted Boolean comes from the argument, not from the
        // response: frameId 0 posts false, 15 posts true.
        addDisposable(apiService.activeFrame(frameId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse info) {
                        if (info.getCode() == HttpConstants.RESP_OK_CODE) {
                            if (!TextUtils.isEmpty(info.getMessage()))
                                ToastUtil.showToast(info.getMessage());
                            // frameId is a Long that is unboxed for the comparison with 0, so as a
                            // precondition it must not be null.
                            absPostData(eventKey, frameId != 0);
                            absPostData(UserEventUtil.EVENT_USER_FRAME_CHANGE, true);
                        }
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        if (!TextUtils.isEmpty(paramString))
                            ToastUtil.showToast(paramString);
                    }
                }));
    }

    /***花币用户气泡启用   changeUserBorder*/
    public void activeUserBorder(Long frameId, String eventKey) {
        // Same contract as activeFrame, including the Boolean taken from frameId != 0, but no
        // shared change event is broadcast; only eventKey receives a value.
        addDisposable(apiService.activeUserBorder(frameId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse info) {
                        if (info.getCode() == HttpConstants.RESP_OK_CODE) {
                            if (!TextUtils.isEmpty(info.getMessage()))
                                ToastUtil.showToast(info.getMessage());
                            absPostData(eventKey, frameId != 0);
                        }
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        if (!TextUtils.isEmpty(paramString))
                            ToastUtil.showToast(paramString);
                    }
                }));
    }

    /***花币聊天对话气泡启用*/
    public void activeBubble(Long frameId, String eventKey) {
        // Same contract as activeFrame for chat bubbles: eventKey gets frameId != 0 and
        // EVENT_USER_BUBBLE_CHANGE is broadcast with true.
        addDisposable(apiService.activeBubble(frameId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse info) {
                        if (info.getCode() == HttpConstants.RESP_OK_CODE) {
                            if (!TextUtils.isEmpty(info.getMessage()))
                                ToastUtil.showToast(info.getMessage());
                            absPostData(eventKey, frameId != 0);
                            absPostData(UserEventUtil.EVENT_USER_BUBBLE_CHANGE, true);
                        }
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        if (!TextUtils.isEmpty(paramString))
                            ToastUtil.showToast(paramString);
                    }
                }));
    }

    /***花币用户座驾禁用  选座驾，选自己装的dressTypeCar*/
    public void activefancy(Long frameId, String eventKey) {
        // Calls the activefancy endpoint with frameId. On OK, eventKey gets frameId != 0 and
        // EVENT_USER_CAR_CHANGE is broadcast, the same shared key that activeCar uses.
        addDisposable(apiService.activefancy(frameId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse info) {
                        if (info.getCode() == HttpConstants.RESP_OK_CODE) {
                            if (!TextUtils.isEmpty(info.getMessage()))
                                ToastUtil.showToast(info.getMessage());
                            absPostData(eventKey, frameId != 0);
                            absPostData(UserEventUtil.EVENT_USER_CAR_CHANGE, true);
                        }
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        if (!TextUtils.isEmpty(paramString))
                            ToastUtil.showToast(paramString);
                    }
                }));
    }

    /***花币用户座驾启用  可选座驾dressTypeCarData*/
    public void activeCar(Long frameId, String eventKey) {
        // Car activation. On OK it posts frameId != 0 on eventKey and broadcasts
        // EVENT_USER_CAR_CHANGE, so car-change observers refresh whether activefancy or this
        // method ran.
        addDisposable(apiService.activeCar(frameId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse info) {
                        if (info.getCode() == HttpConstants.RESP_OK_CODE) {
                            if (!TextUtils.isEmpty(info.getMessage()))
                                ToastUtil.showToast(info.getMessage());
                            absPostData(eventKey, frameId != 0);
                            absPostData(UserEventUtil.EVENT_USER_CAR_CHANGE, true);
                        }
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        if (!TextUtils.isEmpty(paramString))
                            ToastUtil.showToast(paramString);

                    }
                }));
    }

    /***花币勋章启用禁用*/
    public void activeBadge(String targetId, String dressId, String eventKey) {
        // eventKey is sent to the server as the third request argument. The result is broadcast
        // only on EVENT_USER_BADGE_CHANGE and is not posted on eventKey.
        addDisposable(apiService.activeBadge(targetId, dressId, eventKey)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse info) {
                        if (info.getCode() == HttpConstants.RESP_OK_CODE) {
                            if (!TextUtils.isEmpty(info.getMessage()))
                                ToastUtil.showToast(info.getMessage());
                            absPostData(UserEventUtil.EVENT_USER_BADGE_CHANGE, true);
                        }
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        if (!TextUtils.isEmpty(paramString))
                            ToastUtil.showToast(paramString);
                    }
                }));
    }

    /***获取用户相册*/
    public void getUserAlbum(String targetId, String eventKey) {
        // Posts the album list directly through LiveBus on OK. A null or non-OK response posts
        // nothing, while a transport failure posts null.
        addDisposable(apiService.getUserAlbum(targetId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<List<AlbumBean>>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<AlbumBean>> albums) {
                        if (albums == null || albums.getCode() != HttpConstants.RESP_OK_CODE) {
                            return;
                        }
                        LiveBus.getDefault().absPostEvent(eventKey, albums.getData());
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        LiveBus.getDefault().absPostEvent(eventKey,null);
                    }
                }));
    }

    /***删除相册*/
    public void delUserAlbum(int imgId, String event) {
        // Posts the constant 1 on event after a successful delete. Errors post nothing and show
        // nothing, so a caller waiting on the event gets no reply on failure.
        addDisposable(apiService.delUserAlbum(imgId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse info) {
                        if (info != null && info.getCode() == HttpConstants.RESP_OK_CODE) {
                            LiveBus.getDefault().absPostEvent(event, 1);
                        }
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                    }
                }));
    }

    /**
     * 获取我的分享房间
     */
    public void getMyRoom(String event) {
        // Posts the list of the user's own rooms on a non-null OK response. Other responses and
        // transport failures post nothing.
        addDisposable(apiService.getMyRoom()
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<List<MyRoomEntity>>>() {

                    @Override
                    public void onSuccess(BaseResponse<List<MyRoomEntity>> info) {
                        if (info != null && info.getCode() == HttpConstants.RESP_OK_CODE) {
                            absPostData(event, info.getData());
                        }
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                    }
                }));
    }

    /**
     * 获取个人签名
     */
    public void getUserPrologue(String event) {
        // Posts only the prologue string, not the whole bean, and only when the response is OK and
        // carries a data object. Every other outcome posts nothing.
        addDisposable(apiService.getUserPrologue()
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<PrologueBean>>() {

                    @Override
                    public void onSuccess(BaseResponse<PrologueBean> info) {
                        if (info != null && info.getCode() == HttpConstants.RESP_OK_CODE
                                && info.getData() != null) {
                            absPostData(event, info.getData().getPrologue());
                        }
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                    }
                }));
    }

    /***获取关注列表*/
    public void getCollectList(String state, int position) {
        // state is the event key the list is posted to. position is passed straight to the request.
        addDisposable(apiService.getCollectList(position)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<CollectListEntity>>() {
                    @Override
                    public void onSuccess(BaseResponse<CollectListEntity> info) {
                        if (info.getCode() == HttpConstants.RESP_OK_CODE) {
                            absPostData(state, info.getData());
                        }
                    }

                    // A failure only shows the server text; nothing is posted on state, so the
                    // list observer gets no reply on that path.
                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        if (!TextUtils.isEmpty(paramString))
                            ToastUtil.showToast(paramString);
                    }
                }));
    }

    /** 获取用户职业列表 */
    public void getJobList(String event) {
        // Posts the job list on OK and null otherwise, so a null here means either a rejected
        // request or a transport failure.
        addDisposable(apiService.getJobList()
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<List<JobListEntity>>>() {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<JobListEntity>> info) {
                        if (info == null || info.getCode() != HttpConstants.RESP_OK_CODE) {
                            LiveBus.getDefault().absPostEvent(event, null);
                            return;
                        }
                        LiveBus.getDefault().absPostEvent(event, info.getData());
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        LiveBus.getDefault().absPostEvent(event, null);
                    }
                }));
    }

    // 获取人脸认证二维码
    public void getFaceId(String name, String idCard, String key) {
        // The request takes idCard before name, the reverse of this method's parameter order. The
        // whole BaseResponse goes to the listener, which reads the code itself. On a transport
        // failure a BaseResponse is built from the status code and message, so the observer
        // handles a single shape.
        addDisposable(apiService.getFaceId(idCard, name)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<VerifiedEntity>>() {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<VerifiedEntity> info) {
                        if (info == null || info.getCode() != HttpConstants.RESP_OK_CODE) {
                            LiveBus.getDefault().absPostEvent(key, info);
                            return;
                        }
                        LiveBus.getDefault().absPostEvent(key, info);
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        BaseResponse info = new BaseResponse();
                        info.setCode(statusCode);
                        info.setMessage(paramString);
                        LiveBus.getDefault().absPostEvent(key, info);
                    }
                }));
    }

    // 用户人脸认证成功上报
    public void certSuccessReport(String key, String certifyId) {
        // Reports a completed face verification for certifyId. Any response is posted as is; a
        // transport failure is wrapped in a built BaseResponse carrying the status code and
        // message.
        addDisposable(apiService.certSuccess(certifyId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse info) {
                        LiveBus.getDefault().absPostEvent(key, info);
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        BaseResponse info = new BaseResponse();
                        info.setCode(statusCode);
                        info.setMessage(paramString);
                        LiveBus.getDefault().absPostEvent(key, info);
                    }
                }));
    }

    // 动态举报
    public void getReportDynamic(HashMap<String, String> map, String key) {
        // Submits a post report from map. The raw response is posted on key, and a transport
        // failure posts null, so the observer checks for null before reading the code.
        addDisposable(apiService.getReportDynamic(map)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse info) {
                        LiveBus.getDefault().absPostEvent(key, info);
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        LiveBus.getDefault().absPostEvent(key, null);
                    }
                }));
    }

    // 获取青少年守护
    public void getYoungsterIndex(String event) {
        // Posts the youth-mode index data on OK and null for a rejected or failed request.
        addDisposable(apiService.getYoungsterIndex()
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<YoungSterIndexEntity>>() {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<YoungSterIndexEntity> info) {
                        if (info == null || info.getCode() != HttpConstants.RESP_OK_CODE) {
                            absPostData(event, null);
                            return;
                        }
                        absPostData(event, info.getData());
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        absPostData(event, null);
                    }
                }));
    }

    // 获取充值首页
    public void getRechargeList(String event) {
        // Posts the recharge page data on OK and null for a rejected or failed request.
        addDisposable(apiService.getRechargeList().compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<UserRechargeEntity>>() {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<UserRechargeEntity> info) {
                        if (info == null || info.getCode() != HttpConstants.RESP_OK_CODE) {
                            absPostData(event, null);
                            return;
                        }
                        absPostData(event, info.getData());
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        absPostData(event, null);
                    }
                }));
    }

    // 获取用户钱包信息
    public void getUserWallet(String event) {
        // Has two modes chosen by event. With a null event, only the money value is posted on
        // CommEventUtil.GET_MY_WALLET, and the shared user entity's money, is_charge and integral
        // are refreshed. With a non-null event, the whole UserWalletEntity is posted on event and
        // the same three fields are refreshed. Example: getUserWallet(null) posts getMoney() on
        // GET_MY_WALLET and nothing else.
        addDisposable(apiService.getUserWallet().compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<UserWalletEntity>>() {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<UserWalletEntity> info) {
                        if (info == null || info.getCode() != HttpConstants.RESP_OK_CODE) {
                            // event is checked here because a bad response in the null-event mode
                            // posts nothing.
                            if (event != null)
                                absPostData(event, null);
                            return;
                        }
                        if (event == null) {
                            if (info.getData() != null)
                                absPostData(CommEventUtil.GET_MY_WALLET, info.getData().getMoney());
                            if (info.getData() != null && AppMemContext.getUserEntiry() != null) {
                                AppMemContext.getUserEntiry().setMoney(info.getData().getMoney());
                                AppMemContext.getUserEntiry().setIs_charge(info.getData().getIsCharge());
                                AppMemContext.getUserEntiry().setIntegral(info.getData().getIntegral());
                            }
                        } else {
                            absPostData(event, info.getData());
                            if (info.getData() != null && AppMemContext.getUserEntiry() != null) {
                                AppMemContext.getUserEntiry().setMoney(info.getData().getMoney());
                                AppMemContext.getUserEntiry().setIs_charge(info.getData().getIsCharge());
                                AppMemContext.getUserEntiry().setIntegral(info.getData().getIntegral());
                            }
                            // With no logged-in entity to update, CcProxy.updateUserInfo is called
                            // instead. This happens only in the non-null event mode.
                            if (AppMemContext.getUserEntiry() == null) {
                                CcProxy.updateUserInfo();
                                Log.d("TagA", "555555555");
                            }
                        }
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        absPostData(event, null);
                    }
                }));
    }

    /**
     * 获取订单相关信息
     *
     * @param paymentChannelType 支付渠道
     * @param goodsType          商品类型
     * @param goodsId            商品id
     * @param quantity           商品数量
     * @param payListener        支付回调
     */
    public void getOrder(int paymentChannelType, int goodsType, String goodsId, int quantity, String payListener, int activiId) {
        // The whole response goes to payListener, which is an event key despite its name, so the
        // payment flow reads the code, message and OrderData itself. activiId is sent as the last
        // request argument. Failures are wrapped in a built BaseResponse that carries the status
        // code.
        addDisposable(apiService.creatOrder(paymentChannelType, goodsType, goodsId, quantity, activiId).compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<OrderData>>() {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<OrderData> info) {
                        postData(payListener, info);
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        BaseResponse info = new BaseResponse();
                        info.setCode(statusCode);
                        info.setMessage(paramString);
                        postData(payListener, info);
                    }
                }));
    }

    // 喜欢啊这张照片
    public void getLikePhoto(int photoId, int toUid, String event) {
        // Posts the raw response on success. On failure it posts null, and status 401 also shows a
        // toast saying the like was already given.
        addDisposable(apiService.getLikePhoto(photoId, toUid)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<BaseResponse>() {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse info) {
                        LiveBus.getDefault().absPostEvent(event, info);
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        if (statusCode == 401)
                            ToastUtil.showToast("你已经点过赞啦");
                        LiveBus.getDefault().absPostEvent(event, null);
                    }
                }));
    }

    // 喜欢啊头像
    public void getLikeHeadimg(int userId, String event) {
        // Same contract as getLikePhoto for liking a user's avatar: raw response on success, null
        // on failure, and an extra toast for status 401.
        addDisposable(apiService.getLikeHeadImg(userId)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<BaseResponse>() {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse info) {
                        LiveBus.getDefault().absPostEvent(event, info);
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        if (statusCode == 401)
                            ToastUtil.showToast("你已经点过赞啦");
                        LiveBus.getDefault().absPostEvent(event, null);
                    }
                }));
    }

    // 对用户进行举报
    public void getReportUser(HashMap<String, String> map, String event) {
        // Submits a user report from map. The raw response is posted on event, or null on a
        // transport failure.
        addDisposable(apiService.getReportUser(map)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<BaseResponse>() {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse info) {
                        LiveBus.getDefault().absPostEvent(event, info);
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        LiveBus.getDefault().absPostEvent(event, null);
                    }
                }));
    }

    // 对评论举报
    public void getReportComment(HashMap<String, String> map, String key) {
        // Submits a comment report from map. The raw response is posted on key, or null on a
        // transport failure.
        addDisposable(apiService.getReportComment(map)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse info) {
                        LiveBus.getDefault().absPostEvent(key, info);
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        LiveBus.getDefault().absPostEvent(key, null);
                    }
                }));
    }

    /**
     * 对房间举报
     */
    public void postReportRoom(HashMap<String, String> map, String key) {
        // Submits a room report from map. The raw response is posted on key, or null on a
        // transport failure.
        addDisposable(apiService.postReportRoom(map)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse info) {
                        LiveBus.getDefault().absPostEvent(key, info);
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        LiveBus.getDefault().absPostEvent(key, null);
                    }
                }));
    }

    /**
     * 获取当前用户黑名单
     */
    public void getUserBlackListNew(int page, String event) {
        // Posts the blacklist page data without checking the response code. A transport failure
        // posts null.
        addDisposable(apiService.getUserBlackListNew(page).compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<List<BlackLisEntity>>>() {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        LogUtils.e("onNoNetWork---");
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<BlackLisEntity>> info) {
                        absPostData(event, info.getData());
                        LogUtils.e("onSuccess---");
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        absPostData(event, null);
                    }
                }));
    }

    /**
     * 把某人移除黑名单/拉入黑名单
     */
    public void getSetBlack(String state, String targetId, String eventKey) {
        // Both strings must be non-empty, or the call returns without a request or any event. They
        // are then parsed to int by StringUtil.parseInt, and the result goes to the server
        // unchecked.
        if (TextUtils.isEmpty(state) || TextUtils.isEmpty(targetId)) return;
        addDisposable(apiService.getSetBlack(StringUtil.parseInt(state), StringUtil.parseInt(targetId)).compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {

                    // The only no-network override in this file that posts a result, so a missing
                    // connection gives the caller false, the same as a transport failure.
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        LiveBus.getDefault().absPostEvent(eventKey, false);
                    }

                    @Override
                    public void onSuccess(BaseResponse info) {
                        // Any response counts as success here: true is posted without reading the
                        // code.
                        LiveBus.getDefault().absPostEvent(eventKey, true);
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        LiveBus.getDefault().absPostEvent(eventKey, false);
                    }
                }));
    }

    /**
     * 获取更新
     */
    public void checkUpdate(String event) {
        // Sends AppMemContext.UM_CHANNEL with the literal "1" and posts the AppInfoEntity whatever
        // the response code. A transport failure posts null.
        addDisposable(apiService.checkUpdate(AppMemContext.UM_CHANNEL, "1")
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<AppInfoEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<AppInfoEntity> entity) {
                        postData(event, entity.getData());
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        postData(event, null);
                    }
                }));
    }

    /**
     * code is the event key here, not a status. BalanceData is posted on OK and null on any other
     * outcome shown; a transport failure also shows the message.
     */
    public void checkOrder(String orderId, String code) {
        addDisposable(apiService.checkOrder(orderId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<BalanceData>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<BalanceData> entity) {
                        if (entity == null || entity.getCode() != HttpConstants.RESP_OK_CODE) {
                            postData(code, null);
                            return;
                        }
                        postData(code, entity.getData());
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        ToastUtil.showToast(paramString);
                        postData(code, null);
                    }
                }));

    }

    // 青少年设置
    public void openYoungBoyData(HashMap<String, String> hashMap, String eventKey) {
        // Posts an int on eventKey either way: the response code on success, the transport status
        // code on failure. The failure path also shows the server text.
        addDisposable(apiService.openYoungBoyData(hashMap).compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse info) {
                        absPostData(eventKey, info.getCode());
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        absPostData(eventKey, statusCode);
                        ToastUtil.showToast(paramString);
                    }
                }));
    }

    // 验证青少年模式密码是否正确
    public void checkYoungBoyPwdData(HashMap<String, String> map, String eventKey) {
        // Same int contract as openYoungBoyData for checking the youth-mode password: response
        // code on success, transport status code plus a toast on failure.
        addDisposable(apiService.checkYoungBoyPwdData(map).compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse info) {
                        absPostData(eventKey, info.getCode());
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        absPostData(eventKey, statusCode);
                        ToastUtil.showToast(paramString);
                    }
                }));
    }

    /**
     * 注销账号
     */
    public void cancellation(String mobile, int code, RxSubscriber<BaseResponse> rxSubscriber) {
        // Adapts the server reply for the caller's rxSubscriber. Code RESP_OK_CODE and code 400
        // both go to onSuccess with the response; any other code goes to onFailure with the
        // message and a fixed status of 300. Example: a response with code 500 and message m
        // becomes rxSubscriber.onFailure(m, 300).
        addDisposable(apiService.cancellation(mobile, code).compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse info) {
                        if (info.getCode() == HttpConstants.RESP_OK_CODE || info.getCode() == 400) {
                            rxSubscriber.onSuccess(info);
                        } else {
                            rxSubscriber.onFailure(info.getMessage(), 300);
                        }
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        rxSubscriber.onFailure(paramString, statusCode);
                    }
                }));
    }

    /**
     * 注销账号发送
     */
    public void cancellationSendCode(String mobile, RxSubscriber<BaseResponse> rxSubscriber) {
        // Same adaptation as cancellation for sending the verification code: OK or 400 reach
        // onSuccess, other codes reach onFailure with status 300, and transport failures pass
        // their own status through.
        addDisposable(apiService.cancellationSendCode(mobile).compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse bean) {
                        if (bean.getCode() == HttpConstants.RESP_OK_CODE || bean.getCode() == 400) {
                            rxSubscriber.onSuccess(bean);
                        } else {
                            rxSubscriber.onFailure(bean.getMessage(), 300);
                        }
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        rxSubscriber.onFailure(paramString, statusCode);
                    }
                }));
    }

    /***
     * 获取消息免打扰配置
     * @param event 事件key
     */
    public void getMyNoDisturbSetting(String event){
        // Posts the do-not-disturb settings on OK and null for a rejected or failed request.
        addDisposable(apiService.getMyNoDisturbSetting().compose(RxSchedulers.io_main()).subscribeWith(
                new RxSubscriber<BaseResponse<NoDisturbSettingEntity>>(){

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<NoDisturbSettingEntity> info) {
                        if (info.getCode() == HttpConstants.RESP_OK_CODE){
                            LiveBus.getDefault().absPostEvent(event, info.getData());
                        }else {
                            LiveBus.getDefault().absPostEvent(event, null);
                        }
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        LiveBus.getDefault().absPostEvent(event, null);
                    }
                }
        ));
    }

    /** 获取主播信息 */
    public void getGuardcofig(String event, String timDataId) {
        // Loads the GuardEntity for timDataId. It is posted on OK, and null is posted otherwise.
        addDisposable(apiService.getGuardData(timDataId).compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<GuardEntity>>() {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<GuardEntity> info) {
                        if (info.getCode() == HttpConstants.RESP_OK_CODE){
                            LiveBus.getDefault().absPostEvent(event, info.getData());
                        }else {
                            LiveBus.getDefault().absPostEvent(event, null);
                        }
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        LiveBus.getDefault().absPostEvent(event, null);
                    }
                }));
    }

    /*** 冻结用户守护成签约 */
    public void getFreezeUserGuard(String eventId, int roomId, int resid, int cardid){
        // roomId, resid and cardid go to the server in that order. Any response is posted whole on
        // eventId, whatever its code; a transport failure shows the message and posts null.
        addDisposable(apiService.freezeUserGuard(roomId, resid, cardid).compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse info) {
                        if (info.getCode() == HttpConstants.RESP_OK_CODE){
                            LiveBus.getDefault().absPostEvent(eventId, info);
                        }else {
                            LiveBus.getDefault().absPostEvent(eventId, info);
                        }
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        ToastUtil.showToast(paramString);
                        LiveBus.getDefault().absPostEvent(eventId, null);
                    }
                }));
    }

    /*** 获取用户守护信息 */
    public void getTwoUserGuardInfo(String eventId, String timDataId) {
        // Loads the RoomGuredEntity for timDataId. It is posted on OK, and null is posted for a
        // rejected or failed request.
        addDisposable(apiService.getTwoUserGuardInfo(timDataId).compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<RoomGuredEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<RoomGuredEntity> info) {
                        if (info.getCode() == HttpConstants.RESP_OK_CODE){
                            LiveBus.getDefault().absPostEvent(eventId, info.getData());
                        }else {
                            LiveBus.getDefault().absPostEvent(eventId, null);
                        }
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        LiveBus.getDefault().absPostEvent(eventId, null);
                    }
                }));
    }

    /***激活 */
    public void activateGuard(String eventId, String guardId, String orderNo, String message,
                              int nullityDay, int nullityId){
        // Posts the raw response on eventId. On a transport failure it posts a built BaseResponse
        // carrying the status code and message, so the observer always reads a code and message on
        // these two paths.
        addDisposable(apiService.activateGuard(guardId, orderNo, message, nullityDay, nullityId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse info) {
                        LiveBus.getDefault().absPostEvent(eventId, info);
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        BaseResponse info = new BaseResponse();
                        info.setCode(statusCode);
                        info.setMessage(paramString);
                        LiveBus.getDefault().absPostEvent(eventId, info);
                    }
                }));
    }

    /**
     * 设置免打扰
     */
    public void setMyNoDisturbSetting(String event, int objective, int master_switch) {
        // Packs the outcome into a SettingInfoEntity tagged with objective, so one observer can
        // tell several switches apart. A null response becomes code 400 with a fixed retry
        // message. When objective is 3, master_switch is also broadcast on
        // EVENT_KEY_FOLDED_MESSAGE after the main event, whatever the response code. A transport
        // failure only shows a toast.
        addDisposable(apiService.setMyNoDisturbSetting(objective, master_switch)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse info) {
                        SettingInfoEntity bean = new SettingInfoEntity();
                        if (info == null) {
                            bean.setMsg("设置失败，请稍后再试！");
                            bean.setCode(400);
                            bean.setType(objective);
                        } else {
                            bean.setMsg(info.getMessage());
                            bean.setCode(info.getCode());
                            bean.setType(objective);
                        }
                        LiveBus.getDefault().absPostEvent(event, bean);
                        if (objective == 3) {
                            LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_KEY_FOLDED_MESSAGE, master_switch);
                        }
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        ToastUtil.showToast(paramString);
                    }
                }));
    }

    /**
     * 获取礼物墙
     */
    public void getGiftWall(int uid, int labelId) {
        // Writes giftWallDto on OK. Null and non-OK responses go to this subscriber's onFailure,
        // which is empty, so on any error the LiveData keeps its previous value and no event is
        // posted.
        addDisposable(apiService.getGiftWall(uid, labelId).compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<GiftWallModel>>() {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<GiftWallModel> user) {
                        if (user == null){
                            onFailure("网络异常",0);
                            return;
                        }
                        if (user.getCode() == HttpConstants.RESP_OK_CODE){
                            giftWallDto.postValue(user.getData());
                        }else {
                            onFailure(user.getMessage(),user.getCode());
                        }
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {

                    }
                }));
    }

    /**
     * 获取礼物墙新接口
     */
    public void getUserGiftWallNew(String targetId){
        // The second request argument is fixed at 0. An OK response writes userGiftDto; null and
        // non-OK responses reach the empty onFailure and change nothing.
        addDisposable(apiService.getUserGiftWallNew(targetId,0).compose(RxSchedulers.io_main())
        .subscribeWith(new RxSubscriber<BaseResponse<UserGiftWallNewEntity>>() {
            @Override
            protected void onNoNetWork() {
                super.onNoNetWork();
            }

            @Override
            public void onSuccess(BaseResponse<UserGiftWallNewEntity> info) {
                if (info == null){
                    onFailure("网络异常",0);
                    return;
                }
                if (info.getCode() == HttpConstants.RESP_OK_CODE){
                    userGiftDto.postValue(info.getData());
                }else {
                    onFailure(info.getMessage(),info.getCode());
                }
            }

            @Override
            public void onFailure(String paramString, int statusCode) {

            }
        }));
    }

    /*** 修改昵称 */
    public void getuseChangeNameProp(String event, String propId, String nickname) {
        // Posts the raw response on success and a built one from the status code and message on
        // failure, so the observer gets a BaseResponse on both paths.
        addDisposable(apiService.getuseChangeNameProp(propId, nickname).compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse info) {
                        absPostData(event, info);
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        BaseResponse bean = new BaseResponse();
                        bean.setCode(statusCode);
                        bean.setMessage(paramString);
                        absPostData(event, bean);
                    }
                }));
    }

    // 获取用户库存礼物
    public void getUserStockGift(OnResponseListener<BaseResponse<List<UserStockGiftEntity>>> onResponseListener) {
        // Hands the raw response to the listener, whatever its code. A transport failure passes
        // only the message to onFail.
        addDisposable(apiService.getUserStockGift().compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<List<UserStockGiftEntity>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<UserStockGiftEntity>> info) {
                        onResponseListener.onSuccess(info);
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        onResponseListener.onFail(paramString);
                    }
                }));
    }

    // 装扮购买页（推荐）
    public void getDressUpRecommondList(String event) {
        // Posts the recommended dress-up data on OK and null for a rejected or failed request.
        addDisposable(apiService.getDressUpRecommondList()
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<DressUpRecommondEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<DressUpRecommondEntity> info) {
                        if (info.getCode() == HttpConstants.RESP_OK_CODE){
                            LiveBus.getDefault().absPostEvent(event, info.getData());
                        }else {
                            LiveBus.getDefault().absPostEvent(event, null);
                        }
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        LiveBus.getDefault().absPostEvent(event, null);
                    }
                }));
    }

    // 获取用卡首页
    public void getUsePropIndex(String event) {
        // Posts the prop-use index data on OK and null for a rejected or failed request.
        addDisposable(apiService.getUsePropIndex()
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<UsePropindIdexEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<UsePropindIdexEntity> info) {
                        if (info.getCode() == HttpConstants.RESP_OK_CODE){
                            LiveBus.getDefault().absPostEvent(event, info.getData());
                        }else {
                            LiveBus.getDefault().absPostEvent(event, null);
                        }
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        LiveBus.getDefault().absPostEvent(event, null);
                    }
                }));
    }

    // 获取用卡商城列表
    public void getUsePropShopList(String event) {
        // Posts the prop shop list on OK and null otherwise; the debug log before the check has no
        // effect on what is posted.
        addDisposable(apiService.getUsePropShopList()
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<UsePropEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<UsePropEntity> info) {
                        Log.d("taga","onSuccess: "+info.getData());
                        if (info.getCode() == HttpConstants.RESP_OK_CODE){
                            LiveBus.getDefault().absPostEvent(event, info.getData());
                        }else {
                            LiveBus.getDefault().absPostEvent(event, null);
                        }
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        LiveBus.getDefault().absPostEvent(event, null);
                    }
                }));
    }

    // 装扮分类列表
    public void getCategoryDressUpList(int category, int page, int pageSize, OnResponseListener<CategoryDressUpEntity> onResponseListener) {
        // category, page and pageSize pass straight through. The data goes to the listener without
        // a code check, and a transport failure passes the message to onFail.
        addDisposable(apiService.getCategoryDressUpList(category, page, pageSize)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<CategoryDressUpEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<CategoryDressUpEntity> info) {
                        onResponseListener.onSuccess(info.getData());
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        onResponseListener.onFail(paramString);
                    }
                }));
    }

    // 获取金币消费卡列表
    public void getPropInfoNew(int page, int size, OnResponseListener<GetuyPropInfoNew> onResponseListener) {
        // page and size pass straight through. The data goes to the listener without a code check,
        // and a transport failure passes the message to onFail.
        addDisposable(apiService.getPropInfoNew(page, size)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<GetuyPropInfoNew>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<GetuyPropInfoNew> propData) {
                        onResponseListener.onSuccess(propData.getData());
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        onResponseListener.onFail(paramString);
                    }
                }));
    }

    // 金币购买道具
    public void buyProp(String id, int type, int pay_type, OnResponseListener<Integer> onResponseListener) {
        // When the response has data and a user entity exists, goldcoin and money from the
        // response overwrite the shared balances before the listener is told. The listener gets
        // only an int, through onSuccess on both paths: the response code on success, the status
        // code on failure. Failures show a toast except for 403 and 4702, for which the int is the
        // only signal.
        addDisposable(apiService.buyProp(id, type, pay_type)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<BuyPropEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<BuyPropEntity> info) {
                        BuyPropEntity data = info.getData();
                        // Balances are taken from data even when the code is not OK, as long as
                        // data is present.
                        if (data != null && AppMemContext.getUserEntiry() != null) {
                            Long goldcoin = data.getGoldcoin();
                            String money = data.getMoney();
                            AppMemContext.getUserEntiry().setGoldcoin(goldcoin);
                            AppMemContext.getUserEntiry().setMoney(money);
                        }
                        onResponseListener.onSuccess(info.getCode());
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        onResponseListener.onSuccess(statusCode);
                        if (statusCode != 403 && statusCode != 4702){
                            ToastUtil.showToast(paramString);
                        }
                    }
                }));
    }

    // 金币购买道具
    public void buyPropMall(String id, int type, OnResponseListener<Integer> onResponseListener) {
        // Same contract as buyProp without pay_type. As a precondition, a logged-in user entity
        // must exist whenever data comes back, because the balances are written to it without a
        // null check.
        addDisposable(apiService.buyPropMall(id, type).compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<BuyPropMallEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<BuyPropMallEntity> info) {
                        BuyPropMallEntity data = info.getData();
                        if (data != null) {
                            Long goldcoin = data.getGoldcoin();
                            String money = data.getMoney();
                            AppMemContext.getUserEntiry().setGoldcoin(goldcoin);
                            AppMemContext.getUserEntiry().setMoney(money);
                        }
                        onResponseListener.onSuccess(info.getCode());
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        onResponseListener.onSuccess(statusCode);
                        if (statusCode != 403 && statusCode != 4702){
                            ToastUtil.showToast(paramString);
                        }
                    }
                }));
    }

    // 获取二维码
    public void getShareInfo(String event, String uid) {
        // Loads the share info for uid. It is posted on OK, and null is posted for a rejected or
        // failed request.
        addDisposable(apiService.getShareInfo(uid)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<ShareInfoEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<ShareInfoEntity> info) {
                        if (info.getCode() == HttpConstants.RESP_OK_CODE){
                            LiveBus.getDefault().absPostEvent(event, info.getData());
                        }else {
                            LiveBus.getDefault().absPostEvent(event, null);
                        }
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        LiveBus.getDefault().absPostEvent(event, null);
                    }
                }));
    }

    // 获取服务器参数
    public void getAppConfig(String event) {
        // Posts only the pay_type part of the server config and drops the rest of AppConfigDTO.
        // Rejected or failed requests post null.
        addDisposable(apiService.getServerConfig()
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<AppConfigDTO>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<AppConfigDTO> respose) {
                        if (respose.getCode() == HttpConstants.RESP_OK_CODE){
                            PayType pay_type = respose.getData().getPay_type();
                            LiveBus.getDefault().absPostEvent(event, pay_type);
                        }else {
                            LiveBus.getDefault().absPostEvent(event, null);
                        }
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        LiveBus.getDefault().absPostEvent(event, null);
                    }
                }));
    }

    /**
     * Requests quantity upload tokens and starts one upload of voicePath for each token returned.
     * Each upload posts its own result on EVENT_CHAT_GET_UPLOAD_USER_SOUND_RESULT, so if the
     * server returns two tokens, the same file is uploaded under two keys and the observer gets
     * two results. Results go to MineViewModel's fixed keys rather than a caller-supplied one.
     */
    public void getUploadUserSoundToken(String voicePath,int quantity) {
        addDisposable(apiService.getUploadUserSoundToken(quantity)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<List<QiniuTokenEntity>>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<QiniuTokenEntity>> info) {
                        if (info == null || info.getCode() != HttpConstants.RESP_OK_CODE){
                            // A bad response posts false on the key the upload results use, so the
                            // observer handles it like a failed upload. A transport failure uses
                            // the separate FAIL key with true.
                            absPostData(MineViewModel.EVENT_CHAT_GET_UPLOAD_USER_SOUND_RESULT, false);
                            return;
                        }
                        QiniuTokenEntity bean;
                        for (int i = 0;i<info.getData().size();i++){
                            bean  = info.getData().get(i);
                            LogUtils.e("FriendRepository","onSuccess: 2020/3/31开始七牛上传===>"+System.currentTimeMillis());
                            qiniuUplaodFile(voicePath,bean);
                        }
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        if (!TextUtils.isEmpty(paramString)){
                            ToastUtil.showToast(paramString);
                        }
                        absPostData(MineViewModel.EVENT_CHAT_GET_UPLOAD_USER_SOUND_FAIL, true);
                    }
                }));
    }

    /**
     * Starts a Qiniu upload through QiNiuUploadManager with the token and key, passing 0 as its
     * final argument, and posts isSuccess on the result key. The Pos value from the callback is
     * not used.
     */
    private void qiniuUplaodFile(String voiceFile, QiniuTokenEntity entity){
        QiNiuUploadManager.getInstance().qiNiuUpload(entity.getToken(), entity.getKey(), voiceFile, new QiNiuUploadManager.IUploadResultListener() {
            @Override
            public void uploadResult(boolean isSuccess, int Pos) {
                LogUtils.e("FriendRepository","onSuccess: 2020/3/31七牛上传完成===>"+System.currentTimeMillis());
                LogUtils.e("FriendRepository","uploadResult: 2020/3/31上传结果"+isSuccess);
                absPostData(MineViewModel.EVENT_CHAT_GET_UPLOAD_USER_SOUND_RESULT, isSuccess);
            }
        }, 0);
    }

    /**
     * Posts the recording copy data on the fixed EVENT_CHAT_GET_SOUND_COPY_WRITING key without
     * checking the code. A failure only shows the server text.
     */
    public void getSoundCopywriting() {
        addDisposable(apiService.getSoundCopywriting()
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<RecordVoiceDto>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<RecordVoiceDto> info) {
                        absPostData(MineViewModel.EVENT_CHAT_GET_SOUND_COPY_WRITING, info.getData());
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        if (!TextUtils.isEmpty(paramString)){
                            ToastUtil.showToast(paramString);
                        }
                    }
                }));
    }

    /**
     * 获取签约信息
    * */
    public void getSignVideo(String userId,final RxSubscriber<SignVideoEntity> mSubscriber) {
        // Unwraps the response for mSubscriber. On OK, the data goes to onSuccess. A non-OK code
        // calls onFailure with a fixed query-failed message and status 200, so the caller does not
        // see the server's code. Transport failures pass their message and status through.
        addDisposable(apiService.getSignVideoInfo(userId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<SignVideoEntity>>() {
                    @Override
                    public void onSuccess(BaseResponse<SignVideoEntity> info) {
                        if (info.getCode() == HttpConstants.RESP_OK_CODE){
                            mSubscriber.onSuccess(info.getData());
                        }else {
                            mSubscriber.onFailure("查询失败",200);
                        }
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        mSubscriber.onFailure(paramString, statusCode);
                    }
                }));
    }

    // 个人中心vip弹窗
    public void getMineBanner(String event) {
        // Requests the banner for the literal position "9". The data is posted on OK, and null is
        // posted for a null, rejected or failed request.
        addDisposable(apiService.getMineBanner("9").compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<BannerEntity>>() {
                    @Override
                    public void onSuccess(BaseResponse<BannerEntity> info) {
                        if (info == null || info.getCode() != HttpConstants.RESP_OK_CODE){
                            absPostData(event, null);
                        }else {
                            absPostData(event, info.getData());
                        }
                    }

                    @Override
                    public void onFailure(String paramString, int statusCode) {
                        absPostData(event, null);
                    }
                }));
    }
}
