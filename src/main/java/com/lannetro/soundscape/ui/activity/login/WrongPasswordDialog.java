/*
 * Recovery dialog shown after repeated wrong passwords. Builder inflates the layout and registers
 * itself as click listener on its three buttons. A tap on code login or reset password calls the
 * optional WrongPasswordListener, if one is set, and then dismisses the dialog; cancel only
 * dismisses.
 */
package com.lannetro.soundscape.ui.activity.login;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.BaseDialog;
import com.lannetro.soundscape.app.base.MyDialogFragment;

public class WrongPasswordDialog {


    public static final class Builder extends MyDialogFragment.Builder<Builder> implements View.OnClickListener {

        private TextView tvLoginVerificationCode;   // 验证码登录
        private TextView tvResetPassword;               //重置密码
        private TextView tvCancel;                      //取消

        /**
         * Optional; while it is null, the code-login and reset buttons only close the dialog.
         */
        private WrongPasswordListener wrongPasswordListener;

        /**
         * Returns the base Builder type, so later calls in a chain see only
         * MyDialogFragment.Builder methods, such as show().
         */
        public MyDialogFragment.Builder setWrongPasswordListener(WrongPasswordListener wrongPasswordListener) {
            this.wrongPasswordListener = wrongPasswordListener;
            return this;
        }

        public Builder(FragmentActivity activity) {
            super(activity);

            // A tap outside closes the dialog without calling the listener.
            setCanceledOnTouchOutside(true);
            setGravity(Gravity.CENTER);

            // The content view is set before initView, because the button lookups search this
            // layout.
            setContentView(R.layout.dialog_wrong_password);

            initView();
        }

        private void initView() {
            tvLoginVerificationCode = findViewById(R.id.tv_login_verification_code);
            tvResetPassword = findViewById(R.id.tv_reset_password);
            tvCancel = findViewById(R.id.tv_cancel);

            tvLoginVerificationCode.setOnClickListener(this);
            tvResetPassword.setOnClickListener(this);
            tvCancel.setOnClickListener(this);
        }

        @Override
        public BaseDialog getDialog() {
            return super.getDialog();
        }

        @Override
        public void onClick(View v) {
            // The listener runs before dismiss; in the login screen, the code-login callback also
            // finishes the activity.
            if (v.getId() == R.id.tv_login_verification_code) {
                //验证码登录
                if (wrongPasswordListener != null) {
                    wrongPasswordListener.onOpenLoginVerificationCode();
                }
                dismiss();
            } else if (v.getId() == R.id.tv_reset_password) {
                // 重置密码
                if (wrongPasswordListener != null) {
                    wrongPasswordListener.onResetPassword();
                }
                dismiss();
            } else if (v.getId() == R.id.tv_cancel) {
                // 关闭
                dismiss();
            }
        }
    }

    /**
     * Package-private, so only code in this package can implement it.
     */
    interface WrongPasswordListener {
        /**
         * 开启登录验证码
         */
        void onOpenLoginVerificationCode();

        /**
         * 重置密码
         */
        void onResetPassword();
    }
}
