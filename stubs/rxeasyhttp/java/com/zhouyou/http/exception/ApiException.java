// Stand-in for RxEasyHttp's ApiException (com.zhouyou:rxeasyhttp, JCenter only, which no registry serves):
// the failure of a request, carrying the server's envelope code and msg, or a local code for a failed call.
package com.zhouyou.http.exception;

public class ApiException extends Exception {
    /** Local codes for failures that never got a server envelope. */
    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;

    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public ApiException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /** Turns any failure of a call into an ApiException (kept as is when it already is one). */
    public static ApiException handleException(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        if (e instanceof java.io.IOException) {
            return new ApiException(NETWORK_ERROR, "网络连接失败", e);
        }
        if (e instanceof com.google.gson.JsonParseException) {
            return new ApiException(PARSE_ERROR, "数据解析错误", e);
        }
        return new ApiException(UNKNOWN, String.valueOf(e.getMessage()), e);
    }
}
