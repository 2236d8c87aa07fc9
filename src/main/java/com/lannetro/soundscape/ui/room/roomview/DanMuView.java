package com.lannetro.soundscape.ui.room.roomview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Transparent container the room's danmaku are shown in. */
public class DanMuView extends FrameLayout {
    public DanMuView(Context context) {
        this(context, null);
    }

    public DanMuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Clears what an earlier room left and lets the container draw. */
    public void prepare() {
        removeAllViews();
        setWillNotDraw(false);
        setClipChildren(true);
    }
}
