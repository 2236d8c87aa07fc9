/*
 * Lets a user set a new login password with an SMS code sent to the phone number passed in the
 * arguments. getIntentData reads the mode, phone and call id before initView wires the code
 * button, its 60-second countdown and text watchers that each call setPasswrodEnable to gate the
 * submit button. onClick checks the code and both passwords, then calls the view model's
 * setPassword. dataObserver reacts to LiveBus events from the view model for code sending,
 * password setting, login and logout. The countdown field is shared by the code button, the
 * send-result observer and closeTimer; while it is non-null a new code request is ignored.
 */
package com.lannetro.soundscape.ui.activity.login;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.app.bases.AbsLifecycleFragment;
import com.lannetro.soundscape.app.repository.HttpConstants;
import com.lannetro.soundscape.app.web.SubPageActivity;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.data.response.AccountManager;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.utils.AppUtils;
import com.lannetro.soundscape.utils.StatusBarUtil;

import io.reactivex.disposables.Disposable;

public class ForgetPasswordFragment extends AbsLifecycleFragment<LoginViewModel> implements View.OnClickListener {

    /**
     * Argument keys read by getIntentData; of the FROM_ mode codes stored in from, only
     * FROM_RESET_PASSWORD changes behaviour, and only in setPasswrodEnable.
     */
    public static final String JUMP_FROM = "jump_from";
    public static final String LOGIN_PHONE = "login_phone";
    public static final String CALL_ID = "call_id";
    public static final int FROM_FORGET_PASSWORD = 1; // 忘记密码
    public static final int FROM_SET_PASSWORD = 2; // 设置登录密码

    public static final int FROM_RESET_PASSWORD = 3; // 重置密码
    private String phone;
    private EditText etPassword1, etPassword2;
    private EditText etVerificationCode;
    private CheckBox cbShowNew1, cbShowNew2;
    private TextView btnSetPassword;
    private UserEntity userEntity;
    private String callId;
    private ImageView ivBack;
    private int from;
    private TextView get_sms;
    private Disposable mDisposable;
    // 验证码获取间隔记时器
    private CountDownTimer smsCountdown = null;
    // This page has no old-password field: the SMS code, checked in setPasswrodEnable, stands in
    // for it in reset mode too.
    private boolean isOldReady = true;
    /**
     * Set by textWatcherNew1 when the first password has 8 or more characters; isNew2Ready does
     * the same for the confirmation field.
     */
    private boolean isNew1Ready;
    private boolean isNew2Ready;

    @Override
    protected void getIntentData(Bundle bundle) {
        super.getIntentData(bundle);
        // Bundle.getInt returns 0 when the key is absent, which matches no FROM_ constant and so
        // takes the non-reset branch in setPasswrodEnable.
        from = bundle.getInt(JUMP_FROM);
        // LOGIN_PHONE must be present: getString returns null for a missing key and replace would
        // then throw. Spaces are stripped so the 11-digit checks below see bare digits.
        phone = bundle.getString(LOGIN_PHONE).replace(" ", "");
        callId = bundle.getString(CALL_ID);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        ivBack = (ImageView) getViewById(R.id.iv_left_back);
        // Pushes the back icon down by the status bar height so it is not drawn under the status
        // bar.
        ConstraintLayout.LayoutParams ivBackLayoutParams = (ConstraintLayout.LayoutParams) ivBack.getLayoutParams();
        ivBackLayoutParams.topMargin = StatusBarUtil.getStatusBarHeight(requireContext());
        ivBack.setLayoutParams(ivBackLayoutParams);
        btnSetPassword = (TextView) getViewById(R.id.btn_set_password);
        etPassword1 = (EditText) getViewById(R.id.et_password_1);
        etPassword2 = (EditText) getViewById(R.id.et_password);
        cbShowNew1 = (CheckBox) getViewById(R.id.cb_show_password_1);
        cbShowNew2 = (CheckBox) getViewById(R.id.cb_show_password);
        get_sms = (TextView) getViewById(R.id.cb_show_captcha_1);
        etVerificationCode = (EditText) getViewById(R.id.et_captcha_1);
        // 默认透明度为0.45
        btnSetPassword.setAlpha(0.45f);
        setUpdateUI();
        ivBack.setOnClickListener(this);
        btnSetPassword.setOnClickListener(this);
        // Taps are ignored while a countdown runs; onFinish sets the field back to null, which
        // allows the next request.
        get_sms.setOnClickListener(v -> {
            if (smsCountdown != null) {
                return;
            }
            String cleanPhone = getCleanPhone();
            if (cleanPhone.length() != 11) {
                ToastUtil.showToast("手机号格式不正确，请返回重新输入");
                return;
            }
            //验证通过后，调用倒计时方法
            smsCountdown = new CountDownTimer(60000, 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                    get_sms.setText((millisUntilFinished / 1000) + "s");
                }

                @Override
                public void onFinish() {
                    smsCountdown = null;
                    get_sms.setText("重新获取");
                }
            };
            smsCountdown.start();
            // The timer starts before the request is sent, so repeated taps during the network
            // call are already blocked.
            mViewModel.getPasswordVerificationCode(cleanPhone, "");
        });

