/*
 * Builds a centred dialog that shows one image, set by the caller through setResultImage; tapping
 * the image dismisses it.
 */
package com.lannetro.soundscape.ui.room.roomdialog;

import android.view.Gravity;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.MyDialogFragment;

/**
 * pk结果
 */
public final class PkResultDialog {

    public static final class Builder extends MyDialogFragment.Builder<Builder> {

        private final ImageView ivResult;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.diaog_result_pk);
            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.CENTER);
            ivResult = findViewById(R.id.iv_pk_result);
            ivResult.setOnClickListener(v -> dismiss());
        }

        /**
         * Takes a drawable resource id, writes it straight into the image view found in the
         * constructor, and returns this for chaining.
         */
        public Builder setResultImage(int resId) {
            ivResult.setImageResource(resId);
            return this;
        }
    }
}
