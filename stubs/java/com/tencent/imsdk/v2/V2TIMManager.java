// Stand-in for the Tencent IM SDK's V2TIMManager (not obtainable here): login, messages, conversations and groups go over HTTP to the backend stand-in (HttpUrl.BASE_URL + /stub-im/...); new events are polled every 300 ms and handed to listeners on the main Looper.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lannetro.soundscape.app.repository.HttpUrl;

import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1, V2TIM_STATUS_LOGINING = 2, V2TIM_STATUS_LOGOUT = 3;
    static final int ERR_NET = 6012, ERR_NOT_INIT = 6013, ERR_NOT_LOGIN = 6014, ERR_PARAM = 6017, ERR_KICKED = 6208;
    static final Gson G = new Gson();
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGES = new V2TIMMessageManager();
    private static final V2TIMConversationManager CONVERSATIONS = new V2TIMConversationManager();
    private static final V2TIMGroupManager GROUPS = new V2TIMGroupManager();
    private static final V2TIMOfflinePushManager PUSH = new V2TIMOfflinePushManager();

    final Handler main = new Handler(Looper.getMainLooper());
    final ExecutorService io = Executors.newSingleThreadExecutor(r -> daemon(r, "im-stub-io"));
    final List<V2TIMSDKListener> sdkListeners = new CopyOnWriteArrayList<>();
    final List<V2TIMAdvancedMsgListener> msgListeners = new CopyOnWriteArrayList<>();
    final List<V2TIMConversationListener> convListeners = new CopyOnWriteArrayList<>();
    final List<V2TIMGroupListener> groupListeners = new CopyOnWriteArrayList<>();
    private boolean inited;
    private volatile String base, user, session;
    private volatile int status = V2TIM_STATUS_LOGOUT;
    private final Map<String, Long> convVer = new HashMap<>();
    private long after, cver = -1, total = -1;

    public static V2TIMManager getInstance() { return INSTANCE; }
    public static V2TIMMessageManager getMessageManager() { return MESSAGES; }
    public static V2TIMConversationManager getConversationManager() { return CONVERSATIONS; }
    public static V2TIMGroupManager getGroupManager() { return GROUPS; }
    public static V2TIMOfflinePushManager getOfflinePushManager() { return PUSH; }

    private static Thread daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        return t;
    }

    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        addIMSDKListener(listener);
        return initSDK(context, sdkAppID, config);
    }

    /**
     * sdkAppID and config are ignored here, so a log level or log listener set on the config has
     * no effect, and onConnecting and onConnectSuccess are posted at once without any network
     * attempt; the Tencent IM SDK uses these settings and reports connection state from its actual
     * link to the server.
     */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        if (context == null) return false;
        inited = true;
        main.post(() -> {
            for (V2TIMSDKListener l : sdkListeners) l.onConnecting();
            for (V2TIMSDKListener l : sdkListeners) l.onConnectSuccess();
        });
        return true;
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        if (listener != null && !sdkListeners.contains(listener)) sdkListeners.add(listener);
    }

    public void removeIMSDKListener(V2TIMSDKListener listener) { sdkListeners.remove(listener); }

    public void addGroupListener(V2TIMGroupListener listener) {
        if (listener != null && !groupListeners.contains(listener)) groupListeners.add(listener);
    }

    public void removeGroupListener(V2TIMGroupListener listener) { groupListeners.remove(listener); }

    public String getLoginUser() { return user; }

    public int getLoginStatus() { return status; }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (!inited) {
            main.post(() -> callback.onError(ERR_NOT_INIT, "sdk not init"));
            return;
        }
        String b = HttpUrl.BASE_URL;
        status = V2TIM_STATUS_LOGINING;
        io.execute(() -> {
            JsonObject q = new JsonObject();
            q.addProperty("userID", userID);
            q.addProperty("userSig", userSig);
            JsonObject r = call(b, "login", q);
            int code = r.get("code").getAsInt();
            if (code == 0) {
                String s = r.get("session").getAsString();
                synchronized (this) {
                    base = b;
                    user = userID;
                    after = r.get("next").getAsLong();
                    cver = total = -1;
                    convVer.clear();
                    session = s;
                }
                status = V2TIM_STATUS_LOGINED;
                daemon(() -> poll(s), "im-stub-poll").start();
            } else if (session == null) status = V2TIM_STATUS_LOGOUT;
            main.post(() -> {
                if (code == 0) callback.onSuccess(); else callback.onError(code, str(r, "desc"));
            });
        });
    }

    public void logout(V2TIMCallback callback) {
        ask("logout", new JsonObject(), r -> null, plain(callback));
        session = user = null;
        status = V2TIM_STATUS_LOGOUT;
    }

    /**
     * The message argument is dropped, whereas the Tencent IM SDK sends it along as the join
     * request text.
     */
    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        JsonObject q = new JsonObject();
        q.addProperty("groupID", groupID);
        ask("join", q, r -> null, plain(callback));
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        JsonObject q = new JsonObject();
        q.addProperty("groupID", groupID);
        ask("quit", q, r -> null, plain(callback));
    }

    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        JsonObject q = new JsonObject();
        q.add("ids", G.toJsonTree(userIDList));
        ask("users", q, r -> list(r.get("users"), V2TIMUserFullInfo.class), callback);
    }

    private void poll(String s) {
        while (s.equals(session)) {
            JsonObject q = new JsonObject();
            q.addProperty("after", after);
            q.addProperty("cver", cver);
            q.addProperty("userID", user);
            q.addProperty("session", s);
            JsonObject r = call(base, "poll", q);
            if (!s.equals(session)) return;
            int code = r.get("code").getAsInt();
            if (code == ERR_KICKED) {
                session = user = null;
                status = V2TIM_STATUS_LOGOUT;
                main.post(() -> {
                    for (V2TIMSDKListener l : sdkListeners) l.onKickedOffline();
                });
                return;
            }
            if (code == 0) onPoll(r);
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private void onPoll(JsonObject r) {
        after = r.get("next").getAsLong();
        for (JsonElement e : r.getAsJsonArray("events")) {
            JsonObject ev = e.getAsJsonObject();
            String kind = ev.get("kind").getAsString();
            if (kind.equals("msg")) {
                V2TIMMessage m = G.fromJson(ev.get("msg"), V2TIMMessage.class);
                main.post(() -> {
                    for (V2TIMAdvancedMsgListener l : msgListeners) l.onRecvNewMessage(m);
                });
            } else if (kind.equals("receipt")) {
                List<V2TIMMessageReceipt> list = Collections.singletonList(G.fromJson(ev, V2TIMMessageReceipt.class));
                main.post(() -> {
                    for (V2TIMAdvancedMsgListener l : msgListeners) l.onRecvC2CReadReceipt(list);
                });
            } else {
                String g = str(ev, "groupID");
                V2TIMGroupMemberInfo mi = G.fromJson(ev, V2TIMGroupMemberInfo.class);
                main.post(() -> {
                    for (V2TIMGroupListener l : groupListeners)
                        if (kind.equals("enter")) l.onMemberEnter(g, Collections.singletonList(mi)); else l.onMemberLeave(g, mi);
                });
            }
        }
        if (!r.has("convs")) return;
        cver = r.get("cver").getAsLong();
        List<V2TIMConversation> all = list(r.get("convs"), V2TIMConversation.class), added = new ArrayList<>(), changed = new ArrayList<>();
        Map<String, Long> vers = new HashMap<>();
        long sum = 0;
        for (V2TIMConversation c : all) {
            CONVERSATIONS.draft(c);
            sum += c.unreadCount;
            vers.put(c.conversationID, c.ver);
            Long old = convVer.get(c.conversationID);
            if (old == null) added.add(c); else if (old != c.ver) changed.add(c);
        }
        convVer.clear();
        convVer.putAll(vers);
        long t = sum, prev = total;
        total = sum;
        main.post(() -> {
            for (V2TIMConversationListener l : convListeners) {
                if (!added.isEmpty()) l.onNewConversation(added);
                if (!changed.isEmpty()) l.onConversationChanged(changed);
                if (t != prev) l.onTotalUnreadMessageCountChanged(t);
            }
        });
    }

    /** Runs a request for the logged-in user off the main thread; the result goes to the callback on the main Looper. */
    <T> void ask(String action, JsonObject q, Function<JsonObject, T> map, V2TIMValueCallback<T> cb) {
        String s = session, u = user, b = base;
        if (s == null) {
            if (cb != null) main.post(() -> cb.onError(ERR_NOT_LOGIN, "not logged in"));
            return;
        }
        q.addProperty("userID", u);
        q.addProperty("session", s);
        io.execute(() -> {
            JsonObject r = call(b, action, q);
            int code = r.get("code").getAsInt();
            T v = code == 0 ? map.apply(r) : null;
            if (cb != null) main.post(() -> {
                if (code == 0) cb.onSuccess(v); else cb.onError(code, str(r, "desc"));
            });
        });
    }

    void send(V2TIMMessage m, boolean onlineUserOnly, V2TIMValueCallback<V2TIMMessage> cb) {
        String b = base;
        if (b == null) {
            m.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            if (cb != null) main.post(() -> cb.onError(ERR_NOT_LOGIN, "not logged in"));
            return;
        }
        io.execute(() -> {
            try {
                if (m.imageElem != null && m.imageElem.imageList.isEmpty()) {
                    File f = new File(m.imageElem.path);
                    BitmapFactory.Options o = new BitmapFactory.Options();
                    o.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(f.getPath(), o);
                    String url = upload(b, f);
                    // The origin, thumb and large entries all point at one uploaded file with the
                    // same size and pixel dimensions, while the Tencent IM service gives
                    // scaled-down thumb and large images.
                    for (int type = 0; type < 3; type++) {
                        V2TIMImageElem.V2TIMImage i = new V2TIMImageElem.V2TIMImage();
                        i.type = type;
                        i.url = url;
                        i.uuid = url.substring(url.lastIndexOf('/') + 1);
                        i.size = (int) f.length();
                        i.width = o.outWidth;
                        i.height = o.outHeight;
                        m.imageElem.imageList.add(i);
                    }
                }
                if (m.soundElem != null && m.soundElem.url == null) {
                    File f = new File(m.soundElem.path);
                    m.soundElem.url = upload(b, f);
                    m.soundElem.uuid = m.soundElem.url.substring(m.soundElem.url.lastIndexOf('/') + 1);
                    m.soundElem.dataSize = (int) f.length();
                }
            } catch (Exception e) {
                m.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
                if (cb != null) main.post(() -> cb.onError(ERR_PARAM, "file upload failed: " + e));
                return;
            }
            JsonObject q = new JsonObject();
            q.add("msg", G.toJsonTree(m));
            q.addProperty("onlineUserOnly", onlineUserOnly);
            ask("send", q, r -> {
                V2TIMMessage s = G.fromJson(r.get("msg"), V2TIMMessage.class);
                m.seq = s.seq;
                m.timestamp = s.timestamp;
                m.nickName = s.nickName;
                m.faceUrl = s.faceUrl;
                m.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
                return m;
            }, new V2TIMValueCallback<V2TIMMessage>() {
                public void onSuccess(V2TIMMessage v) { if (cb != null) cb.onSuccess(v); }

                public void onError(int code, String desc) {
                    m.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
                    if (cb != null) cb.onError(code, desc);
                }
            });
        });
    }

    private static String upload(String base, File f) throws Exception {
        String name = f.getName(), url = base + "/stub-upload/im/" + UUID.randomUUID() + name.substring(Math.max(0, name.lastIndexOf('.')));
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        c.setRequestMethod("POST");
        c.setRequestProperty("Authorization", "UpToken im");
        String type = URLConnection.guessContentTypeFromName(name);
        c.setRequestProperty("Content-Type", type == null ? "application/octet-stream" : type);
        try (OutputStream o = c.getOutputStream()) {
            o.write(Files.readAllBytes(f.toPath()));
        }
        if (c.getResponseCode() != 200) throw new IllegalStateException("HTTP " + c.getResponseCode());
        return url;
    }

    static JsonObject call(String base, String action, JsonObject body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(base + "/stub-im/" + action).openConnection();
            c.setConnectTimeout(5000);
            c.setReadTimeout(15000);
            c.setDoOutput(true);
            c.setRequestMethod("POST");
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream o = c.getOutputStream()) {
                o.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (Reader rd = new InputStreamReader(c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream(), StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(rd).getAsJsonObject();
            }
        } catch (Exception e) {
            JsonObject r = new JsonObject();
            r.addProperty("code", ERR_NET);
            r.addProperty("desc", String.valueOf(e));
            return r;
        }
    }

    static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }

    static <T> List<T> list(JsonElement a, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (a instanceof JsonArray) for (JsonElement e : (JsonArray) a) out.add(G.fromJson(e, type));
        return out;
    }

    static V2TIMValueCallback<Object> plain(V2TIMCallback cb) {
        return cb == null ? null : new V2TIMValueCallback<Object>() {
            public void onSuccess(Object o) { cb.onSuccess(); }

            public void onError(int code, String desc) { cb.onError(code, desc); }
        };
    }
}
