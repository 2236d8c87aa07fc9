/*
 * Bean for a custom message whose text comes from the custom element's description; that text is
 * stored as extra and returned as the display string.
 */
package com.lannetro.soundscape.ui.fragment.square.message;

import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.TUIMessageBean;
import com.tencent.imsdk.v2.V2TIMMessage;

/** Dress-up gift message (custom type 6); the holder reads its payload. */
public class SendDressMessageBean extends TUIMessageBean {

    @Override
    public String onGetDisplayString() {
        return getExtra();
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // Throws if the message has no custom element, so this bean must only be built for custom
        // messages.
        setExtra(v2TIMMessage.getCustomElem().getDescription());
    }

    /**
     * Payload shape with a single image address, read only through its getter.
     */
    public static class SendDressData {
        private String img_url;

        public String getImg_url() {
            return img_url;
        }
    }
}
