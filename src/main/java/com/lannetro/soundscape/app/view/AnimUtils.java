/*
 * Builds a linear rotation from 0 to 360 degrees about the view's own center that lasts 1000 ms
 * and repeats without end. Each call returns a new animation, so views do not share one.
 */
package com.lannetro.soundscape.app.view;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

public class AnimUtils {

    /** Endless full turn about the center, once per second (loading spinners). */
    public static Animation getRotateAnimation(Context context) {
        RotateAnimation anim = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(1000);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setInterpolator(new LinearInterpolator());
        return anim;
    }
}
