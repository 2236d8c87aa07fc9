/*
 * Screen with two ViewPager2 pages, GuardMeFragment and GuardedByMeFragment, which the user
 * switches by swiping or by tapping the two text tabs above them. A tab tap calls setCurrentItem,
 * and the resulting page change reaches the same onPageSelected callback as a swipe. That callback
 * is the one place that restyles the tabs.
 */
package com.lannetro.soundscape.ui.fragment.minefragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.gyf.immersionbar.ImmersionBar;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.BaseActivity;

public class GuardListActivity extends BaseActivity {

    /**
     * Convenience launcher that passes no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, GuardListActivity.class));
    }

    private ViewPager2 mViewPager;
    private TextView mTabGuardMe;
    private TextView mTabGuardedByMe;
    private ImageView mIvBack;

    /**
     * Index of the current page, 0 or 1, written by both tab taps and page changes.
     */
    private int mSelectedTab = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guard_list);
        // The views must be found before the pager and tab listeners are set up, because both use
        // these fields.
        initViews();
        setupViewPager();
        setupTabClick();
    }

    private void initViews() {
        mViewPager = findViewById(R.id.view_pager);
        mTabGuardMe = findViewById(R.id.tab_guard_me);
        mTabGuardedByMe = findViewById(R.id.tab_guarded_by_me);
        mIvBack = findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(view -> finish());
    }

    private void setupViewPager() {
        mViewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                // Position 0 gives the guard-me page and any other position the guarded-by-me
                // page; with getItemCount returning 2, only positions 0 and 1 occur.
                if (position == 0) {
                    return GuardMeFragment.newInstance();
                } else {
                    return GuardedByMeFragment.newInstance();
                }
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });

        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                mSelectedTab = position;
                // Restyling happens here rather than in the click listeners, so a swipe updates
                // the tabs too.
                updateTabSelection(position);
            }
        });
        mViewPager.setCurrentItem(0);
    }

    private void setupTabClick() {
        mTabGuardMe.setOnClickListener(view -> {
            mSelectedTab = 0;
            mViewPager.setCurrentItem(0);
        });

        mTabGuardedByMe.setOnClickListener(view -> {
            mSelectedTab = 1;
            mViewPager.setCurrentItem(1);
        });
    }

    private void updateTabSelection(int position) {
        // The selected tab gets background gray_btn_bg18 and fully opaque text; the other tab gets
        // gray_btn_bg19 and the same colour at alpha 0x80, about half opacity.
        mTabGuardMe.setBackgroundResource(position == 0 ? R.drawable.gray_btn_bg18 : R.drawable.gray_btn_bg19);
        mTabGuardMe.setTextColor(position == 0 ? 0xFF111111 : 0x80111111);
        
        mTabGuardedByMe.setBackgroundResource(position == 1 ? R.drawable.gray_btn_bg18 : R.drawable.gray_btn_bg19);
        mTabGuardedByMe.setTextColor(position == 1 ? 0xFF111111 : 0x80111111);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }
}
