/*
 * Lazily creates one shared OkHttpClient behind a singleton and sends asynchronous GET or
 * empty-form POST requests, passing results to the caller's OkHttp Callback.
 */
package com.lannetro.soundscape.dialog;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OKClient {

    private static OKClient sClient;
    private static OkHttpClient sOkHttpClient;

    private OKClient(){
        sOkHttpClient = new OkHttpClient().newBuilder().build();
    }

    public static OKClient getOkHttpClient() {
        if (sClient == null) {
            sClient = new OKClient();
        }
        return sClient;
    }


    public void get(String url, Callback callback) {
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        // enqueue runs the call on OkHttp's dispatcher threads, so the callback is not invoked on
        // the main thread.
        sOkHttpClient.newCall(request).enqueue(callback);
    }

    public void post(String url, Callback callback) {
        Request request = new Request.Builder()
                .url(url)
                .post(new okhttp3.FormBody.Builder().build())
                .build();
        sOkHttpClient.newCall(request).enqueue(callback);
    }

}
