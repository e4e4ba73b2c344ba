/*
 * Callback that reports whether offline push handling succeeded, as a boolean.
 */
package com.sytevio.yydj.tencent.im.push;

public interface HandleOfflinePushCallBack {
    void onHandleOfflinePush(boolean offlinePushResult);
}
