// Stand-in for RxEasyHttp's ApiResult (com.zhouyou:rxeasyhttp, JCenter only, which no registry serves):
// the server's envelope {"code": int, "msg": String, "data": T}; code 200 means success.
package com.zhouyou.http.model;

public class ApiResult<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isOk() {
        return code == 200;
    }
}
