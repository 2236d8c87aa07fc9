/*
 * Static helpers for room chat. They build status messages locally, screen message objects for a
 * head and body, and gate the user's own sends with login, rate-limit, length and mute checks.
 * checkCanSpeak keeps the last accepted send time in static state that every caller in the process
 * shares.
 */
package com.lannetro.soundscape.ui.room.roomutil;

import com.blankj.utilcode.util.LogUtils;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.data.entity.MicStatusManager;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.ui.room.roomentity.ChatMsgEntity;
import com.lannetro.soundscape.ui.room.roomentity.MsgHeadEntiry;
import com.lannetro.soundscape.ui.room.roomentity.SystemMsgBodyEntity;

public class ChatMsgUtil {

    private static long curLimitTime;
    /**
     * Starts at 0, so the first check passes the interval test. Only a fully accepted check moves
     * it forward.
     */
    private static long lastSendMsgTime;
    private static String chatContentCache;

    public static ChatMsgEntity buildChatStatusMsg(int msgId, String content) {
        LogUtils.e("buildChatStatusMsg : msgId " + msgId + " content " + content);
        ChatMsgEntity chatMsgEntity = new ChatMsgEntity();
        MsgHeadEntiry msgHeadEntiry = new MsgHeadEntiry();
        msgHeadEntiry.setMsgid(msgId);
        SystemMsgBodyEntity bodyEntity = new SystemMsgBodyEntity();
        bodyEntity.setContent(content);
        chatMsgEntity.msghead = msgHeadEntiry;
        chatMsgEntity.msgbody = bodyEntity;
        return chatMsgEntity;
    }

    public static boolean checkChatMsgSafe(ChatMsgEntity chatMsgEntity) {
        // Id 60, named MESSAGE_CLEAR_CHAT_TYPE in ChatProtocol, passes even without a head or
        // body.
        if (chatMsgEntity != null && chatMsgEntity.getMsgId() == 60) {
            return true;
        }
        if (chatMsgEntity == null || chatMsgEntity.msghead == null || chatMsgEntity.msgbody == null)
            return false;
        else return true;
    }

    public static boolean checkCanSpeak(String content) {
        UserEntity userEntity = AppMemContext.mLoginAccount;
        if (userEntity == null) {
            ToastUtil.showToast("当前账号未登录！");
            return false;
        }
        long now = System.currentTimeMillis();
        if (userEntity.getWealth_level() == 0) {
            // The wait depends on wealth level: level 0 waits 3000 ms, levels 1 to 8 wait 2000 ms,
            // and any other level, negative ones included, waits 1000 ms. For example, a level 5
            // user sending 1500 ms after the last accepted message is rejected.
            curLimitTime = 3000;
        } else if (userEntity.getWealth_level() >= 1 && userEntity.getWealth_level() <= 8) {
            curLimitTime = 2000;
        } else {
            curLimitTime = 1000;
        }
        if (now - lastSendMsgTime < curLimitTime) {
            ToastUtil.showToast("发言太频繁，请稍后再试");
            return false;
        }
        // The 100-character cap applies only to non-anchors at wealth level 3 or above. Content is
        // read only when the first two conditions hold.
        if (userEntity.getIs_anchor() == 0 && userEntity.getWealth_level() >= 3 && content.length() > 100) {
            ToastUtil.showToast("聊天最多输入100个字");
            return false;
        }
        if (MicStatusManager.getInstance().getHostStatusEntity().isForbidden()) {
            ToastUtil.showToast("您已经被禁言");
            return false;
        }
        // Recorded only after every check passes, so a rejected attempt doesn't restart the
        // waiting window.
        chatContentCache = content;
        lastSendMsgTime = System.currentTimeMillis();
        return true;
    }

}
