package my.ktx.helper.net.interception

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/** Logs each request line and the reply's code, time and body (up to 64 KB). */
class LogInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.nanoTime()
        Log.i(TAG, "--> ${request.method} ${request.url}")
        val response = chain.proceed(request)
        val ms = (System.nanoTime() - start) / 1_000_000
        Log.i(TAG, "<-- ${response.code} ${request.url} (${ms}ms)\n${response.peekBody(64 * 1024L).string()}")
        return response
    }

    private companion object {
        const val TAG = "LogInterceptor"
    }
}
