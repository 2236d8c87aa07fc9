/*
 * Phone-and-password login screen. Two text watchers track whether the phone number (11 digits
 * once spaces are stripped) and the password (1 to 20 characters) are filled in, and fade the
 * login button to match. The click handler checks the input again and hands the number and
 * password to the view model's passwordLogin. The result comes back through a LiveBus event
 * carrying either a UserEntity or an error string. jumpAnother sends a success to profile
 * completion or the main tab, and counts wrong-password messages so it can offer the recovery
 * dialog. The callId and isshowback extras come from the launching intent and are passed on to the
 * code-login, forgot-password and profile screens.
 */
package com.lannetro.soundscape.ui.activity.login;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AbsLifecycleActivity;
import com.lannetro.soundscape.app.web.MyTextWatcher;
import com.lannetro.soundscape.app.web.SubPageActivity;
import com.lannetro.soundscape.app.widget.textviews.SimpleTextWatcher;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.databinding.UserActivityPhonePasswordLoginBinding;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.utils.ScreenUtils;

public class UserPhonePasswordLoginActivity extends AbsLifecycleActivity<LoginViewModel> implements View.OnClickListener {

    /**
     * View binding created in getContentView; every other method dereferences it, so they all rely
     * on getContentView having run first.
     */
    private UserActivityPhonePasswordLoginBinding mViewBind;
    /**
     * Read from the launching intent and only forwarded to follow-up screens or logged; it stays
     * null if the extra is absent.
     */
    private String callId;
    /**
     * Defaults to true when the extra is missing; when false the back icon keeps the visibility
     * set in its layout.
     */
    private boolean isShowBack;


