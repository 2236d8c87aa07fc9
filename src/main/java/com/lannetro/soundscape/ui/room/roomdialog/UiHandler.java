/*
 * Handler that holds its target only through a WeakReference, so getRef returns null once the
 * target has been collected.
 */
package com.lannetro.soundscape.ui.room.roomdialog;

import android.os.Handler;

import java.lang.ref.WeakReference;

public class UiHandler<T> extends Handler {
    protected WeakReference<T> ref;

    public UiHandler(T r) {
        this.ref = new WeakReference<>(r);
    }

    public T getRef() {
        if (this.ref != null)
            return ref.get();
        return null;
    }
}
