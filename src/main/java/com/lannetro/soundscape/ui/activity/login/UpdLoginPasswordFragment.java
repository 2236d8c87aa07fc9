/*
 * Lets the user set or change the login password on a three-field form, then reacts to the
 * server's reply according to how the page was opened. getIntentData reads the entry mode, phone
 * and call id from the arguments. initView wires text watchers that enable the submit button once
 * each required field exceeds seven characters, plus toggles that show or hide each field. onClick
 * validates the input and asks the view model to change the password. dataObserver listens on the
 * bus for the reply, which may lead into a password login handled by jumpAnother, or a logout that
 * relaunches the app.
 */
package com.lannetro.soundscape.ui.activity.login;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.Nullable;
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

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Talks to LoginViewModel through the inherited mViewModel, whose bus events are subscribed in
 * dataObserver.
 */
public class UpdLoginPasswordFragment extends AbsLifecycleFragment<LoginViewModel> implements View.OnClickListener {

    private ImageButton ivBack;
    private Button btnSetPassword;

    private EditText ed_old_pwd;
    private EditText ed_new_pwd;
    private EditText ed_new_ok_pwd;
    private CheckBox cbShowOld;
    private CheckBox cbShowNew1;
    private CheckBox cbShowNew2;

    /**
     * Each flag is true when its field holds more than seven characters, counted untrimmed;
     * setPasswrodEnable combines them.
     */
    private boolean isOldReady;
    private boolean isNew1Ready;
    private boolean isNew2Ready;

    /**
     * 进入该页面的起点
     */
    public static final String JUMP_FROM = "jump_from";
    /**
     * Entry modes stored in from under JUMP_FROM; they decide which fields are required and what
     * happens after a successful change.
     */
    public static final int FROM_FORGET_PASSWORD = 1;
    public static final int FROM_SET_PASSWORD = 2;
    public static final int FROM_RESET_PASSWORD = 3;
    /**
     * Argument keys read by getIntentData and written again when the forget-password link opens a
     * new copy of this page.
     */
    public static final String LOGIN_PHONE = "login_phone";
    public static final String CALL_ID = "call_id";

