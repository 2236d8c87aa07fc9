/*
 * TextView that renders in the bold style of whatever typeface it has after inflation; the super
 * constructor applies the XML attributes first, so bold is added on top of them.
 */
package com.lannetro.soundscape.app.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** TextView drawn with a bold typeface. */
public class BoldTextView extends AppCompatTextView {
    public BoldTextView(Context context) {
        this(context, null);
    }

    public BoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(getTypeface(), Typeface.BOLD);
    }
}
