/*
 * Pull-to-refresh header holding one centered spinner with 12 dp of vertical padding, hidden at
 * first. The refresh layout shows it in every state except None and hides it again when the
 * refresh finishes.
 */
package com.lannetro.soundscape.app.util;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/** Refresh header: a spinner that turns while the list refreshes. */
public class TomatoHeader extends SimpleComponent implements RefreshHeader {
    private final ProgressBar progress;

    public TomatoHeader(Context context) {
        super(context, null, 0);
        progress = new ProgressBar(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(progress, lp);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        progress.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Any active state, from the first pull through the refresh itself, shows the spinner;
        // only the idle state hides it.
        progress.setVisibility(newState == RefreshState.None ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        progress.setVisibility(View.INVISIBLE);
        // Hides the spinner and asks the layout to hold the header for 300 ms before it closes.
        return 300;
    }
}
