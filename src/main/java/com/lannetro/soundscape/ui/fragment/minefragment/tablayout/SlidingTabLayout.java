/*
 * Builds one tab per title, or one per adapter page when no titles are given, inside a single
 * LinearLayout whose child index equals the page position. currentTab is set from the pager in
 * setViewPager and onPageSelected, then read to colour the titles and to place the indicator in
 * onDraw. A tap only calls setCurrentItem, and the selection then follows through the page
 * listener. setViewPager must run before setCurrentTab, which uses viewPager.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.view.transformer.OnTabSelectListener;
import com.lannetro.soundscape.databinding.LayoutTabBinding;

import java.util.ArrayList;

/** Row of title tabs bound to a ViewPager: a tap switches the page, a page change moves the selection and indicator. */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    protected final LinearLayout tabsContainer;
    protected ViewPager viewPager;
    private String[] titles;
    protected int currentTab;
    protected int textSelectColor = Color.parseColor("#111111");
    protected int textUnselectColor = Color.parseColor("#999999");
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTabSelectListener listener;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill-viewport stretches the row to at least the view's width. setWillNotDraw(false) is
        // needed because a ViewGroup otherwise skips onDraw, and the indicator would never be
        // drawn.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        // A WRAP_CONTENT width lets the row grow wider than the view and scroll.
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager vp) {
        setViewPager(vp, (String[]) null);
    }

    public void setViewPager(ViewPager vp, String[] titles) {
        viewPager = vp;
        this.titles = titles;
        // Removing first keeps a single registration when setViewPager is called again with the
        // same pager; otherwise onPageSelected would run twice for each change.
        vp.removeOnPageChangeListener(this);
        vp.addOnPageChangeListener(this);
        currentTab = vp.getCurrentItem();
        notifyDataSetChanged();
    }

    public void setViewPager(ViewPager vp, String[] titles, FragmentActivity fa, ArrayList<Fragment> fragments) {
        setViewPager(vp, titles, fa.getSupportFragmentManager(), fragments);
    }

    public void setViewPager(ViewPager vp, String[] titles, FragmentManager fm, ArrayList<Fragment> fragments) {
        // A pager that already has its caller's adapter keeps it: the tabs only follow its pages.
        if (vp.getAdapter() == null) vp.setAdapter(new FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // The adapter uses BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the shown
                // fragment is resumed. Fragments are taken from the given list, not created here.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // getPageTitle indexes titles by position, so titles must be non-null and at least
                // as long as fragments.
                return titles[position];
            }
        });
        setViewPager(vp, titles);
    }

    private void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        // Titles take priority over the adapter: titles {"A","B"} on a three-page pager give only
        // two tabs.
        int count = titles != null ? titles.length : viewPager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            View tab = createTab(titles != null ? titles[i] : viewPager.getAdapter().getPageTitle(i));
            final int position = i;
            tab.setOnClickListener(v -> {
                // The check uses the pager's own item, so a tap on the page already shown counts
                // as a reselect.
                if (viewPager.getCurrentItem() != position) {
                    viewPager.setCurrentItem(position);
                    if (listener != null) listener.onTabSelect(position);
                } else if (listener != null) {
                    listener.onTabReselect(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        updateTabStyles();
    }

    protected View createTab(CharSequence title) {
        LayoutTabBinding b = LayoutTabBinding.inflate(LayoutInflater.from(getContext()), tabsContainer, false);
        b.tvTabTitle.setText(title);
        b.rtvMsgTip.setVisibility(GONE);
        return b.getRoot();
    }

    public TextView getTitleView(int tab) {
        View v = tabsContainer.getChildAt(tab);
        return v == null ? null : v.findViewById(R.id.tv_tab_title);
    }

    public void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            // Every child must hold a tv_tab_title view, or getTitleView returns null here.
            getTitleView(i).setTextColor(i == currentTab ? textSelectColor : textUnselectColor);
        }
        invalidate();
    }

    public void setTextSelectColor(int color) {
        textSelectColor = color;
        updateTabStyles();
    }

    public void setTextUnselectColor(int color) {
        textUnselectColor = color;
        updateTabStyles();
    }

    public void setCurrentTab(int tab) {
        viewPager.setCurrentItem(tab);
    }

    public int getSelecePageindex() {
        return currentTab;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // When there is no child at currentTab, for example before any tabs exist, no indicator is
        // drawn.
        View tab = tabsContainer.getChildAt(currentTab);
        // Tab edges are in content coordinates and the canvas is already shifted by the scroll
        // offset, so the bar scrolls along with its tab.
        if (tab != null) drawIndicator(canvas, tab.getLeft(), tab.getRight());
    }

    /** Draws a short bar in the selected text colour under the selected tab. */
    protected void drawIndicator(Canvas canvas, int left, int right) {
        // Example at density 3 with tab left 100 and right 300: cx is 200, the bar spans 176 to
        // 224, it sits between 15 and 6 pixels above the bottom, and its corner radius is 6.
        float d = getResources().getDisplayMetrics().density;
        float cx = (left + right) / 2f;
        indicatorPaint.setColor(textSelectColor);
        canvas.drawRoundRect(new RectF(cx - 8 * d, getHeight() - 5 * d, cx + 8 * d, getHeight() - 2 * d), 2 * d, 2 * d, indicatorPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        updateTabStyles();
        View tab = tabsContainer.getChildAt(position);
        // Centres the tab. With a view width of 1000 and a 200-wide tab at 1200, scroll x is 1200
        // - 400 = 800, which places the tab at 400 to 600; smoothScrollTo clamps out-of-range
        // values.
        if (tab != null) smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
