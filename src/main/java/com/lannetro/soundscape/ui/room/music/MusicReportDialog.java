/*
 * Builds a centered report dialog for one music id, with two report options and a cancel option.
 * The constructor inflates the layout and sets the builder itself as click listener on all three
 * views, so every tap comes back to onClick. Either report option passes its type (1 or 2) and the
 * current music id to the listener, if one is set, and then dismisses; cancel only dismisses. The
 * same dialog can be shown again for another track after setMusicId replaces the id.
 */
package com.lannetro.soundscape.ui.room.music;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.BaseDialog;
import com.lannetro.soundscape.app.base.MyDialogFragment;

public class MusicReportDialog {
    public static final class Builder extends MyDialogFragment.Builder<Builder> implements View.OnClickListener {

        private TextView report1;
        private TextView report2;
        private TextView tvCancel;
        private MusicReportListener reportListener;
        private String musicId;

        public void setMusicId(String musicId) {
            this.musicId = musicId;
        }

        public void setReportListener(MusicReportListener listener) {
            this.reportListener = listener;
        }

        /**
         * initView has to run after setContentView, because findViewById looks up views in the
         * layout set just before it.
         */
        public Builder(FragmentActivity activity, String music_id) {
            super(activity);
            this.setContentView(R.layout.dialog_music_report);
            this.setGravity(Gravity.CENTER);
            this.musicId = music_id;
            initView();
        }

        private void initView() {
            report1 = findViewById(R.id.tv_report_1);
            report2 = findViewById(R.id.tv_report_2);
            tvCancel = findViewById(R.id.tv_cancel);
            report1.setOnClickListener(this);
            report2.setOnClickListener(this);
            tvCancel.setOnClickListener(this);
        }

        public void initData() {

        }

        @Override
        public BaseDialog getDialog() {
            return super.getDialog();
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_report_1) {
                if (reportListener != null) {
                    reportListener.onReport(1,musicId);
                }
                // The dialog closes whether or not a listener was set, so a report tap with no
                // listener just closes it.
                getDialog().dismiss();
            } else if (v.getId() == R.id.tv_report_2) {
                if (reportListener != null) {
                    reportListener.onReport(2,musicId);
                }
                getDialog().dismiss();
            } else if (v.getId() == R.id.tv_cancel) {
                getDialog().dismiss();
            }
        }

        /**
         * The interface is package-private, so only classes in this package can implement it.
         * reportType is 1 or 2, as onClick sends it.
         */
        interface MusicReportListener {
            void onReport(int reportType, String music_id);
        }
    }
}
