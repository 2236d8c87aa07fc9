/*
 * Builds and holds one process-wide Retrofit instance whose OkHttp client has a fixed chain of
 * interceptors, a disk cache and timeouts. init assembles the interceptors and cache from a
 * Context and a base URL and passes them through Builder. Builder.build hands itself to the
 * singleton's buildRetrofit, which builds the client and stores the Retrofit in mRetrofit.
 * getRetrofit and create read that shared field and throw IllegalStateException until init has run
 * once, and a later init replaces the stored instance. An inline interceptor writes one log entry
 * per call, covering the request, its body, the timing and the response body.
 */
package com.lannetro.soundscape.utils.rx;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Retrofit 网络请求帮助类
 * 单例模式，提供统一的 Retrofit 实例创建方法
 */
public class RetrofitHelper {
    
    private static final String TAG = "RetrofitHelper";
    /**
     * Disk cache limit in bytes: 10 * 1024 * 1024 = 10,485,760.
     */
    private static final long CACHE_SIZE = 10 * 1024 * 1024;  // 10M
    /**
     * Default timeout in seconds for read, write and connect, used unless a Builder setter
     * overrides it.
     */
    private static final int TIME_OUT = 20;

    /**
     * volatile so the double-checked locking in getInstance never gives another thread a reference
     * to a half-built object.
     */
    private volatile static RetrofitHelper mHttpHelper;
    /**
     * Written by buildRetrofit and read by getRetrofit and create; volatile makes a Retrofit built
     * on one thread visible to callers on other threads. It stays null until init runs.
     */
    private volatile Retrofit mRetrofit;

    private RetrofitHelper() {
    }

    public static RetrofitHelper getInstance() {
        // The unsynchronized first check skips the lock once the instance exists; the second check
        // inside the lock stops two threads that both saw null from creating two instances.
        if (mHttpHelper == null) {
            synchronized (RetrofitHelper.class) {
                if (mHttpHelper == null) {
                    mHttpHelper = new RetrofitHelper();
                }
            }
        }
        return mHttpHelper;
    }

    /**
     * 初始化 Retrofit
     * @param context 应用上下文
     * @param baseUrl 基础 URL
     */
    public static void init(Context context, String baseUrl) {
        // Both checks run before any work, so a null argument fails fast with NullPointerException
        // and leaves any earlier Retrofit in place.
        Objects.requireNonNull(context, "context == null");
        Objects.requireNonNull(baseUrl, "baseUrl == null");

        // 日志拦截器（使用自定义 Logger）
        Interceptor logInterceptor = new HttpLoggingInterceptor(new HttpLogger());
        ((HttpLoggingInterceptor) logInterceptor).setLevel(HttpLoggingInterceptor.Level.BODY);

        // 缓存配置
        Cache cache = new Cache(new File(context.getCacheDir(), "HttpCache"), CACHE_SIZE);

        // 请求 URL 拦截器
        Interceptor requestUrlInterceptor = new RequestUrlInterceptor();
        // 通用参数拦截器
        Interceptor commonParamInterceptor = new HttpCommonParamInterceptor();

        // 构建 Retrofit
        new Builder()
                .setBaseUrl(baseUrl)
                .setRequestUrlInterceptor(requestUrlInterceptor)
                .setCommonInterceptor(commonParamInterceptor)
                .setLogInterceptor(logInterceptor)
                .setReadTimeOut(TIME_OUT)
                .setWriteTimeOut(TIME_OUT)
                .setConnectTimeOut(TIME_OUT)
                .setCache(cache)
                .build();
    }

