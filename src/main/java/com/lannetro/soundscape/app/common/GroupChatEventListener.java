package com.lannetro.soundscape.app.common;

import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.TUIMessageBean;

/**
 * 群聊聊天时的事件监听器
 */
public interface GroupChatEventListener {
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

    /**
     * 退出该聊天，通常因为该聊天被删除
     *
     * @param id group的id
     */
    void exitGroupChat(String id);

    /**
     * 收到多选或单选的回调
     *
     * @param type 0 单选 1 多选
     */
    void onApplied(int type);


    /**
     * 被踢出聊天
     *
     * @param title
     */
    void onGroupForceExit(String title);


    /**
     * Called when a group is renamed; id identifies the group and newName is the name it now
     * carries.
     */
    void onGroupNameChanged(String id, String newName);
}
