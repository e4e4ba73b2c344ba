/* Stand-in for zhy okhttputils 2.0.x (com.zhy:okhttputils), which no registry serves.
 * RequestCall: sends one built request with OkHttp 3 and reports the outcome to the callback on the main thread. */
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private final Request request;
    private Call call;

    public RequestCall(Request request) {
        this.request = request;
    }

    /** The same request as an OkHttp 2 Request, which the 2.0.x callbacks receive. */
    private com.squareup.okhttp.Request describe() {
        return new com.squareup.okhttp.Request.Builder().url(request.url().toString()).tag(request.tag()).build();
    }

    public <T> void execute(final Callback<T> callback) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        if (callback != null) callback.onBefore(describe());
        call = utils.getOkHttpClient().newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                fail(callback, e);
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        fail(callback, new IOException("request failed, response's code is : " + response.code()));
                        return;
                    }
                    final T result = callback == null ? null : callback.parseNetworkResponse(response);
                    utils.deliver(() -> {
                        if (callback == null) return;
                        callback.onResponse(result);
                        callback.onAfter();
                    });
                } catch (Exception e) {
                    fail(callback, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void fail(final Callback<?> callback, final Exception e) {
        if (callback == null) return;
        OkHttpUtils.getInstance().deliver(() -> {
            callback.onError(describe(), e);
            callback.onAfter();
        });
    }

    public void cancel() {
        if (call != null) call.cancel();
    }
}
