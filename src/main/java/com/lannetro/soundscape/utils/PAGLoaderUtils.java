/*
 * Loads PAG animations from web URLs, local files or app assets, and hands each parsed PAGFile or
 * an error message to a listener on the main thread. One shared instance holds two thread pools:
 * reads and downloads run on the IO pool, turning bytes into a PAGFile runs on the compute pool,
 * and a main-looper Handler delivers every callback. loadPAG first checks a small in-memory LRU of
 * parsed files, then a directory of saved bytes named by an MD5 of the source string, and only
 * then starts a real load. That load is registered in loadingTasks so later requests for the same
 * key share its result. Downloads are written to the disk cache, which is trimmed oldest-first
 * once it passes 100 MB, and release shuts the pools down and drops the shared instance.
 */
package com.lannetro.soundscape.utils;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.libpag.PAGFile;
import org.libpag.PAGView;

/**
 * PAG动画加载工具类
 */
public class PAGLoaderUtils {
    private static final String TAG = "PAGLoaderUtils";
    /**
     * volatile so that a thread skipping the lock in getInstance sees a fully built instance, not
     * a partly constructed one.
     */
    private static volatile PAGLoaderUtils instance;

    // 磁盘缓存大小限制（100MB）
    private static final long MAX_CACHE_SIZE = 100 * 1024 * 1024;
    /**
     * Subdirectory of the app cache directory that holds the downloaded .pag bytes.
     */
    private static final String CACHE_DIR_NAME = "pag_cache";
    // 线程池
    private ExecutorService ioExecutor;      // IO线程池
    /**
     * Sized to the CPU count; only PAGFile.Load calls are sent here, so parsing never waits behind
     * slow IO.
     */
    private ExecutorService computeExecutor; // 计算线程池
    /**
     * Every listener and SizeCallback call is posted through this Handler, so callbacks run on the
     * main thread in the order they were posted.
     */
    private Handler mainHandler;             // 主线程Handler

    // 缓存
    private LruCache<String, PAGFile> memoryCache;  // 内存缓存
    /**
     * Keyed by cache file name (MD5 hex plus ".pag"), not by source, so lookups go through
     * getCacheFileName first.
     */
    private Map<String, File> diskCacheMap = new ConcurrentHashMap<>(); // 磁盘缓存记录
    /**
     * Set once in initDiskCache; every cache file read, write and listing happens in this
     * directory.
     */
    private File cacheDir;

    // 加载任务管理
    private Map<String, LoadTask> loadingTasks = new ConcurrentHashMap<>();

    // 配置
    private boolean enableMemoryCache = true;
    /**
     * Read on worker threads as well as written by the setters; it is not volatile, so a change
     * may reach a running load late.
     */
    private boolean enableDiskCache = true;
    /**
     * Number of parsed PAGFile entries, not bytes; the LruCache is built from it in init and again
     * in setMaxMemoryCacheSize.
     */
    private int maxMemoryCacheSize = 10; // 最大内存缓存数量

    // 单例模式
    private PAGLoaderUtils(Context context) {
        // The pools and handler must exist before initDiskCache, because the cache scan it starts
        // is queued on ioExecutor.
        init(context);
    }

