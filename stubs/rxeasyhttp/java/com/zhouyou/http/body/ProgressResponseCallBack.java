// Stand-in for RxEasyHttp's ProgressResponseCallBack (com.zhouyou:rxeasyhttp, JCenter only, which no registry
// serves): told on the main thread how many bytes of an uploaded file were written.
package com.zhouyou.http.body;

public interface ProgressResponseCallBack {
    void onResponseProgress(long bytesWritten, long contentLength, boolean done);
}
