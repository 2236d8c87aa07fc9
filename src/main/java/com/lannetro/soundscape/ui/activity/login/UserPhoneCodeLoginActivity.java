/*
 * Runs the phone-number and SMS-code login screen. The user types an 11-digit number and taps the
 * get-code control, which makes the view model request a code and starts a 60-second
 * VerificationCodeTimer. The user then submits a 6-digit code, with the agreement box checked,
 * which calls codeLogin. Results come back as LiveBus events subscribed in dataObserver; the login
 * and bind-mobile results are posted to the handler with a 500 ms delay, which then routes the
 * user onward or posts a bind-close event and finishes. The one-key login button needs
 * READ_PHONE_STATE before it runs the JVerification pre-login, and other buttons open the password
 * or third-party login screens.
 */
package com.lannetro.soundscape.ui.activity.login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.PreLoginListener;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.api.http.RequestUtils;
import com.lannetro.soundscape.app.base.AbsLifecycleActivity;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.app.repository.HttpConstants;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.app.web.MyTextWatcher;
import com.lannetro.soundscape.app.web.ShowWebActivity;
import com.lannetro.soundscape.app.web.SubPageActivity;
import com.lannetro.soundscape.app.web.WebUrls;
import com.lannetro.soundscape.app.widget.textviews.SimpleTextWatcher;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.comm.CommUtils;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.databinding.UserActivityPhoneLoginBinding;
import com.lannetro.soundscape.dialog.GeneralDialog;
import com.lannetro.soundscape.dialog.LoadingDialog;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.utils.AppUtils;
import com.lannetro.soundscape.utils.ScreenUtils;
import com.lannetro.soundscape.utils.StatisticsUtil;
import com.lannetro.soundscape.utils.TUtil;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * description : 输入手机号
 */
