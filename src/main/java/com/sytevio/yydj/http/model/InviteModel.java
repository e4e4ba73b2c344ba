/*
 * Holds an invite code, a loginUrl string and an Integer mid as a serializable bean. Setters store
 * values unchecked, so each field is null until set and may be set back to null.
 */
package com.sytevio.yydj.http.model;

import java.io.Serializable;

public class InviteModel implements Serializable {


    private String code;
    private String loginUrl;
    private Integer mid;





    public String getCode() {
        return code;
    }

    public String getLoginUrl() {
        return loginUrl;
    }

    public Integer getMid() {
        return mid;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLoginUrl(String loginUrl) {
        this.loginUrl = loginUrl;
    }

    public void setMid(Integer mid) {
        this.mid = mid;
    }
}
