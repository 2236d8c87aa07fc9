/*
 * A ViewPager that, when constructed, writes 10 into the superclass's private mMinimumVelocity by
 * reflection. In dispatchTouchEvent it asks its parent not to intercept touches, with exceptions
 * on the first and last pages.
 */
package com.lannetro.soundscape.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class CustomViewPager2 extends ViewPager {
    private boolean mIsBeingDragged = true;

    public CustomViewPager2(Context context) {
        super(context);
        fixTouchSlop();
    }

    public CustomViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        fixTouchSlop();
    }

    /**
     * 通过反射降低ViewPager的最小滑动速度
     */
    private void fixTouchSlop() {
        Class<ViewPager> clazz = ViewPager.class;
        Field field = null;
        try {
            // Looked up on ViewPager.class because getDeclaredField does not search superclasses,
            // and this class only inherits the field.
            field = clazz.getDeclaredField("mMinimumVelocity");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        field.setAccessible(true);

        try {
            field.setInt(this, 10);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }


    private float downX;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            // Every gesture starts with the parent asked not to intercept and with downX as the
            // reference point.
            case MotionEvent.ACTION_DOWN:
                //父View不拦截事件，由ViewPager自己处理
                getParent().requestDisallowInterceptTouchEvent(true);
                //按下时记录当前X坐标
                downX=ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                int cuttentItem = getCurrentItem();
                float moveX = ev.getX();
                // On the first page the request is repeated unless the finger is more than 50 px
                // right of downX, on the last page unless it is more than 50 px left, and on
                // middle pages always. Example: on the first page, down at 100 and move at 160 is
                // 60 px right, so no request is made.
                if (cuttentItem == 0){
                    if( !((moveX - downX) > 50)){  //当前为第一个且向右滑动不超过50时，让父View不拦截Touch事件
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }else if(cuttentItem == getAdapter().getCount() -1){
                    if (!((downX - moveX) > 50)) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }else{
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }


}
