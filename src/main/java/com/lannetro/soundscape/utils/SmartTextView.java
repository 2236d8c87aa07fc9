package com.lannetro.soundscape.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** Plain text view used for dialog titles and buttons. */
public class SmartTextView extends AppCompatTextView {
    public SmartTextView(Context context) {
        this(context, null);
    }

    public SmartTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
