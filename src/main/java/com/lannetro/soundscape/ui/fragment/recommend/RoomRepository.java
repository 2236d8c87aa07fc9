/*
 * Wraps the room feature's server calls. Each public method sends one request through the
 * inherited apiService, hands the subscription to addDisposable, and turns the RxSubscriber
 * callbacks into results for the screens. Results leave by a few routes: LiveData fields held here
 * (room info, ranking lists, mic lists, collect state, banner, lock and mute flags), absPostData
 * or postData under a caller-supplied or fixed RoomEventUtil key, LiveBus events, toasts and
 * direct listener callbacks. Some flows chain calls in a fixed order, above all updateRoomInfo1 to
 * updateRoomInfo4, which compress a cover, fetch an upload token, upload the file and submit the
 * edited fields, with one map carrying the cover value between steps. getGiftResource starts a
 * background thread that refreshes gift animation files on disk, guarded by the static
 * DownloadUtil.giftResourceDowning flag and a version cached in SPUtils, and unDisposable releases
 * both the inherited subscriptions and the lazily created GameListSource.
 */
package com.lannetro.soundscape.ui.fragment.recommend;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.lannetro.soundscape.app.repository.HttpConstants;
import com.qiniu.android.http.ResponseInfo;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.app.qny.QiniuCallback;
import com.lannetro.soundscape.app.qny.QiniuHeadImCallback;
import com.lannetro.soundscape.app.qny.UserQiNiuUtil;
import com.lannetro.soundscape.utils.ApplicationUtil;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.data.entity.AppConfigEntityRoom;
import com.lannetro.soundscape.data.entity.BannerEntity;
import com.lannetro.soundscape.data.entity.DownloadUtil;
import com.lannetro.soundscape.data.entity.GiftResourceEntity;
import com.lannetro.soundscape.data.entity.HomeRollRankEntity;
import com.lannetro.soundscape.data.entity.LockStatusEntity;
import com.lannetro.soundscape.data.entity.MicStatusManager;
import com.lannetro.soundscape.data.entity.MyRoomEntity;
import com.lannetro.soundscape.data.entity.NoDisturbSettingEntity;
import com.lannetro.soundscape.data.entity.QiniuTokenEntity;
import com.lannetro.soundscape.data.entity.RoomInfoEntity;
import com.lannetro.soundscape.data.entity.RoomRightRecommendedEntity;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.data.entity.UserInRoomEntity;
import com.lannetro.soundscape.data.entity.UserInfoBean;
import com.lannetro.soundscape.dialog.LoadingDialog;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.EventKeyUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.suspension.GameFloatWindow;
import com.lannetro.soundscape.ui.fragment.message.entity.FriendRoomInfo;
import com.lannetro.soundscape.ui.fragment.message.entity.UserQuickWordsDTO;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.CollectEntity;
import com.lannetro.soundscape.ui.fragment.recommend.entity.HomeRoomListEntity;
import com.lannetro.soundscape.ui.fragment.recommend.entity.MyCollectionListEntity;
import com.lannetro.soundscape.ui.fragment.recommend.entity.RandomLiveRoomInfoDTO;
import com.lannetro.soundscape.ui.fragment.recommend.entity.RoomListSearchEntity;
import com.lannetro.soundscape.ui.fragment.recommend.entity.SearchRoomRecommendEntity;
import com.lannetro.soundscape.ui.fragment.recommend.entity.TipMessage;
import com.lannetro.soundscape.ui.fragment.recommend.entity.UserListSearchEntity;
import com.lannetro.soundscape.ui.room.agora.AgoraManager;
import com.lannetro.soundscape.ui.room.roomentity.ARedEnvelopeCheckIsRobEntity;
import com.lannetro.soundscape.ui.room.roomentity.ARedEnvelopeDialogEntity;
import com.lannetro.soundscape.ui.room.roomentity.ARedEnvelopeRobDetailEntity;
import com.lannetro.soundscape.ui.room.roomentity.ARedEnvelopeRobEntity;
import com.lannetro.soundscape.ui.room.roomentity.AnchorFansGroupInfoEntity;
import com.lannetro.soundscape.ui.room.roomentity.ApplyMicEntity;
import com.lannetro.soundscape.ui.room.roomentity.BackImgAppyEntiy;
import com.lannetro.soundscape.ui.room.roomentity.EssenceSelectRoomEntity;
import com.lannetro.soundscape.ui.room.roomentity.ExpressionEntity;
import com.lannetro.soundscape.ui.room.roomentity.FansRedPackAnchorEntity;
import com.lannetro.soundscape.ui.room.roomentity.FollowStateEntity;
import com.lannetro.soundscape.ui.room.roomentity.GameListEntity;
import com.lannetro.soundscape.ui.room.roomentity.GameListSource;
import com.lannetro.soundscape.ui.room.roomentity.GameStatusEntity;
import com.lannetro.soundscape.ui.room.roomentity.GamecodeEntity;
import com.lannetro.soundscape.ui.room.roomentity.GiftEntity;
import com.lannetro.soundscape.ui.room.roomentity.HeartResultSvgaEntity;
import com.lannetro.soundscape.ui.room.roomentity.HostFansEntity;
import com.lannetro.soundscape.ui.room.roomentity.JoinFansEntity;
import com.lannetro.soundscape.ui.room.roomentity.LockMicResultEntity;
import com.lannetro.soundscape.ui.room.roomentity.MicListEntity;
import com.lannetro.soundscape.ui.room.roomentity.MyUserRoomBgEntity;
import com.lannetro.soundscape.ui.room.roomentity.OnLineUserInfoEntity;
import com.lannetro.soundscape.ui.room.roomentity.P2PMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.PublicChatEntity;
import com.lannetro.soundscape.ui.room.roomentity.RankingListItemEntity;
import com.lannetro.soundscape.ui.room.roomentity.RedPackConfigFaEntity;
import com.lannetro.soundscape.ui.room.roomentity.RoomBgEntity;
import com.lannetro.soundscape.ui.room.roomentity.RoomFightResultBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.RoomGuredEntity;
import com.lannetro.soundscape.ui.room.roomentity.RoomInfoCheckEntity;
import com.lannetro.soundscape.ui.room.roomentity.RoomManagerInvateEntity;
import com.lannetro.soundscape.ui.room.roomentity.RoomNameEntity;
import com.lannetro.soundscape.ui.room.roomentity.SendInviteEntity;
import com.lannetro.soundscape.ui.room.roomentity.SendRedPackLogEntity;
import com.lannetro.soundscape.ui.room.roomentity.TopicEntity;
import com.lannetro.soundscape.ui.room.roomutil.ChatMsgUtil;
import com.lannetro.soundscape.ui.room.roomutil.LiveRoomQiNiuUtil;
import com.lannetro.soundscape.ui.room.roomutil.RoomUtils;
import com.lannetro.soundscape.utils.LuBanCompressedPictureUtil;
import com.lannetro.soundscape.utils.RoomEventUtil;
import com.lannetro.soundscape.utils.StatisticsUtil;
import com.lannetro.soundscape.utils.rx.RxSchedulers;
import com.lannetro.soundscape.utils.rx.RxSubscriber;
import com.lannetro.soundscape.utils.rx.inter.OnResponseListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 房间数据仓库
 */
public class RoomRepository extends BaseRoomRepository {
    /**
     * Log tag used by the folowState, setRoomWarStatus and other log lines below.
     */
    private static final String TAG = "RoomRepository";
    /**
     * Static and computed once when the class is loaded, so every RoomRepository instance shares
     * the same key value.
     */
    public static String EVENT_KEY_ENTER_ROOM = EventKeyUtil.getEventKey();
    /**
     * Filled by enterRoom with setValue once the server accepts the entry, and patched in place by
     * updateRoomInfo4 after a successful edit; getRoomInfoData deliberately leaves it alone.
     */
    public MutableLiveData<RoomInfoEntity> roomInfo = new MutableLiveData<>();
    /**
     * Written only through postValue: setAllMicLock posts true and setUnAllMicLock posts false
     * after an OK reply, so it reflects the last accepted one-key lock action.
     */
    public MutableLiveData<Boolean> isOnkeyLock = new MutableLiveData<>();
    /**
     * getMicMuteAll posts fag == 1 here after an OK reply, so a request with fag 1 yields true and
     * any other fag yields false.
     */
    public MutableLiveData<Boolean> isAllMuteMic = new MutableLiveData<>();
    public MutableLiveData<Boolean> isMuteVoice = new MutableLiveData<>();
    public MutableLiveData<Boolean> giftEffect = new MutableLiveData<>();
    public MutableLiveData<Boolean> carEffect = new MutableLiveData<>();
    public MutableLiveData<Boolean> isRoomVoice = new MutableLiveData<>();
    /**
     * The eight ranking fields are filled with postValue by the get*List methods below. The day
     * methods choose between the day and yesterday field by isToday, and the normal and All
     * variants of a ranking write the same field, so whichever reply arrives last is what
     * observers see.
     */
    public MutableLiveData<RankingListItemEntity> dayStarList = new MutableLiveData<>();
    public MutableLiveData<RankingListItemEntity> yesterdayStarList = new MutableLiveData<>();
    public MutableLiveData<RankingListItemEntity> weekStarList = new MutableLiveData<>();
    public MutableLiveData<RankingListItemEntity> monthStarList = new MutableLiveData<>();
    public MutableLiveData<RankingListItemEntity> dayRichList = new MutableLiveData<>();
    public MutableLiveData<RankingListItemEntity> yesterdayRichList = new MutableLiveData<>();
    public MutableLiveData<RankingListItemEntity> weekRichList = new MutableLiveData<>();
    public MutableLiveData<RankingListItemEntity> monthRichList = new MutableLiveData<>();
    /**
     * Private mutable holder with a read-only public view, so only getMicList can change it; it
     * uses setValue, which LiveData allows only on the main thread.
     */
    private MutableLiveData<MicListEntity> _micList = new MutableLiveData<>();
    public LiveData<MicListEntity> micList = _micList;
    /**
     * Same pattern as _micList, but written only by syncMicList, which keeps the server's answer
     * to a client-side order sync apart from the plain fetch.
     */
    private MutableLiveData<MicListEntity> _syncMicList = new MutableLiveData<>();
    public LiveData<MicListEntity> syncMicList = _syncMicList;
    /**
     * Room collect state. isCollect replaces the whole entity; addCollect and cancelCollect flip
     * its flag in place and repost it, and do nothing to it when isCollect has not filled it yet.
     */
    public MutableLiveData<CollectEntity> collect = new MutableLiveData<>();
    /**
     * 上传成功的文件数量
     */
    private int uploadSuccessCount = 0;
    /**
     * 需要上传的总数
     */
    private int totalMediaCount = 0;
    /**
     * Filled only by the single-argument getBanner; the two-argument overload posts its result
     * under a key instead.
     */
    public MutableLiveData<BannerEntity> bannerBean = new MutableLiveData();
    /**
     * Parts of gift resource file names, fixed in the constructor because they are final instance
     * fields. getGiftResource joins prefix, gift id and extension, so gift id 12 of the svga type
     * becomes mgift12.svga.
     */
    private final String MGIFT;
    private final String _SVGA;
    private final String _MP4;

    /**
     * Created on the first getGameList call and released in unDisposable; null until then, which
     * is why both places check it.
     */
    GameListSource mGameListSource;

    /**
     * Assigns the three final file-name parts; Java requires each final field to be set exactly
     * once before the constructor ends.
     */
    public RoomRepository() {
        MGIFT = "mgift";
        _SVGA = ".svga";
        _MP4 = ".mp4";
    }

