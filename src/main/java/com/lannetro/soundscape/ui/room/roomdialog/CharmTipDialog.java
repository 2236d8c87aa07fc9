/*
 * Builds a centred dialog from dialog_charm_tips with the IOSAnimStyle animation, and its close
 * view dismisses it.
 */
package com.lannetro.soundscape.ui.room.roomdialog;

import android.view.Gravity;

import androidx.fragment.app.FragmentActivity;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.MyDialogFragment;

/**
 * 魅力值说明
 */
public final class CharmTipDialog {

    public static final class Builder extends MyDialogFragment.Builder<Builder> {

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_charm_tips);
            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.CENTER);
            // The close view is the only control wired here. Tapping it just dismisses the dialog
            // and passes no result back.
            findViewById(R.id.close).setOnClickListener(v -> dismiss());
        }
    }
}
