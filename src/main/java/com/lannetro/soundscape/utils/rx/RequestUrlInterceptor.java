/*
 * OkHttp interceptor that reroutes tagged requests. A request carrying the HttpConstants routing
 * header loses that header. If the header value names one of the three known targets, the
 * request's scheme, host and port are replaced by those of the matching base URL, and its path and
 * query are kept.
 */
package com.lannetro.soundscape.utils.rx;

import com.lannetro.soundscape.app.repository.HttpConstants;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends a request marked with the url_name header (pay, h5, static) to that host instead of the
 * base URL. The header itself is removed.
 */
public class RequestUrlInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String name = request.header(HttpConstants.HEADER_KEY);
        // Requests without the header go through unchanged.
        if (name == null) {
            return chain.proceed(request);
        }
        String base = null;
        if (HttpConstants.HEADER_VALUE_PAY.equals(name)) {
            base = HttpConstants.BASE_PAY_URL;
        } else if (HttpConstants.HEADER_VALUE_H5.equals(name)) {
            base = HttpConstants.BASE_H5_API;
        } else if (HttpConstants.HEADER_VALUE_STATIC.equals(name)) {
            base = HttpConstants.BASE_STATIC_URL;
        }
        // The header is removed even when its value matches no target or the base fails to parse.
        // In that case the request keeps its original URL.
        Request.Builder builder = request.newBuilder().removeHeader(HttpConstants.HEADER_KEY);
        HttpUrl host = base == null ? null : HttpUrl.parse(base);
        if (host != null) {
            // Only scheme, host and port are copied from the base, so any path in the base URL is
            // not added to the request path.
            builder.url(request.url().newBuilder().scheme(host.scheme()).host(host.host()).port(host.port()).build());
        }
        return chain.proceed(builder.build());
    }
}
