/*
 * Wraps the follow, fan, friend, visitor, user-info and logout endpoints of apiService as calls
 * whose results reach the UI through an event key rather than a return value. Every method
 * composes RxSchedulers.io_main onto the request, subscribes with an RxSubscriber and hands the
 * disposable to addDisposable so the base repository tracks it. The success and failure callbacks
 * publish to the caller-supplied key with postData or absPostData, and views observe that same key
 * to get the result. The failure value differs by method: null for list and info calls, false for
 * logout, -1 for the positional follow calls, and a BaseResponse built from the failure for
 * followUser and unFollowUser.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.friensdActivity;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.app.repository.HttpConstants;
import com.lannetro.soundscape.data.BaseUserRepository;
import com.lannetro.soundscape.data.entity.UserInfoEntity;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.FansListDataEntity;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.FocusListEntity;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.FollowListBean;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.FriendsListEntity;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.UserVisitEntity;
import com.lannetro.soundscape.ui.fragment.recommend.entity.FollowState;
import com.lannetro.soundscape.utils.ValueUtil;
import com.lannetro.soundscape.utils.rx.RxSchedulers;
import com.lannetro.soundscape.utils.rx.RxSubscriber;

public class FollowRepository extends BaseUserRepository {

    /**
     * 获取用户信息
     */
    public void getUserInfo(String userId, String EventKey) {
        // Fetches one user's profile and posts the UserInfoEntity under EventKey. It posts null
        // when the request fails or the reply code is not RESP_OK_CODE.
        addDisposable(apiService.getUserInfo(userId).compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<UserInfoEntity>>() {
                    // This override only defers to RxSubscriber and posts nothing to EventKey
                    // itself. The same holds for the other onNoNetWork overrides below.
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<UserInfoEntity> data) {
                        if (data != null && data.getCode() == HttpConstants.RESP_OK_CODE) {
                            //查询的是当前登录用户
                            if (AppMemContext.getUserEntiry() != null && !TextUtils.isEmpty(AppMemContext.getUserEntiry().getUid()) && userId.equals(AppMemContext.getUserEntiry().getUid())) {
                                // The returned identity is written under the "identity" key of the
                                // default SPUtils store only when the requested id equals the
                                // logged-in user's uid. The null and empty checks on the login
                                // entity run first, so a signed-out state skips the write instead
                                // of failing. On a success code, data.getData() must be non-null
                                // for this read.
                                String identity = data.getData().getIdentity();
                                SPUtils.getInstance().put("identity", identity);
                            }
                            // The entity is posted whether or not the identity was cached, so the
                            // same path serves the logged-in user's profile and other users'
                            // profiles.
                            postData(EventKey, data.getData());
                        }else {
                            postData(EventKey, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        postData(EventKey, null);
                    }
                }));
    }


    /**
     * 退出登录
     */
    public void logout(String EventKey) {
        // Posts a Boolean: true only for a non-null reply carrying RESP_OK_CODE. It posts false
        // for any other code, a null reply or a failed request.
        addDisposable(apiService.logout().compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse data) {
                        postData(EventKey, data != null && data.getCode() == HttpConstants.RESP_OK_CODE);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        postData(EventKey, false);
                    }
                }));
    }

    /**
     * 获取关注及推荐关注
     *
     * @param page 页码
     */

    public void getFollowAndRecommendList(String page, String EventKey) {
        // Requests one page of followed and recommended users, with page passed through as a
        // string. It posts the FollowListBean, or null on a bad code or a failure.
        addDisposable(apiService.followList(page).compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<FollowListBean>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<FollowListBean> data) {
                        if (data != null && data.getCode() == HttpConstants.RESP_OK_CODE) {
                            postData(EventKey, data.getData());
                        }else{
                            postData(EventKey, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        postData(EventKey, null);
                    }
                }));
    }






    /**
     * 关注接口
     */
    public void follow(String user_id, int parentPosition, String eventKey) {
        // Follows a user and reports the outcome as a single int tied to the list row at
        // parentPosition, posted under the caller's eventKey.
        addDisposable(apiService.addFollow(user_id).compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<FollowState>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<FollowState> data) {
                        if (data != null && data.getCode() == HttpConstants.RESP_OK_CODE) {
                            // is_follow is shifted left 30 bits before ValueUtil.makeSpec combines
                            // it with the position. For is_follow 1 the shifted value is 1 << 30 =
                            // 1073741824; for 0 it is 0. data.getData() must be non-null when the
                            // code is RESP_OK_CODE.
                            int is_follow = data.getData().getIs_follow();
                            // 位置与关注状态合并为一个整数
                            postData(eventKey, ValueUtil.makeSpec(parentPosition, is_follow << 30));
                        }else{
                            // -1 is the failure marker, posted both for a non-OK code and from
                            // onFailure.
                            postData(eventKey, -1);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        postData(eventKey, -1);
                    }
                }));
    }

    /**
     * 取消关注
     */
    public void cancelFollow(String user_id, int parentPosition, String eventKey) {
        // Unfollows through apiService.cancleFollow. On success it posts the plain parentPosition,
        // unlike follow, which posts a combined value. -1 marks any failure.
        addDisposable(apiService.cancleFollow(user_id).compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse data) {
                        if (data != null && data.getCode() == HttpConstants.RESP_OK_CODE) {
                            postData(eventKey, parentPosition);
                        }
                        else {
                            postData(eventKey, -1);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        postData(eventKey, -1);
                    }
                }));
    }
    /**
     * 获取粉丝列表
     */
    public void getFensList(String page, String EventKey) {
        // Fans list for one page. It posts the FollowListBean, or null for a bad code or a failed
        // request.
        addDisposable(apiService.fensList(page).compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<FollowListBean>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<FollowListBean> data) {
                        if (data != null && data.getCode() == HttpConstants.RESP_OK_CODE) {
                            postData(EventKey, data.getData());
                        }else
                            postData(EventKey, null);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                            postData(EventKey, null);
                    }
                }));

    }
    /**
     * 获取互相关注的列表
     */
    public void getFriendsListData(String EventKey) {
        // Takes no page argument, so the mutual-follow list comes from a single request. The
        // results go out through absPostData rather than postData.
        addDisposable(apiService.getFriendsListData().compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<FriendsListEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<FriendsListEntity> data) {
                        // A 200 reply posts the data. Other codes and a failed request post null.
                        if (data != null && data.getCode() == HttpConstants.RESP_OK_CODE) {
                            absPostData(EventKey,data.getData());
                        } else {
                            absPostData(EventKey, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        absPostData(EventKey, null);
                    }
                }));

    }
    /**
     * 获取访客列表
     */
    public void getVisitListData(String EventKey,String page, String pageSize) {
        // page and pageSize are forwarded as strings unchanged. The event key is the first
        // parameter in this signature, unlike most methods here.
        addDisposable(apiService.getVisitListData(page,pageSize).compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<UserVisitEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<UserVisitEntity> data) {
                        if (data != null && data.getCode() == HttpConstants.RESP_OK_CODE)
                            absPostData(EventKey, data.getData());
                        else
                            absPostData(EventKey, null);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        absPostData(EventKey, null);
                    }
                }));

    }
    /**
     * 获取我的关注列表
     */
    public void getFocusListData(String EventKey,String page) {
        // The key also comes first here. The FocusListEntity, or null, is posted through
        // absPostData.
        addDisposable(apiService.getFocusListData(page).compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<FocusListEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<FocusListEntity> data) {
                        if (data != null && data.getCode() == HttpConstants.RESP_OK_CODE) {
                            absPostData(EventKey,data.getData());
                        } else {
                            absPostData(EventKey, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        absPostData(EventKey, null);
                        // After the null is posted, the failure message is also logged at error
                        // level under the tag "12345".
                        LogUtils.e("12345",msg);
                    }
                }));

    }

    /**
     * 获取好友列表数据
     */
    public void getFriendsList(String page, String EventKey) {
        // Non-200 replies post null here. The no-network hook is not overridden in this method.
        addDisposable(apiService.getFriendsList(page).compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<FollowListBean>>() {

                    @Override
                    public void onSuccess(BaseResponse<FollowListBean> entity) {
                        if (entity != null && entity.getCode() == HttpConstants.RESP_OK_CODE) {
                            postData(EventKey, entity.getData());
                        } else {
                            postData(EventKey, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        postData(EventKey, null);
                    }
                }));

    }

    /**
     * 添加关注
     */
    public void followUser(String id, String eventKey) {
        // Follows through apiService.addFollowt and posts the whole BaseResponse unfiltered, so
        // observers must check its code themselves.
        addDisposable(apiService.addFollowt(id).compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {

                    @Override
                    public void onSuccess(BaseResponse data) {
                        absPostData(eventKey, data);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        // On failure a BaseResponse is built from the failure code and message, so
                        // observers receive the same type on both paths.
                        BaseResponse baseResponse = new BaseResponse();
                        baseResponse.setCode(code);
                        baseResponse.setMessage(msg);
                        absPostData(eventKey, baseResponse);
                    }
                }));
    }

    /**
     * 取消关注
     */
    public void unFollowUser(String id, String eventKey) {
        // Mirrors followUser, but through apiService.cancelFollow. Because the view model sends
        // both methods to the same key, an observer cannot tell a follow reply from an unfollow
        // reply by the key alone.
        addDisposable(apiService.cancelFollow(id).compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {

                    @Override
                    public void onSuccess(BaseResponse data) {
                        absPostData(eventKey, data);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        BaseResponse baseResponse = new BaseResponse();
                        baseResponse.setCode(code);
                        baseResponse.setMessage(msg);
                        absPostData(eventKey, baseResponse);
                    }
                }));
    }

    /**
     * 获取粉丝列表数据
     */
    public void getFansListData(String page,String os, String eventKey) {
        // The extra os argument is passed through unchanged. It posts the FansListDataEntity, or
        // null on a bad code or a failure, via absPostData.
        addDisposable(apiService.getFansListData(page, os).compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<FansListDataEntity>>() {

                    @Override
                    public void onSuccess(BaseResponse<FansListDataEntity> entity) {
                        if (entity != null && entity.getCode() == HttpConstants.RESP_OK_CODE) {
                            absPostData(eventKey, entity.getData());
                        } else {
                            absPostData(eventKey, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        absPostData(eventKey, null);
                    }
                }));
    }

}
