/*
 * Runs a login on a screen with a blank layout, choosing the path from the login_type extra: 1 and
 * 2 start QQ or WeChat authorization through UMLoginUtil, 3 sends a one-key token straight to
 * thirdLogin, 4 first asks for the token's bound-mobile status, and any other value finishes with
 * a toast. Results arrive as LiveBus events observed in dataObserver. A login success fetches user
 * info, whose reply reaches success, and mobile-status replies lead to getBindingMobileThird,
 * sometimes after a confirm dialog. initViews relies on loginType, which initBundleData sets, and
 * the later observers rely on mToken, callId and from.
 */
package com.lannetro.soundscape.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AbsLifecycleActivity;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.base.BaseDialog;
import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.app.repository.HttpConstants;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.app.web.SubPageActivity;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.comm.UserEventUtil;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.dialog.LoadDialog;
import com.lannetro.soundscape.dialog.Message2Dialog;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.utils.OneKeyBindHelper;
import com.lannetro.soundscape.utils.StatisticsUtil;
import com.lannetro.soundscape.utils.UMLoginUtil;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Random;

public class ThirdLoginHandlerActivity extends AbsLifecycleActivity<LoginViewModel> implements UMLoginCallback {

    private static final String TAG = "ThirdLoginHandler";
    private UMShareAPI shareApi;
    private int loginType;
    private String callId;
    private String gender;
    private String imgUrl;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Only type 4 skips the loading dialog, because its status reply may open the bind
        // confirmation dialog instead.
        if (loginType != 4) {
            LoadDialog.show(this, "正在登录...");
        }
        shareApi = UMShareAPI.get(this);
        if (loginType == 1) {
            UMLoginUtil.Companion.thirdLogIn(shareApi, this, SHARE_MEDIA.QQ, this);
        } else if (loginType == 2) {
            UMLoginUtil.Companion.thirdLogIn(shareApi, this, SHARE_MEDIA.WEIXIN, this);
        } else if (loginType == 3) {//一键登录
            mToken = getIntent().getStringExtra("onekey_token");
            this.oneKeyLogin(mToken);
        } else if (loginType == 4) {//第四方返回的
            mToken = getIntent().getStringExtra("onekey_token");
            // The token must stay in mToken because the status observer and the dialog's confirm
            // button pass it again to getBindingMobileThird.
            this.getMobileStatusThird(mToken);
        } else {
            ToastUtil.showToast("登录出现异常");
            finish();
        }
        StatisticsUtil.onEvent("902");
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ToastUtil.showToast("返回了");
    }

    @Override
    protected void initBundleData() {
        super.initBundleData();
        this.callId = this.getIntent().getStringExtra("callId");
        // A missing extra gives -1, which reaches the final else in initViews and finishes with an
        // error toast.
        loginType = this.getIntent().getIntExtra("login_type", -1);
        // Used by closeLastActivity: 1 posts phone_act_finish, and any other value (including -1
        // when absent) takes the one-key closing path.
        from = this.getIntent().getIntExtra("from", -1);

    }


    private String mToken;

    /**
     * Set only when a third-login success starts getUserInfo, so that reply goes to success and
     * clears the flag; replies that follow a bind find it false and just close the screens.
     */
    private boolean isGetUserInfo;

    //一键登录
    private void oneKeyLogin(String mToken) {
        // One-key login passes empty openId and unionId, the token in the third slot, and
        // mobilequick where QQ would pass authTime.
        mViewModel.thirdLogin("", "", mToken, "mobilequick");
    }

    //一键登录绑定手机号查询
    private void getMobileStatusThird(String mToken) {
        mViewModel.getMobileStatusThird("mobilequick", mToken, "1");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e(TAG, "onActivityResult---");
        // Passing the result to UMShareAPI lets the SDK finish the QQ or WeChat authorization and
        // call back into qqCallBack, wxLoginCallBack or onCancel.
        shareApi.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_null;
    }

    @Override
    public void qqCallBack(String openId, String unionId, String token, String authTime, String nickName, String imgUrl, String gender) {
        // Avatar and gender are stored on fields; the login request itself takes only the ids,
        // token and auth time.
        this.imgUrl = imgUrl;
        this.gender = gender;
        mViewModel.thirdLogin(openId, unionId, token, authTime);
    }

    @Override
    public void wxLoginCallBack(String openId, String unionId, String accessToken, String userNickName, String imgUrl, String gender) {
        this.imgUrl = imgUrl;
        this.gender = gender;
        // WeChat fills thirdLogin's four slots differently from QQ: null as the second argument,
        // unionId third and accessToken fourth.
        mViewModel.thirdLogin(openId, null, unionId, accessToken);
    }

    @Override
    public void onCancel(String message) {
        fail(message);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // A successful login fetches full user info for the returned uid; a null entity ends the
        // activity with an error instead.
        LiveBus.getDefault().absSubscribe(UserEventUtil.EVENT_THIRD_LOGIN_SUCCESS, UserEntity.class).observe(this, new Observer<UserEntity>() {
            @Override
            public void onChanged(UserEntity userEntity) {
                if (userEntity != null) {
                    isGetUserInfo = true;
                    mViewModel.getUserInfo(userEntity.getUid());
                } else {
                    fail("数据异常！");
                }
            }
        });

        LiveBus.getDefault().absSubscribe(UserEventUtil.EVENT_THIRD_LOGIN_FAIL, BaseResponse.class).observe(this, new Observer<BaseResponse>() {
            @Override
            public void onChanged(BaseResponse baseResponse) {
                fail("服务器异常！");
            }
        });
        // Unlike the plain failure event, this one keeps the screen open and shows the server
        // message, or a generic one when the response is null.
        LiveBus.getDefault().absSubscribe(UserEventUtil.EVENT_THIRD_LOGIN_FAIL_DIA, BaseResponse.class).observe(this, new Observer<BaseResponse>() {
            @Override
            public void onChanged(BaseResponse message) {
                if (message != null) {
                    failAndStay(message.getMessage());
                } else {
                    failAndStay("服务器异常！");
                }
            }
        });


        //一键登录返回
        LiveBus.getDefault().subscribe(mViewModel.eventThirdBindMobileStatus, BaseResponse.class).
                observe(this, response -> {
                    // OK binds at once. 400 toasts and finishes only when the message is
                    // non-empty, otherwise nothing happens. 701 and 702 both ask the user first
                    // through showBindDialog. Any other code is ignored and leaves the screen
                    // open.
                    if (response.getCode() == HttpConstants.RESP_OK_CODE) {
                        mViewModel.getBindingMobileThird("mobilequick", mToken, "1");
                    } else if (response.getCode() == 400) {
                        if (!TextUtils.isEmpty(response.getMessage())) {
                            ToastUtil.showToast(response.getMessage());
                            finish();
                        }
                    } else if (response.getCode() == 701) {
                        String message = response.getMessage();
                        showBindDialog(message);
                    } else if (response.getCode() == 702) {
                        String message = response.getMessage();
                        showBindDialog(message);
                    }
                });
        //绑定一键登录返回
        LiveBus.getDefault().subscribe(mViewModel.eventBindMobileThird, BaseResponse.class).
                observe(this, response -> {
                    // An empty message skips the user-info reload, so the screen then stays open;
                    // otherwise user info is loaded for the uid cached in AppMemContext.
                    if (!TextUtils.isEmpty(response.getMessage())) {
                        ToastUtil.showToast(response.getMessage());
                        mViewModel.getUserInfo(AppMemContext.getUserEntiry().getUid());
                    }
                });

        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_BIND_CLOSE1, Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                finish();
            }
        });

        LiveBus.getDefault().absSubscribe(mViewModel.eventGetUserinfo, UserEntity.class).observe(this, userEntity -> {
            if (userEntity != null) {
                // Only the phone number is copied onto the cached user, which keeps a freshly
                // bound number in step with it.
                if (AppMemContext.getUserEntiry() != null) {

                    AppMemContext.getUserEntiry().setPhone(userEntity.getPhone());
                }
                // After a login success, success handles navigation and the return skips the
                // generic close below; after a bind, or on a null reply, the activity finishes and
                // the previous login page is closed.
                if (isGetUserInfo) {
                    success(userEntity);
                    isGetUserInfo = false;
                    return;
                }
            } else {
                ToastUtil.showToast("获取登录信息失败，请稍后重试！");
            }
            finish();
            closeLastActivity();
        });
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_BIND_CLOSE, Boolean.class).observe(this, aBoolean -> {
            //绑定关闭第四方页面，并执行对应的任务
            finish();
            closeLastActivity();
        });
    }

    /***
     * 登录成功
     * @param userEntity
     */
    public void success(UserEntity userEntity) {
        LoadDialog.dismiss();
        // When the phone is exactly the empty string and the login was QQ (1) or WeChat (2),
        // nothing opens and the activity just finishes. A null phone does not equal "" under
        // TextUtils.equals, so it takes the else branch and opens the profile page.
        if (userEntity.getIs_perfect() == 0) {//这里说明用户的个人信息没填写完整
            if (TextUtils.equals("", userEntity.getPhone())) {//手机号为空时，只有非微信和qq登录才跳转
                if (loginType != 1 && loginType != 2) {

                    Bundle bundle = new Bundle();
                    bundle.putString("callId", callId);
                    // A null nickname or avatar is passed through, as in the branch below.
                    bundle.putString("key_name", userEntity.getNickname());
                    bundle.putString("key_avatar", userEntity.getHeadimage());
                    bundle.putInt("key_from", loginType);
                    SubPageActivity.startSubPageActivity(this, UserDataFragment.class, bundle);
                }
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("callId", callId);
                bundle.putString("key_name", userEntity.getNickname());
                bundle.putString("key_avatar", userEntity.getHeadimage());
                bundle.putInt("key_from", loginType);
                SubPageActivity.startSubPageActivity(this, UserDataFragment.class, bundle);
            }
            finish();
        } else {
            // Only a complete profile goes to the main tab.
            CcProxy.start2MainTab();
            finish();
        }
    }


    public void fail(String msg) {
        LoadDialog.dismiss();
        ToastUtil.showToast(msg);
        finish();
    }

    /**
     * Like fail, but the activity stays alive so the user can act again.
     */
    public void failAndStay(String msg) {
        LoadDialog.dismiss();
        ToastUtil.showToast(msg);
    }

    private int from;

    private void closeLastActivity() {
        if (from == 1) {//上一个页面是手机号登录进去后直接关闭一键登录页面
            // Posts phone_act_finish with a random value from 0 to 9 as its payload.
            LiveBus.getDefault().postEvent("phone_act_finish", new Random().nextInt(10));
        } else {
            closeOnkeyLoginActivity();
        }
    }

    private void closeLastActivity2() {
        if (from == 1) {//上一个页面是手机号登录进去后直接关闭一键登录页面
            LiveBus.getDefault().postEvent("phone_act_finish", new Random().nextInt(10));
        }
    }

    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Covers exits that bypass fail, success and failAndStay, such as the back button or a
        // finish from an observer.
        LoadDialog.dismiss();
    }

    private void closeOnkeyLoginActivity() {
        // finishOnkeyVv is a reference whose get() may return null. After 1800 ms the view's click
        // is performed, and both are checked again because the view can be gone by then.
        if (OneKeyBindHelper.finishOnkeyVv != null && OneKeyBindHelper.finishOnkeyVv.get() != null) {
            OneKeyBindHelper.finishOnkeyVv.get().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (OneKeyBindHelper.finishOnkeyVv != null && OneKeyBindHelper.finishOnkeyVv.get() != null) {
                        OneKeyBindHelper.finishOnkeyVv.get().performClick();
                    }
                }
            }, 1800);
        }
    }

    private void showBindDialog(String content) {
        // Up to the first 11 characters of content are highlighted.
        String highlighText = content == null ? "" : content.substring(0, Math.min(11, content.length()));
        new Message2Dialog.Builder(this)
                // 标题可以不用填写
                .setTitle(null)
                .setHighlight(true)
                .setHighlighText(highlighText)
                .setMessage(content)
                .setCancel(getResources().getString(R.string.common_cancel))
                .setAutoDismiss(true)
                .setConfirm("继续绑定")
                .setListener(new Message2Dialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // Confirming repeats the bind with the same token the status check used.
                        mViewModel.getBindingMobileThird("mobilequick", mToken, "1");
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                        // Cancel closes this screen as well as the dialog, which ends the one-key
                        // flow.
                        finish();
                    }
                })
                .show();
    }
}
