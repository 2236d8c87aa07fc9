/*
 * Presents three mutually exclusive choices of which room messages to show, and broadcasts the
 * chosen display type on LiveBus. The constructor receives the current display type, and
 * setSelectItem maps it to an internal checkbox index in reverse order (type 0 to index 2, type 1
 * to index 1, type 2 to index 0). updateSelectItem then ticks the matching checkbox. A click posts
 * the new type only when the selection actually changes, re-syncs all three checkboxes, and
 * dismisses the dialog.
 */
package com.lannetro.soundscape.ui.room.roomdialog;

import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentActivity;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.BaseDialog;
import com.lannetro.soundscape.app.base.MyDialogFragment;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.utils.RoomEventUtil;

public class MsgShowManagerDialog {

    public static class Builder extends MyDialogFragment.Builder<MsgShowManagerDialog.Builder>
            implements View.OnClickListener {

        /**
         * 当前选择
         */
        private int selectItem = -1;

        private final CheckBox cbCloseChat;

        private final CheckBox cbCloseJoin;

        private final CheckBox cbShowAll;

        public Builder(FragmentActivity activity, int item) {
            super(activity);
            setContentView(R.layout.dialog_msg_show_manager);
            setAnimStyle(R.style.BottomAnimStyle);
            setGravity(Gravity.BOTTOM);
            setBackgroundDimEnabled(true);

            cbCloseChat = findViewById(R.id.cb_close_chat_msg);
            cbCloseJoin = findViewById(R.id.cb_close_join_msg);
            cbShowAll = findViewById(R.id.cb_show_all_msg);

            // This must come after the three findViewById lookups, because updateSelectItem writes
            // to the checkboxes.
            setSelectItem(item);
            cbCloseChat.setOnClickListener(this);
            cbCloseJoin.setOnClickListener(this);
            cbShowAll.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The posted value reverses the index, matching setSelectItem: index 0 posts type 2,
            // index 1 posts type 1, and index 2 posts type 0.
            if (view.getId() == R.id.cb_close_chat_msg) {
                if (selectItem != 0) {
                    selectItem = 0;
                    LiveBus.getDefault().postEvent(RoomEventUtil.EVENT_LIVE_CHAGE_MSG_SHOW_TYPE, 2);
                }
                // This runs even when the selection did not change, because tapping a CheckBox
                // toggles it on its own. Without the re-sync, tapping the already-checked option
                // would leave it unchecked.
                updateSelectItem();
                getDialog().dismiss();
            } else if (view.getId() == R.id.cb_close_join_msg) {
                if (selectItem != 1) {
                    selectItem = 1;
                    LiveBus.getDefault().postEvent(RoomEventUtil.EVENT_LIVE_CHAGE_MSG_SHOW_TYPE, 1);
                }
                updateSelectItem();
                getDialog().dismiss();
            } else if (view.getId() == R.id.cb_show_all_msg) {
                if (selectItem != 2) {
                    selectItem = 2;
                    LiveBus.getDefault().postEvent(RoomEventUtil.EVENT_LIVE_CHAGE_MSG_SHOW_TYPE, 0);
                }
                updateSelectItem();
                getDialog().dismiss();
            }

        }

        /**
         * Any value outside 0 to 2, such as 3 or -5, maps to -1.
         */
        public void setSelectItem(int select){
            if (select == 0){
                selectItem = 2;
            }else if (select == 1){
                selectItem = 1;
            }else if (select == 2){
                selectItem = 0;
            }else {
                selectItem = -1;
            }
            updateSelectItem();
        }

        public void updateSelectItem(){
            // With index -1, the checkboxes keep whatever state the layout or earlier taps gave
            // them.
            if (selectItem == -1) return;
            if (selectItem == 0){
                cbCloseChat.setChecked(true);
                cbCloseJoin.setChecked(false);
                cbShowAll.setChecked(false);
            }else if (selectItem == 1){
                cbCloseChat.setChecked(false);
                cbCloseJoin.setChecked(true);
                cbShowAll.setChecked(false);
            }else if (selectItem == 2){
                cbCloseChat.setChecked(false);
                cbCloseJoin.setChecked(false);
                cbShowAll.setChecked(true);
            }
        }

        @Override
        public BaseDialog getDialog() {
            return super.getDialog();
        }
    }

}