    /**
     * Entry mode from the arguments; Bundle.getInt yields 0 when the key is absent, which matches
     * no mode and so falls into the plain success branch after a change.
     */
    private int from;
    private String phone;
    private String callId;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_upd_login_password;
    }


    @Override
    protected void getIntentData(Bundle bundle) {
        super.getIntentData(bundle);
        from = bundle.getInt(JUMP_FROM);
        phone = bundle.getString(LOGIN_PHONE);
        callId = bundle.getString(CALL_ID);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ivBack = getViewById(R.id.iv_fqbar_left_btn);
        btnSetPassword = getViewById(R.id.btn_set_password);
        ed_old_pwd = getViewById(R.id.ed_old_pwd);
        ed_new_pwd = getViewById(R.id.ed_new_pwd);
        ed_new_ok_pwd = getViewById(R.id.ed_new_ok_pwd);
        cbShowOld = getViewById(R.id.img_old_pwd);
        cbShowNew1 = getViewById(R.id.img_new_pwd);
        cbShowNew2 = getViewById(R.id.img_new_ok_pwd);


        ivBack.setOnClickListener(this);
        btnSetPassword.setOnClickListener(this);
        // Starts dimmed; from then on setPasswrodEnable keeps alpha at 1.0 when enabled and 0.5
        // when not.
        btnSetPassword.setAlpha(0.5f);

        // Each watcher updates its own readiness flag and re-evaluates the button on every edit.
        ed_old_pwd.addTextChangedListener(textWatcherOld);
        ed_new_pwd.addTextChangedListener(textWatcherNew1);
        ed_new_ok_pwd.addTextChangedListener(textWatcherNew2);
        cbShowOld.setOnCheckedChangeListener(onCheckedChangeListener);
        cbShowNew1.setOnCheckedChangeListener(onCheckedChangeListener);
        cbShowNew2.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        //发送验证码回调
        LiveBus.getDefault().subscribe(mViewModel.eventGetCode, BaseResponse.class).observe(this, new Observer<BaseResponse>() {
            @Override
            public void onChanged(@Nullable BaseResponse data) {
                // The reply is handled one second after it arrives; a non-OK reply only shows the
                // server message, and a null one is ignored.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (data != null && data.getCode() == HttpConstants.RESP_OK_CODE) {
                            // Starts the 59-second countdown whose subscription is kept in
                            // mDisposable.
                            timer();
                            ToastUtil.showToast("验证码已发送");
                        } else if (data != null) {
                            ToastUtil.showToast(data.getMessage());
                        }
                    }
                }, 1000); //延迟发送
            }
        });

        //忘记密码或重新设置密码
        LiveBus.getDefault().subscribe(mViewModel.eventSetPwd, BaseResponse.class).observe(this, new Observer<BaseResponse>() {
            @Override
            public void onChanged(@Nullable BaseResponse data) {
                // On success the entry mode picks the next step: forget-password logs in at once
                // with the confirmed new password, and that result arrives on eventPasswordLogin;
                // set and reset show a notice and log out, and that result arrives on eventLogout;
                // any other mode just closes the page.
                if (data != null && data.getCode() == HttpConstants.RESP_OK_CODE) {
                    if (from == FROM_FORGET_PASSWORD) {
                        mViewModel.passwordLogin(phone, ed_new_ok_pwd.getText().toString().trim());
                    } else if (from == FROM_RESET_PASSWORD || from == FROM_SET_PASSWORD) {
                        ToastUtil.showToast("密码设置成功,请重新登录");
                        mViewModel.logout();
                        getActivity().finish();
                    } else {
                        ToastUtil.showToast("密码设置成功");
                        getActivity().finish();
                    }
                } else if (data.getCode() == 400) {
                    ToastUtil.showToast(data.getMessage());
                    if (TextUtils.equals(data.getMessage(), "旧密码错误")) {
                    }
                } else {
                    ToastUtil.showToast(data.getMessage());
                }
            }
        });

        //密码登录结果
        LiveBus.getDefault().subscribe(mViewModel.eventPasswordLogin, Object.class).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object data) {
                jumpAnother(data);
            }
        });

        //退出登录回调
        LiveBus.getDefault().subscribe(mViewModel.eventLogout, Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean data) {
                // Clears login state in the components and in the account store, then restarts the
                // app so it comes up logged out; the Boolean value itself is not inspected.
                CcProxy.exitLogin();
                CcProxy.dismissFloatView();
                AccountManager.getInstance().logout();
                AppUtils.relaunchApp();//重启
            }
        });

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_fqbar_left_btn) {
            getActivity().finish();
        } else if (id == R.id.btn_set_password) {
            // Hides the keyboard before any validation toast appears.
            KeyboardUtils.hideSoftInput(ed_new_ok_pwd);
            // Both new-password fields must be non-empty after trimming, and the old one too when
            // the page was opened with FROM_RESET_PASSWORD. The checks
            // run in order: empty, mismatch, then pattern, and the first failure returns.
            if ((from == FROM_RESET_PASSWORD && TextUtils.isEmpty(ed_old_pwd.getText().toString().trim())) || TextUtils.isEmpty(ed_new_pwd.getText().toString().trim()) ||
                    TextUtils.isEmpty(ed_new_ok_pwd.getText().toString().trim())) {

                ToastUtil.showToast(getContext().getResources().getString(R.string.user_set_password_empty));
                return;
            }
            if (!TextUtils.equals(ed_new_pwd.getText().toString().trim(), ed_new_ok_pwd.getText().toString().trim())) {
                ToastUtil.showToast(getContext().getResources().getString(R.string.user_set_password_different));
                return;
            }
            // Only after all three checks pass does the request go out; the old field is sent
            // trimmed in every mode, so outside reset mode it may be empty.
            if (!isPasswordNO(ed_new_pwd.getText().toString().trim())) {
                ToastUtil.showToast("密码必须是字母和数字的组合！");
                return;
            }
            //修改登录密码（已登录的）
            mViewModel.setUserChangePwd(ed_old_pwd.getText().toString().trim(), ed_new_pwd.getText().toString().trim(), ed_new_ok_pwd.getText().toString().trim());
        } else if (id == R.id.tv_forget_password) {
            //忘记密码
            Bundle bundle1 = new Bundle();
            // Opens a second copy of this page in set-password mode, forwarding the phone and call
            // id so that copy can log in or out with them.
            bundle1.putString(LOGIN_PHONE, phone);
            bundle1.putString(CALL_ID, callId);
            bundle1.putInt(JUMP_FROM, FROM_SET_PASSWORD);
            SubPageActivity.startSubPageActivity(getContext(), UpdLoginPasswordFragment.class, bundle1);

        } else if (id == R.id.cl_set_password_container) {
            // Tapping the container only dismisses the keyboard.
            KeyboardUtils.hideSoftInput(ed_new_ok_pwd);

        }

    }

    private final TextWatcher textWatcherOld = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // More than seven characters, e.g. 8, counts as ready, matching the pattern's minimum;
            // the text is not trimmed here, so eight spaces also enable the button, and the
            // trimmed empty check in onClick then stops them.
            if (s.toString().length() > 7) {
                isOldReady = true;
                setPasswrodEnable();
            } else {
                isOldReady = false;
                setPasswrodEnable();
            }
        }
    };

    private final TextWatcher textWatcherNew1 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.toString().length() > 7) {
                isNew1Ready = true;
                setPasswrodEnable();
            } else {
                isNew1Ready = false;
                setPasswrodEnable();
            }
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
            if (s.toString().length() > 7) {
                isNew2Ready = true;
                setPasswrodEnable();
            } else {
                isNew2Ready = false;
                setPasswrodEnable();
            }
        }
    };

    /**
     * One listener serves all three toggles and picks the field by the toggle's id; a null
     * transformation shows plain text, and the selection is then set to the text length so the
     * cursor sits at the end after the switch.
     */
    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isShow) {

            if (compoundButton.getId() == R.id.img_old_pwd) {
                //密码可见开关切换
                if (isShow) {
                    //显示密码
                    ed_old_pwd.setTransformationMethod(null);
                } else {
                    //隐藏密码
                    ed_old_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                //密码光标置后
                ed_old_pwd.setSelection(ed_old_pwd.getText().toString().length());
            } else if (compoundButton.getId() == R.id.img_new_pwd) {
                //密码可见开关切换
                if (isShow) {
                    //显示密码
                    ed_new_pwd.setTransformationMethod(null);
                } else {
                    //隐藏密码
                    ed_new_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                //密码光标置后
                ed_new_pwd.setSelection(ed_new_pwd.getText().toString().length());
            } else if (compoundButton.getId() == R.id.img_new_ok_pwd) {
                //密码可见开关切换
                if (isShow) {
                    //显示密码
                    ed_new_ok_pwd.setTransformationMethod(null);
                } else {
                    //隐藏密码
                    ed_new_ok_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                //密码光标置后
                ed_new_ok_pwd.setSelection(ed_new_ok_pwd.getText().toString().length());
            }


        }
    };

    @Override
    public void initImmersionBar() {
        // Lays the page out below the status bar, which is painted white with dark icons.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .init();
    }

    /**
     * Reset mode needs all three flags, the other modes only the two new-password flags; alpha
     * follows the enabled state so a disabled button looks dimmed.
     */
    private void setPasswrodEnable() {
        if (from == FROM_RESET_PASSWORD) {
            btnSetPassword.setEnabled(isOldReady && isNew1Ready && isNew2Ready);
        } else {
            btnSetPassword.setEnabled(isNew1Ready && isNew2Ready);
        }
        if (btnSetPassword.isEnabled()) {
            btnSetPassword.setAlpha(1.0f);
        } else {
            btnSetPassword.setAlpha(0.5f);
        }
    }

    /**
     * Handle to the running countdown, set in onSubscribe and disposed by closeTimer.
     */
    private Disposable mDisposable;

    private void timer() {
        // Emits 0, 1, … 58 once a second starting immediately; take(59) stops after the 59th value
        // and map turns them into 59 down to 1. Ticks are produced on the io scheduler and
        // delivered on the main thread, and completion disposes the handle.
        Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(59L)
                .map(aLong -> 59 - aLong)//倒计时59秒
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<Long>() {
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

    //密码登录：返回登录结果
    private void jumpAnother(Object obj) {
        // A UserEntity means the login succeeded: a profile with is_perfect 0 is sent to
        // UserDataFragment with the call id, nickname and avatar, otherwise the main tab is
        // opened; either way this page closes. A String is shown as an error and the page stays
        // open; other values are ignored.
        if (obj instanceof UserEntity) {
            UserEntity userEntity = (UserEntity) obj;
            ToastUtil.showToast("登录成功");
            if (userEntity.getIs_perfect() == 0) {
                Bundle bundle1 = new Bundle();
                bundle1.putString("callId", callId);
                bundle1.putString("key_name", userEntity.getNickname());
                bundle1.putString("key_avatar", userEntity.getHeadimage());
                SubPageActivity.startSubPageActivity(getContext(), UserDataFragment.class, bundle1);
            } else {
                //成功返回，登录成功
                LogUtils.e("dataObserver callId = " + callId);
                CcProxy.start2MainTab();
            }
            getActivity().finish();
        } else if (obj instanceof String) {
            ToastUtil.showToast(obj.toString());
        }

    }

    /**
     * 使用 ^ $ 来验证全匹配
     */
    private boolean isPasswordNO(String password) {
        // Empty or null returns false before the regex runs; the lookaheads reject all-digit and
        // all-letter strings, and the class limits input to 8 to 20 ASCII letters and digits.
        // Example: abc12345 passes, 12345678 and abcdefgh fail, abc123 fails on length.
        if (TextUtils.isEmpty(password)) {
            return false;
        } else {
            return password.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,20}$");
        }
    }

    /**
     * Does nothing before any countdown has started; disposing an already disposed handle has no
     * further effect.
     */
    public void closeTimer() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    @Override
    public void onDestroy() {
        // Stops a running countdown so it does not outlive the fragment.
        super.onDestroy();
        closeTimer();
    }

}
