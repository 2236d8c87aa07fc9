/*
 * Downloads a video over HTTP with OkHttp and writes it as a timestamped .mp4 file in a folder
 * under the shared DCIM directory, reporting the outcome through VideoDownloadListener.
 * downloadVideo enqueues an asynchronous call, and its callback streams the response body into
 * saveVideoToAlbum before reporting either the saved absolute path or an error message. One
 * OkHttpClient is created on the first download and reused by later ones. deleteVideoFile removes
 * a saved file by its path.
 */
package com.lannetro.soundscape.app.widget.video;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class VideoUtils {

    /**
     * Set on the first download, then shared by all later ones so they reuse its connection pool.
     */
    private static OkHttpClient client;

    public static void downloadVideo(final Context context, String videoUrl, final VideoDownloadListener listener) {
        if (client == null) {
            client = new OkHttpClient();
        }

        Request request = new Request.Builder()
                .url(videoUrl)
                .build();

        // enqueue returns at once, and these callbacks run on an OkHttp worker thread, so the
        // listener is not called on the Android main thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (listener != null) {
                    listener.onDownloadFailed(e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx status counts as a failure whose message carries the response's string
                // form; the response is closed first so its connection is released.
                if (!response.isSuccessful()) {
                    response.close();
                    if (listener != null) {
                        listener.onDownloadFailed("Unexpected code " + response);
                    }
                    return;
                }

                ResponseBody body = response.body();
                if (body != null) {
                    String filePath;
                    try {
                        // The whole body is copied to disk on this background thread before any
                        // listener call, so onDownloadCompleted fires only after the file is fully
                        // written.
                        filePath = saveVideoToAlbum(context, body.byteStream());
                    } catch (IOException e) {
                        if (listener != null) {
                            listener.onDownloadFailed(e.getMessage());
                        }
                        return;
                    } finally {
                        // The finally block closes the response whether the copy succeeded or
                        // threw, and it runs before the listener hears the result.
                        response.close();
                    }
                    if (listener != null) {
                        listener.onDownloadCompleted(filePath);
                    }
                } else {
                    if (listener != null) {
                        listener.onDownloadFailed("Response body is null");
                    }
                }
            }
        });
    }

    private static String saveVideoToAlbum(Context context, InputStream inputStream) throws IOException {
        // Files go into a fixed subfolder of the public DCIM directory, and mkdirs also creates
        // any missing parents; if the folder still can't be made, opening the FileOutputStream
        // below throws an IOException to the caller.
        File videoDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "YourFolderName");
        if (!videoDirectory.exists()) {
            videoDirectory.mkdirs();
        }

        // The name embeds the clock in milliseconds, so a clock of 1234 ms gives video1234.mp4,
        // and two saves in the same millisecond map to the same name.
        String videoFileName = "video" + System.currentTimeMillis() + ".mp4";
        File outputFile = new File(videoDirectory, videoFileName);

        byte[] buffer = new byte[4096];
        int bytesRead;
        FileOutputStream outputStream = new FileOutputStream(outputFile);
        try {
            // read returns -1 at the end of the stream, and only bytesRead bytes of each 4096-byte
            // chunk are written, because the last read may fill the buffer only partly.
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }

            outputStream.flush();
        } finally {
            // The output file is closed even when a read or write throws; the input stream is
            // closed by the caller through response.close().
            outputStream.close();
        }

        return outputFile.getAbsolutePath();
    }
    /**
     * Does nothing for a null path or a missing file, and the result of delete is not checked.
     */
    public static void deleteVideoFile(String filePathToDelete) {
        if (filePathToDelete != null) {
            File fileToDelete = new File(filePathToDelete);
            if (fileToDelete.exists()) {
                fileToDelete.delete();
            }
        }
    }

    /**
     * Each download reaches one of these two methods, called from a background thread.
     */
    public interface VideoDownloadListener {
        void onDownloadCompleted(String filePath);
        void onDownloadFailed(String errorMessage);
    }
}
