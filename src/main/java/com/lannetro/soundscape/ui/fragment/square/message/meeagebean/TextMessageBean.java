/*
 * Bean for plain text messages: it copies the text element's text into both its own field and
 * extra.
 */
package com.lannetro.soundscape.ui.fragment.square.message.meeagebean;

import com.tencent.imsdk.v2.V2TIMMessage;

public class TextMessageBean extends TUIMessageBean {
    private String text;

    @Override
    public String onGetDisplayString() {
        return text;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // A message without a text element gives null here, which the text holder replaces with
        // its fallback notice.
        text = v2TIMMessage.getTextElem() == null ? null : v2TIMMessage.getTextElem().getText();
        setExtra(text);
    }

    public String getText() {
        return text;
    }
}
