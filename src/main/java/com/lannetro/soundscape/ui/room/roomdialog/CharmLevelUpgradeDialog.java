/*
 * Centered, self-dismissing popup announcing a charm level upgrade, with a background image, the
 * user's nickname and circular avatar, and a coloured message. Content is fixed at construction
 * and bound in onCreate. show() skips finishing or destroyed activities, styles the window, and
 * schedules dismissIfShowing on a main-thread Handler. dismiss() removes that scheduled Runnable,
 * so a manual close leaves nothing pending.
 */
package com.lannetro.soundscape.ui.room.roomdialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.ui.room.roomentity.BaseMsgBodyEntity;

/**
 * 魅力等级升级自定义弹窗
 */
public final class CharmLevelUpgradeDialog extends Dialog {

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept as a single instance so that removeCallbacks can find and cancel the exact Runnable
     * posted by show().
     */
    private final Runnable dismissAction = this::dismissIfShowing;

    private final String text;
    private final String color;
    /**
     * Display time in seconds. Zero or a negative value falls back to 3 seconds in show().
     */
    private final int durationSeconds;
    private final String backgroundUrl;
    private final BaseMsgBodyEntity.UserInfo userInfo;

    public CharmLevelUpgradeDialog(Context context,
                                   String text,
                                   String color,
                                   int durationSeconds,
                                   String backgroundUrl,
                                   BaseMsgBodyEntity.UserInfo userInfo) {
        super(context, R.style.dialog);
        this.text = text;
        this.color = color;
        this.durationSeconds = durationSeconds;
        this.backgroundUrl = backgroundUrl;
        this.userInfo = userInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_charm_level_upgrade);

        ImageView ivBackground = findViewById(R.id.iv_background);
        ImageView ivAvatar = findViewById(R.id.iv_avatar);
        TextView tvNickname = findViewById(R.id.tv_nickname);
        TextView tvText = findViewById(R.id.tv_text);
        ImageButton btnClose = findViewById(R.id.btn_close);

        // The background is loaded only when a URL is given; otherwise the layout's own image
        // stays.
        if (!TextUtils.isEmpty(backgroundUrl)) {
            Glide.with(getContext()).load(backgroundUrl).into(ivBackground);
        }

        // The nickname is set whenever userInfo exists. The avatar is loaded, circle-cropped with
        // a placeholder, only when its URL is non-empty.
        if (userInfo != null) {
            tvNickname.setText(userInfo.getNickname());
            if (!TextUtils.isEmpty(userInfo.getHeadimage())) {
                Glide.with(getContext())
                        .load(userInfo.getHeadimage())
                        .placeholder(R.mipmap.ic_smsg_icon)
                        .transform(new CircleCrop())
                        .into(ivAvatar);
            }
        }

        tvText.setText(text);
        // Falls back to white when the colour is missing or cannot be parsed.
        tvText.setTextColor(parseColor(color, Color.WHITE));

        btnClose.setOnClickListener(v -> dismiss());
    }

    @Override
    public void show() {
        Context context = getContext();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // Returns without showing or scheduling anything when the host activity is finishing
            // or destroyed.
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        super.show();
        Window window = getWindow();
        if (window != null) {
            // A transparent background and WRAP_CONTENT size let the layout's own shape and size
            // define the popup.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
        // Clears the timer left by an earlier show(), so a repeated call restarts the countdown.
        // Example: durationSeconds 5 posts after 5000 ms.
        handler.removeCallbacks(dismissAction);
        int duration = durationSeconds <= 0 ? 3 : durationSeconds;
        handler.postDelayed(dismissAction, duration * 1000L);
    }

    @Override
    public void dismiss() {
        handler.removeCallbacks(dismissAction);
        super.dismiss();
    }

    private void dismissIfShowing() {
        // Checks that the dialog is still showing, in case it was closed some other way before the
        // delay ran out.
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * Accepts values with or without a leading '#', e.g. "FF8800" becomes "#FF8800". Null, empty
     * or unparseable input gives defaultColor.
     */
    private static int parseColor(String value, int defaultColor) {
        if (TextUtils.isEmpty(value)) {
            return defaultColor;
        }
        String trimmed = value.trim();
        if (!trimmed.startsWith("#")) {
            trimmed = "#" + trimmed;
        }
        try {
            return Color.parseColor(trimmed);
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }
}
