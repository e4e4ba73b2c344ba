// Stand-in for RxEasyHttp's EasyHttp (com.zhouyou:rxeasyhttp, JCenter only, which no registry serves):
// the entry point. Holds the base URL, common headers and one OkHttp 3 client (timeouts, interceptors), and
// starts GET/POST/PUT/DELETE requests, downloads and Retrofit (custom) requests on that client.
package com.zhouyou.http;

import android.app.Application;
import android.content.Context;

import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.request.CustomRequest;
import com.zhouyou.http.request.DeleteRequest;
import com.zhouyou.http.request.DownloadRequest;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;
import com.zhouyou.http.request.PutRequest;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class EasyHttp {
    private static final long DEFAULT_TIMEOUT_MS = 30_000;
    private static volatile EasyHttp instance;
    private static Application context;

    private final OkHttpClient.Builder okHttpBuilder;
    private final HttpHeaders commonHeaders = new HttpHeaders();
    private volatile OkHttpClient okHttpClient;
    private volatile String baseUrl;

    private EasyHttp() {
        okHttpBuilder = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .readTimeout(DEFAULT_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .writeTimeout(DEFAULT_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                // First, so that later interceptors (e.g. signing) see the common headers.
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    Request.Builder builder = request.newBuilder();
                    for (Map.Entry<String, String> e : commonHeaders.snapshot().entrySet()) {
                        if (request.header(e.getKey()) == null) {
                            builder.header(e.getKey(), e.getValue());
                        }
                    }
                    return chain.proceed(builder.build());
                });
    }

    public static EasyHttp getInstance() {
        if (instance == null) {
            synchronized (EasyHttp.class) {
                if (instance == null) {
                    instance = new EasyHttp();
                }
            }
        }
        return instance;
    }

    /** Sets the library up for the application, from a fresh configuration (base URL, headers, interceptors). */
    public static void init(Application app) {
        synchronized (EasyHttp.class) {
            context = app;
            instance = null;
        }
    }

    public static Context getContext() {
        return context;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static PutRequest put(String url) {
        return new PutRequest(url);
    }

    public static DeleteRequest delete(String url) {
        return new DeleteRequest(url);
    }

    public static DownloadRequest downLoad(String url) {
        return new DownloadRequest(url);
    }

    public static CustomRequest custom() {
        return new CustomRequest();
    }

    /** The root that relative request paths ("/autha/...", "autha/...") resolve against. */
    public EasyHttp setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public static String getBaseUrl() {
        return getInstance().baseUrl;
    }

    public EasyHttp addInterceptor(Interceptor interceptor) {
        synchronized (okHttpBuilder) {
            okHttpBuilder.addInterceptor(interceptor);
            okHttpClient = null;
        }
        return this;
    }

    public EasyHttp addNetworkInterceptor(Interceptor interceptor) {
        synchronized (okHttpBuilder) {
            okHttpBuilder.addNetworkInterceptor(interceptor);
            okHttpClient = null;
        }
        return this;
    }

    public EasyHttp setConnectTimeout(long millis) {
        synchronized (okHttpBuilder) {
            okHttpBuilder.connectTimeout(millis, TimeUnit.MILLISECONDS);
            okHttpClient = null;
        }
        return this;
    }

    public EasyHttp setReadTimeOut(long millis) {
        synchronized (okHttpBuilder) {
            okHttpBuilder.readTimeout(millis, TimeUnit.MILLISECONDS);
            okHttpClient = null;
        }
        return this;
    }

    public EasyHttp setWriteTimeOut(long millis) {
        synchronized (okHttpBuilder) {
            okHttpBuilder.writeTimeout(millis, TimeUnit.MILLISECONDS);
            okHttpClient = null;
        }
        return this;
    }

    /** Headers sent with every request (including custom() ones) unless the request sets its own. */
    public HttpHeaders getCommonHeaders() {
        return commonHeaders;
    }

    public EasyHttp addCommonHeaders(HttpHeaders headers) {
        commonHeaders.put(headers);
        return this;
    }

    public static OkHttpClient getOkHttpClient() {
        EasyHttp http = getInstance();
        synchronized (http.okHttpBuilder) {
            if (http.okHttpClient == null) {
                http.okHttpClient = http.okHttpBuilder.build();
            }
            return http.okHttpClient;
        }
    }

    /** An absolute URL as is, else the path resolved against the base URL. */
    public static HttpUrl resolve(String url) {
        HttpUrl absolute = url == null ? null : HttpUrl.parse(url);
        if (absolute != null) {
            return absolute;
        }
        String base = getBaseUrl();
        HttpUrl baseUrl = base == null ? null : HttpUrl.parse(base);
        HttpUrl resolved = baseUrl == null || url == null ? null : baseUrl.resolve(url);
        if (resolved == null) {
            throw new IllegalArgumentException("cannot resolve " + url + " against base URL " + base);
        }
        return resolved;
    }
}
