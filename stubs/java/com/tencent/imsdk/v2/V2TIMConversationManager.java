// Stand-in for the Tencent IM SDK's V2TIMConversationManager (not obtainable here): conversation list kept by the backend stand-in.
package com.tencent.imsdk.v2;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class V2TIMConversationManager {
    private final Map<String, Object[]> drafts = new ConcurrentHashMap<>();

    V2TIMConversationManager() {}

    /** Keeps the draft in memory for the logged-in user; empty text clears it. */
    public void setConversationDraft(String conversationID, String draftText, V2TIMCallback callback) {
        // Unlike the Tencent SDK, the draft is not synced to a server, so it is lost when the
        // process ends and is not seen on other devices.
        String k = V2TIMManager.getInstance().getLoginUser() + "/" + conversationID;
        if (draftText == null || draftText.isEmpty()) drafts.remove(k);
        else drafts.put(k, new Object[]{draftText, System.currentTimeMillis() / 1000});
        if (callback != null) V2TIMManager.getInstance().main.post(callback::onSuccess);
    }

    V2TIMConversation draft(V2TIMConversation c) {
        Object[] d = c == null ? null : drafts.get(V2TIMManager.getInstance().getLoginUser() + "/" + c.conversationID);
        if (d != null) {
            c.draftText = (String) d[0];
            c.draftTimestamp = (Long) d[1];
        }
        return c;
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        List<V2TIMConversationListener> l = V2TIMManager.getInstance().convListeners;
        if (listener != null && !l.contains(listener)) l.add(listener);
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        V2TIMManager.getInstance().convListeners.remove(listener);
    }

    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        V2TIMManager.getInstance().ask("convs", new JsonObject(), r -> {
            List<V2TIMConversation> all = V2TIMManager.list(r.get("convs"), V2TIMConversation.class);
            all.forEach(this::draft);
            V2TIMConversationResult res = new V2TIMConversationResult();
            // nextSeq is read as a plain index into the whole list, which is fetched again on each
            // call, rather than as the SDK's opaque cursor; for example, with 25 conversations,
            // nextSeq 20 and count 20 give items 20 to 24, nextSeq 25 and finished true.
            int from = (int) Math.min(Math.max(nextSeq, 0), all.size()), to = (int) Math.min((long) from + Math.max(count, 0), all.size());
            res.conversationList.addAll(all.subList(from, to));
            res.nextSeq = to;
            res.finished = to >= all.size();
            return res;
        }, callback);
    }

    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        V2TIMManager.getInstance().ask("conv", conv(conversationID), r -> draft(V2TIMManager.G.fromJson(r.get("conv"), V2TIMConversation.class)), callback);
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        V2TIMManager.getInstance().ask("convs", new JsonObject(), r -> {
            long n = 0;
            for (V2TIMConversation c : V2TIMManager.list(r.get("convs"), V2TIMConversation.class)) n += c.unreadCount;
            return n;
        }, callback);
    }

    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        V2TIMManager.getInstance().ask("delete", conv(conversationID), r -> null, V2TIMManager.plain(callback));
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        JsonObject q = conv(conversationID);
        q.addProperty("pin", isPinned);
        V2TIMManager.getInstance().ask("pin", q, r -> null, V2TIMManager.plain(callback));
    }

    private static JsonObject conv(String id) {
        JsonObject q = new JsonObject();
        q.addProperty("conv", id);
        return q;
    }
}
