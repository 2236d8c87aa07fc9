/*
 * Shows one non-cancelable loading dialog with an animated spinner and optional text, driven
 * through static methods. The static mDialog tracks the single live instance, and show_info holds
 * the text that initDatas and setText apply to the text view. The showDialog variants replace any
 * showing dialog, while showDefaultDialog reuses it. Every dismiss path and detachment from the
 * window reset both statics, so the next show builds a fresh dialog.
 */
package com.lannetro.soundscape.app.base;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.lannetro.soundscape.R;

/**
 * 加载中对话框
 *
 */
public class LoadingDialog extends BaseCommonDialog {

    private static final String TAG = "LoadingDialog";

    private ImageView ivLoad;
    private TextView tvInfo;
    /**
     * Shared by the static show methods and the instance. Empty or null hides the text view
     * instead of showing blank text.
     */
    private static String show_info;

    /**
     * At most one dialog is tracked. It is replaced on each show and nulled on dismiss or detach.
     */
    private static LoadingDialog mDialog;

    private LoadingDialog(Context context) {
        super(context);
    }

    @Override
    protected int getContentView() {
        return R.layout.common_dialog_loading;
    }

    @Override
    protected void initView() {
        super.initView();
        ivLoad = findViewById(R.id.iv_load);
        ivLoad.setBackgroundResource(R.drawable.loading_pull);
        // The background is cast to AnimationDrawable, so loading_pull must be an animation
        // drawable or this cast throws ClassCastException.
        AnimationDrawable mAnimationLoad = (AnimationDrawable) ivLoad
                .getBackground();
        mAnimationLoad.start();

        tvInfo = findViewById(R.id.tv_info);
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        if (TextUtils.isEmpty(show_info)) {
            tvInfo.setVisibility(View.GONE);
        } else {
            tvInfo.setVisibility(View.VISIBLE);
            tvInfo.setText(show_info);
        }
    }

    private void setText(String str) {
        show_info = str;
        // Before initView has run, tvInfo is null and only show_info is updated.
        if (tvInfo != null) {
            if (TextUtils.isEmpty(str)) {
                tvInfo.setVisibility(View.GONE);
            } else {
                tvInfo.setVisibility(View.VISIBLE);
                tvInfo.setText(show_info);
            }
        }
    }

    @Override
    protected void getWindows(Window window) {
        super.getWindows(window);
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            // FLAG_NOT_FOCUSABLE keeps key input focus off the dialog window, so key events go to
            // the focusable window behind it.
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }

    @Override
    public void dismiss() {
        // The finally block resets the statics even when super.dismiss throws.
        try {
            super.dismiss();

        } finally {
            mDialog = null;
            show_info = null;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Also resets the statics when the window goes away without a dismiss call, so a stale
        // instance is not reused.
        super.onDetachedFromWindow();
        mDialog = null;
        show_info = null;
    }

    /**
     * 展示
     */
    public static void showDialog(Context context) {
        // A dialog that is still showing is dismissed first, and a failure there is only logged. A
        // non-null instance that is not showing is simply replaced.
        if (mDialog != null && mDialog.isShowing()) {
            try {
                mDialog.dismiss();
            } catch (Exception e) {
                LogUtils.e(TAG, "dismiss old dialog error: " + e.getMessage());
            }
        }
        mDialog = new LoadingDialog(context);
        // The empty string makes initDatas hide the text view.
        show_info = "";
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }

    public static void showDialog(Context context, String txt) {
        if (mDialog != null && mDialog.isShowing()) {
            try {
                mDialog.dismiss();
            } catch (Exception e) {
                LogUtils.e(TAG, "dismiss old dialog error: " + e.getMessage());
            }
        }
        mDialog = new LoadingDialog(context);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        show_info = txt;
        mDialog.show();
    }

    public static void showDefaultDialog(Context context) {
        // A dialog that is already showing is reused, and only its text is switched to the default
        // label.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.setCancelable(false);
            mDialog.setText("加载中...");
        } else {
            if (mDialog != null && mDialog.isShowing()) {
                try {
                    mDialog.dismiss();
                } catch (Exception e) {
                    LogUtils.e(TAG, "dismiss old dialog error: " + e.getMessage());
                }
            }
            mDialog = new LoadingDialog(context);
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
            show_info = "加载中...";
            mDialog.show();
        }
    }

    /**
     * With no dialog, or one that is not showing, this only resets the statics. Errors from
     * dismiss are logged, not rethrown.
     */
    public static void dismissDialog() {
        try {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "dismiss error: " + e.getMessage());
        } finally {
            mDialog = null;
            show_info = null;
        }
    }
}
