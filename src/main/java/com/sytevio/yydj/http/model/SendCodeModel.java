/*
 * Holds a response made of an int code, a message, a uuid and a nested WxData that carries
 * access_token and openId.
 */
package com.sytevio.yydj.http.model;

import java.io.Serializable;

public class SendCodeModel implements Serializable {
    /**
     * The code defaults to 0 if it is never set.
     */
    private int code;
    private WxData data;
    private String msg;
    private String uuid;

    public int getCode() {
        return code;
    }

    public WxData getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getUuid() {
        return uuid;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(WxData data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }


    /**
     * WxData does not implement Serializable, so default serialization of a SendCodeModel succeeds
     * only while data is null; a non-null data raises NotSerializableException.
     */
    public static class WxData {
        private String access_token;
        private String openId;

        public String getAccess_token() { return access_token; }

        public String getOpenId() { return openId; }

        public void setAccess_token(String access_token) { this.access_token = access_token; }

        public void setOpenId(String openId) { this.openId = openId; }
    }
}
