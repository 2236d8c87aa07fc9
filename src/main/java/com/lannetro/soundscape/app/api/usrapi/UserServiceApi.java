/*
 * Declares the HTTP requests the app makes for login and accounts, profiles, follows, posts and
 * comments, reports, purchases, dress-up items, guards and upload tokens, as a Retrofit service
 * interface in which each method describes one request. Retrofit builds the implementation at
 * runtime and maps each method's annotations to a verb, a path and query, form or multipart
 * parameters. Each method returns an RxJava Flowable that sends its request when subscribed and
 * emits the body parsed into a BaseResponse carrying the declared payload type. The methods share
 * no state and need no call order of their own. Several endpoints are declared more than once with
 * different parameters or result types, so a caller picks the payload shape by picking the method.
 */
package com.lannetro.soundscape.app.api.usrapi;

import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.data.entity.AppInfoEntity;
import com.lannetro.soundscape.data.entity.BannerEntity;
import com.lannetro.soundscape.data.entity.CollectListEntity;
import com.lannetro.soundscape.data.entity.DressCategory;
import com.lannetro.soundscape.data.entity.DynamicEntity;
import com.lannetro.soundscape.data.entity.DynamicNewEntity;
import com.lannetro.soundscape.data.entity.HomeViewerEntity;
import com.lannetro.soundscape.data.entity.JobListEntity;
import com.lannetro.soundscape.data.entity.MainPageEntity;
import com.lannetro.soundscape.data.entity.MessageCount;
import com.lannetro.soundscape.data.entity.MineDressCategory;
import com.lannetro.soundscape.data.entity.MineDressedBean;
import com.lannetro.soundscape.data.entity.Monthlycardlnfo;
import com.lannetro.soundscape.data.entity.MutualFollowEntity;
import com.lannetro.soundscape.data.entity.MyPackageBean;
import com.lannetro.soundscape.data.entity.MyRoomEntity;
import com.lannetro.soundscape.data.entity.NewDressBean;
import com.lannetro.soundscape.data.entity.NewLabelListBean;
import com.lannetro.soundscape.data.entity.NoDisturbSettingEntity;
import com.lannetro.soundscape.data.entity.QiniuTokenEntity;
import com.lannetro.soundscape.data.entity.RandomNameHeadEntity;
import com.lannetro.soundscape.data.entity.RecordVoiceDto;
import com.lannetro.soundscape.data.entity.SignVideoEntity;
import com.lannetro.soundscape.data.entity.StoreTip;
import com.lannetro.soundscape.data.entity.UnreadLatestNoticeEntity;
import com.lannetro.soundscape.data.entity.UsePropindIdexEntity;
import com.lannetro.soundscape.data.entity.UserDressInfo;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.data.entity.UserInfoBean;
import com.lannetro.soundscape.data.entity.UserInfoEntity;
import com.lannetro.soundscape.data.entity.UserInfoVoiceEntity;
import com.lannetro.soundscape.data.entity.UserResBean;
import com.lannetro.soundscape.data.entity.UserStockGiftEntity;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.AlbumBean;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.AppConfigDTO;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.BalanceData;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.BlackLisEntity;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.BlackStatusEntity;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.BuyPropEntity;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.BuyPropMallEntity;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.CategoryDressUpEntity;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.DressUpRecommondEntity;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.FansListDataEntity;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.FocusListEntity;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.FollowListBean;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.FriendsListEntity;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.GetPropInfosEntity;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.GetuyPropInfoNew;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.GiftWallModel;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.GuardUserlistEntity;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.GuardlistEntity;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.OrderData;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.PrologueBean;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.ShareInfoEntity;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.UploadFileEntity;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.UsePropEntity;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.UserDataVoiceEntity;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.UserGiftWallNewEntity;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.UserRechargeEntity;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.UserVisitEntity;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.UserWalletEntity;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.VerifiedEntity;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.YoungSterIndexEntity;
import com.lannetro.soundscape.ui.fragment.recommend.entity.FollowState;
import com.lannetro.soundscape.ui.fragment.recommend.entity.UserListSearchEntity;
import com.lannetro.soundscape.ui.fragment.square.entity.AddCommentEntity;
import com.lannetro.soundscape.ui.fragment.square.entity.CommmonEcpressEntity;
import com.lannetro.soundscape.ui.fragment.square.entity.DynamicCommentListEntity;
import com.lannetro.soundscape.ui.fragment.square.entity.DynamicPraiseEntity;
import com.lannetro.soundscape.ui.fragment.square.entity.FollowDataEntity;
import com.lannetro.soundscape.ui.fragment.square.entity.FriendsListDTO;
import com.lannetro.soundscape.ui.fragment.square.entity.FrinedsLsitDtaNew;
import com.lannetro.soundscape.ui.fragment.square.entity.PhotoEntity;
import com.lannetro.soundscape.ui.fragment.square.entity.PraiseListEntity;
import com.lannetro.soundscape.ui.fragment.square.entity.ShieldingDataEntity;
import com.lannetro.soundscape.ui.fragment.square.guardactivity.GuardEntity;
import com.lannetro.soundscape.ui.room.roomentity.RoomGuredEntity;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface UserServiceApi {
    /**
     * 获取图片上传token
     */
    @GET("/common/uploadImage/getImageUploadToken")
    Flowable<BaseResponse<List<QiniuTokenEntity>>> getImageUploadToken(@Query("suffix") String suffix, @Query("type") int type);

    /**
     * 获取用户信息
     */
    @GET("/ucenter/user/newGetUserInfo")
    Flowable<BaseResponse<UserInfoEntity>> getUserInfo(@Query("uid") String uid);

    /**
     * 绑定邀请码
     */
    @GET("/task/taskCenter/bindCode")
    Flowable<BaseResponse> bindInviteCode(@Query("code") String code);


    /**
     * 点赞照片
     */
    @POST("ucenter/userAlbum/likePhoto")
    @Multipart
    Flowable<BaseResponse> getLikePhoto(@Part("photo_id") int photo_id, @Part("to_uid") int to_uid);

    /**
     * 点赞头像
     */
    @POST("ucenter/user/likeHeadimg")
    @Multipart
    Flowable<BaseResponse> getLikeHeadImg(@Part("to_uid") int to_uid);

    /**
     * 获取验证码
     */
    @GET("/common/message/msgLoginSend")
    Flowable<BaseResponse<MessageCount>> getCode(@Query("mobile") String mobile);

    /**
     * 修改密码时 需要获取的验证码
     */
    @FormUrlEncoded
    @POST("/common/message/msgPassWordSend")
    Flowable<BaseResponse> getPasswordVerificationCode(@Field("mobile") String mobile, @Field("validate") String validate);


    /**
     * Sends mobile, os and validate in the query string of a GET, so all three appear in the
     * request URL. getPasswordVerificationCode sends the same kind of validate value as a form
     * field instead. Passing null for any argument drops that parameter rather than sending an
     * empty value. The payload is a raw BaseResponse, so only the wrapper fields can be read from
     * the result.
     */
    @GET("/common/message/msgBindingSend")
    Flowable<BaseResponse> getBindCode(@Query("mobile") String mobile, @Query("os") String os, @Query("validate") String validate);

    /**
     * 注销账号时获取验证码
     */
    @GET("/common/message/logoutSend")
    Flowable<BaseResponse> cancellationSendCode(@Query("mobile") String mobile);

    /**
     * 注销登录
     */
    @GET("/oAuth/regLogin/loginOut")
    Flowable<BaseResponse> logout();


    /**
     * 提交数据
     */
    @POST("ucenter/user/updateUserInfo")
    @FormUrlEncoded
    Flowable<BaseResponse> updateUserdata(@Field("nickname") String nickname, @Field("sex") String sex,
                                          @Field("birthday") String birthday, @Field("headimage") String headimage, @Field("invite_code") String invite_code);

    /**
     * 更新用户信息
     */
    @POST("ucenter/user/updateUserInfo")
    @FormUrlEncoded
    Flowable<BaseResponse> updateUserdata(@FieldMap Map<String, Object> map);

    /**
     * 获取钱包信息
     */
    @GET("ucenter/asset/wallet")
    Flowable<BaseResponse<UserWalletEntity>> getUserWallet();

    /**
     * 获取音频上传七牛地址
     */
    @GET("/chara/userSound/getUploadUserSoundToken")
    Flowable<BaseResponse<List<QiniuTokenEntity>>> getUploadUserSoundToken(@Query("type") int type, @Query("is_sync") int is_sync);

    /**
     * 获取视频上传七牛地址
     */
    @GET("/dynamic/video/getUploadToken")
    Flowable<BaseResponse<List<QiniuTokenEntity>>> getVideoUploadtoken(@Query("name") String name, @Query("desc") String desc, @Query("time") int time);

    /**
     * 获取音频上传七牛地址
     */
    @GET("/chara/userSound/getUploadUserSoundToken")
    Flowable<BaseResponse<List<QiniuTokenEntity>>> getUploadUserSoundToken(@Query("type") int type);



    /***************账号绑定************/

    /**
     * 获取绑定手机号状态
     */
    @GET("ucenter/mobileVerify/getMobileStatus")
    Flowable<BaseResponse> getMobileStatus(@Query("mobile") String mobile, @Query("type") String type);

    /**
     * 绑定手机号
     */
    @GET("/ucenter/mobileVerify/bindingMobile")
    Flowable<BaseResponse> getCodeBindMobile(@Query("mobile") String mobile, @Query("code") String code, @Query("type") String type);

    /**
     * 校验第三方账号手机号状态
     */
    @FormUrlEncoded
    @POST("/ucenter/mobileVerify/getMobileStatusThird")
    Flowable<BaseResponse> getMobileStatusThird(@Field("source") String source, @Field("accesstoken") String accesstoken, @Field("type") String type);

    /**
     * 第三方账号绑定手机号
     */
    @FormUrlEncoded
    @POST("/ucenter/mobileVerify/bindingMobileThird")
    Flowable<BaseResponse> getBindingMobileThird(@Field("source") String source, @Field("accesstoken") String accesstoken, @Field("type") String type);


    /*************************************/

    /**
     * 设置首聊用户数量 提交formData 字段
     */

    @FormUrlEncoded
    @POST("/ucenter/user/chatUserNum")
    Flowable<BaseResponse> getChatUserNum(@FieldMap HashMap<String, String> params);


    /**
     * 实名认证
     */
    @FormUrlEncoded
    @POST("ucenter/auth/syncRealnameAuth")
    Flowable<BaseResponse> certSuccess(@Field("userImageString") String userImageString);

    /**
     * 获取faceCode
     */
    @GET("ucenter/auth/getFaceId")
    Flowable<BaseResponse<VerifiedEntity>> getFaceId(@Query("idNo") String idNo, @Query("name") String name);

    /***********黑名单接口*******/
    /*获取用户黑名单*/
    @GET("/ucenter/reportBlack/getUserBlackList")
    Flowable<BaseResponse<List<BlackLisEntity>>> getUserBlackListNew(@Query("page") int page);


    /**
     * 举报用户   提交formData 字段
     */

    @FormUrlEncoded
    @POST("ucenter/reportBlack/reportUser")
    Flowable<BaseResponse> getReportUser(@FieldMap HashMap<String, String> params);


    /**
     * 拉黑用户
     */
    @FormUrlEncoded
    @POST("ucenter/reportBlack/setBlack")
    Flowable<BaseResponse> getSetBlack(@Field("uid") int uid, @Field("type") int type);

    /**
     * 屏蔽用户
     */
    @FormUrlEncoded
    @POST("/ucenter/reportBlack/setBlack")
    Flowable<BaseResponse<ShieldingDataEntity>> getShielding(@Field("uid") String uid, @Field("type") String type);

    /**
     * 获取分享信息
     */
    @GET("/ucenter/user/getShareInfo")
    Flowable<BaseResponse<ShareInfoEntity>> getShareInfo(@Query("uid") String uid);

    /**
     * 获取开场白
     */
    @GET("/ucenter/user/getPrologue")
    Flowable<BaseResponse<PrologueBean>> getUserPrologue();

    /**
     * 获取开场白录音引导文字
     */
    @GET("/chara/userSound/getSoundCopywriting")
    Flowable<BaseResponse<RecordVoiceDto>> getSoundCopywriting();

    /***************获取语音页面***********/
    @GET("chara/userSound/getUserSound")
    Flowable<BaseResponse<UserDataVoiceEntity>> getUserSound(@Query("uid") String uid);

    /**
     * 获取用户声音信息
     */
    @GET("/chara/userSound/getUserSound")
    Flowable<BaseResponse<UserInfoVoiceEntity>> getUserInfoVoice(@Query("uid") String uid);

    /**
     * 获取签名视频内容
     */
    @GET("chara/userVideo/getUserVideo")
    Flowable<BaseResponse<SignVideoEntity>> getSignVideoInfo(@Query("uid") String uid);
    /**
     * 删除签名视频
     */
    @GET("chara/userVideo/deleteUserVideo")
    Flowable<BaseResponse> deleteSignVideo();

    /**
     * 获取用户视频上传七牛token
     */
    @GET("chara/userVideo/getUploadUserVideoToken")
    Flowable<BaseResponse<List<QiniuTokenEntity>>> getVideoSignToken(@Query("type") int type);

    /**************取关**********************/
    @GET(" ucenter/follow/cancleFollow")
    Flowable<BaseResponse> cancelFollow(@Query("followuid") String followuid);

    /**
     * Sends the same followuid query parameter as cancelFollow above and returns the same untyped
     * BaseResponse. Because this path begins with a slash, it is resolved from the host root.
     * getCancleFollow calls this same endpoint but parses the body into FollowDataEntity, so use
     * that method when the caller needs the resulting follow data.
     */
    @GET("/ucenter/follow/cancleFollow")
    Flowable<BaseResponse> cancleFollow(@Query("followuid") String followuid);

    /**************关注**********************/
    @GET(" ucenter/follow/addFollow")
    Flowable<BaseResponse> addFollowt(@Query("followuid") String followuid);

    /**
     * 底栏动态数量
     */
    @GET("/dynamic/notice/getNewNoticeCount")
    Flowable<BaseResponse<UnreadLatestNoticeEntity>> getNewNoticeCount();




    /*************随机头像与昵称**************/

    /**
     * 随机头像与昵称参数
     */
    @GET("/ucenter/user/randomUsernameAndHead")
    Flowable<BaseResponse<RandomNameHeadEntity>> getRecommendAvatar(@Query("sex") String sex);

    /*升级模式*/
    @GET("/common/appInfo/appVersion")
    Flowable<BaseResponse<AppInfoEntity>> checkUpdate(@Query("channel") String channel, @Query("os") String os);

    /**
     * 获取职业列表
     */
    @GET("ucenter/user/getOccupationList")
    Flowable<BaseResponse<List<JobListEntity>>> getJobList();


    /***************关于我的照片处理*************/
    /**
     * 我的相册 删除照片
     */
    @GET("/ucenter/userAlbum/delPhoto")
    Flowable<BaseResponse<List<PhotoEntity>>> getDelPhoto(@Query("photo_id") String photo_id);

    /**
     * 其他用户照片
     */
    @GET(" /ucenter/userAlbum/getUserPhoto")
    Flowable<BaseResponse<List<PhotoEntity>>> getPhoto (@Query("uid") String uid);

    /**
     * 获取上传照片的七牛token
     */
    @GET("/dynamic/photo/getUploadToken")
    Flowable<BaseResponse<List<QiniuTokenEntity>>> getPhotoUplaodToken(@Query("suffix") String suffix);

    /**
     * 获取上传相册照片的七牛token
     */
    @GET("/dynamic/photo/uploadAlbumToken")
    Flowable<BaseResponse<List<QiniuTokenEntity>>> getUserPhoto(@Query("suffix") String suffix, @Query("type") String type);

    /**
     * 设置背景照片
     */
    @FormUrlEncoded
    @POST("/ucenter/userAlbum/setBackGround")
    Flowable<BaseResponse<List<PhotoEntity>>> setBackGround(@Field("photo_id") String photo_id);

    /**
     * 照片排序
     */
    @FormUrlEncoded
    @POST("/ucenter/userAlbum/resortPhoto")
    Flowable<BaseResponse> resortPhoto(@Field("ids") String ids);


    /***************写真相册*********************/
    /**
     * 我的个人相册
     */
    @GET("/ucenter/userAlbum/getUserPhoto")
    Flowable<BaseResponse<List<AlbumBean>>> getUserAlbum(@Query("uid") String uid);

    /**
     * 删除相册
     */
    @GET("/ucenter/userAlbum/delPhoto")
    Flowable<BaseResponse> delUserAlbum(@Query("photo_id") int photo_id);
    /**
     * 保存用户标签
     */
    @GET("/chara/userLabel/updateUserLabel")
    Flowable<BaseResponse> saveUserLabel(@Query("label_ids") String label_ids);

    /**********标签********/
    /**
     * 获取标签列表
     */
    @GET("/chara/userLabel/getNewLabelList")
    Flowable<BaseResponse<List<NewLabelListBean>>> getNewLabelList();


    /**********充值接口******************/

    /**
     * 创建订单
     */
    @FormUrlEncoded
    @POST("/mobile/pay/createOrder")
    @Headers({"url_name:pay"})
    Flowable<BaseResponse<OrderData>> creatOrder(@Field("amount") int amount,
                                                 @Field("type") int type,
                                                 @Field("convert_uid") String convert_uid,
                                                 @Field("tigger_type") int tigger_type,
                                                 @Field("is_customize") int is_customize);

    /**
     * 获取余额
     */
    @GET("ucenter/user/getBalance")
    Flowable<BaseResponse<BalanceData>> getBalance();

    /**
     * 获取充值列表
     */
    @GET("/ucenter/user/rechargeList")
    Flowable<BaseResponse<UserRechargeEntity>> getRechargeList();

    /**
     * 订单查询
     */
    @FormUrlEncoded
    @POST("/mobile/pay/checkOrder")
    @Headers({"url_name:pay"})
    Flowable<BaseResponse<BalanceData>> checkOrder(@Field("orderid") String orderid);

    /**
     * 提交用户注销
     */
    @FormUrlEncoded
    @POST("/oAuth/regLogin/cancellation")
    Flowable<BaseResponse> cancellation(@Field("mobile") String mobile, @Field("icode") int icode);

    /**
     * 撤销 用户注销
     */
    @FormUrlEncoded
    @POST("/oAuth/regLogin/revokeUserCancelApply")
    Flowable<BaseResponse> revokeusercancelapply(@Field("uid") String uid);

    /**
     * 购买道具
     */
    @GET("/gift/useProp/buyUseProp")
    Flowable<BaseResponse<BuyPropMallEntity>> buyPropMall(@Query("dstuid") String dstuid, @Query("prop_id") int prop_id);

    /**
     * 获取道具详情
     */
    @GET("/gift/useProp/getPropInfo")
    Flowable<BaseResponse<GetPropInfosEntity>> getPropInfo(@Query("prop_id") int prop_id);


    /**
     * 聊天
     */
    @GET("ucenter/chat/beckoning")
    Flowable<BaseResponse> getBeckoning(@Query("uid_list") String uids
    );

    /**
     * 用户主页
     */
    @GET("/ucenter/user/getUserOtherInfo")
    Flowable<BaseResponse<MainPageEntity>> getUserOtherInfo(@Query("uid") String uid);

    /**
     * Targets the same endpoint as getBeckoning but adds dynamic_id. Because that argument is a
     * primitive int, it is always sent, so a caller with no related post still has to pass some
     * number. uid_list is one string; the caller decides how several ids are joined into it. The
     * path has no leading slash, so it resolves relative to the base URL's path.
     */
    @GET("ucenter/chat/beckoning")
    Flowable<BaseResponse> beckoning(@Query("uid_list") String uid_list,
                                     @Query("dynamic_id") int dynamic_id
    );


    /**
     * 获取用户访客列表
     */
    @GET("/ucenter/userVisit/getUserVisitList")
    Flowable<BaseResponse<UserVisitEntity>> getVisitListData(
            @Query("page") String page, @Query("page_size") String page_size
    );


    /**
     * 获取关注列表
     */
    @GET("/ucenter/follow/followList")
    Flowable<BaseResponse<FollowListBean>> followList(@Query("page") String page);


    /**
     * 获取粉丝列表
     */
    @GET("/ucenter/follow/fansList")
    Flowable<BaseResponse<FollowListBean>> fensList(@Query("page") String page);

    /**
     * 获取好友列表
     */
    @GET("/ucenter/follow/mutualFollowList")
    Flowable<BaseResponse<FollowListBean>> getFriendsList(@Query("page") String page);

    /**
     * 获取互相关注列表
     */
    @GET("/ucenter/follow/mutualFollowList")
    Flowable<BaseResponse<MutualFollowEntity>> getMutualFollowList(@Query("page") int page);

    /**
     * 获取礼物墙
     */

    @GET("/gift/giftHall/index")
    Flowable<BaseResponse<GiftWallModel>> getGiftWall(@Query("uid") int uid,
                                                      @Query("label_id") int label_id
    );

    /**
     * Takes uid as a String and label_id as an int and calls a dress-up endpoint. getGiftWall
     * takes both values as ints and calls the gift hall endpoint, so the two methods return
     * different payload types and are not interchangeable. A null uid is left out of the query,
     * while label_id is always sent.
     */
    @GET("ucenter/dress/getUserGiftWallNew")
    Flowable<BaseResponse<UserGiftWallNewEntity>> getUserGiftWallNew(@Query("uid") String uid,
                                                                     @Query("label_id") int label_id
    );

    /**
     * 获取用户信息
     */
    @GET("/ucenter/user/newGetUserInfo")
    Flowable<BaseResponse<UserInfoBean>> getUserInfoData(@Query("uid") String uid);

    /**
     * 获取用户装扮介绍
     */
    @GET("/ucenter/dress/getDressIntro")
    Flowable<BaseResponse<UserDressInfo>> getUserInfoList(@Query("uid") String uid);

    /**
     * 搜索用户
     */
    @GET("/common/search/newsearch")
    Flowable<BaseResponse<List<UserListSearchEntity>>> getUserListSearch(@QueryMap HashMap<String, String> params);


    /**
     * 拉黑用户
     */
    @GET("/ucenter/reportBlack/setBlack")
    Flowable<BaseResponse<BlackStatusEntity>> setBack(@Query("uid") String uid
            , @Query("type") int type
    );

    /**
     * 道具配置
     */
    @GET("/gift/useProp/usePropShop")
    Flowable<BaseResponse<UsePropEntity>> getUsePropShopList();

    /**
     * 道具首页
     */
    @GET("/ucenter/useProp/newIndex")
    Flowable<BaseResponse<UsePropindIdexEntity>> getUsePropIndex();


    /**
     * 礼物赠送
     */
    @GET("/ucenter/useProp/giftUseProp")
    Flowable<BaseResponse> giftUseProp(@Query("touid") String touid
            , @Query("id") String id
    );

    /**
     * 使用改名道具
     */
    @FormUrlEncoded
    @POST("/ucenter/useProp/useChangeNameProp")
    Flowable<BaseResponse> getuseChangeNameProp(@Field("nickname") String nickname, @Field("id") String id);


    /**
     * 获取推荐的装扮列表
     */
    @GET("/gift/dressupShop/getDressUpRecommondList")
    Flowable<BaseResponse<DressUpRecommondEntity>> getDressUpRecommondList();

    /**
     * 获取我的装扮分类
     */
    @GET("/ucenter/dress/index")
    Flowable<BaseResponse<MineDressCategory>> getMineDressList(@Query("type") int type);


    /**
     * Although named after dynamics, this posts a form to the comment-adding endpoint with type,
     * subid, touid and content as form fields, and returns the created comment as
     * AddCommentEntity. Any null argument is left out of the form body. content travels
     * form-encoded, so Retrofit percent-encodes non-ASCII text and reserved characters before
     * sending.
     */
    @FormUrlEncoded
    @POST("/dynamic/comment/addComment")
    Flowable<BaseResponse<AddCommentEntity>> addDynamicNew(@Field("type")String type,@Field("subid")String subid,@Field("touid")String touid,@Field("content")String content);

    /**
     * 评论列表
     */
    @GET("dynamic/comment/getDynamicCommentList")
    Flowable<BaseResponse<List<DynamicCommentListEntity>>> getDynamicCommentList(@Query("id") String id, @Query("page") int page);

    /**
     * Deletes a comment with a GET, so type and id travel in the URL. The int type is always sent.
     * A null id drops the parameter, and the request then goes out without any id. Only the
     * BaseResponse wrapper comes back, so the caller must refresh its list itself, for example by
     * calling getDynamicCommentList again.
     */
    @GET("/dynamic/comment/delComment")
    Flowable<BaseResponse> deleteComm(@Query("type") int type, @Query("id") String id);


    /**
     * 添加点赞
     */
    @GET("/dynamic/praise/addPraise")
    Flowable<BaseResponse<DynamicPraiseEntity>> dynamicPraise(@Query("praise_id") long praiseId, @Query("type") int type, @Query("source_type") int sourceType);


    /**
     * 取消点赞
     */
    @GET("/dynamic/praise/cancelPraise")
    Flowable<BaseResponse<DynamicPraiseEntity>> cancleDynamicPraise(@Query("praise_id") long praiseId, @Query("type") int type);

    /**
     * 点赞
     */
    @GET("dynamic/praise/addPraise")
    Flowable<BaseResponse> addPraise(@Query("type") int type, @Query("praise_id") String praise_id, @Query("source_type") int source_type);

    /**
     * 取消点赞
     */
    @GET("dynamic/praise/cancelPraise")
    Flowable<BaseResponse> cancelPraise(@Query("type") int type, @Query("praise_id") String praise_id);

    /**
     * Calls the same follow endpoint as addFollowt and addFollow with the same followuid
     * parameter. This variant parses the payload as FollowDataEntity, addFollow parses it as
     * FollowState, and addFollowt keeps only the wrapper. Choosing the method therefore chooses
     * how the server's follow result is read, not what the server does.
     */
    @GET("/ucenter/follow/addFollow")
    Flowable<BaseResponse<FollowDataEntity>> getAddFollow(@Query("followuid") String followuid);

    /**
     * Same endpoint and parameter as cancleFollow and cancelFollow, but the payload is parsed into
     * FollowDataEntity. This mirrors getAddFollow, so a follow toggle can read both of its
     * outcomes with one entity type.
     */
    @GET("/ucenter/follow/cancleFollow")
    Flowable<BaseResponse<FollowDataEntity>> getCancleFollow(@Query("followuid") String followuid);

    /**
     * 添加动态
     */
    @FormUrlEncoded
    @POST("dynamic/dynamicAction/addDynamic")
    Flowable<BaseResponse> addDynamic(@Field("content") String content,
                                      @Field("photo") String photo,
                                      @Field("video") String video,
                                      @Field("audio") String audio,
                                      @Field("position") String position);

    /**
     * 删除动态
     */
    @FormUrlEncoded
    @POST("/dynamic/dynamicAction/delDynamic")
    Flowable<BaseResponse> deleteDynamic(@Field("dynamic_id") long dynamic_id);

    /**
     * 动态详情
     */
    @GET("/dynamic/dynamicAction/dynamicDetail")
    Flowable<BaseResponse<DynamicNewEntity>> getDynamicDetailNew(@Query("dynamic_id") long dynamic_id, @Query("update_viewsnum") int update_viewsnum);

    /**
     * 动态置顶
     */
    @GET("/dynamic/dynamicAction/setDynamicSticky")
    Flowable<BaseResponse> setDynamicTop(@Query("dynamic_id") long dynamic_id);

    /**
     * 去掉动态置顶
     */
    @GET("/dynamic/dynamicAction/cancleDynamicSticky")
    Flowable<BaseResponse> cancleDynamicTop(@Query("dynamic_id") long dynamic_id);


    /**
     * 动态举报
     */
    @FormUrlEncoded
    @POST("dynamic/dynamicAction/reportDynamic")
    Flowable<BaseResponse> getReportDynamic(@FieldMap HashMap<String, String> params);

    /**
     * 评论举报   提交formData 字段
     */

    @FormUrlEncoded
    @POST("dynamic/comment/reportComment")
    Flowable<BaseResponse> getReportComment(@FieldMap HashMap<String, String> params);

    /**
     * 房间举报
     */
    @FormUrlEncoded
    @POST("room/roomLive/reportRoom")
    Flowable<BaseResponse> postReportRoom(@FieldMap HashMap<String, String> params);

    /**
     * Posts every map entry as a form field, so the caller chooses the key names the endpoint
     * expects. The map must not contain null keys or values, because Retrofit throws
     * IllegalArgumentException while building the request, before anything is sent. An empty map
     * sends an empty form body. Only the BaseResponse wrapper is returned to report the check's
     * result.
     */
    @FormUrlEncoded
    @POST("/ucenter/userconf/checkYoungPwd")
    Flowable<BaseResponse> checkYoungBoyPwdData(@FieldMap HashMap<String, String> maps);


    /**
     * Built the same way as checkYoungBoyPwdData: each HashMap entry becomes a form field, and
     * null keys or values make Retrofit throw before any request is made. The endpoint's expected
     * keys come from the caller's map rather than from named parameters, so the compiler does not
     * check them.
     */
    @FormUrlEncoded
    @POST("/ucenter/userconf/openOrCloseYoungsters")
    Flowable<BaseResponse> openYoungBoyData(@FieldMap HashMap<String, String> maps);

    /**
     * 设置或者修改密码
     */

    @FormUrlEncoded
    @POST("/oAuth/userVerify/resetPWD")
    Flowable<BaseResponse> setPassword(@Field("mobile") String mobile, @Field("code") String code
            , @Field("pwd1") String pwd1, @Field("pwd2") String pwd2);


    /**
     * 活跃用户接口
     */
    @GET("/dynamic/access/getAccessUserList")
    Flowable<BaseResponse<List<HomeViewerEntity>>> getAccessUserList(
            @Query("page") int page
    );

    /**
     * 使用上一次密码重新设置密码
     */
    @FormUrlEncoded
    @POST("/oAuth/userVerify/changePassword")
    Flowable<BaseResponse> resetPassword(@Field("mobile") String mobile,
                                         @Field("code") String code,
                                         @Field("oldpassword") String oldpassword,
                                         @Field("pwd1") String pwd1,
                                         @Field("pwd2") String pwd2);

    /**
     * 获取个人列表接口
     */

    @FormUrlEncoded
    @POST("/room/roomList/popularAnchor")
    Flowable<BaseResponse<List<FriendsListDTO>>> getPopularAnchorLists(@FieldMap HashMap<String, String> params);

    /**
     * 获取新版个人列表接口
     */
    @FormUrlEncoded
    @POST("/room/roomList/newPopularAnchor")
    Flowable<BaseResponse<List<FrinedsLsitDtaNew>>> getPopularAnchorNewLists(@Field("page") String page,
                                                                             @Field("pagesize") String pagesize);


    /**
     * 绑定推送账号
     */

    @FormUrlEncoded
    @POST("/ucenter/tpns/bindAccount")
    Flowable<BaseResponse> getAppToken(@Field("token") String token, @Field("account") String account, @Field("os") String os);

    /**
     * 上传图片
     */
    @POST("/common/uploadImage/uploadPhoto")
    @Multipart
    Flowable<BaseResponse<List<UploadFileEntity>>> uploadIdcardImage(@Query("img_path") String path, @PartMap Map<String, RequestBody> params);

    /*设置密码*/
    @FormUrlEncoded
    @POST("/oAuth/userVerify/setPWD")
    Flowable<BaseResponse> userSetPwd(
            @Field("pwd1") String pwd1
            , @Field("pwd2") String pwd2
    );

    /*修改设置密码*/
    @FormUrlEncoded
    @POST("/oAuth/userVerify/changePWD")
    Flowable<BaseResponse> userChangePwd(
            @Field("oldpassword") String oldpassword
            , @Field("pwd1") String pwd1
            , @Field("pwd2") String pwd2
    );

    /*验证码登录*/
    @FormUrlEncoded
    @POST("/oAuth/regLogin/login")
    Flowable<BaseResponse<UserEntity>> codeLogin(
            @Field("mobile") String mobile
            , @Field("icode") String icode
            , @Field("cid") String cid
            , @Field("shuMeiDeviceId") String shuMeiDeviceId
            , @Field("android_id") String android_id
            , @Field("oaid") String oaid
            , @Field("mac") String mac
            , @Field("imei") String imei
            , @Field("mid") String mid
            , @Field("validate") String validate
            , @Field("channel") String channel
            , @Field("subchannel") String subchannel



    );

    /**
     * 年轻守护接口
     */

    @GET("/ucenter/userconf/youngsterIndex")
    Flowable<BaseResponse<YoungSterIndexEntity>> getYoungsterIndex();
    /**
     * 装扮入口数据
     */


    @GET("/ucenter/dress/getUserNewDress")
    Flowable<BaseResponse<NewDressBean>> getNewDress(@Query("token") String token);

    /*用户调用分类装扮*/

    @GET("/gift/dressupShop/getCategoryDressUpList")
    Flowable<BaseResponse<CategoryDressUpEntity>> getCategoryDressUpList(@Query("category") int category
            , @Query("page") int page,
                                                                         @Query("page_size") int page_size
    );

    /*分类装扮/活动标签分类装扮*/
    @GET("/ucenter/dress/getUserDressType")
    Flowable<BaseResponse<List<UserResBean.ResBean>>> getUserDressType(@Query("uid") String uid, @Query("type") int type);

    /*获取守护用户列表*/

    @GET("/ucenter/userGuard/getUserGuardList")
    Flowable<BaseResponse<GuardUserlistEntity>> getUserGuardList(@Query("type") String type
            , @Query("page") int page
            , @Query("page_size") int page_size
    );

    /*获取守护配置*/
    @GET("/ucenter/userGuard/getGuardConfig")
    Flowable<BaseResponse<GuardEntity>> getGuardData(@Query("ward_uid") String ward_uid);

    /*激活守护*/
    @FormUrlEncoded
    @POST("/ucenter/userGuard/activateGuard")
    Flowable<BaseResponse> activateGuard(
            @Field("ward_uid") String ward_uid
            , @Field("type") String type
            , @Field("pay_type") String pay_type
            , @Field("rid") int rid
            , @Field("position") int position
    );

    /**
     * All three arguments are primitive ints, so each request always carries ward_uid, type and
     * freeze_status. activateGuard and getGuardData take ward_uid as a String, so a caller sharing
     * one id across these calls has to convert between text and int. Only the BaseResponse wrapper
     * comes back.
     */
    @FormUrlEncoded
    @POST("/ucenter/userGuard/freezeUserGuard")
    Flowable<BaseResponse> freezeUserGuard(@Field("ward_uid") int ward_uid, @Field("type") int type, @Field("freeze_status") int freeze_status);

    /*勿扰设置*/
    @FormUrlEncoded
    @POST("/ucenter/userconf/updateCommon")
    Flowable<BaseResponse> setMyNoDisturbSetting(@Field("type") int type, @Field("status") int status);

    /*获取我的勿扰设置*/

    @GET("/ucenter/userconf/commonConfs")
    Flowable<BaseResponse<NoDisturbSettingEntity>> getMyNoDisturbSetting();

    /**
     * Pages through one user's posts: page is always sent, and a null uid drops that parameter.
     * The path is relative, so it is appended to the base URL's path. The payload is a List of
     * DynamicNewEntity, the same element type as getRecommendDynamicList and getFindDynamicNew, so
     * one adapter can display all three.
     */
    @GET("dynamic/dynamicList/getUserDynamicList")
    Flowable<BaseResponse<List<DynamicNewEntity>>> getUserDynamicList(@Query("page") int page
            , @Query("uid") String uid);
    /*获取其他用户的勿扰设置*/

    @GET("/ucenter/userconf/commonConfs")
    Flowable<BaseResponse<NoDisturbSettingEntity>> getOtherNoDisturbSetting(@Query("other_uid") String other_uid);

    /*赠送或购买徽章*/
    @GET("/gift/dressupShop/buyBadge")
    Flowable<BaseResponse> sendOrBuyBadge(@Query("dstuid") String dstuid, @Query("badgeid") String badgeid);

    /**
     * A purchase made with a GET request, so dstuid, prop_id and type all appear in the URL.
     * buyPropMall calls a different endpoint without the type parameter and returns
     * BuyPropMallEntity, so the two purchase paths are not interchangeable. prop_id and type are
     * always sent; a null dstuid is left out.
     */
    @GET("/gift/dressupShop/buyProp")
    Flowable<BaseResponse<BuyPropEntity>> buyProp(
            @Query("dstuid") String dstuid
            , @Query("prop_id") int prop_id
            , @Query("type") int type
    );


    /*激活徽章*/

    @GET("/ucenter/dress/activeBadge")
    Flowable<BaseResponse> activeBadge(@Query("badge1") String badge1, @Query("badge2") String badge2, @Query("badge3") String badge3);

    /*守护*/

    @GET("/ucenter/userGuard/getAnchorGuardList")
    Flowable<BaseResponse<GuardlistEntity>> getAnchorGuardList(@Query("type") String type
            , @Query("page") int page, @Query("page_size") int page_size
    );

    /*赠送或购买头像框*/
    @GET("/gift/dressupShop/buyFrame")
    Flowable<BaseResponse> sendOrBuyFrame(@Query("dstuid") String dstuid
            , @Query("frameid") String frameid
    );

    /*激活头像框*/
    @GET("/ucenter/dress/activeFrame")
    Flowable<BaseResponse> activeFrame(@Query("frameid") Long frameid);

    /*激活用户边框*/
    @GET("/ucenter/dress/activeUserBorder")
    Flowable<BaseResponse> activeUserBorder(@Query("border_id") Long border_id);

    /*激活炫彩*/
    @GET("/ucenter/dress/activeFancy")
    Flowable<BaseResponse> activefancy(@Query("fancy_id") Long fancy_id);

    /*激活座驾*/

    @GET("/ucenter/dress/activeCar")
    Flowable<BaseResponse> activeCar(@Query("carid") Long carid);

    /*激活气泡*/

    @GET("/ucenter/dress/activeBubble")
    Flowable<BaseResponse> activeBubble(@Query("bubbleid") Long bubbleid);

    /**
     * Follows the same pattern as sendOrBuyBadge and sendOrBuyFrame: a recipient in dstuid plus
     * the item id as a String. activeCar instead takes the id as a Long. If the recipient is null,
     * dstuid is left out of the request. Only the wrapper comes back, so ownership has to be
     * re-read afterwards, for example with getMineDressed.
     */
    @GET("/gift/dressupShop/buyCar")
    Flowable<BaseResponse> sendOrBuyCar(@Query("dstuid") String dstuid
            , @Query("carid") String carid
    );

    /***************第三方登录************/

    @FormUrlEncoded
    @POST("/oAuth/thirdLogin/index")
    Flowable<BaseResponse<UserEntity>> thirdLogin(@Field("openid") String openid, @Field("unionid") String unionid, @Field("source") String source
            , @Field("accesstoken") String accesstoken, @Field("nickname") String nickname);
    /*************** 密码登录************/

    @FormUrlEncoded
    @POST("/oAuth/regLogin/passlogin")
    Flowable<BaseResponse<UserEntity>> passwordLogin(@Field("imei") String imei
            , @Field("mobile") String mobile
            , @Field("password") String password
            , @Field("cid") String cid
            , @Field("shuMeiDeviceId") String shuMeiDeviceId
    );

    /**
     * 用户新增快捷短语接口
     */
    @FormUrlEncoded
    @POST("/ucenter/chat/addUserQuickWords")
    Flowable<BaseResponse> addUserQuickWords(@Field("content") String content);

    /**
     * 修改快捷短语接口
     */
    @FormUrlEncoded
    @POST("/ucenter/chat/updateUserQuickWords")
    Flowable<BaseResponse> updateUserQuickWords(@Field("id") int id, @Field("is_use") int is_use, @Field("is_del") int is_del, @Field("content") String content);

    /**
     * 获取用户常用短语列表
     */
    @GET("/ucenter/chat/getUserQuickWords")
    Flowable<BaseResponse<List<CommmonEcpressEntity>>> getCommmoneEccoress();


    /**
     * Returns one page of recommended posts as DynamicNewEntity items. page is always sent, so the
     * first request needs an explicit starting number. Which number counts as first is not fixed
     * by this code.
     */
    @GET("/dynamic/dynamicList/getRecommendDynamicList")
    Flowable<BaseResponse<List<DynamicNewEntity>>> getRecommendDynamicList(@Query("page") int page);

    /**
     * 关注列表
     */
    @GET("/ucenter/follow/followList")
    Flowable<BaseResponse<FocusListEntity>> getFocusListData(@Query("page") String page);

    /**
     * 获取粉丝
     */
    @GET("/ucenter/follow/fansList")
    Flowable<BaseResponse<FansListDataEntity>> getFansListData(@Query("page") String page, @Query("os") String os);


    /*好友*/
    @GET("/ucenter/follow/mutualFollowList")
    Flowable<BaseResponse<FriendsListEntity>> getFriendsListData();

    /**
     * Takes no arguments, so every subscription sends an identical GET. The payload is parsed into
     * Monthlycardlnfo.
     */
    @GET("/ucenter/userMonthlyCard/getMonthlyCardInfo")
    Flowable<BaseResponse<Monthlycardlnfo>> getMonthlyCardInfo();

    /**
     * 获取装扮列表数据
     */
    @GET("/gift/dressupShop/getStockList")
    Flowable<BaseResponse<DressCategory>> getDressList(@Query("type") int type, @Query("category") int category, @Query("page") int page, @Query("pagesize") int pagesize);

    /**
     * The third declaration of the add-follow endpoint. It sends the same followuid parameter and
     * parses the payload as FollowState. A null uid leaves followuid out entirely, so the request
     * reaches the server with no target.
     */
    @GET("/ucenter/follow/addFollow")
    Flowable<BaseResponse<FollowState>> addFollow(
            @Query("followuid")String uid
    );

    /**
     * 装扮商城首页
     */

    @GET("/gift/dressupShop/index")
    Flowable<BaseResponse<StoreTip>> getDressUpShopIndex();

    /**
     * praise_id is an int here, whereas dynamicPraise and cancleDynamicPraise take it as a long
     * and addPraise takes it as a String. Ids passed to this method must therefore fit in 32 bits.
     * type, praise_id and page are always sent, and the result is a List of PraiseListEntity.
     */
    @GET("dynamic/praise/praiseList")
    Flowable<BaseResponse<List<PraiseListEntity>>> getPraiseLis(@Query("type") int type
            , @Query("praise_id") int praise_id
            , @Query("page") int page
    );

    /**
     * Differs from getPropInfo by endpoint, by the extra type parameter and by the payload class
     * GetuyPropInfoNew. Both prop_id and type are primitive ints and are always sent.
     */
    @GET("/gift/dressupShop/getPropInfo")
    Flowable<BaseResponse<GetuyPropInfoNew>> getPropInfoNew(@Query("prop_id") int prop_id
            , @Query("type") int type
    );

    /**
     * Shares its endpoint with getFindDynamicNew. The two differ only in the element type the JSON
     * list is parsed into: DynamicEntity here, DynamicNewEntity there. The server's reply is the
     * same either way, so each method only sees the fields its entity declares. The same pairing
     * applies to getFollowDynamic and getFollowDynamicNew.
     */
    @GET("/dynamic/dynamicList/dynamicIndex")
    Flowable<BaseResponse<List<DynamicEntity>>> getFindDynamic(@Query("page") int page);

    /**
     * Same request as getFindDynamic, with the list parsed into DynamicNewEntity items.
     */
    @GET("/dynamic/dynamicList/dynamicIndex")
    Flowable<BaseResponse<List<DynamicNewEntity>>> getFindDynamicNew(@Query("page") int page);


    /**
     * Pages through the posts feed from the follow endpoint and parses items as DynamicEntity.
     * getFollowDynamicNew sends the identical request but reads the items as DynamicNewEntity.
     */
    @GET("/dynamic/dynamicList/dynamicFollow")
    Flowable<BaseResponse<List<DynamicEntity>>> getFollowDynamic(@Query("page") int page);

    /**
     * Same request as getFollowDynamic, with items parsed into DynamicNewEntity.
     */
    @GET("/dynamic/dynamicList/dynamicFollow")
    Flowable<BaseResponse<List<DynamicNewEntity>>> getFollowDynamicNew(@Query("page") int page);


    /**
     * position is a primitive int, so it is always sent. getMineBanner passes its position as a
     * String instead.
     */
    @GET("/ucenter/collect/collectList")
    Flowable<BaseResponse<CollectListEntity>> getCollectList(@Query("position") int position);

    /**
     * 获取用户已佩戴的装扮
     */
    @GET("/ucenter/dress/getUserDress")
    Flowable<BaseResponse<MineDressedBean>> getMineDressed();

    /**
     * 获取服务端配置
     */
    @GET("/common/appConf/serverConfig")
    Flowable<BaseResponse<AppConfigDTO>> getServerConfig();

    /**
     * 获取用户护卫接口
     */
    @GET("/ucenter/userGuard/getTwoUserGuardInfo")
    Flowable<BaseResponse<RoomGuredEntity>> getTwoUserGuardInfo(@Query("ward_uid") String ward_uid);

    /**
     * Calls the same token endpoint as getUserPhoto but adds a token query parameter and sends
     * type as an int instead of a String. A null suffix or token is left out of the query, while
     * type is always sent. Both methods parse the reply as a List of QiniuTokenEntity.
     */
    @GET("/dynamic/photo/uploadAlbumToken")
    Flowable<BaseResponse<List<QiniuTokenEntity>>> getAlbumUploadToken(@Query("suffix") String suffix, @Query("token") String token,@Query("type") int type);





    /**
     * The path has no leading slash, so it is appended to the base URL's path rather than
     * replacing it. A null position leaves the parameter out of the query.
     */
    @GET("activity/activityList/banner")
    Flowable<BaseResponse<BannerEntity>> getMineBanner(@Query("position") String position);

    /**
     * Takes no arguments, so each subscription sends an identical GET. The payload is a List of
     * UserStockGiftEntity, the same list wrapping used by getMyRoom and getMyPackageList.
     */
    @GET("/gift/giftList/getUserSotckGift")
    Flowable<BaseResponse<List<UserStockGiftEntity>>> getUserStockGift();

    /**
     * 获取我的房间
     */
    @GET("/ucenter/userRoom/getMyRoom")
    Flowable<BaseResponse<List<MyRoomEntity>>> getMyRoom();

    /**
     * 获取背包列表
     */
    @GET("/ucenter/userPackage/getMyPackage")
    Flowable<BaseResponse<List<MyPackageBean>>> getMyPackageList(@Query("cid") int cid, @Query("page") int page);
}
