/*
 * Clips this layout, and everything drawn inside it, to a rounded rectangle whose short ends are
 * semicircles.
 */
package com.lannetro.soundscape.ui.room.roomadapter;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

/** FrameLayout whose content is clipped to rounded corners (radius half the height). */
public class RoundAngleFrameLayout extends FrameLayout {
    public RoundAngleFrameLayout(Context context) {
        this(context, null);
    }

    public RoundAngleFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Recomputed from the current size each time the outline is asked for. For
                // example, a 300 by 80 view gets radius 40.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), view.getHeight() / 2f);
            }
        });
        // Without this, the outline only shapes shadows; clipping to it is what trims the
        // children.
        setClipToOutline(true);
    }
}
