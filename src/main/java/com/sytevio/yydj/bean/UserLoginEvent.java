package com.sytevio.yydj.bean;

/**
 * RxBus event "login_event": "1" after a login, "0" after a logout or an expired token.
 */
public class UserLoginEvent {

    private String code;

    public UserLoginEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
