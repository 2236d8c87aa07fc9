/*
 * Wraps one Tencent IM V2TIMConversation with its ConversBean details and a selection flag, so a
 * list can keep the SDK object and app data side by side.
 */
package com.lannetro.soundscape.ui.fragment.message.entity;

import com.tencent.imsdk.v2.V2TIMConversation;

public class ConversListEntity {

    private V2TIMConversation conversation;
    private ConversBean bean;
    /**
     * Starts false, and only setSelected changes it.
     */
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public ConversBean getBean() {
        return bean;
    }

    public void setBean(ConversBean bean) {
        this.bean = bean;
    }

    public V2TIMConversation getConversation() {
        return conversation;
    }

    public void setConversation(V2TIMConversation conversation) {
        this.conversation = conversation;
    }
}
