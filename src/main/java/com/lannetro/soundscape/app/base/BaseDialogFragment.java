/*
 * A Builder collects content, window, cancel and listener settings. create() builds a BaseDialog
 * from them, and show() wraps that dialog in a new BaseDialogFragment, which returns it from
 * onCreateDialog. The fragment is what ties the dialog to the activity's FragmentManager. B is the
 * Builder's own subclass type, so chained setters keep returning that subclass.
 */
package com.lannetro.soundscape.app.base;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * DialogFragment that hosts a BaseDialog made by its Builder, so the dialog follows the activity's
 * lifecycle.
 */
public class BaseDialogFragment extends DialogFragment {

    private BaseDialog mDialog;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // A fragment not built by show(), such as one the FragmentManager recreates with the
        // default constructor, has no mDialog. It falls back to DialogFragment's default dialog.
        return mDialog != null ? mDialog : super.onCreateDialog(savedInstanceState);
    }

    public static class Builder<B extends Builder> {

        private final FragmentActivity mActivity;
        protected final Context mContext;
        private BaseDialog mDialog;
        private View mContentView;
        /**
         * A value of -1 means the theme's window animation is kept; create() checks for it.
         */
        private int mAnimStyle = -1;
        private int mGravity = Gravity.NO_GRAVITY;
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        /**
         * By default the keyboard is hidden when the dialog opens.
         */
        private int mSoftInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN;
        private boolean mCancelable = true;
        private boolean mCanceledOnTouchOutside = true;
        private boolean mBackgroundDimEnabled = true;
        private float mBackgroundDimAmount = 0.5f;
        private final List<BaseDialog.OnShowListener> mShowListeners = new ArrayList<>();
        private final List<BaseDialog.OnDismissListener> mDismissListeners = new ArrayList<>();

        public Builder(FragmentActivity activity) {
            mContext = mActivity = activity;
        }

        public B setContentView(int id) {
            // The layout is inflated against a throwaway FrameLayout with attachToRoot false. This
            // keeps the root's layout_width and layout_height as LayoutParams, which the overload
            // below reads.
            return setContentView(LayoutInflater.from(mActivity).inflate(id, new FrameLayout(mActivity), false));
        }

        public B setContentView(View view) {
            mContentView = view;
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp != null) {
                // The layout size fills in only a size that is still WRAP_CONTENT. If setWidth
                // runs earlier, its value stays; if it runs later, it overrides the layout.
                // Example: a root with layout_width match_parent and no setWidth gives
                // MATCH_PARENT.
                if (mWidth == ViewGroup.LayoutParams.WRAP_CONTENT) mWidth = lp.width;
                if (mHeight == ViewGroup.LayoutParams.WRAP_CONTENT) mHeight = lp.height;
            }
            // This unchecked cast is correct only when B is the class of this builder.
            return (B) this;
        }

        public B setGravity(int gravity) {
            mGravity = gravity;
            return (B) this;
        }

        public B setWidth(int width) {
            mWidth = width;
            return (B) this;
        }

        public B setHeight(int height) {
            mHeight = height;
            return (B) this;
        }

        public B setAnimStyle(int id) {
            mAnimStyle = id;
            return (B) this;
        }

        public B setSoftInputMode(int mode) {
            mSoftInputMode = mode;
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return (B) this;
        }

        public B setCanceledOnTouchOutside(boolean cancel) {
            mCanceledOnTouchOutside = cancel;
            return (B) this;
        }

        public B setBackgroundDimEnabled(boolean enabled) {
            mBackgroundDimEnabled = enabled;
            return (B) this;
        }

        public B setBackgroundDimAmount(float amount) {
            mBackgroundDimAmount = amount;
            return (B) this;
        }

        public B addOnShowListener(BaseDialog.OnShowListener listener) {
            mShowListeners.add(listener);
            return (B) this;
        }

        public B addOnDismissListener(BaseDialog.OnDismissListener listener) {
            mDismissListeners.add(listener);
            return (B) this;
        }

        public BaseDialog create() {
            if (mContentView == null) {
                // create() may not be called before setContentView.
                throw new IllegalArgumentException("setContentView first");
            }
            // Each call builds a new dialog and replaces mDialog. Every stored listener is added
            // to the new dialog again.
            mDialog = new BaseDialog(mActivity);
            mDialog.setContentView(mContentView);
            mDialog.setCancelable(mCancelable);
            // Touching outside cancels only when the dialog is also cancelable. For example,
            // setCancelable(false) disables both.
            mDialog.setCanceledOnTouchOutside(mCancelable && mCanceledOnTouchOutside);
            for (BaseDialog.OnShowListener l : mShowListeners) mDialog.addOnShowListener(l);
            for (BaseDialog.OnDismissListener l : mDismissListeners) mDialog.addOnDismissListener(l);
            Window window = mDialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = mWidth;
                params.height = mHeight;
                params.gravity = mGravity;
                params.dimAmount = mBackgroundDimAmount;
                if (mAnimStyle != -1) params.windowAnimations = mAnimStyle;
                window.setAttributes(params);
                window.setSoftInputMode(mSoftInputMode);
                if (mBackgroundDimEnabled) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                } else {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                }
            }
            return mDialog;
        }

        public BaseDialog show() {
            BaseDialog dialog = create();
            BaseDialogFragment fragment = new BaseDialogFragment();
            fragment.mDialog = dialog;
            // DialogFragment applies its own cancelable flag to its dialog, so the flag is set to
            // match mCancelable.
            fragment.setCancelable(mCancelable);
            // showNow commits the transaction synchronously, so the fragment is added when the
            // call returns. The tag is the builder's class name.
            fragment.showNow(mActivity.getSupportFragmentManager(), getClass().getName());
            return dialog;
        }

        protected void dismiss() {
            // Dismisses only the most recently created dialog. Before create(), it does nothing.
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }

        public BaseDialog getDialog() {
            return mDialog;
        }

        public View getContentView() {
            return mContentView;
        }

        public <V extends View> V findViewById(int id) {
            if (mContentView == null) {
                // Calling this before a content view exists throws instead of returning null.
                throw new IllegalStateException("setContentView first");
            }
            return mContentView.findViewById(id);
        }

        public Context getContext() {
            return mActivity;
        }

        public FragmentActivity getActivity() {
            return mActivity;
        }

        public Resources getResources() {
            return mActivity.getResources();
        }

        public String getString(int id) {
            return mActivity.getString(id);
        }

        public String getString(int id, Object... args) {
            return mActivity.getString(id, args);
        }

        public int getColor(int id) {
            return ContextCompat.getColor(mActivity, id);
        }
    }
}
