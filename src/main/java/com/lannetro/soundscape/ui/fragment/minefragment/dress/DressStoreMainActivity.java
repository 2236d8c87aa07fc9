/*
 * Hosts the dress-up and props screens as two tabs in a ViewPager with a sliding tab strip, plus a
 * back button, a bag button and an instructions icon. The first tab's DressUpFragment reports its
 * inner tab changes back here, and this activity shows the instructions icon only for inner
 * position 5. Moving the outer pager to any tab other than the first hides the icon. The starting
 * tab comes from the "jump_fragment_pos" Intent extra, which defaults to 0.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.dress;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.BaseActivity;
import com.lannetro.soundscape.ui.fragment.minefragment.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class DressStoreMainActivity extends BaseActivity implements View.OnClickListener, DressUpFragment.OnChildTabSelectedListener {
    private ViewPager viewpager_main;
    private ImageButton iv_fqbar_left_btn;
    private TextView tv_bag;
    /**
     * Titles are matched by index to fragmentList, so both must keep the same order and length.
     */
    private String[] mTitles = {"装扮", "道具"};

    private List<Fragment> fragmentList;
    private ImageView instructions;
    private SlidingTabLayout tabLayout_main;

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        initView();
        initFragment();
    }

    /**
     * Callers may add the "jump_fragment_pos" extra to choose the starting tab.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, DressStoreMainActivity.class);

    }

    private void initView() {
        viewpager_main = (ViewPager) findViewById(R.id.viewpager_main);
        tabLayout_main = findViewById(R.id.tabLayout_main);
        tv_bag = (TextView) findViewById(R.id.tv_bag);
        tv_bag.setOnClickListener(this);
        iv_fqbar_left_btn = (ImageButton) findViewById(R.id.iv_fqbar_left_btn);
        iv_fqbar_left_btn.setOnClickListener(this);
        instructions = findViewById(R.id.instructions);
        // Opens the explanation screen for the instructions icon.
        instructions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DressStoreMainActivity.this, FancyWallExplainActivity.class);
                startActivity(intent);
            }
        });
        // The list is created here, so initFragment must run after initView.
        fragmentList = new ArrayList<>();
    }

    private void initFragment() {
        fragmentList.clear();
        DressUpFragment fragment = new DressUpFragment();
        // The listener is set on this new instance here, and again in instantiateItem for
        // instances the FragmentManager restores.
        fragment.setOnChildTabSelectedListener(this);
        fragmentList.add(fragment);
        fragmentList.add(new PropsFragment());
        viewpager_main.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragmentList, mTitles));
        // With two pages and a limit of 1, both fragments are kept alive.
        viewpager_main.setOffscreenPageLimit(1);
        viewpager_main.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Returning to tab 0 does not show the icon again. It becomes visible only through
                // onChildTabSelected.
                if (position != 0) {
                    instructions.setVisibility(View.GONE);
                }

            }
        });
        tabLayout_main.setViewPager(viewpager_main, mTitles, DressStoreMainActivity.this, (ArrayList<Fragment>) fragmentList);
        int pos = getIntent().getIntExtra("jump_fragment_pos", 0);
        viewpager_main.setCurrentItem(pos);
    }

    @Override
    public void onChildTabSelected(int position, String tabName) {
        // Only inner tab position 5 shows the icon. Every other position hides it.
        instructions.setVisibility(position==5?View.VISIBLE:View.GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_fqbar_left_btn) {
            finish();
        } else if (id == R.id.tv_bag) {
            // Opens the user's own store screen through its Kotlin companion.
            MyStoreActivity.Companion.open(this);
        }
    }

    /**
     * Serves pages from the fixed fragment list built in initFragment.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> fragmentList;
        private final String[] titles;

        public TabPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragmentList, String[] titles) {
            // Only the visible page's fragment reaches the RESUMED state. The other stays STARTED.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fragmentList = fragmentList;
            this.titles = titles;
        }

        @Override
        public @NonNull
        Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public @NonNull
        Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The superclass may return a fragment the FragmentManager restored after recreation
            // rather than the one from getItem, so the listener is attached to whatever is
            // returned.
            Object item = super.instantiateItem(container, position);
            if (item instanceof DressUpFragment) {
                ((DressUpFragment) item).setOnChildTabSelectedListener(DressStoreMainActivity.this);
            }
            return item;
        }
    }

    @Override
    protected void initStatusBar() {

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.transparent)
                .init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dress_store_main;
    }


}
