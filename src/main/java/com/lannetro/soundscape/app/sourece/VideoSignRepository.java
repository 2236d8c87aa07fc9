/*
 * Wraps three UserServiceApi calls for a sign video. Each one adapts a BaseResponse to the
 * caller's typed RxSubscriber and registers the subscription with addDisposable. A non-OK code
 * becomes onFailure with a fixed message and code 200. Transport failures pass through their
 * original message and code.
 */
package com.lannetro.soundscape.app.sourece;

import com.lannetro.soundscape.app.api.usrapi.UserServiceApi;
import com.lannetro.soundscape.app.base.AbsRepository;
import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.app.repository.HttpConstants;
import com.lannetro.soundscape.data.entity.QiniuTokenEntity;
import com.lannetro.soundscape.data.entity.SignVideoEntity;
import com.lannetro.soundscape.utils.rx.RetrofitHelper;
import com.lannetro.soundscape.utils.rx.RxSchedulers;
import com.lannetro.soundscape.utils.rx.RxSubscriber;

import java.util.List;

public class VideoSignRepository extends AbsRepository {
    protected UserServiceApi apiService = RetrofitHelper.getInstance().create(UserServiceApi.class);


    /**
     * Requests the token with argument 1. The server returns a list, and only its first element is
     * handed to the caller.
     */
    public void getSignVideoToken(RxSubscriber<QiniuTokenEntity> mSubscriber) {
        addDisposable(apiService.getVideoSignToken(1).
                compose(RxSchedulers.io_main()).
                subscribeWith(new RxSubscriber<BaseResponse<List<QiniuTokenEntity>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<QiniuTokenEntity>> response) {
                        if (response.getCode() == HttpConstants.RESP_OK_CODE){
                            mSubscriber.onSuccess(response.getData().get(0));
                        }else {
                            // The failure code is fixed at 200 whatever code the server returned,
                            // so the server's own code is not forwarded.
                            mSubscriber.onFailure("数据错误", 200);
                        }
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        mSubscriber.onFailure(message, code);
                    }
                })

        );
    }


    /**
     * Looks up the sign video by key and forwards the response data unwrapped on an OK code.
     */
    public void getSignVideo(String key, RxSubscriber<SignVideoEntity> mSubscriber) {
        addDisposable(apiService.getSignVideoInfo(key).
                compose(RxSchedulers.io_main()).
                subscribeWith(new RxSubscriber<BaseResponse<SignVideoEntity>>() {
                    @Override
                    public void onSuccess(BaseResponse<SignVideoEntity> response) {
                        if (response.getCode() == HttpConstants.RESP_OK_CODE){
                            mSubscriber.onSuccess(response.getData());
                        }else {
                            mSubscriber.onFailure("查询失败", 200);
                        }
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        mSubscriber.onFailure(message, code);
                    }
                })

        );
    }
    /**
     * Success carries an empty string, because only the outcome of the delete matters to the
     * caller.
     */
    public void deleteSignVideo(RxSubscriber<String> mSubscriber) {
        addDisposable(apiService.deleteSignVideo().
                compose(RxSchedulers.io_main()).
                subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (response.getCode() == HttpConstants.RESP_OK_CODE){
                            mSubscriber.onSuccess("");
                        }else {
                            mSubscriber.onFailure("删除失败", 200);
                        }
                    }

                    // Transport failures reach the caller unchanged, unlike non-OK codes, which
                    // are replaced by the fixed message and code 200.
                    @Override
                    public void onFailure(String message, int code) {
                        mSubscriber.onFailure(message, code);
                    }
                })

        );
    }



}