    /**
     * 构建 Retrofit 实例
     */
    private void buildRetrofit(Builder builder) {
        // A new OkHttpClient.Builder is made on every call, so each init gets a fresh client with
        // its own connection pool and interceptor chain.
        OkHttpClient.Builder okClientBuilder = new OkHttpClient.Builder();
        
        // 添加拦截器
        if (builder.mCommonInterceptor != null) {
            // Application interceptors run in the order they are added: common-param first, then
            // request-URL, then HttpLoggingInterceptor, then the inline logger below. Each later
            // interceptor sees the request as changed by the earlier ones.
            okClientBuilder.addInterceptor(builder.mCommonInterceptor);
        }
        if (builder.mRequestUrlInterceptor != null) {
            okClientBuilder.addInterceptor(builder.mRequestUrlInterceptor);
        }
        if (builder.mLogInterceptor != null) {
            okClientBuilder.addInterceptor(builder.mLogInterceptor);
        }
        
        // 自定义日志拦截器，使用 LogUtils 输出完整日志
        okClientBuilder.addInterceptor(new Interceptor() {
            // Fallback charset used when a body's Content-Type names none.
            private final Charset UTF8 = Charset.forName("UTF-8");
            
            @Override
            public Response intercept(Chain chain) throws IOException {
                // Collects the whole exchange so it is written as one log entry rather than many
                // scattered lines.
                StringBuilder logBuilder = new StringBuilder();
                
                // 获取请求信息
                Request request = chain.request();
                RequestBody requestBody = request.body();
                boolean hasRequestBody = requestBody != null;
                
                Connection connection = chain.connection();
                // OkHttp gives application interceptors a null connection, so for this interceptor
                // the protocol shown is normally the HTTP_1_1 fallback.
                Protocol protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;
                
                // 输出请求基本信息
                logBuilder.append("请求方式 ----> ").append(request.method())
                        .append("\n请求地址: ").append(request.url())
                        .append("\nHttp 版本:").append(protocol)
                        .append("\n");
                
                // 输出请求头
                if (hasRequestBody && requestBody.contentType() != null) {
                    logBuilder.append("\n请求头 ----> Content-Type: ").append(requestBody.contentType());
                }
                
                logBuilder.append("\n请求参数 ----> ");
                Headers requestHeaders = request.headers();
                // Logs every header except Content-Type and Content-Length, which describe the
                // body; the content type was already printed from the body when one exists.
                for (int i = 0, count = requestHeaders.size(); i < count; i++) {
                    String name = requestHeaders.name(i);
                    // 跳过 Content-Type 和 Content-Length
                    if (!"Content-Type".equalsIgnoreCase(name) && !"Content-Length".equalsIgnoreCase(name)) {
                        logBuilder.append(name).append(": ").append(requestHeaders.value(i)).append("\n");
                    }
                }
                
                // 输出请求体内容
                if (!hasRequestBody) {
                    // A request without a body, such as a plain GET, ends the request part here.
                    logBuilder.append("\n请求结束 --> END ").append(request.method());
                } else if (bodyEncoded(request.headers())) {
                    logBuilder.append("\n请求结束 --> END ").append(request.method())
                            .append(" (encoded body omitted)");
                } else {
                    Buffer buffer = new Buffer();
                    // Serializes the body into a local buffer that is used only to inspect and
                    // print it.
                    requestBody.writeTo(buffer);
                    Charset charset = UTF8;
                    MediaType contentType = requestBody.contentType();
                    if (contentType != null) {
                        try {
                            // charset(UTF8) returns the charset parameter of Content-Type, or
                            // UTF-8 when it has none; for example "application/json;
                            // charset=ISO-8859-1" gives ISO-8859-1. A name the runtime does not
                            // support falls back to UTF-8 through the catch.
                            charset = contentType.charset(UTF8);
                            if (charset == null) charset = UTF8;
                        } catch (UnsupportedCharsetException e) {
                            charset = UTF8;
                        }
                    }
                    
                    // 输出完整的请求体内容
                    if (isPlaintext(buffer)) {
                        logBuilder.append("\n请求体-->\n");
                        // readString drains the local buffer. The byte count printed is
                        // contentLength, which is -1 for a body of unknown length.
                        logBuilder.append(buffer.readString(charset));
                        logBuilder.append("\n请求结束 --> END ").append(request.method())
                                .append(" (").append(requestBody.contentLength()).append("-byte body)");
                    } else {
                        logBuilder.append("\n请求结束 --> END ").append(request.method())
                                .append(" (binary ").append(requestBody.contentLength()).append("-byte body omitted)");
                    }
                }
                
                // 执行请求
                long startNs = System.nanoTime();
                Response response;
                try {
                    // Hands the request to the rest of the chain and the network; the code below
                    // runs once the response returns with its body still unread.
                    response = chain.proceed(request);
                } catch (Exception e) {
                    logBuilder.append("\n请求出错 ----> ").append(e.getMessage());
                    LogUtils.d(TAG, "\n>>>>>>>>>>>>>>>>>>>请求信息如下>>>>>>>>>>>>>>:\n" + logBuilder);
                    Log.d(TAG, "\n>>>>>>>>>>>>>>>>>>>请求信息如下>>>>>>>>>>>>>>:\n" + logBuilder);
                    // The partial log is written before rethrowing, so the failure still reaches
                    // the Retrofit caller unchanged.
                    throw e;
                }
                
                // 输出响应信息
                long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
                ResponseBody responseBody = response.body();
                // -1 when there is no body or its length is unknown, as with a chunked response.
                long contentLength = responseBody != null ? responseBody.contentLength() : -1L;
                
                if (responseBody != null) {
                    logBuilder.append("结果code ----> ").append(response.code())
                            .append(" 用时:(").append(tookMs).append("ms)");
                    
                    // 读取响应内容
                    BufferedSource source = responseBody.source();
                    // Reads the whole response body into the source's own buffer; because
                    // downstream readers pull from that same buffer, the content is still there
                    // for Retrofit's converter.
                    source.request(Long.MAX_VALUE);  // Buffer the entire body
                    Buffer buffer = source.buffer();
                    
                    Charset charset = UTF8;
                    MediaType contentType = responseBody.contentType();
                    if (contentType != null) {
                        try {
                            // Resolved the same way as the request charset, but here an
                            // unsupported charset ends logging early and returns the response
                            // without printing its body.
                            Charset responseCharset = contentType.charset(UTF8);
                            if (responseCharset != null) {
                                charset = responseCharset;
                            }
                        } catch (UnsupportedCharsetException e) {
                            logBuilder.append("\nCouldn't decode the response body; charset is likely malformed.")
                                    .append("\n<-- END HTTP");
                            LogUtils.d(TAG, "\n>>>>>>>>>>>>>>>>>>>请求信息如下>>>>>>>>>>>>>>>>>>>>>>>>>\n" + logBuilder);
                            return response;
                        }
                    }
                    
                    // Binary bodies such as images are logged by size only; buffer.size() is the
                    // full buffered length, for example 2048 for a 2 KB image.
                    if (!isPlaintext(buffer)) {
                        logBuilder.append("\n<-- END HTTP (binary ").append(buffer.size()).append("-byte body omitted)");
                        LogUtils.d(TAG, "\n>>>>>>>>>>>>>>>>>>>请求信息如下>>>>>>>>>>>>>>>>>>>>>>>>>\n" + logBuilder);
                        return response;
                    }
                    
                    // 输出完整的响应内容
                    if (contentLength != 0) {
                        // Because contentLength is -1 for unknown length, a chunked body is still
                        // printed and only a declared empty body is skipped. clone() reads a copy,
                        // leaving the buffer whole for the real consumer.
                        logBuilder.append("\n返回数据 ---->\n").append(buffer.clone().readString(charset));
                    }
                    
                    logBuilder.append("\n<<<<<<<<<<<<<<<<<< 请求结束 END HTTP (").append(buffer.size()).append("-byte body)<<<<<<<<<<<<<<<<<<<<<<");
                }
                
                LogUtils.d(TAG, "\n>>>>>>>>>>>>>>>>>>>请求信息如下>>>>>>>>>>>>>>>>>>>>>>>>>\n" + logBuilder);
                // 同时使用 Android 原生 Log 输出
                Log.d(TAG, "\n>>>>>>>>>>>>>>>>>>>请求信息如下>>>>>>>>>>>>>>>>>>>>>>>>>\n" + logBuilder);
                
                return response;
            }
            
            // True for any Content-Encoding other than identity, for example gzip; a request body
            // with such an encoding is not printed.
            private boolean bodyEncoded(Headers headers) {
                String contentEncoding = headers.get("Content-Encoding");
                return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
            }
            
            // Guesses from a small sample whether a buffer holds readable text, without consuming
            // the buffer.
            private boolean isPlaintext(Buffer buffer) {
                try {
                    Buffer prefix = new Buffer();
                    // At most the first 64 bytes are copied into prefix; copyTo leaves the source
                    // buffer intact.
                    long byteCount = buffer.size() < 64 ? buffer.size() : 64;
                    buffer.copyTo(prefix, 0, byteCount);
                    // Checks up to 16 code points; an empty buffer ends the loop at once and
                    // counts as text.
                    for (int i = 0; i < 16; i++) {
                        if (prefix.exhausted()) {
                            break;
                        }
                        int codePoint = prefix.readUtf8CodePoint();
                        // Control characters other than whitespace mark the data as binary, so tab
                        // and newline pass but a zero byte fails. Example: {"a":1} checks 7 code
                        // points, finds none and returns true.
                        if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                            return false;
                        }
                    }
                    return true;
                } catch (EOFException e) {
                    // readUtf8CodePoint throws EOFException when a multi-byte sequence is cut
                    // short by the end of prefix, and that case is reported as not plain text.
                    return false;
                }
            }
        });
        
