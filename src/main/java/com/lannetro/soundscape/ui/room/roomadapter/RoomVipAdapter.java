/*
 * Serves a caller-supplied list to a ViewPager2: createFragment returns the list entry at the page
 * position, and the page count is the list's size.
 */
package com.lannetro.soundscape.ui.room.roomadapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/** Pages of the room ranking lists, one given fragment per page. */
public class RoomVipAdapter extends FragmentStateAdapter {
    /**
     * Stored without copying, so getItemCount follows the caller's list, and a position past its
     * end makes createFragment throw IndexOutOfBoundsException.
     */
    private final List<Fragment> fragments;

    public RoomVipAdapter(@NonNull Fragment fragment, List<Fragment> fragments) {
        super(fragment);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
