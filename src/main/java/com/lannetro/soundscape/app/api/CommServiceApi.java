/*
 * Declares Retrofit endpoints for upload tokens, user profile and voice intro, the game list and
 * room locks. Call methods hand back the raw ResponseBody for the caller to execute or enqueue.
 * Flowable methods emit a BaseResponse parsed by the configured converter.
 */
package com.lannetro.soundscape.app.api;

import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.data.entity.GameInfoEntity;
import com.lannetro.soundscape.data.entity.LockStatusEntity;
import com.lannetro.soundscape.data.entity.QiniuTokenEntity;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.data.entity.UserInfoVoiceEntity;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CommServiceApi {

    //获取七牛token
    @GET("/common/uploadImage/getImageUploadToken")
    Call<ResponseBody> getQiNiuToken(@Query("suffix") String suffix, @Query("type") int type);

    //获取音乐上传TOKEN
    @POST("/music/uploadMusic/getUploadMusicToken")
    Call<ResponseBody> getUploadMusicToken();

    //获取日志上传TOKEN
    @GET("/app/deviceLog/getLogToken")
    Call<ResponseBody> getUploadLogToken(@Query("name") String name, @Query("suffix") String suffix);

    //修改用户信息
    @FormUrlEncoded
    @POST("ucenter/user/updateUserInfo")
    Flowable<BaseResponse<UserEntity>> updateUserInfo(@FieldMap Map<String, Object> params);

    //获取用户语音介绍
    @GET("chara/userSound/getUserSound")
    Flowable<BaseResponse<UserInfoVoiceEntity>> getUserInfoVoice(@Query("uid") String uid);

    /**
     * 获取游戏列表
     */
    @GET("/game/common/gameList")
    Flowable<BaseResponse<List<GameInfoEntity>>> getGameList();

    /**
     * 获取七牛token
     */
    @GET("/common/uploadImage/getImageUploadToken")
    Flowable<BaseResponse<List<QiniuTokenEntity>>> getImageUploadToken(@Query("suffix") String extension, @Query("type") int type);

    /**
     * 判断当前房间是否是锁房
     */
    @FormUrlEncoded
    @POST("/room/roomLock/getIsLock")
    Flowable<BaseResponse<LockStatusEntity>> getIsLock(@Field("rid") String rid);


    /**
     * 验证房间密码
     */
    @FormUrlEncoded
    @POST("/room/roomLock/verifyRoomLock")
    Flowable<BaseResponse> getVerifyRoomLock(@Field("rid") String rid, @Field("pass") String pass);
}