        // With no cache from the Builder, the client runs without an HTTP cache.
        if (builder.cache != null) {
            okClientBuilder.cache(builder.cache);
        }
        
        // Timeouts are whole seconds; with init's values each one is 20 seconds.
        // retryOnConnectionFailure lets OkHttp retry a request after a connection problem.
        okClientBuilder
                .retryOnConnectionFailure(true)
                .readTimeout(builder.readTimeOut, TimeUnit.SECONDS)
                .writeTimeout(builder.writeTimeOut, TimeUnit.SECONDS)
                .connectTimeout(builder.connectTimeOut, TimeUnit.SECONDS);
        
        OkHttpClient okClient = okClientBuilder.build();
        
        // The call adapter wraps calls in RxJava 2 types, and the converter factory turns bodies
        // into typed objects. Retrofit throws here if mBaseUrl is null or invalid, or if its path
        // does not end in "/".
        mRetrofit = new Retrofit.Builder()
                .baseUrl(builder.mBaseUrl)
                .client(okClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(FqGsonConverterFactory.create())
                .build();
    }

    /**
     * 获取 Retrofit 实例
     * @return Retrofit 实例
     */
    public Retrofit getRetrofit() {
        // Throws instead of returning null, so a use before init fails at once with a clear
        // message.
        if (mRetrofit == null) {
            throw new IllegalStateException("Retrofit is not initialized, call RetrofitHelper.init() first.");
        }
        return mRetrofit;
    }

