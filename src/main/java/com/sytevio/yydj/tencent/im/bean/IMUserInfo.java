package com.sytevio.yydj.tencent.im.bean;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.jaydenxiao.common.baseapp.BaseApplication;

import java.io.Serializable;

/**
 * The IM account of the signed-in user (id, signature, name, avatar, auto-login flag), kept as JSON
 * in the "im_user_info" preferences so the next launch can log in to IM by itself.
 */
public class IMUserInfo implements Serializable {
    private static final String PREFS = "im_user_info";
    private static final String KEY = "info";

    private String userId;
    private String userSig;
    private String name;
    private String avatar;
    private boolean autoLogin;
    private boolean debugLogin;

    /**
     * The stored account (an empty one when none is stored); its setters store it again.
     */
    public static synchronized IMUserInfo getInstance() {
        String json = prefs().getString(KEY, null);
        return json == null ? new IMUserInfo() : new Gson().fromJson(json, IMUserInfo.class);
    }

    private static SharedPreferences prefs() {
        return BaseApplication.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Stores info as the current account; null forgets it.
     */
    public void setUserInfo(IMUserInfo info) {
        prefs().edit().putString(KEY, info == null ? null : new Gson().toJson(info)).apply();
    }

    private void save() {
        setUserInfo(this);
    }

    /**
     * Forgets the account after a logout.
     */
    public void cleanUserInfo() {
        userId = null;
        userSig = null;
        name = null;
        avatar = null;
        autoLogin = false;
        debugLogin = false;
        save();
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
        save();
    }

    public String getUserSig() {
        return userSig;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
        save();
    }

    public void setName(String name) {
        this.name = name;
        save();
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
        save();
    }

    public boolean isAutoLogin() {
        return autoLogin;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
        save();
    }

    public void setDebugLogin(boolean debugLogin) {
        this.debugLogin = debugLogin;
        save();
    }
}
