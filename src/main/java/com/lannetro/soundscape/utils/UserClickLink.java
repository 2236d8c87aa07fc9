/*
 * A clickable text span that, when tapped, posts EVENT_UI_SHOW_USER_INFO with its uid through
 * LiveBus, and draws its text in the given colour without an underline.
 */
package com.lannetro.soundscape.utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.lannetro.soundscape.event.LiveBus;

/**
 * function: 点击用户弹窗
 */

public class UserClickLink extends ClickableSpan {
    /**
     * uid is passed unchanged as the event payload.
     */
    private final String uid;
    private final int color;

    public UserClickLink(int color, String uid) {
        this.uid = uid;
        this.color = color;
    }

    @Override
    public void onClick(View widget) {
        LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_UI_SHOW_USER_INFO, uid);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(color);//设置链接颜色
        ds.setUnderlineText(false);//不显示下划线
    }
}