    /**
     * 创建 API 服务接口
     * @param apiServerClass API 接口类
     * @param <T> 接口类型
     * @return API 服务实例
     */
    public <T> T create(Class<T> apiServerClass) {
        // The class is checked before the init state, so a null class fails with
        // NullPointerException even before init.
        Objects.requireNonNull(apiServerClass, "Service class == null");
        if (mRetrofit == null) {
            throw new IllegalStateException("Retrofit is not initialized, call RetrofitHelper.init() first.");
        }
        return mRetrofit.create(apiServerClass);
    }

    /**
     * HTTP 日志输出
     */
    private static class HttpLogger implements HttpLoggingInterceptor.Logger {
        @Override
        public void log(String message) {
            // Receives each line that HttpLoggingInterceptor produces at BODY level.
            LogUtils.d(TAG, message);
        }
    }

    /**
     * Retrofit 构建器
     */
    public static class Builder {
        /**
         * buildRetrofit reads these package-private fields directly. Interceptors and cache left
         * unset stay null and are skipped there, while the three timeouts default to TIME_OUT.
         */
        String mBaseUrl;
        Interceptor mLogInterceptor;
        Interceptor mCommonInterceptor;
        Interceptor mRequestUrlInterceptor;
        int readTimeOut = TIME_OUT;
        int writeTimeOut = TIME_OUT;
        int connectTimeOut = TIME_OUT;
        Cache cache;

        public Builder setBaseUrl(String baseUrl) {
            mBaseUrl = baseUrl;
            return this;
        }

        public Builder setLogInterceptor(Interceptor interceptor) {
            mLogInterceptor = interceptor;
            return this;
        }

        public Builder setCommonInterceptor(Interceptor interceptor) {
            mCommonInterceptor = interceptor;
            return this;
        }

        public Builder setRequestUrlInterceptor(Interceptor interceptor) {
            mRequestUrlInterceptor = interceptor;
            return this;
        }

        public Builder setReadTimeOut(int readTimeOut) {
            this.readTimeOut = readTimeOut;
            return this;
        }

        public Builder setWriteTimeOut(int writeTimeOut) {
            this.writeTimeOut = writeTimeOut;
            return this;
        }

        public Builder setConnectTimeOut(int connectTimeOut) {
            this.connectTimeOut = connectTimeOut;
            return this;
        }

        public Builder setCache(Cache cache) {
            this.cache = cache;
            return this;
        }

        public void build() {
            // Returns nothing: the result lands in the singleton's mRetrofit and replaces any
            // earlier instance.
            RetrofitHelper.getInstance().buildRetrofit(this);
        }
    }
}
