/*
 * Shows a gameplay introduction dialog with a background image, a top image, a start button and a
 * close button. It reads the room view model to decide how the start button looks. setStatus
 * drives the button styling after construction. Both buttons report back through OnListener and
 * leave closing the dialog to the listener.
 */
package com.lannetro.soundscape.ui.room.roomdialog;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.BaseDialog;
import com.lannetro.soundscape.app.base.MyDialogFragment;
import com.lannetro.soundscape.picture.ImageLoader;
import com.lannetro.soundscape.ui.fragment.recommend.RoomViewModel;
import com.lannetro.soundscape.ui.room.roomview.TryLoadBitmap;

public class IntroductionToPlayDialog {

    public interface OnListener {

        void onClick(BaseDialog dialog, int status);

        void onCancel(BaseDialog dialog);
    }

    public static class Builder extends MyDialogFragment.Builder<Builder> implements View.OnClickListener {
        private OnListener mOnListener;
        private ImageView mPlayBg;
        private ImageView mTvStart;
        private ImageView img_close_heart_list; // 关闭按钮
        private RoomViewModel mViewModel;


        public Builder(FragmentActivity activity, RoomViewModel viewModel) {
            super(activity);

            setGravity(Gravity.CENTER);
            setContentView(R.layout.dialog_live_introduction_to_play);

            this.mViewModel = viewModel;
            initView();
        }

        public Builder setEdListener(OnListener listener) {
            mOnListener = listener;
            return this;
        }


        private void initView() {
            mPlayBg = findViewById(R.id.playBg);
            mTvStart = findViewById(R.id.tv_start);

            // 关闭按钮
            img_close_heart_list = findViewById(R.id.img_close_heart_list);
            img_close_heart_list.setOnClickListener(this);
            mTvStart.setOnClickListener(this);

            ImageView topImg = findViewById(R.id.topImg);

            // The background is decoded through TryLoadBitmap, while the top image goes through
            // ImageLoader. Both are set once, at construction.
            mPlayBg.setImageBitmap(TryLoadBitmap.INSTANCE.tryLoadBitmap(getContext(), R.mipmap.live_room_bg_beckoning_introduce));
            ImageLoader.getInstance().loadLocal(getActivity(),
                    R.mipmap.icon_heart_beat_details_content_1,
                    topImg);
        }

        public void setStatus(int status) {
            updateUI(status);
        }

        /**
         * Status 10 only sets the start image and returns before the host check, so visibility
         * stays as the layout defines it. Otherwise only a host sees the button. A room game
         * status of 0 shows the start image, and any other value shows the close image.
         */
        private void updateUI(int status) {
            if (status == 10) {
                mTvStart.setBackgroundResource(R.mipmap.icon_heart_beat_start_1);
                return;
            }
            if (mViewModel.isCompere()) {
                mTvStart.setVisibility(View.VISIBLE);

                if (mViewModel.getRoomInfoGameStatus() == 0) { // 未开启 开启心动场景
                    mTvStart.setBackgroundResource(R.mipmap.icon_heart_beat_start_1);
                } else {
                    mTvStart.setBackgroundResource(R.mipmap.icon_heart_beat_close);
                }

            } else {
                mTvStart.setVisibility(View.GONE);
            }
        }

        @Override
        public BaseDialog getDialog() {
            return super.getDialog();
        }


        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.tv_start) { // 开启心动
                // 开启游戏
                if (mOnListener != null) {
                    // Passes the view model's current game status rather than the status given to
                    // setStatus, so the listener sees the room state at click time.
                    mOnListener.onClick(getDialog(), mViewModel.getRoomInfoGameStatus());
                }
            } else if (view.getId() == R.id.img_close_heart_list) { // 退出玩法介绍
                if (mOnListener != null) {
                    // The listener receives the dialog and is responsible for dismissing it.
                    mOnListener.onCancel(getDialog());
                }
            }
        }
    }
}
