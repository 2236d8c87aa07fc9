/*
 * Builds a centred two-button confirmation dialog whose message comes from setMessage and whose
 * clicks go to an OnListener. Touching outside does not close it. Confirm only calls onConfirm, so
 * the listener decides whether to dismiss; cancel calls onCancel and then dismisses. With no
 * listener set, neither button does anything.
 */
package com.lannetro.soundscape.ui.room.roomdialog.pkdialog;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.BaseDialog;
import com.lannetro.soundscape.app.base.MyDialogFragment;

public class EngagementDialogTips extends DialogFragment {
    /**
     * Both callbacks receive the BaseDialog from getDialog, so the caller can dismiss or inspect
     * it.
     */
    public interface OnListener {
        void onCancel(BaseDialog dialog);

        void onConfirm(BaseDialog dialog);
    }

    public static class Builder
            extends MyDialogFragment.Builder<Builder>
            implements View.OnClickListener {

        private final TextView mCancelView;
        private final TextView mConfirmView;
        private final TextView mMessageView;
        private OnListener mListener;

        public Builder(FragmentActivity activity) {
            super(activity);

            setContentView(R.layout.dialog_engagement_tips);

            setGravity(Gravity.CENTER);

            setCanceledOnTouchOutside(false);

            mCancelView = findViewById(R.id.tv_message_cancel);
            mCancelView.setOnClickListener(this);
            mConfirmView = findViewById(R.id.tv_message_confirm);
            mConfirmView.setOnClickListener(this);
            mMessageView = findViewById(R.id.tv_message_message);
        }

        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public BaseDialog getDialog() {
            return super.getDialog();
        }

        @Override
        public void onClick(View v) {

            if (mListener != null) {
                if (v.getId() == R.id.tv_message_confirm) {
                    mListener.onConfirm(getDialog());
                } else if (v.getId() == R.id.tv_message_cancel) {
                    mListener.onCancel(getDialog());
                    // Runs after onCancel, so the listener acts before the dialog closes.
                    dismiss();
                }
            }
        }

    }
}
