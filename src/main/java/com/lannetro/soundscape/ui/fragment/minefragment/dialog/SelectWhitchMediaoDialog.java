/*
 * Shows a centered dialog that offers a photo or a video choice. Any click routed to onClick first
 * records statistics event G6. It then posts EVENT_SELECT_MEDIA_TYPE on LiveBus with 1 for the
 * photo item or 2 for the video item, and subscribers decide what to open.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.dialog;

import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.MyDialogFragment;
import com.lannetro.soundscape.comm.UserEventUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.utils.StatisticsUtil;

//弹出 选择文件的类型
public class SelectWhitchMediaoDialog {

    public static final class Builder extends MyDialogFragment.Builder<Builder> implements View.OnClickListener {

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.select_which_media_dialog);
            findViewById(R.id.tv_select_photo).setOnClickListener(this);
            findViewById(R.id.tv_select_video).setOnClickListener(this);
            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.CENTER);
        }

        @Override
        public void onClick(View v) {
            // Logged before the id check, so a click from any other view routed here is counted
            // but posts nothing.
            StatisticsUtil.tomataEevent("G6");
            if (v.getId() == R.id.tv_select_photo) {
                LiveBus.getDefault().absPostEvent(UserEventUtil.EVENT_SELECT_MEDIA_TYPE, 1);//选择图片
            } else if (v.getId() == R.id.tv_select_video) {
                LiveBus.getDefault().absPostEvent(UserEventUtil.EVENT_SELECT_MEDIA_TYPE, 2);//选择视频
            }
        }
    }
}
