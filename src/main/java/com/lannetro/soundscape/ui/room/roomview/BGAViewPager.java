/*
 * ViewPager subclass with only the two standard constructors and no added behaviour, so it acts
 * exactly like ViewPager.
 */
package com.lannetro.soundscape.ui.room.roomview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** ViewPager the banners page through. */
public class BGAViewPager extends ViewPager {
    public BGAViewPager(Context context) {
        super(context);
    }

    public BGAViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
