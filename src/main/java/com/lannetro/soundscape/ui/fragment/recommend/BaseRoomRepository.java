/*
 * Base for room data repositories. It builds a RoomApiService through RetrofitHelper when
 * constructed, and its helpers forward results to LiveBus, keyed by an event object with an
 * optional view-state string.
 */
package com.lannetro.soundscape.ui.fragment.recommend;

import com.lannetro.soundscape.app.api.roomapi.RoomApiService;
import com.lannetro.soundscape.app.base.AbsRepository;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.utils.rx.RetrofitHelper;

public class BaseRoomRepository extends AbsRepository {
    public RoomApiService apiService;

    public BaseRoomRepository() {
        if (apiService == null) {
            apiService = RetrofitHelper.getInstance().create(RoomApiService.class);
        }
    }

    protected void postData(Object obj, Object data) {
        postData(obj, null, data);
    }

    public void absPostData(String observe, Object data) {
        LiveBus.getDefault().absPostEvent(observe, data);
    }

    /**
     * The two-argument form sends the state string as the event's data with a null view state,
     * unlike the three-argument overload.
     */
    protected void showPageState(Object obj, String viewState) {
        postData(obj, viewState);
    }

    protected void showPageState(Object obj, String viewState, String message) {
        postData(obj, viewState, message);
    }


    protected void postData(Object obj, String viewState, Object data) {
        LiveBus.getDefault().postEvent(obj, viewState, data);
    }
}
