/*
 * Base bean that wraps one IM message and reads most fields straight from it, so values reflect
 * later SDK changes to that message. setCommonAttribute must run before any getter, since each
 * getter uses the wrapped message; subclasses then parse their own content in onProcessMessage and
 * usually set extra as their fallback text.
 */
package com.lannetro.soundscape.ui.fragment.square.message.meeagebean;

import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * One chat message as the list shows it: wraps the IM message; subclasses read their content in
 * onProcessMessage. Status 275 marks a revoked message.
 */
public abstract class TUIMessageBean {
    private V2TIMMessage v2TIMMessage;
    private String extra;
    private int status;
    private boolean read;

    /**
     * Must be called first; until it runs every getter that reads the message throws a
     * NullPointerException.
     */
    public void setCommonAttribute(V2TIMMessage message) {
        v2TIMMessage = message;
        status = message.getStatus();
        // Own messages always count as read; others take the SDK's read flag at this moment and do
        // not change later.
        read = message.isSelf() || message.isRead();
    }

    public abstract String onGetDisplayString();

    public abstract void onProcessMessage(V2TIMMessage v2TIMMessage);

    public V2TIMMessage getV2TIMMessage() {
        return v2TIMMessage;
    }

    public String getId() {
        return v2TIMMessage.getMsgID();
    }

    public String getSender() {
        return v2TIMMessage.getSender();
    }

    public String getUserId() {
        return v2TIMMessage.getUserID();
    }

    public String getNickName() {
        return v2TIMMessage.getNickName();
    }

    public String getNameCard() {
        return v2TIMMessage.getNameCard();
    }

    public String getFaceUrl() {
        return v2TIMMessage.getFaceUrl();
    }

    public long getMessageTime() {
        return v2TIMMessage.getTimestamp();
    }

    public boolean isSelf() {
        return v2TIMMessage.isSelf();
    }

    public boolean isGroup() {
        // A message counts as a group message exactly when it carries a group ID.
        return v2TIMMessage.getGroupID() != null;
    }

    public boolean isPeerRead() {
        return v2TIMMessage.isPeerRead();
    }

    public boolean isRead() {
        return read;
    }

    public int getStatus() {
        // Read live from the message, mapping a local revoke to the code noted above and passing
        // every other status through unchanged.
        return v2TIMMessage.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED ? 275 : v2TIMMessage.getStatus();
    }

    public String getExtra() {
        return extra;
    }

    /**
     * Subclasses set this in onProcessMessage, and the text bubble shows it for messages that are
     * not plain text.
     */
    public void setExtra(String extra) {
        this.extra = extra;
    }
}
