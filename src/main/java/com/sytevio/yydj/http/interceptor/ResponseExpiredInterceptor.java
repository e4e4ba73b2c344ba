/*
 * Detects responses whose JSON body has code 401 and, for those, logs the user out locally.
 * isResponseExpired parses the body with Gson and reports whether the code is 401. responseExpired
 * parses the body again and repeats the check. On a 401 it posts UserLoginEvent("0") on the RxBus
 * "login_event" channel, clears web cookies, nulls the application's user, and clears the session,
 * in that order.
 */
package com.sytevio.yydj.http.interceptor;

import com.google.gson.Gson;
import com.sytevio.yydj.MyApplication;
import com.sytevio.yydj.bean.UserLoginEvent;
import com.sytevio.yydj.common_utils.utils.WebUtils;
import com.jaydenxiao.common.baserx.RxBus;
import com.zhouyou.http.interceptor.BaseExpiredInterceptor;
import com.zhouyou.http.model.ApiResult;

import okhttp3.Interceptor;
import okhttp3.Response;
import session.SessionManager;

/**
 * Token失效拦截器
 */
public class ResponseExpiredInterceptor extends BaseExpiredInterceptor {
    /**
     * Written by isResponseExpired; responseExpired parses its own body instead of reading it.
     * It is shared by every call on this instance.
     */
    private ApiResult apiResult;

    @Override
    public boolean isResponseExpired(Response originalResponse, String bodyString) {
        Gson gson = new Gson();
        // A malformed body makes fromJson throw, and this method has no catch, so the exception
        // leaves the method.
        ApiResult result = gson.fromJson(bodyString, ApiResult.class);
        apiResult = result;
        // A null parse result counts as not expired.
        return (result != null && result.getCode() == 401);
    }

    @Override
    public Response responseExpired(Interceptor.Chain chain, String bodyString) {
        try {
            // Parsing again here means the 401 check and the logout steps depend only on
            // bodyString, not on the apiResult field.
            ApiResult result = new Gson().fromJson(bodyString, ApiResult.class);
            // Any other code, or a null parse, skips every cleanup step.
            if (result != null && result.getCode() == 401) {
                // 发送登录事件
                RxBus.getDefault().post("login_event", new UserLoginEvent("0"));
                WebUtils.clearCookie();// 清理cookie
                MyApplication.getInstance().user = null;
                SessionManager.getInstance().clear();// 清空当前session
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
