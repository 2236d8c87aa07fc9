/*
 * Builds a confirm/cancel message dialog that can show an editable text field instead of a fixed
 * message, and reports button presses through either or both listener interfaces. The edit and
 * highlight flags are read only inside setMessage, so setEdit, setHighlight and setHighlighText
 * must be called before setMessage for them to take effect. create refuses to build while the
 * message view is empty. onClick first dismisses the dialog if auto-dismiss is on, then calls the
 * plain listener and then the edit listener, whichever are set.
 */
package com.lannetro.soundscape.ui.room.roomdialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.BaseDialog;
import com.lannetro.soundscape.app.base.MyDialogFragment;
import com.lannetro.soundscape.dialog.Message2Dialog;
import com.lannetro.soundscape.utils.UiUtil;

public final class MessageCommDialog {

    public interface OnListener {

        /**
         * 点击确定时回调
         */
        void onConfirm(BaseDialog dialog);

        /**
         * 点击取消时回调
         */
        void onCancel(BaseDialog dialog);
    }

    public interface OnEditListener {

        /**
         * 点击确定时回调
         */
        void onConfirm(BaseDialog dialog, String content);

        /**
         * 点击取消时回调
         */
        void onCancel(BaseDialog dialog);
    }

    public static final class Builder extends MyDialogFragment.Builder<Message2Dialog.Builder>
            implements View.OnClickListener {

        private final TextView mTitleView;
        private final TextView mMessageView;
        private final TextView mCancelView;
        private final View mLineView;
        private final TextView mConfirmView;
        private final EditText mEtContent;
        private OnListener mListener;
        private OnEditListener mEdListener;

        /**
         * 是否自动关闭
         */
        private boolean mAutoDismiss = true;

        /**
         * This keyword is colored inside the message only when mHighlight is also true and the
         * keyword is non-empty.
         */
        private String mHighlightText;
        private boolean mHighlight = false;
        /**
         * When true, setMessage hides the message text and shows the EditText instead. Changing it
         * after setMessage has no effect on the views.
         */
        private boolean mIsEdit = false;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_message_comm);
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
         * A null title hides the title view completely, while an empty string keeps it visible but
         * blank.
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
         * Even in edit mode the text is still written into the hidden message view, which is what
         * lets create's empty-message check pass; the EditText is not prefilled with it. A null
         * text throws NullPointerException when highlighting is active, because of the toString
         * call.
         */
        public Builder setMessage(CharSequence text) {
            if (mIsEdit) {
                mMessageView.setVisibility(View.GONE);
                mEtContent.setVisibility(View.VISIBLE);
            } else {
                mMessageView.setVisibility(View.VISIBLE);
                mEtContent.setVisibility(View.GONE);
            }
            // Example: with highlighting on, message "Delete Room A?" and keyword "Room A", UiUtil
            // colors "Room A" in the primary color. With highlighting off or an empty keyword, the
            // plain text is set unchanged.
            if (mHighlight && !TextUtils.isEmpty(mHighlightText)) {
                mMessageView.setText(UiUtil.setKeyWordColor(getContext(), text.toString(), mHighlightText,
                        R.color.fanqie_primary_color));
            } else {
                mMessageView.setText(text);
            }
            return this;
        }

        public Builder setCancel(@StringRes int id) {
            return setCancel(getString(id));
        }

        public Builder setHighlighText(String str) {
            mHighlightText = str;
            return this;
        }

        /**
         * A null or empty label hides only the divider line. The cancel view itself stays visible
         * and shows the empty text.
         */
        public Builder setCancel(CharSequence text) {
            mCancelView.setText(text);
            if (text == null || TextUtils.equals("", text.toString())) {
                mLineView.setVisibility(View.GONE);
            } else {
                mLineView.setVisibility(View.VISIBLE);
            }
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

        public Builder setEdit(boolean edit) {
            mIsEdit = edit;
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
        public BaseDialog create() {
            // The check reads the view's current text, so if setMessage was never called, or was
            // given "", create throws IllegalArgumentException instead of showing the dialog.
            if (TextUtils.equals("", mMessageView.getText().toString())) {
                throw new IllegalArgumentException("Dialog message not null");
            }
            return super.create();
        }

        @Override
        public BaseDialog getDialog() {
            return super.getDialog();
        }


        @Override
        public void onClick(View view) {
            // Dismissal happens before any callback, so listeners receive a dialog that is already
            // dismissed. With setAutoDismiss(false), a listener has to close the dialog itself.
            if (mAutoDismiss) {
                dismiss();
            }

            // Both listener types may be registered, and the same click then reaches each of them,
            // the plain listener first.
            if (mListener != null) {
                if (view.getId() == R.id.tv_message_confirm) {
                    mListener.onConfirm(getDialog());
                } else if (view.getId() == R.id.tv_message_cancel) {
                    mListener.onCancel(getDialog());
                }
            }

            if (mEdListener != null) {
                if (view.getId() == R.id.tv_message_confirm) {
                    // The edited text is read at click time and can be an empty string if nothing
                    // was typed.
                    mEdListener.onConfirm(getDialog(), mEtContent.getText().toString());
                } else if (view.getId() == R.id.tv_message_cancel) {
                    mEdListener.onCancel(getDialog());
                }
            }
        }
    }
}
