/*
 * A single boolean callback through which a fragment answers its activity's back press.
 */
package com.lannetro.soundscape.app.api.inter;

/**
 * fragment返回点击键的监听,所有实现了该接口的fragment,activity的onBack事件，都交给
 * fragment来实现
 */

public interface FragmentBackPressListener {
    boolean onBackPress();
}
