/*
 * Declares what a page indicator bound to a ViewPager must offer: binding with an optional start
 * page, moving the current item, forwarding page changes to another listener, and refreshing after
 * data changes. The indicator is itself a page-change listener.
 */
package com.lannetro.soundscape.ui.room.gift;

import androidx.viewpager.widget.ViewPager;

/**
 * 指示器接口
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {


    void setViewPager(ViewPager view, int initialPosition);

    void setViewPager(ViewPager view);

    void setCurrentItem(int item);

    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    void notifyDataSetChanged();
}
