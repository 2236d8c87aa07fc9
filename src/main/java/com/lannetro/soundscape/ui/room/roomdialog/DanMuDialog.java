/*
 * Collects a full-server broadcast message and hands it to a caller-supplied listener, choosing
 * between a trumpet item and a money balance. setTrumpetNum sets both the mode the dialog displays
 * and the value handleOkClick checks, so callers should set it before the user taps send. A blank
 * message is rejected with a toast. Otherwise, with trumpets the listener fires; without trumpets
 * the user's money must parse to at least 500, or the dialog closes with a top-up toast. SmDialog
 * is a centred info popup opened from the im_sm icon.
 */
package com.lannetro.soundscape.ui.room.roomdialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.base.BaseDialog;
import com.lannetro.soundscape.app.base.MyDialogFragment;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.dialog.ToastUtil;

//全服广播弹窗
public class DanMuDialog {


    /**
     * Minimal centred popup that registers itself as the click listener on im_sm in its own layout
     * and dismisses when that view is tapped.
     */
    public final static class SmDialog extends MyDialogFragment.Builder<SmDialog> implements View.OnClickListener {

        public SmDialog(FragmentActivity activity) {
            super(activity);
               setContentView(R.layout.dialog_live_room_danmu_sm);
            setGravity(Gravity.CENTER);

            findViewById(R.id.im_sm).setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.im_sm) {
               getDialog().dismiss();
            }
        }
    }

    public final static class Builder extends MyDialogFragment.Builder<Builder> implements View.OnClickListener {

       private TextView tvRule, tvTips;
        private ImageView im_sm, im_zs,ivTipsBg;
        private TextView lb_num;

        private EditText tvEdit;
        private TextView ivOk;

        private LinearLayout cc_ok;

        /**
         * Zero or negative selects the money path. It stays 0 until setTrumpetNum is called, and
         * before that call updateOkBtnText has not run, so the button keeps its layout text.
         */
        private int trumpetNum;// 喇叭数量
        private boolean isSelect;

        private OnOkClickListener okClickListener;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_live_room_danmu_tips);
            setAnimStyle(R.style.BottomAnimStyle);
            setGravity(Gravity.CENTER);

            initViews();
        }

        /**
         * 初始化控件
         */
        private void initViews() {

            ivTipsBg =  findViewById(R.id.iv_tips_bg);
            tvRule =  findViewById(R.id.tv_rule);
            lb_num =  findViewById(R.id.lb_num);

            im_sm =  findViewById(R.id.im_sm);
            im_sm.setOnClickListener((view) -> {

                // Shows a separate SmDialog on top; this dialog stays open underneath.
                DanMuDialog.SmDialog dialog2 = new DanMuDialog.SmDialog((FragmentActivity)getContext());
                dialog2.show();
            });

            ivOk =  findViewById(R.id.iv_ok);
            tvEdit =  findViewById(R.id.tv_edit);

            //发送
            cc_ok = findViewById(R.id.cc_ok);
            // Both the cc_ok container and the iv_ok text route to handleOkClick through this
            // Builder's onClick.
            cc_ok.setOnClickListener(this);
            ivOk.setOnClickListener(this);

            im_zs = findViewById(R.id.im_zs);
         }


        //喇叭
        public Builder setTrumpetNum(int trumpetNum) {
            this.trumpetNum = trumpetNum;
             // Refreshes the count label and button text immediately, so a later call also updates
             // a dialog that is already showing.
             updateOkBtnText();
            return this;
        }


        public Builder setOnOkClickListener(OnOkClickListener okClickListener) {
            this.okClickListener = okClickListener;
            return this;
        }

        /**
         * 更新确认按钮文本
         */
        private void updateOkBtnText() {
            lb_num.setText("x" + trumpetNum);
            // For example, trumpetNum 3 gives "x3", the trumpet text, and a hidden im_zs. A value
            // of 0 gives "x0", shows im_zs and switches to the 500 cost text.
            if (trumpetNum > 0) {
                ivOk.setText("使用1个喇叭全服广播");
                im_zs.setVisibility(View.GONE);


            }else{
                im_zs.setVisibility(View.VISIBLE);
                ivOk.setText("使用500 全服广播");
            }

        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.iv_ok) {
                handleOkClick();
            } else if (v.getId() == R.id.cc_ok) {
                handleOkClick();
            }
        }
        /**
         * 处理确认按钮点击
         */
        private void handleOkClick() {
            // msg stays empty only when tvEdit is null. In that case the blank-text check is
            // skipped and an empty string can reach the listener.
            String msg = "";
            if (tvEdit != null) {
                msg = tvEdit.getText().toString().trim();

                if (TextUtils.isEmpty(msg)) {
                    Toast.makeText(getContext(), "请输入公告内容", Toast.LENGTH_SHORT).show();
                    return;
                }

            }

            // The listener is called before dismiss, and the dialog still dismisses when no
            // listener is set. This dialog does not itself deduct trumpets or money.
            if (trumpetNum > 0) {
                if (okClickListener != null) {
                    okClickListener.onOk(msg);
                }
                getDialog().dismiss();
            } else {

                int userMoney = getUserMoney();
                // A balance of 500 passes, while 499 shows the top-up toast and closes without
                // calling the listener.
                if (userMoney >= 500){
                    if (okClickListener != null) {
                        okClickListener.onOk(msg);
                    }
                    getDialog().dismiss();
                }else{
                  ToastUtil.showToast("钻石不足，请前往充值");
                  getDialog().dismiss();
                }



            }
        }

        /**
         * 获取用户钻石数量
         */
        private int getUserMoney() {
            // Money is stored as a string. No user, or a value that fails to parse such as "12.5",
            // yields 0, which leads to the insufficient-balance branch.
            UserEntity userEntity = AppMemContext.getUserEntiry();

            if (userEntity != null) {
                try {
                    return Integer.parseInt(userEntity.getMoney());
                } catch (Exception e) {
                    return 0;
                }
            }
            return 0;
        }

        @Override
        public BaseDialog create() {

            return super.create();

        }


        @Override
        public BaseDialog getDialog() {

            return super.getDialog();
        }
    }

    /**
     * Receives the trimmed broadcast text once the send checks pass.
     */
    public interface OnOkClickListener{
        void onOk(String msg);
    }
}
