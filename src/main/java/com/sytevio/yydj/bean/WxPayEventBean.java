package com.sytevio.yydj.bean;

/**
 * RxBus event "wechat_pay", posted by WXPayEntryActivity: WeChat's errCode for a payment
 * (0 paid, -1 failed, -2 cancelled).
 */
public class WxPayEventBean {

    private int code;

    public WxPayEventBean(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
