/*
 * Custom view that inflates the title_bar_layout binding into itself, so it can be used directly
 * in XML layouts.
 */
package com.lannetro.soundscape.app.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.lannetro.soundscape.databinding.TitleBarLayoutBinding;

/** Chat page title bar: left group, title, right group (title_bar_layout). */
public class TitleBarLayout extends FrameLayout {
    public TitleBarLayout(Context context) {
        this(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the layout's children become children of this FrameLayout.
        TitleBarLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
