/*
 * Shows a stage-progress dialog with three indicator icons, two connector views and a next button.
 * The constructor inflates the layout and binds the views, so setStatus can only be called after
 * construction. setStatus stores the stage and restyles every indicator at once. Clicks go back
 * through OnListener with the stored stage: the introduction button notifies and then dismisses,
 * while the next button hands the dialog to the listener without closing it.
 */
package com.lannetro.soundscape.ui.room.roomdialog;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.BaseDialog;
import com.lannetro.soundscape.app.base.MyDialogFragment;

/**
 * 类描述：心动场景弹窗
 */
public class HeartbeatSceneDialog {


    /**
     * Both callbacks receive the stage last passed to setStatus, or 0 if setStatus was never
     * called.
     */
    public interface OnListener {
        // 继续游戏
        void onNext(BaseDialog dialog, int status);

        // 玩法介绍
        void onIntroductionToPlay(int status);
    }


    /**
     * Chained setters return this builder; initView fills the view fields once, from the
     * constructor.
     */
    public static class Builder
            extends MyDialogFragment.Builder<Builder> implements View.OnClickListener {

        private OnListener mOnListener;

        private TextView mTvNext;
        private TextView mtvSelectBeckoning;
        private View rootView;
        private TextView mtvHandEnd;
        private View mViewOne;
        private View mViewTwo;
        private ImageView mIvChat;
        private ImageView mIvHeart;
        private ImageView mIvResult;

        /**
         * Stage shown by the dialog. Values 1 and 2 have their own styling, and any other value,
         * including the default 0, takes the final branch.
         */
        private int mStatus;

        public Builder(FragmentActivity activity) {
            super(activity);

            setContentView(R.layout.dialog_live_room_heartbeat_scene);

            initView();
        }

        private void initView() {
            // The introduction label is only needed to attach the click listener, so it stays a
            // local rather than a field.
            TextView mTvIntroductionToPlay = findViewById(R.id.tv_introduction_to_play);
            mtvSelectBeckoning = findViewById(R.id.tv_select_beckoning);
            rootView = findViewById(R.id.rootView);
            mtvHandEnd = findViewById(R.id.tv_hand_end);
            mViewOne = findViewById(R.id.view_one);
            mViewTwo = findViewById(R.id.view_two);
            mIvChat = findViewById(R.id.iv_chat);
            mIvHeart = findViewById(R.id.iv_heart);
            mIvResult = findViewById(R.id.iv_result);

            mTvNext = findViewById(R.id.tv_next);
            mTvNext.setOnClickListener(this);
            mTvIntroductionToPlay.setOnClickListener(this);
        }


        public Builder setEdListener(OnListener listener) {
            mOnListener = listener;
            return this;
        }

        @Override
        public BaseDialog getDialog() {
            return super.getDialog();
        }

        /**
         * Restyles at once, so calling it again while the dialog is showing updates the displayed
         * stage in place.
         */
        public void setStatus(int status) {
            mStatus = status;
            updateUI();
        }

        /**
         * Each branch sets every styled view, so switching stages in any order leaves nothing
         * behind from the previous stage. Stage 1 selects one icon. Stage 2 selects two and lights
         * the first connector and label. The last branch selects all three, lights everything and
         * changes the button text to start a new round.
         */
        private void updateUI() {
            if (mStatus == 1) {
                mTvNext.setText("下一阶段");
                mIvChat.setSelected(true);
                mIvHeart.setSelected(false);
                mIvResult.setSelected(false);
                mtvSelectBeckoning.setTextColor(Color.parseColor("#FFC1C9"));
                mtvHandEnd.setTextColor(Color.parseColor("#FFC1C9"));

                mViewOne.setBackgroundColor(Color.parseColor("#FFAEC3"));
                mViewTwo.setBackgroundColor(Color.parseColor("#FFAEC3"));
            } else if (mStatus == 2) {
                mTvNext.setText("下一阶段");
                mIvChat.setSelected(true);
                mIvHeart.setSelected(true);
                mIvResult.setSelected(false);
                mtvSelectBeckoning.setTextColor(Color.parseColor("#FFFFFF"));
                mtvHandEnd.setTextColor(Color.parseColor("#FFC1C9"));

                mViewOne.setBackgroundColor(Color.parseColor("#FFFFFF"));
                mViewTwo.setBackgroundColor(Color.parseColor("#FFAEC3"));
            } else {
                mTvNext.setText("开启下一轮");
                mIvChat.setSelected(true);
                mIvHeart.setSelected(true);
                mIvResult.setSelected(true);
                mtvSelectBeckoning.setTextColor(Color.parseColor("#FFFFFF"));
                mtvHandEnd.setTextColor(Color.parseColor("#FFFFFF"));

                mViewOne.setBackgroundColor(Color.parseColor("#FFFFFF"));
                mViewTwo.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
        }

        @Override
        public void onClick(View view) {

            // The dialog is dismissed only when a listener is set, so without one this button does
            // nothing.
            if (view.getId() == R.id.tv_introduction_to_play) {
                if (mOnListener != null) {
                    mOnListener.onIntroductionToPlay(mStatus);
                    getDialog().dismiss();
                }

            } else if (view.getId() == R.id.tv_next) {
                // Nothing is dismissed here: the listener gets the dialog and decides whether to
                // close it or advance it with setStatus.
                if (mOnListener != null) {
                    mOnListener.onNext(getDialog(), mStatus);
                }
            }


        }
    }

}
