/*
 * Text view that centres white text and, after each layout pass, gets a new solid #FF4646 rounded
 * background whose corner radius follows its current height.
 */
package com.lannetro.soundscape.app.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/** Small red pill holding an unread count. */
public class MsgView extends AppCompatTextView {
    public MsgView(Context context) {
        this(context, null);
    }

    public MsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#FF4646"));
        // The radius is half the height, so the short ends are full semicircles. For example, a
        // height of 40 px gives a radius of 20. It is set here because the height is only known
        // after layout.
        bg.setCornerRadius(getHeight() / 2f);
        setBackground(bg);
    }
}
