/*
 * Custom message bean whose display string comes from its text field; its message processing
 * performs no action.
 */
package com.lannetro.soundscape.ui.fragment.square.message.meeagebean;

import com.tencent.imsdk.v2.V2TIMMessage;

public class CustomIntimacyMessageBean extends TUIMessageBean {
    private String text;

    @Override
    public String onGetDisplayString() {
        return text;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {

    }
}
