/*
 * Shows short and long toasts through the utilcode ToastUtils, and centered toasts built from
 * custom layouts with an optional status icon and a second line. The centered variants share one
 * static Toast and one static TextView. Each call cancels the previous toast, inflates a fresh
 * view with the application context and records its text view, so only the newest centered toast
 * stays up. If show fails, the fallback reads the recorded text view and shows a plain system
 * toast with the same text.
 */
package com.lannetro.soundscape.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AppMemContext;

/**
 * description: 自定义toast
 */
public class ToastUtil {

    /**
     * Holds the last centered toast created, so the next call can cancel it before replacing it.
     */
    private static Toast mToastCenter;
    /**
     * Holds the text view of the most recent centered toast; the fallback reads its text, so it
     * reflects the last message set.
     */
    private static TextView mTvMessage;
    /**
     * Holds the second line of the newest showImgToastNew toast; the other variants leave it
     * unchanged.
     */
    private static TextView mTvMessage2;

    /**
     * titleId is a string resource id, not the text itself.
     */
    public static void showToast(int titleId) {
        ToastUtils.showShort(titleId);
    }

    /**
     * 显示toast
     *
     * @param message
     */
    public static void showToast(String message) {
        ToastUtils.showShort(message);
    }
    /**
     * 显示居中toast
     *
     * @param message
     */
    public static void showCenterToast(String message) {
        if (mToastCenter != null) {
            mToastCenter.cancel();
            mToastCenter = null;
        }

        // A new Toast is built on every call with the application context rather than reused.
        mToastCenter = new android.widget.Toast(AppMemContext.mAppContext);
        mToastCenter.setGravity(Gravity.CENTER, 0, 0);
        mToastCenter.setDuration(android.widget.Toast.LENGTH_SHORT);
        View view = View.inflate(AppMemContext.mAppContext, R.layout.toast_layout_center, null);
        mTvMessage = view.findViewById(R.id.tv_message);
        ImageView img = view.findViewById(R.id.iv_toast);
        // This layout's icon is hidden, leaving text only.
        img.setVisibility(View.GONE);
        mToastCenter.setView(view);

        mTvMessage.setText(message);
        showSystemToast(mToastCenter);
    }

    /**
     * These are type codes for the image toasts. showImgToast maps only 0, 1 and 3 to their own
     * icons, while showImgToastNew maps 0 through 7 and sends anything else to a default.
     */
    public static final int TOAST_SUCCESS = 0;
    public static final int TOAST_DOING = 1;
    public static final int TOAST_WARNING = 2;
    public static final int TOAST_ERROR = 3;
    public static final int TOAST_FOUR = 4;
    public static final int TOAST_FIVE = 5;
    public static final int TOAST_SIX = 6;
    public static final int TOAST_SEVEN = 7;
    public static final int TOAST_EIGHT = 8;

    /**
     * 显示toast
     *
     * @param message
     */
    public static void showLongToast(String message) {
        ToastUtils.showLong(message);
    }

    /**
     * 显示toast
     *
     * @param message
     */
    public static void showImgToast(String message, int type) {
        if (mToastCenter != null) {
            mToastCenter.cancel();
            mToastCenter = null;
        }
        mToastCenter = new android.widget.Toast(AppMemContext.mAppContext);
        mToastCenter.setGravity(Gravity.CENTER, 0, 0);
        mToastCenter.setDuration(android.widget.Toast.LENGTH_SHORT);
        View view = View.inflate(AppMemContext.mAppContext, R.layout.toast_layout_center_img, null);
        mTvMessage = view.findViewById(R.id.tv_message);
        ImageView img = view.findViewById(R.id.iv_toast);
        img.setVisibility(View.VISIBLE);
        mToastCenter.setView(view);

        mTvMessage.setText(message);
        // The warning icon is the default, so TOAST_WARNING and every code other than 0, 1 and 3
        // (for example 5) show it here.
        int imgId = R.mipmap.ic_toast_warning;// 默认提示
        if (type == TOAST_SUCCESS) { // 成功
            imgId = R.mipmap.ic_toast_success;
        } else if (type == TOAST_DOING) {//等待
            imgId = R.mipmap.ic_toast_doing;
        } else if (type == TOAST_ERROR) {//错误
            imgId = R.mipmap.ic_toast_error;
        }
        img.setImageDrawable(AppMemContext.mAppContext.getResources().getDrawable(imgId));
        showSystemToast(mToastCenter);
    }

