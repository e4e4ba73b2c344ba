/*
 * Adds per-request parameters to a key-sorted map before the request is sent. A millisecond
 * timestamp, the current session's access token and a signature are each added only when the base
 * interceptor's matching flag is on. The signature is built last. The signed text is "POST", then
 * the request URL, then every key=value& pair in key order, then the app secret. That text is
 * URL-decoded and passed to SignUtils.sign.
 */
package com.sytevio.yydj.http.interceptor;

import android.text.TextUtils;

import com.sytevio.yydj.common_utils.utils.SignUtils;
import com.sytevio.yydj.http.constant.AppConfig;
import com.zhouyou.http.interceptor.BaseDynamicInterceptor;
import com.zhouyou.http.utils.HttpUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;
import java.util.TreeMap;

import login.LoginManager;

/**
 * Api Sign自定义拦截器
 * 统一添加时间戳、token和签名
 */
public class SignInterceptor extends BaseDynamicInterceptor<SignInterceptor> {
    @Override
    public TreeMap<String, String> dynamic(TreeMap<String, String> dynamicMap) {
        if (isTimeStamp()) {
            //增加当前时间戳
            dynamicMap.put("timestamp", String.valueOf(System.currentTimeMillis()));
        }
        if (isAccessToken()) {
            // The token is read from the session on every call, so a token replaced after login is
            // picked up by the next request.
            String accessToken = LoginManager.getInstance().getSession().getAccessToken();
            TextUtils.isEmpty(accessToken);
            dynamicMap.put("accessToken", accessToken);
        }
        // This runs after the timestamp and token are put, so the signature covers them and every
        // other entry already in the map.
        if (isSign()) {
            //增加动态sign
            dynamicMap.put("sign", buildSign(dynamicMap));
        }
        return dynamicMap;
    }

    /**
     * 构建sign：POST + 地址 + 参数 + 密钥，URL解码后签名
     */
    private String buildSign(TreeMap<String, String> dynamicMap) {
        // The whole URL, including any query string, becomes part of the signed text.
        String signStr = getHttpUrl().url().toString();
        StringBuilder sbuffer = new StringBuilder("POST");
        sbuffer.append(signStr);
        // TreeMap iterates keys in ascending order, so the string is stable, e.g. "POST" + url +
        // "accessToken=a&timestamp=1&" + secret.
        for (Map.Entry<String, String> param : dynamicMap.entrySet()) {
            sbuffer.append(param.getKey()).append("=").append(param.getValue()).append("&");
        }
        signStr = sbuffer.append(AppConfig.apiSecret).toString();
        try {
            // If decoding fails, for example on a '%' not followed by two hex digits, the
            // exception is printed and the undecoded string is signed.
            signStr = URLDecoder.decode(signStr, HttpUtil.UTF8.name());
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        return SignUtils.sign(signStr);
    }
}
