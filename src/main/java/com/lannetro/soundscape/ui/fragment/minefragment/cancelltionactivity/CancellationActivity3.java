/*
 * Verification step of the cancellation flow. It shows the user's phone, requests an SMS code as
 * soon as the screen opens, and submits the typed code through CancellationViewModel. Results
 * arrive on LiveBus keys: the code-sent event starts a 60-second VerificationCodeTimer that locks
 * the resend button, a success key logs out and moves to the login screen, and a failure key shows
 * the returned message. The timer inner class shares rlCode and tvCode with initView.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.cancelltionactivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AbstractCommonViewActivity;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.vm.CancellationViewModel;
import com.lannetro.soundscape.data.response.AccountManager;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.rounds.RoundLinearLayout;
import com.lannetro.soundscape.ui.activity.login.UserPhoneCodeLoginActivity;

public class CancellationActivity3 extends AbstractCommonViewActivity<CancellationViewModel> implements View.OnClickListener {
    private TextView tvCode;
    private EditText etCode;
    private RoundLinearLayout rlCode;
    private VerificationCodeTimer countDownTimer;

    @Override
    public void initViews(Bundle bundle) {

        super.initViews(bundle);
        initView();
        initData();
    }

    private void initView() {

        // Without a cached user entity nothing below runs: no listeners, subscriptions, timer or
        // code request, only the toast.
        if (AppMemContext.getUserEntiry() == null) {
            ToastUtil.showImgToast("获取信息失败，请重新app", 3);
            return;
        }
        tvCode = (TextView) findViewById(R.id.tv_code);
        etCode = (EditText) findViewById(R.id.et_code);
        findViewById(R.id.iv_fqbar_left_btn).setOnClickListener(v -> finish());

        rlCode = (RoundLinearLayout) findViewById(R.id.rl_get_code);
        // Requests use getRealphone, while the label below shows getPhone; the two values are read
        // separately.
        rlCode.setOnClickListener(v -> mViewModel.getMsgCode(AppMemContext.getUserEntiry().getRealphone()));


        ((TextView) findViewById(R.id.tv_phone)).append(AppMemContext.getUserEntiry().getPhone());

        findViewById(R.id.rl_start).setOnClickListener(v -> {
            String code = etCode.getText().toString();
            try {

                // An empty, non-numeric or out-of-int-range code makes parseInt throw. The catch
                // logs it and shows the wrong-code toast, and any exception thrown by the submit
                // call itself lands there too.
                mViewModel.cancellationSubmit(AppMemContext.getUserEntiry().getRealphone(), Integer.parseInt(code));
            } catch (Exception e) {
                LogUtils.e("hahaha", e.getLocalizedMessage());

                ToastUtil.showToast("验证码错误");

            }


        });
        findViewById(R.id.rl_cancel).setOnClickListener(v -> finish());

        // The timer starts when the code-sent event arrives, not on tap, so the button stays
        // enabled until a request succeeds.
        LiveBus.getDefault().absSubscribe(mViewModel.getPhoneMsgCode, String.class).observe(this, s -> {
            ToastUtil.showToast(s);
            countDownTimer.start();
        });

        // The submit result is split across two keys, suffix "1" for success and suffix "0" for
        // failure, each carrying a String.
        LiveBus.getDefault().absSubscribe(mViewModel.cancellationSubmit + "1", String.class).observe(this, s -> {

            AccountManager.getInstance().logout();
            ToastUtil.showImgToastNew("提交成功", 8, "正在退出【声漫时光】");


            // The login screen opens 2 s after logout. FLAG_ACTIVITY_NEW_TASK with
            // FLAG_ACTIVITY_CLEAR_TASK clears every other activity from the task.
            new Handler().postDelayed(() -> {
                Intent intent = new Intent(this, UserPhoneCodeLoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }, 2000);


        });
        LiveBus.getDefault().absSubscribe(mViewModel.cancellationSubmit + "0", String.class).observe(this, s -> ToastUtil.showToast(s));

        // Created before the request below, so it exists when the code-sent handler runs. It
        // counts 60 000 ms in total and ticks every 1 000 ms.
        countDownTimer = new VerificationCodeTimer(60 * 1000, 1000);

        mViewModel.getMsgCode(AppMemContext.getUserEntiry().getRealphone());
    }

    class VerificationCodeTimer extends CountDownTimer {

        public VerificationCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

            rlCode.getDelegate().setBackgroundColor(getResources().getColor(R.color.split_lint_color));
            rlCode.setEnabled(false);
            // Integer division gives whole seconds, so 59 400 ms left shows 59.
            tvCode.setText("重新获取(" + millisUntilFinished / 1000 + "秒)");

        }

        @Override
        public void onFinish() {
            rlCode.getDelegate().setBackgroundColor(getResources().getColor(R.color.color_FA5752));
            tvCode.setText("重新获取");
            rlCode.setEnabled(true);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when initView returned early for a missing user. Cancelling stops ticks from
        // touching the views after the screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)     //状态栏颜色
                .statusBarDarkFont(true)           //状态栏文字是否为深色
                .init();
    }

    private void initData() {

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_cancellation3;
    }

    @Override
    public void onClick(View view) {

    }


}
