/*
 * Wraps the account endpoints of apiService as RxJava requests: third-party, SMS-code and password
 * login, logout, verification codes, password set, change and reset, phone binding, user info and
 * push-token registration. Each request runs on an IO thread and is observed on the main thread
 * through RxSchedulers.io_main(). Each subscription is registered with addDisposable so the base
 * repository can dispose it. Results are not returned; they are posted to an event key, which most
 * methods take from the caller, while thirdLogin posts to fixed UserEventUtil keys and getAppToken
 * posts nothing. The three login paths finish a success the same way: the UserEntity goes to
 * AppMemContext.onUserLogin, its identity is saved in SPUtils under "identity", and only then is
 * the result posted.
 */
package com.lannetro.soundscape.ui.activity.login;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.app.repository.HttpConstants;
import com.lannetro.soundscape.comm.UserEventUtil;
import com.lannetro.soundscape.data.BaseUserRepository;
import com.lannetro.soundscape.data.entity.MessageCount;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.data.entity.UserInfoEntity;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.sp.AppCnfSpHelper;
import com.lannetro.soundscape.utils.DeviceInfoHelper;
import com.lannetro.soundscape.utils.rx.RxSchedulers;
import com.lannetro.soundscape.utils.rx.RxSubscriber;

/**
 * apiService, addDisposable, postData and absPostData are not declared here, so they are inherited
 * from BaseUserRepository; every method in this class relies on them.
 */
public class  LoginRepository extends BaseUserRepository {

    public void login(){

    }