    /**
     * Double-checked locking: the unlocked null test skips the lock once an instance exists. The
     * context is only used on first creation; later calls ignore it.
     */
    public static PAGLoaderUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (PAGLoaderUtils.class) {
                if (instance == null) {
                    // The application context is kept instead of the caller's, so an Activity
                    // passed here is not held by the singleton.
                    instance = new PAGLoaderUtils(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    // 初始化
    private void init(Context context) {
        // 创建线程池
        int cpuCount = Runtime.getRuntime().availableProcessors();
        // Only 2 core threads run until the 50-slot queue fills, and only then are extra threads
        // up to max(4, 2×CPUs) added. Once the queue is full and every thread is busy,
        // CallerRunsPolicy runs new tasks on the submitting thread, so their callbacks still fire.
        ioExecutor = new ThreadPoolExecutor(
                2,  // 核心线程数
                Math.max(4, cpuCount * 2), // 最大线程数
                60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(50),
                Executors.defaultThreadFactory(),
                new ThreadPoolExecutor.CallerRunsPolicy() // 拒绝策略
        );

        // 计算线程池
        computeExecutor = Executors.newFixedThreadPool(cpuCount);

        // 主线程Handler
        mainHandler = new Handler(Looper.getMainLooper());

        // 初始化内存缓存（使用LruCache）
        memoryCache = new LruCache<>(maxMemoryCacheSize);

        // 初始化磁盘缓存目录
        initDiskCache(context);

        Log.d(TAG, "PAGLoaderUtils initialized with memory cache size: " + maxMemoryCacheSize);
    }

    // 初始化磁盘缓存
    private void initDiskCache(Context context) {
        // The directory is created if missing; mkdirs failure is not checked, so a later write
        // into it would fail and only be logged.
        cacheDir = new File(context.getCacheDir(), CACHE_DIR_NAME);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        // 扫描已有缓存文件
        scanCacheFiles();
    }

    // 扫描缓存文件
    private void scanCacheFiles() {
        // Runs in the background, so a loadPAG call made right after construction can miss disk
        // files that have not been recorded yet.
        ioExecutor.execute(() -> {
            try {
                File[] files = cacheDir.listFiles();
                if (files != null) {
                    long totalSize = 0;
                    for (File file : files) {
                        // Only regular files ending in ".pag" are recorded and counted toward the
                        // size total.
                        if (file.isFile() && file.getName().endsWith(".pag")) {
                            diskCacheMap.put(file.getName(), file);
                            totalSize += file.length();
                        }
                    }

                    // 如果缓存超过限制，清理旧文件
                    if (totalSize > MAX_CACHE_SIZE) {
                        // Trimming runs on this IO thread right after the scan so the directory is
                        // brought under 100 MB at startup.
                        cleanUpCache(totalSize);
                    }

                    Log.d(TAG, "Disk cache scanned: " + diskCacheMap.size() + " files, " + totalSize + " bytes");
                }
            } catch (Exception e) {
                Log.e(TAG, "Failed to scan cache files", e);
            }
        });
    }

    // 清理缓存（最旧的文件优先删除）
    private void cleanUpCache(long totalSize) {
        // Only the excess over the limit is deleted; for example 120 MB on disk gives removeSize
        // of 20 MB, and oldest files are removed until at least 20 MB is freed.
        long targetSize = MAX_CACHE_SIZE;
        long removeSize = totalSize - targetSize;
        long removedSize = 0;

        try {
            File[] files = cacheDir.listFiles();
            if (files != null) {
                // 按最后修改时间排序（最旧的在前）
                Arrays.sort(files, (f1, f2) ->
                        Long.compare(f1.lastModified(), f2.lastModified()));

                // Walks every entry the directory lists, recorded in diskCacheMap or not, oldest
                // lastModified first.
                for (File file : files) {
                    // The check comes before each delete, so the loop stops as soon as the freed
                    // total reaches removeSize; the last file removed can push it past.
                    if (removedSize >= removeSize) {
                        break;
                    }

                    long fileSize = file.length();
                    // A file that fails to delete adds nothing to removedSize and stays in
                    // diskCacheMap, so the loop moves on to the next oldest.
                    if (file.delete()) {
                        removedSize += fileSize;
                        String fileName = file.getName();
                        diskCacheMap.remove(fileName);
                        Log.d(TAG, "Cleaned cache file: " + fileName);
                    }
                }
            }

            Log.d(TAG, "Cache cleaned: freed " + removedSize + " bytes");
        } catch (Exception e) {
            Log.e(TAG, "Failed to clean up cache", e);
        }
    }

    // ==================== 加载接口 ====================

    /**
     * 加载PAG文件
     */
    public void loadPAG(String source, PAGLoadListener listener) {
        loadPAG(null, source, listener);
    }

    /**
     * 加载PAG文件（支持Context）
     */
    public void loadPAG(Context context, String source, PAGLoadListener listener) {
        // Null and "" both fail here, before any cache or task bookkeeping.
        if (TextUtils.isEmpty(source)) {
            notifyError(listener, "源地址为空");
            return;
        }

        // 1. 检查内存缓存
        if (enableMemoryCache) {
            // Memory hits are posted to the listener without touching loadingTasks or any thread
            // pool except the main Handler.
            PAGFile cachedFile = memoryCache.get(source);
            if (cachedFile != null) {
                Log.d(TAG, "Get PAG from memory cache: " + source);
                notifySuccess(listener, cachedFile);
                return;
            }
        }

        // 2. 检查磁盘缓存
        if (enableDiskCache) {
            // The MD5 file name is derived from the whole source string, but only loadFromUrl ever
            // saves bytes, so in practice hits come from earlier downloads.
            File cacheFile = getCachedFile(source);
            // exists() is checked because diskCacheMap can still hold a file that was deleted from
            // the directory outside this class.
            if (cacheFile != null && cacheFile.exists()) {
                Log.d(TAG, "Get PAG from disk cache: " + source);
                // The caller's own listener is passed here and no LoadTask is registered for a
                // disk-cache hit.
                loadFromCacheFile(cacheFile, source, listener);
                return;
            }
        }

        // 3. 检查是否正在加载
        synchronized (loadingTasks) {
            // The lookup and the put below share one lock with removeLoadingTask and
            // moveLoadingTask, so two callers cannot both start a load for the same key.
            LoadTask loading = loadingTasks.get(source);
            if (loading != null) {
                Log.d(TAG, "Task already loading: " + source);
                // The running load hands its result to this listener as well.
                loading.waiting.add(listener);
                return;
            }
            // The first caller's listener is stored in the task; later callers go to its waiting
            // list.
            LoadTask task = new LoadTask(source, listener);
            loadingTasks.put(source, task);
            // The loaders report to the task, which passes each callback on to every listener.
            listener = task;
        }

        // 4. 根据源类型加载
        if (source.startsWith("http://") || source.startsWith("https://")) {
            // URL loads keep the source string as their key for the memory cache, the disk cache
            // and task removal.
            loadFromUrl(source, listener);
        } else if (source.startsWith("file://")) {
            String filePath = source.substring(7);
            // loadFromFile removes its task under the bare path, so the task is re-keyed to it;
            // the new task wraps the first one as its listener, so listeners already queued on the
            // first still get the result.
            moveLoadingTask(source, filePath, listener);
            loadFromFile(filePath, listener);
        } else if (source.startsWith("/")) {
            // 本地文件路径
            loadFromFile(source, listener);
        } else if (source.startsWith("assets://")) {
            // assets文件
            if (context == null) {
                // listener is the LoadTask here, so every waiting listener gets this error too.
                notifyError(listener, "Context is required for assets loading");
                removeLoadingTask(source);
                return;
            }
            String assetPath = source.substring(9);
            loadFromAssets(context, assetPath, listener);
        } else {
            // 有Context时按assets文件加载，否则按本地文件加载
            if (context != null) {
                moveLoadingTask(source, "assets://" + source, listener);
                loadFromAssets(context, source, listener);
            } else {
                // Without a context a bare name is opened as a java.io.File, relative to the
                // process working directory, keyed by the source string.
                loadFromFile(source, listener);
            }
        }
    }

    // ==================== 加载实现 ====================

    /**
     * 从缓存文件加载
     */
    private void loadFromCacheFile(File cacheFile, String cacheKey, PAGLoadListener listener) {
        // The file read happens on the IO pool and parsing on the compute pool; both failure
        // branches end by removing the task under cacheKey.
        ioExecutor.execute(() -> {
            try {
                // 读取文件
                FileInputStream fis = new FileInputStream(cacheFile);
                // The whole file is read with a single read call into an array sized from its
                // length at this moment.
                byte[] bytes = new byte[(int) cacheFile.length()];
                fis.read(bytes);
                fis.close();

                // 在计算线程中解析
                computeExecutor.execute(() -> {
                    // Set inside the try but acted on after finally, so the task entry is gone
                    // before the reload starts.
                    boolean reload = false;
                    try {
                        PAGFile pagFile = PAGFile.Load(bytes);
                        if (pagFile != null) {
                            // 存入内存缓存
                            if (enableMemoryCache) {
                                memoryCache.put(cacheKey, pagFile);
                            }
                            notifySuccess(listener, pagFile);
                        } else {
                            // 缓存文件损坏，重新加载
                            cacheFile.delete();
                            // Removing the record makes the reload's disk check miss, so it goes
                            // back to the original source instead of looping on the bad file.
                            diskCacheMap.remove(getCacheFileName(cacheKey));
                            reload = true;
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "Failed to load PAG from cache", e);
                        notifyError(listener, "缓存文件加载失败");
                    } finally {
                        // Runs before the reload below, so loadPAG finds no running task under
                        // this key and starts a fresh load rather than queuing the listener.
                        removeLoadingTask(cacheKey);
                    }
                    if (reload) {
                        loadPAG(null, cacheKey, listener);
                    }
                });
            } catch (Exception e) {
                Log.e(TAG, "Failed to read cache file", e);
                notifyError(listener, "读取缓存失败");
                removeLoadingTask(cacheKey);
            }
        });
    }

    /**
     * 从URL加载
     */
    private void loadFromUrl(String urlStr, PAGLoadListener listener) {
        // The response body is held in memory in full before it is saved or parsed; only an HTTP
        // 200 counts as success.
        ioExecutor.execute(() -> {
            HttpURLConnection conn = null;
            InputStream is = null;
            try {
                URL url = new URL(urlStr);
                conn = (HttpURLConnection) url.openConnection();
                // 15 s to connect and 30 s between reads; a stalled read then throws and is
                // reported through the catch below.
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(30000);
                conn.setRequestMethod("GET");
                conn.setRequestProperty("User-Agent", "PAG-Loader/1.0");

                int responseCode = conn.getResponseCode();
                // Redirects that HttpURLConnection does not follow on its own, and any other
                // non-200 code, go to the HTTP error branch.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    // -1 when the server sends no length; progress is then never reported for this
                    // download.
                    int contentLength = conn.getContentLength();
                    is = conn.getInputStream();
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();

                    byte[] buffer = new byte[4096];
                    int read;
                    long total = 0;

                    while ((read = is.read(buffer)) != -1) {
                        baos.write(buffer, 0, read);
                        total += read;

                        // 进度回调
                        if (contentLength > 0) {
                            // total is a long, so total * 100 cannot overflow; 8192 bytes of a
                            // 20480-byte body gives 819200 / 20480 = 40.
                            final int progress = (int) (total * 100 / contentLength);
                            // One post per 4 KB chunk; since success is posted later through the
                            // same Handler, all progress calls run before it.
                            mainHandler.post(() -> {
                                if (listener != null) {
                                    listener.onProgress(progress);
                                }
                            });
                        }
                    }

                    is.close();
                    conn.disconnect();

                    // The stream and connection are already closed here; the finally block closes
                    // them again, which is harmless.
                    byte[] bytes = baos.toByteArray();
                    baos.close();

                    // 保存到磁盘缓存
                    if (enableDiskCache && bytes.length > 0) {
                        // saveToDiskCache queues its own IO task, so parsing on the compute pool
                        // does not wait for the write.
                        saveToDiskCache(urlStr, bytes);
                    }

                    // 在计算线程中解析
                    computeExecutor.execute(() -> {
                        try {
                            PAGFile pagFile = PAGFile.Load(bytes);
                            if (pagFile != null) {
                                // 存入内存缓存
                                if (enableMemoryCache) {
                                    memoryCache.put(urlStr, pagFile);
                                }
                                notifySuccess(listener, pagFile);
                            } else {
                                notifyError(listener, "PAG 文件格式错误");
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "Failed to load PAG data", e);
                            notifyError(listener, "PAG 加载失败: " + e.getMessage());
                        } finally {
                            // The key is the URL itself, matching the key loadPAG registered for
                            // http and https sources.
                            removeLoadingTask(urlStr);
                        }
                    });

                } else {
                    // The task is removed right after the error is posted, so a retry can start a
                    // fresh load.
                    notifyError(listener, "HTTP Error: " + responseCode);
                    removeLoadingTask(urlStr);
                }

            } catch (Exception e) {
                Log.e(TAG, "Failed to load PAG from URL: " + urlStr, e);
                notifyError(listener, "网络加载失败: " + e.getMessage());
                removeLoadingTask(urlStr);
            } finally {
                // Also runs after a successful read; closing again and the swallowed exception
                // keep cleanup from masking the real outcome.
                if (is != null) {
                    try {
                        is.close();
                    } catch (Exception ignored) {
                    }
                }
                if (conn != null) {
                    conn.disconnect();
                }
            }
        });
    }

    /**
     * 从本地文件加载
     */
    private void loadFromFile(String filePath, PAGLoadListener listener) {
        ioExecutor.execute(() -> {
            try {
                File file = new File(filePath);
                // A missing file is reported with its path and no read is attempted.
                if (!file.exists()) {
                    notifyError(listener, "文件不存在: " + filePath);
                    removeLoadingTask(filePath);
                    return;
                }

                // 读取文件
                FileInputStream fis = new FileInputStream(file);
                // As with cache files, the read relies on a single read call filling the array
                // sized by the file length.
                byte[] bytes = new byte[(int) file.length()];
                fis.read(bytes);
                fis.close();

                // 在计算线程中解析
                computeExecutor.execute(() -> {
                    try {
                        PAGFile pagFile = PAGFile.Load(bytes);
                        if (pagFile != null) {
                            // 存入内存缓存
                            if (enableMemoryCache) {
                                memoryCache.put(filePath, pagFile);
                            }
                            notifySuccess(listener, pagFile);
                        } else {
                            notifyError(listener, "PAG 文件格式错误");
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "Failed to load PAG from file", e);
                        notifyError(listener, "文件加载失败");
                    } finally {
                        // Must match the key the task was registered or re-keyed under in loadPAG,
                        // or the entry would stay and swallow later requests.
                        removeLoadingTask(filePath);
                    }
                });

            } catch (Exception e) {
                Log.e(TAG, "Failed to load PAG from file", e);
                notifyError(listener, e.getMessage());
                removeLoadingTask(filePath);
            }
        });
    }

    /**
     * 从Assets加载
     */
    private void loadFromAssets(Context context, String assetPath, PAGLoadListener listener) {
        // Asset streams give no length up front, so the bytes are gathered in chunks, and no
        // progress is reported.
        ioExecutor.execute(() -> {
            try {
                // 读取assets文件
                InputStream is = context.getAssets().open(assetPath);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int read;

                while ((read = is.read(buffer)) != -1) {
                    baos.write(buffer, 0, read);
                }

                is.close();
                byte[] bytes = baos.toByteArray();
                baos.close();

                // 在计算线程中解析
                computeExecutor.execute(() -> {
                    try {
                        PAGFile pagFile = PAGFile.Load(bytes);
                        if (pagFile != null) {
                            // 存入内存缓存
                            if (enableMemoryCache) {
                                memoryCache.put("assets://" + assetPath, pagFile);
                            }
                            notifySuccess(listener, pagFile);
                        } else {
                            notifyError(listener, "PAG 文件格式错误");
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "Failed to load PAG from assets", e);
                        notifyError(listener, "Assets加载失败");
                    } finally {
                        // Same prefixed key as in loadPAG, where unprefixed names were re-keyed
                        // with moveLoadingTask.
                        removeLoadingTask("assets://" + assetPath);
                    }
                });

            } catch (Exception e) {
                Log.e(TAG, "Failed to load PAG from assets", e);
                notifyError(listener, e.getMessage());
                removeLoadingTask("assets://" + assetPath);
            }
        });
    }

    // ==================== 缓存管理 ====================

    /**
     * 保存到磁盘缓存
     */
    private void saveToDiskCache(String key, byte[] data) {
        // Empty downloads are not written, so the directory never holds zero-byte cache files.
        if (data == null || data.length == 0) return;

        // Runs on the IO pool; the file name depends only on the key, so a second download of the
        // same URL overwrites the first file.
        ioExecutor.execute(() -> {
            try {
                // Same derivation as getCachedFile uses, which is what lets a later loadPAG find
                // this file.
                String fileName = getCacheFileName(key);
                File cacheFile = new File(cacheDir, fileName);

                FileOutputStream fos = new FileOutputStream(cacheFile);
                boolean written = false;
                try {
                    fos.write(data);
                    written = true;
                } finally {
                    fos.close();
                    // If write throws, the partial file is deleted after close and the exception
                    // reaches the outer catch, so nothing is recorded.
                    if (!written) {
                        cacheFile.delete();
                    }
                }

                // 更新缓存记录
                diskCacheMap.put(fileName, cacheFile);

                // 检查缓存大小
                checkCacheSize();

                Log.d(TAG, "Saved to disk cache: " + fileName + " (" + data.length + " bytes)");

            } catch (Exception e) {
                Log.e(TAG, "Failed to save to disk cache", e);
            }
        });
    }

    /**
     * 检查缓存大小
     */
    private void checkCacheSize() {
        // Sums only files recorded in diskCacheMap that still exist; cleanUpCache then chooses
        // victims from the full directory listing.
        long totalSize = 0;
        for (File file : diskCacheMap.values()) {
            if (file.exists()) {
                totalSize += file.length();
            }
        }

        // Strictly greater, so a cache at exactly 100 MB is left alone.
        if (totalSize > MAX_CACHE_SIZE) {
            cleanUpCache(totalSize);
        }
    }

    /**
     * 获取缓存文件名
     */
    private String getCacheFileName(String key) {
        // An MD5 digest is 16 bytes, giving 32 lowercase hex characters plus ".pag"; %02x prints
        // each signed byte as its unsigned two-digit value.
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(key.getBytes());
            StringBuilder hexString = new StringBuilder();
            for (byte b : digest) {
                hexString.append(String.format("%02x", b));
            }
            return hexString.toString() + ".pag";
        } catch (Exception e) {
            // Fallback when MD5 is unavailable; names from hashCode can be negative numbers and
            // can collide between different keys.
            return String.valueOf(key.hashCode()) + ".pag";
        }
    }

    /**
     * 获取缓存文件
     */
    private File getCachedFile(String key) {
        // Only consults the in-memory record, not the directory, so files present on disk but not
        // yet scanned are not found.
        String fileName = getCacheFileName(key);
        return diskCacheMap.get(fileName);
    }

    // ==================== 辅助方法 ====================

    private void notifySuccess(PAGLoadListener listener, PAGFile pagFile) {
        // The null check runs on the main thread, so callers may pass a null listener to any load.
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onSuccess(pagFile);
            }
        });
    }

    /**
     * Error strings are either fixed messages or exception messages, which may themselves be null.
     */
    private void notifyError(PAGLoadListener listener, String error) {
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onError(error);
            }
        });
    }

    /**
     * Locks the same monitor as the dedup check in loadPAG so removal cannot interleave with a
     * check-then-put there.
     */
    private void removeLoadingTask(String source) {
        synchronized (loadingTasks) {
            loadingTasks.remove(source);
        }
    }

    /**
     * Both steps run under the lock, so no caller sees the source missing under both keys; the new
     * task is empty and wraps the old one as its listener.
     */
    private void moveLoadingTask(String from, String to, PAGLoadListener listener) {
        synchronized (loadingTasks) {
            loadingTasks.remove(from);
            // The old task keeps its waiting list; requests arriving later under the new key are
            // added to the new task's list instead.
            loadingTasks.put(to, new LoadTask(to, listener));
        }
    }

    // ==================== 配置方法 ====================

    /**
     * 设置是否启用内存缓存
     */
    public void setEnableMemoryCache(boolean enable) {
        // Turning caching back on starts from an empty cache.
        this.enableMemoryCache = enable;
        if (!enable) {
            clearMemoryCache();
        }
    }

    /**
     * 设置是否启用磁盘缓存
     */
    public void setEnableDiskCache(boolean enable) {
        // Disabling also deletes the recorded files in the background; re-enabling starts with an
        // empty record.
        this.enableDiskCache = enable;
        if (!enable) {
            clearDiskCache();
        }
    }

    /**
     * 设置内存缓存大小
     */
    public void setMaxMemoryCacheSize(int maxSize) {
        // Values of zero or below become 1. The LruCache is rebuilt with the new capacity, which
        // drops its current entries.
        this.maxMemoryCacheSize = Math.max(1, maxSize);
        memoryCache = new LruCache<>(maxMemoryCacheSize);
    }

    /**
     * 清空内存缓存
     */
    public void clearMemoryCache() {
        // Entries only leave the LRU map; PAGFile objects already handed to listeners stay usable.
        memoryCache.clear();
        Log.d(TAG, "Memory cache cleared");
    }

    /**
     * 清空磁盘缓存
     */
    public void clearDiskCache() {
        // Only recorded files are deleted; unrecorded files in the directory stay until
        // cleanUpCache lists them.
        ioExecutor.execute(() -> {
            try {
                for (File file : diskCacheMap.values()) {
                    if (file.exists()) {
                        file.delete();
                    }
                }
                diskCacheMap.clear();
                Log.d(TAG, "Disk cache cleared");
            } catch (Exception e) {
                Log.e(TAG, "Failed to clear disk cache", e);
            }
        });
    }

    /**
     * 获取缓存大小信息
     */
    public int getMemoryCacheSize() {
        // Counts parsed entries, up to maxMemoryCacheSize, not bytes.
        return memoryCache.size();
    }

    /**
     * The result arrives on the main thread; if the scan throws, the callback is never called.
     */
    public void getDiskCacheSize(SizeCallback callback) {
        ioExecutor.execute(() -> {
            long size = 0;
            int fileCount = 0;
            try {
                for (File file : diskCacheMap.values()) {
                    if (file.exists()) {
                        size += file.length();
                        fileCount++;
                    }
                }
                final int finalFileCount = fileCount;
                final long finalSize = size;
                // Only files that still exist are counted, so fileCount can be lower than the
                // number of recorded entries.
                mainHandler.post(() -> {
                    if (callback != null) {
                        callback.onSize(finalFileCount, finalSize);
                    }
                });
            } catch (Exception e) {
                Log.e(TAG, "Failed to get disk cache size", e);
            }
        });
    }

    // ==================== 预加载方法 ====================

    /**
     * 预加载PAG
     */
    public void preload(String source) {
        // Goes through the normal path, so a successful preload leaves the PAGFile in the memory
        // cache and, for URLs, its bytes on disk.
        loadPAG(source, new PAGLoadListener() {
            @Override
            public void onSuccess(PAGFile pagFile) {
                Log.d(TAG, "Preload success: " + source);
            }

            @Override
            public void onError(String error) {
                Log.w(TAG, "Preload failed: " + source + ", error: " + error);
            }

            @Override
            public void onProgress(int progress) {
                // 预加载时不显示进度
            }
        });
    }

    /**
     * 批量预加载
     */
    public void preloadAll(String[] sources) {
        // A null array throws NullPointerException; duplicate sources share one running load
        // through loadingTasks.
        for (String source : sources) {
            preload(source);
        }
    }

    // ==================== PAGView 创建方法 ====================

    /**
     * 创建PAGView
     */
    public PAGView createPAGView(Context context, PAGFile pagFile) {
        // Builds a view but does not start playback; must be called on the main thread like other
        // Android view code.
        PAGView pagView = new PAGView(context);
        pagView.setComposition(pagFile);
        // Renders cached frames at half scale, trading sharpness for memory.
        pagView.setCacheScale(0.5f);
        pagView.setMaxFrameRate(60.0f);
        pagView.setRepeatCount(0);
        // Hardware layers are only set from API 18 onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            pagView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        return pagView;
    }

    /**
     * 创建并添加PAGView
     */
    public PAGView createAndAddPAGView(Context context, ViewGroup container,
                                       PAGFile pagFile, int width, int height) {
        // FrameLayout.LayoutParams are set even when the container is another ViewGroup type;
        // width and height accept MATCH_PARENT and WRAP_CONTENT too.
        PAGView pagView = createPAGView(context, pagFile);
        ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        pagView.setLayoutParams(params);
        container.addView(pagView);
        // Playback starts right after the view is added, so the caller gets a view that is already
        // running.
        pagView.play();
        return pagView;
    }

    // ==================== 资源释放 ====================

    public void release() {
        // 清空内存缓存
        clearMemoryCache();

        // 关闭线程池
        if (ioExecutor != null && !ioExecutor.isShutdown()) {
            // shutdown lets queued tasks finish but accepts no new ones. The singleton instance is
            // reset below, so the next getInstance builds new executors.
            ioExecutor.shutdown();
        }
        // As with the IO pool, a load queued after this point is rejected with an exception thrown
        // to its caller.
        if (computeExecutor != null && !computeExecutor.isShutdown()) {
            computeExecutor.shutdown();
        }

        // 移除Handler消息
        if (mainHandler != null) {
            // Drops pending progress and result posts, so listeners of loads in flight may never
            // be called back.
            mainHandler.removeCallbacksAndMessages(null);
        }

        // 清理加载任务
        loadingTasks.clear();

        // Only clears the singleton if it still points here, so releasing an older instance cannot
        // drop a newer one.
        synchronized (PAGLoaderUtils.class) {
            if (instance == this) {
                instance = null;
            }
        }

        Log.d(TAG, "PAGLoaderUtils released");
    }

    // ==================== 内部类 ====================

    /**
     * LRU缓存实现
     */
    private static class LruCache<K, V> {
        /**
         * Count of entries, fixed at construction; a new capacity means a new cache.
         */
        private final int maxSize;
        /**
         * Maps each key to its list node so get, put and remove find entries without walking the
         * list.
         */
        private final Map<K, Node<K, V>> cache = new HashMap<>();
        /**
         * head is the most recently used node and tail the least; eviction always takes the tail.
         */
        private Node<K, V> head;
        private Node<K, V> tail;
        private int size = 0;

        LruCache(int maxSize) {
            this.maxSize = maxSize;
        }

        /**
         * A hit counts as a use and moves the node to the head, delaying its eviction.
         */
        synchronized V get(K key) {
            Node<K, V> node = cache.get(key);
            if (node == null) {
                return null;
            }
            moveToHead(node);
            return node.value;
        }

        /**
         * With maxSize 2: put a, put b, get a, then put c gives c, a, b, size 3, so b is evicted
         * as the tail.
         */
        synchronized void put(K key, V value) {
            Node<K, V> node = cache.get(key);
            // Replacing a key keeps size unchanged, so no eviction is needed.
            if (node != null) {
                node.value = value;
                moveToHead(node);
            } else {
                node = new Node<>(key, value);
                cache.put(key, node);
                addToHead(node);
                size++;

                // At most one node is over the limit after a single insert, so one tail removal
                // restores size to maxSize.
                if (size > maxSize) {
                    removeTail();
                }
            }
        }

        /**
         * Callers holding a key that is not present get no change.
         */
        synchronized void remove(K key) {
            Node<K, V> node = cache.remove(key);
            if (node != null) {
                removeNode(node);
                size--;
            }
        }

        /**
         * Nodes are dropped without unlinking; with head and tail nulled nothing in the cache
         * reaches them.
         */
        synchronized void clear() {
            cache.clear();
            head = tail = null;
            size = 0;
        }

        /**
         * Not synchronized itself; only called from synchronized methods, which hold the lock.
         */
        private void addToHead(Node<K, V> node) {
            node.prev = null;
            node.next = head;
            if (head != null) {
                head.prev = node;
            }
            head = node;
            if (tail == null) {
                tail = node;
            }
        }

        /**
         * Relinks the node's neighbours, updating head or tail when it sat at an end; the node's
         * own links are left for addToHead to overwrite.
         */
        private void removeNode(Node<K, V> node) {
            if (node.prev != null) {
                node.prev.next = node.next;
            } else {
                head = node.next;
            }

            if (node.next != null) {
                node.next.prev = node.prev;
            } else {
                tail = node.prev;
            }
        }

        /**
         * Removal first keeps the list valid even when the node is already the head.
         */
        private void moveToHead(Node<K, V> node) {
            removeNode(node);
            addToHead(node);
        }

        /**
         * The key stored in the node is what lets the map entry be removed along with the list
         * node.
         */
        private void removeTail() {
            if (tail != null) {
                cache.remove(tail.key);
                removeNode(tail);
                size--;
            }
        }

        synchronized int size() {
            return size;
        }

        /**
         * Holds its own key so removeTail can find the map entry from the list end.
         */
        class Node<K, V> {
            K key;
            V value;
            Node<K, V> prev;
            Node<K, V> next;

            Node(K key, V value) {
                this.key = key;
                this.value = value;
            }
        }
    }

    /**
     * 加载任务
     */
    private static class LoadTask implements PAGLoadListener {
        /**
         * Kept for bookkeeping; the methods here forward callbacks without reading it.
         */
        String source;
        PAGLoadListener listener;
        /**
         * Recorded at creation; nothing in this class reads it.
         */
        long startTime;
        // Listeners of later requests for the same source, made while this load runs.
        final List<PAGLoadListener> waiting = new CopyOnWriteArrayList<>();

        /**
         * The first requester's listener; for tasks made by moveLoadingTask it is the original
         * task.
         */
        LoadTask(String source, PAGLoadListener listener) {
            this.source = source;
            this.listener = listener;
            this.startTime = System.currentTimeMillis();
        }

        /**
         * Called on the main thread, since loaders reach the task through the Handler posts.
         */
        @Override
        public void onSuccess(PAGFile pagFile) {
            // The first requester is always called before queued listeners, each in the order
            // added.
            if (listener != null) listener.onSuccess(pagFile);
            for (PAGLoadListener l : waiting) if (l != null) l.onSuccess(pagFile);
        }

        @Override
        public void onError(String error) {
            if (listener != null) listener.onError(error);
            for (PAGLoadListener l : waiting) if (l != null) l.onError(error);
        }

        @Override
        public void onProgress(int progress) {
            if (listener != null) listener.onProgress(progress);
            for (PAGLoadListener l : waiting) if (l != null) l.onProgress(progress);
        }
    }

    // ==================== 接口定义 ====================

    /**
     * PAG加载回调
     */
    public interface PAGLoadListener {
        /**
         * Delivered on the main thread; the same PAGFile object may be passed to several listeners
         * and kept in the memory cache.
         */
        void onSuccess(PAGFile pagFile);
        /**
         * Receives a message string; an exception with no message gives null here.
         */
        void onError(String error);
        /**
         * A percentage from 0 to 100, sent only for URL downloads whose server gives a content
         * length.
         */
        void onProgress(int progress);
    }

    /**
     * 大小回调
     */
    public interface SizeCallback {
        /**
         * Counts only files recorded in the disk cache that exist; totalSize is in bytes.
         */
        void onSize(int fileCount, long totalSize);
    }
}
