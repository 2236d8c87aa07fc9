/*
 * Supplies an OkHttp client builder with a file-backed cookie store, 15-second connect, read and
 * write timeouts, and three interceptors added in order: Chucker capture, HeadInterceptor, then
 * LogInterceptor.
 */
package my.ktx.helper.net

import com.chuckerteam.chucker.api.ChuckerInterceptor
import java.io.File
import java.util.concurrent.TimeUnit
import my.ktx.helper.base.appContext
import my.ktx.helper.net.interception.LogInterceptor
import okhttp3.OkHttpClient
import rxhttp.wrapper.cookie.CookieStore

object NetHttpClient {

    /**
     * Each read builds a fresh builder, so a caller can add settings and call build() without
     * changing what other callers get.
     */
    val defaultOkHttpClient: OkHttpClient.Builder
        get() {
            return OkHttpClient.Builder()
                .cookieJar(CookieStore(File(appContext.externalCacheDir, "RxHttpCookie"))) //使用自动管理Cookie的CookieStore
                //Cookie需透传时,如服务端下发Cookie或拦截器有操作Cookie,cookieJar方法必须调用,否则Cookie无法透传
                .connectTimeout(15L, TimeUnit.SECONDS) //设置超时
                .readTimeout(15L, TimeUnit.SECONDS)    //设置超时
                .writeTimeout(15L, TimeUnit.SECONDS)  //设置超时
                .addInterceptor(ChuckerInterceptor(appContext))//Chucker 抓包拦截器
                .addInterceptor(HeadInterceptor())
                .addInterceptor(LogInterceptor())
        }
}
