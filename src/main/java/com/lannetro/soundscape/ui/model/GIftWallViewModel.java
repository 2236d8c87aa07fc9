/*
 * Loads a user's profile and gift wall through a Retrofit UserServiceApi built in the constructor.
 * Each request is composed with RxSchedulers.io_main(), registered with addDisposable from
 * BaseViewModel, and handled by an RxSubscriber. Successful replies are published with postValue
 * into public MutableLiveData fields. On failure the handlers only log the message, and the
 * gift-wall handlers also dismiss LoadDialog. Failures post nothing, so observers keep whatever
 * value they last received. getUserGiftWallNew reads its filter from the labelId, levelId and
 * lightId LiveData fields instead of taking it as parameters.
 */
package com.lannetro.soundscape.ui.model;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.lannetro.soundscape.app.api.usrapi.UserServiceApi;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.app.bases.BaseViewModel;
import com.lannetro.soundscape.app.repository.HttpConstants;
import com.lannetro.soundscape.app.view.GiftWallView;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.data.entity.UserInfoEntity;
import com.lannetro.soundscape.dialog.LoadDialog;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.GiftWallModel;
import com.lannetro.soundscape.utils.rx.RetrofitHelper;
import com.lannetro.soundscape.utils.rx.RxSchedulers;
import com.lannetro.soundscape.utils.rx.RxSubscriber;

import java.util.List;

public class GIftWallViewModel extends BaseViewModel {

    private final static String TAG = "GIftWallViewModel";
    //获取Retrofit的api实例
    private final UserServiceApi apiService;

    //用户数据
    public MutableLiveData<UserEntity> userInfo = new MutableLiveData<>();

    /**
     * Set by getGiftWall with the whole GiftWallModel, while giftModel below receives only the
     * gift list from getUserGiftWallNew.
     */
    public MutableLiveData<GiftWallModel> giftWallModel = new MutableLiveData<>();
    public MutableLiveData<List<GiftWallModel.GiftDTO>> giftModel = new MutableLiveData<>();
    /**
     * getUserGiftWallNew reads these three fields and treats an unset (null) value as 0; labelId
     * is the one sent as label_id.
     */
    public MutableLiveData<Integer> labelId = new MutableLiveData<>();
    public MutableLiveData<Integer> lightId = new MutableLiveData<>();
    public MutableLiveData<Integer> levelId = new MutableLiveData<>();
    private GiftWallView mView;

    public GIftWallViewModel(Application application) {
        super(application);
        // The API instance is created once per ViewModel, and every request in this class goes
        // through it.
        apiService = RetrofitHelper.getInstance().create(UserServiceApi.class);

    }

    public void setView(GiftWallView view) {
        mView = view;
    }

