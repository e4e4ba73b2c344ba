// Stand-in for Aliyun push's CommonCallback (com.aliyun.ams:alicloud-android-push), which no registry
// serves (Aliyun's own repository only; its service is a cloud): outcome of a push service call.
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
