/*
 * Builds the search requests for the room and user lists and hands them to RoomRepository with an
 * event key and a request timestamp. The activity compares each reply's time with roomRequestTime
 * or userRequestTime to drop stale replies. The other methods forward straight to the repository.
 */
package com.lannetro.soundscape.ui.fragment.recommend;

import android.app.Application;

import com.lannetro.soundscape.app.bases.AbsViewModel;
import com.lannetro.soundscape.event.EventKeyUtil;

import java.util.HashMap;

public class SearchViewModel extends AbsViewModel<RoomRepository> {

    /**
     * Each key comes from EventKeyUtil.getEventKey() and is the LiveBus key the activity
     * subscribes to for that result.
     */
    public String getRoomListSearch = EventKeyUtil.getEventKey();
    public String getUserListSearch = EventKeyUtil.getEventKey();
    public String getChatNum = EventKeyUtil.getEventKey();

    public SearchViewModel(Application application) {
        super(application);
    }

    /**
     * Overwritten on each room search. Two searches in the same millisecond get equal times, so
     * both replies pass the activity's check.
     */
    public long roomRequestTime;


    public void getRoomListSearch(String key) {
        roomRequestTime = System.currentTimeMillis();
        HashMap<String, String> params = new HashMap<>();
        params.put("key", key);
        // The type "0" asks for rooms and "1" asks for users, with the same key parameter.
        params.put("type", "0");
        mRepository.getRoomListSearch(getRoomListSearch, params, roomRequestTime);
    }

    public long userRequestTime;

    public void getUserListSearch(String key) {
        userRequestTime = System.currentTimeMillis();
        HashMap<String, String> params = new HashMap<>();
        params.put("key", key);
        params.put("type", "1");
        mRepository.getUserListSearch(getUserListSearch, params, userRequestTime);
    }
    public void getSearchRoomRecommend(String key) {
        mRepository.getSearchRoomRecommend(key);
    }
    /**
     * 获取用户免打扰信息
     */
    public void getOtherNoDisturbSetting(String key,String uid) {
        mRepository.getOtherNoDisturbSetting(key,uid);
    }
    /**
     * 获取打招呼次数
     */
    public void getChatNum(HashMap<String, String> params) {
        mRepository.getChatNum(getChatNum,params);
    }

}
