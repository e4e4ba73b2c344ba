/* Stand-in for zhy okhttputils 2.0.x (com.zhy:okhttputils), which no registry serves.
 * Callback: turns the response into T on the worker thread, then reports the result or the failure on the main
 * thread. onError receives an OkHttp 2 Request describing the failed call, as the 2.0.x API does. */
package com.zhy.http.okhttp.callback;

import com.squareup.okhttp.Request;

public abstract class Callback<T> {
    public abstract T parseNetworkResponse(okhttp3.Response response) throws Exception;

    public abstract void onError(Request request, Exception e);

    public abstract void onResponse(T response);

    public void onBefore(Request request) {
    }

    public void onAfter() {
    }
}