    /**
     * Fetches upload tokens for a room background of the given type. The listener under key
     * receives a BaseResponse on both paths: the server's own reply on success, or one built from
     * the failure code and message, so it must read the code to tell them apart.
     */
    public void getUploadRoomBackImgToken(String key, String rids, String type) {
        addDisposable(apiService.getUploadRoomBackImgToken(rids,type)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<List<QiniuTokenEntity>>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();

                    }

                    @Override
                    public void onSuccess(BaseResponse<List<QiniuTokenEntity>> t) {
                        // The whole reply, not just its token list, is passed on, and it is not
                        // checked for null or for the OK code here.
                        absPostData(key,t);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        // Building a BaseResponse keeps the posted type the same as on success, so
                        // one observer can handle both cases.
                        BaseResponse baseResponse = new BaseResponse();
                        baseResponse.setCode(code);
                        baseResponse.setMessage(msg);
                        absPostData(key,baseResponse);
                    }
                }));
    }

    //加入房间之后，首先请求口令，进行连接socket
    public void enterRoom(String rid, boolean isRoomSwitch) {
        addDisposable(apiService.enterRoom(rid)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<RoomInfoEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<RoomInfoEntity> t) {
                        // A null reply is routed into onFailure with a fixed message and code 0,
                        // and a non-OK code with the server's message and code, so all error
                        // handling lives in one place.
                        if (t == null) {
                            onFailure("网络异常", 0);
                            return;
                        }
                        if (t.getCode() != HttpConstants.RESP_OK_CODE) {
                            onFailure(t.getMessage(), t.getCode());
                            return;
                        }
                        RoomInfoEntity data = t.getData();
                        // The switch flag is stamped onto the entity before the socket call and
                        // before roomInfo is published, so both already see it.
                        data.isRoomSwitch = isRoomSwitch;
                        // The socket connection is requested before the LiveData update, so
                        // observers of roomInfo run after the connect request has been made.
                        RoomUtils.informConnSocket(data);
                        //将服务端下发的身份传递进行 设备的控制 每次进入房间需要根据服务端下发的身份判断
                        MicStatusManager.getInstance().getHostStatusEntity().setIsRoomOwnerOrHost(data.getRoleIdentity() >= 3000);

                        // Published after the host flag is set, so observers reading
                        // MicStatusManager during delivery already get the new role; setValue
                        // delivers synchronously and must run on the main thread.
                        roomInfo.setValue(t.getData());
                        // A room with games shows the float window for its game list and rid; a
                        // room without games dismisses it, so a window left from the previous room
                        // does not stay open after a switch.
                        if (!data.getSofungameinfoList().isEmpty()) {
                            //显示游戏浮窗
                            GameFloatWindow.getInstance().showGameWindow(
                                    ApplicationUtil.getAppContext(),
                                    data.getSofungameinfoList(),
                                    data.getRid()
                            );
                        } else {
                            GameFloatWindow.getInstance().dismissGameWindow();
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        // An empty message ends here silently. A message equal to the fixed
                        // kicked-out text posts EVENT_EXIT_ROOM with the code instead of a toast;
                        // the match is on exact text, so any other wording is toasted.
                        if (TextUtils.isEmpty(msg)) return;
                        if (TextUtils.equals("您已被踢出房间", msg)) {
                            LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_EXIT_ROOM, code);
                        } else {
                            ToastUtil.showToast(msg);
                        }
                    }
                }));
    }

    //获取房间守护用户信息
    public void getTwoUserGuardInfo(String key, String uid) {
        addDisposable(apiService.getTwoUserGuardInfo(uid)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<RoomGuredEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<RoomGuredEntity> t) {
                        // The reply is read without a null check here, unlike most handlers in
                        // this class.
                        if (t.getCode() == HttpConstants.RESP_OK_CODE) {
                            LiveBus.getDefault().absPostEvent(key, t.getData());
                        } else {
                            LiveBus.getDefault().absPostEvent(key, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        LiveBus.getDefault().absPostEvent(key, null);
                    }
                }));
    }

    //仅仅获取数据
    public void getRoomInfoData(String rids) {
        addDisposable(apiService.enterRoom(rids)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<RoomInfoEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<RoomInfoEntity> t) {
                        // A null reply and a non-OK code both post null, so listeners see a single
                        // no-data case.
                        if (t == null || t.getCode() != HttpConstants.RESP_OK_CODE) {
                            LiveBus.getDefault().absPostEvent(RoomEventUtil.INFO_ROOM_DATA_ROOM, null);
                            return;
                        }
                        RoomInfoEntity data = t.getData();
                        LiveBus.getDefault().absPostEvent(RoomEventUtil.INFO_ROOM_DATA_ROOM, data);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        // A failure posts null only when it carries a message; a failure with an
                        // empty message posts nothing.
                        if (!TextUtils.isEmpty(msg)) {
                            LiveBus.getDefault().absPostEvent(RoomEventUtil.INFO_ROOM_DATA_ROOM, null);
                        }
                    }
                }));
    }

    /**
     * First step of the cover update chain. The map must hold a local file path under cover; the
     * image is compressed into the app's files directory, cover is replaced with the compressed
     * path and updateRoomInfo2 continues. Across the chain cover goes from local path to
     * compressed path to uploaded address before the map is submitted.
     */
    public void updateRoomInfo1(HashMap<String, String> hashMap, OnResponseListener<BaseResponse> onResponseListener) {
        List<File> files = new ArrayList<>();
        files.clear();
        // The map must contain cover: File rejects a null path with a NullPointerException before
        // any compression starts.
        files.add(new File(hashMap.get("cover")));
        // 开启压缩
        LuBanCompressedPictureUtil.luBanCompressedPicture(AppMemContext.mAppContext, AppMemContext.mAppContext.getFilesDir().getPath(), files, new LuBanCompressedPictureUtil.OnLuBanCompressedPictureListener() {

            @Override
            public void onStart() {
            }

            // Only one file is queued, so this callback carries the compressed copy of the cover
            // and the chain moves on with the same map.
            @Override
            public void onSuccess(File file) {
                // 将压缩后的文件 存入 map
                hashMap.put("cover", file.getPath());

                updateRoomInfo2(hashMap, onResponseListener);
            }

            // Compression failure ends the chain with a fixed message; no token is requested and
            // nothing is sent to the server.
            @Override
            public void onError(Throwable e) {
                onResponseListener.onFail("图片压缩失败");
                LogUtils.d("updateRoomInfo1", "图片压缩失败 Throwable : " + e);
            }
        });
    }

    /**
     * Second step: asks for a jpg upload token and hands the first token in the list to
     * updateRoomInfo3. A null reply, a non-OK code and an empty token list all fail with the same
     * fixed message, while a request failure passes the server message on.
     */
    public void updateRoomInfo2(HashMap<String, String> hashMap, OnResponseListener<BaseResponse> onResponseListener) {
        addDisposable(apiService.getImageUploadToken("jpg", 3)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<List<QiniuTokenEntity>>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();

                    }

                    @Override
                    public void onSuccess(BaseResponse<List<QiniuTokenEntity>> t) {
                        if (t != null && t.getCode() == HttpConstants.RESP_OK_CODE) {
                            if (t.getData() != null && t.getData().size() > 0) {
                                // Only the first token is used; any further tokens in the list are
                                // ignored.
                                QiniuTokenEntity qiniuTokenEntity = t.getData().get(0);
                                updateRoomInfo3(hashMap, qiniuTokenEntity, onResponseListener);
                            } else {
                                onResponseListener.onFail("获取上传图片Token为空");
                            }
                        } else {
                            onResponseListener.onFail("获取上传图片Token为空");
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        onResponseListener.onFail(msg);
                    }
                }));
    }

    /**
     * Third step: uploads the compressed cover with the token's key and token. Only when the
     * uploader reports success with a non-empty address is cover overwritten with that address and
     * updateRoomInfo4 called; otherwise the uploader's message, or a fixed fallback when it is
     * empty, goes to onFail.
     */
    public void updateRoomInfo3(HashMap<String, String> hashMap, QiniuTokenEntity qiniuTokenEntity, OnResponseListener<BaseResponse> onResponseListener) {
        // 上传图片到七牛服务器
        LiveRoomQiNiuUtil.getInstance().uploadImage(new File(hashMap.get("cover")), qiniuTokenEntity.getKey(), qiniuTokenEntity.getToken(), new QiniuHeadImCallback() {
            @Override
            public void qiNiuBack(boolean b, String s, String message) {
                if (b && !TextUtils.isEmpty(s)) {
                    // 图片已返回成功，获取成功后的图片 URI 存入 map
                    hashMap.put("cover", s);

                    updateRoomInfo4(hashMap, onResponseListener);
                } else {
                    if (TextUtils.isEmpty(message)) {
                        onResponseListener.onFail("房间封面失效，请重新上传");
                    } else {
                        onResponseListener.onFail(message);
                    }
                }
            }
        });
    }

    /**
     * Last step: submits the whole map to updateRoomInfo. On an OK reply it copies the edited
     * fields into the cached roomInfo and reposts it before telling the listener; a non-OK reply
     * reports the server message, or a fixed text when the reply is null.
     */
    public void updateRoomInfo4(HashMap<String, String> hashMap, OnResponseListener<BaseResponse> onResponseListener) {
        addDisposable(apiService.updateRoomInfo(hashMap)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();

                    }

                    @Override
                    public void onSuccess(BaseResponse t) {
                        if (t != null && t.getCode() == HttpConstants.RESP_OK_CODE) {
                            // Only keys present in the map are copied: title to topic_title, cover
                            // to phone_hall_poster and content to topic_content. A map with only
                            // title leaves poster and content as they were.
                            RoomInfoEntity data = roomInfo.getValue();
                            // With no room entered, roomInfo holds nothing; the patch is skipped
                            // but the listener still gets onSuccess.
                            if (data != null) {
                                if (hashMap.containsKey("title")) {
                                    data.setTopic_title(hashMap.get("title"));
                                }
                                if (hashMap.containsKey("cover")) {
                                    data.setPhone_hall_poster(hashMap.get("cover"));
                                }
                                if (hashMap.containsKey("content")) {
                                    data.setTopic_content(hashMap.get("content"));
                                }
                                // The entity was mutated in place, so setting it again is what
                                // makes observers run and redraw the new values.
                                roomInfo.setValue(data);
                            }
                            onResponseListener.onSuccess(t);
                        } else {
                            onResponseListener.onFail(t != null ? t.getMessage() : "网络异常");
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        onResponseListener.onFail(msg);
                    }
                }));
    }

    //获取房间设置 的上麦人数限制以及开启关闭麦序排序
    public void getCheckRoomInfo(HashMap<String, String> param) {
        addDisposable(apiService.getCheckRoomInfo(param)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<RoomInfoCheckEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<RoomInfoCheckEntity> t) {
                        LiveBus.getDefault().absPostEvent(RoomEventUtil.INFO_ROOM_SET_DATA_ROOM, t.getData());
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showToast(msg);
                        }
                    }
                }));
    }

    /**
     * 获取房间的权益推荐
     */
    public void getRoomRightRecommended(String key, String rid) {
        addDisposable(apiService.getRoomRightRecommended(rid)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<List<RoomRightRecommendedEntity>>>() {

                    @Override
                    public void onSuccess(BaseResponse<List<RoomRightRecommendedEntity>> listBaseResponse) {
                        absPostData(key, listBaseResponse != null ? listBaseResponse.getData() : null);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        absPostData(key, null);
                    }
                }));
    }

    /**
     * Loads one page of online users. When newComer is given and the page is non-empty, it is
     * appended unless the list already contains it, using UserEntity equality. Then the signed-in
     * user's is_new_user flag is copied from the matching entry, and the same, possibly extended,
     * entity is posted on EVENT_LIVE_ROOM_ON_LINE.
     */
    public void getOnLinUserInfo(int rid, int position, int pageCount, UserEntity newComer) {
        addDisposable(apiService.getUserList(rid, position, pageCount)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<OnLineUserInfoEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<OnLineUserInfoEntity> t) {
                        // A null reply or non-OK code posts null and skips both the newcomer merge
                        // and the flag sync.
                        if (t == null || t.getCode() != HttpConstants.RESP_OK_CODE) {
                            absPostData(RoomEventUtil.EVENT_LIVE_ROOM_ON_LINE, null);
                            return;
                        }
                        OnLineUserInfoEntity data = t.getData();

                        if (newComer != null && data != null && data.getList() != null) {
                            // An empty page never receives the newcomer: a page [A, B] with
                            // newcomer C becomes [A, B, C], while an empty page stays empty.
                            if (data.getList().size()>0 && !data.getList().contains(newComer)) {
                                data.getList().add(newComer);
                            }
                        }

                        // The loop condition re-checks data and its list on every pass, so a null
                        // list simply skips the loop.
                        for (int i = 0; data != null && data.getList() != null && i < data.getList().size(); i++) {
                            // Each entry whose uid equals the signed-in user's uid overwrites the
                            // stored is_new_user flag, so with several matches the last one wins.
                            if (TextUtils.equals(AppMemContext.getUserEntiry().getUid(), data.getList().get(i).getUid())) {
                                AppMemContext.getUserEntiry().setIs_new_user(data.getList().get(i).getIs_new_user());
                            }
                        }


                        absPostData(RoomEventUtil.EVENT_LIVE_ROOM_ON_LINE, t.getData());
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showToast(msg);
                        }
                    }
                }));
    }

    /**
     * Loads the anchor's fans group information and posts it through postData; a null reply or
     * non-OK code is dropped without any event, and only a failure with a message produces a
     * toast.
     */
    public void getAnchorFansGroupInfo(String rid) {
        addDisposable(apiService.getAnchorFansGroupInfo(rid)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<AnchorFansGroupInfoEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<AnchorFansGroupInfoEntity> t) {
                        if (t == null || t.getCode() != HttpConstants.RESP_OK_CODE) {
                            return;
                        }
                        postData(RoomEventUtil.EVENT_UI_SHOW_ANCHORFANSGROUPINFO, t.getData());
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showToast(msg);
                        }
                    }
                }));
    }

    /**
     * Joins the anchor's fans group. When the reply carries data, the group name is posted on
     * EVENT_UI_SHOW_JOIN_FANS_YES and the server message toasted; the reply code itself is not
     * checked.
     */
    public void joinAnchorFansGroup(HashMap<String, String> param) {
        addDisposable(apiService.joinAnchorFansGroup(param)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<JoinFansEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<JoinFansEntity> t) {
                        if (t.getData() != null) {
                            postData(RoomEventUtil.EVENT_UI_SHOW_JOIN_FANS_YES, t.getData().getFansGroupName());
                            ToastUtil.showToast(t.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        // Failure code 4012 is answered with EVENT_UI_SHOW_JOIN_FANS_NO true
                        // instead of a toast; every other failure toasts a non-empty message.
                        if (code == 4012) {
                            postData(RoomEventUtil.EVENT_UI_SHOW_JOIN_FANS_NO, true);
                        } else {
                            if (!TextUtils.isEmpty(msg)) {
                                ToastUtil.showToast(msg);
                            }
                        }
                    }
                }));
    }

    /**
     * Loads a page of the host's fans for the given index and posts the data under key; non-OK
     * replies and failures post null.
     */
    public void getHostFansList(String key, String rid, int index) {
        addDisposable(apiService.getHostFansList(rid, index)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<HostFansEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<HostFansEntity> t) {
                        if (t.getCode() == HttpConstants.RESP_OK_CODE) {
                            LiveBus.getDefault().absPostEvent(key, t.getData());
                        } else {
                            LiveBus.getDefault().absPostEvent(key, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        LiveBus.getDefault().absPostEvent(key, null);

                    }
                }));
    }

    //踢出粉丝团
    public void wipeFansGroup(String rids, String uids) {
        addDisposable(apiService.wipeFansGroup(rids, uids)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse t) {
                        ToastUtil.showToast(t.getMessage());
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showToast(msg);
                        }
                    }
                }));
    }

    //获取好友所在房间信息
    public void getFriendRoomInfo(String user_id, RxSubscriber<FriendRoomInfo> rxSubscriber) {
        addDisposable(apiService.getFriendRoomInfo(user_id)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<FriendRoomInfo>>() {
                    @Override
                    public void onSuccess(BaseResponse<FriendRoomInfo> t) {
                        if (t != null && t.getCode() == HttpConstants.RESP_OK_CODE) {
                            rxSubscriber.onSuccess(t.getData());

                        } else {
                            // A non-OK reply is reported with the server message but with the
                            // fixed code 300 in place of the server's own code.
                            rxSubscriber.onFailure(t.getMessage(), 300);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        rxSubscriber.onFailure(msg, code);
                    }
                }));
    }

    //清除房间上所有魅力值
    public void clearRoom(String rids) {
        addDisposable(apiService.clearRoom(rids)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse t) {

                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showToast(msg);
                        }
                    }
                }));
    }

    //开启PK开关状态
    public void setPkSwitchStatus(String rid, int status) {
        addDisposable(apiService.setPkStatus(rid, status)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse t) {

                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }

    //获取免费礼物
    public void getFreeFlower() {
        addDisposable(apiService.getFreeFlower()
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<List<GiftEntity>>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<GiftEntity>> t) {
                        if (t != null && t.getCode() == HttpConstants.RESP_OK_CODE) {
                            LogUtils.i("EVENT_UI_SHOW_ROOM_GIFT_LIST", "能可以");
                            postData(RoomEventUtil.EVENT_UI_SHOW_ROOM_FREE_FLOWER, t.getData());
                        } else {
                            postData(RoomEventUtil.EVENT_UI_SHOW_ROOM_FREE_FLOWER, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showToast(msg);
                        }
                    }
                }));
    }

    /**
     * Sends a gift. An OK reply is posted whole on EVENT_UI_SHOW_ROOM_GIFT_SEND, a non-OK reply
     * posts nothing, and a failure posts a BaseResponse built from its code and message on the
     * same event, so the listener reads the code to tell success from failure.
     */
    public void sendGift(int rid, String gid, int sendCount, int isHot, int isGuard, int isKnapsack, int isAll) {
        addDisposable(apiService.sendGift(rid, gid, sendCount, isHot, isGuard, isKnapsack, isAll)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse t) {
                        if (t != null && t.getCode() == HttpConstants.RESP_OK_CODE) {
                            LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_UI_SHOW_ROOM_GIFT_SEND, t);
                        }
                        LogUtils.e("AAAAAAAAA", "接口请求成功 ： " + "time = " + System.currentTimeMillis());
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        BaseResponse baseResponse = new BaseResponse();
                        baseResponse.setCode(code);
                        baseResponse.setMessage(msg);
                        LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_UI_SHOW_ROOM_GIFT_SEND, baseResponse);
                    }
                }));
    }

    //送多个礼物
    public void sendGiftMore(int rid, String gid, int sendCount, int isHot, int target, int isGuard, int isKnapsack, int isAll) {
        addDisposable(apiService.sendGiftMore(rid, gid, sendCount, isHot, target, isGuard, isKnapsack, isAll)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse t) {
                        if (t != null && t.getCode() == HttpConstants.RESP_OK_CODE) {
                            LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_UI_SHOW_ROOM_GIFT_SEND, t);
                        } else {
                            LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_UI_SHOW_ROOM_GIFT_SEND, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        BaseResponse baseResponse = new BaseResponse();
                        baseResponse.setCode(code);
                        baseResponse.setMessage(msg);
                        LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_UI_SHOW_ROOM_GIFT_SEND, baseResponse);
                    }
                }));
    }

    //更新房间话题
    public void updateRoomTopic(String key, int rid, String topic_title, String topic_content, String phone_hall_poster) {
        addDisposable(apiService.updateTopic(rid, topic_title, topic_content, phone_hall_poster)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse t) {
                        if (t != null && t.getCode() == HttpConstants.RESP_OK_CODE) {
                            LiveBus.getDefault().absPostEvent(key, t);
                        } else {
                            LiveBus.getDefault().absPostEvent(key, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showToast(msg);
                        }
                    }
                }));
    }

    //更新房间公告
    public void updateToAnnouncement(String key, int rid, String announcement) {
        addDisposable(apiService.updateToAnnouncement(rid, announcement)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse t) {
                        if (t != null && t.getCode() == HttpConstants.RESP_OK_CODE) {
                            LiveBus.getDefault().absPostEvent(key, t);
                        } else {
                            LiveBus.getDefault().absPostEvent(key, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showToast(msg);
                        }
                    }
                }));
    }

    //获取房间话题 公告 话题图片
    public void getRoomTopic(int rid) {
        addDisposable(apiService.getTopic(rid)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<TopicEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<TopicEntity> t) {
                        if (t != null && t.getCode() == HttpConstants.RESP_OK_CODE) {
                            LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_UI_SHOW_GET_TOPIC, t.getData());
                        } else {
                            LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_UI_SHOW_GET_TOPIC, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showToast(msg);

                        }
                    }
                }));
    }

    //赠送多个红包
    public void sendRedPack2(HashMap<String, String> hashMap) {
        addDisposable(apiService.sendRedPack2(hashMap)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse t) {
                        if (t != null && t.getCode() == HttpConstants.RESP_OK_CODE) {
                            LiveBus.getDefault().absPostEvent(RoomEventUtil.SEND_UI_RED_PACKEG_DIA, t);
                        } else {
                            ToastUtil.showToast(t.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showToast(msg);
                        }
                    }
                }));
    }

    //粉丝列表
    public void fansRedPackAnchor(String rid) {
        addDisposable(apiService.fansRedPackAnchor(rid)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<List<FansRedPackAnchorEntity>>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<FansRedPackAnchorEntity>> t) {
                        if (t != null && t.getCode() == HttpConstants.RESP_OK_CODE) {
                            LiveBus.getDefault().absPostEvent(RoomEventUtil.SEND_UI_RED_PACKEG_DIA_USER, t.getData());
                        } else {
                            ToastUtil.showToast(t.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showToast(msg);

                        }
                    }
                }));
    }

    /**
     * Loads the red packet sending log and posts the list on SEND_UI_RED_PACKEG_LOG, or null for a
     * null or non-OK reply; a failure posts null only when it carries a message.
     */
    public void sendRedPackLog(HashMap<String, String> hashMap) {
        addDisposable(apiService.sendRedPackLog(hashMap)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<List<SendRedPackLogEntity>>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<SendRedPackLogEntity>> t) {
                        if (t != null && t.getCode() == HttpConstants.RESP_OK_CODE) {
                            LiveBus.getDefault().absPostEvent(RoomEventUtil.SEND_UI_RED_PACKEG_LOG, t.getData());
                        } else {
                            LiveBus.getDefault().absPostEvent(RoomEventUtil.SEND_UI_RED_PACKEG_LOG, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if (!TextUtils.isEmpty(msg)) {
                            LiveBus.getDefault().absPostEvent(RoomEventUtil.SEND_UI_RED_PACKEG_LOG, null);
                        }
                    }
                }));
    }

    /**
     * Loads the log of red packets grabbed by the user and posts it on USER_UI_RED_PACKEG_LOG; a
     * non-OK reply is toasted and nothing is posted.
     */
    public void userGrabRedPackLog(HashMap<String, String> hashMap) {
        addDisposable(apiService.userGrabRedPackLog(hashMap)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<List<SendRedPackLogEntity>>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<SendRedPackLogEntity>> t) {
                        if (t != null && t.getCode() == HttpConstants.RESP_OK_CODE) {
                            LiveBus.getDefault().absPostEvent(RoomEventUtil.USER_UI_RED_PACKEG_LOG, t.getData());
                        } else {
                            ToastUtil.showToast(t.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showToast(msg);
                        }
                    }
                }));
    }

    //红包礼物分成配置
    public void redPackConfig(HashMap<String, String> hashMap) {
        addDisposable(apiService.redPackConfig(hashMap)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<List<RedPackConfigFaEntity>>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<RedPackConfigFaEntity>> t) {
                        LiveBus.getDefault().absPostEvent(RoomEventUtil.SEND_UI_RED_PACKEG_CONFIG, t.getData());
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        // The loading dialog is dismissed on failure here; on success closing it
                        // is left to whoever handles the posted configuration.
                        LoadingDialog.dismissDialog();
                        ToastUtil.showToast(msg);

                    }
                }));
    }

    /**
     * Loads the room expression list and posts it through postData on
     * EVENT_UI_SHOW_GET_EXPRESSION, or null for a null or non-OK reply.
     */
    public void getRoomExpression() {
        addDisposable(apiService.getExpression()
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<List<ExpressionEntity>>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<ExpressionEntity>> t) {
                        if (t != null && t.getCode() == HttpConstants.RESP_OK_CODE) {
                            postData(RoomEventUtil.EVENT_UI_SHOW_GET_EXPRESSION, t.getData());
                        } else {
                            postData(RoomEventUtil.EVENT_UI_SHOW_GET_EXPRESSION, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showToast(msg);
                        }
                    }
                }));
    }

    //关注主播
    public void followAnchor(String anchor_id) {
        addDisposable(apiService.followAnchor(anchor_id)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse t) {
                        if (t != null && t.getCode() == HttpConstants.RESP_OK_CODE) {
                            postData(RoomEventUtil.EVENT_UI_SHOW_ROOM_FOLLOW_ANCHOR, true);
                        } else {
                            postData(RoomEventUtil.EVENT_UI_SHOW_ROOM_FOLLOW_ANCHOR, null);

                        }

                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        //402 视为已关注
                        if (code == 402) {
                            postData(RoomEventUtil.EVENT_UI_SHOW_ROOM_FOLLOW_ANCHOR, true);

                            return;
                        }

                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showToast(msg);
                        }
                    }
                }));
    }

    //获取关注状态
    public void folowState(String followed_uid, String key) {
        addDisposable(apiService.getFollowState(followed_uid)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<FollowStateEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<FollowStateEntity> t) {
                        if (t != null && t.getCode() == HttpConstants.RESP_OK_CODE) {
                            LogUtils.e(TAG, "onSuccess: 2021/3/24-----6666");
                            LiveBus.getDefault().absPostEvent(key, t.getData());
                        } else {
                            LiveBus.getDefault().absPostEvent(key, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showToast(msg);
                        }
                    }
                }));
    }

    //主播上下麦
    public void anchorUpAndDownWheat(int roomId, String userId, int before_mic, int after_mic, String is_queue, String is_auto_up) {
        addDisposable(apiService.getAnchorUpAndDownWheat(roomId, userId, before_mic, after_mic, is_queue, is_auto_up)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse t) {
                        if (t != null && t.getCode() == HttpConstants.RESP_OK_CODE) {
                            postData(RoomEventUtil.EVENT_LIVE_ANCHOR_UP_AND_DOWN_WHEAT, t);
                        } else {
                            postData(RoomEventUtil.EVENT_LIVE_ANCHOR_UP_AND_DOWN_WHEAT, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showToast(msg);

                        }
                    }
                }));
    }

    //设置房间背景图
    public void setLiveRoomBackground(int rid, int bid, int is_user_bg) {
        addDisposable(apiService.setBgImageList(rid, bid)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse t) {
                        if (t != null && t.getCode() == HttpConstants.RESP_OK_CODE) {
                            absPostData(RoomEventUtil.EVENT_SET_ROOM_BG_RESULT, t);
                        } else {
                            absPostData(RoomEventUtil.EVENT_SET_ROOM_BG_RESULT, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showToast(msg);

                        }
                    }
                }));
    }

    /**
     * 用户删除背景图片
     */
    public void deleteLiveRoomBackground(String bid) {
        addDisposable(apiService.deleteMyImage(bid)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse t) {
                        if (t != null && t.getCode() == HttpConstants.RESP_OK_CODE) {
                            absPostData(RoomEventUtil.EVENT_DELETE_ROOM_BG_RESULT, t);
                        } else {
                            absPostData(RoomEventUtil.EVENT_DELETE_ROOM_BG_RESULT, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showToast(msg);
                        }
                    }
                }));
    }

    /**
     * 取消使用背景图
     * @param uid 用户id
     * @param rid 房间 id
     */
    public void unsetRoomBackImg(String uid, String rid) {
        addDisposable(apiService.unsetRoomBackImg(uid,rid)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse t) {
                        if (t != null) {
                            if (!TextUtils.isEmpty(t.getMessage())) {
                                ToastUtil.showToast(t.getMessage());
                            }
                            getLiveRoomBackground(rid, 0);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showToast(msg);
                        }
                    }
                }));
    }

    /**
     * Loads the rich list for the room. isToday 1 fills dayRichList and any other value fills
     * yesterdayRichList, so isToday 0 or 2 both land in the yesterday list. Null and non-OK
     * replies are turned into failures, which only toast a non-empty message.
     */
    public void getDayRichList(int rid, int page, int pageSize, int isToday) {
        addDisposable(apiService.getRoomSiteFensList(rid, page, pageSize, isToday)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<RankingListItemEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<RankingListItemEntity> t) {
                        if (t == null) {
                            onFailure("网络异常", 0);
                            return;
                        }
                        if (t.getCode() != HttpConstants.RESP_OK_CODE) {
                            onFailure(t.getMessage(), t.getCode());
                            return;
                        }
                        if (isToday == 1) {
                            dayRichList.postValue(t.getData());
                        } else {
                            yesterdayRichList.postValue(t.getData());
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        showError(msg);
                    }
                }));
    }

    /**
     * Weekly rich list with the same null and non-OK routing as getDayRichList, always writing
     * weekRichList.
     */
    public void getWeekRichList(int rid, int page, int pageSize) {
        addDisposable(apiService.getRoomHotRankWeekList(rid, page, pageSize)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<RankingListItemEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<RankingListItemEntity> t) {
                        if (t == null) {
                            onFailure("网络异常", 0);
                            return;
                        }
                        if (t.getCode() != HttpConstants.RESP_OK_CODE) {
                            onFailure(t.getMessage(), t.getCode());
                            return;
                        }
                        weekRichList.postValue(t.getData());
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        showError(msg);
                    }
                }));
    }

    /**
     * Monthly rich list, written to monthRichList; errors only reach the user through showError.
     */
    public void getMonthRichList(int rid, int page, int pageSize) {
        addDisposable(apiService.getRoomMonthFensList(rid, page, pageSize)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<RankingListItemEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<RankingListItemEntity> t) {
                        if (t == null) {
                            onFailure("网络异常", 0);
                            return;
                        }
                        if (t.getCode() != HttpConstants.RESP_OK_CODE) {
                            onFailure(t.getMessage(), t.getCode());
                            return;
                        }
                        monthRichList.postValue(t.getData());
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        showError(msg);
                    }
                }));
    }

    /**
     * Charm list for the day or yesterday, chosen by isToday exactly as in getDayRichList: 1
     * selects dayStarList, anything else yesterdayStarList.
     */
    public void getDayStarList(int rid, int page, int pageSize, int isToday) {
        addDisposable(apiService.getDayCharmList(rid, page, pageSize, isToday)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<RankingListItemEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<RankingListItemEntity> t) {
                        if (t == null) {
                            onFailure("网络异常", 0);
                            return;
                        }
                        if (t.getCode() != HttpConstants.RESP_OK_CODE) {
                            onFailure(t.getMessage(), t.getCode());
                            return;
                        }
                        if (isToday == 1) {
                            dayStarList.postValue(t.getData());
                        } else {
                            yesterdayStarList.postValue(t.getData());
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        showError(msg);
                    }
                }));
    }

    /**
     * Uses a different endpoint from getDayStarList but writes the same two fields, so the two
     * methods overwrite each other's results.
     */
    public void getDayStarListAll(int rid, int page, int pageSize, int isToday) {
        addDisposable(apiService.getDayCharmListAll(rid, page, pageSize, isToday)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<RankingListItemEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<RankingListItemEntity> t) {
                        if (t == null) {
                            onFailure("网络异常", 0);
                            return;
                        }
                        if (t.getCode() != HttpConstants.RESP_OK_CODE) {
                            onFailure(t.getMessage(), t.getCode());
                            return;
                        }
                        if (isToday == 1) {
                            dayStarList.postValue(t.getData());
                        } else {
                            yesterdayStarList.postValue(t.getData());
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        showError(msg);
                    }
                }));
    }

    /**
     * Weekly charm list, written to weekStarList, which getWeekStarListAll also writes.
     */
    public void getWeekStarList(int rid, int page, int pageSize) {
        addDisposable(apiService.getRoomCharmRankWeek(rid, page, pageSize)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<RankingListItemEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<RankingListItemEntity> t) {
                        if (t == null) {
                            onFailure("网络异常", 0);
                            return;
                        }
                        if (t.getCode() != HttpConstants.RESP_OK_CODE) {
                            onFailure(t.getMessage(), t.getCode());
                            return;
                        }
                        weekStarList.postValue(t.getData());
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        showError(msg);
                    }
                }));
    }

    /**
     * All variant of the weekly charm list; it shares weekStarList with getWeekStarList.
     */
    public void getWeekStarListAll(int rid, int page, int pageSize) {
        addDisposable(apiService.getRoomCharmRankWeekAll(rid, page, pageSize)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<RankingListItemEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<RankingListItemEntity> t) {
                        if (t == null) {
                            onFailure("网络异常", 0);
                            return;
                        }
                        if (t.getCode() != HttpConstants.RESP_OK_CODE) {
                            onFailure(t.getMessage(), t.getCode());
                            return;
                        }
                        weekStarList.postValue(t.getData());
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        showError(msg);
                    }
                }));
    }

    /**
     * Monthly charm list, written to monthStarList, which getMonStarListAll also writes.
     */
    public void getMonStarList(int rid, int page, int pageSize) {
        addDisposable(apiService.getMonCharmList(rid, page, pageSize)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<RankingListItemEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<RankingListItemEntity> t) {
                        if (t == null) {
                            onFailure("网络异常", 0);
                            return;
                        }
                        if (t.getCode() != HttpConstants.RESP_OK_CODE) {
                            onFailure(t.getMessage(), t.getCode());
                            return;
                        }
                        monthStarList.postValue(t.getData());
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        showError(msg);
                    }
                }));
    }

    /**
     * All variant of the monthly charm list; it shares monthStarList with getMonStarList.
     */
    public void getMonStarListAll(int rid, int page, int pageSize) {
        addDisposable(apiService.getMonCharmListAll(rid, page, pageSize)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<RankingListItemEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<RankingListItemEntity> t) {
                        if (t == null) {
                            onFailure("网络异常", 0);
                            return;
                        }
                        if (t.getCode() != HttpConstants.RESP_OK_CODE) {
                            onFailure(t.getMessage(), t.getCode());
                            return;
                        }
                        monthStarList.postValue(t.getData());
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        showError(msg);
                    }
                }));
    }

    //获取麦位列表
    public void getMicList(String key, String rid) {
        addDisposable(apiService.getMicList(rid)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<MicListEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<MicListEntity> t) {
                        if (t == null) {
                            onFailure("网络异常", 0);
                            return;
                        }
                        if (t.getCode() != HttpConstants.RESP_OK_CODE) {
                            onFailure(t.getMessage(), t.getCode());
                            return;
                        }
                        // setValue delivers at once and must run on the main thread, which is
                        // where this callback has to be for the update to be allowed.
                        _micList.setValue(t.getData());
                        if (TextUtils.isEmpty(key)) return;
                        LiveBus.getDefault().absPostEvent(key, t.getData());
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showToast(msg);
                        }
                    }
                }));
    }

    //同步麦序
    public void syncMicList(String key, String rid, String micList) {
        addDisposable(apiService.micListSync(rid, micList)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<MicListEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<MicListEntity> t) {
                        if (t == null) {
                            onFailure("网络异常", 0);
                            return;
                        }
                        if (t.getCode() != HttpConstants.RESP_OK_CODE) {
                            onFailure(t.getMessage(), t.getCode());
                            return;
                        }
                        _syncMicList.setValue(t.getData());
                        if (TextUtils.isEmpty(key)) return;
                        LiveBus.getDefault().absPostEvent(key, t.getData());
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }

    //上麦
    public void upResponseMic(int rid, int micMum) {
        addDisposable(apiService.upResponseMic(rid, micMum)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse t) {
                        if (t == null) {
                            onFailure("网络异常", 0);
                            return;
                        }
                        if (t.getCode() == HttpConstants.RESP_OK_CODE) {
                            AgoraManager.getInstance().setClientRole(true);
                        } else {
                            onFailure(t.getMessage(), t.getCode());
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        showError(msg);
                    }
                }));
    }

    /**
     * Takes a user off mic micNum and posts the reply, or null for a null or non-OK reply, under
     * key through postData. A failure only writes a log line and posts nothing.
     */
    public void downResponseMic(String key, int rid, int micNum) {
        addDisposable(apiService.downResponseMic(rid, micNum)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse t) {
                        if (t != null && t.getCode() == HttpConstants.RESP_OK_CODE) {
                            postData(key, t);
                        } else {
                            postData(key, null);
                        }
                        LogUtils.d("SSSSSSSSSSSSSS", "主持人下麦成功响应");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        LogUtils.d("SSSSSSSSSSSSSS", "主持人下麦响应失败:" + msg);
                    }
                }));
    }

    //申请上麦
    public void userApplyMic(String key, int rid, Integer micNum) {
        addDisposable(apiService.userApplyMic(rid, micNum)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse t) {
                        Log.d("TagA", "onSuccess: " + t);
                        if (t != null && t.getCode() == HttpConstants.RESP_OK_CODE) {
                            if (!TextUtils.isEmpty(t.getMessage())) {
                                LogUtils.e("onItemClick", "onSuccess: 2021/8/3===" + t.getMessage());
                            }
                            LiveBus.getDefault().absPostEvent(key, t);
                        } else {
                            LiveBus.getDefault().absPostEvent(key, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showToast(msg);
                        }
                        // After the toast, failure code 400 also fires EVENT_KEY_SYNC_LIST_NOW
                        // with true; other codes end at the toast and log.
                        if (code == 400) {
                            LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_KEY_SYNC_LIST_NOW, true);
                        }
                        LogUtils.d("SSSSSSSSSSSSSS", "申请上麦失败：" + msg);
                    }
                }));
    }

    //用户切换麦序
    public void userChangeMic(int rid, int micNum) {
        addDisposable(apiService.userChangeMic(rid, micNum)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse t) {
                        if (t != null && t.getCode() == HttpConstants.RESP_OK_CODE) {
                            postData(RoomEventUtil.EVENT_LIVE_USER_CHANGE_MIC, t);
                        } else {
                            postData(RoomEventUtil.EVENT_LIVE_USER_CHANGE_MIC, null);
                        }

                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showToast(msg);
                        }
                    }
                }));
    }

    /**
     * Loads a user's profile and posts it under key, or null for a null or non-OK reply. When the
     * profile belongs to the signed-in user, its identity is stored in SPUtils under identity
     * before the post.
     */
    public void getUserInfo(String key, String uid) {
        addDisposable(apiService.getUserInfo(uid)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<UserInfoBean>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<UserInfoBean> t) {
                        if (t != null && t.getCode() == HttpConstants.RESP_OK_CODE) {
                            Log.d("TagA", "11111: "+t);
                            // 当该条信息是用户自己的信息时，更新内部存储的用户数据
                            if (AppMemContext.getUserEntiry() != null&& !TextUtils.isEmpty(AppMemContext.getUserEntiry().getUid()) && uid.equals(AppMemContext.getUserEntiry().getUid())) {
                                String identity = t.getData().getIdentity();
                                SPUtils.getInstance().put("identity",identity);
                            }
                            absPostData(key, t.getData());
                        } else {
                            absPostData(key, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if (!TextUtils.isEmpty(msg)) {
                            Log.d("TagA", "11111: "+msg);
                            ToastUtil.showToast(msg);
                        }
                    }
                }));
    }

    /**
     * Loads a profile with two user ids and posts the data under key, or null; unlike getUserInfo
     * it stores nothing locally.
     */
    public void getUserInfo2(String key, String uid, String userId) {
        addDisposable(apiService.getUserInfo2(uid, userId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<UserInfoBean>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<UserInfoBean> t) {
                        if (t != null && t.getCode() == HttpConstants.RESP_OK_CODE) {
                            Log.e("TagA", "onSuccess: " + t);
                            absPostData(key, t.getData());
                        } else {
                            absPostData(key, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showToast(msg);
                            Log.e("TagA", "msg: " + msg);
                        }
                    }
                }));
    }

    //获取申请上麦列表
    public void getApplyMicList(String key, String rid) {
        addDisposable(apiService.getApplyMic(rid)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<ApplyMicEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<ApplyMicEntity> t) {
                        if (t != null && t.getCode() == HttpConstants.RESP_OK_CODE) {
                            absPostData(key, t.getData());
                        } else {
                            absPostData(key, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showToast(msg);
                        }
                    }
                }));
    }

    //用户修改麦  声音
    public void getChangeMicVoice(String key, int rid, int openMic) {
        addDisposable(apiService.getChangeMicVoice(rid, openMic)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse t) {
                        absPostData(key, t);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        BaseResponse baseResponse = new BaseResponse();
                        baseResponse.setCode(code);
                        baseResponse.setMessage(msg);
                        absPostData(key, baseResponse);

                    }
                }));
    }

    //主播  修改麦  声音
    public void getHostChangeMicVoice(int rid, int openMic) {
        addDisposable(apiService.getChangeMicVoice(rid, openMic)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse t) {
                        if (t != null && t.getCode() == HttpConstants.RESP_OK_CODE) {
                            postData(RoomEventUtil.EVENT_LIVE_HOST_CHANGE_MIC_VOICE, t);
                        } else {
                            postData(RoomEventUtil.EVENT_LIVE_HOST_CHANGE_MIC_VOICE, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showToast(msg);
                        }
                    }

                }));
    }

    /**
     * Mutes or unmutes mic micNum. The arguments are reordered for the API, which takes micNum
     * before open, so callers pass open second and micNum third here.
     */
    public void setMicMute(int rid, int open, int micNum) {
        addDisposable(apiService.setMicMute(rid, micNum, open)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse t) {
                        if (t != null && t.getCode() == HttpConstants.RESP_OK_CODE) {
                            absPostData(RoomEventUtil.EVENT_LIVE_HOST_SET_MIC_VOICE, t);
                        } else {
                            absPostData(RoomEventUtil.EVENT_LIVE_HOST_SET_MIC_VOICE, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showToast(msg);
                        }
                    }

                }));
    }

    //主持人操作用户上麦
    public void getOperateUserMic(int rid, int uid, int micNum) {
        addDisposable(apiService.getOperateUserMic(rid, uid, micNum)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse t) {
                        if (t != null && t.getCode() == HttpConstants.RESP_OK_CODE) {
                            postData(RoomEventUtil.EVENT_LIVE_OPERATE_USER_MIC, t);
                        } else {
                            postData(RoomEventUtil.EVENT_LIVE_OPERATE_USER_MIC, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showToast(msg);

                        }
                    }

                }));
    }

    //用户取消排麦
    public void getCancleApplyUpMic(int rid) {
        addDisposable(apiService.getCancleApplyUpMic(rid)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse t) {
                        if (t != null && t.getCode() == HttpConstants.RESP_OK_CODE) {
                            absPostData(RoomEventUtil.EVENT_LIVE_USER_CANCLE_APPLY_MIC, t);
                        } else {
                            absPostData(RoomEventUtil.EVENT_LIVE_USER_CANCLE_APPLY_MIC, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showToast(msg);
                        }
                        absPostData(RoomEventUtil.EVENT_LIVE_USER_CANCLE_APPLY_MIC, null);
                    }

                }));
    }

    //申请下麦请求
    public void getPreDownMic(String key, int rid) {
        addDisposable(apiService.getPreDownUpMic(rid)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<P2PMsgBodyEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<P2PMsgBodyEntity> t) {
                        if (t != null && t.getCode() == HttpConstants.RESP_OK_CODE) {
                            LiveBus.getDefault().absPostEvent(key, t.getData());
                        } else {
                            LiveBus.getDefault().absPostEvent(key, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showToast(msg);
                        }
                        LogUtils.d("SSSSSSSSSSSSSS", "申请下麦请求失败：" + msg);
                    }

                }));
    }

    //申请踢用户下麦
    public void getApplyKickMic(int rid, int uid) {
        addDisposable(apiService.getApplyKickMic(rid, uid)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse t) {
                        if (t != null) {
                            absPostData(RoomEventUtil.EVENT_LIVE_APPLY_KICK_MIC, t);
                        } else {
                            absPostData(RoomEventUtil.EVENT_LIVE_APPLY_KICK_MIC, null);
                        }
                        LogUtils.d("SSSSSSSSSSSSSS", "踢用户下麦成功");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showToast(msg);
                        }
                        LogUtils.d("SSSSSSSSSSSSSS", "踢用户下麦失败：" + msg);
                    }

                }));
    }

    //允许用户上麦
    public void getAllowUpMic(int rid, int uid, int userId) {
        addDisposable(apiService.getAllowUpMic(rid, uid, userId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse t) {
                        if (t != null && t.getCode() == HttpConstants.RESP_OK_CODE) {
                            postData(RoomEventUtil.EVENT_LIVE_ALLOW_UP_MIC, t);
                        } else {
                            postData(RoomEventUtil.EVENT_LIVE_ALLOW_UP_MIC, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        BaseResponse baseResponse = new BaseResponse();
                        baseResponse.setCode(code);
                        baseResponse.setMessage(msg);
                        postData(RoomEventUtil.EVENT_LIVE_ALLOW_UP_MIC, baseResponse);
                    }

                }));
    }

    //禁止用户上麦
    public void getSetUserMute(int rid, int uid, int micMun) {
        addDisposable(apiService.getSetUserMute(rid, uid, micMun)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse t) {
                        if (t != null && t.getCode() == HttpConstants.RESP_OK_CODE) {
                            postData(RoomEventUtil.EVENT_LIVE_SET_USER_MUTE_MIC, t);
                        } else {
                            postData(RoomEventUtil.EVENT_LIVE_SET_USER_MUTE_MIC, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showToast(msg);
                        }
                    }

                }));
    }

    //显示在线用户
    public void getOnLineDialogUser(int rid, int page, int pageSize) {
        addDisposable(apiService.getUserList(rid, page, pageSize)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<OnLineUserInfoEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<OnLineUserInfoEntity> t) {
                        if (t != null && t.getCode() == HttpConstants.RESP_OK_CODE) {
                            absPostData(RoomEventUtil.EVENT_LIVE_ROOM_DIALOG_ON_LINE, t.getData());
                        } else {
                            absPostData(RoomEventUtil.EVENT_LIVE_ROOM_DIALOG_ON_LINE, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showToast(msg);
                        }
                    }

                }));
    }

    /**
     * Follows user uid and posts the reply under key on OK, null for a null or non-OK reply;
     * failures toast only.
     */
    public void getAddFollow(String key, String uid) {
        addDisposable(apiService.addFollow(uid)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse t) {
                        if (t != null && t.getCode() == HttpConstants.RESP_OK_CODE) {
                            LiveBus.getDefault().absPostEvent(key, t);
                        } else {
                            LiveBus.getDefault().absPostEvent(key, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showToast(msg);
                        }
                    }

                }));
    }

    /**
     * Unfollows user uid and posts the reply under key as it arrives, without a code check, so the
     * listener reads the code itself.
     */
    public void getCancelFollow(String key, String uid) {
        addDisposable(apiService.cancelFollow(uid)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse t) {
                        LiveBus.getDefault().absPostEvent(key, t);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showToast(msg);
                        }
                    }

                }));
    }

    //上麦用户踢出房间
    public void getKickUser(int rid, int uid) {
        addDisposable(apiService.kickUser(rid, uid)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse t) {
                        if (t != null && t.getCode() == HttpConstants.RESP_OK_CODE) {
                            absPostData(RoomEventUtil.EVENT_LIVE_KICKUSER, t);
                        } else {
                            absPostData(RoomEventUtil.EVENT_LIVE_KICKUSER, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showToast(msg);
                        }
                    }

                }));
    }

    //实时清空麦位魅力值
    public void clearRoomAllMicMoney(int rid, int type) {
        addDisposable(apiService.clearRoomAllMicMoney(rid, type)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse t) {
                        if (t == null) {
                            onFailure("网络异常", 0);
                            return;
                        }
                        if (t.getCode() != HttpConstants.RESP_OK_CODE) {
                            onFailure(t.getMessage(), t.getCode());
                            return;
                        }
                        absPostData(RoomEventUtil.EVENT_CLEAR_MIC_MONEY, t);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showToast(msg);
                        }
                        absPostData(RoomEventUtil.EVENT_CLEAR_MIC_MONEY, null);
                    }

                }));
    }

    //禁言 / 撤销禁言
    public void getBanSpeak(final int type, int rid, int uid) {
        addDisposable(apiService.banspeak(type, rid, uid)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse t) {
                        if (t != null && t.getCode() == HttpConstants.RESP_OK_CODE) {
                            absPostData(RoomEventUtil.EVENT_LIVE_BANSPEAK, 1);
                        } else {
                            absPostData(RoomEventUtil.EVENT_LIVE_BANSPEAK, type);
                        }
                        if (!TextUtils.isEmpty(t.getMessage())) {
                            ToastUtil.showToast(t.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showToast(msg);
                        }
                    }

                }));
    }

    /**
     * Tells the server the user left room rid. The reply is ignored and only a failure message is
     * toasted; the local room state is not changed here.
     */
    public void getLeaveRoom(String rid) {
        LogUtils.e("rele", "----getLeaveRoom----");
        addDisposable(apiService.getLeaveRoom(rid)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse t) {
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showToast(msg);
                        }
                    }

                }));
    }

    /**
     * Loads a user's state inside room roomid and posts it on EVENT_USER_INFOIN_ROOM, or null for
     * a null or non-OK reply.
     */
    public void getUserInfoInRoom(String user_id, int roomid) {
        addDisposable(apiService.getUserInfoInRoom(user_id, roomid)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<UserInRoomEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<UserInRoomEntity> t) {
                        if (t != null && t.getCode() == HttpConstants.RESP_OK_CODE) {
                            LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_USER_INFOIN_ROOM, t.getData());
                        } else {
                            LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_USER_INFOIN_ROOM, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showToast(msg);

                        }
                    }

                }));
    }

    //分享
    public void getShareSock(String key, String rid) {
        addDisposable(apiService.getShareSock(rid)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse t) {
                        if (t != null && t.getCode() == HttpConstants.RESP_OK_CODE) {
                            LiveBus.getDefault().absPostEvent(key, t);
                        } else {
                            LiveBus.getDefault().absPostEvent(key, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showToast(msg);
                        }
                    }

                }));
    }


    //验证房间密码
    public void getVerifyRoomLock(String key, String rid, String code, int room_type) {
        addDisposable(apiService.getVerifyRoomLock(rid, code)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse t) {
                        LockStatusEntity bean = (LockStatusEntity) t.getData();//绑定对象
                        if (bean != null) {
                            // rid must be a decimal integer string, since Integer.parseInt throws
                            // NumberFormatException for anything else.
                            bean.setRid(Integer.parseInt(rid));//绑定rid
                            bean.setRoom_type(room_type);//绑定房间类型
                        }
                        LiveBus.getDefault().absPostEvent(key, t);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        LiveBus.getDefault().absPostEvent(key, null);
                    }
                }));
    }

    //更改心动模式状态
    public void getGrapHatGame(String key, String rid, int status) {
        LogUtils.e("117,更改心动模式状态");
        addDisposable(apiService.getGrapHatGame(rid, status)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse t) {
                        if (t != null && t.getCode() == HttpConstants.RESP_OK_CODE) {
                            LiveBus.getDefault().absPostEvent(key, status);
                        } else {
                            LiveBus.getDefault().absPostEvent(key, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showToast(msg);
                        }
                    }

                }));
    }

    //获取心动模式开奖礼物动画 svga
    public void getHeartResultSvga(String key) {
        addDisposable(apiService.getHeartResultSvga()
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<HeartResultSvgaEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<HeartResultSvgaEntity> t) {
                        if (t != null && t.getCode() == HttpConstants.RESP_OK_CODE) {
                            LiveBus.getDefault().absPostEvent(key, t.getData());
                        } else {
                            LiveBus.getDefault().absPostEvent(key, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }

                }));
    }

    //将用户添加到心动模式里
    public void setHeartBeatGuest(String key, String rid, int guest_id) {
        addDisposable(apiService.setHeartBeatGuest(rid, guest_id)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse t) {
                        LiveBus.getDefault().absPostEvent(key, t);

                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }

                }));
    }

    //团队PK
    public void setTeamPkGame(String key, String rid, int water_id, int red_id, String water_gid) {
        addDisposable(apiService.getTeamPkGame(rid, water_id, red_id, water_gid)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse t) {
                        LiveBus.getDefault().absPostEvent(key, water_id);

                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showToast(msg);
                        }
                    }

                }));
    }

    /**
     * 获取房间背景图
     *
     * @param rid  房间id
     * @param type 背景图类型
     */
    public void getLiveRoomBackground(String rid, int type) {
        addDisposable(apiService.getBgImageList(rid, type)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<RoomBgEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<RoomBgEntity> t) {
                        if (t != null && t.getCode() == HttpConstants.RESP_OK_CODE) {
                            absPostData(RoomEventUtil.EVENT_LIVE_GET_BACK_GROUND_LIST, t.getData());
                        } else {
                            absPostData(RoomEventUtil.EVENT_LIVE_GET_BACK_GROUND_LIST, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showToast(msg);
                        }
                    }
                }));
    }

    /**
     * 获取精选房间背景图列表
     */
    public void getLiveRoomEssenceBackground(int type) {
        addDisposable(apiService.getEssenceBgImageList(type)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<EssenceSelectRoomEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<EssenceSelectRoomEntity> t) {
                        if (t != null && t.getCode() == HttpConstants.RESP_OK_CODE) {
                            absPostData(RoomEventUtil.EVENT_LIVE_GET_BACK_GROUND_ESSENCE_LIST, t.getData());
                        } else {
                            absPostData(RoomEventUtil.EVENT_LIVE_GET_BACK_GROUND_ESSENCE_LIST, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showToast(msg);
                        }
                    }
                }));
    }

    //获取用户房间背景图片
    public void getUserBgImageList() {
        addDisposable(apiService.getUserBgImageList()
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<MyUserRoomBgEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();

                    }

                    @Override
                    public void onSuccess(BaseResponse<MyUserRoomBgEntity> t) {
                        if (t != null && t.getCode() == HttpConstants.RESP_OK_CODE) {
                            absPostData(RoomEventUtil.EVENT_LIVE_GET_USER_BACK_GROUND_LIST, t.getData());
                        } else {
                            absPostData(RoomEventUtil.EVENT_LIVE_GET_USER_BACK_GROUND_LIST, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showToast(msg);
                        }
                    }

                }));
    }

    //邀请列表
    public void getMutualFollowList(int page) {
        addDisposable(apiService.getMutualFollowList(page)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<RoomManagerInvateEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<RoomManagerInvateEntity> t) {
                        if (t != null && t.getCode() == HttpConstants.RESP_OK_CODE) {
                            absPostData(RoomEventUtil.GET_INVATER_LIST, t.getData());
                        } else {
                            absPostData(RoomEventUtil.GET_INVATER_LIST, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showToast(msg);
                        }
                    }

                }));
    }

    /**
     * 设置智能派麦
     */
    public void setRoomAutoMic(int mic_auto_up, int rid) {
        addDisposable(apiService.setRoomAutoMic(rid, mic_auto_up)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse t) {
                        LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_AUTO_UP_MIC, t);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        // A message made only of digits, such as a bare code, is not toasted; any
                        // other text is.
                        if (!TextUtils.isDigitsOnly(msg)) {
                            ToastUtil.showToast(msg);
                        }
                        LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_AUTO_UP_MIC, null);
                    }

                }));
    }

    //锁麦
    public void setLockMic(int rid, int open, int site) {
        setLockMic(rid, open, site, null);
    }

    /**
     * 结果的回调接口
     */
    public interface OnLockMicResultListener {
        void onResult(boolean success);
    }

    /**
     * Lets each outcome path report without its own null check on the listener.
     */
    private static void notifyResult(RoomRepository.OnLockMicResultListener listener, boolean success) {
        if (listener == null) {
            return;
        }
        listener.onResult(success);
    }

    /**
     * Locks or unlocks mic site according to open. An OK reply toasts the server message, posts
     * EVENT_LOCK_MIC true and reports true; null and non-OK replies are routed into onFailure,
     * which posts false and reports false.
     */
    public void setLockMic(int rid, int open, int site, RoomRepository.OnLockMicResultListener listener) {
        addDisposable(apiService.setMicLock(rid, open, site)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<LockMicResultEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        // No network is reported to the listener as a failed lock, so a caller
                        // waiting on the listener is still answered.
                        notifyResult(listener, false);
                    }

                    @Override
                    public void onSuccess(BaseResponse<LockMicResultEntity> t) {
                        if (t == null) {
                            onFailure("网络错误", 0);
                            return;
                        }
                        if (t.getCode() != HttpConstants.RESP_OK_CODE) {
                            onFailure(t.getMessage(), t.getCode());
                            return;
                        }
                        ToastUtil.showToast(t.getMessage());
                        LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_LOCK_MIC, true);
                        notifyResult(listener, true);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if (!TextUtils.isDigitsOnly(msg)) {
                            ToastUtil.showToast(msg);
                        }
                        LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_LOCK_MIC, false);
                        notifyResult(listener, false);
                    }

                }));
    }

    //一键锁麦
    public void setAllMicLock(int rid) {
        addDisposable(apiService.setAllMicLock(rid)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<LockMicResultEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<LockMicResultEntity> t) {
                        if (t != null && t.getCode() == HttpConstants.RESP_OK_CODE) {
                            ToastUtil.showToast(t.getMessage());
                            LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_LOCK_MIC2, true);
                            isOnkeyLock.postValue(true);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if (!TextUtils.isDigitsOnly(msg)) {
                            ToastUtil.showToast(msg);
                        }
                        LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_LOCK_MIC2, false);
                    }

                }));
    }

    //一键解锁麦
    public void setUnAllMicLock(int rid) {
        addDisposable(apiService.setUnAllMicLock(rid)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<LockMicResultEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<LockMicResultEntity> t) {
                        if (t != null && t.getCode() == HttpConstants.RESP_OK_CODE) {
                            LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_LOCK_MIC2, true);
                            ToastUtil.showToast(t.getMessage());
                            isOnkeyLock.postValue(false);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if (!TextUtils.isDigitsOnly(msg)) {
                            ToastUtil.showToast(msg);
                        }
                    }

                }));
    }

    //发送系统消息
    public void sendLocalSaftySystemMsg(String message) {
        LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_CHAT_MSG, ChatMsgUtil.buildChatStatusMsg(1000, message));
    }

    /**
     * Extends the inherited cleanup to the game list source, which holds its own subscriptions;
     * the null check covers screens that never asked for games.
     */
    @Override
    public void unDisposable() {
        super.unDisposable();
        if (mGameListSource != null) {
            mGameListSource.unDisposable();
        }
    }

    //获取游戏列表
    public void getGameList(String rid) {
        if (mGameListSource == null) {
            mGameListSource = new GameListSource();
        }

        mGameListSource.getGameList(rid);
    }

    //获取游戏列表
    public void gameList(String key) {
        addDisposable(apiService.gameList()
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<List<GameListEntity>>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<GameListEntity>> t) {
                        if (t != null && t.getCode() == HttpConstants.RESP_OK_CODE) {
                            LiveBus.getDefault().absPostEvent(key, t);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showToast(msg);
                        }
                    }

                }));
    }

    //获取游戏码
    public void getcode(String key, Integer code, Integer rid, Integer gameType, Integer num) {
        addDisposable(apiService.getcode(code, rid, gameType, num)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<GamecodeEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<GamecodeEntity> t) {
                        if (t != null && t.getCode() == HttpConstants.RESP_OK_CODE) {
                            GamecodeEntity mData = t.getData();
                            // A reply without data still yields an event: an empty GamecodeEntity
                            // is created so the room id can be attached.
                            if (mData == null) {
                                mData = new GamecodeEntity();
                            }
                            mData.setRoomId(rid == null ? 0 : rid);
                            LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_GAME_PLAYER_LIST, mData);
                            LiveBus.getDefault().absPostEvent(key, t);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showToast(msg);
                        }
                    }

                }));
    }

    //查看房间用户
    public void getRoomUser(int rid, int position, int pageCount) {
        addDisposable(apiService.getRoomUser(rid, position, pageCount)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<OnLineUserInfoEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<OnLineUserInfoEntity> t) {
                        if (t != null && t.getCode() == HttpConstants.RESP_OK_CODE) {
                            absPostData(RoomEventUtil.EVENT_LIVE_SHOW_ROOM_USER, t.getData());
                        } else {
                            absPostData(RoomEventUtil.EVENT_LIVE_SHOW_ROOM_USER, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showToast(msg);
                        }
                    }

                }));
    }

    //邀请上麦
    public void inviteUpMic(int rid, int uid, String mic_index) {
        addDisposable(apiService.inviteUpMic(rid, uid, mic_index)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse t) {
                        if (t != null && t.getCode() == HttpConstants.RESP_OK_CODE) {
                            if (!TextUtils.isEmpty(t.getMessage())) {
                                ToastUtil.showToast(t.getMessage());
                                StatisticsUtil.tomataEevent("D26");
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showToast(msg);
                        }
                    }

                }));
    }

    //房间工具 清屏 关屏
    public void setRoomChatType(String rid, int type) {
        addDisposable(apiService.setRoomChatType(rid, type)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse t) {
                        if (t != null && t.getCode() == HttpConstants.RESP_OK_CODE) {
                            if (!TextUtils.isEmpty(t.getMessage())) {
                                ToastUtil.showToast(t.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showToast(msg);
                        }
                    }

                }));
    }

    //房间游戏状态
    public void getGameStatus(String rid) {
        addDisposable(apiService.getGameStatus(rid)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<GameStatusEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<GameStatusEntity> t) {
                        if (t != null && t.getCode() == HttpConstants.RESP_OK_CODE) {
                            absPostData(RoomEventUtil.EVENT_LIVE_GAME_STATUS, t.getData());
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showToast(msg);
                        }
                    }

                }));
    }

    /**
     * Enters the public chat and posts its data under key only for an OK reply; failures toast.
     */
    public void enterPublicChat(String key) {
        addDisposable(apiService.enterPublicChat()
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<PublicChatEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<PublicChatEntity> t) {
                        if (t != null && t.getCode() == HttpConstants.RESP_OK_CODE) {
                            LiveBus.getDefault().absPostEvent(key, t.getData());
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showToast(msg);
                        }
                    }

                }));
    }

    /**
     * Loads the current gift ranking for the room, typed as RoomInfoEntity, and posts the data
     * under key only for an OK reply.
     */
    public void getCurrGiftRanks(String key, String rid) {
        addDisposable(apiService.getCurrGiftRanks(rid)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<RoomInfoEntity>>() {


                    @Override
                    public void onSuccess(BaseResponse<RoomInfoEntity> t) {
                        if (t != null && t.getCode() == HttpConstants.RESP_OK_CODE) {
                            absPostData(key, t.getData());
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showToast(msg);
                        }
                    }

                }));
    }

    //房间名称
    public void getRoomName(String rid) {
        addDisposable(apiService.getRoomName(rid)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<RoomNameEntity>>() {


                    @Override
                    public void onSuccess(BaseResponse<RoomNameEntity> t) {
                        if (t != null && t.getCode() == HttpConstants.RESP_OK_CODE) {
                            absPostData(RoomEventUtil.SEND_PK_ROOM_NAME_EVENT, t.getData());
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showToast(msg);
                        }
                    }

                }));
    }

    //对战邀约
    public void sendGauntlet(int self_rid, int challenger_rid, int title_challenger) {
        addDisposable(apiService.sendGauntlet(self_rid, challenger_rid, title_challenger)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<SendInviteEntity>>() {


                    @Override
                    public void onSuccess(BaseResponse<SendInviteEntity> t) {
                        if (t != null && t.getCode() == HttpConstants.RESP_OK_CODE) {
                            absPostData(RoomEventUtil.SEND_PK_BOOK_EVENT, t.getData());
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showToast(msg);
                        }
                    }

                }));
    }

    //结束游戏
    public void setRoomWarStatus(int rid, int gameId, int teamId, int isZiMo) {
        addDisposable(apiService.setRoomWarStatus(rid, gameId, teamId, isZiMo)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse t) {
                        if (t.getCode() == HttpConstants.RESP_OK_CODE) {
                            LogUtils.e(TAG, "onSuccess: 2021/5/1设置结果");
                            absPostData(RoomEventUtil.SET_ROOM_WAR_STATUS, t);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showToast(msg);
                        }
                    }

                }));
    }

    //结束对战游戏
    public void setRoomOverGame(int rid) {
        addDisposable(apiService.setRoomOverGame(rid)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse t) {
                        if (t.getCode() == HttpConstants.RESP_OK_CODE) {
                            absPostData(RoomEventUtil.SET_ROOM_OVER_GAME, t);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showToast(msg);
                        }
                    }

                }));
    }

    //获取收藏列表
    public void getCollectList(String key, String previousId, int type) {
        addDisposable(apiService.getCollectList(previousId, type)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<MyCollectionListEntity>>() {
                    @Override
                    public void onSuccess(BaseResponse<MyCollectionListEntity> t) {
                        LogUtils.d("RoomRepository", "getCollectList onSuccess: " +
                                "code=" + t.getCode() +
                                ", data=" + (t.getData() != null ? t.getData().toString() : "null"));

                        if (t.getCode() == HttpConstants.RESP_OK_CODE) {
                            absPostData(key, t.getData());
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if (!TextUtils.isEmpty(msg)) {
                            absPostData(key, null);
                            ToastUtil.showToast(msg);
                        }
                    }

                }));
    }

    //获取我的房间
    public void getRoomList() {
        addDisposable(apiService.getRoomList()
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<List<MyRoomEntity>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<MyRoomEntity>> t) {

                        if (t.getCode() == HttpConstants.RESP_OK_CODE) {
                            absPostData(RoomEventUtil.MY_ROOM_LIST, t.getData());
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if (!TextUtils.isEmpty(msg)) {
                            absPostData(RoomEventUtil.MY_ROOM_LIST, null);
                            ToastUtil.showToast(msg);
                        }
                    }

                }));
    }

    //添加房间收藏
    public void addCollect(String rid) {
        addDisposable(apiService.addCollect(rid)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse t) {

                        if (t.getCode() == HttpConstants.RESP_OK_CODE) {
                            ToastUtil.showToast("收藏房间成功");
                            absPostData(RoomEventUtil.EVENT_UI_ADD_COLLECTION_RESULT, t);
                            // The entity is changed in place and reposted with postValue, which
                            // delivers later, so observers see the flipped flag on their next
                            // delivery.
                            CollectEntity collectEntity = RoomRepository.this.collect.getValue();
                            if (null == collectEntity) {
                                return;
                            }
                            collectEntity.setIsCollect(1);
                            collect.postValue(collectEntity);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showToast(msg);
                        }
                    }

                }));
    }

    //取消房间收藏
    public void cancelCollect(String rid) {
        addDisposable(apiService.cancelCollect(rid)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse t) {

                        if (t.getCode() == HttpConstants.RESP_OK_CODE) {
                            absPostData(RoomEventUtil.EVENT_UI_CANCEL_COLLECTION_RESULT, t);
                            ToastUtil.showToast("取消收藏成功");
                            CollectEntity collectEntity = RoomRepository.this.collect.getValue();
                            if (null == collectEntity) {
                                return;
                            }
                            collectEntity.setIsCollect(0);
                            collect.postValue(collectEntity);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showToast(msg);
                        }
                    }

                }));
    }

    //房间是否已经收藏
    public void isCollect(String rid) {
        addDisposable(apiService.isCollect(rid)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<CollectEntity>>() {
                    @Override
                    public void onSuccess(BaseResponse<CollectEntity> t) {
                        if (t == null) {
                            onFailure("网络异常", 0);
                            return;
                        }
                        if (t.getCode() == HttpConstants.RESP_OK_CODE) {
                            collect.postValue(t.getData());
                        } else {
                            onFailure(t.getMessage(), t.getCode());
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showToast(msg);
                        }
                    }

                }));
    }

    //图片上传七牛
    public void uploadImageToQiNiu(String filePath, int type, String key) {
        addDisposable(apiService.getImageUploadToken("jpg", 1)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<List<QiniuTokenEntity>>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();

                    }

                    @Override
                    public void onSuccess(BaseResponse<List<QiniuTokenEntity>> t) {
                        if (t != null && t.getCode() == HttpConstants.RESP_OK_CODE) {
                            if (t.getData() != null && t.getData().size() > 0) {
                                QiniuTokenEntity token = t.getData().get(0);
                                // After a token is found nothing more is posted under key; the
                                // upload's outcome is shown only as a toast and log in
                                // qiniuUpload.
                                qiniuUpload(token.getToken(), token.getKey(), filePath, key);
                            } else {
                                absPostData(key, null);
                            }
                        } else {
                            absPostData(key, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        postData(key, null);
                    }
                }));
    }

    /**
     * Uploads the file with the given key and token. A successful upload toasts and logs the
     * returned address; a failed one produces no message or event.
     */
    private void qiniuUpload(String token, String key, String filePath, String dyKey) {
        LiveRoomQiNiuUtil.getInstance().uploadImage(new File(filePath), key, token, new QiniuHeadImCallback() {
            @Override
            public void qiNiuBack(boolean b, String s, String message) {
                if (b) {
                    ToastUtil.showToast("上传成功，等待审核");
                    LogUtils.e("headImageUrl", "headImageUrl:" + s);
                }
            }
        });
    }

    /**
     * 七牛上传单个文件
     */
    public void qiniuUploadFile(String path, QiniuTokenEntity bean, String key) {
        UserQiNiuUtil.getInstance().uploadFile(new File(path), bean.getKey(), bean.getToken(), new QiniuCallback() {
            @Override
            public void qiNiuBack(boolean succeed) {
                LogUtils.e("qiNiuBack = " + succeed + " uploadSuccessCount = " + uploadSuccessCount + " total = " + totalMediaCount);
                if (!succeed) absPostData(key, "0");
            }

            @Override
            public void qiNiuResult(ResponseInfo info, JSONObject res) {
                //res包含hash、key等信息，具体字段取决于上传策略的设置
                LogUtils.e("res = " + res);
                LogUtils.e("info = " + info.toString());
                // optInt returns 0 when id is missing or not a number, so a result without an id
                // posts the same 0 as a failure; a result holding id 57 posts 57.
                int id = res.optInt("id");
                absPostData(key, id + "");
            }
        });
    }

    //获取后台上传房间背景图
    public void getBackImgApply(String key, int rid, String uid) {
        addDisposable(apiService.getBackImgApply(rid, uid)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<BackImgAppyEntiy>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        absPostData(key, null);
                    }

                    @Override
                    public void onSuccess(BaseResponse<BackImgAppyEntiy> t) {
                        if (t != null && t.getCode() == HttpConstants.RESP_OK_CODE) {
                            absPostData(key, t.getData());
                        } else {
                            absPostData(key, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        absPostData(key, null);
                    }

                    // super.onError runs first so the base subscriber's own error handling is kept
                    // before null is posted.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        absPostData(key, null);
                    }
                }));
    }

    // 自定义房间背景图
    public void uploadCustomizeRoomBackImgNew(String key, String uid, String photo, String flag, String series) {
        addDisposable(apiService.uploadCustomizeRoomBackImgNew(uid, photo, flag, series)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        absPostData(key, null);
                    }

                    @Override
                    public void onSuccess(BaseResponse bean) {
                        Log.e("taga", "onSuccess: " + bean);
                        ToastUtil.showToast(bean.getMessage());
                        absPostData(key, bean);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        ToastUtil.showToast(msg);
                        absPostData(key, null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        absPostData(key, null);
                    }
                }));
    }

    //获取接收聊天用户
    public void getChatNum(String key, HashMap<String, String> hashMap) {
        addDisposable(apiService.getChatUserNum(hashMap)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse t) {
                        TipMessage tipMessage = new TipMessage();
                        if (t == null) {
                            tipMessage.setCode(400);
                            tipMessage.setMsg("打招呼失败，请稍后再试！");
                        } else {
                            tipMessage.setCode(t.getCode());
                            tipMessage.setMsg(t.getMessage());
                        }

                        absPostData(key, tipMessage);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        TipMessage tipMessage = new TipMessage();
                        tipMessage.setCode(code);
                        tipMessage.setMsg(msg);
                        absPostData(key, tipMessage);
                    }
                }));
    }

    /**
     * Map variant of the lock check. When the reply has data, it is stamped with rid and room_type
     * and posted under key whatever the reply code; a missing reply or data and any failure post
     * null.
     */
    public void getIsLock(String key, HashMap<String, String> hashMap, int rid, int room_type) {
        addDisposable(apiService.getIsLock(hashMap)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<LockStatusEntity>>() {
                    @Override
                    public void onSuccess(BaseResponse<LockStatusEntity> t) {
                        if (t != null && t.getData() != null) {
                            t.getData().setRid(rid);//绑定房间号
                            t.getData().setRoom_type(room_type);//绑定房间类型
                            absPostData(key, t.getData());
                        } else {
                            absPostData(key, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        absPostData(key, null);
                    }
                }));
    }

    //房间榜搜索
    public void getRoomListSearch(String key, HashMap<String, String> hashMap, long time) {
        addDisposable(apiService.getRoomListSearch(hashMap)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<List<RoomListSearchEntity>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<RoomListSearchEntity>> t) {
                        if (t != null) {
                            absPostData(key, new Pair<>(time, t.getData()));
                        } else {
                            absPostData(key, new Pair<>(time, null));
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        absPostData(key, new Pair<>(time, null));
                    }
                }));
    }

    //用户榜搜索
    public void getUserListSearch(String key, HashMap<String, String> hashMap, long time) {
        addDisposable(apiService.getUserListSearch(hashMap)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<List<UserListSearchEntity>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<UserListSearchEntity>> t) {
                        if (t != null) {
                            absPostData(key, new Pair<>(time, t.getData()));
                        } else {
                            absPostData(key, new Pair<>(time, null));
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        absPostData(key, new Pair<>(time, null));
                    }
                }));
    }

    //房间搜索推荐
    public void getSearchRoomRecommend(String key) {
        addDisposable(apiService.getSearchRoomRecommend()
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<List<SearchRoomRecommendEntity>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<SearchRoomRecommendEntity>> t) {
                        List<SearchRoomRecommendEntity> data = t.getData();
                        absPostData(key, data);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        absPostData(key, null);//没数据
                    }
                }));
    }

    //后台获取需要展示的banner
    public void getBanner(String position, String key) {
        addDisposable(apiService.getBanner(position)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<BannerEntity>>() {
                    @Override
                    public void onSuccess(BaseResponse<BannerEntity> t) {
                        if (t != null && t.getCode() == HttpConstants.RESP_OK_CODE) {
                            postData(key, t.getData());
                        } else {
                            postData(key, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        postData(key, null);
                    }
                }));
    }

    //后台获取需要展示的banner
    public void getBanner(String position) {
        addDisposable(apiService.getBanner(position)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<BannerEntity>>() {
                    @Override
                    public void onSuccess(BaseResponse<BannerEntity> t) {
                        if (t == null) {
                            onFailure("网络错误", 0);
                            return;
                        }
                        if (t.getCode() == HttpConstants.RESP_OK_CODE) {
                            bannerBean.postValue(t.getData());
                        } else {
                            onFailure(t.getMessage(), t.getCode());
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }

    //清空麦位排序
    public void getClearSorting(String key, int key1) {
        addDisposable(apiService.clearRoomAllMicMoney(key1, 0)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse bean) {
                        Log.e("RoomRepository", "onSuccess: ");
                        if (bean != null && bean.getCode() == HttpConstants.RESP_OK_CODE) {
                            absPostData(key, bean);
                            ToastUtil.showToast(bean.getMessage());
                        } else {
                            absPostData(key, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        absPostData(key, null);
                    }
                }));
    }

    //全麦静音设置
    public void getMicMuteAll(String rid, int fag, int rids) {
        addDisposable(apiService.getMicMuteAll(fag, rids)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse bean) {
                        if (bean != null && bean.getCode() == HttpConstants.RESP_OK_CODE) {
                            ToastUtil.showToast(bean.getMessage());
                            absPostData(RoomEventUtil.EVENT_HOST_ALL_MIC, bean);
                            isAllMuteMic.postValue(fag == 1);
                        } else {
                            absPostData(RoomEventUtil.EVENT_HOST_ALL_MIC, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        absPostData(RoomEventUtil.EVENT_HOST_ALL_MIC, null);
                    }
                }));
    }

    //清空排麦
    public void getClearMicApply(int rids) {
        addDisposable(apiService.getClearMicApply(rids)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse bean) {
                        if (bean != null && bean.getCode() == HttpConstants.RESP_OK_CODE) {
                            ToastUtil.showToast(bean.getMessage());
                            absPostData(RoomEventUtil.EVENT_HOST_CLEAR_APPLY_MIC, bean);
                        } else {
                            absPostData(RoomEventUtil.EVENT_HOST_CLEAR_APPLY_MIC, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        absPostData(RoomEventUtil.EVENT_HOST_CLEAR_APPLY_MIC, null);
                    }
                }));
    }

    /**
     * Sends a message to all channels. Success produces nothing; a failure toasts, and codes 4202
     * or 4602 also post the message on INSUFFICIENT_BALANCE.
     */
    public void shoutAllChannel(int roomId, String msgId, String content) {
        addDisposable(apiService.shoutAllChannel(roomId, msgId, content)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse bean) {

                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        ToastUtil.showToast(msg);
                        if(code==4202||code==4602){
                            absPostData(RoomEventUtil.INSUFFICIENT_BALANCE,msg);
                        }
                    }
                }));
    }

    //获取礼物资源
    public void getGiftResource() {
        if (DownloadUtil.giftResourceDowning) return;
        addDisposable(apiService.getGiftResource()
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<GiftResourceEntity>>() {
                    @Override
                    public void onSuccess(BaseResponse<GiftResourceEntity> bean) {
                        // A null reply, null data or a download already running ends here. The
                        // flag and the stored record are left as they were.
                        if (bean != null && bean.getData() != null && !DownloadUtil.giftResourceDowning) {
                            GiftResourceEntity entity = bean.getData();
                            String localStr = SPUtils.getInstance().getString("gift_resource");
                            GiftResourceEntity localEntity;
                            if (TextUtils.isEmpty(localStr)) {
                                localEntity = null;
                            } else {
                                // No cache counts as a version change below, so the first run
                                // clears the folder and requests every file.
                                localEntity = new Gson().fromJson(localStr, GiftResourceEntity.class);
                            }

                            //版本号已更新，需要删除本地资源
                            boolean versionChange = false;
                            // Any version different from the cached one forces a full refresh:
                            // cached version 4 with server version 5 clears the folder and marks
                            // every file as needed.
                            if (localEntity == null || localEntity.getVersion() != entity.getVersion()) {
                                versionChange = true;
                            }
                            String mp4BaseUrl = entity.getMp4BaseUrl();
                            String svgBaseUrl = entity.getSvgBaseUrl();
                            // Appended to each URL; with version 5 a download URL ends in ?v=5, so
                            // a new version never reuses an older URL.
                            String version = "?v=" + entity.getVersion();

                            List<GiftResourceEntity.GiftListBean> giftList = entity.getGiftList();
                            // The record saved to SPUtils keeps only version and base URLs; the
                            // gift list itself is not cached.
                            GiftResourceEntity newEntity = new GiftResourceEntity();
                            newEntity.setVersion(entity.getVersion());
                            newEntity.setMp4BaseUrl(entity.getMp4BaseUrl());
                            newEntity.setSvgBaseUrl(entity.getSvgBaseUrl());
                            boolean finalVersionChange = versionChange;
                            //子线程下载资源包
                            Thread thread = new Thread() {
                                @Override
                                public void run() {
                                    super.run();
                                    // The flag is already true from the callback below; setting it
                                    // again inside the thread covers the whole time the downloads
                                    // run.
                                    DownloadUtil.giftResourceDowning = true;
                                    File dir = new File(AppMemContext.mAppContext.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "/u_cache/mp4/gift");
                                    // Old files are deleted only when the version changed; with
                                    // the same version existing files stay and only missing ones
                                    // are marked as needed.
                                    if (finalVersionChange && dir.exists()) {//删除本地资源
                                        File[] files = dir.listFiles();
                                        if (files != null) {
                                            for (File file : files) {
                                                file.delete();
                                            }
                                        }
                                    }
                                    for (int i = 0; i < giftList.size(); i++) {
                                        GiftResourceEntity.GiftListBean itemBean = giftList.get(i);
                                        String resType = itemBean.getRestype();
                                        String requestUrl;
                                        String fileName;
                                        // Restype 2 builds an svga name and 3 an mp4 name; for
                                        // gift 7 of type 2 at version 5 the URL is svgBaseUrl +
                                        // mgift7.svga?v=5 and the file mgift7.svga. Any other type
                                        // is skipped.
                                        if (TextUtils.equals("2", resType)) {//svga
                                            requestUrl = svgBaseUrl + "mgift" + itemBean.getGid() + _SVGA + version;
                                            fileName = "mgift" + itemBean.getGid() + _SVGA;

                                        } else if (TextUtils.equals("3", resType)) {//mp4
                                            requestUrl = mp4BaseUrl + "mgift" + itemBean.getGid() + _MP4 + version;
                                            fileName = "mgift" + itemBean.getGid() + _MP4;
                                        }else continue;
                                        File file = new File(new File(AppMemContext.mAppContext.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "/u_cache/mp4/gift"), fileName);
                                        //下载资源
                                        boolean fileNotFound;
                                        // fileNotFound is true when the version changed or the
                                        // file is absent, and false only for a file that exists
                                        // under an unchanged version; it is passed to
                                        // downloadFile1.
                                        if (finalVersionChange || !file.exists()){
                                            fileNotFound = true;
                                        }else {
                                            fileNotFound = false;
                                        }
                                        // Each file is downloaded in turn on this thread, so the
                                        // whole list runs sequentially off the main thread.
                                        DownloadUtil.downloadFile1(requestUrl, new File(AppMemContext.mAppContext.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "/u_cache/mp4/gift"), fileName,fileNotFound);
                                        //更新版本号
                                        SPUtils.getInstance().put("gift_resource", new Gson().toJson(newEntity));
                                    }
                                    // Cleared only after the loop ends, so a new getGiftResource
                                    // call is turned away for the whole download. With an empty
                                    // gift list the loop body never runs and the stored record is
                                    // not rewritten.
                                    DownloadUtil.giftResourceDowning = false;
                                }
                            };
                            // Set before start so a second reply or call arriving before the
                            // thread runs already sees a download in progress.
                            DownloadUtil.giftResourceDowning = true;
                            thread.start();
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        // A failed request clears the flag so a later call can try again.
                        DownloadUtil.giftResourceDowning = false;
                        LogUtils.e("getGiftResource error:code=" + code + ",msg=" + msg);
                    }
                }));
    }

    //名人堂对战排行
    public void hallOfFame(String rid) {
        addDisposable(apiService.getPkInfo(rid)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<RoomFightResultBodyEntity>>() {


                    @Override
                    public void onSuccess(BaseResponse<RoomFightResultBodyEntity> t) {
                        if (t != null && t.getCode() == HttpConstants.RESP_OK_CODE) {
                            absPostData(RoomEventUtil.EVENT_UI_HALL_BATTLE_RANKING, t.getData());
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }

                }));
    }

    //获取对方免打扰设置
    public void getOtherNoDisturbSetting(String key, String userId) {
        addDisposable(apiService.getOtherNoDisturbSetting(userId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<NoDisturbSettingEntity>>() {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse t) {
                        if (t.getCode() == HttpConstants.RESP_OK_CODE) {
                            LiveBus.getDefault().absPostEvent(key, t.getData());
                        } else {
                            LiveBus.getDefault().absPostEvent(key, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        LiveBus.getDefault().absPostEvent(key, null);
                    }

                }));
    }

    //粉丝团分享房间
    public void fansGroupShareRoom(String roomId) {
        addDisposable(apiService.fansGroupShareRoom(roomId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse t) {

                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }

                }));
    }

    // 获取红包列表数据
    public void getRoomRedPackList(int rid, final OnResponseListener<ARedEnvelopeDialogEntity> onResponseListener) {
        addDisposable(apiService.getRoomRedPackListNew(rid)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ARedEnvelopeDialogEntity>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(ARedEnvelopeDialogEntity t) {
                        if (t.getCode() == HttpConstants.RESP_OK_CODE) {
                            onResponseListener.onSuccess(t);
                        } else {
                            onResponseListener.onFail(ApplicationUtil.getAppContext().getString(R.string.network_is_not_available_tip));
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        onResponseListener.onFail(msg);
                    }

                }));
    }

    // 检测红包是否可抢
    public void checkRedPackIsRob(int rid, String orderId, final OnResponseListener<ARedEnvelopeCheckIsRobEntity> onResponseListener) {
        addDisposable(apiService.checkRedPackIsRobNew(rid, orderId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ARedEnvelopeCheckIsRobEntity>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(ARedEnvelopeCheckIsRobEntity t) {
                        if (t.getCode() == HttpConstants.RESP_OK_CODE) {
                            onResponseListener.onSuccess(t);
                        } else {
                            onResponseListener.onFail(ApplicationUtil.getAppContext().getString(R.string.network_is_not_available_tip));
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        onResponseListener.onFail(msg);
                    }

                }));
    }

    // 抢红包
    public void postRobRoomRedPack(int rid, String redPackId, final OnResponseListener<ARedEnvelopeRobEntity> onResponseListener) {
        addDisposable(apiService.postRobRoomRedPackNew(rid, redPackId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ARedEnvelopeRobEntity>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(ARedEnvelopeRobEntity t) {
                        onResponseListener.onSuccess(t);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        ARedEnvelopeRobEntity entity = new ARedEnvelopeRobEntity();
                        entity.setCode(code);
                        entity.setMessage(msg);
                        onResponseListener.onSuccess(entity);
                    }

                }));
    }

    // 获取抢红包完成后的数据，抢到的钱等
    public void getRobRoomRedPackDetail(int rid, String orderId, final OnResponseListener<ARedEnvelopeRobDetailEntity> onResponseListener) {
        addDisposable(apiService.getRobRoomRedPackDetail(rid, orderId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ARedEnvelopeRobDetailEntity>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(ARedEnvelopeRobDetailEntity t) {
                        onResponseListener.onSuccess(t);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        onResponseListener.onFail(msg);
                    }

                }));
    }

    //使用库存赠送该礼物
    public void sendStockGiftRedPack(int rid, int gid, int number) {
        addDisposable(apiService.sendStockGiftRedPack(rid, gid, number)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse t) {

                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        ToastUtil.showToast(msg);
                    }

                }));
    }

    /**
     * Sends the friend check described by the map and ignores every outcome.
     */
    public void getIsFriendsSendSocket(HashMap<String, String> hashMap) {
        addDisposable(apiService.getIsFriendsSendSocket(hashMap)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse t) {

                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }

                }));
    }

    /**
     * String variant of the lock check. The reply is logged as formatted JSON first; then on an OK
     * code the entity is stamped with rid and room_type and posted under key on LiveBus, otherwise
     * null.
     */
    public void getIsLock(String key, String rid, int room_type) {
        addDisposable(apiService.getIsLock(rid)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<LockStatusEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<LockStatusEntity> t) {
                        LogUtils.d("RoomRepository", "onSuccess : " + JsonUtils.formatJson(t.toString()));
                        if (t != null && t.getCode() == HttpConstants.RESP_OK_CODE) {
                            // rid must be a decimal integer string, as Integer.parseInt throws for
                            // anything else.
                            t.getData().setRid(Integer.parseInt(rid));
                            t.getData().setRoom_type(room_type);
                            LiveBus.getDefault().absPostEvent(key, t.getData());
                        } else {
                            LiveBus.getDefault().absPostEvent(key, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        LogUtils.e("RoomRepository", "onFailure : " + msg);
                        LiveBus.getDefault().absPostEvent(key, null);
                    }
                }));
    }

    /**
     * Loads the app configuration. An OK reply with data sets the global
     * AppMemContext.is_use_h5_recharge before the data is posted under key; the post happens for
     * any reply, while no network and failures post null.
     */
    public void getAppConfig(String key) {
        addDisposable(apiService.getServerConfig()
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<AppConfigEntityRoom>>() {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        absPostData(key, null);
                    }

                    @Override
                    public void onSuccess(BaseResponse<AppConfigEntityRoom> t) {
                        if (t != null && t.getCode() == HttpConstants.RESP_OK_CODE && t.getData() != null) {
                            AppMemContext.is_use_h5_recharge = t.getData().getIs_use_h5_recharge();
                        }
                        absPostData(key, t.getData());
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        absPostData(key, null);
                    }

                }));
    }

    /**
     * 获取用户快捷文字列表
     */
    public void getUserQuickWords(String key) {
        addDisposable(apiService.getUserQuickWords()
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<List<UserQuickWordsDTO>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<UserQuickWordsDTO>> t) {

                        if (t.getCode() == HttpConstants.RESP_OK_CODE) {
                            LiveBus.getDefault().absPostEvent(key, t.getData());
                        }

                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showToast(msg);
                        }
                    }

                }));
    }

    /**
     * Shared error path for the ranking and mic handlers: an empty message is dropped, anything
     * else is toasted.
     */
    private static void showError(String msg) {
        if (TextUtils.isEmpty(msg)) return;
        ToastUtil.showToast(msg);
    }

    /**
     * 语音房首页房间列表
     */
    public void getHomeRoomList(String eventKey, HashMap<String, String> hashMap) {
        addDisposable(apiService.getHomeRoomList(hashMap)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<HomeRoomListEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        absPostData(eventKey, null);
                    }

                    @Override
                    public void onSuccess(BaseResponse<HomeRoomListEntity> t) {
                        if (t != null) {
                            absPostData(eventKey, t.getData());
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
     * Claims a countdown reward and posts the whole reply under key for the listener to read; no
     * network and failures post null, and failures are also toasted.
     */
    public void getCountdownReward(String key, int roomId, int rewardId) {
        addDisposable(apiService.getCountdownReward(roomId, rewardId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        absPostData(key, null);
                    }

                    @Override
                    public void onSuccess(BaseResponse t) {
                        if (t != null) {
                            absPostData(key, t);
                        } else {
                            absPostData(key, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        absPostData(key, null);
                        ToastUtil.showToast(msg);
                    }
                }));
    }

    /**
     * Loads the home rolling ranking for awardType and posts its data under key, or null for a
     * null reply, no network or failure.
     */
    public void getHomeRollRankData(String key, int awardType) {
        addDisposable(apiService.getHomeRollRankData(awardType)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<HomeRollRankEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        absPostData(key, null);
                    }

                    @Override
                    public void onSuccess(BaseResponse<HomeRollRankEntity> t) {
                        if (t != null) {
                            absPostData(key, t.getData());
                        } else {
                            absPostData(key, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        absPostData(key, null);
                    }
                }));
    }

    //清空房间聊天记录
    public void clearRoomChat(int rid) {
        addDisposable(apiService.clearRoomChat(rid)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse t) {
                        if (t == null) {
                            onFailure("网络异常", 0);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showToast(msg);
                        }
                    }

                }));
    }

    // 随机获取直播房间信息
    public void randomLiveRoomInfo(String key) {
        addDisposable(apiService.randomLiveRoomInfo()
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<RandomLiveRoomInfoDTO>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<RandomLiveRoomInfoDTO> t) {

                        if (null != t && t.getCode() == HttpConstants.RESP_OK_CODE) {
                            LiveBus.getDefault().absPostEvent(key, t.getData());
                        } else {
                            LiveBus.getDefault().absPostEvent(key, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showToast(msg);
                            LiveBus.getDefault().absPostEvent(key, null);
                        }
                    }

                }));
    }

}
