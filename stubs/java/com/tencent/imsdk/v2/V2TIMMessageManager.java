// Stand-in for the Tencent IM SDK's V2TIMMessageManager (not obtainable here): builds messages and sends/reads them through V2TIMManager's backend calls.
package com.tencent.imsdk.v2;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Random;
import java.util.UUID;

public class V2TIMMessageManager {
    private static final Random RANDOM = new Random();

    V2TIMMessageManager() {}

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        List<V2TIMAdvancedMsgListener> l = V2TIMManager.getInstance().msgListeners;
        if (listener != null && !l.contains(listener)) l.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        V2TIMManager.getInstance().msgListeners.remove(listener);
    }

    private static V2TIMMessage create(int type) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = type;
        m.sender = V2TIMManager.getInstance().getLoginUser();
        m.msgID = UUID.randomUUID().toString();
        m.random = RANDOM.nextInt() & 0xffffffffL;
        m.timestamp = System.currentTimeMillis() / 1000;
        return m;
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage m = create(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT);
        m.textElem = new V2TIMTextElem();
        m.textElem.text = text;
        return m;
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return createCustomMessage(data, null, null);
    }

    public V2TIMMessage createCustomMessage(byte[] data, String description, byte[] extension) {
        V2TIMMessage m = create(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM);
        m.customElem = new V2TIMCustomElem();
        m.customElem.data = data;
        m.customElem.description = description;
        m.customElem.extension = extension;
        return m;
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        V2TIMMessage m = create(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE);
        m.imageElem = new V2TIMImageElem();
        m.imageElem.path = imagePath;
        return m;
    }

    public V2TIMMessage createSoundMessage(String soundPath, int duration) {
        V2TIMMessage m = create(V2TIMMessage.V2TIM_ELEM_TYPE_SOUND);
        m.soundElem = new V2TIMSoundElem();
        m.soundElem.path = soundPath;
        m.soundElem.duration = duration;
        return m;
    }

    /**
     * priority is ignored and callback.onProgress is never called, whereas the Tencent IM SDK uses
     * priority for group messages and reports upload progress for media messages through
     * onProgress.
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              V2TIMOfflinePushInfo offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        V2TIMManager im = V2TIMManager.getInstance();
        message.sender = im.getLoginUser();
        message.receiver = receiver == null || receiver.isEmpty() ? null : receiver;
        message.groupID = groupID == null || groupID.isEmpty() ? null : groupID;
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_SENDING;
        if (offlinePushInfo != null) message.offlinePushInfo = offlinePushInfo;
        if (message.receiver == null && message.groupID == null) {
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            if (callback != null) im.main.post(() -> callback.onError(V2TIMManager.ERR_PARAM, "no receiver"));
        } else im.send(message, onlineUserOnly, callback);
        return message.msgID;
    }

    /**
     * Unlike the Tencent IM SDK, which writes the message only to local storage, this posts it to
     * the server through ask, so it needs a logged-in session and fails with ERR_NOT_LOGIN
     * otherwise.
     */
    public void insertC2CMessageToLocalStorage(V2TIMMessage msg, String userID, String sender, V2TIMValueCallback<V2TIMMessage> callback) {
        String me = V2TIMManager.getInstance().getLoginUser();
        msg.sender = sender;
        msg.receiver = sender != null && sender.equals(me) ? userID : me;
        msg.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_IMPORTED;
        JsonObject q = new JsonObject();
        q.add("msg", V2TIMManager.G.toJsonTree(msg));
        q.addProperty("peer", userID);
        V2TIMManager.getInstance().ask("insert", q, r -> {
            msg.seq = r.getAsJsonObject("msg").get("seq").getAsLong();
            msg.timestamp = r.getAsJsonObject("msg").get("timestamp").getAsLong();
            return msg;
        }, callback);
    }

    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history("c2c_" + userID, count, lastMsg, callback);
    }

    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history("group_" + groupID, count, lastMsg, callback);
    }

    private void history(String conv, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        JsonObject q = new JsonObject();
        q.addProperty("conv", conv);
        q.addProperty("count", count);
        q.addProperty("before", lastMsg == null ? Long.MAX_VALUE : lastMsg.seq);
        V2TIMManager.getInstance().ask("history", q, r -> V2TIMManager.list(r.get("msgs"), V2TIMMessage.class), callback);
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        JsonObject q = new JsonObject();
        q.addProperty("conv", "c2c_" + userID);
        V2TIMManager.getInstance().ask("read", q, r -> null, V2TIMManager.plain(callback));
    }

    public void markAllMessageAsRead(V2TIMCallback callback) {
        V2TIMManager.getInstance().ask("read", new JsonObject(), r -> null, V2TIMManager.plain(callback));
    }
}
