/*
 * Backs the live voice-room screen. It holds the current room id and type, a set of LiveData flags
 * for chat, mute and effect state, and the room info kept in the repository. Most public methods
 * forward to RoomRepository, passing mRid or a per-instance event key so the repository call knows
 * which room and key to use. Chat sends go out as in-process local broadcasts with the action
 * com.lannetro.soundscape.send_message. The gift list and trumpet count call Retrofit services
 * directly. View-side actions go through the IRoomView set by setmView, so that setter must run
 * before any of them.
 */
package com.lannetro.soundscape.ui.fragment.recommend;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.api.roomapi.RoomApiService;
import com.lannetro.soundscape.app.api.roomapi.RoomUrl;
import com.lannetro.soundscape.app.api.usrapi.UserServiceApi;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.base.BaseDialog;
import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.app.bases.AbsViewModel;
import com.lannetro.soundscape.app.repository.HttpConstants;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.data.entity.MainPageEntity;
import com.lannetro.soundscape.data.entity.MicStatusManager;
import com.lannetro.soundscape.data.entity.OnlineMicEntity;
import com.lannetro.soundscape.data.entity.QiniuTokenEntity;
import com.lannetro.soundscape.data.entity.RoomInfoEntity;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.data.entity.UserInfoEntity;
import com.lannetro.soundscape.dialog.Message2Dialog;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.EventKeyUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.room.roomentity.ARedEnvelopeCheckIsRobEntity;
import com.lannetro.soundscape.ui.room.roomentity.ARedEnvelopeDialogEntity;
import com.lannetro.soundscape.ui.room.roomentity.ARedEnvelopeRobDetailEntity;
import com.lannetro.soundscape.ui.room.roomentity.ARedEnvelopeRobEntity;
import com.lannetro.soundscape.ui.room.roomentity.ChatMsgEntity;
import com.lannetro.soundscape.ui.room.roomentity.EnterMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.ExpressionEntity;
import com.lannetro.soundscape.ui.room.roomentity.GiftDTO;
import com.lannetro.soundscape.ui.room.roomview.IRoomView;
import com.lannetro.soundscape.utils.AntiShakeUtils;
import com.lannetro.soundscape.utils.RoomEventUtil;
import com.lannetro.soundscape.utils.RoomSettingManager;
import com.lannetro.soundscape.utils.rx.RetrofitHelper;
import com.lannetro.soundscape.utils.rx.RxSchedulers;
import com.lannetro.soundscape.utils.rx.RxSubscriber;
import com.lannetro.soundscape.utils.rx.inter.OnResponseListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

/**
 * mRepository is not declared here, so it comes from AbsViewModel, typed as RoomRepository. Every
 * wrapper below depends on it being ready before the constructor body runs.
 */
public class RoomViewModel  extends AbsViewModel<RoomRepository> {

    /**
     * Dereferenced without a null check by showManagerDialog, showLock, hideLock, showHotRank and
     * showGameDialog, so setmView must be called before any of those.
     */
    private IRoomView mView;
    /**
     * Starts at 0 and is sent by many calls (enterRoom, getRoomInfoData, getLeaveRoom,
     * getShareSock, shoutAllChannel…), usually as String.valueOf(mRid). Only jumpOtherRoom
     * reassigns it in this class; that is how the screen switches rooms.
     */
    public int mRid = 0;
    public int short_rid = 0;
    public String mRoomTitle = "";
    public String mRoomDesc = "";
    /**
     * Defaults to 1 and is replaced together with mRid when jumpOtherRoom moves to another room.
     */
    public int mType = 1;
    /**
     * Changed only through setFirst and read through isFirst(); nothing else in this class touches
     * it.
     */
    private boolean isFirst =false;

    /**
     * Written only by fetchTrumpetNum after a successful response; it keeps its old value when the
     * request fails or returns no data.
     */
    public int trumpetNum = 0;
    public MutableLiveData<UserInfoEntity> userInfoEntity = new MutableLiveData<>();
    public MutableLiveData<List<ChatMsgEntity>> batch = new MutableLiveData<>();
    public MutableLiveData<List<ChatMsgEntity>> gameBatch = new MutableLiveData<>();
    public MutableLiveData<List<ChatMsgEntity>> matchBatch = new MutableLiveData<>();
    public MutableLiveData<Boolean> isLock = new MutableLiveData<>();
    public MutableLiveData<Boolean> isClearChat = new MutableLiveData<>();
    public MutableLiveData<Boolean> isGameHistory = new MutableLiveData<>();
    public MutableLiveData<Boolean> isAnchorMute = new MutableLiveData<>();
    public MutableLiveData<Boolean> isLocalMute = new MutableLiveData<>();
    public MutableLiveData<Integer> userIden = new MutableLiveData<>();
    public MutableLiveData<Boolean> showConvert = new MutableLiveData<>();
    public MutableLiveData<Integer> luckyBagNum = new MutableLiveData<>();
    /**
     * Must stay above the three setting fields below, because instance field initializers run in
     * textual order. If it were declared after them, they would read it while it is still null and
     * fail at construction.
     */
    RoomSettingManager settingManager = RoomSettingManager.getInstance();
    // 房间个人设置 开关
    boolean giftEffectCheck = settingManager.getGiftEffectSetting();//礼物特效
    /**
     * Read once at construction; the constructor body runs after all field initializers, so this
     * value is ready when it seeds isRoomVoice.
     */
    boolean isMuteVoiceCheck = settingManager.getRoomVoiceSetting();//房间声音

    boolean carEffectCheck = settingManager.getCarEffectSetting();//座驾特效

    /**
     * The private mutable holder that setHostMic writes. hostMic below exposes the same object as
     * a read-only LiveData, so outside code can observe it but cannot post to it.
     */
    private final MutableLiveData<OnlineMicEntity> _hostMic = new MutableLiveData<>();

    public LiveData<OnlineMicEntity> hostMic = _hostMic;

    /**
     * Field initializers and the instance block that creates apiService have all run by the time
     * this body executes, after super(application).
     */
    public RoomViewModel(Application application) {
        super(application);

        // postValue hands the value to the main thread later, so getValue right after construction
        // may still return null. If one LiveData is posted several times before the main thread
        // runs, its observers see only the last value.
        mRepository.isOnkeyLock.postValue(true);
        mRepository.isAllMuteMic.postValue(true);
        // The gift and car effect switches load from SPUtils with a default of true. setGiftEffect
        // and setCarEffect write the same keys, so a toggle survives a restart.
        mRepository.giftEffect.postValue(SPUtils.getInstance().getBoolean("room_gift_effect", true));
        mRepository.carEffect.postValue(SPUtils.getInstance().getBoolean("room_car_effect", true));

        isAnchorMute.postValue(false);
        isLocalMute.postValue(false);
        mRepository.isOnkeyLock.postValue(true);
        mRepository.isAllMuteMic.postValue(true);
        mRepository.isMuteVoice.postValue(true);

        // Seeds the room-effect sound flag from RoomSettingManager; setIsRoomOpenVoice flips it
        // later but does not write it back to the settings.
        mRepository.isRoomVoice.postValue(isMuteVoiceCheck);
    }

    /**
     * Stores the view used by the view-forwarding methods; until this runs, mView is null.
     */
    public void setmView(IRoomView mView) {
        this.mView = mView;
    }

    /**
     * 用户个性化快捷语
     *
     * */
    public  void  getUserQuickWords(){

        // The result is tied to userQuickWords, a key created once per instance; the same string
        // is reused on every call.
        mRepository.getUserQuickWords(userQuickWords);
    }
    /**
     * Each event-key field like this one gets its value once, when the instance is built, and is
     * passed unchanged to the matching repository call.
     */
    public String userQuickWords = EventKeyUtil.getEventKey();



    /**
     * 手动 领取倒计时奖品
     *
     * **/
    public void getCountdownReward(int id,int  room_id){
        // Both ids come from the caller; unlike enterRoom, this call does not read mRid.
        mRepository.getCountdownReward(getreceiveRoomCountdownReward, id,room_id);
    }
    public String getreceiveRoomCountdownReward = EventKeyUtil.getEventKey();

    /**
     *  进入房间
     *
     * **/
    public void enterRoom() {
        // Sends mRid as text, so calling this before mRid is set sends "0".
        mRepository.enterRoom(String.valueOf(mRid), false);
    }

