/*
 * Builds the match invitation dialog, which shows the room id, host name and duration and lets the
 * user accept or decline through the RoomViewModel. Callers set the content, the room id and the
 * view model through the chained setters before any button is tapped. Declining sends the request
 * and dismisses at once. Accepting sends the request and then waits for a SET_ROOM_WAR_STATUS
 * event on LiveBus, which dismisses the dialog and stops the countdown that startCountDownTime may
 * have started.
 */
package com.lannetro.soundscape.ui.room.roomdialog;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.LogUtils;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.BaseDialog;
import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.app.base.MyDialogFragment;
import com.lannetro.soundscape.app.bases.AbsViewModel;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.fragment.recommend.RoomViewModel;
import com.lannetro.soundscape.utils.AppUtils;
import com.lannetro.soundscape.utils.RoomEventUtil;
import com.lannetro.soundscape.utils.RxTimer;

public class TheBookOfWarDialog extends DialogFragment {
    public static class Builder
            extends MyDialogFragment.Builder<Builder>
            implements View.OnClickListener {

        private TextView tvRoomId;
        private TextView tvRoomNickName;
        private TextView tvRoomTime;
        private RoomViewModel roomViewModel;
        /**
         * Set by onClick to 1 on accept and 0 on decline; the LiveBus observer reads it to decide
         * whether the countdown must also be stopped.
         */
        public int isAgree;
        private int mRid;
        private int mSendRid;
        private TextView tvAboutOk, tvAboutCancel;
        private ImageView iv_close;

        public Builder(FragmentActivity activity) {
            super(activity);

            setContentView(R.layout.dialog_book_war);

            setGravity(Gravity.CENTER);

            setCanceledOnTouchOutside(false);
            tvRoomId = findViewById(R.id.tv_room_id);
            tvRoomNickName = findViewById(R.id.tv_room_nick_name);
            tvRoomTime = findViewById(R.id.tv_room_time);
            tvAboutCancel = findViewById(R.id.tv_about_cancel);
            tvAboutCancel.setOnClickListener(this);
            tvAboutOk = findViewById(R.id.tv_about_ok);
            tvAboutOk.setOnClickListener(this);
            iv_close = findViewById(R.id.iv_close);
            iv_close.setOnClickListener(this);
            LifecycleOwner lifecycleOwner;
            // The subscription is tied to the activity's lifecycle owner, not to the dialog. When
            // no owner is found, nothing is subscribed, so an accept tap leaves the dialog open.
            if ((lifecycleOwner = AppUtils.getLifecycleOwner(activity)) != null) {

                LiveBus.getDefault().absSubscribe(RoomEventUtil.SET_ROOM_WAR_STATUS, BaseResponse.class)
                        .observe(lifecycleOwner, new Observer<BaseResponse>() {
                            @Override
                            public void onChanged(BaseResponse baseResponse) {
                                // Any event on this key dismisses the dialog; the countdown is
                                // also cancelled only after an accept.
                                if (isAgree == 1) {
                                    getDialog().dismiss();
                                    cancel();
                                } else {
                                    getDialog().dismiss();
                                }

                            }
                        });

            }

        }

        /**
         * Fills the three labels and keeps rid as the second id sent with the accept or decline
         * request. gameLen is shown in minutes, so 30 gives a label ending in 30分钟.
         */
        public Builder setContent(int rid, String name, long gameLen) {
            LogUtils.e("Builder", "setContent: 2021/5/11rid===========" + rid);
            LogUtils.e("Builder", "setContent: 2021/5/11name===========" + name);
            LogUtils.e("Builder", "setContent: 2021/5/11gameLen===========" + gameLen);

            tvRoomId.setText("◎ 房间ID:      " + rid);
            mSendRid = rid;
            tvRoomNickName.setText("◎ 房主昵称:      " + name);
            tvRoomTime.setText("◎ 约战时长:      " + gameLen + "分钟");
            return this;
        }

        private RxTimer mRxTimer;

        public Builder setRoomId(int rid) {
            mRid = rid;
            return this;
        }

        /**
         * The argument must be a RoomViewModel or the cast throws ClassCastException. It must be
         * set before a button tap, because onClick calls it with no null check.
         */
        public Builder setRoomViewModel(AbsViewModel roomViewModel) {
            this.roomViewModel = (RoomViewModel) roomViewModel;
            return this;
        }

        //倒计时取消
        public void cancel() {
            if (mRxTimer != null) {
                mRxTimer.cancel();
                mRxTimer = null;
            }
        }

        @Override
        public BaseDialog getDialog() {
            return super.getDialog();
        }

        //开始倒计时
        public void startCountDownTime() {
            // Counts 15 steps. Each tick writes the remaining count into the decline button, and
            // at 0 the timer is stopped and the dialog is dismissed without sending any request.
            mRxTimer = new RxTimer();
            mRxTimer.rxCountdown(15, new RxTimer.IRxActionListener() {
                @Override
                public void action(long aLong) {
                    tvAboutCancel.setText("下次再约(" + aLong + "s)");
                    if (aLong == 0) {
                        cancel();
                        getDialog().dismiss();
                    }
                }
            });
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_about_cancel) {
                isAgree = 0;
                // mRid goes first and mSendRid second. The third argument is 1 in both branches,
                // and the last is 0 for decline and 1 for accept.
                roomViewModel.setRoomWarStatus(mRid, mSendRid, 1, 0);
                getDialog().dismiss();
            } else if (v.getId() == R.id.tv_about_ok) {
                isAgree = 1;
                // There is no dismiss here: the dialog stays open until the LiveBus observer
                // receives the status event.
                roomViewModel.setRoomWarStatus(mRid, mSendRid, 1, 1);

            } else if (v.getId() == R.id.iv_close) {
                // Closing sends no request and leaves isAgree unchanged.
                getDialog().dismiss();
            }
        }

    }
}
