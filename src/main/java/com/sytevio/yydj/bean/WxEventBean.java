package com.sytevio.yydj.bean;

/**
 * RxBus event "wechat_auth", posted by WXEntryActivity: the code and state WeChat returned for an
 * authorisation request.
 */
public class WxEventBean {

    private String code;
    private String state;

    public WxEventBean(String code, String state) {
        this.code = code;
        this.state = state;
    }

    public String getCode() {
        return code;
    }

    public String getState() {
        return state;
    }
}