    /**
     *  房间夫妻 飘窗
     *
     * **/
    public void getTwoUserGuardInfo(String uid) {
        // Shares the TwoUserGuardInfokey field with no other method, so the key identifies this
        // request's result only.
        mRepository.getTwoUserGuardInfo(TwoUserGuardInfokey, uid);
    }

    public String TwoUserGuardInfokey = EventKeyUtil.getEventKey();

    /**
     *  获取房间信息
     *
     * **/
    public void getRoomInfoData() {
        // Like enterRoom, depends on mRid having been set first.
        mRepository.getRoomInfoData(String.valueOf(mRid));
    }

    /**
     * The caller's listener receives the result directly, with no event key; updateRoomInfoUrl
     * below does the same through a different repository method.
     */
    public void updateRoomInfo(HashMap<String, String> params, OnResponseListener<BaseResponse> onResponseListener){
        mRepository.updateRoomInfo1(params,onResponseListener);

    }

    public void updateRoomInfoUrl(HashMap<String, String> params, OnResponseListener<BaseResponse> onResponseListener) {
        mRepository.updateRoomInfo4(params, onResponseListener);
    }

    public void getCheckRoomInfo(HashMap<String, String> params){
        // Only forwards the caller's map; this class builds no parameters for it.
        mRepository.getCheckRoomInfo(params);
    }

    /**
     *  获取房间推荐
     *
     * **/
    public void getRoomRightRecommended(String uid) {
        // The uid comes from the caller, and the result is keyed by RoomRightRecommendedkey.
        mRepository.getRoomRightRecommended(RoomRightRecommendedkey, uid);
    }
    public String RoomRightRecommendedkey = EventKeyUtil.getEventKey();


    /**
     *  获取房间在线用户
     *
     * **/
    public void getRoomOnLineUserData(int page, int numPerPage, int onMicType,UserEntity userEntity) {
        // Paging values and the mic filter pass straight through; userEntity may be whatever the
        // caller holds.
        mRepository.getOnLinUserInfo(
                page,
                numPerPage,
                onMicType,userEntity);
    }

    /**
     *  设置话题
     *
     * **/
    public void updateRoomLiveTopic(int rid,String topic,String topic_color,String topic_id) {
        // The result goes out under the shared constant RoomEventUtil.EVENT_UI_SHOW_TOPIC rather
        // than a per-instance key, so any observer of that constant sees it.
        mRepository.updateRoomTopic(RoomEventUtil.EVENT_UI_SHOW_TOPIC, rid,topic, topic_color,topic_id);
    }

    /**
     *  发送公告
     *
     * **/
    public void updateToAnnouncement(int rid, String msg) {
        // Uses the separate announcement constant, so topic and announcement results do not mix.
        mRepository.updateToAnnouncement(RoomEventUtil.EVENT_UI_SHOW_TOPIC_ANNOUNCEMENT, rid, msg);
    }


    /**
     *  发言
     *
     * **/
    public void sendSpeak(String msg, String ext,UserEntity userEntity) {
        // Builds a send_message broadcast instead of calling the network. The receiver learns what
        // to send from the msg_type extra.
        Intent intent = new Intent();
        intent.setAction("com.lannetro.soundscape.send_message");
        intent.putExtra("msg_content", msg);
        intent.putExtra("msg_emojid", ext);
        // With a target user, the type is sendSpeak2Other and the user travels in msg_user.
        // Without one it is sendSingleSpeak. Passing the entity through putExtra means UserEntity
        // is Parcelable or Serializable.
        if (userEntity != null) {
            intent.putExtra("msg_type", "sendSpeak2Other");
            intent.putExtra("msg_user", userEntity);
        } else {
            intent.putExtra("msg_type", "sendSingleSpeak");
        }
        // LocalBroadcastManager delivers only inside this app process, to receivers registered for
        // the same action string.
        LocalBroadcastManager.getInstance(AppMemContext.mAppContext).sendBroadcast(intent);
    }

    /**
     *  发言 <点赞、进入房间、进入房间走步>
     *
     * **/
    public void sendCollection(EnterMsgBodyEntity collectionMsgEntity) {

        // The whole entity goes in msg_content, so the receiver must read that extra as
        // EnterMsgBodyEntity when the type is sendCollection.
        Intent intent = new Intent();
        intent.setAction("com.lannetro.soundscape.send_message");
        intent.putExtra("msg_content", collectionMsgEntity);
        intent.putExtra("msg_type", "sendCollection");
        LocalBroadcastManager.getInstance(AppMemContext.mAppContext).sendBroadcast(intent);
    }


    /**
     * 清理聊天室
     *
     * **/
    public void sendClearChat() {
        // 清理
        Intent intent = new Intent();
        // Carries only the sendClearChat type and no content. Use chatClear or clearRoomChat when
        // local or server-side clearing is needed instead.
        intent.setAction("com.lannetro.soundscape.send_message");
        intent.putExtra("msg_type", "sendClearChat");
        LocalBroadcastManager.getInstance(AppMemContext.mAppContext).sendBroadcast(intent);
    }

    /***
     * 是否能发送信息
     * */
    public void getIsFriendsSendSocket(String uid) {
        // Puts the uid in msg_content and sets no msg_type, unlike every other broadcast here. The
        // HashMap overload with the same name goes to the repository instead.
        Intent intent = new Intent();
        intent.setAction("com.lannetro.soundscape.send_message");
        intent.putExtra("msg_content", uid);
        LocalBroadcastManager.getInstance(AppMemContext.mAppContext).sendBroadcast(intent);
    }


    /**
     *  发言 <特殊>
     *
     * **/
    public void sendSpeak2(String msg, String ext,UserEntity userEntity) {
        // Uses the keys msg_content2 and msg_emojid2, so a receiver has to read those names for
        // the types sendSpeakGifther and sendSingleGifSpeak.
        Intent intent = new Intent();
        intent.setAction("com.lannetro.soundscape.send_message");
        intent.putExtra("msg_content2", msg);
        intent.putExtra("msg_emojid2", ext);
        if (userEntity != null) {
            intent.putExtra("msg_type", "sendSpeakGifther");
            intent.putExtra("msg_user", userEntity);
        } else {
            intent.putExtra("msg_type", "sendSingleGifSpeak");
        }
        LocalBroadcastManager.getInstance(AppMemContext.mAppContext).sendBroadcast(intent);
    }


    /**
     *  发送表情
     *
     * **/
    public void sendEmojMessage(ExpressionEntity itemIndex) {

        // The selected ExpressionEntity travels in msg_emoj, with type send_emoj.
        Intent intent = new Intent();
        intent.setAction("com.lannetro.soundscape.send_message");
        intent.putExtra("msg_type", "send_emoj");
        intent.putExtra("msg_emoj", itemIndex);
        LocalBroadcastManager.getInstance(AppMemContext.mAppContext).sendBroadcast(intent);
    }

