// IM backend stand-in (replaces the Tencent IM cloud for the V2TIM* client stand-ins): sessions, C2C/group messages, per-user event queues and conversations, in memory, under /stub-im/.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class ImRoutes {
    private static final Gson G = new Gson();
    private static final Object LOCK = new Object();
    private static final Map<String, String> sessions = new HashMap<>();
    private static final Map<String, List<JsonObject>> inbox = new HashMap<>();
    private static final Map<String, List<JsonObject>> chats = new HashMap<>();
    private static final Map<String, Map<String, JsonObject>> convs = new HashMap<>();
    private static final Map<String, Long> cvers = new HashMap<>(), acked = new HashMap<>();
    private static final Map<String, Set<String>> groups = new HashMap<>();
    private static long seq, ver;

    private ImRoutes() {}

    public static void register(HttpServer server) {
        server.createContext("/stub-im/", ex -> {
            String out;
            try {
                JsonObject q = JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
                synchronized (LOCK) {
                    out = G.toJson(handle(ex.getRequestURI().getPath().substring(9), q));
                }
            } catch (Exception e) {
                out = G.toJson(res(6017, String.valueOf(e)));
            }
            byte[] b = out.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, b.length);
            try (OutputStream o = ex.getResponseBody()) {
                o.write(b);
            }
        });
    }

    private static JsonObject handle(String a, JsonObject q) {
        String me = s(q, "userID");
        if (a.equals("login")) {
            String sig = s(q, "userSig");
            // The userSig is only looked up in Backend.USER_SIGS to find the user it belongs to,
            // with no signature or expiry check. Tencent IM instead verifies a UserSig as a
            // signature over the user ID and expiry time, made with the app's secret key.
            if (me == null || sig == null || !me.equals(Backend.USER_SIGS.get(sig))) return res(70003, "invalid userSig");
            String ses = UUID.randomUUID().toString();
            sessions.put(me, ses);
            JsonObject r = res(0, null);
            r.addProperty("session", ses);
            r.addProperty("next", acked.getOrDefault(me, 0L));
            return r;
        }
        String ses = me == null ? null : sessions.get(me);
        if (ses == null || !ses.equals(s(q, "session"))) return res(ses == null ? 6014 : 6208, ses == null ? "not logged in" : "kicked off by another login");
        JsonObject r = res(0, null);
        String cid = s(q, "conv"), gid = s(q, "groupID");
        switch (a) {
            case "logout":
                sessions.remove(me);
                break;
            case "poll": {
                List<JsonObject> box = list(inbox, me);
                long after = Math.min(q.get("after").getAsLong(), box.size());
                acked.put(me, after);
                JsonArray ev = new JsonArray();
                for (JsonObject e : box.subList((int) after, box.size())) ev.add(e);
                r.add("events", ev);
                r.addProperty("next", box.size());
                long cv = cvers.getOrDefault(me, 0L);
                if (q.get("cver").getAsLong() != cv) {
                    r.addProperty("cver", cv);
                    r.add("convs", visible(me));
                }
                break;
            }
            case "send": {
                JsonObject m = fromImage(stamp(q.getAsJsonObject("msg"), me));
                // With onlineUserOnly the message is kept out of history and out of conversations,
                // as in Tencent IM. It is still queued in each receiver's inbox, so a receiver who
                // polls later still gets it, whereas Tencent IM delivers such a message only to
                // users who are online when it is sent.
                boolean online = q.has("onlineUserOnly") && q.get("onlineUserOnly").getAsBoolean();
                String to = s(m, "receiver"), g = s(m, "groupID");
                if (g != null) {
                    Set<String> mem = groups.get(g);
                    if (mem == null || !mem.contains(me)) return res(10007, "not a group member");
                    if (!online) list(chats, "g:" + g).add(m);
                    for (String u : mem) if (!u.equals(me)) push(u, event("msg", m));
                } else {
                    if (to == null) return res(6017, "no receiver");
                    if (refuses(to, me)) return res(120002, "对方已设置拒绝陌生人私信");
                    if (!online) {
                        list(chats, pair(me, to)).add(m);
                        touch(me, "c2c_" + to, m, false);
                        touch(to, "c2c_" + me, m, !(m.has("excludedFromUnreadCount") && m.get("excludedFromUnreadCount").getAsBoolean()));
                    }
                    push(to, event("msg", m));
                }
                r.add("msg", m);
                break;
            }
            case "insert": {
                JsonObject m = stamp(q.getAsJsonObject("msg"), s(q.getAsJsonObject("msg"), "sender"));
                m.addProperty("status", 5);
                m.addProperty("onlyFor", me);
                list(chats, pair(me, s(q, "peer"))).add(m);
                touch(me, "c2c_" + s(q, "peer"), m, false);
                r.add("msg", m);
                break;
            }
            case "history": {
                List<JsonObject> all = cid.startsWith("c2c_") ? chats.get(pair(me, cid.substring(4))) : chats.get("g:" + cid.substring(6));
                JsonObject c = convs.getOrDefault(me, new HashMap<>()).get(cid);
                long before = q.get("before").getAsLong(), cleared = c != null && c.has("cleared") ? c.get("cleared").getAsLong() : 0;
                int count = q.get("count").getAsInt();
                JsonArray out = new JsonArray();
                for (int i = all == null ? -1 : all.size() - 1; i >= 0 && out.size() < count; i--) {
                    JsonObject m = all.get(i);
                    long sq = m.get("seq").getAsLong();
                    String only = s(m, "onlyFor");
                    if (sq < before && sq > cleared && (only == null || only.equals(me))) out.add(m);
                }
                r.add("msgs", out);
                break;
            }
            case "read":
                for (JsonObject c : new ArrayList<>(convs.getOrDefault(me, new HashMap<>()).values())) {
                    String id = s(c, "conversationID");
                    if ((cid != null && !cid.equals(id)) || c.get("unreadCount").getAsInt() == 0) continue;
                    c.addProperty("unreadCount", 0);
                    bump(me, c);
                    String peer = s(c, "userID");
                    if (peer == null) continue;
                    for (JsonObject m : list(chats, pair(me, peer))) if (peer.equals(s(m, "sender"))) m.addProperty("peerRead", true);
                    JsonObject rc = event("receipt", null);
                    rc.addProperty("userID", me);
                    rc.addProperty("timestamp", System.currentTimeMillis() / 1000);
                    push(peer, rc);
                }
                break;
            case "convs":
                r.add("convs", visible(me));
                break;
            case "conv": {
                JsonObject c = convs.getOrDefault(me, new HashMap<>()).get(cid);
                r.add("conv", view(c != null && !c.get("hidden").getAsBoolean() ? c : fresh(cid)));
                break;
            }
            case "delete": {
                JsonObject c = convs.getOrDefault(me, new HashMap<>()).get(cid);
                if (c == null) break;
                c.addProperty("hidden", true);
                c.addProperty("unreadCount", 0);
                c.addProperty("cleared", seq);
                c.remove("lastMessage");
                bump(me, c);
                break;
            }
            case "pin": {
                JsonObject c = conv(me, cid);
                c.addProperty("pinned", q.get("pin").getAsBoolean());
                bump(me, c);
                break;
            }
            case "users": {
                JsonArray out = new JsonArray();
                for (JsonElement id : q.getAsJsonArray("ids")) out.add(profile(id.getAsString()));
                r.add("users", out);
                break;
            }
            case "join": {
                // Joining a group ID that has no members yet creates that group here, whereas
                // Tencent IM fails a join to a group that was never created.
                Set<String> mem = groups.computeIfAbsent(gid, k -> new LinkedHashSet<>());
                if (!mem.add(me)) return res(10013, "already group member");
                for (String u : mem) if (!u.equals(me)) push(u, member("enter", gid, me));
                break;
            }
            case "quit": {
                Set<String> mem = groups.get(gid);
                if (mem == null || !mem.remove(me)) return res(10007, "not a group member");
                for (String u : mem) push(u, member("leave", gid, me));
                break;
            }
            case "groups": {
                JsonArray out = new JsonArray();
                groups.forEach((g, mem) -> {
                    if (!mem.contains(me)) return;
                    JsonObject o = new JsonObject();
                    o.addProperty("groupID", g);
                    out.add(o);
                });
                r.add("groups", out);
                break;
            }
            case "members": {
                Set<String> mem = groups.get(gid);
                if (mem == null) return res(10010, "group not found");
                JsonArray out = new JsonArray();
                for (String u : mem) out.add(profile(u));
                r.add("members", out);
                break;
            }
            default:
                return res(6017, "unknown action " + a);
        }
        return r;
    }

    /** The server's custom message (JSON bytes) to every member of a group, as room notices such as gifts reach the room. */
    static void groupCustom(String g, String sender, String json) {
        JsonObject m = new JsonObject(), c = new JsonObject();
        c.add("data", G.toJsonTree(json.getBytes(StandardCharsets.UTF_8)));
        m.addProperty("msgID", UUID.randomUUID().toString());
        m.addProperty("sender", sender);
        m.addProperty("groupID", g);
        m.addProperty("elemType", 2);
        m.add("customElem", c);
        synchronized (LOCK) {
            stamp(m, sender);
            for (String u : groups.getOrDefault(g, new HashSet<>())) push(u, event("msg", m));
        }
    }

    /** Whether the receiver refuses strangers' messages (refuse_stranger_chat) and a registered user who isn't a friend sends one. */
    private static boolean refuses(String to, String from) {
        Backend b = Backend.current;
        return b != null && b.users.containsKey(to) && b.users.containsKey(from)
                && "1".equals(String.valueOf(UserRoutes.conf(b.users.get(to), "refuse_stranger_chat"))) && !b.friends(to).contains(from);
    }

    /** The app's server puts the sender's avatar into a custom message's data as from_image, which the app reads on arrival. */
    private static JsonObject fromImage(JsonObject m) {
        JsonObject c = m.has("customElem") && m.get("customElem").isJsonObject() ? m.getAsJsonObject("customElem") : null;
        if (c == null || !c.has("data")) return m;
        try {
            JsonObject j = JsonParser.parseString(new String(G.fromJson(c.get("data"), byte[].class), StandardCharsets.UTF_8)).getAsJsonObject();
            if (!j.has("data") || !j.get("data").isJsonObject()) return m;
            String face = s(m, "faceUrl");
            j.getAsJsonObject("data").addProperty("from_image", face == null ? "" : face);
            c.add("data", G.toJsonTree(j.toString().getBytes(StandardCharsets.UTF_8)));
        } catch (RuntimeException notJson) { // data that isn't a JSON object goes on as it is
        }
        return m;
    }

    private static JsonObject stamp(JsonObject m, String sender) {
        m.addProperty("seq", ++seq);
        m.addProperty("timestamp", System.currentTimeMillis() / 1000);
        m.addProperty("status", 2);
        JsonObject p = profile(sender);
        m.add("nickName", p.get("nickName"));
        m.add("faceUrl", p.get("faceUrl"));
        return m;
    }

    private static JsonObject profile(String uid) {
        Backend b = Backend.current;
        Map<String, Object> u = b == null || uid == null ? null : b.users.get(uid);
        JsonObject o = new JsonObject();
        o.addProperty("userID", uid);
        o.addProperty("nickName", u == null ? uid : String.valueOf(u.get("nickname")));
        o.addProperty("faceUrl", u == null ? null : String.valueOf(u.get("headimage")));
        return o;
    }

    private static JsonObject fresh(String cid) {
        JsonObject c = new JsonObject();
        boolean group = cid.startsWith("group_");
        c.addProperty("conversationID", cid);
        c.addProperty("type", group ? 2 : 1);
        c.addProperty(group ? "groupID" : "userID", cid.substring(group ? 6 : 4));
        c.addProperty("unreadCount", 0);
        c.addProperty("pinned", false);
        c.addProperty("hidden", true);
        return c;
    }

    private static JsonObject conv(String user, String cid) {
        return convs.computeIfAbsent(user, k -> new HashMap<>()).computeIfAbsent(cid, ImRoutes::fresh);
    }

    private static void touch(String user, String cid, JsonObject m, boolean unread) {
        JsonObject c = conv(user, cid);
        c.add("lastMessage", m);
        c.addProperty("hidden", false);
        if (unread) c.addProperty("unreadCount", c.get("unreadCount").getAsInt() + 1);
        bump(user, c);
    }

    private static void bump(String user, JsonObject c) {
        c.addProperty("ver", ++ver);
        cvers.merge(user, 1L, Long::sum);
    }

    private static JsonObject view(JsonObject c) {
        JsonObject v = c.deepCopy();
        String peer = s(c, "userID");
        if (peer != null) {
            JsonObject p = profile(peer);
            v.add("showName", p.get("nickName"));
            v.add("faceUrl", p.get("faceUrl"));
        } else v.addProperty("showName", s(c, "groupID"));
        return v;
    }

    private static JsonArray visible(String user) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : convs.getOrDefault(user, new HashMap<>()).values()) if (!c.get("hidden").getAsBoolean()) l.add(c);
        l.sort(Comparator.comparing((JsonObject c) -> !c.get("pinned").getAsBoolean())
                .thenComparing(c -> c.has("lastMessage") ? -c.getAsJsonObject("lastMessage").get("seq").getAsLong() : 0));
        JsonArray out = new JsonArray();
        for (JsonObject c : l) out.add(view(c));
        return out;
    }

    private static JsonObject member(String kind, String gid, String uid) {
        JsonObject e = event(kind, null);
        e.addProperty("groupID", gid);
        e.addProperty("userID", uid);
        return e;
    }

    private static JsonObject event(String kind, JsonObject msg) {
        JsonObject e = new JsonObject();
        e.addProperty("kind", kind);
        if (msg != null) e.add("msg", msg);
        return e;
    }

    private static void push(String user, JsonObject e) {
        list(inbox, user).add(e);
    }

    private static String pair(String a, String b) {
        return a.compareTo(b) < 0 ? a + "|" + b : b + "|" + a;
    }

    private static List<JsonObject> list(Map<String, List<JsonObject>> m, String k) {
        return m.computeIfAbsent(k, x -> new ArrayList<>());
    }

    private static String s(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }

    private static JsonObject res(int code, String desc) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        if (desc != null) r.addProperty("desc", desc);
        return r;
    }
}
