/*
 * Serves a fixed list of fragments to a pager, with optional tab titles held in a parallel array
 * indexed by page position.
 */
package com.lannetro.soundscape.ui.adpter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class CommonFragmentPagerAdapter extends FragmentPagerAdapter {
  private List<Fragment> list;
  private String[] title;

  public CommonFragmentPagerAdapter(FragmentManager fm, List<Fragment> list) {
    // With this behavior, only the visible page reaches the resumed state; the other pages stop at
    // started.
    super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    this.list = list;
  }

  /**
   * @param title tab titles
   */
  public CommonFragmentPagerAdapter(FragmentManager fm, List<Fragment> list, String[] title) {
    this(fm, list);
    this.title = title;
  }

  @Override
  public Fragment getItem(int position) {
    return this.list.get(position);
  }

  @Override
  public int getCount() {
    // A null list counts as zero pages instead of failing.
    return null == list ? 0 : list.size();
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return title[position];
  }
}
