/*
 * Wraps a dialog that plays a car animation video. The Builder inflates noble_dialog_item_car and
 * finds a NobleCarAlphaVideoView, initPlayerView starts playing the file named from a car id, and
 * releaseVideoView frees the player. show and dismiss only log before delegating to
 * MyDialogFragment.Builder.
 */
package com.lannetro.soundscape.dialog;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.LogUtils;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.BaseDialog;
import com.lannetro.soundscape.app.base.MyDialogFragment;
import com.lannetro.soundscape.app.view.NobleCarAlphaVideoView;

public class NobleItemCarDialog  {

    public static final class Builder
            extends MyDialogFragment.Builder<Builder>
            implements View.OnClickListener {

        public NobleCarAlphaVideoView mediaPlayerView;

        public Builder(FragmentActivity activity) {
            super(activity);

            setContentView(R.layout.noble_dialog_item_car);
            setAnimStyle(1);
            mediaPlayerView = findViewById(R.id.media_player_view);


        }

        /**
         * Playback starts only if the layout supplied media_player_view; otherwise the call does
         * nothing.
         */
        public void initPlayerView(int carId) {
            if (mediaPlayerView != null) {
                startPlay(carId);
            }

        }

        private void startPlay(int carId) {
            // The file name is the id plus the .mp4 suffix; for example, carId 12 gives "12.mp4",
            // passed with type "mp4".
            String fileName = carId + ".mp4";
            if (TextUtils.isEmpty(fileName)) return;
            mediaPlayerView.startAnimation(getActivity(),getActivity(), fileName, "mp4");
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
        protected void dismiss() {
            LogUtils.e("---ff-dismiss-----" );
            super.dismiss();
        }

        @Override
        public void onClick(View v) {
        }

        @Override
        public BaseDialog show() {
            LogUtils.e("---ff-show-----" );

            return super.show();
        }

        /**
         * Frees the player held by the view; does nothing when the view was not found.
         */
        public void releaseVideoView() {
            if (mediaPlayerView != null) {
                mediaPlayerView.releasePlayer();
            }

        }

    }


}
