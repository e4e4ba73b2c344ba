// Stand-in for Tencent TUIKit's TUICommonDefine (tuicore), which no registry serves: the callback types
// shared by the TUI components.
package com.tencent.qcloud.tuikit;

public class TUICommonDefine {
    public interface Callback {
        void onSuccess();

        void onError(int errCode, String errMsg);
    }

    public interface ValueCallback<T> {
        void onSuccess(T data);

        void onError(int errCode, String errMsg);
    }
}
