/*
 * Lets the user type a new login password twice and submit it through LoginViewModel, then acts on
 * the result according to the mode passed in the arguments. getIntentData reads the mode, phone
 * and call id before initView shows the phone hint and wires the fields. Two text watchers set
 * readiness flags that enable the submit button, and onClick checks the input before the request.
 * The replies come back on LiveBus channels subscribed in dataObserver: a forgot-password reset is
 * followed by a login with the new password, while a set or reset is followed by a logout and an
 * app relaunch. A countdown disposable, started when a code-sent event succeeds, is disposed by
 * closeTimer and again on destroy.
 */
package com.lannetro.soundscape.ui.fragment.minefragment;

import android.graphics.Typeface;
import android.os.Bundle;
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
import com.lannetro.soundscape.ui.activity.login.LoginViewModel;
import com.lannetro.soundscape.ui.activity.login.UserDataFragment;
import com.lannetro.soundscape.utils.AppUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * @desc：登录密码设置
 */
public class SetLoginPasswordFragment extends AbsLifecycleFragment<LoginViewModel> implements View.OnClickListener {
    /**
     * Bundle keys that getIntentData reads, and that onClick writes when it opens another copy of
     * this screen.
     */
    public final static String JUMP_FROM = "jump_from", LOGIN_PHONE = "login_phone", CALL_ID = "call_id";
    //跳转来源 1忘记密码 2设置密码 3重置密码
    public final static int FROM_FORGET_PASSWORD = 1, FROM_SET_PASSWORD = 2, FROM_RESET_PASSWORD = 3;
    /**
     * Handle of the countdown subscription made in timer; it stays null until a countdown starts,
     * and closeTimer disposes it.
     */
    private Disposable mDisposable;
    private ImageView ivBack;
    private TextView btnSetPassword, tv_fragment_forget_password_sms_hint2;
    private EditText etPassword2, etPassword1;
    private CheckBox cbShowNew1, cbShowNew2;
    /**
     * Each flag is set by its text watcher when its field holds more than seven characters;
     * setPasswrodEnable enables submit only when both are true.
     */
    private boolean isNew1Ready, isNew2Ready;
    //1忘记密码 2设置密码 3重置密码
    private int from;
    /**
     * phone fills the hint and is used for the automatic login after a forgot-password reset;
     * callId is passed on to the profile screen or to a new copy of this screen.
     */
    private String phone, callId;

    //获取传过来的数据
    @Override
    protected void getIntentData(Bundle bundle) {
        super.getIntentData(bundle);
        // getInt returns 0 when the key is absent, which matches none of the three modes, so a
        // successful set falls through to the plain success toast and a finish.
        from = bundle.getInt(JUMP_FROM);
        phone = bundle.getString(LOGIN_PHONE);
        callId = bundle.getString(CALL_ID);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ivBack = getViewById(R.id.iv_fragment_set_login_left_back);
        btnSetPassword = getViewById(R.id.btn_set_password);
        etPassword1 = getViewById(R.id.et_password_1);
        etPassword2 = getViewById(R.id.et_password);
        cbShowNew1 = getViewById(R.id.cb_show_password_1);
        cbShowNew2 = getViewById(R.id.cb_show_password);
        tv_fragment_forget_password_sms_hint2 = getViewById(R.id.tv_fragment_forget_password_sms_hint2);
        // This runs after getIntentData has filled phone; with an empty phone the hint keeps the
        // text from the layout.
        setUpdateUI();
        // The button starts dimmed to match the not-ready state, because no watcher has fired yet.
        btnSetPassword.setAlpha(0.5f);
        ivBack.setOnClickListener(this);
        btnSetPassword.setOnClickListener(this);
        etPassword1.addTextChangedListener(textWatcherNew1);
        etPassword2.addTextChangedListener(textWatcherNew2);
        cbShowNew1.setOnCheckedChangeListener(onCheckedChangeListener);
        cbShowNew2.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_set_login_password;
    }

