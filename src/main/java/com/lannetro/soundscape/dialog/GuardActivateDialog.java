/*
 * Shows a popup that pairs a guard user with a ward user: circle-cropped avatars, nicknames, a
 * badge, a background image and a text, all taken from one PopWindowsCommon.Data. onCreate
 * inflates the layout, fills the views and sets a match-parent window. show() then resizes the
 * window to wrap-content height and starts a timer on a main-looper Handler that closes the dialog
 * later. dismiss() clears that Handler's pending callbacks, so a timer left from an earlier show
 * cannot fire after a manual close. Tapping the background image also closes the dialog.
 */
package com.lannetro.soundscape.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.data.entity.PopWindowsCommon;

public class GuardActivateDialog extends Dialog {
    private ImageView imGuardLeft;
    private ImageView imGuardRight;
    private TextView tvLeftName;
    private TextView tvRightName; // 右侧人物名字TextView
    private TextView tvContent;
    private ImageView ccGuardDialog;
    private ImageView ic_guard_xzz;
    /**
     * Created lazily in startAutoDismissTimer and reused afterwards. dismiss() shares it so that
     * it can cancel the pending close.
     */
    private Handler mHandler;
    private PopWindowsCommon.Data mData;


    /**
     * data may be null. In that case setupData does nothing and the timer falls back to its
     * default delay.
     */
    public GuardActivateDialog(Context context, PopWindowsCommon.Data data) {
        super(context, R.style.dialog);
        this.mData = data;

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_guard_activate);

        initViews();
        setupData();
        setupWindow();
    }



    private void initViews() {
        Log.e("tagA", "initViews: ");

        imGuardLeft = findViewById(R.id.im_guard_left); // 左侧人物头像
        imGuardRight = findViewById(R.id.im_guard_right); // 右侧人物头像
        tvLeftName = findViewById(R.id.tv_left_name); // 左侧人物名字TextView
        tvRightName = findViewById(R.id.tv_right_name); // 右侧人物名字TextView
        tvContent = findViewById(R.id.ll_guard);
        ccGuardDialog = findViewById(R.id.cc_guard_dialog);
        ic_guard_xzz = findViewById(R.id.ic_guard_xz);

        // The background image also acts as the tap target that closes the dialog.
        ccGuardDialog.setOnClickListener(v -> {
            dismiss();
        });
    }

    private void setupData() {
        // Each field is checked on its own, so a missing value leaves only that view at its layout
        // default.
        if (mData == null) return;
        
        // 加载背景图
        if (mData.getBackground_url() != null) {
            Glide.with(getContext()).load(mData.getBackground_url()).into(ccGuardDialog);

        }

        // 设置左侧人物头像和名字
        if (mData.getGuard_user() != null) {
            if (!TextUtils.isEmpty(mData.getGuard_user().getNickname())) {
                tvLeftName.setText(mData.getGuard_user().getNickname());
            }
            
            if (!TextUtils.isEmpty(mData.getGuard_user().getHeadimage())) {
                // centerCrop fills the square first, then CircleCrop cuts it round, which gives a
                // round avatar.
                Glide.with(getContext())
                    .load(mData.getGuard_user().getHeadimage())
                    .centerCrop().transform(new CircleCrop())
                    .into(imGuardLeft);
            }
        }
        
        // 设置右侧人物头像和名字
        if (mData.getWard_user() != null) {
            if (!TextUtils.isEmpty(mData.getWard_user().getNickname())) {
                tvRightName.setText(mData.getWard_user().getNickname());
            }
            
            if (!TextUtils.isEmpty(mData.getWard_user().getHeadimage())) {
                Glide.with(getContext())
                    .load(mData.getWard_user().getHeadimage())
                    .centerCrop().transform(new CircleCrop())
                    .into(imGuardRight);
            }
        }
        
        // 设置中间守护标识
        if (mData.getGuard_config() != null && !TextUtils.isEmpty(mData.getGuard_config().getBig_badge_url())) {
            // The local badge image is shown while the remote one loads.
            Glide.with(getContext())
                .load(mData.getGuard_config().getBig_badge_url())
                .placeholder(R.mipmap.ic_guard_xz)
                .into(ic_guard_xzz);
        }
        
        // 设置文本内容
        if (!TextUtils.isEmpty(mData.getText())) {
            tvContent.setText(mData.getText());
        }

    }

    private void setupWindow() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            // The dialog style resource is reused as the window animation style.
            window.setWindowAnimations(R.style.dialog);
        }
    }

    @Override
    public void show() {
        // On the first show, super.show() runs onCreate, so the MATCH_PARENT height set there is
        // replaced by WRAP_CONTENT below.
        super.show();
    
        // 设置尺寸
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
    
        // 自动消失计时器
        startAutoDismissTimer();
    }
    

    private void startAutoDismissTimer() {
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }

        // Sample delays: a duration of 0 or less becomes 5000 ms; 3 is read as seconds and becomes
        // 3000 ms; 100 or more, such as 2500, is used as milliseconds.
        int delay = (mData != null ? mData.getDuration() : 0);
        if (delay <= 0) {
            // 默认5秒
            delay = 5000;
        } else if (delay < 100) {
            // 如果delay小于100，认为是秒，转换为毫秒
            delay = delay * 1000;
        }
        // 已是毫秒单位，无需转换

        mHandler.postDelayed(() -> {
            // Skips dismiss if the dialog is already closed.
            if (isShowing()) {
                dismiss();
            }
        }, delay);
    }
    

    @Override
    public void dismiss() {
        if (mHandler != null) {
            // A null token removes every pending callback and message on this Handler, including
            // the delayed auto-close.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.dismiss();
    }
    

}
