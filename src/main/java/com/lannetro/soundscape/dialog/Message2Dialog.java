/*
 * Builds a two-button message dialog on MyDialogFragment.Builder. The constructor inflates
 * dialog_message2 and wires the cancel and confirm views to onClick, setters fill the title,
 * message and buttons, and create refuses to build while the message view is empty. setEdit,
 * setHighlight and setHighlighText only store values, which setMessage reads when it runs, so they
 * must be called before setMessage. A click optionally dismisses, then reports to OnListener and
 * OnEditListener; on confirm the edit listener also gets the EditText contents.
 */
package com.lannetro.soundscape.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.BaseDialog;
import com.lannetro.soundscape.app.base.MyDialogFragment;
import com.lannetro.soundscape.utils.UiUtil;

public final class Message2Dialog {

    public static final class Builder
            extends MyDialogFragment.Builder<Builder>
            implements View.OnClickListener {

        /**
         * When true, either button requests dismissal before any listener runs.
         */
        private boolean mAutoDismiss = true;
        private boolean mHighlight = false;
        private boolean mIsEdit = false;

        private OnListener mListener;
        private OnEditListener mEdListener;
        private String mHighlightText;

        private final TextView mTitleView;
        private final TextView mMessageView;
        private final TextView mCancelView;
        private final View mLineView;
        private final TextView mConfirmView;

        private final EditText mEtContent;
        public Builder(FragmentActivity activity) {
            super(activity);

            setContentView(R.layout.dialog_message2);
            setAnimStyle(R.style.IOSAnimStyle);

            mTitleView = findViewById(R.id.tv_message_title);
            mMessageView = findViewById(R.id.tv_message_message);
            mCancelView = findViewById(R.id.tv_message_cancel);
            mLineView = findViewById(R.id.v_message_line);
            mConfirmView = findViewById(R.id.tv_message_confirm);
            mEtContent = findViewById(R.id.et_content);
            mCancelView.setOnClickListener(this);
            mConfirmView.setOnClickListener(this);
        }

        public Builder setTitle(@StringRes int id) {
            return setTitle(getString(id));
        }

        /**
         * A null title hides the title view; any non-null text, even an empty one, shows it.
         */
        public Builder setTitle(CharSequence text) {
            if (text == null) {
                mTitleView.setVisibility(View.GONE);
            } else {
                mTitleView.setVisibility(View.VISIBLE);
                mTitleView.setText(text);
            }
            return this;
        }

        public Builder setMessage(@StringRes int id) {
            return setMessage(getString(id));
        }

        /**
         * Chooses between the static message and the EditText from mIsEdit at call time. The
         * message text is still written in edit mode, so create's non-empty check passes even
         * though that view is hidden.
         */
        public Builder setMessage(CharSequence text) {
            if (mIsEdit){
                mMessageView.setVisibility(View.GONE);
                mEtContent.setVisibility(View.VISIBLE);
            }else {
                mMessageView.setVisibility(View.VISIBLE);
                mEtContent.setVisibility(View.GONE);
            }
            // Highlighting needs both the flag and a non-empty mHighlightText; the text then goes
            // through UiUtil.setKeyWordColor with the keyword and fanqie_primary_color. Otherwise
            // it is set as given.
            if (mHighlight && !TextUtils.isEmpty(mHighlightText)) {
                mMessageView.setText(UiUtil.setKeyWordColor(getContext(),text.toString(),mHighlightText,R.color.fanqie_primary_color));
            }else  {
                mMessageView.setText(text);
            }
            return this;
        }

        public Builder setCancel(@StringRes int id) {
            return setCancel(getString(id));
        }

        public Builder setHighlighText(String highlighText) {
            mHighlightText = highlighText;
            return this;
        }

        public Builder setCancel(CharSequence text) {
            mCancelView.setText(text);
            // The divider between the buttons is shown only for non-empty cancel text; for
            // example, setCancel("") hides the line.
            mLineView.setVisibility(text == null || TextUtils.equals("", text.toString()) ? View.GONE : View.VISIBLE);
            return this;
        }

        public Builder setConfirm(@StringRes int id) {
            return setConfirm(getString(id));
        }

        public Builder setConfirm(CharSequence text) {
            mConfirmView.setText(text);
            return this;
        }

        public Builder setAutoDismiss(boolean dismiss) {
            mAutoDismiss = dismiss;
            return this;
        }

        public Builder setHighlight(boolean highlight) {
            mHighlight = highlight;
            return this;
        }

        public Builder setEdit(boolean isEdit) {
            mIsEdit = isEdit;
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        public Builder setEdListener(OnEditListener listener) {
            mEdListener = listener;
            return this;
        }

        @Override
        public BaseDialog getDialog() {
            return super.getDialog();
        }

        @Override
        public BaseDialog create() {
            // Throws when the message view's text is empty, so setMessage with non-empty text is
            // needed before create.
            if (TextUtils.equals("", mMessageView.getText().toString())) {
                throw new IllegalArgumentException("Dialog message not null");
            }
            return super.create();
        }

        @Override
        public void onClick(View v) {
            // Dismissal is requested before either listener is notified.
            if (mAutoDismiss) {
                dismiss();
            }

            // Both listeners may be set at once. Each is told about the same click, OnListener
            // first.
            if (mListener != null) {
                if (v.getId() == R.id.tv_message_confirm) {
                    mListener.onConfirm(getDialog());
                } else if (v.getId() == R.id.tv_message_cancel) {
                    mListener.onCancel(getDialog());
                }
            }

            if (mEdListener != null) {
                if (v.getId() == R.id.tv_message_confirm) {
                    // The EditText contents are read on confirm whether or not edit mode is on.
                    mEdListener.onConfirm(getDialog(),mEtContent.getText().toString());
                } else if (v.getId() == R.id.tv_message_cancel) {
                    mEdListener.onCancel(getDialog());
                }
            }

        }
    }

    public interface OnListener {

        void onConfirm(BaseDialog dialog);

        void onCancel(BaseDialog dialog);
    }

    /**
     * Variant of OnListener whose confirm callback also receives the EditText text as a string.
     */
    public interface OnEditListener {

        void onConfirm(BaseDialog dialog, String content);

        void onCancel(BaseDialog dialog);
    }

}
