/*
 * Contract for sending one message bean, with its message id and a retry flag.
 */
package com.lannetro.soundscape.app.common;

import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.TUIMessageBean;

/**
 * 帮助Activity发送消息的接口
 *
 */

public interface IBaseMessageSender {
    void sendMessage(TUIMessageBean message, String messageId, boolean retry);
}
