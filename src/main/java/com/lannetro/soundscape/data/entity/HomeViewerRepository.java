/*
 * Issues home-screen network calls through the inherited apiService and turns each reply into an
 * event posted by key. Every method builds the same chain: the API call is composed with
 * RxSchedulers.io_main, subscribed with an RxSubscriber, and the resulting disposable is handed to
 * addDisposable so the base repository holds it. A reply counts as successful only when it is
 * non-null and its code equals HttpConstants.RESP_OK_CODE; the payload, or for some calls the
 * whole response, is then posted under the caller's key, and a non-OK code posts null under that
 * same key. Three methods show a toast on request failure and post nothing, so their listeners
 * hear only about successful and non-OK replies.
 */
package com.lannetro.soundscape.data.entity;

import android.text.TextUtils;

import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.app.repository.HttpConstants;
import com.lannetro.soundscape.comm.CommUtils;
import com.lannetro.soundscape.comm.UserEventUtil;
import com.lannetro.soundscape.data.BaseUserRepository;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.BalanceData;
import com.lannetro.soundscape.utils.rx.RxSchedulers;
import com.lannetro.soundscape.utils.rx.RxSubscriber;

import java.util.List;

public  class HomeViewerRepository extends BaseUserRepository {


    /**
     * The page number goes straight to getAccessUserList, and the result is posted under the fixed
     * key EVENT_GET_HOME_VIEWER_LIST rather than a caller-supplied one, so two pending page
     * requests cannot be told apart by key.
     */
    public void getMyHomeViewerList(int page) {

        addDisposable(apiService.getAccessUserList(page).compose(RxSchedulers.<BaseResponse<List<HomeViewerEntity>>>io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<List<HomeViewerEntity>>>() {
                    @Override
                    protected void onNoNetWork() {
                        // Only delegates to the RxSubscriber default, so this override posts no
                        // event itself.
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<HomeViewerEntity>> t) {
                        // Checking t for null before getCode avoids a NullPointerException on an
                        // empty reply; any code other than RESP_OK_CODE is handled as a failure.
                        if (t != null && t.getCode()==HttpConstants.RESP_OK_CODE) {
                            // A missing data field, a non-OK code and onFailure all post null, so
                            // listeners cannot tell them apart; an empty list is still posted as a
                            // list.
                            if (null != t.getData()) {
                                absPostData(UserEventUtil.EVENT_GET_HOME_VIEWER_LIST, t.getData());
                            } else {
                                absPostData(UserEventUtil.EVENT_GET_HOME_VIEWER_LIST, null);
                            }
                        } else {
                            absPostData(UserEventUtil.EVENT_GET_HOME_VIEWER_LIST, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        // Posting null here means a listener waiting on this key gets an answer
                        // for request errors as well as for non-OK replies.
                        absPostData(UserEventUtil.EVENT_GET_HOME_VIEWER_LIST, null);
                    }
                }));
    }


    /**
     * flag is not sent to the server; it only names the event, so different screens can load the
     * same label list and each receive it under its own key. The null rules match those of the
     * viewer list.
     */
    public void getLabelList(String flag) {

        addDisposable(apiService.getNewLabelList().compose(RxSchedulers.<BaseResponse<List<NewLabelListBean>>>io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<List<NewLabelListBean>>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<NewLabelListBean>> t) {
                        if (t != null && t.getCode()==HttpConstants.RESP_OK_CODE) {
                            if (null != t.getData()) {
                                absPostData(flag, t.getData());
                            } else {
                                absPostData(flag, null);
                            }
                        } else {
                            absPostData(flag, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        absPostData(flag, null);
                    }
                }));
    }

    /**
     * labelIdsSave is forwarded unchanged. On an OK code the whole BaseResponse, not its data, is
     * posted under action; a non-OK code posts null.
     */
    public void saveUserLabel(String labelIdsSave, String action) {
        addDisposable(apiService.saveUserLabel(labelIdsSave).compose(RxSchedulers.<BaseResponse>io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse t) {
                        if (t != null && t.getCode()==HttpConstants.RESP_OK_CODE) {
                            absPostData(action, t);
                        } else {
                            absPostData(action, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        // On request failure nothing is posted under action; the user only sees
                        // the message as a toast, and only when it is non-empty.
                        if (!TextUtils.isEmpty(msg))
                            ToastUtil.showToast(msg);
                    }

                }));
    }

    /**
     * Unlike the list loaders, an OK reply posts t.getData() directly, so a listener can still
     * receive null on success when the server omits data. Request failure shows a toast instead of
     * posting.
     */
    public void getUserInfoVoice(String tuid, final String flag) {
        addDisposable(apiService.getUserInfoVoice(tuid).compose(RxSchedulers.<BaseResponse<UserInfoVoiceEntity>>io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<UserInfoVoiceEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<UserInfoVoiceEntity> t) {
                        if (t != null && t.getCode()==HttpConstants.RESP_OK_CODE) {
                            absPostData(flag, t.getData());
                        } else {
                            absPostData(flag, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if (!TextUtils.isEmpty(msg))
                            ToastUtil.showToast(msg);
                    }

                }));
    }

    /**
     * 打招呼
     */
    public void getBeckoning(final String uid_list,final String action) {
        // uid_list is passed to getBeckoning as one string, in whatever form the caller built it.
        addDisposable(apiService.getBeckoning(uid_list).compose(RxSchedulers.<BaseResponse>io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse t) {
                        if (t != null && t.getCode()==HttpConstants.RESP_OK_CODE) {
                            if (null != t) {
                                absPostData(action, t);
                                // The greeting mark is saved only after an OK reply and after the
                                // event is posted; non-OK replies and request failures leave it
                                // unsaved.
                                CommUtils.saveChatted(uid_list); //给他打招呼了 存起来作为标记
                            }
                        } else {
                            absPostData(action, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if (!TextUtils.isEmpty(msg))
                            ToastUtil.showToast(msg);
                    }

                }));
    }


    /**
     * This subscriber has no onNoNetWork override, so the RxSubscriber default handles that case.
     * sex is forwarded unchanged, and null data, a non-OK code and failure each post null.
     */
    public void getRecommendAvatar(String sex,String action) {

        addDisposable(apiService.getRecommendAvatar(sex).compose(RxSchedulers.<BaseResponse<RandomNameHeadEntity>>io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<RandomNameHeadEntity>>() {

                    @Override
                    public void onSuccess(BaseResponse<RandomNameHeadEntity> t) {
                        if (t != null && t.getCode()==HttpConstants.RESP_OK_CODE) {
                            if (null != t.getData()) {
                                absPostData(action, t.getData());
                            } else {
                                absPostData(action, null);
                            }
                        } else {
                            absPostData(action, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        absPostData(action, null);
                    }

                }));
    }
    /**
     * Posts through postData instead of absPostData, which the other methods here use; both come
     * from BaseUserRepository. The payload is the BalanceData, or null on a non-OK code or
     * failure.
     */
    public void getBalance(String action) {

        addDisposable(apiService.getBalance().compose(RxSchedulers.<BaseResponse<BalanceData>>io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<BalanceData>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<BalanceData> t) {
                        if (t != null && t.getCode()==HttpConstants.RESP_OK_CODE) {
                            postData(action, t.getData());
                        } else {
                            postData(action, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        postData(action, null);
                    }
                }));
    }

    /**
     * An OK reply with no data field posts null, the same value that a non-OK code or a request
     * failure posts.
     */
    public void getNewNoticeCount(String action) {

        addDisposable(apiService.getNewNoticeCount().compose(RxSchedulers.<BaseResponse<UnreadLatestNoticeEntity>>io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<UnreadLatestNoticeEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<UnreadLatestNoticeEntity> t) {
                        if (t != null && t.getCode()==HttpConstants.RESP_OK_CODE) {
                            absPostData(action, t.getData());
                        } else {
                            absPostData(action, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        absPostData(action, null);
                    }
                }));
    }

}
