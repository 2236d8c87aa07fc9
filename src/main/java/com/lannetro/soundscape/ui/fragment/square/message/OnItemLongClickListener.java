/*
 * Callbacks for message-item gestures: a long press on a message, plus a click and a long press on
 * the avatar, each given the view, position and message.
 */
package com.lannetro.soundscape.ui.fragment.square.message;

import android.view.View;

import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.TUIMessageBean;

/**
 * 应用层实现的消息点击事件监听。
 */
public interface OnItemLongClickListener {
    void onMessageLongClick(View view, int position, TUIMessageBean messageInfo);

    void onUserIconClick(View view, int position, TUIMessageBean messageInfo);

    void onUserIconLongClick(View view, int position, TUIMessageBean messageInfo);
}
