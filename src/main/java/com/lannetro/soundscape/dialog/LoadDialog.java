/*
 * Manages one app-wide loading overlay held in a static field, with a spinning icon, no back-key
 * close, and close on a tap anywhere on it. All show overloads funnel into the four-argument one,
 * which returns early while an overlay is already visible. dismiss() closes the overlay and always
 * clears the field, so the next show builds a new Dialog.
 */
package com.lannetro.soundscape.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.lannetro.soundscape.R;

/**
 * dialog控制
 */
public class LoadDialog {

    /**
     * The single shared overlay. It keeps the last caller's context until dismiss() clears it.
     */
    private static Dialog mDialog;

    public static void show(Context context) {
        show(context, "");
    }



    public static void show(Context context, String message) {
        // Defaults to a transparent background; the three-argument overload then adds white as the
        // tint.
        show(context, message, R.color.transparent);
    }


    /**
     * dialog显示
     *
     * @param context  上下文
     * @param message  message
     * @param bg_id    dialog 背景
     * @param img_load 加载图标的着色颜色
     */
    public static void show(Context context, String message, int bg_id, int img_load) {
        // While an overlay is showing, later calls do nothing, even with a different context.
        if (mDialog != null && mDialog.isShowing()) {
            return;
        }
        mDialog = new Dialog(context, R.style.dialog);

        View root = LayoutInflater.from(context).inflate(R.layout.common_dialog_loding, null);
        mDialog.setContentView(root);
        Window w = mDialog.getWindow();
        w.setBackgroundDrawableResource(bg_id);
        WindowManager.LayoutParams lp = w.getAttributes();
        w.setGravity(Gravity.CENTER); // 此处可以设置dialog显示的位置
        // Screen-sized, so the overlay covers the whole screen.
        lp.height = ScreenUtils.getScreenHeight();
        lp.width = ScreenUtils.getScreenWidth();
        w.setAttributes(lp);
        mDialog.setCanceledOnTouchOutside(false); // 点击外部不消失
        mDialog.setCancelable(false); // 是否可以点击返回键dismiss
        // Returning true for the back key consumes it, so together with setCancelable(false) back
        // cannot close the overlay.
        mDialog.setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        ImageView iv_load = mDialog.findViewById(R.id.iv_load);
        ImageView ivLoading = mDialog.findViewById(R.id.ivLoading);
        // img_load is a colour value, not a resource id; the three-argument overload resolves it
        // with ContextCompat.getColor.
        ivLoading.setColorFilter(img_load);
        ivLoading.setImageResource(R.mipmap.comm_bg_loadding);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.anim_loading);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        animation.setInterpolator(linearInterpolator);
        if (animation != null) {
            iv_load.setAnimation(animation);
        }
        mDialog.show();
        // A tap on the root still closes the overlay, even though outside touches and back are
        // disabled.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShow()) {
                    dismiss();
                }
            }
        });
    }

    public static void show(Context context, String message, int bg_id) {
        show(context, message, bg_id, ContextCompat.getColor(context, R.color.white));
    }

    /**
     * 返回dialog状态
     */
    public static boolean isShow() {
        // True only when an overlay exists and is showing.
        return !(mDialog == null || !mDialog.isShowing());

    }

    public static void dismiss() {
        try {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
                LogUtils.e("LZY_DIALOG_DISMISS");
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        } finally {
            // Runs even if the overlay was not showing or dismiss threw, so the stale Dialog is
            // never reused.
            mDialog = null;
        }
    }

}
