/*
 * Text view that rebuilds its typeface at weight 600 right after construction.
 */
package com.lannetro.soundscape.app.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** TextView drawn with a semibold (600) typeface. */
public class SemiboldTextView extends AppCompatTextView {
    public SemiboldTextView(Context context) {
        this(context, null);
    }

    public SemiboldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Builds on the typeface set from the attributes, keeping its family and not italic. This
        // Typeface.create form needs API 28.
        setTypeface(Typeface.create(getTypeface(), 600, false));
    }
}
