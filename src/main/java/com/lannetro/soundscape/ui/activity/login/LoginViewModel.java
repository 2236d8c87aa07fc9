/*
 * Passes the login and account actions of LoginRepository to the UI, giving each call an event key
 * made in the constructor. Screens observe these public key fields, so a screen must watch the
 * field that the action posts to. Some keys are shared: getCode and getPasswordVerificationCode
 * both use eventGetCode, setPassword and resetPassword use eventSetPassword, and setUserChangePwd
 * and setUserSetPwd use eventSetPwd.
 */
package com.lannetro.soundscape.ui.activity.login;

import android.app.Application;

import com.lannetro.soundscape.app.bases.AbsViewModel;
import com.lannetro.soundscape.event.EventKeyUtil;

/**
 * mRepository comes from AbsViewModel and is typed as LoginRepository by the type argument.
 */
public class LoginViewModel extends AbsViewModel<LoginRepository>{

    public String eventCodeLogin = null;
    public String eventPasswordLogin = null;
    public String eventGetCode = null;
    public String eventUserBlackList = null;
    public String eventMobileStatus = null;
    public String eventGetBindCode = null;
    public String eventCodeBindMobile = null;
    public String eventBindMobileThird = null;
    public String eventThirdBindMobileStatus = null;
    public String eventSetPassword = null;
    public String eventSetPwd=null;
    public String eventLogout=null;
    public String eventGetUserinfo;

    /**
     * Each key comes from EventKeyUtil.getEventKey with either "login" or "bind"; the fields are
     * public and not final, so reassigning one later redirects the matching action.
     */
    public LoginViewModel(Application application) {
        super(application);
        eventCodeLogin = EventKeyUtil.getEventKey("login");
        eventPasswordLogin = EventKeyUtil.getEventKey("login");
        eventGetCode = EventKeyUtil.getEventKey("login");
        eventUserBlackList = EventKeyUtil.getEventKey("login");
        eventMobileStatus = EventKeyUtil.getEventKey("bind");
        eventGetBindCode = EventKeyUtil.getEventKey("bind");
        eventCodeBindMobile = EventKeyUtil.getEventKey("bind");
        eventBindMobileThird = EventKeyUtil.getEventKey("bind");
        eventThirdBindMobileStatus = EventKeyUtil.getEventKey("bind");
        eventSetPassword = EventKeyUtil.getEventKey("bind");
        eventSetPwd= EventKeyUtil.getEventKey("bind");
        eventGetUserinfo= EventKeyUtil.getEventKey("bind");
        eventLogout= EventKeyUtil.getEventKey("login");
    }
    public void login(String params,String type,String code){
        mRepository.login();
    }

    public void logout(){
        mRepository.logout(eventLogout);
    }
    /**
     * No key is passed because LoginRepository posts third-login results to fixed UserEventUtil
     * keys; the four values arrive there as openid, access_token, unionId and type.
     */
    public void thirdLogin( String params,
                            String params1,
                            String params2,
                            String type){
        mRepository.thirdLogin( params,  params1,  params2,type);
    }
    public void codeLogin( String mobileNo,String code, String inviteCode){
        mRepository.codeLogin( mobileNo, code,eventCodeLogin,inviteCode);
    }
    public void passwordLogin( String phone,String pwd){
        mRepository.passwordLogin(phone,pwd,eventPasswordLogin);
    }
    public void getCode(String imei,String mobile,String type){
        mRepository.getCode( mobile,eventGetCode);
    }
    public void getPasswordVerificationCode(String mobile,String validate){
        mRepository.getPasswordVerificationCode( mobile,eventGetCode,validate);
    }
    public void setPassword(String phone_number,String captcha,String password,String password_confirmation){
        mRepository.setPassword(eventSetPassword,phone_number,captcha,password,password_confirmation);
    }
    /**
     * password_confirmation becomes the repository's passwordNew, and the result is posted to
     * eventSetPassword, the same key as setPassword.
     */
    public void resetPassword(String phone_number,String captcha,String password,String password_confirmation,String type){
        mRepository.resetPassword(eventSetPassword,phone_number,captcha,password,password_confirmation,type);
    }


    public void setUserChangePwd(String  oldPwd, String  pwd1, String  pwd2){
        mRepository.setUserChangePwd(eventSetPwd,oldPwd, pwd1,pwd2);
    }
    public void setUserSetPwd(String  pwd1, String  pwd2){
        mRepository.setUserSetPwd(eventSetPwd,pwd1, pwd2);
    }
    public void getBindCode(String mobile){
        mRepository.getBindCode( mobile,eventGetBindCode);
    }
    public void getBindingMobileThird(String source,String accessToken,String type){
        mRepository.getBindingMobileThird( source,accessToken,type,eventBindMobileThird);
    }
    public void getMobileStatusThird(String source,String accessToken,String type){
        mRepository.getMobileStatusThird( source,accessToken,type,eventThirdBindMobileStatus);
    }
    public void getUserInfo(String uid){
        mRepository.getUserInfo( uid,eventGetUserinfo);
    }

    /**
     * No key is passed; the repository only logs the outcome of getAppToken.
     */
    public void getAppToken(String appId,  String appKey,String sign){
        mRepository.getAppToken(appId,appKey,sign);
    }
}
