/*
 * Builds a centred dialog from dialog_secret with the IOSAnimStyle animation. Tapping the rl_shem
 * view dismisses it, and the builder offers no setters of its own.
 */
package com.lannetro.soundscape.ui.room.roomdialog;

import android.view.Gravity;

import androidx.fragment.app.FragmentActivity;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.MyDialogFragment;

/**
 * 单人秘密
 */
public final class SecretDialog {

    public static final class Builder extends MyDialogFragment.Builder<Builder> {

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_secret);
            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.CENTER);
            findViewById(R.id.rl_shem).setOnClickListener(v -> dismiss());
        }
    }
}
