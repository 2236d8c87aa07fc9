/*
 * Wraps the HTTP calls made by the room's floating view (mic up/down, mute, leave room, room info
 * and a mic heartbeat) as RxJava subscriptions, and collects every subscription in one lazily
 * created CompositeDisposable. Methods that take a FloatNetCallback hand it a result when the
 * response code equals HttpConstants.RESP_OK_CODE, and null for any other code, a null response or
 * a failure. Methods without a callback only log, or ignore, the outcome. startMicHeartBeat drives
 * getLiveMicHeart from a java.util.Timer. unDisposable stops both the pending requests and that
 * timer, so it belongs in the owner's teardown.
 */
package com.lannetro.soundscape.ui.room.roomview.floatview;

import android.text.TextUtils;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lannetro.soundscape.app.api.FloatApiService;
import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.app.repository.HttpConstants;
import com.lannetro.soundscape.data.entity.RoomInfoEntity;
import com.lannetro.soundscape.ui.room.roomentity.P2PMsgBodyEntity;
import com.lannetro.soundscape.utils.rx.RetrofitHelper;
import com.lannetro.soundscape.utils.rx.RxSchedulers;
import com.lannetro.soundscape.utils.rx.RxSubscriber;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Timer;
import java.util.TimerTask;

/**
 * <p>悬浮框网络请求</p>
 */
public class FloatNet {
    private static final String TAG = "FloatNet";

    /**
     * Retrofit proxy for FloatApiService, created once per FloatNet instance in the constructor
     * and used by every request method.
     */
    public FloatApiService floatApiService;

    /**
     * Null until the first request. It holds every request subscription so that unDisposable can
     * cancel those still in flight.
     */
    private CompositeDisposable mCompositeDisposable;
    public FloatNet(){
        if(floatApiService==null){
            floatApiService = RetrofitHelper.getInstance().create(FloatApiService.class);
        }
    }

    /**
     * Heartbeat timer and task. Both are null whenever no heartbeat is scheduled, and both are
     * rebuilt on every start because a cancelled Timer cannot schedule again.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * Appended to the first MD5 digest before the second hash when the heartbeat sign is built.
     */
    private  final String KEY_SALT = "live#$%time@.list";
    /**
     * The first heartbeat fires 3 s after startMicHeartBeat, then every 60 s.
     */
    private final long DELAY = 3000;
    private final long PERIOD = 1000 * 60;//60s


