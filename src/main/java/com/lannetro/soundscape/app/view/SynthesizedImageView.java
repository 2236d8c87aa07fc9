/*
 * Image view with no behaviour beyond AppCompatImageView. Both constructors only pass through to
 * it, the one-argument form with null attributes.
 */
package com.lannetro.soundscape.app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** Avatar image of a chat participant. */
public class SynthesizedImageView extends AppCompatImageView {
    public SynthesizedImageView(Context context) {
        this(context, null);
    }

    public SynthesizedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
