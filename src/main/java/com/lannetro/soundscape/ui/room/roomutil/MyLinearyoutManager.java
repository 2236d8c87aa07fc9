/*
 * A LinearLayoutManager whose vertical scrolling can be switched off at runtime, and which logs
 * index errors during layout instead of crashing.
 */
package com.lannetro.soundscape.ui.room.roomutil;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;

public class MyLinearyoutManager extends LinearLayoutManager {

    /**
     * Starts true, so the list scrolls normally until setCanVerticalScroll(false) is called. Every
     * check is logged.
     */
    private boolean mCanVerticalScroll = true;
    /**
     * 禁止竖直滑动
     * **/
    public void setCanVerticalScroll(boolean canVerticalScroll) { mCanVerticalScroll = canVerticalScroll; }

    public MyLinearyoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        //禁止竖直滑动
        if (!mCanVerticalScroll){
            LogUtils.e("MyLinearyoutManager", "canScrollVertically: 2020/9/19不能滑动");
            return false;
        }
        LogUtils.e("MyLinearyoutManager", "canScrollVertically: 2020/9/19能滑动");

        return super.canScrollVertically();
    }


    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // An IndexOutOfBoundsException thrown while laying out children is logged and dropped, and
        // that layout pass ends early.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
            LogUtils.e("RoomChatFragment", "layout错误信息 ---------" + e.getMessage());
        }
    }
}
