package com.lannetro.soundscape.app.base;

import androidx.fragment.app.DialogFragment;

/**
 * DialogFragment base whose dismissInternal may be called at any time, also after state was saved
 * or before it was added.
 */
public class NoLeakDialogFragment extends DialogFragment {

    public void dismissInternal() {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }
}
