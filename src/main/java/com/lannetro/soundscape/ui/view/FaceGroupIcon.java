/*
 * AppCompatImageView subclass with only two constructors and no added behaviour.
 */
package com.lannetro.soundscape.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** Tab icon of one emoji group. */
public class FaceGroupIcon extends AppCompatImageView {
    public FaceGroupIcon(Context context) {
        this(context, null);
    }

    public FaceGroupIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
