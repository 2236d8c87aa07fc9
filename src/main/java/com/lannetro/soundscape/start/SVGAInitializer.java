/*
 * Prepares the SVGA animation library once at startup: it initializes the shared parser, gives it
 * a single-thread executor, and creates a cache directory before installing an HTTP response
 * cache. A null context aborts everything, while parser or executor failures are only logged and
 * setup carries on. Because HttpResponseCache keeps one installed cache per process, the first
 * directory whose install succeeds wins, and the later call normally just logs that a cache is
 * already installed.
 */
package com.lannetro.soundscape.start;

import android.content.Context;
import android.net.http.HttpResponseCache;
import android.util.Log;

import com.opensource.svgaplayer.SVGAParser;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class SVGAInitializer {
    private static final String TAG = "SVGAInit";
    /**
     * Computed as 128 × 1024 × 1024 = 134,217,728 bytes, which still fits in int before widening
     * to long.
     */
    private static final long CACHE_SIZE = 128 * 1024 * 1024; // 128MB

    public static void init(Context context) {
        if (context == null) {
            Log.e(TAG, "Context is null, SVGA initialization aborted");
            return;
        }

        // 1. 初始化 SVGA 解析器
        try {
            SVGAParser.Companion.shareParser().init(context.getApplicationContext());
            Log.i(TAG, "SVGA Parser initialized successfully");
        } catch (Exception e) {
            Log.e(TAG, "Failed to initialize SVGA Parser", e);
        }

        // 2. 自定义线程池
        ThreadPoolExecutor poolExecutor =
                new ThreadPoolExecutor(
                        1, // 核心线程数
                        1, // 最大线程数
                        30, // 空闲线程存活时间
                        TimeUnit.SECONDS,
                        new LinkedBlockingQueue<>(),
                        new ThreadFactory() {
                            private final AtomicInteger mCount = new AtomicInteger(1);

                            @Override
                            public Thread newThread(Runnable r) {
                                return new Thread(r, "SVGA-Thread-" + mCount.getAndIncrement());
                            }
                        });
        // Lets even the single core thread exit after 30 idle seconds; the unbounded queue means
        // tasks wait rather than being rejected.
        poolExecutor.allowCoreThreadTimeOut(true);
        
        try {
            SVGAParser.Companion.setThreadPoolExecutor(poolExecutor);
            Log.i(TAG, "SVGA ThreadPool set successfully");
        } catch (Exception e) {
            Log.e(TAG, "Failed to set SVGA ThreadPool", e);
        }

        // 3. 初始化缓存
        File cacheDir = new File(context.getCacheDir(), "svga");
        if (!cacheDir.exists()) {
            boolean success = cacheDir.mkdirs();
            // If the directory cannot be made, both HTTP cache installs are skipped as well.
            if (!success) {
                Log.e(TAG, "Failed to create SVGA cache directory");
                return;
            }
        }
        
        File httpCacheDir = new File(context.getApplicationContext().getCacheDir(), "https");
        installHttpCache(httpCacheDir);
        
        File svgaCacheDir = new File(context.getCacheDir(), "svga_cache");
        installHttpCache(svgaCacheDir);
    }

    /**
     * Installs only when no cache is present; IOException and any other Throwable are logged so
     * startup continues without a cache.
     */
    private static void installHttpCache(File cacheDir) {
        try {
            if (HttpResponseCache.getInstalled() == null) {
                HttpResponseCache.install(cacheDir, CACHE_SIZE);
                Log.i(TAG, "HttpResponseCache installed at: " + cacheDir.getAbsolutePath());
            } else {
                Log.i(TAG, "HttpResponseCache already installed");
            }
        } catch (IOException e) {
            Log.e(TAG, "Failed to install HttpResponseCache", e);
        } catch (Throwable e) {
            Log.e(TAG, "HttpResponseCache setup failed due to reflection or other issues", e);
        }
    }
}
