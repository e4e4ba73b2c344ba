/*
 * Holds one contact entry with its name, phone, remark, timestamps and owner ids, plus two boolean
 * fields, longClick and isUp, which are stored alongside the other values and start false. All
 * members are plain accessors, so the object carries whatever the caller sets with no checks.
 */
package com.sytevio.yydj.http.model;

import java.io.Serializable;

public class WatchContactsModel implements Serializable {

    /**
     * createTime/created and updateTime/updated are separate string fields; setting one leaves its
     * partner unchanged.
     */
    private String createTime;
    private String created;
    private String familyId;
    /**
     * Integer rather than int, like id, yyDeviceId and yyMemberId, so each reads null until set.
     */
    private Integer flag;
    private Integer id;
    private String imei;
    private String name;
    private String phone;
    private String remark;
    private String updateTime;
    private String updated;
    private Integer yyDeviceId;
    private Integer yyMemberId;

    /**
     * Primitive boolean, so it is false until setLongClick(true); nothing in this class resets it.
     */
    private boolean longClick;

    /**
     * The accessors isUp and setUp follow the boolean bean pattern, so bean-style tools see a
     * property named up while the field itself is called isUp.
     */
    private boolean isUp;

    public boolean isUp() {
        return isUp;
    }

    public void setUp(boolean up) {
        isUp = up;
    }

    public boolean isLongClick() {
        return longClick;
    }

    public void setLongClick(boolean longClick) {
        this.longClick = longClick;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreated() {
        return created;
    }

    public String getFamilyId() {
        return familyId;
    }

    public Integer getFlag() {
        return flag;
    }

    public Integer getId() {
        return id;
    }

    public String getImei() {
        return imei;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getRemark() {
        return remark;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdated() {
        return updated;
    }

    public Integer getYyDeviceId() {
        return yyDeviceId;
    }

    public Integer getYyMemberId() {
        return yyMemberId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public void setYyDeviceId(Integer yyDeviceId) {
        this.yyDeviceId = yyDeviceId;
    }

    public void setYyMemberId(Integer yyMemberId) {
        this.yyMemberId = yyMemberId;
    }
}
