// Upload backend stand-in (replaces the Qiniu storage service and its callback to the app server): keeps uploaded bytes in memory at /stub-upload/<key> and serves them back.
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiFunction;

public final class UploadRoutes {
    /** Optional app-server callback: (key, request params incl. "token") -> fields added to / replacing the upload answer. */
    public static volatile BiFunction<String, Map<String, String>, Map<String, Object>> callback;
    private static final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private static final Map<String, String> types = new ConcurrentHashMap<>();
    private static final AtomicInteger ids = new AtomicInteger();

    private UploadRoutes() {}

    /** The bytes stored under key, or null. */
    public static byte[] get(String key) { return files.get(key); }

    public static void register(HttpServer server) {
        server.createContext("/stub-upload/", ex -> {
            try {
                String key = ex.getRequestURI().getPath().substring(13);
                if (ex.getRequestMethod().equals("GET")) {
                    byte[] b = files.get(key);
                    if (b == null) send(ex, 404, "application/json", "{\"error\":\"no such file\"}".getBytes(StandardCharsets.UTF_8));
                    else send(ex, 200, types.getOrDefault(key, "application/octet-stream"), b);
                    return;
                }
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                // Any header that starts with "UpToken " and has something after it is accepted;
                // the token itself is never checked, whereas Qiniu checks the signature and expiry
                // of an upload token and rejects a bad one.
                if (auth == null || !auth.startsWith("UpToken ") || auth.length() <= 8) {
                    send(ex, 401, "application/json", "{\"error\":\"bad token\"}".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                byte[] data = ex.getRequestBody().readAllBytes();
                String hash = Base64.getUrlEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(data));
                if (key.isEmpty()) key = hash;
                files.put(key, data);
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                if (type != null) types.put(key, type);
                Map<String, String> params = new LinkedHashMap<>();
                String query = ex.getRequestURI().getRawQuery();
                if (query != null) for (String kv : query.split("&")) {
                    int i = kv.indexOf('=');
                    if (i > 0) params.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
                }
                params.put("token", auth.substring(8));
                String url = "http://" + ex.getRequestHeaders().getFirst("Host") + new java.net.URI(null, null, "/stub-upload/" + key, null).toASCIIString();
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("key", key);
                r.put("hash", hash);
                r.put("fsize", data.length);
                r.put("size", data.length);
                r.put("id", ids.incrementAndGet());
                r.put("src", url);
                r.put("url", url);
                r.put("photourl", url);
                r.put("third", url);
                r.put("log_url", url);
                r.put("duration", 0);
                r.put("status", 1);
                r.put("success", true);
                r.put("message", "");
                BiFunction<String, Map<String, String>, Map<String, Object>> cb = callback;
                if (cb != null) {
                    Map<String, Object> extra = cb.apply(key, params);
                    if (extra != null) r.putAll(extra);
                }
                send(ex, 200, "application/json", new Gson().toJson(r).getBytes(StandardCharsets.UTF_8));
            } catch (Exception e) {
                send(ex, 500, "application/json", ("{\"error\":" + new Gson().toJson(String.valueOf(e)) + "}").getBytes(StandardCharsets.UTF_8));
            }
        });
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }
}
