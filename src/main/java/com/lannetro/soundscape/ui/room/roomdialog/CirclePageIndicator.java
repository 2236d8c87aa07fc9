/*
 * Keeps the highlighted dot in step with the attached ViewPager. setViewPager registers this view
 * as the pager's page-change listener and copies its current item. After that, onPageSelected
 * moves currentPage and redraws, and each callback is passed on to the listener from
 * setOnPageChangeListener when one is set. The page count is read from the adapter at draw time,
 * so notifyDataSetChanged only has to invalidate.
 */
package com.lannetro.soundscape.ui.room.roomdialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lannetro.soundscape.ui.room.gift.PageIndicator;

/** Row of dots, one per ViewPager page, with the current page's dot filled. */
public class CirclePageIndicator extends View implements PageIndicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    private int currentPage;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setViewPager(ViewPager view) {
        // Unregisters from the previous pager first, so a replaced pager no longer moves these
        // dots.
        if (viewPager != null) viewPager.removeOnPageChangeListener(this);
        viewPager = view;
        view.addOnPageChangeListener(this);
        currentPage = view.getCurrentItem();
        invalidate();
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

    @Override
    public void setCurrentItem(int item) {
        // Needs setViewPager to have been called first; without it viewPager is null and this
        // throws NullPointerException.
        viewPager.setCurrentItem(item);
        currentPage = item;
        invalidate();
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height asks for 10dp, which is 30px at density 3, but an exact or smaller parent
        // limit wins through resolveSize. The width takes the size the parent offers.
        int h = (int) (10 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        // Nothing is drawn for a missing pager, a missing adapter, or a single page.
        if (count < 2) return;
        float d = getResources().getDisplayMetrics().density;
        float radius = 3 * d, gap = 10 * d;
        // Centres the row of dots. For example, 4 pages at density 2 give a gap of 20 and a span
        // of 60, so on a 200px-wide view the dots sit at 70, 90, 110 and 130.
        float x = (getWidth() - gap * (count - 1)) / 2f, y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == currentPage ? Color.WHITE : 0x66FFFFFF);
            canvas.drawCircle(x + i * gap, y, radius, paint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        invalidate();
        if (listener != null) listener.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) listener.onPageScrollStateChanged(state);
    }
}
