package com.lannetro.soundscape.ui.fragment.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Switch;

/**
 * Switch whose checked state never changes from touch input, leaving the click listener to decide.
 */
public class DisableClickSwitch extends Switch {
    View.OnClickListener clickListener;

    public DisableClickSwitch(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event is consumed without calling super, so the switch never toggles itself. The
        // listener fires only on an ACTION_UP inside the view.
        if (event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= 0 && event.getX() < getWidth()
                && event.getY() >= 0 && event.getY() < getHeight()) {
            if (clickListener != null) {
                clickListener.onClick(this);
            }
        }
        return true;
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // The listener is kept here instead of in View, so performClick does not reach it.
        this.clickListener = listener;
    }
}
