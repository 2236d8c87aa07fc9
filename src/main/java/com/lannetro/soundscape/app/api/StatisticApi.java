/*
 * Declares one Retrofit form POST that reports device activation with channel and device
 * identifiers; the caller executes or enqueues the returned Call.
 */
package com.lannetro.soundscape.app.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

//统计服务
public interface StatisticApi {

    /**
     * Each argument becomes one form pair; a null argument is left out, and os is sent as a
     * decimal integer.
     */
    @FormUrlEncoded
    @POST("/app/active/device")
    Call<ResponseBody> deviceActive(@Field("channel") String channel,
                                    @Field("sub_channel") String sub_channel,
                                    @Field("os") int os,
                                    @Field("mid") String mid,
                                    @Field("idfa") String idfa,
                                    @Field("android_id") String android_id,
                                    @Field("imei") String imei,
                                    @Field("mac") String mac,
                                    @Field("oaid") String oaid);

}
