// Stand-in for RxEasyHttp's SimpleCallBack (com.zhouyou:rxeasyhttp, JCenter only, which no registry serves):
// a CallBack that only needs onSuccess and onError.
package com.zhouyou.http.callback;

public abstract class SimpleCallBack<T> extends CallBack<T> {
    @Override
    public void onStart() {
    }

    @Override
    public void onCompleted() {
    }
}
