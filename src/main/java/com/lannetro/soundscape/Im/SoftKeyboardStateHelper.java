/*
 * Detects the soft keyboard from layout changes. The helper registers itself as a global layout
 * listener in its constructor, and clear() removes it. On each layout pass it takes the root view
 * height minus the visible window frame. When that difference crosses 100dp, it notifies every
 * listener once per open or close.
 */
package com.lannetro.soundscape.Im;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/** Tells listeners when the soft keyboard opens or closes, from the visible height of a root view. */
public class SoftKeyboardStateHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightPx);

        void onSoftKeyboardClosed();
    }

    private final List<SoftKeyboardStateListener> listeners = new ArrayList<>();
    private final View rootView;
    private boolean opened;

    public SoftKeyboardStateHelper(View rootView) {
        this.rootView = rootView;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        // Example: a root height of 2400 with a visible frame from 0 to 1500 gives 900 px hidden
        // by the keyboard.
        int height = rootView.getRootView().getHeight() - (r.bottom - r.top);
        // At density 3 the threshold is 300 px. The opened flag makes sure each change is reported
        // only once. A height exactly at the threshold changes nothing.
        if (!opened && height > 100 * rootView.getResources().getDisplayMetrics().density) {
            opened = true;
            // Listeners are called from a copy of the list, so one can add or remove listeners
            // during the callback.
            for (SoftKeyboardStateListener l : new ArrayList<>(listeners)) l.onSoftKeyboardOpened(height);
        } else if (opened && height < 100 * rootView.getResources().getDisplayMetrics().density) {
            opened = false;
            for (SoftKeyboardStateListener l : new ArrayList<>(listeners)) l.onSoftKeyboardClosed();
        }
    }

    public void addSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.add(listener);
    }

    /** Stops listening. */
    public void clear() {
        listeners.clear();
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
