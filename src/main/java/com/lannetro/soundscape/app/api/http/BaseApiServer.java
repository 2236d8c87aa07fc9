/*
 * Declares the Retrofit endpoints that RequestUtils calls for reports, generic data lists, payment
 * orders, chat flow checks, quick words, burn-after-reading images, notice counts and conversation
 * user info. Each method returns an RxJava 2 Observable of BaseResponse, which RequestUtils
 * subscribes to on the IO scheduler and observes on the main thread.
 */
package com.lannetro.soundscape.app.api.http;

import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.data.entity.DataBean;
import com.lannetro.soundscape.data.entity.UnreadLatestNoticeEntity;
import com.lannetro.soundscape.ui.fragment.message.entity.CheckFlowBean;
import com.lannetro.soundscape.ui.fragment.message.entity.ConversBean;
import com.lannetro.soundscape.ui.fragment.message.entity.UploadBurnImageBean;
import com.lannetro.soundscape.ui.fragment.message.entity.UserQuickWordsDTO;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.BalanceData;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.OrderData;
import com.lannetro.soundscape.ui.fragment.square.entity.BurnImageStatusBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.MultipartBody;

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
import retrofit2.http.Url;

public interface BaseApiServer {

    /**
     * The Url parameter replaces the base URL for this call, so the caller supplies the full
     * endpoint; each map entry becomes one form field.
     */
    @POST
    @FormUrlEncoded
    Observable<BaseResponse> getJubaoMessage(@Url String url, @FieldMap Map<String, String> map);

    /**
     * Same request as getJubaoMessage, typed to ConcurrentHashMap, which cannot hold null keys or
     * values, so no null field can reach the form.
     */
    @POST
    @FormUrlEncoded
    Observable<BaseResponse> getJubaoMessage2(@Url String url, @FieldMap ConcurrentHashMap<String, String> map);

    /**
     * Sends the map as query parameters on a GET to the caller-given URL and expects a list of
     * DataBean in the data part.
     */
    @GET
    Observable<BaseResponse<List<DataBean>>> getDataBeanBase(@Url String url, @QueryMap Map<String, String> map);

    /**
     * Each request carries the header url_name with the value pay; amount and type go into the
     * form body as integers.
     */
    @FormUrlEncoded
    @Headers({"url_name:pay"})
    @POST("/mobile/pay/createOrder")
    Observable<BaseResponse<OrderData>> creatOrderOne(@Field("amount") int amount, @Field("type") int type, @Field("subtype") String subtype);

    /**
     * Order creation on the limitpay path; the server receives the form field names given in the
     * Field annotations, such as tigger_type and codes, whatever the Java parameter names are.
     */
    @FormUrlEncoded
    @Headers({"url_name:pay"})
    @POST("/mobile/limitpay/createOrder")
    Observable<BaseResponse<OrderData>> creatOrder2(@Field("amount") int amount, @Field("type") int type, @Field("convert_uid") String convert_uid, @Field("tigger_type") int tigger_type, @Field("codes") String codes, @Field("activity_name") String activity_name);

    /**
     * 订单轮询
     */
    @FormUrlEncoded
    @Headers({"url_name:pay"})
    @POST("/mobile/pay/checkOrder")
    Observable<BaseResponse<BalanceData>> checkOrder(@Field("orderid") String orderid);

    /**
     * 获取当前用户的聊天状态
     */
    @GET("/ucenter/chat/chatflowcheck")
    Observable<BaseResponse<CheckFlowBean>> checkFlowInfo(@Query("to_uid") String uid, @Query("type") int type);

    /**
     * Query values are typed as Object; Retrofit turns each one into a string with toString before
     * adding it to the URL.
     */
    @GET
    Observable<BaseResponse<String>> getUserNotification(@Url String url, @QueryMap Map<String, Object> params);

    /**
     * 获取用户常用语请求接口
     */
    @GET("/ucenter/chat/getUserQuickWords")
    Observable<BaseResponse<List<UserQuickWordsDTO>>> getUserQuickWords();

    /**
     * 上传阅后即焚图片
     */
    @Multipart
    @POST("/common/uploadImage/uploadReadDestroyImg")
    Observable<BaseResponse<List<UploadBurnImageBean>>> uploadBurnImage(@PartMap Map<String, String> map, @Part MultipartBody.Part file);

    /**
     * 获取阅后即焚图片状态
     */
    @FormUrlEncoded
    @POST("/ucenter/chat/chatReadListCheck")
    Observable<BaseResponse<List<BurnImageStatusBean>>> requestBurnImageStatus(@Field("from_uid") String from_uid, @Field("to_uid") String to_uid, @Field("msg_key") String msg_key);

    /**
     * Takes no parameters and returns UnreadLatestNoticeEntity; RequestUtils passes only its data
     * part on to the listener.
     */
    @GET("/dynamic/notice/getNewNoticeCount")
    Observable<BaseResponse<UnreadLatestNoticeEntity>> getNewNoticeCount();

    /**
     * 获取会话用户相关信息
     */
    @GET("ucenter/user/getUserConInfo")
    Observable<BaseResponse<Map<String, ConversBean>>> getUserConInfo(@Query("ids") String ids);
}
