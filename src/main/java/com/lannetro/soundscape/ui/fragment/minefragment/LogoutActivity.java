/*
 * Shows a pending account-cancellation screen and lets the user withdraw the request. The user
 * comes from the "userEntity" intent extra, or from AppMemContext when that is missing. Its id,
 * nickname and submission time fill the labels. Confirming the withdraw dialog sends
 * revokeUserCancelApply and observes revokeUserCancelApplyEk. It then clears the session through
 * the view model and AppMemContext, opens the phone-code login screen and finishes.
 */
package com.lannetro.soundscape.ui.fragment.minefragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.gyf.immersionbar.ImmersionBar;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AbsLifecycleActivity;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.vm.SettingViewModel;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.dialog.GeneralDialog;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.rounds.RoundLinearLayout;
import com.lannetro.soundscape.ui.activity.login.UserPhoneCodeLoginActivity;

//注销
public class LogoutActivity extends AbsLifecycleActivity<SettingViewModel> {
    /**
     * Read from the intent first and the in-memory user second. Every label and the dialog text
     * are built from it.
     */
    private UserEntity userInfo;
    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        if(getIntent()!=null){
            userInfo = (UserEntity) getIntent().getSerializableExtra("userEntity");
        }
        if(userInfo==null){
            userInfo = AppMemContext.getUserEntiry();
        }

        TextView tv_fqbar_title = findViewById(R.id.tv_fqbar_title);
        TextView user_id = findViewById(R.id.user_id);
        TextView user_name = findViewById(R.id.user_name);
        TextView tv_tj = findViewById(R.id.tv_tj);
        RoundLinearLayout rl_start = findViewById(R.id.rl_start);

        // String concatenation writes "null" for any field that is null, for example a missing
        // addtime.
        user_id.setText("用户ID："+userInfo.getUid());
        user_name.setText("昵称"+userInfo.getNickname());
        tv_tj.setText("已于"+userInfo.getAddtime()+"提交了注销申请，注销流程中无法登录，7天冷静期后联系客服核实注销意愿，如7天后15天内未联系客服注销视为放弃注销");
        tv_fqbar_title.setText("注销账号");

        rl_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GeneralDialog generalDialog = new GeneralDialog(LogoutActivity.this);
                generalDialog.setTitle("确定放弃注销").setContent("账号【用户ID："+userInfo.getUid()+"昵称"+userInfo.getNickname()+"】?")
                        .setBtnText("取消","确定").setOnClickListener(new GeneralDialog.OnClickListener() {
                            @Override
                            public void onCertification() {
                                // The revoke request is sent only when a uid is present, and
                                // otherwise a toast is shown. In both cases the logout steps below
                                // run right after, without waiting for the revoke result.
                                if (userInfo != null && userInfo.getUid() != null) {
                                    mViewModel.revokeUserCancelApply(userInfo.getUid());
                                    // The observer is bound to this activity's lifecycle. Any posted value closes
                                    // the screen; the toast shows only for a revoke the server accepted.
                                    LiveBus.getDefault().subscribe(mViewModel.revokeUserCancelApplyEk,Boolean.class).observe(LogoutActivity.this, new Observer<Boolean>() {
                                        @Override
                                        public void onChanged(Boolean aBoolean) {
                                            finish();
                                            if (aBoolean) {
                                                ToastUtil.showToast("已撤销");
                                            }
                                        }
                                    });
                                } else {
                                    ToastUtil.showToast("获取用户信息失败");
                                }
                                // The session is cleared in both the view model and AppMemContext
                                // before the login screen is started.
                                mViewModel.logout();
                                AppMemContext.logout();
                                Intent intent = new Intent(LogoutActivity.this, UserPhoneCodeLoginActivity.class);
                                // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing
                                // login-screen instance in the task, if one is there.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            }

                            @Override
                            public void onCancel() {

                            }
                        }).show();
            }
        });

        findViewById(R.id.iv_fqbar_left_btn).setOnClickListener(v -> {finish();});


        findViewById(R.id.tv_logout).setOnClickListener(v -> {
            GeneralDialog generalDialog = new GeneralDialog(this);
            generalDialog.setTitle("温馨提示").setContent("确定要注销该账号吗？")
                    .setBtnText("取消","确定").setOnClickListener(new GeneralDialog.OnClickListener() {
                        @Override
                        public void onCertification() {
                            // Confirming this dialog only closes the screen. No request is made
                            // here.
                            finish();
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show();
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.vv_user_activity_logout;
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // Switches the status-bar icons and text to the dark style.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

}
