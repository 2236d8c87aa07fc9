/*
 * Holds one event key per result stream and forwards each request to FollowRepository with the
 * matching key. A view gets results by subscribing to these public fields. The keys are drawn from
 * EventKeyUtil when the view model is built, so a view must read them from this instance to match
 * what the repository posts.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.friensdActivity;

import android.app.Application;

import com.lannetro.soundscape.app.bases.AbsViewModel;
import com.lannetro.soundscape.event.EventKeyUtil;

public class FollowViewModel extends AbsViewModel<FollowRepository> {
    /**
     * These fields are public so fragments can subscribe with them. They are set once at
     * construction and never reassigned in this class.
     */
    public String getFollowListDataKey = EventKeyUtil.getEventKey();
    public String getFensListDataKey = EventKeyUtil.getEventKey();
    public String getFriendsListDataKey = EventKeyUtil.getEventKey();
    public String friendsServiceKey = EventKeyUtil.getEventKey();
    public String focusServiceKey = EventKeyUtil.getEventKey();
    public String closeServiceKey = EventKeyUtil.getEventKey();
    public String removeCloseData = EventKeyUtil.getEventKey();
    public String getUserListTemp = EventKeyUtil.getEventKey();
    public String followChange = EventKeyUtil.getEventKey();
    public String getFansListData = EventKeyUtil.getEventKey();
    public String getVisitListDataKey = EventKeyUtil.getEventKey();
    public FollowViewModel(Application application) {
        super(application);
    }

    /**
     * 获取关注列表
     */
    public void getFollowList(String page) {
        mRepository.getFollowAndRecommendList(page, getFollowListDataKey);
    }

    /**
     * 关注
     */
    public void follow(String user_id, int parentPosition, String eventKey) {
        // Here the key comes from the caller, not from a field, so the caller decides where the
        // combined position and follow value is posted.
        mRepository.follow(user_id, parentPosition, eventKey);
    }

    /**
     * 取消关注
     */
    public void cancelFollow(String user_id, int parentPosition, String eventKey) {
        mRepository.cancelFollow(user_id, parentPosition, eventKey);
    }

    /**
     * 获取粉丝列表
     */
    public void getFensList(String page) {
        mRepository.getFensList(page, getFensListDataKey);
    }


    /**
     * 获取互相关注的好友列表
     */
    public void getFriendsList(String page) {
        mRepository.getFriendsList(page, getFriendsListDataKey);
    }

    /**
     * 获取互相关注的好友列表
     */
    public void getFriendsListData() {
        mRepository.getFriendsListData(friendsServiceKey);
    }




    /**
     * 获取我的关注列表
     */
    public void getFocusListData(String page) {
        mRepository.getFocusListData(focusServiceKey,page);
    }

    /**
     * 获取访客列表
     */
    public void getVisitListData(String page, String pageSize) {
        mRepository.getVisitListData(getVisitListDataKey,page, pageSize);
    }




    /**
     * 添加关注
     */
    public void followUser(String userId) {
        // followUser and unFollowUser both post to followChange. A single observer of that key
        // sees both replies and must tell them apart from its own state.
        mRepository.followUser(userId, followChange);
    }

    /**
     * 取消关注
     */
    public void unFollowUser(String userId) {
        mRepository.unFollowUser(userId, followChange);
    }

    /**
     * 获取粉丝列表
     */
    public void getFansListData(String page,String os) {
        // The results go to the getFansListData key, which FriendsFansFragment observes for its
        // list.
        mRepository.getFansListData(page, os, getFansListData);
    }





}
