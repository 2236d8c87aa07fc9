/*
 * Handles the social feed (the "dynamics" screens): it loads feed pages, details, comments, praise
 * lists and popular-anchor lists, and sends praise, follow, pin, delete, comment and wave
 * requests. Each public method starts one apiService request, composes it with
 * RxSchedulers.io_main, subscribes an anonymous RxSubscriber, and registers the subscription
 * through addDisposable from BaseUserRepository. Nothing is returned to the caller. Each outcome
 * is posted to an event key, either the caller's eventKey or a fixed UserEventUtil/CommEventUtil
 * key, through absPostData or LiveBus, and most failure paths post null or false on that same key.
 * Successful praise and follow changes also broadcast an InformUpdateDataEntity through the
 * private helpers sendPraiseResult and sendFollowResult. The class declares no fields, so every
 * call stands on its own.
 */
package com.lannetro.soundscape.ui.repository;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.internal.LinkedTreeMap;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.app.repository.HttpConstants;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.comm.CommUtils;
import com.lannetro.soundscape.comm.UserEventUtil;
import com.lannetro.soundscape.data.BaseUserRepository;
import com.lannetro.soundscape.data.entity.DynamicEntity;
import com.lannetro.soundscape.data.entity.DynamicNewEntity;
import com.lannetro.soundscape.data.entity.NoDisturbSettingEntity;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.sp.AppCnfSpHelper;
import com.lannetro.soundscape.ui.fragment.recommend.entity.FollowState;
import com.lannetro.soundscape.ui.fragment.recommend.entity.InformUpdateDataEntity;
import com.lannetro.soundscape.ui.fragment.square.entity.AddCommentEntity;
import com.lannetro.soundscape.ui.fragment.square.entity.DynamicCommentListEntity;
import com.lannetro.soundscape.ui.fragment.square.entity.DynamicPraiseEntity;
import com.lannetro.soundscape.ui.fragment.square.entity.FollowDataEntity;
import com.lannetro.soundscape.ui.fragment.square.entity.FriendsListDTO;
import com.lannetro.soundscape.ui.fragment.square.entity.FrinedsLsitDtaNew;
import com.lannetro.soundscape.ui.fragment.square.entity.PraiseListEntity;
import com.lannetro.soundscape.utils.GiftAnimationUtil;
import com.lannetro.soundscape.utils.StringUtil;
import com.lannetro.soundscape.utils.rx.RxSchedulers;
import com.lannetro.soundscape.utils.rx.RxSubscriber;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 动态
 */
public class SquareRepository extends BaseUserRepository {

