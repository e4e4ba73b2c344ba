/*
 * Holds one location-history record. It has an address, latitude and longitude as Strings, a
 * scope, a type, the imei, the owning and target member ids, and created and updated stamps. The
 * class has only getters and setters.
 */
package com.sytevio.yydj.http.model;

import java.io.Serializable;

public class AmapHistoryModel implements Serializable {
    private String address;
    private String createTime;
    private String created;
    private String flag;
    /**
     * Boxed, so null is possible, and unboxing a null id to int throws NullPointerException.
     */
    private Integer id;
    private String imei;
    /**
     * lat and lon are Strings. Callers must parse them, and Double.parseDouble throws
     * NumberFormatException on non-numeric text such as "abc".
     */
    private String lat;
    private String lon;
    /**
     * An Integer with no unit or range enforced here; any value, including null, is stored as
     * given.
     */
    private Integer scope;
    /**
     * Distinct from yyMemberId. The two ids are set independently, and no code compares them.
     */
    private Integer targetMemberId;
    /**
     * A free-form String; no allowed values are checked.
     */
    private String type;
    private String updateTime;
    private String updated;
    private Integer yyMemberId;

    public String getAddress() {
        return address;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreated() {
        return created;
    }

    public String getFlag() {
        return flag;
    }

    public Integer getId() {
        return id;
    }

    public String getImei() {
        return imei;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public Integer getScope() {
        return scope;
    }

    public Integer getTargetMemberId() {
        return targetMemberId;
    }

    public String getType() {
        return type;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdated() {
        return updated;
    }

    public Integer getYyMemberId() {
        return yyMemberId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setScope(Integer scope) {
        this.scope = scope;
    }

    public void setTargetMemberId(Integer targetMemberId) {
        this.targetMemberId = targetMemberId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public void setYyMemberId(Integer yyMemberId) {
        this.yyMemberId = yyMemberId;
    }
}
