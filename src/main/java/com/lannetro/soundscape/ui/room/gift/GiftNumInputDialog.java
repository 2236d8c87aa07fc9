/*
 * Builds a bottom input dialog for a gift quantity. The Builder keeps the send button grey and
 * disabled while the field is empty, and opens the soft keyboard shortly after the dialog shows.
 * On send it passes the raw text to the registered OnEditMsgOk listener and dismisses. The text is
 * forwarded as typed; nothing here parses it into a number.
 */
package com.lannetro.soundscape.ui.room.gift;

import static android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
import static android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.BaseDialog;
import com.lannetro.soundscape.app.base.MyDialogFragment;
import com.lannetro.soundscape.app.util.KeyboardUtil;

//礼物数量输入框
public class GiftNumInputDialog {

    /**
     * 弹窗回调
     */
    public interface OnEditMsgOk {
        /**
         * Receives the field's text. Sending is only possible while the field is non-empty, so the
         * text is never empty here.
         */
        void onEditMsgOk(String msg);
    }

    public static final class Builder
            extends MyDialogFragment.Builder<Builder>
            implements View.OnClickListener {

        private final TextView mSendView;
        private final EditText mEtContent;
        private OnEditMsgOk mOnListener;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.gift_num_input_layout);
            setAnimStyle(0);
            setGravity(Gravity.BOTTOM);
            // 设置启用或禁止对话框后面的内容
            setBackgroundDimEnabled(true);
            // Dimming is switched on, but with amount 0 the content behind the dialog is not
            // visibly darkened.
            setBackgroundDimAmount(0.0f);
            mSendView = findViewById(R.id.tv_send_msg);
            mSendView.setOnClickListener(this);
            // Starts disabled; only the text watcher below enables it, once the field holds at
            // least one character.
            mSendView.setEnabled(false);
            mEtContent = findViewById(R.id.et_input_chat_msg);
            mEtContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0) {
                        mSendView.setTextColor(Color.WHITE);
                        mSendView.setBackgroundResource(R.drawable.bg_btn_message_send);
                        mSendView.setEnabled(true);
                    } else {
                        mSendView.setTextColor(0xff999999);
                        mSendView.setBackgroundResource(R.drawable.bg_btn_message_send1);
                        mSendView.setEnabled(false);
                    }
                }
            });
            // Waits 60 ms after the dialog is shown, on the edit field's message queue, before
            // setting the soft-input mode and asking for the keyboard.
            addOnShowListener(dialog -> mEtContent.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getDialog().getWindow().
                            setSoftInputMode(SOFT_INPUT_STATE_HIDDEN | SOFT_INPUT_ADJUST_PAN);
                    KeyboardUtil.showKeyboard(mEtContent);

                }
            }, 60));
        }

        /**
         * Must be set before send is tapped, because onClick calls the listener without a null
         * check.
         */
        public Builder setMsgOkListener(OnEditMsgOk listener) {
            mOnListener = listener;
            return this;
        }

        @SuppressLint("NonConstantResourceId")
        @Override
        public void onClick(View v) {
            // The send button forwards the current text and then dismisses the dialog.
            switch (v.getId()) {
                case R.id.tv_send_msg:
                    mOnListener.onEditMsgOk(mEtContent.getText().toString());
                    dismiss();
                default:
            }
        }

        /**
         * Both overrides delegate to the base builder unchanged.
         */
        @Override
        public BaseDialog show() {
            return super.show();
        }

        @Override
        public Builder addOnDismissListener(BaseDialog.OnDismissListener listener) {
            return super.addOnDismissListener(listener);
        }


    }
}
