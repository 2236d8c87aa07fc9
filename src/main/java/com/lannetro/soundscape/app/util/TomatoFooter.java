/*
 * Load-more footer for the refresh layout: a centered spinner and a grey "no more" label share one
 * spot, and both start hidden. The layout drives it through state changes, finish calls and the
 * no-more flag. The flag stored by setNoMoreData is also read by onStateChanged, so once the list
 * is exhausted, later state changes leave the spinner hidden until the flag is cleared.
 */
package com.lannetro.soundscape.app.util;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/** Load-more footer: a spinner while loading, a note once there is no more data. */
public class TomatoFooter extends SimpleComponent implements RefreshFooter {
    private final ProgressBar progress;
    private final TextView noMore;
    /**
     * Shared between setNoMoreData and onStateChanged; false until the layout reports that no more
     * data is left.
     */
    private boolean noMoreData;

    public TomatoFooter(Context context) {
        super(context, null, 0);
        progress = new ProgressBar(context);
        noMore = new TextView(context);
        noMore.setText("没有更多了");
        noMore.setTextColor(0xFF999999);
        for (View v : new View[]{progress, noMore}) {
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(CENTER_IN_PARENT);
            addView(v, lp);
            v.setVisibility(View.INVISIBLE);
        }
        // 10 dp of vertical padding, for example 30 px at density 3, computed the same way as in
        // the header.
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // The spinner shows in every state except None unless no-more is set, so pulling up an
        // exhausted list reveals only the label.
        progress.setVisibility(!noMoreData && newState != RefreshState.None ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        progress.setVisibility(View.INVISIBLE);
        // The return value is the delay in milliseconds that the layout waits before closing the
        // footer; zero closes it at once, while the header waits 300.
        return 0;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        noMore.setVisibility(noMoreData ? View.VISIBLE : View.INVISIBLE);
        // Clearing the flag does not bring the spinner back here; the next state change decides
        // that.
        if (noMoreData) progress.setVisibility(View.INVISIBLE);
        return true;
    }
}
