// Stand-in for RxEasyHttp's DownloadProgressCallBack (com.zhouyou:rxeasyhttp, JCenter only, which no registry
// serves): told on the main thread how far a download got, and the saved file's path at the end.
package com.zhouyou.http.callback;

public abstract class DownloadProgressCallBack<T> extends CallBack<T> {
    public abstract void update(long bytesRead, long contentLength, boolean done);

    public abstract void onComplete(String path);

    @Override
    public void onSuccess(T t) {
    }

    @Override
    public void onCompleted() {
    }
}
