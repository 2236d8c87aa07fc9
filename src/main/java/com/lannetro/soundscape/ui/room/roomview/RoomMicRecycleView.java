/*
 * Recycler view that claims each touch gesture on press, then hands vertical drags back to its
 * parent and keeps horizontal ones. The drag's angle from horizontal, measured from the press
 * point, decides. Above 45 degrees the parent may intercept, and at or below 45 this view keeps
 * the events. Release and cancel always hand control back.
 */
package com.lannetro.soundscape.ui.room.roomview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * room 麦位 recyclerView
 */
public class RoomMicRecycleView extends RecyclerView {

    float downX, downY, upX, upY;

    public RoomMicRecycleView(Context context) {
        super(context);
    }

    public RoomMicRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoomMicRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }



    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                //通知父VIEW不要干扰我,由我自己处理
                getParent().requestDisallowInterceptTouchEvent(true);
                break;

            case MotionEvent.ACTION_MOVE:
                upX = event.getX();
                upY = event.getY();
                //计算位移
                float deltaX = Math.abs(upX - downX);
                float deltaY = Math.abs(upY - downY);
                //由反正弦求出滑动方向与水平方向的夹角
                int pointAngle = Math.round((float) (Math.asin(deltaY / Math.sqrt(deltaX * deltaX + deltaY * deltaY)) / Math.PI * 180));
                if (upY < downY && pointAngle > 45) {
                    //上下滑动交给父VIEW处理
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else if (upY > downY && pointAngle > 45) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else if (upX < downX && pointAngle <= 45) {
                    //左右滑动由我自己处理
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else if (upX > downX && pointAngle <= 45) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                //通知父VIEW事件你们来自己看着办不用来通知我了
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:

                break;

        }
        return super.dispatchTouchEvent(event);
    }
}
