/*
 * Wraps a single-chat read receipt from the IM SDK and exposes its user ID and timestamp, falling
 * back to defaults when no receipt is set.
 */
package com.lannetro.soundscape.ui.fragment.square.message;

import com.tencent.imsdk.v2.V2TIMMessageReceipt;

/**
 * 单聊已读未读回执状态
 */
public class MessageReceiptInfo {
    private V2TIMMessageReceipt messageReceipt;

    public void setMessageReceipt(V2TIMMessageReceipt messageReceipt) {
        this.messageReceipt = messageReceipt;
    }

    public V2TIMMessageReceipt getMessageReceipt() {
        return messageReceipt;
    }

    /**
     * Returns null until a receipt has been set.
     */
    public String getUserID() {
        String userID = null;

        if (messageReceipt != null) {
            userID = messageReceipt.getUserID();
        }
        return userID;
    }

    /**
     * Returns 0 when no receipt has been set, which callers cannot tell apart from a real zero
     * timestamp.
     */
    public long getTimestamp() {
        long timeStamp = 0;

        if (messageReceipt != null) {
            timeStamp = messageReceipt.getTimestamp();
        }
        return timeStamp;
    }
}