    /**
     * 获取关注列表
     */
    public void getFollowDynamic(int page) {
        // The page number goes straight to the API. The list arrives on the fixed
        // EVENT_GET_FOLLOW_DYNAMIC key, not a caller key, so every observer of that key gets this
        // page.
        addDisposable(apiService.getFollowDynamic(page)
                .compose(RxSchedulers.<BaseResponse<List<DynamicEntity>>>io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<List<DynamicEntity>>>() {


                    // No network still posts null on the feed key after the base handling, so a
                    // list screen waiting on this key can stop its loading state instead of
                    // hanging.
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        absPostData(UserEventUtil.EVENT_GET_FOLLOW_DYNAMIC, null);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<DynamicEntity>> result) {
                        // Only a non-null response whose code equals RESP_OK_CODE counts as
                        // success. A well-formed response carrying any other code is treated like
                        // a transport failure and also posts null.
                        if (result != null && result.getCode() == HttpConstants.RESP_OK_CODE) {
                            absPostData(UserEventUtil.EVENT_GET_FOLLOW_DYNAMIC, result.getData());
                        } else {
                            absPostData(UserEventUtil.EVENT_GET_FOLLOW_DYNAMIC, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        // msg and code are dropped here. Observers only ever see null, so they
                        // cannot tell a server error from a network failure.
                        absPostData(UserEventUtil.EVENT_GET_FOLLOW_DYNAMIC, null);
                    }
                }));
    }


    /**
     * 获取发现列表
     */
    public void getFindDynamic(int page) {
        // This follows the same path as getFollowDynamic but posts to EVENT_GET_FIND_DYNAMIC. The
        // payload is a List of DynamicEntity.
        addDisposable(apiService.getFindDynamic(page)
                .compose(RxSchedulers.<BaseResponse<List<DynamicEntity>>>io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<List<DynamicEntity>>>() {


                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        absPostData(UserEventUtil.EVENT_GET_FIND_DYNAMIC, null);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<DynamicEntity>> result) {
                        if (result != null && result.getCode() == HttpConstants.RESP_OK_CODE) {
                            absPostData(UserEventUtil.EVENT_GET_FIND_DYNAMIC, result.getData());
                        } else {
                            absPostData(UserEventUtil.EVENT_GET_FIND_DYNAMIC, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        absPostData(UserEventUtil.EVENT_GET_FIND_DYNAMIC, null);
                    }
                }));
    }

    /**
     * 获取发现列表
     */
    public void getFindDynamicNew(int page) {
        // This posts to the same EVENT_GET_FIND_DYNAMIC key as getFindDynamic, but the payload is
        // a List of DynamicNewEntity. An observer on that key may therefore receive either element
        // type, depending on which loader ran.
        addDisposable(apiService.getFindDynamicNew(page)
                .compose(RxSchedulers.<BaseResponse<List<DynamicNewEntity>>>io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<List<DynamicNewEntity>>>() {


                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        // The null signal matches getFindDynamic, so one observer handles the
                        // empty case the same way whichever loader was used.
                        absPostData(UserEventUtil.EVENT_GET_FIND_DYNAMIC, null);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<DynamicNewEntity>> result) {
                        if (result != null && result.getCode() == HttpConstants.RESP_OK_CODE) {
                            absPostData(UserEventUtil.EVENT_GET_FIND_DYNAMIC, result.getData());
                        } else {
                            absPostData(UserEventUtil.EVENT_GET_FIND_DYNAMIC, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        absPostData(UserEventUtil.EVENT_GET_FIND_DYNAMIC, null);
                    }
                }));
    }
    /**
     * 获取推荐动态列表
     * */
    public void getRecommendList(int page){
        // Recommended feed pages use their own fixed key, EVENT_GET_RECOMMEND_DYNAMIC. They carry
        // DynamicNewEntity elements and the same null-on-failure rule as the other feed loaders.
        addDisposable(apiService.getRecommendDynamicList(page)
                .compose(RxSchedulers.<BaseResponse<List<DynamicNewEntity>>>io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<List<DynamicNewEntity>>>() {


                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        absPostData(UserEventUtil.EVENT_GET_RECOMMEND_DYNAMIC, null);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<DynamicNewEntity>> result) {
                        if (result != null && result.getCode() == HttpConstants.RESP_OK_CODE) {
                            absPostData(UserEventUtil.EVENT_GET_RECOMMEND_DYNAMIC, result.getData());
                        } else {
                            absPostData(UserEventUtil.EVENT_GET_RECOMMEND_DYNAMIC, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        absPostData(UserEventUtil.EVENT_GET_RECOMMEND_DYNAMIC, null);
                    }
                }));
    }

    /**
     * This shares EVENT_GET_FOLLOW_DYNAMIC with getFollowDynamic, but each element here is a
     * DynamicNewEntity rather than a DynamicEntity. An observer must expect whichever element type
     * matches the loader its screen calls.
     */
    public void getFollowDynamicNew(int page) {
        addDisposable(apiService.getFollowDynamicNew(page)
                .compose(RxSchedulers.<BaseResponse<List<DynamicNewEntity>>>io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<List<DynamicNewEntity>>>() {


                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        absPostData(UserEventUtil.EVENT_GET_FOLLOW_DYNAMIC, null);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<DynamicNewEntity>> result) {
                        if (result != null && result.getCode() == HttpConstants.RESP_OK_CODE) {
                            absPostData(UserEventUtil.EVENT_GET_FOLLOW_DYNAMIC, result.getData());
                        } else {
                            absPostData(UserEventUtil.EVENT_GET_FOLLOW_DYNAMIC, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        absPostData(UserEventUtil.EVENT_GET_FOLLOW_DYNAMIC, null);
                    }
                }));
    }

    /**
     * 更新未读总数
     * @param num
     */
    public void updateMainTabUnreadNumber(int num){
        // The count is written to preferences before the UI event goes out. A handler that reads
        // AppCnfSpHelper while reacting to the event therefore already sees the new number.
        AppCnfSpHelper.getInstance().saveUnreadNoticeNum(num);
        LogUtils.e("notice","un updateMainTabUnreadNumber = "+num);
        // The raw int is the event payload. Subscribers to EVENT_UI_NOTICE_UNREADNUM receive
        // exactly the value passed in, with no clamping, so zero or a negative number goes through
        // unchanged.
        LiveBus.getDefault().postEvent(CommEventUtil.EVENT_UI_NOTICE_UNREADNUM,num);
    }

    /**
     * 获取用户免打扰设置
     */
    public void getOtherNoDisturbSetting(String eventKey,String uid) {
        // Unlike most methods, results go through LiveBus.absPostEvent directly with the caller's
        // eventKey. The payload is a NoDisturbSettingEntity, or null on error.
        addDisposable(apiService.getOtherNoDisturbSetting(uid)
                .compose(RxSchedulers.<BaseResponse<NoDisturbSettingEntity>>io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<NoDisturbSettingEntity>>() {

                    // Only the base handling runs here. With no network, nothing is posted on
                    // eventKey, so the observer gets no callback at all in that case.
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<NoDisturbSettingEntity>  result) {
                        // A code other than RESP_OK_CODE posts null rather than the error body, so
                        // the observer gets either a settings entity or null.
                        if (result.getCode() == HttpConstants.RESP_OK_CODE) {
                            LiveBus.getDefault().absPostEvent(eventKey, result.getData());
                        } else {
                            LiveBus.getDefault().absPostEvent(eventKey, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        LiveBus.getDefault().absPostEvent(eventKey, null);
                    }
                }));
    }

    /**
     * 聊天群组人数
     * @param eventKey
     * @param params
     */
    public void getChatNum(String eventKey, HashMap<String,String> params) {
        addDisposable(apiService.getChatUserNum(params)
                .compose(RxSchedulers.<BaseResponse>io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {


                    @Override
                    public void onSuccess(BaseResponse response) {

                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }

    /**
     * 动态点赞，成功后通知同步更新数据
     *
     * @param type
     * @param eventKey
     * @param adapterPosition
     */
    public void dynamicPraise(long dynamic_id, int type,String eventKey, int sourceType) {
        // sourceType is passed to the API call along with the id and type. On code 200 the
        // caller's key gets the DynamicPraiseEntity first, then every screen is told the dynamic
        // was praised; no network posts nothing.
        addDisposable(apiService.dynamicPraise(dynamic_id, type, sourceType)
                .compose(RxSchedulers.<BaseResponse<DynamicPraiseEntity>>io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<DynamicPraiseEntity>>() {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();

                    }

                    @Override
                    public void onSuccess(BaseResponse<DynamicPraiseEntity> response) {
                        // Order matters here. The caller's own key gets the DynamicPraiseEntity
                        // first, and only then does sendPraiseResult broadcast status 1 for this
                        // id to the other screens.
                        if (response != null && response.getCode() == HttpConstants.RESP_OK_CODE) {
                            absPostData(eventKey, response.getData());
                            // The long id is concatenated with an empty string before the helper
                            // call. For example, 1024 becomes "1024", which is the form
                            // InformUpdateDataEntity stores.
                            sendPraiseResult(1,dynamic_id+"");
                        } else {
                            absPostData(eventKey, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        // The server or transport message is shown as a toast before null is
                        // posted. An empty msg still reaches ToastUtil here, unlike in
                        // cancleDynamicPraise, which checks first.
                        ToastUtil.showToast(msg);
                        absPostData(eventKey, null);
                    }
                }));
    }

    /**
     * 动态取消点赞，成功后通知同步更新数据
     *
     * @param dynamic_id
     * @param type
     * @param eventKey
     */
    public void cancleDynamicPraise(long dynamic_id, int type, String eventKey) {
        // This mirrors dynamicPraise without a sourceType argument. On success the broadcast
        // status is 0 instead of 1, so listeners can tell an unpraise from a praise using the same
        // event.
        addDisposable(apiService.cancleDynamicPraise(dynamic_id, type)
                .compose(RxSchedulers.<BaseResponse<DynamicPraiseEntity>>io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<DynamicPraiseEntity>>() {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();

                    }

                    @Override
                    public void onSuccess(BaseResponse<DynamicPraiseEntity> response) {
                        if (response != null && response.getCode() == HttpConstants.RESP_OK_CODE) {
                            absPostData(eventKey, response.getData());
                            // Status 0 means the praise was removed. The broadcast goes out only
                            // after the caller's own key has been given the DynamicPraiseEntity.
                            sendPraiseResult(0,dynamic_id+"");
                        } else {
                            absPostData(eventKey, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        // The toast is skipped when the message is null or empty, so a failure
                        // with no text still posts null but shows nothing.
                        if (!TextUtils.isEmpty(msg)){
                            ToastUtil.showToast(msg);
                        }
                        absPostData(eventKey, null);
                    }
                }));
    }

    /**
     * 添加关注，成功后通知同步更新数据
     *
     * @param uid
     * @param eventKey
     */
    public void follow(String uid, String eventKey) {
        // The caller's key gets the server's is_follow value on success and -1 on any error, so
        // observers need to compare against -1 rather than check for null.
        addDisposable(apiService.addFollow(uid)
                .compose(RxSchedulers.<BaseResponse<FollowState>>io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<FollowState>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<FollowState> response) {
                        if (response.getCode() == HttpConstants.RESP_OK_CODE) {
                            // getData() is dereferenced without a null check. A 200 response must
                            // therefore carry a FollowState body, or getIs_follow cannot run.
                            absPostData(eventKey, response.getData().getIs_follow());
                            // 关注成功 更新关注人数
                            LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_KEY_FOLLOW,true);

                            // For the two listed keys, EVENT_INFORM_FOLLOW_USER is not sent.
                            // Screens that update their follow buttons from that broadcast will
                            // not change when a follow comes from those callers.
                            if (!(TextUtils.equals(eventKey, "im_follow_key") || TextUtils.equals(eventKey, "im_follow_preson_dyna"))) {//这两个回调不发送关注结果通知
                                sendFollowResult(1, uid);
                            }
                        } else {
                            // -1 is the failure value for this method, both here and in onFailure.
                            // A code other than RESP_OK_CODE therefore looks the same to the
                            // observer as a network error.
                            absPostData(eventKey, -1);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        // -1 is posted before the toast, and no network posts nothing at all, so a
                        // caller's spinner stays up only in that one case.
                        absPostData(eventKey, -1);
                        ToastUtil.showToast(msg);
                    }
                }));
    }



    /**
     * 取消关注
     *
     * @param uid
     * @param eventKey
     */
    public void cancelFollow(String uid, String eventKey) {
        // Success posts the whole BaseResponse on the caller's key rather than a follow state.
        // Failure posts null, which is different from follow's -1 convention.
        addDisposable(apiService.cancleFollow(uid)
                .compose(RxSchedulers.<BaseResponse>io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (response.getCode() == HttpConstants.RESP_OK_CODE) {
                            // EVENT_KEY_UNFOLLOW is sent with true after the caller's key,
                            // whatever eventKey is. This mirrors EVENT_KEY_FOLLOW in follow.
                            absPostData(eventKey, response);
                            // 取消关注成功 更新关注人数
                            LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_KEY_UNFOLLOW,true);
                            // Only this one key suppresses the per-user broadcast here. By
                            // contrast, follow suppresses it for two keys, im_follow_key and
                            // im_follow_preson_dyna.
                            if (!(TextUtils.equals(eventKey, "im_cancle_follow_preson"))) {//私聊页取消关注回调 不发送通知
                                sendFollowResult(0, uid);
                            }
                        } else {
                            // A non-OK code posts null on the caller's key and sends neither the
                            // unfollow event nor sendFollowResult. The state elsewhere therefore
                            // stays as it was.
                            absPostData(eventKey, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        absPostData(eventKey, null);
                    }
                }));
    }

    /**
     * 动态置顶
     *
     * @param dynamicId
     * @param eventKey
     */
    public void setDynamicSticky(long dynamicId, String eventKey) {
        // The response object itself is the success payload and null marks failure. A dialog or
        // menu observing eventKey should check only for non-null.
        addDisposable(apiService.setDynamicTop(dynamicId)
                .compose(RxSchedulers.<BaseResponse>io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        // Only a code equal to RESP_OK_CODE passes. With no network nothing is
                        // posted, so the caller's key gets no event for an offline attempt.
                        if (response != null && response.getCode() == HttpConstants.RESP_OK_CODE) {
                            absPostData(eventKey, response);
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


    /**
     * 动态取消置顶
     *
     * @param dynamicId
     * @param eventKey
     */
    public void cancleDynamicSticky(long dynamicId, String eventKey) {
        // This is the same contract as setDynamicSticky: the response on success, null on failure,
        // and nothing when offline.
        addDisposable(apiService.cancleDynamicTop(dynamicId)
                .compose(RxSchedulers.<BaseResponse>io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (response != null && response.getCode() == HttpConstants.RESP_OK_CODE) {
                            absPostData(eventKey, response);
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


    /**
     * 删除动态
     *
     * @param dynamicId
     * @param eventKey
     */
    public void deleteDynamic(long dynamicId, String eventKey) {
        // Two keys are posted in sequence for every outcome except no network. The caller's key
        // always gets a Boolean, and the shared EVENT_DELETE_DYNAMIC key gets the response or
        // null.
        addDisposable(apiService.deleteDynamic(dynamicId)
                .compose(RxSchedulers.<BaseResponse>io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (response != null && response.getCode() == HttpConstants.RESP_OK_CODE) {
                            // The caller's key gets true first, so the screen that started the
                            // delete reacts before the feed lists listening on
                            // EVENT_DELETE_DYNAMIC.
                            absPostData(eventKey, true);
                            // The shared key carries the whole response and not the dynamicId.
                            // Feed observers on EVENT_DELETE_DYNAMIC cannot find the removed item
                            // from this payload alone.
                            absPostData(UserEventUtil.EVENT_DELETE_DYNAMIC, response);
                        } else {
                            // The caller's key gets false, not null, on failure. This method gives
                            // its caller a plain Boolean in every case where something is posted.
                            absPostData(eventKey, false);
                            absPostData(UserEventUtil.EVENT_DELETE_DYNAMIC, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        absPostData(eventKey, false);
                        absPostData(UserEventUtil.EVENT_DELETE_DYNAMIC, null);
                    }
                }));
    }

    /**
     * This builds the cross-screen praise notice. It carries only the id and the status (1 for
     * praised, 0 for unpraised) and is posted on EVENT_INFORM_PRAISE_DYNAMIC.
     */
    private void sendPraiseResult(int status,String dynamicId){
        InformUpdateDataEntity updateDataEntity = new InformUpdateDataEntity();
        updateDataEntity.setDynamicId(String.valueOf(dynamicId));
        // The praise status is stored through setIsFollow, the same field sendFollowResult uses
        // for follow state. Listeners on EVENT_INFORM_PRAISE_DYNAMIC must read isFollow as the
        // praise flag.
        updateDataEntity.setIsFollow(status);
        LiveBus.getDefault().absPostEvent(UserEventUtil.EVENT_INFORM_PRAISE_DYNAMIC, updateDataEntity);
    }

    /**
     * This builds the cross-screen follow notice with status 1 for followed and 0 for unfollowed,
     * plus the target uid. No dynamic id is set.
     */
    private void sendFollowResult(int status,String uid){
        InformUpdateDataEntity updateDataEntity = new InformUpdateDataEntity();
        updateDataEntity.setIsFollow(status);
        updateDataEntity.setUid(uid);
        LiveBus.getDefault().absPostEvent(UserEventUtil.EVENT_INFORM_FOLLOW_USER, updateDataEntity);
    }

    /**
     * 招手，单个用户时若返回礼物图片则播放礼物动画
     *
     * @param uids 逗号分隔的用户id
     * @param type
     * @param eventKey
     */
    public void beckoning(final String uids, final int dynamicId, final String eventKey) {
        // uids may hold one id or several joined by commas. Success posts true on eventKey through
        // LiveBus, and the gift animation is tried only when exactly one id is present.
        addDisposable(apiService.beckoning(uids, dynamicId)
                .compose(RxSchedulers.<BaseResponse>io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {


                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        // Only a response with code RESP_OK_CODE posts true. Every other outcome,
                        // including onFailure and no network, posts nothing on eventKey.
                        if (response != null && response.getCode() == HttpConstants.RESP_OK_CODE) {
                            LiveBus.getDefault().absPostEvent(eventKey, true);
                        } else {
                            // The early return skips both saveChatted and the gift step, so the
                            // chatted record is only written after a successful wave.
                            return;
                        }

                        // split drops trailing empty strings, so "12," still gives one element and
                        // counts as a single user, while "12,34" gives two and skips the gift
                        // animation. This runs only for code 200.
                        String[] uidArry = uids.split(",");
                        // The whole comma-joined string is handed over as is, before the
                        // single-user check, so a multi-user wave records all ids in one call.
                        CommUtils.saveChatted(uids);

                        // An input of "12,34" yields length 2, so no animation runs and the method
                        // ends with only the true event and saveChatted.
                        if (uidArry.length ==1){
                            try {
                                // The data is untyped in BaseResponse, so when the server sends no
                                // body the method returns quietly after having already posted
                                // true.
                                if (response.getData() ==null)return;
                                // The cast relies on Gson turning an untyped JSON object into
                                // LinkedTreeMap. If the data has any other shape, a
                                // ClassCastException is thrown and the catch below handles it.
                                LinkedTreeMap map =(LinkedTreeMap) response.getData();
                                if (map  == null )return;
                                // The map is keyed by uid. For the input "12" this reads the
                                // nested object under "12". If the key is absent, getJSONObject
                                // throws JSONException rather than returning null, and the catch
                                // handles that.
                                JSONObject  jsonObject = new JSONObject(map).getJSONObject(uidArry[0]);
                                if (jsonObject == null)return;

                                // getString throws when "gift_img" is missing. An empty value
                                // passes getString but stops at the isEmpty check, so no animation
                                // is shown in either case.
                                String gift_img = jsonObject.getString("gift_img");
                                if (TextUtils.isEmpty(gift_img)) return;

                                // The animation is attached to AppMemContext.showAct, the activity
                                // reference kept in app memory, not to anything passed in by the
                                // caller.
                                GiftAnimationUtil.showGift(gift_img,true, AppMemContext.showAct);
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }

    /**
     * 获取动态评论
     *
     * @param id
     * @param page
     * @param eventKey
     */
    public void getDynamicCommentList(String id, int page, String eventKey) {
        // The id is sent as a String together with the page. The result is the comment list for
        // that page, or null on error, on the caller's key.
        addDisposable(apiService.getDynamicCommentList(id, page)
                .compose(RxSchedulers.<BaseResponse<List<DynamicCommentListEntity>>>io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<List<DynamicCommentListEntity>>>() {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<DynamicCommentListEntity>> response) {
                        // An empty list from the server is still posted as the data, so observers
                        // must tell an empty page from null, which means failure.
                        if (response != null && response.getCode() == HttpConstants.RESP_OK_CODE) {
                            absPostData(eventKey, response.getData());
                        } else {
                            absPostData(eventKey, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        // Failures show the message as a toast and then post null. No network
                        // posts nothing, so only this path and a non-OK code clear a pending load.
                        ToastUtil.showToast(msg);
                        absPostData(eventKey, null);
                    }
                }));
    }


    /**
     * 获取动态 详情  --- 新接口
     *
     * @param dynamic_id
     * @param type
     * @param eventKey
     */
    public void getDynamicDetailNew(long dynamic_id, int updateViews, String eventKey) {
        // updateViews is passed straight to the API with the id. The caller's key receives a
        // single DynamicNewEntity, or null for a non-OK code or a failure.
        addDisposable(apiService.getDynamicDetailNew(dynamic_id, updateViews)
                .compose(RxSchedulers.<BaseResponse<DynamicNewEntity>>io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<DynamicNewEntity>>() {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<DynamicNewEntity> response) {
                        // Unlike the feed loaders, this posts to the caller's eventKey, so several
                        // detail screens can load at once without receiving each other's results.
                        if (response != null && response.getCode() == HttpConstants.RESP_OK_CODE) {
                            absPostData(eventKey, response.getData());
                        } else {
                            absPostData(eventKey, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        ToastUtil.showToast(msg);
                        absPostData(eventKey, null);
                    }
                }));
    }


    /**
     * 添加评论
     * @param type
     * @param dynamicId
     * @param eventKey
     */
    public void addComment(String type,String dynamicId,String toUid,String content,String eventKey){
        // All four values travel as strings. On success the caller gets the AddCommentEntity the
        // server returns, and on error it gets null after a toast.
        addDisposable(apiService.addDynamicNew(type,dynamicId,toUid,content)
                .compose(RxSchedulers.<BaseResponse<AddCommentEntity>>io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<AddCommentEntity>>() {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<AddCommentEntity> response) {
                        if (response != null && response.getCode() == HttpConstants.RESP_OK_CODE) {
                            absPostData(eventKey, response.getData());
                        } else {
                            absPostData(eventKey, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        ToastUtil.showToast(msg);
                        absPostData(eventKey, null);
                    }
                }));
    }


    /**
     * 删除评论
     * @param type
     * @param commentId
     * @param eventKey
     */
    public void  delComment(int type, String commentId, String eventKey){
        // The caller gets a Boolean in most cases: false when offline, true on success and false
        // on a non-OK code. onFailure posts null instead.
        addDisposable(apiService.deleteComm(type, commentId)
                .compose(RxSchedulers.<BaseResponse>io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        // This is one of the few methods that posts on no network. The false lets
                        // a delete dialog close without waiting.
                        absPostData(eventKey, false);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (response != null && response.getCode() == HttpConstants.RESP_OK_CODE) {
                            // true is the only success signal here. The response body is not
                            // passed on, so observers learn nothing beyond success.
                            absPostData(eventKey, true);
                        } else {
                            absPostData(eventKey, false);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        ToastUtil.showToast(msg);
                        // After the toast this path posts null rather than false. Observers should
                        // treat both null and false as "not deleted".
                        absPostData(eventKey, null);
                    }
                }));
    }

    /**
     * 获取点赞列表
     * @param type 点赞类型
     * @param praiseId
     * @param eventKey
     */
    public void getPraiseLis(int type,String praiseId, int page,String eventKey){
        // praiseId arrives as a String and goes through StringUtil.parseInt before the call, while
        // page is passed as is. Outcomes follow getDynamicCommentList.
        addDisposable(apiService.getPraiseLis( type,StringUtil.parseInt(praiseId),page)
                .compose(RxSchedulers.<BaseResponse<List<PraiseListEntity>>>io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<List<PraiseListEntity>>>() {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<PraiseListEntity>> response) {
                        if (response != null && response.getCode() == HttpConstants.RESP_OK_CODE) {
                            absPostData(eventKey, response.getData());
                        } else {
                            absPostData(eventKey, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        ToastUtil.showToast(msg);
                        absPostData(eventKey, null);
                    }
                }));
    }


    /**
     * 点赞
     * @param type 点赞类型
     * @param dynamic_id
     *
     */
    public void addPraise(int type,String dynamic_id,String eventKey,int source) {
        // Concatenating with an empty string leaves the String dynamic_id unchanged. source is
        // passed through with type to the API.
        addDisposable(apiService.addPraise(type, dynamic_id + "",source)
                .compose(RxSchedulers.<BaseResponse>io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        // No network posts false on eventKey, while success posts the id String
                        // and onFailure posts null. Observers must handle all three types.
                        LiveBus.getDefault().absPostEvent(eventKey, false);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (response != null && response.getCode() == HttpConstants.RESP_OK_CODE) {
                            // Success posts dynamic_id itself, so one observer can match the
                            // result to the item that was praised. A non-OK code posts nothing at
                            // all.
                            LiveBus.getDefault().absPostEvent(eventKey, dynamic_id);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        // onFailure posts null here, but no network posts false. Both mean "not
                        // praised", but they arrive as different values.
                        LiveBus.getDefault().absPostEvent(eventKey, null);

                    }
                }));
    }


    /**
     * 取消点赞
     * @param type 点赞类型
     * @param dynamic_id
     */
    public void cancelPraise(int type,String dynamic_id,String eventKey) {
        // Unlike addPraise, success posts a plain true and not the id. No network and onFailure
        // both post false, and a non-OK code posts nothing.
        addDisposable(apiService.cancelPraise( type,dynamic_id)
                .compose(RxSchedulers.<BaseResponse>io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        // false is posted right after the base no-network handling, so the
                        // unpraise button can restore its state.
                        LiveBus.getDefault().absPostEvent(eventKey, false);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (response != null && response.getCode() == HttpConstants.RESP_OK_CODE) {
                            // Only code RESP_OK_CODE leads to an event. Any other server code
                            // leaves the observer without a callback.
                            LiveBus.getDefault().absPostEvent(eventKey, true);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        LiveBus.getDefault().absPostEvent(eventKey, false);
                    }
                }));
    }

    // 获取个人中心 动态 列表
    public void getUserDynamicList(int page,String uid,String eventKey){
        // This differs from the feed loaders by taking the uid and posting on the caller's key.
        // The list of DynamicNewEntity goes out on success, and null is posted in every other
        // case, including no network.
        addDisposable(apiService.getUserDynamicList(page,uid)
                .compose(RxSchedulers.<BaseResponse<List<DynamicNewEntity>>>io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<List<DynamicNewEntity>>>() {


                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        // Null is posted after super.onNoNetWork so a profile list can end its
                        // refresh even when offline.
                        absPostData(eventKey, null);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<DynamicNewEntity>> result) {
                        if (result != null && result.getCode() == HttpConstants.RESP_OK_CODE) {
                            absPostData(eventKey, result.getData());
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

    /**
     * 取消关注
     * @param eventKey
     * @param followeUid  被关注人的id
     */
    public void getCancleFollow(String eventKey,String followeUid) {
        // The server's FollowDataEntity is posted on success, followed by EVENT_KEY_UNFOLLOW with
        // true and a long toast. No per-user broadcast is sent, unlike cancelFollow.
        addDisposable(apiService.getCancleFollow(followeUid).compose(RxSchedulers.<BaseResponse<FollowDataEntity>>io_main()).subscribeWith(new RxSubscriber<BaseResponse<FollowDataEntity>>() {

            @Override
            protected void onNoNetWork() {
                super.onNoNetWork();
            }

            @Override
            public void onSuccess(BaseResponse<FollowDataEntity> response) {
                // A non-OK code posts nothing and shows no toast. The caller's key gets no event
                // for that outcome.
                if (response.getCode() == HttpConstants.RESP_OK_CODE) {
                    absPostData(eventKey, response.getData());
                    LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_KEY_UNFOLLOW,true);
                    // The success toast is shown only after both events have been posted.
                    ToastUtil.showLongToast("取消关注成功");
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                // The failure path posts null through postData, not absPostData, and then shows
                // the message as a long toast.
                postData(eventKey, null);
                ToastUtil.showLongToast(msg);
            }
        }));
    }

    /**
     *  获取热门主播
     * @param eventKey
     * @param params
     */
    public void getPopularAnchorLists(String eventKey, HashMap<String,String> params) {
        // The params map is passed through unchanged. The caller's key receives the list of
        // FriendsListDTO, or null.
        addDisposable(apiService.getPopularAnchorLists(params)
                .compose(RxSchedulers.<BaseResponse<List<FriendsListDTO>>>io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<List<FriendsListDTO>>>() {


                    @Override
                    public void onSuccess(BaseResponse<List<FriendsListDTO>> response) {
                        // Only a null response is treated as failure here. The server code is not
                        // checked, so any non-null response posts its data as is, even if that
                        // data is null.
                        if (response != null) {
                            absPostData(eventKey, response.getData());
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

    /**
     *  获取热门主播-- 新接口
     * @param eventKey
     * @param page
     * @param type
     */
    public void getPopularAnchorNewLists(String eventKey, String page,String pagesize) {
        // page and pagesize go to the API as strings. As with getPopularAnchorLists, any non-null
        // response posts its data without checking the code.
        addDisposable(apiService.getPopularAnchorNewLists(page,pagesize)
                .compose(RxSchedulers.<BaseResponse<List<FrinedsLsitDtaNew>>>io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<List<FrinedsLsitDtaNew>>>() {


                    @Override
                    public void onSuccess(BaseResponse<List<FrinedsLsitDtaNew>> response) {
                        // The code and data are logged for every callback. When the response is
                        // null, the string "null" is printed in place of both values.
                        Log.e("FriendsList", "Repository onSuccess: code=" + (response != null ? response.getCode() : "null") + ", data=" + (response != null ? response.getData() : "null"));
                        if (response != null) {
                            absPostData(eventKey, response.getData());
                        } else {
                            absPostData(eventKey, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        // The failure message and code are logged before null is posted on the
                        // caller's key.
                        Log.e("FriendsList", "Repository onFailure: msg=" + msg + ", code=" + code);
                        absPostData(eventKey, null);
                    }
                }));
    }



}
