/*
 * Sends a Retrofit call whose result is a raw OkHttp body to a typed listener. The call is
 * enqueued; a successful, non-null body is read as text and parsed by Gson into the given class.
 * Each callback then makes exactly one listener call, either onSuccess or onFail.
 */
package com.lannetro.soundscape.utils.rx;

import com.google.gson.Gson;
import com.lannetro.soundscape.utils.rx.inter.OnResponseListener;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HttpHelper {

    /**
     * Runs a raw call and hands its body, parsed into clazz, to the listener (on the main thread).
     */
    public static <T> void requestOriginalHttp(Call<ResponseBody> call, Class<T> clazz, OnResponseListener<T> listener) {
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // An HTTP error status and a missing body both reach onFail as the code and reason
                // phrase, for example "404 Not Found".
                if (!response.isSuccessful() || response.body() == null) {
                    listener.onFail(response.code() + " " + response.message());
                    return;
                }
                T data;
                try {
                    // string() reads and consumes the whole body. A read error or malformed JSON
                    // goes to onFail.
                    data = new Gson().fromJson(response.body().string(), clazz);
                } catch (Exception e) {
                    // String.valueOf turns a null message into the text "null" rather than passing
                    // null on.
                    listener.onFail(String.valueOf(e.getMessage()));
                    return;
                }
                listener.onSuccess(data);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                listener.onFail(String.valueOf(t.getMessage()));
            }
        });
    }
}
