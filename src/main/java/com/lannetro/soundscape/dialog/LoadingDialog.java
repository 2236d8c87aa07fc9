/*
 * Shows one non-cancelable loading dialog at a time through static methods, keeping the current
 * instance in mDialog and its caption in show_info. showDialog and showDefaultDialog set show_info
 * and call show(). initView starts the frame animation, and initDatas copies show_info into the
 * caption view, hiding that view when the caption is empty. dismiss, onDetachedFromWindow and
 * dismissDialog all clear both statics, so the next show call builds a fresh dialog.
 */
package com.lannetro.soundscape.dialog;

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

public class LoadingDialog  extends BaseCommonDialog {

    private static final String TAG = "LoadingDialog";
    private ImageView ivLoad;

    /**
     * Static so the show and dismiss helpers can reach the live dialog from any caller; every
     * dismissal path resets it to null.
     */
    private static LoadingDialog mDialog;
    private TextView tvInfo;
    /**
     * Caption for the current or next dialog, read by initDatas and setText; null or empty hides
     * the caption view.
     */
    private static String show_info;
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
        // The background set on the previous line is cast to AnimationDrawable and started, so
        // loading_pull has to be an animation-list drawable or the cast fails.
        AnimationDrawable drawable = (AnimationDrawable) ivLoad.getBackground();
        drawable.start();
        tvInfo = findViewById(R.id.tv_info);
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        if (TextUtils.isEmpty(show_info)) {
            tvInfo.setVisibility(View.GONE);
        }else {
            tvInfo.setVisibility(View.VISIBLE);
            tvInfo.setText(show_info);
        }

    }
    /**
     * Updates the caption of an existing dialog. tvInfo is null until initView has run, and in
     * that case only show_info is stored, for initDatas to apply.
     */
    private void setText(String info) {
        show_info = info;
        if (tvInfo != null) {
            if (TextUtils.isEmpty(show_info)) {
                tvInfo.setVisibility(View.GONE);
            }else {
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
            // Not focusable, so the dialog window does not take key input focus.
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }


    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } finally {
            mDialog = null;
            show_info = null;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.mDialog = null;
        this.show_info = null;
    }

    /**
     * Dismisses any showing dialog and replaces it with a new one bound to context. show_info is
     * set to empty so the caption stays hidden.
     */
    public static void showDialog(Context context) {
        if (mDialog != null && mDialog.isShowing()){
            try {
                mDialog.dismiss();
            } catch (Exception e) {
                LogUtils.e(TAG, "dismiss old dialog error: "+e.getMessage());
            }
        }
        mDialog = new LoadingDialog(context);
        show_info = "";
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }

    /**
     * Same as showDialog(Context), but with caption info; a null or empty info hides the caption.
     */
    public static void showDialog(Context context,String info) {
        if (mDialog != null && mDialog.isShowing()){
            try {
                mDialog.dismiss();
            } catch (Exception e) {
                LogUtils.e(TAG, "dismiss old dialog error: "+e.getMessage());
            }
        }
        mDialog = new LoadingDialog(context);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        show_info = info;
        mDialog.show();
    }

    /**
     * If a dialog is already showing, it is kept and only its caption is switched to the default
     * text, so repeated calls don't stack dialogs. Otherwise a new dialog is built with that
     * caption.
     */
    public static void showDefaultDialog(Context context) {
        if (mDialog != null && mDialog.isShowing()){
            mDialog.setCancelable(false);
            mDialog.setText("加载中...");
            return;
        }
        if (mDialog != null && mDialog.isShowing()){
            try {
                mDialog.dismiss();
            } catch (Exception e) {
                LogUtils.e(TAG, "dismiss old dialog error: "+e.getMessage());
            }
        }

        mDialog = new LoadingDialog(context);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        show_info = "加载中...";
        mDialog.show();
    }


    /**
     * Can be called when nothing is showing. Any dismissal error is logged, and the statics are
     * cleared either way.
     */
    public static void dismissDialog() {
        try {
            if (mDialog != null && mDialog.isShowing()){
                mDialog.dismiss();
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "dismiss error: "+e.getMessage());
        } finally {
            mDialog = null;
            show_info = null;
        }
    }


}
