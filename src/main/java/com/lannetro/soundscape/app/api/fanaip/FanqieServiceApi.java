/*
 * Declares the Retrofit endpoints for app startup and room entry data. These cover service domain
 * lookup, token check, server and fate configuration, room lock status and password check, push
 * token binding, room info, launch ads, gift resources, version check, device activation,
 * do-not-disturb settings, youngster and recommended room lists, and a crash log file upload.
 * Every method returns an RxJava 2 Flowable of BaseResponse, so the Retrofit instance that creates
 * it needs an RxJava 2 call adapter. No request is sent until the Flowable is subscribed.
 */
package com.lannetro.soundscape.app.api.fanaip;

import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.data.entity.AdvertiseEntity;
import com.lannetro.soundscape.data.entity.AppConfigEntity;
import com.lannetro.soundscape.data.entity.AppInfoEntity;
import com.lannetro.soundscape.data.entity.BaseUrlEntity;
import com.lannetro.soundscape.data.entity.ChooseRecommendRoomEntity;
import com.lannetro.soundscape.data.entity.ChooseYoungBoyEntity;
import com.lannetro.soundscape.data.entity.DeviceActiveEntity2;
import com.lannetro.soundscape.data.entity.FateConfigEntity;
import com.lannetro.soundscape.data.entity.GiftResourceEntity;
import com.lannetro.soundscape.data.entity.LockStatusEntity;
import com.lannetro.soundscape.data.entity.NoDisturbSettingEntity;
import com.lannetro.soundscape.data.entity.RoomInfo;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Paths come either from FanqieUrl constants or from literals. Under Retrofit's rules, a path
 * starting with a slash is resolved from the host root, while one without, such as CHECK_TOKEN or
 * the crash log upload path, is appended to the base URL's own path. Methods marked FormUrlEncoded
 * send their Field arguments as a form body, and Query arguments go on the URL. uploadFile sends
 * os as its own multipart part next to a file part that carries its own name and content type.
 * fateConfig is a POST with no body parameters.
 */
public interface FanqieServiceApi {


    /**
     * 获取服务接口
     */
    @GET(FanqieUrl.GET_DOMAIN)
    Flowable<BaseResponse<BaseUrlEntity>> getDomain();

    /**
     * 检查AccessToken
     */
    @GET(FanqieUrl.CHECK_TOKEN)
    Flowable<BaseResponse> checkToken();

    /**
     * 获取服务器配置
     */
    @GET(FanqieUrl.GET_SERVER_CONFIG)
    Flowable<BaseResponse<AppConfigEntity>> getServerConfig();



    /**
     * 获取服务器配置 新
     */
    @GET(FanqieUrl.GET_SERVER_CONFIG_SIMPLE)
    Flowable<BaseResponse<AppConfigEntity>> getServerConfigSimple();

    /**
     * 获取缘分配置
     */
    @POST("/ucenter/chat/fateConfig")
    Flowable<BaseResponse<FateConfigEntity>> fateConfig();

    /**
     * 获取房间是否加锁
     */
    @FormUrlEncoded
    @POST("/room/roomLock/getIsLock")
    Flowable<BaseResponse<LockStatusEntity>> getIsLock(@Field("rid") String rid);

    /**
     * 上传应用配置(TPNS Token,获取推送消息)
     */
    @FormUrlEncoded
    @POST(FanqieUrl.GET_BIND_ACCOUNT)
    Flowable<BaseResponse> getAppToken(@Field("tpns_token") String token,
                                       @Field("account") String account,
                                       @Field("os") String os);

    /**
     * 校验房间加锁密码
     */
    @FormUrlEncoded
    @POST("/room/roomLock/verifyRoomLock")
    Flowable<BaseResponse> verifyRoomLock(@Field("rid") String rid,@Field("pass") String pass);

    /**
     * 获取返回指定rid的房间信息
     */
    @GET(FanqieUrl.GET_ROOM_INFO)
    Flowable<BaseResponse<RoomInfo>> getRoomInfo(@Query("rid") int rid);

    /**
     * 获取开启app 广告
     */
    @GET(FanqieUrl.GET_MOBILE_ARTIST_OPEN_APP_AD)
    Flowable<BaseResponse<List<AdvertiseEntity>>> getAdvertiseInfo();

    /**
     * 获取礼物资源地址(下载地址, 版本号)
     */
    @GET(com.lannetro.soundscape.app.api.fanaip.FanqieUrl.GET_GIFT_RESOURCE)
    Flowable<BaseResponse<GiftResourceEntity>> getGiftResource();

    /**
     * 升级接口
     */
    @GET("/common/appInfo/appVersion")
    Flowable<BaseResponse<AppInfoEntity>> checkUpdate(@Query("channel") String channel, @Query("os") String os);

    /**
     * 设备激活
     */
    @POST(FanqieUrl.DEVICE_ACTIVE)
    @FormUrlEncoded
    Flowable<BaseResponse<DeviceActiveEntity2>> deviceActive(
            @Field("channel") String channel,
            @Field("sub_channel") String sub_channel,
            @Field("os") int os,
            @Field("idfa") String idfa,
            @Field("android_id") String android_id,
            @Field("imei") String imei,
            @Field("mac") String mac,
            @Field("oaid")String oaid);

    /**
     * 获取当前账号的勿扰设置：
     */
    @GET("/ucenter/userconf/commonConfs")
    Flowable<BaseResponse<NoDisturbSettingEntity>> getMyNoDisturbSetting();

    /**
     * 选择年轻人列表
     */
    @GET("/ucenter/userconf/getYoungsters")
    Flowable<BaseResponse<ChooseYoungBoyEntity>> chooseYoungBoyData();

    /**
     * 获取推荐房间数据
     */
    @GET("/room/roomList/getRecommendPraty")
    Flowable<BaseResponse<ChooseRecommendRoomEntity>> chooseRecommendRoomData();

    /**
     * 文件上传
     */
    @Multipart
    @POST("app/deviceLog/iosCollapseLog")
    Flowable<BaseResponse<String>> uploadFile(
            @Part("os") int os,
            @Part MultipartBody.Part file
    );

}
