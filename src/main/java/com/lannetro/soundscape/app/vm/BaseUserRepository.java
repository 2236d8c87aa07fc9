/*
 * Base repository holding a UserServiceApi created through RetrofitHelper, plus helpers that
 * publish results on LiveBus by event key. The postData and showPageState overloads all end in the
 * three-argument postData, while absPostData goes through absPostEvent instead.
 */
package com.lannetro.soundscape.app.vm;

import com.lannetro.soundscape.app.api.usrapi.UserServiceApi;
import com.lannetro.soundscape.app.base.AbsRepository;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.utils.rx.RetrofitHelper;

public class BaseUserRepository extends AbsRepository {


    protected UserServiceApi apiService =
            RetrofitHelper.getInstance().create(UserServiceApi.class);
    protected void postData(Object eventKey, Object obj) {
        postData(eventKey, null, obj);
    }
    protected void showPageState(Object eventKey, String state) {
        // Resolves to the two-argument postData, so state is posted as the payload with a null
        // tag.
        postData(eventKey, state);
    }
    protected void showPageState(Object eventKey, String state, String errMsg) {
        // Here state becomes the tag and errMsg the payload, unlike the two-argument form.
        postData(eventKey, state, errMsg);
    }
    protected void postData(Object eventKey, String tag, Object obj) {
        LiveBus.getDefault().postEvent(eventKey, tag, obj);
    }

    protected void absPostData(String eventKey, Object obj) {
        LiveBus.getDefault().absPostEvent(eventKey, obj);
    }

}