    /**
     * Lazily creates the composite so that instances which never make a request allocate nothing.
     */
    public void addDisposable(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    /**
     * The callback receives the P2PMsgBodyEntity payload only on the OK code, and null otherwise.
     * It is dereferenced without a check, so it must be non-null.
     */
    public void preDownMic( int roomId,FloatNetCallback callback) {
        addDisposable(floatApiService.preDownUpMic(roomId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<P2PMsgBodyEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<P2PMsgBodyEntity> resultInfo) {
                        if (resultInfo != null){
                            if (resultInfo.getCode()==HttpConstants.RESP_OK_CODE){
                                callback.callback(resultInfo.getData());
                            }else {
                                callback.callback(null);
                            }
                        }else {
                            callback.callback(null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if (TextUtils.isEmpty(msg)){
                        }else{}
                        callback.callback(null);
                    }
                }));
    }


    /**
     * Unlike preDownMic, this passes the whole BaseResponse rather than its data on the OK code,
     * and null on a non-OK code, a null response or a failure.
     */
    public void anchorUpAndDownWheat( int mic_id,String token,int type,int roomId,String mic_sign,
                                      String wheat_sign,FloatNetCallback callback) {
        addDisposable(floatApiService.getAnchorUpAndDownWheat(mic_id,token,type,roomId,mic_sign,wheat_sign)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse resultInfo) {
                        if (resultInfo != null){
                            if (resultInfo.getCode()==HttpConstants.RESP_OK_CODE){
                                callback.callback(resultInfo);
                            }else {
                                callback.callback(null);
                            }
                        }else {
                            callback.callback(null);
                        }
                    }

                    @Override
                    public void onFailure( String msg, int code) {
                        if (TextUtils.isEmpty(msg)){
                        }else{}
                        callback.callback(null);
                    }
                }));
    }

    /**
     * Same result contract as preDownMic, but the request is sent with micId alone.
     */
    public void getPreDownMic( String key,
                               int micId, FloatNetCallback callback) {
        addDisposable(floatApiService.getPreDownUpMic( micId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<P2PMsgBodyEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<P2PMsgBodyEntity> resultInfo) {
                        if (resultInfo != null){
                            if (resultInfo.getCode()==HttpConstants.RESP_OK_CODE){
                                callback.callback(resultInfo.getData());
                            }else {
                                callback.callback(null);
                            }
                        }else {
                            callback.callback(null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if (TextUtils.isEmpty(msg)){
                        }else{}
                        callback.callback(null);
                    }
                }));
    }


    /**
     * 下麦请求
     */
    public void downResponseMic( String key,
                                int room_id,int mic_id) {
        // Fire-and-forget: the caller gets no result, and success or failure is only written to
        // the log.
        addDisposable(floatApiService.downResponseMic( room_id,mic_id)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse resultInfo) {
                        LogUtils.d(TAG,"下麦请求成功");
                    }

                    @Override
                    public void onFailure( String msg, int code) {
                        if (TextUtils.isEmpty(msg)){
                        }else{}
                        LogUtils.d(TAG,"下麦请求失败："+msg);
                    }
                }));
    }

    /**
     * 接口描述：   上麦请求
     *
     */
    public void upResponseMic(int mestType,int roomId) {
        // Fire-and-forget like downResponseMic; the outcome only reaches the log.
        addDisposable(floatApiService.upResponseMic(mestType,roomId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse resultInfo) {


                        LogUtils.d(TAG,"上麦请求接口成功");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                        if(TextUtils.isEmpty(msg)){
                        }else {

                        }

                        LogUtils.d(TAG,"上麦请求接口失败:"+msg);
                    }
                }));
    }

    /**
     * 接口描述：   上麦静麦音请求
     *
     */
    public void geResponseMute(int roomId,int type,int touser_id,int status) {
        // A successful response is ignored, and a failure is logged only when it carries a
        // non-empty message.
        addDisposable(floatApiService.geResponseMute(roomId,type,touser_id,status)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse resultInfo) {
                        //上麦静麦音请求成功


                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if(TextUtils.isEmpty(msg)){
                        }else {
                            LogUtils.e(TAG,"===========2==============>"+msg);
                        }

                    }
                }));
    }

    /**
     * 离开房间调用
     */
    public void getLeaveRoom( String room_token) {
        LogUtils.e(TAG,"--float--getLeaveRoom----");
        // The response is discarded whatever its code, so callers cannot learn whether leaving
        // succeeded.
        addDisposable(floatApiService.getLeaveRoom( room_token)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse resultInfo) {
                        if (resultInfo != null) {
                            if (resultInfo.getCode()==HttpConstants.RESP_OK_CODE){

                            }else {
                            }
                        } else {
                        }
                    }

                    @Override
                    public void onFailure( String msg,int code) {
                        if (TextUtils.isEmpty(msg)) {
                        } else {

                        }
                    }
                }));
    }

    /**
     * 描述：获取房间信息
     *
     */
    public void getRoomToken(String roomId, FloatNetCallback callback) {

        addDisposable(floatApiService.getRoomC(roomId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<RoomInfoEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<RoomInfoEntity> resultInfo) {
                        // A null response and a non-OK code are both routed through onFailure, so
                        // the callback fires exactly once, with null, on every failing path.
                        if(resultInfo==null) {
                            onFailure("网络异常", 0);
                            return;
                        }
                        if(resultInfo.getCode() != HttpConstants.RESP_OK_CODE){
                            onFailure(resultInfo.getMessage(), resultInfo.getCode());
                            return;
                        }

                        // Reached only on the OK code; getData() may still be null if the server
                        // sent no body data.
                        callback.callback(resultInfo.getData());
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        LogUtils.e(TAG,"onFailure : "+msg);
                        if(TextUtils.isEmpty(msg)){
                        }else {

                        }
                        callback.callback(null);
                    }
                }));
    }

    /**
     * 麦位的心跳
     */
    public void getLiveMicHeart( String sign, int room_id,int user_id) {
        // Called from the Timer thread by the heartbeat task. The response is not used, and only
        // failures with a message are logged.
        addDisposable(floatApiService.getLiveMicHeart( sign,room_id,user_id)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse resultInfo) {
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if (TextUtils.isEmpty(msg)){ } else {
                            LogUtils.e(TAG, "onFailure: "+msg); }
                    }
                }));
    }

    public void startMicHeartBeat(int rid, int uid) {
        LogUtils.e(TAG,"startMicHeartBeat");
        // Cancels any running heartbeat first, so a repeated start leaves one timer instead of
        // sending doubled heartbeats.
        stopMicHeart();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // The two ints are added before the string conversion, so uid 3 and rid 5 give
                // "8", not "35".
                String v = uid + rid + "";
                String sign = EncryptUtils.encryptMD5ToString(v).toLowerCase();
                // The sign is a double hash: the lowercase hex MD5 of v, then the lowercase hex
                // MD5 of that digest followed by KEY_SALT.
                sign = EncryptUtils.encryptMD5ToString(sign + KEY_SALT).toLowerCase();
                LogUtils.d(TAG,"run : startMicHeartBeat");

                getLiveMicHeart(sign,rid,uid );
            }
        };
        mTimer = new Timer();
        // Timer.schedule with a period is fixed-delay, so a late run pushes the following
        // heartbeats back rather than bunching them.
        mTimer.schedule(mTimerTask, DELAY, PERIOD);
    }

    /**
     * Can be called when nothing is scheduled; the null checks make it a no-op apart from the log.
     */
    public void stopMicHeart() {
            LogUtils.e(TAG,"-stopMicHeart-------");
        if (mTimer != null) {
            // Discards the scheduled task and ends the timer thread once any running task
            // completes.
            mTimer.cancel();
        }
        if(mTimerTask != null){
            mTimerTask.cancel();
        }
        mTimer = null;
        mTimerTask = null;
    }

    /**
     * clear(), unlike dispose(), cancels the current subscriptions but leaves the composite
     * usable, so later requests on this instance still work.
     */
    public void unDisposable() {
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.clear();
        }
        stopMicHeart();
    }
}
