// Stand-in for Tencent IM's V2TIMValueCallback (com.tencent.imsdk; the served 5.1.62 needs a native
// library that cannot load here, and its service is a cloud): outcome of a call with a value.
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {
    void onSuccess(T t);

    void onError(int code, String desc);
}
