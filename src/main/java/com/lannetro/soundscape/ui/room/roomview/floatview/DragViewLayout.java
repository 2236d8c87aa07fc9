/*
 * Dragging and tapping are told apart by the touch slop. The layout takes every touch, moves
 * within its parent's bounds once the finger passes the slop, and on release either calls the tap
 * listener or animates to the left or right edge. Drag state is kept per gesture from ACTION_DOWN.
 */
package com.lannetro.soundscape.ui.room.roomview.floatview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/** Floating layout the user can drag around its parent; on release it snaps to the nearer side, a tap calls the listener. */
public class DragViewLayout extends RelativeLayout {
    protected int mScreenWidth;
    protected int mScreenHeight;
    /**
     * System distance a finger must move before a touch counts as a drag.
     */
    private final int touchSlop;
    private OnClickListener onClickListener;
    /**
     * Finger position in screen coordinates and the view's own position, both taken at
     * ACTION_DOWN; moves are measured from them.
     */
    private float downRawX, downRawY, downX, downY;
    private boolean dragging;

    public interface OnClickListener {
        void onClick();
    }

    public DragViewLayout(Context context) {
        this(context, null);
    }

    public DragViewLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        mScreenHeight = getResources().getDisplayMetrics().heightPixels;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Overloads View's method with the nested interface; taps reach only this listener, as
     * onTouchEvent never calls performClick.
     */
    public void setOnClickListener(OnClickListener listener) {
        onClickListener = listener;
    }

    public void removeOnClickListener() {
        onClickListener = null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Always intercepts, so child views never get touches and the whole layout acts as one
        // drag handle.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View parent = (View) getParent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the view itself moves, which would shift
                // its local coordinates mid-gesture.
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downX = getX();
                downY = getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX, dy = event.getRawY() - downRawY;
                // Straight-line distance is compared: moves of 3 and 4 pixels give 5, still a tap
                // if below the slop.
                if (!dragging && Math.hypot(dx, dy) > touchSlop) dragging = true;
                if (dragging && parent != null) {
                    // Clamped to the parent: parent 1080 wide, view 200, start 900, move 100 gives
                    // min(880, 1000), so 880.
                    setX(Math.max(0, Math.min(parent.getWidth() - getWidth(), downX + dx)));
                    setY(Math.max(0, Math.min(parent.getHeight() - getHeight(), downY + dy)));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    if (onClickListener != null) onClickListener.onClick();
                } else if (parent != null) {
                    // Snaps to whichever side holds the view's centre: left edge 0 or right edge
                    // parent width minus view width.
                    float toX = getX() + getWidth() / 2f < parent.getWidth() / 2f ? 0 : parent.getWidth() - getWidth();
                    animate().x(toX).setDuration(200).start();
                }
                return true;
            default:
                // ACTION_CANCEL lands here, so a cancelled drag does not snap to an edge.
                return super.onTouchEvent(event);
        }
    }
}
