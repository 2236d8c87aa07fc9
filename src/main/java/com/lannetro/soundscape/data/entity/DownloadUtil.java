/*
 * Downloads a URL into a named file inside a directory through one shared OkHttp client, and
 * reports the outcome to an optional DownloadListener as a success flag. downloadFile queues the
 * request and returns at once, and OkHttp's callback does the copy; downloadFile1 runs the same
 * steps on the calling thread with a blocking call. Both first make sure the directory exists and
 * decide what to do with an existing file. They then stream the body into a sibling file ending in
 * "temp" and rename it to the target name only after the whole body is written. Short or
 * unsuccessful responses are reported as failures.
 */
package com.lannetro.soundscape.data.entity;

import com.blankj.utilcode.util.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadUtil {
    private static final String TAG = DownloadUtil.class.getSimpleName();
    /**
     * Built once and shared by every download in both modes, so they reuse one connection pool.
     * Connect, read and write each get 60 seconds. The read timeout applies to each read, so a
     * long download that keeps receiving data is not cut off by it.
     */
    private static final OkHttpClient okHttpClient = new OkHttpClient.Builder().readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .build();
    public static boolean giftResourceDowning = false;

    /**
     * The overloads below fill in defaults: isRewrite is true unless given, and the listener is
     * null unless given, so those callers get no result.
     */
    public static void downloadFile(String url, File saveFileDir, String filename) {
        downloadFile(url, saveFileDir, filename, true, null);
    }

    public static void downloadFile(String url, File saveFileDir, String filename, DownloadListener listener) {
        downloadFile(url, saveFileDir, filename, true, listener);
    }

    public static void downloadFile(String url, File saveFileDir, String filename, boolean isRewrite) {
        downloadFile(url, saveFileDir, filename, isRewrite, null);
    }

    /**
     * Blocking counterpart of the isRewrite overload, with no listener.
     */
    public static void downloadFile1(String url, File saveFileDir, String filename, boolean isRewrite) {
        downloadFile1(url, saveFileDir, filename, isRewrite, null);
    }

    /**
     * Asynchronous download that returns once the request is queued; the listener is called later
     * from OkHttp's callback thread, not the caller's thread.
     */
    public static void downloadFile(String url, File saveFileDir, String filename, boolean isRewrite, DownloadListener listener) {
        // With no directory, nothing is created or requested, and a listener gets false straight
        // away.
        if (saveFileDir == null) {
            if (listener != null) {
                listener.onDownloadFinish(false);
            }
            return;
        }
        final File file = new File(saveFileDir, filename);
        try {
            // mkdirs also creates any missing parent directories.
            if (!saveFileDir.exists()) {
                saveFileDir.mkdirs();
            }
            // With isRewrite, the old file is deleted before the request, so it is gone even if
            // the new download then fails. Without it, an existing file counts as success and no
            // request is made.
            if (file.exists()) {
                if (isRewrite) {
                    file.delete();
                } else {
                    if (listener != null) {
                        listener.onDownloadFinish(true);
                    }
                    return;
                }
            }
            // Asks for an uncompressed body, so the Content-Length read in onResponse is the size
            // of the stored file rather than of a compressed transfer.
            Request request = new Request.Builder().addHeader("Accept-Encoding", "identity").url(url).build();
            // The body goes first to the target path plus "temp", e.g. /dir/a.mp3 becomes
            // /dir/a.mp3temp, so a file with the target name appears only after a complete write.
            final File temp = new File(file.getAbsolutePath() + "temp");
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogUtils.e(TAG, "onFailure: " + e.getMessage());
                    // Removes any partial temp file; after a failed connection there may be none,
                    // and delete then simply returns false.
                    temp.delete();
                    if (listener != null) {
                        listener.onDownloadFinish(false);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    LogUtils.i(TAG, "onResponse 开始下载：" + temp.getName());
                    InputStream is = null;
                    byte[] buf = new byte[1024];
                    int len = 0;
                    FileOutputStream fos = null;
                    boolean finished = false;
                    try {
                        long contentLength;
                        // OkHttp reports -1 when the length is unknown, so below, a response
                        // without Content-Length is treated as invalid just like a 30-byte body;
                        // 31 bytes is the smallest accepted length.
                        contentLength = response.body().contentLength();
                        is = response.body().byteStream();

                        // 内容过短视为无效文件
                        if (!response.isSuccessful() || contentLength <= 30) {
                            LogUtils.i(TAG, "删除无效文件：" + temp.getName());
                            temp.delete();
                            if (listener != null) {
                                listener.onDownloadFinish(false);
                            }
                        } else {
                            fos = new FileOutputStream(temp);
                            // Copies 1 KB at a time until read returns -1 at end of stream; each
                            // write uses len, so a short final chunk is written without padding.
                            while ((len = is.read(buf)) != -1) {
                                fos.write(buf, 0, len);
                            }
                            fos.flush();
                            //下载完成
                            LogUtils.i(TAG, "onResponse: finish：" + temp.getName());
                            // This flag is the only way to reach the rename after the try.
                            finished = true;
                        }
                    } catch (Exception e) {
                        // Any failure while reading or writing closes whichever streams were
                        // opened and reports false. Returning here keeps the code after the try
                        // from running.
                        LogUtils.e(TAG, "onResponse: exception" + e.getMessage());
                        if (is != null) {
                            is.close();
                        }
                        if (fos != null) {
                            fos.close();
                        }
                        if (listener != null) {
                            listener.onDownloadFinish(false);
                        }
                        return;
                    } catch (Throwable t) {
                        // Errors get the same cleanup and report, then are rethrown to OkHttp.
                        if (is != null) {
                            is.close();
                        }
                        if (fos != null) {
                            fos.close();
                        }
                        if (listener != null) {
                            listener.onDownloadFinish(false);
                        }
                        throw t;
                    }
                    // Reached on both the invalid-response path and the completed path; closing
                    // the body stream releases the response.
                    if (is != null) {
                        is.close();
                    }
                    if (finished) {
                        // The output stream is closed before the rename, so every written byte is
                        // in the file when it takes the target name.
                        fos.close();
                        temp.renameTo(file);
                        LogUtils.i(TAG, "下载完 path:" + file.getAbsolutePath());
                        if (listener != null) {
                            listener.onDownloadFinish(true);
                        }
                        return;
                    }
                    if (listener != null) {
                        listener.onDownloadFinish(false);
                    }
                }
            });
        } catch (Exception e) {
            // Catches exceptions raised before the request is queued, such as the
            // IllegalArgumentException that Request.Builder.url throws for a malformed URL.
            e.printStackTrace();
            if (listener != null) {
                listener.onDownloadFinish(false);
            }
        }
    }

    /**
     * Blocking download with the same checks, temp file and length rule as downloadFile. execute()
     * holds the calling thread until the body is copied, so this belongs on a background thread,
     * since Android rejects network calls on the main thread. The listener runs on the caller's
     * thread before this method returns.
     */
    public static void downloadFile1(String url, File saveFileDir, String filename, boolean isRewrite, DownloadListener listener) {
        if (saveFileDir == null) {
            if (listener != null) {
                listener.onDownloadFinish(false);
            }
            return;
        }
        final File file = new File(saveFileDir, filename);

        try {
            if (!saveFileDir.exists()) {
                saveFileDir.mkdirs();
            }
            if (file.exists()) {
                if (isRewrite) {
                    file.delete();
                } else {
                    if (listener != null) {
                        listener.onDownloadFinish(true);
                    }
                    return;
                }
            }
            Request request = new Request.Builder().addHeader("Accept-Encoding", "identity").url(url).build();
            final File temp = new File(file.getAbsolutePath() + "temp");
            // A connection failure throws IOException here, and the outer catch reports it as
            // false.
            Response response = okHttpClient.newCall(request).execute();
            InputStream is = null;
            // Copies in 512-byte chunks, half the size downloadFile uses.
            byte[] buf = new byte[512];
            int len = 0;
            FileOutputStream fos = null;
            boolean finished = false;
            try {
                long contentLength;
                contentLength = response.body().contentLength();
                is = response.body().byteStream();

                // 内容过短视为无效文件
                if (!response.isSuccessful() || contentLength <= 30) {

                    LogUtils.i(TAG, "删除无效文件：" + temp.getName());
                    temp.delete();

                    if (listener != null) {
                        listener.onDownloadFinish(false);
                    }
                } else {
                    LogUtils.i(TAG, "onResponse 开始下载：" + temp.getName());
                    fos = new FileOutputStream(temp);
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    fos.flush();
                    //下载完成
                    LogUtils.i(TAG, "onResponse: finish：" + temp.getName());
                    finished = true;
                }
            } catch (Exception e) {
                LogUtils.e(TAG, e.getLocalizedMessage());
                if (is != null) {
                    is.close();
                }
                if (fos != null) {
                    fos.close();
                }
                if (listener != null) {
                    listener.onDownloadFinish(false);
                }
                return;
            } catch (Throwable t) {
                if (is != null) {
                    is.close();
                }
                if (fos != null) {
                    fos.close();
                }
                if (listener != null) {
                    listener.onDownloadFinish(false);
                }
                throw t;
            }
            if (is != null) {
                is.close();
            }
            if (finished) {
                // Closing before the rename makes sure the file is complete when it takes the
                // target name.
                fos.close();
                temp.renameTo(file);
                if (listener != null) {
                    listener.onDownloadFinish(true);
                }
                return;
            }
            if (listener != null) {
                listener.onDownloadFinish(false);
            }
        } catch (Exception e) {
            // Also receives the IOException from execute() when the request itself fails.
            LogUtils.e(TAG, e.getLocalizedMessage());
            if (listener != null) {
                listener.onDownloadFinish(false);
            }
        }
    }

    /**
     * Receives true after a complete write and rename, or when the file already existed and
     * isRewrite was false; other outcomes pass false.
     */
    public interface DownloadListener {
        void onDownloadFinish(boolean success);
    }

}
