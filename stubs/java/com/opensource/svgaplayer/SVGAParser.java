// Stand-in for com.opensource.svgaplayer (SVGAPlayer-Android): "parses" by handing an entity to the completion on the main thread.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ThreadPoolExecutor;

public class SVGAParser {
    public static final Companion Companion = new Companion();
    private static final SVGAParser shared = new SVGAParser();
    static ThreadPoolExecutor executor;
    private Context context;

    public static SVGAParser shareParser() { return shared; }

    public void init(Context context) { this.context = context; }

    public void decodeFromAssets(String name, ParseCompletion callback) { complete(name, callback); }

    public void decodeFromURL(URL url, ParseCompletion callback) { complete(String.valueOf(url), callback); }

    public void decodeFromInputStream(InputStream in, String cacheKey, ParseCompletion callback, boolean closeInputStream) {
        if (closeInputStream) try { in.close(); } catch (IOException ignored) {}
        complete(cacheKey, callback);
    }

    /**
     * Nothing is read or downloaded: any non-null name, URL or key succeeds, even a missing asset,
     * where SVGAParser would report onError.
     */
    private void complete(String source, ParseCompletion callback) {
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(() -> { if (source == null) callback.onError(); else callback.onComplete(new SVGAVideoEntity(source)); });
    }

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);
        void onError();
    }

    public static final class Companion {
        public SVGAParser shareParser() { return shared; }
        public void setThreadPoolExecutor(ThreadPoolExecutor e) { executor = e; }
    }
}
