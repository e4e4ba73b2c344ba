// Stand-in for Tencent TUICore's TUICallback (TUIKit tuicore), which no registry serves: the outcome of a
// TUI call.
package com.tencent.qcloud.tuicore.interfaces;

public abstract class TUICallback {
    public abstract void onSuccess();

    public abstract void onError(int errorCode, String errorMessage);
}