    /**
     * 获取用户信息
     *
     * @param uid
     */
    public void getUserInfoGift(String uid) {
        // The subscription is handed to addDisposable, so the request stays tied to this
        // ViewModel's tracked disposables.
        addDisposable(apiService.getUserInfo(uid)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<UserInfoEntity>>() {

                           @Override
                           protected void onNoNetWork() {
                               super.onNoNetWork();
                           }

                           @Override
                           public void onSuccess(BaseResponse<UserInfoEntity> data) {
                               // A null reply is routed to onFailure with code 0, so the only
                               // effect is a log line.
                               if (data == null) {
                                   onFailure("网络异常", 0);
                                   return;
                               }
                               // Any code other than HttpConstants.RESP_OK_CODE counts as a
                               // failure, even when the reply carries data.
                               if (data.getCode() != HttpConstants.RESP_OK_CODE) {
                                   // On a non-200 reply, the identity from that reply is still
                                   // saved under "identity" only when uid is the signed-in user's
                                   // own non-empty uid and the reply carries data. Otherwise it
                                   // skips straight to onFailure.
                                   if(data.getData() != null && AppMemContext.getUserEntiry() != null && !TextUtils.isEmpty(AppMemContext.getUserEntiry().getUid()) && uid.equals(AppMemContext.getUserEntiry().getUid()))
                                   {
                                       String mcIdentity = data.getData().getIdentity();
                                       SPUtils.getInstance().put("identity",mcIdentity);
                                   }
                                   onFailure(data.getMessage(), data.getCode());
                                   return;
                               }

                               //首先进行页面展示
                               userInfo.postValue(data.getData());

                           }

                           // Only logs the failure: userInfo is not updated, and unlike the
                           // gift-wall handlers no LoadDialog is dismissed here.
                           @Override
                           public void onFailure(String message, int code) {
                               //网络异常统一处理,失败统一处理
                               LogUtils.e(TAG, "onFailure : " + message);

                           }
                       }
                ));

    }


    /**
     * uid and label_id go to the API unchanged, and the full reply model is posted to
     * giftWallModel.
     */
    public void getGiftWall(int uid, int label_id) {

        addDisposable(apiService.getGiftWall(uid, label_id)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<GiftWallModel>>() {

                           @Override
                           protected void onNoNetWork() {
                               super.onNoNetWork();
                           }

                           @Override
                           public void onSuccess(BaseResponse<GiftWallModel> data) {
                               Log.e("taga", "onSuccess: " + data.getData());

                               // Dismissing before the checks closes the dialog on every reply
                               // path; the failure paths call dismiss again in onFailure.
                               LoadDialog.dismiss();
                               if (data == null) {
                                   onFailure("网络异常", 0);
                                   return;
                               }
                               // A non-OK code reaches onFailure with the server's message and
                               // code, so giftWallModel keeps its previous value.
                               if (data.getCode() != HttpConstants.RESP_OK_CODE) {
                                   onFailure(data.getMessage(), data.getCode());
                                   return;
                               }

                               //首先进行页面展示
                               giftWallModel.postValue(data.getData());

                           }

                           @Override
                           public void onFailure(String message, int code) {
                               //网络异常统一处理,失败统一处理
                               LoadDialog.dismiss();
                               LogUtils.e(TAG, "onFailure : " + message);

                           }
                       }
                ));

    }

    /**
     * Example: with labelId never set and uid "1024", the request is getGiftWall(1024, 0). A uid
     * that is not a decimal integer, or is null, makes Integer.parseInt throw
     * NumberFormatException before any request is made.
     */
    public void getUserGiftWallNew(String uid) {
        int label_id = labelId.getValue() == null ? 0 : labelId.getValue();
        int level_id = levelId.getValue() == null ? 0 : levelId.getValue();
        int light_id = lightId.getValue() == null ? 0 : lightId.getValue();
        int id =  Integer.parseInt(uid);
        addDisposable(apiService.getGiftWall(id, label_id)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<GiftWallModel>>() {

                           @Override
                           protected void onNoNetWork() {
                               super.onNoNetWork();
                           }

                           @Override
                           public void onSuccess(BaseResponse<GiftWallModel> data) {
                               LoadDialog.dismiss();
                               if (data == null) {
                                   onFailure("网络异常", 0);
                                   return;
                               }
                               // Non-OK codes are rejected first, so the null-data check below
                               // only sees replies that carry the OK code.
                               if (data.getCode() != HttpConstants.RESP_OK_CODE) {
                                   onFailure(data.getMessage(), data.getCode());
                                   return;
                               }

                               // A reply with an OK code but no data is treated as a failure, so
                               // getGift() is never called on null; onFailure logs the reply's own
                               // message.
                               if(data.getData() == null)
                               {
                                   onFailure(data.getMessage(), data.getCode());
                                   return;
                               }

                               //首先进行页面展示
                               giftModel.postValue(data.getData().getGift());


                           }

                           // As in getGiftWall, the dialog is dismissed and the message logged,
                           // and giftModel keeps its last value.
                           @Override
                           public void onFailure(String message, int code) {
                               //网络异常统一处理,失败统一处理
                               LoadDialog.dismiss();
                               LogUtils.e(TAG, "onFailure : " + message);

                           }
                       }
                ));
    }
}
