// Stand-in for RxEasyHttp's BaseDynamicInterceptor (com.zhouyou:rxeasyhttp, JCenter only, which no registry
// serves): an OkHttp interceptor that gives a request's parameters (form fields, else query) to dynamic(TreeMap)
// and sends what it returns; timeStamp/accessToken/sign switch the subclass's additions on.
package com.zhouyou.http.interceptor;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseDynamicInterceptor<R extends BaseDynamicInterceptor<R>> implements Interceptor {
    private final ThreadLocal<HttpUrl> httpUrl = new ThreadLocal<>();
    private boolean isSign;
    private boolean timeStamp;
    private boolean accessToken;

    /** The URL of the request being handled on this thread. */
    public HttpUrl getHttpUrl() {
        return httpUrl.get();
    }

    public boolean isSign() {
        return isSign;
    }

    public boolean isTimeStamp() {
        return timeStamp;
    }

    public boolean isAccessToken() {
        return accessToken;
    }

    @SuppressWarnings("unchecked")
    public R sign(boolean sign) {
        this.isSign = sign;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R timeStamp(boolean timeStamp) {
        this.timeStamp = timeStamp;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R accessToken(boolean accessToken) {
        this.accessToken = accessToken;
        return (R) this;
    }

    public abstract TreeMap<String, String> dynamic(TreeMap<String, String> dynamicMap);

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();
        httpUrl.set(url);
        try {
            TreeMap<String, String> map = new TreeMap<>();
            if (request.body() instanceof FormBody) {
                FormBody form = (FormBody) request.body();
                for (int i = 0; i < form.size(); i++) {
                    map.put(form.name(i), form.value(i));
                }
                TreeMap<String, String> result = dynamic(map);
                FormBody.Builder builder = new FormBody.Builder();
                for (Map.Entry<String, String> e : result.entrySet()) {
                    if (e.getValue() != null) {
                        builder.add(e.getKey(), e.getValue());
                    }
                }
                request = request.newBuilder().method(request.method(), builder.build()).build();
            } else {
                for (String name : url.queryParameterNames()) {
                    map.put(name, url.queryParameter(name));
                }
                TreeMap<String, String> result = dynamic(map);
                HttpUrl.Builder builder = url.newBuilder();
                for (String name : url.queryParameterNames()) {
                    if (!result.containsKey(name)) {
                        builder.removeAllQueryParameters(name);
                    }
                }
                for (Map.Entry<String, String> e : result.entrySet()) {
                    if (!url.queryParameterNames().contains(e.getKey())
                            || !Objects.equals(url.queryParameter(e.getKey()), e.getValue())) {
                        builder.setQueryParameter(e.getKey(), e.getValue());
                    }
                }
                request = request.newBuilder().url(builder.build()).build();
            }
        } finally {
            httpUrl.remove();
        }
        return chain.proceed(request);
    }
}
