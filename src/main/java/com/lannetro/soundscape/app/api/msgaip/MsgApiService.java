/*
 * Declares the Retrofit endpoints behind messaging. They cover greeting quick-word profiles, the
 * user sign, user and conversation info, follows and follow alerts, notice counts and lists,
 * global message settings, pop-up status and friend room info. Each method returns an RxJava
 * Flowable of BaseResponse, raw where no typed payload is declared. GET methods send their
 * arguments as query parameters, and POST methods marked FormUrlEncoded send them as form fields.
 * Some paths come from MsgUrl and others are literal strings.
 */
package com.lannetro.soundscape.app.api.msgaip;

import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.data.entity.BannerEntity;
import com.lannetro.soundscape.data.entity.NoDisturbSettingEntity;
import com.lannetro.soundscape.data.entity.UnreadLatestNoticeEntity;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.data.entity.UserInfoEntity;
import com.lannetro.soundscape.ui.fragment.message.entity.ConversBean;
import com.lannetro.soundscape.ui.fragment.message.entity.FriendRoomInfo;
import com.lannetro.soundscape.ui.fragment.message.entity.IsAlertFollowBean;
import com.lannetro.soundscape.ui.fragment.message.entity.NoticeHistoryEntity;
import com.lannetro.soundscape.ui.fragment.message.entity.UserQuickWordsDTO;
import com.lannetro.soundscape.ui.fragment.square.entity.FollowDataEntity;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * getMyNoDisturbSetting and getOtherNoDisturbSetting call the same path, and only the other_uid
 * query parameter tells them apart. Retrofit sends int arguments, such as type, status and page,
 * as their decimal text.
 */
public interface MsgApiService {
    //获取找人打招呼的档案
    @GET(MsgUrl.USER_QUICK_WORDS)
    Flowable<BaseResponse<List<UserQuickWordsDTO>>> getUserQuickWords();

    //更新或删除找人打招呼档案
    @FormUrlEncoded
    @POST(MsgUrl.UPDATE_USER_QUICK_WORDS)
    Flowable<BaseResponse> updateUserQuickWords(@Field("id") String id, @Field("is_use") String is_use, @Field("is_del") String is_del, @Field("content") String content);

    //添加找人打招呼的档案
    @FormUrlEncoded
    @POST(MsgUrl.ADD_USER_QUICK_WORDS)
    Flowable<BaseResponse> addUserQuickWords(@Field("content") String content);

    /**
     * No parameter is sent, and the sign comes back inside a UserEntity.
     */
    @GET(MsgUrl.GET_USER_SIGN)
    Flowable<BaseResponse<UserEntity>> getTimUserSign();


    //获取用户信息
    @GET("/ucenter/user/newGetUserInfo")
    Flowable<BaseResponse<UserInfoEntity>> getUserInfo(@Query("uid") String uid);

    //获取会话列表数据
    @GET(MsgUrl.GET_USERCON_INFO)
    Flowable<BaseResponse<Map<String, ConversBean>>> getUserConInfo(@Query("ids") String uids);


    /**
     * The path has no leading slash, so Retrofit appends it to the base URL's path. With a base
     * URL ending in /api/, the request goes to /api/activity/activityList/banner rather than to
     * /activity/activityList/banner.
     */
    @GET("activity/activityList/banner")
    Flowable<BaseResponse<BannerEntity>> getBanner(@Query("position") String position);

    //关注用户
    @GET(MsgUrl.GET_USER_ADDFOLLOW)
    Flowable<BaseResponse<FollowDataEntity>> getAddFollow(@Query("followuid") String followuid);

    //获取某个用户是否开启消息通知
    @GET("ucenter/follow/isAlertFollow")
    Flowable<BaseResponse<IsAlertFollowBean>> getAlertFollow(@Query("touid") String touid);

    //关闭关注用户动态通知
    @GET("ucenter/follow/closeAlertFollow")
    Flowable<BaseResponse> getCloseAlertFollow(@Query("touid") String touid);

    /**
     * Unlike getNoticeList, which pages by the page and noticeType values, this takes no arguments
     * and returns one UnreadLatestNoticeEntity.
     */
    @GET(MsgUrl.GET_NEW_NOTICECOUNT)
    Flowable<BaseResponse<UnreadLatestNoticeEntity>> getNewNoticeCount();


    //设置全局消息设置
    @FormUrlEncoded
    @POST("/ucenter/userconf/updateCommon")
    Flowable<BaseResponse> setMyNoDisturbSetting(@Field("type") int type, @Field("status") int status);

    //获取我对他人的全局消息设置
    @GET("/ucenter/userconf/commonConfs")
    Flowable<BaseResponse<NoDisturbSettingEntity>> getMyNoDisturbSetting();

    //获取他人对我的设置
    @GET("/ucenter/userconf/commonConfs")
    Flowable<BaseResponse<NoDisturbSettingEntity>> getOtherNoDisturbSetting(@Query("other_uid") String other_uid);


    //设置弹窗状态
    @FormUrlEncoded
    @POST("/common/mobileartist/setAppPopWindowStatus")
    Flowable<BaseResponse> setAppPopWindowStatus(@Field("window_type") String window_type);

    //活动入口图标是否显示
    @GET("/activity/activityList/isShowEntrance")
    Flowable<BaseResponse> getIsShowEntrance(@Query("token") String token);


    //获取通知列表
    @GET(MsgUrl.GET_NOTICE_LIST)
    Flowable<BaseResponse<List<NoticeHistoryEntity>>> getNoticeList(@Query("page") int page, @Query("noticeType") int noticeType);

    @FormUrlEncoded
    @POST("ucenter/user/getFriendRoomInfo")
    Flowable<BaseResponse<FriendRoomInfo>> getFriendRoomInfo(@Field("fuid") String fuid);

}
