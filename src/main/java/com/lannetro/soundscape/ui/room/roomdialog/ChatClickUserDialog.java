/*
 * Shows a bottom sheet with two name rows and a cancel row. Tapping a name row dismisses the
 * dialog and posts EVENT_UI_SHOW_USER_INFO on LiveBus with the uid stored for that row. setName
 * fills the row texts and setUid stores the matching uids, so both must be given in the same top
 * and bottom order before the user taps.
 */
package com.lannetro.soundscape.ui.room.roomdialog;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.MyDialogFragment;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.utils.RoomEventUtil;

/**
 * 聊天区礼物消息点击：选择查看收礼人或送礼人
 */
public final class ChatClickUserDialog {

    public static final class Builder extends MyDialogFragment.Builder<Builder> implements View.OnClickListener {

        private final TextView tvTop;
        private final TextView tvBottom;
        /**
         * Both uids stay null until setUid runs, so a tap before that posts the event with a null
         * uid.
         */
        private String topUid;
        private String bottomUid;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_live_room_chat_click_double);
            setAnimStyle(R.style.BottomAnimStyle);
            setGravity(Gravity.BOTTOM);
            tvTop = findViewById(R.id.tv_top);
            tvBottom = findViewById(R.id.tv_bottom);
            tvTop.setOnClickListener(this);
            tvBottom.setOnClickListener(this);
            findViewById(R.id.tv_cancel).setOnClickListener(this);
        }

        public Builder setUid(String top, String bottom) {
            topUid = top;
            bottomUid = bottom;
            return this;
        }

        public Builder setName(String top, String bottom) {
            tvTop.setText(top);
            tvBottom.setText(bottom);
            return this;
        }

        @Override
        public void onClick(View v) {
            // Runs first for every click, cancel included. Cancel matches neither branch below, so
            // it only closes the dialog.
            dismiss();
            if (v.getId() == R.id.tv_top) {
                LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_UI_SHOW_USER_INFO, topUid);
            } else if (v.getId() == R.id.tv_bottom) {
                LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_UI_SHOW_USER_INFO, bottomUid);
            }
        }
    }
}
