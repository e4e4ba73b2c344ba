// Stand-in for Tencent IM's V2TIMCallback (com.tencent.imsdk): the served imsdk 5.1.62 calls into a
// native library that cannot load here, and its service is a cloud. Outcome of a call without a value.
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
