/*
 * Shows a fixed list of ready-made views as pager pages; each page's key object is the view
 * itself, so isViewFromObject is an identity check.
 */
package com.lannetro.soundscape.ui.room.roomadapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class RoomListViewPagerAdapter extends PagerAdapter {

    private final List<View> mViewList;
    private  String[] titles;

    public RoomListViewPagerAdapter(List<View> mViewList) {
        this.mViewList = mViewList;
    }

    //获取当前界面数
    @Override
    public int getCount() {
        return mViewList.size();
    }

    //初始化position位置的界面
    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        // The stored view is added as is, so it must have no parent when its page is created, or
        // addView throws.
        View view = mViewList.get(position);
        collection.addView(view);
        return view;
    }

    //销毁position位置的界面
    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        collection.removeView(mViewList.get(position));
    }

    //判断是否由对象生成界面
    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

}
