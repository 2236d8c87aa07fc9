/*
 * Serializable holder of one chat page's settings, so a whole instance can be passed between
 * pages. Fields start null, 0 or false until set. InputView reads only its id, to build the
 * draft's conversation id.
 */
package com.lannetro.soundscape.ui.fragment.message.messageutil;

import java.io.Serializable;

/** Who a chat page talks to (id, name, type 1 = one-to-one), its draft and a message to send on open. */
public class ChatInfo implements Serializable {
    private String id, chatName, toSelectMsgString;
    private int type;
    private boolean topChat, toSelectMsg;
    /**
     * DraftInfo is Serializable too, so serializing this object does not fail on the draft field.
     */
    private DraftInfo draft;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTopChat(boolean topChat) {
        this.topChat = topChat;
    }

    public void setDraft(DraftInfo draft) {
        this.draft = draft;
    }

    public boolean isToSelectMsg() {
        return toSelectMsg;
    }

    public void setToSelectMsg(boolean toSelectMsg) {
        this.toSelectMsg = toSelectMsg;
    }

    public String getToSelectMsgString() {
        return toSelectMsgString;
    }

    public void setToSelectMsgString(String toSelectMsgString) {
        this.toSelectMsgString = toSelectMsgString;
    }
}
