// Stand-in for libpag (org.libpag, Tencent PAG renderer): a plain View keeping play state; fires start, then repeat/end on the main Looper.
package org.libpag;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

public class PAGView extends View {
    /**
     * Each repeat lasts a fixed second here, while libpag times it by the composition's duration.
     */
    static final long CYCLE_MS = 1000;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<PAGViewListener> listeners = new ArrayList<>();
    private final Runnable tick = this::onCycle;
    private PAGFile composition;
    private int repeatCount = 1, played;
    private boolean playing;

    public PAGView(Context context) { super(context); }

    public void setComposition(PAGFile file) { stop(); composition = file; }
    public PAGFile getComposition() { return composition; }
    public void setRepeatCount(int count) { repeatCount = count; }
    /**
     * This call, setMaxFrameRate and freeCache do nothing here, where libpag tunes its render
     * cache and frame rate.
     */
    public void setCacheScale(float scale) {}
    public void setMaxFrameRate(float rate) {}
    public void freeCache() {}
    public boolean isPlaying() { return playing; }
    public void addListener(PAGViewListener l) { listeners.add(l); }

    public void play() {
        if (composition == null || playing) return;
        playing = true;
        played = 0;
        for (PAGViewListener l : new ArrayList<>(listeners)) l.onAnimationStart(this);
        // repeatCount 0 loops without end: no further callbacks are scheduled.
        if (repeatCount > 0) main.postDelayed(tick, CYCLE_MS);
    }

    public void pause() { playing = false; main.removeCallbacks(tick); }

    public void stop() {
        boolean was = playing;
        pause();
        if (was) for (PAGViewListener l : new ArrayList<>(listeners)) l.onAnimationCancel(this);
    }

    private void onCycle() {
        if (!playing) return;
        boolean end = ++played >= repeatCount;
        if (end) playing = false; else main.postDelayed(tick, CYCLE_MS);
        for (PAGViewListener l : new ArrayList<>(listeners)) {
            // Fires once per cycle here, while libpag calls onAnimationUpdate for each rendered
            // frame.
            l.onAnimationUpdate(this);
            if (end) l.onAnimationEnd(this); else l.onAnimationRepeat(this);
        }
    }

    public interface PAGViewListener {
        void onAnimationStart(PAGView view);
        void onAnimationEnd(PAGView view);
        void onAnimationCancel(PAGView view);
        void onAnimationRepeat(PAGView view);
        void onAnimationUpdate(PAGView view);
    }
}