    /**
     *  获取礼物列表
     *
     * **/
    public void getGiftList(String type) {

        // Calls RoomApiService directly rather than through the repository. The subscription is
        // registered with addDisposable, so onCleared cancels it if the screen goes away first.
        addDisposable(apiService.getGiftList(
                type
        ).compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<GiftDTO>() {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(GiftDTO dto) {
                        // A null body is reported as a failure with the message 网络异常 and code 0,
                        // so it takes the same toast path as a server error.
                        if (dto == null)
                            onFailure("网络异常", 0);
                        else if (dto.getCode() != HttpConstants.RESP_OK_CODE) {
                            onFailure(dto.getMessage(), dto.getCode());
                        }else{

                            // On success the gift data is posted on EVENT_UI_SHOW_ROOM_GIFT_LIST,
                            // with null as the second argument.
                            LiveBus.getDefault().postEvent(RoomEventUtil.EVENT_UI_SHOW_ROOM_GIFT_LIST,null,dto.getData());
                        }
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        // Always logs, but shows a toast only for a non-empty message; a failure
                        // with no text is logged and otherwise silent.
                        LogUtils.e(TAG, "onFailure : " + message);
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtil.showToast(message);
                        }
                    }
                }));
    }

    /**
     *  获取相关粉丝团信息
     *
     * **/
    public void getAnchorFansGroupInfo(String anchorUid) {
        mRepository.getAnchorFansGroupInfo(anchorUid);
    }

    /**
     *  加入粉丝团
     *
     * **/
    public void joinAnchorFansGroup(HashMap<String, String> params) {
        mRepository.joinAnchorFansGroup(params);
    }

    /**
     *  获取主播粉丝列表
     *
     * **/
    public void getHostFansList(String anchorUid,int page) {
        // The page number passes through unchanged, and the result is keyed by getHostFansListKey.
        mRepository.getHostFansList(getHostFansListKey,anchorUid,page);
    }
    public String getHostFansListKey = EventKeyUtil.getEventKey();


    /**
     *  解散主播粉丝团
     *
     * **/
    public void wipeFansGroup(String groupId, String rid) {
        mRepository.wipeFansGroup(groupId,rid);
    }

    /**
     *  清空房间
     *
     * **/
    public void clearRoom(String uid) {
        mRepository.clearRoom(uid);
    }

    /**
     *  设置PK开关
     *
     * **/
    public void setPkSwitch(String rid,int status) {
        // The rid is a string from the caller here, not mRid.
        mRepository.setPkSwitchStatus(rid,status);

    }


    /**
     * 获取 免费花
     *
     * **/
    public void getFreeFlower() {
        mRepository.getFreeFlower();
    }


    /**
     * 获取 表情请求
     *
     * **/
    public void getExpression() {
        mRepository.getRoomExpression();
    }


    /**
     * 送礼
     *
     * **/
    public void sendGift(boolean isMore, int gift_id, String uid, int num, int luckGift, int is_lucky_all, int is_quick_send, int random_count, int room_ox_game_id) {
        // isMore picks the endpoint. Only sendGiftMore receives room_ox_game_id; the single-send
        // path ignores that argument.
        if (isMore) {
            mRepository.sendGiftMore(gift_id, uid, num, luckGift, is_lucky_all, is_quick_send, random_count, room_ox_game_id);
        } else {
            mRepository.sendGift(gift_id, uid, num, luckGift, is_lucky_all, is_quick_send, random_count);
        }
    }

    /**
     * 请求 话题
     *
     * **/
    public void getRoomTopic() {
        // Passes mRid as an int, unlike most calls, which stringify it.
        mRepository.getRoomTopic(mRid);
    }

    /**
     * 发送礼物红包(新)
     *
     * **/
    public void sendRedPack(HashMap<String, String> params) {
        mRepository.sendRedPack2(params);
    }

    /**
     * 是否开启豪华礼物红包
     *
     * **/
    public void redPackConfig() {
        // Builds a one-entry map, rid → String.valueOf(mRid), so mRid must be set first. For
        // example, room 5012 sends {"rid":"5012"}.
        HashMap<String, String> params = new HashMap<>();
        params.put("rid", String.valueOf(mRid));
        mRepository.redPackConfig(params);
    }

    /**
     * 发送粉丝红包
     *
     * **/
    public void fansRedPackAnchor(String uid) {
        mRepository.fansRedPackAnchor(uid);
    }

    /**
     * 收集用户砸蛋信息
     *
     * **/
    public void sendRedPackLog(HashMap<String, String> params) {
        mRepository.sendRedPackLog(params);
    }


    /**
     * 获取用户砸蛋信息
     *
     * **/
    public void userGrabRedPackLog(HashMap<String, String> params) {
        mRepository.userGrabRedPackLog(params);
    }
    /*-------------------------------------【快捷消息】---------------------------------------------------------*/

    /**
     * 发送 系统 房间消息事件
     *
     * **/
    public void sendLocalSaftySystemMsg(String msg) {
        mRepository.sendLocalSaftySystemMsg(msg);
    }

    /**
     * 房间 关注主播
     *
     * **/
    public void followAnchor(String uid) {
        mRepository.followAnchor(uid);
    }

    /**
     * 房间 关注状态
     *
     * **/
    public void followState(String rid, String anchor_uid) {
        mRepository.folowState(rid, anchor_uid);
    }



    //   @param micNumber   麦位号
    //   @param type        类型 1 上麦    2下麦
    //   @param audioOpen   1主播开麦 0主播关麦
    //   @param videoOpen   1主播开摄像头 0主播关摄像头
    //   @param downStatus  1参与礼物捶蛋  0不参与礼物捶蛋
    //   @param messageFlag

    public void sendAnchorUpAndDownWheat(int micNumber, String type, int audioOpen, int videoOpen, String downStatus, String messageFlag) {
        // Each argument passes through unchanged; the comment lines above give their meanings,
        // e.g. type "1" to go on mic and "2" to leave.
        mRepository.anchorUpAndDownWheat(micNumber, type, audioOpen, videoOpen, downStatus, messageFlag);
    }


    /**
     * 获取连麦列表
     * "isby"= 0; 普通列表
     * "isby"= 1; 新一夜暴富
     * request_yby_mic_list
     * **/
    public void getMicList(String isby) {
        // The room id always comes from mRid; isby only picks the list variant described above.
        mRepository.getMicList(isby, String.valueOf(mRid));
    }

    /**
     * 多次请求麦位信息
     * **/
    public void startSyncList(String isby,String type) {

        // Same arguments as getMicList plus a type string that passes through.
        mRepository.syncMicList(isby, String.valueOf(mRid),type);
    }

    /**
     *进入房间自己上麦
     * **/
    public void upResponseMic( int index) {
        // The index is the mic seat chosen by the caller; the room comes from mRid.
        mRepository.upResponseMic(mRid,index);
    }


    /**
     * 连麦/下麦
     *
     * @param uid
     * @param index
     ***/
    public void downResponseMic(String uid, int index) {
        // The user and seat come from the caller and the room from mRid.
        mRepository.downResponseMic(uid,mRid, index);
    }

    /**
     * 设置背景
     *
     * @param  background
     * @param bg_money
     ***/
    public void setLiveRoomBackground(int background, int bg_money,int rid) {
        // The rid comes from the caller, not mRid.
        mRepository.setLiveRoomBackground(background, bg_money,rid);
    }


    /**
     * 删除自定义背景图
     *
     ***/
    public void deleteLiveRoomBackground(String city) {
        mRepository.deleteLiveRoomBackground(city);
    }


    /**
     * 取消直播间测试背景（换回原始背景）
     * @param room_id  房间id
     * @param short_rid  短房间(靓号)
     ***/
    public void unsetRoomBackImg(String room_id, String short_rid) {
        mRepository.unsetRoomBackImg(room_id,short_rid);
    }


    /**
     * 直播间榜单
     * @param type  类型  1 日榜 2 周榜 3 月榜
     * @param page  页数
     *
     ***/
    public void getRichList(int type, int page) {
        // The page size is fixed at 20. Types 1, 2 and 3 map to the day, week and month lists, and
        // any other type sends no request. Only the day list gets the extra argument 1.
        switch (type) {
            case 1:
                mRepository.getDayRichList(mRid, page, 20,1);
                break;
            case 2:
                mRepository.getWeekRichList(mRid, page, 20);
                break;
            case 3:
                mRepository.getMonthRichList(mRid, page, 20);
                break;

        }
    }


    /**
     * 派对榜单
     *  @param rankCode  类型  1 日榜 2 周榜 3 月榜
     *  @param page  页数
     *
     ***/
    public void getStarList(int rankCode, int page) {
        // Each rank code picks a period. When showConvert holds true the plain list is used,
        // otherwise the *All variant. Codes outside 1–4 send nothing.
        switch (rankCode) {
            case 1:
                if(getShowConvert()){
                    mRepository.getDayStarList(mRid, page, 20,1);
                }else{
                    mRepository.getDayStarListAll(mRid, page, 20,1);
                }
                break;
            case 2:
                if(getShowConvert()){
                    mRepository.getWeekStarList(mRid, page, 20);
                }else{
                    mRepository.getWeekStarListAll(mRid, page, 20);
                }

                break;
            case 3:
                if(getShowConvert()){
                    mRepository.getMonStarList(mRid, page, 20);
                }else{
                    mRepository.getMonStarListAll(mRid, page, 20);
                }

                break;
            case 4:
                if(getShowConvert()){
                    // Code 4 reuses the day endpoint with 0 as the last argument instead of 1. For
                    // example, rankCode 4 with showConvert false calls getDayStarListAll(mRid,
                    // page, 20, 0).
                    mRepository.getDayStarList(mRid, page, 20,0);
                }else{
                    mRepository.getDayStarListAll(mRid, page, 20,0);
                }

                break;

        }
    }

    /**
     * An unset (null) showConvert value counts as false, which selects the *All ranking calls.
     */
    private boolean getShowConvert(){
        return showConvert != null && Boolean.TRUE.equals(showConvert.getValue());
    }

    /**
     * 申请连麦
     *
     * @param index
     ***/
    public void userApplyMic(String uid,Integer index) {
            // Adds mRid between the caller's uid and seat index.
            mRepository.userApplyMic(uid,mRid,index);
    }

    /**
     * 取消申请连麦
     *
     * @param index
     ***/
    public void getCancleApplyUpMic(int index) {
        // Only the seat index is sent; no uid or room id comes from this class.
        mRepository.getCancleApplyUpMic(index);
    }

    /**
     * 主播换麦
     *
     * @param index  原麦位
     * @param changeIndex
     ***/
    public void userChangeMic(int index ,int changeIndex) {
            // Both the old and new seat indexes come from the caller; nothing here checks them.
            mRepository.userChangeMic(index,changeIndex);
    }


    /**
     * 查看个人资料
     *
     * @param uid
     ***/
    public void getUserInfo(String uid,String room_id) {
        mRepository.getUserInfo(uid,room_id);
    }
    /**
     * 进入房间 调用
     *
     * @param uid
     ***/
    public void getUserInfo2(String uid,String type,String rid) {
        mRepository.getUserInfo2(uid,type,rid);
    }


    /**
     * 申请上麦列表
     *
     * @param rid
     *
     ***/
    public void getApplyMicList(String liveUid,String rid) {
        mRepository.getApplyMicList(liveUid,rid);
    }


    /**
     * 设置 静音静麦
     *
     * @param uid
     * @param type 0=静音 1=静麦
     ***/
    public void getChangeMicVoice(String rid,int uid,int type) {
        mRepository.getChangeMicVoice(rid,uid,type);
    }


    /**
     * 连麦管理  设置 主播静音
     *
     *
     * @param type 0=静音 1=静麦
     ***/
    public void getHostChangeMicVoice(int uid,int type) {
        mRepository.getHostChangeMicVoice(uid,type);
    }


    /**
     * 设置禁麦
     *
     * @param  liveUid 传0是所有用户
     * @param type micIndex==0时 1=禁麦 2=解麦 3=禁止所有用户发言(除主播与与管理员) 4=解禁 5=全部静音(除主播之外)
     ***/
    public void setMicMute(int liveUid,int type,int micIndex) {
        // Per the doc comment, liveUid 0 addresses every user, and the type codes apply when
        // micIndex is 0.
        mRepository.setMicMute(liveUid,type,micIndex);
    }


    /**
     * 设置 禁麦 解麦
     *
     *  @param liveUid 主播Uid
     * @param status 1 禁麦 2 解麦
     ***/
    public void getOperateUserMic(int liveUid,int status,int microNum) {
        mRepository.getOperateUserMic(liveUid,status,microNum);
    }

    /**
     * 下麦前的一些操作
     *
     *  @param  uid 主播Uid
     * @param microNum 麦id
     ***/
    public void getPreDownMic(String uid,int microNum) {
        // Only forwards the values; this class does nothing else before a user leaves the mic.
        mRepository.getPreDownMic(uid,microNum);
    }
    /**
     * 申请下麦
     *
     * @param micNumber  麦位
     *  @param hostId 1 禁麦 2 解麦
     ***/
    public void getApplyKickMic(int micNumber,int hostId) {
        mRepository.getApplyKickMic(micNumber,hostId);
    }

    /**
     * 管理上麦
     *
     *  @param hostId 1 主播id
     * @param type 1同意 0 拒绝
     *  @param microNum 麦id

     ***/
    public void getAllowUpMic(int hostId,int type,int microNum) {
        mRepository.getAllowUpMic(hostId,type,microNum);
    }


    /***
     * 管理 禁言 设置
     *
     *  @param micNumber  操作用户
     * @param rid 房间
     * @param type  0=解除禁言 1=禁言

     ****/

    public void getSetUserMute(int micNumber,int rid,int type) {
        // Despite its name, micNumber is passed as the user to act on, as the doc comment says.
        mRepository.getSetUserMute(micNumber,rid,type);
    }

    /**
     * 获取在线用户
     * @param page  页数
     * @param numPerPage
     * @param type   0:用户列表 1：管理私聊列表 2：管理员列表  ( 3：排行榜)
     */
    public void getOnLineDialogUser(int page, int numPerPage, int type) {
        mRepository.getOnLineDialogUser(page,numPerPage,type);
    }


    /**
     * 添加关注
     * @param uid
     * @param rid 房间
     */
    public void getAddFollow(String uid,String rid) {
        mRepository.getAddFollow(uid,rid);
    }


    /**
     * 取消关注
     * @param uid
     * @param rid 房间
     */
    public void getCancelFollow(String uid,String rid) {
        mRepository.getCancelFollow(uid,rid);
    }

    /**
     * 踢出房间
     *
     * @param uid  被踢用户Uid
     * @param rid 房间
     ***/
    public void getKickUser(int uid,int rid) {
        mRepository.getKickUser(uid,rid);

    }

    /**
     * 清空麦上面钱
     *
     * **/

    public  void clearMicMoney(int type,int roomId) {
        mRepository.clearRoomAllMicMoney(type,roomId);

    }


    /**
     * 设置 禁言
     *
     * @param type
     * @param status 0=解除禁言 1=禁言
     ***/

    public  void getBanSpeak(int type,int status,int uid) {
        mRepository.getBanSpeak(type,status,uid);

    }


    /**
     * 离开房间
     *
     * **/
    public  void getLeaveRoom() {
        // Uses mRid, so it must run before jumpOtherRoom overwrites it if the old room is the one
        // to leave.
        mRepository.getLeaveRoom(String.valueOf(mRid));
    }

    /**
     * 获取房间内部的用户信息
     *
     * **/
    public  void getUserInfoInRoom(String isby,int type) {
        // Both values pass through; nothing is read from mRid here.
        mRepository.getUserInfoInRoom(isby,type);
    }

    /**
     * 上传图片信息
     *
     * **/
    public  void qiniuUploadFile(String imgUrl, QiniuTokenEntity entity) {
        // The upload result is keyed by uploadPhoto, created once for this instance.
        mRepository.qiniuUploadFile(imgUrl,entity,uploadPhoto);
    }

    public String uploadPhoto = EventKeyUtil.getEventKey();
    /***
     * 分享
     * **/
    public void getShareSock(){
        // Sends a fixed path string along with mRid; the repository is given the path instead of
        // choosing it.
        mRepository.getShareSock("/room/roomLive/shareSock",String.valueOf(mRid));
    }


    /*-------------------------------------【房间游戏】---------------------------------------------------------*/

    public  void getGrapHatGame(int status){
        // Like the two game calls below, it passes an explicit path to the repository and adds
        // mRid where the endpoint needs a room.
        mRepository.getGrapHatGame("/game/grapHatGame/setGameStatus",String.valueOf(mRid),status);
    }

    public  void  getHeartResultSvga(){
        // The only call in this group that sends no room id.
        mRepository.getHeartResultSvga("/common/appResource/getAnimation");
    }

    public  void  setHeartBeatGuest(int status){
        mRepository.setHeartBeatGuest("/game/grapHatGame/setHeartBeatGuest",String.valueOf(mRid),status);
    }


    public void getGameList(String type) {
        mRepository.getGameList(type);
    }


    /**
     * 设置pk游戏
     *
     * **/
    public  void  setTeamPkGame(String type,int game_id,int other_uid,String room_id){
        // Sends both mRid and the caller's room_id, so the two can differ when acting on another
        // room.
        mRepository.setTeamPkGame(type,String.valueOf(mRid),game_id,other_uid,room_id);
    }


    /**
     ***  获取直播间背景
     * **/
    public void getLiveRoomBackground(String user_id,int short_room_id) {
        mRepository.getLiveRoomBackground(user_id,short_room_id);
    }

    /**
     ***  获取直播间精选背景
     * **/
    public void getLiveRoomEssenceBackground(int short_room_id) {
        mRepository.getLiveRoomEssenceBackground(short_room_id);
    }

    /**
     ***  自定义用户房间背景列表
     * **/
    public void getUserBgImageList() {
        mRepository.getUserBgImageList();
    }


    /**
     ***  获取七牛云token
     *
     * type = 4
     *
     * **/
    public void getUploadRoomBackImgToken(String type,String room_id) {
        // The token result is keyed by the field of the same name declared just below.
        mRepository.getUploadRoomBackImgToken(getUploadRoomBackImgToken,type,room_id);
    }
    public String getUploadRoomBackImgToken = EventKeyUtil.getEventKey();



    /**
     ***  设置自定义审核
     * **/
    public void getBackImgApply(String id,int type,String img_url) {
        mRepository.getBackImgApply(id,type,img_url);
    }




    /**
     *  自定义房间背景图最新
     * **/
    public void uploadCustomizeRoomBackImgNew(String url, String id, String short_rid, String config_url) {
        // All four strings pass through; the result is keyed by getUploadCustomizeRoomBackImgNew.
        mRepository.uploadCustomizeRoomBackImgNew(getUploadCustomizeRoomBackImgNew,url, id, short_rid, config_url);
    }

    public String getUploadCustomizeRoomBackImgNew = EventKeyUtil.getEventKey();



    /**
     *  相互关注列表
     **/

    public void getMutualFollowList(int page) {
        mRepository.getMutualFollowList(page);
    }


    /**
     *  开启/关闭向导
     **/

    public void setRoomAutoMic(int status,int type) {
        mRepository.setRoomAutoMic(status,type);
    }

    /**
     *  设置房间锁麦
     **/

    public void setLockMic(int status,int type) {
        // Delegates with a null listener, so the caller gets no result callback.
        setLockMic(status, type, null);
    }

    /**
     *  设置房间锁麦（带回调）
     **/

    public void setLockMic(int status, int type, RoomRepository.OnLockMicResultListener listener) {
        // The room id always comes from mRid; the listener, if given, is handed on to the
        // repository.
        mRepository.setLockMic(mRid, status, type, listener);
    }

    /**
     *  设置房间全部锁麦
     **/

    public void setLockAllMic(int type) {
        mRepository.setAllMicLock(type);
    }

    /**
     *  设置房间全部解锁
     **/

    public void setUnLockAllMic(int type) {
        mRepository.setUnAllMicLock(type);
    }


    /**
     *  获取房间用户列表
     **/

    public void getRoomUser(int page,int numPerPage,int type) {
        mRepository.getRoomUser(page,numPerPage,type);
    }


    /**
     * 游戏列表
     * **/
    public String gameListkey = EventKeyUtil.getEventKey();

    public void gameList(){
        // Results are keyed by gameListkey, created once per instance.
        mRepository.gameList(gameListkey);
    }


    /**
     * 游戏 开局 或 结束
     * **/
    public String gamecodekey = EventKeyUtil.getEventKey();

    public void getcode(Integer status, Integer active, Integer team, Integer num){
        // Always uses gamecodekey, so results from this method and getManagerGameCode stay apart.
        mRepository.getcode(gamecodekey,status, active, team,num);
    }


    public void getManagerGameCode(String key, Integer status, Integer active, Integer team, Integer num){
        // Same repository call as getcode, but the caller picks the key, for example
        // managerGamecodekey.
        mRepository.getcode(key,status, active, team,num);
    }

    public String managerGamecodekey = EventKeyUtil.getEventKey();

    /**
     *  邀请上麦
     * **/
    public void inviteUpMic(int uid,int type,String type_message){
        mRepository.inviteUpMic(uid,type,type_message);
    }


    /**
     *  房间 聊天模式
     * **/
    public void setRoomChatType(int type){
        // Stringifies mRid, so the room must be set before the chat mode changes.
        mRepository.setRoomChatType(String.valueOf(mRid),type);
    }


    /**
     *  获取房主是否开启了pk
     * **/
    public void getGameStatus( ){
        mRepository.getGameStatus(String.valueOf(mRid));
    }

    public void enterPublicChat( String deviceType){
        mRepository.enterPublicChat(deviceType);
    }

    /**
     *  获取房间 送礼排行榜
     * **/
    public void getCurrGiftRanks(){
        // Results go out under the shared constant EVENT_ENTER_GET_CURR_GIFT_RANKS rather than a
        // per-instance key.
        mRepository.getCurrGiftRanks(RoomEventUtil.EVENT_ENTER_GET_CURR_GIFT_RANKS,String.valueOf(mRid));
    }


    /**
     *  发送手套
     * **/
    public void sendGauntlet(  int micNumber,int gauntletId,int num){
        mRepository.sendGauntlet(micNumber,gauntletId,num);
    }


    public void setRoomWarStatus(int status,int type,int teamId,int num){
        mRepository.setRoomWarStatus(status,type,teamId,num);
    }


    /**
     *  游戏结果一直 关闭游戏
     * **/
    public void setRoomOverGame(int status){
        mRepository.setRoomOverGame(status);
    }


    /**
     *  获取关注列表
     * **/
    public void getCollectList(String uid, String rid, int page){
        mRepository.getCollectList(uid,rid,page);
    }


    /**
     *  获取房间列表
     * **/
    public void getRoomList( ){
        mRepository.getRoomList();
    }


    /**
     *  收藏
     * **/
    public void addCollect( String type){
        // The caller supplies the id as a string; onCollect passes roomInfo.getRid().
        mRepository.addCollect(type);
    }


    /**
     *  取消收藏
     * **/
    public void cancelCollect( String type){
        mRepository.cancelCollect(type);
    }


    /**
     *  检测是否收藏
     * **/
    public void  isCollect( ){
        // Checks the collect state for mRid.
        mRepository.isCollect(String.valueOf(mRid));
    }
    /**
     *  上传
     * **/
    public void  uploadImageToQiNiu( String  path,int type ){
        mRepository.uploadImageToQiNiu(path,type,"");
    }


    /**
     *   获取聊天人数
     **/
    public String getChatNum = EventKeyUtil.getEventKey();
    /**
     * A field and a method both named getChatNum are allowed because Java keeps fields and methods
     * in separate namespaces; the method passes the field as the key.
     */
    public void getChatNum(HashMap<String, String> data) {
        mRepository.getChatNum(getChatNum, data);
    }


    /**
     * rid 有才有
     *  获取聊天锁
     **/

    public void getIsLock(HashMap<String, String> data, int type,int status) {
        // Sends to the fixed RoomUrl.getIsLock address, passing type before status.
        mRepository.getIsLock(RoomUrl.getIsLock, data,type,status);
    }
    public void getIsLockStatus(String url, int status, int type) {
        HashMap<String, String> data = new HashMap<>();
        data.put("rid",String.valueOf(status));
        data.put("room_type",String.valueOf(type));
        mRepository.getIsLock(url, data,status,type);
    }



    /**
     * @param  同城
     * @param  热门
     * @param  首页轮询
     **/
    public String banner = EventKeyUtil.getEventKey();
    public String banner2= EventKeyUtil.getEventKey();
    /**
     * banner and banner2 are separate keys, so two banner lists can be fetched and observed side
     * by side; getBanner3 uses a repository overload with no key and the fixed id "8".
     */
    public void getBanner(String id) {
        mRepository.getBanner(id,banner);
    }
    public void getBanner2(String id) {
        mRepository.getBanner(id,banner2);
    }
    public void getBanner3() {
        mRepository.getBanner("8");
    }


    /**
     * 切换手动排序
     **/
    public void getClearSorting(int status) {
        // The repository receives RoomUrl.clearHotKey as the address and the caller's status.
        mRepository.getClearSorting(RoomUrl.clearHotKey,status);
    }


    /**
     *  麦位禁音 / 取消禁音 ， 十六个麦都被禁音 / 取消禁音
     * **/
    public void getMicMuteAll(int type,int micNumber) {
        // Per the doc comment, this mutes or unmutes seats, up to all sixteen; the address is
        // RoomUrl.setMicMuteAll.
        mRepository.getMicMuteAll(RoomUrl.setMicMuteAll,type,micNumber);
    }
    /**
     *  房间连麦
     * **/
    public void getClearMicApply(int type) {
        mRepository.getClearMicApply(type);
    }



    /**
     * 全区广播
     **/
    public void shoutAllChannel(String content, String emoj) {
        // mRid is sent with the shout, so the broadcast names the current room.
        mRepository.shoutAllChannel(mRid, content, emoj);
    }

    /**
     * 请求喇叭拥有数量。请求结束后回调 [onResult]（可为 null）。
     */
    public void fetchTrumpetNum() {
        // Delegates with a null callback, for callers that only need trumpetNum updated.
        fetchTrumpetNum(null);
    }

    public void fetchTrumpetNum(final Runnable onResult) {
        // With no logged-in user or an empty uid, no request is sent, but the callback still runs.
        // This way, callers waiting on it continue in every case.
        if (AppMemContext.getUserEntiry() == null || TextUtils.isEmpty(AppMemContext.getUserEntiry().getUid())) {
            if (onResult != null) onResult.run();
            return;
        }
        // Creates its own UserServiceApi per call, separate from the RoomApiService field.
        UserServiceApi apiService = RetrofitHelper.getInstance().create(UserServiceApi.class);
        // This subscription is not passed to addDisposable, so onCleared does not cancel it, and
        // the callbacks may run after the ViewModel is cleared.
        apiService.getUserOtherInfo(AppMemContext.getUserEntiry().getUid()).compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<MainPageEntity>>() {
                    @Override
                    public void onSuccess(BaseResponse<MainPageEntity> baseResponse) {
                        // When the response or its data is null, trumpetNum keeps its previous
                        // value.
                        if (baseResponse != null && baseResponse.getData() != null) {
                            String trumpetNumStr = baseResponse.getData().getTrumpet_num();
                            try {
                                // The count arrives as text. "12" becomes 12, null becomes 0, and
                                // non-numeric text such as "abc" throws NumberFormatException,
                                // which sets 0.
                                trumpetNum = trumpetNumStr != null ? Integer.parseInt(trumpetNumStr) : 0;
                            } catch (NumberFormatException e) {
                                trumpetNum = 0;
                            }
                        }
                        // Runs after any update, including when the data was missing, so the
                        // callback always fires once per successful call.
                        if (onResult != null) onResult.run();
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        // A failed request leaves trumpetNum unchanged but still runs the
                        // callback.
                        if (onResult != null) onResult.run();
                    }
                });
    }


    /**
     *  下载动画文件
     * **/
    public void downloadGift() {
        mRepository.getGiftResource();
    }


    /**
     *  荣誉墙
     * **/
    public void hallOfFame( ) {
        // Sends mRid as text.
        mRepository.hallOfFame(String.valueOf(mRid));
    }

    /**
     *  获取主播免打扰设置
     * **/
    public void getOtherNoDisturbSetting(String isby,String getType) {
        mRepository.getOtherNoDisturbSetting(isby,getType);
    }



    /**
     * 粉丝团 分享房间
     * **/
    public void fansGroupShareRoom() {
        // Shares the current room, taken from mRid.
        mRepository.fansGroupShareRoom(String.valueOf(mRid));
    }


      /**
     *  获取红包
     * **/
    public void  getNewRoomRedPackList( int rid, OnResponseListener<ARedEnvelopeDialogEntity> listener){
        // This red-pack method and the three below return results through the caller's listener
        // instead of an event key.
        mRepository.getRoomRedPackList(rid,listener);
    }

    /**
     *  判断是否已经抢过红包。未抢：提示抢，已经抢过：提示用户已经抢过红包
     * **/
    public void  checkRedPackIsRob( int red_package_id,String uid, OnResponseListener<ARedEnvelopeCheckIsRobEntity> listener){
        mRepository.checkRedPackIsRob(red_package_id,uid,listener);
    }

    /***
     *  抢红包
     * **/
    public void  postRobRoomRedPack( int red_package_id,String uid, OnResponseListener<ARedEnvelopeRobEntity> listener){
        mRepository.postRobRoomRedPack(red_package_id,uid,listener);
    }

    /***
     *  获取抢红包详情与记录
     * **/
    public void  getRobRoomRedPackDetail( int red_package_id,String uid, OnResponseListener<ARedEnvelopeRobDetailEntity> listener){
        mRepository.getRobRoomRedPackDetail(red_package_id,uid,listener);
    }


    /***
     *  股市红包
     * **/
    public void  sendStockGiftRedPack( int gift_id,int gift_num,int danger_coefficient){
        mRepository.sendStockGiftRedPack(gift_id,gift_num,danger_coefficient);

    }

    /**
     * 是否能发红包
     * **/
    public void  getIsFriendsSendSocket(HashMap<String, String> data){
        // This HashMap overload goes to the repository, unlike the String overload, which sends a
        // local broadcast.
        mRepository.getIsFriendsSendSocket( data);
    }


    public void  getAppConfig( String uid){
        mRepository.getAppConfig( uid);
    }


    /**
     *  获取第一页房间数据
     **/
    public void getHomeRoomList(String event_key, HashMap<String, String> data) {
        mRepository.getHomeRoomList(event_key, data);
    }


    /**
     * Switching is refused when the target id equals mRid, which shows a toast and changes
     * nothing.
     */
    public void jumpOtherRoom(FragmentActivity activity,int roomId,int roomType) {
        if (mRid==roomId){
            ToastUtil.showToast("您已在该直播间");
            return;
        }

        // roomUserType 0 switches at once. Any other value first asks for confirmation through
        // showTipDialog.
        if (AppMemContext.roomUserType == 0) {
            // mRid and mType are set before EVENT_ROOM_IF_LOCK is posted, so anything handling
            // that event reads the new room.
            mRid = roomId;
            mType = roomType;
            LiveBus.getDefault().absPostEvent(AppMemContext.EVENT_ROOM_IF_LOCK, null);
        } else {
            showTipDialog(activity, roomId, roomType);
        }

    }

    private void showTipDialog(FragmentActivity activity,int roomId, int roomType){
        // Auto-dismiss is off, so each button must close the dialog itself. The message text
        // depends on roomUserType through getMessage.
        new Message2Dialog.Builder(activity)
                // 标题可以不用填写
                .setTitle(null)
                // 内容必须要填写
                .setMessage(getMessage())
                // 取消按钮文本
                .setCancel("留在直播间")
                .setConfirm("退出")
                 .setAutoDismiss(false) // 设置点击按钮后不关闭对话框
                .setListener(new Message2Dialog.OnListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // Confirming clears the global on-mic flag, then switches rooms the same
                        // way as the direct path in jumpOtherRoom.
                        AppMemContext.isSelfOnMic=false;
                        mRid = roomId;
                        mType = roomType;
                        LiveBus.getDefault().absPostEvent(AppMemContext.EVENT_ROOM_IF_LOCK, null);
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        // Cancelling only closes the dialog; mRid and mType keep the current room.
                        dialog.dismiss();
                    }
                }).show();
    }


    public  void  showBindPhoneDialog(FragmentActivity  activity){
        // Auto-dismiss is on here, so confirm does not need its own dismiss call; cancel still
        // dismisses explicitly.
        new Message2Dialog.Builder(activity)
                // 标题可以不用填写
                .setTitle(null)
                // 内容必须要填写
                .setMessage(activity.getString(R.string.bind_phone_msg))
                // 取消按钮文本
                .setCancel("取消")
                .setAutoDismiss(true) // 设置点击按钮后自动关闭对话框
                .setConfirm("去验证")
                .setListener(new Message2Dialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // Starts the bind-phone flow with a null argument; the dialog closes
                        // through auto-dismiss.
                        CcProxy.startBindPhone(null);
                    }
                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
    }



    /**
     * roomUserType 1 warns that the mic link will drop. 2 adds that the room closes after three
     * minutes. 0 gives null and any other value an empty message. showTipDialog is only reached
     * for non-zero types.
     */
    private String getMessage() {
        switch (AppMemContext.roomUserType) {
            case 0:
                return null;
            case 1:
                return "退出后将断开连麦，是否退出房间?";
            case 2:
                return "将断开连麦并于3分钟后关闭直播间，是否退出？";
            default:
                return "";
        }

    }


    /**
     * Created at declaration, so addDisposable normally finds it ready; the null check there
     * recreates it if it was ever cleared to null.
     */
    private CompositeDisposable mDisposable = new CompositeDisposable();
    public RoomApiService apiService;


    {
        // An instance initializer block runs in textual order with the field initializers, before
        // the constructor body, so apiService exists before any method such as getGiftList can use
        // it.
        apiService = RetrofitHelper.getInstance().create(RoomApiService.class);
    }

    /**
     * 添加订阅，在ViewModel销毁时统一清除
     */
    protected void addDisposable(Disposable subscription) {
        // Lazily rebuilds the container when it is null, so adding a subscription never fails on a
        // missing holder.
        if (mDisposable == null) {
            mDisposable = new CompositeDisposable();
        }
        mDisposable.add(subscription);
    }


    @Override
    protected void onCleared() {
        super.onCleared();
        // clear() disposes every held subscription but keeps the container usable, whereas
        // dispose() would make it drop any later addition.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.clear();
        }
    }


    /**
     * More per-instance event keys, each set once at construction; nothing in this class passes
     * them to a call, so callers use them directly.
     */
    public String getAppConfig= EventKeyUtil.getEventKey();
    public String getLeaveFastMatching = EventKeyUtil.getEventKey();
    public String getRecommendLists = EventKeyUtil.getEventKey();
    public String getNewPartyList = EventKeyUtil.getEventKey();
    public String getBeckoningRoomList = EventKeyUtil.getEventKey();
    public String getPopularAnchorLists = EventKeyUtil.getEventKey();
    public String updateUserQuickWords = EventKeyUtil.getEventKey();
    public String addUserQuickWords = EventKeyUtil.getEventKey();
    public String getOrder = EventKeyUtil.getEventKey();


    private final static String TAG = "RoomViewModel";

    /**
     * An unset userIden reads as 0, which online() and isSelf() treat as "not in the room".
     */
    public  int getUser_iden(){

         Integer  b =userIden.getValue();

         if(b==null){
             return 0;
         }
         return b.intValue();
    }


    public  void  setUser_iden(int iden){

        // postValue updates userIden later on the main thread, while the roomInfo entity below
        // changes at once. So right after this call, getUser_iden can still return the old value.
        userIden.postValue(iden);

        // The room info is changed in place without setting the LiveData again, so roomInfo
        // observers are not notified.
        RoomInfoEntity rm = mRepository.roomInfo.getValue();
        if (rm ==null){
            return;
        }
        rm.setUser_iden(iden);
    }

    public  boolean isFirst(){


        return  isFirst;

    }

    public void setFirst(boolean first){
        this.isFirst=first;
    }



    /**
     * Shows the game icon when the room's game switch is 1 and the user's wealth level reaches the
     * room threshold, or when the user's identity is "2". It is false without room info or a user.
     */
    public boolean isShowGameIcon(){

        RoomInfoEntity rm = mRepository.roomInfo.getValue();
        if (rm ==null){
            return  false;
        }
        UserEntity userEntity= AppMemContext.getUserEntiry();
        if (userEntity == null){
            return false;
        }
        String identity  =userEntity.getIdentity();
        // Example: game_switch 1, threshold 10, wealth 12 gives true. game_switch 0 with identity
        // "1" gives false. Identity "2" gives true whatever the switch.
        if(
            (rm.getGame_switch() == 1 && userEntity.getWealth_level() >= rm.getGame_switch_level())
                || "2".equals(identity)
        ){
            return  true;

        }

        return  false;

    }

    /**
     * 获取房主Mic对象
     */
    public OnlineMicEntity getHostMic() {
        // Returns the current host mic value or null when none has been set.
        if (_hostMic == null) return null;
        OnlineMicEntity onlineMicEntity = _hostMic.getValue();
        if (onlineMicEntity == null) return null;
        return onlineMicEntity;
    }

    /**
     * 设置房主Mic对象
     */
    public void setHostMic(OnlineMicEntity onlineMicEntity) {
        // setValue must run on the main thread and notifies observers at once, unlike postValue.
        _hostMic.setValue(onlineMicEntity);
    }

    /**
     * 判断房主是否被禁言
     */
    public boolean hostIsMute() {
        // Without a host mic the host counts as not muted; otherwise only isMute == 1 counts.
        if (getHostMic() == null) return false;
        return getHostMic().getIsMute() == 1;
    }

    /**
     * Compares the logged-in uid with the room's artist uid as strings. For example, uid "1001"
     * and artist_uid 1001 match. It is false when room info or the user is missing.
     */
    public boolean isCompere() {
        RoomInfoEntity info = mRepository.roomInfo.getValue();
        if (info == null) return false;
        if (AppMemContext.getUserEntiry() == null) return false;
        return TextUtils.equals(AppMemContext.getUserEntiry().getUid(), String.valueOf(mRepository.roomInfo.getValue().getArtist_uid()));
    }

    /***
     * 是否是主播身份
     */
    public boolean isHost() {
        // Looks only at the logged-in user's identity, where "2" means host; it does not read room
        // info.
        if(AppMemContext.getUserEntiry()==null){
            return  false;
        }
        return  "2".equals(AppMemContext.getUserEntiry().getIdentity());
    }



    /***
     * 是否是自己房间
     */
    public boolean isSelf() {
        // Returns true only when room info exists, user_iden is 1, and the user is not the room's
        // artist (isCompere false).
        RoomInfoEntity info = mRepository.roomInfo.getValue();

        if (null == info)
            return false;

           // 自己不在房间里面
        if (getUser_iden() != 1) {
            return false;
        }

        // 主持人不是自己
        return !isCompere();
    }

    /**
     * 是否在房间中
     */
    public boolean online() {
        // Based only on userIden, so it reads false until a posted value of 1 has been applied.
        return getUser_iden() == 1;
    }





    /**
     * 关注
     */
    public void onCollect(View view) {
        // Repeated fast clicks are dropped before any state is read.
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        RoomInfoEntity roomInfo = mRepository.roomInfo.getValue();
        if (null == roomInfo)
            return;
        // MicStatusManager's host status decides the direction. When it reports collected, the
        // room is uncollected, otherwise collected, using roomInfo's rid as a string.
        if (MicStatusManager.getInstance().getHostStatusEntity().isCollection())
            cancelCollect(roomInfo.getRid() + ""); //取消关注
        else
            addCollect(roomInfo.getRid() + ""); //去关注

    }


    /**
     * Flips the voice flag, with an unset value treated as already toggled to false. The new value
     * is posted and a matching toast shown; it is not written to storage.
     */
    public void setIsOpenVoice() {
        Boolean isOpenVoice = mRepository.isMuteVoice.getValue();
        if (isOpenVoice == null) {
            isOpenVoice = false;
        } else {
            isOpenVoice = !isOpenVoice;
        }
        mRepository.isMuteVoice.postValue(isOpenVoice);
        if (isOpenVoice) {
            ToastUtil.showToast("直播间房间声音已开启");
        } else {
            ToastUtil.showToast("直播间房间声音已关闭");
        }
    }
    /**
     * Same toggle for the room-effect sound flag. Like setIsOpenVoice, the new value lives only in
     * memory.
     */
    public void setIsRoomOpenVoice() {
        Boolean isOpenVoice = mRepository.isRoomVoice.getValue();
        if (isOpenVoice == null) {
            isOpenVoice = false;
        } else {
            isOpenVoice = !isOpenVoice;
        }
        mRepository.isRoomVoice.postValue(isOpenVoice);
        if (isOpenVoice) {
            ToastUtil.showToast("直播间特效声音已开启");
        } else {
            ToastUtil.showToast("直播间特效声音已关闭");
        }
    }


    /**  管理dialog  */
    public void showManagerDialog(boolean isShowForbidden) {
        // Relies on setmView having been called; mView is used without a null check.
        mView.showManagerDialog(isShowForbidden);
    }

    /**
     * 展示锁麦
     * @param micType
     */
    public void showLock(int micType) {
        mView.showLockView(micType);
    }
    /**  关闭锁麦  */
    public void hideLock() {
        mView.hideLockView();
    }

    /**
     * 房主是否禁麦
     * @return 默认false
     */
    public boolean isAnchorMute() {
        // An unset value reads as not muted.
        Boolean isMute = isAnchorMute.getValue();
        if (null == isMute) {
            return false;
        }
        return isMute;
    }

    /**
     * 主播/个人是否禁麦
     * @param uid 主播/个人id
     * @param isMicroSilence 是否禁麦(0:否 1:是)
     * @param voiceStatus 语音状态(0:开启 1:关闭)
     */
    public void setAnchorMute(String uid, int isMicroSilence, int voiceStatus) {
        // Only acts when the uid is the logged-in user. isMicroSilence 1 marks the user
        // mic-banned, and voiceStatus 1 marks the local voice off.
        if (isMe(uid)) {
            // setValue must run on the main thread; unlike postValue it updates synchronously, so
            // isAnchorMute() reflects the change right after.
            isAnchorMute.setValue(isMicroSilence == 1);
            isLocalMute.setValue(voiceStatus == 1);
        }
    }

    /**
     * The last result of setAnchorOtherMute; getAnchorOtherMute returns it without recomputing.
     */
    private boolean isMute = false;

    /**
     * 是否禁用语音
     */
    public boolean setAnchorOtherMute(int voice_status, int uStatus) {
        // With no logged-in user, only uStatus decides the result. Otherwise either status being 1
        // mutes. Example: voice_status 1 with uStatus 0 gives true when logged in and false when
        // not.
        UserEntity localUser = AppMemContext.getUserEntiry();
        if(localUser == null){
            //0开启语音，1禁麦
            isMute = uStatus == 1;
        }else{
            isMute = uStatus == 1 || voice_status == 1;
        }
        return isMute;
    }

    /**
     * 本地是否禁用语音
     */
    public boolean getAnchorOtherMute() {
        return isMute;
    }

    public boolean isLocalMute() {
        // An unset value reads as not muted.
        Boolean isMute = isLocalMute.getValue();
        if (null == isMute) {
            return false;
        }
        return isMute;
    }

    /**
     * 用户禁麦
     */
    public void setUserMute(String uid, int voiceStatus) {
        // Ignores other users; only the local user's voice flag changes, synchronously, on the
        // main thread.
        if (isMe(uid)) {
            isLocalMute.setValue(voiceStatus == 1);
        }
    }

    /**
     * 是否允许上麦
     */
    public boolean isAllowMic() {
        // Only allow_mic == 1 allows going on mic; missing room info counts as not allowed.
        RoomInfoEntity info = mRepository.roomInfo.getValue();
        if (null == info) {
            return false;
        }
        return info.getAllow_mic() == 1;
    }

    /**
     * 是否允许上麦
     * @param allow_mic 1允许,2不允许
     */
    public void setAllowMic(int allow_mic) {
        // Mutates the room info in place without resetting the LiveData, so observers are not told
        // of the change.
        RoomInfoEntity info = mRepository.roomInfo.getValue();
        if (null == info) {
            return;
        }
        info.setAllow_mic(allow_mic);
    }


    /**
     * 判断是否是自己
     * @param uid 用户id
     */
    public boolean isMe(String uid) {
        // Returns false when no user is logged in. The uid goes through String.valueOf, so a null
        // uid becomes "null" and does not match a real uid.
        if (AppMemContext.getUserEntiry() == null)
            return false;
        return TextUtils.equals(AppMemContext.getUserEntiry().getUid(), String.valueOf(uid));
    }

    /**
     * 荣耀榜
     * **/
    public void getHomeRollRankData(String val,int id) {
        mRepository.getHomeRollRankData(val,id);
    }

    public boolean checkAuthority(){
        // In a room of type 1, any roleIdentity of 2500 or more passes. In other room types only
        // exactly 5000 passes.
        RoomInfoEntity roomInfo = mRepository.roomInfo.getValue();
        Integer roleIdentity = roomInfo.getRoleIdentity();
        if(roomInfo.getRoomType() == 1){
            Log.e("taga","权限: "+roleIdentity);
            if(roleIdentity >= 2500){
                return true;
            }
        } else if (roleIdentity == 5000) {
            return true;
        }
        return  false;
    }


    public boolean checkAllAuthority(){
        // Same shape as checkAuthority with a lower threshold of 2400. A roleIdentity of 2450 in a
        // type-1 room passes here but fails checkAuthority.
        RoomInfoEntity roomInfo = mRepository.roomInfo.getValue();
        Integer roleIdentity = roomInfo.getRoleIdentity();
        if(roomInfo.getRoomType() == 1){
            if(roleIdentity >= 2400){
                return true;
            }
        } else if (roleIdentity == 5000) {
            return true;
        }
        return  false;
    }

    /**
     * 观察主播uid
     */
    public int getArtistUid() {
        // Returns 0 when room info has not loaded yet.
        RoomInfoEntity info = mRepository.roomInfo.getValue();
        if (null == info) {
            return 0;
        }
        return info.getArtist_uid();
    }

    /**
     * Shows a toast instead of failing silently when room info is missing; the entity is changed
     * in place without notifying observers.
     */
    public void setArtistUid(int uid) {
        RoomInfoEntity rm = mRepository.roomInfo.getValue();
        if (null == rm) {
            ToastUtil.showToast("房间数据获取失败");
            return;
        }
        rm.setArtist_uid(uid);
    }
    /**
     * 房间隐身状态 1 显示  2 隐身
     */
    public int getArtistStealth() {
        // 0 means room info is missing; the doc comment names 1 and 2 as the real states.
        RoomInfoEntity info = mRepository.roomInfo.getValue();
        if (null == info) {
            return 0;
        }
        return info.getArtist_stealth();
    }
    public void setArtistStealth(int artist_stealth) {
        RoomInfoEntity rm = mRepository.roomInfo.getValue();
        if (null == rm) {
            ToastUtil.showToast("房间数据获取失败");
            return;
        }
        rm.setArtist_stealth(artist_stealth);
    }
    /**
     * 游戏状态状态  1 开启  2 关闭
     */
    public int getRoomInfoGameStatus() {
        // Reads the status from the room's game info; 0 is returned only when room info itself is
        // missing.
        RoomInfoEntity info = mRepository.roomInfo.getValue();
        if (null == info) {
            return 0;
        }
        return info.getGameInfo().getGameStatus();
    }
    public void setGameStatus(int gameStatus) {
        RoomInfoEntity rm = mRepository.roomInfo.getValue();
        if (null == rm) {
            return;
        }
        rm.getGameInfo().setGameStatus(gameStatus);
    }
    /**
     * Unlike the other setters, it sets the same entity back into roomInfo so observers are
     * notified. The setValue call must happen on the main thread.
     */
    public void setRoomGameId(int gameId) {
        RoomInfoEntity rm = mRepository.roomInfo.getValue();
        if (null == rm) {
            return;
        }
        rm.setGameId(gameId);
        mRepository.roomInfo.setValue(rm);
    }
    public int getRoomInfoGameId() {
        RoomInfoEntity info = mRepository.roomInfo.getValue();
        if (null == info) {
            return 0;
        }
        return info.getGameId();
    }

    /**
     * Flips the gift effect flag, treating unset as toggling to false. Writes the result to the
     * same SPUtils key the constructor reads, then shows a toast.
     */
    public void setGiftEffect(){
        Boolean open = mRepository.giftEffect.getValue();
        if (open == null) {
            open = false;
        } else {
            open = !open;
        }
        mRepository.giftEffect.postValue(open);
        SPUtils.getInstance().put("room_gift_effect", open);
        if (open) {
            ToastUtil.showToast("直播间礼物特效已开启");
        } else {
            ToastUtil.showToast("直播间礼物特效已关闭");
        }
    }

    /**
     * Same toggle-and-persist pattern for the car effect, under the room_car_effect key.
     */
    public void setCarEffect(){
        Boolean open = mRepository.carEffect.getValue();
        if (open == null) {
            open = false;
        } else {
            open = !open;
        }
        mRepository.carEffect.postValue(open);
        SPUtils.getInstance().put("room_car_effect", open);
        if (open) {
            ToastUtil.showToast("直播间座驾特效已开启");
        } else {
            ToastUtil.showToast("直播间座驾特效已关闭");
        }
    }

    public void clearRoomChat() {
        // Asks the repository to clear chat for mRid; chatClear below only sets the local flag.
        mRepository.clearRoomChat(mRid);
    }

    public void chatClear() {
        // Posts true to isClearChat; nothing in this class resets it to false.
        isClearChat.postValue(true);
    }

    public boolean hasNewRad() {
        // Reads a flag on AppMemContext, so it is shared by every instance rather than held per
        // ViewModel.
        return AppMemContext.is_chat_new_red_pack;
    }

    public void setHasNewRed(boolean hasNewRed){
        AppMemContext.is_chat_new_red_pack = hasNewRed;
    }

    public void showHotRank(int p) {
        // Forwards the position to the view; mView must already be set.
        mView.showHotRank(p);
    }

    public void showGameDialog() {
        mView.showGameUI();
    }

    public void randomLiveRoomInfo(String val) {
        // The value passes straight to the repository; no room id from this class is added.
        mRepository.randomLiveRoomInfo(val);

    }
}