    /**
     * 显示toast
     * @param message
     * @param type
     * @param message2
     */
    public static void showImgToastNew(String message, int type, String message2) {
        if (mToastCenter != null) {
            mToastCenter.cancel();
            mToastCenter = null;
        }
        mToastCenter = new android.widget.Toast(AppMemContext.mAppContext);
        mToastCenter.setGravity(Gravity.CENTER, 0, 0);
        mToastCenter.setDuration(android.widget.Toast.LENGTH_SHORT);
        View view = View.inflate(AppMemContext.mAppContext, R.layout.toast_layout_center_new_img, null);
        mTvMessage = view.findViewById(R.id.tv_message);
        mTvMessage2 = view.findViewById(R.id.tv_message2);
        ImageView img = view.findViewById(R.id.iv_toast);
        img.setVisibility(View.VISIBLE);
        mToastCenter.setView(view);

        mTvMessage.setText(message);
        mTvMessage2.setText(message2);
        // Traced through the branches: 2 and 6 give the warning icon, 4, 5 and 7 give the three
        // pull-state images, and 8 or any unlisted number such as -1 falls to im_correct. The
        // initial warning value is therefore always overwritten.
        int imgId = R.mipmap.ic_toast_warning;// 默认提示
        if (type == TOAST_SUCCESS) { // 成功
            imgId = R.mipmap.ic_toast_success;
        } else if (type == TOAST_DOING) {//等待
            imgId = R.mipmap.ic_toast_doing;
        } else if (type == TOAST_ERROR) {//错误
            imgId = R.mipmap.ic_toast_error;
        } else if (type == TOAST_WARNING || type == TOAST_SIX) {//警告
            imgId = R.mipmap.ic_toast_warning;
        } else if (type == TOAST_FOUR) {
            imgId = R.mipmap.bg_pull_no;
        } else if (type == TOAST_FIVE) {
            imgId = R.mipmap.bg_pull_ok;
        } else if (type == TOAST_SEVEN) {
            imgId = R.mipmap.bg_pull_review;
        } else {
            imgId = R.mipmap.im_correct;
        }
        img.setImageDrawable(AppMemContext.mAppContext.getResources().getDrawable(imgId));
        showSystemToast(mToastCenter);
    }

    private static void showSystemToast(android.widget.Toast toast) {
        // Any exception from show() is caught here and the message is retried as a plain toast
        // instead of reaching the caller.
        try {
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
            // 显示失败时退回默认toast
            showSystemDefaultToast(toast);
        }
    }

    /**
     * 通过android.widget.Toast来显示默认的toast
     *
     * @param toast
     */
    private static void showSystemDefaultToast(android.widget.Toast toast) {
        try {
            // Normally already set by the showing method; if it is null, the id is looked up in
            // the toast's own view.
            if (mTvMessage == null) {
                mTvMessage = toast.getView().findViewById(R.id.tv_message);
            }
            // The text comes from the shared field, which is the toast just passed in when this is
            // called from showSystemToast.
            CharSequence charSequence = mTvMessage.getText();
            android.widget.Toast.makeText(AppMemContext.mAppContext, charSequence, android.widget.Toast.LENGTH_SHORT).show();
        } catch (Exception ex) {
            // Errors in the fallback are only printed, so a failed toast never throws to the
            // caller.
            ex.printStackTrace();
        }
    }
}
