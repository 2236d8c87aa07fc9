/*
 * Forwards chat-screen requests to the MsgRepository held in mRepository and holds the event-key
 * strings under which results are matched. Each key field is filled from
 * EventKeyUtil.getEventKey() when the instance is built, so every ChatViewModel carries its own
 * set. Most methods pass one of these keys, or a key from the caller, straight to the repository.
 * getAlertFollow and getRoomInfo instead subscribe themselves and post the reply on LiveBus under
 * their own key. Because those two fields share their names with methods, inside the callbacks the
 * names refer to the String fields.
 */
package com.lannetro.soundscape.ui.model;

import android.app.Application;

import com.lannetro.soundscape.app.bases.AbsViewModel;
import com.lannetro.soundscape.data.entity.PopWindowsCommon;
import com.lannetro.soundscape.event.EventKeyUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.fragment.message.entity.FriendRoomInfo;
import com.lannetro.soundscape.ui.fragment.message.entity.IsAlertFollowBean;
import com.lannetro.soundscape.ui.repository.MsgRepository;
import com.lannetro.soundscape.utils.rx.RxSubscriber;

import java.util.List;

/**
 *  聊天ViewModel
 */

public class ChatViewModel extends AbsViewModel<MsgRepository> {
    public String lockRecommendFriendEk = EventKeyUtil.getEventKey();

    public String pawRecommendFriendEk = EventKeyUtil.getEventKey();

    public String getTruthPhraseEk = EventKeyUtil.getEventKey();

    /**
     * 对方用户信息
     */
    public String userInfo = EventKeyUtil.getEventKey();

    /**
     * 改变用户之间的关系
     */
    public String relationEk = EventKeyUtil.getEventKey();

    /**
     * 改变用户之间的关系
     */
    public String relationChangeEk = EventKeyUtil.getEventKey();

    /**
     * 常用语
     */
    public String commonWords = EventKeyUtil.getEventKey();

    /**
     * 礼物
     */
    public String getGiftList = EventKeyUtil.getEventKey();

    /**
     * 获取亲密度
     */
    public final String intimacyInfo = EventKeyUtil.getEventKey();

    /**
     * 获取守护
     */
    public final String guardInfo = EventKeyUtil.getEventKey();

    /**
     * 获取私聊房数据
     */
    public final String getRoomInfo = EventKeyUtil.getEventKey();

    /**
     * 是否关注过
     */
    public final String getAlertFollow = EventKeyUtil.getEventKey();

    public ChatViewModel(Application application) {
        super(application);
    }

    /**
     * 获取对方用户信息
     */
    public void getUserInfo(String uid){
        // userInfo here is the event-key field declared above, not user data; the repository gets
        // the uid together with that key.
        mRepository.getUserInfo(uid,userInfo);
    }

    /**
     * 增加关注
     */
    public void getAddFollow(String userId){
        // Unlike the other request methods, no event key is passed, so no key from this class is
        // tied to the follow result.
        mRepository.getAddFollow(userId);
    }

    /**
     * 获取用户常用语
     */
    public String userQuickWords = EventKeyUtil.getEventKey();

    /**
     * 修改用户常用语
     */
    public String updateUserQuickWords = EventKeyUtil.getEventKey();

    /**
     * 增加用户常用语
     */
    public String addUserQuickWords = EventKeyUtil.getEventKey();

    /**
     * 获取用户常用语
     */
    public void getUserQuickWords(){
        // Uses the userQuickWords key, so observers of that key receive the list, while updates
        // and additions each report under their own key.
        mRepository.getUserQuickWords(userQuickWords);
    }


    /**
     * 修改用户常用语
     * @param id    id
     * @param isUse   is_use
     * @param isDel   is_del
     * @param content   常用语
     */
    public void updateUserQuickWords(String id,String isUse,String isDel,String content){
        // The repository takes the key first, followed by the caller's four strings in unchanged
        // order.
        mRepository.updateUserQuickWords(updateUserQuickWords,id,isUse,isDel,content);
    }

    /**
     * 增加用户常用语
     * @param message   常用语
     */
    public void addUserQuickWords(String message){
        mRepository.addUserQuickWords(addUserQuickWords,message);
    }

    /**
     * Observers of the getAlertFollow key must handle a null value, because a failed request posts
     * null rather than skipping the post.
     */
    public void getAlertFollow(String uid) {
        mRepository.getAlertFollow(uid, new RxSubscriber<IsAlertFollowBean>() {
            @Override
            public void onSuccess(IsAlertFollowBean data) {
                // getAlertFollow here resolves to the String key field, not to this method.
                LiveBus.getDefault().absPostEvent(getAlertFollow,data);
            }

            @Override
            public void onFailure(String message, int code) {
                // Posting null on failure still lets observers react, as the trailing comment
                // says, so a failure is not silently dropped.
                LiveBus.getDefault().absPostEvent(getAlertFollow,null);//异常也显示
            }
        });
    }

    public void getCloseAlertFollow(String uid){
        mRepository.getCloseAlertFollow(uid);
    }

    /**
     * On failure an empty FriendRoomInfo is posted instead of null, so observers of getRoomInfo
     * always get a non-null object.
     */
    public void getRoomInfo(String uid) {
        mRepository.getFriendRoomInfo(uid, new RxSubscriber<FriendRoomInfo>() {
            @Override
            public void onSuccess(FriendRoomInfo data) {
                LiveBus.getDefault().absPostEvent(getRoomInfo,data);
            }

            @Override
            public void onFailure(String message, int code) {
                LiveBus.getDefault().absPostEvent(getRoomInfo,new FriendRoomInfo());
            }
        });
    }

    public String setAppPopWindowStatus = EventKeyUtil.getEventKey();

    /**
     * 设置弹窗状态
     * @param key key
     * @param windowType windowType
     * @param popWindowList popWindowList
     */
    public void setAppPopWindowStatus(String key, String windowType, List<PopWindowsCommon> popWindowList) {
        // The key is whatever the caller passes; nothing in this method ties it to the
        // setAppPopWindowStatus field.
        mRepository.setAppPopWindowStatus(key, windowType, popWindowList);
    }

    public void getMyNoDisturbSetting(String key){
        // The caller supplies the event key, as with setNoDisturbSetting below.
        mRepository.getMyNoDisturbSetting(key);
    }
    public void setNoDisturbSetting(String key,int type, int status) {
        // Forwards to setMyNoDisturbSetting, passing key, type and status through in the same
        // order.
        mRepository.setMyNoDisturbSetting(key, type, status);
    }
}
