// Stand-in for the Qiniu upload SDK's com.qiniu.android.storage.UploadManager (not in the build): POSTs the bytes to the backend stand-in at HttpUrl.BASE_URL + /stub-upload/<key>; results reach the handler on the main Looper.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.lannetro.soundscape.app.repository.HttpUrl;
import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UploadManager {
    private static final ExecutorService IO = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "qiniu-stub");
        t.setDaemon(true);
        return t;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Configuration config;

    public UploadManager() {
        this(new Configuration.Builder().build());
    }

    public UploadManager(Configuration config) {
        this.config = config;
    }

    /**
     * The whole file is read into memory and sent in one request; Qiniu splits files over the put
     * threshold into chunks.
     */
    public void put(File file, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        start(base -> {
            if (file == null || !file.isFile()) return new ResponseInfo(ResponseInfo.InvalidFile, "file not found: " + file, null);
            return upload(base, Files.readAllBytes(file.toPath()), key, token, options);
        }, key, handler, options);
    }

    public void put(String filePath, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        put(filePath == null ? null : new File(filePath), key, token, handler, options);
    }

    public void put(byte[] data, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        start(base -> upload(base, data, key, token, options), key, handler, options);
    }

    private interface Job {
        ResponseInfo run(String base) throws Exception;
    }

    private void start(Job job, String key, UpCompletionHandler handler, UploadOptions options) {
        String base = HttpUrl.BASE_URL;
        IO.execute(() -> {
            ResponseInfo info;
            try {
                // Cancellation is checked once before the job starts, not during the transfer as
                // Qiniu does between chunks.
                info = options != null && options.cancellationSignal != null && options.cancellationSignal.isCancelled()
                        ? new ResponseInfo(ResponseInfo.Cancelled, "cancelled by user", null) : job.run(base);
            } catch (Exception e) {
                info = new ResponseInfo(ResponseInfo.NetworkError, String.valueOf(e), null);
            }
            ResponseInfo r = info;
            MAIN.post(() -> handler.complete(key, r, r.response));
        });
    }

    private ResponseInfo upload(String base, byte[] data, String key, String token, UploadOptions options) throws Exception {
        if (token == null || token.isEmpty()) return new ResponseInfo(ResponseInfo.InvalidToken, "invalid token", null);
        if (data == null || data.length == 0) return new ResponseInfo(ResponseInfo.ZeroSizeFile, "file or data size is zero", null);
        StringBuilder q = new StringBuilder();
        if (options != null) {
            // Params travel in the query string; Qiniu sends them as fields of the upload form.
            for (Map.Entry<String, String> e : options.params.entrySet())
                q.append(q.length() == 0 ? "?" : "&").append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
        }
        String path = "/stub-upload/" + (key == null ? "" : key);
        HttpURLConnection c = (HttpURLConnection) new URI(base + new URI(null, null, path, null).toASCIIString() + q).toURL().openConnection();
        c.setConnectTimeout(config.connectTimeout * 1000);
        c.setReadTimeout(config.responseTimeout * 1000);
        c.setDoOutput(true);
        c.setRequestMethod("POST");
        c.setRequestProperty("Authorization", "UpToken " + token);
        String type = options != null && options.mimeType != null && options.mimeType.contains("/") ? options.mimeType
                : URLConnection.guessContentTypeFromName(key == null ? "" : key);
        c.setRequestProperty("Content-Type", type == null ? "application/octet-stream" : type);
        c.setFixedLengthStreamingMode(data.length);
        try (OutputStream o = c.getOutputStream()) {
            for (int off = 0; off < data.length; off += 65536) {
                o.write(data, off, Math.min(65536, data.length - off));
                if (options != null && options.progressHandler != null) {
                    double p = Math.min(1.0, (off + 65536.0) / data.length) * 0.95;
                    MAIN.post(() -> options.progressHandler.progress(key, p));
                }
            }
        }
        int code = c.getResponseCode();
        InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if (in != null) try (InputStream i = in) {
            i.transferTo(body);
        }
        JSONObject json = new JSONObject(body.size() == 0 ? "{}" : body.toString("UTF-8"));
        if (code != 200) return new ResponseInfo(code, json.optString("error", "HTTP " + code), null);
        if (options != null && options.progressHandler != null) MAIN.post(() -> options.progressHandler.progress(key, 1.0));
        return new ResponseInfo(code, null, json);
    }
}
