/*
 * Declares Retrofit GET endpoints for room tokens and leaving a room. It also covers anchor and
 * ordinary mic actions: going up and down, the heartbeat, asking to step down and muting. Every
 * method returns a Flowable of BaseResponse, so a request is sent only when it is subscribed. Each
 * argument becomes a query parameter named by its @Query value.
 */
package com.lannetro.soundscape.app.api;

import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.data.entity.RoomInfoEntity;
import com.lannetro.soundscape.ui.room.roomentity.P2PMsgBodyEntity;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Room methods take rid as a String, while mic methods take it as an int; both end up as decimal
 * text in the query. getPreDownUpMic and preDownUpMic hit the same applyDownMic endpoint and
 * differ only in name. A null String argument drops that query parameter.
 */
public interface FloatApiService {

    /**
     * 获取房间信息
     */
    @GET("/room/roomLive/getRoomToken")
    Flowable<BaseResponse<RoomInfoEntity>> getRoomC(@Query("rid") String rid);

    /**
     * 退出房间
     */
    @GET("/room/roomLive/leaveRoom")
    Flowable<BaseResponse> getLeaveRoom(@Query("rid") String rid);

    /**
     * 主播上麦下麦
     *
     * @param type      类型
     * @param str       麦位参数
     * @param rid       房间ID
     * @param uid       用户id
     * @param location  定位
     * @param province  省份
     */
    @GET("/usermic/liveMic/live")
    Flowable<BaseResponse> getAnchorUpAndDownWheat(
            @Query("type") int type,
            @Query("str") String str,
            @Query("rid") int rid,
            @Query("uid") int uid,
            @Query("location") String location,
            @Query("province") String province
    );

    /**
     * 心跳接口
     */
    @GET("/usermic/liveMic/heartLive")
    Flowable<BaseResponse> getLiveMicHeart(@Query("str") String str,
                                                       @Query("rid") int rid,
                                                       @Query("uid") int uid);

    /**
     * 普通主播申请下麦
     */
    @GET("/usermic/voiceMic/applyDownMic")
    Flowable<BaseResponse<P2PMsgBodyEntity>> getPreDownUpMic(@Query("rid") int rid);

    /**
     * 普通主播申请下麦
     */
    @GET("/usermic/voiceMic/applyDownMic")
    Flowable<BaseResponse<P2PMsgBodyEntity>> preDownUpMic(@Query("rid") int rid);

    /**
     * 普通主播下麦
     *
     * @param type  麦类型
     * @param rid   房间id
     */
    @GET("/usermic/voiceMic/downMic")
    Flowable<BaseResponse> downResponseMic(@Query("rid") int rid, @Query("type") int type);

    /**
     * 上麦
     *
     * @param type  上麦类型
     * @param rid   房间id
     */
    @GET("/usermic/voiceMic/upmic")
    Flowable<BaseResponse> upResponseMic(@Query("rid") int rid, @Query("type") int type);

    /**
     * 普通主播禁麦 解禁麦
     *
     * @param type  类型
     * @param rid   房间id
     */
    @GET("/usermic/voiceMic/reaponseMute")
    Flowable<BaseResponse> geResponseMute(@Query("rid") int rid,
                                                      @Query("type") int type,
                                                      @Query("mic_type") int mic_type,
                                                      @Query("mic_option") int mic_option);
}