    /**
     * Logs in with a third-party account and posts to fixed keys rather than a caller's key. A
     * UserEntity goes to EVENT_THIRD_LOGIN_SUCCESS, a BaseResponse (possibly null) goes to
     * EVENT_THIRD_LOGIN_FAIL, and a banned account goes to EVENT_THIRD_LOGIN_FAIL_DIA. The
     * arguments reach the API with an empty string added as a fifth argument.
     */
    public void thirdLogin(String openid, String access_token, String unionId, String type){
        // the API takes the last two arguments in swapped order
        addDisposable(apiService.thirdLogin(openid,access_token,type,unionId,"")
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<UserEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        // This override only logs after super, so none of the three third-login
                        // events is posted when there is no network.
                        super.onNoNetWork();
                        LogUtils.e("LoginRepository thirdLogin onNoNetWork()");
                    }

                    @Override
                    public void onSuccess(BaseResponse<UserEntity> userEntityBaseResponse) {
                        LogUtils.e("LoginRepository thirdLogin onSuccess()");
                        // Both a non-null body and code RESP_OK_CODE are required; a reply that
                        // arrives but carries any other code takes the FAIL branch.
                        if (userEntityBaseResponse != null && userEntityBaseResponse.getCode() == HttpConstants.RESP_OK_CODE) {
                            //登录成功
                            LogUtils.e("chatMsg","thirdLogin()");
                            // onUserLogin runs before the identity is saved and the event is
                            // posted, so observers of the success event already find the new user
                            // in AppMemContext.
                            AppMemContext.onUserLogin(userEntityBaseResponse.getData());
                            String identity=userEntityBaseResponse.getData().getIdentity();
                            // The same "identity" key is written by codeLogin, passwordLogin and
                            // getUserInfo, so whichever of these completes last decides the stored
                            // value.
                            SPUtils.getInstance().put("identity", identity);
                            absPostData(UserEventUtil.EVENT_THIRD_LOGIN_SUCCESS, userEntityBaseResponse.getData());
                        } else {
                            // The whole response is posted as-is, which is null when the body was
                            // null, so FAIL observers must accept a null payload.
                            absPostData(UserEventUtil.EVENT_THIRD_LOGIN_FAIL, userEntityBaseResponse);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        // A RESP_BAN_USER code is sent to the separate FAIL_DIA event; every other
                        // failure code goes to the plain FAIL event. Both branches post a new
                        // BaseResponse whose message is msg, or a fixed fallback text when msg is
                        // null or empty.
                        if (code == HttpConstants.RESP_BAN_USER) {
                            LogUtils.e("LoginRepository thirdLogin onFailure()");
                            // Only the message is set; the code is left at BaseResponse's default,
                            // unlike the failure responses built in getCode and the password
                            // methods, which also copy the code.
                            BaseResponse<UserEntity> userEntityBaseResponse = new BaseResponse<>();
                            userEntityBaseResponse.setMessage(TextUtils.isEmpty(msg) ? "账号已封禁" : msg);
                            absPostData(UserEventUtil.EVENT_THIRD_LOGIN_FAIL_DIA, userEntityBaseResponse);
                        } else {
                            LogUtils.e("LoginRepository thirdLogin onFailure()");
                            BaseResponse<UserEntity> userEntityBaseResponse = new BaseResponse<>();
                            userEntityBaseResponse.setMessage(TextUtils.isEmpty(msg) ? "请求失败" : msg);
                            absPostData(UserEventUtil.EVENT_THIRD_LOGIN_FAIL, userEntityBaseResponse);
                        }
                    }
        }));
    }

    /**
     * Posts a Boolean to eventKey: true only for a non-null body with code RESP_OK_CODE, false for
     * any other reply or any failure; the offline callback posts nothing. Nothing here clears
     * AppMemContext or the stored identity.
     */
    public void logout(final String eventKey){
        addDisposable(apiService.logout()
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        postData(eventKey,response != null&&response.getCode() == HttpConstants.RESP_OK_CODE);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        postData(eventKey,false);
                    }
                }));
    }

    /**
     * Logs in with an SMS code. Besides mobile_no, code and inviteCode, the request carries the
     * push token and verifyId from AppMemContext and device identifiers and registration channels
     * from DeviceInfoHelper, as they stand at call time. The payload type posted to eventId gives
     * the outcome: a UserEntity on success, a String otherwise.
     */
    public void codeLogin(String mobile_no, String code,String eventId,String inviteCode){
        addDisposable(apiService.codeLogin(mobile_no,code,
                AppMemContext.umPushDeviceToken,
                AppMemContext.verifyId,
                DeviceInfoHelper.getInstance().sDeviceInfo.no_encryp_androidId,
                DeviceInfoHelper.getInstance().sDeviceInfo.getOaid(),
                DeviceInfoHelper.getInstance().sDeviceInfo.getMac(),
                DeviceInfoHelper.getInstance().sDeviceInfo.no_encryp_imei,
                DeviceInfoHelper.getInstance().getMid(),
                inviteCode
                , DeviceInfoHelper.getRegChannel(), DeviceInfoHelper.getRegSubChannel())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<UserEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<UserEntity> userEntityBaseResponse) {
                        // Same success sequence as thirdLogin: AppMemContext first, then the
                        // stored identity, then the post, so observers see the new session.
                        if (userEntityBaseResponse != null && userEntityBaseResponse.getCode() == HttpConstants.RESP_OK_CODE) {
                            //登录成功
                            AppMemContext.onUserLogin(userEntityBaseResponse.getData());
                            String identity=userEntityBaseResponse.getData().getIdentity();
                            SPUtils.getInstance().put("identity", identity);
                            postData(eventId,userEntityBaseResponse.getData());
                        }  else if (userEntityBaseResponse != null) {
                            postData(eventId, userEntityBaseResponse.getMessage());

                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        // Request failures also post a String (msg), so an observer can tell
                        // success from failure by type but cannot tell a rejected code from a
                        // failed request.
                        postData(eventId,msg);
                    }
                }));
    }

    /**
     * Same flow and same UserEntity-or-String payloads as codeLogin, but the request sends only
     * the IMEI, phone, password, push token and verifyId.
     */
    public void passwordLogin(String phone, String pwd,String eventId){
        addDisposable(apiService.passwordLogin(DeviceInfoHelper.getInstance().sDeviceInfo.no_encryp_imei,phone,pwd,AppMemContext.umPushDeviceToken,AppMemContext.verifyId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<UserEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<UserEntity> userEntityBaseResponse) {
                        if (userEntityBaseResponse != null && userEntityBaseResponse.getCode() == HttpConstants.RESP_OK_CODE) {
                            //登录成功
                            AppMemContext.onUserLogin(userEntityBaseResponse.getData());
                            String identity=userEntityBaseResponse.getData().getIdentity();
                            SPUtils.getInstance().put("identity", identity);
                            postData(eventId,userEntityBaseResponse.getData());
                        }  else if (userEntityBaseResponse != null) {
                            postData(eventId, userEntityBaseResponse.getMessage());

                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        postData(eventId,msg);
                    }
                }));
    }
    /**
     * Requests an SMS code for mobile. On an OK reply the server's send_times is saved through
     * AppCnfSpHelper before the full response is posted; a non-OK reply posts nothing. On failure
     * a BaseResponse is built from msg and code, so the observer always receives a BaseResponse
     * and checks getCode() to tell the cases apart.
     */
    public void getCode(String mobile, String messageId){
        addDisposable(apiService.getCode(mobile)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<MessageCount>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<MessageCount> response) {
                        Log.e("taga", "onSuccess: "+response );

                        if(response != null && response.getCode() == HttpConstants.RESP_OK_CODE){
                            int send_times = response.getData().getSend_times();
                            LogUtils.e("验证码","send_times"+send_times);
                            // The stored count is taken from this reply, not counted locally: a
                            // reply with send_times 3 stores 3 regardless of how many times this
                            // method ran.
                            AppCnfSpHelper.getInstance().setVerificationCodeCount(send_times);
                            postData(messageId, response);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        Log.e("taga", "code==== "+code+"msg===="+msg);
                        BaseResponse<MessageCount> failure = new BaseResponse<>();
                        failure.setMessage(msg);
                        // Copying the failure code lets an observer compare it with RESP_OK_CODE
                        // and tell it from the success response posted above.
                        failure.setCode(code);
                        postData(messageId,failure);
                    }
                }));
    }

    /**
     * Requests a password verification code for mobile, with validate forwarded to the API. This
     * and the password and binding methods below post alike: an OK reply posts the response, a
     * non-OK reply posts nothing, and a failure posts a BaseResponse built from msg and code.
     */
    public void getPasswordVerificationCode(String mobile, String messageId, String validate){
        addDisposable(apiService.getPasswordVerificationCode(mobile,validate)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        LogUtils.e("onNoNetWork---");
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        // Any code other than RESP_OK_CODE is dropped here, so a screen waiting on
                        // messageId hears back only on OK or on failure.
                        if(response != null && response.getCode() == HttpConstants.RESP_OK_CODE){
                            postData(messageId, response);
                        }
                        LogUtils.e("onSuccess---");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        // This raw BaseResponse holds msg and code, so observers read getCode() to
                        // tell it from the OK response.
                        BaseResponse failure = new BaseResponse<>();
                        failure.setMessage(msg);
                        failure.setCode(code);
                        postData(messageId,failure);
                        LogUtils.e("msg---"+msg);
                    }
                }));
    }
    /**
     * Sets a password for the current user from pwd1 and pwd2; messageId comes first in this and
     * the next three methods, unlike the request methods above where it follows the inputs.
     */
    public void setUserSetPwd(String messageId,String pwd1, String pwd2){
        addDisposable(apiService.userSetPwd(pwd1,pwd2)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        LogUtils.e("onNoNetWork---");
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        if(response != null && response.getCode() == HttpConstants.RESP_OK_CODE){
                            postData(messageId, response);
                        }
                        LogUtils.e("onSuccess---");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        BaseResponse failure = new BaseResponse<>();
                        failure.setMessage(msg);
                        failure.setCode(code);
                        postData(messageId,failure);
                        LogUtils.e("msg---"+msg);
                    }
                }));
    }
    /**
     * Changes the password given oldPwd and the two new values; it posts the same way as
     * setUserSetPwd, and LoginViewModel sends both to one key.
     */
    public void setUserChangePwd(String messageId,String oldPwd, String pwd1 ,String pwd2){
        addDisposable(apiService.userChangePwd(oldPwd,pwd1,pwd2)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        LogUtils.e("onNoNetWork---");
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        if(response != null && response.getCode() == HttpConstants.RESP_OK_CODE){
                            postData(messageId, response);
                        }
                        LogUtils.e("onSuccess---");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        BaseResponse failure = new BaseResponse<>();
                        failure.setMessage(msg);
                        failure.setCode(code);
                        postData(messageId,failure);
                        LogUtils.e("msg---"+msg);
                    }
                }));
    }

    /**
     * Sets a password by phone number and captcha, forwarding the four values in order and posting
     * with the same OK-or-failure pattern.
     */
    public void setPassword(String messageId,String phone_number,String captcha,String password,String password_confirmation){
        addDisposable(apiService.setPassword(phone_number,captcha,password,password_confirmation)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        LogUtils.e("onNoNetWork---");
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        if(response != null && response.getCode() == HttpConstants.RESP_OK_CODE){
                            postData(messageId, response);
                        }
                        LogUtils.e("onSuccess---");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        BaseResponse failure = new BaseResponse<>();
                        failure.setMessage(msg);
                        failure.setCode(code);
                        postData(messageId,failure);
                        LogUtils.e("msg---"+msg);
                    }
                }));
    }

    /**
     * Like setPassword, with an extra type value forwarded unchanged to the API as the last
     * argument.
     */
    public void resetPassword(String messageId,String phoneNumber, String captcha,String password,String passwordNew,String type){
        addDisposable(apiService.resetPassword(phoneNumber,captcha,password,passwordNew,type)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        LogUtils.e("onNoNetWork---");
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        if(response != null && response.getCode() == HttpConstants.RESP_OK_CODE){
                            postData(messageId, response);
                        }
                        LogUtils.e("onSuccess---");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        BaseResponse failure = new BaseResponse<>();
                        failure.setMessage(msg);
                        failure.setCode(code);
                        postData(messageId,failure);
                        LogUtils.e("msg---"+msg);
                    }
                }));
    }

    /**
     * Registers the app with platform, appKey and sign; nothing is posted and the reply body is
     * not read, so the outcome reaches only the log.
     */
    public void getAppToken(String platform, String  appKey,String sign){
        addDisposable(apiService.getAppToken(platform,appKey,sign)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (response != null && response.getCode() == HttpConstants.RESP_OK_CODE) {
                            // The success log prints AppMemContext.bindTokens as it is now, not
                            // anything taken from the reply.
                            LogUtils.e("TPush",  "注册成功2，设备token为：" +  AppMemContext.bindTokens);

                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        LogUtils.e("TPush",  "注册失败2，设备token为：" +  msg);
                    }
                }));
    }

    /**
     * Requests a binding code for mobile; the two extra arguments "1" and "" are the same on every
     * call, and posting follows the shared pattern.
     */
    public void getBindCode(String mobile,String eventId){
        addDisposable(apiService.getBindCode(mobile,"1","")
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        LogUtils.e("onNoNetWork---");
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        if(response != null && response.getCode() == HttpConstants.RESP_OK_CODE){
                            postData(eventId, response);
                        }
                        LogUtils.e("onSuccess---");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        BaseResponse failure = new BaseResponse<>();
                        failure.setMessage(msg);
                        failure.setCode(code);
                        postData(eventId,failure);
                        LogUtils.e("msg---"+msg);
                    }
                }));
    }
    /**
     * Forwards source, accessToken and type to the third-party phone-binding request and posts to
     * eventId with the shared OK-or-failure pattern.
     */
    public void getBindingMobileThird(String source, String accessToken,String type,String eventId){
        addDisposable(apiService.getBindingMobileThird(source,accessToken,type)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        LogUtils.e("onNoNetWork---");
                    }
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if(response != null && response.getCode() == HttpConstants.RESP_OK_CODE){
                            postData(eventId, response);
                        }
                        LogUtils.e("onSuccess---");
                    }
                    @Override
                    public void onFailure(String msg, int code) {
                        BaseResponse failure = new BaseResponse<>();
                        failure.setMessage(msg);
                        failure.setCode(code);
                        postData(eventId,failure);
                        LogUtils.e("msg---"+msg);
                    }
                }));
    }
    /**
     * Forwards the same three values to the third-party mobile-status request; posting is the same
     * as getBindingMobileThird.
     */
    public void getMobileStatusThird(String source, String accessToken,String type,String eventId){
        addDisposable(apiService.getMobileStatusThird(source,accessToken,type)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        LogUtils.e("onNoNetWork---");
                    }
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if(response != null && response.getCode() == HttpConstants.RESP_OK_CODE){
                            postData(eventId, response);
                        }
                        LogUtils.e("onSuccess---");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        BaseResponse failure = new BaseResponse<>();
                        failure.setMessage(msg);
                        failure.setCode(code);
                        postData(eventId,failure);
                        LogUtils.e("msg---"+msg);
                    }
                }));
    }

    /**
     * Fetches a user's info and posts through LiveBus.getDefault().absPostEvent instead of
     * postData. The payload is the UserInfoEntity on an OK reply, or null when the reply is not OK
     * or the request fails. An OK reply with null data posts nothing.
     */
    public void getUserInfo(String uid, String eventId){
        addDisposable(apiService.getUserInfo(uid)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<UserInfoEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<UserInfoEntity>  response) {
                        if (response != null && response.getCode() == HttpConstants.RESP_OK_CODE) {
                            if(response.getData() != null) {


                                // only store the identity when the info belongs to the logged-in user
                                if (AppMemContext.getUserEntiry() != null && !TextUtils.isEmpty(AppMemContext.getUserEntiry().getUid())) {
                                    // equals is called on uid, so uid must not be null whenever a
                                    // logged-in user with a non-empty uid exists.
                                    if (uid.equals(AppMemContext.getUserEntiry().getUid())) {
                                        String identity = response.getData().getIdentity();
                                        SPUtils.getInstance().put("identity", identity);

                                    }
                                }
                                // The data is posted whether or not it belongs to the logged-in
                                // user; only the identity write is limited to that case.
                                LiveBus.getDefault().absPostEvent(eventId, response.getData());
                            }
                        } else {
                            LiveBus.getDefault().absPostEvent(eventId, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        LiveBus.getDefault().absPostEvent(eventId, null);
                    }
                }));
    }
}
