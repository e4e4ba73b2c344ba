package com.sytevio.yydj.http;

import com.google.gson.reflect.TypeToken;
import com.sytevio.yydj.http.model.PageResult;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.model.ApiResult;

public class PageResultCallProxy<T> extends CallClazzProxy<ApiResult<PageResult<T>>, PageResult<T>> {

    public PageResultCallProxy() {
        // The anonymous subclass keeps the PageResult<T> type, but T itself remains an unresolved
        // type variable.
        super(new TypeToken<PageResult<T>>() {
        }.getType());
    }
}
