/*
 * Supplies a ViewPager with fragments from one list that setList replaces whole. getItem and
 * getCount read that list, and the behavior value passes straight to FragmentPagerAdapter.
 */
package com.lannetro.soundscape.ui.adpter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the backpack; behavior is a FragmentPagerAdapter BEHAVIOR_* value.
 */
public class StorePagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> list = new ArrayList<>();

    public StorePagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    public void setList(List<Fragment> fragments) {
        // Clearing before addAll leaves exactly the given fragments in their given order. The
        // argument must not be null.
        list.clear();
        list.addAll(fragments);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
