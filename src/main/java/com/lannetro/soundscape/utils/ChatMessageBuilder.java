/*
 * Builds outgoing IM messages with the V2TIM message manager and turns each one into a list bean
 * through ChatMessageParser.parseMessage. New messages therefore get their bean class the same way
 * received ones do.
 */
package com.lannetro.soundscape.utils;

import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.TUIMessageBean;
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.TextMessageBean;
import com.tencent.imsdk.v2.V2TIMManager;

import java.nio.charset.StandardCharsets;

/** New outgoing messages, wrapped as list beans. */
public class ChatMessageBuilder {

    public static TextMessageBean buildTextMessage(String text) {
        // The cast relies on the parser mapping a text element to TextMessageBean.
        return (TextMessageBean) ChatMessageParser.parseMessage(V2TIMManager.getMessageManager().createTextMessage(text));
    }

    public static TUIMessageBean buildImageMessage(String path) {
        return ChatMessageParser.parseMessage(V2TIMManager.getMessageManager().createImageMessage(path));
    }

    public static TUIMessageBean buildSoundMessage(String path, int duration) {
        return ChatMessageParser.parseMessage(V2TIMManager.getMessageManager().createSoundMessage(path, duration));
    }

    /**
     * data is sent as UTF-8 bytes. The parser picks a bean from its JSON "type" field, and falls
     * back to the description when that field is absent or unknown.
     */
    public static TUIMessageBean buildCustomMessage(String data, String description, byte[] extension) {
        return ChatMessageParser.parseMessage(V2TIMManager.getMessageManager()
                .createCustomMessage(data.getBytes(StandardCharsets.UTF_8), description, extension));
    }
}
