/*
 * Base for repositories backed by the user service API: the constructor builds the shared
 * UserServiceApi client through RetrofitHelper, and every postData and showPageState overload ends
 * in an event on the default LiveBus.
 */
package com.lannetro.soundscape.data;

import com.lannetro.soundscape.app.api.usrapi.UserServiceApi;
import com.lannetro.soundscape.app.base.AbsRepository;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.utils.rx.RetrofitHelper;

public class BaseUserRepository extends AbsRepository {

    protected UserServiceApi apiService;

    public BaseUserRepository() {
        // 完成初始化retrofit代码
        this.apiService = RetrofitHelper.getInstance().create(UserServiceApi.class);
    }

    protected void postData(Object tag, Object data) {
        postData(tag, null, data);
    }

    /**
     * Binds to the two-argument postData, so the code string goes out as the event's data with a
     * null code.
     */
    protected void showPageState(Object tag, String code) {
        postData(tag, code);
    }

    protected void showPageState(Object tag, String code, String message) {
        postData(tag, code, message);
    }

    protected void postData(Object tag, String code, Object data) {
        LiveBus.getDefault().postEvent(tag, code, data);
    }

    protected void absPostData(String code, Object data) {
        LiveBus.getDefault().absPostEvent(code, data);
    }
}
