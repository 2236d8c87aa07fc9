/*
 * View model for account cancellation: it requests a verification code for a phone number and then
 * submits the cancellation through MineRepository. Both results go out with absPostEvent. The code
 * request posts only the server message under getPhoneMsgCode and shows a toast on failure.
 * Submission posts on two keys derived from cancellationSubmit, one for success and one for
 * failure.
 */
package com.lannetro.soundscape.app.vm;

import android.app.Application;

import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.app.bases.AbsViewModel;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.EventKeyUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.activity.home.mine.MineRepository;
import com.lannetro.soundscape.utils.rx.RxSubscriber;

public class CancellationViewModel extends AbsViewModel<MineRepository> {
    public CancellationViewModel(Application application) {
        super(application);
    }
    public String getPhoneMsgCode = EventKeyUtil.getEventKey();
    public String cancellationSubmit = EventKeyUtil.getEventKey();

    public void getMsgCode(String phone){
        mRepository.cancellationSendCode(phone, new RxSubscriber<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                // Only the message text is posted, not the whole response.
                LiveBus.getDefault().absPostEvent(getPhoneMsgCode, response.getMessage());
            }

            @Override
            public void onFailure(String errorMsg, int errCode) {
                ToastUtil.showToast(errorMsg);
            }
        });
    }
    public void cancellationSubmit(String mobile,int code){
        mRepository.cancellation(mobile, code, new RxSubscriber<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                // Example: if cancellationSubmit is K, success posts the message on K+"1" and
                // failure posts the error text on K+"0". Nothing is posted on K itself, so
                // observers must listen on the suffixed keys.
                LiveBus.getDefault().absPostEvent(cancellationSubmit+"1", response.getMessage());
            }

            @Override
            public void onFailure(String errorMsg, int errCode) {
                LiveBus.getDefault().absPostEvent(cancellationSubmit+"0", errorMsg);
            }
        });
    }
}
