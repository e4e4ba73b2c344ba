/*
 * Holds a login response's two tokens, their expiry strings and an int expires_in, as a
 * serializable bean with no logic beyond toString.
 */
package com.sytevio.yydj.http.model;

import java.io.Serializable;

public class LoginModel implements Serializable {

    /**
     * The field is access_token, but its accessors are getAccessToken and setAccessToken, so the
     * field name and the bean property name differ.
     */
    private String access_token;
    private String accessTokenExpires;
    /**
     * expires_in is a primitive int, so it reads as 0 when never set rather than null.
     */
    private int expires_in;
    private String refreshToken;
    private String refreshTokenExpires;

    public String getAccessToken() {
        return access_token;
    }

    public String getAccessTokenExpires() {
        return accessTokenExpires;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getRefreshTokenExpires() {
        return refreshTokenExpires;
    }

    public void setAccessToken(String accessToken) {
        this.access_token = accessToken;
    }

    public void setAccessTokenExpires(String accessTokenExpires) {
        this.accessTokenExpires = accessTokenExpires;
    }

    public void setExpires_in(int expires_in) {
        this.expires_in = expires_in;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setRefreshTokenExpires(String refreshTokenExpires) {
        this.refreshTokenExpires = refreshTokenExpires;
    }

    @Override
    public String toString() {
        // Prints both token values and their expiry strings but leaves out expires_in.
        return "LoginModel{" +
                "accessToken='" + access_token + '\'' +
                ", accessTokenExpires='" + accessTokenExpires + '\'' +
                ", refreshToken='" + refreshToken + '\'' +
                ", refreshTokenExpires='" + refreshTokenExpires + '\'' +
                '}';
    }
}
