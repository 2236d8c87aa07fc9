/*
 * Supplies chat pages to a ViewPager2. There are always two pages, plus a third when the assistant
 * flag passed in is set. Each page is a ChatItemFragment created with its page number, 1 to 3.
 */
package com.lannetro.soundscape.ui.room.roomadapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.lannetro.soundscape.ui.room.roomview.ChatItemFragment;

/**
 * 滑动的适配器
 */
public class ScreenSlidePagerAdapter extends FragmentStateAdapter {
    private final boolean showAnchorAssistant;

    public ScreenSlidePagerAdapter(Fragment fragment, boolean showAnchorAssistant) {
        super(fragment);
        this.showAnchorAssistant = showAnchorAssistant;
    }

    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            return ChatItemFragment.newInstance(1);
        }
        if (position == 1) {
            return ChatItemFragment.newInstance(2);
        }
        if (showAnchorAssistant && position == 2) {
            return ChatItemFragment.newInstance(3);
        }
        // Reached only for a position beyond getItemCount, e.g. position 2 when the flag is false
        // and the count is 2.
        throw new IllegalArgumentException("Unsupported chat page: " + position);
    }

    public boolean isAnchorAssistantVisible() {
        return showAnchorAssistant;
    }

    @Override
    public int getItemCount() {
        return showAnchorAssistant ? 3 : 2;
    }
}
