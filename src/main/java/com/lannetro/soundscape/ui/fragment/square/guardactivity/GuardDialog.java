/*
 * Shows a centred, full-width popup built from a GuardDialogEntity. onCreate inflates the layout,
 * looks up the views, fills them from the entity and wires the exit button. show() resizes the
 * window and starts a main-thread timer that closes the popup; dismiss() cancels any pending timer
 * callback before closing, so the exit button and the timer both go through the same path. Missing
 * or empty entity fields leave the layout's defaults in place.
 */
package com.lannetro.soundscape.ui.fragment.square.guardactivity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.lannetro.soundscape.R;

// 守护弹窗
public class GuardDialog extends Dialog implements View.OnClickListener {
    private GuardDialogEntity mEntity;
    private ImageView ccGuardDialog;
    private ImageView imDialogExit;
    private ImageView im_guard_left;
    private ImageView im_guard_right;
    private TextView ll_guard;
    private ImageView icGuardXz;
    private TextView tvLeftName;
    private TextView tvRightName;
    /**
     * Created lazily on the main looper and reused across shows; its pending callbacks are cleared
     * in dismiss().
     */
    private Handler mHandler; // 定时关闭的Handler

    /**
     * R.style.dialog supplies the window theme. The entity may be null, in which case no view is
     * filled and the timer falls back to its 5 second default.
     */
    public GuardDialog(Context context, GuardDialogEntity entity) {
        super(context, R.style.dialog);
        this.mEntity = entity;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guard_windows_dialog_new);
        // initView must run first, because initData and initListener use the view references it
        // sets.
        initView();  // 初始化View引用
        initData();  // 填充数据
        initListener();
    }

    private void initView() {
        ccGuardDialog = findViewById(R.id.cc_guard_dialog);//背景图
        imDialogExit = findViewById(R.id.im_dialog_exit);
        im_guard_left = findViewById(R.id.im_guard_left);
        im_guard_right = findViewById(R.id.im_guard_right);
        ll_guard = findViewById(R.id.ll_guard);
        icGuardXz = findViewById(R.id.ic_guard_xz);
        tvLeftName = findViewById(R.id.tv_left_name);
        tvRightName = findViewById(R.id.tv_right_name);
    }

    private void initData() {
        // A null entity leaves every view at its layout default.
        if (mEntity == null) return;
        // 1. 背景图
        if (ccGuardDialog != null && !TextUtils.isEmpty(mEntity.getBackgroundUrl())) {
            Glide.with(getContext())
                    .load(mEntity.getBackgroundUrl())
                    .into(ccGuardDialog);//显示到ImageView中
        }

        // 2. 文本（加判空）
        if (!TextUtils.isEmpty(mEntity.getGuardNickname())) {
            tvLeftName.setText(mEntity.getGuardNickname());
        }
        if (!TextUtils.isEmpty(mEntity.getText())) {
            ll_guard.setText(mEntity.getText());
        }
        if (!TextUtils.isEmpty(mEntity.getWardNickname())) {
            tvRightName.setText(mEntity.getWardNickname());
        }

        // 3. 守护图标
        if (mEntity.getGuardConfig() != null && !TextUtils.isEmpty(mEntity.getGuardConfig().getBigBadgeUrl())) {
            Glide.with(getContext())
                    .load(mEntity.getGuardConfig().getBigBadgeUrl())
                    .into(icGuardXz);
        }
        // 4. 头像
        if (mEntity.getHeadimageleft() != null && !TextUtils.isEmpty(mEntity.getHeadimageleft())){
            Glide.with(getContext())
                    .load(mEntity.getHeadimageleft())
                    .centerCrop()
                    .transform(new CircleCrop())  // 显式设置圆形裁剪
                    .into(im_guard_left);
        }
        if (mEntity.getHeadimageright() != null && !TextUtils.isEmpty(mEntity.getHeadimageright())){
            Glide.with(getContext())
                    .load(mEntity.getHeadimageright())
                    .centerCrop()
                    .transform(new CircleCrop())  // 显式设置圆形裁剪
                    .into(im_guard_right);
        }
    }

    private void initListener() {
        imDialogExit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.im_dialog_exit) {
            dismiss();
        }
    }

    @Override
    public void show() {
        // Each show() sets the window to full width, content-wrapping height and centre gravity.
        super.show();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
        // Each show() posts a new timer; an earlier pending one is removed only by dismiss().
        startAutoDismissTimer();
    }
    private void startAutoDismissTimer() {
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        // Values of 100 or more are taken as milliseconds and smaller positive values as seconds.
        // For example, 0 or a negative value gives 5000 ms, 5 gives 5000 ms, 99 gives 99000 ms,
        // and 100 stays 100 ms.
        int duration = mEntity != null ? mEntity.getDuration() : 0;
        // duration 未设置时默认 5 秒
        if (duration <= 0) {
            duration = 5000;
        } else if (duration < 100) { // 兼容 duration=5 (秒转毫秒)
            duration *= 1000;
        }
        mHandler.postDelayed(() -> {
            // 仅在弹窗仍显示时关闭
            if (isShowing()) {
                dismiss();
            }
        }, duration);
    }
    @Override
    public void dismiss() {
        // 停止定时任务，防止内存泄漏
        if (mHandler != null) {
            // Passing null removes every callback and message on this handler, and the only thing
            // ever posted to it is the auto-dismiss runnable.
            mHandler.removeCallbacksAndMessages(null);
        }

        // The isShowing check makes a second call do nothing, whether it comes from the timer
        // after the button or the other way round.
        if (isShowing()) {
            super.dismiss();

        }
    }
}
