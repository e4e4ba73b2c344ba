// Stand-in for RxEasyHttp's CallBack (com.zhouyou:rxeasyhttp, JCenter only, which no registry serves):
// the four steps of a request, all called on the main thread: onStart, then onSuccess + onCompleted or onError.
package com.zhouyou.http.callback;

import com.zhouyou.http.exception.ApiException;

public abstract class CallBack<T> {
    public abstract void onStart();

    public abstract void onCompleted();

    public abstract void onError(ApiException e);

    /** The envelope's data as T; null when the server sent none (and always for T = Void). */
    public abstract void onSuccess(T t);
}
