package my.ktx.helper.net

import com.blankj.utilcode.util.AppUtils
import okhttp3.Interceptor
import okhttp3.Response

/** Adds the client's platform and version headers to every request. */
class HeadInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("platform", "android")
            .header("version", AppUtils.getAppVersionName())
            .build()
        return chain.proceed(request)
    }
}
