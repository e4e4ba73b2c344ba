/*
 * Holds one followed user: avatar, id, nikeName, phone, salName and isOwner display fields, an imp
 * status with its impId, and a locationStatus marker. Two getters add logic. getImpIsNormal
 * reports whether imp equals 0, and getLocationStatus substitutes "0" when the stored marker is
 * null or empty.
 */
package com.sytevio.yydj.http.model;

import android.text.TextUtils;

import java.io.Serializable;

// 我的关注model
public class CareModel implements Serializable {
    /**
     * avatar : string
     * id : 0
     * imp : 0
     * impId : 0
     * isOwner : string
     * nikeName : string
     * phone : string
     * salName : string
     * locationStatus 是否阅读  1未读
     */

    private String avatar;
    private Integer id;
    private Integer imp;
    private Integer impId;
    private String isOwner;
    private String nikeName;
    private String phone;
    private String salName;
    private String locationStatus;

    public String getAvatar() {
        return avatar;
    }

    public Integer getId() {
        return id;
    }

    public Integer getImp() {
        return imp;
    }

    public Integer getImpId() {
        return impId;
    }

    /**
     * @return 获取关注状态正常或异常 true 正常 false异常
     */
    public boolean getImpIsNormal() {
        // Unboxes imp, so imp must be set before this is called; a null imp throws
        // NullPointerException rather than returning false. Example: imp 0 gives true, imp 1 gives
        // false.
        return imp == 0;
    }

    public String getIsOwner() {
        return isOwner;
    }

    // 为空时返回 "0"
    public String getLocationStatus() {
        // TextUtils.isEmpty treats both null and "" as empty, so a missing marker and a blank one
        // both read as "0". Any other text, even whitespace, is returned as stored.
        return TextUtils.isEmpty(locationStatus) ? "0" : locationStatus;
    }

    public String getNikeName() {
        return nikeName;
    }

    public String getPhone() {
        return phone;
    }

    public String getSalName() {
        return salName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImp(Integer imp) {
        this.imp = imp;
    }

    public void setImpId(Integer impId) {
        this.impId = impId;
    }

    public void setIsOwner(String isOwner) {
        this.isOwner = isOwner;
    }

    /**
     * Stores the raw value, null included; the "0" fallback is applied only when reading.
     */
    public void setLocationStatus(String locationStatus) {
        this.locationStatus = locationStatus;
    }

    public void setNikeName(String nikeName) {
        this.nikeName = nikeName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSalName(String salName) {
        this.salName = salName;
    }
}
