/*
 * Feeds a ViewPager from a list of ready-made page views. The page count is the list size, and
 * each page is the list's view at that position, added to the container when instantiated and
 * removed when destroyed.
 */
package com.lannetro.soundscape.ui.room.roomadapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * desc：表情弹窗VP适配器
 */
public class ExpressionVPAdapter extends PagerAdapter {
    private final List<View> parentView;

    public ExpressionVPAdapter(List<View> parentView) {
        this.parentView = parentView;
    }

    @Override
    public int getCount() {
        return parentView.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the view itself as the page key, so an identity comparison is
        // enough to match them.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(parentView.get(position));
        return parentView.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(parentView.get(position));
    }

}
