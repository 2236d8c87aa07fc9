/*
 * View model for square screens: each public method forwards one request to the repository
 * together with the event key its result is posted under, and observers subscribe to that key on
 * LiveBus. Each key is generated per instance, so a screen must observe the same view model it
 * calls. getNewNoticeCount alone calls the request layer directly, and some requests post under a
 * key the caller supplies.
 */
package com.lannetro.soundscape.ui.model;

import android.app.Application;

import com.lannetro.soundscape.app.api.http.RequestUtils;
import com.lannetro.soundscape.app.bases.AbsViewModel;
import com.lannetro.soundscape.data.entity.UnreadLatestNoticeEntity;
import com.lannetro.soundscape.event.EventKeyUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.repository.SquareRepository;
import com.lannetro.soundscape.utils.rx.inter.OnResponseListener;

import java.util.HashMap;

/** Square feeds, dynamic details, comments, praises, follows and the make-friends list. */
public class SquareViewModel extends AbsViewModel<SquareRepository> {
    /**
     * Each key is produced when the instance is made, so two view models never share a key.
     */
    public String getNewNoticeCountEK = EventKeyUtil.getEventKey();
    public String popularAnchorNewLists = EventKeyUtil.getEventKey();
    public String getDynamicDetailNew = EventKeyUtil.getEventKey();
    public String getDynamicCommentList = EventKeyUtil.getEventKey();
    public String getUserDynamicListKey = EventKeyUtil.getEventKey();
    public String praiseList = EventKeyUtil.getEventKey();
    public String addCommentKey = EventKeyUtil.getEventKey();
    public String delCommentKey = EventKeyUtil.getEventKey();
    public String deleteDynamic = EventKeyUtil.getEventKey();
    public String beckoning = EventKeyUtil.getEventKey();
    public String follow = EventKeyUtil.getEventKey();
    public String cancelFollow = EventKeyUtil.getEventKey();
    public String getCancleFollow = EventKeyUtil.getEventKey();
    public String addPraise = EventKeyUtil.getEventKey();
    public String cancelPraise = EventKeyUtil.getEventKey();
    public String praiseDynamic = EventKeyUtil.getEventKey();
    public String cancleDynamicPraise = EventKeyUtil.getEventKey();
    public String dynamicSticky = EventKeyUtil.getEventKey();
    public String chatNum = EventKeyUtil.getEventKey();

    public SquareViewModel(Application application) {
        super(application);
    }

    /**
     * This one bypasses the repository and posts the result itself; failure posts null, so
     * observers must handle a null entity.
     */
    public void getNewNoticeCount() {
        RequestUtils.getInstance().getYWXGUnReadCount(new OnResponseListener<UnreadLatestNoticeEntity>() {
            @Override
            public void onSuccess(UnreadLatestNoticeEntity data) {
                LiveBus.getDefault().absPostEvent(getNewNoticeCountEK, data);
            }

            @Override
            public void onFail(String error) {
                LiveBus.getDefault().absPostEvent(getNewNoticeCountEK, null);
            }
        });
    }

    public void notifyMainTabCount(int num) {
        mRepository.updateMainTabUnreadNumber(num);
    }

    /**
     * Page and page size are passed as strings, exactly as received.
     */
    public void getPopularAnchorNewLists(String page, String pagesize) {
        mRepository.getPopularAnchorNewLists(popularAnchorNewLists, page, pagesize);
    }

    /**
     * No key is passed here, so the repository decides where the result goes.
     */
    public void getFindDynamicNew(int page) {
        mRepository.getFindDynamicNew(page);
    }

    /**
     * Same as the discover feed, also without a key.
     */
    public void getFollowDynamicNew(int page) {
        mRepository.getFollowDynamicNew(page);
    }

    public void getUserDynamicList(int page, String uid) {
        mRepository.getUserDynamicList(page, uid, getUserDynamicListKey);
    }

    /**
     * updateViews is passed through unchanged, so the caller decides whether this fetch also
     * counts a view.
     */
    public void getDynamicDetailNew(long dynamicId, int updateViews) {
        mRepository.getDynamicDetailNew(dynamicId, updateViews, getDynamicDetailNew);
    }

    public void getDynamicCommentList(String dynamicId, int page) {
        mRepository.getDynamicCommentList(dynamicId, page, getDynamicCommentList);
    }

    public void addComment(String type, String dynamicId, String toUid, String content) {
        mRepository.addComment(type, dynamicId, toUid, content, addCommentKey);
    }

    public void delComment(int type, String commentId) {
        mRepository.delComment(type, commentId, delCommentKey);
    }

    /**
     * Results are posted under the praiseList key.
     */
    public void getPraiseList(int type, String praiseId, int page) {
        mRepository.getPraiseLis(type, praiseId, page, praiseList);
    }

    public void deleteDynamic(long dynamicId) {
        mRepository.deleteDynamic(dynamicId, deleteDynamic);
    }

    /**
     * Setting and cancelling sticky both post under dynamicSticky, so an observer cannot tell the
     * two apart by key alone.
     */
    public void setDynamicSticky(long dynamicId) {
        mRepository.setDynamicSticky(dynamicId, dynamicSticky);
    }

    public void cancleDynamicSticky(long dynamicId) {
        mRepository.cancleDynamicSticky(dynamicId, dynamicSticky);
    }

    /**
     * The caller chooses the result key, and the second repository argument is always 0 here.
     */
    public void dynamicPraise(long dynamicId, String eventKey, int source) {
        mRepository.dynamicPraise(dynamicId, 0, eventKey, source);
    }

    /**
     * Also passes a fixed 0 as the second argument.
     */
    public void cancleDynamicPraise(long dynamicId) {
        mRepository.cancleDynamicPraise(dynamicId, 0, cancleDynamicPraise);
    }

    public void addPraise(int type, String dynamicId, int source) {
        mRepository.addPraise(type, dynamicId, addPraise, source);
    }

    public void cancelPraise(int type, String dynamicId) {
        mRepository.cancelPraise(type, dynamicId, cancelPraise);
    }

    public void follow(String uid) {
        mRepository.follow(uid, follow);
    }

    /**
     * Sends the same request as follow and posts on the same follow key.
     */
    public void Addfollow(String uid) {
        mRepository.follow(uid, follow);
    }

    public void cancelFollow(String uid) {
        mRepository.cancelFollow(uid, cancelFollow);
    }

    /**
     * Key comes first here, unlike most repository calls in this class.
     */
    public void getCancleFollow(String uid) {
        mRepository.getCancleFollow(getCancleFollow, uid);
    }

    public void beckoning(String uid, int dynamicId) {
        mRepository.beckoning(uid, dynamicId, beckoning);
    }

    /**
     * Issues the same repository call as getOtherNoDisturbSetting, with the caller's key.
     */
    public void getMyNoDisturbSetting(String eventKey, String uid) {
        mRepository.getOtherNoDisturbSetting(eventKey, uid);
    }

    public void getOtherNoDisturbSetting(String eventKey, String uid) {
        mRepository.getOtherNoDisturbSetting(eventKey, uid);
    }

    /**
     * The parameter map goes to the repository as given; results post under chatNum.
     */
    public void getChatNum(HashMap<String, String> params) {
        mRepository.getChatNum(chatNum, params);
    }
}
