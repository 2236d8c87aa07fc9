/*
 * Recycler view that stops its parent from intercepting a touch gesture from press to release, for
 * use inside another scrolling container. Exceptions raised while dispatching are printed, and the
 * event is then reported as not handled.
 */
package com.lannetro.soundscape.ui.room.roomview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewAtRecycleView extends RecyclerView {

    float y;

    public RecyclerViewAtRecycleView(Context context) {
        super(context);
    }

    public RecyclerViewAtRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewAtRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                y = ev.getY();
                // 告诉父控件，事件自己处理，拒绝父控件拦截
                getParent().requestDisallowInterceptTouchEvent(true);
                break;

            case MotionEvent.ACTION_UP:
            // Both end states release the claim, so the parent can intercept the next gesture.
            case MotionEvent.ACTION_CANCEL:
                // 告诉父控件，默认(false)，事件你来拦截吧
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        // Any exception from RecyclerView's dispatch is swallowed here, and the method falls
        // through to return false.
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