public class UserPhoneCodeLoginActivity extends AbsLifecycleActivity<LoginViewModel> implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    /**
     * Tag for the log calls in preLogin and the permission callbacks.
     */
    private static final String TAG = "PhoneCodeLoginActivity";

    /**
     * Set in getContentView; every view access in this class goes through this binding.
     */
    private UserActivityPhoneLoginBinding mViewBind;
    /**
     * Phone number with spaces stripped, set on both the get-code tap and the submit tap, so "123
     * 4567 8901" becomes "12345678901".
     */
    private String number;

    /**
     * Read from the LOGIN_PHONE extra and written onto the current user entity when a bind-mobile
     * response succeeds.
     */
    private String phone;
    private String type;
    /**
     * Read from the "callId" extra and forwarded to preLogin, the password and third-party login
     * screens, and the profile page bundle.
     */
    private String callId;

    private boolean isIsback = false;
    private boolean isback = true;
    /**
     * Gate for the submit button: the caption watcher and onClick both require it, and it is set
     * on the get-code tap and again on a successful get-code response.
     */
    private boolean hasSentCode = false;
    /**
     * Request code passed to EasyPermissions when asking for phone state.
     */
    private static final int PERMISSION_CODE = 100101;
    //加载框消失
    private static final int LOAD_DISMISS = 1;
    //延时加载
    private static final int JUMP = 2;
    /**
     * Message posted after a successful bind-mobile response; its handling hides the loading view
     * and calls bindHandle.
     */
    private static final int BIND_PHONE = 3;

    /**
     * Created without a looper argument, so it belongs to the thread that builds the activity, and
     * handleMessage runs there; every branch touches views through mViewBind.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == LOAD_DISMISS) {
                mViewBind.ivLoad.setVisibility(View.GONE);
            } else if (msg.what == JUMP) {
                // msg.obj carries the item delivered by the eventCodeLogin observer.
                jumpAnother(msg.obj);
            }else if(msg.what == BIND_PHONE){
                mViewBind.ivLoad.setVisibility(View.GONE);
                bindHandle();
            }
        }
    };
    /**
     * Total countdown in milliseconds; with the 1000 ms tick given in initViews the label counts
     * down in whole seconds.
     */
    private static final int VERIFICATION_CODE_COUNT_DOWN_TIME = 60000;
    /**
     * Delay in milliseconds before a login or bind result is acted on through the handler.
     */
    private static final int TIME_DELAYED_DISMISS = 500;
    /**
     * Extra key whose value becomes mValidate and is passed as the third argument of codeLogin.
     */
    public static final String LOGIN_VALIDATE = "logo_validate";
    public static final String LOGIN_TYPE = "logo_type";

    /**
     * Defaults to an empty string; initBundleData may replace it with the intent extra.
     */
    private String mValidate = "";
    /**
     * Read only by isBindType; initBundleData overwrites this default with the LOGIN_TYPE extra.
     */
    private String mLoginType = "PhoneCode";
    public static final String LOGIN_PHONE = "login_phone";

    /**
     * 计时器
     */
    private static VerificationCodeTimer countDownTimer;
    /**
     * Runtime permission the one-key login button checks for and requests.
     */
    private String[] permission = {Manifest.permission.READ_PHONE_STATE};
    /**
     * Returns without feedback when verification is not enabled or the SDK has not initialised.
     * Otherwise it shows the loading dialog and runs the SDK pre-login, and the listener dismisses
     * the dialog whatever the result. It is reached from the one-key button when permission is
     * already held, and from onPermissionsGranted.
     */
    public void preLogin(UserPhoneCodeLoginActivity activity, String callId) {
        if (!JVerificationInterface.checkVerifyEnable(this)) {
            return;
        }
        if (JVerificationInterface.isInitSuccess()) {
            LoadingDialog.showDefaultDialog(activity);
            JVerificationInterface.preLogin(false, this, 3000, new PreLoginListener() {
                @Override
                public void onResult(int code, String message, JSONObject operator) {
                    LogUtils.e(TAG, "preLogin:code=" + code + ",message=" + message);

                    LoadingDialog.dismissDialog();

                    // Only result code 7000 continues to OnekeyLoginHelper.onekeyLogin; any other
                    // code just leaves the dialog dismissed and the result logged.
                    if (code == 7000) {
                        OnekeyLoginHelper.onekeyLogin(activity, callId);
                    }
                }
            });
        }
    }

    /**
     * Convenience launcher; the "callId" extra it sets is read back in initBundleData.
     */
    public static void start(Context context, String callId) {
        Intent intent = new Intent(context, UserPhoneCodeLoginActivity.class);
        intent.putExtra("callId", callId);
        CommUtils.startActivity(context, intent);
    }

    /**
     * Tells other LiveBus subscribers that binding finished, then closes this screen.
     */
    private void bindHandle(){
        LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_BIND_CLOSE,true);
        finish();
    }

    @Override
    protected ViewGroup getContentView() {
        // Inflates the binding that every later view access depends on.
        mViewBind = UserActivityPhoneLoginBinding.inflate(getLayoutInflater());
        return mViewBind.getRoot();
    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        // Records an analytics event on every creation of the screen.
        StatisticsUtil.onEvent("dssLogin_phoneCode");
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mViewBind.ivLeftBack.getLayoutParams();
        // Places the back button 8.5 dp below the top plus the inherited notchScreenHeight, so it
        // sits below the notch area.
        layoutParams.topMargin = ScreenUtils.Companion.dip2px(this, 8.5F) + notchScreenHeight;
        mViewBind.ivLeftBack.setLayoutParams(layoutParams);
        // Both controls start disabled: get-code is enabled by the phone watcher at 11 digits, and
        // submit by the caption watcher at 6 digits once hasSentCode is true.
        mViewBind.btnSendCode.setAlpha(0.45f);
        mViewBind.btnSendCode.setEnabled(false);
        mViewBind.cbShowCaptcha1.setEnabled(false);
        initCodeLoadUi();
        // Created after the listeners are wired; the click handler and the get-code observer
        // null-check it before use.
        countDownTimer = new VerificationCodeTimer(VERIFICATION_CODE_COUNT_DOWN_TIME, 1000);
    }

    /**
     * Makes sure a view model exists, then wires views, sends the optional token request and
     * attaches the input listeners, in that order.
     */
    private void initCodeLoadUi() {

        if (mViewModel == null) {
            // Falls back to creating the view model here when the base class has not set one.
            mViewModel = VMProviders(this, TUtil.getInstance(this, 0));
        }
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        mViewBind.includeLayout.ivQq.setOnClickListener(this);
        mViewBind.includeLayout.ivWechat.setOnClickListener(this);
        mViewBind.includeLayout.ivPasswordOrCode.setOnClickListener(this);
        mViewBind.includeLayout.ivClickOrCodeLogin.setOnClickListener(this);
        mViewBind.tvAgree.setHighlightColor(getResources().getColor(android.R.color.transparent));
        // Tapping the agreement text toggles the checkbox, while taps on its clickable spans open
        // the documents instead.
        mViewBind.tvAgree.setOnClickListener(v -> mViewBind.cbAgree.setChecked(!mViewBind.cbAgree.isChecked()));
        // Any change to the checkbox hides the agreement hint that showToast made visible.
        mViewBind.cbAgree.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (mViewBind.tvHint.getVisibility() == View.VISIBLE) {
                mViewBind.tvHint.setVisibility(View.INVISIBLE);
            }
        });

        // Builds the agreement sentence from plain pieces and two clickable spans.
        mViewBind.tvAgree.setText("我已阅读并同意");
        mViewBind.tvAgree.append("《中国移动认证服务条款》");
        mViewBind.tvAgree.append(buildUserSpannableString("《用户协议》"));
        mViewBind.tvAgree.append(buildCommentSpannableString("《隐私政策》，"));
        mViewBind.tvAgree.append("并使用本机号码登录");
        mViewBind.tvAgree.append("中国移动提供认证");

        // Without LinkMovementMethod the ClickableSpans in tvAgree would not receive taps.
        mViewBind.tvAgree.setMovementMethod(LinkMovementMethod.getInstance());
        mViewBind.etPhone.addTextChangedListener(new MyTextWatcher.PhoneTextWatcher(mViewBind.etPhone));
    }

    private void initData() {
        // Only when a push token is held in AppMemContext.bindTokens is it posted to
        // /ucenter/tpns/bindAccount, with an empty account and os "1"; the response is ignored.
        if (!TextUtils.isEmpty(AppMemContext.bindTokens)) {
            ConcurrentHashMap<String, String> map = new ConcurrentHashMap<>();
            map.put("tpns_token", AppMemContext.bindTokens);
            map.put("account", "");
            map.put("os", "1");
            RequestUtils.getInstance().getJubaoMessage2("/ucenter/tpns/bindAccount", map, new RequestUtils.RequestCallback<BaseResponse>() {
                @Override
                public void callback(BaseResponse body) {

                }

            });
        }
    }

    /**
     * Hooks the buttons to onClick and adds watchers that enable controls by input length.
     */
    private void initEvent() {

        mViewBind.ivLeftBack.setOnClickListener(this);
        mViewBind.btnSendCode.setOnClickListener(this);
        mViewBind.ivActivityPhoneLoginDeleteNumber.setOnClickListener(this);
        mViewBind.cbShowCaptcha1.setOnClickListener(this);
        mViewBind.etCaptcha1.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Submit becomes usable only at exactly 6 characters after a code was requested;
                // with 5 characters, or before any request, it stays disabled at 0.45 alpha.
                if (s.length() == 6 && hasSentCode) {
                    mViewBind.btnSendCode.setAlpha(1.0f);
                    mViewBind.btnSendCode.setEnabled(true);
                } else {
                    mViewBind.btnSendCode.setAlpha(0.45f);
                    mViewBind.btnSendCode.setEnabled(false);
                }
            }
        });
        mViewBind.etPhone.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Spaces are stripped before counting, so a formatted "123 4567 8901" counts as 11
                // digits and enables get-code.
                String str = s.toString().replace(" ", "");
                if (str.length() > 0) {
                    mViewBind.ivActivityPhoneLoginDeleteNumber.setVisibility(View.VISIBLE);
                } else {
                    mViewBind.ivActivityPhoneLoginDeleteNumber.setVisibility(View.GONE);
                }

                if (str.length() == 11) {
                    mViewBind.cbShowCaptcha1.setEnabled(true);
                } else {
                    mViewBind.cbShowCaptcha1.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void initListener() {
        super.initListener();
        mViewBind.etPhone.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable editable) {
                if (editable.length() < 1) {
                    mViewBind.etPhone.setTextSize(14);
                    mViewBind.etPhone.setTypeface(null, Typeface.NORMAL);
                } else {
                    mViewBind.etPhone.setTextSize(18);
                    mViewBind.etPhone.setTypeface(null, Typeface.BOLD);
                }
            }
        });
    }
    /**
     * Calling equals on the literal means a null mLoginType gives false.
     */
    private boolean isBindType(){
        return "binding".equals(mLoginType);
    }
    @Override
    protected void initBundleData() {
        super.initBundleData();
        Intent intent = getIntent();
        if (intent != null) {
            callId = intent.getStringExtra("callId");
            type = intent.getStringExtra("type");

            phone = intent.getStringExtra(LOGIN_PHONE);
            mValidate = intent.getStringExtra(LOGIN_VALIDATE);
            // getStringExtra returns null for a missing extra, so mValidate and mLoginType become
            // null when the caller did not set them.
            mLoginType = intent.getStringExtra(LOGIN_TYPE);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Dispatches on view id; most branches first require the agreement box, and when it is
        // unchecked they only show the hint.
        int id = v.getId();
        // Checks in order that a code was requested, that it has 6 characters and that the
        // agreement is checked, then shows loading and calls codeLogin; the result arrives through
        // eventCodeLogin.
        if (id == R.id.btn_send_code) {   //登录
            KeyboardUtils.hideSoftInput(this);
            String code = mViewBind.etCaptcha1.getText().toString();
            if (!hasSentCode) {
                ToastUtil.showToast("请先获取验证码");
                return;
            }
            if (code.length() != 6) {
                ToastUtil.showToast("请输入6位验证码");
                return;
            }
            if (!mViewBind.cbAgree.isChecked()) {
                showToast();
                return;
            }
            showLoad();
            number = mViewBind.etPhone.getText().toString().replace(" ", "");
            mViewModel.codeLogin(number, code, mValidate);
        } else if (id == R.id.iv_left_back) {
            finish();
        } else if (id == R.id.iv_delete_number) {
            mViewBind.etPhone.setText("");
        } else if (id == R.id.iv_password_or_code) {        // 切换密码登录
            if (!mViewBind.cbAgree.isChecked()) {
                showToast();
                return;
            }
            Intent intent = new Intent(this, UserPhonePasswordLoginActivity.class);
            intent.putExtra("callId", callId);
            intent.putExtra("isshowback", true);
            startActivity(intent);
            StatisticsUtil.tomataEevent("A5");
        } else if (id == R.id.iv_qq) {
            if (!mViewBind.cbAgree.isChecked()) {
                showToast();
                return;
            }
            Intent intent = new Intent(this, ThirdLoginHandlerActivity.class);
            intent.putExtra("login_type", 1);
            intent.putExtra("callId", callId);
            intent.putExtra("from", 1);
            startActivity(intent);
            StatisticsUtil.tomataEevent("A3");
        } else if (id == R.id.iv_wechat) {
            if (!mViewBind.cbAgree.isChecked()) {
                showToast();
                return;
            }
            Intent intent = new Intent(this, ThirdLoginHandlerActivity.class);
            intent.putExtra("login_type", 2);
            intent.putExtra("callId", callId);
            intent.putExtra("from", 1);
            startActivity(intent);
        } else if (id == R.id.iv_activity_phone_login_delete_number) {
            mViewBind.etPhone.setText("");
        } else if (id == R.id.iv_click_or_code_login) {  //一键登录开始

            if (!mViewBind.cbAgree.isChecked()) {
                showToast();
                return;
            }

            // One-key login stops with a toast when no SIM card is detected.
            if (!AppUtils.hasSimCardCompat(this)) {
                ToastUtil.showToast("请插入SIM卡");
                return;
            }
            // Preference flag set when the user cancels the explanation dialog; while it is true,
            // taps made without the permission do nothing.
            boolean has_cancelled_authorize = getSharedPreferences("phone_login_permission", MODE_PRIVATE)
                    .getBoolean("has_cancelled_phone_state", false);
            if (EasyPermissions.hasPermissions(this, permission)) {
                // Holding the permission clears the cancelled flag, so a later revocation shows
                // the explanation dialog again.
                getSharedPreferences("phone_login_permission", MODE_PRIVATE).edit().putBoolean("has_cancelled_phone_state", false).apply();
                preLogin(this, callId);
            } else {
                // The explanation dialog is shown only if the user has not cancelled it before.
                if (!has_cancelled_authorize) {
                    new GeneralDialog(this).setTitle("权限申请")
                            .setContent("需要获取您的手机权限和电话权限，来实现一键登录系统")
                            .setBtnText("取消", "好的")
                            .setOnClickListener(new GeneralDialog.OnClickListener() {
                                @Override
                                public void onCancel() {
                                    LoadingDialog.dismissDialog();
                                    // 记下用户已取消了
                                    getSharedPreferences("phone_login_permission", MODE_PRIVATE)
                                            .edit().putBoolean("has_cancelled_phone_state", true).apply();
                                }

                                @Override
                                public void onCertification() {
                                    // The confirm button asks the system; the answer returns
                                    // through onRequestPermissionsResult to onPermissionsGranted
                                    // or onPermissionsDenied.
                                    EasyPermissions.requestPermissions(UserPhoneCodeLoginActivity.this, "获取手机信息后可以一键登录", PERMISSION_CODE, permission);
                                }
                            }).show();
                }
            }
        } else if (id == R.id.cb_show_captcha_1) {
            // Get-code needs 11 digits after stripping spaces and a checked agreement box before
            // any request is made.
            number = mViewBind.etPhone.getText().toString().replace(" ", "");
            if (number.length() != 11) {
                ToastUtil.showToast("请输入正确手机号");
                return;
            }
            if (!mViewBind.cbAgree.isChecked()) {
                showToast();
                return;
            }
            // hasSentCode and the countdown are set on the tap, before the server replies. The
            // eventGetCode observer starts the timer again on code 200, and on failure stops it and
            // re-enables only the get-code button.
            mViewModel.getCode("", number, "");
            mViewBind.cbShowCaptcha1.setEnabled(false);
            mViewBind.ivLoad.setVisibility(View.VISIBLE);
            hasSentCode = true;
            if (countDownTimer != null) {
                countDownTimer.start();
            }
        }
    }

    /**
     * Shows the inline agreement hint rather than a toast; the checkbox listener hides it again.
     */
    private void showToast() {
        mViewBind.tvHint.setVisibility(View.VISIBLE);
    }


    /**
     * The loading view is hidden in onResume, by the get-code observer and by the BIND_PHONE
     * message.
     */
    private void showLoad() {
        mViewBind.ivLoad.setVisibility(View.VISIBLE);
    }

    /**
     * Clears isback and hides the phone-input layout.
     */
    private void jumpNext() {
        isback = false;
        mViewBind.llUserActivityPhoneLoginInputPhone.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides any loading indicator left visible, for example when returning from another login
        // screen.
        mViewBind.ivLoad.setVisibility(View.GONE);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Any "phone_act_finish" event closes this screen.
        LiveBus.getDefault()
                .subscribe("phone_act_finish", Integer.class)
                .observe(this, it -> finish());
        // Handles the get-code reply: it hides loading, ignores null, and on success restarts the
        // timer and syncs the submit button with the code already typed. On failure it shows the
        // server message and resets the timer.
        LiveBus.getDefault().subscribe(mViewModel.eventGetCode, BaseResponse.class).observe(this, stringBaseResponse -> {
            mViewBind.ivLoad.setVisibility(View.GONE);
            if (stringBaseResponse == null) {
                return;
            }
            if (stringBaseResponse.getCode() == HttpConstants.RESP_OK_CODE) {
                ToastUtil.showToast("验证码已发送");
                hasSentCode = true;
                if (countDownTimer != null) {
                    countDownTimer.start();
                }
                // A code typed before the reply arrived, such as six digits, enables submit at
                // once instead of waiting for another edit.
                boolean codeReady = mViewBind.etCaptcha1.getText().length() == 6;
                mViewBind.btnSendCode.setAlpha(codeReady ? 1.0f : 0.45f);
                mViewBind.btnSendCode.setEnabled(codeReady);
            } else {
                ToastUtil.showToast(stringBaseResponse.getMessage());
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    // CountDownTimer.cancel does not call onFinish, so it is called directly to
                    // restore the label and re-enable get-code.
                    countDownTimer.onFinish();
                }
                mViewBind.cbShowCaptcha1.setEnabled(true);
            }
        });
        // Every login result is delayed 500 ms through the handler, which then calls jumpAnother
        // with the same item.
        LiveBus.getDefault().subscribe(mViewModel.eventCodeLogin, Object.class).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object item) {
                Message msg = Message.obtain();
                msg.what = JUMP;
                msg.obj = item;
                handler.sendMessageDelayed(msg, TIME_DELAYED_DISMISS);
            }
        });
        // On a 200 response, shows the message, copies phone onto the cached user and schedules
        // BIND_PHONE after 500 ms; any other response, or null, is only logged.
        LiveBus.getDefault().subscribe(mViewModel.eventCodeBindMobile, BaseResponse.class).observe(this,new Observer<BaseResponse>(){

            @Override
            public void onChanged(BaseResponse response) {
                if(response != null && response.getCode() == HttpConstants.RESP_OK_CODE){
                    ToastUtil.showToast(response.getMessage());
                    if(AppMemContext.getUserEntiry() != null){
                        AppMemContext.getUserEntiry().setPhone(phone);
                    }
                    handler.sendEmptyMessageDelayed(BIND_PHONE,TIME_DELAYED_DISMISS);
                    LogUtils.e("CodeFragment", "onChanged: 绑定成功");
                }else{
                    LogUtils.e("CodeFragment", "onChanged: 绑定失败");
                }
            }
        });
    }

    @Override
    protected void initStatusBar() {
        // Dark status-bar icons for the light page.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    /**
     * A UserEntity with is_perfect 0 opens UserDataFragment with callId, nickname and avatar, and
     * any other UserEntity goes to the main tab. A String is shown as a toast, and other types are
     * ignored. This screen is not finished here.
     */
    private void jumpAnother(Object item) {
        if (item instanceof UserEntity) {
            UserEntity userEntity = (UserEntity) item;
            ToastUtil.showToast("登录成功");
            //首次登录，跳往资料页面
            if (userEntity.getIs_perfect() == 0) {
                Bundle bundle = new Bundle();
                bundle.putString("callId",callId);
                bundle.putString("key_name", userEntity.getNickname());
                bundle.putString("key_avatar", userEntity.getHeadimage());
                SubPageActivity.startSubPageActivity(UserPhoneCodeLoginActivity.this, UserDataFragment.class, bundle);
            } else {//资料完善
                LogUtils.e("dataObserver callId = " + callId);
                CcProxy.start2MainTab();
            }
        } else if (item instanceof String) {
            ToastUtil.showToast(item.toString());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending JUMP or BIND_PHONE messages so they cannot touch views after destruction.
        handler.removeCallbacksAndMessages(null);
        closeTimer();
    }

    /**
     * The timer is static, so nulling it here also clears it for any other instance of this
     * activity.
     */
    private void closeTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * 构建用户条款SpannableString
     */
    private SpannableString buildUserSpannableString(String text) {
        // Makes the whole text one link to the user agreement, drawn in #FFB700 without underline.
        SpannableString userAgreeString = new SpannableString(text);
        ClickableSpan policySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ShowWebActivity.start(UserPhoneCodeLoginActivity.this, WebUrls.WEB_USER_AGREEMENT, false);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#FFB700"));
                ds.setUnderlineText(false);
            }
        };
        // The span covers index 0 to the text length, so every character, brackets included, is
        // tappable.
        userAgreeString.setSpan(policySpan, 0, userAgreeString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return userAgreeString;
    }

    /**
     * 构建隐私条款SpannableString
     */
    private SpannableString buildCommentSpannableString(String text) {
        // Same as the user span but opens the privacy page; the trailing comma in the passed text
        // is part of the link.
        SpannableString userAgreeString = new SpannableString(text);
        ClickableSpan userSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ShowWebActivity.start(UserPhoneCodeLoginActivity.this, WebUrls.WEB_USER_PRIVACE, false);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#FFB700"));
                ds.setUnderlineText(false);
            }
        };
        userAgreeString.setSpan(userSpan, 0, userAgreeString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return userAgreeString;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        LogUtils.e(TAG, "onPermissionsGranted : ");
        preLogin(this, callId);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        LogUtils.e(TAG, "onPermissionsDenied : ");

    }

    /**
     * 验证码计时器
     */
    class VerificationCodeTimer extends CountDownTimer {
        private int initSend;

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public VerificationCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);

        }

        @Override
        public void onTick(long millisUntilFinished) {
            mViewBind.cbShowCaptcha1.setEnabled(false);
            mViewBind.cbShowCaptcha1.setText("重新获取 " + millisUntilFinished / 1000 + " 秒");
        }

        @Override
        public void onFinish() {
            mViewBind.cbShowCaptcha1.setTextColor(Color.parseColor("#111111"));
            mViewBind.cbShowCaptcha1.setText("获取验证码");
            mViewBind.cbShowCaptcha1.setEnabled(true);
            initSend = 1;

        }
    }
}
