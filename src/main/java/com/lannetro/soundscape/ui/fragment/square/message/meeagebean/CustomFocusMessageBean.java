/*
 * Custom message bean that takes its display text from the custom element's description and stores
 * the same text as the extra.
 */
package com.lannetro.soundscape.ui.fragment.square.message.meeagebean;

import com.tencent.imsdk.v2.V2TIMMessage;

public class CustomFocusMessageBean extends TUIMessageBean {

    private String content;

    @Override
    public String onGetDisplayString() {
        return content;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        content = v2TIMMessage.getCustomElem().getDescription();
        setExtra(content);
    }
}
