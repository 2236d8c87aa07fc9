/*
 * A clickable text span for a chat message. A click records a statistics event, marks the wrapped
 * entity as checked, posts it on LiveBus under EVENT_CHAT_IS_GZ_CLICK and then calls an optional
 * listener; the span is drawn in a fixed pink with no underline.
 */
package com.lannetro.soundscape.ui.room.roomutil;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.room.roomentity.IsFriendsSendSocketEntity;
import com.lannetro.soundscape.utils.RoomEventUtil;
import com.lannetro.soundscape.utils.StatisticsUtil;

public class WelcomeLink extends ClickableSpan {
    private OnClickListener listener;
    private final IsFriendsSendSocketEntity mIsFriendsSendSocketEntity;

    public WelcomeLink(IsFriendsSendSocketEntity isFriendsSendSocketEntity, OnClickListener listener) {
        mIsFriendsSendSocketEntity = isFriendsSendSocketEntity;
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        // 这里处理点击事件
        StatisticsUtil.tomataEevent("D36");
        // The flag is set before the event is posted, so subscribers receive the entity with check
        // already true; the listener runs last and may be null.
        mIsFriendsSendSocketEntity.setCheck(true);
        LiveBus.getDefault().postEvent(RoomEventUtil.EVENT_CHAT_IS_GZ_CLICK, mIsFriendsSendSocketEntity);
        if (listener != null)
            listener.onClick();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(Color.parseColor("#FF77DE")); // 设置链接颜色
        ds.setUnderlineText(false); // 设置无下划线
    }

    public interface OnClickListener{
        void onClick();
    }
}
