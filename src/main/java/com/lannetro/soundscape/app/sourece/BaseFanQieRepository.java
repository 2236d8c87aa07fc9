/*
 * Base for repositories that call the service API created by RetrofitHelper and report results
 * through LiveBus. Every postData and showPageState overload ends in the three-argument postData.
 */
package com.lannetro.soundscape.app.sourece;

import com.lannetro.soundscape.app.api.fanaip.FanqieServiceApi;
import com.lannetro.soundscape.app.base.AbsRepository;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.utils.rx.RetrofitHelper;

public class BaseFanQieRepository extends AbsRepository {
    protected FanqieServiceApi apiService = RetrofitHelper.getInstance().create(FanqieServiceApi.class);

    protected void postData(Object key, Object data) {
        postData(key, null, data);
    }

    /**
     * With two arguments this resolves to postData(Object, Object), so the action string is sent
     * as the event's data and the action slot is null.
     */
    protected void showPageState(Object key, String action) {
        postData(key, action);
    }

    protected void showPageState(Object key, String action, String data) {
        postData(key, action, data);
    }

    protected void postData(Object key, String action, Object data) {
        LiveBus.getDefault().postEvent(key, action, data);
    }
}