    private void setUpdateUI() {
        if (!TextUtils.isEmpty(phone)) {
            tv_fragment_forget_password_sms_hint2.setText("当前手机号为" + phone);
        }
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Code-sent result: it is handled one second later on a new Handler. On success the
        // countdown starts and a toast confirms it; otherwise the server message is shown, and a
        // null response does nothing.
        LiveBus.getDefault().subscribe(mViewModel.eventGetCode, BaseResponse.class).observe(this, new Observer<BaseResponse>() {
            @Override
            public void onChanged(BaseResponse response) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (response != null && response.getCode() == HttpConstants.RESP_OK_CODE) {
                            timer();
                            ToastUtil.showToast("验证码已发送");
                        } else if (response != null) {
                            ToastUtil.showToast(response.getMessage());
                        }
                    }
                }, 1000);
            }
        });
        // Set-password result: a forgot-password reset chains into a login, a set or reset
        // triggers a logout, and any other mode value only shows a toast. Each branch except the
        // login one finishes the activity.
        LiveBus.getDefault().subscribe(mViewModel.eventSetPwd, BaseResponse.class).observe(this, new Observer<BaseResponse>() {
            @Override
            public void onChanged(BaseResponse response) {
                if (response != null && response.getCode() == HttpConstants.RESP_OK_CODE) {
                    //忘记密码重设后自动登录
                    if (from == FROM_FORGET_PASSWORD) {
                        // Uses the trimmed second field, which onClick has already checked equals
                        // the first; the login outcome arrives on eventPasswordLogin.
                        mViewModel.passwordLogin(phone, etPassword2.getText().toString().trim());
                    } else {
                        if (from == FROM_RESET_PASSWORD || from == FROM_SET_PASSWORD) {
                            ToastUtil.showToast("密码设置成功,请重新登录");
                            // The logout outcome arrives on eventLogout, and the finish below runs
                            // without waiting for it.
                            mViewModel.logout();
                        } else
                            ToastUtil.showToast("密码设置成功");
                        getActivity().finish();
                    }
                } else
                    ToastUtil.showToast(response.getMessage());
            }
        });
        // The login result can be a UserEntity on success or a String message; jumpAnother tells
        // them apart.
        LiveBus.getDefault().subscribe(mViewModel.eventPasswordLogin, Object.class).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object object) {
                jumpAnother(object);
            }
        });
        // Whatever Boolean arrives, this ends the login state through CcProxy, removes the float
        // view, clears the stored account and then relaunches the app.
        LiveBus.getDefault().subscribe(mViewModel.eventLogout, Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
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
        if (id == R.id.iv_fragment_set_login_left_back) {
            //后退
            getActivity().finish();
        } else if (id == R.id.btn_set_password) {
            // The checks run in a fixed order: empty, then mismatch, then pattern. Each failure
            // shows a toast and returns before any request is sent. For example, "12345678" in
            // both fields passes the first two checks but fails the pattern because it is all
            // digits.
            KeyboardUtils.hideSoftInput(etPassword2);
            if (TextUtils.isEmpty(etPassword1.getText().toString().trim()) || TextUtils.isEmpty(etPassword2.getText().toString().trim())) {
                ToastUtil.showToast(getContext().getResources().getString(R.string.user_set_password_empty));
                return;
            }
            if (!TextUtils.equals(etPassword1.getText().toString().trim(), etPassword2.getText().toString().trim())) {
                ToastUtil.showToast(getContext().getResources().getString(R.string.user_set_password_different));
                return;
            }
            if (!isPasswordNO(etPassword1.getText().toString().trim())) {
                ToastUtil.showToast("密码必须是字母和数字的组合！");
                return;
            }
            // The reply comes back on eventSetPwd.
            mViewModel.setUserSetPwd(etPassword1.getText().toString().trim(), etPassword2.getText().toString().trim());
        } else if (id == R.id.tv_forget_password) {
            // Opens a new copy of this screen in set-password mode and carries the phone and call
            // id forward.
            Bundle data = new Bundle();
            data.putString(LOGIN_PHONE, phone);
            data.putString(CALL_ID, callId);
            data.putInt(JUMP_FROM, FROM_SET_PASSWORD);
            SubPageActivity.startSubPageActivity(getContext(), SetLoginPasswordFragment.class, data);
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(R.id.iv_fragment_set_login_left_back).init();
    }

    /**
     * Every mode needs only the two new-password fields, as this screen has no old-password field.
     */
    private void setPasswrodEnable() {
        // The alpha follows the enabled state: full when enabled, half when disabled.
        btnSetPassword.setEnabled(isNew1Ready && isNew2Ready);
        if (btnSetPassword.isEnabled()) {
            btnSetPassword.setAlpha(1f);
        } else {
            btnSetPassword.setAlpha(0.5f);
        }
    }

    private void timer() {
        // interval emits 0, 1, 2 and so on, once per second, with the first value at once.
        // take(59) stops after the 59th value, about 58 seconds in. map turns these values into 59
        // down to 1. onNext ignores them, and onComplete disposes the subscription through
        // closeTimer.
        Observable.interval(0, 1, TimeUnit.SECONDS).take(59).map(new Function<Long, Long>() {
            @Override
            public Long apply(Long along) throws Exception {
                return 59 - along;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposable = d;
            }

            @Override
            public void onNext(Long aLong) {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
                closeTimer();
            }
        });
    }

    //登录后续跳转
    private void jumpAnother(Object result) {
        // Any result that is neither a UserEntity nor a String is ignored.
        if (result instanceof UserEntity) {
            UserEntity user = (UserEntity) result;
            ToastUtil.showToast("登录成功");
            // An is_perfect of 0 opens the profile-completion screen with the nickname and avatar;
            // any other value goes to the main tab. In both cases this activity finishes.
            if (user.getIs_perfect() == 0) {
                Bundle data = new Bundle();
                data.putString("callId", callId);
                data.putString("key_name", user.getNickname());
                data.putString("key_avatar", user.getHeadimage());
                SubPageActivity.startSubPageActivity(getContext(), UserDataFragment.class, data);
            } else {
                LogUtils.e("dataObserver callId = " + callId);
                CcProxy.start2MainTab();
            }
            getActivity().finish();
        } else if (result instanceof String) {
            ToastUtil.showToast(result.toString());
        }
    }

    //密码框监听
    private final TextWatcher textWatcherNew1 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String password = s.toString();
            // The text is bold while the field holds any character and normal when it is empty.
            if (password.length() < 1) {
                etPassword1.setTypeface(null, Typeface.NORMAL);
            } else {
                etPassword1.setTypeface(null, Typeface.BOLD);
            }
            // More than seven characters counts as ready, so eight is the first length that can
            // enable submit; this matches the lower bound in isPasswordNO, while the upper bound
            // of 20 is checked only on submit.
            if (password.length() > 7) {
                isNew1Ready = true;
                setPasswrodEnable();
            } else {
                isNew1Ready = false;
                setPasswrodEnable();
            }
        }
    };
    //密码框监听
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
            if (password.length() < 1) {
                etPassword2.setTypeface(null, Typeface.NORMAL);
            } else {
                etPassword2.setTypeface(null, Typeface.BOLD);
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
    //密码可见
    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // A checked box removes the transformation so the text shows in plain form; an
            // unchecked box masks it again. The selection is then moved to the end so typing
            // continues after the last character.
            if (buttonView.getId() == R.id.cb_show_password_1) {
                if (isChecked) {
                    etPassword1.setTransformationMethod(null);
                } else {
                    etPassword1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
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
     * 验证密码必须是字母和数字的组合，长度8-20位
     */
    private boolean isPasswordNO(String pw) {
        if (TextUtils.isEmpty(pw)) {
            return false;
        } else {
            // The two lookaheads reject strings made only of digits or only of letters, and the
            // character class allows only ASCII letters and digits. So "abcd1234" matches,
            // "abcd_123" fails on the underscore, and a 21-character mix fails on length.
            String parrent = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,20}$";
            return pw.matches(parrent);
        }
    }

    public void closeTimer() {
        // Null until a countdown has started; calling dispose on a subscription that has already
        // completed or been disposed has no further effect.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a countdown that is still running when the fragment is destroyed.
        closeTimer();
    }
}
