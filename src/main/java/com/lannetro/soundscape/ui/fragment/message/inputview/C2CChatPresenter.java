/*
 * Keeps one process-wide listener on the IM message manager for the one-to-one chat now open.
 * initListener removes any earlier listener before adding a new one, which reads chatInfo on each
 * message. Until setChatInfo is called, or once ImChatFragment.mSelectId names another chat, the
 * listener removes itself at the next message.
 */
package com.lannetro.soundscape.ui.fragment.message.inputview;

import com.lannetro.soundscape.ui.fragment.message.ImChatFragment;
import com.lannetro.soundscape.ui.fragment.message.messageutil.ChatInfo;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

/** One-to-one chat logic beside the view: while the chat is open, the peer's new messages are marked read. */
public class C2CChatPresenter {
    private ChatInfo chatInfo;
    /**
     * Static so that a new presenter can remove the listener an earlier presenter left registered.
     */
    private static V2TIMAdvancedMsgListener sMsgListener;

    public void initListener() {
        if (sMsgListener != null) {
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(sMsgListener);
        }
        sMsgListener = new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                if (chatInfo == null || !chatInfo.getId().equals(ImChatFragment.mSelectId)) {
                    V2TIMManager.getMessageManager().removeAdvancedMsgListener(this);
                } else if (msg.getGroupID() == null && chatInfo.getId().equals(msg.getUserID())) {
                    V2TIMManager.getMessageManager().markC2CMessageAsRead(chatInfo.getId(), null);
                }
            }
        };
        V2TIMManager.getMessageManager().addAdvancedMsgListener(sMsgListener);
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }
}
