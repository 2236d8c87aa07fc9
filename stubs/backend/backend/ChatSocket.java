// Backend stand-in: the room chat socket (2-byte length + zlib JSON lines) that ChatClientDataSource speaks; relays a room's messages.
package backend;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.Deflater;
import java.util.zip.Inflater;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

final class ChatSocket {
    final Backend b;
    final ServerSocket ss;
    final List<Conn> conns = new CopyOnWriteArrayList<>();
    final AtomicInteger serverId = new AtomicInteger();

    final class Conn {
        final Socket s;
        volatile int rid;
        volatile String uid;

        Conn(Socket s) { this.s = s; }

        synchronized void send(String text) {
            try {
                byte[] z = deflate((text + "\r\n").getBytes(StandardCharsets.UTF_8));
                OutputStream o = s.getOutputStream();
                int len = z.length + 2;
                o.write(new byte[]{(byte) (len >> 8), (byte) len});
                o.write(z);
                o.flush();
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            try {
                s.close();
            } catch (IOException ignored) {
            }
            if (conns.remove(this) && rid != 0 && uid != null) left(rid, uid);
        }
    }

    ChatSocket(Backend b) throws IOException {
        this.b = b;
        ss = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(this::accept, "backend-chat");
        t.setDaemon(true);
        t.start();
    }

    int port() { return ss.getLocalPort(); }

    void close() {
        try {
            ss.close();
        } catch (IOException ignored) {
        }
        for (Conn c : conns) c.close();
    }

    private void accept() {
        while (!ss.isClosed()) {
            try {
                Conn c = new Conn(ss.accept());
                conns.add(c);
                Thread t = new Thread(() -> read(c), "backend-chat-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void read(Conn c) {
        try (DataInputStream in = new DataInputStream(c.s.getInputStream())) {
            while (true) {
                byte[] z = new byte[in.readUnsignedShort()];
                in.readFully(z);
                for (String line : new String(inflate(z), StandardCharsets.UTF_8).split("\r\n"))
                    if (!line.trim().isEmpty()) onMessage(c, line);
            }
        } catch (Exception e) {
            c.close();
        }
    }

    private void onMessage(Conn c, String line) {
        JsonObject m = JsonParser.parseString(line).getAsJsonObject();
        JsonObject head = m.has("msghead") ? m.getAsJsonObject("msghead") : new JsonObject();
        JsonObject body = m.has("msgbody") && m.get("msgbody").isJsonObject() ? m.getAsJsonObject("msgbody") : new JsonObject();
        int msgid = head.has("msgid") ? head.get("msgid").getAsInt() : 0;
        if (msgid == 7) return;
        if (msgid == 1) {
            String uid = body.has("uid") ? body.get("uid").getAsString() : "";
            String token = body.has("token") ? body.get("token").getAsString() : "";
            int rid = head.has("rid") ? head.get("rid").getAsInt() : 0;
            if (!RoomRoutes.checkRoomToken(b, rid, uid, token)) {
                Backend.log("chat: bad room token from uid " + uid + " for room " + rid);
                c.close();
                return;
            }
            c.rid = rid;
            c.uid = uid;
            Map<String, Object> user = b.users.containsKey(uid) ? b.view(uid, null) : Backend.map("uid", uid, "nickname", body.has("nickname") ? body.get("nickname").getAsString() : "");
            int count = RoomRoutes.onlineCount(b, rid);
            push(rid, 1001, Long.parseLong(uid.isEmpty() ? "0" : uid), Backend.map("code", 0, "r_nickname", user.get("nickname"), "is_chat", false,
                    "userinfo", Backend.map("user", user, "nickname", user.get("nickname"), "sex", String.valueOf(user.get("sex")),
                            "realcount", count, "roomcount", count, "time", (int) Backend.now())), null);
            return;
        }
        if (c.rid == 0) return;
        head.addProperty("serverid", serverId.incrementAndGet());
        String text = m.toString();
        for (Conn o : conns) if (o != c && o.rid == c.rid) o.send(text);
    }

    /** Sends a message to everyone in a room, except the connection of skipUid when given. */
    void push(int rid, int msgid, long uid, Object body, String skipUid) {
        Map<String, Object> head = Backend.map("msgid", msgid, "rid", rid, "uid", uid, "serverid", serverId.incrementAndGet(), "transmode", 0);
        String text = Backend.G.toJson(Backend.map("msghead", head, "msgbody", body));
        for (Conn o : conns) if (o.rid == rid && (skipUid == null || !skipUid.equals(o.uid))) o.send(text);
    }

    /** Closes the room connections of a user (logout, kick or leaving). */
    void dropUser(String uid) {
        for (Conn c : conns) if (uid.equals(c.uid)) c.close();
    }

    void dropUser(String uid, int rid) {
        for (Conn c : conns) if (uid.equals(c.uid) && c.rid == rid) c.close();
    }

    private void left(int rid, String uid) {
        RoomRoutes.leave(b, rid, uid);
    }

    static byte[] deflate(byte[] d) {
        Deflater z = new Deflater();
        z.setInput(d);
        z.finish();
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        while (!z.finished()) o.write(buf, 0, z.deflate(buf));
        z.end();
        return o.toByteArray();
    }

    static byte[] inflate(byte[] d) throws Exception {
        Inflater z = new Inflater();
        z.setInput(d);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        while (!z.finished()) {
            int n = z.inflate(buf);
            if (n == 0 && (z.needsInput() || z.needsDictionary())) break;
            o.write(buf, 0, n);
        }
        z.end();
        return o.toByteArray();
    }
}
