package com.lannetro.soundscape.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** Area under the chat input that holds the extra input actions. */
public class InputMoreLayout extends LinearLayout {
    public InputMoreLayout(Context context) {
        this(context, null);
    }

    public InputMoreLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
