/*
 * Holds a user's profile values and turns some missing or raw values into defaults on read.
 * getBirthday and getWatchim replace null or empty strings, getCycle and getPopularity replace
 * null numbers, and getSex rewrites one code. Every setter stores its argument as given, so the
 * raw value stays in the field and only the getters differ.
 */
package com.sytevio.yydj.http.model;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 用户信息
 */
public class User implements Serializable {


    private String avatar;
    private String birthday;
    private Integer fsNum;
    private Integer gzNum;
    private String id;
    private String nikeName;
    private String personalizedSignature;
    private String phone;
    private Integer popularity;
    private String sex;
    private String slipcycle;
    private String uid;
    private String watchim;

    private Integer cycle;

    public String getAvatar() {
        return avatar;
    }

    public String getBirthday() {
        // TextUtils.isEmpty is true for both null and "", so callers always get a non-null string
        // here.
        return TextUtils.isEmpty(birthday) ? "" : birthday;
    }

    public Integer getCycle() {
        // A null cycle reads as 1; for example, a user whose cycle was never set gets 1 rather
        // than null.
        return cycle == null ? 1 : cycle;
    }

    public Integer getFsNum() {
        return fsNum;
    }

    public Integer getGzNum() {
        return gzNum;
    }

    public String getId() {
        return id;
    }

    public String getImei() {
        return imei;
    }

    /**
     * Declared between the getters but behaves like the other fields: null until setImei is
     * called.
     */
    private String imei;

    public String getNikeName() {
        return nikeName;
    }

    public String getPersonalizedSignature() {
        return personalizedSignature;
    }

    public String getPhone() {
        return phone;
    }

    public Integer getPopularity() {
        return popularity == null ? 0 : popularity;
    }

    public String getSex() {
        // Maps "2" to "0" and passes any other value through unchanged, including null; for
        // example "1" stays "1".
        if ("2".equals(sex))
            return "0";
        return sex;
    }

    public String getSlipcycle() {
        return slipcycle;
    }

    public String getUid() {
        return uid;
    }

    public String getWatchim() {
        // Null or empty reads as "0"; any other string, even whitespace, is returned as stored.
        return TextUtils.isEmpty(watchim) ? "0" : watchim;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCycle(Integer cycle) {
        this.cycle = cycle;
    }

    public void setFsNum(Integer fsNum) {
        this.fsNum = fsNum;
    }

    public void setGzNum(Integer gzNum) {
        this.gzNum = gzNum;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setNikeName(String nikeName) {
        this.nikeName = nikeName;
    }

    public void setPersonalizedSignature(String personalizedSignature) {
        this.personalizedSignature = personalizedSignature;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPopularity(Integer popularity) {
        this.popularity = popularity;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSlipcycle(String slipcycle) {
        this.slipcycle = slipcycle;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setWatchim(String watchim) {
        this.watchim = watchim;
    }
}
