// Stand-in for RxEasyHttp's BaseExpiredInterceptor (com.zhouyou:rxeasyhttp, JCenter only, which no registry
// serves): an OkHttp interceptor that shows each text response's body to isResponseExpired and, when that says
// the session expired, lets responseExpired answer instead (null keeps the original response).
package com.zhouyou.http.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class BaseExpiredInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ResponseBody body = response.body();
        if (body == null) {
            return response;
        }
        MediaType type = body.contentType();
        if (type != null && !"text".equals(type.type()) && !type.subtype().contains("json")) {
            return response;
        }
        String bodyString = response.peekBody(Long.MAX_VALUE).string();
        if (isResponseExpired(response, bodyString)) {
            Response replaced = responseExpired(chain, bodyString);
            if (replaced != null) {
                response.close();
                return replaced;
            }
        }
        return response;
    }

    public abstract boolean isResponseExpired(Response response, String bodyString);

    public abstract Response responseExpired(Chain chain, String bodyString);
}
