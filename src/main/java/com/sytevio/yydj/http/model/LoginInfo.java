package com.sytevio.yydj.http.model;

import java.io.Serializable;

/**
 * The token pair LoginCache keeps.
 */
public class LoginInfo implements Serializable {

    private String accessToken;
    private String refreshToken;

    public LoginInfo(String accessToken, String refreshToken) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
