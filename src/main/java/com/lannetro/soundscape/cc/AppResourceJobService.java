/*
 * Keeps on-device caches of badge images, car images and animations, gift animations and
 * penalty-card images in step with the server. The static enqueue helpers put a task name into an
 * Intent, and onHandleWork dispatches on it. Full-list tasks fetch a JSON manifest asynchronously.
 * A parser Runnable then runs on the shared static pool, compares the server version with the one
 * saved in Preferences, and if the server is newer clears the cache folder and queues one download
 * per item. Single-item tasks build their URLs from HttpConstants and saved versions instead. Each
 * download writes to a temporary file, retries, renames it, and reports through LiveBus. The
 * static executor and activeTasks counter outlive any one service instance.
 */
package com.lannetro.soundscape.cc;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.SafeJobIntentService;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.reflect.TypeToken;
import com.lannetro.soundscape.app.base.AppConstant;
import com.lannetro.soundscape.app.repository.HttpConstants;
import com.lannetro.soundscape.app.repository.HttpUrl;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.app.widget.DownResIInfo;
import com.lannetro.soundscape.app.widget.DrawCardResourceEntity;
import com.lannetro.soundscape.data.entity.GiftResourceEntity;
import com.lannetro.soundscape.data.entity.MineDressBean;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.sp.Preferences;
import com.lannetro.soundscape.ui.room.roomentity.UserUseJoinRoomEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppResourceJobService extends SafeJobIntentService {

    private static final String TAG = "AppResourceJobService";
    /**
     * Every enqueue helper passes this same id, so all task types share one job queue and
     * onHandleWork receives them one at a time.
     */
    private static final int JOB_ID = 1000;

    // 任务类型常量
    public static final String TASK_DOWNLOAD_BADGE = "TASK_DOWNLOAD_BADGE";
    /**
     * Each task string is stored under KEY_TASK and matched by value in the switch in
     * onHandleWork.
     */
    public static final String TASK_DOWNLOAD_SINGLE_BADGE = "TASK_DOWNLOAD_SINGLE_BADGE";
    public static final String TASK_DOWNLOAD_SINGLE_CAR = "TASK_DOWNLOAD_SINGLE_CAR";
    public static final String TASK_DOWNLOAD_SINGLE_GIFT = "TASK_DOWNLOAD_SINGLE_GIFT";
    public static final String TASK_DOWNLOAD_VIDEO_GIFT = "TASK_DOWNLOAD_VIDEO_GIFT";
    public static final String TASK_DOWNLOAD_TAME_PK_DRAW_CARDS = "TASK_DOWNLOAD_TAME_PK_DRAW_CARDS";
    public static final String TASK_DOWNLOAD_ZUO_JIA = "TASK_DOWNLOAD_ZUO_JIA";


    // 存储相关常量
    public static final String KEY_LOCAL_CAR_LIST_DATA = "KEY_LOCAL_CAR_LIST_DATA";
    /**
     * Version keys hold the last server version whose downloads were queued; the list parsers read
     * them with a default of -1, and the single-item handlers with a default of 0.
     */
    public static final String KEY_LOCAL_CAR_VERSION = "KEY_LOCAL_CAR_VERSION";
    /**
     * The key text ends in a space, and the draw-card parser both reads and writes through this
     * constant, so the exact text is what identifies the stored list.
     */
    public static final String KEY_LOCAL_CARD_CARD_LIST_DATA = "KEY_LOCAL_CARD_CARD_LIST_DATA ";
    public static final String KEY_LOCAL_DRAW_CARDS_VERSION = "KEY_LOCAL_DRAW_CARDS_VERSION";
    public static final String KEY_LOCAL_VIDEO_GIFT_VERSION = "KEY_LOCAL_VIDEO_GIFT_VERSION";
    public static final String KEY_LOCAL_VIDEO_GIFT_LIST_DATA = "KEY_LOCAL_VIDEO_GIFT_LIST_DATA";
    public static final String KEY_LOCAL_VERSION = "KEY_LOCAL_VERSION";

    // Intent参数键
    public static final String KEY_TASK = "KEY_TASK";
    public static final String KEY_BADGE_ID = "KEY_BADGE_ID";
    public static final String KEY_IS_RELOAD_TYPE = "KEY_IS_RELOAD_TYPE";
    /**
     * Holds the same string as KEY_BADGE_ID, so both name one extra; the car path writes and reads
     * its int id under KEY_BADGE_ID.
     */
    public static final String KEY_CAR_ID = "KEY_BADGE_ID";
    public static final String KEY_CAR_IS_AUTO_PLAY = "KEY_CAR_IS_AUTO_PLAY";
    public static final String KEY_GIFT_ID = "KEY_GIFT_ID";
    public static final String KEY_GIFT_TYPE = "KEY_GIFT_TYPE";
    public static final String KEY_GIFT_BASE_URL = "KEY_GIFT_BASE_URL";

    /**
     * The cache folders are assigned in onCreate; the parsers and single-item handlers only read
     * them afterwards.
     */
    private File badgeImageFileCacheDir;
    private File carImageFileCacheDir;
    private File videoGiftCacheDir;
    /**
     * Only the single-badge task assigns this, on the job thread, and DownloadBadgeResThread reads
     * it later on a pool thread; once set it stays for later badge tasks handled by the same
     * instance.
     */
    private String reloadBadgeId;
    /**
     * One client per instance serves both the asynchronous manifest calls and the blocking file
     * downloads made from pool threads.
     */
    private final OkHttpClient okHttpClient = new OkHttpClient();
    private File drawCardsCacheDir;
    private File zuojiaCacheDir;
    /**
     * Core size of the main pool and the size of the fixed pool that ensureExecutorRunning builds
     * as a replacement.
     */
    private static final int MAX_DOWNLOAD_THREADS = 4;
    /**
     * Static so that downloads queued by one service instance keep running after JobIntentService
     * destroys it; onCreate creates it and ensureExecutorRunning replaces it once shut down.
     */
    private static ExecutorService downloadExecutor;
    /**
     * Counts manifest requests in flight plus downloads currently running; queued downloads that
     * have not started are not counted, and onDestroy reads this to decide whether to stop the
     * pool.
     */
    private static final AtomicInteger activeTasks = new AtomicInteger(0);


    @Override
    public void onCreate() {
        super.onCreate();

        // 最大线程数为CPU核数的两倍，且不小于核心线程数
        int poolSize = Math.max(MAX_DOWNLOAD_THREADS, Runtime.getRuntime().availableProcessors() * 2);

        // Core 4 threads, maximum twice the CPU count but never below the core, queue of 50. ThreadPoolExecutor starts
        // threads past the core only once the queue is full. When threads and queue are both full,
        // CallerRunsPolicy runs the task on the submitting thread, so a long list slows its parser
        // instead of losing downloads. For example, 8 CPUs give a maximum of 16: 4 tasks run, 50
        // wait, and then up to 12 more threads start.
        if (downloadExecutor == null || downloadExecutor.isShutdown()) {
            downloadExecutor = new ThreadPoolExecutor(
                    MAX_DOWNLOAD_THREADS,
                    poolSize,
                    30L,
                    TimeUnit.SECONDS,
                    new LinkedBlockingQueue<>(50), // 限制队列大小
                    new ThreadPoolExecutor.CallerRunsPolicy() // 调用者运行策略
            );
        }

        // 初始化目录结构
        carImageFileCacheDir = new File(AppConstant.U_CACHE_CAR_IMAGE_FILE_DIR);
        badgeImageFileCacheDir = new File(AppConstant.U_CACHE_BADGE_IMAGE_FILE_DIR);
        // Car and gift animation folders sit under the app's external Movies directory, while car
        // and badge images use the fixed AppConstant paths.
        zuojiaCacheDir = new File(getExternalFilesDir(Environment.DIRECTORY_MOVIES), "/u_cache/mp4/car");
        videoGiftCacheDir = new File(getExternalFilesDir(Environment.DIRECTORY_MOVIES), "/u_cache/mp4/gift");
        drawCardsCacheDir = new File(getExternalFilesDir(Environment.DIRECTORY_MOVIES), "/u_cache/mp4/cards");

        // 创建目录
        createDirIfNotExists(carImageFileCacheDir);
        createDirIfNotExists(badgeImageFileCacheDir);
        createDirIfNotExists(zuojiaCacheDir);
        createDirIfNotExists(videoGiftCacheDir);
        createDirIfNotExists(drawCardsCacheDir);
    }

    /**
     * 确保线程池可用
     */
    private static synchronized void ensureExecutorRunning() {
        // Runs at the start of every downloadFile call. If onDestroy of an earlier instance
        // stopped the pool, this swaps in a fixed pool of 4 with an unbounded queue and zeroes the
        // counter. Being static synchronized, two threads cannot each build a new pool.
        if (downloadExecutor.isShutdown() || downloadExecutor.isTerminated()) {
            downloadExecutor = Executors.newFixedThreadPool(MAX_DOWNLOAD_THREADS);
            activeTasks.set(0); // 重置活跃任务数
        }
    }

    /**
     * 安全关闭线程池
     */
    private static synchronized void shutdownExecutor() {
        // Called from onDestroy, so the calling thread blocks for up to 5 seconds. shutdown still
        // lets queued tasks start; if they are not done in time, shutdownNow interrupts the
        // running ones and drops whatever is still queued.
        try {
            if (!downloadExecutor.isShutdown()) {
                downloadExecutor.shutdown();
                // 等待最多5秒让任务完成
                if (!downloadExecutor.awaitTermination(5, TimeUnit.SECONDS)) {
                    downloadExecutor.shutdownNow();
                }
            }
        } catch (InterruptedException e) {
            downloadExecutor.shutdownNow();
            // Restores the interrupt flag that awaitTermination cleared, so code further up the
            // calling thread can still see the interruption.
            Thread.currentThread().interrupt();
        }
    }


    /**
     * 提交贴纸下载任务
     */
    public static void enqueueDrawCardWork(Context context) {
        // Queues a penalty-card sync; getDrawCardResource fetches the manifest when the job runs.
        Intent intent = new Intent();
        intent.putExtra(KEY_TASK, TASK_DOWNLOAD_TAME_PK_DRAW_CARDS);
        enqueueWork(context, AppResourceJobService.class, JOB_ID, intent);
    }

    /**
     * 提交单个礼物资源下载任务
     */
    public static void enqueueReloadGiftWork(Context context, int giftId, int giftType) {
        // handleSingleGiftDownload acts only on giftType 2 (svga) or 3 (mp4); a giftId of 0 is
        // rejected there, so callers must pass a nonzero id.
        Intent intent = new Intent();
        intent.putExtra(KEY_TASK, TASK_DOWNLOAD_SINGLE_GIFT);
        intent.putExtra(KEY_GIFT_ID, giftId);
        intent.putExtra(KEY_GIFT_TYPE, giftType);
        enqueueWork(context, AppResourceJobService.class, JOB_ID, intent);
    }

    /**
     * 提交视频礼物下载任务
     */
    public static void enqueueVideoGiftWork(Context context) {
        LogUtils.i(TAG, "getVideoGiftResource");
        Intent intent = new Intent();
        intent.putExtra(KEY_TASK, TASK_DOWNLOAD_VIDEO_GIFT);
        enqueueWork(context, AppResourceJobService.class, JOB_ID, intent);
    }

    /**
     * 提交徽章下载任务
     */
    public static void enqueueWork(Context context) {
        // Queues a full badge sync. Whether files are actually fetched depends only on the version
        // check in DownloadBadgeResThread, unless an earlier single-badge task left reloadBadgeId
        // set.
        Intent intent = new Intent();
        intent.putExtra(KEY_TASK, TASK_DOWNLOAD_BADGE);
        enqueueWork(context, AppResourceJobService.class, JOB_ID, intent);
    }

    /**
     * 提交坐驾下载任务
     */
    public static void enqueueZuoJiaWork(Context context) {
        Intent intent = new Intent();
        intent.putExtra(KEY_TASK, TASK_DOWNLOAD_ZUO_JIA);
        enqueueWork(context, AppResourceJobService.class, JOB_ID, intent);
    }

    /**
     * 提交单个勋章下载任务
     */
    public static void enqueueReloadWork(Context context, String badgeId) {
        // Even one badge goes through the full manifest request, because the base URL and version
        // needed to build its address come from that response.
        Intent intent = new Intent();
        intent.putExtra(KEY_TASK, TASK_DOWNLOAD_SINGLE_BADGE);
        intent.putExtra(KEY_BADGE_ID, badgeId);
        enqueueWork(context, AppResourceJobService.class, JOB_ID, intent);
    }

    /**
     * 提交单个座驾下载任务
     */
    public static void enqueueReloadCarWork(Context context, int carId, String isReloadType, boolean isAutoPlay) {
        // isReloadType must be "svga" or "mp4" for the animation to be fetched; any other value
        // downloads only the car image. A carId of 0 is rejected when the job runs.
        LogUtils.i(TAG, "单独下载座驾 id ===" + carId);
        Intent intent = new Intent();
        intent.putExtra(KEY_TASK, TASK_DOWNLOAD_SINGLE_CAR);
        intent.putExtra(KEY_BADGE_ID, carId);
        intent.putExtra(KEY_IS_RELOAD_TYPE, isReloadType);
        intent.putExtra(KEY_CAR_IS_AUTO_PLAY, isAutoPlay);
        enqueueWork(context, AppResourceJobService.class, JOB_ID, intent);
    }

    /**
     * 创建目录如果不存在
     */
    private void createDirIfNotExists(File dir) {
        // Tries mkdirs twice and logs an error once the first attempt fails; callers continue
        // either way.
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                dir.mkdirs(); // 再次尝试
                LogUtils.e(TAG, "Failed to create directory: " + dir.getAbsolutePath());
            }
        }
    }

    /**
     * Removes only plain files at the top level, leaving subfolders in place. A null, missing or
     * unlistable folder is a no-op. The list parsers call it just before queuing a full
     * re-download.
     */
    private void clearResourceDir(File resourceDir) {
        if (resourceDir == null || !resourceDir.exists()) {
            return;
        }

        File[] files = resourceDir.listFiles();
        if (files == null) {
            return;
        }

        for (File file : files) {
            if (file.isFile() && !file.delete()) {
                LogUtils.w(TAG, "删除旧资源失败: " + file.getAbsolutePath());
            }
        }
        LogUtils.i(TAG, "已清空旧资源目录: " + resourceDir.getAbsolutePath());
    }

    /**
     * 获取徽章资源
     */
    private void getBadgeResource() {
        // The request runs asynchronously on OkHttp's thread; on a successful body the parsing is
        // handed to the shared pool.
        String url = HttpUrl.BASE_URL + "/common/appResource/getSourceList";
        Request request = new Request.Builder().url(url).build();

        executeRequest(request, new ResourceCallback() {
            @Override
            public void onSuccess(String result) {
                // Handing off keeps the OkHttp callback short. The parser then queues each
                // download onto the same pool, so under CallerRunsPolicy a saturated pool makes
                // the parser thread perform downloads itself.
                downloadExecutor.execute(new DownloadBadgeResThread(result));
            }
        });
    }

    /**
     * 获取坐驾资源
     */
    private void getZuoJiaResource() {
        // Unlike the other manifest requests, this one asks for JSON explicitly through the Accept
        // header.
        String url = HttpUrl.BASE_URL + "/common/appResource/getCarResource";
        Request request = new Request.Builder()
                .url(url)
                .addHeader("Accept", "application/json")
                .build();

        executeRequest(request, new ResourceCallback() {
            @Override
            public void onSuccess(String result) {
                downloadExecutor.execute(new DownloadCarResThread(result));
            }
        });
    }

    /**
     * 获取贴纸资源
     */
    private void getDrawCardResource() {
        String url = HttpUrl.BASE_URL + "/common/appResource/getpenaltyitems";
        Request request = new Request.Builder().url(url).build();

        executeRequest(request, new ResourceCallback() {
            @Override
            public void onSuccess(String result) {
                downloadExecutor.execute(new DownloadDrawCardsResThread(result));
            }
        });
    }

    /**
     * 获取视频礼物资源
     */
    private void getVideoGiftResource() {
        LogUtils.i(TAG, "getVideoGiftResource");
        // The os=1 query is the only parameter sent; the response is parsed by
        // DownloadVideoGiftThread.
        String url = HttpUrl.BASE_URL + "/common/appResource/getGiftResource?os=1";
        Request request = new Request.Builder().url(url).build();

        executeRequest(request, new ResourceCallback() {
            @Override
            public void onSuccess(String result) {
                downloadExecutor.execute(new DownloadVideoGiftThread(result));
            }
        });
    }

    /**
     * 执行HTTP请求
     */
    private void executeRequest(Request request, ResourceCallback callback) {
        // The counter goes up before the call is queued and comes down exactly once: in onFailure,
        // or in the finally block after any early return or after onSuccess. Because onSuccess
        // only queues a parser, the count drops before the parsed downloads start.
        activeTasks.incrementAndGet();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e(TAG, "请求失败: " + e.getMessage());
                activeTasks.decrementAndGet();
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body on every path, and Java skips close when the
                // resource is null, so the null check below needs no extra handling.
                try (ResponseBody responseBody = response.body()) {
                    if (!response.isSuccessful()) {
                        LogUtils.e(TAG, "响应异常: " + response.code());
                        return;
                    }
                    if (responseBody == null) {
                        LogUtils.e(TAG, "空响应体");
                        return;
                    }

                    // string() reads the whole manifest into memory; this is acceptable for a JSON
                    // list but would not be for the media files, which are streamed in
                    // downloadResourceWrite2File.
                    String result = responseBody.string();
                    // Anything thrown by onSuccess, such as a rejection from a shut-down pool, is
                    // caught below and only logged.
                    callback.onSuccess(result);
                } catch (Exception e) {
                    LogUtils.e(TAG, "响应处理异常: " + e.getMessage());
                } finally {
                    activeTasks.decrementAndGet();
                }
            }
        });
    }

    /**
     * 下载文件
     */
    private void downloadFile(File saveDir, String fileName, String imgUrl, DownResIInfo downResIInfo) {
        // 确保线程池可用
        ensureExecutorRunning();

        // Invalid arguments return before anything is queued and without any notification;
        // fileName is not checked.
        if (saveDir == null || TextUtils.isEmpty(imgUrl)) {
            LogUtils.e(TAG, "无效的下载参数");
            return;
        }

        downloadExecutor.execute(() -> {
            // The counter rises only when the task starts running. Downloads still waiting in the
            // queue do not count, so onDestroy can see zero while work is pending.
            activeTasks.incrementAndGet();
            File saveFile = new File(saveDir, fileName);
            try {
                // 检查文件是否已存在
                if (saveFile.exists()) {
                    // The old copy is removed before the new one is fetched, so no file exists
                    // under that name during the download or after it fails.
                    LogUtils.i(TAG, "文件已存在，删除后重新下载: " + saveFile.getAbsolutePath());
                    // 删除已存在的文件
                    if (!saveFile.delete()) {
                        LogUtils.e(TAG, "删除文件失败: " + saveFile.getAbsolutePath());
                    }
                }
                // Runs synchronously on this pool thread, including every retry wait.
                downloadResourceWrite2File(saveFile, imgUrl, downResIInfo);
            } finally {
                activeTasks.decrementAndGet();
            }
        });
    }

    /**
     * 下载资源写入文件（支持404检测）
     */
    private void downloadResourceWrite2File(File saveFile, String imgUrl, DownResIInfo downResIInfo) {

        // Accepts any URL containing "http" anywhere in it. For example, an empty baseUrl from a
        // manifest yields "12.png?v=3", which fails here with a failure notification.
        if (TextUtils.isEmpty(imgUrl) || (!imgUrl.contains("http") && !imgUrl.contains("https"))) {
            LogUtils.e(TAG, "下载URL为空");
            notifyDownloadFailure(downResIInfo, "URL为空");
            return;
        }

        // At most 3 attempts in total; HTTP 404 and bodies of 30 bytes or fewer stop earlier.
        final int MAX_RETRIES = 3;

        int retryCount = 0;

        boolean success = false;



        while (retryCount < MAX_RETRIES && !success) {

            LogUtils.i(TAG, "开始下载: " + imgUrl + (retryCount > 0 ? " (重试 " + retryCount + "/3)" : ""));



            // Asking for the identity encoding stops OkHttp from adding gzip and decompressing
            // transparently, which would hide Content-Length. The length therefore reflects the
            // server's byte count and drives the size and progress checks.
            Request request = new Request.Builder()

                    .addHeader("Accept-Encoding", "identity")

                    .url(imgUrl)

                    .build();



            // Data goes to a sibling .tmp file and is renamed only after a full copy, so the final
            // name never holds a partial file. A failed earlier attempt's temp file is simply
            // overwritten by the next FileOutputStream.
            File tempFile = new File(saveFile.getAbsolutePath() + ".tmp");



            // Closing the response in try-with-resources releases the connection on every path,
            // including the early returns.
            try (Response response = okHttpClient.newCall(request).execute()) {

                if (response.isSuccessful()) {

                    ResponseBody body = response.body();

                    if (body != null) {

                        // Returns -1 when the server sends no length, for example with chunked
                        // transfer.
                        long contentLength = body.contentLength();



                        // Bodies of 30 bytes or less end the method here with no retry and no
                        // notification; bodies of unknown length (-1) are written as usual. The
                        // finally block then sees success false and retryCount below 3, so it does nothing.
                        if (contentLength > 30 || contentLength == -1) { // 至少30字节



                            try (InputStream is = body.byteStream();

                                 FileOutputStream fos = new FileOutputStream(tempFile)) {



                                byte[] buffer = new byte[8192];
                                long total = 0;

                                int read;
                                // listener is the byte count at which the next progress line is
                                // logged, and step is one tenth of the length. For 100000 bytes,
                                // step is 10000 and lines fall near 10%, 20% and so on. At most
                                // one line is logged per 8192-byte read, so smaller files lag
                                // behind their thresholds. For a length of -1 or under 10, step is
                                // 0 and no progress is logged.
                                int listener = (int) (contentLength / 10);
                                int step = listener;

                                while ((read = is.read(buffer)) != -1) {
                                    fos.write(buffer, 0, read);
                                    total += read;
                                    if (step > 0 && total >= listener) {
                                        // total is a long, so 100 * total cannot overflow for
                                        // files up to gigabytes; the int cast is safe because
                                        // total never exceeds contentLength when the length is
                                        // known.
                                        int progress = (int) (100 * total / contentLength);
                                        LogUtils.d(TAG, "下载进度: " + progress + "%");
                                        listener = listener + step;
                                    }
                                }

                                fos.flush();
                                // Set only after the stream reached end-of-data and was flushed;
                                // the finally block below then does the rename and the success
                                // notification.
                                success = true;
                                LogUtils.i(TAG, "下载完成: " + saveFile.getName() + " 大小: " + total + "字节");

                            }
                        } else {
                            LogUtils.i(TAG, "删除无效文件：" + tempFile.getName() + " 大小: " + contentLength + "字节");
                            return;
                        }
                    } else {
                        LogUtils.e(TAG, "响应体为空");
                        // A successful status with no body is treated like a transient error: the
                        // catch block counts it as a failed attempt and may retry.
                        throw new IOException("响应体为空");
                    }
                    // ========== 404错误处理 ==========
                } else if (response.code() == 404) {
                    // 404错误 - 立即失败，不重试
                    String errorMsg = "下载响应失败: " + response.code() + " (资源不存在)";
                    // HTTP 404 fails at once; the finally block sees success false and fewer than
                    // 3 attempts, so it adds no second notification.
                    LogUtils.e(TAG, errorMsg + " URL: " + imgUrl);
                    notifyDownloadFailure(downResIInfo, "资源不存在");
                    return;
                } else {
                    // 其他HTTP错误
                    String errorMsg = "下载响应失败: " + response.code();
                    LogUtils.e(TAG, errorMsg);
                    // Any other non-2xx status is turned into an IOException so that the shared
                    // catch block handles the retry count and backoff.
                    throw new IOException("HTTP error: " + response.code());
                }

            } catch (IOException e) {
                // Network errors from execute() or from reading the stream land here as well as
                // the two thrown above.
                LogUtils.e(TAG, "下载失败: " + e.getMessage() + " URL: " + imgUrl, e);



                // 检查是否是404错误（从异常消息中判断）

                if (e.getMessage() != null && e.getMessage().contains("404")) {

                    // Any IOException whose message contains "404" ends the attempts, just like an
                    // HTTP 404 response.
                    notifyDownloadFailure(downResIInfo, "资源不存在");

                    return; // 404不需要重试，直接退出

                }



                retryCount++;

                // Waits only between attempts. retryCount 1 waits 2^1 * 1000 = 2000 ms and 2 waits
                // 4000 ms; after the third failure the loop ends without sleeping.
                if (retryCount < MAX_RETRIES) {

                    // 指数退避：2秒、4秒

                    long delay = (long) (Math.pow(2, retryCount) * 1000);

                    LogUtils.i(TAG, "等待 " + delay + "ms 后重试...");

                    try {

                        Thread.sleep(delay);

                    } catch (InterruptedException ie) {

                        // The interrupt flag is restored and the loop goes on to the next attempt
                        // without further delay.
                        Thread.currentThread().interrupt();

                    }

                }



            } finally {

                // Runs after every attempt, including the early returns. For a failed attempt that
                // still has retries left, it does nothing.
                if (success) {

                    // 成功时重命名文件

                    if (tempFile.renameTo(saveFile)) {

                        // Success is reported only after the file exists under its final name, so
                        // listeners can open the path they receive.
                        notifyDownloadSuccess(downResIInfo, saveFile);

                    } else {

                        LogUtils.e(TAG, "重命名文件失败: " + tempFile.getAbsolutePath());

                        notifyDownloadFailure(downResIInfo, "文件操作失败");

                    }

                } else if (retryCount >= MAX_RETRIES) {

                    // 所有重试都失败，清理临时文件

                    if (tempFile.exists() && !tempFile.delete()) {

                        LogUtils.w(TAG, "删除临时文件失败: " + tempFile.getAbsolutePath());

                    }

                    // Reached only after the third failed attempt; the temp file has been deleted
                    // first.
                    notifyDownloadFailure(downResIInfo, "下载失败");

                }

            }

        }

    }

    /**
     * 通知下载失败
     */
    private void notifyDownloadFailure(DownResIInfo downResIInfo, String reason) {
        // Only car-animation items with autoplay set (type "0") produce an event; every other
        // failure is only logged.
        LogUtils.e(TAG, "下载失败通知: " + downResIInfo + " 原因: " + reason);
        if (TextUtils.equals(downResIInfo.type, "0")) {
            if (downResIInfo.isAutoplay) {
                MineDressBean bean = new MineDressBean(false, reason);
                LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_KEY_CAR_LOOK, bean);
            }
        }
    }

    /**
     * 通知下载成功
     */
    private void notifyDownloadSuccess(DownResIInfo downResIInfo, File saveFile) {
        // Type "1" posts the resource type and absolute path as a two-element String array. Type
        // "0" builds two beans with the id and maps resType "2" to svga and "3" to mp4, posting
        // them only when autoplay is set. Any other type posts nothing.
        if (TextUtils.equals(downResIInfo.type, "1")) {
            String[] resTypeAndPath = new String[]{downResIInfo.resType, saveFile.getAbsolutePath()};
            LiveBus.getDefault().postEvent(CommEventUtil.EVENT_ONE_RES_DOWNLOAD_SUCCESS, resTypeAndPath);
        } else if (TextUtils.equals(downResIInfo.type, "0")) {
            MineDressBean mineDressBean = new MineDressBean(false, "");
            UserUseJoinRoomEntity bean = new UserUseJoinRoomEntity();
            // MineDressBean takes the id as a string, while UserUseJoinRoomEntity takes it as a
            // number.
            mineDressBean.setId(downResIInfo.id + "");
            bean.setId(downResIInfo.id);
            if (TextUtils.equals(downResIInfo.resType, "2")) {
                mineDressBean.setCar_resource_type("svga");
                bean.setCar_resource_type("svga");
            } else if (TextUtils.equals(downResIInfo.resType, "3")) {
                mineDressBean.setCar_resource_type("mp4");
                bean.setCar_resource_type("mp4");
            }
            if (downResIInfo.isAutoplay) {
                LiveBus.getDefault().postEvent(CommEventUtil.EVENT_ONE_RES_DOWNLOAD_SUCCESS1, bean);
                LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_KEY_CAR_LOOK, mineDressBean);
            }
        }
    }

    /**
     * 通知下载失败（重载方法）
     */
    private void notifyDownloadFailure(DownResIInfo downResIInfo) {
        // Same rule as the overload above, but it sends an empty reason.
        if (TextUtils.equals(downResIInfo.type, "0")) {
            if (downResIInfo.isAutoplay) {
                MineDressBean bean = new MineDressBean(false, "");
                LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_KEY_CAR_LOOK, bean);
            }
        }
    }

    /**
     * Each case only starts asynchronous work and returns, so the job can finish and the service
     * can be destroyed while the static pool keeps downloading.
     */
    @Override
    protected void onHandleWork(Intent intent) {
        String task = intent.getStringExtra(KEY_TASK);
        // Every enqueue helper sets KEY_TASK; an Intent without it gives a null string, and
        // switching on null throws NullPointerException.
        switch (task) {
            case TASK_DOWNLOAD_BADGE:
                getBadgeResource();
                break;
            case TASK_DOWNLOAD_SINGLE_BADGE:
                // Stored in the field because the parser that uses it runs later on a pool thread,
                // after the manifest arrives.
                reloadBadgeId = intent.getStringExtra(KEY_BADGE_ID);
                getBadgeResource();
                break;
            case TASK_DOWNLOAD_ZUO_JIA:
                getZuoJiaResource();
                break;
            case TASK_DOWNLOAD_VIDEO_GIFT:
                getVideoGiftResource();
                break;
            case TASK_DOWNLOAD_TAME_PK_DRAW_CARDS:
                getDrawCardResource();
                break;
            case TASK_DOWNLOAD_SINGLE_CAR:
                handleSingleCarDownload(intent);
                break;
            case TASK_DOWNLOAD_SINGLE_GIFT:
                handleSingleGiftDownload(intent);
                break;
            default:
                LogUtils.w(TAG, "未知任务类型: " + task);
                break;
        }
    }

    /**
     * 处理单个座驾下载
     */
    private void handleSingleCarDownload(Intent intent) {
        // The car id travels under KEY_BADGE_ID; 0 is both the missing-extra default and the
        // rejected value.
        int carId = intent.getIntExtra(KEY_BADGE_ID, 0);
        String carType = intent.getStringExtra(KEY_IS_RELOAD_TYPE);
        boolean isAutoplay = intent.getBooleanExtra(KEY_CAR_IS_AUTO_PLAY, false);

        if (carId == 0) {
            LogUtils.e(TAG, "无效的座驾ID");
            return;
        }

        // Uses the stored car version, or 0 if none has been saved, so the query is "?v=0" before
        // any car manifest was parsed.
        String versionQuery = "?v=" + Preferences.getInt(KEY_LOCAL_CAR_VERSION, 0);

        // 下载座驾图片
        String imgUrl = String.format("%s%s.png", HttpConstants.BASE_CAR_IMG_URL, carId) + versionQuery;
        // For example, car 15 as "mp4" with version 7 becomes BASE_CAR_IMG_URL + "15.png?v=7",
        // saved as 15.png, and BASE_CAR_VIDEO_URL + "15.mp4?v=7", saved as 15.mp4 in the car
        // animation folder. These base URLs are overwritten by DownloadCarResThread whenever a car
        // manifest is parsed.
        String fileName = String.format("%s.png", carId);
        downloadFile(carImageFileCacheDir, fileName, imgUrl, new DownResIInfo(0, "-1", "1"));

        // 下载座驾视频
        if ("svga".equals(carType)) {
            String carFileName = String.format("%s.svga", carId);
            String carUrl = String.format("%s%s.svga", HttpConstants.BASE_CAR_VIDEO_URL, carId) + versionQuery;
            downloadFile(zuojiaCacheDir, carFileName, carUrl, new DownResIInfo(carId, "0", "2", isAutoplay));
        } else if ("mp4".equals(carType)) {
            String carFileName = String.format("%s.mp4", carId);
            String carUrl = String.format("%s%s.mp4", HttpConstants.BASE_CAR_VIDEO_URL, carId) + versionQuery;
            downloadFile(zuojiaCacheDir, carFileName, carUrl, new DownResIInfo(carId, "0", "3", isAutoplay));
        }
    }

    /**
     * 处理单个礼物下载
     */
    private void handleSingleGiftDownload(Intent intent) {
        LogUtils.i(TAG, "下载单个礼物资源");
        // giftId 0, the default when the extra is missing, is rejected; giftType values other than
        // 2 and 3 fall through and download nothing.
        int giftId = intent.getIntExtra(KEY_GIFT_ID, 0);
        int giftType = intent.getIntExtra(KEY_GIFT_TYPE, 0);

        if (giftId == 0) {
            LogUtils.e(TAG, "无效的礼物ID");
            return;
        }

        String versionQuery;
        // 使用版本号拼接URL
        int v = Preferences.getInt(KEY_LOCAL_VIDEO_GIFT_VERSION, 0);
        // Version fallback order: stored video-gift version, then the version inside the
        // "gift_resource" JSON kept in SPUtils, then no query at all. For example, a stored 0 with
        // a JSON version of 5 yields "?v=5".
        if(v<=0){
            String result = SPUtils.getInstance().getString("gift_resource");
            if (!TextUtils.isEmpty(result)) {
                GiftResourceEntity resourceEntity = GsonUtils.fromJson(result, GiftResourceEntity.class);
                if (resourceEntity != null && resourceEntity.getVersion() > 0) {
                    v = resourceEntity.getVersion();
                }
            }
        }
        if (v > 0) {
            versionQuery = "?v=" + v;
        } else {
            versionQuery = "";
        }
        // For gift 42 this gives base name mgift42, matching the file names
        // DownloadVideoGiftThread writes, so a single reload replaces the same cached file.
        String giftVideoFile = "mgift" + giftId;

        if (giftType == 2) {
            String giftVideoUrl = String.format("%s%s.svga", HttpConstants.GIFT_SVGA(), giftVideoFile) + versionQuery;
            String fileName = giftVideoFile + ".svga";
            downloadFile(videoGiftCacheDir, fileName, giftVideoUrl, new DownResIInfo("1", "2"));
        } else if (giftType == 3) {
            String giftVideoUrl = String.format("%s%s.mp4", HttpConstants.GIFT_VIDEO(), giftVideoFile) + versionQuery;
            String fileName = giftVideoFile + ".mp4";
            downloadFile(videoGiftCacheDir, fileName, giftVideoUrl, new DownResIInfo("1", "3"));
        }
    }

    @Override
    public void onDestroy() {
        // The pool is stopped only when the counter is zero. Since queued downloads are not
        // counted, shutdownExecutor may still drop them after its 5-second wait. A later
        // downloadFile rebuilds a pool through ensureExecutorRunning, and a new instance's
        // onCreate builds one with the original settings.
        super.onDestroy();
        // 只有在没有活跃任务时才关闭线程池
        if (activeTasks.get() == 0) {
            shutdownExecutor();
        }
    }

    /**
     * 资源回调接口
     */
    abstract class ResourceCallback {
        /**
         * Only the success path reaches subclasses; failures and bad responses are logged in
         * executeRequest and never call back.
         */
        public abstract void onSuccess(String result);
    }

    /**
     * 下载徽章资源线程
     */
    class DownloadBadgeResThread extends BaseDownloadThread {

        /**
         * Badge addresses are baseUrl + id + ".png" plus the version query, and the files are
         * saved as id + ".png".
         */
        private final String imgFormat = "%s%s.png";
        private final String imgNameFormat = "%s.png";

        public DownloadBadgeResThread(String json) {
            super(json);
        }

        @Override
        public void run() {
            try {
                // A body that is not JSON throws JSONException, caught below; optJSONObject gives
                // null when "data" is missing or not an object.
                JSONObject jsonObject = new JSONObject(json).optJSONObject("data");
                if (jsonObject == null) {
                    LogUtils.e(TAG, "徽章数据为空");
                    return;
                }

                String baseUrl = jsonObject.optString("baseUrl");

                // 检查版本
                int version = jsonObject.optInt("version");
                // optInt gives 0 when "version" is missing, and the stored default is -1. On a
                // first run, -1 >= 0 is false, so a manifest without a version still downloads
                // everything once.
                int localVersion = Preferences.getInt(KEY_LOCAL_VERSION, -1);
                String versionQuery = "?v=" + version;

                LogUtils.i(TAG, "本地版本: " + localVersion + ", 服务器版本: " + version);

                // 下载指定徽章
                if (!TextUtils.isEmpty(reloadBadgeId)) {
                    // The requested badge is queued before the version check, so it is fetched
                    // even when the cache is already current.
                    String imgUrl = String.format(imgFormat, baseUrl, reloadBadgeId);
                    imgUrl = imgUrl + versionQuery;
                    String fileName = String.format(imgNameFormat, reloadBadgeId);
                    downloadFile(badgeImageFileCacheDir, fileName, imgUrl, new DownResIInfo("2", "1"));
                }

                if (localVersion >= version) {
                    LogUtils.i(TAG, "徽章已是最新版本，无需更新");
                    return;
                }

                // 清空原有资源文件
                clearResourceDir(badgeImageFileCacheDir);

                // 下载徽章列表
                JSONArray listArray = jsonObject.getJSONArray("badgeList");
                // Each element is read as a string id. For example, "b12" with version 3 becomes
                // baseUrl + "b12.png?v=3", saved as b12.png. The version saved after the loop
                // marks the downloads as queued, not finished, so a later run with the same server
                // version will not queue them again.
                for (int i = 0; i < listArray.length(); i++) {
                    String item = listArray.getString(i);
                    String imgUrl = String.format(imgFormat, baseUrl, item) + versionQuery;
                    String fileName = String.format(imgNameFormat, item);
                    downloadFile(badgeImageFileCacheDir, fileName, imgUrl, new DownResIInfo("2", "1"));
                }

                // 更新版本
                Preferences.setInt(KEY_LOCAL_VERSION, version);

            } catch (JSONException e) {
                // A missing "badgeList" or a non-string element lands here after earlier items
                // were queued; the version is then left unsaved, so the next run retries the full
                // list.
                LogUtils.e(TAG, "解析徽章JSON异常: " + e.getMessage(), e);
            }
        }
    }

    /**
     * 下载座驾资源线程
     */
    class DownloadCarResThread extends BaseDownloadThread {

        /**
         * Car animation addresses are baseUrl + car_id + ".mp4" or ".svga", and images are imgUrl
         * + car_id + ".png", all with the version query.
         */
        private final String carFormatMP4 = "%s%s.mp4";
        private final String carFileNameFormatMP4 = "%s.mp4";
        private final String carFormatSVGA = "%s%s.svga";
        private final String carFileNameFormatSVGA = "%s.svga";
        private final String imgFormat = "%s%s.png";
        private final String imgNameFormat = "%s.png";

        public DownloadCarResThread(String json) {
            super(json);
        }

        @Override
        public void run() {
            try {
                JSONObject jsonObject = new JSONObject(json).optJSONObject("data");
                if (jsonObject == null) {
                    LogUtils.e(TAG, "座驾数据为空");
                    return;
                }

                // 更新URL配置
                String baseUrl = jsonObject.optString("baseUrl");
                String imgUrl = jsonObject.optString("imgUrl");
                // Written to the static HttpConstants before the version check, so
                // handleSingleCarDownload uses this manifest's URLs even when no files are
                // re-downloaded.
                HttpConstants.BASE_CAR_VIDEO_URL = baseUrl;
                HttpConstants.BASE_CAR_IMG_URL = imgUrl;

                // 检查版本
                int version = jsonObject.optInt("version");
                int localVersion = Preferences.getInt(KEY_LOCAL_CAR_VERSION, -1);
                String versionQuery = "?v=" + version;

                LogUtils.i(TAG, "本地座驾版本: " + localVersion + ", 服务器版本: " + version);

                // With local 4 and server 4 nothing is cleared or fetched; only a strictly newer
                // server version passes.
                if (localVersion >= version) {
                    LogUtils.i(TAG, "座驾已是最新版本，无需更新");
                    return;
                }

                // 清空原有资源文件
                clearResourceDir(carImageFileCacheDir);
                // Both the image and animation folders are emptied, because every car is
                // downloaded again below.
                clearResourceDir(zuojiaCacheDir);

                // 下载座驾列表
                JSONArray listArray = jsonObject.getJSONArray("carList");
                for (int i = 0; i < listArray.length(); i++) {


                    JSONObject carObj = listArray.getJSONObject(i);
                    // getInt and getString throw when a field is missing, which ends the loop in
                    // the catch below with earlier cars already queued and the version unsaved.
                    int carId = carObj.getInt("car_id");
                    String carType = carObj.getString("resource_type");

                    // 下载座驾图片
                    String itemImgUrl = String.format(imgFormat, imgUrl, carId) + versionQuery;
                    String itemFileName = String.format(imgNameFormat, carId);
                    downloadFile(carImageFileCacheDir, itemFileName, itemImgUrl, new DownResIInfo(0, "-1", "1"));

                    // 下载座驾视频
                    if ("svga".equals(carType)) {
                        // For example, car_id 8 with resource_type "svga" and version 4 becomes
                        // baseUrl + "8.svga?v=4", saved as 8.svga next to the image 8.png; types
                        // other than svga and mp4 get only the image.
                        String carShowFileName = String.format(carFileNameFormatSVGA, carId);
                        String carShowVideoUrl = String.format(carFormatSVGA, baseUrl, carId) + versionQuery;
                        downloadFile(zuojiaCacheDir, carShowFileName, carShowVideoUrl, new DownResIInfo(carId, "0", "2"));
                    } else if ("mp4".equals(carType)) {
                        String carShowFileName = String.format(carFileNameFormatMP4, carId);
                        String carShowVideoUrl = String.format(carFormatMP4, baseUrl, carId) + versionQuery;
                        downloadFile(zuojiaCacheDir, carShowFileName, carShowVideoUrl, new DownResIInfo(carId, "0", "3"));
                    }
                }

                // 更新版本和缓存
                Preferences.setInt(KEY_LOCAL_CAR_VERSION, version);
                // The raw carList JSON is cached next to the version so other code can read the
                // list without a request.
                Preferences.setString(KEY_LOCAL_CAR_LIST_DATA, listArray.toString());

            } catch (JSONException e) {
                LogUtils.e(TAG, "解析座驾JSON异常: " + e.getMessage(), e);
            }
        }
    }

    /**
     * 下载贴纸资源线程
     */
    class DownloadDrawCardsResThread extends BaseDownloadThread {

        public DownloadDrawCardsResThread(String json) {
            super(json);
        }

        /**
         * Unlike the other parsers, this one clears no folder and adds no version query. Each
         * item's own url is used as given, and only items whose url was absent from the previously
         * cached list are downloaded.
         */
        @Override
        public void run() {
            try {
                JSONObject jsonObject = new JSONObject(json).optJSONObject("data");
                if (jsonObject == null) {
                    LogUtils.e(TAG, "贴纸数据为空");
                    return;
                }

                // 检查版本
                int version = jsonObject.optInt("version");
                // Stored default -1, so a missing version (optInt gives 0) still passes the check
                // on the first run.
                int localVersion = Preferences.getInt(KEY_LOCAL_DRAW_CARDS_VERSION, -1);

                LogUtils.i(TAG, "本地贴纸版本: " + localVersion + ", 服务器版本: " + version);

                if (localVersion >= version) {
                    LogUtils.i(TAG, "贴纸已是最新版本，无需更新");
                    return;
                }

                // 下载贴纸列表
                JSONArray listArray = jsonObject.getJSONArray("list");
                // The previous manifest list is kept as JSON; when it is empty or absent, every
                // item is downloaded.
                String localListCache = Preferences.getString(KEY_LOCAL_CARD_CARD_LIST_DATA);
                List<DrawCardResourceEntity> cachedList = null;

                if (!TextUtils.isEmpty(localListCache)) {
                    cachedList = GsonUtils.fromJson(localListCache, new TypeToken<List<DrawCardResourceEntity>>() {
                    }.getType());
                }

                for (int i = 0; i < listArray.length(); i++) {
                    JSONObject itemObj = listArray.getJSONObject(i);
                    int id = itemObj.getInt("id");
                    // The url goes to downloadResourceWrite2File unchanged and is saved as id +
                    // ".png". For example, id 7 is saved as 7.png.
                    String url = itemObj.getString("url");

                    // 检查资源是否已存在
                    boolean shouldDownload = !isResourceExists(url, cachedList);

                    // Existence is judged only from the cached URL list, not from the disk, so a
                    // file deleted locally is not fetched again while its URL stays unchanged.
                    if (shouldDownload) {
                        String fileName = id + ".png";
                        downloadFile(drawCardsCacheDir, fileName, url, new DownResIInfo("3", "1"));
                    }
                }

                // 更新版本
                Preferences.setInt(KEY_LOCAL_DRAW_CARDS_VERSION, version);

                // 更新缓存
                Preferences.setString(KEY_LOCAL_CARD_CARD_LIST_DATA, listArray.toString());

            } catch (JSONException e) {
                LogUtils.e(TAG, "解析贴纸JSON异常: " + e.getMessage(), e);
            }
        }

        /**
         * 检查资源是否已存在
         */
        private boolean isResourceExists(String url, List<DrawCardResourceEntity> cachedList) {
            // CollectionUtils.isEmpty is true for both null and an empty list, covering the case
            // where there is no cache or Gson returned null.
            if (CollectionUtils.isEmpty(cachedList)) {
                return false;
            }

            for (DrawCardResourceEntity item : cachedList) {
                // Matches by exact URL text; a changed query string or host counts as a new
                // resource.
                if (TextUtils.equals(url, item.getUrl())) {
                    LogUtils.i(TAG, "贴纸已存在: " + url);
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * 下载视频礼物资源线程
     */
    class DownloadVideoGiftThread extends BaseDownloadThread {

        /**
         * Gift animation addresses are baseUrl + gid + extension + version query, while files are
         * named "mgift" + gid, which is the naming handleSingleGiftDownload also writes.
         */
        private final String format = "%s%s.mp4";
        private final String fileNameFormat = "%s.mp4";
        private final String svgaFormat = "%s%s.svga";
        private final String fileNameSvgaFormat = "%s.svga";

        public DownloadVideoGiftThread(String json) {
            super(json);
        }

        @Override
        public void run() {
            try {
                JSONObject jsonObject = new JSONObject(json).optJSONObject("data");
                if (jsonObject == null) {
                    LogUtils.e(TAG, "视频礼物数据为空");
                    return;
                }

                // 检查版本
                String baseUrl = jsonObject.optString("baseUrl");
                int version = jsonObject.optInt("version");
                // The single-gift handler reads this same key with a default of 0 to build its
                // version query.
                int localVersion = Preferences.getInt(KEY_LOCAL_VIDEO_GIFT_VERSION, -1);
                String versionQuery = "?v=" + version;

                LogUtils.i(TAG, "本地视频礼物版本: " + localVersion + ", 服务器版本: " + version);

                // Only a strictly newer server version leads to the folder being cleared and the
                // list downloaded again.
                if (localVersion >= version) {
                    LogUtils.i(TAG, "视频礼物已是最新版本，无需更新");
                    return;
                }

                // 清空原有资源文件
                clearResourceDir(videoGiftCacheDir);

                // 下载视频礼物列表
                JSONArray listArray = jsonObject.getJSONArray("giftList");
                for (int i = 0; i < listArray.length(); i++) {
                    JSONObject giftObj = listArray.getJSONObject(i);
                    int giftId = giftObj.getInt("gid");
                    // restype is read as a string. "2" selects svga and "3" selects mp4; any other
                    // value is skipped and downloads nothing.
                    String giftType = giftObj.getString("restype");

                    if ("2".equals(giftType)) {
                        // For example, gid 42 with restype "3" and version 9 becomes baseUrl +
                        // "42.mp4?v=9", saved as mgift42.mp4.
                        String giftUrl = String.format(svgaFormat, baseUrl, giftId) + versionQuery;
                        String fileName = String.format("mgift%s.svga", giftId);
                        downloadFile(videoGiftCacheDir, fileName, giftUrl, new DownResIInfo("1", "2"));
                    } else if ("3".equals(giftType)) {
                        String giftUrl = String.format(format, baseUrl, giftId) + versionQuery;
                        String fileName = String.format("mgift%s.mp4", giftId);
                        downloadFile(videoGiftCacheDir, fileName, giftUrl, new DownResIInfo("1", "3"));
                    }
                }

                // 更新版本和缓存
                Preferences.setInt(KEY_LOCAL_VIDEO_GIFT_VERSION, version);
                Preferences.setString(KEY_LOCAL_VIDEO_GIFT_LIST_DATA, listArray.toString());

            } catch (JSONException e) {
                LogUtils.e(TAG, "解析视频礼物JSON异常: " + e.getMessage(), e);
            }
        }
    }

    /**
     * 基础下载线程
     */
    abstract class BaseDownloadThread extends Thread {
        /**
         * Holds the raw manifest text. Subclasses are passed to downloadExecutor.execute as
         * Runnables and never started as threads, so run() executes on a pool thread.
         */
        protected final String json;

        public BaseDownloadThread(String json) {
            this.json = json;
        }
    }
}