    @Override
    protected ViewGroup getContentView() {
        mViewBind = UserActivityPhonePasswordLoginBinding.inflate(getLayoutInflater());
        return mViewBind.getRoot();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Starts faded at 0.29, the same value setLoginButtonEnable uses for the not-ready state.
        mViewBind.tvActivityPhonePasswordLoginLogin.setAlpha(0.29F);
        mViewBind.includeLayout.ivPasswordOrCode.setVisibility(View.GONE);
        mViewBind.includeLayout.tvPasswordOrCode.setVisibility(View.GONE);
        // 下划线
        mViewBind.tvForgetPassword.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mViewBind.tvForgetPassword.getPaint().setAntiAlias(true);

        mViewBind.ivActivityPhonePasswordLoginLeftBack.setOnClickListener(this);
        // isShowBack is read here, so it reflects the intent extra only if initBundleData has
        // already run.
        if (isShowBack) {
            mViewBind.ivActivityPhonePasswordLoginLeftBack.setVisibility(View.VISIBLE);
        }
        mViewBind.ivDeleteNumber.setOnClickListener(this);
        mViewBind.tvForgetPassword.setOnClickListener(this);
        mViewBind.tvActivityPhonePasswordLoginLogin.setOnClickListener(this);
        mViewBind.cbShowPassword.setOnCheckedChangeListener(onCheckedChangeListener);

        // The formatting watcher is added before textWatcherNumber, which strips spaces before it
        // counts digits.
        mViewBind.etPhone.addTextChangedListener(new MyTextWatcher.PhoneTextWatcher(mViewBind.etPhone));
        mViewBind.etPhone.addTextChangedListener(textWatcherNumber);
        mViewBind.etPassword.addTextChangedListener(textWatcherPassword);

        // The top margin is 8.5dp converted to pixels plus notchScreenHeight, so the back icon
        // sits below the notch area.
        ConstraintLayout.LayoutParams layoutParams = ((ConstraintLayout.LayoutParams) mViewBind.ivActivityPhonePasswordLoginLeftBack.getLayoutParams());
        layoutParams.topMargin = ScreenUtils.Companion.dip2px(this, 8.5f) + notchScreenHeight;
        mViewBind.ivActivityPhonePasswordLoginLeftBack.setLayoutParams(layoutParams);
    }

    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                // A null transformation shows the password as plain text; unchecking restores the
                // masking.
                mViewBind.etPassword.setTransformationMethod(null);
            } else {
                mViewBind.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Puts the cursor back at the end of the text after the transformation is swapped.
            mViewBind.etPassword.setSelection(mViewBind.etPassword.getText().toString().length());
        }
    };


    @Override
    protected void initListener() {
        super.initListener();
        mViewBind.includeLayout.ivQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TODO qq登录
            }
        });
        mViewBind.includeLayout.ivWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TODO 微信登录
            }
        });
    }


    /**
     * 判断电话号码和密码是否准备好可以发起请求
     */
    private boolean isPhoneReady = false;
    /**
     * Both flags start false and are set by the watchers; isPhoneReady is also overwritten by the
     * forgot-password click.
     */
    private boolean isPasswordReady = false;

    /**
     * 电话号码输入框监听
     */
    private final TextWatcher textWatcherNumber = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // Spaces are removed before counting, so "123 4567 8901" counts as 11 digits.
            String number = s.toString().replace(" ", "");
            if (number.length() > 0) {
                mViewBind.ivDeleteNumber.setVisibility(View.VISIBLE);
                // Non-empty input is shown bold at 18sp; an empty field falls back to normal
                // weight at 14sp.
                mViewBind.etPhone.setTypeface(null, Typeface.BOLD);
                mViewBind.etPhone.setTextSize(18f);
            } else {
                mViewBind.ivDeleteNumber.setVisibility(View.GONE);
                mViewBind.etPhone.setTypeface(null, Typeface.NORMAL);
                mViewBind.etPhone.setTextSize(14f);
            }
            // Exactly 11 digits are required; 10 or 12 leave the flag false.
            isPhoneReady = number.length() == 11;
            setLoginButtonEnable();
        }
    };

    /**
     * 密码输入框监听
     */
    private final TextWatcher textWatcherPassword = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            String inputPassword = s.toString();

            if (inputPassword.length() > 0) {
                mViewBind.etPassword.setTextSize(18f);
                mViewBind.etPassword.setTypeface(null, Typeface.BOLD);
            } else {
                mViewBind.etPassword.setTextSize(14f);
                mViewBind.etPassword.setTypeface(null, Typeface.NORMAL);
            }

            // The untrimmed password only needs 1 to 20 characters here. The stricter trimmed 8 to
            // 20 check runs on click, so "abc" lights the button but is rejected when tapped.
            isPasswordReady = inputPassword.length() > 0 && inputPassword.length() <= 20;
            setLoginButtonEnable();
        }
    };

    @Override
    protected void initBundleData() {
        super.initBundleData();

        Intent intent = getIntent();
        if (intent != null) {
            callId = intent.getStringExtra("callId");
            isShowBack = intent.getBooleanExtra("isshowback", true);
        }

    }


    @Override
    public void onClick(View view) {
        // The login button is only faded, never disabled, so every tap reaches this branch and the
        // input is checked again.
        if (view.getId() == R.id.tv_activity_phone_password_login_login) {   // 登录
            String number = mViewBind.etPhone.getText().toString();
            // The raw length, spaces included, must be 13: "123 4567 8901" passes, while 11 digits
            // with no spaces are rejected.
            if (number.length() != 13) {
                ToastUtil.showCenterToast("请输入正确手机号");
                return;
            }

            // The password is trimmed before the length check, and this trimmed value is what gets
            // sent.
            String password = mViewBind.etPassword.getText().toString().trim();
            if (password.length() < 8 || password.length() > 20) {
                ToastUtil.showCenterToast("密码错误");
                return;
            }

            // Spaces are removed only after validation, so the view model receives digits only.
            number = number.replace(" ", "");
            mViewModel.passwordLogin(number, password);

        } else if (view.getId() == R.id.iv_activity_phone_password_login_left_back) { // 返回
            finish();
        } else if (view.getId() == R.id.iv_delete_number) {  // 删除手机号
            // Clearing the text fires textWatcherNumber, which hides this icon and sets
            // isPhoneReady to false.
            mViewBind.etPhone.setText("");
        } else if (view.getId() == R.id.tv_forget_password) {   // 忘记密码
            String number = mViewBind.etPhone.getText().toString().trim();
            if (TextUtils.isEmpty(number)) {
                ToastUtil.showCenterToast("请先输入手机号码！");
                return;
            }
            // Overwrites isPhoneReady with the raw 13-character check, without refreshing the
            // button alpha.
            isPhoneReady = mViewBind.etPhone.getText().length() == 13;
            if (isPhoneReady) {
                jump2SetPassword();
            } else {
                ToastUtil.showCenterToast("手机号不合法！");
            }
        }
    }

    /**
     * Counts matching wrong-password messages for this activity instance; it is never reset.
     */
    private int wrongTime = 0;

    private void showWrongPasswordDialog() {
        new WrongPasswordDialog.Builder(this)
                .setWrongPasswordListener(new WrongPasswordDialog.WrongPasswordListener() {
                    @Override
                    public void onOpenLoginVerificationCode() {
                        //开启登录验证码的登录
                        Intent intent = new Intent(UserPhonePasswordLoginActivity.this, UserPhoneCodeLoginActivity.class);
                        intent.putExtra("callId", callId);
                        intent.putExtra("isshowback", isShowBack);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onResetPassword() {
                        //重置密码
                        jump2SetPassword();
                    }
                }).show();
    }

    /**
     * 根据输入状态设置登录按钮透明度
     */
    private void setLoginButtonEnable() {
        // Fully opaque only when both the phone and password flags are true.
        mViewBind.tvActivityPhonePasswordLoginLogin.setAlpha(isPhoneReady && isPasswordReady ? 1 : 0.29f);
    }


    @Override
    protected void dataObserver() {
        super.dataObserver();
        // 收到关闭事件时结束页面
        LiveBus.getDefault().subscribe("phone_act_finish", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                finish();
            }
        });
        // The event key comes from the view model; the payload is a UserEntity or a String,
        // handled in jumpAnother.
        LiveBus.getDefault().subscribe(mViewModel.eventPasswordLogin, Object.class).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object object) {
                jumpAnother(object);
            }
        });
    }

    /**
     * 跳转到设置密码界面
     */
    private void jump2SetPassword() {
        Bundle bundle = new Bundle();
        // Only leading and trailing whitespace is trimmed, so inner formatting spaces stay in the
        // phone number passed on.
        bundle.putString("login_phone", mViewBind.etPhone.getText().toString().trim());
        bundle.putString("call_id", callId);
        bundle.putInt("jump_from", ForgetPasswordFragment.FROM_FORGET_PASSWORD);
        SubPageActivity.startSubPageActivity(this, ForgetPasswordFragment.class, bundle);
        finish();
    }

    /**
     * 根据登录结果跳转到下个界面
     */
    private void jumpAnother(Object object) {
        if (object instanceof UserEntity) {
            UserEntity userEntity = (UserEntity) object;
            // An is_perfect of 0 opens profile completion with callId; any other value goes to the
            // main tab.
            if (userEntity.getIs_perfect() == 0) {
                Bundle bundle = new Bundle();
                bundle.putString("callId", callId);
                SubPageActivity.startSubPageActivity(this, UserDataFragment.class, bundle);
            } else {
                LogUtils.e("dataObserver callId = " + callId);
                CcProxy.start2MainTab();
            }
            // Both success paths finish this screen before the toast is shown.
            finish();
            ToastUtil.showCenterToast("登录成功");
        } else if (object instanceof String) {
            // Any other string is shown as a toast; payloads of other types are ignored.
            ToastUtil.showCenterToast(object.toString());
            // Only this exact message counts. Each match shows the inline hint, and the second and
            // later matches also open the dialog.
            if (object.equals("密码或者用户名错误，请重新登录")) {
                wrongTime++;
                if (wrongTime >= 2) {
                    showWrongPasswordDialog();
                }
                mViewBind.tvWrongPassword.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void initStatusBar() {
        // Switches the status bar to dark icons and text.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }
}
