/*
 * Declares the HTTP endpoints the app calls for chat rooms and related features: entering and
 * leaving rooms, mic seats and muting, gifts and red packets, rankings, follows and favourites,
 * wallpapers, music, search, locks and team PK games. Retrofit generates the implementation from
 * the annotations. GET methods send their arguments through @Query or @QueryMap, and most POST
 * methods are @FormUrlEncoded with @Field or @FieldMap bodies. Most methods return an RxJava
 * Flowable of BaseResponse around a typed payload. A few return their entity type directly, and
 * uploadMusicInfo returns a plain Call of ResponseBody. The interface keeps no state, so callers
 * decide the order, such as entering a room before the calls that act on it.
 */
package com.lannetro.soundscape.app.api.roomapi;

import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.data.entity.AppConfigEntityRoom;
import com.lannetro.soundscape.data.entity.BannerEntity;
import com.lannetro.soundscape.data.entity.GiftResourceEntity;
import com.lannetro.soundscape.data.entity.HomeRollRankEntity;
import com.lannetro.soundscape.data.entity.LockStatusEntity;
import com.lannetro.soundscape.data.entity.MyRoomEntity;
import com.lannetro.soundscape.data.entity.NoDisturbSettingEntity;
import com.lannetro.soundscape.data.entity.QiniuTokenEntity;
import com.lannetro.soundscape.data.entity.RoomInfoEntity;
import com.lannetro.soundscape.data.entity.RoomRightRecommendedEntity;
import com.lannetro.soundscape.data.entity.UserInRoomEntity;
import com.lannetro.soundscape.data.entity.UserInfoBean;
import com.lannetro.soundscape.ui.fragment.message.entity.FriendRoomInfo;
import com.lannetro.soundscape.ui.fragment.message.entity.UserQuickWordsDTO;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.BeckoningRoomListEntoty;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.CollectEntity;
import com.lannetro.soundscape.ui.fragment.recommend.entity.HomeRoomListEntity;
import com.lannetro.soundscape.ui.fragment.recommend.entity.MyCollectionListEntity;
import com.lannetro.soundscape.ui.fragment.recommend.entity.RandomLiveRoomInfoDTO;
import com.lannetro.soundscape.ui.fragment.recommend.entity.RoomListSearchEntity;
import com.lannetro.soundscape.ui.fragment.recommend.entity.SearchRoomRecommendEntity;
import com.lannetro.soundscape.ui.fragment.recommend.entity.UserListSearchEntity;
import com.lannetro.soundscape.ui.room.music.OnlineMusicEntity;
import com.lannetro.soundscape.ui.room.roomentity.ARedEnvelopeCheckIsRobEntity;
import com.lannetro.soundscape.ui.room.roomentity.ARedEnvelopeDialogEntity;
import com.lannetro.soundscape.ui.room.roomentity.ARedEnvelopeRobDetailEntity;
import com.lannetro.soundscape.ui.room.roomentity.ARedEnvelopeRobEntity;
import com.lannetro.soundscape.ui.room.roomentity.AnchorFansGroupInfoEntity;
import com.lannetro.soundscape.ui.room.roomentity.ApplyMicEntity;
import com.lannetro.soundscape.ui.room.roomentity.BackImgAppyEntiy;
import com.lannetro.soundscape.ui.room.roomentity.BeckoningListEntity;
import com.lannetro.soundscape.ui.room.roomentity.EssenceSelectRoomEntity;
import com.lannetro.soundscape.ui.room.roomentity.ExpressionEntity;
import com.lannetro.soundscape.ui.room.roomentity.FansRedPackAnchorEntity;
import com.lannetro.soundscape.ui.room.roomentity.FollowStateEntity;
import com.lannetro.soundscape.ui.room.roomentity.GameListEntity;
import com.lannetro.soundscape.ui.room.roomentity.GameStatusEntity;
import com.lannetro.soundscape.ui.room.roomentity.GamecodeEntity;
import com.lannetro.soundscape.ui.room.roomentity.GiftDTO;
import com.lannetro.soundscape.ui.room.roomentity.GiftEntity;
import com.lannetro.soundscape.ui.room.roomentity.HeartResultSvgaEntity;
import com.lannetro.soundscape.ui.room.roomentity.HostFansEntity;
import com.lannetro.soundscape.ui.room.roomentity.JoinFansEntity;
import com.lannetro.soundscape.ui.room.roomentity.LockMicResultEntity;
import com.lannetro.soundscape.ui.room.roomentity.MicListEntity;
import com.lannetro.soundscape.ui.room.roomentity.MyUserRoomBgEntity;
import com.lannetro.soundscape.ui.room.roomentity.OnLineUserInfoEntity;
import com.lannetro.soundscape.ui.room.roomentity.P2PMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.PKStatus;
import com.lannetro.soundscape.ui.room.roomentity.PublicChatEntity;
import com.lannetro.soundscape.ui.room.roomentity.RankingListItemEntity;
import com.lannetro.soundscape.ui.room.roomentity.RedPackConfigFaEntity;
import com.lannetro.soundscape.ui.room.roomentity.RoomBgEntity;
import com.lannetro.soundscape.ui.room.roomentity.RoomCurrBgEntity;
import com.lannetro.soundscape.ui.room.roomentity.RoomFightResultBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.RoomGuredEntity;
import com.lannetro.soundscape.ui.room.roomentity.RoomInfoCheckEntity;
import com.lannetro.soundscape.ui.room.roomentity.RoomManageInfoEntity;
import com.lannetro.soundscape.ui.room.roomentity.RoomManagerInvateEntity;
import com.lannetro.soundscape.ui.room.roomentity.RoomNameEntity;
import com.lannetro.soundscape.ui.room.roomentity.SendGiftBackEntity;
import com.lannetro.soundscape.ui.room.roomentity.SendInviteEntity;
import com.lannetro.soundscape.ui.room.roomentity.SendRedPackLogEntity;
import com.lannetro.soundscape.ui.room.roomentity.TopicEntity;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface RoomApiService {

    /**
     * 获取房间配置的公屏信息
     *
     * @return
     */
    @GET("/common/appConf/enterRoomConf")
    Flowable<BaseResponse<PublicChatEntity>> enterPublicChat();

    /**
     * 获取免费礼物
     *
     * @return
     */
    @GET("/gift/giftList/getFreeList")
    Flowable<BaseResponse<List<GiftEntity>>> getFreeFlower();

    /**
     * 进房
     *
     * @param rid
     * @return
     */
    @GET("/room/roomLive/enterRoom")
    Flowable<BaseResponse<RoomInfoEntity>> enterRoom(@Query("rid") String rid);

    /**
     * 添加收藏
     *
     * @param
     * @return
     */
    @GET("/ucenter/collect/addCollect")
    Flowable<BaseResponse> addCollect(@Query("collectrid") String collectrid);

    /**
     * 取消收藏
     *
     * @param
     * @return
     */
    @FormUrlEncoded
    @POST("/ucenter/collect/cancleCollect")
    Flowable<BaseResponse> cancelCollect(@Field("collectrid") String collectrid);

    /**
     * 房间是否收藏
     *
     * @param
     * @return
     */
    @GET("/ucenter/collect/isCollect")
    Flowable<BaseResponse<CollectEntity>> isCollect(@Query("collectrid") String collectrid);

    /**
     * 添加关注
     *
     * @param followuid
     * @return
     */
    @GET("/ucenter/follow/addFollow")
    Flowable<BaseResponse> addFollow(@Query("followuid") String followuid);

    /**
     * 取消关注
     *
     * @param followuid
     * @return
     */
    @GET("/ucenter/follow/cancleFollow")
    Flowable<BaseResponse> cancelFollow(@Query("followuid") String followuid);

    /**
     * 获取互相关注列表
     *
     * @param page
     * @return
     */
    @GET("/ucenter/follow/mutualFollowList")
    Flowable<BaseResponse<RoomManagerInvateEntity>> getMutualFollowList(@Query("page") int page);

    /**
     * 获取在线用户信息
     *
     * @param rid
     * @return
     */
    @GET("/usermic/voiceMic/getRoomUser")
    Flowable<BaseResponse<OnLineUserInfoEntity>> getRoomUser(@Query("rid") int rid, @Query("pagesize") int pagesize, @Query("page") int page);

    /**
     * 获取在线用户信息
     *
     * @param rid
     * @return
     */
    @GET("/room/roomLive/getUserList")
    Flowable<BaseResponse<OnLineUserInfoEntity>> getUserList(@Query("rid") int rid, @Query("offset") int offset, @Query("page") int page);

    /**
     * 用户上麦
     *
     * @param rid
     * @param num
     * @return
     */
    @GET("/usermic/voiceMic/applyMic")
    Flowable<BaseResponse> userApplyMic(@Query("rid") int rid, @Query("num") Integer num);

    /**
     * 用户换麦
     *
     * @param rid
     * @param num
     * @return
     */
    @GET("/usermic/voiceMic/changeMicSite")
    Flowable<BaseResponse> userChangeMic(@Query("rid") int rid, @Query("num") int num);

    /**
     * 用户上下麦
     *
     * @param rid
     * @return
     */
    @GET("/usermic/liveMic/live")
    Flowable<BaseResponse> getAnchorUpAndDownWheat(@Query("type") int type,
                                                   @Query("str") String str,
                                                   @Query("rid") int rid,
                                                   @Query("uid") int uid,
                                                   @Query("location") String location,
                                                   @Query("province") String province);

    /**
     * 点麦序列表
     *
     * @param rid 房间id
     * @return
     */
    @GET("/usermic/voiceMic/applyList")
    Flowable<BaseResponse<ApplyMicEntity>> getApplyMic(@Query("rid") String rid);

    /**
     * 清空麦序列表
     *
     * @param rid 房间id
     * @return
     */
    @GET("/usermic/voiceMic/clearMicApply")
    Flowable<BaseResponse> getClearMicApply(@Query("rid") int rid);

    /**
     * 设置静音
     *
     * @param rid 房间id
     * @return
     */
    @GET("/usermic/voiceMic/setMicMuteAll")
    Flowable<BaseResponse> getMicMuteAll(@Query("mute") int mute, @Query("rid") int rid);

    /**
     * 切换麦克风声音
     *
     * @param rid 房间id
     * @return
     */
    @GET("/usermic/voiceMic/changeMicVoice")
    Flowable<BaseResponse> getChangeMicVoice(@Query("rid") int rid, @Query("mute") int mute);

    /**
     * 清空房间所有麦位的值
     *
     * @param rid 房间id
     * @return
     */
    @GET("/usermic/voiceMic/clearRoomAllMicMoney")
    Flowable<BaseResponse> clearRoomAllMicMoney(@Query("rid") int rid, @Query("clear_uid") int clear_uid);

    /**
     * 获取聊天室贡献榜日榜
     *
     * @param rid 房间id
     * @return
     */
    @GET("/room/RoomCharmRank/getRoomCharmRank")
    Flowable<BaseResponse<RankingListItemEntity>> getDayCharmList(@Query("rid") int rid,
                                                                  @Query("page") int page,
                                                                  @Query("size") int size,
                                                                  @Query("is_now") int is_now);

    /**
     * 获取聊天室贡献榜日榜
     *
     * @param rid 房间id
     * @return
     */
    @GET("/room/RoomCharmRank/getRoomCharmRankAll")
    Flowable<BaseResponse<RankingListItemEntity>> getDayCharmListAll(@Query("rid") int rid,
                                                                     @Query("page") int page,
                                                                     @Query("size") int size,
                                                                     @Query("is_now") int is_now);

    /**
     * 获取聊天室贡献榜周榜
     *
     * @param rid 房间id
     * @return
     */
    @GET("/room/RoomCharmRank/getRoomCharmRankWeek")
    Flowable<BaseResponse<RankingListItemEntity>> getRoomCharmRankWeek(@Query("rid") int rid,
                                                                       @Query("page") int page,
                                                                       @Query("size") int size);

    /**
     * 获取聊天室贡献榜周榜
     *
     * @param rid 房间id
     * @return
     */
    @GET("/room/RoomCharmRank/getRoomCharmRankWeekAll")
    Flowable<BaseResponse<RankingListItemEntity>> getRoomCharmRankWeekAll(@Query("rid") int rid,
                                                                          @Query("page") int page,
                                                                          @Query("size") int size);

    /**
     * 获取聊天室贡献榜月榜
     *
     * @param rid 房间id
     * @return
     */
    @GET("/room/RoomCharmRank/getRoomCharmRankMonth")
    Flowable<BaseResponse<RankingListItemEntity>> getMonCharmList(@Query("rid") int rid,
                                                                  @Query("page") int page,
                                                                  @Query("size") int size);

    /**
     * 获取聊天室贡献榜月榜
     *
     * @param rid 房间id
     * @return
     */
    @GET("/room/RoomCharmRank/getRoomCharmRankMonthAll")
    Flowable<BaseResponse<RankingListItemEntity>> getMonCharmListAll(@Query("rid") int rid,
                                                                     @Query("page") int page,
                                                                     @Query("size") int size);

    /**
     * 获取聊天室热度榜日榜
     *
     * @param rid 房间id
     * @return
     */
    @GET("/room/roomHotrank/getRoomHotRank")
    Flowable<BaseResponse<RankingListItemEntity>> getRoomSiteFensList(@Query("rid") int rid,
                                                                      @Query("page") int page,
                                                                      @Query("size") int size,
                                                                      @Query("is_now") int is_now);

    /**
     * 获取聊天室热度榜周榜
     *
     * @param rid 房间id
     * @return
     */
    @GET("/room/roomHotrank/getRoomHotRankWeek")
    Flowable<BaseResponse<RankingListItemEntity>> getRoomHotRankWeekList(@Query("rid") int rid,
                                                                         @Query("page") int page,
                                                                         @Query("size") int size);

    /**
     * 获取聊天室热度榜月榜
     *
     * @param rid 房间id
     * @return
     */
    @GET("/room/roomHotrank/getRoomHotRankMonth")
    Flowable<BaseResponse<RankingListItemEntity>> getRoomMonthFensList(@Query("rid") int rid,
                                                                       @Query("page") int page,
                                                                       @Query("size") int size);

    /**
     * 获取个人信息
     *
     * @param uid
     * @return
     */
    @GET("/ucenter/user/newGetUserInfo")
    Flowable<BaseResponse<UserInfoBean>> getUserInfo(@Query("uid") String uid);

    @GET("/ucenter/user/newGetUserInfo")
    Flowable<BaseResponse<UserInfoBean>> getUserInfo2(@Query("uid") String uid, @Query("rid") String rid);

    /**
     * 获取用户在房间内的信息
     *
     * @param uid
     * @param rid 房间id
     * @return
     */
    @GET("/ucenter/user/getUserInfoInRoom")
    Flowable<BaseResponse<UserInRoomEntity>> getUserInfoInRoom(@Query("uid") String uid, @Query("rid") int rid);

    /**
     * 获取其他用户的免打扰设置
     *
     * @param other_uid
     * @return
     */
    @GET("/ucenter/userconf/commonConfs")
    Flowable<BaseResponse<NoDisturbSettingEntity>> getOtherNoDisturbSetting(@Query("other_uid") String other_uid);

    /**
     * 获取麦位列表
     *
     * @param rid
     * @return
     */
    @GET(" /usermic/voiceMic/getMicList")
    Flowable<BaseResponse<MicListEntity>> getMicList(@Query("rid") String rid);

    /**
     * 同步麦位列表
     *
     * @param rid
     * @param miclist
     * @return
     */
    @GET("/usermic/voiceMic/micSync")
    Flowable<BaseResponse<MicListEntity>> micListSync(@Query("rid") String rid, @Query("miclist") String miclist);

    /**
     * 获取图片上传token
     *
     * @param
     * @return
     */
    @GET("/common/uploadImage/getImageUploadToken")
    Flowable<BaseResponse<List<QiniuTokenEntity>>> getImageUploadToken(@Query("suffix") String suffix, @Query("type") int type);

    /**
     * 搜索房间
     *
     * @param
     * @return
     */
    @GET("/common/search/newsearch")
    Flowable<BaseResponse<List<RoomListSearchEntity>>> getRoomListSearch(@QueryMap HashMap<String, String> params);

    /**
     * 搜索用户
     *
     * @param
     * @return
     */
    @GET("/common/search/newsearch")
    Flowable<BaseResponse<List<UserListSearchEntity>>> getUserListSearch(@QueryMap HashMap<String, String> params);

    /**
     * 获取搜索页推荐房间
     *
     * @return
     */
    @GET("/room/roomList/searchRoomRecommend")
    Flowable<BaseResponse<List<SearchRoomRecommendEntity>>> getSearchRoomRecommend();

    /**
     * 获取收藏列表
     *
     * @param
     * @return
     */
    @GET("/ucenter/collect/collectList")
    Flowable<BaseResponse<MyCollectionListEntity>> getCollectList(@Query("token") String token, @Query("position") int position);

    /**
     * 获取我的房间
     *
     * @return
     */
    @GET("/ucenter/userRoom/getMyroom")
    Flowable<BaseResponse<List<MyRoomEntity>>> getRoomList();

    /**
     * 获取主题
     *
     * @param
     * @return
     */
    @FormUrlEncoded
    @POST("/room/roomTopic/getRoomTopic")
    Flowable<BaseResponse<TopicEntity>> getTopic(@Field("rid") int rid);

    /**
     * 获取游戏列表
     *
     * @param
     * @return
     */
    @GET("/room/soFunGame/gameList")
    Flowable<BaseResponse<List<GameListEntity>>> gameList();

    /**
     * 更新主题
     *
     * @param
     * @return
     */
    @FormUrlEncoded
    @POST("/room/roomTopic/updateRoomTopic")
    Flowable<BaseResponse> updateTopic(@Field("rid") int rid, @Field("title") String title, @Field("content") String content, @Field("tag") String tag);

    /**
     * 更新公告
     *
     * @param
     * @return
     */
    @FormUrlEncoded
    @POST("/room/roomTopic/updateRoomTopic")
    Flowable<BaseResponse> updateToAnnouncement(@Field("rid") int rid, @Field("content") String content);

    /**
     * 清屏
     *
     * @param
     * @return
     */
    @FormUrlEncoded
    @POST("/room/roomLive/clearRoomPublicScreenMessage")
    Flowable<BaseResponse> clearRoomChat(@Field("rid") int rid);

    /**
     * 设置房间聊天类型
     *
     * @param rid 房间id
     * @param chat_type
     * @return
     */
    @FormUrlEncoded
    @POST("/room/roomSet/setRoomChatType")
    Flowable<BaseResponse> setRoomChatType(@Field("rid") String rid, @Field("chat_type") int chat_type);


    /**
     * 设置是否上麦
     *
     * @return
     */
    @GET("/usermic/voiceMic/allowUpMic")
    Flowable<BaseResponse> getAllowUpMic(@Query("rid") int rid, @Query("uid") int uid, @Query("type") int type);

    /**
     * 大麦克风
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/room/roomLive/shoutAllChannel")
    Flowable<BaseResponse> shoutAllChannel(@Field("rid") int rid, @Field("content") String content, @Field("position") String position);

    /**
     * banner数据
     *
     * @return
     */
    @GET("activity/activityList/banner")
    Flowable<BaseResponse<BannerEntity>> getBanner(@Query("position") String position);


    /**
     * room游戏状态
     *
     * @return
     */
    @GET("/game/common/getDartsData")
    Flowable<BaseResponse<GameStatusEntity>> getGameStatus(@Query("rid") String rid);


    /**
     * 房间等级信息
     *
     * @return
     */
    @GET("/room/roomList/getHomeRollRankData")
    Flowable<BaseResponse<HomeRollRankEntity>> getHomeRollRankData(@Query("type") int type);

    /**
     * 获取礼物列表
     *
     * @param rids
     * @return
     */
    @GET("/gift/giftList/getNewGiftTList")
    Flowable<GiftDTO> getGiftList(@Query("anchor_id") String rids);

    /**
     * 获取礼物资源
     *
     * @return
     */
    @GET("common/appResource/getGiftResource")
    Flowable<BaseResponse<GiftResourceEntity>> getGiftResource();

    /**
     * 获取心动结果动画
     *
     * @return
     */
    @GET("/common/appResource/getAnimation")
    Flowable<BaseResponse<HeartResultSvgaEntity>> getHeartResultSvga();

    /**
     * 送礼物
     *
     * @param rid 房间id
     * @param dstuid 收礼用户id
     * @return
     */
    @GET("/gift/sendGift/send")
    Flowable<BaseResponse<SendGiftBackEntity>> sendGift(@Query("rid") int rid,
                                                        @Query("dstuid") String dstuid,
                                                        @Query("gid") int gid,
                                                        @Query("count") int count,
                                                        @Query("isstock") int isstock,
                                                        @Query("os") int os,
                                                        @Query("isrunway") int isrunway);

    /**
     * 给多人送礼物
     *
     * @param rid 房间id
     * @param dstuid 收礼用户id
     * @return
     */
    @GET("/gift/sendGift/sendMore")
    Flowable<BaseResponse<SendGiftBackEntity>> sendGiftMore(@Query("rid") int rid,
                                                            @Query("dstuid") String dstuid,
                                                            @Query("gid") int gid,
                                                            @Query("count") int count,
                                                            @Query("isstock") int isstock,
                                                            @Query("os") int os,
                                                            @Query("isrunway") int isrunway,
                                                            @Query("is_all") int is_all);

    /**
     * 房间后台设置获取
     *
     * @param
     * @return
     */
    @FormUrlEncoded
    @POST("/room/roomManage/getRoomManageInfo")
    Flowable<BaseResponse<RoomManageInfoEntity>> getRoomManageInfo(@Field("rid") int rid);

    /**
     * 房间后台设置提交
     *
     * @param
     * @return
     */
    @FormUrlEncoded
    @POST("/room/roomInfoCheck/updateRoomInfo")
    Flowable<BaseResponse> updateRoomInfo(@FieldMap HashMap<String, String> params);

    /**
     * 房间后台设置获取已有审批数据
     *
     * @param
     * @return
     */
    @FormUrlEncoded
    @POST("/room/roomInfoCheck/getCheckRoomInfo")
    Flowable<BaseResponse<RoomInfoCheckEntity>> getCheckRoomInfo(@FieldMap HashMap<String, String> params);


    /**
     * 获取表情
     *
     * @param
     * @return
     */
    @GET("/room/roomTalk/getTalkImages")
    Flowable<BaseResponse<List<ExpressionEntity>>> getExpression();

    /**
     * 获取主播粉丝团信息
     *
     * @param touid
     * @return
     */
    @FormUrlEncoded
    @POST("/room/fansGroup/getAnchorFansGroupInfo")
    Flowable<BaseResponse<AnchorFansGroupInfoEntity>> getAnchorFansGroupInfo(@Field("to_uid") String touid);

    /**
     * 作为用户加入主播粉丝团
     *
     * @param
     * @return
     */
    @FormUrlEncoded
    @POST("/room/fansGroup/joinAnchorFansGroup")
    Flowable<BaseResponse<JoinFansEntity>> joinAnchorFansGroup(@FieldMap HashMap<String, String> params);

    /**
     * 主播粉丝团分享房间
     *
     * @param
     * @return
     */
    @FormUrlEncoded
    @POST("/room/share/shareRoom")
    Flowable<BaseResponse> fansGroupShareRoom(@Field("rid") String rid);

    /**
     * 清除主播粉丝团
     *
     * @param
     * @return
     */
    @FormUrlEncoded
    @POST("/room/fansGroup/wipeFansGroup")
    Flowable<BaseResponse> wipeFansGroup(@Field("to_uid") String to_uid, @Field("rid") String rid);

    /**
     * 获取主播粉丝团列表
     *
     * @param
     * @return
     */
    @FormUrlEncoded
    @POST("room/fansGroup/getFansGroupList")
    Flowable<BaseResponse<HostFansEntity>> getHostFansList(@Field("to_uid") String to_uid, @Field("page") int page);


    /**
     * 获取关注状态
     *
     * @param uid
     * @return
     */
    @GET("/ucenter/follow/getFollowStatus")
    Flowable<BaseResponse<FollowStateEntity>> getFollowState(@Query("followuid") String uid);

    /**
     * 关注主播
     *
     * @param followuid
     * @return
     */
    @GET("/ucenter/follow/addFollow")
    Flowable<BaseResponse> followAnchor(@Query("followuid") String followuid);

    /**
     * 获取服务器配置
     *
     * @return
     */
    @GET("/common/appConf/serverConfig")
    Flowable<BaseResponse<AppConfigEntityRoom>> getServerConfig();

    /**
     * 获取游戏code
     *
     * @param
     * @param
     * @param
     * @param
     * @return
     */
    @GET("/room/soFunGame/getCode")
    Flowable<BaseResponse<GamecodeEntity>> getcode(@Query("game_id") Integer game_id, @Query("rid") Integer rid, @Query("type") Integer type, @Query("role") Integer role);


    /**
     * 获取粉丝红包主播列表
     *
     * @param
     * @return
     */
    @FormUrlEncoded
    @POST("/gift/redPack/fansRedPackAnchor")
    Flowable<BaseResponse<List<FansRedPackAnchorEntity>>> fansRedPackAnchor(@Field("rid") String rid);

    /**
     * 红包配置
     *
     * @param hashMap
     * @return
     */
    @FormUrlEncoded
    @POST("/gift/redPack/redPackConfig")
    Flowable<BaseResponse<List<RedPackConfigFaEntity>>> redPackConfig(@FieldMap HashMap<String, String> hashMap);

    /**
     * 发红包
     *
     * @param hashMap
     * @return
     */
    @FormUrlEncoded
    @POST("/gift/redPack/sendRedPack")
    Flowable<BaseResponse> sendRedPack2(@FieldMap HashMap<String, String> hashMap);

    /**
     * 发红包记录
     *
     * @param hashMap
     * @return
     */
    @FormUrlEncoded
    @POST("/gift/redPack/sendRedPackLog")
    Flowable<BaseResponse<List<SendRedPackLogEntity>>> sendRedPackLog(@FieldMap HashMap<String, String> hashMap);

    /**
     * 用户抢红包记录
     *
     * @param hashMap
     * @return
     */
    @FormUrlEncoded
    @POST("/gift/redPack/userGrabRedPackLog")
    Flowable<BaseResponse<List<SendRedPackLogEntity>>> userGrabRedPackLog(@FieldMap HashMap<String, String> hashMap);

    /**
     * 获取房间红包列表
     *
     * @param rid 房间id
     * @return
     */
    @FormUrlEncoded
    @POST("/gift/redPack/getRoomRedPackList")
    Flowable<ARedEnvelopeDialogEntity> getRoomRedPackListNew(@Field("rid") int rid);

    /**
     * 检查红包是否已抢
     *
     * @param rid 房间id
     * @param red_id 红包id
     * @return
     */
    @FormUrlEncoded
    @POST("/gift/redPack/checkRedPack")
    Flowable<ARedEnvelopeCheckIsRobEntity> checkRedPackIsRobNew(@Field("rid") int rid, @Field("red_id") String red_id);

    /**
     * 抢房间红包
     *
     * @param rid 房间id
     * @param red_id 红包id
     * @return
     */
    @FormUrlEncoded
    @POST("/gift/redPack/grabRedPack")
    Flowable<ARedEnvelopeRobEntity> postRobRoomRedPackNew(@Field("rid") int rid, @Field("red_id") String red_id);

    /**
     * 房间红包领取详情
     *
     * @param rid 房间id
     * @param red_id 红包id
     * @return
     */
    @FormUrlEncoded
    @POST("/gift/redPack/grabRedPackLog")
    Flowable<ARedEnvelopeRobDetailEntity> getRobRoomRedPackDetail(@Field("rid") int rid, @Field("red_id") String red_id);

    /**
     * 用户下麦
     *
     * @param
     * @param
     * @return
     */
    @GET("/usermic/voiceMic/downMic")
    Flowable<BaseResponse> downResponseMic(@Query("rid") int rid, @Query("type") int type);


    /**
     * 用户上麦
     *
     * @param
     * @param
     * @return
     */
    @GET("/usermic/voiceMic/upmic")
    Flowable<BaseResponse> upResponseMic(@Query("rid") int rid, @Query("type") int type);


    /**
     * 获取房间token
     *
     * @param
     * @return
     */
    @GET("/room/roomLive/getRoomToken")
    Flowable<BaseResponse<RoomInfoEntity>> getRoomC(@Query("rid") String rid);

    /**
     * 获取当前礼物榜
     *
     * @param rid 房间id
     * @return
     */
    @GET("/room/roomLive/getCurrGiftRanks")
    Flowable<BaseResponse<RoomInfoEntity>> getCurrGiftRanks(@Query("rid") String rid);


    /**
     * 退房
     *
     * @param rid 房间id
     * @return
     */
    @GET("/room/roomLive/leaveRoom")
    Flowable<BaseResponse> getLeaveRoom(@Query("rid") String rid);


    /**
     * 触发游戏状态
     *
     * @param
     * @return
     */

    @FormUrlEncoded
    @POST("/game/grapHatGame/setGameStatus")
    Flowable<BaseResponse> getGrapHatGame(@Field("rid") String rid, @Field("status") int status);


    /**
     * 状态通知嘉宾发送心跳包
     *
     * @param
     * @return
     */

    @FormUrlEncoded
    @POST("/game/grapHatGame/setHeartBeatGuest")
    Flowable<BaseResponse> setHeartBeatGuest(@Field("rid") String rid, @Field("micNum") int micNum);


    /**
     * 获取游戏用户排行
     *
     * @param
     *
     * @return
     */

    @GET("/game/grapHatGame/getGameUserRankList")
    Flowable<BaseResponse<BeckoningListEntity>> getGameUserRankList(@Query("rid") int rid, @Query("page") int page, @Query("count") int count);

    /**
     * 获取心动房间
     *
     * @param hashMap
     * @return
     */
    @FormUrlEncoded
    @POST("RoomRightRecommendedEntity")
    Flowable<BaseResponse<List<BeckoningRoomListEntoty>>> getBeckoningRoomList(@FieldMap HashMap<String, String> hashMap);

    /**
     * 获取用户常用快捷短语
     *
     * @return
     */
    @GET("/ucenter/chat/getUserQuickWords")
    Flowable<BaseResponse<List<UserQuickWordsDTO>>> getUserQuickWords();

    /**
     * 获取好友房间信息
     *
     * @param fuid
     * @return
     */

    @FormUrlEncoded
    @POST("ucenter/user/getFriendRoomInfo")
    Flowable<BaseResponse<FriendRoomInfo>> getFriendRoomInfo(@Field("fuid") String fuid);

    /**
     * 获取首页房间列表
     *
     * @param
     * @return
     */
    @FormUrlEncoded
    @POST("/room/roomList/getHomeRoomList")
    Flowable<BaseResponse<HomeRoomListEntity>> getHomeRoomList(@FieldMap HashMap<String, String> hashMap);

    /**
     * 房间右侧推荐房间
     *
     * @param rid 房间id
     * @return
     */
    @GET("/room/roomList/roomRightRecommended")
    Flowable<BaseResponse<List<RoomRightRecommendedEntity>>> getRoomRightRecommended(@Query("rid") String rid);

    /**
     * 随机获取直播房间
     *
     * @return
     */
    @POST("/room/roomList/randomLiveRoomInfo")
    Flowable<BaseResponse<RandomLiveRoomInfoDTO>> randomLiveRoomInfo();


    /**
     * 获取房间人数信息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/ucenter/user/chatUserNum")
    Flowable<BaseResponse> getChatUserNum(@FieldMap HashMap<String, String> hashMap);

    /**
     * 申请下麦
     *
     * @param rid 房间id
     * @return
     */
    @GET("/usermic/voiceMic/applyDownMic")
    Flowable<BaseResponse<P2PMsgBodyEntity>> getPreDownUpMic(@Query("rid") int rid);


    /**
     * 取消上麦
     *
     * @param rid 房间id
     * @return
     */
    @GET("/usermic/voiceMic/calcleMic")
    Flowable<BaseResponse> getCancleApplyUpMic(@Query("rid") int rid);


    /**
     * 房间壁纸
     *
     * @param rid 房间id
     * @return
     */
    @GET("/room/roomBackImg/getBackImg")
    Flowable<BaseResponse<RoomBgEntity>> getBgImageList(@Query("rid") String rid, @Query("type") int type);

    /**
     * 获取房间壁纸申请
     *
     * @param status
     * @param rid 房间id
     * @return
     */
    @GET("/room/roomBackImg/getBackImgApply")
    Flowable<BaseResponse<BackImgAppyEntiy>> getBackImgApply(@Query("status") int status, @Query("rid") String rid);

    /**
     * 房间壁纸上传七牛token和说明图
     *
     * @param
     * @return
     */
    @GET("/room/roomBackImg/getUploadRoomBackImgToken")
    Flowable<BaseResponse<List<QiniuTokenEntity>>> getUploadRoomBackImgToken(@Query("rid") String rid, @Query("suffix") String suffix);

    /**
     * 精选房壁纸
     *
     * @return
     */
    @GET("/room/roomBackImg/getBackImg")
    Flowable<BaseResponse<EssenceSelectRoomEntity>> getEssenceBgImageList(@Query("type") int type);

    /**
     * 上报音乐
     *
     * @param
     * @return
     */
    @FormUrlEncoded
    @POST("/music/uploadMusic/applyRecommendMusic")
    Call<ResponseBody> uploadMusicInfo(@Field("music_singer") String music_singer,
                                       @Field("music_name") String music_name,
                                       @Field("duration") String duration,
                                       @Field("size") String size,
                                       @Field("key") String key,
                                       @Field("third") int third,
                                       @Field("type") int type);

    /**
     * 推荐音乐列表
     *
     * @param page
     * @param pageSize
     * @return
     */
    @GET("/music/musicList/recommendMusicList")
    Flowable<BaseResponse<List<OnlineMusicEntity>>> getRecommendMusicList(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 搜索音乐
     *
     * @param key
     * @param page
     * @return
     */
    @GET("/music/musicList/search")
    Flowable<BaseResponse<List<OnlineMusicEntity>>> searchMusic(@Query("key") String key, @Query("page") int page);

    /**
     * 举报音乐
     *
     * @param
     * @return
     */
    @FormUrlEncoded
    @POST("/music/reportMusic/addReportMusic")
    Flowable<BaseResponse> reportMusic(@Field("type") int type,
                                       @Field("userqq") String userqq,
                                       @Field("reason") String reason,
                                       @Field("music_id") String music_id);


    /**
     * 分享房间
     *
     * @param rid 房间id
     * @return
     */
    @GET("/room/roomLive/shareSock")
    Flowable<BaseResponse> getShareSock(@Query("rid") String rid);

    /**
     * 领取房间倒计时奖励
     *
     * @param uid 用户id
     * @param rid 房间id
     * @return
     */
    @FormUrlEncoded
    @POST("/ucenter/userMonthlyCard/receiveRoomCountdownReward")
    Flowable<BaseResponse> getCountdownReward(@Field("uid") Integer uid, @Field("rid") Integer rid);

    /**
     * 设置单麦静音
     *
     * @param
     *
     * @return
     */
    @GET("/usermic/voiceMic/setMicMute")
    Flowable<BaseResponse> setMicMute(@Query("rid") int rid, @Query("mute") int mute, @Query("num") int num);
    /**
     * 设置用户静音
     *
     * @param
     *
     * @return
     */
    @GET("/usermic/voiceMic/setUserMute")
    Flowable<BaseResponse> getSetUserMute(@Query("rid") int rid, @Query("uid") int uid, @Query("mute") int mute);
    /**
     * 设置自动上麦
     *
     * @param
     * @return
     */
    @GET("/usermic/voiceMic/setRoomAutoMic")
    Flowable<BaseResponse> setRoomAutoMic(@Query("status") int status, @Query("rid") int rid);
    /**
     * 锁麦
     *
     * @param
     * @return
     */
    @GET("/usermic/voiceMic/lockMic")
    Flowable<BaseResponse<LockMicResultEntity>> setMicLock(@Query("rid") int rid, @Query("num") int num, @Query("type") int type);
    /**
     * 锁全部麦
     *
     * @param
     * @return
     */
    @GET("/usermic/voiceMic/lockAllMic")
    Flowable<BaseResponse<LockMicResultEntity>> setAllMicLock(@Query("rid") int rid);
    /**
     * 解锁全部麦
     *
     * @param
     * @return
     */
    @GET("/usermic/voiceMic/unlockAllMic")
    Flowable<BaseResponse<LockMicResultEntity>> setUnAllMicLock(@Query("rid") int rid);
    /**
     * 当前房间壁纸
     *
     * @param
     * @return
     */
    @GET("/room/roomBackImg/getRoomBack")
    Flowable<BaseResponse<RoomCurrBgEntity>> getCurrRoombg(@Query("rid") int rid);
    /**
     * 设置房间壁纸
     *
     * @param id 壁纸id
     * @param rid 房间id
     * @return
     */
    @GET("/room/roomBackImg/setRoomBackImg")
    Flowable<BaseResponse> setBgImageList(@Query("id") int id, @Query("rid") int rid);
    /**
     * 设置自定义房间壁纸
     *
     * @param uploadid 自定义上传的prkey
     * @param rid  房间id
     * @return
     */
    @GET("/room/roomBackImg/setCustomRoomBackImg")
    Flowable<BaseResponse> setCustomBgImageList(@Query("upload_id") int uploadid, @Query("rid") int rid);
    /**
     * 取消自定义房间壁纸
     *
     * @param uploadid 自定义上传的prkey
     * @param rid  房间id
     * @return
     */
    @FormUrlEncoded
    @POST("/room/roomBackImg/deleteBackImg")
    Flowable<BaseResponse> unsetRoomBackImg(@Field("id") String uploadid, @Field("rid") String rid);
    /**
     * 获取用户房间壁纸列表
     *
     * @return
     */
    @GET("/room/roomBackImg/getUserBackImg")
    Flowable<BaseResponse<MyUserRoomBgEntity>> getUserBgImageList();
    /**
     * 删除用户房间壁纸
     * @param back_id 删除用户房间背景ID
     *
     *
     * @return
     */
    @GET("/room/roomBackImg/delUserBack")
    Flowable<BaseResponse> deleteMyImage(@Query("back_id") String back_id);


    /**
     * 上传自定义房间壁纸
     * @param rid 房间id
     * @param title 标题
     * @param photo 图片prkey
     * @param desc 描述
     *
     *
     * @return
     */
    @FormUrlEncoded
    @POST(" /room/roomBackImg/uploadCustomizeRoomBackImg")
    Flowable<BaseResponse> uploadCustomizeRoomBackImgNew(@Field("rid") String rid, @Field("photo") String photo,@Field("title") String title, @Field("desc") String desc);

    /**
     * 获取两个用户之间的守护信息
     *
     * @param
     *
     * @return
     */

    @GET("/ucenter/userGuard/getTwoUserGuardInfo")
    Flowable<BaseResponse<RoomGuredEntity>> getTwoUserGuardInfo(@Query("ward_uid") String wardUid);

    /**
     * 操作用户麦位
     *
     * @param
     *
     * @return
     */
    @GET("/usermic/voiceMic/operateUserMic")
    Flowable<BaseResponse> getOperateUserMic(@Query("rid") int rid, @Query("uid") int uid, @Query("type") int type);

    /**
     * 申请将用户踢下麦
     *
     * @param
     *
     * @return
     */
    @GET("/usermic/voiceMic/applyKickMic")
    Flowable<BaseResponse> getApplyKickMic(@Query("rid") int rid, @Query("uid") int uid);
    /**
     * 添加游戏邀请
     *
     * @param rid 房间id
     * @param invite_rid  被邀请的房间id
     * @param gameLen  局数
     *
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/game/teamWarGame/sendGauntlet")
    Flowable<BaseResponse<SendInviteEntity>> sendGauntlet(@Field("rid") int rid, @Field("invite_rid") int invite_rid,@Field("gameLen") int gameLen);

    /**
     * 清空房间
     *
     * @param
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/room/roomLock/roomClear")
    Flowable<BaseResponse> clearRoom(@Field("rid") String rid);

    /**
     * 查询房间是否上锁
     *
     * @param rid 房间id
     * @return
     */
    @FormUrlEncoded
    @POST("/room/roomLock/getIsLock")
    Flowable<BaseResponse<LockStatusEntity>> getIsLock(@Field("rid") String rid);

    /**
     * 查询房间是否上锁
     *
     * @param hashMap
     * @return
     */
    @FormUrlEncoded
    @POST("/room/roomLock/getIsLock")
    Flowable<BaseResponse<LockStatusEntity>> getIsLock(@FieldMap HashMap<String, String> hashMap);

    /**
     * 验证房间密码
     *
     * @param
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/room/roomLock/verifyRoomLock")
    Flowable<BaseResponse> getVerifyRoomLock(@Field("rid") String rid, @Field("pass") String pass);

    /**
     * 邀请上麦
     *
     * @param
     *
     * @return
     */
    @GET("/usermic/voiceMic/inviteUpMic")
    Flowable<BaseResponse<BaseResponse>> inviteUpMic(@Query("rid") int rid, @Query("userid") int userid,@Query("num") String num);
    /**
     * 发送背包礼物红包
     *
     * @param
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/gift/redPack/sendBackpackRedPack")
    Flowable<BaseResponse> sendStockGiftRedPack(@Field("rid") int rid, @Field("gid") int gid, @Field("num") int num );
    /**
     * 查询是否向好友发送socket消息
     *
     * @param
     *
     * @return
     */
    @GET("/usermic/voiceMic/getIsFriendsSendSocket")
    Flowable<BaseResponse> getIsFriendsSendSocket(@QueryMap HashMap<String, String> hashMap);

    /**设置房间战斗状态
     *
     * @param rid  房间号
     * @param send_rid  房间号
     * @param status  状态
     * @param is_agree  是否同意
     * @return
     */
    @FormUrlEncoded
    @POST("/game/teamWarGame/setRoomWarStatus")
    Flowable<BaseResponse> setRoomWarStatus(@Field("rid") int rid,@Field("send_rid") int send_rid,@Field("status") int status,@Field("is_agree") int is_agree);


    /**
     * 结束游戏
     *
     * @param rid   房间号
     * @return
     */

    @FormUrlEncoded
    @POST("/game/teamWarGame/overGame")
    Flowable<BaseResponse> setRoomOverGame(@Field("rid") int rid);

    /**获取房间PK开关状态
     * */
    @FormUrlEncoded
    @POST("/game/teamWarGame/getPkSwitch")
    Flowable<BaseResponse<PKStatus>> getPkStatus(@Field("rid") String rid);

    /**PK  设置系统开关
     * */
    @FormUrlEncoded
    @POST("/game/teamWarGame/setSwitch")
    Flowable<BaseResponse> setPkStatus(@Field("rid") String rid,
                                            @Field("is_open") int is_open);

    /**战队专用, pk战队信息
     * */
    @FormUrlEncoded
    @POST("/game/teamWarGame/getPkInfo")
    Flowable<BaseResponse<RoomFightResultBodyEntity>> getPkInfo(@Field("rid") String rid);

    /**战队，发起战队专用, 房间名字，战队榜
     * */
    @FormUrlEncoded
    @POST("/game/teamWarGame/getRoomName")
    Flowable<BaseResponse<RoomNameEntity>> getRoomName(@Field("rid") String rid);

    /**战队专用, 队长更改 战斗游戏信息
     * */
    @FormUrlEncoded
    @POST("/game/teamWarGame/setGameStatus")
    Flowable<BaseResponse> getTeamPkGame(@Field("rid") String rid,
                                                  @Field("status") int status,
                                                  @Field("gameLen") int gameLen,
                                                  @Field("topic") String topic);

    /*** 设置踢人  */
    @GET("room/roomRight/kickUser")
    Flowable<BaseResponse> kickUser(@Query("rid") int rid,@Query("dstuid") int dstuid);

    /*** 设置禁言  */
    @GET("/room/roomRight/banSpeak")
    Flowable<BaseResponse> banspeak(@Query("type") int type,@Query("rid") int rid,@Query("dstuid") int dstuid);

}
