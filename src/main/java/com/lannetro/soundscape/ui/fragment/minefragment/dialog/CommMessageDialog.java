/*
 * Builds a confirm/cancel message dialog on top of MyDialogFragment.Builder, with an optional
 * highlighted keyword and an optional edit field that replaces the message. Most setters only
 * store values, but setMessage reads the edit and highlight flags when it is called, so setEdit,
 * setHighlight and setHighlighText must come before it. create refuses to build without message
 * text. Button clicks go to OnListener, OnEditListener or both, after an optional auto-dismiss.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ConvertUtils;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.BaseDialog;
import com.lannetro.soundscape.app.base.MyDialogFragment;
import com.lannetro.soundscape.utils.UiUtil;

public final class CommMessageDialog {

    /**
     * Callbacks for the two buttons; each receives the builder's getDialog().
     */
    public interface OnListener {

        /**
         * 点击确定
         */
        void onConfirm(BaseDialog dialog);

        /**
         * 点击取消
         */
        void onCancel(BaseDialog dialog);
    }

    /**
     * Like OnListener, but confirm also receives the edit field's text.
     */
    public interface OnEditListener {
        /**
         * 点击确定
         */
        void onConfirm(BaseDialog dialog, String string);

        /**
         * 点击取消
         */
        void onCancel(BaseDialog dialog);
    }
    public static final class Builder
            extends MyDialogFragment.Builder<Builder>
            implements View.OnClickListener {
        private final TextView mTitleView;
        private final TextView mMessageView;
        private final TextView mCancelView;
        private final View mLineView;
        private final TextView mConfirmView;
        private final EditText mEtContent;
        /**
         * When true, either button dismisses the dialog before any listener runs.
         */
        private boolean mAutoDismiss = true;
        private boolean mHighlight = false;
        private String mHighlightText;
        private boolean mIsEdit = false;
        private OnListener mListener;
        private OnEditListener mEdListener;
        private RelativeLayout mRlRoot;

        /**
         * Inflates dialog_common_message and looks up each view once for the setters below; only
         * cancel and confirm get click handling.
         */
        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_common_message);
            setAnimStyle(R.style.IOSAnimStyle);
            mRlRoot = findViewById(R.id.rl_root);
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

        public Builder setTitle(CharSequence text) {
            mTitleView.setText(text);
            return this;
        }

        public Builder setMessage(@StringRes int id) {
            return setMessage(getString(id));
        }

        public Builder setMessage(CharSequence text) {
            // Edit mode hides the message and shows the input field. The message text is still set
            // below, so create's non-empty check passes.
            if (mIsEdit) {
                mMessageView.setVisibility(View.GONE);
                mEtContent.setVisibility(View.VISIBLE);
            } else {
                mMessageView.setVisibility(View.VISIBLE);
                mEtContent.setVisibility(View.GONE);
            }
            // Highlighting applies only when the flag is on and a non-empty keyword was given;
            // otherwise the text is set unchanged.
            if (mHighlight && !TextUtils.isEmpty(mHighlightText)){
                mMessageView.setText(UiUtil.setKeyWordColor(getContext(),text.toString(), mHighlightText, R.color.fanqie_primary_color));
            }else {
                mMessageView.setText(text);
            }

            return this;
        }

        public Builder setCancel(@StringRes int id) {
            return setCancel(getString(id));
        }

        /**
         * height is in dp and converted to pixels; rl_root's layout params must be
         * FrameLayout.LayoutParams, or the cast throws.
         */
        public Builder setDialogHeight(int height){
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mRlRoot.getLayoutParams();
            params.height = ConvertUtils.dp2px(height);
            mRlRoot.setLayoutParams(params);
            return this;
        }

        public Builder setHighlighText(String hightext){
           this.mHighlightText = hightext;
            return this;
        }
        public Builder setCancel(CharSequence text) {
            mCancelView.setText(text);
            // Only the divider line is toggled: a null or empty label hides it, and the cancel
            // view's own visibility is left unchanged.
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
            // Checks the text currently on the message view, so empty message text throws instead
            // of building the dialog.
            if (TextUtils.equals("", mMessageView.getText().toString())) {
                throw new IllegalArgumentException("Dialog message not null");
            }
            return super.create();
        }

        @Override
        public void onClick(View v) {
            // Dismissal comes first, so listeners run after the dialog has been asked to close.
            if (mAutoDismiss) {
                dismiss();
            }

            // Both listeners may be set, and each is called for the same click, matched by button
            // id.
            if (mListener != null) {
                if (v.getId() == R.id.tv_message_confirm) {
                    mListener.onConfirm(getDialog());
                } else if (v.getId() == R.id.tv_message_cancel) {
                    mListener.onCancel(getDialog());
                }
            }

            if (mEdListener != null){
                if (v.getId() == R.id.tv_message_confirm) {
                    // Reads the input field even when it is hidden outside edit mode.
                    mEdListener.onConfirm(getDialog(),mEtContent.getText().toString());
                } else if (v.getId() == R.id.tv_message_cancel) {
                    mEdListener.onCancel(getDialog());
                }
            }
        }
    }

}
