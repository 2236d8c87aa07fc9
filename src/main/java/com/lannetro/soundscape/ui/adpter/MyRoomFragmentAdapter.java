/*
 * Supplies a caller-provided list of fragments to a ViewPager through FragmentStatePagerAdapter,
 * which requests pages through getItem and may destroy off-screen fragments while keeping their
 * saved state.
 */
package com.lannetro.soundscape.ui.adpter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyRoomFragmentAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> list = new ArrayList<>();


    public MyRoomFragmentAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    /**
     * The list is kept by reference, and no change notification is sent, so the caller must notify
     * the adapter after swapping lists.
     */
    public void setList(List<Fragment> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (list.isEmpty()) {
            return null;
        }
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
