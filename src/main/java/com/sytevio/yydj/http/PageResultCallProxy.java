package com.sytevio.yydj.http;

import com.google.gson.reflect.TypeToken;
import com.sytevio.yydj.http.model.PageResult;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.model.ApiResult;

import java.lang.reflect.Type;

public class PageResultCallProxy<T> extends CallClazzProxy<ApiResult<PageResult<T>>, PageResult<T>> {

    public PageResultCallProxy(Type itemType) {
        // T is erased at run time, so the caller names the item type.
        super(TypeToken.getParameterized(PageResult.class, itemType).getType());
    }
}