        getViewById(R.id.content).setVisibility(View.VISIBLE);

        if (etVerificationCode != null) {
            etVerificationCode.setVisibility(View.VISIBLE);
        }
        if (get_sms != null) {
            get_sms.setVisibility(View.VISIBLE);
        }

        // Masks the middle four digits of an 11-digit number, e.g. "12345678901" becomes
        // "123****8901"; other lengths are shown unmasked.
        TextView viewById = (TextView) getViewById(R.id.tv_fragment_forget_password_sms_hint5);
        if (viewById != null && !TextUtils.isEmpty(phone)) {
            String finalPhone = phone;
            if (phone.length() == 11) {
                finalPhone = phone.substring(0, 3) + "****" + phone.substring(7);
            }
            viewById.setText("当前手机号为：" + finalPhone);
        }
        etVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setPasswrodEnable();
                // Focus moves on at six characters, although setPasswrodEnable already accepts a
                // code of four or more.
                if (s.toString().length() == 6) {
                    etPassword1.requestFocus();
                }
            }
        });
        etPassword1.addTextChangedListener(textWatcherNew1);
        etPassword2.addTextChangedListener(textWatcherNew2);
        cbShowNew1.setOnCheckedChangeListener(onCheckedChangeListener);
        cbShowNew2.setOnCheckedChangeListener(onCheckedChangeListener);
        // CompoundButton calls the listener only when the state actually changes, so these calls
        // run it only for a box that was checked.
        cbShowNew1.setChecked(false);
        cbShowNew2.setChecked(false);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_forget_login_password;
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // A UserEntity payload hides the sms section, shows the content section and keeps the
        // user; any other payload is shown as a toast.
        LiveBus.getDefault().subscribe(mViewModel.eventCodeLogin, Object.class)
                .observe(this, new Observer<Object>() {
                    @Override
                    public void onChanged(Object o) {
                        if (o instanceof UserEntity) {
                            getViewById(R.id.sms).setVisibility(View.GONE);
                            getViewById(R.id.content).setVisibility(View.VISIBLE);
                            userEntity = (UserEntity) o;
                        } else {
                            ToastUtil.showToast(String.valueOf(o));
                        }
                    }
                });
        LiveBus.getDefault().subscribe(mViewModel.eventGetCode, BaseResponse.class)
                .observe(this, new Observer<BaseResponse>() {
                    @Override
                    public void onChanged(BaseResponse response) {
                        // The response is handled in a message posted to this thread's looper with
                        // no delay, so it runs after the current LiveData dispatch returns.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (response != null && response.getCode() == HttpConstants.RESP_OK_CODE) {
                                    if (smsCountdown != null) {
                                        smsCountdown.start();
                                    }
                                    ToastUtil.showToast("验证码已发送");
                                } else if (response != null) {
                                    ToastUtil.showToast(response.getMessage());
                                    if (smsCountdown != null) {
                                        // Calling onFinish by hand after cancel nulls the field
                                        // and shows the retry label at once, so the user can
                                        // request a new code without waiting out the 60 seconds.
                                        smsCountdown.cancel();
                                        smsCountdown.onFinish();
                                    }
                                }
                            }
                        }, 0);
                    }
                });

        LiveBus.getDefault().subscribe(mViewModel.eventSetPassword, BaseResponse.class)
                .observe(this, response -> {
                    // On success the host activity is closed; a failure only shows the server
                    // message and leaves the form as it is.
                    if (response != null && response.getCode() == HttpConstants.RESP_OK_CODE) {
                        ToastUtil.showLongToast("密码设置成功,请重新登录");
                        finishActivity();
                    } else if (response != null) {
                        ToastUtil.showToast(response.getMessage());
                    }
                });

        // Login results are routed to jumpAnother, which handles both the user and error-text
        // payloads.
        LiveBus.getDefault().subscribe(mViewModel.eventPasswordLogin, Object.class)
                .observe(this, o -> jumpAnother(o));

        LiveBus.getDefault().subscribe(mViewModel.eventLogout, Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean b) {
                        // Logout clears the proxy login state, the floating view and the stored
                        // account, then relaunches the app so it starts over without a session.
                        CcProxy.exitLogin();
                        CcProxy.dismissFloatView();
                        AccountManager.getInstance().logout();
                        AppUtils.relaunchApp();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_left_back) {
            getActivity().finish();
        } else if (id == R.id.btn_set_password) {
            // Checks run in order and stop at the first failure: non-empty code, code of at least
            // 4 characters, both trimmed passwords equal, then the letter-and-digit rule in
            // isPasswordNO.
            KeyboardUtils.hideSoftInput(etPassword2);
            String captcha = etVerificationCode.getText().toString().trim();

            if (TextUtils.isEmpty(captcha)) {
                ToastUtil.showToast("请输入验证码");
                return;
            }
            if (captcha.length() < 4) {
                ToastUtil.showToast("验证码格式不正确");
                return;
            }
            if (!TextUtils.equals(etPassword1.getText().toString().trim(), etPassword2.getText().toString().trim())) {
                ToastUtil.showToast(getContext().getResources().getString(R.string.user_set_password_different));
                return;
            } else if (!isPasswordNO(etPassword1.getText().toString().trim())) {
                ToastUtil.showToast("密码必须是字母和数字的组合！");
                return;
            }
            // The confirmation field is passed for both password arguments; the equality check
            // above makes it the same as the first field.
            mViewModel.setPassword(getCleanPhone(),captcha, etPassword2.getText().toString().trim(), etPassword2.getText().toString().trim());
        } else if (id == R.id.tv_forget_password) {
        } else if (id == R.id.cl_set_password_container) {
            // Tapping the container only hides the keyboard.
            KeyboardUtils.hideSoftInput(etPassword2);
        }
    }

    /**
     * Strips spaces again at each use, so both the code request and the submit send the bare
     * number.
     */
    private String getCleanPhone() {
        return phone.replace(" ", "");
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    private void setUpdateUI() {
    }

    private final TextWatcher textWatcherNew1 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // Non-empty text switches to 18 sp bold, and empty text returns to 14 sp normal so the
            // hint keeps its smaller style.
            String password = s.toString();
            if (password.length() > 0) {
                etPassword1.setTextSize(18);
                etPassword1.setTypeface(null, Typeface.BOLD);
            } else {
                etPassword1.setTextSize(14);
                etPassword1.setTypeface(null, Typeface.NORMAL);
            }
            // More than 7 means at least 8 characters, matching the lower bound of the
            // isPasswordNO pattern; the upper bound of 20 is only checked on submit.
            if (password.length() > 7) {
                isNew1Ready = true;
            } else {
                isNew1Ready = false;
            }
            // Called on every edit so the button state follows deletions as well as additions.
            setPasswrodEnable();
        }
    };
    private final TextWatcher textWatcherNew2 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String password = s.toString();
            if (password.length() > 0) {
                etPassword2.setTextSize(18);
                etPassword2.setTypeface(null, Typeface.BOLD);
            } else {
                etPassword2.setTextSize(14);
                etPassword2.setTypeface(null, Typeface.NORMAL);
            }

            if (password.length() > 7) {
                isNew2Ready = true;
                setPasswrodEnable();
            } else {
                isNew2Ready = false;
                setPasswrodEnable();
            }
        }
    };

    /**
     * Enables the button when the trimmed code has at least 4 characters and both password flags
     * are set; in reset mode isOldReady is also required, and nothing here changes it from true.
     * Example: code "1234" with two 8-character passwords enables it, while a 7-character
     * confirmation disables it. The alpha then mirrors the result: 1 when enabled, 0.45 when
     * disabled.
     */
    private void setPasswrodEnable() {
        boolean isReady = etVerificationCode != null && etVerificationCode.getText().toString().trim().length() >= 4;
        if (from == FROM_RESET_PASSWORD) {
            btnSetPassword.setEnabled(isOldReady && isNew1Ready && isNew2Ready && isReady);
        } else {
            btnSetPassword.setEnabled(isNew1Ready && isNew2Ready && isReady);
        }

        if (btnSetPassword.isEnabled()) {
            btnSetPassword.setAlpha(1);
        } else {
            btnSetPassword.setAlpha(0.45f);
        }
    }

    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // A null transformation shows plain text, and PasswordTransformationMethod masks it
            // again.
            if (buttonView.getId() == R.id.cb_show_password_1) {
                if (isChecked) {
                    etPassword1.setTransformationMethod(null);
                } else {
                    etPassword1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Puts the cursor back at the end, since changing the transformation method can
                // move the selection.
                etPassword1.setSelection(etPassword1.getText().toString().length());
            } else if (buttonView.getId() == R.id.cb_show_password) {
                if (isChecked) {
                    etPassword2.setTransformationMethod(null);
                } else {
                    etPassword2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                etPassword2.setSelection(etPassword2.getText().toString().length());
            }
        }
    };


    /**
     * A UserEntity counts as a successful login: is_perfect of 0 opens UserDataFragment with the
     * call id, nickname and avatar, and any other value goes to the main tab. Both paths then
     * close the host activity. A String payload is shown as a toast, and other types are ignored.
     */
    private void jumpAnother(Object o) {
        if (o instanceof UserEntity) {
            UserEntity userEntity = (UserEntity) o;
            ToastUtil.showToast("登录成功");
            if (userEntity.getIs_perfect() == 0) {
                Bundle bundle = new Bundle();
                bundle.putString("callId", callId);
                bundle.putString("key_name", userEntity.getNickname());
                bundle.putString("key_avatar", userEntity.getHeadimage());
                SubPageActivity.startSubPageActivity(getContext(), UserDataFragment.class, bundle);
            } else {
                LogUtils.e("dataObserver callId = " + callId);
                CcProxy.start2MainTab();
            }

            getActivity().finish();
        } else if (o instanceof String) {
            ToastUtil.showToast(o.toString());
        }
    }

    /**
     * 包含英文字母和数字且长度不能少于8
     */
    private boolean isPasswordNO(String password) {
        if (TextUtils.isEmpty(password))
            return false;
        // The lookaheads reject all-digit and all-letter strings, and the body allows only ASCII
        // letters and digits, 8 to 20 long. So "abc12345" passes, while "12345678", "abcdefgh" and
        // "abc_1234" fail.
        String regex = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,20}$";
        return password.matches(regex);
    }

    /**
     * 关闭计时器
     */
    public void closeTimer() {
        // Cancels any running countdown and sets the field to null, so no tick or onFinish touches
        // the views afterwards and a later request could start again.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        if (smsCountdown != null) {
            smsCountdown.cancel();
            smsCountdown = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer when the fragment is destroyed, so pending ticks do not update the
        // destroyed view.
        closeTimer();
    }
}
