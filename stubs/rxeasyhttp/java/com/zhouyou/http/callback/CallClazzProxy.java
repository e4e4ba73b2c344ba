// Stand-in for RxEasyHttp's CallClazzProxy (com.zhouyou:rxeasyhttp, JCenter only, which no registry serves):
// names the data type R inside the envelope T, so that request.execute(proxy) gives an Observable<R>.
package com.zhouyou.http.callback;

import com.zhouyou.http.model.ApiResult;

import java.lang.reflect.Type;

public abstract class CallClazzProxy<T extends ApiResult<R>, R> {
    private final Type type;

    public CallClazzProxy(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
