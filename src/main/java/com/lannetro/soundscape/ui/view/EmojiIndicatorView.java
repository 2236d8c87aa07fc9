/*
 * Horizontal LinearLayout with centred gravity, so added dots form one row in the middle.
 */
package com.lannetro.soundscape.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

/** Centred row holding the emoji page dots. */
public class EmojiIndicatorView extends LinearLayout {
    public EmojiIndicatorView(Context context) {
        this(context, null);
    }

    public EmojiIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }
}
