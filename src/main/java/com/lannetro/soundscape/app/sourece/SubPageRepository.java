/*
 * Sends profile-related requests through a CommServiceApi created in the constructor, registering
 * each subscription with addDisposable. updateUserInfo calls CcProxy.updateUserInfo after both
 * success and failure. getUserInfoVoice reports its result by posting to LiveBus under the key the
 * caller chooses.
 */
package com.lannetro.soundscape.app.sourece;

import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.lannetro.soundscape.app.api.CommServiceApi;
import com.lannetro.soundscape.app.base.AbsRepository;
import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.data.entity.UserInfoVoiceEntity;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.utils.rx.RetrofitHelper;
import com.lannetro.soundscape.utils.rx.RxSchedulers;
import com.lannetro.soundscape.utils.rx.RxSubscriber;

import java.util.Map;

public class SubPageRepository extends AbsRepository {
    private CommServiceApi apiService = null;

    public SubPageRepository() {
        apiService = RetrofitHelper.getInstance().create(CommServiceApi.class);
    }


    /**
     * Only the map is sent to the server. CcProxy.updateUserInfo runs in both onSuccess and
     * onFailure, so the refresh follows the attempt whatever the outcome.
     */
    public void updateUserInfo(String userId, Map<String, Object> map) {
        addDisposable(apiService.updateUserInfo(map).compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        CcProxy.updateUserInfo();
                        Log.d("TagA", "11111111");
                        LogUtils.i("" + response.getCode());
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        Log.d("TagA", "222222222");
                        LogUtils.e("updateUserInfo" + code + message);
                        CcProxy.updateUserInfo();
                    }
                }));
    }

    //获取用户语音信息，结果以 key 事件发出
    public void getUserInfoVoice(String token, String key) {
        addDisposable(apiService.getUserInfoVoice(token).compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<UserInfoVoiceEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<UserInfoVoiceEntity> response) {
                        // The response code is not checked: any non-null response posts its data
                        // as-is. A null response and a failure both post null, so listeners should
                        // treat null as "no voice info".
                        if (response != null) {
                            LiveBus.getDefault().absPostEvent(key, response.getData());
                        } else {
                            LiveBus.getDefault().absPostEvent(key, null);
                        }
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        LiveBus.getDefault().absPostEvent(key, null);
                    }
                }));
    }
}
