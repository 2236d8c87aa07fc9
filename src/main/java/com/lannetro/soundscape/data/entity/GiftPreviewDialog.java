/*
 * Builds a dialog that plays a gift preview animation in a media player view and releases that
 * player when the preview ends. A caller creates the Builder with an activity, calls show() and
 * then startPreview() with a gift name and file suffix. The constructor sets up the layout and a
 * tap-to-close listener. show() makes the window draw behind a transparent status bar at the
 * bottom of the screen. The player is released on a tap, on dismiss() and on releaseVideoView(),
 * each guarded by a null check.
 */
package com.lannetro.soundscape.data.entity;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.BaseDialog;
import com.lannetro.soundscape.app.base.MyDialogFragment;
import com.lannetro.soundscape.app.view.NobleGiftAlphaVideoView;
import com.lannetro.soundscape.utils.AntiShakeUtils;

public class GiftPreviewDialog {
    /**
     * The generic parameter is the Builder itself, so setters inherited from
     * MyDialogFragment.Builder return this type for chaining.
     */
    public final static class Builder extends MyDialogFragment.Builder<GiftPreviewDialog.Builder> {
        private NobleGiftAlphaVideoView mediaPlayerView;
        private String name;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_preview_gift);
            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.CENTER);
            setCancelable(true);
            setCanceledOnTouchOutside(true);
            mediaPlayerView = findViewById(R.id.media_player_view);
            // A tap that AntiShakeUtils.isInvalidClick rejects returns at once; otherwise the
            // player is released before the dialog is closed, so playback stops first.
            mediaPlayerView.setOnClickListener(view -> {
                if (AntiShakeUtils.isInvalidClick(view))
                    return;
                if (mediaPlayerView != null)
                    mediaPlayerView.releasePlayer();
                getDialog().dismiss();
            });
        }

        /**
         * The window changes run after super.show(), because the Window from the shown dialog is
         * what gets adjusted; if getWindow() returns null, the dialog is returned unchanged.
         */
        @Override
        public BaseDialog show() {
            BaseDialog dialog = super.show();
            Window window = dialog.getWindow();
            if (window != null) {
                // 需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // 取消半透明状态栏
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                // 设置状态栏全透明
                window.setStatusBarColor(Color.TRANSPARENT);
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                // Gravity is set to BOTTOM here on the live window attributes, after show, so it
                // replaces whatever gravity the window held at that moment.
                layoutParams.gravity = Gravity.BOTTOM;
                //设置全屏显示属性
                layoutParams.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                window.setAttributes(layoutParams);
            }
            return dialog;
        }

        /**
         * The parent dismiss runs first and the player is released afterwards, so a dismissed
         * dialog leaves no player holding resources.
         */
        @Override
        protected void dismiss() {
            super.dismiss();
            if (mediaPlayerView != null)
                mediaPlayerView.releasePlayer();
        }

        public void startPreview(String name, String suffix) {
            // The file name is built from the arguments; for example, name "12" and suffix "mp4"
            // give "mgift12.mp4", which is stored and passed to the player.
            this.name = "mgift" + name + "." + suffix;
            if (mediaPlayerView != null) {
                // The player is reset before each start, so calling startPreview twice replaces
                // the first animation instead of stacking on it.
                mediaPlayerView.resetPlayer();
                mediaPlayerView.startAnimation(getActivity(), getActivity(), this.name, suffix);
            }

        }

        /**
         * Lets a caller free the player without dismissing the dialog; it does nothing when the
         * view is null.
         */
        public void releaseVideoView() {
            if (mediaPlayerView != null)
                mediaPlayerView.releasePlayer();
        }
    }
}
