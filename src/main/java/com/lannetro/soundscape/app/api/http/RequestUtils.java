/*
 * Wraps the Retrofit service BaseApiServer in callback-style methods so callers need no RxJava. A
 * lazily built singleton creates the service once from RetrofitHelper. Each public method issues
 * one request, runs it on the RxJava IO scheduler and delivers the result on the Android main
 * thread. The first seven methods turn an ApiException into a response carrying its code and
 * message and any other failure into null. The four chat methods accept a null callback and pass
 * null on any failure. The last two use OnResponseListener and pass only the data or the error
 * message.
 */
package com.lannetro.soundscape.app.api.http;

import com.blankj.utilcode.util.LogUtils;
import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.data.entity.DataBean;
import com.lannetro.soundscape.data.entity.UnreadLatestNoticeEntity;
import com.lannetro.soundscape.ui.fragment.message.entity.CheckFlowBean;
import com.lannetro.soundscape.ui.fragment.message.entity.ConversBean;
import com.lannetro.soundscape.ui.fragment.message.entity.UploadBurnImageBean;
import com.lannetro.soundscape.ui.fragment.message.entity.UserQuickWordsDTO;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.OrderData;
import com.lannetro.soundscape.ui.fragment.square.entity.BurnImageStatusBean;
import com.lannetro.soundscape.utils.rx.ApiException;
import com.lannetro.soundscape.utils.rx.RetrofitHelper;
import com.lannetro.soundscape.utils.rx.inter.OnResponseListener;
import com.tencent.imsdk.v2.V2TIMConversation;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RequestUtils {

    /**
     * Lazily created single instance, set only inside getInstance and never reset.
     */
    private static RequestUtils INSTANCE = null;

    /**
     * Retrofit proxy for BaseApiServer, built once in the constructor and shared by every request
     * method.
     */
    private BaseApiServer api;

    private RequestUtils() {
        // The service is built from the Retrofit instance RetrofitHelper returns, so base URL,
        // converters and call adapter all come from there.
        api = RetrofitHelper.getInstance().create(BaseApiServer.class);
    }

    public static RequestUtils getInstance() {
        // The outer check skips locking once the instance exists; the second check inside the lock
        // stops a thread that waited on the lock from building another instance.
        if (INSTANCE == null) {
            synchronized (RequestUtils.class) {
                if (INSTANCE == null) {
                    INSTANCE = new RequestUtils();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * requestCallback must be non-null, since it is called without a check on both success and
     * failure.
     */
    public void getUserNotification(String url, HashMap<String, Object> map, RequestCallback<String> requestCallback) {
        // Retrofit's Observable is cold, so the request starts only at subscribe. subscribeOn
        // moves the network work to the IO pool, and observeOn delivers every callback on the
        // Android main thread, where UI code may run.
        api.getUserNotification(url, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<String>>() {
                    // The Disposable is not kept, so nothing here cancels the request, and the
                    // callback runs whenever the response arrives.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<String> value) {
                        requestCallback.callback(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        BaseResponse baseResponse = null;
                        // Only an ApiException is turned into a response, copying its code and
                        // message so the caller can show the server's error; a network or parse
                        // failure leaves baseResponse null.
                        if (e instanceof ApiException) {
                            baseResponse = new BaseResponse();
                            baseResponse.setCode(((ApiException) e).getCode());
                            baseResponse.setMessage(e.getMessage());
                        }
                        // Callers therefore have to handle a null response as well as one carrying
                        // an error code.
                        requestCallback.callback(baseResponse);

                        // String.valueOf makes a null message log as the text null instead of
                        // throwing.
                        LogUtils.e("qewqe", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Posts the map as form fields to the caller-given URL; failures are mapped as in
     * getUserNotification, and requestCallback must not be null.
     */
    public void getJubaoMessage(String url, HashMap<String, String> map, RequestCallback requestCallback) {
        api.getJubaoMessage(url, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse value) {
                        requestCallback.callback(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        BaseResponse baseResponse = null;
                        if (e instanceof ApiException) {
                            baseResponse = new BaseResponse();
                            baseResponse.setCode(((ApiException) e).getCode());
                            baseResponse.setMessage(e.getMessage());
                        }
                        requestCallback.callback(baseResponse);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Same as getJubaoMessage but takes a ConcurrentHashMap, which cannot hold null keys or
     * values.
     */
    public void getJubaoMessage2(String url, ConcurrentHashMap<String, String> map, RequestCallback requestCallback) {
        api.getJubaoMessage2(url, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse value) {
                        requestCallback.callback(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        BaseResponse baseResponse = null;
                        if (e instanceof ApiException) {
                            baseResponse = new BaseResponse();
                            baseResponse.setCode(((ApiException) e).getCode());
                            baseResponse.setMessage(e.getMessage());
                        }
                        requestCallback.callback(baseResponse);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * GET with the map as query parameters; the callback gets the list response on success, and a
     * synthetic error response or null on failure.
     */
    public void getDataBeanBase(String url, HashMap<String, String> map, RequestCallback<List<DataBean>> requestCallback) {
        api.getDataBeanBase(url, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<DataBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<DataBean>> value) {
                        requestCallback.callback(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        BaseResponse baseResponse = null;
                        if (e instanceof ApiException) {
                            baseResponse = new BaseResponse();
                            baseResponse.setCode(((ApiException) e).getCode());
                            baseResponse.setMessage(e.getMessage());
                        }
                        requestCallback.callback(baseResponse);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Creates an order through the limitpay endpoint; code is sent as the form field codes and
     * activity as activity_name.
     */
    public void payFlowPack(int amount, int type, String convert_uid, int tigger_type, String code, String activity, RequestCallback<OrderData> requestCallback) {
        api.creatOrder2(amount, type, convert_uid, tigger_type, code, activity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<OrderData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<OrderData> value) {
                        requestCallback.callback(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        BaseResponse baseResponse = null;
                        if (e instanceof ApiException) {
                            baseResponse = new BaseResponse();
                            baseResponse.setCode(((ApiException) e).getCode());
                            baseResponse.setMessage(e.getMessage());
                        }
                        requestCallback.callback(baseResponse);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Creates an order through the regular pay endpoint with only amount, type and subtype.
     */
    public void payFlowPack2(int amount, int type, String subtype, RequestCallback<OrderData> requestCallback) {
        api.creatOrderOne(amount, type, subtype)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<OrderData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<OrderData> value) {
                        requestCallback.callback(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        BaseResponse baseResponse = null;
                        if (e instanceof ApiException) {
                            baseResponse = new BaseResponse();
                            baseResponse.setCode(((ApiException) e).getCode());
                            baseResponse.setMessage(e.getMessage());
                        }
                        requestCallback.callback(baseResponse);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Checks the order once, and any repeat checking is up to the caller. The raw callback
     * receives the BaseResponse of BalanceData, or an error response or null on failure.
     */
    public void checkOrderStatus(String orderId, RequestCallback requestCallback) {
        api.checkOrder(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse value) {
                        requestCallback.callback(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        BaseResponse baseResponse = null;
                        if (e instanceof ApiException) {
                            baseResponse = new BaseResponse();
                            baseResponse.setCode(((ApiException) e).getCode());
                            baseResponse.setMessage(e.getMessage());
                        }
                        requestCallback.callback(baseResponse);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Accepts a null requestCallback, and on any failure, ApiException included, passes null
     * rather than an error response.
     */
    public void checkFlowInfo(String uid, int type, RequestCallback<CheckFlowBean> requestCallback) {
        // 消息类型为 4 或 6 时传 2，其余传 1
        type = type == 4 || type == 6 ? 2 : 1;
        // The server therefore receives only 1 or 2: type 6 is sent as 2 and type 3 as 1.
        api.checkFlowInfo(uid, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<CheckFlowBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<CheckFlowBean> value) {
                        if (requestCallback != null) {
                            requestCallback.callback(value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (requestCallback != null) {
                            // No error detail reaches the caller; null means the check failed for
                            // whatever reason.
                            requestCallback.callback(null);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 获取通用语
     */
    public void getCommonWords(RequestCallback requestCallback) {
        // As in checkFlowInfo, a null callback is allowed, and any error yields null.
        api.getUserQuickWords()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<UserQuickWordsDTO>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<UserQuickWordsDTO>> value) {
                        if (requestCallback != null) {
                            requestCallback.callback(value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (requestCallback != null) {
                            requestCallback.callback(null);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //上传阅后即焚图片
    public void uploadBurnImage(File imgFile, RequestCallback<List<UploadBurnImageBean>> requestCallback) {
        // imgFile must be non-null. The whole file is sent as application/octet-stream and is read
        // when OkHttp writes the request body on the IO thread, not at this line.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), imgFile);
        // The server receives the file under the form field name file, with the local file name as
        // its filename.
        MultipartBody.Part file = MultipartBody.Part.createFormData("file", imgFile.getName(), requestBody);
        //封装参数
        Map<String, String> map = new HashMap<>();
        // img_path with the value read is sent as a separate multipart part next to the file.
        map.put("img_path", "read");
        // A null callback is allowed, and any failure yields null.
        api.uploadBurnImage(map, file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<UploadBurnImageBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<UploadBurnImageBean>> value) {
                        if (requestCallback != null) {
                            requestCallback.callback(value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (requestCallback != null) {
                            requestCallback.callback(null);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * 获取阅后即焚图片状态
     */
    public void requestBurnImageStatus(String fromUid, String toUid, String msgId, RequestCallback<List<BurnImageStatusBean>> requestCallback) {
        // msgId is sent as the form field msg_key; a null callback is allowed, and any failure
        // yields null.
        api.requestBurnImageStatus(fromUid, toUid, msgId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<BurnImageStatusBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<BurnImageStatusBean>> value) {
                        if (requestCallback != null) {
                            requestCallback.callback(value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (requestCallback != null) {
                            requestCallback.callback(null);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * listener must be non-null. Only the data part reaches onSuccess, so the response code and
     * message are dropped and the data may be null.
     */
    public void getYWXGUnReadCount(OnResponseListener<UnreadLatestNoticeEntity> listener) {
        api.getNewNoticeCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<UnreadLatestNoticeEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<UnreadLatestNoticeEntity> value) {
                        listener.onSuccess(value.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The message passed on may be null when the exception was built without
                        // one.
                        listener.onFail(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Joins the conversation IDs into one comma-separated ids query parameter after removing c2c_
     * from each.
     */
    public void getUserConInfo(List<V2TIMConversation> infos, OnResponseListener<Map<String, ConversBean>> listener) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < infos.size(); i++) {
            // replace removes every occurrence of c2c_, not just a leading one; for c2c_101 and
            // c2c_202 the joined result is 101,202.
            sb.append(infos.get(i).getConversationID().replace("c2c_", ""));
            // No comma follows the last ID, and an empty list sends an empty ids value.
            if (i != infos.size() - 1) {
                sb.append(",");
            }
        }
        api.getUserConInfo(sb.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Map<String, ConversBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<Map<String, ConversBean>> value) {
                        // As in getYWXGUnReadCount, only the data map is passed on; its keys come
                        // from the server.
                        listener.onSuccess(value.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onFail(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Callback for the RequestCallback-based methods; it receives the whole BaseResponse, or null
     * when a request failed without an error response to hand over.
     */
    public interface RequestCallback<T> {
        void callback(BaseResponse<T> data);
    }
}
