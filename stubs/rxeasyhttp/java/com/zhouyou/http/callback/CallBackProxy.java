// Stand-in for RxEasyHttp's CallBackProxy (com.zhouyou:rxeasyhttp, JCenter only, which no registry serves):
// wraps a CallBack<R> and names the data type R inside the envelope T (from this proxy's or the callback's generics).
package com.zhouyou.http.callback;

import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.utils.HttpUtil;

import java.lang.reflect.Type;

public abstract class CallBackProxy<T extends ApiResult<R>, R> {
    private final CallBack<R> callBack;

    public CallBackProxy(CallBack<R> callBack) {
        this.callBack = callBack;
    }

    public CallBack<R> getCallBack() {
        return callBack;
    }

    public Type getType() {
        Type type = HttpUtil.findType(getClass(), 1);
        if (type == null && callBack != null) {
            type = HttpUtil.findType(callBack.getClass(), 0);
        }
        return type != null ? type : Object.class;
    }
}
