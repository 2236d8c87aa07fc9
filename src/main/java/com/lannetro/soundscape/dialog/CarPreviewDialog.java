/*
 * Builder for a dialog that plays a preview animation in a NobleCarAlphaVideoView. The constructor
 * inflates the layout and makes a tap on the player release it and close the dialog. startPreview
 * loads and plays a file, and show() reworks the window so content lays out under a transparent
 * status bar. Both dismiss and releaseVideoView free the player.
 */
package com.lannetro.soundscape.dialog;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.BaseDialog;
import com.lannetro.soundscape.app.base.MyDialogFragment;
import com.lannetro.soundscape.app.view.NobleCarAlphaVideoView;
import com.lannetro.soundscape.utils.AntiShakeUtils;

public class CarPreviewDialog {

    public static final class Builder
            extends MyDialogFragment.Builder<NobleItemCarDialog.Builder> {
        private String name;
        private NobleCarAlphaVideoView mediaPlayerView;

        public Builder(FragmentActivity activity) {
            super(activity);

            setContentView(R.layout.dialog_preview_car);
            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.CENTER);
            setCancelable(true);
            setCanceledOnTouchOutside(true);

            mediaPlayerView = findViewById(R.id.media_player_view);
            // Taps that AntiShakeUtils rejects as too quick are ignored, so a burst of taps does
            // not run the release and dismiss again.
            mediaPlayerView.setOnClickListener(v -> {
                // 快速点击检测
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                if (null != mediaPlayerView) {
                    mediaPlayerView.releasePlayer();
                }
                getDialog().dismiss();
            });
        }

        @Override
        public BaseDialog create() {
            return super.create();
        }

        @Override
        public BaseDialog getDialog() {
            return super.getDialog();
        }

        @Override
        public BaseDialog show() {
            BaseDialog dialog = super.show();

            Window window = dialog.getWindow();
            if (window == null) {
                return dialog;
            }

            // 由窗口绘制系统栏背景，取消半透明状态栏
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // 设置状态栏的颜色
            window.setStatusBarColor(Color.TRANSPARENT);

            WindowManager.LayoutParams params = window.getAttributes();
            // Setting BOTTOM here replaces the CENTER gravity chosen in the constructor once the
            // dialog is shown.
            params.gravity = Gravity.BOTTOM;
            // These layout flags let the content extend under the status bar, which the
            // transparent color keeps see-through.
            params.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.setAttributes(params);

            return dialog;
        }

        @Override
        public void dismiss() {
            // The player is released on every dismiss that goes through this builder, after the
            // dialog itself is dismissed.
            super.dismiss();
            mediaPlayerView.releasePlayer();
        }

        /***
         * 播放时调用
         */
        public void startPreview(String url,String fileType) {
            // The file name joins url and type with a dot, e.g. "car1" and "mp4" give "car1.mp4".
            // The player is reset before each new start.
            name = url + "." + fileType;
            if(null != mediaPlayerView){
                mediaPlayerView.resetPlayer();
                mediaPlayerView.startAnimation(getActivity(), getActivity(), name, fileType);
            }
        }

        /***
         * 释放播放器
         */
        public void releaseVideoView() {
            if (null != mediaPlayerView) {
                mediaPlayerView.releasePlayer();
            }
        }
    }
}
