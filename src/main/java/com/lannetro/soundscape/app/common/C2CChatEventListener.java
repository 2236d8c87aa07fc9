package com.lannetro.soundscape.app.common;

import com.lannetro.soundscape.ui.fragment.square.message.MessageReceiptInfo;
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.TUIMessageBean;

import java.util.List;

/**
 * C2C聊天时的事件监听器
 *
 */
public interface C2CChatEventListener {

    /**
     * 名字发生了改变
     *
     * @param userId  id
     * @param newName 新名字
     */
    void onFriendNameChanged(String userId, String newName);

    /**
     * 退出该聊天，通常因为该聊天被删除
     *
     * @param id user地id
     */
    void exitC2CChat(String id);

    /**
     * 收到新消息
     *
     * @param message 新消息
     */
    void onRecvNewMessage(TUIMessageBean message);

    /**
     * 消息撤回
     *
     * @param msgID 撤销的消息ID
     */
    void handleRevoke(String msgID);

    // 设置 已读未读
    void onReadReport(List<MessageReceiptInfo> receiptInfoList);
}
